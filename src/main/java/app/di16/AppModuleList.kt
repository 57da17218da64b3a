package app.di16

import zalvira.dalveLixModule
import di.modules4.dataModule as planDataModule
import di.modules4.viewModelModule as planViewModelModule
import app.injection.presentation.dataModule as servicesDataModule
import app.injection.presentation.viewModelModule as servicesViewModelModule
import app.di47.dataModule as serviceSearchDataModule
import app.di47.viewModelModule as serviceSearchViewModelModule
import app.services5.di.servicesRoutingModule
import app.counters.di.metersModule
import di.modules2.viewModelModule as operationHistoryViewModelModule
import di.modules2.repositoryModule as operationHistoryRepositoryModule
import app.di50.module as payStateViewModelModule
import paystate.payStateRouterModule
import app.config.configModule
import app.chat.di.chatModule
import app.servicerequest.serviceRequestModule
import app.acceptance2.di.acceptanceModule
import com.beldevia.strana_android.screens.news.di.newsDetailsModule
import app.di39.appModule as keyIssueModule
import app.di21.dataModule as keyIssueDataModule
import app.menu.main.viewModelModule as dateSelectModule
import app.menu.main.apiModule as dateSelectApiModule
import app.premise5.di.premiseCardModule
import di.detail.detailModule as bonusDetailModule
import app.di10.getModule as bonusDetailNetworkModule
import app.serviceconstructor.di.serviceConstructorModule
import registration.di.registrationWizardModule
import privacy.di.module as privacyPolicyModule
import app.menu.builder.module as consultationFormModule
import app.di.modules.getAllModules as consultationRequestModules
import solmetia.di.solmeTiaScreenModule
import di6.module as lockControllerModule
import app.profile.di.factoryModule as buyerPagerFactoryModule
import app.profile.di.viewModelModule as buyerPagerViewModelModule
import buyer.projects.di.modules as buyerProjectsModules
import app.menu2.getModule as globalNavigationModule
import app.di45.getModules as premiseCheckModules
import app.account.di.AccountModules
import app.cancelservice.cancelServiceModule
import app.di51.AppModules as LoyaltyModules
import app.feature.di.getCommonModule as intercomCallCommonModule
import app.feature.di.getViewModelModule as intercomCallViewModelModule
import app.selvotix.rateServiceModule
import app.content.di.module as blockedUserModule
import app.di.presentation.module as billsPresentationModule
import app.di17.scopedModule as launchScopedModule
import app.di17.viewModelModule as launchViewModelModule
import app.di23.module as billsNetworkModule
import app.di30.appModule as premiseSelectionModule
import app.di32.getModules as shutdownsModules
import app.di44.dataModule as premiseUsersDataModule
import app.di44.viewModelModule as premiseUsersViewModelModule
import app.project.di.module as parkingModule
import di.premium.coreModule as reportCoreModule
import di.premium.featureModule as reportFeatureModule
import di4.dataModule as premiseDetailsDataModule
import di4.viewModelModule as premiseDetailsViewModelModule
import registration.di.module as signInModule
import selection.di.module as shutdownsListModule
import app.koin.core.coreModule
import app.modules.appModule as mainContainerModule
import app.modules.viewModelModule as mainViewModelModule
import com.beldevia.data.database.databaseModule
import di.koin.payDebtModule
import org.koin.core.module.Module
import app.di52.getCoreModule as companyInfoCoreModule
import app.di52.getViewModelModule as companyInfoViewModelModule
import app.companyinfo.di.companyRoutersModule
import app.config.options.dataModule as techDocsDataModule
import app.config.options.viewModelModule as techDocsViewModelModule
import app.menu.project.repositoryModule as phoneDirectoryDataModule
import app.menu.project.featureViewModelModule as phoneDirectoryViewModelModule
import di2.domainModule as requisitesDataModule
import di2.presentationModule as requisitesViewModelModule
import app.injection.feature.dataModule as providersDataModule
import app.injection.feature.viewModelModule as providersViewModelModule
import app.di18.module as networkModule
import app.screens.failinfo.module as failInfoModule
import serverdown.module as serverDownInfoModule
import app.navigation2.premiseRouterModule
import app.di9.module as webPageModule
import app.di28.getModules as reservationModules
import app.catalog.di.catalogModule
import app.buyer.modules.modules as catalogDataModules
import intercom.di.apiModule as intercomApiModule
import intercom.di.intercomModule
import app.di.bonuspartnerui.dataModule as intercomSelectionDataModule
import app.di.bonuspartnerui.viewModelModule as intercomSelectionViewModelModule
import app.cameras.di.camerasModule
import checklist.di.checklistModule
import app.home.di.userRequestsModule
import app.mainpage.di.mainPageModule
import settings.di.settingsModule
import categories_page.di.categoriesPageModule
import onboarding2.viewModelModule as onboardingViewModelModule
import onboarding2.factoryModule as onboardingFactoryModule
import app.stats.di.getModule as newsListViewModelModule
import buyer.di2.BuyerModule as NewsSourceModules
import di.modules5.premiseReservationModule
import di2.getModule as officeInfoModule
import app.items.getModule as recordAvailableModule
import app.security.di.securityModule
import app.mainnav.mainNavModule
import app.checkout.di.checkoutModule as citiesListModule
import app.buyer.di.BuyerModules as CitiesDataModules
import data.mapper.modules as buyerProjectsDataModules

