package app.zenririx

import I.T_2
import I.y
import O.C_2
import O.Q_2
import O.X_2
import O.g_2
import android.content.res.Configuration
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.button.ButtonSize
import app.button.TextButtonKt
import composition.ToolbarKt
import d0.W0_2
import d0.u0_2
import f1.a0_2
import j0.H1_2
import j0.M0_2
import j0.k_2
import j0.n_2
import q1.i_2
import stack.BottomStackKt
import ui.theme2.AppTheme
import app.uikit.AppIcons
import app.uikit.ComposeTextContainer
import app.uikit.ComposeTextFactory
import uikit.UiDimens

fun InfoPage(
    imageRes: Int,
    headline: ComposeTextContainer?,
    message: ComposeTextContainer,
    bottomBar: Function4<g_2, e_2, k_2, Int, Unit>?,
    contentColor: Long,
    showIcon: Boolean,
    showToolbar: Boolean,
    onNavClick: Function0<Unit>?,
    composer: k_2?,
    `$changed`: Int,
    `$default`: Int
) {
    var bottomBar = bottomBar
    var contentColor = contentColor
    var showIcon = showIcon
    var showToolbar = showToolbar
    var onNavClick = onNavClick
    var `$dirty` = `$changed`
    // composer!! throws NullPointerException when no composer is passed. The same holds for every
    // public entry point in this file.
    val `$composer` = composer!!.i(-464809816)
    // Each check writes 4 into the slot when the call returns true and 2 otherwise, shifted 3 bits
    // per parameter: 32 or 16 for slot 1, 256 or 128 for slot 2. A slot that is already nonzero in
    // $changed is kept as is.
    if (`$changed` and 6 == 0) {
        `$dirty` = (if (`$composer`.d(imageRes)) 4 else 2) or `$changed`
    }
    if (`$changed` and 0x30 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(headline)) 32 else 16)
    }
    if (`$changed` and 0x180 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(message)) 256 else 128)
    }
    // A defaulted argument gets the fixed pattern 6 in its slot (0xc00 = 6 shl 9) and is never
    // checked.
    if (`$default` and 8 != 0) {
        `$dirty` = `$dirty` or 0xc00
    } else if (`$changed` and 0xc00 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.G(bottomBar)) 2048 else 1024)
    }
    if (`$changed` and 0x6000 == 0) {
        // The default for contentColor is read from the theme, so it cannot take the fixed
        // pattern. A defaulted contentColor is marked 2 here, and its slot is cleared to 0 with
        // 0xe000.inv() once the value is chosen.
        `$dirty` = `$dirty` or (if (`$default` and 0x10 == 0 && `$composer`.e(contentColor)) 16384 else 8192)
    }
    if (`$default` and 0x20 != 0) {
        `$dirty` = `$dirty` or 0x30000
    } else if (`$changed` and 0x30000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.a(showIcon)) 131072 else 65536)
    }
    if (`$default` and 0x40 != 0) {
        `$dirty` = `$dirty` or 0x180000
    } else if (`$changed` and 0x180000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.a(showToolbar)) 1048576 else 524288)
    }
    if (`$default` and 0x80 != 0) {
        `$dirty` = `$dirty` or 0xc00000
    } else if (`$changed` and 0xc00000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.G(onNavClick)) 8388608 else 4194304)
    }
    // $dirty holds one 3-bit slot per parameter from bit 1 upward (imageRes bits 1-3, headline
    // 4-6, message 7-9, up to onNavClick 22-24), and bit 0 comes from $changed. Mask 0x492493
    // keeps bit 0 and the lowest bit of each slot. The first argument is false only when every
    // slot holds 2 or 6 and bit 0 is clear, that is, when the masked value equals 0x492492.
    if (`$composer`.q(`$dirty` and 0x492493 != 4793490, `$dirty` and 1)) {
        `$composer`.H()
        // Bit 0 is set only by the restart closure below (`$changed or 1`). On that path no
        // default is recomputed, because the closure already carries the values resolved on an
        // earlier pass. Only the contentColor slot is cleared again.
        if (`$changed` and 1 != 0 && !`$composer`.P()) {
            `$composer`.N()
            if (`$default` and 0x10 != 0) {
                `$dirty` = `$dirty` and 0xe000.inv()
            }
        } else {
            if (`$default` and 8 != 0) {
                bottomBar = InfoPageSingletons.INSTANCE.getDefaultBottomBar()
            }
            if (`$default` and 0x10 != 0) {
                contentColor = AppTheme.INSTANCE.getColors(`$composer`, 6).getBackground()
                `$dirty` = `$dirty` and 0xe000.inv()
            }
            if (`$default` and 0x20 != 0) {
                showIcon = true
            }
            if (`$default` and 0x40 != 0) {
                showToolbar = true
            }
            if (`$default` and 0x80 != 0) {
                // The empty default handler is created once and stored, so later passes get the
                // same instance for onNavClick.
                var remembered = `$composer`.E()
                if (remembered === k_2.a.a()) {
                    remembered = {}
                    `$composer`.v(remembered)
                }
                onNavClick = remembered as Function0<Unit>
            }
        }
        `$composer`.y()
        if (n_2.H()) {
            n_2.P(-464809816, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.InfoPage (InfoPage.kt:66)")
        }
        // The parameter order is the same as in InfoPageScaffold, so every slot passes through at
        // its own bit position. Slot 2 is pinned to 0x180 (pattern 6) because the message lambda
        // is built here. $default is 0 because all defaults are already resolved.
        InfoPageScaffold(
            imageRes,
            headline,
            r0.d_2.e(-885550919, true, { c: k_2, flags: Int ->
                if (c.q(flags and 3 != 2, flags and 1)) {
                    if (n_2.H()) {
                        n_2.P(-885550919, flags, -1,
                            "com.example.uikit.composition.screen_templates.InfoPage.<anonymous> (InfoPage.kt:71)")
                    }
                    // message is resolved inside the slot lambda with that lambda's composer c,
                    // not with the outer one.
                    val text = message.asString(c, 0)
                    val textModifier = J_2.h(e_2.a_5, 0.0f, 1, null)
                    val align = i_2.b.a()
                    val theme = AppTheme.INSTANCE
                    val style = theme.getTypography(c, 6).getBody()
                    W0_2.b(text, textModifier, theme.getColors(c, 6).getTextSecondary(), 0L, null, null, null, 0L,
                        null, i_2.h(align), 0L, 0, false, 0, 0, null, style, c, 48, 0, 65016)
                    if (n_2.H()) {
                        n_2.O()
                    }
                } else {
                    c.N()
                }
            }, `$composer`, 54),
            bottomBar,
            contentColor,
            showIcon,
            showToolbar,
            onNavClick,
            `$composer`,
            (`$dirty` and 0xe) or 0x180 or (`$dirty` and 0x70) or (`$dirty` and 0x1c00) or (`$dirty` and 0xe000) or
                (`$dirty` and 0x70000) or (`$dirty` and 0x380000) or (`$dirty` and 0x1c00000),
            0
        )
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        // These vals capture the values chosen on this pass, including resolved defaults, so a
        // restart reuses them instead of the raw arguments.
        val bottomBarArg = bottomBar
        val contentColorArg = contentColor
        val showIconArg = showIcon
        val showToolbarArg = showToolbar
        val onNavClickArg = onNavClick
        endRestartGroup.a { c: k_2, _: Int ->
            InfoPage(imageRes, headline, message, bottomBarArg, contentColorArg, showIconArg, showToolbarArg,
                onNavClickArg, c, M0_2.a(`$changed` or 1), `$default`)
        }
    }
}

