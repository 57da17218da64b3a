/*
 * Builds the phone directory screen in Jetpack Compose. addOrganizations adds items to a lazy
 * list, and each organization shows its title, a 24 dp gap and a column of phone cells. Each phone
 * cell starts a call when tapped and can show an HTML comment, which an Android HtmlTextView
 * renders inside AndroidView.
 */
package app.phonedirectory

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ids.CompanyActions
import app.uikit.ComposeIconContainer
import cell.CommonCell
import com.beldevia.data.model.domain.phone_directory.Organization
import com.beldevia.data.model.domain.phone_directory.PhoneData
import org.sufficientlysecure.htmltextview.HtmlTextView
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // The theme color is converted to a packed ARGB Int because the Android view takes an Int
    // color, not a Compose Color.
    val textColor = AppTheme.colors.bodyText.toArgb()

    // factory sets the text size and color once when the view is created; update runs after that
    // and again on recomposition, so a changed html string replaces the shown content.
    AndroidView(
        factory = { context ->
            HtmlTextView(context).apply {
                textSize = 16f
                setTextColor(textColor)
            }
        },
        modifier = modifier,
        update = { it.setHtml(html) }
    )
}

@Composable
private fun OrganizationTitle(title: String) {
    Text(
        text = title,
        color = AppTheme.colors.titleText,
        style = AppTheme.typography.title
    )
}

@Composable
private fun OrganizationUi(organization: Organization) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OrganizationTitle(organization.name)
        HeightSpacer(24.dp)
        PhonesColumn(organization.phones)
    }
}

@Composable
private fun PhoneUi(data: PhoneData) {
    val context = LocalContext.current
    val comment = data.comment

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommonCell(
            modifier = Modifier.clickable {
                // The raw phone string and this composition's Context are passed to
                // CompanyActions.callPhone.
                CompanyActions.callPhone(context, data.value)
            },
            title = data.value,
            icon = ComposeIconContainer.UrlContainer(data.icon)
        )

        // Null and empty comments both skip the spacer and the HTML view, so a phone without a
        // comment adds no 16 dp gap.
        if (!comment.isNullOrEmpty()) {
            HeightSpacer(16.dp)
            HtmlText(comment)
        }
    }
}

@Composable
private fun PhonesColumn(
    phones: List<PhoneData>
) {
    Column(
        modifier = Modifier.padding(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // All phones are composed eagerly inside a single lazy item, and spacedBy adds 16 dp only
        // between cells.
        phones.forEach { phone ->
            PhoneUi(phone)
        }
    }
}

fun LazyListScope.addOrganizations(
    organizations: List<Organization>
) {
    // One item comes before the organizations and one after, so three organizations give five list
    // items.
    item(content = PhoneDirectoryPhonesSingletons.firstSpacerItem)
    itemsIndexed(organizations) { index, item ->
        // Spacing between organizations, not before the first one
        if (index != 0) {
            HeightSpacer(32.dp)
        }

        OrganizationUi(item)
    }

    item(content = PhoneDirectoryPhonesSingletons.secondSpacerItem)
}
