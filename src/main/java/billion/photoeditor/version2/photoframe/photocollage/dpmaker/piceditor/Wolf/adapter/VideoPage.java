package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.adapter;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

/**
 * The how-to pages of the Start screen, in pager order; each plays its own raw video.
 */
public enum VideoPage {
    /**
     * Declaration order is the pager order.
     */
    CROP(R.string.video_crop),
    EDIT(R.string.video_edit),
    TEXT(R.string.video_text);

    private final int titleResId;

    VideoPage(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * Every page shares one layout; only the title differs.
     */
    public int getLayoutResId() {
        return R.layout.video_page;
    }

    public int getTitleResId() {
        return titleResId;
    }
}
