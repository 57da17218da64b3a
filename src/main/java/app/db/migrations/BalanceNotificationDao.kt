package app.db.migrations

interface BalanceNotificationDao
