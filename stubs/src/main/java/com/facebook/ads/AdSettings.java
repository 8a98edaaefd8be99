package com.facebook.ads;

import android.util.Log;

/** Plain stand-in for Meta's Audience Network settings (not served here): it only logs the call. */
public class AdSettings {
    public static void setTestMode(boolean testMode) {
        Log.i("AudienceNetwork", "test mode " + testMode);
    }
}
