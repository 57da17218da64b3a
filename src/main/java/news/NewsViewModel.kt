package news

import analytics.NewsAndNotificationsAnalytics
import androidx.lifecycle.ViewModel
import app.notifications.NotificationsRepository

/**
 * The news section's shared model as app/di16/AppModule.kt binds it; no file held it. Only its
 * constructor is written: AppModule is its one built caller (the older feed app/news/NewsListFragment.kt,
 * which reads its search toggle, stays out).
 */
class NewsViewModel(
    private val notificationsRepository: NotificationsRepository,
    private val analytics: NewsAndNotificationsAnalytics,
) : ViewModel()
