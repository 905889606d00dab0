/*
 * Closes the given Dialog when the view it is attached to is clicked, with no other effect.
 */
package evlenor.water.drop.lock.screen;

import android.app.Dialog;
import android.view.View;

class DismissListener implements android.view.View.OnClickListener {

    private final Dialog dialog;
    final AdActivity activity;

    DismissListener(AdActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
