/*
 * Declares three Koin modules that wire up the registration flow: view models, pages, and the
 * presenters and file loader behind those pages. Every definition is a factory, so each lookup
 * builds a new object. The only state the pages share is the RegistrationViewModel the caller
 * passes in. createPageList hands it to every page, each page hands it to its presenter, and
 * DocumentsPresenter passes it on to RegistrationFilesLoader. RegistrationRepository, ChatApi,
 * RootNavigator, Context, SessionStore, ViewModelCache and the other repositories are not defined
 * here, so lookups succeed only when modules defining them are loaded alongside these.
 */
package app.di38

import android.content.Context
import app.address.AddressPage
import app.address.AddressPresenter
import app.chat.api.ChatApi
import app.filequeue.RegistrationFilesLoader
import app.modules2.createModule
import app.net.RegistrationRepository
import app.registration.contacts.ContactDataPage
import app.registration.contacts.ContactFormPresenter
import app.resources2.ViewModelCache
import app.servicerequests.repository.RequestsRepository
import app.ui.visibility.Visibility
import auth.AuthRepository
import data.user.UserRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import app.registry.QualifierHolder
import org.koin.core.scope.Scope
import documents.DocumentsPage
import documents.DocumentsPresenter
import navigation4.RootNavigator
import registration.RegistrationViewModel
import registration.email.EmailFormPresenter
import registration.email.EmailPage
import registration.ownerphone.OwnerPhonePage
import registration.ownerphone.OwnerPhonePresenter
import registration2.FinishInfoViewModel
import session.SessionStore
import typekeys.KeyFactory
import ui.registration.roles.RolesPage
import ui.registration.roles.RolesPresenter
import welcome.WelcomeViewModel

/**
 * Holds the four view-model definitions. RegistrationViewModel is needed by every page and
 * presenter, but nothing here resolves it itself; the caller resolves it and passes it in as a
 * parameter.
 */
val viewModelModule: Module = createModule { defineViewModelModule(this) }

/**
 * Needs servicesModule to be loaded as well, because each page factory resolves its presenter from
 * the scope when the page is requested.
 */
val pagesModule: Module = createModule { definePagesModule(this) }

/**
 * Presenters and the file loader are kept apart from the pages so that a page can be built only
 * through the scope. A presenter can still be requested directly with a RegistrationViewModel
 * parameter.
 */
val servicesModule: Module = createModule { defineServicesModule(this) }

// Every bean below is registered as a factory in the root scope.
private fun definePagesModule(module: Module) {
    // The page list is registered under List::class plus a qualifier built from the name
    // "registration_pages". A lookup must use that same qualifier to reach this definition instead
    // of any other List definition.
    val pageListFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            List::class,
            KeyFactory.ofName("registration_pages"),
            ::createPageList,
            Kind.Factory,
            emptyList()
        )
    )
    // indexPrimaryType puts the factory into the module's index under its class and qualifier.
    // Without this call the definition would exist but could not be found by a lookup.
    module.indexPrimaryType(pageListFactory)
    Pair(module, pageListFactory)
    // The page classes are registered without a qualifier, so each is found by its class alone.
    // They still require a RegistrationViewModel at index 0 of the parameters.
    val rolesPageFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            RolesPage::class,
            null,
            ::createRolesPage,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(rolesPageFactory)
    Pair(module, rolesPageFactory)
    val addressPageFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            AddressPage::class,
            null,
            ::createAddressPage,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(addressPageFactory)
    Pair(module, addressPageFactory)
    val documentsPageFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            DocumentsPage::class,
            null,
            ::createDocumentsPage,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(documentsPageFactory)
    Pair(module, documentsPageFactory)
    val contactDataPageFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            ContactDataPage::class,
            null,
            ::createContactDataPage,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(contactDataPageFactory)
    Pair(module, contactDataPageFactory)
    val ownerPhonePageFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            OwnerPhonePage::class,
            null,
            ::createOwnerPhonePage,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(ownerPhonePageFactory)
    Pair(module, ownerPhonePageFactory)
    val emailPageFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            EmailPage::class,
            null,
            ::createEmailPage,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(emailPageFactory)
    Pair(module, emailPageFactory)
}

