// Stand-in for LineChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
// the view type that the counter statistic layout and binding name. It draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
