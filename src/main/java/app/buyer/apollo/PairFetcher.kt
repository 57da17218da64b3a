package app.buyer.apollo

interface PairFetcher {

    suspend fun fetchPair(first: String, second: String): Boolean
}
