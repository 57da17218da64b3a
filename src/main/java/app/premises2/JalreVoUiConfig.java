/*
 * Immutable value that holds two UI switches, back navigation enabled and screen refreshable, with
 * value-based equality, hashing and text form.
 */
package app.premises2;

public final class JalreVoUiConfig {
    private final boolean backEnabled;
    private final boolean refreshable;

    public JalreVoUiConfig(boolean backEnabled, boolean refreshable) {
        this.backEnabled = backEnabled;
        this.refreshable = refreshable;
    }

    public final boolean isBackEnabled() {
        return this.backEnabled;
    }

    public final boolean isRefreshable() {
        return this.refreshable;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(other instanceof JalreVoUiConfig)) {
            return false;
        }
        JalreVoUiConfig config = (JalreVoUiConfig) other;
        return this.backEnabled == config.backEnabled && this.refreshable == config.refreshable;
    }

    public int hashCode() {
        // Weights the first flag by 31, so the order matters: (true, false) gives 1231*31+1237 =
        // 39398, while (false, true) gives 1237*31+1231 = 39578.
        return (Boolean.hashCode(this.backEnabled) * 31) + Boolean.hashCode(this.refreshable);
    }

    public String toString() {
        return "JalreVoUiConfig(isBackEnabled=" + this.backEnabled + ", isRefreshable=" + this.refreshable + ")";
    }
}
