/*
 * Lists frame thumbnails from an array of drawable resource ids and applies the tapped frame in
 * the editor. Each row is a frame_style item whose image Glide loads from its resource id. A tap
 * writes that same id into the static Edit.frameView and sets Edit's static mode flags so that
 * only frameSelected is true. The row count is resIds.length.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.Edit;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

import com.bumptech.glide.Glide;

public class EditFrameAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Each entry is both the thumbnail source and the image applied on tap, so the thumbnail and
     * the applied frame are the same drawable.
     */
    int[] resIds;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FrameViewHolder vh = (FrameViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public EditFrameAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    public FrameViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while Glide uses the context given to the
        // constructor.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.frame_style, parent, false);
        return new FrameViewHolder(v);
    }

    public void bindItem(FrameViewHolder holder, final int position) {

        // The id is boxed to an Integer, so Glide loads it as a drawable resource.
        Glide.with(context).load(Integer.valueOf(resIds[position])).into(holder.iconView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit.frameView.setImageResource(resIds[position]);
                // All three flags are written together so that Edit sees one mode at a time: after
                // this tap frame mode is on, and style and sticker modes are off.
                Edit.styleSelected=false;
                Edit.stickerSelected = false;
                Edit.frameSelected = true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    class FrameViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        public FrameViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.frame_image);
        }
    }
}
