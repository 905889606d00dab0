/*
 * Receives battery broadcasts for ScreenActivity and writes into its batteryImage and batteryText
 * views, looking each drawable up through the activity's context.
 */
package evlenor.water.drop.lock.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BatteryReceiver extends BroadcastReceiver {

    final ScreenActivity activity;

    BatteryReceiver(ScreenActivity activity) {
        this.activity = activity;
    }

    // Shows the battery icon for the current charge band, or the charging icon when plugged in
    public void onReceive(Context context, Intent intent) {
        // A missing level extra reads as 0, which falls into the lowest band.
        int level = intent.getIntExtra("level", 0);
        // A plugged value of 0 means running on battery. Any nonzero plug type skips to the
        // charging icon below, whatever the level.
        if (intent.getIntExtra("plugged", 0) == 0) {
            Bitmap bm;
            if (level < 10) {
                bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery1)).getBitmap();
                this.activity.batteryImage.setImageBitmap(bm);
                this.activity.batteryText.setText(level + "%");
            } else if (level < 10 || level >= 20) {
                if (level >= 20 && level < 35) {
                    bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery3)).getBitmap();
                    this.activity.batteryImage.setImageBitmap(bm);
                    this.activity.batteryText.setText(level + "%");
                } else if (level < 35 || level >= 50) {
                    if (level >= 50 && level < 70) {
                        bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery5)).getBitmap();
                        this.activity.batteryImage.setImageBitmap(bm);
                        this.activity.batteryText.setText(level + "%");
                    } else if (level < 70 || level >= 90) {
                        // For a level of 90 or above this is true only above 100, which shows
                        // battery4. Levels 90 to 100 show battery_full.
                        if (level < 90 || level > 100) {
                            bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
                            this.activity.batteryImage.setImageBitmap(bm);
                            this.activity.batteryText.setText(level + "%");
                        } else {
                            bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery_full)).getBitmap();
                            this.activity.batteryImage.setImageBitmap(bm);
                            this.activity.batteryText.setText(level + "%");
                        }
                    } else {
                        bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery6)).getBitmap();
                        this.activity.batteryImage.setImageBitmap(bm);
                        this.activity.batteryText.setText(level + "%");
                    }
                } else {
                    bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
                    this.activity.batteryImage.setImageBitmap(bm);
                    this.activity.batteryText.setText(level + "%");
                }
            } else {
                bm = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery2)).getBitmap();
                this.activity.batteryImage.setImageBitmap(bm);
                this.activity.batteryText.setText(level + "%");
            }
            return;
        }
        // Every branch sets the text the same way, so a level of 42 shows 42% whether plugged in
        // or not.
        Bitmap bitmap = ((BitmapDrawable) this.activity.context.getResources().getDrawable(R.drawable.battery_charg)).getBitmap();
        this.activity.batteryImage.setImageBitmap(bitmap);
        this.activity.batteryText.setText(level + "%");
    }
}
