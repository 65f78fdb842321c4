package lanvivan.sn2.controller.wizard.replication.viewhistories;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * Paging of the histories: the current page (set by the front end) and the last page.
 */
public class SJctrHistoriesPagingComponentDataModel extends SJctrSimpleDataModel {

	public enum HISTORIES_PAGINGCOMP_MSG implements SJctrNotifyState {
		/** the current page is changed */
		PAGING_CHANGED
	}

	private static final String KEY_CURRENT_PAGE = "COM_CURRENT_PAGE";

	private static final String KEY_LAST_PAGE = "COM_LAST_PAGE";

	public SJctrHistoriesPagingComponentDataModel() {
		super();
		getManageData().setData(KEY_CURRENT_PAGE, 1);
		getManageData().setData(KEY_LAST_PAGE, 1);
	}

	public int getCurrentPage() {
		Object page = getManageData().getData(KEY_CURRENT_PAGE);
		return (page instanceof Number) ? ((Number) page).intValue() : 1;
	}

	public void setCurrentPage(int page) {
		getManageData().setData(KEY_CURRENT_PAGE, page);
		setDirty();
	}

	public void setLastPageLabel(int lastPage) {
		getManageData().setData(KEY_LAST_PAGE, lastPage);
		setDirty();
	}

	/** Takes the page the front end chose, then tells the listeners. */
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input != null && input.getData(KEY_CURRENT_PAGE) instanceof Number) {
			getManageData().setData(KEY_CURRENT_PAGE, ((Number) input.getData(KEY_CURRENT_PAGE)).intValue());
		}
		super.setDataObject(input);
	}
}
