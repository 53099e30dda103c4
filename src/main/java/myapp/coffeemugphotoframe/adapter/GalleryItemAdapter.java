/*
 * Binds a list of image paths to a RecyclerView, one full-width cell each, loaded by Glide and
 * cropped to fill. A tap starts Full_Screen with the cell's adapter position under "position". The
 * list reference is kept as given, so the caller's later changes show once the adapter is
 * notified.
 */
package myapp.coffeemugphotoframe.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import myapp.coffeemugphotoframe.activity.Full_Screen;

/**
 * The saved images of My Creation; a tap opens the image in Full_Screen.
 */
public class GalleryItemAdapter extends RecyclerView.Adapter<GalleryItemAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> list;

    public GalleryItemAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // 180 dp in pixels: at density 2.0 each cell is 360 px tall.
        int height = (int) (180 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        imageView.setPadding(4, 4, 4, 4);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position)).centerCrop().into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Full_Screen.class);
                // Read at tap time instead of capturing position, so the index stays right after
                // items move; it is NO_POSITION (-1) if the item was removed and layout has not
                // run yet.
                intent.putExtra("position", holder.getAdapterPosition());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
