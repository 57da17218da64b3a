package app.documents

import com.beldevia.strana_android.R

/**
 * The legal documents a form links to, by the string id of the title their page shows.
 */
object DocumentTypes {
    val policy: Int = R.string.documents_policy_title
    val agreement: Int = R.string.documents_agreement_title
}
