/*
 * Turns each non-null bound of a Range into display text through FormatUtils.formatSpacedInt; a
 * null bound stays null.
 */
package app.search.filter

import app.network3.FormatUtils
import filter.Range

fun Range.toRangeUi(): RangeUi {
    return RangeUi(
        max = this.max?.let { FormatUtils.formatSpacedInt(it) },
        min = this.min?.let { FormatUtils.formatSpacedInt(it) }
    )
}
