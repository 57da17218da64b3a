/*
 * Adds the navigator's scope name to the arguments of every fragment that AppNavigator sets up a
 * transaction for, under a private key. Dialogs opened by OpenScreenCommand go through
 * DialogNavigator.showDialog and do not pass here.
 */
package app.navigation7

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.resources2.DialogHost
import com.github.terrakok.cicerone.androidx.FragmentScreen

class ScopedNavigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    navContainer: DialogHost,
    containerId: Int,
    private val scopeName: String
) : DialogNavigator(
    activity,
    fragmentManager,
    navContainer,
    containerId
) {

    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        val bundle = bundleOf(
            SCOPE_NAME_KEY to scopeName
        )
        // putAll runs after the scope name is put, so a fragment that already holds SCOPE_NAME_KEY
        // = "x" keeps "x" instead of scopeName.
        nextFragment.arguments?.let { bundle.putAll(it) }
        // The arguments are replaced before super.setupFragmentTransaction runs, so the fragment already holds the scope
        // name at that point.
        nextFragment.arguments = bundle
        super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
    }

    companion object {

        private const val SCOPE_NAME_KEY = "ScopedNavigator:scope_name"
    }
}
