/*
 * Shows the checkout screen by reading the current UI state from a view model that Koin resolves
 * with the three arguments. It then draws a loading shimmer, a single-item screen or a multi-item
 * screen, and logs an error when no branch applies. Every screen sends its back, operations, legal
 * and pay actions to the same view model methods.
 */
package cyteTia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.debt.checkout.PayDebtViewModel
import com.beldevia.data.model.domain.loyalty_program.paying_utility_bills.LoyaltyPremise

@Composable
fun CheckoutUi(
	isLoading: Boolean,
	tag: String,
	premises: List<LoyaltyPremise?>,
	viewModel: PayDebtViewModel = koinViewModel { parametersOf(isLoading, tag, premises) },
) {
	val state = viewModel.uiState.collectAsState().value

	// Branch order decides ties: a loading state hides any data that is present, and singleData
	// wins when both data fields are set.
	when {
		// isPrimary takes the isLoading argument, not state.isLoading.
		state.isLoading -> checkoutShimmer(
			isPrimary = isLoading,
			onBackClick = viewModel::navigateBack
		)

		state.singleData != null -> singlePayDebtScreen(
			state,
			state.singleData,
			onBackClick = viewModel::navigateBack,
			onOperationsClick = viewModel::openSecondary,
			onLegalClick = viewModel::openPrimary,
			onPayClick = viewModel::payAll
		)

		state.multiData != null -> MultiScreen(
			state,
			state.multiData,
			onBackClick = viewModel::navigateBack,
			onOperationsClick = viewModel::openSecondary,
			onLegalClick = viewModel::openPrimary,
			onPayClick = viewModel::payAll
		)

		else -> Logger.error("Incorrect state of Checkout Screen! State = $state")
	}
}
