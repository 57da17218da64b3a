package registration.di

import app.address.AddressPage
import app.address.AddressPresenter
import app.filequeue.RegistrationFilesLoader
import app.registration.contacts.ContactDataPage
import app.registration.contacts.ContactFormPresenter
import app.ui.visibility.Visibility
import documents.DocumentsPage
import documents.DocumentsPresenter
import feature.FeatureController
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import registration.RegistrationViewModel
import registration.email.EmailFormPresenter
import registration.email.EmailPage
import registration.ownerphone.OwnerPhonePage
import registration.ownerphone.OwnerPhonePresenter
import registration2.FinishInfoViewModel
import ui.registration.roles.RolesPage
import ui.registration.roles.RolesPresenter
import welcome.WelcomeViewModel
import welrovo.WelroVoViewModel
import zalmetor.HelpInfoViewModel
import zalmetor.ZalmeTorViewModel

/**
 * The sign-up wizard behind PhoneEntryScreen and PhoneFlowScreen: its view models (and the
 * request-status screen's it ends on), and its pages
 * with their presenters, each page sharing the wizard's view model (parameter 0). The bindings of
 * app.di38.AppModules, and the building selection the address page opens. The wizard's router
 * (app.chat.api.ChatApi) is app.di16.DependencyModule's.
 */
val registrationWizardModule: Module = module {
    viewModel { (tag: String, street: String, selectedBuildingId: String?) ->
        WelroVoViewModel(tag, street, selectedBuildingId, get(), get(), get())
    }
    // The help form the wizard's help buttons open (app.contacts.ContactAddFragment) and its info page.
    viewModel { (registrationPhone: String, isReturnWeb: Boolean) -> ZalmeTorViewModel(registrationPhone, isReturnWeb, get()) }
    viewModel { (registrationPhone: String, flag: Boolean) -> HelpInfoViewModel(registrationPhone, flag, get(named("buyer_apollo_client")), get()) }
    viewModel { (phone: String) -> WelcomeViewModel(phone, get()) }
    viewModel { (phone: String, addObjectMode: Boolean) ->
        RegistrationViewModel(phone, addObjectMode, get(), get(), get(), get())
    }
    viewModel { FinishInfoViewModel(get()) }
    // The request-status screen the wizard ends on (app.chat.api.PhoneScreen).
    viewModel { (phone: String) -> app.registration.RegistrationViewModel(phone, get(), get(), get(), get(), get()) }

    // The page order is the wizard's step order.
    factory<List<Visibility>>(named("registration_pages")) { (viewModel: RegistrationViewModel) ->
        listOf(
            get<RolesPage> { parametersOf(viewModel) },
            get<AddressPage> { parametersOf(viewModel) },
            get<DocumentsPage> { parametersOf(viewModel) },
            get<ContactDataPage> { parametersOf(viewModel) },
            get<EmailPage> { parametersOf(viewModel) },
            get<OwnerPhonePage> { parametersOf(viewModel) },
        )
    }
    factory { (viewModel: RegistrationViewModel) -> RolesPage(get { parametersOf(viewModel) }) }
    factory { (viewModel: RegistrationViewModel) -> AddressPage(get { parametersOf(viewModel) }) }
    factory { (viewModel: RegistrationViewModel) -> DocumentsPage(get { parametersOf(viewModel) }) }
    factory { (viewModel: RegistrationViewModel) -> ContactDataPage(get { parametersOf(viewModel) }) }
    factory { (viewModel: RegistrationViewModel) -> EmailPage(get { parametersOf(viewModel) }) }
    factory { (viewModel: RegistrationViewModel) -> OwnerPhonePage(get { parametersOf(viewModel) }) }

    factory { (viewModel: RegistrationViewModel) -> RolesPresenter(viewModel, get(), get()) }
    factory { (viewModel: RegistrationViewModel) -> AddressPresenter(viewModel, get(), get(), get(), get(), get()) }
    factory { (viewModel: RegistrationViewModel) ->
        DocumentsPresenter(viewModel, get(), get { parametersOf(viewModel) }, get())
    }
    factory { (viewModel: RegistrationViewModel) -> RegistrationFilesLoader(get(), get(), viewModel, get(), get()) }
    factory { (viewModel: RegistrationViewModel) -> ContactFormPresenter(viewModel, get()) }
    factory { (viewModel: RegistrationViewModel) -> EmailFormPresenter(viewModel, get()) }
    factory { (viewModel: RegistrationViewModel) -> OwnerPhonePresenter(viewModel, get(), get(), get()) }
    factory { FeatureController(get()) }
}
