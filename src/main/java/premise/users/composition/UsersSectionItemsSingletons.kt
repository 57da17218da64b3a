package premise.users.composition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer

object UsersSectionItemsSingletons {
  /**
   * Keeps the section's shimmer and spacer item lambdas as single instances that each call of
   * usersSectionContent reuses, instead of creating new lambdas per call.
   */
  val itemOne: @Composable LazyItemScope.() -> Unit = { UserSectionShimmer() }
  val itemTwo: @Composable LazyItemScope.() -> Unit = { HeightSpacer(21.dp) }
  val itemThree: @Composable LazyItemScope.() -> Unit = { HeightSpacer(21.dp) }
}
