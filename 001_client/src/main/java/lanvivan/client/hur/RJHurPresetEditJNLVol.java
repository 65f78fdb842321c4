/*
 * Turns a list of journal-volume preset rows (getPreset) into batched volume requests and a
 * display table, and keeps per-row error state. createRMI sorts the rows into delete and add
 * groups by comparing their operation text, splits each group into chunks of 256, and builds one
 * HURsetJNLVols per chunk. The same chunks of rows are kept in presetDataRefer, in the same order,
 * so that a request's result can be traced back to its rows. createTableModel picks one of three
 * column layouts (HM, ppKind 1 or the rest), and adjustTblClmModel picks column widths by the same
 * kind of test. markingError and setError store error part and code on rows; hasError and
 * RepetitionCheck read the rows back.
 */
package lanvivan.client.hur;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURerrorDetail;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HURsetJNLVols;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

public class RJHurPresetEditJNLVol extends RJHurAbsPreset implements RJHurMacro{


	private RJHurDataControl mHurDc=null;

	/**
	 * Runs parallel to the list returned by createRMI(Object[]): entry k is the sub-list of rows
	 * that produced request k. It is cleared and rebuilt on every call.
	 */
	private ArrayList presetDataRefer = new ArrayList();

	private RJComTblCRenderer cellRenderer;

	private static int cellIndentsOPEN[]=
		{ 16, 16, 16, 16, 16, 16, 16, 16, 16};

	private static int cellIndentsMF[]=
		{ 16, 16, 16, 16, 16, 16, 16, 16 };

	private static int cellIndentsH700[]=
		{ 16, 16, 16, 16, 16, 16 };

	/**
	 * Static, so it is shared by every instance; createTableModel sets it before building cells,
	 * and the last call decides the layout.
	 */
	private static int cellIndents[];

	/**
	 * Static like cellIndents; set at the start of adjustTblClmModel, and its length sets how many
	 * columns get a width and a renderer.
	 */
	private static int colWidths[];

	private static int colWidthsOPEN[] =
		{ 90, 85, 105, 110, 75, 75, 100, 100, 100 };


	private static int colWidthsMF[] =
		{ 90, 85, 105, 110, 75, 75, 75, 100 };

	private static int colWidthsOPEN_HM[] =
		{ 90, 85, 105, 110, 75, 150 };

	/**
	 * Upper limit on the width of every column, whatever its preferred width.
	 */
	private static int COL_MAX_WIDTH = 350;




	public RJHurPresetEditJNLVol(RJHurDataControl hurDc){
		super(1024,"OPE_JVOL_EDT");

		if ( hurDc == null ){
			throw new IllegalArgumentException("hurDc is null");
		}
		mHurDc = hurDc;
		cellRenderer = new RJComTblCRenderer();
		return;
	}



	public RJHurPresetEditJNLVol(){
		this(null);
		return;
	}
	public ArrayList createRMI(){
		return null;
	}

