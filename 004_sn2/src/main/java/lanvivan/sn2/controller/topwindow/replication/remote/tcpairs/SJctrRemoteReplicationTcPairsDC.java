package lanvivan.sn2.controller.topwindow.replication.remote.tcpairs;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;

/**
 * Remote copy (TC) pairs list (display 0x3401): the pairs whose local volume the user may see
 * (SJctrRemoteReplicationTcPairsTopTableModel).
 */
public class SJctrRemoteReplicationTcPairsDC extends SJctrDataController {

	public static final int DISP_ID = 0x3401;

	public static final String KEY_TABLE = "COM_TABLE";

	public SJctrRemoteReplicationTcPairsDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_TABLE, new SJctrRemoteReplicationTcPairsTopTableModel());
	}
}
