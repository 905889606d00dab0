/*
 * SeekBar whose progress is used directly as a hue in degrees, from 0 to 359.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A hue bar: its position picks a full-strength colour around the colour wheel.
 */
public class ColorPickerView extends SeekBar {
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(359);
    }

    public int getColor() {
        // Saturation and value are fixed at 1: progress 0 gives 0xFFFF0000 and 120 gives
        // 0xFF00FF00.
        return Color.HSVToColor(new float[]{getProgress(), 1, 1});
    }
}
