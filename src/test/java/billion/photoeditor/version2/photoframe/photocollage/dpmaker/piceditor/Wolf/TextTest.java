/*
 * Robolectric tests for the text screen, tab, with native graphics so text is really measured and
 * drawn. Each test starts from a white 60 by 60 photo in ImageStore.bitmap and a freshly built
 * screen. It then works the font list, the shadow colour and offset controls, or Save, and reads
 * the edited text through the static tab.textView. Save should open MainActivity and leave one
 * picture file that MainActivity lists.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text.ColorConfig;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text.tab;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest {
    private tab screen;

    @Before
    public void open() {
        ImageStore.bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // White, so any dark pixel in the saved picture comes from the text.
        ImageStore.bitmap.eraseColor(Color.WHITE);
        screen = Robolectric.buildActivity(tab.class).setup().get();
    }

    /**
     * Compares typefaces by the width of "10:11" at size 40. This checks the glyphs actually used
     * rather than Typeface object identity.
     */
    private static float width(Typeface typeface) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize(40);
        return paint.measureText("10:11");
    }

    @Test
    public void fontRowSetsItsTypefaceOnTheText() {
        screen.findViewById(R.id.font).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.font_list).getVisibility());
        ViewGroup fonts = screen.findViewById(R.id.fonts);
        assertEquals(2, fonts.getChildCount());
        float font = width(Typeface.createFromAsset(screen.getAssets(), "fonts/font9.otf"));
        // Asserts the widths differ by more than 1 before the click, so the later match shows the
        // click really changed the font.
        assertNotEquals(font, width(tab.textView.getTypeface()), 1);
        fonts.getChildAt(1).performClick();
        assertEquals(font, width(tab.textView.getTypeface()), 0.01);
    }

    @Test
    public void shadowTabSetsColourAndOffsets() {
        screen.findViewById(R.id.shadow).performClick();
        // Runs work the shadow tab posted before the swatch gallery is used.
        shadowOf(Looper.getMainLooper()).idle();
        Gallery swatches = screen.findViewById(R.id.recyclerViewTxtShadow);
        swatches.performItemClick(null, 3, 3);
        TextView text = tab.textView;
        assertEquals(Color.parseColor(ColorConfig.colors[3]), text.getShadowColor());
        // Fresh views from the adapter show the border only on the chosen swatch, 3 here, and not
        // on its neighbour.
        assertEquals(View.VISIBLE, swatches.getAdapter().getView(3, null, swatches).findViewById(R.id.border).getVisibility());
        assertEquals(View.GONE, swatches.getAdapter().getView(2, null, swatches).findViewById(R.id.border).getVisibility());

        // the slider's ten positions span its width: position 7 gives offsets (-4, 4)
        View slider = screen.findViewById(R.id.discreteSlider);
        // Positions 0 to 9 are spread evenly, so position i lies at width times i over 9. A single
        // down event is enough to move the slider there.
        float x = slider.getWidth() * 7f / 9;
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        assertEquals(-4f, text.getShadowDx(), 0);
        assertEquals(4f, text.getShadowDy(), 0);
        // Moving the slider keeps the chosen colour. The preview text keeps a white shadow but
        // takes the same offsets.
        assertEquals(Color.parseColor(ColorConfig.colors[3]), text.getShadowColor());
        TextView example = screen.findViewById(R.id.exampletext);
        assertEquals(Color.WHITE, example.getShadowColor());
        assertEquals(-4f, example.getShadowDx(), 0);
    }

    @Test
    public void saveWritesThePictureWithItsTextAndTheGridListsIt() {
        tab.textView.setText("Hello");
        screen.findViewById(R.id.save).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ArrayList<File> saved = MainActivity.savedPhotos(screen);
        assertEquals(1, saved.size());
        Bitmap picture = BitmapFactory.decodeFile(saved.get(0).getPath());
        // the photo is white, so its dark pixels are the text's
        int dark = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int pixel = picture.getPixel(x, y);
                // Counts opaque pixels with red under 100. White pixels have red 255, so they
                // never count.
                dark += Color.alpha(pixel) == 255 && Color.red(pixel) < 100 ? 1 : 0;
            }
        }
        assertTrue(dark > 50);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The photo grid holds one child per saved picture.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.photos)).getChildCount());
    }
}
