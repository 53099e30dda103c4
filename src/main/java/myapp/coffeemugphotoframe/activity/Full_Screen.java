/*
 * Shows one saved image full screen and lets the user share or delete it. The image comes from the
 * "position" extra, an index into the shared Global_class.IMAGEALLARY list that MyCreation fills,
 * so the list must still hold that index when this activity is created. Sharing first runs a media
 * scan on the file path, and the send intent is built in the scan callback from the content URI
 * the scan returns. Deleting removes the file and the list entry, then finishes. The options menu
 * offers app-wide share, rate, more-apps and privacy links.
 */
package myapp.coffeemugphotoframe.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.File;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.custom.AdsLoad;
import myapp.coffeemugphotoframe.custom.Global_class;

public class Full_Screen  extends AppCompatActivity {
    private ImageView img, imgShare,imgDelete;
    MediaMetadataRetriever metaRetriever;
    /**
     * Index into Global_class.IMAGEALLARY. It is 0 when the intent carries no "position" extra.
     */
    int pos;
    MyCreation myCreation ;
    public void ActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LayoutInflater mInflater = LayoutInflater.from(Full_Screen.this);
        // Inflated with a null parent because it is handed to the action bar as its custom view at
        // the end of this method.
        View mCustomView = mInflater.inflate(R.layout.actionbar,  null);
        TextView  txt_action_bar_title = mCustomView.findViewById(R.id.txt_action_bar_title);
        txt_action_bar_title.setText("FullScreen");
        ImageView imgbk= mCustomView.findViewById(R.id.imgBack);
        imgbk.setVisibility(View.VISIBLE);
        imgbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Title and home-as-up are turned off, so only the custom view with its own back arrow
        // shows.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setCustomView(mCustomView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        pos = getIntent().getIntExtra("position", 0);
        ActionBar();
        img = findViewById(R.id.iv_image);
        imgShare = findViewById(R.id.imgShare);
        imgDelete = findViewById(R.id.imgDelete);
        img.setImageURI(Uri.parse(Global_class.IMAGEALLARY.get(pos)));
        imgShare.setOnClickListener(new ShareClickListner(pos));
        imgDelete.setOnClickListener(new ImageDeleteClickListner(pos));
        AdsLoad.loadNavtiveBannerAdsFB(this);

    }

    /**
     * Stores the index given when the listener is created; onCreate passes the same pos the
     * activity was opened with.
     */
    class ShareClickListner implements View.OnClickListener {
        final int position;
        ShareClickListner(int pos) {
            position = pos;
        }
        public void onClick(View view) {

            shareImage("androtech", Global_class.IMAGEALLARY.get(pos));

        }
    }
    class ImageDeleteClickListner implements View.OnClickListener {
        final int position;
        ImageDeleteClickListner(int pos) {
            position = pos;
        }
        public void onClick(View v) {
            // The file is deleted only if it exists, but the list entry below is removed either
            // way, so a path whose file is already gone also drops out of the gallery.
            File file = new File(Global_class.IMAGEALLARY.get(pos));
            if (file.exists()) {
                file.delete();
                Toast.makeText(Full_Screen.this, "Image Deleted", Toast.LENGTH_LONG).show();
            }
            // Removing by index shifts every later path down one place in the shared list.
            Global_class.IMAGEALLARY.remove(position);
            if (Global_class.IMAGEALLARY.size() == 0) {
                Toast.makeText(Full_Screen.this, "No Image Found..", Toast.LENGTH_LONG).show();
            }
            // If this screen was opened from MyCreation, that activity's onResume refreshes its
            // grid from the same list after this one finishes.
            finish();
        }
    }

    /**
     * Uses the same menu resource as MyCreation, and the same item ids are handled below.
     */
    public  boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            // Shares a plain-text message held in Global_class.ShareApp; without a chooser, the
            // system may use a remembered default app.
            case R.id.nav_share_app:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Global_class.ShareApp);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

                return true;

            case R.id.nav_rate:

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global_class.appPackageName)));

                return true;

            case R.id.nav_more_app:

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global_class.Account)));
                return true;

            case R.id.nav_privacy:

                startActivity(new Intent(Full_Screen.this,Privacy.class));
                return true;


            // Handled in case the platform home item is dispatched, even though ActionBar turns
            // home-as-up off.
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * The scan is asynchronous, so the share intent is built later in ShareScan once the file is
     * indexed and has a content URI. Passing a null MIME type array lets the scanner infer the
     * type from the file extension.
     */
    public void shareImage(String title, String uri) {
        MediaScannerConnection.scanFile(this, new String[]{uri}, null, new ShareScan(title));
    }

    public void onBackPressed() {
        finish();
    }

   class ShareScan implements MediaScannerConnection.OnScanCompletedListener {
        final String title;
        ShareScan(String title) {
            this.title = title;
        }
        /**
         * uri is null if the scan failed; the intent is still built and sent with that null
         * stream.
         */
        public void onScanCompleted(String path, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TITLE, title);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, "Recommended this Application :- " + Global_class.appPackageName + "\n\n");
            // Marks the chosen share target to be cleared from this task when the task is next
            // reset from the launcher.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            // createChooser makes the system show the app picker every time instead of a
            // remembered default.
            startActivity(Intent.createChooser(intent, "Share Image Via"));
        }
    }
}
