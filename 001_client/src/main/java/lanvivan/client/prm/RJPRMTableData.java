/*
 * Builds the three parallel tables a partition-management screen shows: display strings, cell
 * objects and integer values. It covers a subsystem, an SLPR, a CLPR, or the CUs and SSIDs of an
 * SLPR. Callers pick a view through one of the public setPRMObject methods, which store their
 * inputs in fields and dispatch on a mode constant to a private builder. Each builder reallocates
 * strTable, objCell and iValue with one row per entry, and the getters then hand out those arrays.
 * Parity-group details, LDEV details, SSID info and CU indexes are all fetched through the
 * data-supply object given to the constructor. The CLPR view needs setCUOption to have been called
 * first, because it uses the page model without a null check; it filters and pages the disk list
 * before loading details.
 */
package lanvivan.client.prm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMDiskAddress;
import lanvivan.serverux.dataimpl.PRMPortAddress;
import lanvivan.serverux.dataimpl.PRMSLPRClass;

public class RJPRMTableData
{
	/**
	 * Data control taken from the supply; its isHM result decides whether the CLPR view fills its
	 * fifth column, and it provides the emulation-name table.
	 */
	private RJDataControl dat                              = null;
	/**
	 * Partition settings taken from the supply; read here for the CU limit, the SSID limits and
	 * the SLPR names.
	 */
	public  PRMClass      prmClass                         = null;
	/**
	 * Source of every server query and modification check made by the builders.
	 */
	RJPRMBasePanel.RJPRMDataSupply m_prmDataSupply         = null;
	
	/*----------------*/
	/* Define Value */
	/*----------------*/
	public static final int            PRMTABLE_CU_ALL      = -1;
	public static final int            PRMTABLE_CU_NOTALLOC = -2;

	/*----------------*/
	/* Internal Data */
	/*----------------*/
	private RJPRMSLPRElement  ObjElementData = null;
	/**
	 * SLPR number from the last setPRMObject or setPRMObjectForCU call, used to look up objData.
	 */
	private int slprNo       = 0;
	private int clprNo       = 0;
	/**
	 * The SLPR or CLPR data being shown; each builder casts it to the type its mode implies, so it
	 * must match the mode of the last call.
	 */
	private Object objData = null;
	/**
	 * Both models are null until setCUOption runs; a null CU model means no CU filtering.
	 */
	private RJPRMSelectCUModel cuModel       = null;
	private RJPRMPageModel     pageModel     = null;
	/**
	 * Inputs of the subsystem and CU views, replaced by reference on each call; the empty defaults
	 * only matter before the first call.
	 */
	private ArrayList objArray = new ArrayList(); 
	private ArrayList delSArray = new ArrayList();
	private ArrayList addSArray = new ArrayList();
	private ArrayList aCVSArray = new ArrayList();
	/**
	 * Maps an SSID to its SLPR in the free-CU view.
	 */
	private RJPRMSSIDMng ssidMng;
	/**
	 * The three result arrays always share one shape, rows by columns of the active view, and row
	 * r of each describes the same entry; every builder call replaces all three.
	 */
	private String[][] strTable = null;
	protected RJRCCellDatExt[][] objCell  = null;
	private int[][]    iValue   = null;

	static final int CELL_BLACK = 0;
	static final int CELL_BLUE = 1;

	/**
	 * Every cell built here uses SORT_STRING.
	 */
	public static final int SORT_STRING = 0;
	public static final int SORT_SORTVALUE = 2;

	/**
	 * Reads the data control and the partition settings from the supply once, at construction.
	 */
	public RJPRMTableData(RJPRMBasePanel.RJPRMDataSupply dataSupply) {
		m_prmDataSupply = dataSupply;
		dat = m_prmDataSupply.getDC();
		prmClass = m_prmDataSupply.getPRMClass();
	}
	
	/*-------------------------------------------*/
	/* Sets the CU selection and paging models   */
	/*-------------------------------------------*/
	public  void setCUOption( RJPRMSelectCUModel model, RJPRMPageModel pmodel ) {
		// Must run before a CLPR view is built, since setPRMCLPR bounds the page model without
		// checking it.
		cuModel   = model;
		pageModel = pmodel;
	}
	
