/*
 * A RecyclerView that intercepts a drag only when its layout manager can scroll along the axis the
 * finger has moved furthest, so drags along the other axis stay with the child views. A scroll
 * listener keeps a flag that is true whenever the list is not idle. A new touch-down that arrives
 * while that flag is set is handed to RecyclerView's interception as an up event instead.
 */
package com.beldevia.strana_android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class OrientationAwareRecyclerView extends RecyclerView {
    /**
     * Position of the last ACTION_DOWN in this view's coordinates. Later move events measure their
     * drag distance from this point.
     */
    private float touchDownX = 0;
    private float touchDownY = 0;
    /**
     * Updated only by the listener added in the constructor, so it reflects the last scroll state
     * that RecyclerView reported.
     */
    private boolean scrolling = false;

    public OrientationAwareRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrientationAwareRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is the idle scroll state
                scrolling = newState != 0;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        LayoutManager layoutManager = getLayoutManager();
        // Without a layout manager there is no scroll axis to compare against, so the default
        // interception applies unchanged.
        if (layoutManager == null) {
            return super.onInterceptTouchEvent(e);
        }
        boolean directionOkay = true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = e.getX();
                touchDownY = e.getY();
                if (scrolling) {
                    // Cancel scrolling
                    MotionEvent cancel = MotionEvent.obtain(e);
                    // The copy keeps the down event's coordinates and changes only its action. It
                    // is recycled after use because obtain takes it from a shared pool.
                    cancel.setAction(MotionEvent.ACTION_UP);
                    boolean intercepted = super.onInterceptTouchEvent(cancel);
                    cancel.recycle();
                    return intercepted;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a move from (100, 100) to (130, 110) gives dx 30 and dy 10, so the
                // horizontal check decides. Equal distances also fall to the horizontal check.
                float absDx = Math.abs(e.getX() - touchDownX);
                float absDy = Math.abs(e.getY() - touchDownY);
                // Intercept only if the layout manager scrolls along the dominant direction
                directionOkay = absDy > absDx ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
                break;
        }
        // Actions other than down and move leave directionOkay true, so RecyclerView decides
        // alone.
        return directionOkay && super.onInterceptTouchEvent(e);
    }
}
