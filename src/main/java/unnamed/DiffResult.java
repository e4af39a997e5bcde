/*
 * Turns runs that pair old item startX+i with new item startY+i into two status arrays, each entry
 * holding the partner position and a flag. A first pass marks every pair on a run as same contents
 * (1) or changed (2). A second pass pairs leftover old items with leftover new items as moves.
 * findAndRemoveMatchingUpdate separately takes one postponed update out of a queue and shifts the
 * ones after it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class DiffResult {
   public final boolean detectMoves;
   public final int[] newItemStatuses;
   public final int newListSize;
   public final int[] oldItemStatuses;
   public final int oldListSize;
   public final ArrayList snakes;
   public final DiffCallback callback;

   public DiffResult(DiffCallback callback, ArrayList snakes, int[] oldItemStatuses, int[] newItemStatuses) {
      this.snakes = snakes;
      this.oldItemStatuses = oldItemStatuses;
      this.newItemStatuses = newItemStatuses;
      // Both arrays are zeroed because 0 means unmatched, which is the state the move pass looks
      // for. Each array must be at least as long as its list.
      Arrays.fill(oldItemStatuses, 0);
      Arrays.fill(newItemStatuses, 0);
      this.callback = callback;
      DiffCallbackState state = (DiffCallbackState) callback.state;
      this.oldListSize = state.oldItems.size();
      this.newListSize = state.newItems.size();
      this.detectMoves = true;
      DiffSnake first;
      if (snakes.isEmpty()) {
         first = null;
      } else {
         first = (DiffSnake) snakes.get(0);
      }

      // A zero-size run at (0,0) is prepended unless one already starts there, and one at
      // (oldListSize, newListSize) is appended. This way the gaps before the first run and after
      // the last are scanned like any other gap.
      if (first == null || first.startX != 0 || first.startY != 0) {
         snakes.add(0, new DiffSnake(0, 0, 0));
      }

      snakes.add(new DiffSnake(this.oldListSize, this.newListSize, 0));

      // Each status packs the matching position in the upper bits and a flag in the lower four bits.
      for (DiffSnake snake : (ArrayList<DiffSnake>) snakes) {
         for (int i = 0; i < snake.size; i++) {
            int oldPos = snake.startX + i;
            int newPos = snake.startY + i;
            int flag;
            if (callback.areContentsTheSame(oldPos, newPos)) {
               flag = 1;
            } else {
               flag = 2;
            }

            // For example, old item 3 on a run with new item 5 and equal contents gives
            // oldItemStatuses[3] = 5 << 4 | 1 = 81 and newItemStatuses[5] = 3 << 4 | 1 = 49.
            oldItemStatuses[oldPos] = newPos << 4 | flag;
            newItemStatuses[newPos] = oldPos << 4 | flag;
         }
      }

      // Each unmatched old item in a gap is compared with every unclaimed new item in any gap. The
      // first pair that is the same item wins. Cost grows with old gap size times new gap size.
      if (this.detectMoves) {
         int oldPos = 0;
         for (DiffSnake snake : (ArrayList<DiffSnake>) snakes) {
            int startX;
            while (true) {
               startX = snake.startX;
               if (oldPos >= startX) {
                  break;
               }

               if (oldItemStatuses[oldPos] == 0) {
                  int count = snakes.size();
                  int snakeIndex = 0;
                  int newPos = 0;
                  search:
                  while (snakeIndex < count) {
                     DiffSnake candidate = (DiffSnake) snakes.get(snakeIndex);
                     while (true) {
                        int startY = candidate.startY;
                        // On reaching a run's start, newPos jumps past that run's new items, which
                        // are already paired. After the tail run the search stops at newListSize.
                        if (newPos >= startY) {
                           newPos = candidate.size + startY;
                           snakeIndex++;
                           break;
                        }

                        if (newItemStatuses[newPos] == 0 && callback.areItemsTheSame(oldPos, newPos)) {
                           int flag;
                           if (callback.areContentsTheSame(oldPos, newPos)) {
                              // Flags 8 and 4 mark moved pairs, with 8 when the contents are also
                              // the same.
                              flag = 8;
                           } else {
                              flag = 4;
                           }

                           oldItemStatuses[oldPos] = newPos << 4 | flag;
                           newItemStatuses[newPos] = flag | oldPos << 4;
                           break search;
                        }

                        newPos++;
                     }
                  }
               }

               oldPos++;
            }

            // The next old gap begins right after this run's paired items.
            oldPos = snake.size + startX;
         }
      }
   }

   /**
    * Removes the first update with the given position and insertion flag, then shifts currentPos
    * of every update after it: down by one for an insertion, up by one otherwise. With no match
    * the iterator is already exhausted, so null is returned and nothing shifts.
    */
   public static PostponedUpdate findAndRemoveMatchingUpdate(ArrayDeque updates, int position, boolean insertion) {
      Iterator iterator = updates.iterator();

      PostponedUpdate match;
      while (true) {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = (PostponedUpdate) iterator.next();
         if (match.posInList == position && match.isInsertion == insertion) {
            iterator.remove();
            break;
         }
      }

      while (iterator.hasNext()) {
         PostponedUpdate update = (PostponedUpdate) iterator.next();
         if (insertion) {
            update.currentPos--;
            continue;
         }
         update.currentPos++;
      }

      return match;
   }
}
