package app.intercom.data

import com.beldevia.data.model.domain.intercom_selection.Intercom

/**
 * The premise's intercoms and its main intercom (the intercom selection screen's data).
 */
interface IntercomRepository {
    suspend fun getLorratec(): List<Intercom>

    suspend fun setIntercom(id: String)

    suspend fun getFirstIntercomId(): String?
}
