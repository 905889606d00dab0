package evlenor.water.drop.lock.screen;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class LoadingListener extends com.a.a.b.f.c {

    final AppGridAdapter adapter;
    private final ProgressBar progressBar;

    LoadingListener(AppGridAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    /**
     * When loading starts, progress resets to 0 and the bar is shown. Completion and failure both
     * hide it with GONE.
     */
    public void a(String imageUri, View view) {
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(0);
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
        this.progressBar.setVisibility(8);
    }

    public void a(String imageUri, View view, com.a.a.b.a.b failReason) {
        this.progressBar.setVisibility(8);
    }
}
