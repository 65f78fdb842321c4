/*
 * Builds the encryption keys table, with three columns (key ID, kind, UUID) over SJctrEncDetail
 * rows. The rows are not fetched directly. The getBasicDataList override derives them from the
 * fetched key manager records and sorts them. The key ID column is primary, so row identity
 * follows SJctrEncDetail equality, which compares kind and key number only.
 */
package lanvivan.sn2.controller.topwindow.encryption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoDEK;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfoKEK;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;

/**
 * Table of the encryption keys of the storage system: one row (SJctrEncDetail) per DEK, CEK and
 * KEK, with the key number, the kind and the UUID of a KEK on the key server.
 */
public class SJctrEncryptionKeysTableModel extends SJctrTableDataModel<SJctrEncDetail, SJctrColumn> {

	/**
	 * The array is indexed by the kind constant (0 DEK, 1 CEK, 2 KEK), so a kind outside 0 to 2
	 * fails with an index error. The entries are guidance keys.
	 */
	private static final String[] KIND_PARTS = { "DEK", "CEK", "KEK" };

	public SJctrEncryptionKeysTableModel() {
		super();
	}

	@Override
	protected void initTable() {
		// Only this column declares the manager record as needed data, and that is what
		// getBasicDataList builds every row from.
		SJctrColumn keyId = new SJctrColumn("COM_COL_KEYID") {
			@Override
			public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
				List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
				list.add(SJmoGetEncryptionKeyInfoMgr.class);
				return list;
			}

			@Override
			public String toDispString(List<?> dataList) {
				int key = ((SJctrEncDetail) dataList.get(0)).getIEncryptKey();
				// A negative key number shows the invalid-display text. For example, -1 gives that
				// text and 12 gives "12".
				return (key < 0) ? SJctrComUtility.INVALID_DISPLAY : Integer.toString(key);
			}
		};
		keyId.setPartsId("KEY_ID");
		addColumn(keyId);

		SJctrColumn kind = new SJctrColumn("COM_COL_KEYKIND") {
			@Override
			public String toDispString(List<?> dataList) {
				String parts = KIND_PARTS[((SJctrEncDetail) dataList.get(0)).getIKeyKind()];
				SJctrComUtility util = getTable().getComUtility();
				// Without a utility, the bare guidance key such as "KEK" is shown.
				return (util == null) ? parts : util.getGuidance(parts);
			}
		};
		kind.setPartsId("KEY_TYPE");
		addColumn(kind);

		SJctrColumn uuid = new SJctrColumn("COM_COL_UUID") {
			@Override
			public String toDispString(List<?> dataList) {
				String str = ((SJctrEncDetail) dataList.get(0)).getStrKeyUUID();
				// DEK and CEK rows are built with a null UUID, so they always show the
				// invalid-display text here.
				return (str == null || str.length() == 0) ? SJctrComUtility.INVALID_DISPLAY : str;
			}
		};
		uuid.setPartsId("UUID");
		addColumn(uuid);

		setPrimaryColumn("COM_COL_KEYID");
		setPrimaryClass(SJctrEncDetail.class);
	}

	/** The rows are made from the key information (SJmoGetEncryptionKeyInfoMgr). */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Requests for any other class go to the normal data path unchanged.
		if (cls != SJctrEncDetail.class) {
			return super.getBasicDataList(cls);
		}
		List<SJctrEncDetail> rows = new ArrayList<SJctrEncDetail>();
		// Rows are made from every manager record returned. Each record adds all its DEKs, then
		// CEKs, then KEKs, and only KEKs carry a UUID.
		for (Object obj : super.getBasicDataList(SJmoGetEncryptionKeyInfoMgr.class)) {
			SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) obj;
			for (SJmoEncryptionKeyInfoDEK dek : mgr.getAlEncryptionKeyInfoDEK()) {
				rows.add(new SJctrEncDetail(dek.getIEncryptKey(), SJctrEncDetail.KIND_DEK, null));
			}
			for (SJmoEncryptionKeyInfo cek : mgr.getAlEncryptionKeyInfoCEK()) {
				rows.add(new SJctrEncDetail(cek.getIEncryptKey(), SJctrEncDetail.KIND_CEK, null));
			}
			for (SJmoEncryptionKeyInfoKEK kek : mgr.getAlEncryptionKeyInfoKEK()) {
				rows.add(new SJctrEncDetail(kek.getIEncryptKey(), SJctrEncDetail.KIND_KEK, kek.getStrKeyUUID()));
			}
		}
		// This sorts by kind, then key number. For example, rows (KEK 0), (DEK 7) and (DEK 2) end
		// up as DEK 2, DEK 7, KEK 0.
		Collections.sort(rows);
		return rows;
	}
}
