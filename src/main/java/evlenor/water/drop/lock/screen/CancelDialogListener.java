/*
 * Cancels the clicked dialog, which runs any cancel listener the dialog has and then dismisses it.
 */
package evlenor.water.drop.lock.screen;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

    final AdActivity activity;

    CancelDialogListener(AdActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
