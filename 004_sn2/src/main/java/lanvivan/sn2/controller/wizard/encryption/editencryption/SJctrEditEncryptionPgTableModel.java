/*
 * Feeds the table of parity groups whose encryption can be edited, reading its rows from the
 * wizard cache under KEY_AVAIL_PG_DETAIL. Each row shows the group as FB4-PG, followed by its
 * present encryption. createEncryptionColumn is shared with the table of added groups, which
 * passes true so that it shows the encryption to set instead.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

/**
 * Table of the parity groups whose encryption can be edited (KEY_AVAIL_PG_DETAIL of the wizard
 * cache): parity group and its present encryption.
 */
public class SJctrEditEncryptionPgTableModel extends SJctrTableDataModel<SJctrPGDetail, SJctrColumn> {

	public SJctrEditEncryptionPgTableModel() {
		super();
	}

	@Override
	protected void initTable() {
		SJctrColumn pg = new SJctrColumn("COM_COL_PGID") {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrPGDetail row = (SJctrPGDetail) dataList.get(0);
				// For example, FB4 1 and PG 3 display as "1-3".
				return row.getFB4() + "-" + row.getPG();
			}
		};
		pg.setPartsId("PARITY_GROUP_ID");
		addColumn(pg);
		addColumn(createEncryptionColumn("COM_COL_ENCRYPTION", "ENCRYPTION", false));
		setPrimaryColumn("COM_COL_PGID");
		setPrimaryClass(SJctrPGDetail.class);
	}

	/**
	 * A column of the encryption of the rows.
	 * @param bNew true: the encryption to set (SJctrEditEncryptionPGDetail), false: the present one
	 */
	static SJctrColumn createEncryptionColumn(String key, String partsId, final boolean bNew) {
		SJctrColumn column = new SJctrColumn(key) {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrPGDetail row = (SJctrPGDetail) dataList.get(0);
				// With bNew true the row must be an SJctrEditEncryptionPGDetail, or the cast
				// throws.
				int enc = bNew ? ((SJctrEditEncryptionPGDetail) row).getEncriptionKey() : row.getEncriptionData();
				// A group without encryption data shows the invalid display text rather than
				// enabled or disabled.
				if (enc == SJctrPGDetail.NO_ENCRYPTION_DATA) {
					return SJctrComUtility.INVALID_DISPLAY;
				}
				// Any value other than ENCRYPTION_ENABLE, 0 included, shows as DISABLE.
				String parts = (enc == SJctrEditEncryptionDef.ENCRYPTION_ENABLE) ? "ENABLE" : "DISABLE";
				SJctrComUtility util = getTable().getComUtility();
				// Without a utility, the raw key ENABLE or DISABLE is shown untranslated.
				return (util == null) ? parts : util.getGuidance(parts);
			}
		};
		column.setPartsId(partsId);
		return column;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (cls != SJctrPGDetail.class) {
			return super.getBasicDataList(cls);
		}
		List<?> list = getDataController().getProxy().getCache("KEY_AVAIL_PG_DETAIL");
		// A missing cache entry gives an empty table rather than null.
		return (list == null) ? new ArrayList<Object>() : list;
	}
}
