/*
 * Holds LDEV rows given by a remote replication wizard. getBasicDataList answers SJmoLdevDetail
 * from the stored list and passes other classes to the base. The filter and range hooks give no
 * filter and no range.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Table of LDEV rows (SJmoLdevDetail) given by the controller of a remote replication wizard
 * (setBasicDataList).
 */
public abstract class SJctrRcLdevTableDataModelBase extends SJctrTableDataModel {

	/** Rows given by the controller */
	protected List<?> basicDataList = new ArrayList<Object>();

	@Override
	protected abstract void initTable();

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (SJmoLdevDetail.class.equals(cls)) {
			return basicDataList;
		}
		return super.getBasicDataList(cls);
	}

	public void setBasicDataList(List<?> list) {
		// A null argument becomes an empty list, so SJmoLdevDetail still gets a list. Unlike the
		// pair tables, this does not rebuild the rows.
		basicDataList = (list == null) ? new ArrayList<Object>() : list;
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
