/*
 * Reports request list and chat actions by routing the public methods through three private
 * helpers. The helpers differ only in the parameters they build: none, requestNumber, or
 * requestNumber with chatNumber. Each helper sends through sendEventWithPremise, so the stored
 * user and premise fields are added. Attachment and failed-message methods share the chat helper,
 * so a new chat event needs only an enum value and a one-line method.
 */
package analytics

class RequestsAnalytics(private val analyticsSender: AnalyticsSender) {
    fun trackCurrentTabClick() {
        trackSimpleEvent(AnalyticsEvent.REQUESTS_CURRENT_TAB_CLICKED)
    }

    /**
     * Calls sendEventWithPremise directly instead of a helper because its only parameter is count
     * rather than a request number.
     */
    fun trackCurrentScrolled(argumentsCounter: Int) {
        analyticsSender.sendEventWithPremise(AnalyticsEvent.REQUESTS_CURRENT_SCROLLED, mapOf("count" to argumentsCounter))
    }

    fun trackWriteClick() {
        trackSimpleEvent(AnalyticsEvent.REQUESTS_WRITE_CLICKED)
    }

    /**
     * The chatId argument is sent under the key chatNumber by trackChatEvent.
     */
    fun trackChatOpened(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_CHAT_OPEN, requestNumber, chatId)
    }

    /**
     * Unlike trackChatOpened, this sends only the request number, with no chat id.
     */
    fun trackChatClick(requestNumber: Int) {
        trackRequestEvent(AnalyticsEvent.REQUESTS_CHAT_CLICKED, requestNumber)
    }

    fun trackChatMessageSent(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_CHAT_MESSAGE_SENT, requestNumber, chatId)
    }

    fun trackChatImageMessageFailed(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_CHAT_IMAGE_MESSAGE_FAILED, requestNumber, chatId)
    }

    fun trackChatVideoMessageFailed(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_CHAT_VIDEO_MESSAGE_FAILED, requestNumber, chatId)
    }

    fun trackChatDocumentMessageFailed(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_CHAT_DOCUMENT_MESSAGE_FAILED, requestNumber, chatId)
    }

    fun trackChatMessageFailed(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_CHAT_MESSAGE_FAILED, requestNumber, chatId)
    }

    fun trackCardClick(requestNumber: Int) {
        trackRequestEvent(AnalyticsEvent.REQUESTS_CARD_CLICKED, requestNumber)
    }

    fun trackCancelClick(requestNumber: Int) {
        trackRequestEvent(AnalyticsEvent.REQUESTS_CANCEL_CLICKED, requestNumber)
    }

    fun trackImageAttached(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_IMAGE_ATTACHED, requestNumber, chatId)
    }

    fun trackDocumentAttached(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_DOCUMENT_ATTACHED, requestNumber, chatId)
    }

    fun trackVideoAttached(requestNumber: Int, chatId: String) {
        trackChatEvent(AnalyticsEvent.REQUESTS_VIDEO_ATTACHED, requestNumber, chatId)
    }

    /**
     * For example, request 42 sends requestNumber=42 plus the four stored user and premise fields.
     */
    private fun trackRequestEvent(event: AnalyticsEvent, requestNumber: Int) {
        analyticsSender.sendEventWithPremise(
            event,
            mapOf("requestNumber" to requestNumber),
        )
    }

    /**
     * The chat id is a String and is sent unchanged; for example, (7, "abc") sends requestNumber=7
     * and chatNumber="abc".
     */
    private fun trackChatEvent(event: AnalyticsEvent, requestNumber: Int, chatNumber: String) {
        analyticsSender.sendEventWithPremise(
            event,
            mapOf(
                "requestNumber" to requestNumber,
                "chatNumber" to chatNumber,
            ),
        )
    }

    /**
     * Keeps the call shape uniform with the other helpers and adds only the stored fields.
     */
    private fun trackSimpleEvent(event: AnalyticsEvent) {
        analyticsSender.sendEventWithPremise(event)
    }
}
