// Stand-in for the bar data classes of MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any
// registry here): entries, data sets and the bar data with its grouping, as the counter history chart builds them.
package com.github.mikephil.charting.data

import android.graphics.Color

open class BarEntry(var x: Float, var y: Float)

class BarDataSet(val entries: List<BarEntry>, val label: String) {
    var color = Color.rgb(140, 234, 255)
    var isDrawValuesEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }
}

class BarData(val dataSets: List<BarDataSet>) {
    var barWidth = 0.85f

    /** Moves the i-th entry of every set into group i, as the library does. */
    fun groupBars(fromX: Float, groupSpace: Float, barSpace: Float) {
        val groupWidth = dataSets.size * (barWidth + barSpace) + groupSpace
        val count = dataSets.maxOfOrNull { it.entries.size } ?: 0
        var start = fromX
        for (i in 0 until count) {
            var x = start + groupSpace / 2f
            for (set in dataSets) {
                x += barSpace / 2f + barWidth / 2f
                set.entries.getOrNull(i)?.x = x
                x += barWidth / 2f + barSpace / 2f
            }
            start += groupWidth
        }
    }
}
