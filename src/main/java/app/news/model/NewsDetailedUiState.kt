/*
 * Screen state for a detailed news view. isEmptyState is true once loading has finished and the
 * content holds a Separator block.
 */
package app.news.model

import news.model.Block
import news.model.NewsCatalogFilters

public data class NewsDetailedUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: Throwable?,
    val data: NewsContent,
    val catalogFilters: List<NewsCatalogFilters>,
) {
    public val isEmptyState: Boolean
        get() = !isLoading && hasSpecialItem

    /**
     * Computed once at construction; null blocks give false.
     */
    private val hasSpecialItem: Boolean = data.blocks?.any { it is Block.Separator } == true
}
