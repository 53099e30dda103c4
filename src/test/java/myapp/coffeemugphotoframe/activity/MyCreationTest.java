/*
 * Robolectric tests for the saved-pictures grid (MyCreation) and its full-screen viewer
 * (Full_Screen). They run on a real folder on the emulated file system. setUp clears the folder
 * and refills it with three images of 2048 bytes, a text file of the same size and a 100-byte jpg.
 * The expected count of three therefore leaves the text file and the small jpg out. myCreation
 * opens the grid from the start screen's button, and open taps one cell to reach Full_Screen. The
 * tests then cover delete, share and the privacy menu item.
 */
package myapp.coffeemugphotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.Screens;
import myapp.coffeemugphotoframe.custom.Global_class;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /** The folder My Creation reads. */
    private final File folder = new File("/mnt/sdcard/" + Global_class.Edit_Folder_name);

    @Before
    public void setUp() throws Exception {
        // Clears leftovers first, because mkdirs returns false when the folder already exists and
        // the assertion would then fail.
        tearDown();
        assertTrue(folder.mkdirs());
        for (String name : new String[]{"a.jpg", "b.png", "c.jpeg", "notes.txt"}) {
            // Each file is 2048 zero bytes. notes.txt differs from the images only in extension,
            // and tiny.jpg differs only in size.
            Files.write(new File(folder, name).toPath(), new byte[2048]);
        }
        Files.write(new File(folder, "tiny.jpg").toPath(), new byte[100]);
        Screens.reset("1.0");
    }

    @After
    public void tearDown() {
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing, and the loop guards for that.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        folder.delete();
        // Also removes the parent, which File.delete only does when it is empty.
        folder.getParentFile().delete();
    }

    /** From the start screen's My Creation. */
    private static ActivityController<MyCreation> myCreation() {
        Homepage home = Screens.launch();
        home.findViewById(R.id.Txt_Creative).performClick();
        // Builds MyCreation from the exact intent the Homepage tap started, then runs it through
        // resume and idles so the grid lays out.
        ActivityController<MyCreation> controller = Robolectric.buildActivity(MyCreation.class, shadowOf(home).getNextStartedActivity()).setup();
        Screens.idle();
        return controller;
    }

    private static Full_Screen open(MyCreation creation, int position) {
        RecyclerView grid = creation.findViewById(R.id.gridview);
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so the
        // position must be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Full_Screen full = Screens.next(creation, Full_Screen.class);
        // The viewer must receive the tapped index in its "position" extra.
        assertEquals(position, full.getIntent().getIntExtra("position", -1));
        return full;
    }

    @Test
    public void theGridShowsTheImages_andDeleteInFullScreenLeavesOneFewer() {
        ActivityController<MyCreation> controller = myCreation();
        RecyclerView grid = controller.get().findViewById(R.id.gridview);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, grid.getChildCount());

        // The path is read before the delete, from the static IMAGEALLARY list, so the check below
        // tests the right file.
        String path = Global_class.IMAGEALLARY.get(1);
        // The pause before the viewer opens and the resume after it mimic leaving and returning.
        // The grid then has two children, so it is rebuilt on resume.
        controller.pause();
        open(controller.get(), 1).findViewById(R.id.imgDelete).performClick();
        assertFalse(new File(path).exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        controller.resume();
        Screens.idle();
        assertEquals(2, grid.getChildCount());
    }

    @Test
    public void shareScansTheImage_andOffersItThroughAChooser() {
        Full_Screen full = open(myCreation().get(), 0);
        String path = Global_class.IMAGEALLARY.get(0);
        full.findViewById(R.id.imgShare).performClick();
        // Share first hands the image path to the media scanner, whose shadow records the path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));

        Uri scanned = Uri.parse("content://media/external/images/media/7");
        full.new ShareScan("androtech").onScanCompleted(path, scanned);
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(scanned, share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void thePrivacyItemOpensThePolicy() {
        MyCreation creation = myCreation().get();
        assertTrue(shadowOf(creation).clickMenuItem(R.id.nav_privacy));
        Privacy privacy = Screens.next(creation, Privacy.class);
        // The Privacy screen's title is the privacy string resource.
        assertEquals(privacy.getString(R.string.privacy), privacy.getTitle().toString());
    }
}
