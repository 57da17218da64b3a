/*
 * Keeps a single TransactionRepository, created by the first initialize call and handed out by
 * getRepository afterwards.
 */
package app.transaction.repo

import android.content.Context
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

/**
 * Holder of the Transaction repository.
 * Initialize it before you use [getRepository].
 */
object TransactionRepositoryHolder {
    private var repository: TransactionRepository? = null

    fun initialize(applicationContext: Context) {
        // Later calls, with any context, leave the existing repository in place.
        if (repository == null) {
            repository = ChuckerTransactionRepository(ChuckerDatabase.p.a(applicationContext))
        }
    }

    fun getRepository(): TransactionRepository {
        // Throws IllegalStateException when called before initialize.
        return repository
            ?: throw IllegalStateException(
                "You can't access the transaction repository if you don't initialize it!"
            )
    }
}