	/**
	 * obj is cast to RJiHURgetJNLGrps[] and handed to each row's convertRMI. Delete batches are
	 * added before add batches, so the output orders all deletes first. For example, 300 delete
	 * rows and 10 add rows give three requests (256 deletes, 44 deletes, 10 adds) and three
	 * matching presetDataRefer entries.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList createRMI(Object[] obj){

		ArrayList deleteTemp=new ArrayList();
		ArrayList addTemp=new ArrayList();

		ArrayList deleteDataRefer=new ArrayList();
		ArrayList addDataRefer=new ArrayList();

		// Stops rows from an earlier call from staying in the lookup list.
		presetDataRefer.clear();

		ArrayList list=getPreset();
		for ( int i=0; i < list.size(); i++ ){

			RJHurPresetEditJNLVolData data
				=(RJHurPresetEditJNLVolData)list.get(i);

			// Every row is converted, but the result is kept only when the operation matches one
			// of the two texts below.
			Object o=data.convertRMI(mHurDc,(RJiHURgetJNLGrps[])obj);

			String operation=data.operation;
			// The test compares against the guide's display text, so a null operation or any other
			// text leaves the row out of every request.
			if ( operation != null ){

			if ( operation.equals(mHurDc.getHurGuide().text("JNLED_Delete")) ){
				deleteTemp.add(o);
				deleteDataRefer.add(data);
			}

			else if(operation.equals(mHurDc.getHurGuide().text("JNLED_Add"))){
					addTemp.add(o);
					addDataRefer.add(data);
				}

			}
		}

		ArrayList hurList=new ArrayList();
		int ppKind=mHurDc.getPPKind();

		if ( !deleteTemp.isEmpty() ){
			// Both lists grow in step and are split with the same chunk size, so chunk j of the
			// requests lines up with chunk j of the rows.
			ArrayList arrayList=partitionArray(deleteTemp,256);
			ArrayList plist=partitionArray(deleteDataRefer,256);

			int j=0;
			Iterator i=arrayList.iterator();
			while( i.hasNext() ){
				HURsetJNLVols rec = new HURsetJNLVols();
				rec.flag  = ppKind;
				// Delete batches carry operation 1 and add batches carry 0.
				rec.operation = 1;
				rec.jnlVol = (ArrayList) i.next();
				hurList.add(rec);
				presetDataRefer.add(plist.get(j++));
			}
		}

		if ( !addTemp.isEmpty() ){
			ArrayList arrayList=partitionArray(addTemp,256);
			ArrayList plist=partitionArray(addDataRefer,256);

			int j=0;
			Iterator i=arrayList.iterator();
			while( i.hasNext() ){
				HURsetJNLVols rec = new HURsetJNLVols();
				rec.flag  = ppKind;
				rec.operation = 0;
				rec.jnlVol = (ArrayList)i.next();
				hurList.add(rec);
				presetDataRefer.add(plist.get(j++));
			}
		}

		return hurList;
	}


	/**
	 * Each cell is an RJRCCellDatExt holding display text, an int value and optional sort data.
	 * The column is found by matching the header text against the guide text, so a header matches
	 * only its own branch.
	 */
	public DefaultTableModel createTableModel(){

		Object[] colName=null;
		Object[] colNameOPEN=

				{ mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"),
					  mHurDc.getHurGuide().text("PRETBLHD_PG"),
					  mHurDc.getHurGuide().text("PRETBLHD_CULDEV"),
					  mHurDc.getHurGuide().text("PRETBLHD_SIZEGB"),
					  mHurDc.getHurGuide().text("PRETBLHD_EMUYPE"),
					  mHurDc.getHurGuide().text("PRETBLHD_OPERATION"),
					  mHurDc.getHurGuide().text("PRETBLHD_2DCCascade"),
					  mHurDc.getHurGuide().text("PRETBLHD_UR3DC"),
					  mHurDc.getHurGuide().text("PRETBLHD_ERROR")
				};
		Object[] colNameMF=
				{ mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"),
					  mHurDc.getHurGuide().text("PRETBLHD_PG"),
					  mHurDc.getHurGuide().text("PRETBLHD_CULDEV"),
					  mHurDc.getHurGuide().text("PRETBLHD_SIZEGB"),
					  mHurDc.getHurGuide().text("PRETBLHD_EMUYPE"),
					  mHurDc.getHurGuide().text("PRETBLHD_OPERATION"),
					  mHurDc.getHurGuide().text("PRETBLHD_TimerType"),
					  mHurDc.getHurGuide().text("PRETBLHD_ERROR")
				};
		Object[] colNameOPEN_HM=
				{ mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"),
					  mHurDc.getHurGuide().text("PRETBLHD_PG"),
					  mHurDc.getHurGuide().text("PRETBLHD_CULDEV"),
					  mHurDc.getHurGuide().text("PRETBLHD_SIZEGB"),
					  mHurDc.getHurGuide().text("PRETBLHD_OPERATION"),
					  mHurDc.getHurGuide().text("PRETBLHD_ERROR")
				};

		// HM gives 6 columns, ppKind 1 gives 9 (with cascade and 3DC), and anything else gives 8
		// (with timer type). Each indent array has the same length as its header array.
		if (RJDataControl.getDataControl().isHM() ){
			colName = colNameOPEN_HM;
			cellIndents=cellIndentsH700;
		}else if( mHurDc.getPPKind() == 1 ){
			colName = colNameOPEN;
			cellIndents=cellIndentsOPEN;
		}

		else{
			colName = colNameMF;
			cellIndents=cellIndentsMF;
		}

		Object[][] obj01 = null;

		ArrayList preset=getPreset();

		obj01 = new Object[preset.size()][colName.length];

		for ( int i=0; i < obj01.length; i++ ){

			RJHurPresetEditJNLVolData rec=
				(RJHurPresetEditJNLVolData)preset.get(i);

			for( int j=0; j < obj01[i].length; j++ ){
				// These defaults remain for columns that no branch sets; for example, the error
				// column keeps empty text while the row has no error.
				int iData=0x00;
				Object oData=null;
				String strName="";
				String strNameSort="";
				int attr=0x00;
				// The cell is created with the empty default, and its real text is applied later
				// through setUserObject.
				RJRCCellDatExt cellData=new RJRCCellDatExt(strName, iData,
																							 cellIndents[j]);

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_JNLGRP")) ){
				iData=rec.jnlGrp;

				// Uses the low 9 bits for the group number and bits 16–23 for the bracketed part;
				// for jnlGrp 0x0A0005, itoh gets 0x005 and 0x0A.
				String abb	= RJComUty.itoh(iData & 0x1ff, 3) + "(" +
					RJComUty.itoh(((iData & 0xff0000) >>> 16),2)+")";
				String sHur = makeStrJNLGAttrb(rec.rmi1JNLG.iSite, rec.rmi1JNLG.multi);

				strName = abb + sHur;

				// The group cell carries the row object itself, so the table can reach the source
				// data.
				oData=rec;
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_PG")) ){
				String str ="";
				// External volumes show "E " and fb4 minus 100; for example, fb4 105 with pg 3
				// shows "E 5-3".
				if(rec.external) {
					strName=str + "E " + (rec.fb4-100) +"-"+ rec.pg;
				} else {
					strName=str + rec.fb4 +"-"+ rec.pg;
				}

				// Puts fb4 in the high 32 bits and pg in the low 32, so the sort goes by fb4 first
				// and then by pg.
				cellData.setSortValue((((long)rec.fb4)<<32)+rec.pg);
				cellData.setSortAttr(2);
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
															text("PRETBLHD_CULDEV")) ){
				// Uses the same ldkc<<16 | cu<<8 | ldev packing as markingError and convertRMI.
				iData=(rec.ldkc<<16)+(rec.cu<<8)+rec.ldev;

				String ldkc=RJComUty.itoh(rec.ldkc,2);

				String strCu=Integer.toHexString(rec.cu);
				String strCuUP=strCu.toUpperCase();
				// Pads to two hex digits; cu 0xA shows "0A", and ldev 0x1F stays "1F".
				if (strCu.length()==1)
					strCuUP="0"+strCuUP;
				String strLdev=Integer.toHexString(rec.ldev);
				String strLdevUP=strLdev.toUpperCase();
				if (strLdev.length()==1)
					strLdevUP="0"+strLdevUP;

				String s="";
					if(rec.external) {
						s=" #";
					}
				strName=ldkc+":"+strCuUP+":"+strLdevUP+s;
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_SIZEGB")) ){
				long sortSize;
				// With emuFlag 3 the size is divided by 1048576 and truncated to two decimals
				// (3145728 shows "3.00"); other volumes show cylinders and sort on convertCYLtoKB.
				if( rec.emuFlag == 3 ){
					BigDecimal big=
						new BigDecimal(rec.size).divide(new BigDecimal(1024*1024),
																						2,
																						BigDecimal.ROUND_DOWN);
					if( mHurDc.getPPKind() == 1 ){
						strName=big.toString();
					} else{
						strName=big.toString()+" (GB)";
					}

					sortSize=rec.size;

				} else{
					strName=Long.toString(rec.cylinder)+" (Cyl.)";
					sortSize=RJHurDataControl.
						convertCYLtoKB(rec.cylinder,rec.emulation);
				}

				cellData.setSortValue(sortSize);
				cellData.setSortAttr(2);
				// Marks the cell for the setAttr(32) call below; only the size column sets this.
				attr=1;
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_EMUYPE")) ){
				strName=rec.emulation;
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_OPERATION")) ){
				strName=rec.operation;

				oData=new String(strName);
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_2DCCascade")) ){
				// When the group already has journal volumes, the option is shown as "-----" with
				// value -1 and is not read from the row.
				if(rec.rmi1JNLG.jnlVols.size() != 0) {
					strName = new String("-----");
					iData = -1;
				} else {
					if(rec.b2DCCascade) {
						strName = mHurDc.getHurGuide().text("2DCCascade_Enable");
						iData = 1;
					} else {
						strName = mHurDc.getHurGuide().text("2DCCascade_Disable");
						iData = 0;
					}
				}
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
													 text("PRETBLHD_TimerType")) ){
				int intlTimerType = rec.timerType;
				iData = intlTimerType;
				// 1 means local and 2 means none; any other value, including 0, is shown as
				// system.
				switch (intlTimerType) {
				case 1:
					strName = mHurDc.getHurGuide().text("TimerType_Local");
					break;
				case 2:
					strName = mHurDc.getHurGuide().text("TimerType_None");
					break;
				default:
					strName = mHurDc.getHurGuide().text("TimerType_System");
					break;
				}
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_UR3DC")) ){
				if(rec.rmi1JNLG.jnlVols.size() != 0) {
					strName = new String("-----");
					iData = -1;
				} else {
					if(rec.get3DC()) {
						strName = mHurDc.getHurGuide().text("UR3DC_Enable");
						iData = 1;
					} else {
						strName = mHurDc.getHurGuide().text("UR3DC_Disable");
						iData = 0;
					}
				}
			}

