/*
 * Reads the partition classes through getPRMClass and flattens them into cache partitions. Each
 * CLPR of each storage partition becomes an SJmoClprInfo, and the whole list is then sorted by
 * that class's natural ordering.
 */
package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Collections;

import lanvivan.serverux.dataimpl.PRMCLPRClass;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMSLPRClass;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Kind of the cache partitions (SJmoClprInfo), in CLPR order: the CLPRs of every storage partition of
 * the partition classes (getPRMClass).
 */
public class SJmoGetClprInfo extends SJmoGetThroughRmiData {

	public SJmoGetClprInfo() {
		super("getPRMClass", null, null);
	}

	protected ArrayList<?> makeModelData(Object objRmi) throws SJmoException {
		// Null or any other reply type fails with a parameter error before any field is read.
		if (!(objRmi instanceof PRMClass)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoGetClprInfo", "makeModelData");
		}
		ArrayList<SJmoClprInfo> ret = new ArrayList<SJmoClprInfo>();
		for (PRMSLPRClass slpr : ((PRMClass) objRmi).prmSLPRClass) {
			for (PRMCLPRClass clpr : slpr.prmCLPRClass) {
				ret.add(new SJmoClprInfo(clpr));
			}
		}
		// Sorting after flattening makes the order independent of which storage partition held
		// each CLPR.
		Collections.sort(ret);
		return ret;
	}
}
