/*
 * Registers a Koin module that builds the two invoice filter view models. Each one gets a ticket
 * id and filter data passed in when it is requested, plus the shared navigator and view model
 * cache from the container.
 */
package invoices

import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import app.resources2.ViewModelCache
import app.invoices.filter.InvoiceFiltersViewModel
import app.invoices.filter.PeriodFilterViewModel
import navigation4.RootNavigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val invoicesModule = module {
    // The parameters are destructured by position, so callers must pass the ticket id first and
    // the filter data second.
    viewModel { (ticketId: String, data: InvoiceFilterData) ->
        InvoiceFiltersViewModel(
            ticketId, data, get<RootNavigator>(), get<ViewModelCache>()
        )
    }
    viewModel { (ticketId: String, data: InvoicePeriodData) ->
        PeriodFilterViewModel(
            ticketId, data, get<RootNavigator>(), get<ViewModelCache>()
        )
    }
}
