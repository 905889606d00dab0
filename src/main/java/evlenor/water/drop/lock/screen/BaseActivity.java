package evlenor.water.drop.lock.screen;

import android.app.Activity;

/**
 * A plain Activity, the parent of SecondaryActivity and TertiaryActivity.
 */
public class BaseActivity extends Activity {
}
