/*
 * Base for item animators. It keeps the add, remove, move and change durations and a helper whose
 * target is the RecyclerView, and it provides two routines for returning a holder or its view to
 * that RecyclerView.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemAnimatorBase {
   public ArrayList pending;
   public ScannerHelper adapterHelper;
   public long removeDuration;
   public long addDuration;
   public long moveDuration;
   public long changeDuration;

   public static void recycleViewHolder(ItemHolder holder) {
      int flags = holder.flags;
      // owner.F is called only when the holder is not invalid, flag bit 4 is clear and the holder
      // has an owner; otherwise nothing happens.
      if (!holder.isInvalid() && (flags & 4) == 0) {
         RecyclerView owner = holder.owner;
         if (owner != null) {
            owner.F(holder);
         }
      }
   }

   public abstract void animateAdd(ItemHolder holder);

   public final void removeAnimatedView(ItemHolder holder) {
      ScannerHelper adapterHelper = this.adapterHelper;
      // Without a helper there is no RecyclerView to act on, so the call does nothing.
      if (adapterHelper != null) {
         RecyclerView recyclerView = (RecyclerView) adapterHelper.target;
         boolean removed = true;
         holder.setIsRecyclable(true);
         View itemView = holder.itemView;
         // changeSource is cleared only when no changeTarget is set, and changeTarget is then
         // cleared in every case.
         if (holder.changeSource != null && holder.changeTarget == null) {
            holder.changeSource = null;
         }

         holder.changeTarget = null;
         if ((holder.flags & 0x10) == 0) {
            HolderRecycler recycler = recyclerView.i;
            recyclerView.d0();
            DatabaseHelper childHelper = recyclerView.l;
            ChildBits bucket = (ChildBits) childHelper.bucket;
            ChildCallback callback = (ChildCallback) childHelper.model;
            // Index -1 means the view is not a direct child, and it is detached and counted as
            // removed. An index set in the bucket is cleared, detached and removed through the
            // callback. Any other index leaves removed false.
            int index = ((RecyclerView) callback.owner).indexOfChild(itemView);
            if (index == -1) {
               childHelper.detachView(itemView);
            } else if (bucket.contains(index)) {
               bucket.remove(index);
               childHelper.detachView(itemView);
               callback.removeAt(index);
            } else {
               removed = false;
            }

            if (removed) {
               ItemHolder removedHolder = RecyclerView.I(itemView);
               recycler.unscrap(removedHolder);
               recycler.recycle(removedHolder);
               if (RecyclerView.F0) {
                  Objects.toString(itemView);
                  recyclerView.toString();
               }
            }

            recyclerView.e0(!removed);
            // A view that stayed but is temporarily detached is removed with removeDetachedView,
            // with animation off.
            if (!removed && holder.isTmpDetached()) {
               recyclerView.removeDetachedView(itemView, false);
            }
         }
      }
   }

   public abstract boolean animateChange(ItemHolder oldHolder, ItemHolder newHolder, ItemAnimationInfo preInfo, ItemAnimationInfo postInfo);

   public abstract boolean isRunning();

   public abstract void endAnimations();
}
