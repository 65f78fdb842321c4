/*
 * Holds HA pair rows given from code instead of fetched. setBasicDataList replaces the
 * SJmoHAPairVolInfo list and rebuilds the rows from it, and getBasicDataList answers that class
 * from the list. The filter and range hooks give an empty filter and no range.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Table of HA pair rows given by the controller (setBasicDataList); the capacity units are those of
 * open volumes.
 */
public abstract class SJctrHaPairTableDataModelBase extends SJctrTableDataModel {

	private List<?> basicDataList = new ArrayList<Object>();

	@Override
	protected abstract void initTable();

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (SJmoHAPairVolInfo.class.equals(cls)) {
			return basicDataList;
		}
		return super.getBasicDataList(cls);
	}

	public void setBasicDataList(List<?> list) {
		basicDataList = list;
		// Rows are cleared before being added, so a second call replaces the rows instead of
		// appending. The rows get their own copy of the list.
		clearRowData();
		addRowData(new ArrayList<Object>(list));
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@Override
	protected void makeCapacityUnitInfo() {
		// The HA utility sets the capacity unit on this table before the base method runs.
		SJctrHaUtility.setCapacityUnit(this);
		super.makeCapacityUnitInfo();
	}
}
