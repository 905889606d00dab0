/*
 * Unlocks the screen whenever a new page of ScreenActivity's ViewPager is selected, unless a
 * passcode is set. When sound is on, it plays the chosen ring sound first.
 */
package evlenor.water.drop.lock.screen;

import android.content.Context;
import android.media.MediaPlayer;

class RingtoneOnPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final ScreenActivity activity;

    RingtoneOnPageListener(ScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll events are ignored; only a completed page selection matters.
     */
    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Re-read from preferences on every selection, so a passcode set since the last swipe
        // takes effect. A missing key counts as no passcode.
        LockApplication.passcodeEnabled = this.activity.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("setPasscode_Enable", false);
        if (!LockApplication.passcodeEnabled) {
            if (LockApplication.soundEnabled) {
                // Indexes 1 to 10 map to ring_01 through ring_10. Any other value leaves
                // mediaPlayer holding whatever the activity already had, and start below runs on
                // that.
                this.activity.ringtoneIndex = SettingsUtils.getRingtoneIndex(this.activity.context);
                if (this.activity.ringtoneIndex == 1) {
                    // A new MediaPlayer is created on each selection. MediaPlayer.create returns
                    // null if the resource can't be prepared.
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_01);
                } else if (this.activity.ringtoneIndex == 2) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_02);
                } else if (this.activity.ringtoneIndex == 3) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_03);
                } else if (this.activity.ringtoneIndex == 4) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_04);
                } else if (this.activity.ringtoneIndex == 5) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_05);
                } else if (this.activity.ringtoneIndex == 6) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_06);
                } else if (this.activity.ringtoneIndex == 7) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_07);
                } else if (this.activity.ringtoneIndex == 8) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_08);
                } else if (this.activity.ringtoneIndex == 9) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_09);
                } else if (this.activity.ringtoneIndex == 10) {
                    this.activity.mediaPlayer = MediaPlayer.create(this.activity.context, R.raw.ring_10);
                }
                this.activity.mediaPlayer.start();
            }
            // Runs with or without sound, but only when no passcode is set.
            LockScreenHelper.unlock();
        }
    }
}
