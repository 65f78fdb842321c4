/*
 * Swing panel that edits the mode settings (SvolWrt, kind, range and update choices) of one or
 * more pair entries held in a shared list, and writes each entry's result as an RMCPSupend1Pair
 * into its Obj field. The constructor builds the widgets, fills in defaults when no index array is
 * given, loads the first entry into the scratch record Tmp with getCurrent, and shows it with
 * makePanel. Pressing Set runs setResult. That method turns combo-box strings into bit fields in
 * the Mode and Async words for the current entry and every later one. It may stop early so the
 * dialog can move on to an entry whose sync mode still has no choices. Cancel, or a Set that
 * finishes, closes the dialog and reports editflg to the parent pane.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPSupend1Pair;

/**
 * Walks the entries named by modify using the cursor currentIdx. Tmp mirrors the entry at the
 * cursor, and the Simplex_ and Sync_ strings carry choices from one Set press to the next.
 */
public class RJHorcPairSplit extends RJRmcpComPanel {
	/**
	 * Guidance text for the don't-care item. The string-to-command converters return -1 for it as
	 * long as it differs from every option string.
	 */
	String RJRCEDIT_DONTCARE;
	/**
	 * Edit values are indexes into RJRCEDIT_SUSSVOLWRT_STRING, and -1 (NOTSET) stands for don't
	 * care. The kind, range and update groups below follow the same scheme.
	 */
	static final int RJRCEDIT_SUSSVOLWRT_NOTSET = -1;
	static final int RJRCEDIT_SUSSVOLWRT_DISABLE = 0;
	static final int RJRCEDIT_SUSSVOLWRT_ENABLE = 1;
	String RJRCEDIT_SUSSVOLWRT_STRING[];

	/**
	 * The SvolWrt command value lives in bit 0x10 of the Mode word: cleared for disable, set for
	 * enable.
	 */
	static final int RJRCCMD_SUSSVOLWRT_MASK = 0x10;
	static final int RJRCCMD_SUSSVOLWRT_DISABLE = 0x00;
	static final int RJRCCMD_SUSSVOLWRT_ENABLE = 0x10;

	static final int RJRCEDIT_SUSKIND_NOTSET = -1;
	static final int RJRCEDIT_SUSKIND_PVOL = 0;
	static final int RJRCEDIT_SUSKIND_SVOL = 1;
	String RJRCEDIT_SUSKIND_STRING[];

	/**
	 * Kind is bit 0x02 of Mode: 0 selects PVOL and 0x02 selects SVOL.
	 */
	static final int RJRCCMD_SUSKIND_MASK = 0x2;
	static final int RJRCCMD_SUSKIND_PVOL = 0x00;
	static final int RJRCCMD_SUSKIND_SVOL = 0x02;

	static final int RJRCEDIT_SUSRANGE_NOTSET = -1;
	static final int RJRCEDIT_SUSRANGE_GRP = 0;
	static final int RJRCEDIT_SUSRANGE_LU = 1;
	String RJRCEDIT_SUSRANGE_STRING[];

	/**
	 * Range uses the low two bits of Async, with GRP = 1 and LU = 0, so decoding 2 or 3 yields -1.
	 */
	static final int RJRCCMD_SUSRANGE_MASK = 0x3;
	static final int RJRCCMD_SUSRANGE_GRP = 1;
	static final int RJRCCMD_SUSRANGE_LU = 0;

	static final int RJRCEDIT_SUSUPDATE_NOTSET = -1;
	static final int RJRCEDIT_SUSUPDATE_DRAIN = 0;
	static final int RJRCEDIT_SUSUPDATE_PURGE = 1;
	String RJRCEDIT_SUSUPDATE_STRING[];

	/**
	 * Update uses bits 0x0c of Async. Only 0x00 (drain) and 0x04 (purge) decode; 0x08 and 0x0c
	 * give -1.
	 */
	static final int RJRCCMD_SUSUPDATE_MASK = 0xc;
	static final int RJRCCMD_SUSUPDATE_DRAIN = 0x00;
	static final int RJRCCMD_SUSUPDATE_PURGE = 0x04;

	/**
	 * Side bit ORed into Mode: 0x04 when the entry's PS kind is 2, nothing otherwise. It has the
	 * same value as PURGE, but PURGE goes into Async, so the two never meet in one word.
	 */
	static final int RJRCCMD_SUSPSKIND_PRIMARY = 0x00;
	static final int RJRCCMD_SUSPSKIND_SECONDARY = 0x04;

	/**
	 * Scratch copy of the entry on screen, in edit terms. SvolWrt, Kind, Range and Update hold
	 * string-array indexes, or -1 for don't care. SyncMode and PSKind are decoded from the entry's
	 * Ref through RJHorcPairData.
	 */
	class RJHorcEditSplitPair {
		int MyCUNo;
		int MyLDEVNo;
		RMCPHorcLU MyLU;
		int PSKind;
		int SyncMode;
		int SvolWrt;
		int SSB;
		int Kind;
		int Range;
		int Update;
		int Periodic;
	}

	/**
	 * Starting words for each entry. Mode begins at 9 (bits 0x08 and 0x01), which overlaps none of
	 * the svolWrt, kind, side or 0x80 bits, so ORing those in keeps every bit intact.
	 */
	int RJRCCMD_DEFAULT_SUSMODE = 9;
	int RJRCCMD_DEFAULT_SUSASYNC = 0;
	int RJRCCMD_DEFAULT_SUSPERIODIC = 0;

	/**
	 * Message group and codes passed to getMsg. setErrcd carries one of these codes to the error
	 * branch of the Set handler.
	 */
	static final int MSG_MOD_HORC_PAIR = 6010;
	static final int MSG_HORC_PAIR_INTERNAL = 7060;
	static final int MSG_HORC_PAIR_ASYNCRANGE = 5011;
	static final int MSG_HORC_PAIR_SUSSVOLWRT = 5015;
	static final int MSG_HORC_PAIR_SUSKIND = 5016;
	static final int MSG_HORC_PAIR_SUSUPDATE = 5017;

