package lanvivan.client.dcr;
import com.klg.jclass.chart.JCChart;
import java.awt.Frame;
import java.math.BigDecimal;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JTable;
import javax.swing.tree.DefaultTreeModel;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataMsg;

public class RJDCR extends RJcTabPanel
{

	JComboBox	m_CLPRcmb		= new RJComCBox();

	JCheckBox jCheckBox1 = new JCheckBox();

	JCheckBox m_AreaChkBox = new JCheckBox();

	int m_ALLCNT = 0;
	long		m_updCacheSize	= 0;
	long		m_originChece	= 0;
	boolean m_ModifyFlg;
	boolean m_iPermission = false;

	JLabel m_All_Cnt = new JLabel();

	String m_ALLSIZE = "";

	JLabel m_All_Size = new JLabel();

	JLabel m_remain = new JLabel();

	JLabel m_used = new JLabel();

	JLabel m_AvaDCRLbl = new JLabel("");

	JLabel m_UseDCRLbl = new JLabel("");

	JCChart m_chart = new JCChart(11);

	boolean m_mode = false;

	RJDataControl m_dc = null;

	RJDataChange m_dtChgTbl = null;

	Frame m_Topclass = null;

	RJComDnDTree m_DVTree = new RJComDnDTree();
	JTable m_DVTBL = new JTable();

	JButton m_ApplyBtn = new JButton();

	JButton m_CancelBtn = new JButton();

	JScrollBar Pkgsel_bar = null;

	JScrollBar Tblsel_bar = null;

	JLabel m_NoCacheLBL = new JLabel();

	ArrayList m_DDCRS = null;

	boolean m_TreeFlg = true;

	ArrayList m_RlsInfList;

	JRadioButton m_Bind = new JRadioButton();

	JRadioButton m_Prio = new JRadioButton();

	JRadioButton m_Yes = new JRadioButton();

	JRadioButton m_No = new JRadioButton();

	JPanel DCRMainPanel[] = new JPanel[2];

	JPanel DCROpenPanel[] = new JPanel[2];

	RJComTextField m_fromLBA = new RJComTextField((short) 2);
	RJComTextField m_toLBA = new RJComTextField((short) 2);

	JButton m_Release = new JButton();

	JButton m_Set = new JButton();

	JLabel m_bsize = new JLabel();

	JLabel m_psize = new JLabel();

	private JCheckBox m_PreChkBox = new JCheckBox();

	private JLabel m_ApplingLbl = new JLabel();

	private JProgressBar m_ApplyProgBar = new JProgressBar();

	boolean m_StrageFlg = true;

