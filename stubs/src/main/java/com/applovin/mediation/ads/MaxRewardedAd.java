package com.applovin.mediation.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Plain stand-in for AppLovin MAX's rewarded ad (not served here), one instance per unit id; see FullscreenAd. */
public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String unitId) {
        super(unitId);
    }

    public static MaxRewardedAd getInstance(String unitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(unitId);
        if (ad == null) {
            ad = new MaxRewardedAd(unitId);
            INSTANCES.put(unitId, ad);
        }
        return ad;
    }
}
