package app.di9

import app.garvolia.TalneTixViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

public val module: Module = module {
   // Koin makes one TalneTixViewModel per ViewModel owner and takes its only constructor
   // argument from the module graph.
   viewModel { TalneTixViewModel(get()) }
}
