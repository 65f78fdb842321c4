/*
 * Builds the journal group option change request and a five-column table from the presets held by
 * the base class. createRMI converts every preset row through its convertRMI and wraps them all in
 * one HURchangeJNLGrpsOption tagged with the PP kind. The result therefore always holds exactly
 * one request, with an empty option list when there are no presets. createTableModel rebuilds the
 * per-column indents and widths, then maps each visible column through orderList to a COL_NUM_*
 * case that fills one RJRCCellDatExt. adjustTblClmModel reads the colWidths array that
 * createTableModel sets, so it must run after createTableModel.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURchangeJNLGrpsOption;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;

public class RJHurPresetChangeJNLGrpOption extends RJHurAbsPreset
										implements RJHurMacro
{
	protected RJHurDataControl mHurDc = null;
	private RJComTblCRenderer cellRenderer ;
	
	public RJHurPresetChangeJNLGrpOption()
	{
		// Passing null here reaches the IllegalArgumentException in the other constructor.
		this(null);
	}
	
	public RJHurPresetChangeJNLGrpOption(RJHurDataControl hurDc )
	{
		// The limit starts at 256 presets and is raised to 512 when the support bit is set.
		super(256, "OPE_JGRP_OPT");
		
		if(hurDc == null)
			throw new IllegalArgumentException("hurDc is null");
		
		mHurDc = hurDc;
		cellRenderer = new RJComTblCRenderer(); 
		
		// サポート情報のビット0x8000が立っていればプリセット上限を拡張する
		if( (mHurDc.getHurSystemOption(null, false).support & 0x8000) == 0x8000 ){
			setMaxPresetCount(512);
		}
	}
	
	@Override
	public ArrayList createRMI() 
	{
		ArrayList li = new ArrayList();
		ArrayList rmiPreParam = getPreset();
		// リストに詰め直し
		for( int i=0; i<rmiPreParam.size(); i++ )
		{
			li.add(((RJHurPresetChangeJNLGrpOptionData)rmiPreParam.get(i)).convertRMI());
		}
		
		HURchangeJNLGrpsOption rmiParam = new HURchangeJNLGrpsOption();
		ArrayList al = new ArrayList();
		rmiParam.flag = mHurDc.getPPKind();
		rmiParam.jnlOptions =  li;
		al.add(rmiParam);
		return al;
	}        
	
	@Override
	public DefaultTableModel createTableModel() 
	{
		// orderList maps visible column j to a COL_NUM_* case, so columns 0 to 4 show the journal
		// group, delay, data watch, cache and error.
		int orderList[] = {COL_NUM_JNLG,COL_NUM_DELAY,COL_NUM_DATWCH,COL_NUM_CACHE,COL_NUM_ERROR};
		Object columnHeads[] = {mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"),
				mHurDc.getHurGuide().text("PRETBLHD_DELAY"),
				mHurDc.getHurGuide().text("PRETBLHD_DATAWATCH"),
				mHurDc.getHurGuide().text("PRETBLHD_UseCache"),
				mHurDc.getHurGuide().text("PRETBLHD_ERROR")};
		// Both arrays are sized from the header count before the loop, because each cell reads
		// cellIndents[j] when it is built and adjustTblClmModel later reads colWidths.
		makeCellIndents(columnHeads.length);// セルと縦罫線との間の幅
		makeColWidths(columnHeads.length);
		
		ArrayList li = getPreset();
		Object[][] data = new Object[li.size()][columnHeads.length];
		int iData64 = 0;
		RJHurPresetChangeJNLGrpOptionData dt = null;
		RJiHURget1JNLG rmiJNLGrp = null;
		Object obData = null;
		String temp;
		RJRCCellDatExt rce ;
		
		for( int i=0; i<data.length; i++ )
		{
			dt = (RJHurPresetChangeJNLGrpOptionData)li.get(i);
			for( int j=0; j<data[i].length; j++ )
			{
				iData64 = 0;	// 数値型データのクリア
				temp = "";	// 文字列データのクリア
				obData = null;	// オブジェクト型データのクリア
				// The cell is built before the switch so that cases can set icons and sort values
				// on it; its text is attached after the switch.
				rce = new RJRCCellDatExt(temp, 0, this.cellIndents[j]);
				switch( orderList[j] )
				{
				case COL_NUM_JNLG:	// JNLグループ
					rmiJNLGrp = (RJiHURget1JNLG)dt.getRMIData();
					// LDKC goes above bit 16 and the group number below it, so LDKC 1 with group
					// 0x10 gives 65552, which sorts by LDKC first.
					iData64 = (rmiJNLGrp.ldkc<<16) + rmiJNLGrp.jnlGrpNumber;	// LDKCとJNLG番号を1つの値にまとめる
					temp = dt.getJnlgString();
					temp += makeStrJNLGAttrb(rmiJNLGrp.iSite, rmiJNLGrp.multi);
					obData = dt;
					break;
					
				case COL_NUM_STATUS://ミラー状態
					temp = dt.strMirStatus;
					// データが入っている場合のみ、アイコンを設定する。
					if( dt.strMirStatus.length() != 0 )
					{
						switch( dt.mirStatus )
						{
						case 0: rce.setIcon(133);
							break;
						case 16: rce.setIcon(135);
							break;
						case 64:
						case 256:
						case 512:
						case 1024: rce.setIcon(139);
							break;
						}
					}
					break;
				case COL_NUM_DELAY: // 遅延選択
					temp = dt.delay;
					break;
					
				case COL_NUM_DATWCH:
					// 遅延数値が0の場合のみ表示し、それ以外は空にする。
					if( dt.delayNum == 0 ){
						temp = Integer.toString(dt.dataWatch); 
						rce.setSortValue(dt.dataWatch);
					}else {
						temp = "";
						rce.setSortValue(0L);
					}
					rce.setSortAttr(2);
					break;
					
				case COL_NUM_PATWCH:// 伝送ライン監視時間	
					if( dt.getAttr() == 0 )
					{
						temp = getPathWatchString(dt.pathWatch, dt.unitPathWatch);
						rce.setSortValue(dt.pathWatch | dt.unitPathWatch);
						rce.setSortAttr(2);
					}
					break;
					
				case COL_NUM_FORWAD: // フォワード
					if( dt.getAttr() == 0 ) temp = dt.strForward;
					
					break;
					
				case COL_NUM_CACHE:	 // キャッシュ
					temp = dt.strUseOfCache;
					break;
					
				case COL_NUM_LSPEED:	// 回線速度
					break;
					
				case COL_NUM_DELTRS:		// 差分の変換送受信
					break;
					
				case COL_NUM_ERROR:		// エラー
					int part = dt.getErrorPart();
					int code = dt.getErrorCode();
					// Part and code are packed the same way as in the group column; the
					// "part-code" text is set only when isError is true.
					iData64 = (part << 16) + code;
					if( dt.isError() ){
						temp = new StringBuffer().
						append(part).
						append("-").
						append(code).toString();
					}
					
				}
					
				// The text is attached here rather than in the constructor call because the cases
				// above set it after the cell exists.
				rce.setUserObject(temp);
				rce.setObject(obData);
				rce.setData(iData64);
				data[i][j] = rce;
			}
		}
		
		DefaultTableModel dtm = new RJComEETableModel();
		dtm.setDataVector(data, columnHeads);
		
		return dtm;
	}       
		
	@Override
	public void adjustTblClmModel(JTable jTbl) 
	{
		// With auto-resize off, each column keeps its preferred width from colWidths, capped at
		// COL_MAX_WIDTH.
		jTbl.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		TableColumnModel tcm = jTbl.getColumnModel();
		TableColumn clm = null;
		
		RJComTblCRenderer tcr = new RJComTblCRenderer();
		for( int i=0; i<colWidths.length; i++ )
		{
			clm = tcm.getColumn(i);
			clm.setPreferredWidth(colWidths[i]);
			clm.setMaxWidth(COL_MAX_WIDTH);
			clm.setCellRenderer(tcr);
		}
	}
	
	/** セルのインデント	*/
	int[] cellIndents ;
	
	/** カラム幅を決めるための幅最大値	*/
	private static int COL_MAX_WIDTH = 350;
	
	/** 表示の順序の定義						*/
	private static final int COL_NUM_JNLG = 0;		/** ジャーナルグループ			*/
	private static final int COL_NUM_STATUS = 1;	/** ミラー状態					*/
	private static final int COL_NUM_DELAY = 2;		/** 遅延						*/
	private static final int COL_NUM_DATWCH = 3;	/** データオーバーフロー監視時間	*/
	private static final int COL_NUM_TRANCE = 4;	/** タイムアウト				*/
	private static final int COL_NUM_PATWCH = 5;	/** 伝送ライン監視時間		*/
	private static final int COL_NUM_FORWAD = 6;	/** フォワード				*/
	private static final int COL_NUM_CACHE = 7;		/** キャッシュ				*/
	private static final int COL_NUM_LSPEED = 8;	/** 回線速度				*/
	private static final int COL_NUM_DELTRS = 9;	/** 差分の変換送受信		*/
	private static final int COL_NUM_ERROR = 10;	/** エラー					*/
	
    /**
     * カラムの幅定義
     */
    private void makeColWidths(int iColCnt)
    {
    	// Copies the first iColCnt widths; a count above five throws inside the loop, the
    	// exception is printed, and the remaining entries stay 0.
    	int[] iColWids = new int[]{115, 110, 155, 110, 130};
    	this.colWidths = new int[iColCnt];
    	try{
	    	for( int iIx=0 ; iIx<iColCnt ; iIx++ ){
	    		this.colWidths[iIx] = iColWids[iIx];
	    	}
    	}catch( Exception e ){
    		e.printStackTrace();
    	}
    }
    int[] colWidths;
    /**
     * セル位置定義
     */
    private void makeCellIndents( int iColCnt )
    {
    	// Follows the same copy rule as makeColWidths, with 16 for every column.
    	int[] iColWids = new int[]{16, 16, 16, 16, 16};
    	this.cellIndents = new int[iColCnt];
    	try{
	    	for( int iIx=0 ; iIx<iColCnt ; iIx++ ){
	    		cellIndents[iIx] = iColWids[iIx];
	    	}
    	}catch( Exception e ){
    		e.printStackTrace();
    	}
    }
    /**
     * 伝送ライン監視時間の文字列を作成する
     * @param pathWatch 伝送ライン監視時間
     * @param unitPathWatch 単位
     * @return 表示用文字列
     */
    protected String getPathWatchString(int pathWatch, int unitPathWatch)
    {
    	// Units 0, 64 and 128 append the UNIT_KMIN, UNIT_KHOUR or UNIT_KDAY guide text after a
    	// space, and any other unit leaves the bare number, so 5 with unit 64 gives "5 " followed
    	// by the UNIT_KHOUR text.
    	String pathWatchString = Integer.toString(pathWatch);
    	switch( unitPathWatch )
    	{
    	case 0: pathWatchString += (" " + RJHurGuide.text("UNIT_KMIN")); break;
    	case 64: pathWatchString   += (" " + RJHurGuide.text("UNIT_KHOUR")); break;
    	case 128: pathWatchString    += (" " + RJHurGuide.text("UNIT_KDAY")); break;
    	}
    	return pathWatchString;
    }
}
