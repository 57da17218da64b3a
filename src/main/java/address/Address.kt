package address

/**
 * The selected premise's address as the main page's toolbar shows it: its own name over the
 * address, the address alone, or a placeholder while it loads.
 */
sealed interface Address {
    data class PremiseAddressNamed(val name: String, val address: String) : Address

    data class PremiseAddressText(val address: String) : Address

    object PremiseAddressLoading : Address

    companion object {
        /** No address yet: the toolbar shows its placeholder. */
        val Empty: Address = PremiseAddressLoading
    }
}

object AddressFactory {
    /**
     * A premise with a name of its own shows the name over the street, house and flat; otherwise
     * only those.
     */
    fun create(premiseName: String, street: String, houseNumber: String, flatNumber: String): Address {
        val address = listOf(street, houseNumber, flatNumber).filter { it.isNotBlank() }.joinToString(", ")
        return if (premiseName.isNotBlank()) {
            Address.PremiseAddressNamed(premiseName, address)
        } else {
            Address.PremiseAddressText(address)
        }
    }
}
