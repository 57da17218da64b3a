package cash.banner

import androidx.compose.runtime.Composable
import app.R
import java.math.BigDecimal

/**
 * The cash section's debt card when the premise owes nothing (app.mainpage.cash.CashSectionV2, with the
 * payments placeholder flag): the debt card at zero, without an action. Called there, in no file.
 */
@Composable
fun EmptyDebtBanner() = DebtExpanded(BigDecimal.ZERO, R.drawable.ic_debt) {}
