/*
 * Lets the user pick a shadow colour from a swatch gallery and a shadow offset from a ten-step
 * slider, applying both to tab.textView. A sample text in the fragment previews only the offset,
 * always with a white shadow. Colour clicks and slider moves share selectedPosition, shadowX and
 * shadowY, so each change reuses the latest value of the other.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

public class ShadowFragment extends Fragment {
    /**
     * Static, so the chosen colour index is shared by every instance and persists after this
     * fragment is destroyed; it starts at 0, so slider moves before any colour click use the first
     * colour.
     */
    public static int selectedPosition;
    Gallery gallery;
    ColorSwatchAdapter adapter;
    DiscreteSlider slider;
    TextView exampleText;
    /**
     * Both offsets start at 0, so picking a colour before moving the slider draws the shadow
     * directly under the text.
     */
    float shadowX;
    float shadowY;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adjust, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        adapter = new ColorSwatchAdapter(getActivity(), ColorConfig.colors);
        slider = view.findViewById(R.id.discreteSlider);
        gallery = view.findViewById(R.id.recyclerViewTxtShadow);
        gallery.setAdapter(adapter);
        gallery.setSpacing(5);
        gallery.setUnselectedAlpha(0.8f);

        exampleText = view.findViewById(R.id.exampletext);
        // The sample text always uses this fixed asset font, whatever font the user picks
        // elsewhere.
        exampleText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/font9.otf"));


        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                selectedPosition = i;
                // Applies the new colour with the current offsets, then moves the swatch border to
                // the clicked item.
                tab.textView.setShadowLayer(1.3f, shadowX, shadowY, Color.parseColor(ColorConfig.colors[i]));
                adapter.setSelectedIndex(i);
            }
        });


        gallery.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });
        slider.setOnDiscreteSliderChangeListener(new DiscreteSlider.OnDiscreteSliderChangeListener() {
            @Override
            public void onPositionChanged(int value) {
                // each slider step selects a fixed shadow offset
                if (value == 0) {
                    shadowX = 0f;
                    shadowY = 0f;
                } else if (value == 1) {
                    shadowX = 1f;
                    shadowY = 1f;
                } else if (value == 2) {
                    shadowX = 2f;
                    shadowY = -2f;
                } else if (value == 3) {
                    shadowX = 3f;
                    shadowY = -2f;
                } else if (value == 4) {
                    shadowX = 4f;
                    shadowY = 4f;
                } else if (value == 5) {
                    shadowX = 0f;
                    shadowY = 4f;
                } else if (value == 6) {
                    shadowX = -2f;
                    shadowY = 4f;
                } else if (value == 7) {
                    shadowX = -4f;
                    shadowY = 4f;
                } else if (value == 8) {
                    shadowX = -4f;
                    shadowY = 3f;
                } else if (value == 9) {
                    shadowX = -4f;
                    shadowY = 2f;
                }

                // A value outside 0 to 9 matches no branch, so the previous offsets are applied
                // again unchanged.
                updateShadow();
            }
        });
    }

    private void updateShadow() {
        // Both layers use a 1.3 pixel blur radius; the text gets the selected swatch colour while
        // the sample always shows white.
        tab.textView.setShadowLayer(1.3f, shadowX, shadowY, Color.parseColor(ColorConfig.colors[selectedPosition]));
        exampleText.setShadowLayer(1.3f, shadowX, shadowY, Color.parseColor("#ffffff"));

    }


}
