package remote.request

import J3.b_2
import K3.C_2
import app.graphql.queries.AllOfficesQuery

class RequestSender(private val client: b_2) : RemoteApi {
    override suspend fun sendRequest(city: String?, project: String?, isCentral: Boolean): Any? {
        // Each query argument is wrapped as an optional input value
        val query = AllOfficesQuery(C_2.a.a(city), C_2.a.a(isCentral), C_2.a.a(project))
        // Returns the response field c unchanged, so a null result reaches the caller.
        val response = client.r(query).b()
        return response.c
    }
}
