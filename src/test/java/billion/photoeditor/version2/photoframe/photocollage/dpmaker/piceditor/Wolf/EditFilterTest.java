/*
 * Drives the Edit and Filter screens in Robolectric, tapping strip items and then Next, and
 * samples real pixels in native graphics mode. Both tests share the static ImageStore.bitmap:
 * setup puts a photo there, and each Next click is expected to start the following screen and
 * leave a composite of photo and chosen extras in its place.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text.tab;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditFilterTest {

    /** A cropped photo: clear, with a black square in its middle. */
    @Before
    public void photo() {
        // Runs before each test. Next overwrites ImageStore.bitmap, so this reset keeps one test's
        // composite from reaching the other. The new bitmap starts fully transparent.
        ImageStore.bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // Coordinates 20 to 39 on both axes make a 20 by 20 square centred in the 60 by 60 bitmap.
        // A centred copy of the photo therefore puts black at a composite's middle pixel.
        for (int x = 20; x < 40; x++) {
            for (int y = 20; y < 40; y++) {
                ImageStore.bitmap.setPixel(x, y, Color.BLACK);
            }
        }
    }

    /**
     * Fails with a ClassCastException if the view holds anything but a BitmapDrawable.
     */
    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static void tap(View screen, int strip, int item) {
        ((ViewGroup) screen.findViewById(strip)).getChildAt(item).performClick();
    }

    @Test
    public void backgroundAndFrameGoAroundThePhotoAndNextHandsThemOn() {
        Edit edit = Robolectric.buildActivity(Edit.class).setup().get();
        View screen = edit.getWindow().getDecorView();
        tap(screen, R.id.backgrounds, 1);
        assertSame(Edit.bitmap, bitmapOf(Edit.imageView));
        assertEquals(Color.rgb(170, 225, 160), Edit.bitmap.getPixel(100, 100));

        // Both flags are set first, so the assertion after the frame tap proves that choosing a
        // frame clears them.
        Edit.styleSelected = true;
        Edit.stickerSelected = true;
        tap(screen, R.id.frames, 2);
        assertEquals(Color.rgb(240, 180, 0), bitmapOf(Edit.frameView).getPixel(5, 100));
        assertTrue(Edit.frameSelected);
        assertFalse(Edit.styleSelected || Edit.stickerSelected);

        edit.findViewById(R.id.next).performClick();
        assertEquals(Filter.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        Bitmap shot = ImageStore.bitmap;
        // Centre black means the photo sits centred. The corner pixel should be the frame's
        // colour, and the point a sixth of the way down should show the background between frame
        // and photo.
        assertEquals(Color.BLACK, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
        assertEquals(Color.rgb(240, 180, 0), shot.getPixel(2, 2));
        assertEquals(Color.rgb(170, 225, 160), shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 6));
    }

    @Test
    public void overlayAndStickerGoOverThePhotoAndNextHandsThemOn() {
        Filter filter = Robolectric.buildActivity(Filter.class).setup().get();
        View screen = filter.getWindow().getDecorView();
        assertEquals(View.GONE, Filter.overlayView.getVisibility());
        tap(screen, R.id.overlays, 1);
        assertEquals(View.VISIBLE, Filter.overlayView.getVisibility());
        assertEquals(Color.argb(90, 0, 0, 255), bitmapOf(Filter.overlayView).getPixel(100, 100));

        ViewGroup area = filter.findViewById(R.id.filter_area);
        // Counted before the tap, so the sticker is found at index views, where a view appended
        // last goes.
        int views = area.getChildCount();
        tap(screen, R.id.stickers, 0);
        assertEquals(views + 1, area.getChildCount());
        ImageView sticker = (ImageView) area.getChildAt(views);
        assertEquals(Color.rgb(250, 210, 0), bitmapOf(sticker).getPixel(48, 48));
        // Runs tasks the tap posted to the main looper before Next takes its snapshot.
        shadowOf(Looper.getMainLooper()).idle();

        filter.findViewById(R.id.next).performClick();
        assertEquals(tab.class.getName(), shadowOf(filter).getNextStartedActivity().getComponent().getClassName());
        Bitmap shot = ImageStore.bitmap;
        int middle = shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2);
        // Uses thresholds rather than exact colours. Red over 200 and green over 150 hold only if
        // the yellow sticker covers the black centre.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) > 150);
        int corner = shot.getPixel(2, 2);
        // The photo's corner is transparent, so the composite there shows the blue overlay alone,
        // with partial alpha.
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 50 && Color.alpha(corner) > 50);
    }
}
