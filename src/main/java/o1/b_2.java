/*
 * Turns placeholder annotations on a Spannable into placeholder spans. Method d walks each
 * annotated range. For that range, c removes any existing j_2 spans and then installs an i1.j_2.
 * The new span is built from the placeholder's two sizes, their unit codes, a density-derived
 * factor and an alignment code. Helpers a and b reduce a size unit and an alignment to small
 * integers.
 */
package o1;

import android.text.Spannable;

import androidx.emoji2.text.j_2;

import f1.y;

import java.util.Collection;
import java.util.List;

import s1.v_2;
import s1.x_2;

public abstract class b_2 {
    /**
     * Maps the unit type of a packed size to 0 or 1 for the two recognised types, and to 2 for
     * anything else.
     */
    private static final int a(long unit) {
        long type = v_2.g(unit);
        x_2.a_2 types = x_2.b;
        if (x_2.g(type, types.b())) {
            return 0;
        }
        if (x_2.g(type, types.a())) {
            return 1;
        }
        return 2;
    }

    /**
     * Maps the seven known alignment values to 0 through 6, in check order. Any other value throws
     * IllegalStateException instead of falling through.
     */
    private static final int b(int i) {
        y.a_2 aligns = y.a;
        if (y.i(i, aligns.a())) {
            return 0;
        }
        if (y.i(i, aligns.g())) {
            return 1;
        }
        if (y.i(i, aligns.b())) {
            return 2;
        }
        if (y.i(i, aligns.c())) {
            return 3;
        }
        if (y.i(i, aligns.f())) {
            return 4;
        }
        if (y.i(i, aligns.d())) {
            return 5;
        }
        if (!y.i(i, aligns.e())) {
            throw new IllegalStateException("Invalid PlaceholderVerticalAlign");
        }
        return 6;
    }

    // Removes the existing spans in the range before setting the placeholder span.
    private static final void c(Spannable spannable, f1.x_2 placeholder, int i, int i2, s1.d_2 density) {
        Object[] spans = spannable.getSpans(i, i2, j_2.class);
        for (Object span : spans) {
            spannable.removeSpan((j_2) span);
        }
        // Each size is passed as its number from v_2.h, followed by its unit code from a.
        c_2.v(spannable,
                new i1.j_2(v_2.h(placeholder.c()), a(placeholder.c()), v_2.h(placeholder.a()), a(placeholder.a()),
                        density.u1() * density.getDensity(), b(placeholder.b())), i,
                i2);
    }

    public static final void d(Spannable spannable, List list, s1.d_2 density) {
        // Walks the list by index; each element supplies the placeholder from a() and the start
        // and end of its range from b() and c().
        int size = ((Collection) list).size();
        for (int i = 0; i < size; i++) {
            f1.d_2.d_3 range = (f1.d_2.d_3) list.get(i);
            c(spannable, (f1.x_2) range.a(), range.b(), range.c(), density);
        }
    }
}
