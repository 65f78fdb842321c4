/*
 * Presents the details of one journal group record in a dialog. The constructor stores the record
 * and the owning child panel, picks the journal volume column layout for HM or non-HM storage, and
 * fills the display panel. The scalar getters read fields of the held record and fall back to
 * fixed values when none is held. getJnlVolList and getMirrorList turn the record's volume and
 * mirror lists into rows of table cells, each carrying display text, data and a sort value.
 * getPrevData and getNextData ask the owning child panel for a neighbouring record; when a
 * different object comes back they replace the held record and redisplay, so one dialog instance
 * steps through groups.
 */
package lanvivan.client.hur.dialog;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurChildPanelJNL;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;
import lanvivan.client.hur.dialog.jnl.RJHurJnlGrpDtlPanel;

public class RJHurJnlGrpDtlDialog extends RJHurBaseDialog implements RJHurMacro {


	private static final String CLASSNAME = "RJHurJnlGrpDtlDialog";

	private RJHurChildPanelJNL m_pnlChildJnl = null;
	/**
	 * The journal group being shown, replaced by getPrevData and getNextData; most getters return
	 * a fallback value while it is null.
	 */
	private RJHur1JNLGrpForDialog m_objData = null;

	private int m_iDebugCnt = 0;

	/**
	 * Number of cells in each journal volume row built by getJnlVolList: 5 by default, and reduced
	 * to 4 by the constructor for HM storage.
	 */
	private int m_hurJnlVolListClmNum = 5;
	/**
	 * Maps a logical journal volume column index to its position in a table row; the constructor
	 * swaps in the HM map together with the column count so the two stay consistent.
	 */
	private int[] m_hurJnlVolListClmArray = ARRAY_JNLVOLLIST_RAID;


	/**
	 * The HM column layout is chosen right after the superclass constructor and before
	 * initInstance, so the table shape is fixed before anything is displayed.
	 */
	public RJHurJnlGrpDtlDialog(RJHurChildPanelJNL childPanel, RJHurDataControl hurDC, RJHur1JNLGrpForDialog JnlData, boolean[] switchButtonStatus) {

		super(childPanel, hurDC);

		if ( hurDC.getCommonDC().isHM() ) {
			m_hurJnlVolListClmNum = 4;
			m_hurJnlVolListClmArray = ARRAY_JNLVOLLIST_HM;
		}

		try {
			super.setPresetFlg(false);
			super.setClosedBtn(false);

			super.setData(null);

			// The record is stored before initInstance, so it is already held when the panel's
			// displayData runs; until this line every getter returns its fallback.
			m_objData = JnlData;

			m_pnlChildJnl = childPanel;

			initInstance(switchButtonStatus);
			// pack sizes the window to the panel as just filled, which is why it comes after
			// initInstance.
			this.pack();

		} catch (Exception e) {
			// Any exception from setup is printed and not rethrown, so the constructor still
			// returns a dialog, possibly with an unfilled panel.
			e.printStackTrace();
		}

	}

	protected String getDialogTitle() {
		return RJComDef.DlgTitle;
	}

	/**
	 * Creates a new journal group detail panel bound to this dialog on each call.
	 */
	protected RJHurBaseDialogPanel getBasePanel() {
		return new RJHurJnlGrpDtlPanel(this);
	}

	/**
	 * Fills the panel from the held record, then applies the switch button state from the caller's
	 * array.
	 */
	private void initInstance(boolean[] switchButtonStatus) throws Exception {
		((RJHurJnlGrpDtlPanel)m_pnlBase).displayData();
		((RJHurJnlGrpDtlPanel)m_pnlBase).setSwitchButtonStatus(switchButtonStatus);

	}

	public int getJnlGrpId(){

		if(null != m_objData){
			return m_objData.jnlGrpNumber;
		}else{
			return -1;
		}

	}

	public int getLdkcId(){

		if(null != m_objData){
			return m_objData.ldkc;
		}else{
			return -1;
		}
	}

	/**
	 * Counts journal volumes, returning 0 rather than -1 when there is no record or no volume
	 * list.
	 */
	public int getJnlVols(){

		if(null != m_objData && null != m_objData.jnlVols){
			return m_objData.jnlVols.size();
		}else{
			return 0;
		}

	}

	/**
	 * Falls back to 0, not -1, when no record is held.
	 */
	public int getValidity(){

		if(null != m_objData){
			return m_objData.validity;
		}else{
			return 0;
		}

	}

