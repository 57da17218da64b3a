// Stand-in for the Linphone SDK's account creator (see Factory.kt): checks the values it is given and adds
// the account to its core; nothing is sent to a server.
package org.linphone.core

class AccountCreator internal constructor(private val core: Core) {
    private var domain: String? = null
    private var username: String? = null
    private var password: String? = null
    private var asDefault = false

    var language: String? = null

    fun reset() {
        domain = null
        username = null
        password = null
        asDefault = false
    }

    fun setDomain(domain: String?): DomainStatus {
        if (domain.isNullOrBlank()) return DomainStatus.Invalid
        this.domain = domain
        return DomainStatus.Ok
    }

    fun setUsername(username: String?): UsernameStatus {
        if (username.isNullOrEmpty()) return UsernameStatus.Invalid
        this.username = username
        return UsernameStatus.Ok
    }

    fun setPassword(password: String?): PasswordStatus {
        if (password.isNullOrEmpty()) return PasswordStatus.TooShort
        this.password = password
        return PasswordStatus.Ok
    }

    fun setTransport(transport: TransportType): TransportStatus = TransportStatus.Ok

    fun setAsDefault(asDefault: Boolean): Status {
        this.asDefault = asDefault
        return Status.RequestOk
    }

    /** Null, as in the SDK, while the domain or the username is missing. */
    fun createProxyConfig(): Account? {
        if (domain == null || username == null) return null
        val account = Account(domain, username)
        core.addAccount(account)
        if (asDefault) core.defaultAccount = account
        return account
    }

    enum class Status { RequestOk, RequestFailed }

    enum class DomainStatus { Ok, Invalid }

    enum class UsernameStatus { Ok, TooShort, TooLong, InvalidCharacters, Invalid }

    enum class PasswordStatus { Ok, TooShort, TooLong, InvalidCharacters, MissingCharacters }

    enum class TransportStatus { Ok, Unsupported }
}
