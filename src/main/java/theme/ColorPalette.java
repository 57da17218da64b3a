/*
 * Keeps two unrelated sources of color data for Compose. One is a fixed ColorScheme built once at
 * class load from packed values passed to t0_2. The other is a static composition local whose
 * default scheme createColors builds from r0_2.b calls. getColors returns the fixed scheme.
 * getLocalColors returns the local, which yields the createColors scheme wherever no provider
 * above the reader supplies a value, not the fixed scheme.
 */
package theme;

import D0.r0_2;
import D0.t0_2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Abstract with only static members, so it is never instantiated and serves as a holder for shared
 * values.
 */
public abstract class ColorPalette {

    /**
     * A static composition local does not track each reader, so providing a different value
     * recomposes everything under the provider. The lambda runs lazily, only when a read finds no
     * provider, so it is safe to point at createColors even though that method is declared further
     * down.
     */
    private static final ProvidableCompositionLocal LocalColors = CompositionLocalKt.staticCompositionLocalOf(() -> createColors());


    /**
     * The arguments are positional: 70 color values, then a trailing null, each slot's meaning
     * fixed by ColorScheme's parameter order. Any insertion or removal must be made at the
     * matching position here and in DarkColorPalette, which uses the same layout. Slot 44 is the
     * one entry built through t0_2.b with an int instead of t0_2.d with a long, so keep that
     * factory if that slot is edited.
     */
    private static final ColorScheme colors = new ColorScheme(
            t0_2.d(4291171981L),
            t0_2.d(4292703163L),
            t0_2.d(4294234344L),
            t0_2.d(4294568180L),
            t0_2.d(4288746138L),
            t0_2.d(4291260866L),
            t0_2.d(4293710059L),
            t0_2.d(4294371317L),
            t0_2.d(4278190080L),
            t0_2.d(4278190080L),
            t0_2.d(4294967295L),
            t0_2.d(4294375417L),
            t0_2.d(4278190080L),
            t0_2.d(4278264645L),
            t0_2.d(4284971919L),
            t0_2.d(4288260021L),
            t0_2.d(4291613658L),
            t0_2.d(4293257709L),
            t0_2.d(4294375417L),
            t0_2.d(4293519849L),
            t0_2.d(4294967295L),
            t0_2.d(4278190080L),
            t0_2.d(4278264645L),
            t0_2.d(4281618282L),
            t0_2.d(4284971919L),
            t0_2.d(4288260021L),
            t0_2.d(4294967295L),
            t0_2.d(4281561312L),
            t0_2.d(4286949869L),
            t0_2.d(4292272889L),
            t0_2.d(4293652988L),
            t0_2.d(4293729316L),
            t0_2.d(4294211452L),
            t0_2.d(4294693587L),
            t0_2.d(4294830313L),
            t0_2.d(4278236756L),
            t0_2.d(4284928920L),
            t0_2.d(4291621085L),
            t0_2.d(4292474085L),
            t0_2.d(4294153222L),
            t0_2.d(4294492010L),
            t0_2.d(4294830797L),
            t0_2.d(4294832090L),
            t0_2.b(218103808),
            t0_2.d(4251216760L),
            t0_2.d(4294042865L),
            t0_2.d(4291995858L),
            t0_2.d(4293650935L),
            t0_2.d(4290755045L),
            t0_2.d(4292995576L),
            t0_2.d(4288854760L),
            t0_2.d(4293455086L),
            t0_2.d(4291875024L),
            t0_2.d(4294500848L),
            t0_2.d(4293436113L),
            t0_2.d(4294828771L),
            t0_2.d(4294485159L),
            t0_2.d(4293389790L),
            t0_2.d(4290110063L),
            t0_2.d(4293059485L),
            t0_2.d(4289704057L),
            t0_2.d(4293515720L),
            t0_2.d(4291521547L),
            t0_2.d(4292539350L),
            t0_2.d(4286571119L),
            t0_2.d(4293914818L),
            t0_2.d(4292862509L),
            t0_2.d(4293778609L),
            t0_2.d(4291532043L),
            t0_2.d(4294042865L),
            null
    );

    // Fallback scheme for the composition local when no colors are provided
    private static final ColorScheme createColors() {
        // Every slot is filled from r0_2.b.f() except the ninth, which uses r0_2.b.a(). The slot
        // count and the trailing null match the fixed scheme above.
        return new ColorScheme(
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.a(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                r0_2.b.f(),
                null
        );
    }

    /**
     * Read this local inside a composition. Content that needs the fixed scheme or the dark scheme
     * must be wrapped in a provider, otherwise it sees the createColors default.
     */
    public static final ProvidableCompositionLocal getLocalColors() {
        return LocalColors;
    }

    /**
     * Returns the single instance made at class load, so every caller shares the same object.
     */
    public static final ColorScheme getColors() {
        return colors;
    }
}
