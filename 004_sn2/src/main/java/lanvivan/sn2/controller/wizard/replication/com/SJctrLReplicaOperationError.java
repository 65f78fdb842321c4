package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Error of one pair of a local replication operation: the error code with the pair it concerns
 * (the S-VOL; for a snapshot pair also the P-VOL and mirror unit).
 */
public class SJctrLReplicaOperationError extends SJctrError {

	private static final long serialVersionUID = 1L;

	private SJmoLdevIndex pvolIndex = null;
	private short muNum = -1;
	private SJmoLdevIndex svolIndex = null;

	public SJctrLReplicaOperationError(int func, int module, int error, SJmoLdevIndex svolIndex) {
		super(func, module, error);
		this.svolIndex = svolIndex;
	}

	public SJctrLReplicaOperationError(int func, int module, int error, SJmoLdevIndex pvolIndex, short muNum, SJmoLdevIndex svolIndex) {
		super(func, module, error);
		this.pvolIndex = pvolIndex;
		this.muNum = muNum;
		this.svolIndex = svolIndex;
	}

	public SJmoLdevIndex getPvolIndex() {
		return pvolIndex;
	}

	public short getMuNum() {
		return muNum;
	}

	public SJmoLdevIndex getSvolIndex() {
		return svolIndex;
	}
}