	/*-------------------------------------------*/
	/* Builds the table rows for an SLPR         */
	/*-------------------------------------------*/
	private void setPRMSLPR() {
		// Lays out rows in blocks, current CLPRs first and then the CLPR IDs pending deletion,
		// numbering rows from 1 across the blocks.
		int i;

		int nCol = RJPRMGuide.colmSLPR.length;
		RJPRMSLPRData dtSLPR = (RJPRMSLPRData)objData;
		ArrayList lstCLPR = new ArrayList();
		Iterator it      = dtSLPR.getCLPRList().iterator();
		int IndexBase = 0;
		// Deleted CLPR IDs come from the element, not from the SLPR data, so they get rows even
		// though the SLPR's CLPR list no longer holds them.
		int IndexDeleteBase = ObjElementData.getDeleteCLPR().size();
		/* Port rows are not counted */
		int IndexPortBase = 0; 
		ArrayList lstPort = new ArrayList();
		Iterator itP = dtSLPR.getPortList().iterator();
		int c,v;

		while( it.hasNext() )
		{
			lstCLPR.add((RJPRMCLPRData)it.next());
		}

		IndexBase = lstCLPR.size();

		// One row per current CLPR plus one per pending deletion.
		strTable = new String[IndexBase + IndexDeleteBase + IndexPortBase][nCol];
		objCell  = new RJRCCellDatExt[IndexBase + IndexDeleteBase + IndexPortBase][nCol];
		iValue   = new int[IndexBase + IndexDeleteBase + IndexPortBase][nCol];

		/* Current CLPR rows */
		for( i = 0; i < IndexBase; i++ )
		{
			RJPRMCLPRData dtCLPR = (RJPRMCLPRData)lstCLPR.get(i);
			int g = 0;
			
			// The cell's third argument is 16 plus this flag, so a modified CLPR's row gets 17 in
			// every cell and an unmodified one gets 16.
			if(m_prmDataSupply.isCLPRModified(ObjElementData, dtCLPR) == true){
				g = 1;
			}
			
			iValue[i][0] = i+1;
			// Pads the 1-based row number to three digits: row 7 gives "007" and row 12 turns
			// "0012" into "012".
			String tes = "00" + Integer.toString(iValue[i][0]);
			strTable[i][0] = tes.substring(tes.length()-3, tes.length() );
			objCell[i][0]  = new RJRCCellDatExt(strTable[i][0], 0, 16 + g);
			// The first cell carries the CLPR object so a selection can be mapped back to it.
			objCell[i][0].setObject(dtCLPR);
			objCell[i][0].setSortAttr( SORT_STRING );

			// The value is 1 for CLPR 0 and 0 for any other; the text is the same for all rows.
			if( dtCLPR.getID() == 0 )
				iValue[i][1] = 1;
			else
				iValue[i][1] = 0;

			strTable[i][1] = RJPRMGuide.GuidstrCachePar.getGuidance();
			objCell[i][1]  = new RJRCCellDatExt(strTable[i][1], 0, 16 + g);
			objCell[i][1].setData(iValue[i][1]);
			objCell[i][1].setSortAttr( SORT_STRING );

			// The value is the CLPR ID, and the text is the two-digit ID followed by the name.
			iValue[i][2] = dtCLPR.getID();
			strTable[i][2] = getCLPRNameForSlpr(dtCLPR);
			objCell[i][2]  = new RJRCCellDatExt(strTable[i][2], 0, 16 + g);
			objCell[i][2].setSortAttr( SORT_STRING );

			// The value keeps the raw cache capacity while the text divides it by 1024. For
			// example, 8192 and three disks give a right-aligned 8 before the GB label, then a
			// right-aligned 3 followed by the plural parity-group label, which is used for any
			// count above one.
			iValue[i][3] = dtCLPR.getCacheCapacity();
			/* cache size in GB and number of parity groups */
			tes = "      " + Integer.toString(dtCLPR.getCacheCapacity()/1024);
			String g2 = tes.substring(tes.length()-6) + " " + RJPRMGuide.GuidstrGB.getGuidance();
			String g3;		
			int disk = dtCLPR.getDiskList().size();
			tes = "      " + disk;
			g2 += ", " + tes.substring( tes.length() - 6 );
			if( disk > 1 ){
				g3 = RJPRMGuide.GuidstrPGS.getGuidance();
			}
			else{
				g3 = RJPRMGuide.GuidstrPG.getGuidance();
			}
			strTable[i][3] = g2 + " " + g3;
			objCell[i][3] = new RJRCCellDatExt(strTable[i][3], 0, 16 + g);
			objCell[i][3].setSortAttr( SORT_STRING );

			/* 1 marks a CLPR that is still to be created */
			int cmd = 0;
			// A CLPR the element reports false for gets value 1 and the create label; other rows
			// get a single space.
			if(ObjElementData.checkCreateCLPR(iValue[i][2])){
				cmd = 0;
			}
			else{
				cmd = 1;
			}
			iValue[i][4] = cmd;
			if( iValue[i][4] == 1 )
				strTable[i][4] = RJPRMGuide.GuidstrCCreate.getGuidance();
			else
				strTable[i][4] = " ";

			objCell[i][4]  = new RJRCCellDatExt(strTable[i][4], 0, 16 + g);
			objCell[i][4].setData(iValue[i][4]);
			objCell[i][4].setSortAttr( SORT_STRING );

		}

		/* Deleted CLPR rows */
		ArrayList  objDarray;
		objDarray = ObjElementData.getDeleteCLPR();

		// c starts at i, which equals IndexBase after the first loop, so deleted rows continue the
		// numbering; c - IndexBase indexes the deletion list.
		for( c = i; c < IndexBase+IndexDeleteBase; c++ )
		{
			Integer a;
			int x2 = 1;
			a = (Integer)objDarray.get(c-IndexBase);

			iValue[c][0] = c+1;
			String tes2 = "00" + Integer.toString(iValue[c][0]);
			strTable[c][0] = tes2.substring( tes2.length()-3, tes2.length() );
			objCell[c][0]  = new RJRCCellDatExt(strTable[c][0], 0, 16 + x2);
			objCell[c][0].setObject(a);
			objCell[c][0].setSortAttr( SORT_STRING );

			iValue[c][1] = 1;

			strTable[c][1] = RJPRMGuide.GuidstrCachePar.getGuidance();
			objCell[c][1]  = new RJRCCellDatExt(strTable[c][1], 0, 16 + x2);
			objCell[c][1].setData(iValue[c][1]);
			objCell[c][1].setSortAttr( SORT_STRING );

			// The unboxed deleted ID becomes the value; the text is the ID formatted by
			// RJComUty.itoa with width 2, a colon, and the name the element keeps for that ID.
			iValue[c][2] = a;

			String aaa = RJComUty.itoa(iValue[c][2], 2);
			String aaa2 = aaa;
			aaa2 +=":";
			aaa2 += ObjElementData.getCLPRNameForInputClpr(a.intValue());

			strTable[c][2] = aaa2;
			objCell[c][2]  = new RJRCCellDatExt(strTable[c][2], 0, 16 + x2);
			objCell[c][2].setSortAttr( SORT_STRING );

			// Deleted CLPRs show zero capacity and zero parity groups as fixed text laid out like
			// the current rows.
			iValue[c][3] = 0;

			strTable[c][3] = "     0 GB,      0 PG";
			objCell[c][3] = new RJRCCellDatExt(strTable[c][3], 0, 16 + x2);
			objCell[c][3].setSortAttr( SORT_STRING );

			/* 2 marks a CLPR that is to be deleted */
			iValue[c][4] = 2;

			strTable[c][4] = RJPRMGuide.GuidstrCDelete.getGuidance();

			objCell[c][4]  = new RJRCCellDatExt(strTable[c][4], 0, 16 + x2);
			objCell[c][4].setData(iValue[c][4]);
			objCell[c][4].setSortAttr( SORT_STRING );
		}

		/* Port rows */
		while( itP.hasNext() )
		{
			lstPort.add((PRMPortAddress)itP.next());
		}

		RJPRMPortDataControl portDat = new RJPRMPortDataControl( m_prmDataSupply );

		for( i = c,v =0; v < IndexPortBase; v++,i++ )
		{
			int x2;
			RJPRMPortAddress dtPort = (RJPRMPortAddress)lstPort.get(v);

			if( dtPort.isModified() ){
				x2 = 1;
			}
			else{
				x2 = 0;
			}
			iValue[i][0] = (i)+1;
			String tes4 = "00" + Integer.toString(iValue[i][0]);
			tes4 = tes4.substring( tes4.length()-3, tes4.length() );
			strTable[i][0] = tes4;
			objCell[i][0]  = new RJRCCellDatExt(strTable[i][0], 0, 16 + x2);
			objCell[i][0].setObject(dtPort);
			objCell[i][0].setSortAttr( SORT_STRING );

			/* Mode */
			iValue[i][1] = 2;
			String tes2 = portDat.convertModeToString(portDat.getMode(dtPort.getSPort()));
			String g2 = RJPRMGuide.GuidstrPort.getGuidance() + "(" + tes2 + ")";
			strTable[i][1] = g2;
			objCell[i][1]  = new RJRCCellDatExt(strTable[i][1], 0, 16 + x2);
			objCell[i][1].setObject(portDat);
			objCell[i][1].setData(iValue[i][1]);
			objCell[i][1].setSortAttr( SORT_STRING );

			iValue[i][2] = 0;
			String tes = portDat.convertPortNoToName(dtPort.getSPort());
			strTable[i][2] = tes;
			objCell[i][2]  = new RJRCCellDatExt(strTable[i][2], 0, 16 + x2);
			objCell[i][2].setSortAttr( SORT_STRING );
 
			iValue[i][3] = 0;
			strTable[i][3] = " ";
			objCell[i][3]  = new RJRCCellDatExt(strTable[i][3], 0, 16 + x2);
			objCell[i][3].setSortAttr( SORT_STRING );

			iValue[i][4] = 0;
			strTable[i][4] = "";
			objCell[i][4]  = new RJRCCellDatExt(strTable[i][4], 0, 16 + x2);
			objCell[i][4].setSortAttr( SORT_STRING );
		}

	}

