package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * プール縮小タスクの判定方式。縮小タスクは一度に1つだけ実行します。
 */
public final class SJctrShrinkTakeTaskStrategy implements SJctrTakeTaskStrategy {

	@Override
	public boolean isReadyTask(List<SJctrTask> queuingTaskList) {
		for (SJctrTask task : queuingTaskList) {
			if (task.isExecute() && task.isAsync() && task.isShrink()) {
				return false;
			}
		}
		return true;
	}
}
