/*
 * Robolectric tests for the colour screen: applying a hue saves it and colours a newly built lock
 * screen, and leaving without applying asks first, through AdActivityTest.answerBack.
 */
package evlenor.water.drop.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerActivityTest {
    private ColorPickerActivity start() {
        return Robolectric.buildActivity(ColorPickerActivity.class).setup().get();
    }

    @Test
    public void appliedColourIsSavedAndColoursLockScreenText() {
        ColorPickerActivity activity = start();
        // Hue 120 at full saturation and value is pure green, 0xFF00FF00.
        activity.colorPicker.setProgress(120);
        activity.findViewById(R.id.apply).performClick();
        assertEquals(0xFF00FF00, SettingsUtils.getColor(activity));
        assertEquals("Color change successfully", ShadowToast.getTextOfLatestToast());
        // Once a colour is applied, back finishes straight away with no dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // A new lock screen reads the saved colour in onCreate, which proves the value was stored.
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        assertEquals(0xFF00FF00, screen.batteryText.getCurrentTextColor());
    }

    @Test
    public void backWithoutApplyingAsksFirst() {
        ColorPickerActivity activity = start();
        assertFalse(AdActivityTest.answerBack(activity, AlertDialog.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        AdActivityTest.answerBack(activity, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
