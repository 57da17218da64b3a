/*
 * Holds five values (expiry, last access, entity tag, hit count and comment), each tagged with a
 * c_2 key. It compares by value: equals and hashCode both use all five fields, so two entries with
 * the same values match in hash-based collections.
 */
package cache

import i9.c_2

class CacheEntry(
    @c_2("expires") private var expires: String?,
    @c_2("lastAccess") private var lastAccess: String,
    @c_2("eTag") private var eTag: String,
    @c_2("hitCount") private var hitCount: Int,
    @c_2("comment") private var comment: String?
) {
    /**
     * Two entries are equal only when every field matches; a null expires or comment equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheEntry) return false

        if (this.expires != other.expires) return false
        if (this.lastAccess != other.lastAccess) return false
        if (this.eTag != other.eTag) return false
        if (this.hitCount != other.hitCount) return false
        if (this.comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // A null expires or comment adds 0. Each step multiplies by 31 before adding the next
        // field, so field order changes the hash. Because it uses the same fields as equals, equal
        // entries always get equal hashes.
        var result = expires?.hashCode() ?: 0
        result = 31 * result + lastAccess.hashCode()
        result = 31 * result + eTag.hashCode()
        result = 31 * result + hitCount.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SecondaryRequest(expires=$expires, lastAccess=$lastAccess, eTag=$eTag, hitCount=$hitCount, comment=$comment)"
    }
}
