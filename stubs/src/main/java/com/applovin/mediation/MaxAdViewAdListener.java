package com.applovin.mediation;

/** Plain stand-in for AppLovin MAX's banner listener (not served here). */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
