package contacts.model

import androidx.annotation.StringRes
import com.beldevia.strana_android.R

/**
 * The contact fields of the adding-user step (label text, whether required): the phone is
 * required, the e-mail is not.
 */
enum class ContactsItemType(@StringRes val nameId: Int, val isRequired: Boolean) {
    PHONE(R.string.adding_user_phone, true),
    EMAIL(R.string.adding_user_email, false)
}
