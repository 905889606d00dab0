/*
 * Static help screen that only inflates its layout, with no state or listeners of its own.
 */
package evlenor.water.drop.lock.screen;

import android.app.Activity;
import android.os.Bundle;

/**
 * One screen of help text on using the app.
 */
public class HelpActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
