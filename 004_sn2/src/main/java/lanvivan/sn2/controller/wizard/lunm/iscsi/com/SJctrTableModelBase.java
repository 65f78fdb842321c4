/*
 * Base for iSCSI tables whose rows are handed in rather than fetched. getBasicDataList returns the
 * list last given to setBasicDataList, the model filter is empty and the range is null.
 * setBasicDataList clears and rebuilds the row data from the new list before storing it, so the
 * rows and the list change together. Subclasses supply only the columns, in initTable.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;

/**
 * iSCSIの表の基底クラス。行はsetBasicDataListで与えたリスト(サブクラスはモデルデータから作ってもよい)で、
 * モデルの取得に範囲も条件も付けない。
 * @param <T> 行の型
 */
@SuppressWarnings("rawtypes")
public abstract class SJctrTableModelBase<T> extends SJctrTableDataModel {

	/** 行のリスト */
	private List<? extends T> basicDataList = new ArrayList<T>();

	@Override
	protected abstract void initTable();

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	/**
	 * 行を設定し直す。
	 * @param list 行
	 */
	@SuppressWarnings("unchecked")
	public void setBasicDataList(List<? extends T> list) {
		clearRowData();
		addRowData(list, 0);
		basicDataList = list;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
}
