package app.logger

/** The app's logging facade [logging.Logger] under the name this part of the code imports. */
typealias Logger2 = logging.Logger
