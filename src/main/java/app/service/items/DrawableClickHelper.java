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
        // Raw x is in screen coordinates, while getRight is relative to the parent. With right=500
        // and a drawable width of 48, touches at x >= 452 count.
        if (event.getRawX() >= $this$isDrawableClicked.getRight() - drawableEnd.getBounds().width()) {
            onClick.invoke();
            // Returning true consumes the touch, and false lets the view handle it as usual.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
