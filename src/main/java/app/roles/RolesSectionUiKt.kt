/*
 * Shows the role-selection section of the adding-user flow, driven by the state of AuthViewModel.
 * RolesSectionUI collects that state and passes loading, roles and the current role down through
 * RolesSectionBody to RolesSectionContent, which shows a shimmer or one radio button per role. A
 * role click goes back to the view model's updateRole. The enter button wraps the chosen role in
 * AddingUserStep.RoleStep for the caller.
 */
package app.roles

import addinguser.EnterButton
import addinguser.RolesTitle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.addinguser.AddingUserTexts
import app.addinguser.DrawableResIds
import app.auth.AuthViewModel
import app.fields.AddingUserStep
import coil.compose.AsyncImage
import com.beldevia.data.model.domain.authentication.UserRole
import logging.Logger
import org.koin.androidx.compose.koinViewModel
import ui.theme2.AppTheme
import uikit.composition.ImageRadioButton
import uikit.composition.VerticalSpacer

@Composable
private fun RadioButtonIcon(text: String) {
    // The image model is the role's image string. With a 48dp size and 12dp padding, the tinted
    // icon is drawn in the inner 24dp of the circle.
    AsyncImage(
        model = text,
        contentDescription = null,
        modifier = Modifier
            .size(48.dp)
            .background(AppTheme.colors.iconBackground, CircleShape)
            .padding(12.dp),
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
    )
}

@Composable
private fun RoleUi(
    role: UserRole,
    selected: Boolean,
    onRoleClick: (UserRole) -> Unit,
) {
    ImageRadioButton(
        text = role.name,
        smallImage = { role.image?.let { RadioButtonIcon(it) } },
        onClick = { onRoleClick(role) },
        selected = selected,
        enabled = true
    )
}

@Composable
private fun Roles(
    roles: List<UserRole>,
    currentRole: UserRole?,
    onRoleClick: (UserRole) -> Unit,
) {
    // A radio button is selected when its role equals currentRole, so a null currentRole leaves
    // every button unselected.
    roles.forEach { role ->
        RoleUi(role, role == currentRole, onRoleClick)
    }
}

@Composable
private fun RolesSectionBody(
    loading: Boolean,
    roles: List<UserRole>,
    currentRole: UserRole?,
    onRoleClick: (UserRole) -> Unit,
    onStep: (AddingUserStep) -> Unit,
) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    var modifier = Modifier
        .padding(horizontal = 24.dp)
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
    Column(
        modifier = modifier
    ) {
        RolesTitle(title = AddingUserTexts.rolesTitle)
        RolesSectionContent(loading, roles, currentRole, onRoleClick)
        VerticalSpacer()
        // The button stays disabled until a role is chosen.
        val isButtonEnabled = currentRole != null
        EnterButton(
            label = AddingUserTexts.enterButton,
            icon = DrawableResIds.secondDrawable,
            enabled = isButtonEnabled
        ) { sendRolesSection(currentRole, onStep) }
    }
}

/**
 * A null role logs an error and sends no step.
 */
private fun sendRolesSection(role: UserRole?, onStep: (AddingUserStep) -> Unit) {
    role?.let {
        onStep.invoke(AddingUserStep.RoleStep(it))
    } ?: Logger.error("Unexpected data with sending of roles section")
}

@Composable
private fun RolesSectionContent(
    loading: Boolean,
    roles: List<UserRole>,
    currentRole: UserRole?,
    onRoleClick: (UserRole) -> Unit,
) {
    // Loading is checked first, so the shimmer shows even if roles are already present. An empty
    // list after loading renders nothing and logs an error.
    when {
        loading -> RolesShimmer()
        roles.isNotEmpty() -> Roles(roles, currentRole, onRoleClick)
        else -> Logger.error("Unexpected state of roles section")
    }
}

@Composable
fun RolesSectionUI(
    onEnterClicked: (AddingUserStep) -> Unit,
    authViewModel: AuthViewModel = koinViewModel(),
) {
    // Each new state emission recomposes this section.
    val state by authViewModel.stateFlow.collectAsState()
    val loading = state.loading
    val roles = state.roles
    val currentRole = state.currentRole
    val onRoleClick = authViewModel::updateRole
    RolesSectionBody(loading, roles, currentRole, onRoleClick, onEnterClicked)
}
