/*
 * Renders one registration request as an elevated card whose content depends on the variant of the
 * RegistrationCard state. RequestCard builds a shared content modifier, wraps it in a padded Card
 * and dispatches on the state type. Owner cards show a header with the request number, a status
 * tag, titles, a date progress bar and a chat button. Tenant cards show a status tag, titles and
 * the owner's phone and avatar. Only the owner variant reports clicks back through
 * onChatButtonClicked.
 */
package app.registration.requestcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.registration.RegistrationCard
import app.registration.requestcard2.CardButton
import app.registration.requestcard2.CardDivider
import app.registration.requestcard2.CardHeader
import app.registration.requestcard2.OwnerAvatarAndPhone
import app.registration.requestcard2.ProgressBar
import app.registration.requestcard2.cardTitles
import app.registration.requestcard2.toTag
import app.registration.requestcard2.toAdditionTag
import com.beldevia.data.model.domain.authentication.RegistrationStatusType
import resources.AppStrings
import ui.theme2.AppTheme
import ui.theme2.sheetShape
import uikit.composition.HeightSpacer

@Composable
internal fun RequestCard(
    modifier: Modifier,
    cardState: RegistrationCard,
    onChatButtonClicked: (chatId: String?, number: Int?, requestId: String, isFinalStatus: Boolean) -> Unit,
) {
    // The caller's modifier is applied to the card content, not to the card itself
    val contentModifier = modifier
        .fillMaxWidth()
        .padding(16.dp)
        .background(AppTheme.colors.background)
    // The 20.dp padding here spaces the card from its surroundings, while the 16.dp in
    // contentModifier spaces the content inside the card.
    Card(
        modifier = Modifier.padding(20.dp),
        shape = sheetShape.card,
        elevation = 12.dp,
    ) {
        // Only OwnerCard receives the chat callback; TenantCard renders no button and ignores it.
        when (cardState) {
            is RegistrationCard.OwnerCard -> OwnerCardContent(
                modifier = contentModifier,
                cardState = cardState,
                onChatButtonClicked = { chatId, number, requestId, isFinalStatus ->
                    onChatButtonClicked(chatId, number, requestId, isFinalStatus)
                },
            )

            is RegistrationCard.TenantCard -> TenantCardContent(
                modifier = contentModifier,
                cardState = cardState,
            )
        }
    }
}

@Composable
private fun OwnerCardContent(
    modifier: Modifier = Modifier,
    cardState: RegistrationCard.OwnerCard,
    onChatButtonClicked: (chatId: String?, number: Int?, requestId: String, isFinalStatus: Boolean) -> Unit,
) {
    val res = stringResource(AppStrings.requestCardTitle)
    // Owner cards map the status with toTag, whereas tenant cards use toAdditionTag.
    val statusTag = cardState.status.toTag()
    Column {
        Column(modifier = modifier) {
            CardHeader(fssName = cardState.number, statusTag = statusTag)
            cardTitles(requestName = res, address = cardState.address)
            ProgressBar(
                startDate = cardState.date,
                plannedCompletionDate = cardState.datePlannedCompletion,
                progress = cardState.registrationProgress,
            )
        }
        CardDivider()
        CardButton {
            onChatButtonClicked(
                cardState.chatId,
                cardState.number.toIntOrNull(),
                cardState.id,
                cardState.status.code.isFinalStatus()
            )
        }
    }
}

@Composable
private fun TenantCardContent(
    modifier: Modifier = Modifier,
    cardState: RegistrationCard.TenantCard,
) {
    val res = stringResource(AppStrings.requestCardTitle)
    val statusTag = cardState.status.toAdditionTag()
    Column(modifier = modifier) {
        CardHeader(statusTag = statusTag)
        cardTitles(requestName = res, address = cardState.address)
        HeightSpacer(16.dp)
        CardDivider()
        OwnerAvatarAndPhone(phoneNumber = cardState.ownerPhone, avatarUrl = cardState.ownerAvatarUrl)
    }
}

/**
 * Returns true only for CANCELED and FINISHED; every other status value falls through to false.
 */
private fun RegistrationStatusType.isFinalStatus(): Boolean = when (this) {
    RegistrationStatusType.CANCELED, RegistrationStatusType.FINISHED -> true
    else -> false
}
