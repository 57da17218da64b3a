package dimens

import androidx.compose.runtime.Composable
import app.ids.withArguments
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

    companion object {
        /** The news list opened by flag (app.navigation6.FlagScreen); the flag is kept in the arguments. */
        fun newInstance(onlineFlag: Boolean): androidx.fragment.app.Fragment =
            NewsListFragment().withArguments("online_flag" to onlineFlag)
    }
}
