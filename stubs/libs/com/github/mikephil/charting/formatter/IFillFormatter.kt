// Stand-in for MPAndroidChart's IFillFormatter (com.github.PhilJay:MPAndroidChart, not served here): where the
// filled area under a line ends.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.LineDataSet

fun interface IFillFormatter {
    fun getFillLinePosition(dataSet: LineDataSet, dataProvider: Any?): Float
}