/**
 * Builds a new list of six pages on each request. The list order is fixed here, not by the order
 * of definition in definePagesModule: roles, address, documents, contact data, email, then owner
 * phone. Email comes before owner phone in this list, although the two are registered the other
 * way round.
 */
private fun createPageList(scope: Scope, params: ParametersHolder): List<Visibility> {
    // The caller must pass the view model as the first parameter, for example get(qualifier) {
    // parametersOf(vm) }. With no parameter, or one of another type at index 0, Koin's parameter
    // lookup fails before any page is built.
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    // Each page is read back as a Visibility, so every page class must implement it for the list
    // to be built. One call here creates 14 objects through this file's factories: the list, 6
    // pages, 6 presenters and 1 file loader reached through DocumentsPresenter. All of them share
    // the single view model.
    return listOf(
        scope.get<Visibility>(
            clazz = RolesPage::class,
            qualifier = null,
            parameters = { rolesPageParams(viewModel) }
        ),
        scope.get<Visibility>(
            clazz = AddressPage::class,
            qualifier = null,
            parameters = { addressPageParams(viewModel) }
        ),
        scope.get<Visibility>(
            clazz = DocumentsPage::class,
            qualifier = null,
            parameters = { documentsPageParams(viewModel) }
        ),
        scope.get<Visibility>(
            clazz = ContactDataPage::class,
            qualifier = null,
            parameters = { contactDataPageParams(viewModel) }
        ),
        scope.get<Visibility>(
            clazz = EmailPage::class,
            qualifier = null,
            parameters = { emailPageParams(viewModel) }
        ),
        scope.get<Visibility>(
            clazz = OwnerPhonePage::class,
            qualifier = null,
            parameters = { ownerPhonePageParams(viewModel) }
        )
    )
}

/**
 * Each of these helpers wraps the same view model at index 0. This matches the index that the page
 * factories below read it from.
 */
private fun ownerPhonePageParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun rolesPageParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun addressPageParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun documentsPageParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun contactDataPageParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun emailPageParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

/**
 * The page receives only its presenter. The view model reaches the page indirectly, through the
 * presenter built with it.
 */
private fun createRolesPage(scope: Scope, params: ParametersHolder): RolesPage {
    // Read again here because a page can also be requested on its own, outside createPageList. In
    // that case the caller must still supply the view model at index 0.
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return RolesPage(
        scope.get<RolesPresenter>(
            clazz = RolesPresenter::class,
            qualifier = null,
            parameters = { rolesPresenterParams(viewModel) }
        )
    )
}

/**
 * Passes the page's view model through unchanged, so the presenter and the page list work on the
 * same instance rather than a newly created one.
 */
private fun rolesPresenterParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun createAddressPage(scope: Scope, params: ParametersHolder): AddressPage {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return AddressPage(
        scope.get<AddressPresenter>(
            clazz = AddressPresenter::class,
            qualifier = null,
            parameters = { addressPresenterParams(viewModel) }
        )
    )
}

private fun addressPresenterParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun createDocumentsPage(scope: Scope, params: ParametersHolder): DocumentsPage {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return DocumentsPage(
        scope.get<DocumentsPresenter>(
            clazz = DocumentsPresenter::class,
            qualifier = null,
            parameters = { documentsPresenterParams(viewModel) }
        )
    )
}

private fun documentsPresenterParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

/**
 * Resolves the presenter into a local first and then builds the page. The result matches the other
 * page factories: one page wrapping one presenter that was built with the caller's view model.
 */
private fun createContactDataPage(scope: Scope, params: ParametersHolder): ContactDataPage {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    val obj = scope.get<ContactFormPresenter>(
        clazz = ContactFormPresenter::class,
        qualifier = null,
        parameters = { contactFormPresenterParams(viewModel) }
    )
    return ContactDataPage(obj)
}

