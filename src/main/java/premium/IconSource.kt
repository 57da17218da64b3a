package premium

import com.beldevia.strana_android.R

/** The icons of a checklist category's chosen answer. */
object IconSource {
    val success = R.drawable.ic_checklist_success
    val remark = R.drawable.ic_checklist_remark
}
