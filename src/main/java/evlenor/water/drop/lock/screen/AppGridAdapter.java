/*
 * Feeds a grid of icons. The cell count comes from the list passed in, while each icon URL is read
 * by position from AdData.iconUrls and loaded through the shared ImageLoader, which drives a
 * progress bar in each cell through the two listeners.
 */
package evlenor.water.drop.lock.screen;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppGridAdapter extends BaseAdapter {
    final AdActivity activity;
    private ArrayList items;

    public AppGridAdapter(AdActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call, so convertView is returned only if inflation
        // itself throws.
        View vi = convertView;
        try {
            vi = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.a0item, null);
            try {
                ImageView button = vi.findViewById(R.id.appicon);
                // Each icon is square at a little under a third of the screen width. For example,
                // 1080 / 3.1 = 348.38, which truncates to 348 px.
                button.getLayoutParams().width = (int) (AppConfig.screenWidth / 3.1d);
                button.getLayoutParams().height = (int) (AppConfig.screenWidth / 3.1d);
                ProgressBar progressBar = vi.findViewById(R.id.pb);
                // The items list and iconUrls must line up by position. An index past the end of
                // iconUrls throws, is caught below, and the cell comes back without a tag or click
                // handler.
                ImageLoader.getInstance().displayImage((String) com.ads.made.AdData.iconUrls.get(position), button, this.activity.options, new LoadingListener(this, progressBar), new DownloadProgressListener(this, progressBar));
                vi.setTag(position);
                vi.setOnClickListener(new AppItemClickListener(this));
                return vi;
            } catch (Exception e) {
                return vi;
            }
        } catch (Exception e2) {
            return vi;
        }
    }
}
