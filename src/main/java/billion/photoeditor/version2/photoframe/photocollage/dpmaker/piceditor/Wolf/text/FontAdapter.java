/*
 * Lists fonts in a RecyclerView, showing a fixed sample string in each font loaded from the app's
 * assets. Tapping a row loads that font again and applies it to tab.textView, so the adapter's
 * effect reaches past its own list.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    private List<FontItem> fonts;
    private Context context;

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createHolder(parent, viewType);
    }

    public FontAdapter(Context context, List<FontItem> fonts) {
        this.fonts = fonts;
        this.context = context;
    }

    public FontViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.f_style, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FontViewHolder holder, final int position) {
        bindHolder(holder, position);

    }

    public void bindHolder(final FontViewHolder holder, final int position) {
        // The font path is read as an asset path; Typeface.createFromAsset throws a
        // RuntimeException if the asset cannot be loaded as a font.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fonts.get(position).getFontPath());
        holder.label.setTypeface(typeface);
        holder.label.setText( "Wolf Photo Editor");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the position given at bind time, so the font applied is
                // the one this row was last bound with.
                Typeface typeface = Typeface.createFromAsset(context.getAssets(), fonts.get(position).getFontPath());

                tab.textView.setTypeface(typeface);
            }


        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    class FontViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        FontViewHolder(View itemView) {
            super(itemView);

            label = (TextView) itemView.findViewById(R.id.textview);

        }
    }


}
