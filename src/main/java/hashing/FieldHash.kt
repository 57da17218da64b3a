package hashing

import com.mikepenz.fastadapter.GenericItem


/**
 * Calculates a hash from the entity's type and the values of the fields involved in the comparison.
 * Starts with the type and, for each field, multiplies the running hash by 31 and adds the field's hash code.
 *
 * @see GenericItem.getType
 *
 * @param field any thing to include into hash
 * @return simple hash
 */
fun GenericItem.hashOf(vararg field: Any): Long {
    var hash = this.type.toLong()
    for (i in field) {
        // Field order matters and Long overflow wraps: type 2, hash codes 5 then 7 give
        // (2*31+5)*31+7 = 2084.
        hash = 31 * hash + i.hashCode()
    }
    return hash
}
