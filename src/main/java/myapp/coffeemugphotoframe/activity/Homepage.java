/*
 * Main menu screen whose five buttons open the frame editor, the saved-image gallery, the share
 * and rate links, or the more-apps address. On creation and on every resume, when online, it reads
 * a Firebase list of version records. It shows a blocking update dialog if no record marked active
 * matches the installed versionName. Start and Creative set flagStart or flagCreative, which
 * goToNextLevel reads when it navigates. Every second press of either button first goes through an
 * interstitial ad with a five-second timeout. Back shows the Logout_Dialog rating prompt instead
 * of leaving, and a notification flag in Global_class makes the screen open Global_class.WebUrl
 * three seconds after creation.
 */
package myapp.coffeemugphotoframe.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import myapp.coffeemugphotoframe.Dilog.Logout_Dialog;
import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.custom.AdsLoad;
import myapp.coffeemugphotoframe.custom.Element;
import myapp.coffeemugphotoframe.custom.Global_class;
import myapp.coffeemugphotoframe.custom.User;

public class Homepage extends AppCompatActivity implements View.OnClickListener {

    TextView Txt_Start, Txt_Creative, Txt_ShareApp, Txt_Rate, Txt_More_App;
    boolean flagCreative, flagStart;
    /**
     * Static, so it is shared by all Homepage instances. It is loaded from the "Counter" key of
     * the "Data" preferences on each check and is 0 when the key is absent.
     */
    static int counter;
    /**
     * Set from the installed versionName by getCurrentVersion at the start of each check. It keeps
     * its previous value if the package lookup throws.
     */
    public String currentVersion="";
    /**
     * Collects one Element per Firebase child record. CheckVersion runs when its size reaches
     * totalRecord.
     */
    public  List<Element> Array_List = new ArrayList<>();
    /**
     * Child count of the latest snapshot of "usercoffemug", used both as the loop bound and as the
     * completion target.
     */
    int totalRecord ;
    private FirebaseDatabase mFirebaseInstance;
    private DatabaseReference mFirebaseDatabase;
    /** Added by the last check, and removed by the next before it adds its own. */
    private ValueEventListener titleListener, versionListener;

    /**
     * Counts Start and Creative presses together. The first press goes straight on and sets it to
     * 1. The second shows an interstitial and resets it to 0, so presses alternate between direct
     * and ad.
     */
    int count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Txt_Start = findViewById(R.id.Txt_Start);
        Txt_Creative = findViewById(R.id.Txt_Creative);
        Txt_ShareApp = findViewById(R.id.Txt_ShareApp);
        Txt_Rate = findViewById(R.id.Txt_Rate);
        Txt_More_App = findViewById(R.id.Txt_More_App);

        Txt_Start.setOnClickListener(this);
        Txt_Creative.setOnClickListener(this);
        Txt_ShareApp.setOnClickListener(this);
        Txt_Rate.setOnClickListener(this);
        Txt_More_App.setOnClickListener(this);
        AdsLoad.loadNavtiveBannerAdsFB(this);

