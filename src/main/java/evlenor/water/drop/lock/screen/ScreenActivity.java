/*
 * Lock screen activity that registers itself in LockScreenHelper so the service can finish it. It
 * shows over the keyguard, paints the saved gallery picture when that wallpaper choice is active,
 * and colours its text with the saved colour. A two-page ViewPager carries the swipe hint, and
 * RingtoneOnPageListener reacts to page changes. BatteryReceiver updates the battery icon and text
 * while the activity lives, and onDestroy undoes both registrations.
 */
package evlenor.water.drop.lock.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The lock screen: the saved wallpaper, the battery, and two pages; swiping to the other unlocks.
 */
public class ScreenActivity extends Activity {
    Context context;
    ImageView batteryImage;
    TextView batteryText;
    MediaPlayer mediaPlayer;
    int ringtoneIndex;
    private BatteryReceiver batteryReceiver;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        LockScreenHelper.screen = this;
        // FLAG_SHOW_WHEN_LOCKED lets this window appear above the system keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_screen);
        SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        String picture = prefs.getString("gallarypic", null);
        // wallpos defaults to 0, so a stored picture is used unless another wallpaper position was
        // chosen; without a picture the layout's own background stays.
        if (prefs.getInt("wallpos", 0) == 0 && picture != null) {
            findViewById(R.id.screen).setBackground(new BitmapDrawable(getResources(), LockApplication.decodeBase64ToBitmap(picture)));
        }
        this.batteryImage = findViewById(R.id.battery);
        this.batteryText = findViewById(R.id.battery_text);
        // Read once, then shared by the battery text and the hint page through the captured
        // textColor.
        int textColor = SettingsUtils.getColor(this);
        this.batteryText.setTextColor(textColor);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 2;
            }

            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a page matches only its own
                // view.
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(ScreenActivity.this);
                // Only page 0 gets the hint; page 1 is an empty TextView, the target of the swipe.
                if (position == 0) {
                    page.setText(R.string.swipe);
                    page.setTextColor(textColor);
                    page.setGravity(Gravity.CENTER);
                }
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new RingtoneOnPageListener(this));
        this.batteryReceiver = new BatteryReceiver(this);
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    protected void onDestroy() {
        unregisterReceiver(this.batteryReceiver);
        // Cleared only if no newer lock screen has replaced this one, so an old instance finishing
        // late cannot drop the reference to a live one.
        if (LockScreenHelper.screen == this) {
            LockScreenHelper.screen = null;
        }
        super.onDestroy();
    }
}