	public String getAttr(){

		if(null != m_objData){
			return m_objData.attribute;
		}else{
			return "";
		}

	}

	public int getShare(){
		if(null != m_objData){
			return m_objData.share;
		}else{
			return -1;
		}

	}

	public int getExtent(){

		if(null != m_objData){
			return m_objData.extent;
		}else{
			return -1;
		}

	}

	public int getDataOverflowWatch() {

		if(null != m_objData){
			return m_objData.dataOverflowWatch;
		}else{
			return -1;
		}

	}

	public String getIoDelay() {
		if(null != m_objData){
			return m_objData.ioDelay;
		}else{
			return "";
		}
	}

	public int getIoDelayValue() {

		if(null != m_objData){
			return m_objData.ioDelayValue;
		}else{
			return -1;
		}
	}

	public String getUseOfCache(){
		String cow = "";

		if( null != m_objData ){
			cow = m_objData.strUseCache;
		}

		return cow;
	}

	/**
	 * Adds one size or cylinder count per volume into a single long total; for example, a volume
	 * with emuFlag 3 and size 100 plus another with cylinder 50 gives 150.
	 */
	public long getJnlVolSize() {

		long jnlVoSize = 0;

		if( null != m_objData && null != m_objData.jnlVols ){

			int const_number = m_objData.jnlVols.size( );
			for( int cnt = 0; cnt < const_number; cnt++ ){

				RJHur1JNLVolForDialog hur1JnlVolDlg = (RJHur1JNLVolForDialog)m_objData.jnlVols.get(cnt);

				// open volumes are counted by size, mainframe volumes by cylinders
				if( hur1JnlVolDlg.emuFlag == 3 ){
					jnlVoSize = jnlVoSize + hur1JnlVolDlg.size;

				}else{
					jnlVoSize = jnlVoSize + hur1JnlVolDlg.cylinder;
				}
			}

		}

		return jnlVoSize;
	}

	public RJHurChildPanelJNL getOwnerPanel(){
		return m_pnlChildJnl;
	}

	/**
	 * Returns a 0 by 0 table when there is no record or no volume list; otherwise one row per
	 * volume, with as many cells as the current column count.
	 */
	public RJRCCellDatExt[][] getJnlVolList(){

		RJRCCellDatExt[][] tableCellDatExt = new RJRCCellDatExt[0][0];
		if(null == m_objData){
			return tableCellDatExt;
		}
		if(null == m_objData.jnlVols){
			return tableCellDatExt;
		}

		int nRowNum = m_objData.jnlVols.size();
		tableCellDatExt = new RJRCCellDatExt[nRowNum][ getHurJnlVolListClmNum() ];

		for(int nCnt = 0; nCnt < nRowNum; nCnt++){
			Object obJnlVols = m_objData.jnlVols.get(nCnt);
			int nSortValue=0;
			// A single element of another type discards the rows built so far and yields a 0 by 0
			// table.
			if(!(obJnlVols instanceof RJHur1JNLVolForDialog)){
				tableCellDatExt = new RJRCCellDatExt[0][0];
				break;
			}
			RJHur1JNLVolForDialog cObj = (RJHur1JNLVolForDialog)obJnlVols;

			String strPgWwn = RJHurDlgUty.toPgStr(cObj.external, cObj.fb4, cObj.pg);
			// The PG cell shows the text from toPgStr but stores and sorts on the numeric value
			// from toPgCellData.
			nSortValue = RJHurDlgUty.toPgCellData(cObj.fb4, cObj.pg);
			tableCellDatExt[nCnt][0] = new RJRCCellDatExt(strPgWwn, 0, 16);
			tableCellDatExt[nCnt][0].setData(nSortValue);
			tableCellDatExt[nCnt][0].setSortValue(nSortValue);
			tableCellDatExt[nCnt][0].setSortAttr(2);

			strPgWwn = RJHurDlgUty.toCuLdevStr(cObj.external, cObj.ldkc, cObj.cu, cObj.ldev);
			nSortValue = RJHurDlgUty.toCuLdevCellData(cObj.external, cObj.ldkc, cObj.cu, cObj.ldev);
			tableCellDatExt[nCnt][1] = new RJRCCellDatExt(strPgWwn, 0, 16);
			tableCellDatExt[nCnt][1].setData(nSortValue);
			// Only the low 24 bits of the CU/LDEV value are used for sorting, while the cell data
			// keeps the full value; for example, 0x01020304 sorts as 0x020304.
			tableCellDatExt[nCnt][1].setSortValue(nSortValue & 0xFFFFFF);
			tableCellDatExt[nCnt][1].setSortAttr(2);

			strPgWwn = "";
			// With PPKind 1 the capacity shows the formatted size without a unit; otherwise
			// emuFlag 3 volumes show their size in GB and the rest show cylinders.
			if(m_hurDC.getPPKind() == 1){
				strPgWwn = RJComUty.ktoGSlong(cObj.size);
			}else{
				if(cObj.emuFlag == 3){
					strPgWwn = RJComUty.ktoGSlong(cObj.size);
					strPgWwn += " (GB)";

				}else{
					strPgWwn = Long.toString(cObj.cylinder);
					strPgWwn += " (Cyl.)";

				}
			}
			tableCellDatExt[nCnt][2] = new RJRCCellDatExt(strPgWwn, 0, 32);
			tableCellDatExt[nCnt][2].setData(0);
			// The capacity column sorts on size even when it displays cylinders.
			tableCellDatExt[nCnt][2].setSortValue(cObj.size);
			tableCellDatExt[nCnt][2].setSortAttr(2);

			// Emulation is written only when the column map yields a nonnegative position for
			// logical column 3; otherwise nothing is written for it.
			if( 0<= getHurJnlVolListClmPosition( 3 ) ){
				tableCellDatExt[nCnt][ getHurJnlVolListClmPosition( 3 ) ] = new RJRCCellDatExt(cObj.emulation, 0, 16);
			}

			// The CLPR name is formatted by the originating child panel and placed at the position
			// the map gives for logical column 4.
			String strCLPR = getOriginChildPanel().getFormattedCLPRName( cObj.clpr );
			tableCellDatExt[nCnt][ getHurJnlVolListClmPosition( 4 ) ] = new RJRCCellDatExt( strCLPR, 0, 16);

		}

		return tableCellDatExt;

	}

