package premiseusers

/**
 * The premise users screen (PremiseUsersFragment) opened without a premise or account id.
 */
typealias PremiseAccountScreen = app.logging.CredentialsScreen
