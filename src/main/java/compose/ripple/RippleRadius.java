/*
 * Returns half of f_2.k over l_2.i(size) and l_2.g(size), plus density.w1(h_2.v(10)) only when
 * bounded.
 */
package compose.ripple;

import C0.f_2;
import C0.g_2;
import C0.l_2;

import s1.d_2;
import s1.h_2;

public abstract class RippleRadius {
    private static final float rippleRadiusDp = h_2.v(10);

    public static final float computeRippleRadius(d_2 density, boolean bounded, long size) {
        float radius = f_2.k(g_2.a(l_2.i(size), l_2.g(size))) / 2.0f;
        return bounded ? radius + density.w1(rippleRadiusDp) : radius;
    }
}
