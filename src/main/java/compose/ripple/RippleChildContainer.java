/*
 * Zero-size ViewGroup that hands out at most five j_2 child views to RecyclableItem hosts.
 * obtainChild first returns whatever recycler.b yields for the host, then a pooled child, then
 * creates new children until five exist, after which it takes children round-robin from nextIndex,
 * resetting the host that held them. recycle resets a host and, when recycler.b yields a child for
 * it, puts that child back in the pool.
 */
package compose.ripple;

import android.content.Context;
import android.view.ViewGroup;

import compose.ripple.h_2;
import compose.ripple.j_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import w0.k_2;

public final class RippleChildContainer extends ViewGroup {
    /**
     * Upper bound on children: nextIndex wraps to 0 after reaching maxChildren - 1, so the
     * children list never grows past this size.
     */
    private final int maxChildren;
    private final List children;
    /**
     * Children free for reuse; obtainChild takes from the front, recycle appends at the end.
     */
    private final List pooledChildren;
    private final h_2 recycler;
    /**
     * Next slot in children to create or take over when the pool is empty; stays between 0 and
     * maxChildren - 1.
     */
    private int nextIndex;

    public RippleChildContainer(Context context) {
        super(context);
        this.maxChildren = 5;
        this.children = new ArrayList();
        this.pooledChildren = new ArrayList();
        this.recycler = new h_2();
        // The container is measured at 0 by 0, so turning off clipping keeps its children's
        // drawing from being cut to those empty bounds.
        setClipChildren(false);
        // One child exists from the start and sits in the pool, so the first obtainChild takes it
        // without moving nextIndex, which begins at 1 to point past it.
        j_2 initial = new j_2(context);
        addView(initial);
        this.children.add(initial);
        this.pooledChildren.add(initial);
        this.nextIndex = 1;
        setTag(k_2.J, Boolean.TRUE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always reports 0 by 0, so the container takes no space in its parent.
        setMeasuredDimension(0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /**
     * Left empty so layout requests from this view or its children do not travel up to the parent.
     */
    @Override
    public void requestLayout() {
    }

    /**
     * host.onReset runs in every case; only when recycler.b yields a child is that child given
     * d(), the host passed to recycler.c, and the child appended to the pool.
     */
    public final void recycle(RecyclableItem host) {
        host.onReset();
        j_2 child = this.recycler.b(host);
        if (child != null) {
            child.d();
            this.recycler.c(host);
            this.pooledChildren.add(child);
        }
    }

    /**
     * Example with an empty pool: nextIndex 1 and one child make 1 > 0, so a new child joins at
     * index 1 and nextIndex becomes 2; this repeats until index 4 is created and nextIndex, at
     * maxChildren - 1, wraps to 0. The next such call takes children[0], resetting its previous
     * host first.
     */
    public final j_2 obtainChild(RecyclableItem host) {
        j_2 existing = this.recycler.b(host);
        if (existing != null) {
            return existing;
        }
        // Pooled children are used before any new one is made or any held one is taken, and taking
        // from the pool leaves nextIndex unchanged.
        j_2 child = (j_2) CollectionsKt.removeFirstOrNull(this.pooledChildren);
        if (child == null) {
            if (this.nextIndex > CollectionsKt.getLastIndex(this.children)) {
                child = new j_2(getContext());
                addView(child);
                this.children.add(child);
            } else {
                child = (j_2) this.children.get(this.nextIndex);
                // Before the slot is handed over, the host recycler.a gives for it is reset and
                // passed to recycler.c, and the child given d(), as recycle does, but the child is
                // not returned to the pool.
                RecyclableItem previousHost = this.recycler.a(child);
                if (previousHost != null) {
                    previousHost.onReset();
                    this.recycler.c(previousHost);
                    child.d();
                }
            }
            if (this.nextIndex < this.maxChildren - 1) {
                this.nextIndex++;
            } else {
                this.nextIndex = 0;
            }
        }
        // Every path except the early return ends by passing host and child to recycler.d.
        this.recycler.d(host, child);
        return child;
    }
}
