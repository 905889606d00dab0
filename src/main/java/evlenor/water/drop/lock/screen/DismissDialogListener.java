/*
 * Closes the given Dialog when the view it is attached to is clicked, leaving
 * WallpaperPickerActivity itself unchanged.
 */
package evlenor.water.drop.lock.screen;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {

    private final Dialog dialog;
    final WallpaperPickerActivity activity;

    DismissDialogListener(WallpaperPickerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
