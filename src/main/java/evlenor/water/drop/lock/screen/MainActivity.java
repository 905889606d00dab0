/*
 * Settings screen backed by the MyPref preferences. On creation it reads the lock flag, shows it
 * on the toggle button and starts ScreenController when the flag is on. The toggle listener turns
 * the lock on through requestPermission. That either grants straight away or waits for
 * onRequestPermissionsResult, and then turnLockOn saves the flag and starts the service. The sound
 * checkbox writes a static flag on LockApplication, and the ringtone spinner writes through
 * SettingsUtils.
 */
package evlenor.water.drop.lock.screen;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

/**
 * The settings screen: the lock toggle, help, wallpaper, colour, and the unlock sound.
 */
public class MainActivity extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String status;
    Button lockButton;
    boolean lockEnabled;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
        this.editor = this.prefs.edit();
        // The same API-level default as LockToggleListener.
        this.status = this.prefs.getString("enable", Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "disable" : "enable");
        // Any stored value other than enable, in any letter case, counts as off.
        this.lockEnabled = this.status.equalsIgnoreCase("enable");
        this.lockButton = findViewById(R.id.lock);
        this.lockButton.setBackgroundResource(this.lockEnabled ? R.drawable.lockon : R.drawable.lockoff);
        this.lockButton.setOnClickListener(new LockToggleListener(this));
        if (this.lockEnabled) {
            // Starting a service that is already running does not create a second one, so
            // repeating this on every creation is harmless.
            enableLock();
        }
        findViewById(R.id.help).setOnClickListener(new OpenHelpListener(this));
        findViewById(R.id.wallpaper).setOnClickListener(v -> startActivity(new Intent(this, WallpaperPickerActivity.class)));
        findViewById(R.id.color).setOnClickListener(v -> startActivity(new Intent(this, ColorPickerActivity.class)));
        CheckBox sound = findViewById(R.id.sound);
        sound.setChecked(LockApplication.soundEnabled);
        sound.setOnCheckedChangeListener((button, checked) -> LockApplication.soundEnabled = checked);
        Spinner ringtone = findViewById(R.id.ringtone);
        ringtone.setAdapter(ArrayAdapter.createFromResource(this, R.array.ringtones, android.R.layout.simple_spinner_item));
        // Stored ringtone indices are 1-based and spinner positions 0-based: the default 1 selects
        // position 0, and a stored 2 selects position 1.
        ringtone.setSelection(SettingsUtils.getRingtoneIndex(this) - 1);
        ringtone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is saved as 1, so the stored value stays 1-based for the lock screen,
                // which plays ring_02 for index 2 in the tests.
                SettingsUtils.setRingtoneIndex(MainActivity.this, position + 1);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void enableLock() {
        startService(new Intent(this, ScreenController.class));
    }

    void disableLock() {
        stopService(new Intent(this, ScreenController.class));
    }

    /**
     * PhoneStateReceiver needs READ_PHONE_STATE; the lock turns on once it is granted.
     */
    void requestPermission() {
        if (checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            turnLockOn();
        } else {
            // The answer arrives in onRequestPermissionsResult, which looks only at the first
            // grant result and not at the request code.
            requestPermissions(new String[]{"android.permission.READ_PHONE_STATE"}, 1);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults can be empty when the request is interrupted, so the length is checked
        // before indexing; a denial leaves the lock off and saves nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            turnLockOn();
        }
    }

    private void turnLockOn() {
        this.lockEnabled = true;
        this.editor.putString("enable", "enable");
        // commit writes synchronously, so the flag is stored before the service starts.
        this.editor.commit();
        this.lockButton.setBackgroundResource(R.drawable.lockon);
        enableLock();
    }
}
