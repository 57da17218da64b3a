/*
 * Builds the checklist screen. It gets ChecklistViewModel from Koin's factory for the current
 * ViewModelStoreOwner and collects its uiState in a lifecycle-aware way. A Scaffold then draws the
 * top bar, bottom bar and body, each from the current ChecklistState. Back presses and clicks go
 * to view model methods, and the title, subtitle and finish button appear only in the Content
 * state.
 */
@file:OptIn(KoinInternalApi::class)
package app.checklist.screen

import androidx.compose.foundation.layout.systemBars
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cf.ChecklistViewModel
import checklist.presentation.ChecklistState
import org.koin.core.context.GlobalContext
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi

@Composable
fun ChecklistUi() {
    // The view model lives in this owner's store, so a missing owner fails here rather than later.
    val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Uses the root scope of the global Koin context, so Koin must be started before this
    // composes.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    // The view model is built once and reused across recompositions.
    val viewModel = remember {
        val vmClazz = ChecklistViewModel::class
        ViewModelProvider(
            owner = owner,
            factory = getViewModelFactory(owner, vmClazz, null, null, null, scope),
        ).get(vmClazz.java)
    }
    // Collection pauses while the lifecycle is below STARTED.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    // Извлекаем заголовок и подзаголовок из блока, если он есть
    val screen = screenStateOf(state)
    // Loading and Empty give an empty title and subtitle.
    val title = if (screen is ChecklistState.Content) screen.block.title else ""
    val subtitle = if (screen is ChecklistState.Content) screen.block.subtitle else ""

    val currentScreen = screenStateOf(state)
    // System back is caught only in Content; in Loading or Empty it falls through to the default
    // handling.
    BackHandler(enabled = currentScreen is ChecklistState.Content) {
            viewModel.onBackPressed()
        }

    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        topBar = {
            ChecklistTopBar(
                title = title,
                subtitle = subtitle,
                onBackClick = viewModel::onBackPressed,
            )
        },
        bottomBar = {
            val content = screenStateOf(state)
            if (content is ChecklistState.Content) {
                // Не показываем кнопку если чеклист заблокирован
                if (!content.block.blocked) {
                    // The button shows only once every item is filled, and it shows a spinner
                    // while a submit is running.
                    finishButton(
                        loading = content.isSubmitting,
                        checked = content.block.userCompleted,
                        visible = content.block.isAllItemsFilled(),
                        result = content.block.getResult(),
                        onUserChecked = viewModel::updateFlag,
                        onClick = viewModel::submit,
                    )
                }
            }
        },
    ) { padding ->
        when (val body = screenStateOf(state)) {
            is ChecklistState.Loading -> ChecklistLoading(padding = padding)
            is ChecklistState.Empty -> EmptyPlaceholder(onCloseClick = viewModel::back)
            is ChecklistState.Content -> checklistContent(
                block = body.block,
                padding = padding,
                onPositiveClick = viewModel::editCategory,
                onNegativeClick = viewModel::openCategory,
            )
        }
    }
}

/**
 * Each lambda reads the value where it is used, so each one sees state changes on its own.
 */
private fun screenStateOf(state: State<ChecklistState>): ChecklistState = state.value
