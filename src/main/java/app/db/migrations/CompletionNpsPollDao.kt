package app.db.migrations

typealias CompletionNpsPollDao = app.checklist.db.CompletionNpsPollDao
