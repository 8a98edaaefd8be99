/*
 * Robolectric tests of the ad flow in the four-step wizard, driven by the static Setting fields
 * and by the ad SDK classes under stubs. Each test sets those fields, opens FragmentActivity and
 * reads the effects the stubs leave behind: toasts, log lines containing "shown" under the MAX or
 * IronSource tag, and child counts of the native-ad containers. The stubs answer each load by
 * posting to the main looper, so a test must idle that looper before it checks a load result.
 */
package mimero.gb.whatsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mimero.gb.whatsapp.Ads.AdsManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Setting's fields are static and outlive each test, so every field the ad code reads is reset
     * here. Nulling SlideRewardedAd and ApplovinInterstitialAd keeps a test from starting with an
     * ad object left by an earlier test.
     */
    @Before
    public void fillSettingWithAdsOn() {
        Setting.ShowAds = "YES";
        Setting.adNetwork = "applovin";
        Setting.reward_or_inter = "reward";
        Setting.ApplovinReward = "reward-unit";
        Setting.ApplovinInter = "inter-unit";
        Setting.ApplovinNative = "native-unit";
        Setting.AppKey = null;
        Setting.retryAttempt = 0;
        Setting.SlideRewardedAd = null;
        Setting.ApplovinInterstitialAd = null;
    }

    private static FragmentActivity openWizard() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Runs the loads the wizard posted when it opened, so a preloaded ad is ready or has
        // failed before the test goes on.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Enters a name and presses next: the name step shows its full-screen ad and opens Select App. */
    private static void next(FragmentActivity activity) {
        ((EditText) activity.findViewById(R.id.yourname)).setText("Sam");
        // performClick runs the handler at once, but work it posts waits until the looper is
        // idled.
        activity.findViewById(R.id.username_next_btn).performClick();
    }

    private static boolean shown(String tag) {
        // FullscreenAd logs "shown <class> <unit>" under MAX and IronSource logs "interstitial
        // shown" under IronSource, so this matches a successful show from either network.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains("shown"));
    }

    private static int children(FragmentActivity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    @Test
    public void rewardedAdIsPreloadedAndShownOnNext() {
        FragmentActivity activity = openWizard();
        // With reward_or_inter "reward", the rewarded ad loads while the wizard opens, and the app
        // toasts that load.
        assertEquals("reward loaded", ShadowToast.getTextOfLatestToast());
        next(activity);
        assertTrue(shown("MAX"));
    }

    @Test
    public void rewardedLoadErrorIsToastedAndNextLoadsAgainInsteadOfShowing() {
        // A null unit id makes every rewarded load fail with "No ad unit id is set", which the app
        // toasts after the "reward :" prefix.
        Setting.ApplovinReward = null;
        next(openWizard());
        // Pressing next posts a new load instead of showing, and its failure only arrives once the
        // looper runs.
        shadowOf(getMainLooper()).idle();
        assertEquals("reward :No ad unit id is set", ShadowToast.getTextOfLatestToast());
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(shown("MAX"));
    }

    @Test
    public void interstitialIsShownOnNextOnlyWhenReady() {
        Setting.reward_or_inter = "inter";
        // With a null unit id the interstitial never becomes ready, so next skips the show. A
        // fresh wizard opened with a unit id loads it, and next then shows it.
        Setting.ApplovinInter = null;
        next(openWizard());
        assertFalse(shown("MAX"));
        Setting.ApplovinInter = "inter-unit";
        next(openWizard());
        assertTrue(shown("MAX"));
    }

    @Test
    public void downloadStepFillsBothNativeAdContainers() {
        FragmentActivity activity = openWizard();
        // initFrags jumps straight to the download step. Its native ads answer from the looper, so
        // each container holds one ad view only after the idle.
        activity.initFrags(new CloneAppFragment());
        shadowOf(getMainLooper()).idle();
        assertEquals(1, children(activity, R.id.native_ad_banner_container));
        assertEquals(1, children(activity, R.id.native_ad_container));
    }

    @Test
    public void ironSourceShowsWhenReadyAndRetriesAFailedLoadOnce() {
        // adNetwork "is" selects IronSource, and reward_or_inter "none" keeps the MAX full-screen
        // ads out.
        Setting.adNetwork = "is";
        Setting.reward_or_inter = "none";
        Setting.AppKey = "iron-key";
        FragmentActivity activity = openWizard();
        next(activity);
        shadowOf(getMainLooper()).idle();
        assertTrue(shown("IronSource"));
        // With no key, any init from here on gives IronSource no app key, so its interstitial load
        // fails.
        Setting.AppKey = null;
        activity.initFrags(new VerifyAppFragment());
        shadowOf(getMainLooper()).idle();
        // Right after the failure the count is still 0, so the retry waits on a delayed post. By 5
        // seconds it has risen to 1, and 30 more seconds leave it at 1, so the failed load is
        // retried only once.
        assertEquals(0, Setting.retryAttempt);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, Setting.retryAttempt);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(1, Setting.retryAttempt);
    }

    @Test
    public void noAdIsLoadedOrShownUnlessShowAdsIsYes() {
        // Any value other than "YES" turns ads off: nothing loads, nothing is toasted, the
        // containers stay empty, and the download button still opens its link.
        Setting.ShowAds = "NO";
        FragmentActivity activity = openWizard();
        activity.initFrags(new CloneAppFragment());
        shadowOf(getMainLooper()).idle();
        assertNull(Setting.SlideRewardedAd);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, children(activity, R.id.native_ad_container));
        activity.findViewById(R.id.clone_next_btn).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void bannerOfBannerHeightIsAddedToTheGivenParent() {
        FragmentActivity activity = openWizard();
        // The banner is counted without idling, so loadApplovinBanner adds its view at call time
        // rather than when the load answers.
        AdsManager.loadApplovinBanner("banner-unit", activity, R.id.native_ad_banner_container);
        assertEquals(1, children(activity, R.id.native_ad_banner_container));
        View banner = ((ViewGroup) activity.findViewById(R.id.native_ad_banner_container)).getChildAt(0);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getLayoutParams().height);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), ((ColorDrawable) banner.getBackground()).getColor());
    }
}
