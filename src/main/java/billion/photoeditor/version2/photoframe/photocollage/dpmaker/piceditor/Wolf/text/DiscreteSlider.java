/*
 * Custom slider view. It measures four thumb radii high and draws a grey track with a dot at each
 * of the ten stops, plus a larger coloured thumb at the current stop. A touch maps back to the
 * nearest stop. Drawing and touch use the same spacing, so the thumb lands under the finger.
 */
package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

/**
 * A slider with 10 positions, 0 to 9; a touch moves the thumb to the nearest one and tells the
 * listener when the position changes.
 */
public class DiscreteSlider extends View {
    private static final int POSITIONS = 10;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int thumbRadius;
    private int position;
    private OnDiscreteSliderChangeListener listener;

    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = DpUtils.dpToPx(context, 10);
        paint.setStrokeWidth(DpUtils.dpToPx(context, 2));
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the layout; height is fixed at twice the thumb's diameter, 40dp.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 4 * thumbRadius);
    }

    private float xOf(int position) {
        // Stops run from thumbRadius to width minus thumbRadius so the thumb is never clipped. On
        // a 200px width with a 30px radius, stop 3 sits at 30 + 3*140/9 ≈ 76.7.
        return thumbRadius + position * (getWidth() - 2f * thumbRadius) / (POSITIONS - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(getResources().getColor(R.color.textselectednon));
        canvas.drawLine(xOf(0), y, xOf(POSITIONS - 1), y, paint);
        for (int i = 0; i < POSITIONS; i++) {
            canvas.drawCircle(xOf(i), y, thumbRadius / 3f, paint);
        }
        paint.setColor(getResources().getColor(R.color.custom_main));
        canvas.drawCircle(xOf(position), y, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Inverse of xOf: on that view, x = 76 gives (76-30)*9/140 ≈ 2.96, which rounds to 3. The
        // next line clamps drags past either end. Every touch action is handled, so dragging moves
        // the thumb too.
        int nearest = Math.round((event.getX() - thumbRadius) * (POSITIONS - 1) / (getWidth() - 2f * thumbRadius));
        nearest = Math.max(0, Math.min(POSITIONS - 1, nearest));
        if (nearest != position) {
            position = nearest;
            invalidate();
            if (listener != null) {
                listener.onPositionChanged(position);
            }
        }
        return true;
    }
}
