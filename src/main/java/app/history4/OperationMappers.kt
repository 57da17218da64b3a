/*
 * Maps an operation status to theme colours and an icon resource for history items. The colour
 * mappers are Composable because they read AppTheme.colors, and two of them also weigh the
 * operation sum; the icon mapper needs no composition.
 */
package app.history4

import androidx.compose.runtime.Composable
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatusV2
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatusV2.CANCELED
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatusV2.ERROR
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatusV2.FINISHED
import com.beldevia.data.model.domain.loyalty_program.operation_history.OperationStatusV2.IN_PROCESSING
import ui.theme2.AppTheme
import app.history.StatusIconRes

@Composable
fun OperationStatusV2.toStatusColor() = when (this) {
    FINISHED -> AppTheme.colors.positive
    ERROR -> AppTheme.colors.negative
    CANCELED -> AppTheme.colors.negative
    IN_PROCESSING -> AppTheme.colors.textSecondary
    else -> AppTheme.colors.textSecondary
}

/**
 * Only FINISHED with a positive sum is positive, so FINISHED with sum 0 gets textSecondary, and
 * CANCELED also gets textSecondary here, unlike toStatusColor.
 */
@Composable
fun OperationStatusV2.toStatusIconColor(sum: Float) = when {
    this == FINISHED && sum > 0 -> AppTheme.colors.positive
    this == ERROR -> AppTheme.colors.negative
    else -> AppTheme.colors.textSecondary
}

/**
 * Returns null for any status not listed, so callers must handle the no-icon case.
 */
fun OperationStatusV2.toStatusIconRes(): Int? = when (this) {
    FINISHED -> StatusIconRes.finished
    ERROR -> StatusIconRes.error
    CANCELED -> StatusIconRes.canceled
    IN_PROCESSING -> StatusIconRes.inProcessing
    else -> null
}

/**
 * Branches are checked in order, so sum matters only for FINISHED, e.g. sum -5 gives textPrimary,
 * 12 gives positive.
 */
@Composable
fun OperationStatusV2.toDebtColor(sum: Float) = when {
    this == IN_PROCESSING -> AppTheme.colors.textPrimary
    this == CANCELED -> AppTheme.colors.textSecondary
    this == ERROR -> AppTheme.colors.negative
    this == FINISHED && sum > 0 -> AppTheme.colors.positive
    else -> AppTheme.colors.textPrimary
}
