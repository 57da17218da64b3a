/*
 * Shows a payment-type picker for one premise. PaymentSectionUi gets a PremiseViewModel through
 * Koin, collects its uiState, and draws either a loading shimmer or PaymentSectionContent. The
 * content shows a title, the payment cards in a column or a row, and an info line. A card click
 * calls the view model's selectPaymentType, and the new state comes back through uiState to mark
 * the chosen card as selected. The opt-in is needed because the root scope is read from Koin's
 * internal scope registry.
 */
@file:OptIn(KoinInternalApi::class)
package app.payment5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.logging.Logger
import app.network3.FormatUtils
import app.payment4.PremiseViewModel
import app.premise5.R
import app.lanlebex.LanleBex
import app.lanlebex.PaymentType2
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import ui.theme2.AppTheme
import org.koin.core.annotation.KoinInternalApi

/**
 * UI оболочка секции выбора оплаты.
 *
 * @param premiseId ID квартиры.
 * @param tag Тег.
 */
@Composable
fun PaymentSectionUi(
    premiseId: String,
    propertyPrice: Long,
    downPayment: Long,
    period: String?,
    tag: String,
) {
    // The lambda is rebuilt only when one of the five inputs changes. Koin calls it lazily to get
    // the view model's constructor parameters, in this order.
    val parameters = remember(premiseId, propertyPrice, downPayment, period, tag) {
        { parametersOf(premiseId, propertyPrice, downPayment, period, tag) }
    }

    // Composing this outside any ViewModelStoreOwner throws IllegalStateException with this
    // message, so no view model can be created without an owner.
    val storeOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The factory is resolved in Koin's root scope, not in a scope tied to this screen.
    val scope = GlobalContext.get().scopeRegistry.rootScope

    // ViewModel берётся из ViewModelStore владельца через фабрику из корневого scope
    val viewModel: PremiseViewModel = remember(null, parameters) {
        // This block is keyed on parameters, so a change to any input runs it again.
        // ViewModelProvider.get still returns a PremiseViewModel already stored under the class's
        // default key. The factory and its parameters are used only when none is stored yet.
        val vmClass = PremiseViewModel::class
        val factory = getViewModelFactory(storeOwner, vmClass, null, parameters, scope = scope)
        ViewModelProvider(storeOwner, factory).get(vmClass.java)
    }

    // The flow is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the branch below.
    val widgetState by viewModel.uiState.collectAsStateWithLifecycle()

    // Order matters here. Loading is checked first, so a state that is loading and already holds
    // payment still shows the shimmer.
    when {
        widgetState.loading -> {
            PaymentSectionShimmer()
        }

        widgetState.payment != null -> {
            // widgetState is a delegated property, so the null check above does not smart-cast it.
            // The value is asserted with !! instead.
            PaymentSectionContent(
                payment = widgetState.payment!!,
                paymentType = widgetState.currentPaymentType,
                columnLayout = widgetState.isPaymentAvailable,
                icPaymentCardClicked = viewModel::selectPaymentType,
            )
        }

        else -> {
            // When the state is neither loading nor holding payment, nothing is drawn and only the
            // state is logged.
            Logger.error("Unexpected state payment section: $widgetState")
        }
    }
}

/**
 * Lays out the section with 20.dp padding and 16.dp gaps: the title, then the cards, then InfoRow.
 * columnLayout chooses between CardsColumn and CardsRow, and the click callback is passed through
 * unchanged.
 */
@Composable
fun PaymentSectionContent(
    payment: LanleBex,
    paymentType: PaymentType2?,
    columnLayout: Boolean,
    icPaymentCardClicked: (PaymentType2) -> Unit,
) {
    val mortgage = payment.mortgage
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Заголовок секции
        Text(
            text = stringResource(R.string.payment_title),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.title,
        )

        // Кнопки выбора типа оплаты
        if (columnLayout) {
            // CardsColumn receives mortgage as its own argument, although it is the same value as
            // payment.mortgage.
            CardsColumn(
                mortgage = mortgage,
                payment = payment,
                paymentType = paymentType,
                onPaymentCardClick = icPaymentCardClicked,
            )
        } else {
            CardsRow(
                payment = payment,
                paymentType = paymentType,
                onPaymentCardClick = icPaymentCardClicked,
            )
        }

        // The info line is shown in both layouts.
        InfoRow()
    }
}

/**
 * Stacks all three cards with 8.dp gaps and does not check the availability flags that CardsRow
 * checks. mortgage is a non-null Int here, so MortgageCard always shows its subtitle and value,
 * even when the amount is 0.
 */
@Composable
private fun CardsColumn(
    mortgage: Int,
    payment: LanleBex,
    paymentType: PaymentType2?,
    onPaymentCardClick: (PaymentType2) -> Unit,
) {
    // Кнопки в столбец
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // One shared modifier gives every card in the column the same fixed height of 97.dp.
        val modifier = Modifier
            .height(97.dp)
        MortgageCard(
            modifier = modifier,
            mortgage = mortgage,
            selected = paymentType == PaymentType2.MORTGAGE,
            onClick = remember { { onPaymentCardClick(PaymentType2.MORTGAGE) } },
        )
        CashCard(
            modifier = modifier,
            cash = payment.cash,
            discount = payment.discount,
            selected = paymentType == PaymentType2.CASH,
            onClick = remember { { onPaymentCardClick(PaymentType2.CASH) } },
        )
        InstallmentsCard(
            modifier = modifier,
            selected = paymentType == PaymentType2.INSTALLMENTS,
            onClick = remember { { onPaymentCardClick(PaymentType2.INSTALLMENTS) } },
        )
    }
}

