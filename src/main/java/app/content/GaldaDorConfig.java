/*
 * Immutable holder for one boolean flag; equals, hashCode and toString depend on that flag alone,
 * so two configs are equal exactly when their flags match.
 */
package app.content;

public final /* data */ class GaldaDorConfig {
    private final boolean partOfPager;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so the instanceof test also rules out subclasses and the comparison
        // reduces to the flag.
        return (obj instanceof GaldaDorConfig) && this.partOfPager == ((GaldaDorConfig) obj).partOfPager;
    }

    public final boolean getPartOfPager() {
        return this.partOfPager;
    }

    public int hashCode() {
        return Boolean.hashCode(this.partOfPager);
    }

    public String toString() {
        return "GaldaDorConfig(isPartOfPager=" + this.partOfPager + ")";
    }

    public GaldaDorConfig(boolean partOfPager) {
        this.partOfPager = partOfPager;
    }
}
