/*
 * Stores one lazy-list item lambda that renders ProvidersTypesTitle, reused by every caller.
 */
package app.phonedirectory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object PhoneDirectoryProvidersTypesSingletons {
  val providersTypesItem: @Composable (LazyItemScope.() -> Unit) = @Composable {
        ProvidersTypesTitle()
      }
}
