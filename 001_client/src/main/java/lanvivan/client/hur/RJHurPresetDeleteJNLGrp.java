/*
 * Builds the preset table for deleting journal groups. Rows of RJHurPresetDeleteJNLGrpData held in
 * the parent's preset list are shown through a table model, laid out by adjustTblClmModel, and
 * turned by createRMI into one HURdeleteJNLGrp request. The operation string given at construction
 * decides whether the mode column appears. createTableModel and adjustTblClmModel must agree on
 * that choice so the width list matches the column count. The constructor needs a non-null
 * RJHurDataControl, which supplies guide texts, the PP kind and the system option bits.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURdeleteJNLGrp;

public class RJHurPresetDeleteJNLGrp
    extends RJHurAbsPreset
    implements RJHurMacro {
/**
 * Set once in the constructor and never null afterwards; every method reads guide texts and the PP
 * kind through it.
 */
private RJHurDataControl mHurDc = null;
private RJComTblCRenderer cellRenderer;

/**
 * デフォルトコンストラクタ.
 *     システムコンストラクタ.
 *
 */
public RJHurPresetDeleteJNLGrp() {
	this(null);
}

/**
 * コンストラクタ.
 *     <classname>RJHurDataControl</classname> とつなぐ場合に使用します.<p>
 */
public RJHurPresetDeleteJNLGrp(RJHurDataControl indc) {
	this(indc ,"OPE_JGRP_DEL");
}

/**
 * コンストラクタ.
 *     <classname>RJHurDataControl</classname> とつなぐ場合に使用します.<p>
 */
public RJHurPresetDeleteJNLGrp(RJHurDataControl indc ,String operation) {
    // The base class gets a preset limit of 256 before the null check runs; a null argument still
    // ends in IllegalArgumentException.
    super(256 ,operation);
   if (indc == null) {
        throw new IllegalArgumentException("hurDc is null");
     }
    mHurDc = indc;
	    RJComTblCRenderer tblCL = new RJComTblCRenderer();
	    this.cellRenderer = tblCL;
	System.out.println("RJHurPresetDeleteJNLGrp create") ;
	// larger preset table when the system option supports it
	if((indc .getHurSystemOption(null ,false).support & 0x8000) == 0x8000) {
	this.setMaxPresetCount(512);
	}  
}

/**
 * Requires at least one preset entry, since the mode is read from index 0; an empty list makes
 * al.get(0) throw IndexOutOfBoundsException. The returned list always holds exactly one request,
 * which carries every entry's converted volume.
 */
public ArrayList createRMI() {

    ArrayList list = new ArrayList();
    ArrayList al = getPreset();

    for (int i = 0; i < al.size(); i++) {
        Object obj = (
            (RJHurPresetDeleteJNLGrpData) al.get(i)).convertRMI();
        list.add(obj);
    }

    HURdeleteJNLGrp delJNLGrp = new HURdeleteJNLGrp();
    ArrayList retList = new ArrayList();

    delJNLGrp.flag = mHurDc.getPPKind();

    // build the delete JNLGroup mode
    // we use the index 0 because there is only one delete mode for multiple groups.
    RJHurPresetDeleteJNLGrpData data = (
	RJHurPresetDeleteJNLGrpData) al.get(0);
	RJHurGuide guideObj = mHurDc.getHurGuide(); 
    String normalStr = guideObj.text("JNLTAB_PRETBL_JNLG_DELMODE_NORMAL");

    // check if mode is forced or normal
    if (data.mode.equals(normalStr)) {
        // The mode is picked by comparing the first row's text with the localized normal-mode
        // text, so any other text, including a differently localized one, is sent as 7.
        delJNLGrp.mode = 3;
    }
    else {
        delJNLGrp.mode = 7;
    }

    delJNLGrp.representJnlVol = list;
    retList.add(delJNLGrp);

    return retList;
}

/**
 * Indexed by display column; the three entries cover both the three-column and the two-column
 * layout.
 */
private static int[] cellIndents = {
    16, 16, 16
};
/**
 * Caps every column's width in adjustTblClmModel.
 */
private static int
COL_MAX_WIDTH = 350;

