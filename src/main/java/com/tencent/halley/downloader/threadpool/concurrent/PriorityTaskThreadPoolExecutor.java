package com.tencent.halley.downloader.threadpool.concurrent;

import com.tencent.halley.common.base.concurrent.TaskQueue;
import com.tencent.halley.common.base.concurrent.TaskThread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 支持任务优先级的线程池<br>
 * 提交的任务包装为可比较的任务以便排序<br>
 * 配合PriorityTaskQueue时优先开辟线程到最大线程数，再放入队列<br>
 * 上下文停止后逐个替换旧线程<br>
 */
public class PriorityTaskThreadPoolExecutor extends ThreadPoolExecutor
{
	/**
	 * 提供优先级的函数
	 *
	 * @param <T>
	 */
	static class ComparableFutureTask<T> extends FutureTask<T> implements Comparable<ComparableFutureTask<T>>
	{
		/**
		 * Orders by the wrapped runnable or callable only when both share one class that implements
		 * Comparable. Any other pair counts as equal.
		 */
		final PriorityTaskThreadPoolExecutor executor;
		private Object object;

		ComparableFutureTask(PriorityTaskThreadPoolExecutor executor, final Runnable runnable, final Object result)
		{
			super(runnable, (T) result);
			this.executor = executor;
			object = runnable;
		}

		ComparableFutureTask(PriorityTaskThreadPoolExecutor executor, final Callable<T> callable)
		{
			super(callable);
			this.executor = executor;
			object = callable;
		}

		@Override
		public int compareTo(ComparableFutureTask<T> o)
		{
			if (this == o)
				return 0;
			// A null task sorts after every task.
			if (o == null)// null should go to the back
				return -1;
			if (object != null && o.object != null && object.getClass().equals(o.object.getClass())
					&& object instanceof Comparable<?>)
				return ((Comparable) object).compareTo(o.object);
			else
				return 0;
		}
	}

	/**
	 * 拒绝策略
	 */
	static class RejectHandler implements RejectedExecutionHandler
	{
		RejectHandler()
		{
			super();
		}

		@Override
		public void rejectedExecution(final Runnable r, final ThreadPoolExecutor executor)
		{
			// Always throws, so execute can catch the rejection and try force.
			throw new RejectedExecutionException();
		}
	}

	/**
	 * Tasks accepted and not yet finished. Incremented in execute; decremented in afterExecute or
	 * when submission fails. PriorityTaskQueue.offer reads it.
	 */
	private final AtomicInteger submittedCount = new AtomicInteger(0);

	/**
	 * Time of the most recent context stop; threads created before it are renewed.
	 */
	private final AtomicLong lastContextStoppedTime = new AtomicLong(0);

	private final AtomicLong lastTimeThreadKilledItself = new AtomicLong(0);

	/**
	 * 两次线程自行停止之间的最小间隔（毫秒），负数表示不替换线程
	 */
	private long threadRenewalDelay = 1000;

