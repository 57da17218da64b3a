package uikit.composition

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.viewinterop.AndroidView
import app.uikit.DimenRes
import app.uikit.FontRes
import timber.log.Timber
import ui.theme2.AppTheme
import ui.theme2.fontFamilies
import java.util.Locale

/**
 * Compose composable for displaying HTML content.
 * Uses WebView with CSS for rendering.
 * 
 * @param htmlText HTML text to display
 * @param styleConfig HTML style configuration (use createHtmlStyleFromTheme to generate from theme)
 * @param modifier Compose modifier
 */
@Composable
fun HtmlContent(
    htmlText: String,
    styleConfig: HtmlStyleConfig,
    modifier: Modifier = Modifier,
) {
    // The factory runs once per view, so the background colour and default font sizes from
    // configureWebView keep the first styleConfig. The update block reloads the whole document
    // with the current htmlText and styleConfig on every recomposition that reaches it.
    AndroidView(
        factory = { ctx ->
            createWebView(styleConfig = styleConfig, ctx = ctx)
        },
        modifier = modifier,
        update = { view -> bindHtmlContent(htmlText, styleConfig, view) },
        onRelease = {
            releaseWebView(it)
        },
    )
}

private fun createWebView(
    styleConfig: HtmlStyleConfig,
    ctx: Context
): WebView {
    return WebView(ctx).also { webView ->
        configureWebView(
            webView = webView,
            styleConfig = styleConfig
        )
    }
}

private fun releaseWebView(webview: WebView) {
    destroyWebView(webview)
}

private fun bindHtmlContent(
    htmlText: String,
    styleConfig: HtmlStyleConfig,
    webView: WebView
) {
    loadHtml(
        view = webView,
        htmlContent = htmlText,
        styleConfig = styleConfig,
    )
}

/**
 * Destroys WebView correctly.
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun destroyWebView(view: WebView) {
    view.stopLoading()
    // Swapping in a plain client before teardown means the link-opening client receives no further
    // callbacks. destroy must stay last, because the view cannot be used after it.
    view.webViewClient = WebViewClient()
    view.clearHistory()
    view.removeAllViews()
    view.destroy()
}

/**
 * Converts Int to hex color string for CSS
 */
private fun Int.toHexColor(): String {
    // Remove alpha channel (take only RGB)
    val rgb = (this and 0x00FFFFFF).toInt()
    // Alpha is dropped, so 0x803366CC and 0xFF3366CC both become "#3366CC". Translucent colours
    // render opaque.
    return String.format("#%06X", rgb)
}

// ================================================================================
// Utilities for generating HTML styles from theme
// ================================================================================

/**
 * Creates HtmlStyleConfig based on theme colors and textStyle.
 * Automatically extracts fontSize, fontWeight, textAlign from textStyle.
 * Colors can be overridden via parameters if needed.
 * 
 * @param textStyle text style (font size must be in sp)
 * @param textColor text color (default AppTheme.colors.text)
 * @param linkColor link color (default AppTheme.colors.link)
 * @param backgroundColor background color
 * @param tableBorderColor table border color (default AppTheme.colors.tableBorder)
 * @param tableHeaderBackground table header background color (default AppTheme.colors.tableHeader)
 * @param fontFamily font family (CSS font-family, if null - extracted from textStyle)
 * @param fontWeight font weight (if null - extracted from textStyle)
 * @param lineHeight line height (if null - calculated from textStyle)
 * @param textAlign text alignment (if null - extracted from textStyle)
 * @return HtmlStyleConfig
 */
