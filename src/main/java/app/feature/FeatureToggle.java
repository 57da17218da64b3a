package app.feature;

/**
 * A single query reporting whether something is switched on.
 */
public interface FeatureToggle {
    boolean isEnabled();
}