private fun contactFormPresenterParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun createOwnerPhonePage(scope: Scope, params: ParametersHolder): OwnerPhonePage {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return OwnerPhonePage(
        scope.get<OwnerPhonePresenter>(
            clazz = OwnerPhonePresenter::class,
            qualifier = null,
            parameters = { ownerPhonePresenterParams(viewModel) }
        )
    )
}

private fun ownerPhonePresenterParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

private fun createEmailPage(scope: Scope, params: ParametersHolder): EmailPage {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return EmailPage(
        scope.get<EmailFormPresenter>(
            clazz = EmailFormPresenter::class,
            qualifier = null,
            parameters = { emailFormPresenterParams(viewModel) }
        )
    )
}

private fun emailFormPresenterParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

/**
 * Presenter factories take the view model from the parameters and every other dependency from the
 * scope. Each presenter is therefore new per request, while the lifetime of the scope-resolved
 * dependencies is set where those are defined.
 */
private fun defineServicesModule(module: Module) {
    val rolesPresenterFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            RolesPresenter::class,
            null,
            ::createRolesPresenter,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(rolesPresenterFactory)
    Pair(module, rolesPresenterFactory)
    val addressPresenterFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            AddressPresenter::class,
            null,
            ::createAddressPresenter,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(addressPresenterFactory)
    Pair(module, addressPresenterFactory)
    val documentsPresenterFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            DocumentsPresenter::class,
            null,
            ::createDocumentsPresenter,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(documentsPresenterFactory)
    Pair(module, documentsPresenterFactory)
    val contactFormPresenterFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            ContactFormPresenter::class,
            null,
            ::createContactFormPresenter,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(contactFormPresenterFactory)
    Pair(module, contactFormPresenterFactory)
    val ownerPhonePresenterFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            OwnerPhonePresenter::class,
            null,
            ::createOwnerPhonePresenter,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(ownerPhonePresenterFactory)
    Pair(module, ownerPhonePresenterFactory)
    val emailFormPresenterFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            EmailFormPresenter::class,
            null,
            ::createEmailFormPresenter,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(emailFormPresenterFactory)
    Pair(module, emailFormPresenterFactory)
    // RegistrationFilesLoader is registered separately so that DocumentsPresenter can resolve it
    // with the same view model.
    val filesLoaderFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            RegistrationFilesLoader::class,
            null,
            ::createFilesLoader,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(filesLoaderFactory)
    Pair(module, filesLoaderFactory)
}

/**
 * Named arguments keep the three constructor inputs matched to the right parameters. The view
 * model is the only input taken from the request parameters.
 */
private fun createRolesPresenter(scope: Scope, params: ParametersHolder): RolesPresenter {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return RolesPresenter(
        viewModel = viewModel,
        repository = scope.get<RegistrationRepository>(
            clazz = RegistrationRepository::class,
            qualifier = null,
            parameters = null
        ),
        router = scope.get<RootNavigator>(
            clazz = RootNavigator::class,
            qualifier = null,
            parameters = null
        )
    )
}

/**
 * Takes five dependencies from the scope, the largest set among these presenters. Adding
 * SessionStore and ViewModelCache means the address page can be built only when definitions for
 * both of them are loaded.
 */
private fun createAddressPresenter(scope: Scope, params: ParametersHolder): AddressPresenter {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return AddressPresenter(
        viewModel = viewModel,
        api = scope.get<ChatApi>(
            clazz = ChatApi::class,
            qualifier = null,
            parameters = null
        ),
        router = scope.get<RootNavigator>(
            clazz = RootNavigator::class,
            qualifier = null,
            parameters = null
        ),
        repository = scope.get<RegistrationRepository>(
            clazz = RegistrationRepository::class,
            qualifier = null,
            parameters = null
        ),
        sessionStore = scope.get<SessionStore>(
            clazz = SessionStore::class,
            qualifier = null,
            parameters = null
        ),
        viewModelCache = scope.get<ViewModelCache>(
            clazz = ViewModelCache::class,
            qualifier = null,
            parameters = null
        )
    )
}

