/*
 * Start screen that records the display size, wires its three buttons to listener classes and
 * begins loading an interstitial ad. When a network is reported, a background thread downloads the
 * promoted-app JSON. It hands the package and icon lists back to the UI thread, which stores them
 * in shared statics and shows them in a grid dialog. canOpenMain is the guard the start path uses
 * to ignore a second tap within one second.
 */
package evlenor.water.drop.lock.screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.widget.GridView;

import com.ads.made.AdData;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The start screen: Start, Rate and More, an interstitial ad, and the promoted apps read from
 * AppConfig.startAdUrl.
 */
public class AdActivity extends Activity {
    DisplayImageOptions options;
    InterstitialAd interstitial;
    private long lastOpen = -1000;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Kept in static AppConfig fields, where the values outlive this activity.
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        findViewById(R.id.start).setOnClickListener(new OpenMainListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateAppListener(this));
        findViewById(R.id.more).setOnClickListener(new OpenUrlListener(this));
        this.interstitial = new InterstitialAd(this);
        this.interstitial.setAdListener(new AdClosedListener(this));
        loadInterstitialAd();
        if (LockApplication.isNetworkAvailable(this)) {
            // The download runs off the main thread, where Android refuses network I/O; loadApps
            // returns its result through runOnUiThread.
            new Thread(this::loadApps).start();
        }
    }

    void loadInterstitialAd() {
        this.interstitial.loadAd(new AdRequest.Builder().build());
    }

    void showInterstitialAd() {
        if (this.interstitial.isLoaded()) {
            this.interstitial.show();
        }
    }

    /**
     * False when the last allowed open was under a second ago, so a double tap opens once.
     */
    boolean canOpenMain() {
        long now = SystemClock.elapsedRealtime();
        // lastOpen starts at -1000, so the first tap always passes: at now = 0, 0 - (-1000) = 1000
        // is not under 1000. A tap at 400 after one at 0 gives 400, is refused, and leaves
        // lastOpen at 0.
        if (now - this.lastOpen < 1000) {
            return false;
        }
        this.lastOpen = now;
        return true;
    }

    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("Do you want to exit?")
                .setPositiveButton("Yes", new ExitListener(this))
                .setNegativeButton("No", new CancelDialogListener(this)).show();
    }

    /**
     * Reads a JSON array of {"package", "icon"} objects; a read that fails shows nothing.
     */
    private void loadApps() {
        ArrayList packages = new ArrayList();
        ArrayList icons = new ArrayList();
        try (InputStream in = new URL(AppConfig.startAdUrl).openStream()) {
            // The \\A delimiter makes next() return the whole stream as one token; an empty body
            // makes next() throw, and the catch below then shows nothing.
            JSONArray apps = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // getString throws when an entry lacks either key, so one bad entry discards the
                // whole list, not just that entry.
                packages.add(app.getString("package"));
                icons.add(app.getString("icon"));
            }
        } catch (Exception e) {
            return;
        }
        runOnUiThread(() -> showApps(packages, icons));
    }

    private void showApps(ArrayList packages, ArrayList icons) {
        // The statics are replaced before the empty check, so an empty array also clears any
        // earlier list.
        AppConfig.appList = packages;
        AdData.iconUrls = icons;
        // No dialog is built for an activity that is finishing, because its window is going away.
        if (packages.isEmpty() || isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_apps);
        ((GridView) dialog.findViewById(R.id.grid)).setAdapter(new AppGridAdapter(this, AppConfig.appList));
        dialog.findViewById(R.id.close).setOnClickListener(new DismissListener(this, dialog));
        dialog.show();
    }
}
