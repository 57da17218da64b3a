/*
 * Finishes a service application request by clearing the loading flag and opening the payment
 * dialog with the response's rated flag.
 */
package app.serviceconstructor

import com.beldevia.data.model.network.service.ServiceApplicationResponse

internal class HandleServiceRatedResponse(
    private val viewModel: ServiceConstructorViewModel,
    private val response: ServiceApplicationResponse,
) {

    fun run() {
        viewModel.isLoading.value = false
        // The first parameter keeps its default value.
        viewModel.showPaymentDialog(isRated = response.isRated)
    }
}
