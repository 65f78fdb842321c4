/*
 * Shows the system options of the storage system, currently just the maximum initial copy count,
 * in a one-row table. createTableData stores the answer and makes the row, and makeTable builds
 * the model, widths and header from it while keeping the user's view. toBlue marks the row when a
 * system option change preset is pending.
 */
package lanvivan.client.hur;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURgetSystemOption;

/**
 * Shows the system options of the storage system in one row.
 */
public class RJHurSystemOptionTableDisplay extends RJHurAbsTableDisplay implements RJHurMacro{

	private HURgetSystemOption rmiObj;
	private String[] strColm;
	private int[] columnWidth;
	private DefaultTableViewRestorer tblRestore;
	private RJComTableParser tblParser;

	RJHurSystemOptionTableDisplay(RJHurDataControl hurDC, RJHurAbsChildPanel componentPanel, JTable pnlTable){
		super(hurDC, componentPanel, pnlTable);

		strColm = new String[] {RJHurGuide.text("PRETBLHD_MAXINITCOPY")};
		columnWidth = new int[] { 150 };
		tblParser = new RJComTableParser();
		tblRestore = new DefaultTableViewRestorer();
	}

	/**
	 * One row data holds the system options; its value is 0.
	 */
	public void createTableData(Object rmiObj){
		// The row is dropped first, so a null answer leaves the table empty.
		tblDataArray.clear();
		this.rmiObj = (HURgetSystemOption)rmiObj;
		if(this.rmiObj != null){
			tblDataArray.add(new RJHurTableData(0));
		}
	}

	public void makeTable(){
		try{
			int numRows = tblDataArray.size();
			RJRCCellDatExt[][] datArray = new RJRCCellDatExt[numRows][strColm.length];

			// ORs these bits into the current restore mode instead of replacing it.
			tblRestore.setRestoreMode(tblRestore.getRestoreMode() | 0x3000);
			tblParser.setColumnToSearch(new String[] { strColm[0] });
			tblRestore.setComponentParser(tblParser);
			// The view is saved before the model is replaced and restored only after the columns
			// and header are rebuilt.
			tblRestore.saveViewComponent(pnlTable);

			for (int i = 0; i < numRows; i++){
				RJHurTableData data = (RJHurTableData)tblDataArray.get(i);
				// The value is padded to three digits, and the cell attribute is the row colour
				// plus 16, so a blue row gets 17.
				datArray[i][0] = new RJRCCellDatExt(RJComUty.itoa(rmiObj.maxInitCopy, 3), 0, data.getColor() + 16);
				datArray[i][0].setData(rmiObj.maxInitCopy);
				datArray[i][0].setObject(data);
			}

			RJComEETableModel tableModel = new RJComEETableModel();
			tableModel.setDataVector(datArray, strColm);
			storeTableModel(tableModel);
			pnlTable.setModel(tableModel);
			pnlTable.setRowHeight(17);
			pnlTable.setFont(RJComFont.itemFont);

			// The header is made as wide as the sum of the preferred column widths, 150 for the
			// one column.
			int tblWidth = 0;
			for (int i = 0; i < strColm.length; i++) {
				TableColumn col = pnlTable.getColumnModel().getColumn(i);
				col.setPreferredWidth(columnWidth[i]);
				col.setCellRenderer(new RJComTblCRenderer());
				col.setMaxWidth(350);
				tblWidth += columnWidth[i];
			}

			JTableHeader tblHeader = pnlTable.getTableHeader();
			tblHeader.setReorderingAllowed(false);
			tblHeader.setFont(RJComFont.itemFont);
			Dimension dime = tblHeader.getPreferredSize();
			dime.height = 17;
			dime.width = tblWidth;
			tblHeader.setPreferredSize(dime);

			tblRestore.restoreViewComponent(pnlTable);
			tblRestore.releaseSavedViewComponent();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Marks the row blue while a system option change is pending.
	 */
	public void toBlue(RJHurAbsPreset preset){
		// Only a pending RJHurPresetChangeSystemOption marks rows; the colour shows at the next
		// makeTable, since that is where getColor is read.
		if (preset == null || !(preset instanceof RJHurPresetChangeSystemOption) || !preset.hasPreset())
			return;
		for (int i = 0; i < tblDataArray.size(); i++) {
			((RJHurTableData)tblDataArray.get(i)).toBlue();
		}
	}
}
