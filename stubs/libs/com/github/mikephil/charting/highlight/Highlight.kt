// Stand-in for MPAndroidChart's Highlight (com.github.PhilJay:MPAndroidChart, not served here): the selected value
// and where it was drawn (xPx/yPx, 0 when not drawn).
package com.github.mikephil.charting.highlight

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int) {
    var xPx = 0f
    var yPx = 0f
}
