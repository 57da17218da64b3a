/*
 * Immutable snapshot of the main page's display state; nullable fields stay empty until data is
 * supplied.
 */
package mainpage

import com.beldevia.data.model.domain.premise.CompanyType
import address.Address

/**
 * A fresh state starts with isLoading true, and the three feature flags have no defaults, so every
 * construction must pass them.
 */
data class MainPageUiState(
    val titles: String? = null,
    val address: Address? = null,
    val hasNewNotifications: Boolean = false,
    val companyType: CompanyType? = null,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isUpdateBannerEnabled: Boolean,
    val isNewToolbarEnabled: Boolean,
    val isEmergencyEnabled: Boolean,
)
