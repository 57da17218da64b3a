package app.db.migrations

import app.checklist.db.DraftDao

/**
 * The service-request DAO as the repositories name it; declared in Kotlin so that callers may
 * name its arguments.
 */
interface SentCodeDao2 : DraftDao {
    override fun updateChatId(id: String, chatId: String)
}
