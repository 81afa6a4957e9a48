/*
 * A single editor layer drawn through one Matrix that maps bitmap coordinates to view coordinates,
 * so dragging, scaling and rotating all post changes onto it. The bitmap is centred lazily on the
 * first draw or touch once the view has a width, and setBitmap re-arms that centring. On
 * ACTION_DOWN, the touch handling chooses remove, zoom-rotate or drag from the handles and a hit
 * test, then ACTION_MOVE applies the step since the previous event, and any other action ends the
 * gesture. The StickerListener must be set before the view is touched.
 */
package stickers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One layer of the editor: a bitmap that can be dragged, and while in edit also scaled and rotated
 * by the handle at its lower right corner and removed by the handle at its upper left corner.
 * Touches outside the bitmap are left to the views below.
 */
public class EditableStickerView extends View {
    /**
     * Gesture modes, kept in mode from ACTION_DOWN until the gesture ends.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM_ROTATE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    /**
     * 12 dp in pixels, used both for the drawn handles and as their touch radius.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    /**
     * Whether the matrix has had its initial centring translation, cleared by setBitmap.
     */
    private boolean placed;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private StickerListener operationListener;

    public EditableStickerView(Context context) {
        super(context);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        // Used as the width of the outline lines; the handles come out filled because the paint
        // keeps its default FILL style.
        paint.setStrokeWidth(2);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerListener listener) {
        this.operationListener = listener;
    }

    /** The bitmap's corners on screen: upper left, upper right, lower right, lower left. */
    private float[] corners() {
        // For a 200 by 100 bitmap these start as the corners of 0,0 to 200,100 and are mapped in
        // place, so they follow every drag, scale and rotation.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    private void placeInCenter() {
        // Waits for layout, because getWidth is 0 before it. For example, a 1080 by 1920 view with
        // a 200 by 100 bitmap gives a translation of 440, 910.
        if (!placed && getWidth() > 0) {
            matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f, (getHeight() - bitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        placeInCenter();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            paint.setColor(Color.WHITE);
            // Joins each corner to the next, and modulo 8 wraps the fourth corner back to the
            // first, giving four edges.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            // The remove handle sits at the upper left and the scale-rotate handle at the lower
            // right, matching the checks in onTouchEvent.
            canvas.drawCircle(c[0], c[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], handleRadius, paint);
        }
    }

    private boolean near(float x, float y, float px, float py) {
        // A circular hit test with radius handleRadius around a handle centre.
        return Math.hypot(x - px, y - py) <= handleRadius;
    }

    private boolean onBitmap(float x, float y) {
        // Maps the touch back into bitmap space, so the rectangle test stays correct on a rotated
        // or scaled layer.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Centres here too, so a touch that comes before the first draw still tests against the
        // placed position.
        placeInCenter();
        float x = event.getX();
        float y = event.getY();
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Remove is checked first, so on a layer small enough for both handles to overlap
                // the touch, it is removed. It returns before mode or lastX are set.
                if (inEdit && near(x, y, c[0], c[1])) {
                    operationListener.onRemove();
                    return true;
                }
                // Handles are tested before the bitmap area because they sit on the corners, and
                // part of each lies outside the bitmap.
                if (inEdit && near(x, y, c[4], c[5])) {
                    mode = ZOOM_ROTATE;
                } else if (onBitmap(x, y)) {
                    mode = DRAG;
                    operationListener.onSelect(this);
                    operationListener.onMoveToFront(this);
                } else {
                    // Returning false lets the touch reach the views below, and this view then
                    // gets no more events of that gesture.
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // lastX and lastY hold the previous event's position, set on ACTION_DOWN and
                    // after each move, so this moves the layer by the step since then.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == ZOOM_ROTATE) {
                    // The midpoint of the upper-left and lower-right corners, which stays the
                    // bitmap centre under any scale and rotation.
                    float cx = (c[0] + c[4]) / 2;
                    float cy = (c[1] + c[5]) / 2;
                    // The ratio of distances from the centre: a handle moved from 100 px to 150 px
                    // away scales the layer by 1.5. The angle difference rotates it, so going from
                    // right of the centre to straight below it turns it 90 degrees.
                    float scale = (float) (Math.hypot(x - cx, y - cy) / Math.hypot(lastX - cx, lastY - cy));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    matrix.postScale(scale, scale, cx, cy);
                    matrix.postRotate(degrees, cx, cy);
                }
                invalidate();
                break;
            default:
                // UP, CANCEL and every other action reset the mode, so later moves do nothing
                // until the next ACTION_DOWN.
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** What the editor does when the user works on this layer. */
    public interface StickerListener {
        /**
         * Called when the remove handle is pressed in edit mode.
         */
        void onRemove();

        /**
         * Called when a drag starts on the bitmap, just before onMoveToFront.
         */
        void onSelect(EditableStickerView view);

        void onMoveToFront(EditableStickerView view);
    }
}
