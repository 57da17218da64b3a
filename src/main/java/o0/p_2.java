/*
 * Presents the keys of the wrapped map a as a live set. Membership and size ask the map directly,
 * and iteration walks a q_2 built from a.i().
 */
package o0;

import java.util.Iterator;

import kotlin.collections.AbstractSet;

// Read-only view of the map's keys.
public final class p_2 extends AbstractSet implements m0.d_2 {
    private final d_2 a;

    public p_2(d_2 a) {
        this.a = a;
    }

    @Override
    public boolean contains(Object o) {
        return a.containsKey(o);
    }

    @Override
    public int getSize() {
        return a.size();
    }

    @Override
    public Iterator iterator() {
        return new q_2(a.i());
    }
}
