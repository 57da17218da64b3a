/*
 * Stores four lazy-list item lambdas for the loading placeholders: a title shimmer, two
 * phone-object shimmers and a providers-types shimmer.
 */
package app.phonedirectory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PhoneDirectoryShimmerSingletons {
  val shimmerFirstItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        drawTitleShimmer()
      }

  val shimmerSecondItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        drawPhoneObjectShimmer()
      }

  /**
   * Draws the same shimmer as shimmerSecondItem, as a second stored instance.
   */
  val shimmerThirdItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        drawPhoneObjectShimmer()
      }

  val shimmerFourthItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        drawProvidersTypesShimmer()
      }
}
