package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * キュー先頭の待機中タスクを今実行してよいかを判定する方式です。
 */
public interface SJctrTakeTaskStrategy {

	/**
	 * @param queuingTaskList キュー内のタスク(実行中を含む)
	 * @return 実行可能なら true
	 */
	public boolean isReadyTask(List<SJctrTask> queuingTaskList);
}
