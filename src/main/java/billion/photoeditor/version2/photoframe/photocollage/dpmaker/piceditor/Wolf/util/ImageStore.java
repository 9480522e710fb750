package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * The picture handed from screen to screen: each screen shows it, and its Next or Save puts what
 * it shows back here.
 */
public class ImageStore {
    /**
     * Replaced, never drawn on: each capture makes a new bitmap.
     */
    public static Bitmap bitmap;

    /** Draws the view, with everything on it, into a bitmap of its size. */
    public static Bitmap capture(View view) {
        // The view must be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