@Composable
fun createHtmlStyleFromTheme(
    textStyle: TextStyle,
    textColor: Color = AppTheme.colors.text,
    linkColor: Color = AppTheme.colors.link,
    backgroundColor: Color? = null,
    tableBorderColor: Color = AppTheme.colors.tableBorder,
    tableHeaderBackground: Color = AppTheme.colors.tableHeader,
    fontFamily: String? = null,
    fontWeight: Int? = null,
    lineHeight: Float? = null,
    textAlign: String? = null,
): HtmlStyleConfig {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Throws IllegalArgumentException for em or unspecified sizes. The sp value is written
    // unscaled as CSS px, so 16.sp becomes "font-size: 16.0px".
    require(textStyle.fontSize.type == TextUnitType.Sp) {
        "Font size must be in Sp units"
    }
    val fontSize = textStyle.fontSize.value

    // Horizontal page padding in dp
    val horizontalPadding = context.resources.getDimension(DimenRes.contentPadding) / density.density

    val fontFaces = buildFontFaces()

    return HtmlStyleConfig(
        textColor = textColor.toArgb(),
        linkColor = linkColor.toArgb(),
        backgroundColor = backgroundColor?.toArgb(),
        fontSize = fontSize,
        horizontalPadding = horizontalPadding,
        tableBorderColor = tableBorderColor.toArgb(),
        tableHeaderBackground = tableHeaderBackground.toArgb(),
        fontFamily = fontFamily ?: cssFontFamily(textStyle),
        fontWeight = fontWeight ?: fontWeight(textStyle),
        lineHeight = lineHeight ?: lineHeightCoefficient(textStyle) ?: 1.4f,
        textAlign = textAlign ?: textAlign(textStyle),
        fontFaceRules = fontFaces,
    )
}

/**
 * Extracts CSS font-family from TextStyle
 */
@Composable
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun cssFontFamily(textStyle: TextStyle): String {
    // A TextStyle without a font family gets the generic system stack.
    return textStyle.fontFamily?.let { fontFamily ->
        fontFamilyCss(fontFamily)
    } ?: "system-ui, sans-serif"
}

/**
 * Extracts font weight from TextStyle
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun fontWeight(textStyle: TextStyle): Int {
    return textStyle.fontWeight?.weight ?: FontWeight.Normal.weight
}

/**
 * Extracts text alignment from TextStyle
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun textAlign(textStyle: TextStyle): String {
    // Start and End both map to "left" whatever the layout direction.
    return when (textStyle.textAlign) {
        TextAlign.Center -> "center"
        TextAlign.Right -> "right"
        TextAlign.Justify -> "justify"
        else -> "left" // Start, End and others -> left
    }
}

/**
 * Generates style sheet for HTML based on configuration
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun buildStyleSheet(styleConfig: HtmlStyleConfig): String {
    val textColorHex = styleConfig.textColor.toHexColor()
    val linkColorHex = styleConfig.linkColor.toHexColor()
    val tableBorderColorHex = styleConfig.tableBorderColor.toHexColor()
    val tableHeaderBgHex = styleConfig.tableHeaderBackground.toHexColor()
    // With no background colour the rule is empty, so the page stays transparent over the view's
    // own transparent background.
    val backgroundRule = styleConfig.backgroundColor?.let { bgColor ->
        "background-color: ${bgColor.toHexColor()};"
    }.orEmpty()

    // Config strings such as fontFamily and fontFaceRules are inserted verbatim, so they must
    // already be valid CSS.
    return """
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
        <meta name="format-detection" content="telephone=no">
        <style>
            ${styleConfig.fontFaceRules}
            
            * {
                margin: 0;
                padding: 0;
                box-sizing: border-box;
                -webkit-tap-highlight-color: transparent;
                -webkit-touch-callout: none;
            }
            
            body {
                font-family: ${styleConfig.fontFamily};
                font-size: ${styleConfig.fontSize}px;
                font-weight: ${styleConfig.fontWeight};
                line-height: ${styleConfig.lineHeight};
                color: $textColorHex;
                $backgroundRule
                text-align: ${styleConfig.textAlign};
                padding: 0;
                -webkit-text-size-adjust: 100%;
                word-wrap: break-word;
                overflow-wrap: break-word;
                text-rendering: optimizeLegibility;
                -webkit-font-smoothing: antialiased;
                -moz-osx-font-smoothing: grayscale;
            }
            
            p {
                margin-bottom: 1em;
            }
            
            strong, b {
                font-weight: 700;
            }
            
            a {
                color: $linkColorHex;
                text-decoration: underline;
            }
            
            .table-wrapper {
                margin-bottom: 1em;
                overflow-x: auto;
                -webkit-overflow-scrolling: touch;
                width: 100%;
            }
            
            figure.table {
                margin-bottom: 1em;
                overflow-x: auto;
                -webkit-overflow-scrolling: touch;
            }
            
            table {
                width: 100%;
                border-collapse: collapse;
                font-size: ${styleConfig.fontSize}px;
            }
            
            table td, table th {
                border: 1px solid $tableBorderColorHex;
                padding: 8px 12px;
                text-align: left;
                vertical-align: top;
            }
            
            table td:first-child,
            table th:first-child {
                padding-left: ${styleConfig.horizontalPadding}px;
            }
            
            table td:last-child,
            table th:last-child {
                padding-right: ${styleConfig.horizontalPadding}px;
            }
            
            table tr:first-child td,
            table tr:first-child th {
                background-color: $tableHeaderBgHex;
                font-weight: 700;
            }
            
            ul, ol {
                padding-left: ${styleConfig.horizontalPadding}px;
                margin-bottom: 1em;
            }
            
            li {
                margin-bottom: 0.5em;
            }
            
            figure {
                margin-bottom: 1em;
            }
            
            img {
                max-width: 100%;
                height: auto;
            }
        </style>
    """.trimIndent()
}

/**
 * Generates @font-face declarations for the fonts in the font resources
 */