/**
 * Resolves a fresh RegistrationFilesLoader on every call and forwards the same view model to it.
 * The loader and the presenter therefore work on one registration state, while each documents page
 * gets its own loader.
 */
private fun createDocumentsPresenter(scope: Scope, params: ParametersHolder): DocumentsPresenter {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return DocumentsPresenter(
        viewModel = viewModel,
        api = scope.get<ChatApi>(
            clazz = ChatApi::class,
            qualifier = null,
            parameters = null
        ),
        fileLoader = scope.get<RegistrationFilesLoader>(
            clazz = RegistrationFilesLoader::class,
            qualifier = null,
            parameters = { filesLoaderParams(viewModel) }
        ),
        router = scope.get<RootNavigator>(
            clazz = RootNavigator::class,
            qualifier = null,
            parameters = null
        )
    )
}

/**
 * Uses index 0 to match the read in createFilesLoader. Putting the view model at any other
 * position would make that read fail.
 */
private fun filesLoaderParams(viewModel: RegistrationViewModel): ParametersHolder = parametersOf(viewModel)

/**
 * Needs only the view model and ChatApi, so it has no navigation dependency; RootNavigator is not
 * resolved here.
 */
private fun createContactFormPresenter(scope: Scope, params: ParametersHolder): ContactFormPresenter {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return ContactFormPresenter(
        viewModel = viewModel,
        api = scope.get<ChatApi>(
            clazz = ChatApi::class,
            qualifier = null,
            parameters = null
        )
    )
}

/**
 * Receives both RegistrationRepository and ChatApi in addition to the navigator.
 */
private fun createOwnerPhonePresenter(scope: Scope, params: ParametersHolder): OwnerPhonePresenter {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return OwnerPhonePresenter(
        viewModel = viewModel,
        repository = scope.get<RegistrationRepository>(
            clazz = RegistrationRepository::class,
            qualifier = null,
            parameters = null
        ),
        router = scope.get<RootNavigator>(
            clazz = RootNavigator::class,
            qualifier = null,
            parameters = null
        ),
        chatApi = scope.get<ChatApi>(
            clazz = ChatApi::class,
            qualifier = null,
            parameters = null
        )
    )
}

/**
 * Built the same way as ContactFormPresenter: the view model from parameters and ChatApi from the
 * scope.
 */
private fun createEmailFormPresenter(scope: Scope, params: ParametersHolder): EmailFormPresenter {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return EmailFormPresenter(
        viewModel = viewModel,
        api = scope.get<ChatApi>(
            clazz = ChatApi::class,
            qualifier = null,
            parameters = null
        )
    )
}

/**
 * Context must be defined in the scope, for example by the application's Koin setup. Without it,
 * resolving this loader, and therefore the documents page, fails.
 */
private fun createFilesLoader(scope: Scope, params: ParametersHolder): RegistrationFilesLoader {
    val viewModel = params.get<RegistrationViewModel>(0, RegistrationViewModel::class)
    return RegistrationFilesLoader(
        context = scope.get<Context>(
            clazz = Context::class,
            qualifier = null,
            parameters = null
        ),
        api = scope.get<ChatApi>(
            clazz = ChatApi::class,
            qualifier = null,
            parameters = null
        ),
        viewModel = viewModel,
        registrationRepository = scope.get<RegistrationRepository>(
            clazz = RegistrationRepository::class,
            qualifier = null,
            parameters = null
        ),
        router = scope.get<RootNavigator>(
            clazz = RootNavigator::class,
            qualifier = null,
            parameters = null
        )
    )
}

/**
 * Registers four view models, each as a new instance per lookup. Callers that want to share state
 * across screens must keep the instance they receive and pass it on, rather than requesting it
 * again.
 */
