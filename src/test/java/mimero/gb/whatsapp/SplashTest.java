/*
 * Robolectric tests of how the splash screen reads its settings from the database. Each test
 * writes a JSON tree with an ADS node into a temporary folder, points Setting.url at it, starts
 * splash and waits for its initiated flag. The addApp value then decides the outcome: NO copies
 * the node into Setting and opens FragmentActivity after three seconds, YES toasts and closes, and
 * any other value leaves the splash open.
 */
package mimero.gb.whatsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts the splash on a database file whose ADS node has the given addApp and waits for its read. */
    private splash start(String addApp) throws Exception {
        String ads = "{\"ADS\": {\"addApp\": \"" + addApp + "\", \"show_ads\": \"NO\", \"adNetwork\": \"is\","
                + " \"reward_or_inter\": \"inter\", \"applovin_inter\": \"i1\", \"applovin_native\": \"n1\","
                + " \"applovin_reward\": \"r1\", \"applovin_native_banner\": \"b1\", \"iron_appkey\": \"k1\"}}";
        Files.write(new File(folder.getRoot(), "db.json").toPath(), ads.getBytes("UTF-8"));
        // The URL ends in "db" with no suffix because FirebaseDatabase.getReference appends
        // ".json", which makes it read db.json.
        Setting.url = new File(folder.getRoot(), "db").toURI().toString();
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        // The read runs on its own thread, so the loop sleeps in real time and then idles to
        // deliver the posted onDataChange. After at most 100 rounds of 100 ms, about 10 seconds,
        // it gives up.
        for (int i = 0; i < 100 && !activity.initiated; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        // Runs any work that onDataChange itself posted.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void addAppNoFillsSettingAndOpensTheWizardAfterThreeSeconds() throws Exception {
        splash activity = start("NO");
        // Each JSON key lands in one field, in this order; for example, applovin_native_banner
        // "b1" becomes ApplovinNativeBanner and iron_appkey "k1" becomes AppKey.
        assertEquals(Arrays.asList("NO", "NO", "is", "inter", "i1", "n1", "r1", "b1", "k1"),
                Arrays.asList(Setting.AddApp, Setting.ShowAds, Setting.adNetwork, Setting.reward_or_inter,
                        Setting.ApplovinInter, Setting.ApplovinNative, Setting.ApplovinReward,
                        Setting.ApplovinNativeBanner, Setting.AppKey));
        // The AppLovin SDK is started even though show_ads is "NO".
        assertFalse(ShadowLog.getLogsForTag("AppLovinSdk").isEmpty());
        // Nothing has started yet; only moving the looper 3 seconds ahead fires the delayed start
        // of the wizard.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(FragmentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addAppYesToastsAndCloses() throws Exception {
        splash activity = start("YES");
        assertEquals("App added to your applovin account", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // YES closes the splash without leaving a delayed start behind.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void otherAddAppValueKeepsTheSplash() throws Exception {
        splash activity = start("LATER");
        // The read finished, yet an unknown addApp value neither finishes the splash nor starts
        // anything.
        assertTrue(activity.initiated);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
