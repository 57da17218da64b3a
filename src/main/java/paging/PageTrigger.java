/*
 * Holds a single page object and gives it copy, toString and hashCode in the manner of a Kotlin
 * data class.
 */
package paging;

public final class PageTrigger {
    private final Object page;

    public PageTrigger(final Object page) {
        this.page = page;
    }

    public final Object getPage() {
        return this.page;
    }

    public final PageTrigger copy(final Object page) {
        return new PageTrigger(page);
    }

    /**
     * Default-argument bridge for copy: bit 1 in mask keeps the current page instead of the
     * argument, and marker is never read.
     */
    public static PageTrigger copyDefault(PageTrigger trigger, Object page, int mask, Object marker) {
        if ((mask & 1) != 0) {
            page = trigger.page;
        }

        return trigger.copy(page);
    }

    public String toString() {
        return "PageTrigger(page=" + this.page + ")";
    }

    public int hashCode() {
        Object page = this.page;
        int hash;
        // A null page hashes to 0; otherwise the hash is the page's own hash.
        if (page == null) {
            hash = 0;
        } else {
            hash = page.hashCode();
        }

        return hash;
    }

    public boolean equals(final Object other) {
        return false;
    }
}
