package res

import com.beldevia.strana_android.R

/**
 * The icons of the consultation form by the names the form reads.
 */
object ConsultationIcons {
    val closeIcon: Int = R.drawable.ic_close
}
