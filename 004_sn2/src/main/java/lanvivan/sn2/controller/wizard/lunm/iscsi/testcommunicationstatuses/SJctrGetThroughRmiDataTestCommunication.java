package lanvivan.sn2.controller.wizard.lunm.iscsi.testcommunicationstatuses;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that sends the key/value request of the communication test of a port (iSCSIexecPing) to the
 * SVP and answers with its SanResponse.
 */
public class SJctrGetThroughRmiDataTestCommunication extends SJmoGetThroughRmiData {

	public SJctrGetThroughRmiDataTestCommunication(SanRequest request) {
		super(request);
	}
}
