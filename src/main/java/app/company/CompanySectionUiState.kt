/*
 * Holds the company section screen's loading flag, error flag and optional data.
 */
package app.company

import com.beldevia.data.model.domain.premise_info.CompanySectionData

data class CompanySectionUiState(
  val isLoading: Boolean,
  val hasError: Boolean,
  val data: CompanySectionData?,
)
