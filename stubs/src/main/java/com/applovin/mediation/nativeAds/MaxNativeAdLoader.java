package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** Plain stand-in for AppLovin MAX's native-ad loader (not served here): loads like the full-screen ads. */
public class MaxNativeAdLoader {
    private final String unitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String unitId, Context context) {
        this.unitId = unitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty unit id yields a plain text view here, unlike AppLovin MAX, which
            // fetches and renders a real ad.
            if (unitId != null && !unitId.isEmpty()) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd());
            } else {
                listener.onNativeAdLoadFailed(unitId, new MaxError("No ad unit id is set"));
            }
        });
    }
}
