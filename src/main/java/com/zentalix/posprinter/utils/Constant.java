/*
 * Shared constants: app credentials for the authorization header, development and production base
 * URLs, a page size of 15, string keys prefixed PREF, and two numeric codes, where 401 matches
 * HTTP Unauthorized and 100 is separate from HTTP codes.
 */
package com.zentalix.posprinter.utils;

public interface Constant {
    public static final String BIZFLY_APP_ID = "YOUR_APP_ID";
    public static final String BIZFLY_API_KEY = "YOUR_API_KEY";

    /**
     * Retrofit requires a base URL ending in a slash, which both have, so relative paths such as
     * "save" append after it.
     */
    public static final String FCM_BASE_URRL_DEV = "https://api-dev.example/subscription/restaurant/";
    public static final String FCM_BASE_URRL_PROD = "https://api.example/subscription/restaurant/";

    public static final int CONTACTS_PAGE_LIMIT = 15;

    public static final String PREF_USER_INFO = "PREF_USER_INFO";
    public static final String PREF_USER_NAME = "PREF_USER_NAME";
    public static final String PREF_USER_PASSW = "PREF_USER_PASSW";
    public static final String PREF_PRE_PROJECT_SELECTED = "PREF_PRE_PROJECT_SELECTED";
    public static final String PREF_PRE_SIM_SELECTED = "PREF_PRE_SIM_SELECTED";
    public static final String PREF_FCM_TOKEN = "PREF_FCM_TOKEN";
    public static final String PREF_FCM_TOKEN_UPDATED = "PREF_FCM_TOKEN_UPDATED";
    public static final String PREF_LOGGED = "PREF_LOGGED";

    public static final int ERR_RES_UNAUTHORIZED = 401;

    public static final int ERR_CODE_CONNECTION_FAILED = 100;

}
