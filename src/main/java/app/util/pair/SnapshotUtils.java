/*
 * Static helpers over e_2 collections. Each method checks a collection and, when it holds any
 * entry, passes the first entry to b_2.a and then throws instead of returning; an empty or null
 * collection lets the method return. dispose and clearAll read the shared static cachedItems, and
 * getCachedItems exposes it. createPair, given an empty trigger, packs its two functions into a
 * FunctionPair that becomes the first half of a Pair whose second half is null.
 */
package app.util.pair;

import E.f0_2;

import androidx.compose.runtime.snapshots.g_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

import l0.f_2;

import m0.e_2;

public abstract class SnapshotUtils {
    /**
     * Static and shared by getCachedItems, dispose and clearAll. dispose and clearAll treat null
     * the same as an empty collection.
     */
    private static e_2 cachedItems;

    public static final e_2 getCachedItems() {
        return cachedItems;
    }
    public static final void applyChanges(final e_2 changed,
                                          g_2 snapshot,
                                          final g_2 appliedObserver,
                                          final Map subscribedMap) {
        // Any entry ends in a null throw.
        if (changed.size() > 0) {
            android.support.v4.media.session.b_2.a(changed.get(0));
            if (subscribedMap != null) {
                FunctionPair pair = (FunctionPair) subscribedMap.get(null);
            }
            throw null;
        }
    }


    /**
     * Returns at once when cachedItems is null or empty, without looking at snapshot or composite.
     */
    public static final void dispose(final g_2 snapshot, final f0_2 composite) {
        // Read into a local once, so the null check and the size check see the same reference.
        e_2 items = cachedItems;
        if (items != null && !items.isEmpty()) {
            if (composite == null || f_2.a(composite) == null) {
                SetsKt.emptySet();
            }
            if (items.size() > 0) {
                android.support.v4.media.session.b_2.a(items.get(0));
                throw null;
            }
            return;
        }
    }

    /**
     * A null or empty cachedItems means nothing happens.
     */
    public static final void clearAll(final g_2 snapshot) {
        e_2 items = cachedItems;
        if (items != null && items.size() > 0) {
            android.support.v4.media.session.b_2.a(items.get(0));
            throw null;
        }
    }
    /**
     * With an empty trigger, the result is Pair(FunctionPair(doubled, function1), null). For
     * example, doubled is then returned by getStart and function1 by getEnd.
     */
    public static final Pair createPair(final e_2 trigger,
                                        final g_2 in,
                                        final boolean info, final Function1 doubled,
                                        final Function1 function1) {
        if (trigger.size() > 0) {
            android.support.v4.media.session.b_2.a(trigger.get(0));
            throw null;
        }
        return TuplesKt.to(new FunctionPair(doubled, function1), null);
    }
}
