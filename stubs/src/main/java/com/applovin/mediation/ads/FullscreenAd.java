package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Plain stand-in for what AppLovin MAX's full-screen ads share (not served here): a load answers on
 * the main thread, loaded when the unit id is set, failed when it is not; a loaded ad stays ready
 * until it is shown.
 */
abstract class FullscreenAd {
    private final String unitId;
    private MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String unitId) {
        this.unitId = unitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = unitId != null && !unitId.isEmpty();
            if (ready) {
                listener.onAdLoaded(new MaxAd());
            } else {
                listener.onAdLoadFailed(unitId, new MaxError("No ad unit id is set"));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd();
        if (!ready) {
            listener.onAdDisplayFailed(ad, new MaxError("The ad is not ready"));
            return;
        }
        ready = false;
        Log.i("MAX", "shown " + getClass().getSimpleName() + " " + unitId);
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
