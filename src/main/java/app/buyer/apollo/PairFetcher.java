package app.buyer.apollo;

import kotlin.coroutines.Continuation;

public interface PairFetcher {

    Object fetchPair(String first, String second, Continuation continuation);
}
