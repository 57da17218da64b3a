package theme

/**
 * Four corner sizes, from small to extra large: the same set as ui.theme2.ThemeShapes2.
 */
typealias ThemeShapes = ui.theme2.ThemeShapes2

val appShapes: ui.theme2.ThemeShapes get() = ui.theme2.ThemeShapes
val themeShapes: ui.theme2.ThemeShapes get() = ui.theme2.ThemeShapes
val sheetShape: ThemeShapes get() = ui.theme2.ThemeShapes.sheetShape
val shapes: ThemeShapes get() = ui.theme2.ThemeShapes.shapes
