package lanvivan.sn2.controller.wizard.cvs.unbindslus;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that reads the SLUs bound to ALUs (VVOLreadBoundSluInfo): one SanResponse.
 */
public class SJctrGetThroughRmiDataAluBindSlu extends SJmoGetThroughRmiData {
	public SJctrGetThroughRmiDataAluBindSlu(SanRequest request) {
		super(request);
	}
}
