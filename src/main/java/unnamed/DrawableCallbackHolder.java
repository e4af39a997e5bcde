/*
 * Forwards Drawable callbacks in one of two modes fixed at construction. In mode 0, invalidate,
 * schedule and unschedule go to a DrawableOwner as its own invalidateSelf, scheduleSelf and
 * unscheduleSelf. In mode 1, schedule and unschedule go to whatever Drawable.Callback is stored in
 * delegate.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackHolder implements Drawable.Callback {
   public final int mode;
   /**
    * Holds the DrawableOwner in mode 0. In mode 1 it starts null, and a Drawable.Callback can be
    * assigned later because the field is public and not final.
    */
   public Object delegate;


   public DrawableCallbackHolder(DrawableOwner owner) {
      this.mode = 0;
      this.delegate = owner;
   }

   @Override
   public final void invalidateDrawable(Drawable drawable) {
      // Mode 1 drops invalidation; only scheduling calls are forwarded in that mode.
      switch(this.mode) {
      case 0:
         ((DrawableOwner)this.delegate).invalidateSelf();
         return;
      default:
      }
   }

   @Override
   public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      switch(this.mode) {
      case 0:
         ((DrawableOwner)this.delegate).scheduleSelf(runnable, when);
         return;
      default:
         Drawable.Callback callback = (Drawable.Callback)this.delegate;
         // With no callback assigned, mode-1 scheduling does nothing.
         if(callback != null) {
            callback.scheduleDrawable(drawable, runnable, when);
         }

      }
   }

   @Override
   public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      switch(this.mode) {
      case 0:
         ((DrawableOwner)this.delegate).unscheduleSelf(runnable);
         return;
      default:
         Drawable.Callback callback = (Drawable.Callback)this.delegate;
         if(callback != null) {
            callback.unscheduleDrawable(drawable, runnable);
         }

      }
   }

   public DrawableCallbackHolder() {
      this.mode = 1;
   }

   private final void onDrawableDetached(Drawable drawable) {}
}
