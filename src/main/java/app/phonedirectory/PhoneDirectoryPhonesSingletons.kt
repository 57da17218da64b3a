/*
 * Keeps two 24dp-high spacer items for lazy lists as stored lambdas, so callers reuse the same
 * instances.
 */
package app.phonedirectory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import uikit.composition.HeightSpacer

object PhoneDirectoryPhonesSingletons {
  val firstSpacerItem: @Composable (LazyItemScope.() -> Unit) = @Composable {  ->
        HeightSpacer(24.dp)
      }

  /**
   * Same 24dp as firstSpacerItem, but a distinct instance.
   */
  val secondSpacerItem: @Composable (LazyItemScope.() -> Unit) = @Composable {  ->
        HeightSpacer(24.dp)
      }
}
