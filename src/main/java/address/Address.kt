package address

/**
 * The selected premise's address as the toolbars show it: loading, a custom name over the address,
 * or the address alone.
 */
sealed class Address {
    /** Not loaded yet. */
    data object PremiseAddressLoading : Address()

    data class PremiseAddressNamed(val name: String, val address: String) : Address()

    data class PremiseAddressText(val address: String) : Address()
}

/**
 * The street, house and flat joined by ", " (empty parts left out); under the premise's own name
 * when it has one.
 */
fun create(premiseName: String, street: String, houseNumber: String, flatNumber: String): Address {
    val address = listOf(street, houseNumber, flatNumber).filter { it.isNotEmpty() }.joinToString(", ")
    return if (premiseName.isNotEmpty()) {
        Address.PremiseAddressNamed(premiseName, address)
    } else {
        Address.PremiseAddressText(address)
    }
}
