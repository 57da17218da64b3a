package registration

import address.selection.AddressEvent
import address.selection.AddressItemUi
import address.selection.AddressLevel
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.address.AddressPage
import app.address.AddressPresenter
import app.attachments.AttachmentTypesDialog
import app.bundle.FragmentRoute
import app.chat.api.ChatApi
import app.navigation2.AppRouter
import app.profile.model.ScreenEvent
import app.street.DravaVanScreen
import app.callbacks3.ContactAddScreen
import app.callbacks3.ContactEditScreen
import app.contacts.ContactAddFragment
import com.beldevia.data.model.domain.authentication.UserRole
import com.beldevia.strana_android.KoinComposeDefaults
import com.github.terrakok.cicerone.Screen
import debug.features.ConfigsProvider
import debug.features.RemoteFeatureFlags
import documentinfo.DocumentType
import documents.DocumentsPage
import documents.DocumentsPresenter
import feature.FeatureController
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import selection.SelectionUi
import selection2.SelectionViewModel
import testing.SeedServer
import testing.awaitRecomposersEnded
import testing.awaitUntil
import ui.selection.SelectionPage

/**
 * The sign-up wizard's steps through its router (app.navigation2.AppRouter, App's ChatApi) on App's
 * Koin graph against the stand-in server: the address step opens the list selection for each level
 * and, for the building, the building selection, whose pick comes back to the step; the steps' help
 * opens the help form, whose Next opens its info page, which sends the request; the documents step opens the attachment
 * source sheet, whose answer opens the picker.
 */