	/**
	 * Entry being edited. setResult reassigns it while looping, so after a Set it points at the
	 * last entry that loop reached.
	 */
	RJHorcPairData.RJHorcPairToEdit Result;
	ArrayList alResult;
	RJHorcEditSplitPair Tmp;
	RJDataControl data;
	RJRmcpComPanel pane;
	RJComModalDialog dlg;
	/**
	 * Indexes into alResult of the entries to edit, in order. currentIdx is a position in this
	 * array, not in alResult.
	 */
	int modify[];
	/**
	 * Position in modify of the entry on screen. setResult may set it one below the next entry to
	 * show, so that the Set handler's increment lands on that entry.
	 */
	int currentIdx;
	/**
	 * Becomes true once a Set press has written entries. Both Set and Cancel pass it to
	 * paramSetEnd.
	 */
	boolean editflg = false;
	boolean newflg;
	int setErrcd = 0;
	/**
	 * The Simplex_ and Sync_ fields remember the combo strings chosen while an entry of that sync
	 * mode was on screen. Null means no choice yet for that mode, which setResult treats as an
	 * error or as a reason to stop and show such an entry.
	 */
	String Simplex_SvolWrt = null;
	String Simplex_Kind = null;
	String Sync_SvolWrt = null;
	String Sync_Kind = null;
	String Async_SvolWrt = null;
	String Async_Kind = null;
	String Async_Range = null;
	String Async_Update = null;
	String Periodic_SvolWrt = null;
	String Periodic_Kind = null;
	String Periodic_Comp = null;
	int NumOfAsync;
	int NumOfPeriodic;
	/**
	 * Set by getCurrent when any later entry differs in PS kind from the current one.
	 * presetPanelBySyncMode then disables every combo box.
	 */
	boolean bMixFlag = false;

	JLabel jLabel_VOLUME = new JLabel();
	JLabel jLabel_PLunNo = new JLabel();
	JLabel jLabel_SVOLWRT = new JLabel();
	JComboBox jComboBox_SvolWrt = new JComboBox<>();
	JLabel jLabel_SUSKIND = new JLabel();
	JComboBox jComboBox_SusKind = new JComboBox<>();
	JLabel jLabel_ASYNC = new JLabel();
	JLabel jLabel_RANGE = new JLabel();
	JComboBox jComboBox_Range = new JComboBox<>();
	JLabel jLabel_UPDATE = new JLabel();
	JComboBox jComboBox_Update = new JComboBox<>();
	JButton jButton_Cancel = new JButton();
	JButton jButton_Set = new JButton();

	JPanel jPanel_lblVOLUME = new JPanel();
	JPanel jPanel_lblPLunNo = new JPanel();
	JPanel jPanel_lblSVOLWRT = new JPanel();
	JPanel jPanel_cmbSvolWrt = new JPanel();
	JPanel jPanel_lblSUSKIND = new JPanel();
	JPanel jPanel_cmbSusKind = new JPanel();
	JPanel jPanel_lblASYNC = new JPanel();
	JPanel jPanel_lblRANGE = new JPanel();
	JPanel jPanel_cmbRange = new JPanel();
	JPanel jPanel_lblUPDATE = new JPanel();
	JPanel jPanel_cmbUpdate = new JPanel();

	JLabel jLabel_SSB = new JLabel();
	JComboBox jComboBox_SSB = new JComboBox<>();
	JLabel jLabel_PERIODIC = new JLabel();
	JLabel jLabel_COMPLETE = new JLabel();
	JComboBox jComboBox_Complete = new JComboBox<>();
	JPanel jPanel_lblSSB = new JPanel();
	JPanel jPanel_cmbSSB = new JPanel();
	JPanel jPanel_lblPERIODIC = new JPanel();
	JPanel jPanel_lblCOMPLETE = new JPanel();
	JPanel jPanel_cmbComplete = new JPanel();

	JPanel m_TitlePnl = new JPanel();
	JPanel m_CenterPnl = new JPanel();
	JPanel m_BtnPnl = new JPanel();

	JPanel tOne = new JPanel();
	JLabel topTitle = new JLabel();

	RJRmcpGuide RJHorcGuide;
	String sTRCKey;

	/**
	 * Must run before makePanel and before any converter, because it fills the string arrays whose
	 * positions are the edit values.
	 */
	void defineMacroString() {
		RJRCEDIT_DONTCARE = RJHorcGuide.DontCare.getGuidance();
		RJRCEDIT_SUSSVOLWRT_STRING = new String[] {
				RJHorcGuide.SvolWrt_Disable.getGuidance(),
				RJHorcGuide.SvolWrt_Enable.getGuidance() };
		RJRCEDIT_SUSKIND_STRING = new String[] {
				RJHorcGuide.SusPairKind_PvolFailure.getGuidance(),
				RJHorcGuide.SusPairKind_Svol.getGuidance() };
		RJRCEDIT_SUSRANGE_STRING = new String[] {
				RJHorcGuide.SusPairRng_Group.getGuidance(),
				RJHorcGuide.SusPairRng_LU.getGuidance() };
		RJRCEDIT_SUSUPDATE_STRING = new String[] {
				RJHorcGuide.SusPairUpdate_Drain.getGuidance(),
				RJHorcGuide.SusPairUpdate_Purge.getGuidance() };
	}

	/**
	 * Builds nothing: the fields stay null and jbInit does not run.
	 */
	public RJHorcPairSplit() {
	}