/**
 * This has the same slot and default layout as InfoPage, except that message is an already built
 * content lambda.
 */
fun InfoPageScaffold(
    imageRes: Int,
    headline: ComposeTextContainer?,
    message: Function2<k_2, Int, Unit>,
    bottomBar: Function4<g_2, e_2, k_2, Int, Unit>?,
    contentColor: Long,
    showIcon: Boolean,
    showToolbar: Boolean,
    onNavClick: Function0<Unit>?,
    composer: k_2?,
    `$changed`: Int,
    `$default`: Int
) {
    var bottomBar = bottomBar
    var contentColor = contentColor
    var showIcon = showIcon
    var showToolbar = showToolbar
    var onNavClick = onNavClick
    var `$dirty` = `$changed`
    val `$composer` = composer!!.i(1730828939)
    if (`$changed` and 6 == 0) {
        `$dirty` = (if (`$composer`.d(imageRes)) 4 else 2) or `$changed`
    }
    if (`$changed` and 0x30 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(headline)) 32 else 16)
    }
    if (`$changed` and 0x180 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.G(message)) 256 else 128)
    }
    if (`$default` and 8 != 0) {
        `$dirty` = `$dirty` or 0xc00
    } else if (`$changed` and 0xc00 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.G(bottomBar)) 2048 else 1024)
    }
    if (`$changed` and 0x6000 == 0) {
        `$dirty` = `$dirty` or (if (`$default` and 0x10 == 0 && `$composer`.e(contentColor)) 16384 else 8192)
    }
    if (`$default` and 0x20 != 0) {
        `$dirty` = `$dirty` or 0x30000
    } else if (`$changed` and 0x30000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.a(showIcon)) 131072 else 65536)
    }
    if (`$default` and 0x40 != 0) {
        `$dirty` = `$dirty` or 0x180000
    } else if (`$changed` and 0x180000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.a(showToolbar)) 1048576 else 524288)
    }
    if (`$default` and 0x80 != 0) {
        `$dirty` = `$dirty` or 0xc00000
    } else if (`$changed` and 0xc00000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.G(onNavClick)) 8388608 else 4194304)
    }
    if (`$composer`.q(`$dirty` and 0x492493 != 4793490, `$dirty` and 1)) {
        `$composer`.H()
        if (`$changed` and 1 != 0 && !`$composer`.P()) {
            `$composer`.N()
            if (`$default` and 0x10 != 0) {
                `$dirty` = `$dirty` and 0xe000.inv()
            }
        } else {
            if (`$default` and 8 != 0) {
                bottomBar = InfoPageSingletons.INSTANCE.getDefaultScaffoldBottomBar()
            }
            if (`$default` and 0x10 != 0) {
                contentColor = AppTheme.INSTANCE.getColors(`$composer`, 6).getBackground()
                `$dirty` = `$dirty` and 0xe000.inv()
            }
            if (`$default` and 0x20 != 0) {
                showIcon = true
            }
            if (`$default` and 0x40 != 0) {
                showToolbar = true
            }
            if (`$default` and 0x80 != 0) {
                var remembered = `$composer`.E()
                if (remembered === k_2.a.a()) {
                    remembered = {}
                    `$composer`.v(remembered)
                }
                onNavClick = remembered as Function0<Unit>
            }
        }
        `$composer`.y()
        if (n_2.H()) {
            n_2.P(1730828939, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.InfoPage (InfoPage.kt:109)")
        }
        // contentPadding is built once from UiDimens.screenPadding and handed to both the bottom
        // bar and the page content, so their sides line up.
        val contentPadding = D_2.c(a1.d_2.b(UiDimens.screenPadding, `$composer`, 0), 0.0f, 2, null)
        val insets = X_2.e(Q_2.a, `$composer`, 6)
        val scaffoldModifier = J_2.f(e_2.a_5, 0.0f, 1, null)
        val bottomBarContent = getBottomBar(contentPadding, bottomBar)
        val showToolbarArg = showToolbar
        val showIconArg = showIcon
        val onNavClickArg = onNavClick
        // 3120 = 0xc30 marks slot 1 (scaffoldModifier) and slot 3 (the top bar lambda) with
        // pattern 6. In the second flags int, contentColor's slot moves from bits 13-15 to bits
        // 19-21 (shl 6), which is argument 16. 0x6000000 fixes argument 18, the content lambda.
        u0_2.b(
            insets, scaffoldModifier, null,
            r0.d_2.e(92489809, true, { c: k_2, flags: Int ->
                if (c.q(flags and 3 != 2, flags and 1)) {
                    if (n_2.H()) {
                        n_2.P(92489809, flags, -1,
                            "com.example.uikit.composition.screen_templates.InfoPage.<anonymous> (InfoPage.kt:119)")
                    }
                    // Each branch opens its own key before the shared R(), so showing and hiding
                    // the toolbar are never matched against each other.
                    if (showToolbarArg) {
                        c.X(-2005069887)
                        InfoPageToolbar(showIconArg, onNavClickArg, c, 0)
                    } else {
                        c.X(-2009960943)
                    }
                    c.R()
                    if (n_2.H()) {
                        n_2.O()
                    }
                } else {
                    c.N()
                }
            }, `$composer`, 54),
            bottomBarContent, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, contentColor, 0L,
            r0.d_2.e(1103875530, true, { paddings: C_2, c: k_2, flags: Int ->
                var paddingsFlags = flags
                if (flags and 6 == 0) {
                    paddingsFlags = (if (c.W(paddings)) 4 else 2) or flags
                }
                // 0x13 keeps bit 0 and the lowest bits of slots 0 and 1. The body runs unless the
                // masked value equals 18 (0x12).
                if (c.q(paddingsFlags and 0x13 != 18, paddingsFlags and 1)) {
                    if (n_2.H()) {
                        n_2.P(1103875530, paddingsFlags, -1,
                            "com.example.uikit.composition.screen_templates.InfoPage.<anonymous> (InfoPage.kt:127)")
                    }
                    // The scaffold paddings go in as InfoPageContent's first argument and
                    // contentPadding as its padding. $default 16 (bit 4) leaves style to the
                    // headline typography.
                    InfoPageContent(paddings, contentPadding, imageRes, headline, null, message, c,
                        paddingsFlags and 0xe, 16)
                    if (n_2.H()) {
                        n_2.O()
                    }
                } else {
                    c.N()
                }
            }, `$composer`, 54),
            `$composer`, 3120, (0x380000 and (`$dirty` shl 6)) or 0x6000000, 196580
        )
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        val bottomBarArg = bottomBar
        val contentColorArg = contentColor
        val showIconArg = showIcon
        val showToolbarArg = showToolbar
        val onNavClickArg = onNavClick
        endRestartGroup.a { c: k_2, _: Int ->
            InfoPageScaffold(imageRes, headline, message, bottomBarArg, contentColorArg, showIconArg, showToolbarArg,
                onNavClickArg, c, M0_2.a(`$changed` or 1), `$default`)
        }
    }
}

