/*
 * Turns raw touch events into pan, fling and scale callbacks on a TouchGestureListener.
 * onTouchEvent feeds each event first to a ScaleGestureDetector, whose anonymous listener reports
 * the scale factor and how far the pinch focus moved, then to handleTouchAction, which follows a
 * single active pointer. Once a move passes the touch slop, each later move is sent as a pan and
 * recorded for velocity, and lifting the finger during a drag can end in a fling. The active
 * pointer id, its index, lastX/lastY and the drag flag persist between events.
 */
package touch.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class MultiTouchTracker {

  /**
   * Both thresholds come from ViewConfiguration and are already scaled for screen density.
   */
  public final float minFlingVelocity;

  public final float touchSlop;

  public final ScaleGestureDetector scaleDetector;

  public float lastX;

  public float lastY;

  public boolean isDragging;

  /**
   * -1 means no pointer is tracked; it is set on down and cleared on up or cancel.
   */
  public int activePointerId = -1;

  /**
   * Recomputed from activePointerId at the end of every handleTouchAction call.
   */
  public int activePointerIndex = 0;

  public TouchGestureListener listener;

  public VelocityTracker velocityTracker;

  public MultiTouchTracker(Context context, TouchGestureListener listener) {
    final ViewConfiguration configuration = ViewConfiguration.get(context);
    minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    touchSlop = configuration.getScaledTouchSlop();

    this.listener = listener;

    scaleDetector =
        new ScaleGestureDetector(context,
                                 new ScaleGestureDetector.OnScaleGestureListener() {
                                   // Focus from the previous scale step, used to report how far
                                   // the pinch center moved.
                                   public float lastFocusX;
                                   public float lastFocusY = 0;

                                   @Override
                                   public boolean onScale(ScaleGestureDetector detector) {
                                     final float scaleFactor = detector.getScaleFactor();

                                     // Returning false tells the detector the step was not
                                     // handled, so it keeps accumulating movement.
                                     if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                                       return false;
                                     }

                                     if (scaleFactor >= 0) {
                                       // The last two arguments are focus deltas: a focus moving
                                       // from (100, 200) to (110, 195) reports (10, -5).
                                       getListener(MultiTouchTracker.this).onScale(scaleFactor, detector.getFocusX(),
                                                             detector.getFocusY(),
                                                             detector.getFocusX() - lastFocusX,
                                                             detector.getFocusY() - lastFocusY
                                       );

                                       lastFocusX = detector.getFocusX();
                                       lastFocusY = detector.getFocusY();
                                     }

                                     return true;
                                   }

                                   @Override
                                   public boolean onScaleBegin(ScaleGestureDetector detector) {
                                     // Seeding the focus here makes the first delta relative to
                                     // where this pinch began.
                                     lastFocusX = detector.getFocusX();
                                     lastFocusY = detector.getFocusY();

                                     return true;
                                   }

                                   @Override
                                   public void onScaleEnd(ScaleGestureDetector detector) {
                                   }
                                 }
        );
  }

  public static TouchGestureListener getListener(MultiTouchTracker tracker) {
    return tracker.listener;
  }

  /**
   * Falls back to the first pointer when activePointerIndex is invalid, such as -1 after
   * findPointerIndex finds no match.
   */
  public final float getActiveX(MotionEvent ev) {
    try {
      return ev.getX(activePointerIndex);
    } catch (Exception e) {
      return ev.getX();
    }
  }

  public final float getActiveY(MotionEvent ev) {
    try {
      return ev.getY(activePointerIndex);
    } catch (Exception e) {
      return ev.getY();
    }
  }

  public boolean isDragging() {
    return isDragging;
  }

  public boolean isScaleInProgress() {
    return scaleDetector.isInProgress();
  }

  /**
   * An IllegalArgumentException from either stage is swallowed, and the event still counts as
   * handled.
   */
  public boolean onTouchEvent(MotionEvent event) {
    try {
      scaleDetector.onTouchEvent(event);
      return handleTouchAction(event);
    } catch (IllegalArgumentException e) {
      return true;
    }
  }


  public final boolean handleTouchAction(MotionEvent event) {
    boolean result = true;

    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN: {
        // Every new gesture tracks pointer 0, resets dragging and gets its own VelocityTracker.
        activePointerId = event.getPointerId(0);

        velocityTracker = VelocityTracker.obtain();
        if (velocityTracker != null) {
          velocityTracker.addMovement(event);
        }

        lastX = getActiveX(event);
        lastY = getActiveY(event);

        isDragging = false;
        break;
      }

      case MotionEvent.ACTION_MOVE: {
        final float x = getActiveX(event);
        final float y = getActiveY(event);
        final float dx = x - lastX;
        final float dy = y - lastY;

        // lastX/lastY only move while dragging, so dx and dy measure total distance from the down
        // point; with a slop of 8, an offset of (6, 8) gives 10 and starts the drag, and that same
        // move is sent as a pan of (6, 8).
        if (!isDragging) {
          // Use Pythagoras to see if drag length is larger than
          // touch slop
          isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
        }

        if (isDragging) {
          listener.onPan(dx, dy);
          lastX = x;
          lastY = y;

          if (velocityTracker != null) {
            velocityTracker.addMovement(event);
          }
        }

        break;
      }

      case MotionEvent.ACTION_UP: {
        activePointerId = -1;

        if (isDragging && velocityTracker != null) {
          lastX = getActiveX(event);
          lastY = getActiveY(event);

          // Compute velocity in pixels per second
          velocityTracker.addMovement(event);
          velocityTracker.computeCurrentVelocity(1000);

          final float vX = velocityTracker.getXVelocity();
          final float vY = velocityTracker.getYVelocity();

          // If the velocity is greater than minVelocity, perform a fling
          if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
            // Velocities are negated: vX -1500 and vY 200 with a minimum of 50 give onFling(x, y,
            // 1500, -200).
            listener.onFling(lastX, lastY, -vX, -vY);
          }
        }

        // The tracker is released on every up, dragging or not.
        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }

        break;
      }

      case MotionEvent.ACTION_CANCEL: {
        activePointerId = -1;

        if (velocityTracker != null) {
          velocityTracker.recycle();
          velocityTracker = null;
        }

        break;
      }

      case MotionEvent.ACTION_POINTER_UP: {
        final int pointerIndex = MotionEventHelper.getPointerIndex(event.getAction());
        final int pointerId = event.getPointerId(pointerIndex);

        if (pointerId == activePointerId) {
          // The active pointer has gone up. Choose a new
          // active pointer and adjust accordingly.
          final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;

          // Picks whichever of the first two pointers did not lift, and resetting lastX/lastY to
          // it stops the next pan delta from jumping between fingers.
          activePointerId = event.getPointerId(newPointerIndex);
          lastX = event.getX(newPointerIndex);
          lastY = event.getY(newPointerIndex);
        }

        break;
      }
    }

    // Find the index of the active pointer
    activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);

    return result;
  }
}
