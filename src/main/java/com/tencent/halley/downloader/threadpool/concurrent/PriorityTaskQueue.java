/*
 * Unbounded priority queue of tasks that, once linked to its executor through setParent, makes the
 * executor start threads before queueing and helps retire stale worker threads. When offer returns
 * false the executor tries to add a thread, and if that is rejected the executor's execute pushes
 * the task in with force. The take and poll overrides let an idle stale thread time out and call
 * back into the executor to end itself.
 */
package com.tencent.halley.downloader.threadpool.concurrent;

import java.util.Collection;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 可以接受强制命令的带优先级的任务队列。
 */
public class PriorityTaskQueue extends PriorityBlockingQueue<Runnable>
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set by setParent; while null, offer, take and poll act as the plain priority queue. force
	 * dereferences it, so it must be set before force is called.
	 */
	private PriorityTaskThreadPoolExecutor parent = null;

	/**
	 * When non-null, remainingCapacity reports this value instead of the unbounded default.
	 */
	private Integer forcedRemainingCapacity = null;

	public PriorityTaskQueue()
	{
		super();
	}

	public PriorityTaskQueue(int initialCapacity)
	{
		super(initialCapacity);
	}

	public PriorityTaskQueue(int initialCapacity,
	        Comparator<? super Runnable> comparator)
	{
		super(initialCapacity, comparator);
	}

	public PriorityTaskQueue(Collection<? extends Runnable> c)
	{
		super(c);
	}

	/**
	 * 强制插入队列，不受容量上限约束
	 */
	public boolean force(Runnable task)
	{
		if (parent.isShutdown())
			throw new RejectedExecutionException(
			        "Executor not running, can't force a command into the queue");
		return super.offer(task); // forces the item onto the queue, to be used
		// if the task is rejected
	}

	public boolean force(Runnable task, long timeout, TimeUnit unit) throws InterruptedException
	{
		if (parent.isShutdown())
			throw new RejectedExecutionException(
			        "Executor not running, can't force a command into the queue");
		return super.offer(task, timeout, unit);
	}

	/**
	 * 系统默认的线程池设计中，当任务提交后，优先放入队列，如果队列满了，才开辟新的线程
	 * 
	 * 修正为优先开辟到最大线程数，不足以处理后，再放入队列：
	 * 返回false时线程池会尝试开辟新线程
	 */
	@Override
	public boolean offer(Runnable o)
	{
		if (parent == null)
			return super.offer(o);

		// 到达线程池线程数最大限制时，无条件入队列
		if (parent.getPoolSize() == parent.getMaximumPoolSize())
			return super.offer(o);

		// 当提交队列任务数小于池中线程数，则直接加入队列
		if (parent.getSubmittedCount() < parent.getPoolSize())
			return super.offer(o);

		// 否则如果已经开辟的线程数小于最大线程池线程数，创建新线程
		if (parent.getPoolSize() < parent.getMaximumPoolSize())
			return false;

		// Reached only when the pool size exceeds the maximum, so the task is queued.
		return super.offer(o);
	}

	/**
	 * 从队列中取任务，超时未取到时检查是否需要停止当前线程
	 */
	@Override
	public Runnable poll(long timeout, TimeUnit unit) throws InterruptedException
	{
		// 如果超时，说明没有新任务，必要时杀死此线程
		Runnable runnable = super.poll(timeout, unit);
		// A null result means the wait timed out; the executor may then throw from this call to
		// end the current thread.
		if (runnable == null && parent != null)
			parent.stopCurrentThreadIfNeeded();
		return runnable;
	}

	@Override
	public int remainingCapacity()
	{
		if (forcedRemainingCapacity != null)
			return forcedRemainingCapacity;
		return super.remainingCapacity();
	}

	public void setForcedRemainingCapacity(Integer n)
	{
		forcedRemainingCapacity = n;
	}

	public void setParent(PriorityTaskThreadPoolExecutor executor)
	{
		parent = executor;
	}

	/**
	 * 当前线程应被停止时改为限时等待，否则阻塞等待任务
	 */
	@Override
	public Runnable take() throws InterruptedException
	{
		if (parent != null && parent.currentThreadShouldBeStopped())
		{
			// 规定时间内没有新任务则杀死此线程
			TimeUnit now = TimeUnit.MILLISECONDS;
			// Example: a keep-alive of 60 seconds becomes a 60000 ms poll; if nothing arrives,
			// poll asks the executor to stop this thread.
			return poll(parent.getKeepAliveTime(now), now);
		}
		return super.take();
	}

}
