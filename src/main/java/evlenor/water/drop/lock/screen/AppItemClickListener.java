/*
 * Click handler for one promoted-app cell: it looks up the tagged position in AppConfig.appList
 * and opens that package's store page, or shows a toast when no app can open the link.
 */
package evlenor.water.drop.lock.screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class AppItemClickListener implements android.view.View.OnClickListener {

    final AppGridAdapter adapter;

    AppItemClickListener(AppGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        // The row position comes from the view tag that AppGridAdapter sets.
        int position = (Integer) v.getTag();
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.marketDetailsUrl + AppConfig.appList.get(position)));
        try {
            this.adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.adapter.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
