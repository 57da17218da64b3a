package app.db.migrations

typealias UserDao = app.checklist.db.UserDao
