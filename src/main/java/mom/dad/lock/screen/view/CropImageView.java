/*
 * On each move, the view's translation shifts by how far the finger went since the previous event,
 * and then the optional listener is told.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * An ImageView that the user drags to place the picture in its frame.
 */
public class CropImageView extends ImageView {
    private ImageViewListener listener;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(ImageViewListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because view-relative ones shift as the view itself
            // moves: a down at (100, 200) and a move to (130, 190) add 30 and -10.
            setTranslationX(getTranslationX() + event.getRawX() - this.lastX);
            setTranslationY(getTranslationY() + event.getRawY() - this.lastY);
            if (this.listener != null) {
                this.listener.onChanged();
            }
        }
        // Updated on every event, including the down, so the first move is measured from the
        // touch-down point.
        this.lastX = event.getRawX();
        this.lastY = event.getRawY();
        // Returning true for the down event is what makes the later move events arrive.
        return true;
    }
}
