package app.bonus.model

/**
 * Pairs a display label with a TagType code; equality compares both.
 */
data class BonusTag(val label: String, val code: TagType)