	private void DspDCRInfo()
	{
		if ( m_DVTBL.getSelectedRowCount() == 0 ){
			System.out.println("DspDCRInfo [RowCount = 0] End");
			return;
		}

		int selLines[] = m_DVTBL.getSelectedRows();
		int row = selLines[0];

		// 複数行選択時は解除ボタンのみ有効
		if ( selLines.length != 1 ){
			Panel_Change(false);
			if ( m_ModifyFlg == true ){
				m_Release.setEnabled(true);
				chgToolTip(m_Release);
			}
			System.out.println("DspDCRInfo [selLines != 1] End");
			return;
		}

		RJComEETableModel model = (RJComEETableModel) m_DVTBL.getModel();
		RJComCellDat areaDat = (RJComCellDat) model.getValueAt(selLines[0], 0);

		String modeStr = (String) ((RJComCellDat) model.getValueAt(selLines[0], 2)).getUserObject();
		boolean all = false;
		boolean bind = true;
		// The mode cell is read as a set of flags: any one-character value means the whole range,
		// "PRIO" clears bind, and any other value keeps bind mode.
		if ( modeStr.length() == 1 ){
			all = true;
		}else if ( modeStr.equals("PRIO") ){
			bind = false;
		}

		String pic = (String) ((RJComCellDat) model.getValueAt(selLines[0], 3)).getUserObject();

		RJDCRTNode node = (RJDCRTNode) m_DVTree.getLastSelectedPathComponent();

		if ( node != null ){

			node.getLDEVIdx();

			int dcrIdx = ((RJDCRCellDat) m_DVTBL.getValueAt(row, 0)).getDCRIndex();

			RJDCRDataLDEV ldev = RJDCRgdata.getDCRDataLDEV(node.getLDKCIdx(),
					node.getCUIdx(), node.getLDEVIdx());

			int luseIdx = node.getLUSEIdx();
			// For a combined LDEV the node's LUSE index picks the member entry, so capacity and
			// emulation are taken from that member rather than from the head LDEV.
			if ( ldev.getLUSEList().size() > 0 && luseIdx >= 0 ){
				ldev = (RJDCRDataLDEV) ldev.getLUSEList().get(luseIdx);
			}

			long fromWork = 0;
			long toWork = 0;
			int cylWork1 = 0;
			int headWork1 = 0;
			int cylWork2 = 0;
			int headWork2 = 0;

			int emode = RJComUty.getEMode(m_dc, ldev.getEmulationPr());

			// Emulation mode 0 cannot be shown: an error dialog opens and the request ends with
			// that message's level before any panel is filled.
			if ( emode == 0 ){
				RJDataMsg addMess = getMsg(1, 7050);
				Object[] buttons = { "OK" };
				RJComDialog.show(this, addMess, 0, buttons, buttons[0]);
				endRequest(addMess.getErrorLevel());
				return;
			}

			// Mode 3 uses LBA ranges and the open-system panel; every other nonzero mode uses
			// cylinder/head ranges and the main panel.
			if ( emode != 3 ){
				int startCyl;
				int startHead;
				int endCyl;
				int endHead;

				// Rows with index -1 hold no settings entry, so the range is parsed from the text
				// of the first column instead of being read from m_DDCRS.
				if ( dcrIdx == -1 ){
					// 未設定行は先頭列の "CC HH - CC HH" から範囲を取得
					String area = ((String) ((RJComCellDat) m_DVTBL.getValueAt(row, 0)).getUserObject()).trim();
					int len = area.length();
					int sep = area.indexOf("-");
					// The area text must contain "-" with a character before it; sep - 1 drops the
					// space ahead of the dash, so "10 2 - 20 5" gives fromStr "10 2" and toStr "20
					// 5". Without a dash, sep is -1 and substring throws.
					String fromStr = area.substring(0, sep - 1).trim();
					String toStr = area.substring(sep + 1, len).trim();

					int fromLen = fromStr.length();
					int fromSp = fromStr.indexOf(" ");
					// Each end must hold exactly one space between cylinder and head; "10 2" gives
					// cylinder 10 and head 2. Text that is not a decimal number throws
					// NumberFormatException.
					startCyl = Integer.parseInt(fromStr.substring(0, fromSp), 10);
					startHead = Integer.parseInt(fromStr.substring(fromSp + 1, fromLen), 10);

					int toLen = toStr.length();
					int toSp = toStr.indexOf(" ");
					endCyl = Integer.parseInt(toStr.substring(0, toSp), 10);
					endHead = Integer.parseInt(toStr.substring(toSp + 1, toLen), 10);
				}else{
					RJDCRDataDCRInf dcrInf = (RJDCRDataDCRInf) m_DDCRS.get(dcrIdx);
					startCyl = dcrInf.getStartCylinder();
					endCyl = dcrInf.getEndCylinder();
					startHead = dcrInf.getStartHeader();
					endHead = dcrInf.getEndHeader();
				}

				showMainChache(ldev, startCyl, startHead, endCyl, endHead, all, bind, pic);

			}else{
				long from;
				long to;

				if ( dcrIdx == -1 ){
					// 未設定行は先頭列の "LBA - LBA" から範囲を取得
					String area = ((String) ((RJComCellDat) m_DVTBL.getValueAt(row, 0)).getUserObject()).trim();
					int len = area.length();
					int sep = area.indexOf("-");
					String fromStr = area.substring(0, sep - 1).trim();
					String toStr = area.substring(sep + 1, len).trim();

					from = Long.parseLong(fromStr, 10);
					to = Long.parseLong(toStr, 10);

					if ( m_ModifyFlg == true ){
						m_AreaChkBox.setEnabled(true);
						m_AreaChkBox.setSelected(false);
						jCheckBox1.setSelected(true);
						jCheckBox1.setEnabled(true);
						m_Set.setEnabled(true);
					}

					m_Release.setEnabled(false);

					// With more than one row the area check box stays off; with a single unset row
					// on a VMA volume the start LBA is replaced by the VMA size converted to LBAs.
					if ( m_DVTBL.getRowCount() > 1 ){
						m_AreaChkBox.setEnabled(false);
						m_AreaChkBox.setSelected(false);
					}else if ( RJDCRgdata.chkVMA(ldev.getVolumeInfo()) ){
						from = RJDCRgdata.getLBASize(ldev.getVMASize());
					}
				}else{
					RJDCRDataDCRInf dcrInf = (RJDCRDataDCRInf) m_DDCRS.get(dcrIdx);
					from = dcrInf.getStartLBA();
					to = dcrInf.getEndLBA();

					m_AreaChkBox.setEnabled(false);
					m_AreaChkBox.setSelected(false);
					jCheckBox1.setSelected(false);
					jCheckBox1.setEnabled(false);
					m_Set.setEnabled(false);
				}

				showOpenChache(ldev, from, to, all, bind, pic);
			}

			setLDEVTypeButton(ldev);

			// This runs after the show methods so the area check box ends up off and unselected
			// whatever they set.
			if ( m_DVTBL.getRowCount() > 1 ){
				m_AreaChkBox.setEnabled(false);
			}
			m_AreaChkBox.setSelected(false);
		}

		System.out.println("DspDCRInfo End");
	}

