// Stand-in for BarChart of MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by any registry here):
// the view type that the counter history layouts and bindings name. It draws nothing.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
