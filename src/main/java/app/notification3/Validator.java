/*
 * Declares two boolean checks, one on a name and one on a code.
 */
package app.notification3;

public abstract interface Validator {

  boolean isValidName(String name);
  boolean isValidCode(String code);
}