	public boolean showPanel(boolean mode)
	{
		System.out.println("showPanel Start");

		super.setbBaseInfRef(false);

		setEnabledTopFrame(false);

		boolean closeing = false;

		RJDCRFuncPanel jp = null;

		if ( m_Parent != null && m_Parent instanceof RJDCRFuncPanel ){

			jp = (RJDCRFuncPanel) m_Parent;
			closeing = jp.getDisposeStatus();

		}

		m_mode = mode;

		boolean restor = super.Get_RestorViewFlg();

		// Saved view state is restored only when the flag is set and the parent panel is not
		// closing; otherwise both scroll bars go back to the top.
		if ( restor == true && closeing == false  ){

			panel_set();

		}else{

			Pkgsel_bar.setValue(0);
			Tblsel_bar.setValue(0);
		}

		m_Topclass = RJComUty.getTopFrame(this);
		if (m_Topclass == null) {
			m_Topclass = RJComUty.getTopFrame(m_dc.getStartParamClass().getJApplet());
		}

		// m_TreeFlg stays false while the tree and table are rebuilt and is set true again at the
		// end.
		m_TreeFlg = false;

		m_RlsInfList.clear();

		boolean ret1 = getData();

		if ( ret1 == true ){
			// CLPR 登録
			showComb();

			Object Guidance[] = {
					RJDCRgdata.DCR_AREA1.getGuidance(),RJDCRgdata.DCR_CAPA.getGuidance(),
					RJDCRgdata.DCR_MODE.getGuidance(),RJDCRgdata.DCR_PRES.getGuidance()
			};

			RJComCellDat dat[][] = new RJComCellDat[0][0];

			setTableInfo(dat,Guidance);

			// With no CLPR selected there is no cache to show, so the labels are cleared to ": "
			// and the tree gets only its top node.
			if ( m_CLPRcmb.getSelectedItem() != null ){
				System.out.println("NOT NULL = " + m_CLPRcmb.getSelectedItem());

				showLDEVTree();

				m_originChece = 0;
				m_updCacheSize = 0;
				Rest_CLPR();
				showDCinfo();

				chgBtnSts(mode);

				if (mode == false) {
					hiddenSomeComponents();
				}

				// panel_get runs after chgBtnSts and hiddenSomeComponents so restored values are
				// applied to the final button state.
				if (restor == true && closeing == false ){
					panel_get();
				}

				if ( jp != null ){
					jp.clearDisposeStatus();
				}

			}else{
				System.out.println("Unknown Cache");

				RJDCRTNode top = new RJDCRTNode(RJDCRgdata.DCR_TREETOP.getGuidance(),
						true,
						0,		// LDKCIdx
						0,		// CUIdx
						2,			/* NodeType */
						1				/* TreeType */
				);

				DefaultTreeModel treeModel = new DefaultTreeModel(top);

				m_DVTree.setModel(treeModel);

				m_NoCacheLBL.setText(RJDCRgdata.DCR_NOCACHELBL2.getGuidance());
				m_NoCacheLBL.setForeground(RJDCRgdata.DCR_NOCACHELBL.getColor());

				m_chart.setVisible(false);
				m_chart.repaint();

				hiddenSomeComponents();

				m_All_Cnt.setText(": ");
				m_All_Size.setText(": ");
				m_AvaDCRLbl.setText(": ");
				m_UseDCRLbl.setText(": ");
				m_remain.setText(": ");
				m_used.setText(": ");

				chgBtnSts(mode);

			}

		}else{
			RJDCRTNode top = new RJDCRTNode(RJDCRgdata.DCR_TREETOP.getGuidance(),
					true,
					0,		// LDKCIdx
					0,		// CUIdx
					2,			/* NodeType */
					1				/* TreeType */
			);

			DefaultTreeModel treeModel = new DefaultTreeModel(top);

			m_DVTree.setModel(treeModel);

		}

		// The restore flag is set on every path, including a failed load, so the next call tries
		// to restore this view.
		super.set_RestorViewFlg(true);

		m_TreeFlg = true;

		setEnabledTopFrame(true);

		repaint();

		System.out.println("showPanel End");

		return ret1;
	}

