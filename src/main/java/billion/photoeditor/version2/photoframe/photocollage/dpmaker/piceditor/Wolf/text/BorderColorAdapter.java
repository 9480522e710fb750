/*
 * Backs a list widget of colour swatches built from an array of colour strings, drawing a border
 * on at most one swatch. The caller passes the array once, then calls setSelectedIndex to move the
 * border, which asks the widget to redraw its cells.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

public class BorderColorAdapter extends BaseAdapter {
    /**
     * Holds the selected position as text; the empty string means nothing is selected yet, so no
     * swatch shows a border.
     */
    private String selectedIndex = "";
    Context context;
    String[] colors;

    public BorderColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    public void setSelectedIndex(int ind) {
        selectedIndex = String.valueOf(ind);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the colour string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_style, null, false);
        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView borderView = view.findViewById(R.id.border);

        // For example, after setSelectedIndex(3) only the cell at position 3 shows its border and
        // every other cell hides it.
        if (selectedIndex.equals("")) {
            borderView.setVisibility(View.GONE);
        } else if (selectedIndex.equals(String.valueOf(position))) {
            borderView.setVisibility(View.VISIBLE);
        } else {
            borderView.setVisibility(View.GONE);

        }

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        imageView.setBackgroundColor(Color.parseColor(colors[position]));


        return view;
    }
}
