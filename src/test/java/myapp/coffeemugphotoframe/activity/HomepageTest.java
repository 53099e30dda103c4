/*
 * Robolectric tests for the start screen (Homepage). They cover the Start and My Creation buttons,
 * the wait dialog on the second of these taps, and the offline case. They also check the share,
 * rate and more-apps intents, the version check against entries under the Firebase node
 * usercoffemug, and the rate dialog on back. Each test starts from Screens.reset("1.0"). Tests
 * that need another version call reset again before launching, and some write entries to the
 * database first so the check on launch sees them.
 */
package myapp.coffeemugphotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.Screens;
import myapp.coffeemugphotoframe.custom.Global_class;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomepageTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test; a test that calls reset again replaces this version.
        Screens.reset("1.0");
    }

    @Test
    public void startAndMyCreationOpen_theSecondTapAfterTheAdFails() {
        Homepage home = Screens.launch();
        home.findViewById(R.id.Txt_Start).performClick();
        Screens.next(home, FrameActivity.class);

        // The second navigating tap shows a ProgressDialog and starts nothing yet.
        home.findViewById(R.id.Txt_Creative).performClick();
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // peek leaves the queue intact, so Screens.next below still finds MyCreation once the wait
        // ends.
        assertNull(shadowOf(home).peekNextStartedActivity());
        // After idling, the wait dialog is dismissed and MyCreation has been started.
        Screens.idle();
        assertFalse(wait.isShowing());
        Screens.next(home, MyCreation.class);
    }

    @Test
    public void offline_nothingIsReadAndTheSecondTapOpensAtOnce() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A null active network makes the device report no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Reset runs after the network is cut, so the launch below sees the offline state.
        Screens.reset("0.1");
        Homepage home = Screens.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        home.findViewById(R.id.Txt_Creative).performClick();
        home.findViewById(R.id.Txt_Start).performClick();
        // Offline, neither tap shows a dialog, and both screens are started in tap order.
        assertNull(ShadowDialog.getLatestDialog());
        Screens.next(home, FrameActivity.class);
        Screens.next(home, MyCreation.class);
    }

    @Test
    public void shareAndRateSendTheirIntents_moreAppsWaitsForTheAccount() {
        Homepage home = Screens.launch();
        home.findViewById(R.id.Txt_ShareApp).performClick();
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text must equal Global_class.ShareApp exactly.
        assertEquals(Global_class.ShareApp, share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.Txt_Rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate intent's data string equals Global_class.appPackageName.
        assertEquals(Global_class.appPackageName, rate.getDataString());

        home.findViewById(R.id.Txt_More_App).performClick();
        // More Apps starts nothing while no account link is known.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLaterActiveEntryOfThisVersion_noDialog_andMoreAppsOpensItsAccount() throws Exception {
        Screens.reset("0.9");
        Map<String, Object> entry = new HashMap<>();
        entry.put("version", "1.0");
        entry.put("active", "yes");
        entry.put("account", "https://example.com/developer");
        // Writes entry "1" with version "1.0", active "yes" and an account link before the screen
        // launches and reads the node.
        FirebaseDatabase.getInstance().getReference("usercoffemug").child("1").setValue(entry);
        Homepage home = Screens.launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        home.findViewById(R.id.Txt_More_App).performClick();
        // More Apps opens the account link taken from that entry.
        assertEquals("https://example.com/developer", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void onlyOtherVersions_updateDialog_andCancelClosesTheScreen() throws Exception {
        Screens.reset("0.9");
        Homepage home = Screens.launch();
        // With version "0.9" and no entries written, an update dialog shows on launch and is the
        // only dialog shown.
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Writing another version under child "0" fires the database listener again. Shown dialogs
        // rise to 2, and Array_List holds one entry.
        FirebaseDatabase.getInstance().getReference("usercoffemug").child("0").child("version").setValue("0.8");
        Screens.idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(1, home.Array_List.size());
        // The negative button of the update dialog finishes the start screen.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void back_showsTheRateDialog() {
        Homepage home = Screens.launch();
        home.onBackPressed();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate this app!!", shadowOf(rate).getTitle().toString());
        // The neutral button only dismisses: the screen stays open and starts nothing.
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.idle();
        assertFalse(rate.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.onBackPressed();
        // The positive button of a second rate dialog opens the app's store link, appPackageName.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertEquals(Global_class.appPackageName, shadowOf(home).getNextStartedActivity().getDataString());
    }
}