	/**
	 * Returns a 0 by 0 table when there is no record or no mirror list; otherwise one row per
	 * mirror, filled left to right through the running index ncnt, so each optional column shifts
	 * the ones after it.
	 */
	public RJRCCellDatExt[][] getMirrorList(){

		RJRCCellDatExt[][] tableCellDatExt = new RJRCCellDatExt[0][0];
		if(null == m_objData ){
			return tableCellDatExt;
		}
		if(null == m_objData.mirrors ){
			return tableCellDatExt;
		}

		int nRowNum = m_objData.mirrors.size();
		int nCnt = 0;
		int nPCKind = m_hurDC.getPPKind();
		// The column count must equal the number of cells filled per row below: HM rows have no
		// failure and command-device cells (13), PPKind 1 rows have no ECTG cell (15), and the
		// rest fill all 16. Changing a conditional column means updating these sizes.
		if( m_hurDC.getCommonDC().isHM() ){
			tableCellDatExt = new RJRCCellDatExt[nRowNum][ 13 ];
		}else if(nPCKind == 1){
			tableCellDatExt = new RJRCCellDatExt[nRowNum][ 15 ];
		}else{
			tableCellDatExt = new RJRCCellDatExt[nRowNum][ 16 ];
		}
		for(nCnt = 0; nCnt < nRowNum; nCnt++){
			Object obMirrors = m_objData.mirrors.get(nCnt);
			int ncnt=0;
			// As in getJnlVolList, one element of another type discards the whole table.
			if(!(obMirrors instanceof RJHur1MirrorForDialog)){
				tableCellDatExt = new RJRCCellDatExt[0][0];
				break;
			}

			RJHur1MirrorForDialog cObj = (RJHur1MirrorForDialog)obMirrors;

			// getStatus() decides whether the five pair-related cells are filled: nonzero fills
			// them from the mirror, while zero writes five blank cells with data and sort value
			// -1.
			int nCtGrpForECTG = cObj.getStatus();

			// The mirror ID shows as two hex digits, while data and sort use the raw int.
			String strMirrorId = RJComUty.itoh(cObj.mirrorID, 2 );
			int nCellData = cObj.mirrorID;
			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strMirrorId, 0, 16);
			tableCellDatExt[nCnt][ncnt].setData(nCellData);
			tableCellDatExt[nCnt][ncnt].setSortValue(nCellData);
			tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
			ncnt++;

			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(cObj.attribute, 0, 16);
			ncnt++;

			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(cObj.status, 0, 16);
			ncnt++;

			if(nCtGrpForECTG != 0){
				String str = RJComUty.itoh(cObj.ctGrp, 3 );
				// A CT group that belongs to an ECTG is shown in brackets, and a ctGrp of -1 is
				// shown as a single space while keeping -1 as its data and sort value.
				if(cObj.belongToECTG != 0){
					str = "[" + str + "]";
				}
				nCellData =  cObj.ctGrp;
				if( cObj.ctGrp == -1){
					str = " ";
				}
				tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(str, 0, 16);
				tableCellDatExt[nCnt][ncnt].setData(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortValue(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
				ncnt++;

				int CellData = 0;
				// The pair serial sorts numerically; text that is not a decimal integer sorts as 0
				// but is still shown as is, followed by the pair LDKC as hex in parentheses.
				try{
					CellData = Integer.parseInt( cObj.pairSN, 10 );
				}catch(Exception e){
					CellData = 0;
				}

				str = cObj.pairSN + " (" + RJComUty.itoh(cObj.pairLDKC, 2 ) + ")";

				tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(str, 0, 16);
				tableCellDatExt[nCnt][ncnt].setData(CellData);
				tableCellDatExt[nCnt][ncnt].setSortValue(CellData);
				tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
				ncnt++;
				nCellData = cObj.pathID;
				// Path ID 0 is shown as Default; any other value is shown as an asterisk followed
				// by two hex digits.
				if(cObj.pathID != 0){
					str = "*" + RJHurDlgUty.toHexString(cObj.pathID, 2);
				}else{
					str = "Default";
				}
				tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(str, 0, 16);
				tableCellDatExt[nCnt][ncnt].setData(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortValue(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortAttr( 1 );
				ncnt++;
				str = RJComUty.itoh(cObj.pairJNLGrp, 3 );
				nCellData = cObj.pairJNLGrp;

				tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(str, 0, 16);
				tableCellDatExt[nCnt][ncnt].setData(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortValue(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
				ncnt++;

				str = Integer.toString(cObj.modelID);
				// Model IDs 4 to 8 and 19 get a guide text appended to the number; any other ID is
				// shown as the bare number.
				switch(cObj.modelID){
				case 4:
					str = str + RJHurGuide.text("DKCModel_500");
					break;
				case 5:
					str = str + RJHurGuide.text("DKCModel_600");
					break;
				case 6:
					str = str + RJHurGuide.text("DKCModel_700");
					break;
				case 7:
					str = str + RJHurGuide.text("DKCModel_800");
					break;
				case 19:
					str = str + RJHurGuide.text("DKCModel_HM700");
					break;
				case 8:
					str = str + RJHurGuide.text("DKCModel_900");
					break;
				}
				nCellData = cObj.modelID;

				tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(str, 0, 16);
				tableCellDatExt[nCnt][ncnt].setData(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortValue(nCellData);
				tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
				ncnt++;

			}else{
				for(int ntmp = 0; ntmp < 5; ntmp++){
					tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt("", 0, 16);
					tableCellDatExt[nCnt][ncnt].setData(-1);
					tableCellDatExt[nCnt][ncnt].setSortValue(-1L);
					// the path ID column sorts like its filled counterpart
					if( ncnt == 5 ){
						tableCellDatExt[nCnt][ncnt ].setSortAttr( 1 );
					}else{
						tableCellDatExt[nCnt][ncnt ].setSortAttr( 2 );
					}
					ncnt++;
				}
			}

			String strSortString = " ";
			int nCellVaule = -1;
			// The path watch cell is blank, with value -1, when getAttr() is 2 and getStatus() is
			// 256, 512 or 1024; in every other case it shows the decoded watch time.
			if(! ((cObj.getAttr() == 2) && ((cObj.getStatus() == 256) || (cObj.getStatus() == 1024) || (cObj.getStatus() == 512))) ){
				strSortString = getPathWatchString(cObj.pathBlockWatchTime);
				nCellVaule =  cObj.pathBlockWatchTime;
			}
			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 16);
			tableCellDatExt[nCnt][ncnt].setData(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortValue(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
			ncnt++;

			strSortString = Integer.toString(cObj.dataPairs);
			nCellVaule =  cObj.dataPairs;

			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 16);
			tableCellDatExt[nCnt][ncnt].setData(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortValue(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
			ncnt++;

			strSortString = "";
			nCellVaule =  0;
			long lSortValue = 0;
			// PPKind 1 shows the formatted data capacity and other kinds show data cylinders; the
			// sort value follows whichever is shown.
			if(nPCKind == 1){
				strSortString = RJComUty.ktoGSlong(cObj.dataCapacity);
				lSortValue = cObj.dataCapacity;
			}else{
				strSortString = Long.toString(cObj.dataCylinder);
				strSortString += " (Cyl.)";
				lSortValue = cObj.dataCylinder;
			}
			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 32);
			tableCellDatExt[nCnt][ncnt].setData(0);
			tableCellDatExt[nCnt][ncnt].setSortValue(lSortValue);
			tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
			ncnt++;

			nCellVaule = cObj.iTransfer;
			// Transfer speed 500 maps to Medium and 1500 to High; every other value, including 0,
			// is labelled Low. The cell data is always 0, and only the sort value carries the
			// speed.
			switch(cObj.iTransfer)
			{
				case 500:
					strSortString = RJHurGuide.text("Medium");
					break;
				case 1500:
					strSortString = RJHurGuide.text("High");
					break;
				default:
					strSortString = RJHurGuide.text("Low");
					break;
			}
			// Attribute 2 blanks the transfer label, and the cell then sorts at -1.
			if(cObj.getAttr() == 2 ){
				nCellVaule = -1;
				strSortString = "";
			}
			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 16);
			tableCellDatExt[nCnt][ncnt].setData(0);
			tableCellDatExt[nCnt][ncnt].setSortValue(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
			ncnt++;

			nCellVaule = cObj.iLineSpeed ;
			strSortString = cObj.checkLineSpeed(cObj.iLineSpeed);

			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 16);
			tableCellDatExt[nCnt][ncnt].setData(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortValue(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortAttr( 1 );
			ncnt++;



			// The failure cell exists only for non-HM storage.
			if( !m_hurDC.getCommonDC().isHM() ){

			nCellVaule = cObj.iFailure ;
			strSortString = cObj.checkFailure(cObj.iFailure);

			tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 16);
			tableCellDatExt[nCnt][ncnt].setData(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortValue(nCellVaule);
			tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
			ncnt++;
			}

			// The ECTG cell is omitted for PPKind 1, which is why those rows are one cell shorter.
			if( nPCKind != 1){
				nCellVaule = cObj.iBelongToECTG ;
				strSortString = cObj.strBelongToECTG;

				tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 16);
				tableCellDatExt[nCnt][ncnt].setData(nCellVaule);
				tableCellDatExt[nCnt][ncnt].setSortValue(nCellVaule);
				tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
				ncnt++;
			}

			if( !m_hurDC.getCommonDC().isHM() ){
				// Mirror 0 in a row whose status is 0 takes the group-level command device when
				// the group-level path info is nonzero. Otherwise the mirror's own device is shown
				// if its path info is nonzero, else a blank cell with -1.
				if(nCtGrpForECTG == 0 && cObj.mirrorID == 0 && m_objData.iUCPathInfoforTC != 0){
                    strSortString = RJHurDataControl.getStrRCmdDev(m_objData.iRmcdDevforTC);
                    nCellVaule = m_objData.iRmcdDevforTC;
				}else if(cObj.iUCPathInfo != 0){
					strSortString = RJHurDataControl.getStrRCmdDev(cObj.iRcmdDev);
                    nCellVaule = cObj.iRcmdDev;
				}else{
				
					strSortString = "";
					nCellVaule = -1;
				}
				tableCellDatExt[nCnt][ncnt] = new RJRCCellDatExt(strSortString, 0, 16);
				tableCellDatExt[nCnt][ncnt].setData(nCellVaule);
				tableCellDatExt[nCnt][ncnt].setSortValue(nCellVaule);
				tableCellDatExt[nCnt][ncnt].setSortAttr( 2 );
				ncnt++;
			}
			
		}

		return tableCellDatExt;

	}

	/**
	 * Asks the owning child panel for the previous record, passing a fresh two-element array for
	 * it to fill with the switch button state. A returned object different from the one held
	 * counts as a move, so the dialog redisplays and returns true.
	 */
	public boolean getPrevData(){
		boolean bRet = true;
		boolean[] switchButtonStatus = new boolean[2];
		RJHur1JNLGrpForDialog cRet = m_pnlChildJnl.getPrevDialogData(switchButtonStatus, this.m_objData, this);
		if(cRet != this.m_objData){
			this.m_objData = cRet;
			((RJHurJnlGrpDtlPanel)m_pnlBase).displayData();
			((RJHurJnlGrpDtlPanel)m_pnlBase).setSwitchButtonStatus(switchButtonStatus);
		}else{
			// The same reference is treated as no move: the display and button state stay
			// unchanged and false is returned.
			bRet = false;
		}
		return bRet;
	}

	/**
	 * Works like getPrevData for the next record; the comparison is by reference, so an equal but
	 * distinct object still triggers a redisplay.
	 */
	public boolean getNextData(){

		boolean bRet = true;
		boolean[] switchButtonStatus = new boolean[2];
		RJHur1JNLGrpForDialog cRet = m_pnlChildJnl.getNextDialogData(switchButtonStatus, this.m_objData, this);
		if(cRet != this.m_objData){
			this.m_objData = cRet;
			((RJHurJnlGrpDtlPanel)m_pnlBase).displayData();
			((RJHurJnlGrpDtlPanel)m_pnlBase).setSwitchButtonStatus(switchButtonStatus);
		}else{
			bRet = false;
		}
		return bRet;

	}

	public String getTimerKind(){
		return m_objData.timerKind;
	}

	/**
	 * Reports the emulation flag of the first journal volume only; it is -1 when there is no
	 * record or the list is empty.
	 */
	public int getJnlVolEmuType(){

		int iRet = -1;

		if(null != m_objData && null != m_objData.jnlVols){

			if( m_objData.jnlVols.size() > 0 ){

				RJHur1JNLVolForDialog cObj = (RJHur1JNLVolForDialog)m_objData.jnlVols.get(0);

				iRet = cObj.emuFlag;

			}

		}

		return iRet;

	}

    /**
     * Returns numOfPair, or -1 without a record; getDataCapacity and getDataCylinder below use the
     * same -1 fallback.
     */
    public int getDataVols(){

        int iRet = -1;

        if( null != m_objData ){
            iRet = m_objData.numOfPair;
        }

        return iRet;
    }

    public long getDataCapacity(){

        long iRet = -1;

        if( null != m_objData ){
            iRet = m_objData.capacity;
        }

        return iRet;
    }

    public long getDataCylinder(){

        long iRet = -1;

        if( null != m_objData ){
            iRet = m_objData.cylinder;
        }

        return iRet;
    }

    /**
     * Formats a watch value as a count plus a unit. The low six bits give 0 to 63, so 0x45 (69)
     * becomes 5 with the hour unit text and 0x85 becomes 5 with the day unit. When both upper bits
     * are set no unit is appended, and bits above the low byte are ignored.
     */
    private String getPathWatchString(int watch){
    	String strRet = "";
    	final int cutoff_value = 63;
    	strRet = Integer.toString(watch & cutoff_value);

    	// the upper two bits select the time unit
    	switch(watch & 0xC0){
		case 0x00:
			strRet = strRet + " " +RJHurGuide.text("UNIT_KMIN");
			break;
		case 0x40:
			strRet = strRet + " " +RJHurGuide.text("UNIT_KHOUR");
			break;
		case 0x80:
			strRet = strRet + " " +RJHurGuide.text("UNIT_KDAY");
			break;
		default:
    	}

    	return strRet;
    }

	/**
	 * Falls back to 0 without a record; getMulti does the same.
	 */
	public int getISite(){
		int iRet = 0;
		if(null != m_objData){
			iRet = m_objData.iSite;
		}
		return iRet;
	}

	public int getMulti(){
		int Ret = 0;
		if(null != m_objData){
			Ret = m_objData.iMulti ;
		}
		return Ret;
	}


	private int getHurJnlVolListClmNum( ){
		return m_hurJnlVolListClmNum;
	}

	/**
	 * Returns the table position for a logical journal volume column, or -1 when the index is
	 * outside the current column map.
	 */
	private int getHurJnlVolListClmPosition( int nort ){

		int iRet = -1;

		if( 0 <= nort && nort < m_hurJnlVolListClmArray.length ){
			iRet = m_hurJnlVolListClmArray[ nort ];
		}

		return iRet;
	}

}
