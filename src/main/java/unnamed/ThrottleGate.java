/*
 * Grants at most one acquisition per interval, measured on the elapsed-realtime clock under a
 * lock.
 */
package unnamed;

import android.os.SystemClock;

public final class ThrottleGate {
   public long lastTime;
   public final Object lock;
   public long intervalMillis;

   public ThrottleGate(long intervalMillis) {
      // Starting at Long.MIN_VALUE lets the first tryAcquire succeed for any non-negative
      // interval.
      this.lastTime = Long.MIN_VALUE;
      this.lock = new Object();
      this.intervalMillis = intervalMillis;
   }

   public final boolean tryAcquire() {
      synchronized (this.lock) {
         long now = SystemClock.elapsedRealtime();
         if (this.lastTime + this.intervalMillis <= now) {
            this.lastTime = now;
            return true;
         }
      }
      return false;
   }
}
