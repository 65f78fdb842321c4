/*
 * Presents the task queue of the owning user controller as a list of data objects. construct
 * clears held data before the parent builds; makeDataModel then reads every task from the owner's
 * queue box, converts each one with toDataObject and stores the list under KEY_TASK_LIST in the
 * single simple model, which it marks dirty. The field keys are shared by each task entry, so a
 * reader looks a value up by the same key for every row.
 */
package lanvivan.sn2.controller.topwindow.tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrQueueBox;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * List of tasks; shows the state of the queued and finished tasks each time it is read.
 */
public class SJctrTasksDC extends SJctrDataController {
	/** DisplayID */
	public static final int DISP_ID = 0x0000F001;

	/**
	 * KEY_TASKS names the model; KEY_TASK_LIST names the entry inside that model's manage data
	 * that holds the list.
	 */
	public static final String KEY_TASKS = "COM_TASKS";
	public static final String KEY_TASK_LIST = "COM_TASK_LIST";

	public static final String KEY_ID = "COM_ID";
	public static final String KEY_NAME = "COM_NAME";
	public static final String KEY_TYPE = "COM_TYPE";
	public static final String KEY_USER = "COM_USER";
	public static final String KEY_STATUS = "COM_STATUS";
	public static final String KEY_PROGRESS = "COM_PROGRESS";
	public static final String KEY_SUBMIT_TIME = "COM_SUBMIT_TIME";
	public static final String KEY_START_TIME = "COM_START_TIME";
	public static final String KEY_END_TIME = "COM_END_TIME";
	public static final String KEY_ERROR = "COM_ERROR";
	public static final String KEY_PROTECT = "COM_PROTECT";

	public SJctrTasksDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TASKS, new SJctrSimpleDataModel());
	}

	@Override
	public void construct() throws SJcException {
		// Held data is cleared before super.construct, so construction does not begin with the
		// data of an earlier read.
		clearData();
		super.construct();
	}

	@Override
	public void makeDataModel() {
		super.makeDataModel();
		List<SJctrDataObject> list = new ArrayList<SJctrDataObject>();
		// The queue box comes from the owning user controller, so the list holds that owner's
		// queue; an empty queue gives an empty list, not null.
		SJctrUserController uc = getOwner();
		SJctrQueueBox queue = uc.getQueueBox();
		for (SJctrTask task : queue.getTaskList()) {
			list.add(toDataObject(task));
		}
		SJctrSimpleDataModel model = (SJctrSimpleDataModel) getDataObjectModel(KEY_TASKS);
		model.getManageData().setData(KEY_TASK_LIST, list);
		model.setDirty();
	}

	private SJctrDataObject toDataObject(SJctrTask task) {
		SJctrDataObject data = new SJctrDataObject();
		data.setData(KEY_ID, task.getId());
		data.setData(KEY_NAME, task.getName());
		data.setData(KEY_TYPE, task.getType());
		data.setData(KEY_USER, task.getUserId());
		// Status and progress are boxed as Integer objects because the data object stores object
		// values.
		data.setData(KEY_STATUS, Integer.valueOf(task.getStatus()));
		data.setData(KEY_PROGRESS, Integer.valueOf(task.getProgress()));
		// A time of zero becomes null through toDate, so an unset time stays empty.
		data.setData(KEY_SUBMIT_TIME, toDate(task.getSubmitTime()));
		data.setData(KEY_START_TIME, toDate(task.getStartTime()));
		data.setData(KEY_END_TIME, toDate(task.getEndTime()));
		SJctrError error = task.getError();
		// An error code is stored only for a failed task that carries an error; for any other task
		// KEY_ERROR is not set.
		if (task.getStatus() == SJctrTask.STATUS_FAILED && error != null) {
			data.setData(KEY_ERROR, getComUtility().toErrorCodeDisplay(error));
		}
		data.setData(KEY_PROTECT, Boolean.valueOf(task.isProtect()));
		return data;
	}

	/**
	 * Treats 0 as not set: toDate(0) returns null, while toDate(1000) returns a Date one second
	 * after the epoch.
	 */
	private static Date toDate(long time) {
		return (time == 0L) ? null : new Date(time);
	}
}
