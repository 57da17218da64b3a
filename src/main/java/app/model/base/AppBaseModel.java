/*
 * Empty abstract class that cannot be instantiated, so it can only serve as a common supertype.
 */
package app.model.base;

public abstract class AppBaseModel {

}
