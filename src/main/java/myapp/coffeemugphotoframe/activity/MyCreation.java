/*
 * Lists saved images in a two-column grid. On creation it clears the shared
 * Global_class.IMAGEALLARY, refills it from the edit folder on external storage, and hands that
 * same list to GalleryItemAdapter. List entries that Full_Screen removes therefore show up when
 * onResume refreshes the adapter. The options menu carries the same share, rate, more-apps and
 * privacy items as Full_Screen.
 */
package myapp.coffeemugphotoframe.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.adapter.GalleryItemAdapter;
import myapp.coffeemugphotoframe.custom.AdsLoad;
import myapp.coffeemugphotoframe.custom.Global_class;

public class MyCreation extends AppCompatActivity {

    GalleryItemAdapter adapter;
    RecyclerView lv;
    public static int pos;

    public void ActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        LayoutInflater mInflater = LayoutInflater.from(MyCreation.this);
        View mCustomView = mInflater.inflate(R.layout.actionbar, null);
        TextView txt_action_bar_title = mCustomView.findViewById(R.id.txt_action_bar_title);
        txt_action_bar_title.setText("My Creation");
        ImageView imgbk = mCustomView.findViewById(R.id.imgBack);
        imgbk.setVisibility(View.VISIBLE);

        imgbk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow goes through onBackPressed, which here only finishes.
                onBackPressed();
            }
        });

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setCustomView(mCustomView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        ActionBar();

        lv = findViewById(R.id.gridview);
        // Cleared first so that reopening this screen does not append the folder's paths a second
        // time.
        Global_class.IMAGEALLARY.clear();
        File file = new File("/mnt/sdcard//" + Global_class.Edit_Folder_name + "/");
        listAllImages(file);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        lv.setLayoutManager(mLayoutManager);
        adapter = new GalleryItemAdapter(MyCreation.this, Global_class.IMAGEALLARY);
        lv.setAdapter(adapter);
        AdsLoad.loadBannerAdsFB(this);
    }

    /**
     * Walks the array from the last index to the first, reversing whatever order listFiles
     * returns. It keeps paths over 1024 bytes whose text contains .jpg, .png or .jpeg anywhere,
     * not only at the end. For example, an 800-byte a.jpg is skipped, a 5000-byte a.jpg is kept
     * and a 5000-byte a.txt is skipped. Small files are only logged, not deleted.
     */
    private void listAllImages(File file){
        File[] arrOfFiles = file.listFiles();
        // listFiles returns null when the path is not a readable directory, and then only "Empty
        // Folder" is printed. An existing empty folder gives an empty array, so the loop runs zero
        // times and nothing is printed.
        if (arrOfFiles != null) {
            for (int i = arrOfFiles.length - 1; i >= 0; i--) {
                String absolutePath = arrOfFiles[i].toString();
                File file2 = new File(absolutePath);
                Log.d(file2.length()+"", file2.length()+"");

                if (file2.length()<=1024){
                    Log.e("Invalid Image","Delete Image");
                }else if (file2.toString().contains(".jpg") || file2.toString().contains(".png") || file2.toString().contains(".jpeg")) {
                    Global_class.IMAGEALLARY.add(absolutePath);
                }
                System.out.println(absolutePath);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the grid from the shared list, picking up entries Full_Screen removed. The
        // adapter is always set in onCreate, so it exists here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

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

                // Unlike Homepage, this opens Global_class.Account without first checking for an
                // empty value.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Global_class.Account)));

                return true;

            case R.id.nav_privacy:

                startActivity(new Intent(MyCreation.this, Privacy.class));

                return true;


            // Handled in case the platform home item is dispatched, even though ActionBar turns
            // home-as-up off.
            case android.R.id.home:
                onBackPressed();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }
}
