package app.profile;

import kotlin.coroutines.Continuation;

/**
 * Suspending loaders for documents, favorites, history, notifications, payments, profile and
 * settings, plus a text search; every result is an untyped Object returned through a Kotlin
 * continuation.
 */
public interface ProfileRepository {
    Object loadDocuments(Continuation continuation);

    Object loadFavorites(Continuation continuation);

    Object loadHistory(Continuation continuation);

    Object loadNotifications(Continuation continuation);

    Object loadPayments(Continuation continuation);

    Object loadProfile(Continuation continuation);

    Object loadSettings(Continuation continuation);

    Object searchItems(String str, Continuation continuation);
}