/**
 * Places only the available cards side by side in a 104.dp row with 4.dp gaps. Mortgage appears
 * when it is not 0, cash when cashEnabled is true, and installments when installment is true.
 */
@Composable
private fun CardsRow(
    payment: LanleBex,
    paymentType: PaymentType2?,
    onPaymentCardClick: (PaymentType2) -> Unit,
) {
    // Кнопки в ряд
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(104.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) splits the row width equally among the cards actually shown. With two cards,
        // each gets half of the width left after one 4.dp gap. With no cards, the row stays empty
        // but keeps its height.
        val modifier = Modifier
            .weight(1f)
        if (payment.mortgage != 0) {
            MortgageCard(
                modifier = modifier,
                mortgage = payment.mortgage,
                selected = paymentType == PaymentType2.MORTGAGE,
                onClick = remember { { onPaymentCardClick(PaymentType2.MORTGAGE) } },
            )
        }
        if (payment.cashEnabled) {
            CashCard(
                modifier = modifier,
                cash = payment.cash,
                discount = payment.discount,
                selected = paymentType == PaymentType2.CASH,
                onClick = remember { { onPaymentCardClick(PaymentType2.CASH) } },
            )
        }
        if (payment.installment) {
            InstallmentsCard(
                modifier = modifier,
                selected = paymentType == PaymentType2.INSTALLMENTS,
                onClick = remember { { onPaymentCardClick(PaymentType2.INSTALLMENTS) } },
            )
        }
    }
}

/**
 * Draws a fixed hint line: a small info icon followed by a caption in the secondary text colour.
 */
@Composable
private fun InfoRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services treat the 16.dp icon as decoration
        // and only the text beside it is announced.
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.primary,
        )
        Text(
            text = stringResource(R.string.payment_info),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * Компонент карты типа оплаты "Рассрочка".
 *
 * @param modifier Модификатор Compose.
 * @param selected Выбрана ли данная карта.
 * @param onClick Обработчик клика.
 */
@Composable
private fun InstallmentsCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Installments has no amount. Only the fixed title and subtitle are passed, with no label and
    // no tag.
    PaymentCard(
        modifier = modifier,
        title = stringResource(R.string.payment_installments_title),
        subtitle = stringResource(R.string.payment_installments_label),
        label = null, // no value
        labelColor = AppTheme.colors.primary,
        tag = null,
        selected = selected,
        onClicked = onClick,
    )
}

/**
 * Компонент карты типа оплаты "Ипотека".
 *
 * @param modifier Модификатор Compose.
 * @param mortgage Сумма ипотечного платежа. Если `null`, подпись и значение не отображаются.
 * @param selected Выбрана ли данная карта.
 * @param onClick Обработчик клика.
 */
@Composable
private fun MortgageCard(
    modifier: Modifier = Modifier,
    mortgage: Int?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A null mortgage hides both the subtitle and the value. Otherwise the amount is widened to
    // Long, formatted by FormatUtils.formatAmountRubles and inserted into the
    // payment_mortgage_value string. No tag is passed from this card.
    PaymentCard(
        modifier = modifier,
        title = stringResource(R.string.payment_mortgage_title),
        subtitle = mortgage?.let { stringResource(R.string.payment_mortgage_label) },
        label = mortgage?.let {
            stringResource(
                R.string.payment_mortgage_value,
                FormatUtils.formatAmountRubles(mortgage.toLong()),
            )
        },
        labelColor = AppTheme.colors.secondary,
        selected = selected,
        onClicked = onClick,
    )
}

/**
 * Компонент карты типа оплаты "За наличный расчёт".
 *
 * @param modifier Модификатор Compose.
 * @param cash Сумма наличного платежа. Если `null` или <= 0, значение не отображается.
 * @param discount Величина скидки. Если `null` или <= 0, плашка с процентом скидки не отображается.
 * @param selected Выбрана ли данная карта.
 * @param onClick Обработчик клика.
 */
@Composable
private fun CashCard(
    modifier: Modifier = Modifier,
    cash: Int?,
    discount: Int?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // неположительная сумма не отображается
    val cash = cash?.takeIf { it > 0 }
    // The cash parameter is shadowed by its positive part, so 0, a negative amount and null all
    // hide both the subtitle and the formatted amount. discount is filtered the same way: 5
    // becomes the tag "5 %", while 0, a negative value or null gives no tag.
    PaymentCard(
        modifier = modifier,
        title = stringResource(R.string.payment_cash_title),
        subtitle = cash?.let { stringResource(R.string.payment_cash_label) },
        label = cash?.let { FormatUtils.formatAmountRubles(cash.toLong()) },
        labelColor = AppTheme.colors.primary,
        tag = discount?.takeIf { it > 0 }?.let { "$it %" },
        selected = selected,
        onClicked = onClick,
    )
}
