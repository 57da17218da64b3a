// Stand-in for the line data classes of MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any
// registry here): entries, the line data set with the styling the counter statistic chart sets, and the line data.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.formatter.IFillFormatter

open class Entry(var x: Float, var y: Float)

class LineDataSet(entries: List<Entry>, val label: String) {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var entries: List<Entry> = entries
    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f
    var color = Color.rgb(140, 234, 255)
    var highLightColor = Color.rgb(255, 187, 115)
    private var drawHighlightIndicators = true
    private var drawFilled = false
    var fillAlpha = 85
    var fillDrawable: Drawable? = null
    var lineWidth = 2.5f
    var circleColor = Color.rgb(140, 234, 255)
    var circleRadius = 8f
    private var drawCircles = true
    var fillFormatter: IFillFormatter? = null

    fun setDrawHighlightIndicators(enabled: Boolean) {
        drawHighlightIndicators = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        drawFilled = enabled
    }

    fun setDrawCircles(enabled: Boolean) {
        drawCircles = enabled
    }
}

class LineData(vararg dataSets: LineDataSet) {
    private val sets = dataSets.toList()
    var isDrawValuesEnabled = true
        private set

    fun getDataSetCount(): Int = sets.size

    fun getDataSetByIndex(index: Int): LineDataSet = sets[index]

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    /** Called after the entries of a data set change. */
    fun notifyDataChanged() = Unit
}
