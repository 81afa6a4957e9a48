/*
 * Checks the home screen under Robolectric against a local HTTP server that serves ad feeds from
 * the feeds map. Before each test, the static AppSettings ad lists, layout ids, style index and
 * links are cleared. The server then starts on a free loopback port, and its address is stored as
 * ads_server_url so the app's feed requests reach the handler. A connectivity broadcast makes home
 * load the feeds: homeOnline waits for them to arrive and then runs the main looper, while
 * goOffline removes the active network so the next load must come from the cache. The tests follow
 * taps on ads, links, share, rate and back to the screens or toasts they lead to.
 */
package com.quavivel.boyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivel.boyphotoeditor.SplashExit.activities.SecondSplashActivity;
import com.quavivel.boyphotoeditor.SplashExit.activities.WebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Path keys under which the feeds are served: the list of regular ads comes from the first,
     * the featured ads from the second.
     */
    static final String REGULAR = "143742A6E00728C52988F34AEF20DF8B774488D71ED299BFB0A3912BADFB86AC";
    static final String FEATURED = "143742A6E00728C52988F34AEF20DF8B0A652A4CC578C053A5F6C466C09213EA";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, String> feeds = new HashMap<>();
    private HttpServer server;

    /** A feed of n ads, named App0.., each linking to https://example.com/appN. */
    static String feed(int n, String acLink) {
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < n; i++) {
            data.append(i == 0 ? "" : ",").append("{\"name\":\"App").append(i)
                    .append("\",\"icon\":\"\",\"link\":\"https://example.com/app").append(i).append("\"}");
        }
        return "{\"ac_link\":\"" + acLink + "\",\"privacy_link\":\"https://example.com/privacy\",\"data\":[" + data + "]}";
    }

    @Before
    public void startFeedServer() throws Exception {
        // These settings are static and would keep the last test's values; clearing them makes the
        // waits below depend only on this test's feeds.
        AppSettings.featuredAds = new ArrayList<>();
        AppSettings.regularAds = new ArrayList<>();
        AppSettings.layoutIds.clear();
        AppSettings.adStyleIndex = 0;
        AppSettings.acLink = null;
        AppSettings.privacyLink = null;
        // Port 0 lets the system pick a free port, which is read back below for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path without its leading slash is the feed key; for example, a request
            // for /REGULAR-key returns the body stored under REGULAR.
            String body = feeds.get(exchange.getRequestURI().getPath().substring(1));
            byte[] bytes = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
            // An unknown key gets a 404 with an empty body. A length of -1 tells the server there
            // is no body, while 0 would mean a chunked one.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        AppSettings.getInstance(app);
        // The URL carries the picked port and a trailing slash, so the feed key follows it as the
        // whole path.
        AppSettings.storeValue("ads_server_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopFeedServer() {
        // Stops with no delay so the next test can start its own server.
        server.stop(0);
    }

    private SecondSplashActivity home() throws Exception {
        return TestSupport.start(new Intent(app, SecondSplashActivity.class));
    }

    /** Home after a connectivity broadcast, once both feeds have answered twice and once. */
    private SecondSplashActivity homeOnline() throws Exception {
        SecondSplashActivity home = home();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // waitFor sleeps for real between looper runs to give the feed requests time to be
        // answered. The wait ends when both ad lists are filled and layoutIds holds two ids per
        // regular ad (for example 6 for 3 ads), or after 100 rounds, leaving a failure to the
        // test's asserts.
        TestSupport.waitFor(() -> AppSettings.layoutIds.size() == 2 * AppSettings.regularAds.size()
                && AppSettings.regularAds.size() > 0 && AppSettings.featuredAds.size() > 0);
        // A further 100 ms lets the list and links update on the main looper.
        TestSupport.idle(100);
        return home;
    }

    private void goOffline() {
        // With no active network info, the app sees itself offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Fullscreen, title font, the loading dialog closed once the interstitial loaded. */
    @Test
    public void homeOpensFullscreenAndClosesLoadingDialog() throws Exception {
        SecondSplashActivity home = home();
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(((TextView) home.findViewById(R.id.text_title)).getTypeface());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Online, the feeds fill the list and the links; a tap on an ad opens its link. */
    @Test
    public void onlineFeedsFillAdListAndLinks() throws Exception {
        feeds.put(REGULAR, feed(3, "https://example.com/more"));
        feeds.put(FEATURED, feed(2, "https://example.com/more"));
        SecondSplashActivity home = homeOnline();
        assertEquals(2, AppSettings.featuredAds.size());
        RecyclerView list = home.findViewById(R.id.full_native_ad_recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // The view types cycle through three ad layouts, one for each of the first three
        // positions.
        int[] styles = {R.layout.native_ad_layout_one, R.layout.native_ad_layout_two, R.layout.native_ad_layout_three};
        for (int i = 0; i < 3; i++) {
            assertEquals(styles[i], list.getAdapter().getItemViewType(i));
        }
        ViewGroup nativeAd = home.findViewById(R.id.native_ad_container);
        assertEquals(home.getString(R.string.fb_native), ((TextView) nativeAd.findViewById(R.id.native_ad_title)).getText());

        list.getChildAt(1).performClick();
        String name = ((TextView) list.getChildAt(1).findViewById(R.id.ad_name)).getText().toString();
        assertEquals(Uri.parse("https://example.com/a" + name.substring(1)), shadowOf(home).getNextStartedActivity().getData());
        home.findViewById(R.id.btn5).performClick();
        // btn5 opens the feed's ac_link; btn6 opens WebActivity, whose content is a WebView
        // loading the privacy link.
        assertEquals(Uri.parse("https://example.com/more"), shadowOf(home).getNextStartedActivity().getData());
        home.findViewById(R.id.btn6).performClick();
        WebActivity web = TestSupport.next(home);
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/privacy", shadowOf(page).getLastLoadedUrl());

        // A link that no installed app takes, on the page or in the list, shows a toast.
        shadowOf(app).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves fails, as on a
        // device; the page's client still reports the mailto link as handled.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:me@example.com"));
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        // Reset so the next check sees only the toast from the list tap.
        ShadowToast.reset();
        list.getChildAt(1).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
    }

    /** Offline: home rebuilds the list and the links from the cached feed. */
    @Test
    public void offlineHomeShowsCachedFeed() throws Exception {
        feeds.put(REGULAR, feed(3, "https://example.com/more"));
        // The featured feed carries an empty ac_link, so the link restored offline must be the
        // regular feed's.
        feeds.put(FEATURED, feed(2, ""));
        homeOnline();
        goOffline();
        // Clearing the in-memory regular list and link means what home shows next must come from
        // the cached feed.
        AppSettings.regularAds = new ArrayList<>();
        AppSettings.acLink = null;
        SecondSplashActivity home = home();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle(100);
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.full_native_ad_recycler_view)).getAdapter().getItemCount());
        assertEquals("https://example.com/more", AppSettings.acLink);
        home.findViewById(R.id.btn5).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    /** A feed without "data" shows no ads and leaves the links; btn5 then only toasts. */
    @Test
    public void feedWithoutDataShowsNothing() throws Exception {
        // Only the regular feed is served and it has no data array; the featured key gets a 404.
        feeds.put(REGULAR, "{\"ac_link\":\"https://example.com/more\"}");
        SecondSplashActivity home = home();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waiting for the adapter as well as an empty layoutIds makes the empty list the answered
        // state, not one that has not loaded yet.
        TestSupport.waitFor(() -> AppSettings.layoutIds.isEmpty() && ((RecyclerView) home.findViewById(R.id.full_native_ad_recycler_view)).getAdapter() != null);
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.full_native_ad_recycler_view)).getAdapter().getItemCount());
        home.findViewById(R.id.btn5).performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        // The ac_link of a feed without data is not kept, so btn5 starts nothing.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** Share the app through the FileProvider; rate on the store, a toast without one. */
    @Test
    public void shareAndRateTheApp() throws Exception {
        SecondSplashActivity home = home();
        home.findViewById(R.id.btn3).performClick();
        // The send intent is wrapped in the started intent's EXTRA_INTENT; the picture is shared
        // through the app's provider from its cache as image.png.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("content://com.quavivel.boyphotoeditor.provider/cache/image.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.quavivel.boyphotoeditor"));

        home.findViewById(R.id.btn4).performClick();
        assertEquals(Uri.parse("market://details?id=com.quavivel.boyphotoeditor"), shadowOf(home).getNextStartedActivity().getData());
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.btn4).performClick();
        // Once no activity resolves the store URI, the same tap only shows a toast.
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
    }

    /** Back asks; "no" keeps home, "yes" closes it with RESULT_OK. */
    @Test
    public void backAsksBeforeLeaving() throws Exception {
        SecondSplashActivity home = home();
        // "No" comes first, so home must still be open for the second round.
        for (int answer : new int[]{R.id.no_button, R.id.yes_button}) {
            home.onBackPressed();
            // Peeked so that next can still take it, and the exit screen's result is handed back
            // against it.
            Intent ask = shadowOf(home).peekNextStartedActivityForResult().intent;
            Activity exit = TestSupport.next(home);
            exit.findViewById(answer).performClick();
            assertTrue(exit.isFinishing());
            shadowOf(home).receiveResult(ask, shadowOf(exit).getResultCode(), null);
            assertEquals(answer == R.id.yes_button, home.isFinishing());
        }
        // Home finishes only after "yes", and its result code is then RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(home).getResultCode());
    }
}
