/*
 * Starts one queued batch of item animations for a ListItemAnimator, with kind choosing moves,
 * changes or additions. Each entry gets a ViewPropertyAnimator using the owner's duration for that
 * kind and a listener that holds the owner. Its holder is also recorded in the owner's matching
 * running list. Once every entry is started, the batch list is cleared and removed from the
 * owner's list of pending batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationStarter implements Runnable {
   /**
    * 0 selects moves, 1 selects changes and any other value selects additions. pending must hold
    * PendingMove, PendingChange or ItemHolder entries to match, or the cast fails.
    */
   public final int kind;
   public final ListItemAnimator owner;
   public final ArrayList pending;

   public AnimationStarter(ListItemAnimator owner, ArrayList pending, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.pending = pending;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            // pending moves
            ArrayList pending = this.pending;
            Iterator iterator = pending.iterator();
            ListItemAnimator owner = this.owner;
            while (iterator.hasNext()) {
               PendingMove move = (PendingMove) iterator.next();
               ItemHolder holder = move.holder;
               int fromX = move.fromX;
               int fromY = move.fromY;
               int toX = move.toX;
               int toY = move.toY;
               View view = holder.itemView;
               int deltaX = toX - fromX;
               int deltaY = toY - fromY;
               // Only an axis that moved gets its translation animated back to 0. For example,
               // fromY 100 and toY 40 give deltaY -60 and an animated translationY, while deltaX 0
               // leaves translationX untouched.
               if (deltaX != 0) {
                  view.animate().translationX(0.0F);
               }
               if (deltaY != 0) {
                  view.animate().translationY(0.0F);
               }
               ViewPropertyAnimator animation = view.animate();
               // The holder is recorded in moveAnimations before start(), and the listener
               // receives both deltas, the view and the animator.
               owner.moveAnimations.add(holder);
               animation.setDuration(owner.moveDuration)
                     .setListener(new MoveAnimationListener(owner, holder, deltaX, view, deltaY, animation)).start();
            }
            pending.clear();
            owner.movesList.remove(pending);
            return;
         }
         case 1: {
            // pending changes
            ArrayList pending = this.pending;
            Iterator iterator = pending.iterator();
            ListItemAnimator owner = this.owner;
            while (iterator.hasNext()) {
               PendingChange change = (PendingChange) iterator.next();
               ArrayList changeAnimations = owner.changeAnimations;
               long duration = owner.changeDuration;
               ItemHolder oldHolder = change.oldHolder;
               View newView = null;
               View oldView;
               // Either holder may be null, so a change with only one view animates just that
               // side.
               if (oldHolder == null) {
                  oldView = null;
               } else {
                  oldView = oldHolder.itemView;
               }
               ItemHolder newHolder = change.newHolder;
               if (newHolder != null) {
                  newView = newHolder.itemView;
               }
               if (oldView != null) {
                  ViewPropertyAnimator animation = oldView.animate().setDuration(duration);
                  changeAnimations.add(change.oldHolder);
                  // The old view slides by the change offset while it fades to alpha 0. For
                  // example, fromX 0 and toX 20 move it 20 to the right.
                  animation.translationX(change.toX - change.fromX);
                  animation.translationY(change.toY - change.fromY);
                  animation.alpha(0.0F).setListener(new ChangeAnimationListener(owner, change, animation, oldView, 0)).start();
               }
               if (newView != null) {
                  ViewPropertyAnimator animation = newView.animate();
                  changeAnimations.add(change.newHolder);
                  // The new view eases to zero translation and full opacity over the same
                  // changeDuration. Its listener's final argument is 1, against 0 for the old
                  // view.
                  animation.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                        .setListener(new ChangeAnimationListener(owner, change, animation, newView, 1)).start();
               }
            }
            pending.clear();
            owner.changesList.remove(pending);
            return;
         }
         default: {
            // pending additions
            ArrayList pending = this.pending;
            Iterator iterator = pending.iterator();
            ListItemAnimator owner = this.owner;
            while (iterator.hasNext()) {
               ItemHolder holder = (ItemHolder) iterator.next();
               View view = holder.itemView;
               ViewPropertyAnimator animation = view.animate();
               owner.addAnimations.add(holder);
               // Additions only fade alpha to 1, with no translation, over addDuration.
               animation.alpha(1.0F).setDuration(owner.addDuration)
                     .setListener(new AddAnimationListener(owner, holder, view, animation)).start();
            }
            pending.clear();
            owner.additionsList.remove(pending);
            return;
         }
      }
   }
}
