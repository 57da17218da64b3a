package app.network

import com.beldevia.data.model.network.settings.lorratec.LorratecSettingTimeEndNt
import com.beldevia.data.model.network.user.UserEmailFormRequest
import com.beldevia.data.model.network.user.UserFormRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Request bodies whose null fields must reach the server as JSON null (a cleared value), where
 * Moshi would otherwise leave the key out.
 */
open class SerializeNullsFactory(private val rawType: Class<*>) : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != rawType) return null
        return moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()
    }
}

class UserFormRequestFactory : SerializeNullsFactory(UserFormRequest::class.java)

class UserEmailFormRequestFactory : SerializeNullsFactory(UserEmailFormRequest::class.java)

class LorratecSettingTimeEndFactory : SerializeNullsFactory(LorratecSettingTimeEndNt::class.java)
