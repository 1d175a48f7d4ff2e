package touch.gesture;

import android.view.MotionEvent;

public final class MotionEventHelper {

    private MotionEventHelper() {
    }

    /** Returns the pointer index that a pointer action (such as ACTION_POINTER_UP) carries. */
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
