/*
 * Empties a gap buffer: it refuses while inserts are pending, clears the gap, then zeroes cursor,
 * mark and text length.
 */
package unnamed;

public final class ResetOperation extends InsertionOperationBase {
   public static final ResetOperation DEFAULT = new ResetOperation(0, 0, 3);

   public final void reset(Transaction transaction, ResetApplier target, GapBuffer buffer, ObserverSet observers, Mode mode) {
      if (buffer.pendingInserts != 0) {
         Check.fail("Cannot reset when inserting");
      }

      buffer.clearGap();
      buffer.gapStart = 0;
      // The gap runs from 0 to capacity minus length(); with capacity 32 and length() 0 it spans 0
      // to 32.
      buffer.gapEnd = buffer.capacity - buffer.length();
      buffer.cursor = 0;
      buffer.mark = 0;
      buffer.textLength = 0;
   }

   public ResetOperation(int i, int i1, int i2) {
      super(i, i1, i2);
   }
}
