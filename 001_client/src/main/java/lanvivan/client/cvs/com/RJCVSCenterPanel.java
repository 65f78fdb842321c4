/*
 * Builds the Volume Manage center view: a title bar with a capacity-unit combo box and a hidden
 * Detail toggle, over a horizontal split pane with the tree panel on the left and a card-layout
 * table area on the right. The supplier passed in is shared with the tree and table panels and
 * supplies the PG and LDEV counts shown under the tree. Changing the unit or toggling Detail calls
 * reset, which clears the tree selection and refreshes those counts, while the m_Doing flag stops
 * these resets while the controls are being built or changed in code. setCVS runs a chain of
 * dialogs over one RJCVSMakeData and queues it on the supplier only when the chain ends in the
 * completed state.
 */
package lanvivan.client.cvs.com;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.client.cvs.data.RJCVSMakeData;
import lanvivan.client.cvs.dlg.RJCVSAttributeDlg;
import lanvivan.client.cvs.dlg.RJCVSCreateCVDlg;
import lanvivan.client.cvs.dlg.RJCVSDetailDlg;
import lanvivan.client.cvs.dlg.RJCVSLDEVDlg;
import lanvivan.client.cvs.dlg.RJCVSRepPGDlg;
import lanvivan.client.cvs.dlg.RJCVSSSIDDlg;

/**//*************************************************************************
 * RJCVSCenterPanel is the panel combining the tree panel and table panel of Volume Manage.
 * It is related to this class... RJCVSTreePanel / RJCVSTablePanel / RJCVSDataSupplier
 *************************************************************************/
public class RJCVSCenterPanel extends RJcPanel implements RJCVSMacro {
	/* =================== Fields ==================== */

	/** Panel for data connection */
	RJCVSDataSupplier supplier;


	/* ========== Tree panel ========== */

	private RJCVSTreePanel treePanel;


	/* ========== Table panel ========== */

	private RJCVSTablePanel TablePanel;


	/* ========== Detail panel ========== */
	private RJComCBox CapacityComb;	//capacity
	/**
	 * Package-visible because RJCVSCenterPanelClosure4, in the same package, shows and hides it
	 * directly.
	 */
	JToggleButton DetailBtn;			// Detail button

	/** Being flagged now */
	private boolean m_Doing;


	/* ===== Item on the table panel ===== */

	private CardLayout		LDEVTblPanel_Layout;	//now the panel of table is show
	/**
	 * Built once by createTablePanel, which showCardPanel also calls to get this same panel.
	 */
	private JPanel			TblCardPanel;		//table panel(<- CardLayout)
	/**
	 * Created by getPresetPanel during construction; setPresetcount writes the counts into it.
	 */
	private JLabel PresetCntLabel;

	/* ==================== Constructor ==================== */

	/**//*********************************************************************
	 * Execut constructor for the RJCVSCenterPanel and register each panel.
	 *************************************************************************/
	public RJCVSCenterPanel(RJCVSDataSupplier sDT) {
		super();

		supplier = sDT;

		// Creates the center panel.
		setLayout(new BorderLayout());
		// getTitlePanel runs before getBottomPanel, so CapacityComb and DetailBtn exist before the
		// tree and table panels are built.
		add(createCenterPanel(), BorderLayout.CENTER);

		// Adds the hidden Ctrl+Shift+Alt click listener that shows or hides DetailBtn.
		addMouseListener(createHiddenCommandMouseListener());

		setOpaque(false);

		return;
	}

	//----------------------------------------------------
	// Methods for creating views
	//----------------------------------------------------

	/**//*********************************************************************
	 * The createCenterPanel creates panel on center.
	 *************************************************************************/
	private JPanel createCenterPanel() {
		JPanel centerPanel = new JPanel();
		centerPanel.setLayout(new BorderLayout());

		// Creates each view panel placed.
		centerPanel.add(getTitlePanel(),  BorderLayout.NORTH);
		centerPanel.add(getBottomPanel(), BorderLayout.CENTER);

		return centerPanel;
	}


	/* ====================== Detail panel ========================= */