import app.loyalty.di.loyaltyNavigationModule
import app.roles.di.factoryModule as promoCodeGenerationDataModule
import app.roles.di.viewModelModule as promoCodeGenerationModule
import app.di31.DiModules as PromoCodesHistoryModules
import app.pdfviewer.di.pdfViewerModule
import app.di46.viewModelModule as paymentFiltersViewModelModule
import app.di46.dataModule as paymentFiltersDataModule
import app.settings2.viewModelModule as loyaltyOfferViewModelModule
import app.settings2.servicesModule as loyaltyOfferDataModule
import app.imageviewer.di.galleryModule
/**
 * The modules App loads at start.
 */
object AppModule {
    val modules: List<Module>
        get() = listOf(
            // First, so the small modules that stand in for its bindings (each says so) keep theirs: Koin's later
            // definitions override earlier ones.
            dependencyModule,
            appModule,
            startModule,
            mainModule,
            mainContainerModule,
            mainViewModelModule,
            configModule,
            databaseModule,
            networkModule,
            MessagingModule.module,
            failInfoModule,
            serverDownInfoModule,
            payDebtModule,
            coreModule,
            signInModule,
            LoyaltyModules.viewModelModule,
            LoyaltyModules.domainModule,
            blockedUserModule,
            premiseSelectionModule,
            launchViewModelModule,
            launchScopedModule,
            intercomCallCommonModule(),
            intercomCallViewModelModule(),
            premiseUsersDataModule,
            premiseUsersViewModelModule,
            parkingModule,
            shutdownsListModule,
            billsPresentationModule,
            billsNetworkModule,
            reportCoreModule,
            reportFeatureModule,
            AccountModules.getFactoryModule,
            AccountModules.getViewModelModule,
            premiseDetailsDataModule,
            premiseDetailsViewModelModule,
            cancelServiceModule,
            rateServiceModule,
            buyerPagerViewModelModule,
            buyerPagerFactoryModule,
            solmeTiaScreenModule,
            lockControllerModule,
            chatModule,
            CoreDataModule.module,
            getFirstModule(),
            getSecondModule(),
            registrationWizardModule,
            privacyPolicyModule,
            consultationFormModule,
            serviceConstructorModule,
            bonusDetailModule,
            premiseCardModule,
            screensRouterModule,
            serviceRequestModule,
            acceptanceModule,
            newsDetailsModule,
            keyIssueModule,
            keyIssueDataModule,
            dateSelectModule,
            dateSelectApiModule,
            bonusDetailNetworkModule(),
            premiseRouterModule,
            webPageModule,
            catalogModule,
            intercomApiModule,
            intercomModule,
            intercomSelectionDataModule,
            intercomSelectionViewModelModule,
            camerasModule,
            checklistModule,
            userRequestsModule,
            mainPageModule,
            settingsModule,
            newsListViewModelModule(),
            onboardingViewModelModule,
            onboardingFactoryModule,
            categoriesPageModule,
            premiseReservationModule,
            officeInfoModule(),
            recordAvailableModule(),
            companyInfoCoreModule(),
            companyInfoViewModelModule(),
            companyRoutersModule,
            phoneDirectoryDataModule,
            phoneDirectoryViewModelModule,
            requisitesDataModule,
            requisitesViewModelModule,
            providersDataModule,
            providersViewModelModule,
            techDocsDataModule,
            techDocsViewModelModule,
            servicesDataModule,
            servicesViewModelModule,
            serviceSearchDataModule,
            serviceSearchViewModelModule,
            servicesRoutingModule,
            metersModule,
            operationHistoryViewModelModule,
            operationHistoryRepositoryModule,
            payStateViewModelModule,
            payStateRouterModule,
            securityModule,
            loyaltyNavigationModule,
            promoCodeGenerationDataModule,
            promoCodeGenerationModule,
            PromoCodesHistoryModules.viewModelModule,
            pdfViewerModule,
            mainNavModule,
            paymentFiltersViewModelModule,
            paymentFiltersDataModule,
            citiesListModule,
            dalveLixModule,
            planDataModule,
            planViewModelModule,
            logout.logoutScreenModule,
            app.catalog.entries.navigationModule,
            app.catalog.entries.screenModule,
            app.di27.floorsModule,
            loyaltyOfferViewModelModule,
            loyaltyOfferDataModule,
            galleryModule,
            app.profile.di.profileNavigationModule,
            app.di15.dataModule,
            app.di15.viewModelModule,
            app.di3.repositoryModule,
            app.di3.viewModelModule,
            *app.di40.TabsConfig.INSTANCE.tabs().toTypedArray(),
            checklist.di.checklistDataModule,
            checklist.di.checklistScreenModule,
            di2.getModule(),
            SessionModule.module,
            garvoria.garvoRiaModule,
            app.lorratec.di.lorratecModule,
            app.di34.servicesModule,
            app.di34.viewModelModule,
            webviewscreen.di.webViewScreenModule,
            di.network.networkModule,
            app.config.defaults.operationModule,
            app.bills.di.module,
            app.bills.di.billsDataModule,
            app.bills.di.billsNavigationModule,
            app.di26.ViewModelModule,
            app.startup.getModule(),
            app.invoice.checkout.di.invoiceCheckoutDataModule,
            app.di14.RecordingModule,
            app.counter.di.getModule(),
            app.buyer.di2.buyerMainModule,
            app.catalog.tabs2.premiseModule,
            obvovik.discountModule,
            app.di.core.module,
            app.payment.di.getModule(),
            app.tordelia.di.timeSlotsModule,
            di5.getModule(),
            di.cancelrequest.cancelModule,
            di.cancelrequest.cancelRequestRoutingModule,
            app.bonuses.di.partnerBonusesModule,
            app.mainpage.di.mainPageSectionsModule,
            di.modules.viewModelModule,
            di.modules.serviceModule,
            app.di11.module,
            app.map.di.mapNavigationModule,
            app.premise7.di.premiumMainModule,
            app.premise7.di.premiumSectionsModule,
            app.quiz.di.quizModule,
        ) + app.telratro.di.getModules(app.BuildConfig.FLAVOR.contains("tablet", ignoreCase = true)) + di3.MODULES + reservationModules() + catalogDataModules + NewsSourceModules.getModules() + shutdownsModules() + globalNavigationModule() + premiseCheckModules() + buyerProjectsModules +
            consultationRequestModules() +
            app.notification.di.pushNotificationModule + CitiesDataModules.getModules() + buyerProjectsDataModules +
            app.news.repository.modules +
            app.catalog.filters.getAllModules() +
            invoices.invoicesModule +
            app.module.getModule() +
            app.di37.allModules +
            app.buyer.di5.buyerModules() +
            app.buyer.apollo2.getModules() +
            app.buyer.di4.getAllModules() +
            di.module.module +
            app.buyer.di2.buyerNavigationModule +
            app.detail.projectPageModule +
            di.cancelrequest.cancelPagesModule +
            di.getModule() +
            app.di12.ProviderRegistry.instance.providers().filterIsInstance<Module>() +
            app.di19.viewModelModule +
            app.di19.dataModule +
            app.di29.getAllModules() +
            buyer.di.getAllModules() +
            app.di22.SelectionModule.getModule() +
            app.di13.AppModules.allModules() +
            app.di7.allModules() +
            company.requisites.module.module +
            app.di48.getModule() +
            solmetia.di.SolmeTiaModule.module +
            // di/modules3's loader and the news page's view model (app/menu/AppModules.kt).
            app.menu.CombinedMenu.INSTANCE.menuItems +
            app.di.domain.FilterProvider.INSTANCE.filters.filterIsInstance<Module>() +
            app.di.loyalty.module +
            app.di25.viewModelModule +
            app.di36.appModule +
            app.premise.users.di.premiseUsersApiModule
}
