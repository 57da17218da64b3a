/*
 * Contract for a ripple's default color and alpha, with a nested helper that derives both from a
 * color's luminance and the lightTheme flag.
 */
package compose.ripple;

import D0.r0_2;
import D0.t0_2;

import compose.ripple.d_2;
import compose.ripple.m_2;

public interface RippleTheme {
    RippleThemeDefaults Defaults = RippleThemeDefaults.INSTANCE;

    long defaultColor(j0.k_2 composer, int i);

    d_2 rippleAlpha(j0.k_2 composer, int i);

    final class RippleThemeDefaults {
        static final RippleThemeDefaults INSTANCE = new RippleThemeDefaults();

        private RippleThemeDefaults() {
        }

        public final long rippleColorFor(long color, boolean lightTheme) {
            float luminance = t0_2.i(color);
            // With lightTheme false, colors whose luminance is below 0.5 become r0_2.b.g();
            // exactly 0.5 keeps the color.
            return (lightTheme || luminance >= 0.5d) ? color : r0_2.b.g();
        }

        public final d_2 rippleAlphaFor(long color, boolean lightTheme) {
            // At exactly 0.5 luminance in a light theme the alpha is m_2.c(), because this test is
            // strict while rippleColorFor's is not.
            return lightTheme ? t0_2.i(color) > 0.5d ? m_2.b() : m_2.c() : m_2.a();
        }
    }
}
