/*
 * Runs AllOfficesQuery through Apollo and returns the response data untyped as Any?, so callers
 * must cast it.
 */
package remote.request

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.graphql.queries.AllOfficesQuery

class RequestSender(private val client: ApolloClient) : RemoteApi {
    override suspend fun sendRequest(city: String?, project: String?, isCentral: Boolean): Any? {
        // Each query argument is wrapped as an optional input value
        val query = AllOfficesQuery(Optional.present(city), Optional.present(isCentral), Optional.present(project))
        val response = client.query(query).execute()
        return response.data
    }
}
