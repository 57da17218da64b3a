/*
 * Lays out the users section as LazyList items. While loading it shows a shimmer, and on error it
 * shows nothing. Otherwise a top spacer comes first, then a role header and clickable user rows
 * for each group, then a bottom spacer. Row clicks are forwarded to the view model's updateUser.
 */
package premise.users.composition

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.premise.users2.RoleStrings
import avatars.AvatarSize
import avatars.Avatar
import cell.ChevronCell
import com.beldevia.data.model.domain.premise_users.PremiseUser
import com.beldevia.data.model.domain.premise_users.PremiseUserGroup
import com.beldevia.data.model.domain.premise_users.UserRole
import premise.state.SectionData
import premise.users.composition.UsersSectionItemsSingletons.itemOne
import premise.users.composition.UsersSectionItemsSingletons.itemThree
import premise.users.composition.UsersSectionItemsSingletons.itemTwo
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import users.UsersSectionViewModel
import usersection.UserSectionState

@Composable
private fun RoleUi(role: UserRole) {

  // The when is used as an expression over the enum, so adding a UserRole value will not compile
  // until it gets a string mapping here.
  val res = when (role) {
    UserRole.FAMILY_MEMBER -> RoleStrings.familyMember
    UserRole.OWNER -> RoleStrings.owner
    UserRole.TENANT -> RoleStrings.tenant
  }
  Text(
    modifier = Modifier.padding(horizontal = 20.dp),
    text = stringResource(id = res),
    color = AppTheme.colors.sectionTitle,
    style = AppTheme.typography.sectionTitle
  )
}

@Composable
private fun UserUi(user: PremiseUser, onUserClick: (PremiseUser) -> Unit) {
  // The 16dp spacer sits inside each row's item, so it also separates the first row from its role
  // header.
  HeightSpacer(height = 16.dp)
  ChevronCell(
    title = user.name,
    leadingIcon = { Avatar(imageUrl = user.photo, size = AvatarSize.MEDIUM) },
    modifier = Modifier
      .padding(horizontal = 20.dp)
      .clickable {
        onUserClick(user)
      }
  )
}

private fun LazyListScope.usersSectionContent(data: List<PremiseUserGroup>, onUserClick: (PremiseUser) -> Unit) {
  item {
    itemTwo()
  }
  data.forEachIndexed { index, group ->
    item {
      // The first group skips the 32dp gap because the 21dp leading spacer already separates it
      // from the content above.
      if (index != 0) {
        HeightSpacer(height = 32.dp)
      }

      RoleUi(role = group.role)
    }
    // Each user gets one lazy item, so a group with an empty user list shows only its header.
    items(
      items = group.users,
      itemContent = {
        UserUi(user = it, onUserClick = onUserClick)
      }
    )
  }
  item {
    itemThree()
  }
}

fun LazyListScope.usersSectionContent(sectionData: SectionData<UsersSectionViewModel, UserSectionState>) {
  val (viewModel, state) = sectionData
  // Error is checked before loading, so if both flags are set the whole section is omitted.
  if (state.error) {
    return
  }
  when {
    state.loading -> {
      item {
        itemOne()
      }
    }
    else -> usersSectionContent(data = state.data, viewModel::updateUser)
  }
}
