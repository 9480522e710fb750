/*
 * Lists filter overlay thumbnails from an array of drawable resource ids and applies the tapped
 * overlay. Rows use the frame_style layout, and Glide loads each resource id into the row's image.
 * A tap passes the row index to a new Filter instance's selectOverlay and then makes the static
 * Filter.overlayView visible. The row count is resIds.length.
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

public class FilterEffectAdapter extends RecyclerView.Adapter {
    Context context;
    int[] resIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FilterViewHolder vh = (FilterViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public FilterEffectAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    public FilterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is the same one EditFrameAdapter uses, so the image is found under
        // frame_image.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_style, parent, false);
        return new FilterViewHolder(v);
    }

    public void bindItem(FilterViewHolder holder, final int position) {

        // The boxed id is loaded by Glide as a drawable resource for the thumbnail.
        Glide.with(context).load(Integer.valueOf(resIds[position])).into(holder.iconView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Filter is created on each tap and is given the row index, not
                // resIds[position].
                new Filter().selectOverlay(position);
                // The overlay view is shown only after selectOverlay has returned.
                Filter.overlayView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        public FilterViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.frame_image);
        }
    }
}