private fun defineViewModelModule(module: Module) {
    // This RegistrationViewModel is the one from the registration package. It is the type that
    // every page and presenter factory reads at index 0.
    val registrationViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            RegistrationViewModel::class,
            null,
            ::createPageViewModel,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(registrationViewModelFactory)
    Pair(module, registrationViewModelFactory)
    val welcomeViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            WelcomeViewModel::class,
            null,
            ::createWelcomeViewModel,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(welcomeViewModelFactory)
    Pair(module, welcomeViewModelFactory)
    // A second class with the simple name RegistrationViewModel, written with its full package so
    // its definition stays separate from the one above.
    val appRegistrationViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            app.registration.RegistrationViewModel::class,
            null,
            ::createAppRegistrationViewModel,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(appRegistrationViewModelFactory)
    Pair(module, appRegistrationViewModelFactory)
    val finishInfoViewModelFactory = FactoryInstanceFactory(
        BeanDefinition(
            QualifierHolder.rootScopeQualifier,
            FinishInfoViewModel::class,
            null,
            ::createFinishInfoViewModel,
            Kind.Factory,
            emptyList()
        )
    )
    module.indexPrimaryType(finishInfoViewModelFactory)
    Pair(module, finishInfoViewModelFactory)
}

/**
 * Reads two positional parameters, a String at index 0 and a Boolean at index 1. For example,
 * parametersOf(phone, false) works, while parametersOf(false, phone) fails on the type check at
 * index 0. The ChatApi instance is passed to the constructor parameter named router.
 */
private fun createPageViewModel(scope: Scope, params: ParametersHolder): RegistrationViewModel = RegistrationViewModel(
    phone = params.get<String>(0, String::class),
    addObjectMode = params.get<Boolean>(1, Boolean::class),
    router = scope.get<ChatApi>(
        clazz = ChatApi::class,
        qualifier = null,
        parameters = null
    ),
    navigator = scope.get<RootNavigator>(
        clazz = RootNavigator::class,
        qualifier = null,
        parameters = null
    ),
    registrationRepository = scope.get<RegistrationRepository>(
        clazz = RegistrationRepository::class,
        qualifier = null,
        parameters = null
    ),
    userRepository = scope.get<UserRepository>(
        clazz = UserRepository::class,
        qualifier = null,
        parameters = null
    )
)

/**
 * Needs only the phone string at index 0 and the navigator, so parametersOf(phone) is enough.
 */
private fun createWelcomeViewModel(scope: Scope, params: ParametersHolder): WelcomeViewModel = WelcomeViewModel(
    phone = params.get<String>(0, String::class),
    router = scope.get<RootNavigator>(
        clazz = RootNavigator::class,
        qualifier = null,
        parameters = null
    )
)

/**
 * Takes the phone string at index 0 and resolves four services from the scope. As in
 * createPageViewModel, ChatApi goes to the parameter named router and RootNavigator to navigator.
 */
private fun createAppRegistrationViewModel(scope: Scope, params: ParametersHolder): app.registration.RegistrationViewModel = app.registration.RegistrationViewModel(
    phone = params.get<String>(0, String::class),
    registrationRepository = scope.get<RegistrationRepository>(
        clazz = RegistrationRepository::class,
        qualifier = null,
        parameters = null
    ),
    authenticationRepository = scope.get<AuthRepository>(
        clazz = AuthRepository::class,
        qualifier = null,
        parameters = null
    ),
    requestsRepository = scope.get<RequestsRepository>(
        clazz = RequestsRepository::class,
        qualifier = null,
        parameters = null
    ),
    router = scope.get<ChatApi>(
        clazz = ChatApi::class,
        qualifier = null,
        parameters = null
    ),
    navigator = scope.get<RootNavigator>(
        clazz = RootNavigator::class,
        qualifier = null,
        parameters = null
    )
)

/**
 * Reads no parameters at all. It can be requested without parametersOf, and anything passed in is
 * ignored.
 */
private fun createFinishInfoViewModel(scope: Scope, params: ParametersHolder): FinishInfoViewModel = FinishInfoViewModel(
    router = scope.get<RootNavigator>(
        clazz = RootNavigator::class,
        qualifier = null,
        parameters = null
    )
)
