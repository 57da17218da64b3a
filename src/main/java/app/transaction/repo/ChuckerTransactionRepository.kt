/*
 * Implements TransactionRepository over a ChuckerDatabase and forwards each call to the object
 * that database.a0() returns, fetched again on every access. Most methods pass their arguments
 * straight through. filteredTransactions first builds percent-wrapped patterns, insertTransaction
 * writes the returned id back onto the transaction, and transactionFlow hands a content comparison
 * to the returned LiveData.
 */
package app.transaction.repo

import K4.b_2
import L4.m
import androidx.lifecycle.LiveData
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase

/**
 * Default implementation of [TransactionRepository]: database data source.
 */
internal class ChuckerTransactionRepository(private val database: ChuckerDatabase) : TransactionRepository {

    private fun isEquivalentTransaction(previous: HttpTransaction?, new: HttpTransaction?): Boolean {
        return previous == null || previous.hasTheSameContent(new)
    }

    private val transactionDao: b_2
        get() = database.a0()

    override suspend fun deleteTransactions(transactions: List<HttpTransaction>) = transactionDao.a(transactions)

    override fun transactions() = transactionDao.f()

    override suspend fun deleteTransaction(id: Long) {
        transactionDao.j(id)
    }

    override suspend fun clearTransactions() = transactionDao.c()

    override suspend fun updateTransaction(transaction: HttpTransaction) = transactionDao.h(transaction)

    override fun filteredTransactions(code: String, path: String): LiveData<List<HttpTransaction>> {
        // Example: code "4" and path "users" give "4%" and "%users%"; an empty path gives "%". The
        // path pattern is passed twice.
        var queryPath = path
        if (queryPath.isNotEmpty()) {
            queryPath = "%$queryPath%"
        } else {
            queryPath = "%"
        }
        return transactionDao.b("$code%", queryPath, queryPath)
    }

    override suspend fun insertTransaction(transaction: HttpTransaction) {
        // Stores the id returned by the call on the passed object, or 0 when the call returns
        // null.
        transaction.id = transactionDao.d(transaction) ?: 0
    }

    override suspend fun insertTransactions(transactions: List<HttpTransaction>) {
        transactionDao.g(transactions)
    }

    override fun transactionFlow(id: Long): LiveData<HttpTransaction?> =
        transactionDao.e(id)
            .m { old, new -> isEquivalentTransaction(old, new) }

    override suspend fun deleteOldTransactions() {
        transactionDao.i()
    }
}
