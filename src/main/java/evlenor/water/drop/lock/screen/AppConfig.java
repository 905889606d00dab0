/*
 * Holds app-wide static settings: ad and notification switches, package names, store URL prefixes,
 * ad-network endpoints and the screen size, plus a connectivity check.
 */
package evlenor.water.drop.lock.screen;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class AppConfig extends Application {
    public static boolean adsEnabled = true;
    public static String bikePackage = "com.example.bikelwp";
    public static ArrayList appList = new ArrayList();
    public static String butterflyPackage = "com.example.butterflylwp";
    public static String carPackage = "com.example.carlwp";
    public static String exitAdUrl = "http://ads.example/adsnetwork/api/getNetWork.php?Account_Id=8&Account_Type=exit";
    public static String heartPackage = "com.example.heartlwp";
    public static boolean notificationsEnabled = true;
    public static String marketDetailsUrl = "market://details?id=";
    public static String moreAppsUrl = "market://search?q=pub:Example+Publisher";
    public static String naturePackage = "com.example.naturelwp";
    public static String parisPackage = "com.example.parislwp";
    public static String cachedUrl = "";
    public static String marketDetailsUrlAlt = "market://details?id=";
    public static String springPackage = "com.example.springlwp";
    public static String startAdUrl = "http://ads.example/adsnetwork/api/getNetWork.php?Account_Id=8&Account_Type=ticktostart";
    public static String threedPackage = "com.example.threedlwp";
    public static String waterfallPackage = "com.example.waterfalllwp";
    /**
     * Screen size in pixels. Both stay 0 until assigned, and AppGridAdapter divides screenWidth by
     * 3.1 to size its icons.
     */
    public static int screenHeight;
    public static int screenWidth;

    /**
     * Returns true only when the system reports an active network that is connected or connecting.
     * With no active network, getActiveNetworkInfo returns null and the result is false. The
     * string "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
     */
    public static boolean isNetworkAvailable(Context cxt) {
        NetworkInfo networkInfo = ((ConnectivityManager) cxt.getSystemService("connectivity")).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
