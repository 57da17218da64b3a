package app;

/**
 * The constants the build sets: the product flavor this build is made for (as AppConfig and App read it).
 */
public final class BuildConfig {
    public static final String FLAVOR = "productionGoogle";

    private BuildConfig() {
    }
}
