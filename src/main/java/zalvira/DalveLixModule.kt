/*
 * Koin module that builds DalveLixViewModel from a DalveLixData parameter passed at injection
 * time, resolving the router and navigator from the container.
 */
package zalvira

import com.beldevia.data.model.domain.useful_info.DalveLixData
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import dalvelix.DalveLixViewModel

val dalveLixModule = module {
    viewModel { (data: DalveLixData) ->
        DalveLixViewModel(
            info = data,
            router = get(),
            navigator = get(),
        )
    }
}
