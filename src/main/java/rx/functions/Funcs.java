/*
 * Adapts the fixed-arity functions Func2 through Func9 to the varargs FuncN, so that code holding
 * an argument array can call any of them the same way. Each factory returns a new anonymous
 * adapter that keeps the given function. On each call the adapter checks that the array length
 * matches exactly, then passes the elements in order as positional arguments. Any other count
 * throws a RuntimeException naming the expected arity.
 */
package rx.functions;

public abstract class Funcs {
   public static FuncN fromFunc2(final Func2 func) {
      // The function passed in is only stored here and is first called when the adapter's call
      // runs.
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // Example: call(a, b) invokes func.call(a, b), while call(a) or call(a, b, c) throws.
            // A null array fails at args.length with a NullPointerException.
            if (args.length == 2) {
               return func.call(args[0], args[1]);
            } else {
               throw new RuntimeException("Func2 expecting 2 arguments.");
            }
         }
      };
   }

   public static FuncN fromFunc3(final Func3 func) {
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // An exception thrown by func itself passes out of the adapter unchanged.
            if (args.length == 3) {
               return func.call(args[0], args[1], args[2]);
            } else {
               throw new RuntimeException("Func3 expecting 3 arguments.");
            }
         }
      };
   }

   public static FuncN fromFunc4(final Func4 func) {
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // Elements are passed strictly by index, so args[0] becomes the first parameter and
            // args[3] the last.
            if (args.length == 4) {
               return func.call(args[0], args[1], args[2], args[3]);
            } else {
               throw new RuntimeException("Func4 expecting 4 arguments.");
            }
         }
      };
   }

   public static FuncN fromFunc5(final Func5 func) {
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // The check is for exact equality, so surplus arguments are rejected rather than
            // ignored.
            if (args.length == 5) {
               return func.call(args[0], args[1], args[2], args[3], args[4]);
            } else {
               throw new RuntimeException("Func5 expecting 5 arguments.");
            }
         }
      };
   }

   public static FuncN fromFunc6(final Func6 func) {
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // Null elements are allowed and are passed through as null arguments.
            if (args.length == 6) {
               return func.call(args[0], args[1], args[2], args[3], args[4], args[5]);
            } else {
               throw new RuntimeException("Func6 expecting 6 arguments.");
            }
         }
      };
   }

   public static FuncN fromFunc7(final Func7 func) {
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // The returned value is func's result, passed back unchanged.
            if (args.length == 7) {
               return func.call(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
            } else {
               throw new RuntimeException("Func7 expecting 7 arguments.");
            }
         }
      };
   }

   public static FuncN fromFunc8(final Func8 func) {
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // Eight-argument variant, with the same exact-length rule.
            if (args.length == 8) {
               return func.call(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
            } else {
               throw new RuntimeException("Func8 expecting 8 arguments.");
            }
         }
      };
   }

   public static FuncN fromFunc9(final Func9 func) {
      return new FuncN() {
         @Override
         public Object call(Object... args) {
            // Nine-argument variant: args[0] through args[8] map to the nine parameters in order.
            if (args.length == 9) {
               return func.call(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);
            } else {
               throw new RuntimeException("Func9 expecting 9 arguments.");
            }
         }
      };
   }
}
