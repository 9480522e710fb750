/*
 * Feeds a ViewPager with one video page per VideoPage constant and plays only the page on screen.
 * instantiateItem inflates the page's layout, gives it one of three bundled raw videos by
 * position, and wires a play button and touch handler that both toggle pause. setPrimaryItem
 * pauses the page that was shown before and starts the new one unless it was paused. Pause state
 * lives only in each page's play button visibility: visible means paused. Each page view is both
 * the page and the key the pager uses to find it.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

public class VideoPagerAdapter extends PagerAdapter {

  private Context context;
  /** The page on screen, the only one that plays. */
  private Object shown;

  public VideoPagerAdapter(Context context) {
    this.context = context;
  }

  @SuppressLint("ClickableViewAccessibility") @Override
  public Object instantiateItem(ViewGroup container, int position) {

    // The page order comes from the order of VideoPage.values(), and the layout is chosen from the
    // constant at this index.
    VideoPage page = VideoPage.values()[position];
    ViewGroup pageView = (ViewGroup) LayoutInflater.from(context).inflate(page.getLayoutResId(), container, false);

    final VideoView videoView = (VideoView) pageView.findViewById(R.id.video);
    final ImageView playButton = (ImageView) pageView.findViewById(R.id.play);
    // Hidden at first because the video starts playing once its page is shown. Each page's
    // button also holds whether that page is paused.
    playButton.setVisibility(View.INVISIBLE);
    // The button and the touch handler below use the same rule: if the button is hidden, show it
    // and pause; if it is shown, hide it and resume.
    playButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (playButton.getVisibility() != View.VISIBLE) {
          playButton.setVisibility(View.VISIBLE);
          videoView.pause();
        } else {
          playButton.setVisibility(View.INVISIBLE);
          videoView.start();
        }
      }
    });

    // This applies the same toggle as the button. Returning false leaves the event to the
    // VideoView's own handling.
    videoView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        if (playButton.getVisibility() != View.VISIBLE) {
          playButton.setVisibility(View.VISIBLE);
          videoView.pause();
        } else {
          playButton.setVisibility(View.INVISIBLE);
          videoView.start();
        }
        return false;
      }
    });

    // The pager also builds the pages beside the shown one, so setPrimaryItem starts playback.
    if (position == 0) {
      // Positions 0, 1 and 2 get raw videos video1, video2 and video3 as android.resource URIs.
      // Any other position gets no video.
      videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.video1));
    } else if (position == 1) {
      videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.video2));
    } else if (position == 2) {
      videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.video3));
    }
    // The page is added to the container before it is returned. The returned view is the key that
    // isViewFromObject compares and destroyItem removes.
    container.addView(pageView);
    return pageView;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // The pager calls this repeatedly for the same page, and the identity check limits the work to
    // real page changes. For example, a swipe from page 0 to page 1 pauses page 0's video once and
    // starts page 1's video once.
    if (object != shown) {
      // The previous page is paused before the new one is recorded, so at most one video is left
      // playing.
      if (shown != null) ((VideoView) ((View) shown).findViewById(R.id.video)).pause();
      shown = object;
      View page = (View) object;
      // A page whose button is visible was paused by the user, so it is not restarted when it
      // comes back on screen.
      if (page.findViewById(R.id.play).getVisibility() != View.VISIBLE) {
        ((VideoView) page.findViewById(R.id.video)).start();
      }
    }
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object view) {
    // This removes the view that instantiateItem added. The video is paused only when another page
    // becomes primary.
    container.removeView((View) view);
  }

  @Override
  public int getCount() {
    // There is one page per VideoPage constant.
    return VideoPage.values().length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    VideoPage page = VideoPage.values()[position];
    // The tab title is the string resource named by the constant at this position.
    return context.getString(page.getTitleResId());
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity comparison works because instantiateItem returns the page view itself as its key.
    return view == object;
  }
}
