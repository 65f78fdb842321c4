package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Table of the parity groups added to Edit Encryption: parity group, encryption to set and the
 * format chosen. Rows are added and removed by the wizard page.
 */
public class SJctrEditEncryptionSelectedPgTableModel extends SJctrTableDataModel<Object, SJctrColumn> {

	public SJctrEditEncryptionSelectedPgTableModel() {
		super();
	}

	@Override
	protected void initTable() {
		SJctrColumn pg = new SJctrColumn("COM_COL_PGID") {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrEditEncryptionPGDetail row = (SJctrEditEncryptionPGDetail) dataList.get(0);
				return row.getFB4() + "-" + row.getPG();
			}
		};
		pg.setPartsId("PARITY_GROUP_ID");
		addColumn(pg);
		addColumn(SJctrEditEncryptionPgTableModel.createEncryptionColumn("COM_COL_ENCRYPTION", "ENCRYPTION", true));
		SJctrColumn fmt = new SJctrColumn("COM_COL_FMTTYPE") {
			@Override
			public String toDispString(List<?> dataList) {
				return ((SJctrEditEncryptionPGDetail) dataList.get(0)).getFmtType();
			}
		};
		fmt.setPartsId("FORMAT_TYPE");
		addColumn(fmt);
		setPrimaryColumn("COM_COL_PGID");
		setPrimaryClass(SJctrEditEncryptionPGDetail.class);
	}
}
