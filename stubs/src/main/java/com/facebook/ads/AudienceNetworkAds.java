package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for Meta's Audience Network SDK (not served here): it only logs the call. */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetwork", "initialized");
    }
}
