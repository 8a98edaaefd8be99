package com.applovin.mediation.ads;

import android.app.Activity;

/** Plain stand-in for AppLovin MAX's interstitial ad (not served here); see FullscreenAd. */
public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String unitId, Activity activity) {
        super(unitId);
    }
}
