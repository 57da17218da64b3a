/*
 * Shows a screen that lists utility providers and their contacts, driven by the state of a
 * SelreZaViewModel. SelreZaUi collects that state and builds a scaffold: the toolbar shows the
 * title and goes back, and the body shows a shimmer while loading or a lazy list of providers
 * otherwise. Each provider row shows its name followed by its contacts. Tapping a contact calls or
 * opens it depending on its type, and an optional HTML description is drawn through an embedded
 * Android view.
 */
package selreza

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.drawables.SelreZaViewModel
import app.ids.CompanyActions
import app.uikit.ComposeIconContainer
import cell.CommonCell
import com.beldevia.data.model.domain.utility_providers.Contact
import com.beldevia.data.model.domain.utility_providers.ContactType
import com.beldevia.data.model.domain.utility_providers.UtilityProvider
import org.sufficientlysecure.htmltextview.HtmlTextView
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer

@Composable
private fun ProviderTitle(title: String) {
  Text(
    text = title,
    color = AppTheme.colors.primaryText,
    style = AppTheme.typography.title
  )
}

@Composable
private fun SelreZaBody(
  paddingValues: PaddingValues,
  data: List<UtilityProvider>,
  loading: Boolean,
) {
  Box(modifier = Modifier.padding(paddingValues)) {
    // While loading is true the list is not composed at all, so data is ignored until loading
    // turns false.
    if (loading) {
      SelreZaShimmer()
    } else {
      SelreZaColumn(data)
    }
  }
}

@Composable
private fun SelreZaColumn(data: List<UtilityProvider>) {
  LazyColumn(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(32.dp),
    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 20.dp)
  ) {
    // No key is given, so rows are tracked by position and a reordered list recomposes them by
    // index.
    items(data) {
      ShowProvider(it)
    }
  }
}

@Composable
internal fun SelreZaUi(viewModel: SelreZaViewModel) {
  // Title, data and loading are read from one state snapshot, and each new emission recomposes the
  // whole screen.
  val value = viewModel.uiState.collectAsState().value
  Scaffold(
    contentWindowInsets = WindowInsets.systemBars,
    topBar = {
      SelreZaToolbar(value.title, viewModel::goBack)
    },
    content = { paddingValues ->
      SelreZaBody(
        paddingValues = paddingValues,
        data = value.data,
        loading = value.loading
      )
    }
  )
}

@Composable
private fun ShowProvider(it: UtilityProvider) {
  Column(
    modifier = Modifier,
    horizontalAlignment = Alignment.Start
  ) {
    ProviderTitle(it.name)
    HeightSpacer(height = 32.dp)
    ContactsColumn(it.contacts)
  }
}

@Composable
private fun ContactItem(it: Contact) {
  // The context is captured during composition so the click lambda can use it later, outside
  // composition.
  val context = LocalContext.current
  Column(
    horizontalAlignment = Alignment.Start
  ) {
    CommonCell(
      modifier = Modifier.clickable { openContact(it, context) },
      title = it.value,
      icon = ComposeIconContainer.UrlContainer(it.icon)
    )
    val description = it.description
    // Copying into a local val lets the null check smart-cast it, and the spacer and HTML appear
    // only when a description exists.
    if (description != null) {
      HeightSpacer(height = 16.dp)
      HtmlText(description)
    }
  }
}

/**
 * As an expression body this when must be exhaustive, so adding a ContactType value breaks
 * compilation until it is handled here.
 */
private fun openContact(it: Contact, context: Context) = when (it.type) {
  ContactType.PHONE -> CompanyActions.call(context, it.value)
  ContactType.SITE -> CompanyActions.open(context, it.value)
}

@Composable
private fun ContactsColumn(contacts: List<Contact>) {
  Column(
    modifier = Modifier.padding(),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // All contacts are composed eagerly in a plain Column, unlike the lazy provider list around
    // it.
    contacts.forEach {
      ContactItem(it)
    }
  }
}

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
  // The colour is read once and used only in factory, which runs when the view is created, so
  // later theme changes do not recolour an existing view.
  val textColor = AppTheme.colors.secondaryText.toArgb()
  // Update runs after creation and again whenever html changes, so setHtml is applied to each new
  // string.
  AndroidView(
    modifier = modifier,
    factory = { context ->
      HtmlTextView(context).apply {
        setTextSize(16f)
        setTextColor(textColor)
      }
    },
    update = {
      it.setHtml(html)
    }
  )
}
