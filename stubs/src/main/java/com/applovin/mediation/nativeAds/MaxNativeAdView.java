package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.TextView;

/** Plain stand-in for AppLovin MAX's native-ad view (not served here): it only says that an ad stands here. */
public class MaxNativeAdView extends TextView {
    public MaxNativeAdView(Context context) {
        super(context);
        setText("Native ad");
    }
}
