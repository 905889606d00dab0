package evlenor.water.drop.lock.screen;

import android.content.Intent;
import android.view.View;

/**
 * Opens HelpActivity on click. The intent carries no extras.
 */
class OpenSettingsListener implements android.view.View.OnClickListener {

    final MainActivity activity;

    OpenSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        Intent i = new Intent(this.activity, HelpActivity.class);
        this.activity.startActivity(i);
    }
}
