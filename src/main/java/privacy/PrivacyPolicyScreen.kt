package privacy

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.legal.document.LegalDocumentFragment

/**
 * The privacy policy: the legal document of the policy code, loaded from the legal documents API.
 */
object PrivacyPolicyScreen : FragmentScreen() {
    /** The code the legal documents API is asked for (an assumed value: the tree names none). */
    const val DOCUMENT_CODE = "privacy_policy"

    override fun createContentFragment(): Fragment = LegalDocumentFragment.newInstance(DOCUMENT_CODE)
}
