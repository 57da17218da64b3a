package webviewscreen.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import webviewscreen.WebViewViewModel

/** The web page's view model (webviewscreen.WebViewFragment): its url and title come as parameters. */
val webViewScreenModule = module {
    viewModel { (url: String?, title: String?) ->
        WebViewViewModel(url = url, title = title, navigator = get<navigation4.RootNavigator>(), listener = getOrNull())
    }
}
