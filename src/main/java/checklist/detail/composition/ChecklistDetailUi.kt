/*
 * Builds the checklist detail screen: it gets a ChecklistDetailViewModel keyed by the id, collects
 * its uiState, and shows either a shimmer while loading or a scaffold with a toolbar, a save bar
 * and a lazy list of problems, photos and a comment field. User actions go back to the view model
 * as method references. The system back press calls onPrimaryAction once loading is over. A
 * lifecycle observer added in a DisposableEffect calls persistBlock on pause and stop, and
 * LifecycleObserverHandle removes it when the effect is disposed.
 */
@file:OptIn(KoinInternalApi::class)
package checklist.detail.composition

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.checklist.detail.ChecklistDetailViewModel
import app.checklist.detail.ChecklistStrings
import app.checklist2.ChecklistDetailContentUi
import app.checklist2.ChecklistDetailState
import app.checklist2.SaveButtonState
import buttons.ActionButton
import buttons.ButtonSize
import buttons.ButtonStyle
import app.topup.InputField
import stack.BottomStack
import Bz.toolBarShadow
import theme.AppTheme
import app.html.TopAppBar
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import resources.Dimens
import uikit.NavigationIcons
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.annotation.KoinInternalApi

/**
 * Wraps the id as the only Koin parameter handed to the view model factory.
 */
private fun createQualifier(s: String): ParametersHolder = parametersOf(s)

