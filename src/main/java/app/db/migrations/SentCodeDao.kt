package app.db.migrations

typealias SentCodeDao = app.checklist.db.SentCodeDao
