/*
 * Iterates integers from first to last inclusive, moving by step, which may be negative. last must
 * be hit exactly by stepping, since reaching it is what ends the sequence. Example: (1, 5, 2)
 * yields 1, 3, 5.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RangeIterator implements Iterator
{
	public boolean hasMore;
	public int current;
	public final int end;
	public final int step;

	public final boolean hasNext()
	{
		return hasMore;
	}

	/**
	 * On reaching end the value is still returned once and hasMore drops; a further call finds
	 * hasMore false and throws.
	 */
	public final Object next()
	{
		int value = current;
		if (value != end)
		{
			current = value + step;
		}
		else
		{
			if (!hasMore)
			{
				throw new NoSuchElementException();
			}
			hasMore = false;
		}
		return value;
	}

	public final void remove()
	{
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}

	/**
	 * A range pointing against step is empty: (5, 1, 1) sets hasMore false and parks current at
	 * end, so next throws at once.
	 */
	public RangeIterator(int first, int last, int step1)
	{
		step = step1;
		end = last;
		boolean next = false;
		if (step > 0 ? first <= end : first >= end)
		{
			next = true;
		}
		hasMore = next;
		current = !next ? end : first;
	}
}
