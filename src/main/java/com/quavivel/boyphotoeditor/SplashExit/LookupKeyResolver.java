package com.quavivel.boyphotoeditor.SplashExit;

import settings.AppSettings;

/**
 * Turns a feed's key into the address it is fetched from: the ads server's address followed by
 * the key, so the server holds one feed file per key.
 */
public class LookupKeyResolver {

    public static String resolve(String key) {
        return AppSettings.getAdsServerUrl() + key;
    }
}
