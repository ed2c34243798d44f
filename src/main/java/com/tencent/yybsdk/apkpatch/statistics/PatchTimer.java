/*
 * Measures the wall-clock time of patching stages, keyed by a main event code and an optional
 * sub-event code. start opens a round, end closes it and adds its length to the event's running
 * cost, and getEvent reads a result. That result is either one stored entry or, for a main event
 * with no entry of its own, a summary over its sub-events. Every public method first checks its
 * codes with validate, and on rejection it only logs. All timing lives in one map, so the start,
 * end and getEvent calls for a key must go to the same instance.
 */
package com.tencent.yybsdk.apkpatch.statistics;

import com.tencent.yybsdk.apkpatch.utils.ApkPatchLog;

import java.util.HashMap;
import java.util.Map;

public class PatchTimer {
	private static final String TAG = "TimerUtil";
	/**
	 * A new EventKey is built on each call, so finding an existing entry depends on how EventKey
	 * defines equality.
	 */
	private Map<EventKey, Event> map = new HashMap<EventKey, Event>();
	public static final int INVALID = -1;
	/**
	 * The single-argument overloads pass this code, which tracks an event by its main code alone.
	 */
	public static final int SUB_EVENT_NONE = -1;
	public static final int SUB_EVENT_READ_OLD_FILE = 10000;
	public static final int SUB_EVENT_UNZIP = 10001;
	public static final int SUB_EVENT_READ_PATCH = 10002;
	public static final int SUB_EVENT_DIFF_PATCH = 10003;
	public static final int SUB_EVENT_ZIP = 10004;
	public static final int SUB_EVENT_WRITE_NEW_FILE = 10005;
	public static final int SUB_EVENT_CREATE_TEMP_FILE = 10006;

	/**
	 * validate rejects this code, like any main code outside 1 through 6.
	 */
	public static final int MAIN_EVENT_NONE = -1;
	public static final int DOWNLOAD_EVENT = 1;
	public static final int PATCH_EVENT = 2;
	public static final int PATCH_EVENT_FILE_DATA_TYPE_1 = 3;
	public static final int PATCH_EVENT_FILE_DATA_TYPE_2 = 4;
	public static final int PATCH_EVENT_FILE_DATA_TYPE_3 = 5;
	public static final int PATCH_EVENT_FILE_DATA_TYPE_4 = 6;

	public static final int VALIDATE_RESULT_MAIN_EVENT_FAIL = -1;
	public static final int VALIDATE_RESULT_MAIN_EVENT_SUCC = 0;
	public static final int VALIDATE_RESULT_SUB_EVENT_FAIL = 1;
	public static final int VALIDATE_RESULT_SUB_EVENT_SUCC = 2;


	// 验证事件参数正确性    
	// 一级事件不合法，返回VALIDATE_RESULT_MAIN_EVENT_FAIL；
	// 如果一级事件合法、二级事件不合法，返回VALIDATE_RESULT_SUB_EVENT_FAIL
	private int validate(int mainEvent, int subEvent)
	{
		// 判断一级事件合法性
		if(mainEvent != PATCH_EVENT && 
				mainEvent != DOWNLOAD_EVENT && 
				mainEvent != PATCH_EVENT_FILE_DATA_TYPE_1 && 
				mainEvent != PATCH_EVENT_FILE_DATA_TYPE_2 && 
				mainEvent != PATCH_EVENT_FILE_DATA_TYPE_3 &&
				mainEvent != PATCH_EVENT_FILE_DATA_TYPE_4)
		{
			ApkPatchLog.e(TAG, "no such mainEvent "+ mainEvent);
			return VALIDATE_RESULT_MAIN_EVENT_FAIL;
		}
		
		// 判断二级事件合法性
		if(subEvent != SUB_EVENT_NONE &&
				subEvent != SUB_EVENT_DIFF_PATCH && 
				subEvent != SUB_EVENT_READ_OLD_FILE && 
				subEvent != SUB_EVENT_READ_PATCH && 
				subEvent != SUB_EVENT_UNZIP && 
				subEvent != SUB_EVENT_WRITE_NEW_FILE && 
				subEvent != SUB_EVENT_ZIP && 
				subEvent != SUB_EVENT_CREATE_TEMP_FILE)
		{
			ApkPatchLog.e(TAG, "no such subEvent "+ subEvent);
			return VALIDATE_RESULT_SUB_EVENT_FAIL;
		}
		// No path returns VALIDATE_RESULT_MAIN_EVENT_SUCC, so only this value meets the callers'
		// success test.
		return VALIDATE_RESULT_SUB_EVENT_SUCC;
	}
	
	////////////////////////////////////////////////////////
	// public接口：
	////////////////////////////////////////////////////////
	
	// 结束一次事件
	public void end(int mainEvent)
	{
		end(mainEvent, SUB_EVENT_NONE);
	}
	
