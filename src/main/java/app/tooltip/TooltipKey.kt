package app.tooltip

import tooltips.TooltipPlacement

/**
 * Key of a tooltip's state in [TooltipCache]; keys with equal ids share one state.
 */
data class TooltipKey(val id: Int)

/** Where a tooltip opens relative to its anchor. */
typealias TooltipPosition = TooltipPlacement
