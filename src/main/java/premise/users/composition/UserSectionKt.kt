/*
 * Builds the users section's view model and its current UI state for a composable. The view model
 * comes from a Koin factory in the root scope, with premiseId and userId passed as parameters. It
 * is stored under a key built from those ids, and its collected uiState is paired with it in a
 * SectionData.
 */
@file:OptIn(KoinInternalApi::class)
package premise.users.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import premise.state.SectionData
import users.UsersSectionViewModel
import usersection.UserSectionState
import org.koin.core.annotation.KoinInternalApi

@Composable
fun initUserSection(premiseId: String?, userId: String?): SectionData<UsersSectionViewModel, UserSectionState> {
  // The parameter lambda is remembered per premiseId/userId pair, so a change in either id gives a
  // new lambda, which also re-keys the view model's remember below.
  val user = remember(
    premiseId,
    userId,
  ) {
    { createRequest(premiseId, userId) }
  }

  val viewModelStoreOwner = LocalViewModelStoreOwner.current

  // Composition fails with IllegalStateException when no owner is provided, because the
  // ViewModelProvider below needs one.
  if (viewModelStoreOwner == null) {
    error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
  }

  // View model is resolved from Koin's root scope
  val scope = GlobalContext.get().scopeRegistry.rootScope

  // The null key adds nothing, so only a new user lambda (that is, new ids) makes the view model
  // lookup run again.
  val viewModel = remember(null, user) {
    val modelClass = UsersSectionViewModel::class
    // The store key joins the class name, premiseId and userId, for example
    // "users.UsersSectionViewModel:p1:u2" (a null id shows as "null"), so each id pair keeps its
    // own instance in the owner's store.
    getViewModelFactory(
      viewModelStoreOwner,
      modelClass,
      null,
      user,
      scope = scope,
    ).let { factory ->
      ViewModelProvider(viewModelStoreOwner, factory).get(
        "${UsersSectionViewModel::class.java.name}:$premiseId:$userId",
        UsersSectionViewModel::class.java,
      )
    }
  }
  // Each new uiState value triggers recomposition of the caller through the delegated state.
  val state by viewModel.uiState.collectAsState()

  return SectionData(viewModel, state)
}

private fun createRequest(premiseId: String?, userId: String?) = parametersOf(premiseId, userId)
