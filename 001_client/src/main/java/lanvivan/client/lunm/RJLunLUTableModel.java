/*
 * Model for the LU path table of one host group. Each row stores only its LU element, plus that
 * element's form under COLOR; getValueAt derives the LDEV, emulation, capacity, RAID, path count
 * and attribute columns from the LU's current LDEV on every read, so path changes show without
 * rebuilding rows. Mouse press and release both go to the panel's popup handler, and sortLun
 * orders rows by LUN.
 */
package lanvivan.client.lunm;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;

/**
 * LUパス表のテーブルモデル (選択したホストグループのLUN一覧)
 */
public class RJLunLUTableModel extends RJLunTableModel {
	private RJLunLUTablePanel Panel = null;

	public RJLunLUTableModel(Object id, RJLunLUTablePanel Panel) {
		super(id);
		this.Panel = Panel;
	}

	protected void defineTable() {
		// Columns keep the fixed widths from LUTblcolSize instead of stretching to fit the table.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// 行番号をLUN番号として使うので、ソートはしない
		setHeaderPush(false);
		// COLOR is added only as a key, not through addColumnInfo, so it gets no header or width.
		columnNames.addKey("COLOR");
		columnNames.setSearchKey("LUN");
		addColumnInfo("LUN", RJLunGdata.GD_LH1.getGuidance(), RJLunConstants.LUTblcolSize[0], new String(""), false, 2);
		addColumnInfo("LDEV", RJLunGdata.GD_LH2.getGuidance(), RJLunConstants.LUTblcolSize[1], new String(""), false, 0);
		addColumnInfo("ETYPE", RJLunGdata.GD_LH3.getGuidance(), RJLunConstants.LUTblcolSize[2], new String(""), false, 0);
		addColumnInfo("CAPA", RJLunGdata.GD_LH4.getGuidance(), RJLunConstants.LUTblcolSize[3], new String(""), false, 4);
		addColumnInfo("RAID", RJLunGdata.GD_LH5.getGuidance(), RJLunConstants.LUTblcolSize[4], new String(""), false, 0);
		addColumnInfo("PATH", RJLunGdata.GD_LH6.getGuidance(), RJLunConstants.LUTblcolSize[5], new String(""), false, 0);
		addColumnInfo("ATTRI", RJLunGdata.GD_LH7.getGuidance(), RJLunConstants.LUTblcolSize[6], new String(""), false, 0);
	}

	public void addRow(RJLunLUElement lu) {
		RJaDataModelEntry newRow = availEntry(newEntry());
		newRow.put("COLOR", lu.getElementForm());
		newRow.put("LUN", lu);
		// These placeholders are never shown, because getValueAt computes these six columns
		// itself.
		newRow.put("LDEV", "");
		newRow.put("ETYPE", "");
		newRow.put("CAPA", "");
		newRow.put("RAID", "");
		newRow.put("PATH", "");
		newRow.put("ATTRI", "");
	}

	/**
	 * LDEVの列はLUN情報の現在のLDEVから表示する (LUパスの追加・解除をそのまま反映する)
	 */
	public Object getValueAt(int line, Object logicalKey) {
		Object obj = super.getValueAt(line, logicalKey);
		if (logicalKey.equals("LUN") || logicalKey.equals("COLOR")) {
			return obj;
		}
		RJLunLUElement lu = (RJLunLUElement)getRow(line).get("LUN");
		RJLunLDEVElement ldev = (lu == null) ? null : lu.getLDEVElement();
		// A row with no LU, or an LU with no LDEV, shows blank text in every derived column.
		if (ldev == null) {
			return "";
		}
		if (logicalKey.equals("LDEV")) {
			obj = ldev.getName();
		} else if (logicalKey.equals("ETYPE")) {
			obj = lu.getEmulationDispData(ldev.getLUSECount(), ldev.getEmulationType());
		} else if (logicalKey.equals("CAPA")) {
			obj = ldev.getCapacity();
		} else if (logicalKey.equals("RAID")) {
			obj = lu.getRaidLevelDispData(ldev.getRaidLevel(), ldev.getFB4(), ldev.getPG());
		} else if (logicalKey.equals("PATH")) {
			obj = ldev.getLUPathCntDispData();
		} else if (logicalKey.equals("ATTRI")) {
			obj = lu.getLDEVGuardStr(ldev.getLDEVGuardStatus(), ldev.getVolumeInfo());
		}
		return obj;
	}

	protected void tbMousePressed(MouseEvent e, Object logicalKey) {
		Panel.showPopupMenu(e, logicalKey);
	}

	protected void tbMouseReleased(MouseEvent e, Object logicalKey) {
		Panel.showPopupMenu(e, logicalKey);
	}

	/**
	 * LUN番号順にソートします
	 */
	public void sortLun() {
		Vector sortKeys = new Vector();
		sortKeys.add(new RJaDataModel.SortKey("LUN"));
		// Rows are ordered by the LUN element alone, and refresh then redraws the table.
		sort(sortKeys, 1);
		refresh();
	}
}
