package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * 同期タスクの判定方式。同期タスクは一度に1つだけ実行します。
 */
public final class SJctrSyncTakeTaskStrategy implements SJctrTakeTaskStrategy {

	@Override
	public boolean isReadyTask(List<SJctrTask> queuingTaskList) {
		for (SJctrTask task : queuingTaskList) {
			if (task.isExecute() && !task.isAsync()) {
				return false;
			}
		}
		return true;
	}
}
