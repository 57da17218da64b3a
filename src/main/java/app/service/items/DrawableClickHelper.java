package app.service.items;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class DrawableClickHelper {
    public static final void setupDrawableClick(TextView $this$setupDrawableClick, Function0<Unit> onClick) {
        attachTouchListener($this$setupDrawableClick, onClick);
    }

    private static final void attachTouchListener(final TextView $this$attachTouchListener, final Function0<Unit> onClick) {
        // Replaces any touch listener already set on the view.
        $this$attachTouchListener.setOnTouchListener((v, event) -> isDrawableClicked($this$attachTouchListener, onClick, v, event));
    }

    // Fires the callback when the touch lands on the end compound drawable.
    private static final boolean isDrawableClicked(TextView $this$isDrawableClicked, Function0<Unit> onClick, View v, MotionEvent event) {
        boolean handled;
        // Index 2 of the relative drawables is the end slot, which is the right side in
        // left-to-right layouts.
        Drawable drawableEnd = $this$isDrawableClicked.getCompoundDrawablesRelative()[2];
        // x is relative to the view. With width=500 and a drawable width of 48, touches at
        // x >= 452 count in left-to-right layouts.
        int drawableWidth = drawableEnd.getBounds().width();
        boolean rtl = $this$isDrawableClicked.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (rtl ? event.getX() <= drawableWidth : event.getX() >= $this$isDrawableClicked.getWidth() - drawableWidth) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onClick.invoke();
            }
            // Returning true consumes the touch, and false lets the view handle it as usual.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
