/*
 * Turns taps on a RecyclerView into item clicks. The GestureDetector reports a finished single
 * tap, and onInterceptTouchEvent then finds the child under the touch point and passes it, with
 * its adapter position, to the callback. It returns false for every event, so scrolling and the
 * children's own touch handling go on as usual.
 */
package com.studio.comicenglish.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports single taps on the list's children without consuming any touch.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public interface IOnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    private IOnItemClickListener onItemClickListener;
    private GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true only on tap-up makes onTouchEvent true just for the event that
                // ends a single tap, not for down or move events.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // A tap between or below the items finds no child and is ignored.
            if (child != null) {
                onItemClickListener.onItemClickListener(child, rv.getChildAdapterPosition(child));
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
