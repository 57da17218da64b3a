package categories_page

import androidx.fragment.app.FragmentFactory
import app.bonuses.list.ListBonusesFragment
import category.ui.CategoryScreen
import com.github.terrakok.cicerone.Screen
import navigation4.RootNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import routing.CategoriesRouter

/** The services tab's partner bonus category, from App's graph: the main router opens its bonus list. */
@RunWith(RobolectricTestRunner::class)
class PartnerBonusCategoryTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPartnerBonusCategoryOpensItsBonusList() {
        val set = mutableListOf<Screen>()
        loadKoinModules(module {
            single<RootNavigator> { object : RootNavigator() { override fun setScreen(screen: Screen) { set += screen } } }
        })
        GlobalContext.get().get<CategoriesRouter>().openPartnerBonus("c2")
        val list = (set.single() as CategoryScreen).createFragment(FragmentFactory())
        assertEquals(ListBonusesFragment::class.java, list.javaClass)
        assertEquals("c2", list.requireArguments().getString("arg_category_id"))
    }
}
