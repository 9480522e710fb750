/*
 * Shows app entries as rows with an icon and a title, and opens the store page for an entry when
 * its row is tapped. RecyclerView calls onCreateViewHolder, which inflates app_style1 into an
 * AppViewHolder, and then onBindViewHolder, which passes the holder and position to bindItem.
 * bindItem loads the icon through Glide. Its listener shows or hides the shared Splash2.appsLayout
 * by whether that load worked, so the whole section's visibility follows the latest icon result.
 * The row count is fixed at six and does not depend on items.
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
import android.widget.TextView;
import android.widget.Toast;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.Splash2;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.AppInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Only the reference is stored. The list is read at bind time and again at tap time, so a
     * change to it between the two changes which entry a tap opens.
     */
    ArrayList<AppInfo> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppViewHolder vh = (AppViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AppAdapter(Context context, ArrayList<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    public AppViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.app_style1, parent, false);
        return new AppViewHolder(v);
    }

    public void bindItem(AppViewHolder holder,final int position) {
        // DiskCacheStrategy.SOURCE keeps the original downloaded data in the disk cache. Both
        // callbacks return false, so Glide still does its own work: it sets the drawable into
        // iconView on success and applies its failure handling on error.
        Glide.with(context)
                .load(items.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                        // A failed load on any single row hides the whole section, and it stays
                        // hidden until a later load succeeds.
                        Splash2.appsLayout.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,boolean isFromMemoryCache, boolean isFirstResource) {
                        Splash2.appsLayout.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(holder.iconView);
        holder.titleView.setText(items.get(position).getTitle());
        // The listener captures the position at bind time. Rebinding a holder replaces its
        // listener, so a tap opens the entry currently shown in that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the end of the id varies: the fixed prefix is joined with getPackageSuffix,
                // so suffix "x" gives id ...piceditor.x.
                Uri uri = Uri.parse("market://details?id=billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor." + items.get(position).getPackageSuffix());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed app handles the market: scheme, startActivity throws
                // ActivityNotFoundException, and a short toast is shown instead.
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
        // There are always six rows, so bindItem reads positions 0 to 5. items must hold at least
        // six entries, or items.get throws IndexOutOfBoundsException.
        return 6;
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;

        public AppViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.app_icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
            // A TextView set to marquee ellipsizing scrolls only while it is selected, so this
            // lets a long title scroll.
            titleView.setSelected(true);
        }
    }

}
