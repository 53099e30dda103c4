/*
 * Walks from the start screen to the frame grid and taps its second cell. The editor must then
 * receive position 1 in its "pos" extra and show the frame2 drawable as the frame view's
 * background.
 */
package myapp.coffeemugphotoframe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    @Test
    public void startThenTheSecondFrame_opensTheEditorOnThatFrame() throws Exception {
        Screens.reset("1.0");
        Homepage home = Screens.launch();
        home.findViewById(R.id.Txt_Start).performClick();
        FrameActivity frames = Screens.next(home, FrameActivity.class);

        GridView grid = frames.findViewById(R.id.grid_frame);
        // performItemClick passes the cell's view, position and item id, as a real tap does, so
        // the grid's listener sees index 1.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        DetailActivity editor = Screens.next(frames, DetailActivity.class);

        assertEquals(1, editor.getIntent().getIntExtra("pos", -1));
        // getCreatedFromResId reports which resource built the background; zero-based position 1
        // maps to frame2.
        assertEquals(R.drawable.frame2, shadowOf(editor.findViewById(R.id.img_frame).getBackground()).getCreatedFromResId());
    }
}
