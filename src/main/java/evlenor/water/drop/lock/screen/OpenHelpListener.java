/*
 * Help button handler for MainActivity that starts HelpActivity from the activity it holds.
 */
package evlenor.water.drop.lock.screen;

import android.content.Intent;
import android.view.View;

/**
 * Opens HelpActivity on click. The intent carries no extras.
 */
class OpenHelpListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    OpenHelpListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, HelpActivity.class));
    }
}
