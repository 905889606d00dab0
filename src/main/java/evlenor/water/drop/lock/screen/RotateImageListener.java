/*
 * Rotates the shared wallpaper bitmap a quarter turn on each click and shows the result in the
 * crop view.
 */
package evlenor.water.drop.lock.screen;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.CropImageView;

class RotateImageListener implements android.view.View.OnClickListener {

    final WallpaperPickerActivity activity;
    private final CropImageView imageView;

    RotateImageListener(WallpaperPickerActivity activity, CropImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    public void onClick(View v) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // Replaces the shared bitmap, so turns add up: 1080x1920 becomes 1920x1080, and four
            // clicks return to the start. Exceptions, such as one from a null bitmap, are
            // swallowed.
            LockApplication.wallpaperBitmap = Bitmap.createBitmap(LockApplication.wallpaperBitmap, 0, 0, LockApplication.wallpaperBitmap.getWidth(), LockApplication.wallpaperBitmap.getHeight(), matrix, true);
            this.imageView.setImageBitmap(LockApplication.wallpaperBitmap);
        } catch (Exception e) {
        }
    }
}
