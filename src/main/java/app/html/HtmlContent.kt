package app.html

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.viewinterop.AndroidView
import logging.Logger
import premium.DimenResources
import premium.FontResources
import theme.AppTheme
import theme.appFonts

/**
 * Генерирует полный HTML-документ из контента и конфигурации стилей.
 */
internal fun String.buildHtmlDocument(
    styleConfig: HtmlStyleConfig
): String {
    // Each table figure, from its opening tag with any attributes to the nearest </figure>, is
    // wrapped as a whole case-insensitively. Other figures are left as they are.
    val processedContent = this
        .replace(
            Regex(
                "(<figure\\b[^>]*\\bclass=\"table\"[^>]*>.*?</figure>)",
                setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
            ),
            "<div class=\"table-wrapper\">\$1</div>"
        )

    return """
        <!DOCTYPE html>
        <html lang="ru">
        <head>
            ${styleConfig.buildStyleSheet()}
        </head>
        <body>
            <div class="content-wrapper">
                $processedContent
            </div>
        </body>
        </html>
    """.trimIndent()
}

/**
 * Composable для отображения HTML-контента в WebView на Android.
 * Перезагружает контент при изменении htmlText.
 */
@Composable
fun HtmlContent(
    htmlText: String,
    styleConfig: HtmlStyleConfig,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions so that update, which runs on each one, reloads only when
    // htmlText changes. A change to styleConfig alone never reloads, and the settings from factory
    // are applied once.
    val previousHtmlText = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val isPreviewMode = LocalInspectionMode.current

    // In inspection mode the raw markup is shown as plain Text and no WebView is created.
    if (isPreviewMode) {
        PreviewStub(htmlText, styleConfig)
        return
    }

    AndroidView(
        factory = { ctx: Context ->
            createWebView(styleConfig, ctx)
        },
        modifier = modifier,
        update = { webView ->
            updateWebView(htmlText, styleConfig, previousHtmlText, webView)
        },
        onRelease = { webView ->
            disposeWebView(webView)
        }
    )
}

private fun createWebView(
    styleConfig: HtmlStyleConfig,
    ctx: Context
): WebView {
    val webView = WebView(ctx)
    webView.configureWebView(styleConfig)
    return webView
}

private fun disposeWebView(webView: WebView) {
    webView.releaseWebView()
}

private fun updateWebView(
    htmlText: String,
    styleConfig: HtmlStyleConfig,
    previousHtmlText: androidx.compose.runtime.MutableState<String?>,
    webView: WebView
) {
    if (previousHtmlText.value != htmlText) {
        webView.loadHtml(htmlText, styleConfig)
        previousHtmlText.value = htmlText
    }
}

@Composable
private fun PreviewStub(htmlText: String, styleConfig: HtmlStyleConfig) {
    Text(
        color = Color(styleConfig.textColor),
        style = styleConfig.textStyle,
        text = htmlText
    )
}

/**
 * Безопасно освобождает WebView при остановке использования.
 */
fun WebView.releaseWebView() {
    // stopLoading runs before destroy. Swapping in a plain client drops the URL-intercepting
    // client, which references this view. destroy comes last, and the view must not be used after
    // it.
    apply {
        stopLoading()
        webViewClient = WebViewClient() // очищаем клиент
        clearHistory()
        removeAllViews()
        destroy()
    }
}

/**
 * Конвертирует ARGB-цвет в CSS hex строку.
 */
private fun Int.toCssHexColor(): String = String.format("#%06X", this and 0xFFFFFF)

/**
 * Создает HtmlStyleConfig из Compose TextStyle.
 * Автоматически извлекает все необходимые параметры.
 * Размер шрифта задается только через TextStyle и должен быть в Sp.
 * ВАЖНО: Эта функция должна вызываться в composable контексте.
 * 
 * @param textStyle Compose TextStyle для извлечения стилей
 * @param textColor Явно переданный цвет текста (если не указан, используется цвет из темы)
 * @param linkColor Явно переданный цвет ссылок (если не указан, используется цвет из темы)
 * @param backgroundColor Явно переданный цвет фона (если не указан, фон не задается)
 * @param tableBorderColor Явно переданный цвет границы таблицы (если не указан, используется цвет из темы)
 * @param tableHeaderBackground Явно переданный цвет фона заголовков таблицы (если не указан, используется цвет из темы)
 * @param fontFamilyOverride Полностью переопределяет fontFamily (если не указан, берется из textStyle)
 * @param fontWeightOverride Полностью переопределяет fontWeight (если не указан, берется из textStyle)
 * @param lineHeightOverride Полностью переопределяет lineHeight (если не указан, берется из textStyle)
 * @param textAlignOverride Полностью переопределяет textAlign (если не указан, берется из textStyle)
 */
