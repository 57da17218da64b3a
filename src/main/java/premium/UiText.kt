package premium

/** The screen text that is a string or a string resource (app.notification2.UiText), under the name these files import. */
typealias UiText = app.notification2.UiText
