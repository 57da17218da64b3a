/*
 * Builds a registration help screen on which the user enters a name, a phone and a comment, then
 * presses Next. HelpUi gets a ZalmeTorViewModel from Koin, collects its state and passes it down
 * to Content, which draws the three fields. Each field sends its edits to a view-model method. The
 * updated state then flows back into the fields as their values and into the Next button's enabled
 * flag. Only the comment field is checked here, by a local regex, and it also keeps its own error
 * text.
 */
package zalmetor.composition

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.button.ButtonSize
import app.button.ButtonStyle
import app.button.TextButton
import xx.BuyerNameField
import xx.BuyerPhoneField
import app.registration.state.StateScreen
import app.topup.InputField
import zalmetor.ZalmeTorViewModel
import zalmetor.R
import effects.AdjustResizeEffect
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import stack.BottomStack
import ui.theme2.AppTheme
import uikit.composition.HorizontalSpacer
import uikit.composition.VerticalSpacer
import uikit.composition.toolBarWithTitles
import kotlin.text.Regex

/**
 * Thin adapter that shows the stored name and forwards each change with its completeness flag
 * unchanged.
 */
@Composable
private fun NameInput(
    name: String,
    onNameChanged: (String, isComplete: Boolean) -> Unit,
) {
    BuyerNameField(
        name = name,
        onChange = { name, isComplete -> onNameChanged(name, isComplete) },
    )
}

/**
 * Routes the phone field's two callbacks separately: onChange carries only a Boolean and goes to
 * updateConfirmOnPhoneChanged, while onComplete carries the text and a flag and goes to
 * onPhoneChanged.
 */
@Composable
private fun UserPhoneInput(
    phone: String,
    onPhoneChanged: (String, complete: Boolean) -> Unit,
    updateConfirmOnPhoneChanged: (Boolean) -> Unit,
) {
    BuyerPhoneField(
        phone = phone,
        onChange = updateConfirmOnPhoneChanged,
        onComplete = onPhoneChanged,
    )
}

/** A comment may contain only Cyrillic letters, digits, whitespace and punctuation. */
@Suppress("SpellCheckingInspection")
private fun isInvalidName(comment: String): Boolean =
    comment.isNotEmpty() && !Regex("^[\\p{Script=Cyrillic}\\d\\s\\p{Punct}]*$")
        .matches(comment)

/** Returns the error text for the comment, or an empty string when it is valid. */
private fun commentErrorMessage(comment: String, contextApp: Context): String =
    when {
        // Emptiness is checked first so an empty comment gets the "required" text. isInvalidName
        // returns false for an empty string, so it could never report this case.
        comment.isEmpty() -> contextApp.getString(R.string.required)
        // Any character outside Cyrillic letters, digits, whitespace and punctuation fails the
        // regex. For example, "Hi" produces the "invalid" text because of its Latin letters.
        isInvalidName(comment = comment) -> contextApp.getString(R.string.invalid)
        else -> ""
    }

@Composable
private fun CommentInput(
    comment: String,
    onCommentChanged: (String, isComplete: Boolean) -> Unit,
) {
    val contextApp = LocalContext.current
    // The label is the comment string followed by " *", with the asterisk in the accent colour and
    // shifted by BaselineShift(0.1f).
    val label = buildAnnotatedString {
        append(stringResource(R.string.comment))
        withStyle(
            SpanStyle(
                color = AppTheme.colors.textAccent,
                baselineShift = BaselineShift(0.1f),
            )
        ) {
            append(" *")
        }
    }
    // A field that starts empty shows no error at first, so "required" appears only after the user
    // edits the field.
    val initialMessage = if (comment.isNotEmpty()) commentErrorMessage(comment, contextApp) else ""
    // rememberSaveable uses initialMessage only on first composition and keeps the text across
    // configuration changes. If the comment parameter later changes from outside, the message is
    // not recomputed; only the callbacks below update it.
    var messageComment by rememberSaveable { mutableStateOf(initialMessage) }
    // Both callbacks recompute the error text from the new value. Only onInputChange also reports
    // the value upward, so onLabelChange updates the message without touching view-model state.
    InputField(
        value = comment,
        hint = stringResource(R.string.comment),
        paddingValues = PaddingValues(0.dp),
        label = label,
        supportingText = messageComment,
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        onInputChange = { commentValue ->
            messageComment = commentErrorMessage(commentValue, contextApp)
            onCommentChanged(commentValue, messageComment.isNotEmpty())
        },
        onLabelChange = { commentValue ->
            messageComment = commentErrorMessage(commentValue, contextApp)
        },
    )
}

