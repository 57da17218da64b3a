package dimens

import androidx.compose.runtime.Composable
import app.uikit.BaseComposeFragment
import news.list.composition.NewsListScreen

/**
 * This screen takes no arguments. All content comes from NewsListUi.NewsListScreen.
 */
public class NewsListFragment: BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        NewsListScreen()
    }

}
