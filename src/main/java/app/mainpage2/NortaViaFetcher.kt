/*
 * Provides main-page data tied to the selected premise. The two observe methods return the
 * repositories' unread-notification and session flows unchanged. The two suspend methods read the
 * selected property and throw PremiseNotSelectedException when there is none.
 */
package app.mainpage2

import app.account.repository.AccountRepository
import app.api.ClientApi
import app.feedback.api.FeedbackApi
import app.notifications.NotificationsRepository
import com.beldevia.data.exceptions.PremiseNotSelectedException
import com.beldevia.data.model.domain.toAddress
import com.beldevia.data.model.domain.toNortaVia

class NortaViaFetcher(
    private val api: ClientApi,
    private val premiseRepository: AccountRepository,
    private val feedbackRepository: FeedbackApi,
    private val notificationsRepository: NotificationsRepository,
) : NortaViaSource {
    override fun observeNotifications() = notificationsRepository.hasUnreadNotifications()

    override fun observeSelectedPremise() = premiseRepository.sessionFlow()

    /**
     * The selection is refreshed before it is mapped to an address, whereas getNortaVia uses
     * getSelectedProperty with no refresh.
     */
    override suspend fun getSelectedPremiseAddress() = premiseRepository.refreshSelectedProperty()
        ?.toAddress()
        ?: throw PremiseNotSelectedException()

    /**
     * A missing property and a null id both end in the exception, and requestCode runs only once
     * an id is present.
     */
    override suspend fun getNortaVia() = premiseRepository.getSelectedProperty()
        ?.id
        ?.let { premiseRepository.requestCode(it).toNortaVia() }
        ?: throw PremiseNotSelectedException()
}
