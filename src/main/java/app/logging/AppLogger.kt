package app.logging

/** The app's logging facade [logging.Logger] under the name the promo section imports. */
typealias AppLogger = logging.Logger
