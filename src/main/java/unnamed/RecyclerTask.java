/*
 * Runnable posted for a RecyclerView whose type picks one of two jobs. Type 0 checks the view's A,
 * y and D flags and then either requests layout, sets C, or calls m(). Any other type starts the
 * item animator's pending work: removals at once, moves and changes after the removal duration if
 * removals were pending, and additions after removals plus the longer of the move and change
 * durations. That branch then clears r0 on the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class RecyclerTask implements Runnable {
    public final int type;
    public final RecyclerView view;

    public RecyclerTask(RecyclerView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                RecyclerView layoutView = view;
                if (layoutView.A) {
                    // When a layout is already requested the task returns without changing any
                    // flag.
                    if (layoutView.isLayoutRequested()) return;
                    if (!layoutView.y) {
                        layoutView.requestLayout();
                    } else if (layoutView.D) {
                        layoutView.C = true;
                    } else {
                        layoutView.m();
                    }
                }
                break;

            default:
                RecyclerView recyclerView = view;
                ItemAnimatorBase animatorBase = recyclerView.getItemAnimator();
                // Without an item animator no animation starts, but r0 is still cleared below.
                if (animatorBase != null) {
                    // Assumes the animator is an ItemAnimatorImpl; any other ItemAnimatorBase
                    // subtype throws ClassCastException here.
                    ItemAnimatorImpl animator = (ItemAnimatorImpl) animatorBase;
                    long removeDuration = animator.removeDuration;
                    ArrayList pendingRemovals = animator.pendingRemovals;
                    // Emptiness is captured before any list is cleared, because every later delay
                    // choice depends on what was pending on entry.
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = animator.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = animator.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = animator.pendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        for (ItemHolder viewHolder : (ArrayList<ItemHolder>) pendingRemovals) {
                            View itemView = viewHolder.itemView;
                            ViewPropertyAnimator viewPropertyAnimator = itemView.animate();
                            // Each removal is tracked in removeAnimations while its fade to alpha
                            // 0 runs for removeDuration.
                            animator.removeAnimations.add(viewHolder);
                            viewPropertyAnimator.setDuration(removeDuration).alpha(0.0F).setListener(new RemoveAnimationListener(animator, viewHolder, viewPropertyAnimator, itemView)).start();
                        }
                        pendingRemovals.clear();
                        if (!movesEmpty) {
                            // Moves are copied into a batch kept in movesList, so the pending list
                            // can be cleared while this batch waits.
                            ArrayList moves = new ArrayList();
                            moves.addAll(pendingMoves);
                            animator.movesList.add(moves);
                            pendingMoves.clear();
                            AnimationStarter moveStarter = new AnimationStarter(animator, moves, 0);
                            // With removals pending, moves start after removeDuration, posted on
                            // the first moved item's view; otherwise they start at once.
                            if (!removalsEmpty) {
                                View moveView = ((MoveEntry) moves.get(0)).holder.itemView;
                                Field field = ViewCompatReflection.cachedField;
                                ViewCompatHelper.postOnAnimationDelayed(moveView, moveStarter, removeDuration);
                            } else {
                                moveStarter.run();
                            }
                        }

                        if (!changesEmpty) {
                            ArrayList changes = new ArrayList();
                            changes.addAll(pendingChanges);
                            animator.changesList.add(changes);
                            pendingChanges.clear();
                            AnimationStarter changeStarter = new AnimationStarter(animator, changes, 1);
                            // Changes follow the same rule: delayed by removeDuration only when
                            // removals were pending.
                            if (!removalsEmpty) {
                                View changeView = ((ChangeEntry) changes.get(0)).holder.itemView;
                                Field field = ViewCompatReflection.cachedField;
                                ViewCompatHelper.postOnAnimationDelayed(changeView, changeStarter, removeDuration);
                            } else {
                                changeStarter.run();
                            }
                        }

                        if (!additionsEmpty) {
                            ArrayList additions = new ArrayList();
                            additions.addAll(pendingAdditions);
                            animator.additionsList.add(additions);
                            pendingAdditions.clear();
                            AnimationStarter additionStarter = new AnimationStarter(animator, additions, 2);
                            // Additions start at once only when no removal, move or change was
                            // pending.
                            if (!(removalsEmpty && movesEmpty && changesEmpty)) {
                                // Additions wait for removals plus the longer of moves and changes
                                long removeDelay;
                                long moveDelay = 0;
                                long changeDelay = 0;
                                if (removalsEmpty) {
                                    removeDelay = 0;
                                } else {
                                    removeDelay = removeDuration;
                                }

                                if (!movesEmpty) {
                                    moveDelay = animator.moveDuration;
                                }

                                if (!changesEmpty) {
                                    changeDelay = animator.changeDuration;
                                }

                                // Example: removeDuration 120 and moveDuration 250 with removals
                                // and moves pending, no changes, gives a delay of 120 + max(250,
                                // 0) = 370.
                                long longestDelay = Math.max(moveDelay, changeDelay);
                                ItemHolder firstHolder = (ItemHolder) additions.get(0);
                                View additionView = firstHolder.itemView;
                                Field field = ViewCompatReflection.cachedField;
                                ViewCompatHelper.postOnAnimationDelayed(additionView, additionStarter, removeDelay + longestDelay);
                            } else {
                                additionStarter.run();
                            }
                        }
                    }
                }

                // Cleared on every path of this branch, whether or not an animator is set.
                recyclerView.r0 = false;
                break;
        }
    }
}
