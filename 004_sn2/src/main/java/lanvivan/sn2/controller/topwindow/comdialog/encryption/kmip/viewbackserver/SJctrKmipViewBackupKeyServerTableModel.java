/*
 * Lists the storage system's key backups held on the key management server. It reuses the column
 * set and primary key column of SJctrRestoreKeysFromServerTableModel, so both tables show the same
 * columns. Rows come from the controller proxy's cache and not from a model read.
 */
package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model.SJctrRestoreKeysFromServerTableModel;
import lanvivan.sn2.kms.common.SJkmsReferInfo;

/**
 * Table of the key backups of the storage system on the key management server
 * (KEY_KMS_REFERLIST): UUID, backup date and comment.
 */
public class SJctrKmipViewBackupKeyServerTableModel extends SJctrTableDataModel<SJkmsReferInfo, SJctrColumn> {

	public SJctrKmipViewBackupKeyServerTableModel() {
		super();
	}

	@Override
	protected void initTable() {
		for (SJctrColumn column : SJctrRestoreKeysFromServerTableModel.createColumns()) {
			addColumn(column);
		}
		setPrimaryColumn(SJctrRestoreKeysFromServerTableModel.KEY_UUID);
		setPrimaryClass(SJkmsReferInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Requests for any other class go to the base lookup; only SJkmsReferInfo rows are served
		// from the cache.
		if (cls != SJkmsReferInfo.class) {
			return super.getBasicDataList(cls);
		}
		List<?> list = getDataController().getProxy().getCache("KEY_KMS_REFERLIST");
		// A missing cache entry gives an empty table instead of null.
		return (list == null) ? new ArrayList<Object>() : list;
	}
}
