/*
 * Lists image thumbnails from an array of drawable resource ids and makes the tapped one the
 * editor's main image. Each row inflates item_style and has Glide load its resource id into the
 * thumbnail. A tap sets the same id on the static Edit.imageView and then stores that view's
 * bitmap in the static Edit.bitmap. The row count is resIds.length.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.Edit;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

import com.bumptech.glide.Glide;

public class EditImageAdapter extends RecyclerView.Adapter {
    Context context;
    int[] resIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder vh = (ImageViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public EditImageAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    public ImageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context, and thumbnails are loaded with the
        // constructor's context.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_style, parent, false);
        return new ImageViewHolder(v);
    }

    public void bindItem(ImageViewHolder holder, final int position) {

        // Glide takes the boxed resource id as a drawable resource to decode for the thumbnail.
        Glide.with(context).load(Integer.valueOf(resIds[position])).into(holder.iconView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must run before the next line, so that getDrawable returns the drawable
                // just set and not the previous one.
                Edit.imageView.setImageResource(resIds[position]);
                // The cast requires the resource to decode to a BitmapDrawable; any other drawable
                // type throws ClassCastException here. Edit.bitmap then refers to the same bitmap
                // the view displays.
                Edit.bitmap = ((BitmapDrawable) Edit.imageView.getDrawable()).getBitmap();
            }
        });
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.frame_image);
        }
    }
}