	/*********************************************************************
	 * The getTitlePanel creates the title panel and detail panel.
	 * @return JPanel: Title panel and Detail panel
	 *************************************************************************/
	private JPanel getTitlePanel() {
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new BorderLayout());

		JLabel titleLabel = new JLabel(RJcGuide.text("COMMON/PGLDEV"));
		titleLabel.setBorder(BorderFactory.createEmptyBorder(0,8,0,8));
		titleLabel.setFont(RJComFont.labelFont);
		titleLabel.setForeground(Color.WHITE);

		JPanel datPanel = new JPanel();
		datPanel.setMaximumSize(new Dimension(10,10));

		titlePanel.add(datPanel, BorderLayout.SOUTH);
		titlePanel.add(titleLabel, BorderLayout.CENTER);
		titlePanel.add(getDetailPanel(), BorderLayout.EAST);

		titlePanel.setBackground(RJcGuide.color("CVS/CVSTitlebarBgClr"));

		return titlePanel;
	}

	/**//*********************************************************************
	 * The getDetailPanel creates the detail panel placed on the right of the
	 * title panel.
	 * @return detailPanel
	 *************************************************************************/
	private JPanel getDetailPanel() {
		// Kept false while the combo box is filled, so any SELECTED event raised by addItem queues
		// no reset before the tree panel exists.
		m_Doing = false;

		JPanel detailPanel = new JPanel();

		// Data capacity. (List style)
		CapacityComb = new RJComCBox();
		CapacityComb.setPreferredSize(new Dimension(100, 24));
		CapacityComb.setBackground(Color.WHITE);
		CapacityComb.setFont(RJComFont.itemFont);
		CapacityComb.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e)
			{
				if (e.getStateChange() == ItemEvent.SELECTED){
					if (m_Doing){
						// The listener does not reset at once but queues the work on the event
						// thread, and chgCapacity checks m_Doing again when it runs.
						EventQueue.invokeLater(new Runnable(){
							public void run(){
								chgCapacity();
							}
						});
					}
				}
			}
		});
		CapacityComb.addItem(RJcGuide.text("COMMON/UNIT_MB"));
		CapacityComb.addItem(RJcGuide.text("COMMON/UNIT_CYL"));
		CapacityComb.addItem(RJcGuide.text("CVS/CAPUNITCMBBLK"));

		// Details button.
		DetailBtn = new JToggleButton(RJcGuide.text("COMMON/Detail"));
		DetailBtn.setFont(RJComFont.buttonFont);
		DetailBtn.setPreferredSize(new Dimension(100, 24));
		// Starts selected and hidden, so isDetalBtn reports true until the button is shown and
		// toggled.
		DetailBtn.setSelected(true);
		DetailBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				Detail_actionPerformed();
			}
		});

		detailPanel.add(CapacityComb, BorderLayout.CENTER);
		detailPanel.add(DetailBtn, BorderLayout.EAST);

		// Stays hidden until a Ctrl+Shift+Alt right click on this panel shows it.
		DetailBtn.setVisible(false);

		detailPanel.setOpaque(false);

		// Resets are allowed only from here on, after every control of the detail panel exists.
		m_Doing = true;
		return detailPanel;
	}

	/*********************************************************************
	 * The chgCapacity changes the capacity.
	 *************************************************************************/
	private void chgCapacity() {
		// Checked again because the queued run may happen after chgCapacityComb has switched the
		// flag.
		if (m_Doing){
			reset();
		}
	}

	/**//*********************************************************************
	 * The Detail_actionPerformed DetailBtn event stream
	 *************************************************************************/
	private void Detail_actionPerformed() {
		if (m_Doing){
			reset();
		}
	}

	/**//*********************************************************************
	 * The reset reassigns the data after each menu processing.
	 *************************************************************************/
	public void reset(){

		// Shows the wait cursor, clears the tree selection and refreshes the counts; any exception
		// is only printed, and finally always restores the default cursor.
		try {
			RJCom.waitCursor(this);
			treePanel.resetSelectionPath();
			setPresetcount();
		}
		catch (Exception e) {
			System.out.println("reset-Excception");
		}
		finally {
			RJCom.defCursor(this);
		}
	}

	/**
	 * Needs a fully built panel, since TablePanel, treePanel and PresetCntLabel are all set during
	 * construction; the table is reset first, then the tree, then the counts.
	 */
	public void init() {
		TablePanel.init();
		treePanel.init();
		setPresetcount();
	}

	/**
	 * set 'preset count'
	 */
	private void setPresetcount() {
		// Index 0 is shown as the PG count and index 1 as the LDEV count, so the array needs at
		// least two elements; for {3, 12} the label reads the PG label, colon, 3, then the LDEV
		// label, colon, 12.
		int[] isetlst = supplier.getApplyPGLDEVcount();
		PresetCntLabel.setText(
				"  "
				+ RJcGuide.text("COMMON/PG") + "  " + ":" + "  " + isetlst[0]	//xxPG
				+ "  "
				+ RJcGuide.text("COMMON/LDEV") + "  " + ":" + "  " + isetlst[1]);	//xxLDEV
	}

	//----------------------------------
	// Bottom panel
	//----------------------------------
	private JSplitPane getBottomPanel() {
		JSplitPane bottom = new JSplitPane();
		bottom.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
		bottom.setContinuousLayout(true);
		bottom.setDividerSize(4);
		// The divider starts 240 pixels from the left, and continuous layout redraws both sides
		// while it is dragged.
		bottom.setDividerLocation(240);
		bottom.setOpaque(false);

		// The tree panel must be built first, because LDEVTablePanel passes treePanel to the table
		// panel.
		bottom.add(createTreePanel(), JSplitPane.LEFT);
		bottom.add(createTablePanel(), JSplitPane.RIGHT);

		// createTablePanel has just built the cards, so the layout exists; this switches from the
		// first card, VOLINITPANEL, to the LDEV table.
		showCardPanel("LDEVTBLPANEL");

		return bottom;
	}	//getBottomPanel

	//------------------------------------
	// Tree panel
	//------------------------------------
	private JPanel createTreePanel() {
		JPanel panel = new JPanel(new BorderLayout(8, 4));
		Border emptyBorder = BorderFactory.createEmptyBorder(4,8,4,8);

		treePanel = new RJCVSTreePanel(supplier, this);
		treePanel.setBorder(emptyBorder);
		treePanel.setBackground(RJcGuide.color("CVS/CVSTreePanelBgClr"));
	    panel.setOpaque(false);
	    // The tree is initialised here, before the table panel and the preset label exist.
	    treePanel.init();

		panel.add(treePanel, BorderLayout.CENTER);
		panel.add(getPresetPanel(), BorderLayout.SOUTH);

		return panel;
	}

	private JPanel	getPresetPanel() {
		JPanel	pnl = new JPanel();
		PresetCntLabel = new JLabel();
		PresetCntLabel.setFont(RJComFont.labelFont);

		pnl.setLayout(new BorderLayout());
		pnl.setBackground(Color.WHITE);
		pnl.add(PresetCntLabel, BorderLayout.CENTER);

		return pnl;
	}

	//---------------------------------
	// Table panel
	//---------------------------------
	private JPanel createTablePanel() {
		// Only the first call builds the cards; every later call returns the same panel, so
		// showCardPanel never adds a second set.
		if (TblCardPanel == null){
			// JPanel for card layout
			TblCardPanel = new JPanel();
			LDEVTblPanel_Layout = new CardLayout();
			TblCardPanel.setLayout(LDEVTblPanel_Layout);
			// CardLayout shows the first card added, so the VOLINITPANEL message is visible until
			// showCardPanel selects another name.
			TblCardPanel.add(VolInitPnl(), "VOLINITPANEL");
			TblCardPanel.add(LDEVTablePanel(), "LDEVTBLPANEL");
		}

		return TblCardPanel;
	} //createTablePanel

	private JPanel LDEVTablePanel(){
		JPanel panel = new JPanel(new BorderLayout(8, 4));
		Border emptyBorder = BorderFactory.createEmptyBorder(4,8,4,8);

		//--------------------------------------------------------------------
		// LDEV table panel
		//--------------------------------------------------------------------
		TablePanel = new RJCVSTablePanel(supplier);
		// treePanel is non-null here only because createTreePanel ran earlier in getBottomPanel.
		TablePanel.setTreePanel(treePanel);
		TablePanel.setBorder(emptyBorder);
		TablePanel.setBackground(RJcGuide.color("CVS/CVSTblPanelBgClr"));
		panel.setOpaque(false);

		panel.add(TablePanel, BorderLayout.CENTER);

		return panel;
	}

	// VolInitModeのパネル
	private JPanel VolInitPnl() {
		JPanel pnl = new JPanel();
		pnl.add(new JLabel(RJcGuide.text("CVS/MSKLBL")), BorderLayout.CENTER);
		return pnl;
	}


	/* ===== Accessor ===== */

	public RJCVSTreePanel getTreePanel() {
		return treePanel;
	}

	public RJCVSTablePanel getTablePanel() {
		return TablePanel;
	}

	public String getCapacityUnit() {
		// Returns the displayed guide text of the selected unit, not an index, so callers must
		// compare it with the same RJcGuide texts.
		return (String)CapacityComb.getSelectedItem();
	}

	public boolean isDetalBtn() {
		return DetailBtn.isSelected();
	}


