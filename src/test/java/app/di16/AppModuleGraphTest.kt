package app.di16

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.beldevia.data.model.domain.feedback.FeedbackSourceType
import com.beldevia.data.model.domain.feedback.FeedbackType
import com.beldevia.data.model.domain.feedback.StoreRatingSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

/**
 * App's graph, with `AppModule` loaded, resolves the view models AppModule binds that built screens
 * inject, each with the values its screen passes; the first three only AppModule binds.
 */
@RunWith(RobolectricTestRunner::class)
class AppModuleGraphTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun appGraphResolvesTheScreensViewModelsAppModuleBinds() {
        val koin = GlobalContext.get()
        val source = StoreRatingSource(needRating = false, ratingLink = null, type = FeedbackSourceType.STORE)
        val asked: List<Pair<KClass<out ViewModel>, ParametersHolder>> = listOf(
            quiz.QuizViewModel::class to parametersOf(7),
            feedbackresult.FeedbackResultViewModel::class to parametersOf(source),
            app.feedback.nps.NpsFeedbackViewModel::class to parametersOf("premise-1", false),
            notifications.NotificationsViewModel::class to parametersOf(),
            app.premise.notifications.NotificationsViewModel::class to parametersOf(),
            ui.smart.SmartViewModel::class to parametersOf(),
            app.smart.ui.SmartDeviceViewModel::class to parametersOf("sn-1"),
            app.smart2.SmartDeviceViewModel::class to parametersOf("sn-1"),
            app.counters.statistic.CountersViewModel::class to parametersOf(),
            counters.CountersViewModel::class to parametersOf(),
            dimens.NewsListViewModel::class to parametersOf(),
            app.selvotix.CsiFeedbackViewModel::class to parametersOf(null, FeedbackType.TICKET, "t-7", null),
            app.video.VideoViewerViewModel::class to parametersOf(Uri.parse("http://localhost/v.mp4"), false),
        )
        val failed = asked.mapNotNull { (type, params) ->
            runCatching { koin.get<Any>(type, null) { params } }.fold(
                { if (it.javaClass.kotlin == type) null else type.qualifiedName to it.javaClass.name },
                { type.qualifiedName to generateSequence(it) { e -> e.cause }.last().message },
            )
        }.toMap()
        assertEquals(emptyMap<String?, String?>(), failed)
    }
}
