/*
 * Sends a consultation request as a GraphQL mutation through Apollo, scoped to the city kept in
 * CityStorage by a Slug-City header. Optional text fields are left out of the input when null. The
 * call throws unless the server reports ok.
 */
package city.consultation

import app.garrovan.CityStorage
import app.feedback.FeedbackFormInput
import app.graphql.queries.FeedbackRequestSendMutation
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.beldevia.data_buyer.exceptions.CityNotSelectedException
import java.util.Date

class ConsultationRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val cityStorage: CityStorage,
) : FeedbackRequestRepository {

    override suspend fun requestConsultation(
        city: String,
        isNewsLetter: Boolean,
        name: String?,
        phone: String?,
        messageText: String?,
        feedbackFormInputMail: String?,
        question: String?,
    ) {
        // Fails before any network call when no city is stored.
        val slugCity = cityStorage.loadCity()?.slug ?: throw CityNotSelectedException()

        // Date.timezoneOffset is the minutes from local time to UTC, so UTC+3 gives "-180".
        val zoneOffset = Date().timezoneOffset.toString()
        val feedbackFormInput =
            FeedbackFormInput(
                firstAndLastName = Optional.presentIfNotNull(name),
                message = Optional.presentIfNotNull(messageText),
                phone = Optional.presentIfNotNull(phone),
                timezoneUser = Optional.presentIfNotNull(zoneOffset),
                email = Optional.presentIfNotNull(feedbackFormInputMail),
                question = Optional.presentIfNotNull(question),
            )

        // The city argument is sent as formKind; the city used in the header comes from storage.
        val booksListRequest = FeedbackRequestSendMutation(
            input = Optional.presentIfNotNull(feedbackFormInput),
            formKind = city,
            isNewsLetter = isNewsLetter,
        )

        // Null data, a null ok flag or ok = false all end in IllegalArgumentException.
        apolloClient.mutation(booksListRequest).addHttpHeader("Slug-City", slugCity).execute()
            .data?.feedbackRequestMutation?.ok
            ?.takeIf { it }
            ?: throw IllegalArgumentException("Sending consultation request is not successful")
    }

    companion object
}
