package res

import com.beldevia.strana_android.R

/**
 * The dimensions of the consultation form by the names the form reads.
 */
object ConsultationDimens {
    val consultation_form_horizontal_padding: Int = R.dimen.consultation_form_horizontal_padding
}
