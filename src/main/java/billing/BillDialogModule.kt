package billing

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The bill dialog; its parameters are the caller's result tag and the bill it shows (the order of
 * BillDialog.newInstance's arguments).
 */
val billDialogModule = module {
    viewModel { (tag: String, bill: BillInfoState) -> BillDialogViewModel(get(), get(), tag, bill, get()) }
}
