package lanvivan.sn2.controller.wizard.pool.createpools;

import lanvivan.sn2.controller.com.column.SJctrPoolIDColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnFromPoolDetail;

/**
 * Result of a create pools task whose errors are the pools' own (no pool volume errors): one row
 * per pool that failed, with its error; the names do not link.
 */
public class SJctrCreatePoolsConfirmTableModelTaskWithPoolErr extends SJctrCreatePoolsConfirmTableModelTask {

	@Override
	protected void initTable() {
		addColumn(new SJctrSimplePoolNameColumnFromPoolDetail("COM_COL_POOLNAME"));
		addColumn(new SJctrPoolIDColumnFromPoolDetail("COM_COL_POOLID"));
	}
}
