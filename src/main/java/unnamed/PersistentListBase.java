/*
 * Supplies the read-side List behaviour that persistent lists share, so subclasses mainly supply
 * the abstract operations and index access. contains and containsAll rest on indexOf. Both the
 * no-argument listIterator and iterator start at index 0. subList returns a SubListView over this
 * list. Bulk adding through i goes through the PersistentBuilder that j returns.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.functions.Function1;

/**
 * Base for list types whose changing operations return a new list instead of mutating this one.
 */
public abstract class PersistentListBase extends AbstractSizedList {
   public final boolean contains(Object element) {
      boolean found;
      // Membership is decided by indexOf alone, so it follows the subclass's notion of equality.
      if (this.indexOf(element) != -1) {
         found = true;
      } else {
         found = false;
      }

      return found;
   }

   public final boolean containsAll(Collection elements) {
      Iterable iterable = elements;
      boolean isCollection = iterable instanceof Collection;
      boolean result = true;
      // An empty collection is contained in any list, including an empty one.
      if (isCollection && ((Collection)iterable).isEmpty()) {
         return result;
      } else {
         // Each element is checked with contains in iteration order, and the method returns false
         // at the first one missing. For example, checking [1, 2] against this [1, 3] finds 1,
         // then returns false on 2 without looking further. Duplicates are checked once each time
         // they occur.
         Iterator iterator = iterable.iterator();

         do {
            if (!iterator.hasNext()) {
               break;
            }

            if (!this.contains(iterator.next())) {
               result = false;
               return result;
            }
         } while(true);

         return result;
      }
   }

   /**
    * Adds by way of a builder and returns the built list.
    */
   public PersistentListBase i(Collection elements) {
      // The builder receives all elements in their iteration order and then builds. i returns
      // whatever build produces, and an empty collection still goes through j and build.
      PersistentBuilder builder = this.j();
      builder.addAll(elements);
      return builder.build();
   }

   public final ListIterator listIterator() {
      // Delegates to listIterator(0), which subclasses supply, so iteration always starts at the
      // first element.
      return this.listIterator(0);
   }

   public final List subList(int fromIndex, int toIndex) {
      // No bounds are checked here; the indexes are passed to SubListView together with this list.
      return new SubListView(this, fromIndex, toIndex);
   }

   public abstract PersistentListBase c(int index, Object element);

   public abstract PersistentListBase m(int index, Object element);

   public abstract PersistentListBase l(int index);

   public abstract PersistentListBase f(Object element);

   public abstract PersistentListBase k(Function1 filter);

   public abstract PersistentBuilder j();

   /**
    * Iteration goes through listIterator from index 0, so it follows index order.
    */
   public final Iterator iterator() {
      return this.listIterator();
   }

   public PersistentListBase() {
      super(0);
   }
}
