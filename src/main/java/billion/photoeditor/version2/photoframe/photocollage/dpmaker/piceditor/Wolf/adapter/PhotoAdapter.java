/*
 * Shows a grid of photos from a list and opens a viewer for the tapped one. onCreateViewHolder
 * inflates cstyle into a PhotoViewHolder, and bindItem has Glide load the list element at that
 * position into its image. A tap starts the view_photo activity and passes only the row index. The
 * row count is the list size.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.view_photo;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {

  Context context;
  /**
   * This is a raw list whose elements are given straight to Glide, so each must be a model Glide
   * can load.
   */
  ArrayList items;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    PhotoViewHolder vh = (PhotoViewHolder) viewHolder;
    bindItem(vh, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return inflateViewHolder(parent, viewType);
  }

  public PhotoAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
  }

  public PhotoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cstyle, parent, false);
    return new PhotoViewHolder(v);
  }

  public void bindItem(PhotoViewHolder holder, final int position) {

    // The element is loaded with the context given to the constructor, not the parent's.
    Glide.with(context).load(items.get(position)).into(holder.iconView);

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        Intent it = new Intent(context, view_photo.class);
        // The photo itself is not sent, only its index under the key "pos".
        it.putExtra("pos", position);
        context.startActivity(it);
      }
    });
  }

  @Override
  public int getItemCount() {
    // The count follows the list, so an empty list shows no photos.
    return items.size();
  }

  class PhotoViewHolder extends RecyclerView.ViewHolder {

    ImageView iconView;

    public PhotoViewHolder(View itemView) {
      super(itemView);
      iconView = (ImageView) itemView.findViewById(R.id.frame_image);
    }
  }
}
