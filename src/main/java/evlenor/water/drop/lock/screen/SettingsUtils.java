/*
 * Static accessors over the MyPref file; each call opens the preferences again and writes with
 * commit, so a value is stored before the method returns.
 */
package evlenor.water.drop.lock.screen;

import android.content.Context;
import android.graphics.Color;

/**
 * The unlock ringtone and the lock screen text colour, kept in "MyPref".
 */
public class SettingsUtils {
    public static int getRingtoneIndex(Context context) {
        // The index is 1-based, and 1 is the default when nothing is saved.
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("ringtone", 1);
    }

    public static void setRingtoneIndex(Context context, int index) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("ringtone", index).commit();
    }

    public static void saveColor(Context context, int color) {
        context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("color", color).commit();
    }

    public static int getColor(Context context) {
        // An unset colour falls back to opaque white, 0xFFFFFFFF.
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("color", Color.WHITE);
    }
}
