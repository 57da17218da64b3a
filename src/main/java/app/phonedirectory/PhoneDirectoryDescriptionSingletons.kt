/*
 * Holds the single lambda that addDescription hands to LazyListScope.item to show DescriptionUi.
 */
package app.phonedirectory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PhoneDirectoryDescriptionSingletons {
  val itemLambda: @Composable (LazyItemScope.() -> Unit) = @Composable {
        DescriptionUi()
      }
}
