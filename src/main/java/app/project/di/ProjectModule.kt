/*
 * Registers a Koin factory that builds ParkingViewModel from creation parameters plus injected
 * dependencies.
 */
package app.project.di

import app.filter.CategoryFilter
import parking.ParkingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val module: Module = module {
    // Parameters bind by position, with the id first and then the filter; onReserved is null when
    // Koin cannot resolve it.
    viewModel { (parkingId: String, parkingType: CategoryFilter) ->
        ParkingViewModel(
            id = parkingId,
            type = parkingType,
            navigator = get(),
            router = get(),
            repository = get(),
            onReserved = getOrNull()
        )
    }

}
