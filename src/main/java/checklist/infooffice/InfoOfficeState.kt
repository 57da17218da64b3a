package checklist.infooffice

/** What the office info screen shows: the message naming the office's address. */
data class InfoOfficeState(val message: String)
