/*
 * Shows the picture held in ImageStore between a background and a frame, each chosen from its own
 * strip. On Next it flattens the whole edit area into one bitmap, which replaces ImageStore's
 * picture before Filter opens. Its views and flags are static, so they point at whichever Edit
 * screen was created last.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.EditFrameAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter.EditImageAdapter;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

/**
 * The cropped photo over a background and under a frame, each picked from a strip.
 */
public class Edit extends AppCompatActivity implements View.OnClickListener {
    public static ImageView frameView, imageView;
    /** The picture of the background in imageView. */
    public static Bitmap bitmap;
    public static boolean styleSelected, stickerSelected, frameSelected;
    /**
     * The backgrounds in the order their strip shows them; the screen opens with the first.
     */
    private static final int[] backgrounds = {R.drawable.bg1, R.drawable.bg2, R.drawable.bg3};
    private static final int[] frames = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit);
        imageView = findViewById(R.id.background);
        frameView = findViewById(R.id.frame);
        imageView.setImageResource(backgrounds[0]);
        // Takes the first background's bitmap so the field matches imageView from the start; the
        // cast needs bg1 to load as a bitmap drawable.
        bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(ImageStore.bitmap);
        ((RecyclerView) findViewById(R.id.backgrounds)).setAdapter(new EditImageAdapter(this, backgrounds));
        ((RecyclerView) findViewById(R.id.frames)).setAdapter(new EditFrameAdapter(this, frames));
        findViewById(R.id.next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Captured before Filter starts, since Filter shows ImageStore.bitmap as soon as it is
        // created. The capture has edit_area's laid-out size, not the photo's.
        ImageStore.bitmap = ImageStore.capture(findViewById(R.id.edit_area));
        startActivity(new Intent(this, Filter.class));
    }
}
