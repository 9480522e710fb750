/*
 * Robolectric run that builds Splash2 and lets the main looper work for about a second. It then
 * prints every visible text in the window and saves a screenshot of it. It asserts nothing.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.util.ImageStore;

import java.io.FileOutputStream;

/**
 * The README's start: runs the launcher, Splash2, on Robolectric, prints the texts on its screen
 * and writes target/splash2.png. Not one of the tests: run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Splash2 splash = Robolectric.buildActivity(Splash2.class).setup().get();
        // Twenty rounds of a 50 ms sleep and a looper idle give background work about a second to
        // post back to the main thread before the screen is read.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = splash.getWindow().getDecorView();
        print(screen);
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/splash2.png")) {
            ImageStore.capture(screen).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/splash2.png");
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree, so texts in hidden sections are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
