/*
 * Services section UI state; it starts in loading with no items.
 */
package services

data class ServicesSectionState(
    val data: List<Any> = emptyList(),
    val loading: Boolean = true
)
