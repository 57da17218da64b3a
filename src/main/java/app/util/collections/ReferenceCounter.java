/*
 * Counts how many times each item has been added, keeping both an insertion-ordered list that
 * includes duplicates and a set of distinct items. Every method synchronizes on one private lock.
 * Changes never edit itemList or uniqueItems in place; they swap in new unmodifiable copies, so a
 * set or iterator handed out earlier keeps showing the contents from the moment it was taken.
 */
package app.util.collections;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReferenceCounter implements Iterable {
   @NotNull
   private final Object lock = new Object();
   /**
    * Maps each present item to its count, which is always at least 1; when a count would drop to
    * 0, the entry is removed instead.
    */
   @NotNull
   private final Map counts = (Map)(new HashMap());
   @NotNull
   private Set uniqueItems;
   @NotNull
   private List itemList;

   @NotNull
   public final Set getUniqueItems() {
      synchronized(this.lock) {
         return this.uniqueItems;
      }
   }

   public final void add(@Nullable Object item) {
      synchronized(this.lock) {
         // Every add copies the whole list, so it costs time in proportion to the list size, and
         // in return readers get snapshots.
         Collection itemsCopy = (Collection)(new ArrayList(this.itemList));
         itemsCopy.add(item);
         this.itemList = Collections.unmodifiableList((List)itemsCopy);
         Integer count = (Integer)this.counts.get(item);
         // A null count means the item is new, so it joins the distinct set. For example, adding
         // "a" twice gives count 2, the list [a, a] and the set {a}.
         if (count == null) {
            Collection uniqueCopy = (Collection)(new HashSet<Object>((Collection)this.uniqueItems));
            uniqueCopy.add(item);
            this.uniqueItems = Collections.unmodifiableSet((Set)uniqueCopy);
         }

         Object newCount;
         if (count != null) {
            newCount = count + 1;
         } else {
            newCount = 1;
         }

         this.counts.put(item, newCount);
      }
   }

   public final int count(@Nullable Object item) {
      synchronized(this.lock) {
         // Returns 0 for an item that was never added or has been fully removed.
         return this.counts.containsKey(item) ? (Integer)this.counts.get(item) : 0;
      }
   }

   public final void remove(@Nullable Object item) {
      synchronized(this.lock) {
         Integer count = (Integer)this.counts.get(item);
         // Removing an item that is not present does nothing.
         if (count != null) {
            Collection itemsCopy = (Collection)(new ArrayList(this.itemList));
            // ArrayList.remove(Object) drops only the first equal element, so each call removes
            // one occurrence: from [a, b, a], removing a leaves [b, a] and count 1.
            itemsCopy.remove(item);
            this.itemList = Collections.unmodifiableList((List)itemsCopy);
            if (count == 1) {
               this.counts.remove(item);
               Collection uniqueCopy = (Collection)(new HashSet<Object>((Collection)this.uniqueItems));
               uniqueCopy.remove(item);
               this.uniqueItems = Collections.unmodifiableSet((Set)uniqueCopy);
            } else {
               Object newCount = count - 1;
               this.counts.put(item, newCount);
            }
         }

      }
   }

   @NotNull
   public Iterator iterator() {
      synchronized(this.lock) {
         // The iterator walks the list that is current at this call, so later adds and removes do
         // not affect it, and calling its remove throws UnsupportedOperationException.
         return this.itemList.iterator();
      }
   }

   public ReferenceCounter() {
      this.uniqueItems = Collections.emptySet();
      this.itemList = Collections.emptyList();
   }
}
