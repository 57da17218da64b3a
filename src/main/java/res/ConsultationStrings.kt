package res

import com.beldevia.strana_android.R

/**
 * The string resources of the consultation form by the names the form reads.
 */
object ConsultationStrings {
    val consultation_form_title: Int = R.string.consultation_form_title
    val consultation_form_bottom_text: Int = R.string.consultation_form_bottom_text
    val consultation_form_personal_data_title: Int = R.string.consultation_form_personal_data_title
    val consultation_form_order_agreement_placeholder: Int = R.string.consultation_form_order_agreement_placeholder
    val consultation_form_legal_docs_bottom_text: Int = R.string.consultation_form_legal_docs_bottom_text
}
