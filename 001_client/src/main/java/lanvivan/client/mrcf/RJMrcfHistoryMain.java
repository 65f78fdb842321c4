/*
 * Builds and drives a Swing panel that shows one page of ShadowImage history records in a
 * five-column table, with Previous and Next buttons to page through the entries. jbInit lays out
 * the title bar, button strip and scrolling table once. initDisplay rebuilds the table from
 * DataCtrl's current history on each redraw, saving and then restoring the user's view around that
 * rebuild. dspData turns each history status into a row and uses getLdevName to format the P-VOL
 * and S-VOL addresses. The paging buttons move iSelIdx and then ask the nearest RJOMrcfHistBase
 * ancestor to renew the data; redrawProcess is the step that repaints once that renewal is done.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.MRCFgetHistInf;
import lanvivan.serverux.dataimpl.MRCFgetHistStatus;

/**
 * Besides the table, it carries the paging index iSelIdx, which stays 0 when there is at most one
 * history entry, plus the view restorer that keeps column state across rebuilds.
 */
public class RJMrcfHistoryMain extends RJMrcfTabPanel implements RJMrcfMacro
{
	/**
	 * Mirrors the flag last accepted by setModify.
	 */
	boolean refFlg = false;
	
	RJDataControl data;

	/** データ取得系をコントロールするクラス*/
	RJOMrcfGetData DataCtrl;

	RJComTblCRenderer listRend = new RJComTblCRenderer();
	RJComEETableModel listModel = new RJComEETableModel();

	/**
	 * 0 until initDisplay has attached the header mouse listener, then 1, so the listener is added
	 * only once.
	 */
	int mouse_initialize_flg1 = 0;

	/**
	 * Cleared to 0 by redrawProcess.
	 */
	private int progressReq = 0;

	/** 表示中のヒストリ情報のインデックス */
	int iSelIdx = 0;
	/** 次へボタンの表示情報 */
	RJDataWndInf OMR_HT_BT_NEXT = null;
	/** 前へボタンの表示情報 */
	RJDataWndInf OMR_HT_BT_PREV = null;
	/** ヒストリテーブル復帰 */
	ViewRestorer hstTblRestorer;
	/** ヒストリテーブルパーサ */
	RJComTableParser hstTblParser = new RJComTableParser();
	/** スレッド実行結果( 正常時:true 異常時:false) */
	boolean bThreadRet = true;
	/** テーブルのカラムのタイトル */
	String[] szTblCol = null;

	/** 定数：ヒストリ更新開始（MRCF) */
	public final static int SI_HTREF_INIT_ST = 18409;
	/** 定数：ヒストリ更新終了（MRCF) */
	public final static int SI_HTREF_INIT_END = 18410;
	/** 定数：ヒストリ更新異常終了（MRCF) */
	public final static int SI_HTREF_INIT_ABEND = 18411;

	/** 正常ボリューム */
	public static final short NORMAL_VOL	= 0x0000;		
	/** P-VOL DPボリュームフラグ */
	public static final short P_DP_VOL	= (short)(0x0001 << 7);	
	/** S-VOL DPボリュームフラグ */
	public static final short S_DP_VOL	= (short)(0x0001 << 6);		
	/** P-VOL 外部ボリュームフラグ */
	public static final short P_OUT_VOL	= (short)(0x0001 << 5);	
	/** S-VOL 外部ボリュームフラグ */
	public static final short S_OUT_VOL	= (short)(0x0001 << 4);	
	/** P-VOL ミラーボリュームフラグ */
	public static final short P_M_VOL		= (short)(0x0001 << 3);	
	/** S-VOL ミラーボリュームフラグ */
	public static final short S_M_VOL		= (short)(0x0001 << 2);	

	JPanel TOne = new JPanel();
	JPanel m_TitlePnl = new JPanel();
	JPanel m_ButtonPnl = new JPanel();
	JPanel m_BlankPnl = new JPanel();
	JPanel m_HistMain = new JPanel();
	JPanel m_HistPanel = new JPanel();
	JPanel m_NPPnl = new JPanel();			//Next - Previous button

	JLabel TopTitle = new JLabel();
	JLabel m_NowTimeLbl = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTable m_HistTbl = new JTable();

	FlowLayout flowLayout1 = new FlowLayout();
	GridLayout gridLayout1 = new GridLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();

