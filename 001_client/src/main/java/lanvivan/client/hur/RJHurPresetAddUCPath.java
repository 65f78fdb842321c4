/*
 * Packs the presets for adding UC paths into request batches and into a four-column display table.
 * createRMI walks the preset list in order and cuts it into HURsetUCPaths objects of at most
 * MAX_1APPLYDATA rows. Each batch is tagged with the PP kind from the data control.
 * createTableModel turns each preset into one row of RJRCCellDatExt cells, each carrying display
 * text, a numeric value and an attached object. adjustTblClmModel caps the column widths and gives
 * all columns one shared renderer.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURsetUCPaths;

public class RJHurPresetAddUCPath extends RJHurAbsPreset implements RJHurMacro
{
	private RJHurDataControl mHurDc = null;
	
	private RJComTblCRenderer cellRenderer;
	
	public RJHurPresetAddUCPath(RJHurDataControl hurDc)
	{
		// The superclass starts with a limit of 512 presets, raised to 1024 below only when the
		// support bit is set.
		super(512, "OPE_UCPATH_ADD");
		if(hurDc == null)
			throw new IllegalArgumentException("hurDc is null");
		
		mHurDc = hurDc;
		cellRenderer = new RJComTblCRenderer();
		System.out.println("RJHurPresetAddUCPath create");
		
		// サポート情報のビット0x8000が立っていればプリセット上限を拡張する
		if( (mHurDc.getHurSystemOption(null, false).support & 0x8000) == 0x8000 ){
			setMaxPresetCount(1024);
		}
	}

	@Override
	public ArrayList createRMI() 
	{
		// One running index is carried across batches, so 40 presets become batches of 16, 16 and
		// 8, giving three request objects in order; an empty preset list gives an empty result.
		ArrayList alHurPreData = getPreset();
		ArrayList alSetUCPaths = new ArrayList(); // HURsetUCPathsのリスト
		HURsetUCPaths setUCPaths = null;	// 一括代行
		Object o;
		int nST;
		int ppKind = mHurDc.getPPKind();
		
		int cntAll = alHurPreData.size();
		int cntPreset = 0;	// プリセットインデックスのカウンタ
		// プリセットが残っている間ループ
		for( int cnt = cntAll; cnt > 0; cnt -= nST )
		{
			// 最大MAX_1APPLYDATA件ずつデータを入れる
			nST = MAX_1APPLYDATA;
			// Only the last batch can be shorter, taking whatever count remains.
			if( MAX_1APPLYDATA > cnt )	nST = cnt;
			setUCPaths = new HURsetUCPaths();
			setUCPaths.ucPathInfo =  new ArrayList();
			setUCPaths.flag = ppKind;
			for(int i=0; i<nST; i++)
			{
				o = alHurPreData.get(cntPreset++);
				setUCPaths.ucPathInfo.add(((RJHurPresetEditUCPathData)o).convertRMI());
			}
			alSetUCPaths.add(setUCPaths);
		}
		
		return alSetUCPaths;
	}

	@Override
	public DefaultTableModel createTableModel() 
	{
		// The header order must match the COL_NUM_* constants and the four entries of cellIndents,
		// which the cell switch indexes by j.
		Object columnHeads[] = {mHurDc.getHurGuide().text("PRETBLHD_JNLGRP"),
				mHurDc.getHurGuide().text("PRETBLHD_MIRRORID"),
				mHurDc.getHurGuide().text("PRETBLHD_REMOTECMDDEV"),
				mHurDc.getHurGuide().text("PRETBLHD_ERROR")};
		
		ArrayList li = getPreset();
		Object data[][] = new Object[li.size()][columnHeads.length];
		RJHurPresetEditUCPathData dt = null;
		String temp = "";
		int data64 = 0;
		Object ob = null;
		
		for( int i=0; i<data.length; i++ )
		{
			dt = (RJHurPresetEditUCPathData)li.get(i);
			for( int j=0; j<data[i].length; j++ )
			{
				temp = "";
				data64 = 0;
				ob = null;
				
				switch( j ){
				case COL_NUM_JNLG:		// ジャーナルグループ
					data64 = dt.hur1JnlGrp.jnlGrpNumber;			// 1 ジャーナルグループ ソート比較用
					
					temp = RJComUty.itoh(dt.hur1JnlGrp.jnlGrpNumber, 3);
					temp +=  "(" + RJComUty.itoh(dt.hur1JnlGrp.ldkc, 2) + ")";	// 2 ジャーナルグループ
					temp += makeStrJNLGAttrb(dt.hur1JnlGrp.iSite, dt.hur1JnlGrp.multi);	// 3 属性
					// The journal group cell carries the whole preset row as its object.
					ob = dt;
					break;
				
				case COL_NUM_MIRROR:	// ミラーID
					data64 = dt.iMirrorID;			// 5 ミラーID
					temp = RJComUty.itoh(dt.iMirrorID, 2);		// 6 ミラーID
					ob = new String(temp);
					break;
				
				case COL_NUM_COMMAND:	// リモートコマンドデバイス
					data64 = dt.iRCmdDev;		// 7 コマンドデバイス
					// 作業種別が2以外の場合はデバイス番号を表示
					if( dt.iOperation != 2 )
					{
						// The device value packs three bytes from bits 16–23, 8–15 and 0–7; for
						// 0x4E0E00 the parts are 0x4E, 0x0E and 0x00, each formatted to two digits
						// with colons between them.
						temp = RJComUty.itoh((dt.iRCmdDev>>16) &0xFF, 2);
						temp += ":";
						temp += RJComUty.itoh((dt.iRCmdDev>> 8)&0xFF, 2);
						temp += ":";
						temp += RJComUty.itoh( dt.iRCmdDev&0xFF, 2);
						temp += " #";				// 8 コマンドデバイス
					}
					else // デバイス使用しない場合
					{
						// Operation 2 shows guide text instead of the number, but the raw device
						// value stays in data64 for sorting.
						temp = mHurDc.getHurGuide().text("JNLG_UCPATH_NOTUSE");
					}
					
					ob = dt.alPresetData;
					break;
					
				case COL_NUM_ERROR:		// エラー
					int part = dt.getErrorPart();
					int code = dt.getErrorCode();
					// Part goes above bit 16 and code below it, so part 2 with code 5 gives 131077
					// and sorts by part first; the "2-5" text appears only when isError is true.
					data64 = (part << 16) + code;
					if( dt.isError() ){
						temp = new StringBuffer().
							append(part).
							append("-").
							append(code).toString();
					}
					break;
				}
				
				RJRCCellDatExt rce = new RJRCCellDatExt(temp, 0, cellIndents[j]);
				rce.setObject(ob);
				rce.setData(data64);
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
		// Each column is capped at COL_MAX_WIDTH; the loop runs over colWidths, so the table needs
		// at least four columns for getColumn.
		jTbl.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
		TableColumnModel tcm = jTbl.getColumnModel();
		TableColumn clm = null;
		
		RJComTblCRenderer tcr = new RJComTblCRenderer();
		for( int i=0; i<colWidths.length; i++ )
		{
			clm = tcm.getColumn(i);
			clm.setMaxWidth(COL_MAX_WIDTH);
			clm.setCellRenderer(tcr);
		}
	}
	
	/** セルのインデント		*/
	private static int[] cellIndents = {16,16,16,16};
	
	/** カラム幅を決めるための幅最大値 */
	private static int COL_MAX_WIDTH = 350;
	
	/** JNLG列 */
	private static final int COL_NUM_JNLG = 0;
	
	/** ミラーID列 */
	private static final int COL_NUM_MIRROR = 1;
	
	/** リモートコマンドデバイス */
	private static final int COL_NUM_COMMAND = 2;
	
	/** エラー列 */
	private static final int COL_NUM_ERROR = 3;
	
	/** カラムの幅定義 */
	private static int[] colWidths = {75, 75, 150 , 75};
	
	/** 1つのHURsetUCPathsに詰めるデータの最大数 */
	private static final int MAX_1APPLYDATA = 16;	
}
