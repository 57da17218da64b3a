package app.zenrevio

/**
 * The service constructor screen: service id, and whether to show the error state.
 */
typealias ConstructorScreen = app.navigation6.ServiceFlagScreen
