/*
 * Empty abstract base type that declares no state or behavior.
 */
package domain.base;

public abstract class BaseModel {

}