	/**
	 * Expects the alResult elements to be RJHorcPairData.RJHorcPairToEdit. A null modify edits
	 * every entry with fresh defaults; otherwise only the listed entries are edited, and each of
	 * their Obj fields must already hold an RMCPSupend1Pair for getCurrent's cast. Any exception,
	 * such as get(0) on an empty list, is caught and printed, so construction still returns.
	 */
	public RJHorcPairSplit(RJRmcpDataControl dctl, RJRmcpComPanel pane,
			RJComModalDialog dlg, ArrayList alResult, int modify[]) {
		super(dctl);
		try {
			data = dctl.getDataControl();
			RJHorcGuide = dctl.getRmcpGuide();
			sTRCKey = RJHorcGuide.getTRCKey();

			defineMacroString();
			jbInit();

			this.pane = pane;
			this.alResult = alResult;
			this.dlg = dlg;

			Tmp = new RJHorcEditSplitPair();
			NumOfAsync = 0;
			NumOfPeriodic = 0;
			int[] LDKCNo = new int[128];
			for (int i = 0; i < LDKCNo.length; i++)
				LDKCNo[i] = 0;
			// Counts the entries whose sync mode decodes to 3 into NumOfPeriodic.
			for (int i = 0; i < this.alResult.size(); i++) {
				switch (RJHorcPairData.convertSyncModeFromSummary(
						((RJHorcPairData.RJHorcPairToEdit) this.alResult.get(i)).Ref)) {
				case 3:
					NumOfPeriodic++;
					break;
				default:
					break;
				}
			}
			for (int i = 0; i < LDKCNo.length; i++)
				if (LDKCNo[i] > 1)
					NumOfAsync = 2;
			currentIdx = 0;
			// A null modify means the whole list is edited from scratch. The code builds the
			// identity index array 0..size-1 and writes defaults into each entry's Obj before
			// loading entry 0.
			if (modify == null) {
				newflg = true;
				int i = alResult.size();
				this.modify = new int[i];
				for (i = 0; i < this.modify.length; i++) {
					this.modify[i] = i;
					Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult
							.get(i);
					// setDefault works on Result, so Result must be assigned first.
					setDefault();
				}
				// Defaults are written for every entry before getCurrent runs, so its comparison
				// loop finds an RMCPSupend1Pair in each Obj.
				Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult.get(0);
				getCurrent();
			} else {
				newflg = false;
				this.modify = modify;
				Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult
						.get(this.modify[0]);
				getCurrent();
			}
			makePanel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lays out the panel: a BorderLayout with the title strip north, a null-layout center holding
	 * label and combo panels at fixed bounds, and the buttons south. Colors, fonts and texts come
	 * from RJHorcGuide, so that field must be set before this runs.
	 */
	void jbInit() throws Exception {
		jLabel_VOLUME.setBounds(new Rectangle(4, 0, 139, 28));
		jLabel_VOLUME.setFont(RJComFont.labelFont);
		jLabel_VOLUME
				.setForeground(RJHorcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_VOLUME.setText(RJHorcGuide.Label_Volume.getGuidance());

		jLabel_SVOLWRT.setFont(RJComFont.labelFont);
		jLabel_SVOLWRT
				.setForeground(RJHorcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_SVOLWRT.setText(RJHorcGuide.Label_SvolWrt.getGuidance());
		jLabel_SVOLWRT.setBounds(new Rectangle(4, 0, 141, 28));

		jButton_Cancel.setBounds(new Rectangle(186, 8, 105, 26));
		jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Cancel_actionPerformed(e);
			}
		});
		jButton_Cancel.setBackground(RJHorcGuide.SusPair_BtnBgClr
				.getColor());
		jButton_Cancel.setForeground(RJHorcGuide.SusPair_BtnForeClr
				.getColor());
		jButton_Cancel.setFont(RJComFont.buttonFont);
		jButton_Cancel.setText(RJHorcGuide.SusPair_cmdCancel
				.getGuidance());
		jButton_Cancel
				.setToolTipText(RJHorcGuide.SusPair_cmdCancel_T
						.getGuidance());

		jLabel_ASYNC.setFont(RJComFont.labelFont);
		jLabel_ASYNC
				.setForeground(RJHorcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_ASYNC.setText(RJHorcGuide.Label_AsyncParam.getGuidance());
		jLabel_ASYNC.setBounds(new Rectangle(4, 0, 286, 27));

		jLabel_UPDATE.setBounds(new Rectangle(13, 0, 130, 27));
		jLabel_UPDATE.setFont(RJComFont.labelFont);
		jLabel_UPDATE
				.setForeground(RJHorcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_UPDATE.setText(RJHorcGuide.Label_UpdateCopy.getGuidance());

		jButton_Set.setBackground(RJHorcGuide.SusPair_BtnBgClr.getColor());
		jButton_Set.setForeground(RJHorcGuide.SusPair_BtnForeClr.getColor());
		jButton_Set.setFont(RJComFont.buttonFont);
		jButton_Set.setText(RJHorcGuide.SusPair_cmdSet.getGuidance());
		jButton_Set.setToolTipText(RJHorcGuide.SusPair_cmdSet_T.getGuidance());
		jButton_Set.setBounds(new Rectangle(64, 8, 105, 26));
		jButton_Set.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton_Set_actionPerformed(e);
			}
		});
		jComboBox_SusKind.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_SusKind.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_SusKind_actionPerformed(e);
			}
		});
		jLabel_SUSKIND.setFont(RJComFont.labelFont);
		jLabel_SUSKIND
				.setForeground(RJHorcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_SUSKIND.setText(RJHorcGuide.Label_SusKind.getGuidance());
		jLabel_SUSKIND.setBounds(new Rectangle(4, 0, 140, 27));
		jComboBox_Range.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_Range.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_Range_actionPerformed(e);
			}
		});
		jLabel_PLunNo
				.setForeground(RJHorcGuide.SusPair_itemLabelForeClr.getColor());
		jLabel_PLunNo.setText("PL#");
		jLabel_PLunNo.setBounds(new Rectangle(4, 0, 200, 27));
		jComboBox_SvolWrt.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_SvolWrt.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox_SvolWrt_actionPerformed(e);
			}
		});
		jLabel_RANGE.setBounds(new Rectangle(13, 0, 132, 28));
		jLabel_RANGE.setFont(RJComFont.labelFont);
		jLabel_RANGE
				.setForeground(RJHorcGuide.SusPair_headerLabelForeClr.getColor());
		jLabel_RANGE.setText(RJHorcGuide.Label_SusRange.getGuidance());

		jComboBox_Update.setBounds(new Rectangle(4, 2, 132, 24));
		jComboBox_Update
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent e) {
						jComboBox_Update_actionPerformed(e);
					}
				});
		// ----------------------------------------------------------------------
		// main panel
		// ----------------------------------------------------------------------
		this.setLayout(new BorderLayout());

		this.setPreferredSize(new Dimension(371, 360));
		this.setBackground(RJHorcGuide.SusPair_BaseBgClr
				.getColor());

		jPanel_lblVOLUME.setBounds(new Rectangle(7, 13, 143, 28));
		jPanel_lblPLunNo.setBounds(new Rectangle(154, 13, 203, 28));
		jPanel_lblSVOLWRT.setBounds(new Rectangle(7, 54, 143, 28));
		jPanel_cmbSvolWrt.setBounds(new Rectangle(154, 54, 203, 28));
		jPanel_lblSUSKIND.setBounds(new Rectangle(7, 88, 143, 28));
		jPanel_cmbSusKind.setBounds(new Rectangle(154, 88, 203, 28));
		jPanel_lblASYNC.setBounds(new Rectangle(7, 136, 350, 28));
		jPanel_lblRANGE.setBounds(new Rectangle(7, 170, 143, 28));
		jPanel_cmbRange.setBounds(new Rectangle(154, 170, 203, 28));
		jPanel_lblUPDATE.setBounds(new Rectangle(7, 206, 143, 28));
		jPanel_cmbUpdate.setBounds(new Rectangle(154, 206, 203, 28));

		jLabel_PLunNo.setFont(RJComFont.itemFont);
		jComboBox_SvolWrt.setFont(RJComFont.itemFont);
		jComboBox_SusKind.setFont(RJComFont.itemFont);
		jComboBox_Range.setFont(RJComFont.itemFont);
		jComboBox_Update.setFont(RJComFont.itemFont);

		// With null layouts, the setBounds calls above are what place each child; a layout manager
		// here would override them.
		jPanel_lblVOLUME.setLayout(null);
		jPanel_lblPLunNo.setLayout(null);
		jPanel_lblSVOLWRT.setLayout(null);
		jPanel_cmbSvolWrt.setLayout(null);
		jPanel_lblSUSKIND.setLayout(null);
		jPanel_cmbSusKind.setLayout(null);
		jPanel_lblASYNC.setLayout(null);
		jPanel_lblRANGE.setLayout(null);
		jPanel_cmbRange.setLayout(null);
		jPanel_lblUPDATE.setLayout(null);
		jPanel_cmbUpdate.setLayout(null);

		jPanel_lblVOLUME
				.setBackground(RJHorcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_lblPLunNo
				.setBackground(RJHorcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblSVOLWRT
				.setBackground(RJHorcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_lblSVOLWRT.setFont(new Font("Dialog", Font.BOLD, 12));
		jPanel_lblSVOLWRT
				.setForeground(RJHorcGuide.SusPair_headerLabelForeClr.getColor());
		jPanel_cmbSvolWrt
				.setBackground(RJHorcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblSUSKIND
				.setBackground(RJHorcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbSusKind
				.setBackground(RJHorcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblASYNC
				.setBackground(RJHorcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_lblRANGE
				.setBackground(RJHorcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbRange
				.setBackground(RJHorcGuide.SusPair_itemPanelBgClr.getColor());
		jPanel_lblUPDATE
				.setBackground(RJHorcGuide.SusPair_headerPanelBgClr.getColor());
		jPanel_cmbUpdate
				.setBackground(RJHorcGuide.SusPair_itemPanelBgClr.getColor());

		// ----------------------------------------------------------------------
		// NORTH panel
		// ----------------------------------------------------------------------
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.PAIR_TopTitleForeClr
				.getColor());
		topTitle.setText(RJHorcGuide.DialogPairSplitR.getGuidance());

		// ----------------------------------------------------------------------
		// CENTER panel
		// ----------------------------------------------------------------------
		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(null);

		// ----------------------------------------------------------------------
		// SOUTH panel
		// ----------------------------------------------------------------------
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setLayout(null);
		m_BtnPnl.setPreferredSize(new Dimension(300, 80));

		jPanel_cmbSvolWrt.add(jComboBox_SvolWrt, null);
		jPanel_lblSUSKIND.add(jLabel_SUSKIND, null);
		jPanel_lblUPDATE.add(jLabel_UPDATE, null);
		jPanel_lblSVOLWRT.add(jLabel_SVOLWRT, null);
		jPanel_lblASYNC.add(jLabel_ASYNC, null);
		jPanel_lblRANGE.add(jLabel_RANGE, null);
		jPanel_lblPLunNo.add(jLabel_PLunNo, null);
		jPanel_cmbSusKind.add(jComboBox_SusKind, null);
		jPanel_cmbRange.add(jComboBox_Range, null);
		jPanel_cmbUpdate.add(jComboBox_Update, null);
		jPanel_cmbUpdate.add(jComboBox_Update, null);
		jPanel_lblVOLUME.add(jLabel_VOLUME, null);

		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);

		m_CenterPnl.add(jPanel_lblVOLUME, null);
		m_CenterPnl.add(jPanel_lblPLunNo, null);
		m_CenterPnl.add(jPanel_lblSVOLWRT, null);
		m_CenterPnl.add(jPanel_cmbSvolWrt, null);
		m_CenterPnl.add(jPanel_lblSUSKIND, null);
		m_CenterPnl.add(jPanel_cmbSusKind, null);
		m_CenterPnl.add(jPanel_lblASYNC, null);
		m_CenterPnl.add(jPanel_lblRANGE, null);
		m_CenterPnl.add(jPanel_cmbRange, null);
		m_CenterPnl.add(jPanel_lblUPDATE, null);
		m_CenterPnl.add(jPanel_cmbUpdate, null);

		m_BtnPnl.add(jButton_Set, null);
		m_BtnPnl.add(jButton_Cancel, null);

		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
	}

	void jComboBox_SvolWrt_actionPerformed(ActionEvent e) {
	}

	void jComboBox_SusKind_actionPerformed(ActionEvent e) {
	}

	/**
	 * Closes without calling setResult. editflg still reports true if an earlier Set already wrote
	 * entries and advanced the cursor.
	 */
	void jButton_Cancel_actionPerformed(ActionEvent e) {
		putLog(sTRCKey, "cancel_action()", "Split-r:"
				+ this.editflg, 1);
		this.dlg.dispose();
		this.pane.paramSetEnd(editflg);
		putLog(sTRCKey, "cancel_action()", "Split-r:"
				+ this.editflg, 1);
	}

	/**
	 * Acts on setResult's code: 1 finishes, 0 moves to the next entry to show, and -2 or -1 shows
	 * a message and leaves the same entry on screen.
	 */
	void jButton_Set_actionPerformed(ActionEvent e) {
		int ret = setResult();
		putLog(sTRCKey, "set_action()", "Split-r:" + ret
				+ "," + this.editflg, 1);
		RJDataMsg msg;
		Object[] options;
		switch (ret) {
		// Every remaining entry was written, so the dialog closes and reports the edit.
		case 1:
			this.editflg = true;
			this.dlg.dispose();
			this.pane.paramSetEnd(editflg);
			break;
		// setResult left currentIdx one below the entry that still needs choices, so the increment
		// lands on it. Example: sync modes [0, 0, 1], cursor at 0, choices stored for mode 0 only.
		// The loop stops at j = 2 and sets currentIdx to 1, and this step shows entry 2.
		case 0:
			this.editflg = true;
			currentIdx++;
			Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult
					.get(modify[currentIdx]);
			getCurrent();
			makePanel();
			break;
		// Kind PVOL combined with SvolWrt enabled is rejected with the fixed message 5131.
		case -2:
			msg = getMsg(MSG_MOD_HORC_PAIR, 5131);
			options = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, msg, 0, options, options[0]);
			break;
		// setErrcd picks the message, and RJRmcpErrMsgChg rewrites its text before display.
		case -1:
		default:
			msg = getMsg(MSG_MOD_HORC_PAIR, setErrcd);
			RJRmcpErrMsgChg rmcpeMsg = new RJRmcpErrMsgChg(
					super.getRmcpDataCtl());
			String dispMsg = rmcpeMsg.chgRmcpErrMsg(msg);
			options = new Object[] { RJHorcGuide.cmdOK.getGuidance() };
			RJComDialog.show(this, dispMsg, 0, msg.getIconClass(),
					options, options[0]);
			putLog(sTRCKey, "set_action()", "Split-r:" + ret
					+ "," + setErrcd, 0);
			System.out
					.println(sTRCKey + ", Split-r input error:" + ret + ","
							+ setErrcd);
			break;
		}
		putLog(sTRCKey, "set_action()", "Split-r:" + ret
				+ "," + editflg, 1);
	}

	void jComboBox_Range_actionPerformed(ActionEvent e) {
	}

	void jComboBox_Update_actionPerformed(ActionEvent e) {
	}

	/**
	 * Matches the selected combo text against the svolWrt strings and returns the Mode bit for it.
	 * Text not in the array, such as the don't-care item, gives -1. The kind, range and update
	 * converters below work the same way.
	 */
	int convertSvolWrtToSuspendCmd(String src) {
		int ret = -1;
		for (int i = 0; i < RJRCEDIT_SUSSVOLWRT_STRING.length; i++) {
			if (src.compareTo(RJRCEDIT_SUSSVOLWRT_STRING[i]) == 0) {
				ret = convertSvolWrtToSuspendCmd0(i);
				break;
			}
		}
		return ret;
	}

	/**
	 * Maps an edit index to its command bit: 0 to 0x00, 1 to 0x10, and anything else, including
	 * -1, to -1.
	 */
	int convertSvolWrtToSuspendCmd0(int i) {
		int ret = -1;
		switch (i) {
		case 0:
			ret = RJRCCMD_SUSSVOLWRT_DISABLE;
			break;
		case 1:
			ret = RJRCCMD_SUSSVOLWRT_ENABLE;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	/**
	 * Reads only bit 0x10, so both possible values decode and the -1 branch cannot be reached.
	 * Example: Mode 0x1b masks to 0x10, giving 1 (enable).
	 */
	int convertSvolWrtFromSuspendCmd(int svolWrt) {
		int ret = -1;
		switch (svolWrt & RJRCCMD_SUSSVOLWRT_MASK) {
		case RJRCCMD_SUSSVOLWRT_DISABLE:
			ret = RJRCEDIT_SUSSVOLWRT_DISABLE;
			break;
		case RJRCCMD_SUSSVOLWRT_ENABLE:
			ret = RJRCEDIT_SUSSVOLWRT_ENABLE;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	int convertKindToSuspendCmd(String src) {
		int ret = -1;
		for (int i = 0; i < RJRCEDIT_SUSKIND_STRING.length; i++) {
			if (src.compareTo(RJRCEDIT_SUSKIND_STRING[i]) == 0) {
				ret = convertKindToSuspendCmd0(i);
				break;
			}
		}
		return ret;
	}

	int convertKindToSuspendCmd0(int i) {
		int ret = -1;
		switch (i) {
		case 0:
			ret = RJRCCMD_SUSKIND_PVOL;
			break;
		case 1:
			ret = RJRCCMD_SUSKIND_SVOL;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	/**
	 * Reads only bit 0x02. Example: Mode 0x0b masks to 0x02, giving 1 (SVOL).
	 */
	int convertKindFromSuspendCmd(int kind) {
		int ret = -1;
		switch (kind & RJRCCMD_SUSKIND_MASK) {
		case RJRCCMD_SUSKIND_PVOL:
			ret = RJRCEDIT_SUSKIND_PVOL;
			break;
		case RJRCCMD_SUSKIND_SVOL:
			ret = RJRCEDIT_SUSKIND_SVOL;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	int convertRangeToSuspendCmd(String src) {
		int ret = -1;
		for (int i = 0; i < RJRCEDIT_SUSRANGE_STRING.length; i++) {
			if (src.compareTo(RJRCEDIT_SUSRANGE_STRING[i]) == 0) {
				ret = convertRangeToSuspendCmd0(i);
				break;
			}
		}
		return ret;
	}

	int convertRangeToSuspendCmd0(int i) {
		int ret = -1;
		switch (i) {
		case 0:// group
			ret = RJRCCMD_SUSRANGE_GRP;
			break;
		case 1:// lu
			ret = RJRCCMD_SUSRANGE_LU;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	/**
	 * Example: Async 0x05 masks to 1, giving GRP (0); Async 0x02 masks to 2, giving -1.
	 */
	int convertRangeFromSuspendCmd(int async) {
		int ret = -1;

		switch (async & RJRCCMD_SUSRANGE_MASK) {
		case RJRCCMD_SUSRANGE_GRP:
			ret = RJRCEDIT_SUSRANGE_GRP;
			break;
		case RJRCCMD_SUSRANGE_LU:
			ret = RJRCEDIT_SUSRANGE_LU;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	int convertUpdateToSuspendCmd(String src) {
		int ret = -1;
		for (int i = 0; i < RJRCEDIT_SUSUPDATE_STRING.length; i++) {
			if (src.compareTo(RJRCEDIT_SUSUPDATE_STRING[i]) == 0) {
				ret = convertUpdateToSuspendCmd0(i);
				break;
			}
		}
		return ret;
	}

	int convertUpdateToSuspendCmd0(int i) {
		int ret = -1;
		switch (i) {
		case 0:
			ret = RJRCCMD_SUSUPDATE_DRAIN;
			break;
		case 1:
			ret = RJRCCMD_SUSUPDATE_PURGE;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	/**
	 * Example: Async 0x05 masks to 0x04, giving PURGE (1); Async 0x08 gives -1.
	 */
	int convertUpdateFromSuspendCmd(int async) {
		int ret = -1;
		switch (async & RJRCCMD_SUSUPDATE_MASK) {
		case RJRCCMD_SUSUPDATE_DRAIN:
			ret = RJRCEDIT_SUSUPDATE_DRAIN;
			break;
		case RJRCCMD_SUSUPDATE_PURGE:
			ret = RJRCEDIT_SUSUPDATE_PURGE;
			break;
		default:
			ret = -1;
			break;
		}
		return ret;
	}

	/**
	 * Fills Tmp from Result's own data plus fixed defaults: SvolWrt disable (0), Kind SVOL (1),
	 * Range LU (1) and Update drain (0).
	 */
	void getDefault() {
		Tmp.MyCUNo = Result.CUNo;
		Tmp.MyLDEVNo = Result.Ref.getLDEV();
		Tmp.MyLU = Result.LU;
		Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(Result.Ref);
		Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(Result.Ref);
		Tmp.SvolWrt = convertSvolWrtFromSuspendCmd(RJRCCMD_SUSSVOLWRT_DISABLE);
		Tmp.Kind = convertKindFromSuspendCmd(RJRCCMD_SUSKIND_SVOL);
		Tmp.Range = convertRangeFromSuspendCmd(RJRCCMD_SUSRANGE_LU);
		Tmp.Update = convertUpdateFromSuspendCmd(RJRCCMD_SUSUPDATE_DRAIN);
		switch (Tmp.SyncMode) {
		default:
			break;
		}
	}

	/**
	 * Replaces Result.Obj with a new RMCPSupend1Pair built from Result's Ref and LU plus the
	 * defaults from getDefault, so any earlier Obj is dropped.
	 */
	void setDefault() {

		getDefault();

		RMCPSupend1Pair Sus = new RMCPSupend1Pair();
		Result.Obj = Sus;
		int mode = RJRCCMD_DEFAULT_SUSMODE;
		int async = RJRCCMD_DEFAULT_SUSASYNC;
		int periodic = RJRCCMD_DEFAULT_SUSPERIODIC;

		Sus.PLU = new RMCPHorcLU();
		Sus.SLU = new RMCPHorcLU();
		Sus.CUNo = Result.CUNo;
		Sus.LDEVNo = Result.Ref.getLDEV();
		Sus.PairLDEVNo = Result.Ref.getPairLDEV();

		// PS kind 2 puts the entry's own LU on the SLU side and its pair LU on the PLU side. Every
		// other kind does the reverse, and the side bit ORed into mode matches the choice.
		if (RJHorcPairData.convertPSKindFromSummary(Result.Ref) != 2) {
			Sus.PLU.PortNo = Result.LU.PortNo;
			Sus.PLU.GroupNo = Result.LU.GroupNo;
			Sus.PLU.LUN = Result.LU.LUN;
			Sus.SLU.PortNo = Result.Ref.getPairLU().getPortNo();
			Sus.SLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
			Sus.SLU.LUN = Result.Ref.getPairLU().getLUN();

			// pri
			mode |= RJRCCMD_SUSPSKIND_PRIMARY;
		} else {
			Sus.PLU.PortNo = Result.Ref.getPairLU().getPortNo();
			Sus.PLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
			Sus.PLU.LUN = Result.Ref.getPairLU().getLUN();
			Sus.SLU.PortNo = Result.LU.PortNo;
			Sus.SLU.GroupNo = Result.LU.GroupNo;
			Sus.SLU.LUN = Result.LU.LUN;

			// sub
			mode |= RJRCCMD_SUSPSKIND_SECONDARY;
		}

		// Turns Tmp's edit indexes back into bits. Example for an entry whose PS kind is not 2: 9
		// | 0x00 (primary) | 0x00 (disable) | 0x02 (SVOL) = 0x0b. With PS kind 2, the 0x04 side
		// bit gives 0x0f.
		mode |= (convertSvolWrtToSuspendCmd0(Tmp.SvolWrt) & RJRCCMD_SUSSVOLWRT_MASK);
		mode |= (convertKindToSuspendCmd0(Tmp.Kind) & RJRCCMD_SUSKIND_MASK);

		switch (Tmp.SyncMode) {
		default:
			break;
		}
		Sus.Mode = mode;
		// Async stays 0, which getCurrent later decodes as range LU and update drain.
		Sus.Async = async;
		Sus.Periodic = periodic;
		Sus.SN = Result.Ref.getPairSN();
		Sus.SSID = Result.Ref.getPairSSID();
	}

	/**
	 * Loads Tmp from the entry at the cursor, then compares it with every later entry in modify. A
	 * field that all these entries share shows its value; a field that differs shows as don't
	 * care.
	 */
	void getCurrent() {
		RMCPSupend1Pair Sus = (RMCPSupend1Pair) Result.Obj;
		Tmp.MyCUNo = Sus.CUNo;
		Tmp.MyLDEVNo = Sus.LDEVNo;
		Tmp.PSKind = RJHorcPairData.convertPSKindFromSummary(Result.Ref);
		// The LU label shows PLU unless PS kind is 2, matching where setDefault and setResult put
		// the entry's own LU.
		if (Tmp.PSKind != 2) {
			Tmp.MyLU = Sus.PLU;
		} else {
			Tmp.MyLU = Sus.SLU;
		}
		Tmp.SyncMode = RJHorcPairData.convertSyncModeFromSummary(Result.Ref);
		Tmp.SvolWrt = convertSvolWrtFromSuspendCmd(Sus.Mode);
		Tmp.Kind = convertKindFromSuspendCmd(Sus.Mode);
		Tmp.Range = convertRangeFromSuspendCmd(Sus.Async);
		Tmp.Update = convertUpdateFromSuspendCmd(Sus.Async);

		/*
		 * Mix combination check.
		 */
		bMixFlag = false;
		// Entries before the cursor are not compared. Once a field becomes -1 it stays -1: for
		// example, SvolWrt values 0, 0, 1 end as -1.
		for (int i = currentIdx + 1; i < modify.length; i++) {
			RJHorcPairData.RJHorcPairToEdit other = (RJHorcPairData.RJHorcPairToEdit) this.alResult
					.get(modify[i]);
			RMCPSupend1Pair otherSus = (RMCPSupend1Pair) other.Obj;
			if (Tmp.PSKind != RJHorcPairData.convertPSKindFromSummary(other.Ref))
				bMixFlag = true;
			if (Tmp.SvolWrt != convertSvolWrtFromSuspendCmd(otherSus.Mode))
				Tmp.SvolWrt = -1;
			if (Tmp.Kind != convertKindFromSuspendCmd(otherSus.Mode))
				Tmp.Kind = -1;
			if (Tmp.Range != convertRangeFromSuspendCmd(otherSus.Async))
				Tmp.Range = -1;
			if (Tmp.Update != convertUpdateFromSuspendCmd(otherSus.Async))
				Tmp.Update = -1;
		}
	}

	/**
	 * Rebuilds the label and all four combo boxes from Tmp, so getCurrent must run first. It ends
	 * by enabling or hiding controls to suit the sync mode.
	 */
	void makePanel() {
		jLabel_PLunNo.setText(RJHorcPairData.convertLUToString(
				super.getRmcpDataCtl(), Tmp.MyLU)
				+ "(" + Result.ldevDispName + ")");

		jComboBox_SvolWrt.removeAllItems();
		// Don't care comes first in the svolWrt and kind lists but last in range and update.
		// setResult reads the selection by text, so the order only changes what the user sees.
		jComboBox_SvolWrt.addItem(RJRCEDIT_DONTCARE);
		for (int i = 0; i < RJRCEDIT_SUSSVOLWRT_STRING.length; i++)
			jComboBox_SvolWrt.addItem(RJRCEDIT_SUSSVOLWRT_STRING[i]);
		// An edit index selects its string, and -1 selects the don't-care text.
		if (Tmp.SvolWrt != -1)
			jComboBox_SvolWrt
					.setSelectedItem(RJRCEDIT_SUSSVOLWRT_STRING[Tmp.SvolWrt]);
		else
			jComboBox_SvolWrt.setSelectedItem(RJRCEDIT_DONTCARE);

		jComboBox_SusKind.removeAllItems();
		jComboBox_SusKind.addItem(RJRCEDIT_DONTCARE);
		for (int i = 0; i < RJRCEDIT_SUSKIND_STRING.length; i++)
			jComboBox_SusKind.addItem(RJRCEDIT_SUSKIND_STRING[i]);
		if (Tmp.Kind != -1)
			jComboBox_SusKind.setSelectedItem(RJRCEDIT_SUSKIND_STRING[Tmp.Kind]);
		else
			jComboBox_SusKind.setSelectedItem(RJRCEDIT_DONTCARE);

		jComboBox_Range.removeAllItems();
		for (int i = 0; i < RJRCEDIT_SUSRANGE_STRING.length; i++)
			jComboBox_Range.addItem(RJRCEDIT_SUSRANGE_STRING[i]);
		jComboBox_Range.addItem(RJRCEDIT_DONTCARE);
		if (Tmp.Range != -1)
			jComboBox_Range
					.setSelectedItem(RJRCEDIT_SUSRANGE_STRING[Tmp.Range]);
		else
			jComboBox_Range.setSelectedItem(RJRCEDIT_DONTCARE);

		jComboBox_Update.removeAllItems();
		for (int i = 0; i < RJRCEDIT_SUSUPDATE_STRING.length; i++)
			jComboBox_Update.addItem(RJRCEDIT_SUSUPDATE_STRING[i]);
		jComboBox_Update.addItem(RJRCEDIT_DONTCARE);
		if (Tmp.Update != -1)
			jComboBox_Update
					.setSelectedItem(RJRCEDIT_SUSUPDATE_STRING[Tmp.Update]);
		else
			jComboBox_Update.setSelectedItem(RJRCEDIT_DONTCARE);

		presetPanelBySyncMode();
	}

	/**
	 * Returns 1 when every remaining entry was written. Returns 0 after writing some entries and
	 * moving currentIdx to one below the first entry whose sync mode has no stored choices.
	 * Returns -1, with setErrcd set, on a missing choice at the cursor or an unknown sync mode.
	 * Returns -2 when an entry would get kind PVOL with SvolWrt enabled.
	 */
	int setResult() {
		int mode, async, periodic;
		int ret = 1;
		int svolWrt, kind, range, update;
		int mode0, async0;
		String svolWrt0, kind0, range0, update0;

		svolWrt = 0;
		kind = 0;
		range = 0;
		update = 0;
		svolWrt0 = (String) jComboBox_SvolWrt.getSelectedItem();
		kind0 = (String) jComboBox_SusKind.getSelectedItem();
		range0 = (String) jComboBox_Range.getSelectedItem();
		update0 = (String) jComboBox_Update.getSelectedItem();

		// These conversions seed svolWrt and kind, but modes 0, 1 and 5 overwrite them in the loop
		// below.
		svolWrt = convertSvolWrtToSuspendCmd(svolWrt0);
		kind = convertKindToSuspendCmd(kind0);
		// Stores the on-screen strings under the current entry's sync mode, so later entries of
		// the same mode reuse them. Modes 1 and 5 share one pair of fields.
		switch (Tmp.SyncMode) {
		case 0:
			Simplex_SvolWrt = svolWrt0;
			Simplex_Kind = kind0;
			break;

		case 1:
		case 5:
			Sync_SvolWrt = svolWrt0;
			Sync_Kind = kind0;
			break;

		default:
			setErrcd = MSG_HORC_PAIR_INTERNAL;
			System.out.println(sTRCKey
					+ ", Split-r unknown sync type. sync=" + Tmp.SyncMode);
			ret = -1;
			return ret;
		}

		// Each pass restarts mode, async and periodic from the defaults, so one entry's words do
		// not leak into the next. svolWrt, kind, range and update are not reset, and they carry
		// over for modes other than 0, 1 and 5.
		for (int j = currentIdx; j < this.modify.length; j++) {
			mode0 = RJRCCMD_DEFAULT_SUSMODE;
			async0 = RJRCCMD_DEFAULT_SUSASYNC;
			mode = mode0;
			async = async0;
			periodic = RJRCCMD_DEFAULT_SUSPERIODIC;

			Result = (RJHorcPairData.RJHorcPairToEdit) this.alResult
					.get(this.modify[j]);
			RMCPSupend1Pair Sus = (RMCPSupend1Pair) Result.Obj;

			int ng = 0;
			switch (RJHorcPairData.convertSyncModeFromSummary(Result.Ref)) {
			case 0:
				// A missing svolWrt choice sets the error without a break, so if the kind choice
				// is also missing, the kind code is what stays in setErrcd.
				if (Simplex_SvolWrt == null) {
					setErrcd = MSG_HORC_PAIR_SUSSVOLWRT;
					ng = 1;
				} else
					svolWrt = convertSvolWrtToSuspendCmd(Simplex_SvolWrt);
				if (Simplex_Kind == null) {
					setErrcd = MSG_HORC_PAIR_SUSKIND;
					ng = 1;
					break;
				}
				kind = convertKindToSuspendCmd(Simplex_Kind);
				// Range and update are fixed to LU and drain, so Async ends as 0 for these
				// entries.
				range = RJRCCMD_SUSRANGE_LU;
				update = RJRCCMD_SUSUPDATE_DRAIN;
				break;
			case 1:
			case 5:
				if (Sync_SvolWrt == null) {
					setErrcd = MSG_HORC_PAIR_SUSSVOLWRT;
					ng = 1;
				} else
					svolWrt = convertSvolWrtToSuspendCmd(Sync_SvolWrt);
				if (Sync_Kind == null) {
					setErrcd = MSG_HORC_PAIR_SUSKIND;
					ng = 1;
					break;
				}
				kind = convertKindToSuspendCmd(Sync_Kind);
				range = RJRCCMD_SUSRANGE_LU;
				update = RJRCCMD_SUSUPDATE_DRAIN;
				break;
			default:
				break;
			}
			// Stopping at the cursor is an input error. Stopping further on means the entries from
			// currentIdx to j-1 were written and the dialog should show entry j, which the Set
			// handler reaches by incrementing currentIdx.
			if (ng != 0) {
				if (j == currentIdx)
					ret = -1;
				else {
					currentIdx = j - 1;
					ret = 0;
				}
				return ret;
			}

			// A -1 (don't care) keeps that bit from the entry's existing Mode: for example, an
			// entry already holding 0x1b keeps 0x10 when SvolWrt is don't care.
			if (svolWrt != -1)
				mode |= svolWrt;
			else
				mode |= Sus.Mode & RJRCCMD_SUSSVOLWRT_MASK;
			if (kind != -1)
				mode |= kind;
			else
				mode |= Sus.Mode & RJRCCMD_SUSKIND_MASK;
			// Sync mode 5 additionally sets bit 0x80.
			if (RJHorcPairData.convertSyncModeFromSummary(Result.Ref) == 5) {
				mode |= 0x80;
			}

			if (range != -1)
				async |= range;
			else
				async |= Sus.Async
						& RJRCCMD_SUSRANGE_MASK;
			if (update != -1)
				async |= update;
			else
				async |= Sus.Async
						& RJRCCMD_SUSUPDATE_MASK;

			// Checked per entry after don't care is resolved, so an entry whose kept bits give
			// PVOL with SvolWrt set is refused too. Entries earlier in this pass have already been
			// written by then.
			if (((mode & RJRCCMD_SUSKIND_MASK) == 0) && ((mode & RJRCCMD_SUSSVOLWRT_MASK) != 0)) {
				ret = -2;
				return ret;
			}

			// The LU sides and the side bit are set as in setDefault, and LDKC is also copied
			// here.
			Sus.LDKC = Result.Ref.getLDKC();
			Sus.CUNo = Result.CUNo;
			Sus.LDEVNo = Result.Ref.getLDEV();
			Sus.PairLDEVNo = Result.Ref.getPairLDEV();
			if (RJHorcPairData.convertPSKindFromSummary(Result.Ref) != 2) {
				Sus.PLU.PortNo = Result.LU.PortNo;
				Sus.PLU.GroupNo = Result.LU.GroupNo;
				Sus.PLU.LUN = Result.LU.LUN;
				Sus.SLU.PortNo = Result.Ref.getPairLU().getPortNo();
				Sus.SLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
				Sus.SLU.LUN = Result.Ref.getPairLU().getLUN();

				// pri
				mode |= RJRCCMD_SUSPSKIND_PRIMARY;
			} else {
				Sus.PLU.PortNo = Result.Ref.getPairLU().getPortNo();
				Sus.PLU.GroupNo = Result.Ref.getPairLU().getGroupNo();
				Sus.PLU.LUN = Result.Ref.getPairLU().getLUN();
				Sus.SLU.PortNo = Result.LU.PortNo;
				Sus.SLU.GroupNo = Result.LU.GroupNo;
				Sus.SLU.LUN = Result.LU.LUN;

				// sub
				mode |= RJRCCMD_SUSPSKIND_SECONDARY;
			}
			// Example: a mode-5 entry at PS kind 2 with enable and SVOL ends with Mode 9 | 0x10 |
			// 0x02 | 0x80 | 0x04 = 0x9f and Async 0.
			Sus.Mode = mode;
			Sus.Async = async;
			Sus.Periodic = periodic;
			Sus.SN = Result.Ref.getPairSN();
			Sus.SSID = Result.Ref.getPairSSID();
		}
		return ret;
	}

	/**
	 * Enables the kind box only for sync modes 1 and 5 at PS kind 1, and the svolWrt box only at
	 * PS kind 1 outside mode 5. The range and update rows are hidden for modes 0, 1 and 5.
	 */
	void presetPanelBySyncMode() {
		switch (Tmp.SyncMode) {
		case 0:
			this.jComboBox_SusKind.setEnabled(false);
			this.jLabel_ASYNC.setVisible(false);
			this.jLabel_RANGE.setVisible(false);
			this.jComboBox_Range.setVisible(false);
			this.jLabel_UPDATE.setVisible(false);
			this.jComboBox_Update.setVisible(false);
			this.jPanel_lblASYNC.setVisible(false);
			this.jPanel_lblRANGE.setVisible(false);
			this.jPanel_cmbRange.setVisible(false);
			this.jPanel_lblUPDATE.setVisible(false);
			this.jPanel_cmbUpdate.setVisible(false);
			break;
		case 1:
		case 5:
			if (Tmp.PSKind == 1)
				this.jComboBox_SusKind.setEnabled(true);
			else
				this.jComboBox_SusKind.setEnabled(false);
			this.jLabel_ASYNC.setVisible(false);
			this.jLabel_RANGE.setVisible(false);
			this.jComboBox_Range.setVisible(false);
			this.jLabel_UPDATE.setVisible(false);
			this.jComboBox_Update.setVisible(false);
			this.jPanel_lblASYNC.setVisible(false);
			this.jPanel_lblRANGE.setVisible(false);
			this.jPanel_cmbRange.setVisible(false);
			this.jPanel_lblUPDATE.setVisible(false);
			this.jPanel_cmbUpdate.setVisible(false);
			break;
		default:
			break;
		}
		if (Tmp.PSKind == 1
				&& Tmp.SyncMode != 5)
			this.jComboBox_SvolWrt.setEnabled(true);
		else
			this.jComboBox_SvolWrt.setEnabled(false);
		// Mixed PS kinds across the remaining entries disable all four boxes, so Set applies the
		// selections that getCurrent left in them.
		if (bMixFlag == true) {
			this.jComboBox_SvolWrt.setEnabled(false);
			this.jComboBox_SusKind.setEnabled(false);
			this.jComboBox_Range.setEnabled(false);
			this.jComboBox_Update.setEnabled(false);
		}
	}
}