@Composable
fun Content(
    paddingValues: PaddingValues,
    onPhoneComplete: (String, isComplete: Boolean) -> Unit,
    onPhoneChanged: (Boolean) -> Unit,
    onNameComplete: (String, isComplete: Boolean) -> Unit,
    onCommentComplete: (String, isComplete: Boolean) -> Unit,
    stateScreen: StateScreen,
) {
    // The Scaffold padding comes first so content clears the bars. verticalScroll lets the long
    // form scroll, and imePadding adds room for the keyboard.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .padding(horizontal = 20.dp)
            .verticalScroll(rememberScrollState())
            .imePadding()
    ) {
        VerticalSpacer(24.dp)
        Text(
            text = stringResource(R.string.registration),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
        )
        VerticalSpacer(12.dp)
        Text(
            text = stringResource(R.string.description),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body,
        )
        VerticalSpacer(32.dp)
        // Each field displays the value held in stateScreen, so what the user sees is what the
        // view model last stored.
        NameInput(
            name = stateScreen.name,
            onNameChanged = onNameComplete,
        )
        VerticalSpacer(16.dp)
        UserPhoneInput(
            phone = stateScreen.phone,
            onPhoneChanged = onPhoneComplete,
            updateConfirmOnPhoneChanged = onPhoneChanged,
        )
        VerticalSpacer(16.dp)
        CommentInput(
            comment = stateScreen.comment,
            onCommentChanged = onCommentComplete,
        )
        VerticalSpacer(16.dp)
        // The icon has a null contentDescription, so accessibility services treat it as decorative
        // and read only the hint text.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.info),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppTheme.colors.iconSecondary,
            )
            HorizontalSpacer(4.dp)
            Text(
                text = stringResource(R.string.hint),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

@Composable
fun HelpUi(
    registrationPhone: String,
    isReturnWeb: Boolean,
) {
    // Koin passes registrationPhone and isReturnWeb as construction parameters. The view model is
    // created with them, and they have no further effect once it exists.
    val viewModel: ZalmeTorViewModel = getViewModel { parametersOf(registrationPhone, isReturnWeb) }
    // Collection pauses while the lifecycle is below STARTED, and .value reads the latest snapshot
    // on every recomposition.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    AdjustResizeEffect()

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            toolBarWithTitles(
                title = stringResource(R.string.help),
                startIcon = R.drawable.back,
                onStartIconClick = viewModel::onBackClicked,
            )
        },
        bottomBar = {
            BottomStack {
                // The button is enabled only when state.enabled is true, so the view model alone
                // decides when Next can be pressed.
                TextButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    text = stringResource(R.string.next),
                    size = ButtonSize.LARGE,
                    style = ButtonStyle.PRIMARY,
                    enabled = state.enabled,
                    onClick = viewModel::onNextClicked,
                )
            }
        },
        content = { padding ->
            Content(
                paddingValues = padding,
                onPhoneComplete = viewModel::updatePhone,
                onPhoneChanged = viewModel::updateConfirmOnPhoneChanged,
                onNameComplete = viewModel::updateName,
                onCommentComplete = viewModel::updateComment,
                stateScreen = state,
            )
        }
    )
}
