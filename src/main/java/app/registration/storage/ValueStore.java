/*
 * Contract for a holder of one string value, with get and set.
 */
package app.registration.storage;

public interface ValueStore {

	String getValue();

	void setValue(String value);
}
