package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget;

import com.elbelio.lanvivan.rmi.SanRequest;

import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;

/**
 * Kind that sends the key/value request of the discovery of iSCSI targets
 * (iSCSIdiscoverRemoteiScsiTargets) to the SVP and answers with its SanResponse.
 */
public class SJctrGetThroughRmiDataDiscoveryIscsiTarget extends SJmoGetThroughRmiData {

	public SJctrGetThroughRmiDataDiscoveryIscsiTarget(SanRequest request) {
		super(request);
	}
}
