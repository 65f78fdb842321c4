/*
 * Starts a daemon thread that asks the attached SJctrAsyncGetInterface for its model requests,
 * reads them through the proxy and hands back the data or the failure. Progress is published in a
 * simple data model under COM_ASYNC; its COM_END flag turns true and the model is marked dirty
 * once the read ends, whether it succeeded or not.
 */
package lanvivan.sn2.controller.com;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Display that reads model data in a background thread for a SJctrAsyncGetInterface; the front
 * end asks for COM_END until the read is over.
 */
public class SJctrAsyncGetDataController extends SJctrDialogDataController {
	/** DisplayID */
	public static final int DISP_ID = 0x03000051;

	public static final String KEY_ASYNC = "COM_ASYNC";
	public static final String KEY_END = "COM_END";
	public static final String KEY_LIST_VIEW = "COM_LIST_VIEW";

	private SJctrAsyncGetInterface asyncGet;
	/**
	 * Volatile because the background thread writes it and isEnd reads it from other threads.
	 */
	private volatile boolean end = false;

	public SJctrAsyncGetDataController() throws SJcException {
		super(DISP_ID);
		SJctrSimpleDataModel model = new SJctrSimpleDataModel();
		addDataObjectModel(KEY_ASYNC, model);
		model.getManageData().setData(KEY_END, Boolean.FALSE);
		model.getManageData().setData(KEY_LIST_VIEW, Boolean.FALSE);
	}

	public void setAsyncGet(SJctrAsyncGetInterface async) {
		this.asyncGet = async;
		// The thread starts at once, so the request set of the async object must be ready when
		// this is called.
		Thread thread = new Thread("AsyncGet:" + async.getClass().getSimpleName()) {
			@Override
			public void run() {
				execute();
			}
		};
		thread.setDaemon(true);
		thread.start();
	}

	public void setAsyncType(boolean listView) {
		getManage().setData(KEY_LIST_VIEW, Boolean.valueOf(listView));
	}

	public boolean isEnd() {
		return end;
	}

	void execute() {
		try {
			Set<SJctrGetDirectWrapper> request = asyncGet.getModelRequest();
			Map<SJctrGetDirectWrapper, List<?>> map = getProxy().getDataInf(request);
			asyncGet.setModelData(map);
		} catch (Exception e) {
			getLogUty().putlog("execute", "fail", e, SJctrLogUty.LEVEL_WARN);
			// Failures other than SJcException are wrapped with fixed IDs, so the receiver always
			// gets an SJcException.
			SJcException ex = (e instanceof SJcException) ? (SJcException) e : new SJcException(e, "201", "22", "107001");
			asyncGet.setAsyncException(ex);
		} finally {
			// Set in finally so that a failed read still ends the wait.
			end = true;
			getManage().setData(KEY_END, Boolean.TRUE);
			getDataObjectModel(KEY_ASYNC).setDirty();
		}
	}

	private SJctrDataObject getManage() {
		return ((SJctrSimpleDataModel) getDataObjectModel(KEY_ASYNC)).getManageData();
	}

	@Override
	public void initCache() {
	}
}