/**
 * The slots follow this parameter order: titleRes 0, subtitleRes 1, iconRes 2, textStyle 3,
 * modifier 4, padding 5.
 */
fun SimpleInfoStub(
    titleRes: Int,
    subtitleRes: Int,
    iconRes: Int?,
    textStyle: a0_2?,
    modifier: C_2?,
    padding: C_2?,
    composer: k_2?,
    `$changed`: Int,
    `$default`: Int
) {
    var iconRes = iconRes
    var textStyle = textStyle
    var modifier = modifier
    var padding = padding
    var `$dirty` = `$changed`
    val `$composer` = composer!!.i(-1679880759)
    if (`$changed` and 6 == 0) {
        `$dirty` = (if (`$composer`.d(titleRes)) 4 else 2) or `$changed`
    }
    if (`$changed` and 0x30 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.d(subtitleRes)) 32 else 16)
    }
    if (`$default` and 4 != 0) {
        `$dirty` = `$dirty` or 0x180
    } else if (`$changed` and 0x180 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(iconRes)) 256 else 128)
    }
    // The defaults for textStyle and padding come from the theme and the dimension resources, so
    // their slots are cleared after the values are chosen, as contentColor is in InfoPage.
    if (`$changed` and 0xc00 == 0) {
        `$dirty` = `$dirty` or (if (`$default` and 8 == 0 && `$composer`.W(textStyle)) 2048 else 1024)
    }
    if (`$default` and 0x10 != 0) {
        `$dirty` = `$dirty` or 0x6000
    } else if (`$changed` and 0x6000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(modifier)) 16384 else 8192)
    }
    if (`$changed` and 0x30000 == 0) {
        `$dirty` = `$dirty` or (if (`$default` and 0x20 == 0 && `$composer`.W(padding)) 131072 else 65536)
    }
    if (`$composer`.q(`$dirty` and 0x12493 != 74898, `$dirty` and 1)) {
        `$composer`.H()
        if (`$changed` and 1 != 0 && !`$composer`.P()) {
            `$composer`.N()
            if (`$default` and 8 != 0) {
                `$dirty` = `$dirty` and 0x1c00.inv()
            }
            if (`$default` and 0x20 != 0) {
                `$dirty` = `$dirty` and 0x70000.inv()
            }
        } else {
            if (`$default` and 4 != 0) {
                iconRes = null
            }
            if (`$default` and 8 != 0) {
                textStyle = AppTheme.INSTANCE.getTypography(`$composer`, 6).getHeadline()
                `$dirty` = `$dirty` and 0x1c00.inv()
            }
            if (`$default` and 0x10 != 0) {
                modifier = D_2.c(0.0f, 0.0f, 3, null)
            }
            if (`$default` and 0x20 != 0) {
                padding = D_2.c(a1.d_2.b(UiDimens.screenPadding, `$composer`, 0), 0.0f, 2, null)
                `$dirty` = `$dirty` and 0x70000.inv()
            }
        }
        `$composer`.y()
        if (n_2.H()) {
            n_2.P(-1679880759, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.SimpleInfoStub (InfoPage.kt:160)")
        }
        // The headline text is read from iconRes. With iconRes null, no headline is shown.
        val headline: ComposeTextContainer.Resource? =
            if (iconRes != null) ComposeTextFactory.fromResource(iconRes) else null
        val message = r0.d_2.e(927030781, true, { c: k_2, flags: Int ->
            if (c.q(flags and 3 != 2, flags and 1)) {
                if (n_2.H()) {
                    n_2.P(927030781, flags, -1,
                        "com.example.uikit.composition.screen_templates.SimpleInfoStub.<anonymous> (InfoPage.kt:168)")
                }
                val text = a1.g_2.c(subtitleRes, c, 0)
                val align = i_2.b.a()
                val theme = AppTheme.INSTANCE
                val style = theme.getTypography(c, 6).getBody()
                W0_2.b(text, null, theme.getColors(c, 6).getTextSecondary(), 0L, null, null, null, 0L, null,
                    i_2.h(align), 0L, 0, false, 0, 0, null, style, c, 0, 0, 65018)
                if (n_2.H()) {
                    n_2.O()
                }
            } else {
                c.N()
            }
        }, `$composer`, 54)
        // Flags are remapped to InfoPageContent's order. modifier (bits 13-15) and padding (bits
        // 16-18) shift right by 12 to slots 0 and 1. titleRes (bits 1-3) shifts left by 6 to slot
        // 2. textStyle (bits 10-12) shifts left by 3 to slot 4. headline gets 0 because it is
        // built here, and the content lambda is fixed with 0x30000.
        val shifted = `$dirty` shr 12
        InfoPageContent(modifier, padding, titleRes, headline, textStyle, message, `$composer`,
            (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or ((`$dirty` shl 6) and 0x380) or
                ((`$dirty` shl 3) and 0xe000),
            0)
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        val iconResArg = iconRes
        val textStyleArg = textStyle
        val modifierArg = modifier
        val paddingArg = padding
        endRestartGroup.a { c: k_2, _: Int ->
            SimpleInfoStub(titleRes, subtitleRes, iconResArg, textStyleArg, modifierArg, paddingArg, c,
                M0_2.a(`$changed` or 1), `$default`)
        }
    }
}

/**
 * This is the public entry point for the private MockPreviewButtons, and it passes $changed
 * through unchanged.
 */
fun callMockPreviewButtons(modifier: e_2?, composer: k_2?, `$changed`: Int) {
    MockPreviewButtons(modifier, composer!!, `$changed`)
}

// Bottom bar slot for the scaffold: the given content inside a bottom stack on the page background.
private fun getBottomBar(
    paddings: C_2,
    content: Function4<g_2, e_2, k_2, Int, Unit>?
): Function2<k_2, Int, Unit> {
    // The returned lambda reads bottomBar content only when it composes. content!! throws there if
    // content is null.
    return r0.d_2.c(-172239111, true, { c: k_2, flags: Int ->
        if (c.q(flags and 3 != 2, flags and 1)) {
            if (n_2.H()) {
                n_2.P(-172239111, flags, -1,
                    "com.example.uikit.composition.screen_templates.getBottomBar.<anonymous> (InfoPage.kt:223)")
            }
            val barModifier = D_2.k(
                J_2.h(
                    D_2.h(
                        androidx.compose.foundation.b_2.d(e_2.a_5,
                            AppTheme.INSTANCE.getColors(c, 6).getBackground(), null, 2, null),
                        paddings),
                    0.0f, 1, null),
                0.0f, s1.h_2.v(12f), 1, null)
            // 384 = 0x180 fixes slot 2, the inner lambda. $default 3 (bits 0 and 1) leaves the
            // first two arguments to their defaults.
            BottomStackKt.BottomStack(null, null,
                r0.d_2.e(937864089, true, { bottomStackScope: g_2, innerComposer: k_2, innerFlags: Int ->
                    var scopeFlags = innerFlags
                    if (innerFlags and 6 == 0) {
                        scopeFlags = scopeFlags or (if (innerComposer.W(bottomStackScope)) 4 else 2)
                    }
                    if (innerComposer.q(scopeFlags and 0x13 != 18, scopeFlags and 1)) {
                        if (n_2.H()) {
                            n_2.P(937864089, scopeFlags, -1,
                                "com.example.uikit.composition.screen_templates.getBottomBar.<anonymous>.<anonymous> (InfoPage.kt:230)")
                        }
                        // Only the scope slot (0xe) is forwarded. barModifier is rebuilt on each
                        // pass and is not tracked.
                        content!!.invoke(bottomStackScope, barModifier, innerComposer, scopeFlags and 0xe)
                        if (n_2.H()) {
                            n_2.O()
                        }
                    } else {
                        innerComposer.N()
                    }
                }, c, 54),
                c, 384, 3)
            if (n_2.H()) {
                n_2.O()
            }
        } else {
            c.N()
        }
    })
}

/**
 * Only ORIENTATION_PORTRAIT returns true, so square or undefined orientations are handled like
 * landscape.
 */
private fun isPortrait(composer: k_2, `$changed`: Int): Boolean {
    if (n_2.H()) {
        n_2.P(-1954680112, `$changed`, -1,
            "com.example.uikit.composition.screen_templates.isPortrait (InfoPage.kt:274)")
    }
    val orientation = (composer.r(AndroidCompositionLocals_androidKt.f()) as Configuration).orientation
    val portrait = orientation == Configuration.ORIENTATION_PORTRAIT
    if (n_2.H()) {
        n_2.O()
    }
    return portrait
}

private fun InfoHeadline(
    text: String,
    style: a0_2?,
    composer: k_2,
    `$changed`: Int,
    `$default`: Int
) {
    var style = style
    val `$composer` = composer.i(-1423347272)
    var `$dirty` = if (`$changed` and 6 == 0) {
        `$changed` or (if (`$composer`.W(text)) 4 else 2)
    } else {
        `$changed`
    }
    if (`$changed` and 0x30 == 0) {
        `$dirty` = `$dirty` or (if (`$default` and 2 == 0 && `$composer`.W(style)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the lowest bits of the text and style slots. With two parameters, 18
    // means both are marked 2 or 6.
    if (`$composer`.q(`$dirty` and 0x13 != 18, `$dirty` and 1)) {
        `$composer`.H()
        if (`$changed` and 1 != 0 && !`$composer`.P()) {
            `$composer`.N()
            if (`$default` and 2 != 0) {
                `$dirty` = `$dirty` and 0x70.inv()
            }
        } else if (`$default` and 2 != 0) {
            style = AppTheme.INSTANCE.getTypography(`$composer`, 6).getHeadline()
            `$dirty` = `$dirty` and 0x70.inv()
        }
        `$composer`.y()
        if (n_2.H()) {
            n_2.P(-1423347272, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.InfoHeadline (InfoPage.kt:197)")
        }
        val color = AppTheme.INSTANCE.getColors(`$composer`, 6).getTextPrimary()
        val align = i_2.b.a()
        // text keeps slot 0 and the padding modifier is fixed with 0x30. style moves from bits 4-6
        // to bits 19-21 (shl 15), which is the second flags int's slot 6, argument 16 of the text
        // call.
        W0_2.b(text, D_2.m(e_2.a_5, 0.0f, 0.0f, 0.0f, s1.h_2.v(12f), 7, null), color, 0L, null, null, null, 0L,
            null, i_2.h(align), 0L, 0, false, 0, 0, null, style, `$composer`,
            (`$dirty` and 0xe) or 0x30, (`$dirty` shl 15) and 0x380000, 65016)
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        val styleArg = style
        endRestartGroup.a { c: k_2, _: Int ->
            InfoHeadline(text, styleArg, c, M0_2.a(`$changed` or 1), `$default`)
        }
    }
}

private fun InfoImage(
    modifier: e_2?,
    imageRes: Int,
    padding: C_2,
    composer: k_2,
    `$changed`: Int,
    `$default`: Int
) {
    var modifier = modifier
    var `$dirty` = `$changed`
    val `$composer` = composer.i(404893505)
    // $default bit 0 means modifier was omitted. Its slot is fixed with 6, and e_2.a_5 is put in
    // place inside the body before use.
    if (`$default` and 1 != 0) {
        `$dirty` = `$changed` or 6
    } else if (`$changed` and 6 == 0) {
        `$dirty` = (if (`$composer`.W(modifier)) 4 else 2) or `$changed`
    }
    if (`$changed` and 0x30 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.d(imageRes)) 32 else 16)
    }
    if (`$changed` and 0x180 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(padding)) 256 else 128)
    }
    if (`$composer`.q(`$dirty` and 0x93 != 146, `$dirty` and 1)) {
        if (`$default` and 1 != 0) {
            modifier = e_2.a_5
        }
        if (n_2.H()) {
            n_2.P(404893505, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.InfoImage (InfoPage.kt:182)")
        }
        // padding comes first in the chain, then the caller's modifier, then the fixed 280 dp
        // size. The imageRes slot moves from bits 4-6 to bits 1-3 (shr 3). 48 fixes the null
        // second argument.
        y.a(
            a1.c_2.c(imageRes, `$composer`, (`$dirty` shr 3) and 0xe),
            null,
            J_2.t(D_2.h(e_2.a_5, padding).f(modifier), s1.h_2.v(280f)),
            null,
            null,
            0.0f,
            null,
            `$composer`,
            48,
            120
        )
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val modifierArg = modifier
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { c: k_2, _: Int ->
            InfoImage(modifierArg, imageRes, padding, c, M0_2.a(`$changed` or 1), `$default`)
        }
    }
}

/**
 * The slots follow this parameter order: modifier 0, padding 1, imageRes 2, headline 3, style 4,
 * content 5. Only style has a default, bit 4 of $default.
 */
private fun InfoPageContent(
    modifier: C_2?,
    padding: C_2?,
    imageRes: Int,
    headline: ComposeTextContainer?,
    style: a0_2?,
    content: Function2<k_2, Int, Unit>,
    composer: k_2,
    `$changed`: Int,
    `$default`: Int
) {
    var style = style
    var `$dirty` = `$changed`
    val `$composer` = composer.i(-1130594791)
    if (`$changed` and 6 == 0) {
        `$dirty` = (if (`$composer`.W(modifier)) 4 else 2) or `$changed`
    }
    if (`$changed` and 0x30 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(padding)) 32 else 16)
    }
    if (`$changed` and 0x180 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.d(imageRes)) 256 else 128)
    }
    if (`$changed` and 0xc00 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.W(headline)) 2048 else 1024)
    }
    if (`$changed` and 0x6000 == 0) {
        `$dirty` = `$dirty` or (if (`$default` and 0x10 == 0 && `$composer`.W(style)) 16384 else 8192)
    }
    if (`$changed` and 0x30000 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.G(content)) 131072 else 65536)
    }
    if (`$composer`.q(`$dirty` and 0x12493 != 74898, `$dirty` and 1)) {
        `$composer`.H()
        if (`$changed` and 1 != 0 && !`$composer`.P()) {
            `$composer`.N()
            if (`$default` and 0x10 != 0) {
                `$dirty` = `$dirty` and 0xe000.inv()
            }
        } else if (`$default` and 0x10 != 0) {
            style = AppTheme.INSTANCE.getTypography(`$composer`, 6).getHeadline()
            `$dirty` = `$dirty` and 0xe000.inv()
        }
        `$composer`.y()
        if (n_2.H()) {
            n_2.P(-1130594791, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.InfoPageContent (InfoPage.kt:242)")
        }
        val companion = e_2.a_5
        // The extra inset matches ToolbarKt.getToolbarHeight().
        val columnModifier = D_2.m(
            D_2.h(
                T_2.g(J_2.f(D_2.h(companion, modifier), 0.0f, 1, null), T_2.c(0, `$composer`, 0, 1), false, null,
                    false, 14, null),
                padding),
            0.0f, 0.0f, 0.0f, ToolbarKt.getToolbarHeight(), 7, null)
        // Emits the scrollable column node holding the image, the headline and the content.
        val measurePolicy = androidx.compose.foundation.layout.k_2.a(
            androidx.compose.foundation.layout.d_2.a.b(), w0.e_2.a.g(), `$composer`, 54)
        val keyHash = j0.h_2.a(`$composer`, 0)
        val localMap = `$composer`.t()
        val materialized = androidx.compose.ui.c_2.e(`$composer`, columnModifier)
        val nodeFactory = androidx.compose.ui.node.c_2.l0
        val constructor = nodeFactory.a()
        if (`$composer`.k() == null) {
            j0.h_2.c()
        }
        `$composer`.J()
        if (`$composer`.g()) {
            `$composer`.M(constructor)
        } else {
            `$composer`.u()
        }
        val updater = H1_2.a(`$composer`)
        H1_2.c(updater, measurePolicy, nodeFactory.e())
        H1_2.c(updater, localMap, nodeFactory.g())
        val setKeyHash = nodeFactory.b()
        if (updater.g() || updater.E() != keyHash) {
            updater.v(keyHash)
            updater.n(keyHash, setKeyHash)
        }
        H1_2.c(updater, materialized, nodeFactory.f())
        val columnScope = O.h_2.a
        // In portrait the image modifier comes from the column scope with 1.0f and false.
        // Otherwise it is the plain e_2.a_5. imageRes moves from slot 2 to slot 1 (shr 3, 0x70),
        // and the literal 24 dp padding is fixed with 0x180.
        InfoImage(
            if (isPortrait(`$composer`, 0)) columnScope.a(companion, 1.0f, false) else companion,
            imageRes,
            D_2.a(s1.h_2.v(24f)),
            `$composer`,
            ((`$dirty` shr 3) and 0x70) or 0x180,
            0
        )
        // Each case gets its own key, 479412912 or 479412913, so a headline appearing or
        // disappearing is kept apart from the other case.
        if (headline == null) {
            `$composer`.X(479412912)
        } else {
            `$composer`.X(479412913)
            // shr 9 moves headline (bits 10-12) to slot 0 and style (bits 13-15) to slot 1.
            val headlineFlags = `$dirty` shr 9
            InfoHeadline(headline.asString(`$composer`, headlineFlags and 0xe), style, `$composer`,
                headlineFlags and 0x70, 0)
        }
        `$composer`.R()
        // The content slot moves from bits 16-18 to bits 1-3 (shr 15).
        content.invoke(`$composer`, (`$dirty` shr 15) and 0xe)
        `$composer`.x()
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        val styleArg = style
        endRestartGroup.a { c: k_2, _: Int ->
            InfoPageContent(modifier, padding, imageRes, headline, styleArg, content, c,
                M0_2.a(`$changed` or 1), `$default`)
        }
    }
}

