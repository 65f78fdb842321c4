/*
 * Picks the next task to run from a queue. The first task still in queue status becomes the
 * candidate, and a strategy is chosen from its async and shrink flags. That strategy inspects the
 * whole list to decide whether the candidate may start now; if not, null is returned.
 */
package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrTask;

public class SJctrTakeTask {

	private static final SJctrShrinkTakeTaskStrategy shrinkStrategy = new SJctrShrinkTakeTaskStrategy();
	private static final SJctrAsyncTakeTaskStrategy asyncStrategy = new SJctrAsyncTakeTaskStrategy();
	private static final SJctrSyncTakeTaskStrategy syncStrategy = new SJctrSyncTakeTaskStrategy();

	private final String mClassName = this.getClass().getSimpleName();

	/**
	 * Queue待受けタスクが実行可能かを判定し、実行可能なタスクを返す
	 *
	 * キュー内タスクリストの内、最初に見つかった待機中のタスクを取得し、
	 * 実行可能であればそのタスクを返す。実行不可の場合はnullを返す。
	 *
	 **/
	public SJctrTask getTask(List<SJctrTask> queuingList) {
		SJctrTask retTask = null;

		if (queuingList == null) {
			return null;
		}

		SJctrTask task = getOldestSubmitTask(queuingList);
		if (task != null) {
			SJctrTakeTaskStrategy strategy = getStrategy(task);
			// Only the oldest waiting task is tried; if it is not ready, later queued tasks are
			// not considered and the call returns null.
			if (strategy.isReadyTask(queuingList)) {
				retTask = task;
				SJctrLogUty.info(mClassName, "getTask", "return = " + retTask.getId());
			}
		}

		return retTask;
	}

	private SJctrTask getOldestSubmitTask(List<SJctrTask> queuingList) {
		for (SJctrTask task : queuingList) {
			// List order decides which waiting task is oldest.
			if (task.getStatus() == SJctrTask.STATUS_QUEUE) {
				return task;
			}
		}

		return null;
	}

	private SJctrTakeTaskStrategy getStrategy(SJctrTask task) {
		SJctrTakeTaskStrategy strategy;
		if (task.isAsync()) {
			if (task.isShrink()) {
				strategy = shrinkStrategy;
			} else {
				strategy = asyncStrategy;
			}
		} else {
			strategy = syncStrategy;
		}

		return strategy;
	}

}
