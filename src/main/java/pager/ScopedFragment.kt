/*
 * Hosts one navigation scope, named by its arguments, inside a tab. On resume it attaches a
 * navigator over its child fragment manager to the scope from RootNavigator, and it opens the
 * scope's first screen only when no child fragment exists yet. On pause it releases that
 * navigator. Dialogs are shown in the child fragment manager, and back presses go to the child
 * fragment in the container.
 */
package pager

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ui.base.BaseFragment
import com.github.terrakok.cicerone.Screen
import com.beldevia.strana_android.R
import app.ids.dismissParentDialogByTag
import app.ids.withArguments
import navigation4.RootNavigator
import navigation4.ScopedNavigator
import app.navigation7.ScopedNavigator as ScopeAppNavigator
import app.navigation3.ScopeRouter
import app.notification2.UiText
import app.resources2.BackPressHandler
import app.resources2.DialogHost
import org.koin.core.component.KoinComponent
import org.koin.android.ext.android.get

internal class ScopedFragment : BaseFragment(), DialogHost, BackPressHandler, KoinComponent {

  /**
   * This argument is required: a missing or non-String scope name throws on first access.
   */
  private val scopeName: String by lazy { (arguments?.get("extra_scope_name") as? String) ?: throw IllegalArgumentException("extra_scope_name") }
  /**
   * The flags below default to false when they are absent.
   */
  private val isPremiumUser: Boolean by lazy { (arguments?.get("extra_is_premium_user") as? Boolean) ?: false }
  private val isShareholder: Boolean by lazy { (arguments?.get("extra_shareholder") as? Boolean) ?: false }

  companion object {
    /**
     * These argument keys must match the ones read by the lazy properties above.
     */
    fun newInstance(scopeName: String, isPremiumUser: Boolean, isShareholder: Boolean): Fragment {
      return ScopedFragment().withArguments("extra_scope_name" to scopeName, "extra_is_premium_user" to isPremiumUser, "extra_shareholder" to isShareholder)
    }
  }

  /**
   * This is resolved lazily, so the arguments are already set when the scope is looked up by name.
   */
  private val presenter: ScopedNavigator by lazy {
    get<RootNavigator>().findOrCreateScope(scopeName)
  }

  private val tabsController: ScopeAppNavigator by lazy {
    ScopeAppNavigator(requireActivity(), childFragmentManager, this, R.id.activityLayout, scopeName)
  }

  private val listBuilder: ScopeRouter = get<ScopeRouter>()

  override fun showFragment(dialog: DialogFragment, tag: String) {
    logScreenTag(tag)
    dialog.show(childFragmentManager, tag)
  }


  override val layoutResId: Int
    get() = R.layout.fragment_tabs_scope

  override fun onPause() {
    super.onPause()
    presenter.releaseNavigation()
  }

  override fun initViews(view: View) {

  }

  override fun onBackPressed(): Boolean {
    // Returns false when there is no child in the container or the child does not handle back
    // presses, so the caller deals with it.
    return (childFragmentManager.findFragmentById(R.id.activityLayout) as? BackPressHandler)?.onBackPressed() ?: false
  }


  override fun setToolbar(dialog: androidx.appcompat.app.AlertDialog) {

  }

  override fun toErrorState(
    throwable: Throwable,
    requiredAuthRedirect: Boolean
  ): Screen? {
    return null
  }

  override fun onResume() {
    super.onResume()
    presenter.attachNavigator(tabsController)
    // The first screen is opened only when no child fragment was restored
    if(childFragmentManager.fragments.isEmpty()) {
      val screen = listBuilder.screenFor(scopeName, isPremiumUser, isShareholder)
      presenter.replaceScreen(screen)
    }
  }

  override fun bind(text: UiText) {
  }


  /**
   * Dismisses the parent dialog registered under the given tag, and showFragment calls it before
   * showing the new dialog.
   */
  fun logScreenTag(tag: String) {
    dismissParentDialogByTag(tag)
  }
}