//	===================================
//	 PopupMenu
//	===================================
	public boolean chkPopupMenu(MouseEvent ev){
		// A throwaway popup is used only to ask whether this mouse event is the platform's popup
		// trigger.
		boolean ret = false;
		JPopupMenu popup;
		popup = new JPopupMenu();
		if (popup.isPopupTrigger(ev))
			ret = true;

		return ret;
	}




/*******************************************************************************
 * ================================[ CVS ]=====================================
 ******************************************************************************/

	/**//*********************************************************************
	 * The setCVS executes creating/changing/detail process about CVS.
	 * @param makeData			: Selected volume data
	 * @return Success or failure
	 *************************************************************************/
	public boolean setCVS(RJCVSMakeData makeData) {
		boolean bRet = false;
		int iCVSDlgType;
		// Both the first dialog type and the title come from makeData.getISetData().
		iCVSDlgType = RJCVSComUty.getApplySts_CVSDlg(makeData.getISetData());
		String sDlgTitle = RJCVSComUty.getApplySts_CVSDlgTtile(makeData.getISetData());

		boolean bCon = true;

		// --------------------------
		// Checks the type of volume.
		// --------------------------
		if ((makeData.getISetData() == 2) &&
			(makeData.getLDEVList().size() == 0)) {
			bCon = false;
			iCVSDlgType = 6;
		}

		// -----------------------
		// Creates LDEV ID.
		// -----------------------
		makeData.createLDEVID();

		// -----------------------
		// Creates each dialog box.
		// -----------------------
		while (bCon) {
			switch (iCVSDlgType) {

			// -----------------------
			// When the setting was cancelled,
			// -----------------------
			case 0:
				System.out.println("Cancel--Push");
				bCon = false;
				break;

			// -----------------------
			// CV creation dialog.
			// -----------------------
			case 1:
				RJCVSCreateCVDlg dlg1 = new RJCVSCreateCVDlg(
									RJComUty.getTopFrame(this),
									sDlgTitle, makeData);
				dlg1.show();
				iCVSDlgType = dlg1.getIDlgStatus();
				break;

			// -----------------------
			// LDEV ID setting dialog.
			// -----------------------
			case 2:
				RJCVSLDEVDlg dlg2 = new RJCVSLDEVDlg(
									RJComUty.getTopFrame(this),
									sDlgTitle, makeData);
				dlg2.show();
				iCVSDlgType = dlg2.getIDlgStatus();
				break;

			// -----------------------
			// SSID setting dialog.
			// -----------------------
			case 3:
				RJCVSSSIDDlg dlg3 = new RJCVSSSIDDlg(
									RJComUty.getTopFrame(this),
									sDlgTitle, makeData);
				dlg3.show();
				iCVSDlgType = dlg3.getIDlgStatus();
				break;

			// -----------------------
			// CVS attribute setting dialog.
			// -----------------------
			case 4:
				RJCVSAttributeDlg dlg4 = new RJCVSAttributeDlg(
									RJComUty.getTopFrame(this),
									sDlgTitle, makeData);
				dlg4.show();
				iCVSDlgType = dlg4.getIDlgStatus();
				break;

			// -----------------------
			// Detail dialog.
			// -----------------------
			case 5:
				RJCVSDetailDlg dlg5 = new RJCVSDetailDlg(
									RJComUty.getTopFrame(this),
									sDlgTitle, makeData);
				dlg5.show();
				iCVSDlgType = dlg5.getIDlgStatus();
				break;

			// -----------------------
			//  After the setting was completed,
			// -----------------------
			case 6:
				System.out.println("OK--Push");
				bCon = false;
				break;

			default:
				System.out.println("Default");
				bCon = false;
				break;
			}
		}

		// Only the completed state queues the data and returns true; cancel or an unknown state
		// returns false and queues nothing.
		if (iCVSDlgType == 6) {
			// --------------------
			// Puts CVS in the wait set data queue.
			// --------------------
			supplier.setCVS_ApplyObj(makeData);
			bRet = true;
		}

		return (bRet);
	}

