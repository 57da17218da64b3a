package app.datetime;

/**
 * <code>BasePartial</code> is the base class for partial implementations.
 */
public abstract class BasePartial extends AbstractPartial {

    /**
     * Constructor.
     */
    protected BasePartial() {
        // Adds no state or behaviour; equality, hashing and ordering come from AbstractPartial.
        super();
    }

}
