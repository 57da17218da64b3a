/*
 * Adds the headline loading placeholder as a single lazy list item.
 */
package headline

import androidx.compose.foundation.lazy.LazyListScope

fun LazyListScope.addShimmerSection() {
    item(content = HeadlineShimmerComposables.shimmerItem)
}
