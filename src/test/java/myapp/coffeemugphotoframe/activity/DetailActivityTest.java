/*
 * Robolectric tests for the photo editor screen (DetailActivity): the no-photo toasts, effect
 * overlays and their opacity, brightness, saving the framed picture, and the wait before New
 * Frame. editorWithPhoto writes a JPEG and returns it through the gallery pick result, then waits
 * for the image view to fill. save grants rights, taps Save and polls until a toast appears, since
 * both the success and the failure path end in one. Utils.frame_pos is static and is seeded by one
 * test before the editor opens.
 */
package myapp.coffeemugphotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.Screens;
import myapp.coffeemugphotoframe.custom.Global_class;
import myapp.coffeemugphotoframe.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** Picks a photo through Gallery, as the gallery app answers with a file Uri. */
    private static DetailActivity editorWithPhoto() throws Exception {
        // Granted before the editor opens, so any permission check on the gallery path passes
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        DetailActivity editor = Screens.editor();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // A 60x40 bitmap filled with one colour, written as JPEG at quality 90 into the app's
        // cache directory.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        // try-with-resources closes the stream before the Uri is delivered, so the file is
        // complete when the editor reads it.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        editor.findViewById(R.id.loutGallery).performClick();
        // getNextStartedActivity removes the pick intent from the queue; the assertion checks that
        // the Gallery tap asked for ACTION_PICK.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // receiveResult hands the pick back to the editor's result handler with a file Uri, the
        // way a gallery app answers.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ImageView image = editor.findViewById(R.id.iv_img);
        // The image fills in later, so this polls up to 200 times, 20 ms apart (about 4 s plus
        // idling), stopping once the view has a drawable.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        assertNotNull(image.getDrawable());
        return editor;
    }

    @Test
    public void effectAndBrightness_sayNoImageBeforeAPhoto() throws Exception {
        DetailActivity editor = Screens.editor();
        editor.findViewById(R.id.loutEffect).performClick();
        // The expected toast text ends in a space, and the match is exact.
        assertEquals("Image is not selected ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.grid_Theme).getVisibility());
        // Reset so the next assertion reads the Brightness toast and not the one left by Effect.
        ShadowToast.reset();
        editor.findViewById(R.id.loutBrightness).performClick();
        assertEquals("Image is not selected ", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.seek_brightness).getVisibility());
    }

    @Test
    public void withAPhoto_effectsOverlayIt_andBrightnessShiftsItsColours() throws Exception {
        DetailActivity editor = editorWithPhoto();
        ImageView overlay = editor.findViewById(R.id.iv_Theme);
        editor.findViewById(R.id.loutEffect).performClick();
        ViewGroup row = (ViewGroup) ((ViewGroup) editor.findViewById(R.id.grid_Theme)).getChildAt(0);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.grid_Theme).getVisibility());
        // The first child of grid_Theme is a row holding 16 effect thumbnails.
        assertEquals(16, row.getChildCount());

        // Thumbnail index 3 sets drawable e3 on the overlay and hides the grid again; index 0,
        // tapped below, clears the overlay.
        row.getChildAt(3).performClick();
        assertEquals(R.drawable.e3, shadowOf(overlay.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.grid_Theme).getVisibility());
        SeekBar opacity = editor.findViewById(R.id.sb_Theme_Opacity);
        assertEquals(View.VISIBLE, opacity.getVisibility());
        // The test pins opacity progress 80 to an image alpha of 200.
        opacity.setProgress(80);
        assertEquals(200, overlay.getImageAlpha());
        row.getChildAt(0).performClick();
        assertNull(overlay.getDrawable());

        ((SeekBar) editor.findViewById(R.id.seek_brightness)).setProgress(100);
        // Element 4 of a ColorMatrix array is the additive offset of the red channel; brightness
        // progress 100 is expected to set it to -55.
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) editor.findViewById(R.id.iv_img)).getColorFilter()).getColorMatrix(matrix);
        assertEquals(-55f, matrix.getArray()[4], 0f);
    }

    /** Taps Save with the rights it asks for, and waits until the save has ended. */
    private static DetailActivity save(DetailActivity editor) throws Exception {
        // CAMERA and WRITE_EXTERNAL_STORAGE are granted before the tap, so the save is not held up
        // by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.loutSave).performClick();
        // Polls up to 200 times, 50 ms apart (about 10 s). If no toast ever appears the loop just
        // ends, and the caller's assertions fail.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        return editor;
    }

    /**
     * NATIVE graphics mode gives real bitmap drawing and JPEG encoding, which the size checks
     * below decode again.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void save_writesTheFramedPictureAndReturnsToTheStart() throws Exception {
        DetailActivity editor = save(editorWithPhoto());
        Screens.next(editor, Homepage.class);
        assertTrue(editor.isFinishing());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected in the edit folder under external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Global_class.Edit_Folder_name).listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = Files.readAllBytes(saved[0].toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        View frame = editor.findViewById(R.id.main_frm);
        // The saved picture has the pixel size of the main_frm view, so the whole frame is
        // captured.
        assertEquals(frame.getWidth(), picture.getWidth());
        assertEquals(frame.getHeight(), picture.getHeight());
        // The first broadcast asks the media scanner to scan the saved file's Uri.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSaveThatCannotWrite_saysSoAndStaysInTheEditor() throws Exception {
        DetailActivity editor = editorWithPhoto();
        // A plain file with the folder's name takes its place, so the save cannot write into it.
        new File(Environment.getExternalStorageDirectory(), Global_class.Edit_Folder_name).createNewFile();
        save(editor);
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // A failed save starts no activity, and the editor stays open.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void theThirdAction_waitsForTheAd_thenNewFrameAsksAndOpensTheFrames() throws Exception {
        // frame_pos is static and survives between screens; the test seeds it with 3 and expects 0
        // once the new frame is confirmed.
        Utils.frame_pos = 3;
        DetailActivity editor = Screens.editor();
        editor.findViewById(R.id.loutEffect).performClick();
        editor.findViewById(R.id.loutBrightness).performClick();
        editor.findViewById(R.id.loutNewFrame).performClick();
        // New Frame first shows a ProgressDialog; idling lets it end, and then the confirmation
        // dialog appears.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Screens.idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to select new frame?", shadowOf(confirm).getMessage().toString());
        // The positive button accepts the new frame, and FrameActivity must be the next screen
        // started.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Screens.next(editor, FrameActivity.class);
        assertEquals(0, Utils.frame_pos);
    }
}
