/*
 * Converts one-to-one between SortOrder and SortOption, mapping each constant to the one of the
 * same name in both directions.
 */
package app.listing2

import app.catalog.sort.SortOption

/**
 * The when has no else branch, so adding a SortOrder constant stops compilation until it gets a
 * mapping here.
 */
fun SortOrder.toSortOption(): SortOption {
    return when (this) {
        SortOrder.POLARITY -> SortOption.POLARITY
        SortOrder.MORE_CHEAPER -> SortOption.MORE_CHEAPER
        SortOrder.MORE_EXPENSIVE -> SortOption.MORE_EXPENSIVE
        SortOrder.SMALLER_AREA -> SortOption.SMALLER_AREA
        SortOrder.BIG_AREA -> SortOption.BIG_AREA
    }
}

/**
 * Reverses toSortOption, so a round trip keeps the value, e.g. BIG_AREA to BIG_AREA and back.
 */
fun SortOption.toSortVariant(): SortOrder {
    return when (this) {
        SortOption.POLARITY -> SortOrder.POLARITY
        SortOption.MORE_CHEAPER -> SortOrder.MORE_CHEAPER
        SortOption.MORE_EXPENSIVE -> SortOrder.MORE_EXPENSIVE
        SortOption.SMALLER_AREA -> SortOrder.SMALLER_AREA
        SortOption.BIG_AREA -> SortOrder.BIG_AREA
    }
}
