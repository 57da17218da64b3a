/*
 * Places children in rows, left to right or right to left under RTL, and starts a new row when the
 * next child would pass the row's far edge, unless single-line mode is set. onMeasure walks the
 * children with the same wrapping rule to find the widest row and the total height, and onLayout
 * then positions the children at their measured sizes. Item spacing separates neighbours within a
 * row, and line spacing separates rows. Both spacings are read from styled attributes at
 * construction and can be changed through the protected setters.
 */
package com.beldevia.strana_android.views.flow_layout;

import app.deeplink.AttributeIds;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public abstract class FlowLayout extends ViewGroup {

    /**
     * When true, children never wrap and all stay on the first row, even past the right edge.
     */
    private boolean singleLine = false;

    private int itemSpacing;
    private int lineSpacing;

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Resolves a dimension from its measure spec size and mode and the size the children need.
     */
    private static int resolveSize(int size, int mode, int childrenSize) {
        // Example: AT_MOST with size 300 gives 300 when the children need 420, and 120 when they
        // need 120.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                return Math.min(childrenSize, size);
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.UNSPECIFIED:
            default:
                return childrenSize;
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Any dimension missing from the attributes defaults to 0 pixels. Index 1 is stored as
        // line spacing and index 0 as item spacing.
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIdsLowWGroup0, 0, 0);
        lineSpacing = arr.getDimensionPixelSize(1, 0);
        itemSpacing = arr.getDimensionPixelSize(0, 0);

        // The TypedArray goes back to its pool once both values are read.
        arr.recycle();
    }

    protected boolean isSingleLine() {
        return singleLine;
    }

    protected int getItemSpacing() {
        return itemSpacing;
    }

    protected int getLineSpacing() {
        return lineSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // With no children there is nothing to place.
        if (getChildCount() == 0) {
            return;
        }

        boolean rightToLeftLayout = ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_RTL;

        // Under RTL, childLeft acts as an offset that placement subtracts from childRight, so
        // advancing it moves each later child further left.
        int childLeft = rightToLeftLayout ? getPaddingRight() : getPaddingLeft();
        int childRight = (right - left) - (rightToLeftLayout ? getPaddingLeft() : getPaddingRight());

        int childTop = getPaddingTop();
        // childBottom tracks the lowest bottom edge in the current row, so a wrap can start the
        // next row below the tallest child.
        int childBottom = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            // GONE children take no space and add no item spacing.
            if (child.getVisibility() == GONE) {
                continue;
            }

            int leftMargin = 0;
            int rightMargin = 0;
            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
                // Start and end margins follow layout direction, so under RTL the start margin
                // lies on the child's right side, matching the subtraction in placement.
                leftMargin = MarginLayoutParamsCompat.getMarginStart(mlp);
                rightMargin = MarginLayoutParamsCompat.getMarginEnd(mlp);
            }

            // The test counts only the leading margin and the width, so a child fits as long as
            // its own right edge ends inside childRight.
            if (!singleLine && childLeft + leftMargin + child.getMeasuredWidth() > childRight) {
                childLeft = rightToLeftLayout ? getPaddingRight() : getPaddingLeft();
                // childBottom is the bottom of the tallest child in the row, so the new row starts
                // lineSpacing below that child.
                childTop = childBottom + lineSpacing;
            }

            if (rightToLeftLayout) {
                child.layout(
                        childRight - childLeft - leftMargin - child.getMeasuredWidth(),
                        childTop,
                        childRight - childLeft - leftMargin,
                        childTop + child.getMeasuredHeight()
                );
            } else {
                child.layout(
                        childLeft + leftMargin,
                        childTop,
                        childLeft + leftMargin + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight()
                );
            }

            // Example: at childLeft 16 with margins 4 and 4, width 100 and itemSpacing 8, the next
            // child's margin starts at 132.
            childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;
            childBottom = Math.max(childBottom, childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With an UNSPECIFIED width there is no limit, so Integer.MAX_VALUE keeps every child on
        // the first row.
        int width = widthMode == MeasureSpec.EXACTLY
                || widthMode == MeasureSpec.AT_MOST ?
                widthSize : Integer.MAX_VALUE;

        int maxRight = 0;

        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();

        int childBottom = childTop;
        int childRight = width - getPaddingRight();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }

            int leftMargin = 0;
            int rightMargin = 0;

            // Each child is measured first, so its measured size can drive the wrap test below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            if (child.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();
                leftMargin = mlp.leftMargin;
                rightMargin = mlp.rightMargin;
            }

            // In single-line mode an overflowing child stays on the current row. The measured
            // width then grows past the limit until resolveSize clamps it under AT_MOST.
            if (childLeft + leftMargin + child.getMeasuredWidth() > childRight) {
                if (!isSingleLine()) {
                    childLeft = getPaddingLeft();
                    childTop = childBottom + lineSpacing;
                }
            }

            int childRightOffset = childLeft + leftMargin + child.getMeasuredWidth();
            childBottom = Math.max(childBottom, childTop + child.getMeasuredHeight());

            // maxRight ends as the right edge of the widest row, not counting trailing margins.
            maxRight = childRightOffset > maxRight ? childRightOffset : maxRight;

            childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;

            // A right margin is added only for the child at the last index, and only when it is
            // visible, since GONE children skip this step.
            if (i == getChildCount() - 1) {
                maxRight += rightMargin;
            }
        }

        // Example: left padding 8 and one child of width 100 with margins 4 and 4 give maxRight
        // 112. Adding the last margin makes 116, and right padding 8 makes 124.
        maxRight += getPaddingRight();
        childBottom += getPaddingBottom();

        setMeasuredDimension(
                resolveSize(widthSize, widthMode, maxRight),
                resolveSize(heightSize, heightMode, childBottom));
    }

    /**
     * This setter stores the value only and triggers no new measure or layout by itself.
     */
    protected void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    protected void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    /**
     * Like the spacing setters, this does not request a layout, so the new mode shows on the next
     * pass.
     */
    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }
}
