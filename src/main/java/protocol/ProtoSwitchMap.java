/*
 * Declares an empty abstract class that only code inside the protocol package can see.
 */
package protocol;

abstract class ProtoSwitchMap {}
