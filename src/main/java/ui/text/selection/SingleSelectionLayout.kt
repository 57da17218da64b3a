/*
 * Implements w_2 for a selection held by exactly one item, so size is always 1. Every getter that
 * returns j_2 hands back the same info. e() derives the crossed state from position and offset and
 * falls back to info.d() only when they are equal. g(other) reports a difference unless the other
 * is an equal SingleSelectionLayout, and f ignores its callback.
 */
package ui.text.selection

import ui.text.selection.e_2
import ui.text.selection.j_2
import ui.text.selection.k_2
import ui.text.selection.w_2

private class SingleSelectionLayout(
    private val isStartHandle: Boolean,
    private val position: Int,
    private val offset: Int,
    private val handle: k_2?,
    private val info: j_2
) : w_2 {
    override val size: Int
        get() = 1

    override fun a(): Boolean = isStartHandle

    override fun b(): j_2 = info

    override fun c(): j_2 = info

    override fun d(): Int = offset

    /**
     * For example, position 3 with offset 5 gives NOT_CROSSED, 7 with 5 gives CROSSED, and 5 with
     * 5 uses info.d().
     */
    override fun e(): e_2 = when {
        position < offset -> e_2.NOT_CROSSED
        position > offset -> e_2.CROSSED
        else -> info.d()
    }

    override fun f(function: (k_2?) -> Unit) {}

    /**
     * Returns false only when handle is non-null, other is a SingleSelectionLayout with the same
     * position, offset and start flag, and info.m(other.info) is false; any other case gives true.
     */
    override fun g(other: w_2?): Boolean {
        return handle == null ||
                other == null ||
                other !is SingleSelectionLayout ||
                position != other.position ||
                offset != other.offset ||
                isStartHandle != other.isStartHandle ||
                info.m(other.info)
    }

    override fun h(): k_2? = handle

    override fun i(): j_2 = info

    override fun j(): j_2 = info

    override fun k(): Int = position

    override fun toString(): String {
        return "SingleSelectionLayout(" +
                "isStartHandle=$isStartHandle, " +
                "crossed=${e()}, " +
                "info=\n\t${info})"
    }

    companion object
}
