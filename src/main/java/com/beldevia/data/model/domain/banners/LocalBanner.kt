/*
 * Enumerates local banners; only one value exists.
 */
package com.beldevia.data.model.domain.banners

enum class LocalBanner {
    PREMISE_SELLING
}
