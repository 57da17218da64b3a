// Stand-in for MPAndroidChart's BarDataProvider (com.github.PhilJay:MPAndroidChart, not served here): what a
// BarChartRenderer reads from its chart.
package com.github.mikephil.charting.interfaces.dataprovider

import com.github.mikephil.charting.data.BarData

interface BarDataProvider {
    val barData: BarData
}
