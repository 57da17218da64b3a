package ui.theme2;

import d0.Shapes;

import j0.CompositionLocalKt;
import j0.ProvidableCompositionLocal;

import s1.Dp;

public abstract class ThemeShapes {
    private static final ProvidableCompositionLocal LocalShapes = CompositionLocalKt.staticCompositionLocalOf(() -> ThemeShapes.createShapes());
    private static final ThemeShapes2 shapes;
    private static final ThemeShapes2 compactShapes;
    private static final Shapes sheetShape;

    static {
        float f = 2;
        float f2 = 4;
        float f3 = 8;
        float f4 = 12;
        // The four sizes, 2, 4, 8 and 12, fill the slots in ascending order. shapes must be
        // assigned before compactShapes, which reads from it.
        shapes = new ThemeShapes2(W.h_2.c(Dp.v(f)), W.h_2.c(Dp.v(f2)), W.h_2.c(Dp.v(f3)), W.h_2.c(Dp.v(f4)));
        // Reuses two of the default shapes.
        compactShapes = new ThemeShapes2(shapes.getRoundedSmall(), W.h_2.c(Dp.v(f3)), shapes.getRoundedLarge(), W.h_2.c(Dp.v(f4)));
        // Takes only the first three sizes, 2, 4 and 8.
        sheetShape = new Shapes(W.h_2.c(Dp.v(f)), W.h_2.c(Dp.v(f2)), W.h_2.c(Dp.v(f3)));
    }

    private static final ThemeShapes2 createShapes() {
        return shapes;
    }

    public static final ProvidableCompositionLocal getLocalShapes() {
        return LocalShapes;
    }

    public static final ThemeShapes2 getShapes() {
        return shapes;
    }

    public static final ThemeShapes2 getCompactShapes() {
        return compactShapes;
    }

    public static final Shapes getSheetShape() {
        return sheetShape;
    }
}
