/*
 * Runs the photo frame editor. A chosen frame image sits over a user photo that can be dragged,
 * pinched and rotated, with panels for overlay effects, a brightness filter, stickers and text.
 * Each toolbar tap clears the pending-action flags and sets one of them. It then calls
 * goToNextLevel directly or, on every third counted tap, goes through loadInterstitialAdsFB, which
 * calls goToNextLevel once the ad path ends. goToNextLevel runs the call* method for the set flag,
 * and those methods share three toggle fields that decide which bottom panel opens. Photos arrive
 * through onActivityResult from the gallery or camera, and saving captures the frame layout, trims
 * transparent edges and writes a JPEG off the UI thread.
 */
package myapp.coffeemugphotoframe.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import myapp.coffeemugphotoframe.Dilog.new_add_text_dilog;
import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.adapter.StickerAdapter;
import myapp.coffeemugphotoframe.adapter.ThemeAdapter;
import myapp.coffeemugphotoframe.custom.FrameModel;
import myapp.coffeemugphotoframe.custom.Global_class;
import myapp.coffeemugphotoframe.stickerview.StickerImageView;
import myapp.coffeemugphotoframe.stickerview.StickerTextView;
import myapp.coffeemugphotoframe.stickerview.StickerView;
import myapp.coffeemugphotoframe.utils.Utility;
import myapp.coffeemugphotoframe.utils.Utils;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "ImageEditingActivity";
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult to tell a
     * gallery pick from a camera capture.
     */
    private static final int RE_GALLERY = 2;
    private static final int RE_CAMERA = 1;
    /**
     * Gesture states for onTouch. ACTION_DOWN enters DRAG, a second finger more than 10 pixels
     * away enters ZOOM, and any finger lifting returns to NONE.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Result code that onActivityResult accepts from a finished screen. When that result carries
     * ToHome set to true, this activity finishes too.
     */
    private static final int FINAL_SAVE = 20;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 4;
    /**
     * Absolute path of the most recently saved JPEG, written by saveImage and left static so other
     * screens can read it.
     */
    public static String _url;
    /**
     * Trimmed capture of the frame layout, taken in DownloadImage.onPreExecute and saved by
     * doInBackground.
     */
    public static Bitmap finalEditedBitmapImage;
    Boolean isAlreadySave;
    String[] strArr;
    int pos;
    int img_path;
    int text_id;
    private LinearLayout loutCamera;
    private LinearLayout loutGallery;
    private LinearLayout loutEffect;
    private LinearLayout loutBrightness;
    private LinearLayout loutSticker;
    private LinearLayout loutText;
    private LinearLayout loutNewFrame;
    private LinearLayout loutSave;
    private ThemeAdapter themeAdapter;
    private StickerAdapter stickerAdapter;
    private HListView grid_Theme;
    private HListView grid_Sticker;
    private ImageView ivTheme;
    private SeekBar seekThemeOpacity;
    private FrameLayout mainFrm;
    private Bundle bundle;
    private int stickerId;
    private SeekBar seekBrightness;
    private ArrayList themeList;
    ArrayList<Integer> stickerList;
    /**
     * matrix is the live transform of the photo. savedMatrix holds its value when a gesture
     * starts, so each move rebuilds from that base instead of piling up deltas.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int mode = NONE;
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing when the second finger went down. Pinch scale is the current spacing divided
     * by this value.
     */
    private float oldDist = 1f;
    private float oldRot = 0f;
    private float newRot = 0f;
    /**
     * Raw coordinates of the two fingers at ACTION_POINTER_DOWN. A non-null value is one of the
     * conditions onTouch checks before rotating.
     */
    private float[] lastEvent = null;
    /**
     * Photo view whose matrix onTouch changes and whose color filter the brightness bar changes.
     * onTouch reassigns it to whichever view sent the touch.
     */
    private ImageView view;
    /**
     * Identity 4x5 color matrix: ones at indices 0, 6, 12 and 18 pass red, green, blue and alpha
     * through unchanged. setBlackAndWhite overwrites only the offset column.
     */
    public float[] mainMatrix = new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /**
     * Becomes true only after a gallery pick or camera capture succeeds. Effects, brightness and
     * save refuse to run until then.
     */
    Boolean isImgSelected;
    boolean flagFrame;
    private String mCurrentPhotoPath;
    /**
     * Ids of every sticker and text view added to mainFrm, so removeBorder can find each one again
     * and hide its handles.
     */
    ArrayList<Integer> stickerviewId;
    Boolean flag, flagForTheme, flagForBrightness, flagForSticker;
    private Bitmap bmap;
    int view_id;
    private ImageView img_frame;
    Boolean backpress;
    private static final int MY_REQUEST_CODE = 5;
    private int currentBackgroundColor = 0xffffffff;
    /**
     * Counts toolbar taps between ads. At 2, the next counted tap resets it to 0 and takes the ad
     * path instead of acting directly.
     */
    int count = 0;

    /**
     * Pending-action flags. callClearFlag resets all of them before a tap sets one, and
     * goToNextLevel reads them to pick the action to run.
     */
    boolean flagBrightness, flagEffect, flagText, flagSticker, flagNewFrame, flagSave, flagGallary;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, because adding content first
        // would make the request fail. The action bar is then hidden.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_detail);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }

        // Index of the chosen frame in FrameActivity.list_orignal, defaulting to 0. Its image
        // resource becomes the frame drawn over the photo in bindView.
        pos = getIntent().getIntExtra("pos", 0);
        Log.e("pos : ", "" + pos);

        img_path = FrameActivity.list_orignal.get(pos).getImageResourceId();
        // bindView runs after setContentView and after img_path is set, because it looks up layout
        // views and sets img_path as the frame background.
        bindView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindView() {
        stickerviewId = new ArrayList<>();
        isImgSelected = false;
        flag = false;
        loutGallery = findViewById(R.id.loutGallery);
        loutGallery.setOnClickListener(this);
        loutCamera = findViewById(R.id.loutCamera);
        loutCamera.setOnClickListener(this);

        loutEffect = findViewById(R.id.loutEffect);
        loutEffect.setOnClickListener(this);

        loutBrightness = findViewById(R.id.loutBrightness);
        loutBrightness.setOnClickListener(this);

        loutSticker = findViewById(R.id.loutSticker);
        loutSticker.setOnClickListener(this);

        loutText = findViewById(R.id.loutText);
        loutText.setOnClickListener(this);

        loutNewFrame = findViewById(R.id.loutNewFrame);
        loutNewFrame.setOnClickListener(this);

        ivTheme = findViewById(R.id.iv_Theme);
        // setThemeList also assigns grid_Theme, and setStickerList assigns grid_Sticker. Both must
        // run before any call* method shows or hides those lists.
        setThemeList();

        seekThemeOpacity = findViewById(R.id.sb_Theme_Opacity);
        seekThemeOpacity.setVisibility(View.INVISIBLE);
        // The listener is attached before the progress is set, so a change to 50 reaches
        // onProgressChanged and sets the overlay alpha to 125 (50 × 2.5).
        seekThemeOpacity.setOnSeekBarChangeListener(this);
        seekThemeOpacity.setProgress(50);

        mainFrm = findViewById(R.id.main_frm);
        mainFrm.setOnClickListener(this);

        setStickerList();

        view = findViewById(R.id.iv_img);
        // Pinch, drag and rotate of the photo all go through onTouch. SetImageView attaches it
        // again after each new image loads.
        view.setOnTouchListener(this);

        img_frame = findViewById(R.id.img_frame);
        img_frame.setBackgroundResource(img_path);

        loutSave = findViewById(R.id.loutSave);
        loutSave.setOnClickListener(this);

        seekBrightness = findViewById(R.id.seek_brightness);
        seekBrightness.setVisibility(View.INVISIBLE);
        seekBrightness.setOnSeekBarChangeListener(this);

        // A true toggle means the next tap opens that panel. Each toggle is reset whenever its
        // panel is hidden, so its next tap opens it.
        flagForTheme = flagForBrightness = flagForSticker = true;

        _addtext = new AddColorClass();

    }

    @Override
    public void onClick(View v) {
        // Every counted branch below follows the same pattern. Take tap count 0: it becomes 1 and
        // the action runs at once, the next tap makes it 2 and runs at once, and the third tap
        // resets it to 0 and runs the action only after the ad path.
        switch (v.getId()) {
            case R.id.loutGallery:
                callClearFlag();
                flagGallary = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;
                    goToNextLevel();

                }
                break;

            case R.id.loutCamera:
                // The camera branch is not counted and skips the ad path. It opens the camera only
                // when both permissions are already granted. Otherwise the checker asks for them
                // and this tap does nothing more.
                removeBorder();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkAndRequestPermissions()) {
                        opencamera();
                    }
                } else {
                    opencamera();
                }
                break;
            case R.id.loutEffect:
                callClearFlag();
                flagEffect = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;
                    goToNextLevel();
                }
                break;

            case R.id.loutBrightness:
                callClearFlag();
                flagBrightness = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;
                    goToNextLevel();
                }

                break;

            case R.id.loutSticker:
                callClearFlag();
                flagSticker = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;
                    goToNextLevel();
                }
                break;

            case R.id.loutText:
                callClearFlag();
                flagText = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;
                    goToNextLevel();
                }
                break;

            case R.id.loutNewFrame:
                callClearFlag();
                flagNewFrame = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;
                    goToNextLevel();
                }
                break;

            case R.id.loutSave:
                callClearFlag();
                flagSave = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;

                    goToNextLevel();
                }
                break;

            case R.id.main_frm:
                callClearFlag();
                flagFrame = true;
                if (count == 2) {
                    count = 0;
                    loadInterstitialAdsFB();
                } else {
                    ++count;
                    goToNextLevel();
                }
                break;
        }
    }

    /**
     * Resets every pending-action flag, so goToNextLevel sees only the one flag the current tap
     * sets.
     */
    private void callClearFlag() {
        flagGallary = false;
        flagNewFrame = false;
        flagSave = false;
        flagSticker = false;
        flagBrightness = false;
        flagText = false;
        flagEffect = false;
        flagFrame = false;
    }

    /**
     * Tapping the bare frame layout only hides the handles on stickers and text.
     */
    private void callFrame() {
        removeBorder();
    }

    /**
     * Toggles the effect overlay list. Opening it closes the sticker list and the opacity bar.
     * Either way, the brightness bar closes and its toggle resets, so that panel's next tap
     * reopens it.
     */
    private void callEffect() {
        removeBorder();
        if (isImgSelected) {
            if (flagForTheme) {
                grid_Sticker.setVisibility(View.INVISIBLE);
                seekThemeOpacity.setVisibility(View.INVISIBLE);
                grid_Theme.setVisibility(View.VISIBLE);
                flagForTheme = false;
                // The sticker list was just hidden, so its toggle resets to open on the next
                // sticker tap.
                flagForSticker = true;
            } else {
                grid_Sticker.setVisibility(View.INVISIBLE);
                seekThemeOpacity.setVisibility(View.INVISIBLE);
                grid_Theme.setVisibility(View.INVISIBLE);
                flagForTheme = flagForSticker = true;
            }
            seekBrightness.setVisibility(View.INVISIBLE);
            flagForBrightness = true;
        } else {
            Toast.makeText(DetailActivity.this, "Image is not selected ", Toast.LENGTH_LONG).show();
        }
    }

    AddText _addtext;

    public interface AddText {
        /**
         * Callbacks the text dialog receives. selectcolor asks for a color for text still being
         * edited, and setTextview places the finished text on the frame.
         */
        void selectcolor(String text, String font, int textSize);

        void setTextview(String text, int color, String font, String _hexcolor, int textSize);
    }

    /**
     * Closes every panel and resets all three toggles, then opens the text dialog with empty text.
     * The dialog reports back through _addtext.
     */
    private void callText() {
        removeBorder();
        grid_Sticker.setVisibility(View.INVISIBLE);
        seekThemeOpacity.setVisibility(View.INVISIBLE);
        seekBrightness.setVisibility(View.INVISIBLE);
        grid_Theme.setVisibility(View.INVISIBLE);
        flagForTheme = flagForSticker = flagForBrightness = true;

        new new_add_text_dilog(DetailActivity.this, "", _addtext).show();
    }


    /**
     * Toggles the brightness bar, but only once a photo is loaded. Opening it hides the overlay
     * list, the sticker list and the opacity bar, and resets their toggles.
     */
    private void callBrightnes() {
        removeBorder();
        if (!isImgSelected) {
            Toast.makeText(DetailActivity.this, "Image is not selected ", Toast.LENGTH_LONG).show();
        } else if (flagForBrightness) {
            seekBrightness.setVisibility(View.VISIBLE);
            seekThemeOpacity.setVisibility(View.INVISIBLE);
            grid_Theme.setVisibility(View.INVISIBLE);
            grid_Sticker.setVisibility(View.INVISIBLE);
            flagForBrightness = false;
            flagForSticker = flagForTheme = true;
        } else {
            seekBrightness.setVisibility(View.INVISIBLE);
            seekThemeOpacity.setVisibility(View.INVISIBLE);
            grid_Theme.setVisibility(View.INVISIBLE);
            grid_Sticker.setVisibility(View.INVISIBLE);
            flagForBrightness = flagForSticker = flagForTheme = true;
        }
    }


    /**
     * Toggles the sticker list. Unlike effects and brightness, stickers need no loaded photo. Both
     * branches close the brightness bar and reset its toggle.
     */
    private void callSticker() {
        removeBorder();
        if (flagForSticker) {
            grid_Sticker.setVisibility(View.VISIBLE);
            seekThemeOpacity.setVisibility(View.INVISIBLE);
            grid_Theme.setVisibility(View.INVISIBLE);
            flagForSticker = false;
            flagForTheme = true;
        } else {
            grid_Sticker.setVisibility(View.INVISIBLE);
            seekThemeOpacity.setVisibility(View.INVISIBLE);
            grid_Theme.setVisibility(View.INVISIBLE);
            flagForSticker = flagForTheme = true;
        }
        seekBrightness.setVisibility(View.INVISIBLE);
        flagForBrightness = true;
    }

    private void callSave() {
        if (isImgSelected) {
            if (checkAndRequestPermissionsExternal()) {
                // Handles and panels are hidden before the capture.
                removeBorder();
                seekThemeOpacity.setVisibility(View.INVISIBLE);
                grid_Sticker.setVisibility(View.INVISIBLE);
                grid_Theme.setVisibility(View.INVISIBLE);
                seekBrightness.setVisibility(View.INVISIBLE);
                flagForTheme = flagForSticker = flagForBrightness = true;
                // The string argument is not read by DownloadImage. The capture happens in
                // onPreExecute, after the panels above are hidden.
                new DownloadImage().execute(String.valueOf(finalEditedBitmapImage));
            }
        } else {
            Toast.makeText(DetailActivity.this, "Image is not selected ", Toast.LENGTH_LONG).show();
        }
    }

    private void callNewFrame() {
        // The dialog cannot be dismissed by tapping outside it, so the user must answer Yes
        // (Redirect) or No (Cancel).
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning!");
        builder.setMessage("Are you sure to select new frame?")
                .setCancelable(false)
                .setPositiveButton("Yes", new Redirect())
                .setNegativeButton("No", new Cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Below Android 6.0 no runtime permission is needed. From 6.0 on, the picker opens only if
     * read access is already granted. Otherwise access is requested under MY_REQUEST_CODE and this
     * tap ends there.
     */
    private void callGallary() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openGallery();
        } else {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                strArr = new String[1];
                strArr[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
                requestPermissions(strArr, MY_REQUEST_CODE);
            }
        }
    }


    private void setThemeList() {
        setArraylistForTheme();
        grid_Theme = findViewById(R.id.grid_Theme);
        themeAdapter = new ThemeAdapter(DetailActivity.this, themeList);
        grid_Theme.setAdapter(themeAdapter);
        grid_Theme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the overlay and leaves the list open. Any other entry sets its
                // full drawable, stretched to fit, and closes the list for the opacity bar.
                if (position == 0) {
                    ivTheme.setImageDrawable(null);
                } else {
                    ivTheme.setImageDrawable(getResources().getDrawable(((FrameModel) themeList.get(position)).getFrmId()));
                    ivTheme.setScaleType(ImageView.ScaleType.FIT_XY);
                    grid_Theme.setVisibility(View.INVISIBLE);
                    seekThemeOpacity.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setStickerList() {
        setArraylistForSticker();
        grid_Sticker = findViewById(R.id.grid_Sticker);
        stickerAdapter = new StickerAdapter(DetailActivity.this, stickerList);
        grid_Sticker.setAdapter(stickerAdapter);
        grid_Sticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap adds a new sticker view, so the same sticker can be placed several
                // times. onTouchSticker lets a touch on any sticker hide the handles on all of
                // them.
                final StickerImageView iv_stic = new StickerImageView(DetailActivity.this, onTouchSticker);
                stickerId = stickerList.get(position);
                iv_stic.setImageResource(stickerId);
                // A random id, negated when negative so that, for example, -42 becomes 42. The id
                // is recorded in stickerviewId so removeBorder can look the view up in mainFrm.
                view_id = new Random().nextInt();
                if (view_id < 0) {
                    view_id = view_id - (view_id * 2);
                }
                iv_stic.setId(view_id);
                stickerviewId.add(view_id);
                iv_stic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a placed sticker shows its handles again after removeBorder hid
                        // them.
                        iv_stic.setControlItemsHidden(false);
                    }
                });
                mainFrm.addView(iv_stic);
                // Placing a sticker closes the list and resets its toggle, so the next sticker tap
                // reopens it.
                grid_Sticker.setVisibility(View.INVISIBLE);
                flagForSticker = true;
            }
        });
    }

    /**
     * Shared by every sticker and text view. Any touch on one of them hides the handles on all
     * recorded views.
     */
    private StickerView.OnTouchSticker onTouchSticker = new StickerView.OnTouchSticker() {
        @Override
        public void onTouchedSticker() {
            removeBorder();
        }
    };


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_Theme_Opacity:
                // Overlay alpha on the 0–255 scale is progress × 2.5, so 50 gives 125 and 100
                // gives 250.
                ivTheme.setAlpha((int) (progress * 2.5));
                break;
            case R.id.seek_brightness:
                // The +100 shift is explained on setBlackAndWhite. The filter goes on view, the
                // photo that onTouch tracks.
                setBlackAndWhite(view, progress + 100);
                seekBrightness.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Sticker drawables in list order. A tapped grid position indexes this list directly, so the
     * adapter and the click handler must see the same list.
     */
    private void setArraylistForSticker() {

        stickerList = new ArrayList<>();
        stickerList.add(R.drawable.sticker1);
        stickerList.add(R.drawable.sticker2);
        stickerList.add(R.drawable.sticker3);
        stickerList.add(R.drawable.sticker4);
        stickerList.add(R.drawable.sticker5);
        stickerList.add(R.drawable.sticker6);
        stickerList.add(R.drawable.sticker7);
        stickerList.add(R.drawable.sticker8);
        stickerList.add(R.drawable.sticker9);
        stickerList.add(R.drawable.sticker10);
        stickerList.add(R.drawable.sticker11);
        stickerList.add(R.drawable.sticker12);
        stickerList.add(R.drawable.sticker13);
        stickerList.add(R.drawable.sticker14);
        stickerList.add(R.drawable.sticker15);
        stickerList.add(R.drawable.sticker16);
        stickerList.add(R.drawable.sticker17);
        stickerList.add(R.drawable.sticker18);
        stickerList.add(R.drawable.sticker19);
        stickerList.add(R.drawable.sticker20);
        stickerList.add(R.drawable.sticker21);
        stickerList.add(R.drawable.sticker22);
        stickerList.add(R.drawable.sticker23);
        stickerList.add(R.drawable.sticker24);
        stickerList.add(R.drawable.sticker25);
        stickerList.add(R.drawable.sticker26);
        stickerList.add(R.drawable.sticker27);
        stickerList.add(R.drawable.sticker28);
        stickerList.add(R.drawable.sticker29);
        stickerList.add(R.drawable.sticker30);
        stickerList.add(R.drawable.sticker31);
        stickerList.add(R.drawable.sticker32);
        stickerList.add(R.drawable.sticker33);
        stickerList.add(R.drawable.sticker34);
        stickerList.add(R.drawable.sticker35);
        stickerList.add(R.drawable.sticker36);
        stickerList.add(R.drawable.sticker37);
        stickerList.add(R.drawable.sticker38);
        stickerList.add(R.drawable.sticker39);
        stickerList.add(R.drawable.sticker40);
        stickerList.add(R.drawable.sticker41);
        stickerList.add(R.drawable.sticker42);
        stickerList.add(R.drawable.sticker43);
        stickerList.add(R.drawable.sticker44);
        stickerList.add(R.drawable.sticker45);
        stickerList.add(R.drawable.sticker46);
        stickerList.add(R.drawable.sticker47);
        stickerList.add(R.drawable.sticker48);
        stickerList.add(R.drawable.sticker49);
        stickerList.add(R.drawable.sticker50);
        stickerList.add(R.drawable.sticker51);
        stickerList.add(R.drawable.sticker52);
        stickerList.add(R.drawable.sticker53);
        stickerList.add(R.drawable.sticker54);
        stickerList.add(R.drawable.sticker55);
        stickerList.add(R.drawable.sticker56);
        stickerList.add(R.drawable.sticker57);
        stickerList.add(R.drawable.sticker58);
        stickerList.add(R.drawable.sticker59);
        stickerList.add(R.drawable.sticker60);
        stickerList.add(R.drawable.sticker61);


    }

    /**
     * Each entry pairs a thumbnail shown in the grid with the full image used as the overlay.
     * Position 0 is treated by the click handler as clearing the overlay.
     */
    private void setArraylistForTheme() {
        themeList = new ArrayList<>();
        themeList.add(new FrameModel(R.drawable.e0_thumb, R.drawable.e0));
        themeList.add(new FrameModel(R.drawable.e1_thumb, R.drawable.e1));
        themeList.add(new FrameModel(R.drawable.e2_thumb, R.drawable.e2));
        themeList.add(new FrameModel(R.drawable.e3_thumb, R.drawable.e3));
        themeList.add(new FrameModel(R.drawable.e4_thumb, R.drawable.e4));
        themeList.add(new FrameModel(R.drawable.e5_thumb, R.drawable.e5));
        themeList.add(new FrameModel(R.drawable.e6_thumb, R.drawable.e6));
        themeList.add(new FrameModel(R.drawable.e7_thumb, R.drawable.e7));
        themeList.add(new FrameModel(R.drawable.e8_thumb, R.drawable.e8));
        themeList.add(new FrameModel(R.drawable.e9_thumb, R.drawable.e9));
        themeList.add(new FrameModel(R.drawable.e10_thumb, R.drawable.e10));
        themeList.add(new FrameModel(R.drawable.e11_thumb, R.drawable.e11));
        themeList.add(new FrameModel(R.drawable.e12_thumb, R.drawable.e12));
        themeList.add(new FrameModel(R.drawable.e13_thumb, R.drawable.e13));
        themeList.add(new FrameModel(R.drawable.e14_thumb, R.drawable.e14));
        themeList.add(new FrameModel(R.drawable.e15_thumb, R.drawable.e15));


    }

    /**
     * mainMatrix is a 4x5 ColorMatrix. Indices 4, 9 and 14 are the constants added to red, green
     * and blue, and alpha is untouched. Since level is progress + 100, progress 155 is neutral,
     * progress 55 subtracts 100 and progress 0 subtracts 155.
     */
    private void setBlackAndWhite(ImageView imageView, int level) {
        // Writing the same offset into all three color rows shifts the channels evenly. Values
        // below zero darken the photo and zero leaves it unchanged.
        float offset = level - 255;
        mainMatrix[4] = offset;
        mainMatrix[9] = offset;
        mainMatrix[14] = offset;
        imageView.setColorFilter(new ColorMatrixColorFilter(mainMatrix));
    }

    private void opencamera() {
        // Without an output URI, the camera returns only a small bitmap in the data extra, which
        // onActivityResult then reads.
        Intent iCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(iCapture, RE_CAMERA);
    }

    private void openGallery() {
        // Picks from the shared image store. The result URI arrives in onActivityResult under
        // RE_GALLERY.
        Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallery, RE_GALLERY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    void SetImageView(String uri) {
        // Glide decodes the file as a bitmap, scales it to fit the view, and loads it
        // asynchronously into the photo view.
        Glide.with(DetailActivity.this).load(uri).asBitmap().fitCenter().into(view);
        view.setOnTouchListener(DetailActivity.this);

    }


    /**
     * Looks each recorded id up in mainFrm. An id with no matching view gives null, which fails
     * both instanceof checks and is skipped.
     */
    private void removeBorder() {
        for (int i = 0; i < stickerviewId.size(); i++) {
            View view1 = mainFrm.findViewById(stickerviewId.get(i));
            if (view1 instanceof StickerImageView) {
                ((StickerImageView) view1).setControlItemsHidden(true);
            }
            if (view1 instanceof StickerTextView) {
                ((StickerTextView) view1).setControlItemsHidden(true);
            }
        }
    }


    /**
     * Returns a new filtered bitmap rotated by angle degrees. For 90 or 270, the width and height
     * swap: a 400×300 source gives 300×400.
     */
    private Bitmap RotateImage(Bitmap source, int angle) {
        Matrix mat = new Matrix();
        mat.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), mat, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so isImgSelected keeps its earlier value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RE_GALLERY:
                    // The picked URI is turned into a file path, and a leading file:/ prefix is
                    // removed before Glide loads it.
                    mCurrentPhotoPath = Utility.getRealPathFromUri(DetailActivity.this, data.getData());
                    SetImageView(mCurrentPhotoPath.replace("file:/", ""));
                    isImgSelected = true;
                    break;
                case RE_CAMERA:
                    // The data extra holds the camera's bitmap. It is written as a quality-100
                    // JPEG to the external storage root, named by the current time in
                    // milliseconds, and then loaded from that path.
                    Bitmap mPhotoImg = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    mPhotoImg.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                    File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    mCurrentPhotoPath = String.valueOf(destination);
                    FileOutputStream fo;
                    try {
                        destination.createNewFile();
                        fo = new FileOutputStream(destination);
                        fo.write(bytes.toByteArray());
                        fo.close();
                    } catch (FileNotFoundException e) {
                        // Write failures are only logged. The code still loads the path and marks
                        // a photo as selected.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    SetImageView(mCurrentPhotoPath.replace("file:/", ""));
                    isImgSelected = true;

                    break;
                case FINAL_SAVE:
                    bundle = data.getExtras();
                    if (bundle.getBoolean("ToHome")) {
                        finish();
                    }
                    break;
            }
        }
    }

    /**
     * Returns true only when both camera and write-storage access are granted. Otherwise it
     * requests just the missing ones and returns false, so the caller does nothing on this tap.
     */
    private boolean checkAndRequestPermissions() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(DetailActivity.this, Manifest.permission.CAMERA);
        int externalStoragePermission = ContextCompat.checkSelfPermission(DetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List listPermissionsNeeded = new ArrayList<>();
        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {

            ActivityCompat.requestPermissions(this, (String[]) listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    /**
     * Runs on the DownloadImage worker thread. It creates the folder under the external storage
     * root if needed and names the file with a pattern of year, month and day, an underscore, then
     * hour, minute and second. It returns the same bitmap on success, which onPostExecute reads as
     * a successful save.
     */
    private Bitmap saveImage(Bitmap finalBitmap) {
        isAlreadySave = true;
        Log.e("TAG", "saveImageInCache is called");
        File sdCard = Environment.getExternalStorageDirectory();
        File originalDir = new File(sdCard.getAbsolutePath() + "/" + Global_class.Edit_Folder_name);

        if (!originalDir.exists()) {
            originalDir.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fname = "" + timeStamp + ".jpeg";
        File file = new File(originalDir, fname);
        file.renameTo(file);
        // uri is only logged. _url keeps the plain path for other screens.
        String uri = "file://" + sdCard.getAbsolutePath() + "/" + Global_class.Edit_Folder_name + "/" + fname;
        _url = sdCard.getAbsolutePath() + "/" + Global_class.Edit_Folder_name + "/" + fname;
        Log.e("cache uri=", uri);
        try (FileOutputStream out = new FileOutputStream(file)) {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The media scan broadcast makes the new file visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            this.sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
            // Null tells the caller that nothing was saved.
            return null;
        }
        return finalBitmap;

    }

    private void create_Save_Image() {
        Log.v("TAG", "saveImageInCache is called");

    }


    /**
     * Copies the frame layout as drawn, with photo, frame, overlay, stickers and text, then crops
     * away fully transparent edges.
     */
    private Bitmap getMainFrameBitmap() {
        mainFrm.setDrawingCacheEnabled(true);
        // The cache is copied before being turned off, because disabling it may release the cached
        // bitmap.
        Bitmap b = Bitmap.createBitmap(mainFrm.getDrawingCache());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            b.setConfig(Bitmap.Config.ARGB_8888);
        }
        mainFrm.setDrawingCacheEnabled(false);
        int width = b.getWidth();
        int height = b.getHeight();
        // left and top track the first non-transparent column and row. right and bottom track the
        // number of columns and rows past the last hit, and start at the full size so any hit
        // lowers them. Only pixels exactly equal to Color.TRANSPARENT count as empty. With width
        // 100 and hits in columns 10 through 89, left is 10, right is 10 and the crop width is 80.
        int left = width;
        int right = width;
        int top = height;
        int bottom = height;

        // Scan each pixel of bitmap to trim
        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                if (b.getPixel(i, j) != Color.TRANSPARENT) {
                    if (i < left) {
                        left = i;
                    }
                    if (width - i - 1 < right) {
                        right = width - i - 1;
                    }
                    if (j < top) {
                        top = j;
                    }
                    if (height - j - 1 < bottom) {
                        bottom = height - j - 1;
                    }
                }
            }
        }
        Log.d("Trimed bitmap", "left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
        // The crop keeps the width minus both margins. The earlier example gives 100 − 10 − 10 =
        // 80 columns, starting at column 10.
        return Bitmap.createBitmap(b, left, top, width - left - right, height - top - bottom);

    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * Only the disk write leaves the UI thread.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ShowProgress();
            // Captured here on the UI thread, which owns the views. The capture also stays in the
            // static finalEditedBitmapImage after this screen finishes.
            finalEditedBitmapImage = getMainFrameBitmap();

        }

        @Override
        protected Bitmap doInBackground(String... URL) {
            return saveImage(finalEditedBitmapImage);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A failed save says so and leaves the editor open.
            if (bitmap == null) {
                Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
                DismissProgress();
                return;
            }
            // On success, the home screen opens and this editor finishes.
            Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
            DismissProgress();
            Intent intentFinal = new Intent(DetailActivity.this, Homepage.class);
            startActivity(intentFinal);
            finish();

        }
    }

    private class Redirect implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Opens the frame list with its position reset to 0. This editor is not finished, so
            // it stays on the back stack.
            Intent intent = new Intent(DetailActivity.this, FrameActivity.class);
            Utils.frame_pos = 0;
            startActivity(intent);
        }
    }


    private class Cancel implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }


    /**
     * Average of the first two pointers. Fingers at (100, 200) and (300, 400) give (200, 300), the
     * pivot for pinch scaling.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Angle in degrees of the line between the first two pointers. Pointers at (0, 0) and (100,
     * 100) give atan2(−100, −100), which is −135°. onTouch rotates by the change in this angle.
     */
    private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Adds value to red, green and blue and clamps each channel to 0–255, keeping alpha. With
     * value 40, a red of 230 becomes 255. With value −40, a blue of 20 becomes 0. It reads and
     * writes one pixel at a time into a new bitmap with the source's config.
     */
    public static Bitmap doBrightness(Bitmap src, int value) {
        // image size
        int width = src.getWidth();
        int height = src.getHeight();
        // create output bitmap
        Bitmap bmOut = Bitmap.createBitmap(width, height, src.getConfig());
        // color information
        int A, R, G, B;
        int pixel;

        // scan through all pixels
        for (int x = 0; x < width; ++x) {
            for (int y = 0; y < height; ++y) {
                // get pixel color
                pixel = src.getPixel(x, y);

                A = Color.alpha(pixel);
                R = Color.red(pixel);
                G = Color.green(pixel);
                B = Color.blue(pixel);
                // increase/decrease each channel
                R += value;
                if (R > 255) {
                    R = 255;
                } else if (R < 0) {
                    R = 0;
                }

                G += value;
                if (G > 255) {
                    G = 255;
                } else if (G < 0) {
                    G = 0;
                }

                B += value;
                if (B > 255) {
                    B = 255;
                } else if (B < 0) {
                    B = 0;
                }

                // apply new pixel color to output bitmap
                bmOut.setPixel(x, y, Color.argb(A, R, G, B));
            }
        }

        // return final image
        return bmOut;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        view = (ImageView) v;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The starting matrix and finger position are kept so each ACTION_MOVE translates
                // from them.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger within 10 pixels of the first is too close to give a stable
                // scale ratio, so the mode stays DRAG.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                oldRot = rotation(event);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    float dx = event.getX() - start.x; // create the transformation in the matrix of points
                    float dy = event.getY() - start.y; // create the transformation in the matrix of points
                    matrix.postTranslate(dx, dy); // store the translation
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers that start 100 pixels apart and are now 150 apart give a scale
                        // of 1.5 about the midpoint stored at pointer-down.
                        float scale = newDist / oldDist; // setting the scaling of the matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    // The && binds tighter than ||, so this is true with two pointers after a
                    // pointer-down, or with any three pointers.
                    if (lastEvent != null && event.getPointerCount() == 2 || event.getPointerCount() == 3) {
                        newRot = rotation(event);
                        // The rotation pivot is the matrix translation plus half the view size
                        // scaled by the x scale factor.
                        float r = newRot - oldRot;
                        float[] values = new float[9];
                        matrix.getValues(values);
                        float tx = values[2];
                        float ty = values[5];
                        float sx = values[0];
                        float xc = (view.getWidth() / 2) * sx;
                        float yc = (view.getHeight() / 2) * sx;
                        matrix.postRotate(r, tx + xc, ty + yc);
                    }
                }
                break;
        }
        // Every event, including down and up, reapplies the matrix. Returning true keeps later
        // events in the gesture coming to this listener.
        view.setImageMatrix(matrix);

        bmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmap);
        view.draw(canvas);
        return true;
    }


    /**
     * Straight-line distance between the first two pointers. Offsets of 30 and 40 give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private ProgressDialog mDialog;

    // Show progress bar
    public void ShowProgress() {
        // A new dialog replaces mDialog on each call. DismissProgress closes only the latest one.
        mDialog = new ProgressDialog(DetailActivity.this);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("Downloading...please wait...");
        mDialog.setIndeterminate(false);
        mDialog.show();
    }

    // Dismiss progress bar
    private void DismissProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Same check as checkAndRequestPermissions, with the order reversed and request code 1.
     * callSave saves only when this returns true.
     */
    private boolean checkAndRequestPermissionsExternal() {
        int permissionCAMERA = ContextCompat.checkSelfPermission(DetailActivity.this, Manifest.permission.CAMERA);
        int externalStoragePermission = ContextCompat.checkSelfPermission(DetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List listPermissionsNeeded = new ArrayList<>();

        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);

        }
        if (externalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[]) listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }
        return true;
    }

    class AddColorClass implements AddText {

        @Override
        public void setTextview(String _text, int color, String font, String _hexcolor, int textSize) {
            // The view is added to mainFrm before its color, font and size are set. Like stickers,
            // it gets a positive random id recorded for removeBorder.
            StickerTextView liv_stic = new StickerTextView(DetailActivity.this, onTouchSticker);

            liv_stic.setText(_text);
            mainFrm.addView(liv_stic);
            liv_stic.setColor(color);
            liv_stic.setFont(font);
            ((TextView) liv_stic.getMainView()).setTextSize(textSize);
            text_id = new Random().nextInt();
            if (text_id < 0) {
                text_id = text_id - (text_id * 2);
            }
            liv_stic.setId(text_id);
            stickerviewId.add(text_id);
        }

        @Override
        public void selectcolor(final String text, final String font, final int textSize) {
            // Starts from white (0xffffffff) as the initial color. The chosen color is used only
            // when ok is pressed, and cancel does nothing.
            ColorPickerDialogBuilder
                    .with(DetailActivity.this)
                    .initialColor(currentBackgroundColor)
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .setOnColorSelectedListener(new OnColorSelectClass())
                    .setPositiveButton("ok", new ColorPickerClass(text, font, textSize))
                    .setNegativeButton("cancel", new DialogClass())
                    .showColorEdit(true)
                    .setColorEditTextColor(getResources().getColor(R.color.black))
                    .build()
                    .show();
        }

        class OnColorSelectClass implements OnColorSelectedListener {
            @Override
            public void onColorSelected(int selectedColor) {

            }
        }

        /**
         * Carries the text, font and size from the dialog that asked for a color, so that dialog
         * can reopen with the same values and the picked color.
         */
        class ColorPickerClass implements ColorPickerClickListener {
            final String _text;
            final String font;
            final int textSize;

            ColorPickerClass(String _text, String font, int textSize) {
                this._text = _text;
                this.font = font;
                this.textSize = textSize;
            }

            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                new new_add_text_dilog(DetailActivity.this, _addtext, selectedColor, _text, font, textSize).show();
                if (allColors != null) {
                    StringBuilder sb = null;
                    for (Integer color : allColors) {
                        if (color != null) {
                            if (sb == null) {
                                sb = new StringBuilder("Color List:");
                            }
                            sb.append("\r\n" + "#" + Integer.toHexString(color).toUpperCase());
                        }
                    }
                }
            }
        }

        class DialogClass implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }

    }

    /**
     * Offline, the pending action runs at once. Online, a wait dialog shows while the ad loads.
     */
    public void loadInterstitialAdsFB() {
        if (Global_class.CheckInternetConnection(DetailActivity.this)) {
            final boolean[] flag = {false};
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait ads is loading...");
            dialog.show();
            InterstitialAd interstitialAd = new
                    InterstitialAd(this, getResources().getString(R.string.interstitial_full_screen));
            interstitialAd.loadAd();
            // After five seconds, if the wait dialog is still up, it closes, the ad is destroyed,
            // and the action runs unless an ad has already loaded.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        interstitialAd.destroy();
                        if (!flag[0]) {
                            goToNextLevel();
                        }
                    }
                }
            }, 5000);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    interstitialAd.destroy();
                    // The still-showing check lets only one of the timeout or the error close the
                    // dialog and run the action.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        goToNextLevel();
                    }

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        }
                    }
                    // Set even when the dialog had already closed, so the timeout does not also
                    // run the action once an ad has loaded.
                    flag[0] = true;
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

                    // Closing the ad is what runs the pending action on the path where the ad was
                    // shown.
                    interstitialAd.destroy();
                    goToNextLevel();

                }
            });
        } else {
            goToNextLevel();
        }

    }

    /**
     * Runs at most one action. The first set flag in this order wins, and callClearFlag leaves
     * only the one set by the latest tap.
     */
    private void goToNextLevel() {
        if (flagGallary) {
            callGallary();
        } else if (flagNewFrame) {
            callNewFrame();
        } else if (flagSave) {
            callSave();
        } else if (flagSticker) {
            callSticker();
        } else if (flagBrightness) {
            callBrightnes();
        } else if (flagText) {
            callText();
        } else if (flagEffect) {
            callEffect();
        } else if (flagFrame) {
            callFrame();
        }
    }

}
