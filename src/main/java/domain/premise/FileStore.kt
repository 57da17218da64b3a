package domain.premise

/**
 * Saves a premise's custom name ([name] is the premise id, [address] the new name, in the order
 * the account repository's register takes them).
 */
interface FileStore {
    suspend fun savePremise(name: String, address: String)
}
