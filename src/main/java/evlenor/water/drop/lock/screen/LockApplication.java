/*
 * Holds process-wide static state shared between screens: on/off flags, store URL prefixes, sample
 * bitmaps and the current wallpaper bitmap. It also offers Base64 bitmap conversion and a
 * connectivity check. onCreate sets up the ImageLoader singleton, which must happen before any
 * displayImage call such as the one in AppGridAdapter.
 */
package evlenor.water.drop.lock.screen;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class LockApplication extends Application {
    public static String butterflyPackage = "com.example.butterflylwp";
    /**
     * The flags are boxed Booleans. They start non-null, and reading one after it has been set to
     * null would throw on unboxing.
     */
    public static Boolean adsEnabled = false;
    public static String marketUrlBase = "https://play.google.com/store/apps/details?id=m";
    public static Boolean soundEnabled = false;
    public static Bitmap sampleBitmap1 = null;
    public static Bitmap sampleBitmap10 = null;
    public static Bitmap sampleBitmap11 = null;
    public static Bitmap sampleBitmap12 = null;
    public static Bitmap sampleBitmap13 = null;
    public static Bitmap sampleBitmap14 = null;
    public static Bitmap sampleBitmap15 = null;
    public static Bitmap sampleBitmap2 = null;
    public static Bitmap sampleBitmap3 = null;
    public static Bitmap sampleBitmap4 = null;
    public static Bitmap sampleBitmap5 = null;
    public static Bitmap sampleBitmap6 = null;
    public static Bitmap sampleBitmap7 = null;
    public static Bitmap sampleBitmap8 = null;
    public static Bitmap sampleBitmap9 = null;
    public static boolean firstRun = true;
    public static Boolean internetOk = false;
    public static Boolean passcodeEnabled = false;
    public static ArrayList bitmapList = new ArrayList();
    public static Boolean dialogShown = false;
    public static String rateUrlBase = "https://play.google.com/store/apps/details?id=";
    public static String shareUrlBase = "https://play.google.com/store/apps/details?id=";
    public static String moreUrlBase = "https://play.google.com/store/apps/details?id=";
    public static String feedbackUrlBase = "https://play.google.com/store/apps/details?id=";
    public static String lastUrl = "";
    public static String lastPath = "";
    public static String lastName = "";
    public static String lastTitle = "";
    public static String lastMessage = "";
    /**
     * The current wallpaper image, written by ApplyWallpaperListener and replaced by
     * RotateImageListener on each rotation. It is null until first set.
     */
    public static Bitmap wallpaperBitmap = null;

    public void onCreate() {
        super.onCreate();
        // Uses the default configuration. init is meant to run once per process, and
        // Application.onCreate runs once per process.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Bitmap decodeBase64ToBitmap(String base64String) {
        // Base64.decode throws IllegalArgumentException on malformed input. If the bytes are not a
        // decodable image, decodeByteArray returns null.
        byte[] byteArray = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOStr = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOStr);
        byte[] byteArray = byteArrayOStr.toByteArray();
        // DEFAULT mode wraps the output with newlines, which decodeBase64ToBitmap accepts when
        // reading the string back.
        String encodeImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        // Logs the full encoded image at debug level, which can be a very long string.
        Log.d("Image Log:", encodeImage);
        return encodeImage;
    }

    public static boolean isNetworkAvailable(Context cxt) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) cxt.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
