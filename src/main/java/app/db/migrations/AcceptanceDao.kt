package app.db.migrations

typealias AcceptanceDao = app.checklist.db.AcceptanceDao
