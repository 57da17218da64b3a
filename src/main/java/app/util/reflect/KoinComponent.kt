package app.util.reflect

/** Koin's [org.koin.core.component.KoinComponent] under the name part of the code imports. */
typealias KoinComponent = org.koin.core.component.KoinComponent
