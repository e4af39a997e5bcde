/*
 * Keeps HeapEntry objects in an array-backed binary min-heap ordered by their compareTo. Each
 * entry stores its own slot index and owner, so it can be removed from the middle of the heap in
 * logarithmic time. insert appends an entry and sifts it up. removeAt moves the last entry into
 * the vacated slot and sifts it up or down. swap is the one place that moves entries, and it keeps
 * every entry's index in step with its slot. The size lives in a volatile field accessed through a
 * static AtomicIntegerFieldUpdater, and only remove takes the heap's monitor.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class MinHeap {
    /**
     * Entry count, read and written only through sizeUpdater; slots from this count to the end of
     * entries are null.
     */
    private volatile int _size$volatile;

    /**
     * Backing array, null until the first insert; slot 0 holds the minimum and the children of
     * slot i sit at 2i+1 and 2i+2.
     */
    public HeapEntry[] entries;

    public final void insert(HeapEntry entry) {
        entry.setOwner((HeapOwner) this);
        HeapEntry[] heapArr = this.entries;
        AtomicIntegerFieldUpdater sizeUpdater = MinHeap.sizeUpdater;
        // Capacity starts at 4 and doubles whenever the array is full, so inserting a fifth entry
        // grows it to 8.
        if (heapArr == null) {
            heapArr = new HeapEntry[4];
            this.entries = heapArr;
        } else if (sizeUpdater.get(this) >= heapArr.length) {
            Object copy = Arrays.copyOf(heapArr, sizeUpdater.get(this) * 2);
            Preconditions.checkExpressionNotNull(copy, "copyOf(...)");
            heapArr = (HeapEntry[]) copy;
            this.entries = heapArr;
        }
        // The new entry takes the first free slot, which is the old size, and its index is
        // recorded before sifting so swap can keep it current.
        int size = sizeUpdater.get(this);
        sizeUpdater.set(this, size + 1);
        heapArr[size] = entry;
        entry.index = size;
        siftUp(size);
    }

    public final void remove(HeapEntry entry) {
        synchronized (this) {
            // An entry with no owner is already out of a heap, so removing it twice does nothing;
            // otherwise the removal uses the slot index the entry carries.
            if (entry.getOwner() != null) {
                removeAt(entry.index);
            }
        }
    }

    public final HeapEntry removeAt(int index) {
        HeapEntry[] heapArr = this.entries;
        Preconditions.checkNotNull(heapArr);
        AtomicIntegerFieldUpdater sizeUpdater = MinHeap.sizeUpdater;
        // The size drops first, so the new size names the last occupied slot, and the target is
        // swapped there and detached at the end. For size 5 and index 1, the size becomes 4, slots
        // 1 and 4 trade places, and slot 4 is cleared.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);
        restore:
        {
            // When the target already is the last slot, nothing needs restoring.
            if (index < sizeUpdater.get(this)) {
                // move the last entry into the freed slot, then sift it up or down
                swap(index, sizeUpdater.get(this));
                int parent = (index - 1) / 2;
                // The moved-in entry came from the bottom of the tree and may be smaller than its
                // new parent; if so it only moves up and sift-down is skipped.
                if (index > 0) {
                    HeapEntry entry = heapArr[index];
                    Preconditions.checkNotNull(entry);
                    HeapEntry parentEntry = heapArr[parent];
                    Preconditions.checkNotNull(parentEntry);
                    if (entry.compareTo(parentEntry) < 0) {
                        swap(index, parent);
                        siftUp(parent);
                        break restore;
                    }
                }
                while (true) {
                    // child starts as 2i, so left is 2i+1 and, after the += 2, child is the right
                    // child 2i+2; the smaller child wins, with ties going to the left, so index 1
                    // compares slots 4 and 3.
                    int child = index * 2;
                    int left = child + 1;
                    if (left >= sizeUpdater.get(this)) {
                        break;
                    }
                    HeapEntry[] current = this.entries;
                    Preconditions.checkNotNull(current);
                    child += 2;
                    if (child < sizeUpdater.get(this)) {
                        HeapEntry rightEntry = current[child];
                        Preconditions.checkNotNull(rightEntry);
                        HeapEntry leftEntry = current[left];
                        Preconditions.checkNotNull(leftEntry);
                        if (rightEntry.compareTo(leftEntry) >= 0) {
                            child = left;
                        }
                    } else {
                        child = left;
                    }
                    HeapEntry entry = current[index];
                    Preconditions.checkNotNull(entry);
                    HeapEntry childEntry = current[child];
                    Preconditions.checkNotNull(childEntry);
                    // The walk stops once the entry is no larger than its smaller child, which
                    // restores heap order.
                    if (entry.compareTo(childEntry) <= 0) {
                        break;
                    }
                    swap(index, child);
                    index = child;
                }
            }
        }
        // The removed entry now sits just past the new size; its owner is cleared and its index
        // set to -1 so a later remove call skips it.
        HeapEntry removed = heapArr[sizeUpdater.get(this)];
        Preconditions.checkNotNull(removed);
        removed.setOwner(null);
        removed.index = -1;
        heapArr[sizeUpdater.get(this)] = null;
        return removed;
    }

    public final void siftUp(int index) {
        int parent;
        // Walks toward the root, swapping while the parent is strictly larger; from index 5 the
        // parents visited are 2 and then 0, and equal keys stop the walk.
        for (; index > 0; index = parent) {
            HeapEntry[] heapArr = this.entries;
            Preconditions.checkNotNull(heapArr);
            parent = (index - 1) / 2;
            Comparable parentEntry = heapArr[parent];
            Preconditions.checkNotNull(parentEntry);
            HeapEntry heapEntry = heapArr[index];
            Preconditions.checkNotNull(heapEntry);
            if (parentEntry.compareTo(heapEntry) <= 0) {
                break;
            }
            swap(index, parent);
        }
    }

    /**
     * Rewrites both entries' index fields along with the slots, which keeps every stored index
     * pointing at the entry's real slot.
     */
    public final void swap(int i, int j) {
        HeapEntry[] heapArr = this.entries;
        Preconditions.checkNotNull(heapArr);
        HeapEntry pi = heapArr[j];
        Preconditions.checkNotNull(pi);
        HeapEntry pj = heapArr[i];
        Preconditions.checkNotNull(pj);
        heapArr[i] = pi;
        heapArr[j] = pj;
        pi.index = i;
        pj.index = j;
    }

    /**
     * Gives atomic get and set on the volatile size; the field name string must match the declared
     * field or class initialization fails.
     */
    public static final AtomicIntegerFieldUpdater sizeUpdater =
            AtomicIntegerFieldUpdater.newUpdater(MinHeap.class, "_size$volatile");
}
