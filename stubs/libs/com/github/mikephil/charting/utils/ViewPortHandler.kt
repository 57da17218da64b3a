// Stand-in for MPAndroidChart's ViewPortHandler and Transformer (com.github.PhilJay:MPAndroidChart, not served by
// any registry here): the content area of a chart, which the axis renderers read.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()

    fun contentLeft(): Float = contentRect.left
    fun contentRight(): Float = contentRect.right
}

class Transformer(val viewPortHandler: ViewPortHandler)
