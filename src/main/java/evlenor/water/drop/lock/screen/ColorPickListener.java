/*
 * When clicked, saves the picker's current color through SettingsUtils, marks the activity's color
 * as changed and confirms with a toast.
 */
package evlenor.water.drop.lock.screen;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ColorPickListener implements android.view.View.OnClickListener {

    final ColorPickerActivity activity;

    ColorPickListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.colorChanged = true;
        int color = this.activity.colorPicker.getColor();
        // Rebuilding the color from red, green and blue forces alpha to 255. For example,
        // 0x80FF0000 becomes 0xFFFF0000.
        color = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        SettingsUtils.saveColor(this.activity.getApplicationContext(), color);
        Toast.makeText(this.activity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
    }
}
