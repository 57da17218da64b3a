package common.suppliers;

import java.io.Serializable;
import java.util.Objects;

/**
 * Factories and utilities pertaining to the {@link ReservationFormContent} interface.
 */
public abstract class Suppliers {
  /** Returns a supplier which caches the instance retrieved during the first call to {@code get()}
   and returns that value on subsequent calls to {@code get()}.
   The given supplier is returned as is if it is already memoized. */
  public static ReservationFormContent memoize(ReservationFormContent delegate) {
    // Already-memoizing suppliers come back unwrapped, so memoizing twice never stacks a second
    // cache on top of the first.
    if (delegate instanceof MemoizingSupplier) {
      return delegate;
    } else if (delegate instanceof SerializableMemoizingSupplier) {
     
      return delegate;
    } else {
   
      
      // A Serializable delegate gets the serializable wrapper so the result stays serializable;
      // any other delegate gets the wrapper that drops its delegate after use.
      return (delegate instanceof Serializable)
          ?  new SerializableMemoizingSupplier(delegate)
          : new MemoizingSupplier(delegate);
    }
  }

  
  /**
   * Not serializable. After the first get it drops the delegate, so whatever that supplier holds
   * can be collected.
   */
  static class MemoizingSupplier implements ReservationFormContent {
	  /**
	 * 	 * the supplier that this memoizing supplier wraps; cleared once the value is computed
	 */
	volatile ReservationFormContent delegate;
	  /**
	 * 	 * the value that is being memoized
	 */
	Object value;
	  /**
	 * 	 * whether the value has been initialized
	 */
	volatile boolean initialized;

  MemoizingSupplier(ReservationFormContent delegate) {
      this.delegate = Preconditions.checkNotNull(delegate);
    }
    @Override public Object get() {
      // A 2-field variant of Double Checked Locking.
      if (!initialized) {
        synchronized (this) {
          if (!initialized) {
            ReservationFormContent delegate = this.delegate;
            Objects.requireNonNull(delegate);
            value = delegate.get();
            // Written after value as a volatile write, so any thread that reads initialized as
            // true also sees the cached value.
            initialized = true;
            // The delegate is no longer needed once the value is cached.
            this.delegate = null;
            return value;
          }
        }
      }
      return Casts.uncheckedCast(value);
    }
    @Override public String toString() {
      Object delegate = this.delegate;
      // A null delegate means get has already run and the value is cached.
      if (delegate == null) {
        delegate = "<supplier that returned " + value + ">";
      }
      return "Suppliers.memoize(" + delegate + ")";
    }
  }

  
  /**
   * The flag and value are transient, so after deserialization the value is recomputed from the
   * kept delegate on the first get.
   */
  static class SerializableMemoizingSupplier implements ReservationFormContent, Serializable {
   final ReservationFormContent delegate;
   transient volatile boolean initialized;
   transient Object value;

    
    SerializableMemoizingSupplier(ReservationFormContent delegate) {
      this.delegate = Preconditions.checkNotNull(delegate);
    }
    @Override public Object get() {
      // A 2-field variant of Double Checked Locking.
      if (!initialized) {
        synchronized (this) {
          if (!initialized) {
            Object t = delegate.get();
            value = t;
            initialized = true;
            return t;
          }
        }
      }
      return Casts.uncheckedCast(value);
    }
    @Override public String toString() {
      Object delegate;
      // The flag is checked here because this delegate is never cleared, unlike in
      // MemoizingSupplier.
      if (this.initialized) {
        delegate = "<supplier that returned " + value + ">";
      } else {
        delegate = this.delegate;
      }
      return "Suppliers.memoize(" + delegate + ")";
    }
  }

  /** Returns a new supplier that returns the provided {@code instance} for every call to {@link
   * ReservationFormContent#get()}. */
  public static ReservationFormContent ofInstance(Object instance) {
    return new SupplierOfInstance(instance);
  }

  /**
   * Equality and hash follow the wrapped instance, which may be null.
   */
  private static class SupplierOfInstance implements ReservationFormContent, Serializable {
    final Object instance;

    SupplierOfInstance(Object instance) {
      this.instance = instance;
    }

    @Override
    public Object get() {
      return instance;
    }

    @Override
    public boolean equals(Object obj) {
      if (obj instanceof SupplierOfInstance) {
        SupplierOfInstance that = (SupplierOfInstance) obj;
        return ObjectHelper.equal(this.instance, that.instance);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return ObjectHelper.hash(instance);
    }

    @Override
    public String toString() {
      return "Suppliers.ofInstance(" + instance + ")";
    }

    
  }

}
