/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.dataimpl.RCErrorInf;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk_IN;
import lanvivan.serverux.dataimpl.RJiHAgetHistory_OUT;
import lanvivan.serverux.dataimpl.RMCPsetLockVol;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import standin.svp.SVPStandIn;

/**
 * Area WebRemoteReplication (the web side's remote replication): the writes of the web side that no other area
 * carries out, on the sections of area WebModelPorts ([remote-connection], [remote-pair], [quorum],
 * [journal]) so that the reads of areas WebModelPorts, RemoteCopy and JournalCopy see them. The quorum disks of the web
 * side (RJiHASetQuorumDisk_IN) are set and removed as the client's lock volumes are (area RemoteCopy).
 */
public class WebRemoteReplication {

	/** Operations of RJiHASetQuorumDisk_IN: set the quorum disks, remove them. */
	static final int OP_SET_LOCK_VOL = 0x10000000;

	static final int OP_REMOVE_LOCK_VOL = 0x20000000;

	private final SVPStandIn m_StandIn;

	public WebRemoteReplication(SVPStandIn standIn) {
		m_StandIn = standIn;
	}

	/**
	 * Sets or removes quorum disks (each as area RemoteCopy sets or releases a lock volume); an
	 * operation that is neither is refused.
	 */
	public RCErrorInf apply(RJiHASetQuorumDisk_IN change) throws SetRmiException {
		final int[] op = new int[1];
		final List<RMCPsetLockVol> locks = new ArrayList<RMCPsetLockVol>();
		new SanRmiOutputInterface() {
			protected void toObject() {
				op[0] = getINTtoInt();
				int iCount = getINTtoInt();
				for (int i = 0; i < iCount; i++) {
					RMCPsetLockVol lock = new RMCPsetLockVol();
					lock.iLockID = getINTtoInt();
					lock.iLockVolume = getINTtoInt();
					lock.strSN = getByteArraytoString(RJiHASetQuorumDisk_IN.SN_LEN).trim();
					lock.iCtrlerID = getINTtoInt();
					locks.add(lock);
				}
			}
		}.toObject(change.getByte());
		if (op[0] != OP_SET_LOCK_VOL && op[0] != OP_REMOVE_LOCK_VOL) {
			throw new SetRmiException(standin.svp.SVPSession.ERR_CODE, standin.svp.SVPSession.ERR_REFUSED);
		}
		RemoteCopy remoteCopy = new RemoteCopy(m_StandIn);
		for (RMCPsetLockVol lock : locks) {
			if (op[0] == OP_REMOVE_LOCK_VOL) {
				lock.iLockVolume = -1;
			}
			remoteCopy.apply(lock);
		}
		return RemoteCopy.done();
	}

	/** When the history of the HA pair operations was read first (the time its entries start from). */
	private final String m_HistoryDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

	/**
	 * History of the HA pair operations (RJiHAgetHistory): the entries of the reply carry no
	 * fields (RJiHAgetHistoryLog has none), so the history is the time and no entries.
	 */
	public SanRmiInputInterface RJiHAgetHistory(byte[] byRequest) {
		return new SanRmiInputInterface() {
			protected void toByte() {
				setByteArray(m_HistoryDate, RJiHAgetHistory_OUT.DATE_LEN);
				setINT(0);
				setINT(0);
			}
		};
	}
}
