/*
 * Exercises WallpaperPickerActivity's gallery flow: button1 asks for an image, the test answers
 * with a real 40x20 PNG written to a temporary file, and the crop dialog that opens is driven
 * through rotate, apply or cancel. Results are read from the static
 * LockApplication.wallpaperBitmap, the "MyPref" preferences and the button backgrounds, and the
 * applied picture is finally checked on a freshly built ScreenActivity.
 */
package evlenor.water.drop.lock.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPickerActivityTest {
    /**
     * Each test gets its own directory, deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Picks a 40x20 image from the gallery and returns the crop dialog it opens. */
    private Dialog pick(WallpaperPickerActivity activity) throws Exception {
        activity.button1.performClick();
        // The recorded intent is needed again below, since receiveResult matches on it to route
        // the answer to onActivityResult.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        File image = folder.newFile();
        // Width and height differ so that a rotation shows up as swapped dimensions.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Lets posted work run so the crop dialog exists before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickRotateApplyAndLockScreenShowsIt() throws Exception {
        WallpaperPickerActivity activity = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        Dialog dialog = pick(activity);
        assertEquals(40, LockApplication.wallpaperBitmap.getWidth());
        dialog.findViewById(R.id.rotate).performClick();
        // A quarter turn swaps the sides: 40x20 becomes 20x40.
        assertEquals(20, LockApplication.wallpaperBitmap.getWidth());
        assertEquals(40, LockApplication.wallpaperBitmap.getHeight());
        dialog.findViewById(R.id.apply).performClick();
        SharedPreferences prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The picture is saved as a Base64 string; decoding it back shows a readable image was
        // stored.
        assertNotNull(LockApplication.decodeBase64ToBitmap(prefs.getString("gallarypic", "")));
        // Defaults of -1 make a missing key fail these checks.
        assertEquals(0, prefs.getInt("wallpos", -1));
        assertEquals(83, prefs.getInt("mywallpaper", -1));
        // Choosing a gallery picture marks button1 with the tick and gives button10 the
        // transparent background.
        assertEquals(R.drawable.tick, shadowOf(activity.button1.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.trans, shadowOf(activity.button10.getBackground()).getCreatedFromResId());
        assertEquals("Change Background Successfully !!", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        Bitmap applied = LockApplication.wallpaperBitmap;
        // Built after apply, so it shows whatever the picker left in the static bitmap and
        // preferences.
        ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) screen.findViewById(R.id.screen).getBackground()).getBitmap();
        // Only the size is compared, not the bitmap object itself.
        assertEquals(applied.getWidth(), shown.getWidth());
        assertEquals(applied.getHeight(), shown.getHeight());
    }

    @Test
    public void cancelClosesAndStoresNothing() throws Exception {
        WallpaperPickerActivity activity = Robolectric.buildActivity(WallpaperPickerActivity.class).setup().get();
        Dialog dialog = pick(activity);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // A null default proves the key was never written.
        assertNull(activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("gallarypic", null));
    }
}
