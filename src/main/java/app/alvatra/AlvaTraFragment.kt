/*
 * Hosts a two-page screen for one service. It reads the service id and name from the arguments and
 * builds the toolbar and a tab-bound pager whose pages come from factory methods. Back, search and
 * favorites clicks go to a Koin-provided view model keyed by the service id. onViewCreated runs
 * setupToolbar before observeViewModel, because the observers use menu items and color filters
 * that are lateinit and assigned only in setupToolbar. Search and favorites state come back from
 * the view model as Booleans, and each one switches its icon between a primary and an on-primary
 * tint.
 */
package app.alvatra

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.actions2.ActionsFragment
import app.discount2.DiscountsFragment
import app.ids.ViewPagerPage
import app.ids.bindPagesToTabs
import app.ids.getThemeColor
import app.ids.withArguments
import app.insets.applyBottomInsets
import app.insets.applyTopInsets
import app.resources2.BackPressHandler
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.FragmentAlvaTraBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.base.BaseFragment

/**
 * Two-tab screen for one service, a bonuses page and a services page, with search and favorites
 * toolbar actions driven by AlvaTraViewModel.
 */
class AlvaTraFragment : BaseFragment(), BackPressHandler {

    override val layoutResId: Int
        get() = R.layout.fragment_service_bonus

    override val themeResId: Int
        get() = R.style.AppTheme_Main

    private val binding: FragmentAlvaTraBinding by viewBinding(CreateMethod.BIND)

    /**
     * Read on first use. It throws IllegalArgumentException naming the key when the argument is
     * missing or is not a String, so the fragment has to be created through newInstance.
     */
    private val serviceId: String by lazy {
        arguments?.get(ARG_SERVICE_ID) as? String ?: throw IllegalArgumentException(ARG_SERVICE_ID)
    }

    private val serviceName: String by lazy {
        arguments?.get(ARG_SERVICE_NAME) as? String ?: throw IllegalArgumentException(ARG_SERVICE_NAME)
    }

    /**
     * The raw service id argument goes to the Koin factory as its parameter, without the String
     * cast that serviceId uses. A missing argument throws when the view model is first accessed.
     */
    private val viewModel: AlvaTraViewModel by viewModel {
        parametersOf(arguments?.get(ARG_SERVICE_ID) ?: throw IllegalArgumentException(ARG_SERVICE_ID))
    }

    /**
     * These four are assigned only in setupToolbar, so any observer or listener that runs before
     * it would throw UninitializedPropertyAccessException.
     */
    private lateinit var inactiveColorFilter: ColorFilter
    private lateinit var activeColorFilter: ColorFilter
    private lateinit var searchItem: MenuItem
    private lateinit var favoritesItem: MenuItem

    override fun initViews(view: View) {
        with(binding) {
            toolbar.applyTopInsets()
            viewPager.applyBottomInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // This must come after setupToolbar. A view model kept across recreation already holds
        // values, and new observers can receive them right away, which touches the lateinit menu
        // items and filters.
        observeViewModel()
    }

    override fun onBackPressed(): Boolean {
        viewModel.onBackClicked()
        // Returning true marks back as handled here, and the view model's navigator does the
        // actual step back.
        return true
    }

    private fun observeViewModel() {
        with(viewModel) {
            observe(searchState) { enabled ->
                searchItem.icon?.colorFilter = if (enabled) activeColorFilter else inactiveColorFilter
            }

            observe(favoritesState) { enabled ->
                val favoritesIcon = favoritesItem.actionView?.findViewById<ImageView>(R.id.image_view_favorites)
                // The favorites item uses a custom action view, so the tint goes on the ImageView
                // inside it rather than on a menu icon. Null is tolerated if either the action
                // view or the image is missing.
                favoritesIcon?.colorFilter = if (enabled) activeColorFilter else inactiveColorFilter
            }
        }
    }

    private fun setupToolbar() {
        with(binding) {
            toolbar.apply {
                setNavigationOnClickListener { viewModel.onBackClicked() }
                title = serviceName
                // The click always passes true, so tapping search opens it but never closes it
                // (see setSearchVisible).
                searchItem = menu.findItem(R.id.menu_item_search).apply {
                    setOnMenuItemClickListener {
                        viewModel.setSearchVisible(true)
                        true
                    }
                }
                favoritesItem = menu.findItem(R.id.menu_item_favorites).apply {
                    // The listener sits on the action view itself, which is the view that receives
                    // taps for this item.
                    actionView?.setOnClickListener { viewModel.toggleFavorites() }
                }
            }

            // SRC_ATOP paints the theme color over the icon's opaque pixels and keeps their alpha,
            // so the shape stays and only the color changes.
            inactiveColorFilter = PorterDuffColorFilter(
                getThemeColor(requireContext(), R.attr.colorOnPrimary),
                PorterDuff.Mode.SRC_ATOP
            )
            activeColorFilter = PorterDuffColorFilter(
                getThemeColor(requireContext(), R.attr.colorPrimary),
                PorterDuff.Mode.SRC_ATOP
            )

            // Page order fixes the tab positions. Bonuses is position 0, which the tab listener
            // below treats as the only page with search and favorites.
            viewPager.bindPagesToTabs(
                fragment = this@AlvaTraFragment,
                tabLayout = tabLayout,
                ViewPagerPage(
                    tabTitle = getString(R.string.service_page),
                    fragmentFabric = ::createBonusesFragment
                ),
                ViewPagerPage(
                    tabTitle = getString(R.string.services_page),
                    fragmentFabric = ::createServicesFragment
                )
            )

            // Swiping is disabled, so pages change only through the tab layout, where the listener
            // sees each change.
            viewPager.isUserInputEnabled = false

            // Search and favorites actions are only available on the first tab
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab compares as false and hides both actions.
                    searchItem.isVisible = tab?.position == 0
                    favoritesItem.isVisible = tab?.position == 0
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * The analytics event fires each time the pager calls this factory to build the page, which
     * may not match each selection of the tab.
     */
    private fun createBonusesFragment(): Fragment {
        viewModel.trackBonusesTabOpened()
        return DiscountsFragment.newInstance(serviceId)
    }

    private fun createServicesFragment(): Fragment {
        viewModel.trackServicesTabOpened()
        return ActionsFragment.newInstance(serviceId)
    }

    /**
     * Shows or hides the red_dot badge inside the favorites action view and leaves the item's own
     * visibility alone. It reads binding, so it must only be called while the fragment's view
     * exists.
     */
    fun setFavoritesVisible(isVisible: Boolean) {
        val menuItem = binding.toolbar.menu.findItem(R.id.menu_item_favorites)
        menuItem.actionView?.findViewById<View>(R.id.red_dot)?.isVisible = isVisible
    }

    companion object {
        private const val ARG_SERVICE_ID = "arg_service_id"
        private const val ARG_SERVICE_NAME = "arg_service_name"

        /**
         * Stores both values under the keys that the lazy properties read. A fragment created any
         * other way fails when serviceId or serviceName is first accessed.
         */
        fun newInstance(serviceId: String, serviceName: String): Fragment =
            AlvaTraFragment()
                .withArguments(
                    ARG_SERVICE_ID to serviceId,
                    ARG_SERVICE_NAME to serviceName
                )
    }
}
