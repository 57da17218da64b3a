package app.attachments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.K_2
import app.attachments2.AttachmentSource
import app.ids.dpToPx
import app.ids.withDialogArguments
import app.resources2.ViewModelCache
import cell.CommonCell
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.uikit.ComposeIconContainer
import uikit.composition.Toolbar2
import ui.state.Event
import ui.theme2.AppMaterialTheme
import ui.theme2.AppTheme
import org.koin.android.ext.android.get

/**
 * Bottom sheet with camera, gallery and file rows. Each row, the close button and cancelling all
 * send an Event with their AttachmentSource to viewModel and then call q2.
 */
class AttachmentTypesDialog : BottomSheetDialogFragment() {

    /**
     * Bits under mask 6 of changed describe paddingValues and bits under mask 0x30 describe this
     * dialog instance. Bit 0 is kept apart and passed on to q.
     */
    private fun AttachmentTypesContent(paddingValues: O.C_2, composer: j0.k_2, changed: Int) {
        var dirty = changed
        // This group key is the same number used in the trace call below, and the two must stay
        // equal.
        val restartComposer = composer.i(99485821)
        // When the caller left the paddingValues bits at 0, the W check fills them with 4 or 2.
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.W(paddingValues)) 4 else 2) or changed
        }
        // The same applies to the instance bits, using 32 or 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.G(this)) 32 else 16)
        }
        // 0x13 covers bit 0 plus the low bit of each pair. The body is skipped only when dirty and
        // 0x13 equals 18. For example, dirty = 2 or 16 = 18 gives false, while any 4 or 32 gives
        // true.
        if (restartComposer.q((dirty and 0x13) != 18, dirty and 1)) {
            if (j0.n_2.H()) {
                j0.n_2.P(
                    99485821,
                    dirty,
                    -1,
                    "com.example.app.attachment_types.AttachmentTypesDialog.AttachmentTypesContent (AttachmentTypesDialog.kt:155)"
                )
            }
            val modifierCompanion = Modifier
            val wrapped = SizeKt.B(PaddingKt.h(modifierCompanion, paddingValues), null, false, 3, null)
            // The same 20 serves as the outer padding and as the gap between rows.
            val spacing = 20f
            val padded = PaddingKt.i(wrapped, s1.h_2.v(spacing))
            val measurePolicy = ColumnKt.a(Arrangement.INSTANCE.n(s1.h_2.v(spacing)), w0.e_2.a.k(), restartComposer, 6)
            val keyHash = j0.h_2.a(restartComposer, 0)
            val localMap = restartComposer.t()
            val materialized = ComposedModifierKt.e(restartComposer, padded)
            // Emits the column layout node and applies its measure policy, locals and modifier
            val node = ComposeUiNode.Companion
            val constructor = node.a()
            if (restartComposer.k() == null) {
                j0.h_2.c()
            }
            restartComposer.J()
            if (restartComposer.g()) {
                restartComposer.M(constructor)
            } else {
                restartComposer.u()
            }
            val updater = j0.H1_2.a(restartComposer)
            j0.H1_2.c(updater, measurePolicy, node.e())
            j0.H1_2.c(updater, localMap, node.g())
            val setKeyHash = node.b()
            if (updater.g() || updater.E() != keyHash) {
                updater.v(keyHash)
                updater.n(keyHash, setKeyHash)
            }
            j0.H1_2.c(updater, materialized, node.f())
            val columnScope = O.h_2.a
            // Click handlers are remembered and recreated only when this dialog instance changes
            val photoChanged = restartComposer.G(this)
            var onPhotoClick = restartComposer.E()
            if (photoChanged || onPhotoClick === j0.k_2.a.a()) {
                onPhotoClick = {
                    viewModel.p(Event(AttachmentSource.PHOTO))
                    q2()
                }
                restartComposer.v(onPhotoClick)
            }
            // The rows appear in the order they are emitted here: photo, gallery, file.
            val photoModifier = ClickableKt.f(modifierCompanion, false, null, null, onPhotoClick as () -> Unit, 7, null)
            val photoTitle = a1.g_2.c(R.string.attachment_source_camera, restartComposer, 0)
            val photoIcon = ComposeIconContainer.ResContainer(R.drawable.ic_camera)
            val iconFlags = ComposeIconContainer.ResContainer.STABILITY
            CommonCell(photoModifier, photoTitle, photoIcon, null, restartComposer, iconFlags shl 6, 8)
            val galleryChanged = restartComposer.G(this)
            var onGalleryClick = restartComposer.E()
            if (galleryChanged || onGalleryClick === j0.k_2.a.a()) {
                onGalleryClick = {
                    viewModel.p(Event(AttachmentSource.GALLERY))
                    q2()
                }
                restartComposer.v(onGalleryClick)
            }
            CommonCell(
                ClickableKt.f(modifierCompanion, false, null, null, onGalleryClick as () -> Unit, 7, null),
                a1.g_2.c(R.string.attachment_source_gallery, restartComposer, 0),
                ComposeIconContainer.ResContainer(R.drawable.ic_image),
                null,
                restartComposer,
                iconFlags shl 6,
                8
            )
            val fileChanged = restartComposer.G(this)
            var onFileClick = restartComposer.E()
            if (fileChanged || onFileClick === j0.k_2.a.a()) {
                onFileClick = {
                    viewModel.p(Event(AttachmentSource.FILE))
                    q2()
                }
                restartComposer.v(onFileClick)
            }
            CommonCell(
                ClickableKt.f(modifierCompanion, false, null, null, onFileClick as () -> Unit, 7, null),
                a1.g_2.c(R.string.attachment_source_file, restartComposer, 0),
                ComposeIconContainer.ResContainer(R.drawable.ic_file),
                null,
                restartComposer,
                iconFlags shl 6,
                8
            )
            restartComposer.x()
            if (j0.n_2.H()) {
                j0.n_2.O()
            }
        } else {
            restartComposer.N()
        }
        // The restart call reuses paddingValues and the original changed with bit 0 set.
        restartComposer.l()?.a { nextComposer: j0.k_2, _: Int ->
            AttachmentTypesContent(paddingValues, nextComposer, j0.M0_2.a(changed or 1))
        }
    }

    /**
     * Sheet frame with a toolbar holding the title and close button, and a content slot that
     * receives paddings. It has only one parameter pair, so mask 3 equal to 2 is the skip case.
     */
    private fun AttachmentTypesUi(composer: j0.k_2, changed: Int) {
        var dirty = changed
        val restartComposer = composer.i(-1419934579)
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.G(this)) 4 else 2) or changed
        }
        if (restartComposer.q((dirty and 3) != 2, dirty and 1)) {
            if (j0.n_2.H()) {
                j0.n_2.P(
                    -1419934579,
                    dirty,
                    -1,
                    "com.example.app.attachment_types.AttachmentTypesDialog.AttachmentTypesUi (AttachmentTypesDialog.kt:110)"
                )
            }
            val wrapped = SizeKt.B(Modifier, null, false, 3, null)
            val cornerRadius = 12f
            // Only the first two corner arguments are 12. The other two are 0.
            val clipped = A0.e_2.a(
                wrapped,
                W.h_2.e(s1.h_2.v(cornerRadius), s1.h_2.v(cornerRadius), 0f, 0f, 12, null)
            )
            d0.u0_2.a(
                clipped,
                null,
                r0.d_2.e(688420136, true, { toolbarComposer: j0.k_2, toolbarChanged: Int ->
                    if (toolbarComposer.q((toolbarChanged and 3) != 2, toolbarChanged and 1)) {
                        if (j0.n_2.H()) {
                            j0.n_2.P(
                                688420136,
                                toolbarChanged,
                                -1,
                                "com.example.app.attachment_types.AttachmentTypesDialog.AttachmentTypesUi.<anonymous> (AttachmentTypesDialog.kt:118)"
                            )
                        }
                        Toolbar2(
                            null,
                            AttachmentTypesComposables.INSTANCE.titleContent(),
                            null,
                            r0.d_2.e(-748310021, true, { buttonComposer: j0.k_2, buttonChanged: Int ->
                                if (buttonComposer.q((buttonChanged and 3) != 2, buttonChanged and 1)) {
                                    if (j0.n_2.H()) {
                                        j0.n_2.P(
                                            -748310021,
                                            buttonChanged,
                                            -1,
                                            "com.example.app.attachment_types.AttachmentTypesDialog.AttachmentTypesUi.<anonymous>.<anonymous> (AttachmentTypesDialog.kt:127)"
                                        )
                                    }
                                    val shape = W.h_2.f()
                                    val buttonModifier = SizeKt.t(
                                        PaddingKt.k(Modifier, s1.h_2.v(20f), 0f, 2, null),
                                        s1.h_2.v(24f)
                                    )
                                    val buttonDefaults = d0.g_2.a
                                    val background = AppTheme.INSTANCE.colors(buttonComposer, AppTheme.STABILITY).buttonBackground()
                                    val defaultsFlags = d0.g_2.l
                                    val colors = buttonDefaults.a(background, 0L, 0L, 0L, buttonComposer, defaultsFlags shl 12, 14)
                                    val noPadding = 0f
                                    val contentPadding = PaddingKt.a(s1.h_2.v(noPadding))
                                    val elevation = buttonDefaults.b(
                                        s1.h_2.v(noPadding),
                                        0f,
                                        0f,
                                        0f,
                                        0f,
                                        buttonComposer,
                                        (defaultsFlags shl 15) or 6,
                                        30
                                    )
                                    // Closing sends CLOSE, the same source onCancel sends, so the
                                    // view model sees both exits the same way.
                                    val closeChanged = buttonComposer.G(this)
                                    var onCloseClick = buttonComposer.E()
                                    if (closeChanged || onCloseClick === j0.k_2.a.a()) {
                                        onCloseClick = {
                                            viewModel.p(Event(AttachmentSource.CLOSE))
                                            q2()
                                        }
                                        buttonComposer.v(onCloseClick)
                                    }
                                    d0.i_2.a(
                                        onCloseClick as () -> Unit,
                                        buttonModifier,
                                        false,
                                        null,
                                        elevation,
                                        shape,
                                        null,
                                        colors,
                                        contentPadding,
                                        AttachmentTypesComposables.INSTANCE.closeButtonContent(),
                                        buttonComposer,
                                        905969712,
                                        76
                                    )
                                    if (j0.n_2.H()) {
                                        j0.n_2.O()
                                    }
                                } else {
                                    buttonComposer.N()
                                }
                            }, toolbarComposer, 54),
                            Arrangement.INSTANCE.b(),
                            0L,
                            toolbarComposer,
                            27696,
                            37
                        )
                        if (j0.n_2.H()) {
                            j0.n_2.O()
                        }
                    } else {
                        toolbarComposer.N()
                    }
                }, restartComposer, 54),
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                r0.d_2.e(1737056271, true, { paddingValue: O.C_2, contentComposer: j0.k_2, contentChanged: Int ->
                    var contentDirty = contentChanged
                    if ((contentChanged and 6) == 0) {
                        // Only the paddingValue bits are computed here. Bit 4 is never set in
                        // contentDirty, so the 0x13 test depends on those bits and bit 0.
                        contentDirty = contentDirty or (if (contentComposer.W(paddingValue)) 4 else 2)
                    }
                    if (contentComposer.q((contentDirty and 0x13) != 18, contentDirty and 1)) {
                        if (j0.n_2.H()) {
                            j0.n_2.P(
                                1737056271,
                                contentDirty,
                                -1,
                                "com.example.app.attachment_types.AttachmentTypesDialog.AttachmentTypesUi.<anonymous> (AttachmentTypesDialog.kt:116)"
                            )
                        }
                        // contentDirty and 0xe (14) passes on only the paddingValues bits. The
                        // instance bits arrive as 0, so AttachmentTypesContent checks them itself.
                        AttachmentTypesContent(paddingValue, contentComposer, contentDirty and 0xe)
                        if (j0.n_2.H()) {
                            j0.n_2.O()
                        }
                    } else {
                        contentComposer.N()
                    }
                }, restartComposer, 54),
                restartComposer,
                384,
                12582912,
                131066
            )
            if (j0.n_2.H()) {
                j0.n_2.O()
            }
        } else {
            restartComposer.N()
        }
        restartComposer.l()?.a { nextComposer: j0.k_2, _: Int ->
            AttachmentTypesUi(nextComposer, j0.M0_2.a(changed or 1))
        }
    }

    /**
     * The view model is looked up by the AttachmentSource class name together with extraTag.
     * Without a tag argument this call throws through extraTag.
     */
    private fun createViewModel(): K_2 {
        val viewModelCache = get<ViewModelCache>()
        return viewModelCache.getViewModel(
            AttachmentSource::class.java.name,
            extraTag
        )
    }

    /**
     * Cancelling the sheet, for example by back press or an outside touch, is reported as CLOSE
     * just like the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.p(Event(AttachmentSource.CLOSE))
        q2()
    }

    override fun e1() {
        super.e1()
        // The cast assumes dialog is a non-null BottomSheetDialog when e1 runs. Otherwise it
        // throws.
        val sheet = dialog as BottomSheetDialog
        // 260 is in dp and is converted to pixels before being passed.
        sheet.behavior.R0(dpToPx(260))
        sheet.behavior.O0(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 is DialogFragment.STYLE_NORMAL, so the look comes from AttachmentTypesDialogStyle.
        setStyle(0, R.style.AttachmentTypesDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The composition is tied to the view lifecycle instead of the fragment's. It is disposed
        // whenever the view is destroyed, even if the fragment lives on.
        val compositionContext = ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        return requireContext()
            .let {
                ComposeView(it).apply {
                    setViewCompositionStrategy(compositionContext)
                    setContent(r0.d_2.c(-1874136773, true) { composer: j0.k_2, i: Int ->
                        if (composer.q((i and 3) != 2, i and 1)) {
                            if (j0.n_2.H()) {
                                j0.n_2.P(
                                    -1874136773,
                                    i,
                                    -1,
                                    "com.example.app.attachment_types.AttachmentTypesDialog.onCreateView.<anonymous>.<anonymous> (AttachmentTypesDialog.kt:102)"
                                )
                            }
                            AppMaterialTheme(
                                false,
                                false,
                                false,
                                D0.r0_2.h(
                                    AppTheme.INSTANCE.colors(composer, AppTheme.STABILITY).background()
                                ),
                                null,
                                null,
                                r0.d_2.e(
                                    -562467009,
                                    true,
                                    { innerComposer: j0.k_2, innerChanged: Int ->
                                        if (innerComposer.q((innerChanged and 3) != 2, innerChanged and 1)) {
                                            if (j0.n_2.H()) {
                                                j0.n_2.P(
                                                    -562467009,
                                                    innerChanged,
                                                    -1,
                                                    "com.example.app.attachment_types.AttachmentTypesDialog.onCreateView.<anonymous>.<anonymous>.<anonymous> (AttachmentTypesDialog.kt:103)"
                                                )
                                            }
                                            AttachmentTypesUi(innerComposer, 0)
                                            if (j0.n_2.H()) {
                                                j0.n_2.O()
                                            }
                                        } else {
                                            innerComposer.N()
                                        }
                                    }, composer, 54
                                ),
                                composer,
                                1572864,
                                55
                            )
                            if (j0.n_2.H()) {
                                j0.n_2.O()
                            }
                        } else {
                            composer.N()
                        }
                    })
                }
            }
    }

    companion object {

        private const val EXTRA_TAG = "AttachmentSourceDialog:extra_tag"

        /**
         * The tag becomes extraTag, which keys the view model. Creating the dialog without this
         * factory leaves no tag.
         */
        fun newInstance(tag: String): DialogFragment {
            val dialog = AttachmentTypesDialog()
            return dialog.withDialogArguments(EXTRA_TAG to tag)
        }
    }

    private val extraTag: String by lazy {
        // This is read on first use. An argument that is missing or not a String throws
        // IllegalArgumentException, with the key as its message.
        arguments?.get(EXTRA_TAG) as? String ?: throw IllegalArgumentException(
            EXTRA_TAG
        )
    }

    /**
     * Lazy, so ViewModelCache is resolved on first use, after arguments are set, rather than at
     * construction.
     */
    private val viewModel: K_2 by lazy {
        createViewModel()
    }
}
