package theme;

import d0.y0_2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShapePalette {

    private static final ProvidableCompositionLocal LocalShapes = CompositionLocalKt.staticCompositionLocalOf(() -> createShapes());

    /**
     * Four shapes built from 2, 4, 8 and 12, in ThemeShapes constructor order.
     */
    private static final ThemeShapes defaultShapes = new ThemeShapes(
            W.h_2.c(s1.h_2.v(2)),
            W.h_2.c(s1.h_2.v(4)),
            W.h_2.c(s1.h_2.v(8)),
            W.h_2.c(s1.h_2.v(12))
    );

    /**
     * Reuses defaultShapes' small and large instances in the same slots. Declared above
     * defaultShapes, this would be an illegal forward reference.
     */
    private static final ThemeShapes secondaryShapes = new ThemeShapes(
            defaultShapes.getRoundedSmall(),
            W.h_2.c(s1.h_2.v(8)),
            defaultShapes.getRoundedLarge(),
            W.h_2.c(s1.h_2.v(12))
    );

    private static final y0_2 spacing = new y0_2(
            W.h_2.c(s1.h_2.v(2)),
            W.h_2.c(s1.h_2.v(4)),
            W.h_2.c(s1.h_2.v(8))
    );

    /**
     * Default for LocalShapes when no provider is present.
     */
    private static final ThemeShapes createShapes() {
        return defaultShapes;
    }

    public static final ProvidableCompositionLocal getLocalShapes() {
        return LocalShapes;
    }

    public static final ThemeShapes getShapes() {
        return defaultShapes;
    }

    public static final ThemeShapes getSecondaryShapes() {
        return secondaryShapes;
    }

    public static final y0_2 getSpacing() {
        return spacing;
    }
}
