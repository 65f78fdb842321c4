package lanvivan.sn2.controller.wizard.replication.local.selectpool;

import lanvivan.sn2.com.SJcException;

/**
 * Pool selection dialog of the thin image (TI) pairs: the select pool dialog offering the thin
 * image pools (pool kind 8) instead of the snapshot pools.
 */
public class SJctrSelectDSPoolDialogDC extends SJctrSelectQSPoolDialogDC {

	/** Pool kind of the thin image pools */
	private static final byte POOL_KIND_TI = 8;

	public SJctrSelectDSPoolDialogDC() throws SJcException {
		super();
		this.dispPoolKind = POOL_KIND_TI;
	}
}
