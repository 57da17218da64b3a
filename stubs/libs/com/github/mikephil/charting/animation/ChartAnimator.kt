// Stand-in for MPAndroidChart's ChartAnimator (com.github.PhilJay:MPAndroidChart, not served here): no animation.
package com.github.mikephil.charting.animation

class ChartAnimator