	/*-------------------------------------------*/
	/* Builds the table rows for a CLPR          */
	/*-------------------------------------------*/
	private boolean setPRMCLPR() {
		// Filters the CLPR's disks by the CU option, sets the page bounds, and fetches V-VOL LDEV
		// details and parity-group details for the page. It then fills one row per disk on the
		// page. It returns false when filtering gives null or the parity-group load fails, and in
		// those cases the arrays keep the previous view.
		boolean ret = true;
		int nCol = RJPRMGuide.colmCLPR.length;
		RJPRMCLPRData dtCLPR = (RJPRMCLPRData)objData;
		ArrayList sldiskAry;
		
		RJCom.putLog( RJPRMGuide.getTRCKey(),"setPRMCLPR()","CU OptionChk",0);
		/* Filter the disks by the selected CU */
		sldiskAry = matchToCUOption(dtCLPR.getDiskList(), ret);
		if( ret != true || sldiskAry == null )
		{
			return false;
		}

		/* Paging */
		pageModel.setBound( sldiskAry.size(), 10000 );
		int iStart =pageModel.getIndexTop(); 
		int iCount = pageModel.getIndexBottom() - iStart + 1;
		int disp_index = 0;
		int i, err;
		
		ArrayList ldevppDetail;
		// V-VOL LDEV details come back in the order V-VOL disks appear from iStart on, and the row
		// loop takes them one by one through disp_index.
		ldevppDetail = getVvol_LdevDetail( sldiskAry, iStart, ret );
		if( ret == false )
		{
			return false;
		}
		
		RJCom.putLog( RJPRMGuide.getTRCKey(),"setPRMCLPR()","setPGDetail start",0);
		// Details must be attached before the rows read RAID level, emulation and pair data from
		// the disks.
		err = setPGDetail( sldiskAry, iStart, iCount );
		if( err == -1 )
		{
			return false;
		}
		RJCom.putLog( RJPRMGuide.getTRCKey(),"setPRMCLPR()","setPGDetail end",0);
		// Arrays are sized to the page; row i shows disk i + iStart.
		strTable = new String[iCount][nCol];
		objCell  = new RJRCCellDatExt[iCount][nCol];
		iValue   = new int[iCount][nCol];

		// When isHM is true, the fifth column is never filled, so its strings and cells stay null
		// and its values stay 0.
		boolean isHitachi = dat.isHM();

		for( i = 0; i < iCount; i++ )
		{
			int nMod = 0;
			Robj_interface_RJiLDEVInfoDetail ld = null;

			RJPRMDiskAddress dtSLDisk = (RJPRMDiskAddress)sldiskAry.get(i + iStart);

			// A modified disk gets 17 instead of 16 in every cell of its row.
			if( dtSLDisk.isModified() == true ){
				nMod |= 1;
			}

			// Builds a parity-group index from the disk's fields only to ask whether it is a
			// V-VOL.
			Robj_interface_RJiPGIndex pg = new RJiPGIndex();
			pg.setPGIndex(dtSLDisk.iFB4,dtSLDisk.iPG);
			
			// A V-VOL row takes the next LDEV detail; if no details came back, the disk falls
			// through to the ordinary parity-group layout.
			if ((pg.isVvol()) && (ldevppDetail.size() > 0)) {
				ld = (Robj_interface_RJiLDEVInfoDetail)ldevppDetail.get(disp_index++);

				iValue[i][0] = i+1;
				// Pads the row number to five digits: row 42 turns "000042" into "00042".
				String s4 = "0000" + iValue[i][0];
				strTable[i][0] = s4.substring( s4.length()-5,s4.length() );
				objCell[i][0]  = new RJRCCellDatExt(strTable[i][0], 0, 16 + nMod);
				objCell[i][0].setObject(dtSLDisk);
				objCell[i][0].setSortAttr( SORT_STRING );

				iValue[i][1] = 0;
				strTable[i][1] = RJPRMGuide.GuidstrVvol.getGuidance();
				objCell[i][1]  = new RJRCCellDatExt(strTable[i][1], 0, 16 + nMod);
				objCell[i][1].setSortAttr( SORT_STRING );

				// The value is the disk's hashCode rather than a number derived from the displayed
				// name.
				iValue[i][2] = dtSLDisk.hashCode();
				String g2 = prmChangeEXTString( dtSLDisk.getIFB4(), dtSLDisk.getIPG() );
				g2 = prmChangeVDEVString( g2, dtSLDisk );

				String tes3 = RJComUty.getLDEVDisplayName(ld);
				// Puts the LDEV display name in parentheses before the parity-group name and its
				// pair suffix.
				g2 = "(" + tes3 + ") " + g2;
				strTable[i][2] = g2;
				objCell[i][2]  = new RJRCCellDatExt(strTable[i][2], 0, 16 + nMod);
				objCell[i][2].setSortAttr( SORT_STRING );

				long nPGSize;
				
				/* LBA count to MB, then GB */
				nPGSize  = ld.getLLDEVLBASize() /2 / 1024;
				long GB2  = nPGSize / 1024;

				iValue[i][3] = (int)nPGSize;

				String tes = "      " + Long.toString(GB2);
				
				g2 = tes.substring( tes.length()-6 );
				
				// The two decimals come from the MB remainder: 2560 MB gives 512*100/1024 = 50, so
				// "2.50"; a remainder of 60 MB gives 5, padded to "05".
				String tes5 = "0" + Long.toString(nPGSize % 1024 * 100 / 1024);
				g2 += "." + tes5.substring(tes5.length()-2);
				
				g2 += " " + RJPRMGuide.GuidstrGB.getGuidance() + " -";
				strTable[i][3] = g2;
				objCell[i][3] = new RJRCCellDatExt(strTable[i][3], 0, 16 + nMod);
				objCell[i][3].setSortAttr( SORT_STRING );

				// The value is 0 for an open volume and 1 otherwise; the text is the emulation
				// name, or empty when the table has no name.
				if( !isHitachi ){
					
					if( ld.isOpenVolume() ){
						iValue[i][4] = 0;
					}
					else{
						iValue[i][4] = 1;
					}
					RJDataChange ch = dat.getChangeTbl();
					strTable[i][4] = ch.getEmulationTypeName(ld.getIEmulationType());
					if( strTable[i][4] == null ){
						strTable[i][4] = "";
					}

					objCell[i][4]  = new RJRCCellDatExt(strTable[i][4], 0, 16 + nMod);
					objCell[i][4].setSortAttr( SORT_STRING );
				}
			}
			else{
				iValue[i][0] = i+1;
				String s10 = "0000" + Integer.toString(iValue[i][0]);
				strTable[i][0] = s10.substring( s10.length()-5,s10.length() );
				objCell[i][0]  = new RJRCCellDatExt(strTable[i][0], 0, 16 + nMod);
				objCell[i][0].setObject(dtSLDisk);
				objCell[i][0].setSortAttr( SORT_STRING );

				iValue[i][1] = 0;
				strTable[i][1] = RJPRMGuide.GuidstrParityG.getGuidance();
				objCell[i][1]  = new RJRCCellDatExt(strTable[i][1], 0, 16 + nMod);
				objCell[i][1].setSortAttr( SORT_STRING );

				iValue[i][2] = dtSLDisk.hashCode();
				String s9 = prmChangeEXTString( dtSLDisk.getIFB4(), dtSLDisk.getIPG() );
				s9 = prmChangeVDEVString( s9, dtSLDisk );
				strTable[i][2] = s9;
				objCell[i][2]  = new RJRCCellDatExt(strTable[i][2], 0, 16 + nMod);
				objCell[i][2].setSortAttr( SORT_STRING );

				iValue[i][3] = dtSLDisk.nDiskCapacity;
				/* capacity in GB with two decimals, then the RAID level */
				String tes = "      " + Integer.toString(dtSLDisk.nDiskCapacity/1024);
				String g2 = tes.substring(tes.length()-6);
				String tes2 = "0" + Integer.toString(dtSLDisk.nDiskCapacity % 1024 * 100 / 1024);
				g2 += "." + tes2.substring(tes2.length()-2) + " ";
				g2 += RJPRMGuide.GuidstrGB.getGuidance();

				String tes3 = "";
				tes3 = dtSLDisk.getRaidLevel();

				g2 += " " + tes3;
				strTable[i][3] = g2;
				objCell[i][3]  = new RJRCCellDatExt(strTable[i][3], 0, 16 + nMod);
				objCell[i][3].setSortAttr( SORT_STRING );

				if( !isHitachi ){

					// The value is 0 for a type-3 disk and 1 for any other; the text is the base
					// emulation, or empty.
					if( prmCheckPG( dtSLDisk ) ) {
						iValue[i][4] = 0;
					}
					else {
						iValue[i][4] = 1;
					}

					strTable[i][4] = dtSLDisk.getBaseEmu();
					if( strTable[i][4] == null ){
						strTable[i][4] = "";
					}
					objCell[i][4]  = new RJRCCellDatExt(strTable[i][4], 0, 16 + nMod);
					objCell[i][4].setSortAttr( SORT_STRING );
				}
			}
		}
		return ret;
	}
	
