/*
 * Growable FIFO store of ints in a circular array whose length is kept a power of two, so mask can
 * wrap indices with a bitwise AND instead of a modulo. Only appending is present: tail advances
 * while head stays put until the array grows.
 */
package unnamed;

public final class IntRingBuffer {
    public int head;
    public int tail;
    public int mask;
    public int[] elements;

    public IntRingBuffer() {
        int newCapacity = 8;
        if (Integer.bitCount(8) != 1) {
            newCapacity = Integer.highestOneBit(7) << 1;
        }
        this.mask = newCapacity - 1;
        this.elements = new int[newCapacity];
    }

    public final void addLast(int value) {
        int[] elements = this.elements;
        elements[this.tail] = value;
        // With mask 7 and tail 7, tail wraps to 0; tail meeting head means every slot is filled.
        this.tail = this.mask & (this.tail + 1);
        if (this.tail == this.head) {
            int newElements[];
            int r = elements.length;
            // With length 8 and head 3, n is 5. Slots 3..7 move to 0..4 and slots 0..2 move to
            // 5..7. Head becomes 0, tail 8 and mask 15.
            int n = r - this.head;
            int m = r << 1;
            // Doubling a length of 2^30 overflows to a negative value.
            if (m < 0) {
                throw new RuntimeException("Max array capacity exceeded");
            }
            newElements = new int[m];
            System.arraycopy(elements, this.head, newElements, 0, n);
            System.arraycopy(this.elements, 0, newElements, n, this.head);
            this.elements = newElements;
            this.head = 0;
            this.tail = r;
            this.mask = m - 1;
        }
    }
}
