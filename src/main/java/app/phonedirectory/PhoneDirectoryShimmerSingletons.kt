package app.phonedirectory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Four placeholder item lambdas; the third draws ShimmerSecondItem, the same content as the
 * second.
 */
object PhoneDirectoryShimmerSingletons {
  val shimmerFirstItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        ShimmerFirstItem()
      }

  val shimmerSecondItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        ShimmerSecondItem()
      }

  val shimmerThirdItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        ShimmerSecondItem()
      }

  val shimmerFourthItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        ShimmerFourthItem()
      }
}
