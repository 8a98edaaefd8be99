/*
 * Robolectric tests of the four wizard steps hosted by FragmentActivity: name, select app, verify
 * and download. Ads are off in setup, so clicks move between steps with no ad callbacks in the
 * way. The helpers idle the main looper after each click or back press, so posted work such as a
 * fragment change has run before the test reads the fragment container and the step line.
 */
package mimero.gb.whatsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    private FragmentActivity activity;

    @Before
    public void openWizardWithAdsOff() {
        Setting.ShowAds = "NO";
        Setting.adNetwork = "applovin";
        Setting.reward_or_inter = "none";
        // Setting is static, so clearing SelectedApp stops a pick from an earlier test from
        // carrying over.
        Setting.SelectedApp = "";
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void back() {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
    }

    private void assertStep(Class<?> fragment, String current) {
        assertEquals(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        // The regex keeps the text inside the brackets; for example, "[1. Your Name]   2. Select
        // App …" gives "1. Your Name".
        assertEquals(current, FragmentActivity.stepView.getText().toString().replaceAll(".*\\[(.*)].*", "$1"));
    }

    private void toSelectStep() {
        ((EditText) activity.findViewById(R.id.yourname)).setText("Sam");
        click(R.id.username_next_btn);
    }

    private void toVerifyStep() {
        toSelectStep();
        AutoCompleteTextView apps = activity.findViewById(R.id.autoCompleteTextView);
        // Opening the dropdown creates the popup whose list is fetched next.
        apps.showDropDown();
        ListView list = shadowOf(activity.getApplication()).getLatestListPopupWindow().getListView();
        // Clicking position 1 picks the second entry of R.array.apps, as the later assertion
        // checks.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        click(R.id.nexbtn);
    }

    @Test
    public void hostShowsTheFourStepsAndTheNameStep() {
        assertEquals("[1. Your Name]   2. Select App   3. Verify App   4. Direct Download",
                FragmentActivity.stepView.getText().toString());
        assertStep(UsernameFragment.class, "1. Your Name");
    }

    @Test
    public void nameStepNeedsANameAndAsksBeforeExit() {
        click(R.id.username_next_btn);
        // An empty name sets an error on the field and the step does not change.
        assertEquals("Enter your name here !", ((EditText) activity.findViewById(R.id.yourname)).getError());
        assertStep(UsernameFragment.class, "1. Your Name");
        // Back on the first step asks before leaving; the negative button closes the dialog and
        // keeps the activity running.
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing() || activity.isFinishing());
        toSelectStep();
        assertEquals("Sam", Setting.Username);
        assertStep(SelectAppFragment.class, "2. Select App");
    }

    @Test
    public void selectStepNeedsAPickFromTheDropdown() {
        toSelectStep();
        // Without a pick from the dropdown, next only toasts and stays on the select step.
        click(R.id.nexbtn);
        assertEquals("You must Select an App to continue.", ShadowToast.getTextOfLatestToast());
        assertStep(SelectAppFragment.class, "2. Select App");
        back();
        assertStep(UsernameFragment.class, "1. Your Name");
        toVerifyStep();
        assertEquals(activity.getResources().getStringArray(R.array.apps)[1], Setting.SelectedApp);
        assertStep(VerifyAppFragment.class, "3. Verify App");
    }

    @Test
    public void verifyStepShowsThePickAndGoesBothWays() {
        toVerifyStep();
        assertEquals(Setting.SelectedApp, ((TextView) activity.findViewById(R.id.chosenApp)).getText().toString());
        // After going back, next works again without a new pick, so the earlier choice is kept.
        back();
        assertStep(SelectAppFragment.class, "2. Select App");
        click(R.id.nexbtn);
        click(R.id.verify_next_btn);
        assertStep(CloneAppFragment.class, "4. Direct Download");
    }

    @Test
    public void downloadStepOpensTheLinkAndBackReturnsToVerify() {
        toVerifyStep();
        click(R.id.verify_next_btn);
        // The download button opens a fixed APK link through ACTION_VIEW, and back then returns to
        // the verify step.
        click(R.id.clone_next_btn);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://downloads.example/dl/app/app-release.apk", view.getDataString());
        back();
        assertStep(VerifyAppFragment.class, "3. Verify App");
    }
}
