/*
 * Carries the consistency group that a reserve failure belongs to, along with the func, module and
 * error codes of SJctrError. The group is set once at construction.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;

/**
 * Error of one consistency group of a consistency group reserve operation.
 */
public class SJctrLReplicaOperationErrorForRsvCtg extends SJctrError {

	private static final long serialVersionUID = 1L;

	private final SJmoConsistencyGroupIndex ctgIndex;

	public SJctrLReplicaOperationErrorForRsvCtg(int func, int module, int error, SJmoConsistencyGroupIndex ctgIndex) {
		super(func, module, error);
		this.ctgIndex = ctgIndex;
	}

	public SJmoConsistencyGroupIndex getCtgIndex() {
		return ctgIndex;
	}
}
