package app.logging

/** The app's logging facade [logging.Logger] under the name this part of the code imports. */
typealias ErrorLogger = logging.Logger
