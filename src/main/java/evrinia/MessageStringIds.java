/*
 * Holds three consecutive int constants, set together in the static initializer when the class
 * first loads.
 */
package evrinia;

public abstract class MessageStringIds {
   public static final int messagePrimary;
   public static final int messageSecondary;
   public static final int messageTertiary;

   static {
      messagePrimary = 2131953390;
      messageSecondary = 2131953391;
      messageTertiary = 2131953392;
   }
}
