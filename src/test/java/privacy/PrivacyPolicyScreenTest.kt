package privacy

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentFactory
import app.api.ClientApi
import app.legal.document.LegalDocumentFragment
import app.legal.document.LegalDocumentViewModel
import java.lang.reflect.Proxy
import navigation4.RootNavigator
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The privacy policy screen opens the legal document page of the policy code, whose view model
 * (from privacy.di.module) asks the legal documents API for that code and holds the answer.
 * The view model is taken from Koin with the fragment's argument, as the page's koinViewModel
 * does: koinViewModel()'s default scope keeps the Koin of an earlier test in the same run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacyPolicyScreenTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun policyScreenAsksForThePolicyDocument() {
        val asked = mutableListOf<Any?>()
        val api = Proxy.newProxyInstance(ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
            check(method.name == "getLegalDocument") { method.name }
            asked += args[0]
            "<p>policy</p>".toResponseBody()
        } as ClientApi
        startKoin { modules(privacy.di.module, module { single { api }; single { RootNavigator() } }) }

        val fragment = PrivacyPolicyScreen.createFragment(FragmentFactory())
        assertTrue(fragment is LegalDocumentFragment)
        val code = fragment.requireArguments().getString("extra_legal_document")
        val viewModel = GlobalContext.get().get<LegalDocumentViewModel> { parametersOf(code) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Any?>(PrivacyPolicyScreen.DOCUMENT_CODE), asked)
        assertEquals("<p>policy</p>", viewModel.document.value)
    }
}