        if(Global_class.flagNotification){
            // Sleeps off the main thread so creation is not held up. The flag and WebUrl are
            // cleared only after a successful launch, so if startActivity throws, the exception is
            // swallowed and the flag stays set.
            Thread t = new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(3000);
                        Intent urlIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(Global_class.WebUrl));
                        startActivity(urlIntent);
                        Global_class.flagNotification = false;
                        Global_class.WebUrl="";
                    } catch (Exception e) {

                    }
                }
            };
            t.start();
        }
        checkUpdateVersion();

    }

    /**
     * onResume also runs right after onCreate, so the check runs twice on first start and again on
     * every return; each check replaces the listeners of the one before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkUpdateVersion();
    }

    /**
     * Refreshes currentVersion, then, when online, reattaches both Firebase listeners. The version
     * listener collects every child of "usercoffemug" into Array_List, and CheckVersion runs once
     * the list reaches the child count. When offline nothing here runs, and listeners from an
     * earlier check stay attached.
     */
    private void checkUpdateVersion() {
        getCurrentVersion();

        if (Global_class.CheckInternetConnection(Homepage.this)) {
            // Emptied again in each snapshot callback, so records from an earlier pass never count
            // toward the new totalRecord.
            Array_List.clear();
            SharedPreferences prefs = this.getSharedPreferences("Data", Context.MODE_PRIVATE);
            counter = prefs.getInt("Counter", 0);
            mFirebaseInstance = FirebaseDatabase.getInstance();
            mFirebaseDatabase = mFirebaseInstance.getReference("usercoffemug");
            // Writes a fixed string to "app_title" on every check; the title listener below reads
            // that node back.
            mFirebaseInstance.getReference("app_title").setValue("Realtime DataBase");
            // Both listeners are assigned together further down, so a non-null title listener
            // means the version listener exists as well.
            if (titleListener != null) {
                mFirebaseInstance.getReference("app_title").removeEventListener(titleListener);
                mFirebaseDatabase.removeEventListener(versionListener);
            }
            mFirebaseInstance.getReference("app_title").addValueEventListener(titleListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // The value is only held in a local and used no further.
                    String appTitle = dataSnapshot.getValue(String.class);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
            mFirebaseDatabase.addValueEventListener(versionListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Children are then read by the keys "0" up to count minus one, so this relies
                    // on the records being stored under consecutive numeric keys from zero.
                    totalRecord = (int) dataSnapshot.getChildrenCount();
                    Array_List.clear();
                    for (int i = 0; i < totalRecord; i++) {

                        // Each child is read once, and the reads can complete in any order. List
                        // order therefore need not follow the keys, which CheckVersion ignores
                        // since it only looks for any match.
                        mFirebaseDatabase.child(String.valueOf(i)).addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                User user = dataSnapshot.getValue(User.class);
                                Element listData = new Element();

                                listData.setSt_Version(user.getVersion());
                                listData.setSt_Active(user.getActive());
                                listData.setSt_Account(user.getAccount());
                                // Every record overwrites Account, so once all have arrived it
                                // holds the value from whichever read finished last.
                                Global_class.Account = user.getAccount().toString();
                                Array_List.add(listData);
                                // Runs once every child of this snapshot has arrived.
                                if (Array_List.size() == totalRecord) {
                                    CheckVersion(Array_List);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                            }
                        });
                    }
                }


                @Override
                public void onCancelled(DatabaseError databaseError) {
                }
            });
        }
    }
        /**
         * Shows the update dialog unless some record has active "yes" in any case and a version
         * equal to currentVersion, ignoring case. For example, with installed version 1.1 and
         * records {1.0, yes} and {1.1, no}, no record qualifies, so the dialog opens.
         */
        private void CheckVersion(List<Element> array_list) {
            boolean st_matchversion = false;
            for (int i = 0; i < array_list.size(); i++) {
                if (array_list.get(i).getSt_Active().equalsIgnoreCase("yes")) {
                    if (array_list.get(i).getSt_Version().equalsIgnoreCase(currentVersion)) {
                        st_matchversion = true;
                    }
                }
            }
            if (st_matchversion == false) {
                showUpdateDialog();
            }
        }

        private void getCurrentVersion() {
            try {
                PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Not cancelable, so the user must pick Update, which opens the store page and leaves the
         * dialog behind, or Cancel, which finishes this activity. The version listener stays
         * attached, so later changes to the records can run the check and show the dialog again.
         */
        private void showUpdateDialog() {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Please Update new version is available on Play Store...");
            alertDialog.setPositiveButton("Update",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The store address is built from this app's own package name.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en")));
                            dialog.dismiss();
                        }
                    });
            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
            alertDialog.setCancelable(false);
            alertDialog.show();
        }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            // The flags are set before navigating because goToNextLevel may run later from an ad
            // callback or the timeout and reads them then.
            case R.id.Txt_Creative:
                flagStart = false;
                flagCreative = true;
                if (count == 1) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    count++;
                    goToNextLevel();
                }
                break;

            case R.id.Txt_Rate:
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global_class.appPackageName)));

                break;
            case R.id.Txt_ShareApp:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, Global_class.ShareApp);
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.Txt_Start:
                flagCreative = false;
                flagStart = true;
                if (count == 1) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    count++;
                    goToNextLevel();
                }
                break;
            case R.id.Txt_More_App:

                // Account is only filled in by the Firebase records, and this check skips the link
                // while it is empty.
                if(!Global_class.Account.equals("")){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global_class.Account)));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly; the dialog's buttons decide.
        new Logout_Dialog(this);
    }

    /**
     * Shows a progress dialog while the ad loads. Navigation then happens on whichever path ends
     * first: a load error, the user closing a shown ad, or the 5-second timeout when no ad has
     * loaded. When offline it navigates at once with no ad.
     */
    public void loadInterstitialAdsFB() {
        if (Global_class.CheckInternetConnection(this)) {
            // A one-element array, because the anonymous classes below can only capture
            // effectively final locals, but they still need to set this.
            final boolean []flag = {false};
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait ads is loading...");
            dialog.show();
            final InterstitialAd interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen));
            interstitialAd.loadAd();
            // Posts to the looper of the calling thread, the UI thread when reached from onClick.
            // If the progress dialog is still showing after 5000 ms, the load is abandoned and the
            // ad destroyed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        interstitialAd.destroy();
                        if (!flag[0]){
                            goToNextLevel();
                        }
                    }
                }

            }, 5000);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    interstitialAd.destroy();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        goToNextLevel();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        // The ad is shown only if the dialog was still up. A load that completes
                        // after the timeout is therefore never displayed, though the flag is still
                        // set.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        }
                    }
                    flag[0] =true;
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    Log.e("onInterstitialDisplayed", "onInterstitialDisplayed");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    interstitialAd.destroy();
                    goToNextLevel();
                }
            });
        } else {
            goToNextLevel();
        }
    }

    /**
     * onClick sets exactly one of the two flags before any path reaches here; if neither is set,
     * nothing starts.
     */
    private void goToNextLevel() {
        if (flagStart) {
            startActivity(new Intent(Homepage.this, FrameActivity.class));
        } else if (flagCreative) {
            startActivity(new Intent(Homepage.this, MyCreation.class));
        }
    }
}