	public PriorityTaskThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime,
			final TimeUnit unit, final BlockingQueue<Runnable> workQueue)
	{
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, new RejectHandler());
	}

	public PriorityTaskThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime,
			final TimeUnit unit, final BlockingQueue<Runnable> workQueue, final RejectedExecutionHandler handler)
	{
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
	}

	public PriorityTaskThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime,
			final TimeUnit unit, final BlockingQueue<Runnable> workQueue, final ThreadFactory factory)
	{
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, factory, new RejectHandler());
	}

	public PriorityTaskThreadPoolExecutor(final int corePoolSize, final int maximumPoolSize, final long keepAliveTime,
			final TimeUnit unit, final BlockingQueue<Runnable> workQueue, final ThreadFactory factory,
			final RejectedExecutionHandler handler)
	{
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, factory, handler);
	}

	@Override
	public void afterExecute(final Runnable r, final Throwable t)
	{
		// Balances the increment made in execute for every task that reached a worker.
		submittedCount.decrementAndGet();

		// A worker whose task threw ends anyway, so only normal completion needs the check.
		if (t == null)
			stopCurrentThreadIfNeeded();
	}

	/**
	 * The context is stopping - we don't want to have any more threads hanging around untill the new context, stopped
	 * too. So we set the core pool size to 0 for a short time and record the stop time so that older threads get
	 * renewed.
	 */
	public void contextStopping()
	{
		// Recorded first, so every thread created before this moment counts as stale.
		lastContextStoppedTime.set(System.currentTimeMillis());

		final int initialCorePoolSize = getCorePoolSize();

		TaskQueue q = null;
		if (getQueue() instanceof TaskQueue)
			q = (TaskQueue) getQueue();

		if (q != null)
			q.setForcedRemainingCapacity(0);

		// Lowering the core size makes idle workers wait with timed polls, which gives stale
		// threads a chance to stop. The old size is restored after the pause.
		setCorePoolSize(0);

		try
		{
			// An interrupt only shortens the pause; the restore below still runs.
			Thread.sleep(200);
		} catch (final InterruptedException e)
		{
		}

		if (q != null)
			q.setForcedRemainingCapacity(null);
		setCorePoolSize(initialCorePoolSize);
	}

	/**
	 * 判断当前线程是否应该被舍弃
	 */
	public boolean currentThreadShouldBeStopped()
	{
		// Until contextStopping runs, the stop time is 0, so no thread is stale. A negative delay
		// disables renewal entirely.
		return threadRenewalDelay >= 0 && Thread.currentThread() instanceof TaskThread
				&& ((TaskThread) Thread.currentThread()).getCreationTime() < lastContextStoppedTime.longValue();
	}

	@Override
	public void execute(final Runnable command)
	{
		// A zero timeout gives force one immediate attempt.
		execute(command, 0, TimeUnit.MILLISECONDS);
	}

	/**
	 * 提交任务，被拒绝时尝试在给定时间内强制放入队列
	 */
	public void execute(final Runnable command, final long timeout, final TimeUnit unit)
	{
		// Counted before super.execute, so the queue's offer already sees this task.
		submittedCount.incrementAndGet();
		try
		{
			super.execute(command);
		} catch (final RejectedExecutionException rx)
		{
			if ((super.getQueue() instanceof PriorityTaskQueue))
			{
				final PriorityTaskQueue queue = (PriorityTaskQueue) super.getQueue();
				try
				{
					// Each failure path undoes the increment, because afterExecute never runs for
					// a command that was not queued.
					if (!queue.force(command, timeout, unit))
					{
						submittedCount.decrementAndGet();
						throw new RejectedExecutionException("Queue capacity is full.");
					}
				} catch (final InterruptedException x)
				{
					submittedCount.decrementAndGet();
					// Clears the interrupt status before turning the interruption into a
					// rejection.
					Thread.interrupted();
					throw new RejectedExecutionException(x);
				}
			} else
			{
				submittedCount.decrementAndGet();
				throw rx;
			}
		}
	}

	public int getSubmittedCount()
	{
		return submittedCount.get();
	}

	/**
	 * The minimum number of milliseconds between two threads stopping themselves after a context stop. Negative values
	 * disable thread renewal.
	 */
	public long getThreadRenewalDelay()
	{
		return threadRenewalDelay;
	}

	@Override
	public <T> RunnableFuture<T> newTaskFor(final Runnable runnable, final T value)
	{
		// submit passes an already wrapped ComparableFutureTask, so it is returned unchanged. A plain
		// runnable, as the inherited submit with a result passes it, is wrapped here.
		return runnable instanceof RunnableFuture ? (RunnableFuture<T>) runnable
				: new ComparableFutureTask<T>(this, runnable, value);
	}

	@Override
	public <T> RunnableFuture<T> newTaskFor(final Callable<T> callable)
	{
		// Wrapping makes submitted callables comparable inside the priority queue.
		return new ComparableFutureTask<T>(this, callable);
	}

	/**
	 * The minimum number of milliseconds between two threads stopping themselves after a context stop. Negative values
	 * disable thread renewal.
	 *
	 * @param threadRenewalDelay
	 */
	public void setThreadRenewalDelay(final long threadRenewalDelay)
	{
		this.threadRenewalDelay = threadRenewalDelay;
	}

	/**
	 * 判断是否应该停止本线程
	 */
	public void stopCurrentThreadIfNeeded()
	{
		if (currentThreadShouldBeStopped())
		{
			final long currentLastTimeThreadKilledItself = lastTimeThreadKilledItself.longValue();
			// At most one thread stops per delay window; the compare-and-set lets only one of
			// several racing threads win. Example: delay 1000 and a stop at 5000 stores 5001, so
			// the next stop needs a time after 6001.
			if ((currentLastTimeThreadKilledItself + threadRenewalDelay) < System.currentTimeMillis() &&
					lastTimeThreadKilledItself.compareAndSet(currentLastTimeThreadKilledItself, System
							.currentTimeMillis() + 1))
			{// Atomically update the last stopped thread time to avoid multiple thread being stopped at the same time.

				// The deliberate exception is only printed, rather than passed to the default
				// handler.
				Thread.currentThread().setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler()
				{
					@Override
					public void uncaughtException(final Thread t, final Throwable e)
					{
						e.printStackTrace();
					}
				});
				// Not caught: ends the current worker thread
				throw new RuntimeException(
						"Stopping thread to avoid potential memory leaks after a context was stopped.");
			}
		}
	}

	@Override
	public Future<?> submit(final Runnable task)
	{
		// Wrapping makes submitted tasks comparable inside the priority queue.
		return super.submit(new ComparableFutureTask<Object>(this, task, null));
	}
}