	/* Loads the parity group details of the shown disks; returns -1 on failure */
	private int setPGDetail( ArrayList dataAry, int startIndex, int count ){

		int i;
		int err = 0;
		// A null list counts as failure; a page where every disk already has details returns 0
		// without a server call.
		if(dataAry == null){
			err = -1;
			return err;
		}

		ArrayList PGNum = new ArrayList();
		for( i = 0; i < count; i ++ ){

			RJPRMDiskAddress dt = (RJPRMDiskAddress)dataAry.get(i + startIndex);
			if( dt.hasDetail() == false ){
				Robj_interface_RJiPGIndex pd = new RJiPGIndex();
				pd.setPGIndex(dt.getIFB4(),dt.getIPG());
				PGNum.add(pd);
			}
		}
	
		if( PGNum.size() > 0 ){
			RJiPGIndex[] pg = new RJiPGIndex[PGNum.size()];
			RJCom.putLog(dat,"PRM","setPGDetail","PGs=" + PGNum.size() ,0);
			for(i = 0; i < PGNum.size(); i++ ){
				pg[i] = (RJiPGIndex)PGNum.get(i);
			}
			try{
				if(pg.length > 0){
					Robj_interface_RJiPGInfoDetail[] pgd = m_prmDataSupply.getPGInfoDetail(pg);
					RJCom.putLog(dat,"PRM","setPGDetail","getPGInfoDetail end" ,0);
					// Arrays.binarySearch compares each sorted detail with the disk key, so this
					// sort must come first and the details' compareTo must accept a disk address.
					Arrays.sort(pgd);
					RJCom.putLog(dat,"PRM","setPGDetail","sort end" ,0);
					for(i = 0; i < count; i ++ ){
						RJPRMDiskAddress dt = (RJPRMDiskAddress)dataAry.get(i + startIndex);
						int ind = Arrays.binarySearch(pgd,dt);
						if( ind >= 0 ){
							// Each matched disk gets its detail together with the full
							// parity-group number list.
							dt.setDetail( pgd[ind], (Robj_interface_DKCgetAllPGNumber[]) m_prmDataSupply.getAllPGNum() );
						}
					}
				}
			}
			catch(Exception ex){
				ex.printStackTrace();
				// Any exception during the fetch or attach makes the result -1; disks updated
				// before the exception keep their details.
				err = -1;
			}
		}
		return err;
	}
	
	/* Returns the disks that belong to the CU chosen in the CU option */
	private ArrayList matchToCUOption( ArrayList in, boolean retErr) {
		ArrayList out = new ArrayList();

		if( cuModel == null ) {
			return new ArrayList(in);
		}
		
		if( cuModel.isAllSelected() )
		{
			return new ArrayList(in);

		} else if ( cuModel.isNotAllocSelected() )
		{
			/* Remove every disk that has an LDEV in any CU */
			try {
				out = new ArrayList(in);
				Robj_interface_RJiLDKCIndex[] ldkc = m_prmDataSupply.getLDKCIndex();
				if( ldkc != null ){
					for(int k = 0; k < ldkc.length; k++){
						Robj_interface_RJiLDKCIndex robjRJiLDKCIndex3 = ldkc[k];
						Robj_interface_RJiCUIndex[] cu = m_prmDataSupply.getCUIndex(robjRJiLDKCIndex3);
						/* CUs are queried in blocks of 64 */
						for ( int j = 0; j < cu.length ; j+=64 ) {
							// l is the block length: for 150 CUs the blocks start at 0, 64 and 128
							// with lengths 64, 64 and 22.
							int l=cu.length - j; 
							if( l > 64 ){
								l = 64; 
							}
							Robj_interface_RJiCUIndex[] ci = new Robj_interface_RJiCUIndex[l];
							for (int m = 0; m < l; m++)
								ci[m] = cu[(j + m)];
							Robj_interface_RJiLDEVInfoDetail[] ldev = m_prmDataSupply.getLDEVPGDetail(ci);
							if( ldev != null ){
								for( int k2 = 0; k2 < ldev.length; k2++ ){
									int iB4 = ldev[k2].getIFB4();
									int iPG = ldev[k2].getIPG();
									RJiPGIndex index = new RJiPGIndex();
									index.setPGIndex(iB4,iPG);
									// remove compares the new index with each list entry through
									// the index's equals and drops only the first entry that
									// matches.
									out.remove(index);
								}
								// Stops querying once nothing is left to remove.
								if( out.size() == 0 )
								{
									return out;
								}
							}
						}
						if( out.size() == 0 )
						{
							return out;
						}
					}
				}
			} catch (RJDataException re){
				/* No LDEV information: keep what was found so far */
			} catch (Exception ex){
				ex.printStackTrace();
				out = null;
			}
			return out;
			
		} else {
			// The model's LDKC and CU numbers are narrowed to short for the CU index.
			int ldkc = cuModel.getLDKC();
			short sldkc = (short)ldkc;
			int cu = cuModel.getCU();
			short scu = (short)cu;
			out = new ArrayList();

			// A TreeSet drops a disk matched by several LDEVs and orders the output by the disks'
			// natural ordering, so the disks must be Comparable.
			SortedSet ssid = new TreeSet();

			Robj_interface_RJiCUIndex[] cui = new RJiCUIndex[1];
			Robj_interface_RJiCUIndex robjRJiCUIndex = new RJiCUIndex();
			robjRJiCUIndex.setCUIndex(sldkc,scu);
			cui[0] = robjRJiCUIndex;

			try {
				Robj_interface_RJiLDEVInfoDetail[] ldev = m_prmDataSupply.getLDEVPGDetail(cui);

				if( ldev != null ){
					for( int i = 0; i < ldev.length; i++ ){
						int ifb4 = ldev[i].getIFB4() ;
						int ipg = ldev[i].getIPG();

						// The first disk with the same parity group wins; break skips the rest of
						// the list.
						for ( RJPRMDiskAddress dtSLDisk : (ArrayList<RJPRMDiskAddress>) in ) {
							if( dtSLDisk.getIFB4() == ifb4 
								&& dtSLDisk.getIPG() == ipg ){
								ssid.add( dtSLDisk );
								break;
							}
						}
					}
					// Reached only with non-null LDEV data; a null array leaves the result empty.
					out.addAll( ssid );
				}
			}
			catch(RJDataException re){
				/* No LDEV information: keep what was found so far */
			}
			catch(Exception ex){
				ex.printStackTrace();
				out = null;
			}
			return out;
		}
	}
		
