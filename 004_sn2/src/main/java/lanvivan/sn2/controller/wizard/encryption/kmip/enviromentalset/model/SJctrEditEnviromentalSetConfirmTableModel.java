/*
 * Builds the confirm-page table from the cached confirm data. getBasicDataList returns the
 * settings of the primary and the secondary server as rows, and each column turns one
 * SJctrConfiguration into text through its own Value. Guided columns (server type and use) produce
 * a word that is looked up as guidance when the table has a utility. The other columns show the
 * raw value, or the invalid marker when that server is not used.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.model;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrConfiguration;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;

/**
 * Table of the confirm page of Edit Encryption Environmental Settings: the primary and the
 * secondary server with their settings (as the audit log lists them).
 */
public class SJctrEditEnviromentalSetConfirmTableModel extends SJctrTableDataModel<SJctrConfiguration, SJctrColumn>
		implements SJctrEncryptionKeyDef {

	/**
	 * Reads the raw text of one cell from one server's settings. Each column passes its own
	 * anonymous implementation to column().
	 */
	private interface Value {
		String get(SJctrConfiguration conf);
	}

	public SJctrEditEnviromentalSetConfirmTableModel() {
		super(false);
	}

	@Override
	protected void initTable() {
		addColumn(column("COM_COL_SERVER", "SERVER_TYPE", true, new Value() {
			public String get(SJctrConfiguration conf) {
				// Only the exact name PrimaryServer gives PRIMARY. Any other name, null included,
				// shows as SECONDARY.
				return "PrimaryServer".equals(conf.getServerName()) ? "PRIMARY" : "SECONDARY";
			}
		}));
		addColumn(column("COM_COL_MAPPING", "KMIP_MAPPING", true, new Value() {
			public String get(SJctrConfiguration conf) {
				// This column is guided, so it is filled even for an unused server. That is how
				// the user sees DISABLE there.
				return conf.getEnabled() ? "ENABLE" : "DISABLE";
			}
		}));
		addColumn(column("COM_COL_HOST", "HOST_NAME", false, new Value() {
			public String get(SJctrConfiguration conf) {
				return conf.getHost();
			}
		}));
		addColumn(column("COM_COL_PORT", "PORT_NUMBER", false, new Value() {
			public String get(SJctrConfiguration conf) {
				// Numbers are shown in plain decimal with no padding. For example, a port of 1234
				// shows as 1234.
				return Integer.toString(conf.getPort());
			}
		}));
		addColumn(column("COM_COL_TIMEOUT", "TIMEOUT", false, new Value() {
			public String get(SJctrConfiguration conf) {
				return Integer.toString(conf.getTimeout());
			}
		}));
		addColumn(column("COM_COL_RETRY_INTERVAL", "RETRY_INTERVAL", false, new Value() {
			public String get(SJctrConfiguration conf) {
				return Integer.toString(conf.getRetryInterval());
			}
		}));
		addColumn(column("COM_COL_RETRY_TIMES", "RETRY_TIMES", false, new Value() {
			public String get(SJctrConfiguration conf) {
				return Integer.toString(conf.getRetryTimes());
			}
		}));
		addColumn(column("COM_COL_CFILE", "CFILENAME", false, new Value() {
			public String get(SJctrConfiguration conf) {
				return conf.getCFileName();
			}
		}));
		addColumn(column("COM_COL_RFILE", "RFILENAME", false, new Value() {
			public String get(SJctrConfiguration conf) {
				return conf.getRFileName();
			}
		}));
		// The server column is the primary column. The row class matches the one getBasicDataList
		// handles itself.
		setPrimaryColumn("COM_COL_SERVER");
		setPrimaryClass(SJctrConfiguration.class);
	}

	/** A column of a setting; guided: the value is a guidance parts ID. Unused servers show "-". */
	private SJctrColumn column(String key, String partsId, final boolean guided, final Value value) {
		SJctrColumn column = new SJctrColumn(key) {
			@Override
			public String toDispString(List<?> dataList) {
				// Only the first element of the row data is read, and it is taken as that row's
				// settings.
				SJctrConfiguration conf = (SJctrConfiguration) dataList.get(0);
				// Guided columns skip the enabled check. A setting column of an unused server
				// shows the invalid marker; for example, a disabled secondary shows it for host,
				// port, timeout and both file names.
				if (!guided && !conf.getEnabled()) {
					return SJctrComUtility.INVALID_DISPLAY;
				}
				String str = value.get(conf);
				SJctrComUtility util = getTable().getComUtility();
				// Without a utility, a guided word such as ENABLE is shown as is.
				return (guided && util != null) ? util.getGuidance(str) : str;
			}
		};
		column.setPartsId(partsId);
		return column;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Rows of any other class are left to the base table.
		if (cls != SJctrConfiguration.class) {
			return super.getBasicDataList(cls);
		}
		// The confirm data is the first cached entry. A missing or empty cache gives an empty
		// table instead of an exception.
		List<?> list = getDataController().getProxy().getCache(KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA);
		if (list == null || list.isEmpty()) {
			return new ArrayList<Object>();
		}
		return ((SJctrEditEnviromentalSetConfirmData) list.get(0)).getConfList();
	}
}
