/*
 * Registers a Koin module that builds TopUpViewModel from five caller-supplied parameters plus
 * four dependencies resolved from the container.
 */
package app.config.defaults

import com.beldevia.data.model.domain.bills_v2.OperationType
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.topup.payment.TopUpViewModel
import java.math.BigDecimal

val operationModule = module {

    // The parameters are destructured by position, so callers must pass them in this order.
    // operationType and amount reach the constructor in the reverse of their parameter order.
    viewModel { (firstText: String, secondText: String, thirdText: String, amount: BigDecimal, operationType: OperationType) ->
        TopUpViewModel(
            firstText,
            secondText,
            thirdText,
            operationType,
            amount,
            get(),
            get(),
            get(),
            get()
        )
    }

}
