/*
 * Wraps a ScheduledFuture obtained from a TaskScheduler, so this task reports that work's delay
 * and ordering and passes its own cancellation on to it.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends AbstractFutureTask implements ScheduledFuture {

   public final ScheduledFuture delegate;

   public DelegatingScheduledFuture(TaskScheduler scheduler) {
      this.delegate = scheduler.schedule(new DiffCallback(this, 7));
   }

   @Override
   public final void cancel() {
      Future delegate = this.delegate;
      Object value = this.value;
      boolean mayInterrupt;
      // The interrupt flag comes from the stored cancellation value. Any other value, null
      // included, cancels without interrupting.
      if (value instanceof CancellationValue && ((CancellationValue) value).mayInterrupt) {
         mayInterrupt = true;
      } else {
         mayInterrupt = false;
      }

      delegate.cancel(mayInterrupt);
   }

   @Override
   public final long getDelay(TimeUnit unit) {
      return this.delegate.getDelay(unit);
   }

   @Override
   public final int compareTo(Object other) {
      // Throws ClassCastException if other is not a Delayed.
      Delayed delayed = (Delayed) other;
      return this.delegate.compareTo(delayed);
   }
}
