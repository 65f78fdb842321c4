package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Error of one reserve volume of a reserve volume operation.
 */
public class SJctrLReplicaOperationErrorForRsvVol extends SJctrLReplicaOperationError {

	private static final long serialVersionUID = 1L;

	public SJctrLReplicaOperationErrorForRsvVol(int func, int module, int error, SJmoLdevIndex volIndex) {
		super(func, module, error, volIndex);
	}
}
