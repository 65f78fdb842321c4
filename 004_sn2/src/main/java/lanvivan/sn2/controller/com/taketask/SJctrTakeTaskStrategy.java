package lanvivan.sn2.controller.com.taketask;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrTask;

/**
 * Decides whether the first waiting task of the queue may run now.
 */
public interface SJctrTakeTaskStrategy {
	public boolean isReadyTask(List<SJctrTask> queuingTaskList);
}
