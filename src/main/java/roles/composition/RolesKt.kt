/*
 * Shows a role-selection screen driven by a RolesPresenter. The presenter's roles and currentRole
 * flows are collected as Compose state, so the list and the enter button recompose whenever either
 * changes. Tapping a row calls selectRole, and the enter button is enabled only while currentRole
 * is non-null. Its click calls retry. A RegistrationProgress, given the same presenter, is drawn
 * over the centre of the screen.
 */
package roles.composition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import registration.ui.composition.EnterButton
import registration.ui.composition.RadioButton
import registration.ui.composition.RegistrationProgress
import resources.AppStrings
import resources.Icons
import ui.registration.roles.RolesPresenter
import ui.theme2.AppTheme

@Composable
fun Roles(
    useCase: RolesPresenter
) {
    // The Box draws its children in order, so RegistrationProgress, emitted after the Column, sits
    // on top of the list and button.
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1f) gives the list all height left over after the button and the bottom
            // spacer, which keeps the button pinned near the bottom.
            RolesItems(
                modifier = Modifier.weight(1f),
                useCase = useCase
            )
            RoleEnterButton(useCase)
            Spacer(modifier = Modifier.height(34.dp))
        }
        RegistrationProgress(
            modifier = Modifier.align(Alignment.Center),
            useCase = useCase
        )
    }
}

@Composable
private fun RoleEnterButton(useCase: RolesPresenter) {
    // collectAsState is called without an initial value, so currentRole must be a StateFlow, and
    // its current value is read at once.
    val currentRole = useCase.currentRole.collectAsState().value
    EnterButton(
        text = stringResource(AppStrings.enterButtonText),
        enabled = currentRole != null,
        doOnClick = { useCase.retry() })
}

@Composable
private fun RolesItems(modifier: Modifier, useCase: RolesPresenter) {
    val roles = useCase.roles.collectAsState().value
    val selectedRole = useCase.currentRole.collectAsState().value
    // A row is checked when role == selectedRole, so equality decides the selection. While
    // selectedRole is null, no row is checked.
    LazyColumn(
        modifier = modifier.padding(horizontal = 24.dp),
        content = {
            // Header above the list of roles
            item {
                // The title is one lazy item ahead of the roles, so it scrolls away with the list.
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = stringResource(AppStrings.rolesTitle),
                    color = AppTheme.colors.titleText,
                    style = AppTheme.typography.title
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            items(roles) { role ->
                RadioButton(
                    text = role.name,
                    iconUrl = role.image,
                    selected = role == selectedRole,
                    enabled = true,
                    onClick = { useCase.selectRole(role) }
                )
            }
        })
}
