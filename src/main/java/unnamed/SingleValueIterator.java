/*
 * Yields its value exactly once: the first next returns it, even if null, and sets consumed; later
 * calls throw NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator that returns a single value
 */
public final class SingleValueIterator extends BaseIterator
{
	public final Object value;
	public boolean consumed;

	public SingleValueIterator(Object _value)
	{
		value = _value;
	}

	@Override
	public final boolean hasNext()
	{
		return !consumed;
	}

	@Override
	public final Object next()
	{
		if (consumed)
		{
			throw new NoSuchElementException();
		}
		consumed = true;
		return value;
	}
}
