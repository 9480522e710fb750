package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.FilterEffectAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.FilterItemAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text.tab;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The edited photo under an overlay and stickers, each picked from a strip. The strips' adapters
 * call selectOverlay and addSticker on a new Filter, so those work on the static views of the
 * screen that is showing.
 */
public class Filter extends AppCompatActivity implements View.OnClickListener {
    public static ImageView overlayView;
    private static FrameLayout filterArea;
    /** The overlays in the order the strip shows them, which selectOverlay's position indexes. */
    private static final int[] overlays = {R.drawable.overlay1, R.drawable.overlay2, R.drawable.overlay3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter);
        filterArea = findViewById(R.id.filter_area);
        overlayView = findViewById(R.id.overlay);
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(ImageStore.bitmap);
        ((RecyclerView) findViewById(R.id.overlays)).setAdapter(new FilterEffectAdapter(this, overlays));
        ((RecyclerView) findViewById(R.id.stickers)).setAdapter(new FilterItemAdapter(this,
                new ArrayList<>(Arrays.asList(R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3))));
        findViewById(R.id.next).setOnClickListener(this);
    }

    /**
     * position must lie in 0 to overlays.length - 1; anything else throws
     * ArrayIndexOutOfBoundsException.
     */
    public void selectOverlay(int position) {
        overlayView.setImageResource(overlays[position]);
    }

    /** Puts the sticker in the middle of the photo, over what is there. */
    public void addSticker(int resId) {
        // Takes the context from filterArea, not from this, since a Filter made with new is never
        // attached and has no context of its own.
        ImageView sticker = new ImageView(filterArea.getContext());
        sticker.setImageResource(resId);
        // Every call adds another view with no limit, so later stickers stack on top of earlier
        // ones, all centred.
        filterArea.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onClick(View view) {
        // Whatever filterArea draws, stickers included, becomes the picture the text screen shows.
        ImageStore.bitmap = ImageStore.capture(filterArea);
        startActivity(new Intent(this, tab.class));
    }
}
