/*
 * Forwards events, premise profiles and the user id to the static YandexMetrica API;
 * AnalyticsSender calls this class for all of its reporting.
 */
package analytics

import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.User
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

class YandexEventsSender {

    fun reportEvent(event: AnalyticsEvent, parameters: Map<String, Any?>? = null) {
        // parameters defaults to null, so AnalyticsSender.track sends the event name alone.
        YandexMetrica.reportEvent(event.eventName, parameters)
    }

    fun reportPremiseProfile(premise: Property) {
        // Builds one profile with three custom string attributes, named like AnalyticsSender's
        // event keys, and reports it in a single call.
        val builder = UserProfile.newBuilder()
        builder.apply(Attribute.customString("companyName").withValue(premise.company))
        builder.apply(Attribute.customString("projectName").withValue(premise.projectName))
        builder.apply(Attribute.customString("buildingName").withValue(premise.buildingName))
        YandexMetrica.reportUserProfile(builder.build())
    }

    /**
     * Установка ID зарегистрированного пользователя
     * @param user - User
     */
    fun setUserId(user: User) {
        // Only the id is sent; no other User field is reported.
        YandexMetrica.setUserProfileID(user.id)
    }
}
