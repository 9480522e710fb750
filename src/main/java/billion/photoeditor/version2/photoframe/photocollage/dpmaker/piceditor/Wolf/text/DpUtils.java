/*
 * Converts density-independent pixels to device pixels using the default display's density.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class DpUtils {
    public static int dpToPx(Context context, int dp) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Adding 0.5 before the int cast rounds to nearest, e.g. 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (0.5F + dp * metrics.density);
    }
}
