package billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import billion.photoeditor.version2.photoframe.photocollage.dpmaker.piceditor.Wolf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the photo at its own size and the finger's trace over it; the trace is kept in points,
 * in the photo's pixels.
 */
public class CropView extends View {
    /** Whether the last trace ended back near its first point, so that its inside is kept. */
    private static boolean freeHand;
    public List<Point> points = new ArrayList<>();
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** How near the trace's end must come to its start to close it: 20dp. */
    private final float closeDistance;

    public CropView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        // 20dp in pixels, e.g. 40px at density 2.
        closeDistance = 20 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        // A quarter of the close distance: 5dp, 10px at density 2.
        paint.setStrokeWidth(closeDistance / 4);
        paint.setColor(getResources().getColor(R.color.custom_main));
        // Cleared for every new view, so a trace on an earlier view never counts as closed.
        freeHand = false;
    }

    public static boolean isFreeHand() {
        return freeHand;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn at its own size from the corner, so touch coordinates are photo pixels.
        canvas.drawBitmap(bitmap, 0, 0, null);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Truncated to whole pixels.
        Point point = new Point((int) event.getX(), (int) event.getY());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new touch starts a fresh trace.
            points.clear();
        }
        points.add(point);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Point first = points.get(0);
            // Needs more than two points, so a bare tap (down and up) never closes. E.g. from
            // (40,40) to (44,44) is about 5.7px, under 40px at density 2.
            freeHand = points.size() > 2 && Math.hypot(point.x - first.x, point.y - first.y) < closeDistance;
        }
        invalidate();
        // True so the move and up events keep coming.
        return true;
    }
}
