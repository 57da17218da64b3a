/*
 * Holds loading and error flags for a section; both start false.
 */
package ui.apartment.section

data class ElvaLinSectionState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
)
