/*
 * Builds and checks the preset list of new remote-copy pairs before they are sent to the server.
 * The constructor picks one of two column layouts by the pair kind, and that choice also drives
 * the cell text, the column widths and the RMI flag. createTableModel turns each preset into one
 * table row, and adjustTblClmModel sizes the columns by position. checkPreset first tallies
 * volumes per journal group from existing groups plus the presets, then checks path group IDs
 * through isDifferentPathGrpID, marking rows with error codes and showing a dialog. createRMI then
 * splits the accepted presets into batches of 256.
 */
package lanvivan.client.hur;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURcreate1Pair;
import lanvivan.serverux.dataimpl.HURcreatePairs;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

public class RJHurPairCreatePreset extends RJHurAbsPreset
	implements  RJHurMacro, RJHurPairPreset {

    //***********************
    // Reference Instances
    //***********************
    private RJHurDataControl	hurDC = null ;

    //***********************
    // Table Data
    //***********************
    static final String[] colHeaderHUR = { "PAIRTAB_MyVOL", "PAIRTAB_MyJNLMirror", "PAIRTAB_CTG", "PAIRTAB_SNLDKC"
					   , "ID", "CTRLID", "PAIRTAB_PairJNL"
					   , "PAIRTAB_PairVOL", "PAIRTAB_InitCopy", "PAIRTAB_Priority"
					   , "PAIRTAB_ErrorLevel", "PRETBLHD_CLPR" ,"PAIRTAB_Error"} ;
    /**
     * Widths are matched to columns by position, so each width array must stay the same length and
     * order as its header array (13 entries each).
     */
    static final int[] 	  colWidthHUR  = { 225, 110, 60, 105
					   , 100, 200, 75
					   , 225, 90, 60
					   , 100, 90 ,90  } ;
    /**
     * Layout for any pair kind other than 1: it has no consistency group column but adds the CFW
     * column, so column indexes differ from the HUR layout.
     */
    static final String[] colHeaderHURMF = { "PAIRTAB_MyVOL", "PAIRTAB_MyJNLMirror", "PAIRTAB_SNLDKC"
					     , "ID", "CTRLID", "PAIRTAB_PairJNL"
					     , "PAIRTAB_PairVOL", "PAIRTAB_InitCopy", "PAIRTAB_Priority"
					     , "PAIRTAB_ErrorLevel", "PAIRTAB_CFW", "PRETBLHD_CLPR" ,"PAIRTAB_Error" } ;
    static final int[] 	  colWidthHURMF  = { 105, 110, 105
					     , 100, 200, 75
					     , 130, 90, 60
					     , 100, 100 , 90 ,90  } ;

    /**
     * Set once in the constructor to one of the two layouts and read by createTableModel and
     * adjustTblClmModel.
     */
    private String[]	  colKey
	= null ;
    private int[]	  colWidth  = null ;

    private int		  colResize = JTable.AUTO_RESIZE_OFF ;

    /**
     * Set only by the one-argument createTableModel; the CLPR column, present in both layouts,
     * reads it.
     */
    private RJHurAbsChildPanel parentPanel = null;

    //***********************
    // For Error Check
    //***********************
    private int	ErrCode_MULTIPAIR_HM	= 79006;
    private int ErrCode_PATHGRPID	= 79005;


    //*****************************************************************
    // Constructor
    //*****************************************************************
    public RJHurPairCreatePreset(RJHurDataControl hurDC)
    {
	// For HM storage, the limit is lowered to 8192, the same value checkPreset uses as the
	// journal-full threshold.
	super(16384, "OPE_PAIR_ADD");
	this.hurDC	= hurDC;
	// Select appropriate Table Data by HUR or HUR/MF
	colKey		= (hurDC.getPPKind() == 1)? colHeaderHUR	: colHeaderHURMF;
	colWidth	= (hurDC.getPPKind() == 1)? colWidthHUR	: colWidthHURMF;
	if (hurDC.getCommonDC().isHM()) setMaxPresetCount(8192);
    }

    //---------------------------------------------------------------------
    // Method: RJHurPairCreatePreset :: createRMI
    //
    // Purpose : RMI引数を作成 (256ペアごとに分割)
    //
    // Return Value : ArrayList -- RMIの引数配列
    //---------------------------------------------------------------------
    public ArrayList createRMI() {
	// Each HURcreatePairs holds at most 256 pairs, and only the last pair of each batch gets
	// copyStart = 1. For example, 600 presets give batches of 256, 256 and 88. An empty preset
	// list returns an empty list.
	ArrayList pairsList = new ArrayList();
	ArrayList presetList= getPreset();

	HURcreatePairs	pa = null;
	Iterator	itr = presetList.iterator();
	int		cnt = 0;
	int		pairsPerSetup = 256;
	while(itr.hasNext()){
	    // A new batch starts whenever the counter has been reset, which happens at the first
	    // element and after each closed batch.
	    if (cnt==0) {
		pa		= new HURcreatePairs();
		pa.flag		= (hurDC.getPPKind()==1)? 1 : 0;
		pa.pairInfo	= new ArrayList();
	    }
	    HURcreate1Pair p = (HURcreate1Pair)((RJHurAbsPresetData)itr.next()).convertRMI();
	    cnt += 1;
	    // The batch is closed when it reaches 256 pairs or when no presets remain, so the final
	    // partial batch is also added.
	    if(cnt<pairsPerSetup && itr.hasNext()){
		pa.pairInfo.add(p);
	    }else{
		p.copyStart = 1;
		pa.pairInfo.add(p);
		pairsList.add(pa);
		cnt	= 0;
	    }
	}
	return pairsList;
    }

    //---------------------------------------------------------------------
    // Method: RJHurPairCreatePreset :: createTableModel
    //
    //---------------------------------------------------------------------
    public DefaultTableModel createTableModel(RJHurAbsChildPanel parent)
    {
	// The panel must be stored before the table is built, because the CLPR cell asks it to format
	// the name.
	parentPanel = parent;
	return createTableModel();
    }

    //---------------------------------------------------------------------
    // Method: RJHurPairCreatePreset :: createTableModel
    //
    // Purpose : JTable用データの作成
    //
    // Return Value : DefaultTableModel
    //---------------------------------------------------------------------
    public DefaultTableModel createTableModel()
    {
	// Apply Localization of Strings
	String[] columnNames = new String[colKey.length] ;
	for (int i=0; i<columnNames.length; i++) {
	    columnNames[i]	= RJHurGuide.text(colKey[i]);
	}
	ArrayList presets		  = getPreset();

	// One row per preset and one cell per column key. Each key is matched by name below; keys with
	// no matching branch would leave a null cell.
	RJRCCellDatExt data[][]		  = new RJRCCellDatExt[getPreset().size()][colKey.length];
	for (int p=0; p<presets.size(); p++) {
	    RJHurPresetCreatePairData dat = (RJHurPresetCreatePairData)presets.get(p);
	    for(int k=0; k<colKey.length; k++) {
		String  str = "";
		int	ali = 16;
		if (colKey[k].equals("PAIRTAB_MyVOL"))
		{
		    if (hurDC.getPPKind() == 1)
		    {
			// The LUN path holds port, group and LUN in elements 0..2. It is shown as port - group
			// - LUN, followed by the LDEV in parentheses.
			short[] lunPath = dat.getLUNPath();
			str  += RJComCHA.toPortName(lunPath[0]) + " - ";
			str  += RJComUty.itoh(lunPath[1],2)	+ " - ";
			str  += hurDC.getLUNDisplayString(lunPath[2]) + " (";
			str  += dat.strLDEV + ")";
		    }
		    else
		    {
			str  += dat.strLDEV;
		    }
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_MyJNLMirror"))
		{
		    String	multi	= makeStrJNLGAttrb(0, dat.iMulti);
		    // Only the low 9 bits of the group number are shown (0..511). The multi attribute text
		    // and the mirror ID are appended to it.
		    str = RJComUty.itoh(dat.jnlGrp & 0x1ff, 3)  + multi +
			"-" + RJComUty.itoh(dat.mirrorID, 2);
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_SNLDKC"))
		{
		    str = dat.rcuSN + "(" + RJComUty.itoh(dat.pairLDKC, 2) + ")";
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("ID"))
		{
		    // A zero path ID is shown as "Default"; any other value gets a leading "*".
		    if (dat.rioPath != 0) {
			str = "*" + RJComUty.itoh(dat.rioPath, 2, false);
		    } else {
			str = "Default";
		    }
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("CTRLID"))
		{
		    str = RJComUty.itoa(dat.modelID,1);
		    // The number is always shown, and a localized model name is appended only for IDs 4,
		    // 5, 6, 7, 8 and 19.
		    switch(dat.modelID)
		    {
		    case 5:
			str += RJHurGuide.text("DKCModel_600");
			break;
		    case 6:
			str += RJHurGuide.text("DKCModel_700");
			break;
		    case 7:
			str += RJHurGuide.text("DKCModel_800");
			break;
		    case 8:
			str += RJHurGuide.text("DKCModel_900");
			break;
		    case 19:
			str += RJHurGuide.text("DKCModel_HM700");
			break;
		    case 4:
			str += RJHurGuide.text("DKCModel_500");
			break;
		    default:
			break;
		    }
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_PairVOL"))
		{
		    if (hurDC.getPPKind() == 1)
		    {
			str  += dat.sPort + " - ";
			str  += RJComUty.itoh(dat.sGrp,2)  + " - ";
			str  += hurDC.getLUNDisplayString(dat.sLUN);
		    }
		    else
		    {
			// The MF pair volume is split into three bytes, bits 16-23, 8-15 and 0-7, each
			// formatted at width 2 and joined with colons.
			str  += RJComUty.itoh((dat.sVol & 0x00FF0000)>>>16,2)   + ":";
			str  += RJComUty.itoh((dat.sVol & 0x0000FF00) >>>8,2)   + ":";
			str  += RJComUty.itoh( dat.sVol & 0x000000FF,2);
		    }
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_PairJNL"))
		{
		    str = RJComUty.itoh(dat.pairJnlGrp & 0x1ff, 3);
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_CTG"))
		{
		    str = RJComUty.itoh(dat.ctGroup, 3);
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_InitCopy"))
		{
		    // Only Entire, None and Split map to a localized key; any other value, including null,
		    // shows Unknown.
		    if ( ! "Entire".equals(dat.initCopy) &&
			 ! "None".equals(dat.initCopy) &&
			 ! "Split".equals(dat.initCopy))
			str = RJHurGuide.text("PAIRTAB_Unknown");
		    else
			str = RJHurGuide.text("PAIRTAB_" + dat.initCopy);

		    data[p][k] = new RJRCCellDatExt(str, 0, ali);

		}
		else if (colKey[k].equals("PAIRTAB_Priority"))
		{
		    // Two spaces are prefixed and the last three characters are kept, which right-aligns
		    // the value to three places. For example, 5 becomes "  5" and 32 becomes " 32".
		    str += "  " + String.valueOf(dat.priority);
		    String s = str.substring(str.length () -3);
		    data[p][k] = new RJRCCellDatExt(s, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_Tracks"))
		{
		    str += " " + dat.tracks;
		    String s = str.substring(str.length () -2);
		    data[p][k] = new RJRCCellDatExt(s, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_PathType"))
		{
		    if ( ! "Fibre".equals(dat.pathType) && ! "Serial".equals(dat.pathType))
			str = RJHurGuide.text("PAIRTAB_Unknown");
		    else
			str = RJHurGuide.text("PAIRTAB_" + dat.pathType);
		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_SusCond"))
		{
		    boolean  invalid = false;
		    if ( ! "Yes".equals(dat.stopByOverflow))
		    {
			if ("No".equals(dat.stopByOverflow))
			{
			    str += RJHurGuide.text("PAIRTAB_JNLFull") + "(" +
				RJHurGuide.text("PAIRTAB_SusCondNo") + ")";
			}
			else
			{
			    invalid = true;
			}
		    }
		    if ( ! "Yes".equals(dat.stopByMJnlFail))
		    {
			if ("No".equals(dat.stopByMJnlFail))
			{
			    if (str.length() > 0) str += ", ";
			    str += RJHurGuide.text("PAIRTAB_MJNLFail") +
				"(" + RJHurGuide.text("PAIRTAB_SusCondNo") + ")";
			}
			else
			{
			    invalid = true;
			}
		    }
		    if ( ! "Yes".equals(dat.stopByRJnlFail))
		    {
			if ("No".equals(dat.stopByRJnlFail))
			{
			    if (str.length() > 0) str += ", ";
			    str += RJHurGuide.text("PAIRTAB_RJNLFail") +
				"(" + RJHurGuide.text("PAIRTAB_SusCondNo") + ")";
			}
			else
			{
			    invalid = true;
			}
		    }
		    if (invalid)
		    {
			str = RJHurGuide.text("PAIRTAB_Unknown");
		    }

		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if ( colKey[k].equals("PAIRTAB_OtherOpt"))
		{
		    boolean  invalid = false;
		    if ( ! "Yes".equals(dat.baseJnlStart))
		    {
			if ("No".equals(dat.baseJnlStart))
			{
			    str += RJHurGuide.text("PAIRTAB_JNLStart") + "(" +
				RJHurGuide.text("PAIRTAB_JNLStartNo") + ")";
			}
			else
			{
			    invalid = true;
			}
		    }
		    if (invalid)
		    {
			str = RJHurGuide.text("PAIRTAB_Unknown");
		    }

		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_ErrorLevel") || colKey[k].equals("PRETBLHD_ErrorLevel") )
		{
		    if ( ! "ErrorLevel_Grp".equals(dat.errorLevel) && ! "ErrorLevel_Vol".equals(dat.errorLevel))
			str = RJHurGuide.text("PAIRTAB_Unknown");
		    else
			str = RJHurGuide.text(dat.errorLevel);

		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PAIRTAB_CFW") || colKey[k].equals("PRETBLHD_CFW") )
		{
		    if ( ! "CFW_OnlyP".equals(dat.cfw) && ! "CFW_CopyToS".equals(dat.cfw))
			str = RJHurGuide.text("PAIRTAB_Unknown");
		    else
			str = RJHurGuide.text(dat.cfw);

		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		else if (colKey[k].equals("PRETBLHD_CLPR"))
		{
		    str = parentPanel.getFormattedCLPRName(dat.clpr);

		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
		//************************************************
		// Error Column
		//************************************************
		else if ( colKey[k].equals("PAIRTAB_Error")  )
		{
		    // The cell stays empty unless the preset carries an error, which checkPreset or
		    // isDifferentPathGrpID may have set.
		    if (dat.isError())
			str += dat.getErrorPart() + "-" + dat.getErrorCode();

		    data[p][k] = new RJRCCellDatExt(str, 0, ali);
		}
	    }

	    //----------------------------------------------
	    // Note: All instances should have object ref. !
	    //----------------------------------------------
	    data[p][0].setObject(dat);
	    //--------------------------------
	}

	RJComEETableModel tableModel = new RJComEETableModel() ;
	tableModel.setDataVector(data, columnNames);
	return tableModel;
    }



    //---------------------------------------------------------------------
    // Method: RJHurPairCreatePreset :: checkPreset
    //
    // Purpose :
    //	 ペア登録ボタン押下後、テーブル内のデータを参照しジャーナルフルが起きないかをチェックする。
    //
    // Return Value : boolean -- 登録を続行してよければtrue
    //---------------------------------------------------------------------
    public boolean checkPreset(RJComPanel panel) throws Exception {

	boolean valid = true;
	boolean noneCopy = false;
	int errCode = 55036;
	int errCode2 = 55037;
	int errCode3 = 55038;
	int errCode4 = 59010;
	RJDataMsg msg = null;
	Object options[] = new Object[1];
	options[0] = RJHurGuide.text("OK");
	Object yncboptions[] = new Object[2];
	yncboptions[0] = RJHurGuide.text("Yes");
	yncboptions[1] = RJHurGuide.text("No");

	RJHurChildPanelPair tmpPanelPair = (RJHurChildPanelPair)panel;

	// entryNum starts from the data volume counts of existing groups that are valid and have
	// journal attribute 1, summed over all their mirrors, keyed by LDKC and group number.
	RJiHURgetJNLGrps[] jnlGrps = tmpPanelPair.getAllJNLInfo();

	// The LDKC dimension covers every value of the one-byte pVol LDKC field (0..255). Group numbers
	// must be below 512.
	int[][] entryNum = new int[256][512];
	for(int i=0; i<jnlGrps.length; i++){
	    for(int j=0; j<jnlGrps[i].jnlGroups.size(); j++){
		RJiHURget1JNLG ijnl = (RJiHURget1JNLG)jnlGrps[i].jnlGroups.get(j);
		if(ijnl.validity == 0)
		{
		    // Skip Blank JNL Groups
		}
		else if(ijnl.attribute == 1){ //JNL
		    for(int k=0; k<ijnl.mirrors.size(); k++){
			RJiHURgetJNLG1Mirror mir = (RJiHURgetJNLG1Mirror)ijnl.mirrors.get(k);	// Get Mirror
			entryNum[ijnl.ldkc][ijnl.jnlGrpNumber] = entryNum[ijnl.ldkc][ijnl.jnlGrpNumber] + mir.dataVolCount;
		    }
		}
	    }
	}

	// Journal-full threshold per LDKC and group: 16384, or 8192 for HM.
	int journalFull = 16384;
	if (hurDC.getCommonDC().isHM()) journalFull = 8192;
	RJHurPresetCreatePairData dat = null ;
	Object presetData = getPreset();
	//----------------------------------------------------------------------
	// Loop for Checking JNL-Full
	//----------------------------------------------------------------------
	for(Iterator it = ((ArrayList)presetData).iterator(); it.hasNext(); ) {
	    dat = (RJHurPresetCreatePairData)it.next();
	    // A preset with no initial copy is marked with 59010 but is not counted as invalid. The
	    // user is asked later, and only if no other error was found.
	    if("None".equals(dat.initCopy))
	    {
		noneCopy = true;
		dat.setErrorPart(hurDC.getClientPart());
		dat.setErrorCode(errCode4);
	    }
	    // The LDKC comes from bits 16-23 of the primary volume. For example, pVol 0x00020105 gives
	    // LDKC 2.
	    int myLDKC = (dat.pVol & 0x00FF0000)>>>16;
	    entryNum[myLDKC][dat.jnlGrp] = entryNum[myLDKC][dat.jnlGrp]+1;

	    // The count goes up by one per preset before the test, so only presets that push it past
	    // the limit are marked. For example, with 16383 existing volumes and two presets, the
	    // first preset reaches 16384 and passes, and the second reaches 16385 and gets 55036.
	    if(journalFull < entryNum[myLDKC][dat.jnlGrp])
	    {
		msg = tmpPanelPair.getMsg(hurDC.getClientPart(), errCode);
		dat.setErrorPart(hurDC.getClientPart());
		dat.setErrorCode(errCode);
		valid = false;
	    }
	}

	//----------------------------------------------------------------
	// Check PATH Group ID 
	//----------------------------------------------------------------
	if(isDifferentPathGrpID(dat,(ArrayList)presetData,jnlGrps)){
	    // This message replaces any journal-full message, so only one dialog appears.
	    msg = tmpPanelPair.getMsg(hurDC.getClientPart(), ErrCode_PATHGRPID); //Illegal Entry
	    valid = false;
	}

	//----------------------------------------------------------------------
	// エラーが無ければNoCopyのペアがあるかをチェック
	//----------------------------------------------------------------------
	if(valid){
	    if(noneCopy){
		// The No button is the default; any answer other than Yes (index 0), including closing the
		// dialog, cancels registration.
		int ynselect = RJComDialog.show(tmpPanelPair,
						tmpPanelPair.getMsg(hurDC.getClientPart(), errCode4),
						0, yncboptions, yncboptions[1] );
		if( ynselect != 0 ){
		    valid = false;
		}
	    }
	//----------------------------------------------------------------------
	// エラーが有ればエラータイプを表示
	//----------------------------------------------------------------------
	}else{
	    // Reached only when msg was set, because each place that clears valid also sets a message.
	    RJComDialog.show(tmpPanelPair,msg,
			     0, options, options[0]);
	}
	return valid;
    }

    //---------------------------------------------------------------------
    // Method: RJHurPairCreatePreset :: adjustTblClmModel
    //
    // Purpose : JTableの列・ヘッダ属性の設定
    //
    // Return Value : void
    //---------------------------------------------------------------------
    public void adjustTblClmModel(JTable table) {

	// Starts at 1 and adds each column's preferred width, and the sum becomes the header width.
	// The HUR layout gives 1531 and the MF layout 1356.
	int total = 1;
	RJComTblCRenderer cellRenderer = new RJComTblCRenderer();
	table.setRowHeight(17);
	table.setAutoResizeMode(colResize);
	table.setFont(RJComFont.itemFont);
	// Set Column Attributes
	TableColumnModel mdl = table.getColumnModel();
	for(int i=0; i<mdl.getColumnCount(); i++) {
	    TableColumn col = mdl.getColumn(i);
	    // colWidth is indexed by model position, so the table needs no more columns than the
	    // active width array.
	    col.setPreferredWidth(colWidth[i]);
	    total += colWidth[i];
	    // Each column is capped at 350 pixels.
	    col.setMaxWidth(350);
	    col.setCellRenderer(cellRenderer);
	}
	// Set Header Attributes
	JTableHeader header = table.getTableHeader() ;
	header.setReorderingAllowed(false);
	Dimension headerSize = header.getPreferredSize();
	headerSize.height = 17 ;
	headerSize.width = total;
	header.setPreferredSize(headerSize) ;
	header.setFont(RJComFont.itemFont) ;
    }

    //---------------------------------------------------------------------
    // Method: RJHurPairCreatePreset :: isDifferentPathGrpID
    //
    // Return Value : boolean
    //
    //  1. check PATH Group ID between the pairs-preset 
    //   PATH Group ID in JNL-Group/Mirror were the same on the one set-up
    //  2. check PATH Group ID between the pairs-preset and The existing pairs
    //   PATH Group ID in JNL-Group/Mirror were the same on the one set-up
    //
    // If error exists in the conditions 1. or 2., return true.
    //---------------------------------------------------------------------
    private boolean isDifferentPathGrpID(RJHurPresetCreatePairData dat,
					 ArrayList presetData,
					 RJiHURgetJNLGrps[] jnlgrp)
    {
	boolean diff = false;
	// One bit set per group (low 9 bits, 0..511) and mirror ID (0..3), recording the first
	// non-default path ID seen among the presets.
	BitSet pathGrpID[][] = new BitSet[512][4];
	for(int ii=0; ii< 512; ii++){
	    for(int jj=0; jj< 4; jj++){
		pathGrpID[ii][jj] = new BitSet(256);
	    }
	}
	// Check PATH Group ID between the pairs-preset
	int mirrorNum = 0;
	int lun = 0;
	for(Iterator it = presetData.iterator();
	    it.hasNext();){
	    // The parameter is reassigned on each pass. After this loop it holds the last preset,
	    // which is where mismatches found in the second loop are recorded.
	    dat = (RJHurPresetCreatePairData)it.next();
	    mirrorNum = dat.mirrorID;
	    lun = dat.jnlGrp & 0x1ff;
	    int pathID = dat.rioPath;

	    // Presets with path ID -1 are treated as default; they neither record an ID nor get
	    // checked.
	    if(pathID == -1) continue;	// Default
	    // The first preset for a group and mirror sets the expected ID. Any later preset with
	    // another ID is marked with 79005, so the first one seen wins.
	    if(pathGrpID[lun][mirrorNum].cardinality() == 0){
		// Default presets are skipped above, so pathID is not negative here.
		pathGrpID[lun][mirrorNum].set(pathID);
	    }else{
		if(!pathGrpID[lun][mirrorNum].get(pathID))
		{
		    dat.setErrorPart(hurDC.getClientPart());
		    dat.setErrorCode(ErrCode_PATHGRPID);
		    diff = true;
		}
	    }
	}
	// Check PATH Group ID between the pairs-preset and The existing pairs
	RJiHURget1JNLG ijnlg =null;
	RJiHURgetJNLG1Mirror rjh = null;
	int serialNo = 0;
	int exLun = 0;
	int exMirrorNum = 0;
	int exPathGrpID = -1;
	for(int i=0; i<jnlgrp.length; i++) {
	    for(int j=0; j<jnlgrp[i].jnlGroups.size(); j++) {
		ijnlg = (RJiHURget1JNLG)jnlgrp[i].jnlGroups.get(j);
		serialNo = ijnlg.getJnlGrpNumber();
		for(int k=0; k<ijnlg.mirrors.size(); k++){
			rjh = (RJiHURgetJNLG1Mirror)ijnlg.mirrors.get(k);
		    // Only mirrors with a non-zero status are compared, using the first entry of their
		    // path ID list. A missing or empty list counts as default and is skipped.
		    if(rjh.status !=0) {
			exLun = serialNo;
			exMirrorNum = rjh.getMirrorID();
			if(rjh.getPathID() != null && rjh.getPathID().size() > 0){
			    exPathGrpID = ((Integer)rjh.getPathID().get(0)).intValue();
			}else{
			    exPathGrpID = -1;
			}
			if(exPathGrpID == -1) continue;	// Default
			// An existing mirror is checked only when presets have recorded an ID for the same
			// group and mirror, and it conflicts when that recorded ID differs from the mirror's
			// path ID.
			if(pathGrpID[exLun][exMirrorNum].cardinality()!=0){		    
			    if(!pathGrpID[exLun][exMirrorNum].get(exPathGrpID)){
				dat.setErrorPart(hurDC.getClientPart());
				dat.setErrorCode(ErrCode_PATHGRPID);
				diff = true;
			    }
			}
		    }
		}
	    }
	}
	return diff;
    }

}
