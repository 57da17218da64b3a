package ui.tabbar

/**
 * The sections the premium tab bar switches between (PremiumTab maps each to its label and icon).
 */
enum class PremiseUsersViewModel {
    MAIN,
    SERVICES,
    REQUESTS,
    PAYMENT,
    PROFILE,
}