@Composable
fun createHtmlStyleFromTheme(
    textStyle: TextStyle,
    textColor: Color = AppTheme.colors.text,
    linkColor: Color = AppTheme.colors.link,
    backgroundColor: Color? = null,
    tableBorderColor: Color = AppTheme.colors.tableBorder,
    tableHeaderBackground: Color = AppTheme.colors.tableHeaderBackground,
    fontFamilyOverride: String? = null,
    fontWeightOverride: Int? = null,
    lineHeightOverride: Float? = null,
    textAlignOverride: String? = null
): HtmlStyleConfig {
    val context = LocalContext.current
    val density = LocalDensity.current
    val fontSize = textStyle.fontSize
    // Em and unspecified font sizes throw, so every TextStyle passed here must set fontSize in sp.
    if (fontSize.type != TextUnitType.Sp) {
        throw IllegalArgumentException("Font size must be in Sp units")
    }
    val fontSizeSpValue = fontSize.value
    // The sp value is used unchanged as CSS px, so 16.sp becomes font-size: 16px. The user font
    // scale is not applied here.
    val fontSizePx = fontSizeSpValue
    // Converts the dimension from px back to dp. For example, 32 px at density 2.0 gives 16, which
    // the stylesheet uses as CSS px for the outer table cell padding and the list indent.
    val baseFontScale = context.resources.getDimension(DimenResources.baseFontSize) / density.density    
    // This is rebuilt by reflection on every call, and is not remembered between recompositions.
    val cachedFontFaceRules = buildFontFaceRules()
    val styleConfig = HtmlStyleConfig(
        textStyle = textStyle,
        textColor = textColor.toArgb(),
        linkColor = linkColor.toArgb(),
        backgroundColor = backgroundColor?.toArgb(),
        fontSize = fontSizePx,
        baseFontScale = baseFontScale,
        tableBorderColor = tableBorderColor.toArgb(),
        tableHeaderBackground = tableHeaderBackground.toArgb(),
        fontFamily = fontFamilyOverride ?: textStyle.cssFontFamily(),
        fontWeight = fontWeightOverride ?: textStyle.fontWeightValue(),
        lineHeight = lineHeightOverride ?: textStyle.lineHeightCoefficient() ?: 1.4f,
        textAlign = textAlignOverride ?: textStyle.cssTextAlign(),
        cachedFontFaceRules = cachedFontFaceRules
    )
    Logger.d("HtmlStyleConfig: $styleConfig")
    return styleConfig
}

@Composable
internal fun TextStyle.cssFontFamily(): String {
    val composeFontFamily = fontFamily
    // A style with no fontFamily uses the system stack.
    return composeFontFamily?.toCssFontFamily() ?: "system-ui, sans-serif"
}

internal fun TextStyle.fontWeightValue(): Int {
    val fontWeight = this.fontWeight
    return fontWeight?.weight ?: FontWeight.Normal.weight
}

internal fun TextStyle.cssTextAlign(): String {
    val textAlign = this.textAlign
    // Start, End, Left and unspecified all map to left, whatever the layout direction.
    return when {
        textAlign == TextAlign.Center -> "center"
        textAlign == TextAlign.Right -> "right"
        textAlign == TextAlign.Justify -> "justify"
        else -> "left"
    }
}

/**
 * Строит CSS стили на основе конфигурации стилей.
 */
