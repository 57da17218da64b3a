/*
 * Lays out the phone directory as one full-width LazyColumn, inset by the caller's padding plus
 * 20dp above and 57dp below the content. It fills the list in a fixed order: description, the
 * directory's organizations, then its provider types, whose clicks go to onTypeClicked.
 */
package app.phonedirectory

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.phone_directory.PhoneDirectory
import com.beldevia.data.model.domain.phone_directory.ProvidersType

@Composable
internal fun PhoneDirectorySections(
    paddingValues: PaddingValues,
    data: PhoneDirectory,
    onTypeClicked: (ProvidersType) -> Unit
) = LazyColumn(
    modifier = Modifier
        .fillMaxWidth()
        .padding(paddingValues),
    contentPadding = PaddingValues(top = 20.dp, bottom = 57.dp)
) {
    addDescription()
    addOrganizations(data.organizations)
    addProvidersTypes(data.providersTypes, onTypeClicked = onTypeClicked)
}
