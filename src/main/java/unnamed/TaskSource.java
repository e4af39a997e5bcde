/*
 * Wraps a TaskImpl that the owner completes through these set and try-set methods, most of which
 * forward to it. The second constructor ties completion to the scanner's task by attaching a
 * completion listener on the direct executor.
 */
package unnamed;

public final class TaskSource
{

	public final TaskImpl source;

	public TaskSource()
	{
		this.source = new TaskImpl();

	}

	public void setException(Exception exception)
	{
		source.setException(exception);
	}

	public void setResult(Object result)
	{
		source.setResult(result);
	}

	/**
	 * Only the first completion wins. Under the task lock an already complete task returns false;
	 * otherwise the exception is stored and listeners are flushed after the lock is released. A
	 * null exception throws NullPointerException.
	 */
	public boolean trySetException(Exception exception)
	{
		TaskImpl
			task = this.source;
		java.util.Objects.requireNonNull(exception, "Exception must not be null");
		synchronized (task.lock)
		{
			if (task.complete)
			{
				return false;
			}
			task.complete = true;
			task.exception = exception;
		}
		task.listeners.flush(task);
		return true;

	}

	public void trySetResult(Object result)
	{
		source.trySetResult(result);
	}


	public TaskSource(ScannerHelper scanner)
	{
		source = new TaskImpl();
		ScannerHelperListener listener = new ScannerHelperListener(this);
		ScannerHelperRunnable task = new ScannerHelperRunnable(scanner, listener);
		((TaskImpl) scanner.target).addOnCompleteListener(Executors2.direct, task);

	}

}
