package cyteTia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.debt.checkout.PayDebtViewModel

@Composable
fun CheckoutUi(
	isLoading: Boolean,
	tag: String,
	premises: List<Any>,
	viewModel: PayDebtViewModel = koinViewModel { parametersOf(isLoading, tag, premises) },
) {
	val state = viewModel.uiState.collectAsState().value

	// Order matters: loading hides any pay state, and a single pay state wins when both are set.
	// With neither set, nothing is drawn and only an error is logged.
	when {
		state.isLoading -> checkoutShimmer(
			isLoading = isLoading,
			exit = viewModel::navigateBack
		)

		state.singlePayState != null -> singlePayDebtScreen(
			state,
			state.singlePayState,
			exit = viewModel::navigateBack,
			openSecondary = viewModel::showOperations,
			openPrimary = viewModel::showOfferScreen,
			payAll = viewModel::payDebts
		)

		state.multiPayState != null -> multiScreen(
			state,
			state.multiPayState,
			exit = viewModel::navigateBack,
			openSecondary = viewModel::showOperations,
			openPrimary = viewModel::showOfferScreen,
			payAll = viewModel::payDebts
		)

		else -> Logger.error("Incorrect state of Checkout Screen! State = $state")
	}
}