private fun buildFontFaces(): String {
    val knownFamilies = mapOf(
        "manrope" to "Manrope",
        "strana" to "Strana",
        "stranafont" to "Strana",
        "circe" to "Circe",
    )

    // Matching is by substring, in map order, first hit wins. "extrabold" and "semibold" must stay
    // before "bold", or "manrope_extrabold" would get 700 instead of 800. A name with no weight
    // keyword gets 400.
    val knownWeights = mapOf(
        "extrabold" to "800",
        "semibold" to "600",
        "bold" to "700",
        "medium" to "500",
        "regular" to "400",
        "normal" to "400",
        "light" to "300",
        "thin" to "100",
    )

    return try {
        buildString {
            FontRes::class.java.fields.forEach { field ->
                val name = field.name
                val lower = name.lowercase(Locale.ROOT)
                // Fields whose name contains no known family key are skipped, so they produce no
                // @font-face.
                val familyName = knownFamilies.entries.firstOrNull { (key) ->
                    lower.contains(key)
                }?.value ?: return@forEach

                val fontWeight = knownWeights.entries.firstOrNull { (key) ->
                    lower.contains(key)
                }?.value ?: "400"
                val fontStyle = if (lower.contains("italic")) "italic" else "normal"

                append(
                    """
                @font-face {
                    font-family: '$familyName';
                    font-weight: $fontWeight;
                    font-style: $fontStyle;
                    src: url("file:///android_res/font/${field.name}.ttf") format("truetype");
                }
                """.trimIndent()
                )
                appendLine()
            }
        }
    } catch (e: Exception) {
        // On any failure no @font-face rules are emitted, and text falls back to the system-ui
        // part of the font-family list.
        Timber.e(e, "Failed to generate font-face rules")
        ""
    }
}

/**
 * Returns line height as a multiple of the font size, or null if it cannot be determined
 */
@Composable
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun lineHeightCoefficient(textStyle: TextStyle): Float? {
    val density = LocalDensity.current
    return when (textStyle.lineHeight.type) {
        // An em value is already a multiple of the font size, so 1.5.em gives 1.5. Values below
        // 0.1 are raised to 0.1.
        TextUnitType.Em -> textStyle.lineHeight.value.coerceAtLeast(0.1f)
        TextUnitType.Sp -> {
            // Density cancels in the ratio. A 24.sp line height over a 16.sp font gives 1.5.
            val lineHeight = density.run { textStyle.lineHeight.toPx() }
            val fontSize = density.run { textStyle.fontSize.toPx() }
            // A zero font size yields null instead of dividing by zero.
            if (fontSize > 0f) (lineHeight / fontSize).coerceAtLeast(0.1f) else null
        }
        else -> null
    }
}