/*******************************************************************************
 * ================================[ REPPG ]===================================
 ******************************************************************************/
	public void showRepPGDlg(int devInternalId, int pgNo, int defenseDegrees) {
		// The dialog gets whatever the supplier returns for this device ID and PG number, plus
		// defenseDegrees unchanged.
		RJCVSRepPGDlg dlg = new RJCVSRepPGDlg(RJComUty.getTopFrame(this), supplier.getPGtoRepPG(devInternalId ,pgNo), defenseDegrees);
		dlg.show();
	}


//==============================================================================
// Others
//==============================================================================

	//----------------------------------------------
	// Name : showCardPanel()
	// Note : Show(Change) the card panel.
	//----------------------------------------------
	public void showCardPanel(String whichPanel) {

		// createTablePanel returns the existing card panel, so LDEVTblPanel_Layout is already set;
		// a name that matches no card leaves the shown card unchanged.
		LDEVTblPanel_Layout.show(
				createTablePanel(),
				whichPanel);
	}

	//-----------------------------------------------
	// Name : chgCapacityComb()
	// Note : change the enable "Capacity combbox".
	//-----------------------------------------------
	public void chgCapacityComb(boolean flag){
		// Turned off so the SELECTED event from setSelectedItem queues no reset, and turned back
		// on once the change is done.
		m_Doing = false;
		if (flag){
			CapacityComb.setEnabled(true);
		}else{
			// Before locking, the box is set to the cylinder unit, so getCapacityUnit reports that
			// unit while it is disabled.
			CapacityComb.setSelectedItem(RJcGuide.text("COMMON/UNIT_CYL"));
			CapacityComb.setEnabled(false);
		}
		m_Doing = true;
	}

	/** 隠しコマンド用リスナ (Ctrl+Shift+Alt click shows/hides the detail button) **/
	public MouseListener createHiddenCommandMouseListener() {
		return new MouseAdapter() {
			/** マウスクリックを処理する */
			public void mouseClicked(MouseEvent e) {
				int	modifiers = e.getModifiers();
				// Shift, Alt and Ctrl must all be held; other held keys do not stop the command.
				if ((modifiers & InputEvent.SHIFT_MASK)	> 0    &&
					(modifiers & InputEvent.ALT_MASK)	> 0    &&
					(modifiers & InputEvent.CTRL_MASK)  > 0    ) {

				    // A right click shows the button and a left click hides it; other buttons do
				    // nothing.
				    if ( SwingUtilities.isRightMouseButton(e)) {
						DetailBtn.setVisible(true);
				    }

				    if ( SwingUtilities.isLeftMouseButton(e)) {
						DetailBtn.setVisible(false);
				    }
				}
			}	//mouseClicked

		};	//MouseAdapter
	}	//creteHiddenCommandMouseListener

} //RJCVSCenterPanel
