/*
 * State for the services section; by default it is loading, open, error-free and without data.
 */
package app.services2

import com.beldevia.data.model.domain.main_page.MainPageService

data class ServicesSectionState(
    val data: List<MainPageService> = emptyList(),
    val loading: Boolean = true,
    val open: Boolean = true,
    val error: Boolean = false
)
