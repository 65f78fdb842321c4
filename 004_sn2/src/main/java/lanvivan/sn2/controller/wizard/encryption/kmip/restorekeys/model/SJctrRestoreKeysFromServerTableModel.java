/*
 * Supplies the rows and columns of the key backup table. The rows are taken directly from the
 * COM_RESTOREINFO wizard cache entry, and each row is an SJkmsReferInfo. Three columns show the
 * UUID, the backup date and the comment. createColumns is static and builds new column objects on
 * every call; initTable adds them and makes the UUID the primary column. The confirm subclass
 * passes false to get the same table in read-only form.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.kms.common.SJkmsReferInfo;

/**
 * Table of the key backups on the key management server to restore from (COM_RESTOREINFO of
 * the wizard cache): UUID, backup date and comment.
 */
public class SJctrRestoreKeysFromServerTableModel extends SJctrTableDataModel<SJkmsReferInfo, SJctrColumn> {

	public static final String KEY_UUID = "COM_COL_UUID";

	/**
	 * The no-argument form gives a selectable table, which the backup list page uses.
	 */
	public SJctrRestoreKeysFromServerTableModel() {
		this(true);
	}

	public SJctrRestoreKeysFromServerTableModel(boolean selectable) {
		super(selectable);
	}

	/** The columns of a table of key backups (SJkmsReferInfo). */
	public static List<SJctrColumn> createColumns() {
		List<SJctrColumn> columns = new ArrayList<SJctrColumn>();
		// Each column renders element 0 of the row's data list, cast to SJkmsReferInfo.
		SJctrColumn uuid = new SJctrColumn(KEY_UUID) {
			@Override
			public String toDispString(List<?> dataList) {
				return ((SJkmsReferInfo) dataList.get(0)).getUUID();
			}
		};
		uuid.setPartsId("UUID");
		columns.add(uuid);
		SJctrColumn date = new SJctrColumn("COM_COL_BACKUP_DATE") {
			@Override
			public String toDispString(List<?> dataList) {
				SJkmsReferInfo info = (SJkmsReferInfo) dataList.get(0);
				// A missing date shows the common invalid marker. Otherwise a new formatter is
				// made on each call, so no SimpleDateFormat instance is shared; it writes
				// zero-padded year/month/day hour:minute:second in the JVM default time zone.
				return (info.getBackupDate() == null) ? SJctrComUtility.INVALID_DISPLAY
						: new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(info.getBackupDate());
			}
		};
		date.setPartsId("BACKUP_DATE");
		columns.add(date);
		SJctrColumn comment = new SJctrColumn("COM_COL_DESCRIPT") {
			@Override
			public String toDispString(List<?> dataList) {
				return ((SJkmsReferInfo) dataList.get(0)).getBackupComment();
			}
		};
		comment.setPartsId("DESCRIPT");
		columns.add(comment);
		return columns;
	}

	@Override
	protected void initTable() {
		for (SJctrColumn column : createColumns()) {
			addColumn(column);
		}
		setPrimaryColumn(KEY_UUID);
		setPrimaryClass(SJkmsReferInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only SJkmsReferInfo rows come from the cache; any other class falls back to the base
		// lookup.
		if (cls != SJkmsReferInfo.class) {
			return super.getBasicDataList(cls);
		}
		List<?> list = getDataController().getProxy().getCache("COM_RESTOREINFO");
		// A missing cache entry gives an empty list, so the table shows no rows instead of failing
		// on null.
		return (list == null) ? new ArrayList<Object>() : list;
	}
}
