/*
 * Exposes a ViewGroup's children as a live sequence whose iterator reads getChildAt by index and
 * can remove views.
 */
package app.views

import android.view.View
import android.view.ViewGroup

val ViewGroup.children:Sequence<View> get() = object: Sequence<View> {
    override fun iterator(): Iterator<View> {
        // Each iteration gets a new iterator starting at index 0.
        return childIterator(this@children)
    }
}
fun childIterator(viewGroup:ViewGroup):MutableIterator<View> = object:MutableIterator<View> {
    private var index = 0
    override fun next(): View {
        return viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun hasNext(): Boolean {
        return index < viewGroup.childCount
    }

    override fun remove() {
        // Stepping index back removes the child just returned, and the next call returns the child
        // that shifted into its slot.
        viewGroup.removeViewAt(--index)
    }
}
