package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.quavivel.boyphotoeditor.R;

import java.util.ArrayList;

import models.AdItem;

/**
 * The ads state shared by the home screen and its loaders: the links and ads taken from the ads
 * server, the item style cycle of the ad list, and the values stored between runs.
 */
public class AppSettings {
    private static final String STORE = "app_settings";
    private static AppSettings instance;

    public static String acLink;
    public static String privacyLink;
    public static int adStyleIndex;
    public static ArrayList<Integer> layoutIds = new ArrayList<>();
    public static ArrayList<AdItem> featuredAds = new ArrayList<>();
    public static ArrayList<AdItem> regularAds = new ArrayList<>();

    private final Context context;

    private AppSettings(Context context) {
        this.context = context;
    }

    public static AppSettings getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppSettings(context.getApplicationContext());
        }
        return instance;
    }

    public static String loadStoredValue(Context context, String key) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void storeValue(String key, String value) {
        instance.context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The ads server's address: a stored "ads_server_url", else the string resource. */
    public static String getAdsServerUrl() {
        String stored = loadStoredValue(instance.context, "ads_server_url");
        return TextUtils.isEmpty(stored) ? instance.context.getString(R.string.ads_server_url) : stored;
    }

    public static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans-Bold.ttf");
    }
}
