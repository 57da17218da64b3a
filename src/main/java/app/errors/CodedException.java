/*
 * Package-private checked exception that carries only an int code, with no message or cause.
 */
package app.errors;

final class CodedException extends Exception {
   private final int code;

   public CodedException(int code) {
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
