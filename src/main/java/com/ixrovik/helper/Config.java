package com.ixrovik.helper;

/**
 *
 * Application specific static data.
 *
 */

public class Config {
    public static final String APP_STORE_LISTING_URL = //Application own listing link of google play store
            "https://play.google.com/store/apps/details?id=com.examplestudio.ixrovik";
    public static final String APP_STORE_ACCOUNT_URL = //Application developer/owner account link
            "https://play.google.com/store/apps/developer?id=Example+Studio";
}
