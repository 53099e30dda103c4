/*
 * Shows the mug frames in a grid and starts DetailActivity with the tapped frame's index under the
 * "pos" extra. The static list_orignal is filled with six drawables on the first onCreate and kept
 * for the life of the process, so later visits reuse it. Each tap also stores the index in
 * Utils.frame_pos before the editor starts.
 */
package myapp.coffeemugphotoframe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import myapp.coffeemugphotoframe.R;
import myapp.coffeemugphotoframe.adapter.StickerAdapter;
import myapp.coffeemugphotoframe.custom.FrameItem;
import myapp.coffeemugphotoframe.utils.Utils;

/**
 * Grid of mug frames. A tap opens DetailActivity on that frame, by its position in list_orignal.
 */
public class FrameActivity extends AppCompatActivity {
    public static ArrayList<FrameItem> list_orignal = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // Without this guard the static list, which outlives the activity, would grow by six on
        // every recreation, such as a rotation.
        if (list_orignal.isEmpty()) {
            list_orignal.add(new FrameItem(R.drawable.frame1));
            list_orignal.add(new FrameItem(R.drawable.frame2));
            list_orignal.add(new FrameItem(R.drawable.frame3));
            list_orignal.add(new FrameItem(R.drawable.frame4));
            list_orignal.add(new FrameItem(R.drawable.frame5));
            list_orignal.add(new FrameItem(R.drawable.frame6));
        }
        // StickerAdapter takes drawable ids, so they are copied out in list order; a grid position
        // therefore equals the frame's index in list_orignal.
        ArrayList<Integer> frames = new ArrayList<>();
        for (FrameItem item : list_orignal) {
            frames.add(item.getImageResourceId());
        }
        GridView grid = findViewById(R.id.grid_frame);
        grid.setAdapter(new StickerAdapter(this, frames));
        // Opens where the last tap was; New frame in the editor resets it to the top.
        grid.setSelection(Utils.frame_pos);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before leaving so that the setSelection above reopens the grid at this
                // frame.
                Utils.frame_pos = position;
                Intent intent = new Intent(FrameActivity.this, DetailActivity.class);
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });
    }
}