private fun InfoPageToolbar(
    showIcon: Boolean,
    onNavClick: Function0<Unit>?,
    composer: k_2,
    `$changed`: Int
) {
    val `$composer` = composer.i(310106067)
    var `$dirty` = if (`$changed` and 6 == 0) {
        `$changed` or (if (`$composer`.a(showIcon)) 4 else 2)
    } else {
        `$changed`
    }
    if (`$changed` and 0x30 == 0) {
        `$dirty` = `$dirty` or (if (`$composer`.G(onNavClick)) 32 else 16)
    }
    if (`$composer`.q(`$dirty` and 0x13 != 18, `$dirty` and 1)) {
        if (n_2.H()) {
            n_2.P(310106067, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.InfoPageToolbar (InfoPage.kt:211)")
        }
        val navigationIcon: Int? = AppIcons.navigationIcon
        // With showIcon false, the toolbar gets no navigation icon, but onNavClick is still
        // passed.
        val icon = if (!showIcon) null else navigationIcon
        // onNavClick moves from bits 4-6 to bits 28-30 (shl 24), which is slot 9, the onNavClick
        // argument. The icon slot is left at 0 because icon is derived here.
        ToolbarKt.Toolbar(null, false, null, null, null, null, null, null, icon, onNavClick, null, null, 0L,
            AppTheme.INSTANCE.getColors(`$composer`, 6).getToolbarContent(), 0L, `$composer`,
            (`$dirty` shl 24) and 0x70000000, 0, 23807)
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { c: k_2, _: Int ->
            InfoPageToolbar(showIcon, onNavClick, c, M0_2.a(`$changed` or 1))
        }
    }
}

private fun MockPreviewButtons(modifier: e_2?, composer: k_2, `$changed`: Int) {
    var `$dirty` = `$changed`
    val `$composer` = composer.i(-1207650235)
    if (`$changed` and 6 == 0) {
        `$dirty` = (if (`$composer`.W(modifier)) 4 else 2) or `$changed`
    }
    if (`$composer`.q(`$dirty` and 3 != 2, `$dirty` and 1)) {
        if (n_2.H()) {
            n_2.P(-1207650235, `$dirty`, -1,
                "com.example.uikit.composition.screen_templates.MockPreviewButtons (InfoPage.kt:280)")
        }
        // Emits a column node with two sample buttons.
        val measurePolicy = androidx.compose.foundation.layout.k_2.a(
            androidx.compose.foundation.layout.d_2.a.n(s1.h_2.v(8f)), w0.e_2.a.k(), `$composer`, 6)
        val keyHash = j0.h_2.a(`$composer`, 0)
        val localMap = `$composer`.t()
        val materialized = androidx.compose.ui.c_2.e(`$composer`, modifier)
        val nodeFactory = androidx.compose.ui.node.c_2.l0
        val constructor = nodeFactory.a()
        if (`$composer`.k() == null) {
            j0.h_2.c()
        }
        `$composer`.J()
        if (`$composer`.g()) {
            `$composer`.M(constructor)
        } else {
            `$composer`.u()
        }
        val updater = H1_2.a(`$composer`)
        H1_2.c(updater, measurePolicy, nodeFactory.e())
        H1_2.c(updater, localMap, nodeFactory.g())
        val setKeyHash = nodeFactory.b()
        if (updater.g() || updater.E() != keyHash) {
            updater.v(keyHash)
            updater.n(keyHash, setKeyHash)
        }
        H1_2.c(updater, materialized, nodeFactory.f())
        val columnScope = O.h_2.a
        `$composer`.X(-541475020)
        // The loop count is fixed, so each pass emits the same two buttons, "Lorem Ipsum 0" and
        // "Lorem Ipsum 1", in the same order.
        for (index in 0 until 2) {
            val buttonModifier = J_2.h(e_2.a_5, 0.0f, 1, null)
            val title = "Lorem Ipsum $index"
            val size = ButtonSize.LARGE
            // Each iteration stores its own empty handler on the first pass and reuses it later.
            var onClick = `$composer`.E()
            if (onClick === k_2.a.a()) {
                onClick = {}
                `$composer`.v(onClick)
            }
            TextButtonKt.TextButton(buttonModifier, title, null, null, null, false, size, null, false,
                onClick as Function0<Unit>, `$composer`, 806879238, 444)
        }
        `$composer`.R()
        `$composer`.x()
        if (n_2.H()) {
            n_2.O()
        }
    } else {
        `$composer`.N()
    }
    val endRestartGroup = `$composer`.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { c: k_2, _: Int ->
            MockPreviewButtons(modifier, c, M0_2.a(`$changed` or 1))
        }
    }
}
