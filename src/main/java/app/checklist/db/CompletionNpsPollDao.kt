package app.checklist.db

interface CompletionNpsPollDao
