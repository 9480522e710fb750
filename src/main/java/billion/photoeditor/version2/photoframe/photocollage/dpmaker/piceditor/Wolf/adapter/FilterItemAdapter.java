/*
 * Lists sticker thumbnails from a list of items and adds the tapped one through Filter. Rows use
 * the frame_style layout, and Glide loads each list element into the row's image. A tap casts that
 * element to Integer and passes it to addSticker on a new Filter instance. The list is held in a
 * static field that every instance shares.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.Filter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FilterItemAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * This field is static, so every instance reads one shared list, and each constructor call
     * replaces it. With two adapters alive, both show the list given to the newer one.
     */
    public static ArrayList items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterItemViewHolder vh = (FilterItemViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FilterItemAdapter(Context context, ArrayList items) {
        this.context = context;
        FilterItemAdapter.items = items;
    }

    public FilterItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_style, parent, false);
        return new FilterItemViewHolder(v);
    }

    public void bindItem(FilterItemViewHolder holder, final int position) {

        // The raw element goes straight to Glide, so its type decides how it is loaded; an Integer
        // is loaded as a resource id.
        Glide.with(context).load(items.get(position)).into(holder.iconView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each element must be an Integer, or this cast throws ClassCastException on tap.
                // The value is passed unchanged to addSticker.
                new Filter().addSticker((Integer) items.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the shared static list, so it reflects whichever list the latest
        // constructor call stored.
        return items.size();
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        public FilterItemViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.frame_image);
        }
    }
}