			if ( colName[j].equals(mHurDc.getHurGuide().
														 text("PRETBLHD_ERROR")) ){
				int part=rec.getErrorPart();
				int code=rec.getErrorCode();
				// Puts part in the upper 16 bits and code in the lower; the "part-code" text
				// appears only when isError is true.
				iData=(part<<16)+code;

				if( rec.isError() )
					strName=part+"-"+code;
			}

				cellData.setUserObject(strName);
				cellData.setObject(oData);
				cellData.setData(iData);

				if( attr != 0x00 ) cellData.setAttr(32);

				obj01[i][j] = cellData;
			}
		}

		DefaultTableModel model=new RJComEETableModel();
		model.setDataVector( obj01,colName );

		return model;
	}

	/**
	 * Loops over colWidths.length columns, so the table must already have at least that many
	 * columns, as the model from createTableModel with the same layout has. One new renderer is
	 * shared by all columns.
	 */
	public void adjustTblClmModel(JTable table){

		if( mHurDc.getCommonDC().isHM() ){
			colWidths = colWidthsOPEN_HM;
		}
		else if( mHurDc.getPPKind() == 1 ){
			colWidths = colWidthsOPEN;
		}
		else{
			colWidths = colWidthsMF;
		}

		// With auto-resize off, the preferred widths are kept and a horizontal scroll is used
		// instead of squeezing the columns.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		TableColumnModel colmodel=table.getColumnModel();

		RJComTblCRenderer renderer= new RJComTblCRenderer();

		for( int i=0; i < colWidths.length; i++ ){

			TableColumn column=colmodel.getColumn(i);
			column.setPreferredWidth(colWidths[i]);
			column.setMaxWidth(COL_MAX_WIDTH);
			column.setCellRenderer(renderer);
		}

		return;
	}

	public ArrayList getPresetDataRefer(){
		return presetDataRefer;
	}

	/**
	 * For each error detail, finds the first row whose packed ldkc/cu/ldev equals the detail's
	 * jnlVol and copies part and code onto it; later duplicates are not marked. Details with no
	 * match are only printed to stdout, without a newline.
	 */
	public void markingError(ArrayList list, HURerrorSummary err){

		Iterator errDetail = err.errorDetail.iterator();
		while(errDetail.hasNext()) {
			boolean exist = false;
			HURerrorDetail error = (HURerrorDetail)errDetail.next();
			int jnlID = error.jnlVol;
			for(int i = 0; i < list.size(); i++) {
				RJHurPresetEditJNLVolData dat = (RJHurPresetEditJNLVolData)list.get(i);

				int culdev = (dat.ldkc<<16)+(dat.cu<<8)+dat.ldev;
				if(jnlID == culdev) {
					dat.setErrorPart(error.ErrPart);
					dat.setErrorCode(error.ErrCode);
					exist = true;
					break;
				}
			}
			if(exist == false) {
				System.out.print((mHurDc.getPPString())+
						", Can't find JNL VOL!! LDEV# = "+jnlID);
			}
		}
		return;
	}


	public boolean hasError(ArrayList list){

		boolean flag=false;

		Iterator iterator=list.iterator();

		// Stops at the first row in error; an empty list gives false.
		while ((!flag) && iterator.hasNext()){

			RJHurPresetEditJNLVolData data
				=(RJHurPresetEditJNLVolData)iterator.next();

			if ( data.isError() ){
				flag=true;
			}
		}

		return flag;
	}

	/**
	 * Gives every row in the list the same part and code, for example one presetDataRefer chunk.
	 */
	public void setError(int part,int code,ArrayList list){

		Iterator it=list.iterator();
		while( it.hasNext() ){
			RJHurPresetEditJNLVolData data
				=(RJHurPresetEditJNLVolData)it.next();
			data.setErrorPart(part);
			data.setErrorCode(code);
		}

		return;
	}


	/**
	 * Checks every pair, O(n²), and compares only ldkc, cu and ldev. It logs and prints the first
	 * duplicate and returns false; null rows are skipped. An empty or one-row list returns true,
	 * because the outer loop does not run.
	 */
	public boolean RepetitionCheck(){

		ArrayList list = getPreset();

		for( int i=0; i<list.size()-1; i++ ){
			RJHurPresetEditJNLVolData r1
				=(RJHurPresetEditJNLVolData)list.get(i);
			if( r1 == null ) continue;

			for( int j=i+1; j<list.size(); j++ ){
				RJHurPresetEditJNLVolData r2
					=(RJHurPresetEditJNLVolData)list.get(j);
				if( r2 == null ) continue;

				if( r1.ldkc == r2.ldkc && r1.cu == r2.cu && r1.ldev == r2.ldev ){
					RJCom.putLog(mHurDc.getCommonDC(),"[HUR]",
															 "Vol Rep","Vol="+
															 RJComUty.itoh(r1.ldkc,2)+":"+
															 RJComUty.itoh(r1.cu,2)+":"+
															 RJComUty.itoh(r1.ldev,2),
															 0);
					System.out.print((mHurDc.getPPString())+
														"JNL Rep Vol=" +
														 RJComUty.itoh(r1.ldkc,2)+":"+
														 RJComUty.itoh(r1.cu,2)+":"+
														 RJComUty.itoh(r1.ldev,2));
					return false;
				}
			}
		}

		return true;

	}

	// Splits the list into consecutive chunks of at most partCount elements.
	public ArrayList partitionArray(ArrayList target, int partCount){
		ArrayList rtn = new ArrayList();
		int count = 0;
		ArrayList addAL = null;

		for(Iterator it = target.iterator(); it.hasNext();){
			if(count == 0){
				addAL = new ArrayList();
				}
			Object adding = it.next();
			count++;
			// A chunk is closed when it reaches partCount or when the input runs out; five items
			// with partCount 2 give [a,b], [c,d], [e]. An empty list gives no chunks, and a
			// partCount of 1 or less gives single-item chunks.
			if (count < partCount && it.hasNext() )
				addAL.add(adding);
			else {
				addAL.add(adding);
				rtn.add(addAL);
				count = 0;
				}
			}
		return rtn;
		}

}
