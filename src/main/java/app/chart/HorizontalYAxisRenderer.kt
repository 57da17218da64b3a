package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import h5.h_2
import p5.k_2
import q5.e_2
import q5.g_2

class HorizontalYAxisRenderer(
    viewPortHandler: g_2,
    yAxis: h_2,
    trans: e_2
) : k_2(viewPortHandler, yAxis, trans) {

    init {
        d.flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun d(c: Canvas, f: Float, positions: FloatArray, f1: Float) {
        // Labels are right-aligned, so each one ends at the x that is passed to super.
        e.textAlign = Paint.Align.RIGHT
        // The incoming f is ignored, and a_5.m() is always used as the label x.
        super.d(c, a_5.m(), positions, f1)
    }

    override fun f(): RectF {

        k.set(a_5.o())
        k.right = a_5.m()
        k.top = 0f
        // A negative inset grows the rectangle by b.t() both upward and downward.
        k.inset(0f, -b.t())

        return k
    }

    override fun h(p: Path, i: Int, positions: FloatArray): Path {
        p.moveTo(a_5 .E(), positions[i + 1])
        p.lineTo(a_5.m(), positions[i + 1])

        return p
    }
}
