/*
 * Table model that lists the parse errors of one spreadsheet tag. defineTable sets up four
 * columns, each with its own renderer. makeErrorList adds one row per error entry of the chosen
 * tag, with line number, position-code pair, column and message text. Clicking a header sorts by
 * that column.
 */
package lanvivan.client.spread;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.FileConvert;




public class RJSPDTableModel extends RJcTableModel implements RJSPDGuideDef {

	protected void defineTable() {
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		addColumnInfo("NO"
				, RJcGuide.text(NO)
				, 50
				, new Integer(0)
				, false
				, 0
				, new RJSPDTableCellRenderer(this));
		addColumnInfo("ERRORCODE"
				, RJcGuide.text(ERRORCODE)
				, 100
				, new String("")
				, false
				, 0
				, new RJSPDTableCellRenderer(this));
		addColumnInfo("COLUMN"
				, RJcGuide.text(COLUMN)
				, 100
				, new Integer(0)
				, false
				, 0
				, new RJSPDTableCellRenderer(this));
		addColumnInfo("INFORMATION"
				, RJcGuide.text(INFORMATION)
				, 517
				, new String("")
				, false
				, 2
				, new RJSPDTableCellRenderer(this));
	}
	/**
	 * Does nothing while RJSPDPanel.m_SetDoing is set, which covers the time the tag combo is
	 * being refilled. When tags exist, nNo must be a valid tag index. Rows are appended, so any
	 * earlier rows are not removed here.
	 */
	public void makeErrorList(RJSPDTableModel model, RJSPDTablePanel panel, FileConvert data, RJDataControl dc, int nNo) {
		if (RJSPDPanel.m_SetDoing)
			return;

		if(data.Tag.length != 0){

			for (int k = 0; k < data.Tag[nNo].ErrInf.length; k++) {
				RJaDataModelEntry me = newEntry();

				me.put("NO", new Integer(data.Tag[nNo].ErrInf[k].nLine));
				// Joins position and code with a dash: position 1 and code 5002 give "1-5002".
				me.put("ERRORCODE", Integer.toString(data.Tag[nNo].ErrInf[k].nErrorPos) + "-" +
								  Integer.toString(data.Tag[nNo].ErrInf[k].nErrorCode));
				int nColumn = data.Tag[nNo].ErrInf[k].nColumn;
				// A column of -1 is stored as null, so the cell shows nothing instead of -1.
				if (nColumn == -1)
					me.put("COLUMN", null);
				else
					me.put("COLUMN", new Integer(nColumn));

				RJDataMsg msgClass = getMsgClass(dc, data.Tag[nNo].ErrInf[k].nErrorPos, data.Tag[nNo].ErrInf[k].nErrorCode);

				String sMessage = msgClass.getMessage();
				String errMes;
				// Drops everything from the last "(" on: "Cannot read (5630)" becomes "Cannot read
				// ". A message with no "(" is kept whole.
				int sidx = sMessage.lastIndexOf("(");
				if (sidx == -1)
					errMes = msgClass.getMessage();
				else
					errMes = sMessage.substring(0, sidx);

				me.put("INFORMATION", errMes);

				addRow(me);
			}

		}

	}
	public static RJDataMsg getMsgClass(RJDataControl dc, int posno, int errcode) {
		return dc.getChangeTbl().getMessage(posno, errcode);
	}
	/**
	 * Builds a single sort key for the clicked column with flag 0, sorts, and then refreshes the
	 * view.
	 */
	protected void thMouseClicked(MouseEvent e, Object value) {

		int ascFlg = 0;
		Vector keys = new Vector();
		keys.add(new RJaDataModel.SortKey(value, ascFlg));
		sort(keys, ascFlg);

		refresh();
	}
}