	/**
	 * Returns the live array from the last build, not a copy.
	 */
	public String[][] getTableString()
	{
		return strTable;
	}

	public RJRCCellDatExt[][] getTableObject()
	{
		return objCell;
	}

	public int[][] getIntTable()
	{
		return iValue;
	}

	/*-------------------------------------------*/
	/* CLPR name as "NN:name"                    */
	/*-------------------------------------------*/
	private String getCLPRNameForSlpr( RJPRMCLPRData data )
	{
		// Pads one-digit IDs with a zero: ID 5 and name X give "05:X"; IDs of two or more digits
		// are used as they are.
		String CLPRName = "";
		String g = "";
		CLPRName = data.getName();
		g = g + data.getID();

		if( g.length() < 2 )
		{
			g = "0" + g;
		}
		g += ":" + CLPRName;
		return g;
	}
	
	/*-------------------------------------------*/
	/* Builds the table for an SLPR or a CLPR    */
	/*-------------------------------------------*/
	public boolean setPRMObject( Object powner, int mode, int nSLPRNo, int nCLPRNo )
	{
		// powner must be an RJPRMSLPRElement. Any mode other than SLPR or CLPR throws
		// ClassCastException after the element and numbers have already been stored. Only the CLPR
		// path can return false.
		boolean ret = true;
		
		ObjElementData = (RJPRMSLPRElement)powner;
		this.slprNo = nSLPRNo;
		this.clprNo = nCLPRNo;

		if( mode == RJPRMGuide.objSLPR )
		{
			objData = ObjElementData.getSLPRData(this.slprNo);
			setPRMSLPR();
		}
		else if( mode == RJPRMGuide.objCLPR )
		{
			objData = ObjElementData.getCLPR(this.slprNo, this.clprNo);
			ret = setPRMCLPR();
		}
		else
		{
			throw new ClassCastException();
		}
		return ret;
	}
	
	/*-------------------------------------------*/
	/* Builds the table rows for the subsystem   */
	/*-------------------------------------------*/
	private void setPRMSUBSYS()
	{
		// Rows are the SLPR elements of objArray followed by one row per entry of delSArray,
		// numbered from 1 across both blocks.
		int i;
		int j;

		int nCol = RJPRMGuide.colmSub.length;
		ArrayList lstSLPR = new ArrayList();
		int nCount = objArray.size();
		int IndexBase = 0;
		int ix = delSArray.size();
		int x;

		for( x = 0; x < nCount; x++ )
		{
			lstSLPR.add((RJPRMSLPRElement)objArray.get(x));
		}

		IndexBase = lstSLPR.size();

		strTable = new String[IndexBase + ix][nCol];
		objCell  = new RJRCCellDatExt[IndexBase + ix][nCol];
		iValue   = new int[IndexBase + ix][nCol];

		for( i = 0; i < IndexBase; i++ )
		{
			RJPRMSLPRElement listSLPR = (RJPRMSLPRElement)lstSLPR.get(i);
			RJPRMSLPRData dt = listSLPR.getSLPRData(listSLPR.getSLPRNo());
			int ii = 0;

			int ia;
			int g = 0;
			for( ia = 0; ia < addSArray.size(); ia++ ){
				if( (Integer)addSArray.get(ia) == dt.getID() ){
					g = 1;
					break;
				}
			}
			// The row's cell flag comes from the supply's modification check on the SLPR element.
			if( m_prmDataSupply.isSLPRModified(listSLPR) == true )
				ii = 1;

			iValue[i][0] = i+1;
			// Two-digit row number: 3 gives "03".
			String s5 = "0" + Integer.toString(iValue[i][0]);
			strTable[i][0] = s5.substring( s5.length()-2, s5.length() );
			objCell[i][0]  = new RJRCCellDatExt(strTable[i][0], 0, 16 + ii);
			objCell[i][0].setObject(dt);
			objCell[i][0].setSortAttr( SORT_STRING );

			iValue[i][1] = 0;
			strTable[i][1] = RJPRMGuide.GuidstrStrage.getGuidance();
			objCell[i][1]  = new RJRCCellDatExt(strTable[i][1], 0, 16 + ii);
			objCell[i][1].setSortAttr( SORT_STRING );

			int cnt = 0;
			int ctl = 0;
			int pg = 0;

			/* Sum cache size, CLPR count and disk count */
			for( j = 0; j < dt.getCLPRList().size(); j++ )
				{
				// Each CLPR's capacity is divided by 1024 before adding, so fractions are dropped
				// per CLPR: two CLPRs of 1536 give 1 + 1 = 2, not 3072/1024 = 3.
				RJPRMCLPRData dtC = (RJPRMCLPRData)dt.getCLPRList().get(j);
				cnt += dtC.getCacheCapacity()/1024;
				ctl += 1;
				pg += dtC.getDiskList().size();
				}

			String tes = "      " + Integer.toString(cnt);
			String s7 = tes.substring( tes.length()-6 ) + " " + RJPRMGuide.GuidstrGB.getGuidance();
			String s6 = " " + Integer.toString(ctl);
			// The CLPR count is right-aligned in two characters inside parentheses: 3 gives "(
			// 3)".
			s7 += " (" + s6.substring( s6.length()-2 ) + ")";

			iValue[i][2] = ctl;

			strTable[i][2] = s7;
			objCell[i][2]  = new RJRCCellDatExt(strTable[i][2], 0, 16 + ii);
			objCell[i][2].setSortAttr( SORT_STRING );

			iValue[i][3] = pg;
			String s8 = "      " + Integer.toString(pg);
			strTable[i][3] = s8.substring( s8.length()-6 );
			objCell[i][3]  = new RJRCCellDatExt(strTable[i][3], 0, 16 + ii);
			objCell[i][3].setSortAttr( SORT_STRING );
		}

		/* Deleted SLPR rows */
		int lp = i;
		// x continues from the last live row, and x - lp indexes delSArray, whose entries become
		// the row objects as they are.
		for( x = lp; x < lp + ix; x++ ){
			int ii = 1;
			iValue[x][0] = x +1;
			String ss = "0" + Integer.toString(iValue[x][0]);
			strTable[x][0] = ss.substring( ss.length()-2, ss.length() );
			objCell[x][0] = new RJRCCellDatExt(strTable[x][0], 0, 16 + ii);
			objCell[x][0].setObject( delSArray.get( x - lp ));
			objCell[x][0].setSortAttr( SORT_STRING );

			iValue[x][1] = 0;
			strTable[x][1] = RJPRMGuide.GuidstrStrage.getGuidance();
			objCell[x][1] = new RJRCCellDatExt( strTable[x][1], 0, 16 + ii );
			objCell[x][1].setSortAttr( SORT_STRING );

			iValue[x][2] = 0;
			// Fixed zero texts keep deleted rows laid out like live ones.
			String s11 = "     0 " + RJPRMGuide.GuidstrGB.getGuidance()
			 + " ( 0)";
			strTable[x][2] = s11;
			objCell[x][2] = new RJRCCellDatExt(strTable[x][2],    0, 16 + ii);
			objCell[x][2].setSortAttr( SORT_STRING );

			int iCount = 0;

			iValue[x][3] = iCount;
			String strCount = "     0";
			strTable[x][3] = strCount;
			objCell[x][3] = new RJRCCellDatExt(strTable[x][3], 0, 16 + ii);
			objCell[x][3].setSortAttr( SORT_STRING );
		}
	}