	private boolean getData()
	{
		System.out.println("getData Start");

		boolean st = true;
		int errcd[] = new int[2];
		errcd[0] = 0;
		errcd[1] = 0;

		RJDCRgdata.setDC(m_dc,this);

		m_dtChgTbl = RJDCRgdata.getDataChange();

		m_ALLSIZE = "";
		m_ALLCNT = 0;

		m_StrageFlg = true;

		waitCtl();

		// Element 0 is the error level and element 1 the message code; any nonzero level shows a
		// dialog, skips setData and makes this method return false.
		int errcodes[] = RJDCRgdata.getfirst();

		if ( errcodes[0] != 0 )
		{
			RJDataMsg addMess3 = getMsg(errcodes[0], errcodes[1]);

			Object[] buttons3 = { "OK" };

			RJComDialog.show(this, addMess3,0,buttons3,buttons3[0]);
			st = false;
			endRequest(addMess3.getErrorLevel());
		}else{

			setData();
		}

		System.out.println("[DCR] m_StrageFlg = " + m_StrageFlg);

		System.out.println("getData End");

		return st;
	}

	private void setData()
	{
		RJDataLPRControler lpr = RJDCRgdata.getLPRData();

		if ( RJDCRgdata.m_DCRCLPRInf != null){

			// ＤＣＲ設定可能領域サイズ
			BigDecimal	MbAllSize = new BigDecimal(Long.toString(0, 10));

			int cnt = RJDCRgdata.m_DCRCLPRInf.size();

			// Totals are summed only for CLPRs that have DCR data; the others keep their cache
			// sizes and add nothing.
			for ( int i=0; i<cnt; i++ ){

				RJDCRCLPRinf clpr_inf = (RJDCRCLPRinf)RJDCRgdata.m_DCRCLPRInf.get(i);

				RJDCRDataDCRLPRInf dcr_clpr_inf = RJDCRgdata.getDatadcr().getLPRInf(clpr_inf.CLPRNo);

				if ( dcr_clpr_inf != null )	{

					clpr_inf.UserChashSize = dcr_clpr_inf.getUsedCash();
					clpr_inf.FreeChashSIze = dcr_clpr_inf.getFreeCash();
					clpr_inf.UpUserChashSize = 0;

					// DCR MAX 数
					m_ALLCNT = m_ALLCNT + dcr_clpr_inf.getDCRCount();

					// 領域サイズ加算
					BigDecimal free = new BigDecimal(Long.toString(dcr_clpr_inf.getFreeCash(), 10));
					BigDecimal used = new BigDecimal(Long.toString(dcr_clpr_inf.getUsedCash(), 10));
					BigDecimal b_1024 = new BigDecimal("1024");
					// Each KB value is divided by 1024 to MB with two decimals: free space rounds
					// down and used space rounds up. For example free 1500 gives 1.46 and used
					// 1500 gives 1.47, so the total never overstates free space.
					MbAllSize = MbAllSize.add(free.divide(b_1024, 2, BigDecimal.ROUND_DOWN))
							.add(used.divide(b_1024, 2, BigDecimal.ROUND_UP));
				}
			}

			// 領域サイズＳＥＴ
			m_ALLSIZE = MbAllSize.toString();
			// m_StrageFlg is only set here when CLPR data exists; otherwise it keeps the true set
			// in getData.
			m_StrageFlg = lpr.isAdministrator();
		}

	}

