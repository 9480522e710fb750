/*
 * Shows app entries as icon-and-title rows from an AppInfo list and opens an entry's store page on
 * tap. onCreateViewHolder inflates app_style into an AppStyleViewHolder, and onBindViewHolder
 * passes each holder to bindItem. Each Glide icon load reports back through a listener that shows
 * or hides the shared Start.appsLayout, so that section's visibility tracks the latest icon
 * result. The row count is the list size.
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
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.Start;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.AppInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class AppStyleAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Only the reference is stored. The same list is read for the count, during binding and inside
     * the click listener.
     */
    ArrayList<AppInfo> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppStyleViewHolder vh = (AppStyleViewHolder) viewHolder;
        bindItem(vh, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AppStyleAdapter(Context context, ArrayList<AppInfo> items) {
        this.context = context;
        this.items = items;
    }

    public AppStyleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.app_style, parent, false);
        return new AppStyleViewHolder(v);
    }

    public void bindItem(AppStyleViewHolder holder,final int position) {
        // Icons use the disk cache for their original data. Returning false from both callbacks
        // leaves it to Glide to set the image, or apply its failure handling, on iconView.
        Glide.with(context)
                .load(items.get(position).getIcon()).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                        // A single failed icon hides the entire Start section until another load
                        // succeeds and shows it again.
                        Start.appsLayout.setVisibility(View.GONE);
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        Start.appsLayout.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(holder.iconView);
        holder.titleView.setText(items.get(position).getTitle());
        // The position is captured when the row is bound, and a rebind replaces this listener, so
        // a tap opens the entry now shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is built as the fixed prefix plus getPackageSuffix, so only the suffix
                // differs between entries.
                Uri uri = Uri.parse("market://details?id=billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor." + items.get(position).getPackageSuffix());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Without an app that can open market: URIs, the thrown ActivityNotFoundException
                // becomes a short toast.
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
        // The count follows the list, so each entry is bound. An empty list shows no rows, starts
        // no icon loads and so never changes Start.appsLayout's visibility.
        return items.size();
    }

    class AppStyleViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        public AppStyleViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.app_icon);
            titleView = (TextView) itemView.findViewById(R.id.title);
            // Selection lets a marquee-ellipsized title scroll.
            titleView.setSelected(true);
        }
    }

}
