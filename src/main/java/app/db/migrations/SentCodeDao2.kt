package app.db.migrations

/**
 * The service-request DAO as the repositories name it.
 */
typealias SentCodeDao2 = app.checklist.db.DraftDao
