/*
 * Splash screen that waits about two seconds, reads one snapshot of the Firebase Realtime Database
 * at Setting.url, copies the ADS values into static Setting fields and then starts the AppLovin
 * SDK. The addApp value chooses the path: YES initializes the SDK and closes the app once it is
 * ready, while NO initializes it and opens the main screen three seconds later. The initiated flag
 * keeps the settings from being applied twice. startMainActivity closes this task's activities
 * after launching FragmentActivity.
 */
package mimero.gb.whatsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.safedk.android.utils.Logger;

public class splash extends Activity {
    /**
     * Set once the first snapshot has been handled; any later data event returns early.
     */
    public boolean initiated;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitvity_splash);
        this.initiated = false;
        // Audience Network is initialized here, before the remote settings arrive. Its test mode
        // comes from the local Setting.EnableFanTestMode flag.
        AudienceNetworkAds.initialize(this);
        AdSettings.setTestMode(Setting.EnableFanTestMode);
        // The wait runs on a background thread, so the UI thread stays free while the splash
        // layout shows. An interrupt skips getData and leaves the splash on screen.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Wait about two seconds before loading the remote settings
                    int elapsed = 0;
                    // Twenty sleeps of 100 ms give the two-second delay.
                    while (elapsed < 2000) {
                        sleep(100L);
                        elapsed += 100;
                    }
                    splash.this.getData();
                }
                catch (InterruptedException ex) {}
            }
        }.start();
    }

    public void getData() {
        // This listener gets one snapshot of the root and is then removed, so it neither holds the
        // finished splash nor hears later changes. The initiated guard also keeps it to one.
        FirebaseDatabase.getInstance(Setting.url).getReference().addListenerForSingleValueEvent(new ValueEventListener() {
            public void onCancelled(final DatabaseError databaseError) {
            }

            public void onDataChange(final DataSnapshot dataSnapshot) {
                if (splash.this.initiated) {
                    return;
                }
                // Every value is read from a child of the ADS node as a String; a missing child
                // gives null.
                final DataSnapshot adsSnapshot = dataSnapshot.child("ADS");
                Setting.ApplovinInter = adsSnapshot.child("applovin_inter").getValue(String.class);
                Setting.reward_or_inter = adsSnapshot.child("reward_or_inter").getValue(String.class);
                Setting.ApplovinNative = adsSnapshot.child("applovin_native").getValue(String.class);
                Setting.ApplovinNativeBanner = adsSnapshot.child("applovin_native_banner").getValue(String.class);
                Setting.ApplovinReward = adsSnapshot.child("applovin_reward").getValue(String.class);
                Setting.AddApp = adsSnapshot.child("addApp").getValue(String.class);
                Setting.AppKey = adsSnapshot.child("iron_appkey").getValue(String.class);
                Setting.ShowAds = adsSnapshot.child("show_ads").getValue(String.class);
                Setting.adNetwork = adsSnapshot.child("adNetwork").getValue(String.class);
                // YES only registers the app with AppLovin: once the SDK reports ready, it shows a
                // toast and closes the task without opening the main screen. A value other than
                // YES or NO starts no SDK and opens nothing.
                if (Setting.AddApp.equals("YES")) {
                    AppLovinSdk.getInstance(splash.this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(splash.this, new AppLovinSdk.SdkInitializationListener() {
                        public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
                            Toast.makeText(splash.this, "App added to your applovin account", Toast.LENGTH_SHORT).show();
                            splash.this.finishAffinity();
                            splash.this.finish();
                        }
                    });
                }
                else if (Setting.AddApp.equals("NO")) {
                    AppLovinSdk.getInstance(splash.this).setMediationProvider("max");
                    AppLovinSdk.initializeSdk(splash.this, new AppLovinSdk.SdkInitializationListener() {
                        public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
                        }
                    });
                    // The main screen opens 3000 ms after the data arrives, whether or not SDK
                    // initialization has finished by then.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            splash.this.startMainActivity();
                        }
                    }, 3000L);
                }
                // Set after either branch, so a second onDataChange returns at the top.
                splash.this.initiated = true;
            }
        });
    }

    public void startMainActivity() {
        // finishAffinity after the launch removes the splash from the back stack, so Back does not
        // return to it.
        safedkStartActivity(this, new Intent(this.getApplicationContext(), FragmentActivity.class));
        this.finishAffinity();
    }

    /**
     * Logs through SafeDK and then starts the activity. A null intent is dropped without starting
     * anything.
     */
    public static void safedkStartActivity(final splash activity, final Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lgillate/gb/whatsapp/splash;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
