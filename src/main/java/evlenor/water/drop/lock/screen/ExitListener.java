/*
 * Finishes AdActivity when a dialog button is clicked. Any exception thrown by finish is caught
 * and ignored, so the click never propagates a failure.
 */
package evlenor.water.drop.lock.screen;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitListener implements android.content.DialogInterface.OnClickListener {

    final AdActivity activity;

    ExitListener(AdActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        try {
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}
