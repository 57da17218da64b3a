package buttons

/** Button size and style of the design system (app.button), under the name these files import. */
typealias ButtonSize = app.button.ButtonSize
typealias ButtonStyle = app.button.ButtonStyle