@RunWith(RobolectricTestRunner::class)
class WizardRoutesTest {
    companion object {
        @ClassRule @JvmField val server = SeedServer()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val screens = mutableListOf<Screen>()
    private val overlays = mutableListOf<FragmentRoute>()
    private val errors = mutableListOf<Throwable>()
    private val messages = mutableListOf<app.notification2.UiText>()
    private var page: ActivityController<FragmentActivity>? = null
    private var recomposersBefore = emptySet<Any>()

    @Before
    fun recordRootNavigator() {
        KoinComposeDefaults.reset()
        recomposersBefore = Recomposer.runningRecomposers.value
        loadKoinModules(module {
            single<RootNavigator> {
                object : RootNavigator() {
                    override fun setScreen(screen: Screen) { screens += screen }
                    override fun showOverlayScreen(screen: FragmentRoute) { overlays += screen }
                    override fun goBack() {}
                    override fun postError(error: Throwable, handleAuthenticationError: Boolean) { errors += error }
                    override fun showMessage(text: app.notification2.UiText) { messages += text }
                }
            }
            // The remote switch of choosing the building on its own screen, on (remote config has no
            // value here); the other flags stay remote config's.
            single<ConfigsProvider> {
                val remote = RemoteFeatureFlags(get())
                object : ConfigsProvider {
                    override fun isEnabled(tag: String) = tag == FeatureController(remote).key || remote.isEnabled(tag)
                }
            }
        })
    }

    @After
    fun tearDown() {
        try {
            page?.let {
                it.pause().stop().destroy()
                awaitRecomposersEnded(recomposersBefore)
            }
        } finally {
            stopKoin()
        }
    }

    private fun wizard(): RegistrationViewModel {
        assertTrue(GlobalContext.get().get<ChatApi>() is AppRouter)
        return GlobalContext.get().get<RegistrationViewModel> { parametersOf("+70000000001", false) }
            .also { it.updateRole(UserRole("1", "Owner", "owner", null)) }
    }

    private inline fun <reified P> presenterOf(viewModel: RegistrationViewModel, page: Class<*>): P {
        awaitUntil { viewModel.visiblePagesFlow.value.any { page.isInstance(it) } }
        val step = viewModel.visiblePagesFlow.value.first { page.isInstance(it) }
        return page.getDeclaredField("useCase").apply { isAccessible = true }.get(step) as P
    }

    private fun show(fragment: Fragment) {
        val activity = page ?: Robolectric.buildActivity(FragmentActivity::class.java).setup().also { page = it }
        activity.get().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        compose.waitForIdle()
    }

    private fun AddressPresenter.item(level: AddressLevel): AddressItemUi = premisesFlow.value.first { it.type == level }

    /** Opens a level's list from the step and picks the entry named [name] on the list page. */
    private fun AddressPresenter.pick(level: AddressLevel, name: String) {
        onAddressEvent(AddressEvent.SelectEvent(item(level), false))
        awaitUntil { errors.isNotEmpty() || screens.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        val fragment = (screens.removeAt(0) as SelectionPage).createContentFragment()
        show(fragment)
        val selection = ViewModelProvider(fragment)[SelectionViewModel::class.java]
        val items = (selection.stateFlow.value.data as SelectionUi.SelectionList).items
        selection.onValueChanged(items.first { it.value == name }.id)
        selection.saveAndClose()
        awaitUntil { item(level).value?.name == name }
    }

    @Test
    fun addressStepOpensTheListsAndTheBuildingSelection() {
        val address = presenterOf<AddressPresenter>(wizard(), AddressPage::class.java)
        address.pick(AddressLevel.CITY, "Тюмень")
        address.pick(AddressLevel.PROJECT, "Речной")
        address.pick(AddressLevel.STREET, "улица Садовая")

        // The building is chosen on its own screen (the switch is on): the street's buildings from the
        // server in their groups, sorted by number; the pick comes back to the step.
        address.onAddressEvent(AddressEvent.SelectEvent(address.item(AddressLevel.BUILDING), false))
        awaitUntil { errors.isNotEmpty() || screens.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        show((screens.removeAt(0) as DravaVanScreen).createContentFragment())
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Очередь 2").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("3").performClick()
        compose.onNodeWithText(page!!.get().getString(welrovo.TextIds.errorTextRes)).performClick()
        awaitUntil { address.item(AddressLevel.BUILDING).value?.id == "building-2" }
        assertEquals("street-1", server.requests.last { it.path.contains("building_number") }.path.substringAfter("street_id=").substringBefore('&'))
    }

    @Test
    fun helpOpensTheHelpFormAndItsInfoPage() {
        val address = presenterOf<AddressPresenter>(wizard(), AddressPage::class.java)
        address.onSendAddress()
        awaitUntil { screens.isNotEmpty() }
        val form = (screens.removeAt(0) as ContactAddScreen).createContentFragment()
        assertTrue(form is ContactAddFragment)
        show(form)

        // Next opens once the name, a full phone number and a comment (Cyrillic only) are in.
        val next = compose.onNodeWithText(page!!.get().getString(zalmetor.R.string.next))
        next.assertIsNotEnabled()
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Иван Петров")
        fields[1].performTextInput("9001234567")
        fields[1].performImeAction()
        fields[2].performTextInput("Не нашёл свой дом")
        next.assertIsEnabled()
        next.performClick()
        show((screens.single() as ContactEditScreen).createContentFragment())

        // Its button sends the form as a feedback request (a new user has no buyer city) and says it went.
        compose.onNodeWithText(page!!.get().getString(zalmetor.R.string.help_info_button)).performClick()
        awaitUntil { errors.isNotEmpty() || messages.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), errors)
        assertEquals("Request sent. A manager will call you soon", messages.single().resolve(page!!.get()))
        assertTrue(server.requests.last().body.contains("\"firstAndLastName\":\"Иван Петров\""))
    }

    @Test
    fun documentsStepOpensTheAttachmentSourceSheet() {
        val viewModel = wizard()
        val documents = presenterOf<DocumentsPresenter>(viewModel, DocumentsPage::class.java)
        documents.pickDocument(DocumentType.STATEMENT)
        awaitUntil { overlays.isNotEmpty() }
        val sheet = overlays.single().fragment as AttachmentTypesDialog
        show(Fragment())
        sheet.show(page!!.get().supportFragmentManager, overlays.single().key)
        compose.waitForIdle()

        // The gallery row answers through the router: the wizard opens the system's picker.
        compose.onNodeWithText(page!!.get().getString(app.attachments.R.string.attachment_source_gallery)).performClick()
        awaitUntil { viewModel.intentFlow.value?.content is ScreenEvent.DefaultIntentEvent }
        assertEquals(emptyList<Throwable>(), errors)
    }
}
