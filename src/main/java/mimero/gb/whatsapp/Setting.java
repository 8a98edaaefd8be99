/*
 * Process-wide mutable configuration shared by all wizard fragments through static fields. Most
 * fields start null and must be assigned before a fragment's AdsComponent or click handlers run,
 * because those call equals on ShowAds, adNetwork and reward_or_inter. Values last only as long as
 * the process.
 */
package mimero.gb.whatsapp;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;

public class Setting {
    
    public static String url = "https://your-project-id-default-rtdb.firebaseio.com/";
    
    
    public static boolean EnableFanTestMode = true;
    
    public static String Username;
    public static String adNetwork;
    public static String reward_or_inter;
    public static String ShowAds;
    
    public static int retryAttempt = 0;
    public static String AppKey;
    public static String ApplovinBanner;
    public static String ApplovinNativeBanner;
    public static String ApplovinInter;
    public static String ApplovinReward;
    public static String ApplovinNative;
    
    /**
     * Starts as "" rather than null so the selection step's isEmpty check works before any pick.
     */
    public static String SelectedApp = "";
    public static String AddApp;
    
    public static long DialogDelay = 0;
    
    public static MaxInterstitialAd ApplovinInterstitialAd;
    public static MaxRewardedAd MainRewardedAd;
    public static MaxRewardedAd SlideRewardedAd;
    public static String ONESIGNAL_APP_ID = "";
    
    
}