fun HtmlStyleConfig.buildStyleSheet(): String {
    // Alpha is dropped because only the low 24 bits are kept. For example, 0x80FF0000 becomes
    // #FF0000, so translucent colours render opaque.
    val textColorCss = textColor.toCssHexColor()
    val linkColorCss = linkColor.toCssHexColor()
    val tableBorderCss = tableBorderColor.toCssHexColor()
    val tableHeaderBgCss = tableHeaderBackground.toCssHexColor()
    // When the colour is null the rule is left out entirely, so the page keeps the transparent
    // view background.
    val backgroundCss = backgroundColor?.let {
        "background-color: ${it.toInt().toCssHexColor()};"
    } ?: ""

    return """
        <meta charset="UTF-8">
        <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no">
        <meta name="format-detection" content="telephone=no">
        <style>
            $cachedFontFaceRules
            
            * {
                margin: 0;
                padding: 0;
                box-sizing: border-box;
                -webkit-tap-highlight-color: transparent;
                -webkit-touch-callout: none;
            }
            
            body {
                font-family: $fontFamily;
                font-size: ${fontSize}px;
                font-weight: $fontWeight;
                line-height: $lineHeight;
                color: $textColorCss;
                $backgroundCss
                text-align: $textAlign;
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
                color: $linkColorCss;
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
                font-size: ${fontSize}px;
            }
            
            table td, table th {
                border: 1px solid $tableBorderCss;
                padding: 8px 12px;
                text-align: left;
                vertical-align: top;
            }
            
            table td:first-child,
            table th:first-child {
                padding-left: ${baseFontScale}px;
            }
            
            table td:last-child,
            table th:last-child {
                padding-right: ${baseFontScale}px;
            }
            
            table tr:first-child td,
            table tr:first-child th {
                background-color: $tableHeaderBgCss;
                font-weight: 700;
            }
            
            ul, ol {
                padding-left: ${baseFontScale}px;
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
 * Генерирует CSS правила @font-face для всех доступных шрифтов в приложении.
 * Автоматически сканирует FontResources через рефлексию.
 */
private fun buildFontFaceRules(): String {
    val fontFamilyNames = mapOf(
        "manrope" to "Manrope",
        "strana" to "Strana",
        "stranafont" to "Strana",  // Fallback для StranaFont
        "circe" to "Circe"
    )

    // Составные названия проверяются раньше, чем "bold"
    val weightMap = mapOf(
        "extrabold" to "800",
        "semibold" to "600",
        "bold" to "700",
        "medium" to "500",
        "regular" to "400",
        "normal" to "400",
        "light" to "300",
        "thin" to "100"
    )

    val rules = StringBuilder()
    
    try {
        val fontResourcesFields = FontResources::class.java.fields
        
        for (field in fontResourcesFields) {
            val resourceName = field.name.lowercase()
            
            // The first key in map order that the name contains wins. For example,
            // manrope_semibold_italic gives Manrope, weight 600 and style italic. Fields that
            // contain no known family name are skipped.
            val fontFamilyName = fontFamilyNames.entries
                .find { resourceName.contains(it.key) }
                ?.value
                ?: continue
            
            val weight = weightMap.entries
                .find { resourceName.contains(it.key) }
                ?.value
                ?: "400"
            
            val isItalic = resourceName.contains("italic")
            val fontStyle = if (isItalic) "italic" else "normal"
            
            // The URL uses the field name in its original case and always assumes a .ttf file.
            val fileName = field.name
            
            // Формат: file:///android_res/type/name.ext
            rules.append("""
                @font-face {
                    font-family: '$fontFamilyName';
                    font-weight: $weight;
                    font-style: $fontStyle;
                    src: url("file:///android_res/font/$fileName.ttf") format("truetype");
                }
                """.trimIndent())
            rules.appendLine()
        }
    } catch (e: Exception) {
        Logger.e(e, "Failed to generate font-face rules")
        return ""
    }
    
    return rules.toString()
}

/**
 * Вычисляет line-height как коэффициент (не единицу) для CSS на основе TextStyle.
 *
 * - Значение должно быть числом без единиц (или коэффициентом от fontSize),
 *   например `line-height: 1.75`
 * - То есть итоговая высота строки = fontSize * lineHeightCoefficient.
 *
 * Возвращает null, если lineHeight задан не в Em и не в Sp или размер шрифта равен нулю.
 */
@Composable
internal fun TextStyle.lineHeightCoefficient(): Float? {
    val density = LocalDensity.current
    val lineHeight = this.lineHeight
    val lineHeightUnit = lineHeight.type

    return when (lineHeightUnit) {
        TextUnitType.Em -> {
            val lineHeightEmValue = lineHeight.value
            // The value is floored at 0.1 so that a zero or negative Em never collapses the lines.
            lineHeightEmValue.coerceAtLeast(0.1f)
        }
        TextUnitType.Sp -> {
            val lineHeightPxValue = with(density) { lineHeight.toPx() }
            val fontSize = this.fontSize
            val fontSizePxValue = with(density) { fontSize.toPx() }
            // The density cancels out. For example, 24.sp line height over 16.sp font size gives
            // 1.5. A zero font size returns null, and the caller then uses 1.4.
            if (fontSizePxValue > 0f) (lineHeightPxValue / fontSizePxValue).coerceAtLeast(0.1f) else null
        }
        else -> null
    }
}

fun WebView.loadHtml(
    htmlContent: String,
    styleConfig: HtmlStyleConfig
) {
    // Each load rebuilds the whole document, stylesheet and @font-face rules included.
    val fullHtml = htmlContent.buildHtmlDocument(styleConfig)

    // The base URL is the app resource root, so the bundled font files referenced by the
    // stylesheet can be loaded.
    loadDataWithBaseURL(
        "file:///android_res/",
        fullHtml,
        "text/html",
        "UTF-8",
        null
    )
}

fun WebView.configureWebView(styleConfig: HtmlStyleConfig) {
    apply {
        // Фон из конфигурации или прозрачный
        setBackgroundColor(styleConfig.backgroundColor?.toInt() ?: 0)
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false)

        // Отключаем фокусировку
        setClickable(true)
        setFocusable(false)
        setFocusableInTouchMode(false)

        // Регистрируем клиента, чтобы перехватывать все переходы
        webViewClient = object : WebViewClient() {
            // Every URL is handed to an external app and true is always returned, so the WebView
            // never navigates away from the loaded content.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // При клике на любую ссылку открываем внешнее приложение
                url?.let {
                    try {
                        val intent = android.content.Intent(
                            android.content.Intent.ACTION_VIEW,
                            android.net.Uri.parse(it)
                        ).apply {
                            // NEW_TASK is needed because the view's context need not be an
                            // Activity.
                            addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        this@configureWebView.context.startActivity(intent)
                    } catch (e: Exception) {
                        Logger.e(e, "Cannot open URL: $it")
                    }
                }
                // true → не грузим в WebView
                return true
            }
        }

        settings.apply {
            // JavaScript and DOM storage are off, so only static markup and CSS render.
            setJavaScriptEnabled(false)
            // Both defaults are truncated to whole px, for example 15.5 becomes 15. The body CSS
            // sets the fractional size anyway.
            setDefaultFontSize(styleConfig.fontSize.toInt())
            setDefaultFixedFontSize(styleConfig.fontSize.toInt())
            setLoadWithOverviewMode(true)
            setUseWideViewPort(true)
            setBuiltInZoomControls(false)
            setDisplayZoomControls(false)
            setDomStorageEnabled(false)
            setAllowFileAccess(false)
            setAllowContentAccess(false)
        }
    }
}

internal fun FontFamily.toCssFontFamily(): String {
    // Проверяем, является ли это FontFamily через FontListFontFamily
    val fontListFontFamily = this as? FontListFontFamily
    // Non-resource fonts are filtered out before comparing. A match needs the remaining list to
    // equal one of the appFonts lists exactly.
    val fonts = fontListFontFamily?.fonts?.filterIsInstance<ResourceFont>()

    // Any other family, including a single weight taken from a list, falls back to the system
    // stack.
    return when (fonts) {
        appFonts.manrope -> "'Manrope', system-ui, sans-serif"
        appFonts.strana -> "'Strana', system-ui, sans-serif"
        appFonts.circe -> "'Circe', system-ui, sans-serif"
        else -> "system-ui, sans-serif" // fallback
    }
}
