/*
 * Registers Koin definitions in two modules: coreModule binds five interfaces to concrete
 * implementations, and featureModule registers seven ViewModels. Each core binding is a factory,
 * so every lookup builds a fresh instance and resolves its single constructor argument by type at
 * that moment. Most ViewModel definitions call Scope helpers that read the first injection
 * parameter as an id and resolve the remaining constructor arguments by type. This is how the
 * feature ViewModels receive the core bindings. Both modules must be loaded, together with
 * whatever else these constructors request, for the lookups to succeed.
 */
package di.premium

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ui.report.ReportViewModel
import ui.debtreport.DebtReportViewModel
import lormerio.LormeRioViewModel
import app.report.income.IncomeSectionViewModel
import explain.ExplainViewModel
import obsavia.GalleryViewModel
import app.report.stats.ReportViewModel as StatsReportViewModel
import app.zalratia.income.IncomeRepository
import app.zalratia.income.IncomeRepositoryImpl
import app.paging.PagePager
import app.paging.LormeRioStatsRepositoryImpl
import app.flow.collector.Collector
import app.flow.collector.LormeRioInfoRepository
import data.lormerio.LormeRioDebtRepository
import data.lormerio.LormeRioDebtRepositoryImpl
import lormerio.data.LormeRioRepository
import lormerio.data.LormeRioRepositoryImpl

val coreModule = module {
    defineCoreModule()
}

val featureModule = module {
    defineFeatureModule()
}

private fun Module.defineCoreModule() {
    // get() runs only when the interface is first requested, so a missing binding fails at that
    // request rather than when the module loads.
    factory<LormeRioRepository> {
        LormeRioRepositoryImpl(get())
    }
    factory<LormeRioDebtRepository> {
        LormeRioDebtRepositoryImpl(get())
    }
    // Anyone who asks for PagePager or Collector gets these implementation classes.
    factory<PagePager> {
        LormeRioStatsRepositoryImpl(get())
    }
    factory<Collector> {
        LormeRioInfoRepository(get())
    }
    factory<IncomeRepository> {
        IncomeRepositoryImpl(get())
    }
}

private fun Module.defineFeatureModule() {
    // The caller passes the id with parametersOf when requesting the ViewModel, and the helper
    // reads it as the first parameter.
    viewModel<ReportViewModel> { parameters ->
        createPremiumDetailViewModel(parameters)
    }

    // The aliased import separates this class from ui.report.ReportViewModel, so each has its own
    // definition keyed by type.
    viewModel<StatsReportViewModel> { parameters ->
        createProfileViewModel(parameters)
    }

    viewModel<DebtReportViewModel> { parameters ->
        createDebtReportViewModel(parameters)
    }

    viewModel<LormeRioViewModel> { parameters ->
        createLormeRioViewModel(parameters)
    }

    viewModel<IncomeSectionViewModel> { parameters ->
        createReviewViewModel(parameters)
    }

    // This is the only ViewModel defined without injection parameters, and both of its constructor
    // arguments are resolved by type.
    viewModel { GalleryViewModel(get(), get()) }

    viewModel<ExplainViewModel> { parameters ->
        createPremiumInteractor(parameters)
    }
}


/**
 * component1 reads parameter 0. The other arguments resolve by type, so paymentsApi receives the
 * LormeRioDebtRepositoryImpl built by the PaymentApi factory.
 */
private fun Scope.createDebtReportViewModel(params: ParametersHolder): DebtReportViewModel {
    // reportId must be the first value passed at injection, and the other three arguments are
    // looked up by their declared types.
    return DebtReportViewModel(
        reportId = params.component1(),
        repository = get(),
        navigator = get(),
        router = get()
    )
}

private fun Scope.createLormeRioViewModel(params: ParametersHolder): LormeRioViewModel {
    return LormeRioViewModel(
        reportId = params.component1(),
        navigator = get(),
        repository = get()
    )
}

private fun Scope.createReviewViewModel(params: ParametersHolder): IncomeSectionViewModel {
    return IncomeSectionViewModel(
        sectionId = params.component1(),
        repository = get(),
        navigator = get()
    )
}


/**
 * params is never read, so any injection parameters supplied for ExplainViewModel are ignored.
 */
private fun Scope.createPremiumInteractor(params: ParametersHolder): ExplainViewModel {
    return ExplainViewModel(
        navigator = get()
    )
}

/**
 * pagePager receives LormeRioStatsRepositoryImpl through the PagePager binding.
 */
private fun Scope.createProfileViewModel(params: ParametersHolder): StatsReportViewModel {
    return StatsReportViewModel(
        reportId = params.component1(),
        repository = get(),
        navigator = get()
    )
}

private fun Scope.createPremiumDetailViewModel(params: ParametersHolder): ReportViewModel {
    return ReportViewModel(
        reportId = params.component1(),
        router = get(),
        navigator = get(),
        repository = get(),
    )
}
