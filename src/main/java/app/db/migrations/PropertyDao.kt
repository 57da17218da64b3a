package app.db.migrations

typealias PropertyDao = app.checklist.db.PropertyDao
