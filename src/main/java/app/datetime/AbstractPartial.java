package app.datetime;

import CA.h_2;

import yA.p_2;

/**
 * <code>AbstractPartial</code> provides the common base implementation
 * for the various {@link p_2} implementations.
 */
public abstract class AbstractPartial implements p_2, Comparable {

    /**
     * Constructor.
     */
    protected AbstractPartial() {
        super();
    }

    /**
     * Compares the field values of this partial with those of the partial passed in.
     * Both partials must have the same field types in the same order.
     *
     * @param partial the partial to compare to
     * @throws ClassCastException if the field types do not match
     * @return -1 if this is less, 0 if equal, or 1 if greater
     */
    public int comparePartial(p_2 partial) {
        if (this == partial) {
            return 0;
        }
        // Size and every field type must match before any value is compared, so mismatched
        // partials throw rather than being ordered.
        if (size() != partial.size()) {
            throw new ClassCastException
                ("ReadablePartial objects must have matching field types");
        }
        for (int i = 0, isize = size(); i < isize; i++) {
            // Field types are compared by reference, not with equals.
            if (q(i) != partial.q(i)) {
                throw new ClassCastException
                    ("ReadablePartial objects must have matching field types");
            }
        }
        // Index 0 is most significant: values (5, 1) against (4, 9) return 1 at index 0.
        for (int i = 0, isize = size(); i < isize; i++) {
            if (getValue(i) > partial.getValue(i)) {
                return 1;
            }
            if (getValue(i) < partial.getValue(i)) {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Subclasses supply the field at an index for a given chronology; q calls it with the current
     * chronology.
     */
    protected abstract yA.c_2 fieldFor(int i, yA.a_2 chronology);
    
    /**
     * Is this partial equal to the partial passed in.
     * <p>
     * To be considered equal, the fields, values and chronologies of the two instances
     * must be the same.
     *
     * @param partialObj  an object to check against
     * @return true if fields and values are equal
     */
    @Override
    public boolean equals(Object partialObj) {
        if (this == partialObj) {
            return true;  // Quick check for same object
        }
        if (!(partialObj instanceof p_2)) {
            return false;
        }
        p_2 partial = (p_2) partialObj;
        if (size() != partial.size()) {
            return false;
        }
        for (int i = 0, isize = size(); i < isize; i++) {
            if (getValue(i) != partial.getValue(i) ||
                q(i) != partial.q(i)) {
                return false;
            }
        }
        // Chronology is checked last, only after all values and types match.
        return h_2.a(getChronology(), partial.getChronology());
    }

    /**
     * Gets a hashcode compatable with the equals method.
     *
     * @return A hashcode
     */
    @Override
    public int hashCode() {
        int total = 157;
        for (int i = 0, isize = size(); i < isize; i++) {
            // With one field of value 3, 157 becomes 23 * 157 + 3 = 3614, then 23 * 3614 + type
            // hash. Overflow wraps silently.
            total = 23 * total + getValue(i);
            total = 23 * total + q(i).hashCode();
        }
        return total + getChronology().hashCode();
    }

    /**
     * Gets the field type at the specified index, taken from the field of this chronology.
     */
    @Override
    public yA.d_2 q(int index) {
        return fieldFor(index, getChronology()).q();
    }
}
