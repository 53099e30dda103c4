/*
 * Backs a GridView with a list of drawable ids, each shown as a square ImageView of 72 dp. A new
 * view is built only when convertView is null; otherwise the recycled one just gets the new image.
 */
package myapp.coffeemugphotoframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each drawable of a list as a square image: the editor's stickers, and the frames of
 * FrameActivity.
 */
public class StickerAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Integer> list;

    public StickerAdapter(Context context, ArrayList<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the list has no ids of its own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // At density 3.0 the cell is 216 px square with 18 px padding (one twelfth) on each
            // side.
            int size = (int) (72 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setPadding(size / 12, size / 12, size / 12, size / 12);
        }
        imageView.setImageResource(list.get(position));
        return imageView;
    }
}