	/*-------------------------------------------*/
	/* SLPR name as "NN:name"                    */
	/*-------------------------------------------*/
	private String getSLPRName(RJPRMSLPRData dt)
	{
		// SLPR 0 uses a guidance label in place of its number; any other ID keeps its last two
		// digits: 7 gives "07:name" and 123 gives "23:name".
		String sSLPRName = "";
		String ssid = "0";

		ssid += dt.getID();

		if(dt.getID() == 0)
			sSLPRName = RJPRMGuide.GuidstrSA.getGuidance() +":" + dt.getName();
		else
			sSLPRName = ssid.substring(ssid.length()-2,ssid.length()) + ":" + dt.getName();

		return sSLPRName;
	}

	/*-------------------------------------------*/
	/* SLPR name for an SLPR number              */
	/*-------------------------------------------*/
	private String getSLPRNameFromIn( int gd )
	{

		// Looks up SLPR gd in the partition settings; an unknown number leaves the name empty,
		// giving for example "04:".
		String sSLPRName = "";
		String ssid = "0";
		ssid += gd;

		ssid = ssid.substring(ssid.length()-2,ssid.length());

		int i;

		PRMSLPRClass[] prmSLPRC = prmClass.prmSLPRClass;
		for(i = 0; i < prmSLPRC.length; i++ ){
			if( prmSLPRC[i].nID == gd ){
				sSLPRName = prmSLPRC[i].strName;
				break;
			}
		}

		return (ssid + ":" + sSLPRName);
	}

	/*-------------------------------------------*/
	/* Builds the subsystem table                */
	/*-------------------------------------------*/
	public void setPRMObjectForSubSys( Object powner, int mode, ArrayList deletelist, ArrayList addlist)
	{
		// Keeps references to the given lists rather than copies; any mode other than objSUBSYS
		// throws.
		if( mode == RJPRMGuide.objSUBSYS )
		{
			objArray = (ArrayList) powner;
			delSArray = deletelist;
			addSArray = addlist;
			setPRMSUBSYS();
		}
		else
		{
			throw new ClassCastException();
		}
	}
	
	/*-------------------------------------------*/
	/* Builds the CU, free CU or SSID table      */
	/*-------------------------------------------*/
	public void setPRMObjectForCU( Object powner, Object sl,int mode, int n, Object aCVSArray1 ,RJPRMSSIDMng cMng)
	{
		// Stores every input before dispatching, because the free-CU and SSID builders read
		// objArray, aCVSArray and ssidMng; sl must be an RJPRMSLPRElement that holds SLPR n.
		slprNo = n;

		objArray = (ArrayList)powner;
		ObjElementData = (RJPRMSLPRElement) sl;
		objData = ObjElementData.getSLPRData(slprNo);
		aCVSArray = (ArrayList)aCVSArray1;
		ssidMng = cMng;

		if( mode == RJPRMGuide.objCU )
		{
			setPRMCU();
		}
		else if( mode == RJPRMGuide.objCUFree )
		{
			setPRMCUFree();
		}
		else if( mode == RJPRMGuide.objSSID )
		{
			setPRMSSID();
		}
		else
		{
			throw new ClassCastException();
		}
	}

	/*-------------------------------------------*/
	/* Builds the table rows for the SLPR's CUs  */
	/* A CU with an SSID is marked with " *"     */
	/*-------------------------------------------*/
	private void setPRMCU()
	{
		// One single-column row per CU in the SLPR's current CU list.
		int i;

		int nCol = RJPRMGuide.colmCU.length;
		RJPRMSLPRData dtSLPR = (RJPRMSLPRData)objData;
		int IndexBase = 0;

		IndexBase = dtSLPR.getCUListCurrent().size();
		ArrayList lstCUP= dtSLPR.getCUListCurrent();
		strTable = new String[IndexBase ][nCol];
		objCell  = new RJRCCellDatExt[IndexBase ][nCol];
		iValue   = new int[IndexBase ][nCol];

		for( i = 0 ; i < IndexBase ; i++ )
		{

			RJPRMCUData dt2 = (RJPRMCUData)lstCUP.get(i);
			int g = 0;
			if( dt2.isModified() == true ){
				g = 1;
			}
			short sldkc = dt2.getCU().getSLDKC();
			short scu = dt2.getCU().getSCU();
			// The value orders rows by LDKC, then CU, as long as CU stays below 1000: LDKC 1 and
			// CU 16 give 1016.
			iValue[i][0] = sldkc*1000 + scu;
			// Both numbers are formatted by RJComUty.itoh with width 2 and joined by a colon.
			String r = RJComUty.itoh(sldkc,2, false ) + ":" + RJComUty.itoh(scu,2, false );
			if( checkCUSSID( sldkc, scu ) ){
				r += " *";
			}
			strTable[i][0] = r;
			objCell[i][0] = new RJRCCellDatExt(strTable[i][0], 0, 16 + g);
			RJiCUIndex c = new RJiCUIndex();
			c.setCUIndex(sldkc,scu);
			objCell[i][0].setObject(c);
			objCell[i][0].setSortAttr( SORT_STRING );
		}
	}
	
