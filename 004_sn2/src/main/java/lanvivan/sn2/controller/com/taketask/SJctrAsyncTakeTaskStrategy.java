/*
 * Decides whether a waiting async task may start. It counts the tasks that are executing, async
 * and not shrink, and allows one more only while that count is below the limit.
 */
package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.controller.com.SJctrTask;

public final class SJctrAsyncTakeTaskStrategy implements SJctrTakeTaskStrategy {

	/**
	 * SN_TASK_EXEC_ASYNC_MAX : <br>
	 * 非同期タスクの最大同時実行数。デフォルトは1。
	 */
	private static final int SN_TASK_EXEC_ASYNC_MAX = 1;

	/**
	 * The limit is read from the SN_TASK_EXEC_ASYNC_MAX property with a default of 1, so by
	 * default one running async task blocks the next one.
	 */
	private static final int MAX_MONITOR_ASYNC = SJcEnvUty.getProperty2int("SN_TASK_EXEC_ASYNC_MAX", SN_TASK_EXEC_ASYNC_MAX);

	@Override
	public boolean isReadyTask(List<SJctrTask> queuingTaskList) {
		boolean ret = false;

		int asyncExecCnt = 0;

		for (SJctrTask task : queuingTaskList) {
			if (task.isExecute() && task.isAsync() && !(task.isShrink() ) ) {
				asyncExecCnt++;
			}
		}

		// 実行中の非同期タスク数が最大数未満の場合
		if (asyncExecCnt < MAX_MONITOR_ASYNC) {
			ret = true;
		}

		return ret;
	}

}
