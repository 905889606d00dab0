/*
 * Dismisses the AlertDialog captured at construction when a dialog button is clicked.
 */
package evlenor.water.drop.lock.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    private final AlertDialog dialog;
    final ColorPickerActivity activity;

    DialogDismissListener(ColorPickerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The parameter shares the field's name. this.dialog is the stored dialog, not the argument.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
