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

/**
 * Pages come from the VideoPage values; each page plays a bundled video, and a tap toggles pause
 * and play.
 */
public class VideoPagerAdapter extends PagerAdapter {

  /**
   * Shared by all pages, so pausing on one page makes the next tap on any page resume.
   */
  boolean playing = true;
  private Context context;

  public VideoPagerAdapter(Context context) {
    this.context = context;
  }

  @SuppressLint("ClickableViewAccessibility") @Override
  public Object instantiateItem(ViewGroup container, int position) {

    // Position indexes VideoPage.values(), so it must stay below getCount().
    VideoPage page = VideoPage.values()[position];
    ViewGroup pageView = (ViewGroup) LayoutInflater.from(context).inflate(page.getLayoutResId(), container, false);

    final VideoView videoView = (VideoView) pageView.findViewById(R.id.video);
    final ImageView playButton = (ImageView) pageView.findViewById(R.id.play);
    // Hidden at first because the video starts playing at once.
    playButton.setVisibility(View.INVISIBLE);
    playButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (playing) {
          playButton.setVisibility(View.VISIBLE);
          videoView.pause();
          playing = false;
        } else {
          playButton.setVisibility(View.INVISIBLE);
          playing = true;
          videoView.start();
        }
      }
    });

    videoView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {

        if (playing) {
          playButton.setVisibility(View.VISIBLE);
          videoView.pause();
          playing = false;
        } else {
          playButton.setVisibility(View.INVISIBLE);
          playing = true;
          videoView.start();
        }
        // Returning false leaves the touch unconsumed, so other handlers still see it.
        return false;
      }
    });

    // the trailing numbers are raw video resource ids
    if (position == 0) {
      videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/2131689472"));
      videoView.start();
    } else if (position == 1) {
      videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/2131689473"));
      videoView.start();
    } else if (position == 2) {
      videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/2131689474"));
      videoView.start();
    }
    container.addView(pageView);
    return pageView;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object view) {
    // Removing the same view that was added keeps the pager's containers balanced.
    container.removeView((View) view);
  }

  @Override
  public int getCount() {
    return VideoPage.values().length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    VideoPage page = VideoPage.values()[position];
    return context.getString(page.getTitleResId());
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as its key, so identity is enough here.
    return view == object;
  }
}
