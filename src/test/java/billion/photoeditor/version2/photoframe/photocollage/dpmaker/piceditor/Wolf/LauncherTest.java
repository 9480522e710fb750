/*
 * Robolectric tests for the two launch screens, Splash2 and Start. They check the app rows each
 * lists, the store intent a row opens, and the toast when no app can take that intent. They also
 * check icons that arrive after loading and a how-to pager whose video plays only on the shown
 * page. Splash2's Start button should open Start, and Start's should open MainActivity.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Reads the text of a TextView, found by id, inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void splashListsAppsFromTheDataFileAndOpensTheirStorePages() throws Exception {
        Splash2 splash = Robolectric.buildActivity(Splash2.class).setup().get();
        ViewGroup apps = splash.findViewById(R.id.apps);
        ViewGroup rated = splash.findViewById(R.id.rated_apps);
        assertEquals(6, apps.getChildCount());
        assertEquals(2, rated.getChildCount());
        assertEquals("Blur Background", text(apps.getChildAt(5), R.id.title));
        View row = rated.getChildAt(1);
        assertEquals("Photo Frames", text(row, R.id.title));
        assertEquals("Size:5.8 MB", text(row, R.id.app_size));
        assertEquals(4.3f, ((RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0.05f);

        // the icons load from their asset addresses, and their sections stay shown
        ImageView icon = row.findViewById(R.id.app_icon);
        // Polls at most 100 times, 20 ms apart, so about two seconds in all. Each round idles the
        // main looper so a result posted from another thread can reach the view, and the loop
        // stops as soon as the icon has a drawable.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(icon.getDrawable() != null);
        assertEquals(View.VISIBLE, Splash2.ratedAppsLayout.getVisibility());

        apps.getChildAt(2).performClick();
        Intent market = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.beautycamera",
                market.getDataString());

        // Makes startActivity fail when no activity resolves the intent. The rated row's click
        // then takes its failure path and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.performClick();
        assertEquals(" Sorry, Not able to open!", ShadowToast.getTextOfLatestToast());

        splash.findViewById(R.id.start).performClick();
        assertEquals(Start.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startListsEveryAppAndPlaysTheHowToVideos() {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        assertEquals(6, ((ViewGroup) start.findViewById(R.id.apps)).getChildCount());

        ViewPager pager = start.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("How to add text", pager.getAdapter().getPageTitle(2));
        // Child 0 of the pager is its title strip. The strip's second text view is expected to
        // hold the first page's title.
        ViewGroup titleStrip = (ViewGroup) pager.getChildAt(0);
        assertEquals("How to crop", ((TextView) titleStrip.getChildAt(1)).getText().toString());

        VideoView video = pager.findViewById(R.id.video);
        assertEquals("android.resource://" + start.getPackageName() + "/" + R.raw.video1, shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
        // the page beside it is built too, but plays only once shown
        VideoView next = ((ViewGroup) pager.getChildAt(2)).findViewById(R.id.video);
        assertFalse(next.isPlaying());
        // A tap on the playing page pauses it and shows the play button; a second tap resumes
        // playback.
        tap(pager);
        assertFalse(video.isPlaying());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.play).getVisibility());
        tap(pager);
        assertTrue(video.isPlaying());
        // Without smooth scrolling the page changes at once, so the new page's video starts and
        // the old one stops before the next assertions.
        pager.setCurrentItem(1, false);
        assertTrue(next.isPlaying());
        assertFalse(video.isPlaying());

        start.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Sends a down and an up at the same point 10 ms apart, which the view handles as one tap.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 120, 0));
    }
}
