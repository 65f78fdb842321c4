package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties.data;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that reads the LDEVs with pinned data (MNTgetPinInfoOfLdevs): one SanResponse.
 */
public class SJctrGetPinInfoOfLdevs extends SJmoGetThroughRmiData {
	public SJctrGetPinInfoOfLdevs(SanRequest request) {
		super(request);
	}
}
