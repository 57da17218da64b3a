/*
 * Draws a centered company header: a 120dp circular logo, a 12dp gap, the company name, then a
 * 20dp gap below. When a logo URL is given, Coil loads it; when it is null, a placeholder is
 * picked by company type: text for a service company, a tinted icon for a builder. Both
 * placeholders use the same size, circular clip, background and border, so the header keeps the
 * same layout whichever branch runs.
 */
package app.companyinfo.ui

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.company_info.CompanyType
import app.screens.companyinfo.CompanyInfoStrings
import app.screens.companyinfo.ToolbarIcons
import uikit.composition.HeightSpacer
import ui.theme2.AppTheme

@Composable
fun CompanyInfoHeader(logo: String?, name: String, type: CompanyType) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The private helper below picks between the loaded image and the type-based placeholder.
        logo(logo, type)
        HeightSpacer(12.dp)
        Text(
            text = name,
            color = AppTheme.colors.companyName,
            style = AppTheme.typography.companyName
        )
        HeightSpacer(20.dp)
    }
}

@Composable
private fun logo(logo: String?, type: CompanyType) {
    // Only null selects the placeholder; any non-null string, loadable or not, is passed to
    // AsyncImage.
    if (logo != null) {
        // With contentDescription null, accessibility services treat the image as decorative.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .border(1.dp, AppTheme.colors.logoBorder, CircleShape)
        )
    } else {
        defaultLogo(type)
    }
}

@Composable
fun defaultLogo(type: CompanyType) {
    // Maps each company type to its own placeholder composable.
    when (type) {
        CompanyType.BUILDER -> builderDefaultLogo()
        CompanyType.SERVICE_COMPANY -> serviceCompanyDefaultLogo()
    }
}

/**
 * wrapContentHeight centers the single text line vertically inside the fixed 120dp circle, while
 * textAlign centers it horizontally.
 */
@Composable
fun serviceCompanyDefaultLogo() =
    Text(
        text = stringResource(CompanyInfoStrings.serviceCompanyLogo),
        modifier = Modifier
            .size(120.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.logoBackground)
            .border(1.dp, AppTheme.colors.logoBorder, CircleShape)
            .wrapContentHeight(Alignment.CenterVertically),
        color = AppTheme.colors.logoText,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.logoText
    )

/**
 * Padding comes after the border, so it insets only the icon: 120dp minus 36dp on each side leaves
 * a 48dp icon in the circle.
 */
@Composable
fun builderDefaultLogo() =
    Icon(
        painter = painterResource(ToolbarIcons.builderLogo),
        contentDescription = null,
        modifier = Modifier
            .size(120.dp)
            .clip(CircleShape)
            .background(AppTheme.colors.logoBackground)
            .border(1.dp, AppTheme.colors.logoBorder, CircleShape)
            .padding(36.dp),
        tint = AppTheme.colors.logoIcon
    )
