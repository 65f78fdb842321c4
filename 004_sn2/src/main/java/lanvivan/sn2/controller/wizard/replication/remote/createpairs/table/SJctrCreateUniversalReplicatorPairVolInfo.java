package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * A journal copy (UR) pair to be created: the pair's volumes, journals, mirror and options, the
 * initial copy type and priority and the CFW.
 */
public class SJctrCreateUniversalReplicatorPairVolInfo extends SJmoUniversalReplicatorPairVolInfo {

	private static final long serialVersionUID = 1L;

	private int pathIDEnable = 0;

	private int initCopyType = -1;

	private int copyPriority = -1;

	private int cfw = -1;

	public int getPathIDEnable() {
		return pathIDEnable;
	}

	public void setPathIDEnable(int pathIDEnable) {
		this.pathIDEnable = pathIDEnable;
	}

	public int getInitCopyType() {
		return initCopyType;
	}

	public void setInitCopyType(int initCopyType) {
		this.initCopyType = initCopyType;
	}

	public int getCopyPriority() {
		return copyPriority;
	}

	public void setCopyPriority(int copyPriority) {
		this.copyPriority = copyPriority;
	}

	public int getCFW() {
		return cfw;
	}

	public void setCFW(int cfw) {
		this.cfw = cfw;
	}
}
