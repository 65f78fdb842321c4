/*
 * Returns false while any queued task is executing synchronously, else true, including for an
 * empty queue.
 */
package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * Synchronous tasks run one at a time.
 */
public final class SJctrSyncTakeTaskStrategy implements SJctrTakeTaskStrategy {
	@Override
	public boolean isReadyTask(List<SJctrTask> queuingTaskList) {
		for (SJctrTask task : queuingTaskList) {
			// Executing asynchronous tasks never block here.
			if (task.isExecute() && !task.isAsync()) {
				return false;
			}
		}
		return true;
	}
}
