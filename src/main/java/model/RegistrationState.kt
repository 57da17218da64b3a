package model

/**
 * The registration wizard's pager: how many pages are visible and which one is shown.
 */
data class RegistrationState(
    val pagesCount: Int,
    val currentPage: Int
) {
    val isFirstPage: Boolean get() = currentPage == 0

    val isLastPage: Boolean get() = currentPage == pagesCount - 1
}
