package app.checklist.db

interface ChecklistRemarkDao
