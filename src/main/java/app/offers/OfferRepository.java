package app.offers;

import kotlin.coroutines.Continuation;

/**
 * Four suspending loaders for banners, catalog, offers and recommendations, each returning an
 * untyped result.
 */
public interface OfferRepository {
    Object loadBanners(Continuation continuation);

    Object loadCatalog(Continuation continuation);

    Object loadOffers(Continuation continuation);

    Object loadRecommendations(Continuation continuation);
}
