/*
 * Static helpers for callbacks: one shared no-op that can stand in for Action0, Action1 or
 * Action2, and an adapter that lets an Action0 be used where an Action1 is expected.
 */
package rx.functions;

public abstract class Actions {
   /**
    * A single instance is enough because EmptyAction has no state.
    */
   private static final EmptyAction EMPTY_ACTION = new EmptyAction();

   public static EmptyAction getEmptyAction() {
      return EMPTY_ACTION;
   }

   public static Action1 toAction1(Action0 action) {
      // Each call makes a new adapter. The given action is stored, not run, and it runs only when
      // the adapter's call is invoked.
      return new ActionAdapter(action);
   }

   // Runs the wrapped Action0 and ignores the argument.
   static final class ActionAdapter implements Action1 {
      final Action0 action;

      public ActionAdapter(Action0 action) {
         this.action = action;
      }

      @Override
      public void call(Object value) {
         this.action.call();
      }
   }

   // Does nothing, whatever the number of arguments.
   public static final class EmptyAction implements Action0, Action1, Action2 {
      @Override
      public void call() {
      }

      @Override
      public void call(Object value) {
      }

      @Override
      public void call(Object first, Object second) {
      }

      EmptyAction() {
      }
   }
}
