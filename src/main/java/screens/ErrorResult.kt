package screens

/** The navigators' screen type ([app.errors.ErrorResult]) under the name part of the code imports. */
typealias ErrorResult = app.errors.ErrorResult
