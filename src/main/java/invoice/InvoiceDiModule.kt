/*
 * Registers two filter view models with Koin. Each one takes a result tag and its filter or period
 * data as parameters at lookup time. The navigator and results buffer are resolved from the
 * container.
 */
package invoice

import app.invoices.filter.InvoiceFiltersViewModel
import app.invoices.filter.PeriodFilterViewModel
import com.beldevia.data.model.domain.invoices_v2.InvoiceFilterData
import com.beldevia.data.model.domain.invoices_v2.InvoicePeriodData
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val InvoiceDiModule = module {
    // Koin hands these parameters over by position, so callers must pass the tag first and the
    // filter data second.
    viewModel { (tag: String, invoiceListFilterData: InvoiceFilterData) ->
        InvoiceFiltersViewModel(
            resultTag = tag,
            filterData = invoiceListFilterData,
            navigator = get(),
            resultsBuffer = get()
        )
    }
    // The parameter order matches the filter entry: tag first, then period data.
    viewModel { (tag: String, arg: InvoicePeriodData) ->
        PeriodFilterViewModel(
            resultTag = tag,
            periodData = arg,
            navigator = get(),
            resultsBuffer = get()
        )
    }
}
