/*
 * Supplies fixed build settings through ConfigsProvider: every value here is a constant baked into
 * the class, and the two flavor checks run a case-insensitive substring test against the fixed
 * string "productionGoogle".
 */
package app.config;

import kotlin.text.StringsKt;

import app.config2.ConfigsProvider;

public final class AppConfig implements ConfigsProvider {
    @Override
    public String getVersionName() {
        return "1.76.0";
    }

    @Override
    public String getInstallerPackage() {
        return "com.android.vending";
    }

    @Override
    public boolean isTablet() {
        // "productionGoogle" contains no "tablet" in any case, so this always returns false.
        return StringsKt.contains("productionGoogle", "tablet", true);
    }

    @Override
    public String getSentryDsn() {
        return "https://SENTRY_PUBLIC_KEY@sentry.example/68";
    }

    @Override
    public String getApplicationId() {
        return "com.example.app_development";
    }

    @Override
    public int getVersionCode() {
        return 17600;
    }

    @Override
    public String getAnalyticsKey() {
        return "YOUR_ANALYTICS_API_KEY";
    }

    @Override
    public boolean isProduction() {
        // The flavor name, tested as in isTablet().
        return StringsKt.contains("productionGoogle", "production", true);
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public boolean isCatalogEnabled() {
        return false;
    }
}
