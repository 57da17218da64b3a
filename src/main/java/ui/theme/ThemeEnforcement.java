/*
 * Builds a Context themed for a view from the view's attributes. createThemedContext reads a style
 * overlay through styleAttrs, using the default style attribute and resource. It returns the input
 * context unchanged when no overlay is set or the context already wraps that theme. Otherwise it
 * wraps the context in a ContextThemeWrapper, then forces any theme from android:theme, or else
 * from the theme overlay attribute, on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.ui.Attachment;

public abstract class ThemeEnforcement {
    private static final int[] themeAttrs = new int[]{
            android.R.attr.theme, Attachment.themeOverlayAttr
    };
    private static final int[] styleAttrs = new int[]{
            Attachment.styleOverlayAttr
    };

    private static int getThemeResourceId(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, themeAttrs);
        // Index 0 is android:theme and index 1 is the overlay attribute, matching the order of
        // themeAttrs; 0 means unset.
        int themeId = array.getResourceId(0, 0);
        int themeOverlayId = array.getResourceId(1, 0);
        array.recycle();

        // android:theme takes priority: with theme A and overlay B both set, A is returned, and B
        // only counts when A is 0.
        return themeId != 0 ? themeId : themeOverlayId;
    }

    private static int getStyleResourceId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Unlike the theme lookup, this one uses defStyleAttr and defStyleRes, so the overlay can
        // also come from a default style.
        TypedArray array = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
        int styleId = array.getResourceId(0, 0);
        array.recycle();

        return styleId;
    }

    public static Context createThemedContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = getStyleResourceId(context, attrs, defStyleAttr, defStyleRes);

        // Comparing against the wrapper's theme id stops the same overlay being wrapped twice
        // around a context that already has it.
        boolean alreadyThemed = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleId;

        if (styleId == 0 || alreadyThemed) {
            return context;
        }

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleId);
        int themeOverlayId = getThemeResourceId(context, attrs);
        if (themeOverlayId != 0) {
            // Passing force as true lets the attribute theme override values that the style
            // overlay already set.
            contextThemeWrapper.getTheme().applyStyle(themeOverlayId, true);
        }

        return contextThemeWrapper;
    }
}