	/*-------------------------------------------*/
	/* Builds one row per CU and SSID up to the  */
	/* CU limit                                  */
	/*-------------------------------------------*/
	private void setPRMCUFree(){
		// Enumerates every CU number below the CU limit in two passes: the first counts rows to
		// size the arrays, and the second fills them in the same order with the k2 cursor. Both
		// passes must apply the same conditions, or k2 and the array size disagree.
		int i;
		
		int nCol = RJPRMGuide.colmCUFree.length;
		RJPRMSLPRData dtSLPR = (RJPRMSLPRData)objData;
		int free = 0; 
		RJiCUIndex[] sl = new RJiCUIndex[0];
		RJiCUIndex[] sl2 = new RJiCUIndex[prmClass.nCULimit];

		for( i= 0; i < sl2.length; i++ ){
			sl2[i] = new RJiCUIndex();
			// CU number i maps to LDKC i/64 and CU i%64: 130 gives LDKC 2 and CU 2.
			sl2[i].setCUIndex((short)(i/64),(short)(i%64));
		}

		/* Count the rows: one per SSID, or one for a CU without SSID */
		for( i= 0; i < sl2.length; i++){

			short sldkc = sl2[i].getSLDKC();
			short scu = sl2[i].getSCU();
			if( sldkc * 64 + scu < prmClass.nCULimit ){

					// Each in-range SSID of the CU adds one row, and a CU with none still adds one
					// row.
					ArrayList tmplist = prmGetSSIDFromCU( sldkc,scu );
					if( tmplist.size() > 0 ){
						for(int ai = 0; ai < tmplist.size(); ai++){
							free++;                         
						}
					}
					else{
					   free++;
					}
			}
		}
		
		strTable = new String[free][nCol];
		objCell  = new RJRCCellDatExt[free][nCol];
		iValue   = new int[free][nCol];

		int k2;
		k2 = 0;

		for( i=0; i < sl2.length; i++ ){

			short sldkc = sl2[i].getSLDKC();
			short scu = sl2[i].getSCU();
			if( sldkc * 64 + scu < prmClass.nCULimit ){

					// cuSlpr is the SLPR of the first element in objArray whose CU list holds this
					// CU, or 0.
					int cuSlpr = prmGetSLPRNoFromCU((int)sldkc,(int)scu);
					ArrayList tmplist = prmGetSSIDFromCU( sldkc,scu );
					if( tmplist.size() > 0 ){
						for(int ai = 0; ai < tmplist.size(); ai++){
							iValue[k2][0] = sldkc*1000 + scu;
							String r = RJComUty.itoh(sldkc,2,false) + ":" + RJComUty.itoh(scu,2, false );
							if( checkCUSSID( sldkc,scu ) ){
								r += " *";
							}
							strTable[k2][0] = r;
							objCell[k2][0] = new RJRCCellDatExt(strTable[k2][0], 0, 16);
							RJiCUIndex c = new RJiCUIndex();
							c.setCUIndex(sldkc,scu);
							objCell[k2][0].setObject(c);
							objCell[k2][0].setData((int)sldkc*1000 + scu);
						
							objCell[k2][0].setSortAttr( SORT_STRING );

							// The value is the SSID; the text is its four-digit hex form followed
							// by the SLPR that ssidMng assigns to it.
							int ssidstat = ((Integer)tmplist.get(ai)).intValue();

							int slpr = prmGetSLPRNoFromSSID(ssidstat);
							iValue[k2][2] = ssidstat;

							/* SSID in hex followed by its SLPR */
							String send = RJComUty.itoh(ssidstat,4,false);
							String sendS = RJComUty.itoa(slpr, 2);
							String d = send + "(" + sendS + ")";
							strTable[k2][2] = d;
							objCell[k2][2] = new RJRCCellDatExt(strTable[k2][2], 0, 16);
							objCell[k2][2].setSortAttr( SORT_STRING );

							// The second column holds the SLPR that owns the CU, which can differ
							// from the SSID's SLPR.
							iValue[k2][1] = cuSlpr;

							String slprs = RJComUty.itoa(cuSlpr, 2 );
							String sln = slprs + "";
							strTable[k2][1] = sln;
							objCell[k2][1] = new RJRCCellDatExt(strTable[k2][1], 0, 16);
							objCell[k2][1].setSortAttr( SORT_STRING );
						
							k2 ++;
						}
					}
					else{
						iValue[k2][0] = sldkc*1000 + scu;
						String r = RJComUty.itoh(sldkc,2, false ) + ":" + RJComUty.itoh(scu,2, false );
						strTable[k2][0] = r;
						objCell[k2][0] = new RJRCCellDatExt(strTable[k2][0], 0, 16);
						RJiCUIndex c = new RJiCUIndex();
						c.setCUIndex(sldkc,scu);
						objCell[k2][0].setObject(c);
						objCell[k2][0].setData((int)sldkc*1000 + scu);
						objCell[k2][0].setSortAttr( SORT_STRING );

						// A CU without SSIDs gets an empty SSID column with value 0 and shows the
						// CU's SLPR.
						int ssidstat = 0;
					
						int slpr = cuSlpr;
						iValue[k2][2] = ssidstat;
						String d = "";
						strTable[k2][2] = d;
						objCell[k2][2] = new RJRCCellDatExt(strTable[k2][2], 0, 16);
						objCell[k2][2].setSortAttr( SORT_STRING );
					
						iValue[k2][1] = slpr;
						String slprs = RJComUty.itoa(slpr, 2 );
						String sln = slprs + "";
						strTable[k2][1] = sln;
						objCell[k2][1] = new RJRCCellDatExt(strTable[k2][1], 0, 16);
						objCell[k2][1].setSortAttr( SORT_STRING );

						k2++;
					}
			}
		}
		return;
	}
	/**
	 * Delegates to the SSID manager.
	 */
	private int prmGetSLPRNoFromSSID( int ssid ){
		int slpr = 0;
		slpr = ssidMng.getSLPR(ssid);
		return slpr;
	}
	/**
	 * Linear search over every element and its CU list; returns 0 when no element lists the CU.
	 */
	private int prmGetSLPRNoFromCU( int sldkc, int scu ){
		int slpr = 0;
		for ( int i = 0; i < objArray.size(); i++ ) {
			RJPRMSLPRElement dtSLPR = (RJPRMSLPRElement)objArray.get(i);
			// getCUList ignores its argument and returns this element's own CU list.
			ArrayList lst_cu = dtSLPR.getCUList(i);
			int j = lst_cu.size();
			for (int k = 0; k < j; k++) {
				short dtCUSLDKC = ((RJPRMCUData)lst_cu.get(k)).getCU().getSLDKC();
				short dtCUSCU = ((RJPRMCUData)lst_cu.get(k)).getCU().getSCU();
				if ((sldkc == dtCUSLDKC) && (scu  == dtCUSCU))
				{
					slpr = dtSLPR.getSLPRNo();
					return slpr;
				}
			}
		}
		return slpr;
	}

	/* SSIDs of the CU that lie within the SSID limits */
	private ArrayList prmGetSSIDFromCU( int sldkc, int scu ){

		ArrayList res = new ArrayList();

		Robj_interface_RJiSSIDInfo[] info = m_prmDataSupply.getSSIDInfo();
		for( int ix = 0; ix < info.length; ix++ ){
			if(	info[ix].getSLDKC() == sldkc && info[ix].getSCU() == scu ){
				int slpr = info[ix].getISSID();
				if( slpr >= prmClass.nSSIDLowerLimit
				 && slpr <= prmClass.nSSIDUpperLimit ){
					res.add( new Integer(info[ix].getISSID() ) );
				}
			}
		}
		return res;
	}

	/*-------------------------------------------*/
	/* Builds the table rows for the SLPR's SSIDs*/
	/*-------------------------------------------*/
	private void setPRMSSID() {
		// SLPR 0 builds its rows from the CVS entries whose iSLPR is 0; any other SLPR uses its
		// current SSID list. In the SLPR 0 case, the arrays first sized for the current list are
		// replaced.
		int i;

		int nCol = RJPRMGuide.colmSSID.length;
		RJPRMSLPRData dtSLPR = (RJPRMSLPRData)objData;
		int IndexBase = 0;
		
		IndexBase = dtSLPR.getSSIDListCurrent().size();
		ArrayList lstCUP = dtSLPR.getSSIDListCurrent();
		
		strTable = new String[IndexBase][nCol];
		objCell  = new RJRCCellDatExt[IndexBase][nCol];
		iValue   = new int[IndexBase][nCol];

		/* SLPR 0 lists the SSIDs of the CVS data assigned to SLPR 0 */
		if( dtSLPR.getID() == 0 ){
			IndexBase = 0;
			for(int ix = 0; ix < aCVSArray.size(); ix++ ){
				if( ((RJPRMCVSData)aCVSArray.get( ix )).iSLPR == 0 ){
					IndexBase++;
				}
			}
			strTable = new String[IndexBase][nCol];
			objCell  = new RJRCCellDatExt[IndexBase][nCol];
			iValue   = new int[IndexBase][nCol];

			int ll2 = 0;
			// h is the row cursor, advanced before each write so that the first row written is row
			// 0.
			int h = -1;
			for(int iy = 0; iy < aCVSArray.size(); iy++ ){
				if( ((RJPRMCVSData)aCVSArray.get( iy )).iSLPR == 0 ){
					h++;
					iValue[h][0] = ((RJPRMCVSData)aCVSArray.get( iy )).getSSIDFromSLPR(0);
					String shr = RJComUty.itoh(iValue[h][0], 4, false );
					// A suffix is added only when the SSID's CU is known: " -" when checkCVS finds
					// the CU outside this SLPR's CU list, " *" when it is inside.
					if(checkSSIDCU(iValue[h][0]) != null ){
						if( checkCVS(iValue[h][0]) ){
							shr += " -";
						}
						else{
							shr += " *";
						}
					}
					strTable[h][0] = shr;

					// ll2 stays 0, so SLPR 0 rows are never flagged as modified.
					objCell[h][0]  = new RJRCCellDatExt(strTable[h][0], 0, 16 + ll2);
					objCell[h][0].setObject(new Integer(iValue[h][0]));
					objCell[h][0].setSortAttr( SORT_STRING );
				}
			}
		}
		else{

			for( i = 0; i < IndexBase; i++ ){
				int ll = 0;
			
				RJPRMSSIDData dt2 = (RJPRMSSIDData)dtSLPR.getSSIDListCurrent().get(i);

				if( dt2.isModified() == true ){
					ll = 1;
				}

				// The value is taken from getSSIDList at the same index, and the text shows it as
				// four hex digits.
				iValue[i][0] = (Integer)dtSLPR.getSSIDList().get(i);
				String shr = RJComUty.itoh(iValue[i][0], 4, false );

				/* " -": the SSID's CU is not in this SLPR, " *": it is */
				if(checkSSIDCU(iValue[i][0]) != null ){
					if( checkCVS(iValue[i][0]) ){
						shr += " -";
					}
					else{
						shr += " *";
					}
				}

				strTable[i][0] = shr;
				objCell[i][0]  = new RJRCCellDatExt(strTable[i][0], 0, 16 + ll);

				objCell[i][0].setObject(dtSLPR.getSSIDList().get(i));

				objCell[i][0].setSortAttr( SORT_STRING );

			}
		}
		return;
	}

