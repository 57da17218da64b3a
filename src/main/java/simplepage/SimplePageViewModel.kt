package simplepage

import androidx.lifecycle.ViewModel
import navigation4.RootNavigator

/**
 * The simple page's model as app/di16/AppModule.kt binds it (the page's id at index 0); no file held it
 * and no built screen asks for it, so only its constructor is written.
 */
class SimplePageViewModel(
    private val id: String,
    private val navigator: RootNavigator,
) : ViewModel()