/**
 * Loads HTML content into WebView
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun loadHtml(view: WebView, htmlContent: String, styleConfig: HtmlStyleConfig) {
    val wrappedHtml = buildHtmlDocument(htmlContent, styleConfig)
    // The app resource root as base URL lets the bundled fonts of the stylesheet load.
    view.loadDataWithBaseURL("file:///android_res/", wrappedHtml, "text/html", "UTF-8", null)
}

/**
 * Configures WebView
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun configureWebView(webView: WebView, styleConfig: HtmlStyleConfig) {
    // Without a configured colour the WebView is transparent, so the Compose content behind it
    // shows through.
    webView.setBackgroundColor(styleConfig.backgroundColor ?: android.graphics.Color.TRANSPARENT)

    webView.isVerticalScrollBarEnabled = false
    webView.isHorizontalScrollBarEnabled = false

    // Enable links
    webView.isClickable = true
    webView.isFocusable = false
    webView.isFocusableInTouchMode = false

    // WebViewClient for processing navigation
    webView.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            url: String?
        ): Boolean {
            // Open links in external browser
            try {
                url?.let {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                        // Starting an activity from a Context that is not an Activity requires
                        // this flag.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    webView.context.startActivity(intent)
                }
            } catch (e: Exception) {
                Timber.e(e, "Cannot open URL: $url")
            }
            // Returning true for every URL, null included, stops the WebView from navigating
            // itself. Links only ever leave through the intent, and a failure there is only
            // logged.
            return true
        }
    }

    webView.settings.apply {
        javaScriptEnabled = false
        // toInt truncates, so 15.5 becomes 15. The stylesheet still sets the exact px size on body
        // and tables.
        defaultFontSize = styleConfig.fontSize.toInt()
        defaultFixedFontSize = styleConfig.fontSize.toInt()
        loadWithOverviewMode = true
        useWideViewPort = true
        builtInZoomControls = false
        displayZoomControls = false
        domStorageEnabled = false
        allowFileAccess = false
        allowContentAccess = false
    }
}

/**
 * Maps a theme font family to a CSS font-family value
 */
internal fun fontFamilyCss(fontFamily: FontFamily): String {
    val resourceFonts = (fontFamily as? FontListFontFamily)
        ?.fonts
        ?.filterIsInstance<ResourceFont>()

    return when {
        // The quoted names must match the family names written by buildFontFaces, or the declared
        // fonts are never used. Only the ResourceFont entries take part in the == comparison. Any
        // other family falls back to system fonts.
        resourceFonts == fontFamilies.manrope -> "'Manrope', system-ui, sans-serif"
        resourceFonts == fontFamilies.strana -> "'Strana', system-ui, sans-serif"
        resourceFonts == fontFamilies.circe -> "'Circe', system-ui, sans-serif"
        else -> "system-ui, sans-serif"
    }
}

/**
 * Wraps HTML content into a full document with the generated style sheet
 */
@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
internal fun buildHtmlDocument(
    htmlContent: String,
    styleConfig: HtmlStyleConfig
): String {
    // Each table figure, from its opening tag with any attributes to the nearest </figure>, is
    // wrapped as a whole (any letter case), so the .table-wrapper rule gives it its own horizontal
    // scroll. Other figures are left as they are.
    val decoratedHtml = Regex(
        """(<figure\b[^>]*\bclass="table"[^>]*>.*?</figure>)""",
        setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL),
    ).replace(
        htmlContent,
        """<div class="table-wrapper">$1</div>""",
    )

    return """
        <!DOCTYPE html>
        <html lang="ru">
        <head>
            ${buildStyleSheet(styleConfig)}
        </head>
        <body>
            <div class="content-wrapper">
                $decoratedHtml
            </div>
        </body>
        </html>
    """.trimIndent()
}
