package main.page.data

/** The selected premise's key-issue service id (the premium main page's keys section). */
interface ServiceIdSource {
    suspend fun getServiceId(): String?
}