	/* True when the CU has an SSID within the SSID limits */
	private boolean checkCUSSID( short sldkc, short scu ){

		boolean okssid = false;
		Robj_interface_RJiSSIDInfo[] info = m_prmDataSupply.getSSIDInfo();

		for( int ix = 0; ix < info.length; ix++ ){
			if(	info[ix].getSLDKC() == sldkc && info[ix].getSCU() == scu ){
				int slpr = info[ix].getISSID();
				if( slpr >= prmClass.nSSIDLowerLimit
				 && slpr <= prmClass.nSSIDUpperLimit ){
					okssid = true;
					break;
				}
			}
		}
		return okssid;
	}
	
	/* CU of the SSID, or null */
	private Robj_interface_RJiCUIndex checkSSIDCU( int ssid ){
		// The first info entry with this SSID gives the CU, as a new index object on each call.
		Robj_interface_RJiCUIndex cu = null;

		Robj_interface_RJiSSIDInfo[] info = m_prmDataSupply.getSSIDInfo();

		for( int ix = 0; ix < info.length; ix++ ){
			if(	info[ix].getISSID() == ssid ){
				cu = new RJiCUIndex();
				cu.setCUIndex(info[ix].getSLDKC(),info[ix].getSCU());
				break;
			}
		}
		return cu;
	}

	/* False when the SSID's CU belongs to the current SLPR */
	private boolean checkCVS( int ssid ){
		// Also returns true when the SSID has no known CU, so callers test checkSSIDCU first.
		boolean fl = true;
		Robj_interface_RJiCUIndex obj = checkSSIDCU(ssid);
		if( obj != null ){
			ArrayList objAll = ObjElementData.getCUList(ObjElementData.getSLPRNo());
			for( int cui = 0; cui < objAll.size() ; cui++ ){
				Robj_interface_RJiCUIndex ob = ((RJPRMCUData)objAll.get(cui)).getCU();
				if(		ob.getSLDKC() == obj.getSLDKC()
					&&	ob.getSCU() == obj.getSCU() ){
					fl = false;
					break;
				}
			}
		}
		return fl;
	}
	
	/* True when the disk is of type 3 */
	private boolean prmCheckPG(RJPRMDiskAddress dtSLDisk)
	{
		boolean bRet = true;

		if(	dtSLDisk.getType() != 3 ) bRet = false;

		return bRet;
	}

	/* Appends the pair information of a primary or secondary volume */
	private String prmChangeVDEVString(String in, RJPRMDiskAddress dt )
	{
		// Primary volumes get the couple label in parentheses and secondaries the display name of
		// their partner's parity group; any other input is returned unchanged.
		int IFB4 = 0;
		int ipg = 0;
		String strDPG = in;

		if (dt.isPrimary()) {
			String repDG = RJPRMGuide.GuidstrCouple.getGuidance();
			strDPG = strDPG + "(" + repDG + ")";
		} else if (dt.isSecondary()) {
			String repDG = prmChangeEXTString(dt.getRepDG(), dt.getRepPG());
			strDPG = strDPG + "(" + repDG + ")";
		}
		return strDPG;
	}
	
	/* Display name of a parity group */
	private String prmChangeEXTString( int IFB4, int iPG) {
		return RJComUty.getPGDsplayName(IFB4,iPG);
	}

	/* LDEV details of the V-VOLs, in the order of the V-VOL parity groups */
	public ArrayList getVvol_LdevDetail( ArrayList PAry, int startIndex, boolean retErr ){
		// Returns a list positioned like the V-VOL parity groups from startIndex on. It starts as
		// the first entries of the server's V-VOL LDEV list. Each LDEV whose parity group appears
		// in that order then overwrites the slot of the group's first occurrence, so a later LDEV
		// of the same group wins. An empty list means no V-VOLs, no LDEVs or a data error.
		ArrayList ldevPAry = new ArrayList();
		Robj_interface_RJiLDEVInfoDetail[] LD = null;
		ArrayList lArry = new ArrayList();

		RJPRMCLPRData dtSLDisk = (RJPRMCLPRData)objData;
		lArry = getVvolPGIndex( PAry, startIndex );
		if( lArry.size() == 0 ){
			RJCom.putLog(RJPRMGuide.getTRCKey(), "getVvol_LdevDetail()", "No V-VOL found.", 0);
			return ldevPAry;
		}

		try{
			LD = m_prmDataSupply.getVvolLDEVDetail();
			if( LD.length == 0 ){
				return ldevPAry;
			}
			
			ArrayList ldevPADetail = new ArrayList();
			
			for( int i=0; i< lArry.size(); i++ ){
				ldevPADetail.add(LD[i]);
			}
			
			/* Put each detail at the position of its parity group */
			RJiPGIndex pgIndex = new RJiPGIndex();
			for(int rCnt = 0; rCnt < LD.length; rCnt++){
				pgIndex.setPGIndex(LD[rCnt].getIFB4(), LD[rCnt].getIPG());
				int cnt = lArry.indexOf( pgIndex );
				if( cnt != -1 ){
					ldevPADetail.set(cnt, LD[rCnt]);
				}
			}
			return ldevPADetail;
		
		}
		catch(RJDataException re){
			re.printStackTrace();
			ldevPAry = new ArrayList();
		}

		return ldevPAry;
	}

	/* V-VOL parity groups from startIndex on */
	private ArrayList getVvolPGIndex( ArrayList PAry, int startIndex ){
		// Scans from startIndex to the end of the list, not just the page, keeping V-VOL indexes
		// in list order.
		ArrayList pgAry = new ArrayList();
		PRMDiskAddress dtSLDisk = null;
		
		if( PAry == null || PAry.size() == 0 ){
			return pgAry;
		}
		for( int i = startIndex; i < PAry.size(); i++ ){
			dtSLDisk = (PRMDiskAddress)PAry.get(i);
			RJiPGIndex c = new RJiPGIndex();
			c.setPGIndex(dtSLDisk.iFB4,dtSLDisk.iPG);
			if( c.isVvol() ){
				pgAry.add(c);
			}
		}
		return pgAry;

	}
}
