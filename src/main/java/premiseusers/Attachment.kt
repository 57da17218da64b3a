package premiseusers

import com.beldevia.data.model.domain.premise_users.UserProfileWithRole

/**
 * The premise user info screen's data (app.premise.userinfo.PremiseUserInfoViewModel): a user's
 * profile with their role in the premise, and taking the user off the account. app.di40 binds it
 * (app.app.BalanceRepositoryImpl).
 */
interface Attachment {
    suspend fun getUserProfileWithRole(userId: String, premiseId: String): UserProfileWithRole

    /** Takes the user off the account (the screen's delete action). */
    suspend fun getAccountData(userId: String, accountId: String)
}
