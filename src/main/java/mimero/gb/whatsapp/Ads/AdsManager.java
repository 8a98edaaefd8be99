/*
 * Creates and shows AppLovin MAX rewarded, interstitial, native and banner ads, and IronSource
 * interstitials, using ad unit ids held in static fields of Setting. Each create method builds an
 * ad object, attaches a listener and starts a load; the rewarded and interstitial objects are kept
 * in Setting. The matching show method later reads that object and shows it only when the SDK
 * reports it ready. A create call must therefore come before its show call, and the ids must
 * already be filled in when the create method runs. IronSource needs initIronSource before
 * loadIsInterMain, whose listener shows the interstitial as soon as it is ready.
 */
package mimero.gb.whatsapp.Ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import mimero.gb.whatsapp.R;
import mimero.gb.whatsapp.Setting;

public class AdsManager {


    /**
     * Replaces Setting.SlideRewardedAd with the MAX rewarded instance for the
     * Setting.ApplovinReward unit and starts a load. Load success or failure is only reported by a
     * short toast, and the other callbacks do nothing, so no reward is granted here and nothing
     * reloads after the ad is shown.
     */
    public static void CreateRewardedAd(final Activity activity) {

        Setting.SlideRewardedAd = MaxRewardedAd.getInstance(Setting.ApplovinReward, activity );
        final MaxRewardedAdListener listener = new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Toast.makeText(activity, "reward loaded", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Toast.makeText(activity, "reward :"+error.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }

            @Override
            public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
                // Rewarded ad was displayed and user should receive the reward
            }

            @Override
            public void onRewardedVideoStarted(final MaxAd ad) {}

            @Override
            public void onRewardedVideoCompleted(final MaxAd ad) {
            }

        };
        Setting.SlideRewardedAd.setListener(listener);
        Setting.SlideRewardedAd.loadAd();
    }

    /**
     * Shows the rewarded ad when it is ready. Otherwise it only starts a new load, so the caller
     * gets no ad on that call and must call again after the load finishes.
     */
    public static void showRewardedVideo() {
        // Nothing to show or reload when no step created the ad (ads off or another network).
        if (Setting.SlideRewardedAd == null) {
            return;
        }
        if (Setting.SlideRewardedAd.isReady()) {
            Setting.SlideRewardedAd.showAd();
        } else {
            Setting.SlideRewardedAd.loadAd();
        }
    }

    /**
     * Builds a new MAX interstitial for Setting.ApplovinInter, stores it in
     * Setting.ApplovinInterstitialAd and starts one load. All listener callbacks are empty, so a
     * failed load is not retried and a shown ad is not reloaded; later calls to showApplovinInter
     * find it not ready until this method runs again.
     */
    public static void CreateInterstitialAd(final Activity activity) {

        Setting.ApplovinInterstitialAd = new MaxInterstitialAd(Setting.ApplovinInter, activity);
        final MaxAdListener listener = new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
        };
        Setting.ApplovinInterstitialAd.setListener(listener);
        Setting.ApplovinInterstitialAd.loadAd();
    }
    public static void showApplovinInter() {
        // Does nothing and starts no reload when the ad was never created or is not ready.
        if (Setting.ApplovinInterstitialAd != null && Setting.ApplovinInterstitialAd.isReady()) {
            Setting.ApplovinInterstitialAd.showAd();
        }
    }

    /**
     * Loads one native ad for the Setting.ApplovinNative unit and, on success, puts the
     * SDK-rendered view into nativeAdContainer. A failed load leaves the container as it was. The
     * loader is held only in a local variable, and no retry or reload is started.
     */
    public static void createNativeAd(final LinearLayout nativeAdContainer, final Activity activity) {


        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Setting.ApplovinNative, activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {


            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {


                // Replace whatever the container showed with the new native ad
                nativeAdContainer.removeAllViews();
                nativeAdContainer.addView(nativeAdView);


            }

            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // AppLovin SDK failed to load a native ad
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Click registered
            }
        });

        nativeAdLoader.loadAd();

    }

    /**
     * Creates a MAX banner for Setting.ApplovinBanner and appends it to the view group whose id is
     * parent, then starts loading it. parent must be the id of a ViewGroup in the activity's
     * current layout, and each call adds one more banner view.
     */
    public static void loadApplovinBanner(String UnitId, final Activity activity, int parent) {

        final MaxAdView adView = new MaxAdView(Setting.ApplovinBanner, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {}

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
        });

        // getDimensionPixelSize converts the dimension resource to whole pixels for this screen;
        // for example, a 50dp value at density 2.0 gives 100 px.
        int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        adView.setLayoutParams(layoutParams);
        adView.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        ViewGroup rootView = activity.findViewById(parent);
        rootView.addView(adView);
        adView.loadAd();
    }


    /**
     * Initializes IronSource for the interstitial and banner units only. It must run before
     * loadIsInterMain.
     */
    public static void initIronSource(String appkey, final Activity activity) {
        IronSource.init(activity,appkey,IronSource.AD_UNIT.INTERSTITIAL,IronSource.AD_UNIT.BANNER);
    }



    /**
     * Starts an IronSource interstitial load and installs the listener that reacts to it. The
     * failure callbacks call this method again, so a retry both reloads and sets a fresh listener.
     */
    public static void loadIsInterMain(final Activity activity){
        IronSource.loadInterstitial();
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Shows the interstitial as soon as it is loaded, so the ad appears without a
                // separate show call.
                showIsInter();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                // A retry happens only while Setting.retryAttempt is 0. The delayed task raises it
                // to 1 before reloading, and the shown code only increments it. For example, a
                // first failure reloads after 5000 ms, and a second failure does nothing.
                if (Setting.retryAttempt == 0) {
                    // new Handler() binds to the calling thread's Looper, so this callback must
                    // run on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Setting.retryAttempt++;
                            loadIsInterMain(activity);
                        }
                    }, 5000);
                }
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
                // A failed show uses the same single retry as a failed load, so once either has
                // retried, neither retries again.
                if (Setting.retryAttempt == 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Setting.retryAttempt++;
                            loadIsInterMain(activity);
                        }
                    }, 5000);
                }
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
    }

    /**
     * Readiness is checked first, so a call before the load finishes does nothing instead of
     * trying to show.
     */
    public static void showIsInter(){
        Log.d("iron","iron show");
        if (IronSource.isInterstitialReady()){
            IronSource.showInterstitial();
        }
    }




}
