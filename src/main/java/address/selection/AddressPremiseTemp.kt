/*
 * Wraps a bare premise name as an AddressItem; equality, hashing and toString all depend on the
 * name alone.
 */
package address.selection

import com.beldevia.data.model.domain.authentication.address.AddressItem

class AddressPremiseTemp(override val name: String) : AddressItem {

    /**
     * Always empty, so the id never distinguishes two instances.
     */
    override val id: String
        get() = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressPremiseTemp) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "AddressPremiseTemp(name=$name)"
    }
}
