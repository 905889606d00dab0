/*
 * Applies a captured layout as the background. The layout is rendered to a bitmap, kept in
 * LockApplication.wallpaperBitmap and saved as a Base64 PNG in the activity's preferences, and the
 * first wallpaper button is marked as selected.
 */
package evlenor.water.drop.lock.screen;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class ApplyWallpaperListener implements android.view.View.OnClickListener {

    private final RelativeLayout layout;
    private final Dialog dialog;
    final WallpaperPickerActivity activity;

    ApplyWallpaperListener(WallpaperPickerActivity activity, RelativeLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        Bitmap bitmap = WallpaperPickerActivity.captureLayout(this.layout);
        // Written and committed before the null check, so this value is stored even when the
        // capture yields no bitmap.
        this.activity.editor.putInt("mywallpaper", 83);
        this.activity.editor.commit();
        if (bitmap != null) {
            LockApplication.wallpaperBitmap = bitmap;
            String base64string = LockApplication.encodeBitmapToBase64(LockApplication.wallpaperBitmap);
            this.activity.editor.putString("gallarypic", base64string);
            // Position 0 goes with button1 getting the tick below, and every other button is reset
            // to the transparent drawable.
            this.activity.editor.putInt("wallpos", 0);
            this.activity.editor.commit();
            this.activity.button1.setBackgroundResource(R.drawable.tick);
            this.activity.button2.setBackgroundResource(R.drawable.trans);
            this.activity.button3.setBackgroundResource(R.drawable.trans);
            this.activity.button4.setBackgroundResource(R.drawable.trans);
            this.activity.button5.setBackgroundResource(R.drawable.trans);
            this.activity.button6.setBackgroundResource(R.drawable.trans);
            this.activity.button7.setBackgroundResource(R.drawable.trans);
            this.activity.button8.setBackgroundResource(R.drawable.trans);
            this.activity.button9.setBackgroundResource(R.drawable.trans);
            this.activity.button10.setBackgroundResource(R.drawable.trans);
            Toast.makeText(this.activity, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
            // The dialog closes only on success. A null capture leaves it open and shows no
            // message.
            this.dialog.dismiss();
        }
    }
}
