/*
 * Presents the values of the wrapped map a as a live collection. Membership and size ask the map
 * directly, and iteration walks an s_2 built from a.i().
 */
package o0;

import java.util.Iterator;

import kotlin.collections.AbstractCollection;

// Read-only view of the map's values.
public final class r_2 extends AbstractCollection implements m0.b_2 {
    private final d_2 a;

    public r_2(d_2 a) {
        this.a = a;
    }

    @Override
    public boolean contains(Object o) {
        return a.containsValue(o);
    }

    @Override
    public int getSize() {
        return a.size();
    }

    @Override
    public Iterator iterator() {
        return new s_2(a.i());
    }
}
