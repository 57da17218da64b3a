/*
 * Renders the company info top bar, taking a localized title from the company type and sending the
 * back icon's click to the caller's callback.
 */
package app.companyinfo.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.screens.companyinfo.CompanyInfoStrings
import app.screens.companyinfo.ToolbarIcons
import com.beldevia.data.model.domain.company_info.CompanyType
import uikit.composition.Toolbar2
import ui.theme2.AppTheme

@Composable
fun CompanyInfoToolbar(type: CompanyType?, onBackClicked: () -> Unit) {
    // A null type, or any type besides these two, gives an empty title.
    val title = when (type) {
        CompanyType.BUILDER -> stringResource(CompanyInfoStrings.builder)
        CompanyType.SERVICE_COMPANY -> stringResource(CompanyInfoStrings.serviceCompany)
        else -> ""
    }

    Toolbar2(
        title = title,
        actionIcon = ToolbarIcons.back,
        onActionClick = onBackClicked,
        backgroundColor = AppTheme.colors.toolbar
    )
}
