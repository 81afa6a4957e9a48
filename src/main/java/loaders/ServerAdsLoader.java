package loaders;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import models.AdItem;
import settings.AppSettings;

/**
 * Fetches an ads feed from the ads server off the main thread and answers on it. A feed is
 * {"ac_link": ..., "privacy_link": ..., "data": [{"name": ..., "icon": ..., "link": ...}, ...]};
 * its links replace AppSettings' when not empty, and the regular feed is stored as "splash_json"
 * for the offline list. Any failure answers null items.
 */
public class ServerAdsLoader {

    public interface Listener {
        void onAdsLoaded(ArrayList<AdItem> items, boolean featured);
    }

    public void requestAds(Listener listener, String url, boolean featured) {
        new Thread(new FeedDownloadTask(this, listener, url, featured)).start();
    }

    /** The answer's body, or null when the request fails. */
    static String download(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    ArrayList<AdItem> readFeed(String json, boolean featured) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(json);
            ArrayList<AdItem> items = parseAds(root.getJSONArray("data"));
            if (!TextUtils.isEmpty(root.optString("ac_link"))) {
                AppSettings.acLink = root.optString("ac_link");
            }
            if (!TextUtils.isEmpty(root.optString("privacy_link"))) {
                AppSettings.privacyLink = root.optString("privacy_link");
            }
            if (!featured) {
                AppSettings.storeValue("splash_json", json);
            }
            return items;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<AdItem> parseAds(JSONArray data) throws JSONException {
        ArrayList<AdItem> items = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject ad = data.getJSONObject(i);
            items.add(new AdItem(ad.getString("name"), ad.optString("icon"), ad.getString("link")));
        }
        return items;
    }
}
