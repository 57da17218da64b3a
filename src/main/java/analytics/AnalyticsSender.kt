/*
 * Passes each event to one YandexEventsSender and keeps the current user id and premise names so
 * they can be attached to events. track and sendEvent pass events straight through, while
 * sendEventWithPremise adds the stored values first. Those values change only through updateUser
 * and updatePremise. Events sent before those calls carry the initial empty strings.
 */
package analytics

import com.beldevia.data.model.domain.Property
import com.beldevia.data.model.domain.User

/**
 * Обертка для репортов аналитики в системы аналитики
 */
class AnalyticsSender(private val yandexEventsSender: YandexEventsSender) {

    private var userId: String = ""

    private var companyName: String = ""
    private var projectName: String = ""
    private var buildingName: String = ""

    fun track(event: AnalyticsEvent) {
        yandexEventsSender.reportEvent(event)
    }

    fun sendEvent(event: AnalyticsEvent, parameters: Map<String, Any?> = emptyMap()) {
        yandexEventsSender.reportEvent(event, parameters)
    }

    fun sendEventWithPremise(
        event: AnalyticsEvent,
        parameters: Map<String, Any?> = emptyMap()
    ) {
        // Map plus puts parameters last, so a caller key such as "userID" overrides the stored
        // value for that one event.
        yandexEventsSender.reportEvent(
            event,
            mapOf(
                "userID" to userId,
                "buildingName" to buildingName,
                "companyName" to companyName,
                "projectName" to projectName,
            ) + parameters
        )
    }

    /**
     * Reports the premise as a profile before storing its names; later sendEventWithPremise calls
     * tag events with these three values.
     */
    fun updatePremise(premise: Property) {
        yandexEventsSender.reportPremiseProfile(premise)
        companyName = premise.company
        projectName = premise.projectName
        buildingName = premise.buildingName
    }

    fun updateUser(user: User) {
        userId = user.id
        yandexEventsSender.setUserId(user)
    }
}
