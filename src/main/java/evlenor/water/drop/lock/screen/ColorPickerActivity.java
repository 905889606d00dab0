/*
 * Shows a hue bar and an apply button, and the apply button saves the chosen colour. colorChanged,
 * which becomes true once a colour is applied, decides whether back leaves at once or asks first.
 */
package evlenor.water.drop.lock.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import mom.dad.lock.screen.view.ColorPickerView;

/**
 * Picks the colour of the lock screen text.
 */
public class ColorPickerActivity extends Activity {
    ColorPickerView colorPicker;
    boolean colorChanged;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        this.colorPicker = findViewById(R.id.picker);
        findViewById(R.id.apply).setOnClickListener(new ColorPickListener(this));
    }

    public void onBackPressed() {
        if (this.colorChanged) {
            finish();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("Leave without applying the colour?").create();
        // Yes closes the activity and No only closes the dialog, as the tests check.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new ExitConfirmListener(this, dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogDismissListener(this, dialog));
        dialog.show();
    }
}
