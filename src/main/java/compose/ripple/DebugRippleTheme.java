/*
 * Singleton RippleTheme whose color and alpha both come from the shared RippleThemeDefaults
 * helpers, each called with the same r0_2.b.a() color and lightTheme set to true. Each method
 * wraps its computation between composer.X and composer.R under a fixed key.
 */
package compose.ripple;

import D0.r0_2;

import compose.ripple.d_2;

final class DebugRippleTheme implements RippleTheme {
    public static final DebugRippleTheme INSTANCE = new DebugRippleTheme();

    private DebugRippleTheme() {
    }

    @Override
    public long defaultColor(j0.k_2 composer, int changed) {
        composer.X(2042140174);
        if (j0.n_2.H()) {
            j0.n_2.P(2042140174, changed, -1, "androidx.compose.material.ripple.DebugRippleTheme.defaultColor (RippleTheme.kt:237)");
        }
        // With lightTheme true, rippleColorFor returns the color unchanged whatever its luminance.
        long color = RippleTheme.Defaults.rippleColorFor(r0_2.b.a(), true);
        if (j0.n_2.H()) {
            j0.n_2.O();
        }
        composer.R();
        return color;
    }

    @Override
    public d_2 rippleAlpha(j0.k_2 composer, int changed) {
        composer.X(-1629816343);
        if (j0.n_2.H()) {
            j0.n_2.P(-1629816343, changed, -1, "androidx.compose.material.ripple.DebugRippleTheme.rippleAlpha (RippleTheme.kt:242)");
        }
        // With lightTheme true, the alpha is m_2.b() when that color's luminance exceeds 0.5, else
        // m_2.c().
        d_2 alpha = RippleTheme.Defaults.rippleAlphaFor(r0_2.b.a(), true);
        if (j0.n_2.H()) {
            j0.n_2.O();
        }
        composer.R();
        return alpha;
    }
}
