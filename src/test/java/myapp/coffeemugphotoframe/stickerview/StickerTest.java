/*
 * Robolectric tests for the editor's sticker layer. They cover image stickers picked from the
 * sticker list and text stickers made in the text dialog. They also cover the handles, dragging,
 * flipping, turning and scaling, text sizing, the font list and the colour picker. handle finds a
 * control by its content description, and addSticker taps the sticker button until the list shows
 * and then picks one thumbnail. touch sends one single-pointer event. A new sticker is always read
 * back as the last child of main_frm.
 */
package myapp.coffeemugphotoframe.stickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.Screens;
import myapp.coffeemugphotoframe.activity.DetailActivity;
import myapp.coffeemugphotoframe.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private static View handle(View sticker, String description) {
        ArrayList<View> found = new ArrayList<>();
        // The Delete, Flip and Scale handles are matched by content description; get(0) throws if
        // no view matches.
        sticker.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    /** Opens the sticker list and taps the sticker at position; returns the sticker added. */
    private static StickerImageView addSticker(DetailActivity editor, int position) {
        ViewGroup list = editor.findViewById(R.id.grid_Sticker);
        // Taps and idles until the list is visible, since its visibility can change only after
        // queued work runs.
        while (list.getVisibility() != View.VISIBLE) {
            editor.findViewById(R.id.loutSticker).performClick();
            Screens.idle();
        }
        ((ViewGroup) list.getChildAt(0)).getChildAt(position).performClick();
        // Picking a thumbnail hides the list again.
        assertEquals(View.INVISIBLE, list.getVisibility());
        ViewGroup frame = editor.findViewById(R.id.main_frm);
        Screens.idle();
        return (StickerImageView) frame.getChildAt(frame.getChildCount() - 1);
    }

    private static void touch(View view, int action, float x, float y) {
        // obtain(downTime 0, eventTime 0, action, x, y, metaState 0) builds one pointer at the
        // given coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aTappedSticker_isAdded_andItsDeleteHandleRemovesIt() throws Exception {
        DetailActivity editor = Screens.editor();
        ViewGroup frame = editor.findViewById(R.id.main_frm);
        int before = frame.getChildCount();
        StickerImageView sticker = addSticker(editor, 5);
        assertEquals(before + 1, frame.getChildCount());
        // Zero-based position 5 maps to drawable sticker6.
        assertEquals(R.drawable.sticker6, shadowOf(((ImageView) sticker.getMainView()).getDrawable()).getCreatedFromResId());

        handle(sticker, "Delete").performClick();
        assertEquals(before, frame.getChildCount());
    }

    @Test
    public void touchingOneSticker_hidesTheOthersHandles() throws Exception {
        DetailActivity editor = Screens.editor();
        StickerImageView first = addSticker(editor, 0);
        StickerImageView second = addSticker(editor, 1);
        // A newly added sticker shows its handles; the Flip handle stands for them here.
        assertEquals(View.VISIBLE, second.getImageViewFlip().getVisibility());

        // ACTION_DOWN on the first sticker hides the second sticker's handles and shows its own.
        touch(first, MotionEvent.ACTION_DOWN, 90, 90);
        assertEquals(View.INVISIBLE, second.getImageViewFlip().getVisibility());
        assertEquals(View.VISIBLE, first.getImageViewFlip().getVisibility());
    }

    @Test
    public void aStickerIsDragged_flipped_turnedAndScaled() throws Exception {
        DetailActivity editor = Screens.editor();
        StickerImageView sticker = addSticker(editor, 2);
        touch(sticker, MotionEvent.ACTION_DOWN, 90, 90);
        // A move from (90, 90) to (150, 120) shifts the sticker by the difference, giving a
        // translation of (60, 30).
        touch(sticker, MotionEvent.ACTION_MOVE, 150, 120);
        touch(sticker, MotionEvent.ACTION_UP, 150, 120);
        assertEquals(60f, sticker.getTranslationX(), 0.01f);
        assertEquals(30f, sticker.getTranslationY(), 0.01f);

        handle(sticker, "Flip").performClick();
        // Flip mirrors only the inner view, setting its scaleX to -1.
        assertEquals(-1f, sticker.getMainView().getScaleX(), 0f);

        int[] parent = new int[2];
        ((View) sticker.getParent()).getLocationOnScreen(parent);
        // The sticker's centre in screen coordinates is the parent's location plus left,
        // translation and half the width; cy is worked out the same way.
        float cx = parent[0] + sticker.getLeft() + sticker.getTranslationX() + sticker.getWidth() / 2f;
        float cy = parent[1] + sticker.getTop() + sticker.getTranslationY() + sticker.getHeight() / 2f;
        int width = sticker.getLayoutParams().width;
        View scale = handle(sticker, "Scale");
        // The press lands 100 px right of centre, at 0 degrees, and the move goes 200 px below
        // centre, at 90 degrees. Rotation becomes 90, and the distance doubles from 100 to 200, so
        // the width grows.
        touch(scale, MotionEvent.ACTION_DOWN, cx + 100, cy);
        touch(scale, MotionEvent.ACTION_MOVE, cx, cy + 200);
        assertEquals(90f, sticker.getRotation(), 0.01f);
        assertTrue(sticker.getLayoutParams().width > width);
    }

    @Test
    public void blankTextIsRefused_andTextWithAFontIsAdded() throws Exception {
        DetailActivity editor = Screens.editor();
        editor.findViewById(R.id.loutText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.editData);
        // Whitespace-only text is refused: the field shows an error, and the dialog stays open.
        text.setText("   ");
        dialog.findViewById(R.id.btnyes).performClick();
        assertEquals("Please enter text.", text.getError().toString());
        assertTrue(dialog.isShowing());

        text.setText("Hello");
        ((SeekBar) dialog.findViewById(R.id.sbFontsize)).setProgress(40);
        ((Spinner) dialog.findViewById(R.id.font)).setSelection(1);
        Screens.idle();
        dialog.findViewById(R.id.btnyes).performClick();
        assertFalse(dialog.isShowing());
        ViewGroup frame = editor.findViewById(R.id.main_frm);
        StickerTextView sticker = (StickerTextView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals("Hello", sticker.getText());
        TextView shown = (TextView) sticker.getMainView();
        // Without a picked colour, the text is green.
        assertEquals(Color.GREEN, shown.getCurrentTextColor());
        assertEquals(Utility.GetFont1(editor), shown.getTypeface());
        assertEquals(40 * editor.getResources().getDisplayMetrics().scaledDensity, shown.getTextSize(), 0.5f);
        // A newly added text sticker starts with its handles hidden.
        assertEquals(View.INVISIBLE, sticker.getImageViewFlip().getVisibility());
    }

    /**
     * NATIVE graphics mode gives real text measuring, on which the size checks depend.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textShrinksToFitItsBox_butNotBelowTheFloor() throws Exception {
        DetailActivity editor = Screens.editor();
        float sp = editor.getResources().getDisplayMetrics().scaledDensity;
        StickerTextView sticker = new StickerTextView(editor, null);
        sticker.setText("Mug");
        ((ViewGroup) editor.findViewById(R.id.main_frm)).addView(sticker);
        // Idles the main looper for 100 ms so posted layout and size passes run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        TextView shown = (TextView) sticker.getMainView();
        // A short word settles between 30 sp and 300 sp.
        assertTrue(shown.getTextSize() < 300 * sp);
        assertTrue(shown.getTextSize() > 30 * sp);

        sticker.setText("A text far too long to fit into two lines of a small sticker at any size above its floor");
        // Text that cannot fit stops at the floor of 30 sp.
        assertEquals(30 * sp, shown.getTextSize(), 0.5f);
    }

    @Test
    public void eachFontRow_isDrawnInItsOwnTypeface() throws Exception {
        DetailActivity editor = Screens.editor();
        editor.findViewById(R.id.loutText).performClick();
        Spinner fonts = ShadowDialog.getLatestDialog().findViewById(R.id.font);
        Set<Typeface> typefaces = new HashSet<>();
        // Starts at 1, skipping row 0. The remaining rows must give 20 distinct typefaces,
        // including GetFont20.
        for (int i = 1; i < fonts.getCount(); i++) {
            typefaces.add(((TextView) fonts.getAdapter().getDropDownView(i, null, fonts)).getTypeface());
        }
        assertEquals(20, typefaces.size());
        assertTrue(typefaces.contains(Utility.GetFont20(editor)));
    }

    @Test
    public void theSwatch_aPickedColourAndOk_reopenTheDialogWithThatColour() throws Exception {
        DetailActivity editor = Screens.editor();
        editor.findViewById(R.id.loutText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editData)).setText("Hi");
        dialog.findViewById(R.id.color).performClick();
        // Tapping the swatch closes the text dialog before the colour picker opens.
        assertFalse(dialog.isShowing());

        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ArrayList<View> views = new ArrayList<>();
        // The picker's hex field is found by its "#" text, and the wheel is the first child of the
        // same parent.
        picker.getWindow().getDecorView().findViewsWithText(views, "#", View.FIND_VIEWS_WITH_TEXT);
        ColorPickerView wheel = (ColorPickerView) ((ViewGroup) views.get(0).getParent()).getChildAt(0);
        // A touch at 90% of the width and half the height is expected to pick opaque red,
        // #FFFF0000.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.9f, wheel.getHeight() / 2f);
        assertEquals("#FFFF0000", ((TextView) views.get(0)).getText().toString());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();

        Dialog reopened = ShadowDialog.getLatestDialog();
        // OK opens a new text dialog instance that keeps "Hi" and shows it in red, and the added
        // sticker is red as well.
        assertNotSame(dialog, reopened);
        EditText text = reopened.findViewById(R.id.editData);
        assertEquals("Hi", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        reopened.findViewById(R.id.btnyes).performClick();
        ViewGroup frame = editor.findViewById(R.id.main_frm);
        StickerTextView sticker = (StickerTextView) frame.getChildAt(frame.getChildCount() - 1);
        assertEquals(Color.RED, ((TextView) sticker.getMainView()).getCurrentTextColor());
    }
}
