/*
 * Shows app entries as rows with an icon, title, size and star rating, and opens an entry's store
 * page on tap. onCreateViewHolder inflates app_style2 into a RatingViewHolder, and
 * onBindViewHolder passes each holder and position to bindItem, which fills every view from the
 * AppInfo at that position. The Glide listener on each icon load shows or hides the shared
 * Splash2.ratedAppsLayout, so the section's visibility follows the latest icon result. The row
 * count is fixed at two.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.Splash2;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.AppInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class AppRatingAdapter extends RecyclerView.Adapter{
    Context context;
    /**
     * Only the reference is stored. It is read during binding and again inside the click listener,
     * so each tap uses the list's contents at the moment of the tap.
     */
    ArrayList<AppInfo> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RatingViewHolder vh = (RatingViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AppRatingAdapter(Context context, ArrayList<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    public RatingViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.app_style2, parent, false);
        return new RatingViewHolder(v);
    }

    public void bindItem(final RatingViewHolder holder, final int position) {
        // Icons are cached on disk in their downloaded form. Both callbacks return false, so Glide
        // still places the image, or applies its failure handling, into iconView itself.
        Glide.with(context)
                .load(items.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                // One failed icon hides the whole rated-apps section, even if the other row
                // loaded, until some later load succeeds.
                Splash2.ratedAppsLayout.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,boolean isFromMemoryCache, boolean isFirstResource) {
                Splash2.ratedAppsLayout.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(holder.iconView);
        holder.titleView.setText(items.get(position).getTitle());
        // The label has no space after the colon, so a getSize of "12 MB" shows as "Size:12 MB".
        holder.sizeView.setText("Size:"+items.get(position).getSize());
        // getRating must yield text that parses as a number or this throws NumberFormatException.
        holder.ratingBar.setRating(Float.parseFloat(items.get(position).getRating()));
        // The position is captured at bind time, and rebinding the holder installs a new listener,
        // so taps follow the row's current content.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is the fixed package prefix plus the entry's suffix. Only
                // getPackageSuffix changes between rows.
                Uri uri = Uri.parse("market://details?id=billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor." + items.get(position).getPackageSuffix());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // When no app handles the market: URI, the ActivityNotFoundException is caught and
                // a short toast is shown.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There are always two rows, so items must hold at least two entries. Extra entries are
        // never shown.
        return 2;
    }

    class RatingViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView,sizeView;
        RatingBar ratingBar;
        public RatingViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.app_icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
            sizeView = (TextView) itemView.findViewById(R.id.app_size);
            ratingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            // Both text views are selected so that, with marquee ellipsizing, a long title or size
            // text can scroll.
            sizeView.setSelected(true);
            titleView.setSelected(true);

        }
    }
}
