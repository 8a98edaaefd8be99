package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** Plain stand-in for AppLovin MAX's banner view (not served here): an empty view that loads like FullscreenAd. */
public class MaxAdView extends View {
    private final String unitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String unitId, Activity activity) {
        super(activity);
        this.unitId = unitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty unit id loads in this stub, unlike AppLovin MAX, which requests an ad
            // and can fail.
            if (unitId != null && !unitId.isEmpty()) {
                listener.onAdLoaded(new MaxAd());
            } else {
                listener.onAdLoadFailed(unitId, new MaxError("No ad unit id is set"));
            }
        });
    }
}