public DefaultTableModel createTableModel() {

    Object columnNames[] = null;
    int map[] = null;

    //Form a title column to be always displayed.
    //Unless operation is "JNLTAB_MENU_REMOVE", only <JNLGrp> and <Error> will be shown.
    if( getOperationString() .compareTo("JNLTAB_MENU_REMOVE") == 0 ){
	    columnNames = new Object[3];
	    // map turns each displayed column into a case of the switch below; in the two-column
	    // layout, display column 1 maps to 2, so the mode is skipped.
	    map = new int[] {
	        0,
	        1,
	        2
	    };
	    columnNames[0] = mHurDc.getHurGuide().text("PRETBLHD_JNLGRP");
	    columnNames[1] = mHurDc.getHurGuide().text("PRETBLHD_MODE");
	    columnNames[2] = mHurDc.getHurGuide().text("PRETBLHD_ERROR");
    }else{
	    columnNames = new Object[2];
	    map = new int[] {
	        0,
	        2
	    };
	    columnNames[0] = mHurDc.getHurGuide().text("PRETBLHD_JNLGRP");
	    columnNames[1] = mHurDc.getHurGuide().text("PRETBLHD_ERROR");
    }
    ArrayList al = getPreset();

    Object data[][] = new Object[al.size()][columnNames.length];
    RJHurPresetDeleteJNLGrpData dpData = null;
    for (int i = 0; i < data.length; i++) {

        dpData = (RJHurPresetDeleteJNLGrpData) al.get(i);
		
        for (int j = 0; j < data[i].length; j++) {
            String rStr = "";
            int rData = 0;
            Object rObj = null;

            // 0: journal group, 1: mode, 2: error
            switch (map[j]) {
            case 0:

                rData = dpData.jnlGrp;
                // The bits above the low eight are shown as the prefix (ldkc) and the low eight bits
                // as the group, as convertRMI sends them, so 0x0105 displays as 005(01) before the
                // attribute text.
                int g = rData >>> 8;
                int l = rData & 255;

                rStr = "" + RJComUty.itoh(l, 3) + "(" +
                    RJComUty.itoh(g, 2) + ")";
				String group = makeStrJNLGAttrb(dpData.iSite ,dpData.iMulti);	  		
				rStr += group;
                // Only this cell carries the preset entry itself; the mode cell carries a copy of
                // its text and the error cell carries no object.
                rObj = dpData;
                break;

            case 1:

                rStr = dpData.mode;
                rObj = new String(rStr);
                break;

            case 2:

                int part = dpData.getErrorPart();
                int code = dpData.getErrorCode();
                // Part and code are packed into the cell's number, for example part 2 and code 5
                // give 131077. The text 2-5 appears only when isError is true, otherwise the cell
                // is blank.
                rData = (part << 16) + code;
                if (dpData.isError()) {
                    rStr = "" + part + "-" + code;
                }
            }

			//String ,Align,InDent
            RJRCCellDatExt cellDat =
                new RJRCCellDatExt(rStr ,SwingConstants.CENTER,cellIndents[j]); 
            	cellDat.setObject(rObj);
                cellDat.setData(rData);

            data[i][j] = cellDat;
        }
    }

    DefaultTableModel defModel = new RJComEETableModel();
    defModel.setDataVector(data, columnNames);
    return defModel;
}

/**
 * Initialze Columnsettings
 * <ListofTitles>
 *  JNLGrp , Mode , Error
 *  JNLGrp , Error
 */
private static int[] colWidths = {
    75, 75, 75
};

private static int[] colWidthsDelJNL = {
    75, 75
};

/**
 * Pass a table built from createTableModel under the same operation string, because getColumn
 * throws when the table has fewer columns than the width list.
 */
public void adjustTblClmModel(JTable jTable) {
    int list[] = null;
    if (getOperationString().compareTo("JNLTAB_MENU_REMOVE") == 0) {
        list = colWidths;
    }else{
    	list = colWidthsDelJNL;
    }
    jTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    TableColumnModel nClmModel = jTable.getColumnModel();

    RJComTblCRenderer cellRenderer = new RJComTblCRenderer();

    for (int i = 0; i < list.length; i++) {
        TableColumn column = nClmModel.getColumn(i);
        column.setMaxWidth(COL_MAX_WIDTH);
        column.setPreferredWidth(list[i]);
        column.setCellRenderer(cellRenderer);
    }
}
}
