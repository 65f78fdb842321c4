package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * Cache key of the LDEVs edit command devices is opened with (SJmoLdevIndex); it reads no model
 * data.
 */
public class SJctrEditCommandDeviceSelectLdev implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		return new ArrayList<Object>();
	}
}
