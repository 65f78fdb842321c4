/*
 * Returns false while any queued task is an executing asynchronous shrink, else true, including
 * for an empty queue.
 */
package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * Pool shrinking tasks run one at a time.
 */
public final class SJctrShrinkTakeTaskStrategy implements SJctrTakeTaskStrategy {
	@Override
	public boolean isReadyTask(List<SJctrTask> queuingTaskList) {
		for (SJctrTask task : queuingTaskList) {
			// A shrink that is still waiting does not block.
			if (task.isExecute() && task.isAsync() && task.isShrink()) {
				return false;
			}
		}
		return true;
	}
}
