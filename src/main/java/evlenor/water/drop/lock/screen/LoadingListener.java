/*
 * Shows and hides a grid cell's progress bar around an image load, while DownloadProgressListener
 * fills it in between.
 */
package evlenor.water.drop.lock.screen;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class LoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

    final AppGridAdapter adapter;
    private final ProgressBar progressBar;

    LoadingListener(AppGridAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    public void onLoadingStarted(String imageUri, View view) {
        // Reset to 0 before showing, so the bar starts empty.
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Failure hides the bar just as success does. Cancellation isn't overridden, so the base
     * class's empty handler leaves the bar visible.
     */
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
        this.progressBar.setVisibility(View.GONE);
    }
}
