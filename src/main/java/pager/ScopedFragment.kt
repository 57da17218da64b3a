package pager

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ui.base.BaseFragment
import errors.ErrorResult
import app.ids.dismissParentDialogByTag
import app.ids.withArguments
import navigation4.RootNavigator
import navigation.ScopedNavigator
import navigator.ScopeAppNavigator
import app.navigation3.ScopeRouter
import app.notification2.UiText
import app.resources2.BackPressHandler
import app.resources2.DialogHost
import org.koin.core.component.KoinComponent
import org.koin.android.ext.android.get

internal class ScopedFragment : BaseFragment(), DialogHost, BackPressHandler, KoinComponent {

  /**
   * Throws on first read if the scope name is absent or not a string; both flags below default to
   * false.
   */
  private val scopeName: String by lazy { (arguments?.get("extra_scope_name") as? String) ?: throw IllegalArgumentException("extra_scope_name") }
  private val isPremiumUser: Boolean by lazy { (arguments?.get("extra_is_premium_user") as? Boolean) ?: false }
  private val isShareholder: Boolean by lazy { (arguments?.get("extra_shareholder") as? Boolean) ?: false }

  companion object {
    fun newInstance(scopeName: String, isPremiumUser: Boolean, isShareholder: Boolean): Fragment {
      // These keys must match the ones read by the lazy properties above.
      return ScopedFragment().withArguments("extra_scope_name" to scopeName, "extra_is_premium_user" to isPremiumUser, "extra_shareholder" to isShareholder)
    }
  }

  private val presenter: ScopedNavigator by lazy {
    get<RootNavigator>().findOrCreateScope(scopeName)
  }

  private val tabsController: ScopeAppNavigator by lazy {
    ScopeAppNavigator(requireActivity(), childFragmentManager, this, R.id.activityLayout, scopeName)
  }

  /**
   * Resolved when the fragment is constructed, unlike the lazy members that need arguments or an
   * activity.
   */
  private val listBuilder: ScopeRouter = get<ScopeRouter>()

  override fun showFragment(dialog: DialogFragment, tag: String) {
    logScreenTag(tag)
    dialog.D2(childFragmentManager, tag)
  }


  override fun layoutId(): Int {
    return R.layout.fragment_tabs_scope
  }

  override fun X0() {
    super.X0()
    // Undoes the attachNavigator call made in c1.
    presenter.releaseNavigation()
  }

  override fun init(view: View) {

  }

  override fun onBackPressed(): Boolean {
    // Back goes to the child in activityLayout; false when there is none or it is not a
    // BackPressHandler.
    return (childFragmentManager.findFragmentById(R.id.activityLayout) as? BackPressHandler)?.onBackPressed() ?: false
  }


  override fun showDialog(dialog: androidx.appcompat.app.b_2) {

  }

  override fun toErrorState(
    throwable: Throwable,
    requiredAuthRedirect: Boolean
  ): ErrorResult? {
    return null
  }

  override fun c1() {
    super.c1()
    // Attached before replaceScreen so the first screen is shown through this scope's tabs
    // controller.
    presenter.attachNavigator(tabsController)
    // The first screen is opened only when no child fragment was restored
    if(childFragmentManager.fragments.isEmpty()) {
      val screen = listBuilder.screenFor(scopeName, isPremiumUser, isShareholder)
      presenter.replaceScreen(screen)
    }
  }

  override fun bind(text: UiText) {
  }


  fun logScreenTag(tag: String) {
    dismissParentDialogByTag(tag)
  }
}
