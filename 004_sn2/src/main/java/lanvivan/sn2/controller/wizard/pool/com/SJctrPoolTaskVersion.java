package lanvivan.sn2.controller.wizard.pool.com;

import java.io.Serializable;

/**
 * Version of the data a pool task keeps (cache key SJctrPoolUtility.KEY_CLASS_POOL_TASK_VERSION):
 * the confirm and result tables read the task's data only when a version is there.
 */
public class SJctrPoolTaskVersion implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int iVersion;

	public SJctrPoolTaskVersion(int iVersion) {
		this.iVersion = iVersion;
	}

	public int getVersion() {
		return iVersion;
	}
}