@Composable
fun ChecklistDetailUi(
    id: String
) {
    // Remembered per id, so the same lambda survives recomposition. A new id gives a new lambda,
    // and that re-runs the view model lookup below.
    val qualifier: () -> ParametersHolder = remember(id) { { createQualifier(id) } }

    // Throws IllegalStateException when the composition has no owner, because ViewModelProvider
    // cannot work without one.
    val viewModelOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // GlobalContext.get() throws if Koin has not been started, so Koin must be running before this
    // screen composes.
    val koinScope = GlobalContext.get().scopeRegistry.rootScope
    // ViewModelProvider.get returns the instance this owner already stores for the class. The
    // factory, and with it the id parameter, therefore only matter the first time; a later id on
    // the same owner still gets the existing view model.
    val viewModel = remember(qualifier) {
        ViewModelProvider(
            viewModelOwner,
            getViewModelFactory(
                viewModelOwner,
                ChecklistDetailViewModel::class,
                null,
                qualifier,
                scope = koinScope,
            ),
        ).get(ChecklistDetailViewModel::class.java)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection pauses while the lifecycle is below STARTED, so state emitted then is only picked
    // up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val isLoading = uiState is ChecklistDetailState.Loading
    // Back is intercepted only outside Loading; during loading the press goes to other handlers.
    BackHandler(enabled = !isLoading) { viewModel.onPrimaryAction() }

    // Keyed on the owner: if it changes, dispose removes the old observer before a new one is
    // added.
    DisposableEffect(lifecycleOwner) {
        observeLifecycle(lifecycleOwner, viewModel)
    }

    // Binding uiState to a local lets the smart cast reach state.data in the Content branch, which
    // a delegated property would not allow.
    when (val state = uiState) {
        is ChecklistDetailState.Loading -> ChecklistDetailShimmer(
            onBackPressed = viewModel::onPrimaryAction
        )
        is ChecklistDetailState.Content -> ChecklistDetailContent(
            state = state.data,
            onBackPressed = viewModel::onPrimaryAction,
            onSaveClicked = viewModel::save,
            onProblemCheckChanged = viewModel::setProblemMarked,
            onCustomCheckChanged = viewModel::toggleEditing,
            onCustomProblemTextChanged = viewModel::updateTitle,
            onPreviewClicked = viewModel::openUrl,
            onRemovePhoto = viewModel::deletePhoto,
            onCommentTextChanged = viewModel::updateNote,
            onSourceDialog = viewModel::trackImageSource
        )
    }
}

// Observes the owner's lifecycle until the effect leaves the composition.
private fun DisposableEffectScope.observeLifecycle(
    owner: LifecycleOwner,
    viewModel: ChecklistDetailViewModel
): DisposableEffectResult {
    // Forwards every event; onLifecycleEvent decides which ones matter.
    val observer = LifecycleEventObserver { _, event ->
        onLifecycleEvent(viewModel, event)
    }
    owner.lifecycle.addObserver(observer)

    // Compose calls dispose on this handle when the effect leaves or its key changes, so the
    // observer never outlives the effect.
    return LifecycleObserverHandle(
        lifecycleOwner = owner,
        observer = observer
    )
}

private fun onLifecycleEvent(
    viewModel: ChecklistDetailViewModel,
    event: Lifecycle.Event
) {
    // Both ON_PAUSE and ON_STOP persist, so going to the background calls persistBlock twice; all
    // other events are ignored.
    when (event) {
        Lifecycle.Event.ON_PAUSE,
        Lifecycle.Event.ON_STOP -> viewModel.persistBlock()
        else -> Unit
    }
}

/**
 * Adds the comment field as one lazy item, placed after whatever items were added before this
 * call.
 */
private fun addCommentSection(
    lazyListScope: LazyListScope,
    commentText: String,
    contentPadding: PaddingValues,
    onCommentTextChanged: (String) -> Unit
) {
    lazyListScope.item {
        CommentSectionContent(commentText, contentPadding, onCommentTextChanged)
    }
}

@Composable
private fun CommentSectionContent(
    commentText: String,
    contentPadding: PaddingValues,
    onCommentTextChanged: (String) -> Unit
) {
    val hint = stringResource(ChecklistStrings.commentHint)
    // singleLine false with maxLines Int.MAX_VALUE lets the comment grow without limit; the same
    // hint string serves as both label and hint.
    InputField(
        value = commentText,
        label = AnnotatedString(hint),
        paddingValues = contentPadding,
        singleLine = false,
        maxLines = Int.MAX_VALUE,
        onInputChange = onCommentTextChanged,
        hint = hint
    )
}

/**
 * Returns a slot lambda for Scaffold that captures the current save state; each composition builds
 * a new one.
 */
private fun createBottomBar(
    saveButtonState: SaveButtonState,
    onSaveClicked: () -> Unit
): @Composable () -> Unit = {
    BottomBarContent(
        saveButtonState = saveButtonState,
        onSaveClicked = onSaveClicked
    )
}

@Composable
private fun BottomBarContent(
    saveButtonState: SaveButtonState,
    onSaveClicked: () -> Unit
) {
    // Uses the same horizontal padding as the list sections, so the button lines up with the
    // content above it.
    val spacerSize = dimensionResource(Dimens.horizontalPadding)
    BottomStack(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(start = spacerSize, end = spacerSize, bottom = 4.dp),
        content = { BottomBarActions(saveButtonState, onSaveClicked) }
    )
}

@Composable
private fun BottomBarActions(
    saveButtonState: SaveButtonState,
    onSaveClicked: () -> Unit
) {
    // Loading shows the button's progress state. Only Enabled allows clicks; any other
    // SaveButtonState leaves the button disabled.
    ActionButton(
        text = stringResource(ChecklistStrings.save),
        modifier = Modifier.fillMaxWidth(),
        size = ButtonSize.LARGE,
        style = ButtonStyle.PRIMARY,
        isLoading = saveButtonState is SaveButtonState.Loading,
        enabled = saveButtonState is SaveButtonState.Enabled,
        onClick = onSaveClicked
    )
}

private fun createToolbar(
    title: String,
    onBackPressed: () -> Unit
): @Composable () -> Unit = {
    ToolbarContent(
        title = title,
        onBackPressed = onBackPressed
    )
}

@Composable
private fun ToolbarContent(
    title: String,
    onBackPressed: () -> Unit
) {
    TopAppBar(
        modifier = Modifier.background(AppTheme.colors.background),
        title = title,
        navigationIcon = NavigationIcons.OnRegularToolbar.CloseOrBack,
        onNavigateBack = onBackPressed
    )
}

/**
 * horizontalPadding and shape default to values read from resources and the theme during
 * composition.
 */
@Composable
private fun ChecklistDetailContent(
    state: ChecklistDetailContentUi,
    horizontalPadding: Dp = dimensionResource(Dimens.horizontalPadding),
    shape: Shape = AppTheme.shapes.medium,
    onBackPressed: () -> Unit,
    onSaveClicked: () -> Unit,
    onProblemCheckChanged: (String, Boolean) -> Unit,
    onCustomCheckChanged: (Boolean) -> Unit,
    onCustomProblemTextChanged: (String) -> Unit,
    onPreviewClicked: (String) -> Unit,
    onRemovePhoto: (String) -> Unit,
    onSourceDialog: () -> Unit,
    onCommentTextChanged: (String) -> Unit
) {
    // content is a LazyListScope builder that LazyColumn runs to declare items, not a composable
    // itself.
    ChecklistDetailLayout(
        saveButtonState = state.saveButtonState,
        title = state.title,
        onBackPressed = onBackPressed,
        onSaveClicked = onSaveClicked,
        content = {
            ChecklistDetailBody(
                horizontalPadding, state, onProblemCheckChanged, onCustomCheckChanged,
                onCustomProblemTextChanged, shape, onPreviewClicked, onRemovePhoto,
                onSourceDialog, onCommentTextChanged
            )
        },
    )
}

/**
 * Not composable: it only declares list items, and their order on screen follows the call order
 * here: problems, then photos, then the comment field.
 */
private fun LazyListScope.ChecklistDetailBody(
    horizontalPadding: Dp,
    state: ChecklistDetailContentUi,
    onProblemCheckChanged: (problemText: String, checked: Boolean) -> Unit,
    onCustomCheckChanged: (isChecked: Boolean) -> Unit,
    onCustomProblemTextChanged: (text: String) -> Unit,
    photoShape: Shape,
    onPreviewClicked: (url: String) -> Unit,
    onRemovePhoto: (url: String) -> Unit,
    onSourceDialog: () -> Unit,
    onCommentTextChanged: (text: String) -> Unit
) {
    // One modifier is shared by the problem and photo sections; the comment section gets the same
    // spacing as PaddingValues, because InputField takes padding values.
    val sectionSpacing = Modifier.padding(horizontal = horizontalPadding)

    ProblemsSection(
        problems = state.problems,
        customComment = state.customProblemText,
        customChecked = state.isCustomProblemSelected,
        modifier = sectionSpacing,
        onToggleProblem = onProblemCheckChanged,
        onToggleCustom = onCustomCheckChanged,
        onUpdateCustomText = onCustomProblemTextChanged
    )

    val shape = photoShape

    PhotosSection(
        lazyListScope = this,
        photos = state.attachments,
        shape = shape,
        modifier = sectionSpacing,
        onPreviewClicked = onPreviewClicked,
        onRemovePhoto = onRemovePhoto,
        onSourceDialog = onSourceDialog
    )

    addCommentSection(
        lazyListScope = this,
        commentText = state.commentText,
        contentPadding = PaddingValues(horizontal = horizontalPadding),
        onCommentTextChanged = onCommentTextChanged
    )
}

/**
 * Scaffold receives the system bar insets, so the padding it hands to the content covers the bars
 * plus the toolbar and bottom bar. The title defaults to empty and save to a no-op.
 */
@Composable
fun ChecklistDetailLayout(
    saveButtonState: SaveButtonState,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    title: String = "",
    onBackPressed: () -> Unit,
    onSaveClicked: () -> Unit = ::doNothing,
    content: LazyListScope.() -> Unit
) {
    val windowInsets = WindowInsets.systemBars

    Scaffold(
        windowInsets,
        topBar = createToolbar(title, onBackPressed),
        bottomBar = createBottomBar(saveButtonState, onSaveClicked)
    ) { paddingValues ->
        ChecklistDetailPaddedContent(
            verticalArrangement = verticalArrangement,
            content = content,
            paddingValues = paddingValues
        )
    }
}

/**
 * Default save callback for callers that have nothing to save.
 */
private fun doNothing() = Unit

@Composable
private fun ChecklistDetailPaddedContent(
    verticalArrangement: Arrangement.Vertical,
    content: LazyListScope.() -> Unit,
    paddingValues: PaddingValues
) {
    LazyContent(
        paddingValues = paddingValues,
        verticalArrangement = verticalArrangement,
        content = content
    )
}

@Composable
private fun LazyContent(
    paddingValues: PaddingValues,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: LazyListScope.() -> Unit
) {
    // The Scaffold padding is applied before fillMaxSize, so the list fills only the space between
    // toolbar and bottom bar. The 24 dp top and 20 dp bottom content padding scroll with the
    // items.
    LazyColumn(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()
            .toolBarShadow(24.dp.value, AppTheme.colors.shadow, AppTheme.colors.background),
        contentPadding = PaddingValues(top = 24.dp, bottom = 20.dp),
        verticalArrangement = verticalArrangement,
        content = content
    )
}