	public void chgBtnSts(boolean mode)
	{
		System.out.println("chgBtnSts Start");

		m_ModifyFlg		= mode;

		DCRMainPanel[0].setEnabled(mode);
		DCRMainPanel[1].setEnabled(mode);
		DCROpenPanel[0].setEnabled(mode);
		DCROpenPanel[1].setEnabled(mode);

		// These four stay off in both modes; DspDCRInfo and showOpenChache enable them later for
		// the selected row.
		m_Set.setEnabled(false);
		jCheckBox1.setEnabled(false);
		m_Release.setEnabled(false);
		m_AreaChkBox.setEnabled(false);

		m_ApplyBtn.setEnabled(mode);

		m_CancelBtn.setEnabled(mode);

		// 高レベル定義権限 が無い場合、ＣＨＫボックス使用不可
		if ( m_StrageFlg == true ){
			m_PreChkBox.setEnabled(mode);
		}else{
			m_PreChkBox.setEnabled(false);
			m_PreChkBox.setSelected(false);
		}

		m_ApplingLbl.setVisible(false);
		m_ApplyProgBar.setVisible(false);

		chgToolTip(m_Set);
		chgToolTip(m_Release);

		chgToolTip(m_ApplyBtn);
		chgToolTip(m_CancelBtn);

		System.out.println("chgBtnSts End");
	}

	public void showOpenChache(RJDCRDataLDEV ldev ,long from ,long to ,boolean all ,boolean bind ,String pic)
	{
		System.out.println("showOpenChache Start");

		m_fromLBA.setText(Long.toString(from));

		m_toLBA.setText(Long.toString(to));

		int ix = 0;

		int bsize =  getDCRAreaSize((byte)0,3,ldev.getRAIDLevel(),ldev.getEmulationPr(), ldev.isExternal());
		// A negative size from getDCRAreaSize is shown as 0.
		if ( bsize < 0 ) {
			bsize = 0;
		}

		m_bsize.setText(	Integer.toString(bsize)	+" " +RJDCRgdata.DCRCOMLBA.getGuidance());

		int psize =  getDCRAreaSize((byte)1,3,ldev.getRAIDLevel(),ldev.getEmulationPr() , ldev.isExternal());
		if ( psize < 0 ) {
			psize = 0;
		}

		m_psize.setText(	Integer.toString(psize)	+" " +RJDCRgdata.DCRCOMLBA.getGuidance());

		// Yes is the default; No replaces it only for a partial range with an empty value in the
		// fourth column.
		m_Yes.setSelected(true);

		if ( all == false && pic.equals("") == true ){
			m_No.setSelected(true);
		}

		boolean enablePanel1;
		boolean enableRelBtn;
		boolean boolenableFrom1;
		boolean boolenableTo1;

		boolenableFrom1 = all;
		boolenableTo1 = all;

		if ( m_mode == true ){

			if ( all == true ){
				enablePanel1 = true;
				enableRelBtn = false;
			}else{
				enablePanel1 = false;
				enableRelBtn = true;
			}
		}else{
			enablePanel1 = false;
			enableRelBtn = false;
		}

		// Without permission both the panel and the release button stay off, whatever the mode and
		// range.
		if ( m_iPermission != true ){
			enablePanel1 = false;
			enableRelBtn = false;
		}

		if ( bind == true ){
			m_Bind.setSelected(true);
		}else{
			m_Prio.setSelected(true);
		}

		Panel_Change(enablePanel1);

		m_Release.setEnabled(enableRelBtn);

		setLDEVTypeButton(ldev);

		chgToolTip(m_Release);

		System.out.println("showOpenChache End");
	}

}
