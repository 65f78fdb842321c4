package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that reads the ALU IDs of LDEVs (VVOLreadConglomerateLuId): one SanResponse.
 */
public class SJctrGetThroughRmiDataAluId extends SJmoGetThroughRmiData {
	public SJctrGetThroughRmiDataAluId(SanRequest request) {
		super(request);
	}
}
