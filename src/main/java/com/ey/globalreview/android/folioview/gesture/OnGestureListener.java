package com.ey.globalreview.android.folioview.gesture;

import android.view.MotionEvent;

/**
 * Receives the gestures made on a view of the reading view.
 */
public interface OnGestureListener {

    boolean onDown(MotionEvent e);

    boolean onSingleTapConfirmed(MotionEvent e);

    /**
     * Given a scroll, returns the part of it the view allows.
     */
    Vector2D allowScroll(Vector2D translationVector);

    /**
     * Takes no gesture and allows every scroll.
     */
    class SimpleOnGestureListener implements OnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }

        @Override
        public Vector2D allowScroll(Vector2D translationVector) {
            return translationVector;
        }
    }

    class Vector2D {
        public final int x;
        public final int y;

        public Vector2D(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