	public void end(int mainEvent, int subEvent)
	{
		// 验证事件参数正确性		
		int validateResult = validate(mainEvent, subEvent);
		if(validateResult == VALIDATE_RESULT_MAIN_EVENT_SUCC ||
				validateResult == VALIDATE_RESULT_SUB_EVENT_SUCC)
		{
			EventKey k = new EventKey(mainEvent, subEvent);
			if(map.containsKey(k))
			{
				// The round's length, now minus the latest start, is added to the stored cost.
				// Starting at 1000 and ending at 1500 gives 500; a second round from 2000 to 2300
				// brings the cost to 800 and sets the end time to 2300.
				Event e = map.get(k);
								
				// 记录本次子任务的结束时间
				long thisRoundEndTime = System.currentTimeMillis();
				
				// 获取本次子任务的开始时间
				long thisRoundStartTime = e.getLatestStartTime();
				
				// 更新事件的结束时间
				e.setEndTime(thisRoundEndTime);
				
				// 实时累计子任务的耗时
				e.setCostTime(thisRoundEndTime-thisRoundStartTime+e.getCostTime());
				
			}
			else
			{
				// Calling end without a prior start for the same pair only logs; no entry is
				// created.
				ApkPatchLog.e(TAG, "no such event ("+mainEvent+","+subEvent+")"+ " in the map");
			}
		}
		else
		{
			ApkPatchLog.e(TAG, "event validate result is "+ validateResult);
		}
		
	}	
	
	// 获取一次事件
	public Event getEvent(int mainEvent)
	{
		return getEvent(mainEvent, SUB_EVENT_NONE);
	}
	
	public Event getEvent(int mainEvent, int subEvent)
	{
		Event eventToGet = null;

		// 验证事件参数正确性
		int validateResult = validate(mainEvent, subEvent);
		if(validateResult == VALIDATE_RESULT_MAIN_EVENT_SUCC ||
				validateResult == VALIDATE_RESULT_SUB_EVENT_SUCC)
		{
			// 根据参数生成key
			EventKey k = new EventKey(mainEvent, subEvent);
			
			// 如果事件存在
			if(map.containsKey(k))
			{
				eventToGet = map.get(k);
				
				// 判断事件是否还在进行中
				boolean isInProcess = eventToGet.getEndTime() < eventToGet.getStartTime();
				
				// An open round is closed at read time, and the latest start moves to now, so a
				// later end or getEvent adds only the time after this call. Starting at 1000 and
				// reading at 1400 gives a cost of 400; ending at 1600 then gives 600.
				if(isInProcess)
				{
					long currentTime = System.currentTimeMillis();
					eventToGet.setEndTime(currentTime);
					eventToGet.setCostTime(currentTime-eventToGet.getLatestStartTime()+eventToGet.getCostTime());
					eventToGet.setLatestStartTime(currentTime);
				}
			}
			else
			{
				// 如果只指定了一级事件，且没在一级事件里直接找到
				if(subEvent == SUB_EVENT_NONE)
				{
					// 新建一个汇总事件
					eventToGet = new Event(k);
					
					// 将所有该一级事件的二级事件 加和
					long start = Long.MAX_VALUE;
					long costTimeSum = 0;
					long end = Long.MIN_VALUE;
					
					// Sums the costs and takes the earliest start and latest end over every entry
					// with this main code; sub-events costing 300 and 200 give 500. The summary is
					// never stored, so each call rebuilds it. With no match it keeps cost 0, start
					// Long.MAX_VALUE and end Long.MIN_VALUE.
					for(Map.Entry<EventKey, Event> entry: map.entrySet())
					{
						// 所有该一级事件的二级事件（含未指定二级事件的事件），加和
						if(entry.getKey().getMainEvent() == k.getMainEvent())
						{
							// 子事件的耗时累加
							costTimeSum += entry.getValue().getCostTime();
							
							// 计算起始时间
							start = Math.min(start, entry.getValue().getStartTime());
							
							// 计算结束时间
							end = Math.max(end, entry.getValue().getEndTime());
						}
					}
					
					eventToGet.setCostTime(costTimeSum);
					eventToGet.setStartTime(start);
					eventToGet.setEndTime(end);
				}
			}
		}
		else
		{
			ApkPatchLog.e(TAG, "event validate result is "+ validateResult);
		}
		// This is null when validation fails or when a named sub-event was never started.
		return eventToGet;
	}
	

	// 启动一次事件
	public void start(int mainEvent)
	{
		start(mainEvent, SUB_EVENT_NONE);
	}
	
	public void start(int mainEvent, int subEvent)
	{
		// 验证事件参数正确性
		int validateResult = validate(mainEvent, subEvent);
		if(validateResult == VALIDATE_RESULT_MAIN_EVENT_SUCC ||
				validateResult == VALIDATE_RESULT_SUB_EVENT_SUCC)
		{
			EventKey k = new EventKey(mainEvent, subEvent);

			// 生成开始时间
			long startTime = System.currentTimeMillis();
			
			// 如果已经启动
			if(map.containsKey(k))
			{
				// A restart keeps the first start time, so the start time stays at the first round
				// while the cost builds up across rounds.
				Event e = map.get(k);
				
				// 更新子任务开始时间
				e.setLatestStartTime(startTime);
			}
			else
			{
				// 否则创建
				Event e = new Event(k);
				e.setStartTime(startTime);
				e.setLatestStartTime(startTime);
				map.put(k, e);
			}
		}
		else
		{
			ApkPatchLog.e(TAG, "event validate result is "+ validateResult);
		}
		
	}


}
