/*
 * Robolectric tests of the crop flow and the saved-photo grid, using solid-colour PNGs written to
 * disk and touch events sent straight to the crop view. They check that a pick opens
 * FreeCropActivity with the address, and that a closed trace keeps its inside while an open one
 * keeps the outside. They also check that Done without a trace only shows a message, that rotate
 * swaps the crop area's sides and that tapping the grid opens the matching photo. The crop tests
 * read CropView's static flag, which each new CropView resets.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.crop.CropView;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.crop.FreeCropActivity;
import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Native graphics mode makes bitmaps hold real pixels, which the pixel checks read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    /**
     * Writes a width-by-height PNG of one colour and returns the same file, so it can be passed
     * straight on.
     */
    static File png(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static FreeCropActivity crop() throws Exception {
        // A solid red 100 by 80 photo, handed over as a file address in the same "uri" extra
        // MainActivity uses.
        File photo = png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png"), 100, 80, Color.RED);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeCropActivity.class)
                .putExtra("uri", Uri.fromFile(photo).toString());
        return Robolectric.buildActivity(FreeCropActivity.class, intent).setup().get();
    }

    private static void trace(FreeCropActivity activity, int[][] points) {
        ViewGroup cropIt = activity.findViewById(R.id.crop_it);
        // The crop view is taken to be crop_it's last child, the one that receives the trace.
        View cropView = cropIt.getChildAt(cropIt.getChildCount() - 1);
        for (int i = 0; i < points.length; i++) {
            // The first point is a press, the last a release and the rest are moves. Each event's
            // time is its index, and CropView reads only the action and the position.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            cropView.dispatchTouchEvent(MotionEvent.obtain(0, i, action, points[i][0], points[i][1], 0));
        }
    }

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** The photo's red, nearly opaque: the crop's edges and the photo's own are soft. */
    private static void assertKept(int pixel) {
        assertEquals(255, Color.red(pixel));
        assertTrue(Color.alpha(pixel) > 200);
    }

    @Test
    public void pickedPhotoOpensFreeCrop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.pick).performClick();
        // Robolectric records the pick instead of opening a chooser, and receiveResult then feeds
        // back a made-up content address as if one had been chosen.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FreeCropActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("content://media/1", started.getStringExtra("uri"));
    }

    @Test
    public void closedTraceKeepsItsInsideAndHandsItToEdit() throws Exception {
        FreeCropActivity activity = crop();
        // A square from (40,40) that ends at (44,44), about 5.7px from its start. That is under
        // 20dp at the default density, so CropView marks the trace closed.
        trace(activity, new int[][]{{40, 40}, {140, 40}, {140, 140}, {40, 140}, {44, 44}});
        assertTrue(CropView.isFreeHand());
        activity.findViewById(R.id.done).performClick();
        Bitmap cropped = shown(activity, R.id.our_image);
        // (90,90) lies inside the square and (250,200) outside it, so the first keeps the red and
        // the second is fully transparent.
        assertKept(cropped.getPixel(90, 90));
        assertEquals(0, Color.alpha(cropped.getPixel(250, 200)));

        // Edit is not started at once. Advancing the main looper 200 ms lets it start, and
        // ImageStore then holds the same cut-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Edit.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertKept(ImageStore.bitmap.getPixel(90, 90));
        assertEquals(0, Color.alpha(ImageStore.bitmap.getPixel(250, 200)));
    }

    @Test
    public void openTraceKeepsTheOutside() throws Exception {
        FreeCropActivity activity = crop();
        // Three points ending far from the first leave the trace open.
        trace(activity, new int[][]{{200, 40}, {200, 200}, {40, 200}});
        assertFalse(CropView.isFreeHand());
        activity.findViewById(R.id.done).performClick();
        Bitmap cropped = shown(activity, R.id.our_image);
        assertKept(cropped.getPixel(250, 200));
        // the shape runs from the trace's first point, not from the view's corner
        assertKept(cropped.getPixel(60, 60));
    }

    @Test
    public void doneWithoutTraceAsksToCropAndRotateSwapsSides() throws Exception {
        FreeCropActivity activity = crop();
        // With no trace, Done shows a snackbar, and nothing is started even after the looper runs.
        activity.findViewById(R.id.done).performClick();
        TextView message = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Please Crop it", message.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ViewGroup.LayoutParams size = activity.findViewById(R.id.crop_it).getLayoutParams();
        int width = size.width, height = size.height;
        activity.findViewById(R.id.rotate).performClick();
        size = activity.findViewById(R.id.crop_it).getLayoutParams();
        assertEquals(height, size.width);
        assertEquals(width, size.height);

        activity.findViewById(R.id.back).performClick();
        // Back both starts MainActivity and finishes the crop screen, so the crop screen does not
        // stay on the stack.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gridListsSavedPhotosAndOpensTheTappedOne() throws Exception {
        // The files go into the folder the app saves to, so MainActivity lists them at setup.
        File folder = MainActivity.photoFolder(RuntimeEnvironment.getApplication());
        png(new File(folder, "photo_1.png"), 10, 10, Color.BLUE);
        png(new File(folder, "photo_2.png"), 20, 20, Color.GREEN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup grid = main.findViewById(R.id.photos);
        assertEquals(2, grid.getChildCount());
        // In reverse name order photo_2 comes first, so the second cell is the blue photo_1. pos 1
        // then makes view_photo decode that file.
        grid.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("pos", -1));
        view_photo photo = Robolectric.buildActivity(view_photo.class, open).setup().get();
        assertEquals(Color.BLUE, shown(photo, R.id.photo).getPixel(5, 5));
    }
}
