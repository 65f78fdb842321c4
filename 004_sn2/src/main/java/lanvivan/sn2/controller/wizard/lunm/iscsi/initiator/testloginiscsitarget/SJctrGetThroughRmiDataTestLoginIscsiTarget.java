package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that sends the key/value request of the login test of iSCSI paths (iSCSIexecConnectionTest)
 * to the SVP and answers with its SanResponse.
 */
public class SJctrGetThroughRmiDataTestLoginIscsiTarget extends SJmoGetThroughRmiData {

	public SJctrGetThroughRmiDataTestLoginIscsiTarget(SanRequest request) {
		super(request);
	}
}
