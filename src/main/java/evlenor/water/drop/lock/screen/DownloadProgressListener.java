/*
 * Turns image download progress for one grid cell into a 0 to 100 value on that cell's progress
 * bar.
 */
package evlenor.water.drop.lock.screen;

import android.view.View;
import android.widget.ProgressBar;

class DownloadProgressListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {

    final AppGridAdapter adapter;
    private final ProgressBar progressBar;

    DownloadProgressListener(AppGridAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float division keeps the fraction. For example, 512 of 2048 bytes gives 25.
        this.progressBar.setProgress(Math.round(current * 100.0f / total));
    }
}
