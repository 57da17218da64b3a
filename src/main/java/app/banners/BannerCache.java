/*
 * Caches banners keyed by a type string, returning each type's banners as a Set.
 */
package app.banners;

import com.beldevia.data.model.domain.banners.LocalBanner;

import java.util.Set;

public interface BannerCache {
    Set<LocalBanner> getBanners(String type);

    void saveBanner(String type, LocalBanner banner);

    void clear();
}
