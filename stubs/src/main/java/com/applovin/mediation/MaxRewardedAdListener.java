package com.applovin.mediation;

/** Plain stand-in for AppLovin MAX's rewarded-ad listener (not served here). */
public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);

    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);
}