	Border border1;
	Border border2;		//Hist Panel
	Border border3;		//HistMain Panel
	Border border4;		//Blank Panel
	Border border5;		//Title Panel
	Border border6;		//Title Label

	JButton m_PrevBtn = new JButton();		//Previous button
	JButton m_NextBtn = new JButton();		//Next button

	public RJMrcfHistoryMain(RJDataControl dc, RJOMrcfGetData rjogd)
	{
		// DataCtrl must be assigned before jbInit runs, because jbInit and getHistTblColumnTitle
		// read colours and strings from it.
		super(rjogd);
		
		DataCtrl = rjogd;
		data = dc;
		
		try
		{
			// Any exception from jbInit is only printed, so the panel can be left partly built.
			jbInit();
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		//テーブルのカラムのタイトル
		szTblCol = getHistTblColumnTitle();
		//定義値設定
		OMR_HT_BT_PREV = RJCom.getWinInf(m_DataControl, "HOMRCF" ,"OMR_COM_PREV","Previous", DataCtrl.stdFgClr);
		// Button captions come from these window-info lookups, with "Previous" and "Next" as the
		// fallback text.
		OMR_HT_BT_NEXT = RJCom.getWinInf(m_DataControl, "HOMRCF" ,"OMR_COM_NEXT","Next", DataCtrl.stdFgClr);
		//Set parameter
		border1 = BorderFactory.createEmptyBorder(4, 4, 4, 4);	//Main Panel
		border2 = BorderFactory.createEmptyBorder(4, 4, 4, 4);	//Hist Panel
		border3 = BorderFactory.createEmptyBorder(4, 4, 4, 4);	//HistMain Panel
		border4 = BorderFactory.createEmptyBorder(8, 8, 8, 8);	//Blank Panel
		border5 = BorderFactory.createEmptyBorder(2, 0, 2, 0);	//Title Panel
		border6 = BorderFactory.createEmptyBorder(0, 8, 0, 0);	//Title Label

		m_TitlePnl.setLayout(borderLayout5);
		m_TitlePnl.setBorder(border5);
		m_TitlePnl.setMinimumSize(new Dimension(20, 28));
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(600, 28));

		// TOne has a null layout and no children, so it shows only as a 12x24 block in the title
		// mark colour.
		TOne.setLayout(null);
		TOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
		TOne.setMaximumSize(new Dimension(12, 24));
		TOne.setMinimumSize(new Dimension(12, 24));
		TOne.setPreferredSize(new Dimension(12, 24));

		TopTitle.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TITLE_HIST", "ShadowImage Main"));
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setOpaque(true);
		TopTitle.setBorder(border6);
		TopTitle.setForeground(DataCtrl.OMR_COM_TITLE_FGCLR.getColor());
		TopTitle.setBackground(DataCtrl.OMR_COM_TITLE_BGCLR.getColor());

		m_HistPanel.setBorder(border2);

		m_BlankPnl.setBorder(border4);
		m_BlankPnl.setOpaque(false);

		m_PrevBtn.setFont(new java.awt.Font("Dialog", 0, 10));
		m_PrevBtn.setMaximumSize(new Dimension(80, 20));
		m_PrevBtn.setMinimumSize(new Dimension(70, 20));
		m_PrevBtn.setPreferredSize(new Dimension(80, 20));
		m_PrevBtn.setText(OMR_HT_BT_PREV.getGuidance());
		m_PrevBtn.setBackground(DataCtrl.stdBgClr);
		m_PrevBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_PrevBtn_actionPerformed(e);
			}
		});

		m_NextBtn.setFont(new java.awt.Font("Dialog", 0, 10));
		m_NextBtn.setMaximumSize(new Dimension(80, 20));
		m_NextBtn.setMinimumSize(new Dimension(70, 20));
		m_NextBtn.setPreferredSize(new Dimension(80, 20));
		m_NextBtn.setText(OMR_HT_BT_NEXT.getGuidance());
		m_NextBtn.setBackground(DataCtrl.stdBgClr);
		m_NextBtn.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_NextBtn_actionPerformed(e);
			}
		});
		m_ButtonPnl.setOpaque(false);

		m_NPPnl.setPreferredSize(new Dimension(140, 20));
		m_NPPnl.setLayout(flowLayout1);
		m_NPPnl.setOpaque(false);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		flowLayout1.setHgap(0);
		flowLayout1.setVgap(0);

		m_HistMain.setBorder(border3);
		borderLayout5.setHgap(0);
		m_TitlePnl.add(TOne, BorderLayout.WEST);
		m_TitlePnl.add(TopTitle, BorderLayout.CENTER);

		m_ButtonPnl.setPreferredSize(new Dimension(600, 32));
		m_BlankPnl.setLayout(borderLayout4);

		this.setLayout(borderLayout1);
		this.setBackground(DataCtrl.OMR_COM_ESP_CLR.getColor());
		this.setBorder(border1);
		m_HistMain.setLayout(borderLayout2);
		m_HistMain.setForeground(DataCtrl.stdFgClr);
		m_HistMain.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
		m_HistPanel.setLayout(borderLayout3);
		m_HistPanel.setBounds(new Rectangle(16, 69, 693, 325));
		m_HistPanel.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());

		// Each horizontal scroll notifies DataCtrl through tblHead_ValueChanged, and so does each
		// header drag below.
		jScrollPane1.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				DataCtrl.tblHead_ValueChanged(m_HistTbl);
			}
		});

		this.setPreferredSize(new java.awt.Dimension(750, 550));

		// With auto-resize off, the widths from chgTableColumnSize stay as set, and the scroll
		// pane scrolls sideways instead of squeezing the columns.
		m_HistTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JTableHeader header = m_HistTbl.getTableHeader();
		header.setReorderingAllowed(false);
		
		header.addMouseMotionListener( new MouseMotionAdapter()
		{
			public void mouseDragged(MouseEvent e)
			{
				DataCtrl.tblHead_ValueChanged(m_HistTbl);
			}
		});
		
		this.add(m_HistMain, BorderLayout.CENTER);
		m_HistMain.add(m_TitlePnl, BorderLayout.NORTH);
		m_HistMain.add(m_BlankPnl, BorderLayout.CENTER);
		m_HistMain.add(m_ButtonPnl, BorderLayout.SOUTH);
		m_BlankPnl.add(m_HistPanel, BorderLayout.CENTER);
		m_HistPanel.add(jScrollPane1, BorderLayout.CENTER);		//Center
		m_HistPanel.add(m_NPPnl, BorderLayout.NORTH);			//Top Panel
		m_NPPnl.add(m_PrevBtn, null);							//Next/Previous
		m_NPPnl.add(m_NextBtn, null);							//Next/Previous
		jScrollPane1.getViewport().add(m_HistTbl, null);

		// The restorer works with hstTblParser, which is told to locate rows by the column that
		// DataCtrl.getRestoreColumn(2) returns.
		hstTblRestorer = new DefaultTableViewRestorer();
		hstTblRestorer.setComponentParser(hstTblParser);
		hstTblParser.setColumnToSearch(DataCtrl.getRestoreColumn(2));
	}

	/**
	 * Rebuilds the table for the current history and keeps the user's view state across the
	 * rebuild.
	 */
	void initDisplay()
	{
		try
		{
			// The view is saved before initTable replaces the model, because that rebuild would
			// otherwise lose the state that restoreViewComponent puts back at the end.
			hstTblRestorer.saveViewComponent(m_HistTbl);
		}
		catch (UnsupportedComponentException e)
		{
			e.printStackTrace(System.err);
		}

		String[] dispCol = szTblCol;

		// The buttons are re-evaluated against the current entry count on every redraw, since the
		// count can change after a renewal.
		chgNextPrevBtnStat(DataCtrl.getSiHistIndexNum());

		//テーブルデータ設定
		RJRCCellDatExt[][] aryData = dspData();
		// A null result from dspData becomes an empty 0x0 array, so initTable always gets an
		// array.
		if (aryData == null)
			aryData = new RJRCCellDatExt[0][0];
		JTableHeader header = DataCtrl.initTable(dispCol, m_HistTbl, listModel, listRend, aryData);
		// initDisplay runs on every redraw, so this guard stops a second header listener from
		// being added.
		if (mouse_initialize_flg1 == 0)
		{
			header.addMouseListener(new RJMrcfHistoryMainClosure5(this));

			mouse_initialize_flg1 = 1;
		}
		
		// Table Column size change
		chgTableColumnSize();
		// Column widths are set before DataCtrl is notified and before the restore step applies
		// the saved view.
		DataCtrl.tblHead_ValueChanged(m_HistTbl);

		try
		{
			// Restoration is skipped when the save step above failed with
			// UnsupportedComponentException.
			if (hstTblRestorer.hasSavedViewComponent())
			{
				hstTblRestorer.setRestoreMode(DataCtrl.getTblRestoreMode());
				hstTblRestorer.restoreViewComponent(m_HistTbl);
			}
		}
		catch (RestoreViewException e)
		{
			e.printStackTrace(System.err);
		}
	}

	/**
	 * 次へ/前へ ボタンの表示制御を行う。
	 * 
	 * @param siHistIndexNum
	 *            ヒストリ取得数
	 */
	void chgNextPrevBtnStat(int siHistIndexNum)
	{
		//[前へ]-[次へ]ボタンの判定
		if (siHistIndexNum <= 1)
		{
			//取得履歴数:1以下
			m_PrevBtn.setEnabled(false);
			// With 0 or 1 entries there is nothing to page to. Example: a count of 3 with iSelIdx
			// 2 disables Next and enables Previous.
			m_NextBtn.setEnabled(false);
		}
		else
		{
			if (iSelIdx == (siHistIndexNum - 1))
			{
				putLog("[HOMRCF]", "[HistMain]","Next Button disabled." + "Index=" + iSelIdx, 0);
				//履歴数に応じて非活性に
				m_NextBtn.setEnabled(false);
			}
			else
			{
				m_NextBtn.setEnabled(true);
			}

			if (iSelIdx == 0)
			{
				putLog("[HOMRCF]", "[HistMain]","Previous Button disabled." + "Index=" + iSelIdx, 0);
				m_PrevBtn.setEnabled(false);
			}
			else
			{
				m_PrevBtn.setEnabled(true);
			}
		}
	}
	
	

	/**
	 * Builds one row per history status, with cells in the same order as szTblCol: time, P-VOL,
	 * S-VOL, code, message.
	 */
	RJRCCellDatExt[][] dspData() 
	{
		RJRCCellDatExt[][] retData = null;
		
		MRCFgetHistInf HistoryInf = DataCtrl.getHistoryInf();

		if (HistoryInf == null)
		{
			putLog("[HOMRCF]", "[HistMain]","dspData():No data", 0);
		}
		else
		{

			// siHist is used as it is, so a null array would fail at length.
			MRCFgetHistStatus[] HISTs = HistoryInf.siHist;

			//Dataset
			retData = new RJRCCellDatExt[HISTs.length][szTblCol.length];
			
			// Col indexes rows, that is, history entries, while the second array index picks the
			// column.
			for (int Col = 0; Col < HISTs.length; Col++)
			{
				StringBuffer pGech = new StringBuffer();
				StringBuffer sGech = new StringBuffer();
				
				// A null entry still produces a row, filled with DataCtrl.ERR_STRING in all five
				// cells.
				if (HISTs[Col] != null)
				{
					
					String time_dsp = HISTs[Col].szTime;

					// Only the low 16 bits of taskCode are shown in the Code column and compared
					// with the SI_HTREF constants below.
					String code_dsp = RJComUty.itoh(HISTs[Col].taskCode & 0xFFFF, 4);
					//整形して表示
					String message_dsp = RJMrcfGetMessage.getHistMsg
											(HISTs[Col].taskCode
											,HISTs[Col].message
											,DataCtrl.getStartKind()
											,DataCtrl);

					//P-VOL/S-VOL格納
					if (	
						  ((HISTs[Col].taskCode & 0xFFFF) == SI_HTREF_INIT_ST)
						||((HISTs[Col].taskCode & 0xFFFF) == SI_HTREF_INIT_END)
						||((HISTs[Col].taskCode & 0xFFFF) == SI_HTREF_INIT_ABEND)
						)
					{
						//書込みなし
						pGech.append(DataCtrl.OMR_COM_NO_DATA.getGuidance());
						sGech.append(DataCtrl.OMR_COM_NO_DATA.getGuidance());
					}
					else
					{
						//P-VOL
						pGech.append(getLdevName(HISTs[Col].pVolLdkc, HISTs[Col].pVolCu, HISTs[Col].pVolLdev,HISTs[Col].sVolKind, P_DP_VOL));

						//S-VOL
						sGech.append(getLdevName(HISTs[Col].sVolLdkc, HISTs[Col].sVolCu, HISTs[Col].sVolLdev,HISTs[Col].sVolKind, S_DP_VOL));
					}


					//表示ORDERはGUI固定にしてある。
					retData[Col][0] = new RJRCCellDatExt(time_dsp, 0, 16);
					// The three refresh codes have no volume pair, so both volume cells get the
					// no-data guidance. All other codes get formatted LDEV names.
					retData[Col][1] = new RJRCCellDatExt(pGech.toString(), 0, 16);
					retData[Col][2] = new RJRCCellDatExt(sGech.toString(), 0, 16);
					retData[Col][3] = new RJRCCellDatExt(code_dsp, 0, 16);
					retData[Col][4] = new RJRCCellDatExt(message_dsp, 0, 0);

				}
				else
				{
					String dataStr = DataCtrl.ERR_STRING;

					//表示ORDERはGUI固定にしてある。
					retData[Col][0] = new RJRCCellDatExt(dataStr.toString(), 0, 16);
					retData[Col][1] = new RJRCCellDatExt(dataStr.toString(), 0, 16);
					retData[Col][2] = new RJRCCellDatExt(dataStr.toString(), 0, 16);
					retData[Col][3] = new RJRCCellDatExt(dataStr.toString(), 0, 16);
					retData[Col][4] = new RJRCCellDatExt(dataStr.toString(), 0, 0);
					
				}
			}
			if (retData == null) {
				retData = new RJRCCellDatExt[0][0];
			}
		}
		
		return retData;

	}

	/**
	 * Sorts the table by the column under a single click on the header. The x coordinate is mapped
	 * to a view column and then to a model column.
	 */
	void tbl_mouseClicked(MouseEvent e)
	{
		int vColIndex = e.getX();
		int columnIndex = e.getY();

		JTableHeader TH = (JTableHeader) e.getSource();

		JTable table = TH.getTable();
		TableColumnModel colModel = table.getColumnModel();
		vColIndex = colModel.getColumnIndexAtX(vColIndex);

		int iCol = table.convertColumnIndexToModel(vColIndex);

		// A click outside any column gives -1 and is ignored, and double clicks do not sort.
		if (e.getClickCount() == 1 && iCol != -1)
		{
			RJComTableSorter sorter = new RJComTableSorter(table);
			sorter.MergeSort(iCol);
		}
	}

	/**
	*	オブジェクトを破棄する
	 */
	public void rmvObj()
	{
		// Once these references are null, a later initDisplay or chgTableColumnSize would fail, so
		// this call belongs at the end of the panel's life.
		m_HistMain = null;
		m_NowTimeLbl = null;

		jScrollPane1 = null;
		m_HistTbl = null;

		listRend = null;
		listModel = null;

		return;
	}

	/**
	 *	登録内容チェック
	 *  @return true:チェックエラーあり
	 */
	public boolean chkSts()
	{
		int ret_flag = 0;
		// The result is true when the superclass reports an error, or when DataCtrl holds a
		// non-empty preset list. A null or empty list leaves the superclass result.
		boolean ret_chk = super.chkSts();
		if(ret_chk == false)
		{
			ArrayList presed_data = DataCtrl.getPresetData();
			if(presed_data != null)
			{
				if (0 != presed_data.size())
				{
					ret_chk = true;
				}
			}
		}
		return(ret_chk);
	}


	/**
	 *	更新禁止フラグのセット/リセット
	 *	@param		flg 更新禁止フラグ
	 *	@return		true : リセット成功
	 *	@return		false : リセット失敗
	 */
	public boolean setModify(boolean flg)
	{
		// When the superclass refuses, refFlg is left unchanged.
		if(super.setModify(flg) == false)
		{
			return(false);
		}

		if (flg == true)
		{
			refFlg = true;
		}
		else
		{
			refFlg = false;
		}
		return(true);
	}

	/**
	 *	パネルの表示設定を行う
	 *	@param		flg 表示フラグ
	 *	@return		常にtrue
	 */
	public boolean showPanel(boolean flg)
	{
		// Ignores flg and does no display work.
		return(true);
	}

	/**
	 *	テーブルカラム幅変更
	 *	@return	なし
	 */
	public void chgTableColumnSize()
	{
		int tmpWidth = 0;
		// Columns are looked up by their title strings, so this depends on initTable having used
		// szTblCol as the column identifiers.
		TableColumnModel colModel = m_HistTbl.getColumnModel();

		//幅140固定の列数
		int listLength = szTblCol.length - 2;

		//Table Resize定義
		for (int i = 0; i < listLength; i++)
		{
			m_HistTbl.getColumn(szTblCol[i]).setPreferredWidth(140);
			tmpWidth = tmpWidth + 140;
		}

		// Index 4 is the Message column. The loop above sized columns 0 to 2 at 140 each, which is
		// 420. The header width then adds the Code column's width and the 280 set here, so it
		// matches the sum of the columns.
		TableColumn operatorCol = m_HistTbl.getColumn(szTblCol[4]);
		operatorCol.setResizable(true);

		operatorCol.setPreferredWidth(280);
		tmpWidth = tmpWidth + 280 + m_HistTbl.getColumn(szTblCol[3]).getPreferredWidth();

		//Headerをリサイズ
		JTableHeader header = m_HistTbl.getTableHeader();
		// The header is widened to the summed column width so that it stays aligned with the table
		// body when scrolled.
		Dimension size = header.getPreferredSize();
		size.width = tmpWidth;
		RJCom.putLog(data, "[HMRCF]", "[HistMain]",	"chgTableColumnSize Width=" + size.width, 0);

		header.setPreferredSize(size);
		header.repaint();
		m_HistTbl.repaint();
	}

	/**
	 * Runs after a renewal. It closes the wait dialog, rebuilds the table only when bThreadRet is
	 * true, and always re-enables the top frame.
	 */
	void redrawProcess()
	{

		putLog("[HOMRCF]", "[HistMain]","Renew process start.", 0);
		progressReq = 0;
		DataCtrl.endWaitDlg();
		//スレッドの実行で成功した場合のみ、描画処理を行う。
		if(bThreadRet)
		{
			initDisplay();
		}
		//非活性を解除
		setEnabledTopFrame(true);

		System.out.println("RJMrcfHistoryMain redraw end");
		putLog("[HOMRCF]", "[HistMain]","Renew process end.", 0);

	}

	/**
	 * 下部にパネルを追加する。
	 *
	 * @param		obj 追加するオブジェクト
	 */
	protected void addSouthPnl(JComponent obj)
	{
		if(obj != null)
		{
			// BorderLayout keeps one component per region, so obj takes over the SOUTH slot that
			// m_ButtonPnl was placed in.
			m_HistMain.add(obj, BorderLayout.SOUTH);
		}
	}

	/**
	 * 現在のヒストリ情報のインデックスを返す。
	 *
	 * @return		ヒストリ情報のインデックス
	 */
	public int getHistIdx()
	{
		return iSelIdx;
	}
	
	/**
	 * The order of these five titles fixes the column order that dspData and chgTableColumnSize
	 * index by number.
	 */
	String[] getHistTblColumnTitle(){
		String[] szTbl = new String[5];
		//テーブルのカラムのタイトル		
		szTbl[0] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_TIME" ,"Date");
		szTbl[1] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PVOL" ,"P-VOL");
		szTbl[2] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_SVOL" ,"S-VOL");
		szTbl[3] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_REFCODE" ,"Code");
		szTbl[4] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_MESSAGE" ,"Message");
		return szTbl;
	}


	/**
	 * Walks up the parent chain to the first RJOMrcfHistBase and asks it to renew. If no such
	 * ancestor exists, it does nothing and returns false.
	 */
	public boolean renewRequest()
	{
		boolean retData = false;
		RJOMrcfHistBase base = null;
		Component target = this;
		while(target != null)
		{
			if(target instanceof RJOMrcfHistBase)
			{
				base = (RJOMrcfHistBase)target;
				break;
			}
			else
			{
				target = target.getParent();
			}
		}
		
		if(null != base){
			//Renew
			retData = base.renewHistData((short) 0);
			// A failed renewal resets the page index to 0.
			if (retData == false){ 
				iSelIdx = 0;
			}
		}
		return(retData);
	}
	
	/**
	 * iSelIdx is not bounds-checked here; the button being disabled at index 0 is what keeps it
	 * from going negative.
	 */
	void m_PrevBtn_actionPerformed(ActionEvent e)
	{
		//Previousボタンで表示されるリストは
		//iSelIdxをデクリメントして描画ボタンをクリックしたと同様に実装
		iSelIdx--;
		//現在表示している履歴が最古の場合は、ボタンを非活性にする
		if (iSelIdx == 0)
		{
			putLog("[HOMRCF]", "[HistMain]","Previous Button disabled." + "Index=" + iSelIdx, 0);
			m_PrevBtn.setEnabled(false);
		}
		m_NextBtn.setEnabled(true);

		renewRequest();
	}

	/**
	 * Same as Previous in the other direction. Example: a count of 4 with iSelIdx moving from 2 to
	 * 3 disables Next.
	 */
	void m_NextBtn_actionPerformed(ActionEvent e)
	{
		//Nextボタンで表示されるリストは
		//iSelIdxをインクリメントして描画ボタンをクリックしたと同様に実装
		iSelIdx++;
		//現在表示している履歴が最新の場合は、ボタンを非活性にする
		if (iSelIdx == DataCtrl.getSiHistIndexNum() - 1)
		{
			putLog("[HOMRCF]", "[HistMain]","Next Button disabled." + "Index=" + iSelIdx, 0);
			m_NextBtn.setEnabled(false);
		}
		m_PrevBtn.setEnabled(true);

		renewRequest();
	}
	
	/**
	 * Ldev値文字列取得
	 * 
	 * @param ldkc LDKC値
	 * @param cu CU値
	 * @param ldev LDEV値
	 * @param kind ボリューム種別フラグ
	 * @param pvolSvolFlgAttr P-VOL/S-VOLの指定 (P_DP_VOL / S_DP_VOL)
	 * @return String LDEVを文字列に加工したもの
	 * 
	 */
	public String getLdevName(short ldkc, short cu, short ldev, short kind, int pvolSvolFlgAttr)
	{
		// Formats an LDEV address as three colon-separated parts, with marks taken from the volume
		// kind bits.
		StringBuffer strBuff = new StringBuffer();
		// All three parts must be non-negative, with ldkc at most 1, cu at most 0xFE and ldev at
		// most 0xFF, and kind must be non-negative. Otherwise the result is "???".
		if (
				(ldkc <= 1 && ldkc >= 0)				//0-1
				&& (cu <= 0xFE && cu >= 0)		//0-254
				&& (ldev <= 0xFF && ldev >= 0)	//0-255
				&& kind >= 0
			)
		{
			strBuff.append(RJComUty.itoh(ldkc, 2));
			strBuff.append(":");
			strBuff.append(RJComUty.itoh(cu, 2));
			strBuff.append(":");
			strBuff.append(RJComUty.itoh(ldev, 2));
			// For P-VOL the bits 0x80, 0x08 and 0x20 match P_DP_VOL, P_M_VOL and P_OUT_VOL. Mirror
			// wins over external, so kind 0xA8 appends the U and M marks but not E.
			if(P_DP_VOL == pvolSvolFlgAttr)
			{
				if ((kind & 0x80) != 0)//VVOL
				{
					strBuff.append(RJComDef.LDEV_MARK_U);
				}
				if ((kind & 0x08) != 0)//MIRROR
				{
					strBuff.append(RJComDef.LDEV_MARK_M);
				}
				else if ((kind & 0x20) != 0)//EXTERNAL
				{
					strBuff.append(RJComDef.LDEV_MARK_E);
				}
			}
			// The S-VOL bits 0x40, 0x04 and 0x10 match S_DP_VOL, S_M_VOL and S_OUT_VOL. Any other
			// flag value matches neither branch and gives the bare address.
			if(S_DP_VOL == pvolSvolFlgAttr)
			{
				if ((kind & 0x40) != 0)//VVOL
				{
					strBuff.append(RJComDef.LDEV_MARK_U);
				}
				if ((kind & 0x04) != 0)//MIRROR
				{
					strBuff.append(RJComDef.LDEV_MARK_M);
				}
				else if ((kind & 0x10) != 0)//EXTERNAL
				{
					strBuff.append(RJComDef.LDEV_MARK_E);
				}
			}
		}
		else
		{
			strBuff.append("???");
		}
		
		return strBuff.toString();
	}
	


}
