/*
 * Under Robolectric, this test inserts one image named mug.jpg under DCIM/ into the media store.
 * It then checks that Utility.getRealPathFromUri resolves the returned content Uri to an absolute
 * path in a DCIM folder. It also checks that an id with no row gives null, and that a file Uri
 * comes back as its own path.
 */
package myapp.coffeemugphotoframe.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void aPickedImage_isTurnedIntoItsFilePath() {
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "mug.jpg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
        Uri media = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // The pattern leaves open the folders above DCIM and any text between "mug" and ".jpg", so
        // it accepts whatever storage root and file name the media store picks.
        assertTrue(Utility.getRealPathFromUri(context, media).matches("/.*/DCIM/mug.*\\.jpg"));
        assertNull(Utility.getRealPathFromUri(context, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 9999)));
        assertEquals("/sdcard/DCIM/cup.png", Utility.getRealPathFromUri(context, Uri.fromFile(new File("/sdcard/DCIM/cup.png"))));
    }
}
