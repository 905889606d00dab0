package evlenor.water.drop.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * On a dialog button click, closes the stored AlertDialog and then finishes ColorPickerActivity.
 */
class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {

    private final AlertDialog dialog;
    final ColorPickerActivity activity;

    ExitConfirmListener(ColorPickerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Dismissing before finish keeps the dialog from outliving the activity's window.
        this.dialog.dismiss();
        this.activity.finish();
    }
}
