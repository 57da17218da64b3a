package app.news.model

import app.preset.Preset2
import news.model.Block

public data class NewsDetailedUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: Throwable?,
    val data: NewsContent,
    val catalogFilters: List<Preset2>,
) {
    /**
     * True only when loading has finished and blocks contain a Separator. Null blocks count as
     * false.
     */
    public val isEmptyState: Boolean
        get() = !isLoading && hasSpecialItem

    /**
     * Computed once at construction; copy() recomputes it from the new data.
     */
    private val hasSpecialItem: Boolean = data.blocks?.any { it is Block.Separator } == true
}
