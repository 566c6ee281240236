package com.ixrovik.helper;

/**
 *
 * Application specific static data.
 *
 */

public class Config {
    /**
     * Despite the name, this holds the full store listing URL, not only the package id.
     */
    public static final String APP_BUNDLE_NAME = //Application own bundle name of google play store
            "https://play.google.com/store/apps/details?id=com.examplestudio.ixrovik";
    public static final String APP_STORE_ACCOUNT_URL = //Application developer/owner account link
            "https://play.google.com/store/apps/developer?id=Example+Studio";
}
