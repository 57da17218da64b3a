/*
 * Chooses ripple animation specs by interaction type and builds the ripple modifier and remembered
 * ripple state for composition. enterRippleSpec and exitRippleSpec each pick an n0_2 spec from the
 * M interaction class, rippleModifier forwards to n_2.d, and rememberRipple fills in defaulted
 * arguments, then rebuilds its b_2 state only when bounded or radius is reported changed or the
 * stored value equals k_2.a.a().
 */
package compose.ripple;

import D0.r0_2;
import D0.u0_2;

import H.E_2;
import H.i_2;
import H.n0_2;

import I.z_2;

import compose.ripple.b_2;
import compose.ripple.n_2;

import j0.D1_2;
import j0.s1_2;

import kotlin.jvm.functions.Function0;

public abstract class RippleDefaults {
    /**
     * Shared spec returned for any interaction without its own case; made once, so those calls all
     * return the same instance.
     */
    private static final n0_2 defaultRippleSpec = new n0_2(15, 0, E_2.d(), 2, null);

    public static final i_2 enterRippleSpec(M.g_2 interaction) {
        return enterAlphaFor(interaction);
    }

    public static final i_2 exitRippleSpec(M.g_2 interaction) {
        return exitAlphaFor(interaction);
    }

    public static final V0.g_2 rippleModifier(M.h_2 interactionSource, boolean bounded, float radius, u0_2 color, Function0 rippleAlpha) {
        return n_2.d(interactionSource, bounded, radius, color, rippleAlpha);
    }

    /**
     * Only M.b_2 and M.a_2.b_2 get a spec built with 45 in place of 15; M.e_2 and any other type
     * fall back to defaultRippleSpec. Those two cases build a new n0_2 on each call.
     */
    private static final i_2 enterAlphaFor(M.g_2 interaction) {
        if (interaction instanceof M.e_2) {
            return defaultRippleSpec;
        }
        if (interaction instanceof M.b_2) {
            return new n0_2(45, 0, E_2.d(), 2, null);
        }
        if (interaction instanceof M.a_2.b_2) {
            return new n0_2(45, 0, E_2.d(), 2, null);
        }
        return defaultRippleSpec;
    }

    /**
     * Exit differs from enter: M.b_2 now uses the default, and only M.a_2.b_2 gets its own spec,
     * built with 150.
     */
    private static final i_2 exitAlphaFor(M.g_2 interaction) {
        if (interaction instanceof M.e_2) {
            return defaultRippleSpec;
        }
        if (interaction instanceof M.b_2) {
            return defaultRippleSpec;
        }
        if (interaction instanceof M.a_2.b_2) {
            return new n0_2(150, 0, E_2.d(), 2, null);
        }
        return defaultRippleSpec;
    }

    public static final z_2 rememberRipple(boolean bounded, float radius, long color, j0.k_2 composer, int changed, int defaultsMask) {
        boolean radiusChanged = true;
        // Each set bit in defaultsMask marks an argument to replace: bit 1 forces bounded to true,
        // bit 2 sets radius to s1.h_2.b.c(), bit 4 sets color to r0_2.b.f(); a mask of 5, for
        // example, resets bounded and color but keeps the given radius.
        if ((defaultsMask & 1) != 0) {
            bounded = true;
        }
        if ((defaultsMask & 2) != 0) {
            radius = s1.h_2.b.c();
        }
        if ((defaultsMask & 4) != 0) {
            color = r0_2.b.f();
        }
        if (j0.n_2.H()) {
            j0.n_2.P(1635163520, changed, -1, "androidx.compose.material.ripple.rememberRipple (Ripple.kt:144)");
        }
        // Color reaches the state only through colorState and is left out of the invalid check
        // below, so a new color alone does not rebuild the remembered b_2.
        D1_2 colorState = s1_2.p(r0_2.h(color), composer, (changed >> 6) & 14);
        // boundedChanged is true when (changed & 6) equals 4, or when (changed & 14) ^ 6 exceeds 4
        // and composer.a(bounded) returns true; e.g. changed & 14 of 4 gives true at once, 2 gives
        // false without asking the composer, and 0 defers to composer.a.
        boolean boundedChanged = ((((changed & 14) ^ 6) <= 4 || !composer.a(bounded)) && (changed & 6) != 4) ? false : true;
        // Same test for radius, using masks 112, 48 and 32 and composer.b(radius).
        if ((((changed & 112) ^ 48) <= 32 || !composer.b(radius)) && (changed & 48) != 32) {
            radiusChanged = false;
        }
        boolean invalid = boundedChanged | radiusChanged;
        Object remembered = composer.E();
        // A new b_2 is stored through composer.v only when bounded or radius changed or
        // composer.E() returned k_2.a.a(); otherwise the object from composer.E() is returned.
        if (invalid || remembered == j0.k_2.a.a()) {
            remembered = new b_2(bounded, radius, colorState, null);
            composer.v(remembered);
        }
        b_2 rippleState = (b_2) remembered;
        if (j0.n_2.H()) {
            j0.n_2.O();
        }
        return rippleState;
    }
}
