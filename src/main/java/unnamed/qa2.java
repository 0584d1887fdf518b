package unnamed;

import androidx.work.Clock;

/** WorkManager's Clock. */
public interface qa2 extends Clock {
}
