/*
 * Swing panel for editing the volume list of one JNL group. The user moves volumes between two
 * tables: the group's current JNL volume list and a free-volume list. The free list is filtered
 * either by Fb/Pg numbers (normal or Ext range) or by a CU picked from a combo. Add and Delete do
 * not move rows outright. They write an operation label into the operation column, update the
 * parent dialog's preset, and then either copy the row into the other table or undo an earlier
 * opposite mark. Radio groups for timer type, 2DC cascade and 3DC are shown through a CardLayout
 * chosen by whichPP(). After construction, displayData must be called to fill the tables and set
 * the radios. Set copies the radio state into fields that the getters return, then asks the parent
 * to update and close.
 */
package lanvivan.client.hur.dialog.jnl;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.EventListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.OverlayLayout;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurChildPanelJNL;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetEditJNLVolData;
import lanvivan.client.hur.dialog.RJHur1JNLEdtForDialog;
import lanvivan.client.hur.dialog.RJHurEdtJnlVolDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseButtonPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurBaseRadioButton;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurSmallLabel;
import lanvivan.client.hur.dialog.com.RJHurStaticItemPanel;
import lanvivan.client.hur.dialog.pair.RJHurKeySelection;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

/**
 * Registered as the ListSelectionListener of both tables' selection models; valueChanged works out
 * which table fired.
 */
public class RJHurEdtJnlVolPanel extends RJHurBaseDialogPanel implements ListSelectionListener, RJHurMacro {
    private static final String CLASSNAME = "RJHurEdtJnlVolPanel";
    /**
     * Preferred width and height of the scroll wrapper around each of the two tables, applied in
     * getTableAreaPanel.
     */
    private final static int TBL_WIDTH = 610;
    private final static int TBL_HEIGHT = 124;
    private RJHurEdtJnlVolDialog m_dlgParent = null;
    private RJHurBaseButton m_btnSet = null;
    private RJHurBaseButton m_btnCancel = null;
    private RJHurBaseButton m_btnAdd = null;
    private RJHurBaseButton m_btnDel = null;
    private RJHurBaseButton m_btnShow = null;
    private RJHurBaseRadioButton m_rdoPg = null;
    private RJHurBaseRadioButton m_rdoPgExt = null;
    private RJHurBaseRadioButton m_rdoCu = null;
    private RJHurBorderLayoutPanel	   m_pnlCuCmb = null;
    private RJComCBox 	  	 m_cmbCu = null;
    private RJHurBorderLayoutPanel		m_pnlPg;
    private RJHurNumericField	 m_fldFb = null;
    private RJHurNumericField	 m_fldPg = null;
    private RJHurBaseTable    	 m_tblJnlVolList = null;
    private RJHurBaseTable    	 m_tblFreeList = null;

    private RJHurStaticItemPanel   m_pnlJnlGrpId = null;
    private RJHurStaticItemPanel   m_pnlCurJnlVols = null;
    private RJHurStaticItemPanel   m_pnlTotalVols = null;

    /**
     * Count and summed size of rows in the JNL list that are not marked Add, i.e. the group as it
     * stands before this edit; filled by getJnlVolsAndSizeExceptFor.
     */
    private int						m_iCurVols = 0;
    private long					m_lCurSize = 0;
    /**
     * Count and size of rows not marked Delete, i.e. the group after this edit; onAdd checks this
     * count against the 64-volume limit.
     */
    private int						m_iTotalVols = 0;
    private long					m_lTotalSize = 0;
    /**
     * Fb and Pg values last passed to getFreeVols. In Ext mode m_iFb carries a +100 offset, and
     * isCurKeyOfFreeVol compares against these offset values.
     */
    private int						m_iFb = 1;
    private int						m_iPg = 1;

    /**
     * Last typed Fb/Pg values kept separately for the normal and Ext modes, so that switching
     * radio buttons restores each mode's own numbers into the fields.
     */
    private int						m_iFbInt = 1;
    private int						m_iPgInt = 1;
    private int						m_iFbExt = 1;
    private int						m_iPgExt = 1;

	private RJHurBaseRadioButton m_rdoTimerSystem = null;
	private RJHurBaseRadioButton m_rdoTimerLocal = null;
	private RJHurBaseRadioButton m_rdoTimerNone = null;
	private RJHurBorderLayoutPanel pnlTimerBase = null;
	/**
	 * Timer choice: 0 = system, 1 = local, 2 = none. Loaded in displayData and rewritten by onSet
	 * only while the timer radios are enabled.
	 */
	private int timerKind;
	
	private RJHurBaseRadioButton m_rdo2DCCascadeEnable = null;
	private RJHurBaseRadioButton m_rdo2DCCascadeDisable = null;
	private RJHurBorderLayoutPanel pnl2DCCascadeBase = null;
	private CardLayout clTime_2DC = null;
	private JPanel pnlTime_2DC = null;
	/**
	 * Loaded from the parent dialog in displayData and overwritten from the radios by onSet when
	 * whichPP() is 1.
	 */
	private boolean b2DCCascade;

	/**
	 * Copied from the dialog in displayData and only handed back through getJNLGOwnerPK; nothing
	 * here changes it.
	 */
	private int iJNLGOwnerPK;

	private RJHurBaseRadioButton m_rdo3DCEnable = null;
	private RJHurBaseRadioButton m_rdo3DCDisable = null;
	private RJHurBorderLayoutPanel pnl3DCBase = null;
	private RJHurGridLayoutPanel pnl2DCCascadeGrid = null;;

	private boolean b3DC;
	/**
	 * Routes selection of the two 2DC cascade radios by comparing the button text with the
	 * localized labels; deselection events are ignored.
	 */
	private class Select2DCItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {

			AbstractButton button =
				(AbstractButton) e.getItemSelectable();

			switch (e.getStateChange()) {
				case ItemEvent.SELECTED:
					if (button.getText().equals(RJHurGuide.text("2DCCascade_Enable")))
						on2DCStateChanged(e, true );
					else if(button.getText().equals(RJHurGuide.text("2DCCascade_Disable")))
						on2DCStateChanged(e, false); 
					break;
		 	}				
		}
	}
	/**
	 * When 3DC is supported, choosing 2DC cascade Enable greys out both 3DC radios and choosing
	 * Disable re-enables them, so the two features are not switched on together from this panel.
	 */
	public void on2DCStateChanged(ItemEvent e, boolean enable) {
		if( isSupportUR3DC() ) {
			m_rdo3DCEnable.setEnabled(!enable);
			m_rdo3DCDisable.setEnabled(!enable);
		}
	}

	/**
	 * Same text-based routing as the 2DC listener, for the two 3DC radios.
	 */
	private class Select3DCItemListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {

			AbstractButton button =
				(AbstractButton) e.getItemSelectable();

			switch (e.getStateChange()) {
				case ItemEvent.SELECTED:
					if (button.getText().equals(RJHurGuide.text("UR3DC_Enable")))
						on3DCStateChanged(e, true );
					else if(button.getText().equals(RJHurGuide.text("UR3DC_Disable")))
						on3DCStateChanged(e, false); 
					break;
		 	}	
		}
	}

	/**
	 * Mirror of on2DCStateChanged without the support check: enabling 3DC greys out both 2DC
	 * cascade radios, disabling 3DC re-enables them.
	 */
	public void on3DCStateChanged(ItemEvent e, boolean enable) {
		m_rdo2DCCascadeEnable.setEnabled(!enable);
		m_rdo2DCCascadeDisable.setEnabled(!enable);
	}

	/**
	 * Shared by the Pg, PgExt and CU radios, and also attached to the timer radios. Only
	 * selections whose text matches one of the three Pg/PgExt/CU labels do anything.
	 */
	private class SelectItemListener implements ItemListener{
		public void itemStateChanged(ItemEvent e){

            AbstractButton button = (AbstractButton) e.getItemSelectable();

            if(e.getStateChange() == ItemEvent.SELECTED){
                // Normal mode: Fb is limited to 1..15 and Pg to 1..32, with at most two characters
                // each, and the fields are refilled with this mode's remembered values before
                // fetching.
                if(button.getText().equals(RJHurGuide.text("JNLED_BtnPG")) ){
                    m_fldFb.setRange(1, 15, 10,true,true);
                    m_fldFb.setRestrict(2);
                    m_fldFb.setText(Integer.toString(m_iFbInt));
                    m_fldPg.setRange(1, 32, 10,true,true);
                    m_fldPg.setRestrict(2);
                    m_fldPg.setText(Integer.toString(m_iPgInt));
                    onPg(e);
                }
                else if(button.getText().equals(RJHurGuide.text("JNLED_BtnPGExt"))){
						// Ext mode widens the ranges to Fb 1..16384 (5 characters) and Pg 1..4096
						// (4 characters); displayPgFreeVol later adds 100 to Fb for the query.
						m_fldFb.setRange(1, 16384, 10,true,true);
						m_fldFb.setRestrict(5);
						m_fldFb.setText(Integer.toString(m_iFbExt));
						m_fldPg.setRange(1, 4096, 10,true,true);
						m_fldPg.setRestrict(4);
						m_fldPg.setText(Integer.toString(m_iPgExt));
						onPg(e);
					}
				else if (button.getText().equals(RJHurGuide.text("JNLED_BtnCU")))
					onCu(e);
			}
		}
	}

	/**
	 * Cache for the ListSelectionListener Class object, filled lazily by class$ on the first
	 * selection event.
	 */
	static Class class$javax$swing$event$ListSelectionListener;
	/**
	 * Any exception while building the controls is printed and swallowed, so a failed build still
	 * returns a panel, possibly with some parts missing.
	 */
	public RJHurEdtJnlVolPanel(RJHurEdtJnlVolDialog dlgParent, ArrayList stcuRemoteArray) {
		m_dlgParent = dlgParent;
		try {
			initInstance(stcuRemoteArray);
		} catch (Exception e) {e.printStackTrace();}
	}

	/**
	 * Creates every control and wires its listener, then calls buildLayout, which needs all these
	 * fields to be non-null.
	 */
	private void initInstance(ArrayList stcuRemoteArray) throws Exception {

		Icon IconAdd = m_dlgParent.getIcon("JnlVolAdd.gif");
		Icon IconDel = m_dlgParent.getIcon("JnlVolDel.gif");

		// Set and Cancel go into the base dialog's button bar through addButton; Add, Delete and
		// Show are placed inside the edit area by buildLayout.
		m_btnSet = newButton("Set");
		super.addButton(m_btnSet, 0);
		m_btnSet.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onSet(e);
			}
		});
		m_btnCancel = newButton("Cancel");
		super.addButton(m_btnCancel, 0);
		m_btnCancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onCancel(e);
			}
		});
		m_btnAdd = new RJHurBaseButton("JNLED_BtnAdd", IconAdd);
		m_btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onAdd(e);
			}
		});
		m_btnDel = new RJHurBaseButton("JNLED_BtnDel", IconDel);
		m_btnDel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onDelete(e);
			}
		});
		m_btnShow = new RJHurBaseButton("JNLED_BtnShow");
		m_btnShow.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onShow(e);
			}
		});

		// Add shows its text to the right of its icon and Delete to the left;
		// adjustEditButtonsSize then gives Add the same preferred size as Delete.
		m_btnAdd.setHorizontalTextPosition(SwingConstants.RIGHT);
		m_btnDel.setHorizontalTextPosition(SwingConstants.LEFT);

		adjustEditButtonsSize ();

		m_rdoPg = new RJHurBaseRadioButton(RJHurGuide.text("JNLED_BtnPG"));
		m_rdoPg.addItemListener(new SelectItemListener());
		m_rdoPg.setToolTipText(RJHurGuide.text("JNLED_BtnPG_TIP"));

		m_rdoPgExt = new RJHurBaseRadioButton(RJHurGuide.text("JNLED_BtnPGExt"));
		m_rdoPgExt.addItemListener(new SelectItemListener());
		m_rdoPgExt.setToolTipText(RJHurGuide.text("JNLED_BtnPGExt_TIP"));

		m_rdoCu = new RJHurBaseRadioButton(RJHurGuide.text("JNLED_BtnCU"));
		m_rdoCu.addItemListener(new SelectItemListener());
		m_rdoCu.setToolTipText(RJHurGuide.text("JNLED_BtnCU_TIP"));

		m_rdoTimerSystem = new RJHurBaseRadioButton(RJHurGuide.text("TimerType_System"));
		m_rdoTimerSystem.addItemListener(new SelectItemListener());
		m_rdoTimerSystem.setToolTipText(RJHurGuide.text("TimerType_System"));

		m_rdoTimerLocal = new RJHurBaseRadioButton(RJHurGuide.text("TimerType_Local"));
		m_rdoTimerLocal.addItemListener(new SelectItemListener());
		m_rdoTimerLocal.setToolTipText(RJHurGuide.text("TimerType_Local"));

		m_rdoTimerNone = new RJHurBaseRadioButton(RJHurGuide.text("TimerType_None"));
		m_rdoTimerNone.addItemListener(new SelectItemListener());
		m_rdoTimerNone.setToolTipText(RJHurGuide.text("TimerType_None"));

		m_rdo2DCCascadeEnable = new RJHurBaseRadioButton(RJHurGuide.text("2DCCascade_Enable"));
		m_rdo2DCCascadeEnable.addItemListener(new Select2DCItemListener());
		m_rdo2DCCascadeEnable.setToolTipText(RJHurGuide.text("2DCCascade_Enable"));

		m_rdo2DCCascadeDisable = new RJHurBaseRadioButton(RJHurGuide.text("2DCCascade_Disable"));
		m_rdo2DCCascadeDisable.addItemListener(new Select2DCItemListener());
		m_rdo2DCCascadeDisable.setToolTipText(RJHurGuide.text("2DCCascade_Disable"));

		m_rdo3DCEnable = new RJHurBaseRadioButton(RJHurGuide.text("UR3DC_Enable"));
		m_rdo3DCEnable.addItemListener(new Select3DCItemListener());
		m_rdo3DCEnable.setToolTipText(RJHurGuide.text("UR3DC_Enable"));

		m_rdo3DCDisable = new RJHurBaseRadioButton(RJHurGuide.text("UR3DC_Disable"));
		m_rdo3DCDisable.addItemListener(new Select3DCItemListener());
		m_rdo3DCDisable.setToolTipText(RJHurGuide.text("UR3DC_Disable"));

		m_pnlCuCmb = new RJHurBorderLayoutPanel();
		m_cmbCu = new RJComCBox();
		ArrayList cuRemoteList = new ArrayList();
		// Turns each remote CU index into an Integer of its short CU number, the form initCuCombo
		// receives.
		for (int i = 0 ; i < stcuRemoteArray.size() ; i ++ )
		{
			short sremoteCu = ((Robj_interface_RJiCUIndex)stcuRemoteArray.get(i)).getSCU();
			Integer remoteCu = Integer.valueOf(sremoteCu);
			cuRemoteList.add( remoteCu );
		}
		RJHurDlgUty.initCuCombo(m_cmbCu, cuRemoteList);
		m_cmbCu.setPreferredSize(new Dimension (100, 24));
		m_cmbCu.setKeySelectionManager(new RJHurKeySelection(2));
		// The combo's action listener is attached only after initCuCombo has filled it, so filling
		// the combo does not trigger a free-volume fetch.
		m_cmbCu.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				onSelchangeCombo(e);
			}
		});
		m_pnlPg = new RJHurBorderLayoutPanel();
		// Both fields start at "1" with the normal Pg ranges, matching the Pg radio that
		// displayData selects first.
		m_fldFb = new RJHurNumericField(1);
		m_fldFb.setRange(1, 15, 10,true,true);
		m_fldFb.setRestrict(2);
		m_fldFb.setText("1");
		m_fldPg = new RJHurNumericField(1);
		m_fldPg.setRange(1, 32, 10,true,true);
		m_fldPg.setRestrict(2);
		m_fldPg.setText("1");
		m_tblJnlVolList = new RJHurBaseTable();
		// Both tables share this panel as selection listener and the same header-click sorting.
		m_tblJnlVolList.getSelectionModel().addListSelectionListener(this);
		setTableSortFunc(m_tblJnlVolList);
		m_tblFreeList = new RJHurBaseTable();
		m_tblFreeList.getSelectionModel().addListSelectionListener(this);
		setTableSortFunc(m_tblFreeList);

		buildLayout();
	}

	/**
	 * Builds the nested layout. The indentation follows the container tree: the JNL list with the
	 * Add/Delete bar, then the free list, the filter row, the timer or 2DC/3DC card, and finally
	 * the reference area with group id and counts.
	 */
	protected void buildLayout()
	{
		RJHurBorderLayoutPanel editPanel = new RJHurBorderLayoutPanel();
			RJHurBaseTitlePanel  titlePanel = new RJHurBaseTitlePanel		(RJHurGuide.text("JNLED_Title"));
			RJHurBorderLayoutPanel jnlVolPanel = new RJHurBorderLayoutPanel();
				jnlVolPanel.add(getTableAreaPanel		(RJHurGuide.text("JNLED_LblJnlVol")
										, m_tblJnlVolList)	, BorderLayout.NORTH
				);
				jnlVolPanel.add(createBtnAreaPanel(),   BorderLayout.CENTER);
				RJHurBorderLayoutPanel freeVolPanel = new RJHurBorderLayoutPanel();
					RJHurBasePanel   TableAreaPanel = getTableAreaPanel	(RJHurGuide.text("JNLED_LblFreeVol")
																				, m_tblFreeList); 
					final RJHurBorderLayoutPanel setArea = new RJHurBorderLayoutPanel();
						// Filter row: the Pg/PgExt/CU radio group on the left and, on the right,
						// an overlay in which the Fb-Pg fields and the CU combo share the same
						// space.
						final RJHurBaseStaticPanel ChangePgCuArea = new RJHurBaseStaticPanel();
							ChangePgCuArea.setPreferredSize(new Dimension(1, 28));
							final RJHurSmallLabel lblPgCuSelect = new RJHurSmallLabel(RJHurGuide.text("JNLED_LblPG_CU_CHG"));
							lblPgCuSelect.setPreferredSize(new Dimension(128,24));
							setArea.add(lblPgCuSelect, BorderLayout.WEST);
							final RJHurBorderLayoutPanel pnlPgCuSelect = new RJHurBorderLayoutPanel();
								final ButtonGroup rdoGroup = new ButtonGroup();
									rdoGroup.add(m_rdoPg);
									rdoGroup.add(m_rdoPgExt);
									rdoGroup.add(m_rdoCu);
							    pnlPgCuSelect.add(m_rdoPg, BorderLayout.WEST);
							    pnlPgCuSelect.add(m_rdoPgExt,BorderLayout.CENTER);
								pnlPgCuSelect.add(m_rdoCu,BorderLayout.EAST);
							ChangePgCuArea.add(pnlPgCuSelect,BorderLayout.CENTER);
							RJHurDataControl hurDC = m_dlgParent.getOriginChildPanel().hurDC;

						  	RJHurBasePanel panel = new RJHurBasePanel();

						  	RJHurGridLayoutPanel gridLayoutPanel = new RJHurGridLayoutPanel(1, 2, 60, 24, 10, 4);
								gridLayoutPanel.add(m_fldFb);
								gridLayoutPanel.add(m_fldPg);
							RJHurBorderLayoutPanel seperatorPanel = new RJHurBorderLayoutPanel();
								JLabel lb = new JLabel("-");
								lb.setHorizontalAlignment(SwingConstants.CENTER);
								seperatorPanel.add(lb, BorderLayout.CENTER);
							// The "-" label is overlaid on the two numeric fields so that it sits
							// in the gap between Fb and Pg.
							RJHurBasePanel overlayPanel = new RJHurBasePanel();
								overlayPanel.setLayout(new OverlayLayout(overlayPanel));
								overlayPanel.add(gridLayoutPanel);
								overlayPanel.add(seperatorPanel);
							overlayPanel.setPreferredSize(new Dimension (150, 28));
							m_pnlPg.add(overlayPanel, BorderLayout.CENTER);
							m_pnlPg.add(m_btnShow, BorderLayout.EAST);
						m_pnlCuCmb.add(m_cmbCu, BorderLayout.EAST);
						
						// m_pnlPg and m_pnlCuCmb are stacked in one overlay; onPg and onCu toggle
						// their visibility so that only one shows at a time.
						panel.setLayout(new OverlayLayout(panel));
						panel.add(m_pnlPg);
						panel.add(m_pnlCuCmb);
						ChangePgCuArea.add(panel,  BorderLayout.EAST);						
					setArea.add(ChangePgCuArea, BorderLayout.CENTER);
					pnlTimerBase = new RJHurBorderLayoutPanel();    
					
						final RJHurBaseStaticPanel TimerArea = new RJHurBaseStaticPanel();
							TimerArea.setPreferredSize(new Dimension(1, 28));
							final RJHurSmallLabel lblTime = new RJHurSmallLabel(RJHurGuide.text("TimerType"));
							lblTime.setPreferredSize(new Dimension(128,24));
							pnlTimerBase.add(lblTime, BorderLayout.WEST);

							final RJHurGridLayoutPanel pnlTimer = new RJHurGridLayoutPanel(1 , 3 , 0 , 0 , 0 ,  0 );
								final ButtonGroup rdoGroupTime = new ButtonGroup();
								rdoGroupTime.add(m_rdoTimerSystem);
								rdoGroupTime.add(m_rdoTimerLocal);
								rdoGroupTime.add(m_rdoTimerNone);
								pnlTimer.add(m_rdoTimerSystem);
								pnlTimer.add(m_rdoTimerLocal);	
								pnlTimer.add(m_rdoTimerNone);	
							TimerArea.add(pnlTimer,BorderLayout.CENTER);
					    pnlTimerBase.add(TimerArea,BorderLayout.CENTER);					    
					    
					    pnl2DCCascadeBase = new RJHurBorderLayoutPanel();
						final RJHurBaseStaticPanel TDC_Area = new RJHurBaseStaticPanel();
							TDC_Area.setPreferredSize(new Dimension(1, 28));
							final RJHurSmallLabel lbl2DCCascade = new RJHurSmallLabel(RJHurGuide.text("2DCCascade"));
							lbl2DCCascade.setPreferredSize(new Dimension(128,24));
							pnl2DCCascadeBase.add(lbl2DCCascade, BorderLayout.WEST);

							final RJHurGridLayoutPanel pnl2DCCascade = new RJHurGridLayoutPanel(1 , 2 , 0 , 0 , 0 ,  0 );
								final ButtonGroup rdoGroup2DC = new ButtonGroup();
								rdoGroup2DC.add(m_rdo2DCCascadeEnable);
								rdoGroup2DC.add(m_rdo2DCCascadeDisable);
								pnl2DCCascade.add(m_rdo2DCCascadeEnable);
								pnl2DCCascade.add(m_rdo2DCCascadeDisable);
							TDC_Area.add(pnl2DCCascade,BorderLayout.CENTER);
						pnl2DCCascadeBase.add(TDC_Area,BorderLayout.CENTER);
  
						pnl3DCBase = new RJHurBorderLayoutPanel();
						final RJHurBaseStaticPanel UR3DC_Area = new RJHurBaseStaticPanel();
							UR3DC_Area.setPreferredSize(new Dimension(1, 28));
							final RJHurSmallLabel lblUR3DC = new RJHurSmallLabel(RJHurGuide.text("UR3DC"));
							lblUR3DC.setPreferredSize(new Dimension(128,24));
							pnl3DCBase.add(lblUR3DC, BorderLayout.WEST);

							final RJHurGridLayoutPanel pnl3DC = new RJHurGridLayoutPanel(1 , 2 , 0 , 0 , 0 ,  0 );
								final ButtonGroup rdoGroup3DC = new ButtonGroup();
								rdoGroup3DC.add(m_rdo3DCEnable);
								rdoGroup3DC.add(m_rdo3DCDisable);
								pnl3DC.add(m_rdo3DCEnable);
								pnl3DC.add(m_rdo3DCDisable);
							UR3DC_Area.add(pnl3DC,BorderLayout.CENTER);
						pnl3DCBase.add(UR3DC_Area,BorderLayout.CENTER);
						pnl2DCCascadeGrid = new RJHurGridLayoutPanel (1, 2, 0, 0);
						// In HM mode the 2DC/3DC grid is left empty, so the "UR" card shows
						// nothing.
						if( !m_dlgParent.getHurDC().getCommonDC().isHM() ) {
							pnl2DCCascadeGrid.add(pnl2DCCascadeBase);
							pnl2DCCascadeGrid.add(pnl3DCBase);
						}

						// Card "URMF" holds the timer radios and card "UR" holds the 2DC cascade
						// and 3DC radios; displayData picks one based on whichPP().
						clTime_2DC = new CardLayout();
						pnlTime_2DC = new JPanel();
						pnlTime_2DC.setOpaque(false);
						pnlTime_2DC.setLayout(clTime_2DC);	
						pnlTime_2DC.add(pnlTimerBase,"URMF");
						pnlTime_2DC.add(pnl2DCCascadeGrid,"UR");

					freeVolPanel.add(TableAreaPanel, 	BorderLayout.NORTH);
					freeVolPanel.add(setArea,			BorderLayout.CENTER);
					freeVolPanel.add(pnlTime_2DC,BorderLayout.SOUTH);
				jnlVolPanel.add(freeVolPanel, 		BorderLayout.SOUTH);
			editPanel.add(jnlVolPanel, BorderLayout.NORTH);
			RJHurBasePanel jnlGrpIdPanel = createRefAreaPanel();
			editPanel.add(jnlGrpIdPanel, BorderLayout.CENTER);
		add(titlePanel, BorderLayout.NORTH);
		add(editPanel       , BorderLayout.CENTER	);
		super.putButtons();
	}

	/**
	 * Must run after construction and before the user acts. It fills the JNL list, selects Pg
	 * mode, loads the dialog's settings into the radios and refreshes the counts.
	 */
	public void displayData() {

		displayJnlVol (m_dlgParent.getJnlVolList());
		// Selecting the Pg radio fires SelectItemListener when it was not already selected, which
		// runs onPg and fetches the free list for Fb 1 and Pg 1.
		m_rdoPg.setSelected(true);
		m_cmbCu.setEnabled(false);
		m_pnlCuCmb.setVisible(false);

		RJHur1JNLEdtForDialog dialog = m_dlgParent.get1JNLEdtForDialog();
		
		timerKind = dialog.timerKind;
		b2DCCascade = dialog.b2DCCascade;
		iJNLGOwnerPK = dialog.iJNLGOwerPK;
		b3DC = dialog.get3DC();

		// whichPP() 0 shows the timer radios; any other value shows the 2DC/3DC card. Selecting
		// those radios fires their listeners, which may grey out the other feature's radios.
		if( m_dlgParent.whichPP() == 0 ) {
	  		switch (timerKind){
		  	case 1:
		  		m_rdoTimerLocal.setSelected(true);
		  		break;
		  	case 2:
		  		m_rdoTimerNone.setSelected(true);
		  		break;
		  	default:
		  		m_rdoTimerSystem.setSelected(true);
		  		break;
			}
				// For a group that is not free, the radios still show the current value but are
				// greyed out. onSet skips reading the timer when the system radio is disabled, so
				// timerKind keeps its loaded value.
				if( !dialog.isFreeJNLGrp() ) {
					m_rdoTimerSystem.setEnabled(false);
					m_rdoTimerLocal.setEnabled(false);
					m_rdoTimerNone.setEnabled(false);
				}

				clTime_2DC.show(pnlTime_2DC, "URMF");
		} else {

			if(b2DCCascade==true){
				m_rdo2DCCascadeEnable.setSelected(true);
			}else{
				m_rdo2DCCascadeDisable.setSelected(true);
			}

			if(b3DC==true){
				m_rdo3DCEnable.setSelected(true);
			}else{
				m_rdo3DCDisable.setSelected(true);
			}
			if( !dialog.isFreeJNLGrp() ) {

				m_rdo2DCCascadeEnable.setEnabled(false);
				m_rdo2DCCascadeDisable.setEnabled(false);
			}

			// 3DC radios are also locked when the origin panel reports no 3DC support, overriding
			// any enabling done by the 2DC listener above.
			if( !dialog.isFreeJNLGrp() || !isSupportUR3DC() ) {
				m_rdo3DCEnable.setEnabled(false);
				m_rdo3DCDisable.setEnabled(false);
			}

			clTime_2DC.show(pnlTime_2DC, "UR");
		}

		// Add and Delete start disabled; setDelLimit re-enables Delete only once JNL rows are
		// selected.
		m_btnAdd.setEnabled(false);
		m_btnDel.setEnabled(false);
		setDelLimit();
		// Only the low 9 bits of the group id are shown, so 0x205 displays as group 0x005; the
		// site and multi attributes are appended as text.
		displayJnlGrpId(m_dlgParent.getJnlGrpId() & 0x1FF
					, dialog.rmi1JNLG.iSite
					, dialog.rmi1JNLG.multi);
		displayCurJnlVols();
		displayTotalJnlVols();
	}

	/**
	 * Redraws the JNL list with the mode's headers and applies the HM or non-HM column widths.
	 */
	private void displayJnlVol(RJRCCellDatExt cellDatas[][]) {
		String columns[] = getTableHeaderString();
		m_tblJnlVolList.redrawData(columns, cellDatas);
		if(m_dlgParent.getHurDC().getCommonDC().isHM())		m_tblJnlVolList.setColumnsWidth(HUR_JNLVOLEDIT_CLM_WIDTH_HM);
		else												m_tblJnlVolList.setColumnsWidth(HUR_JNLVOLEDIT_CLM_WIDTH);
	}

	private void displayFreeVol(RJRCCellDatExt cellDatas[][]) {
		String columns[] = getTableHeaderString();
		m_tblFreeList.redrawData(columns, cellDatas);
		// The free list is re-sorted by RJComTableSorter.MergeSort(1, 0) after every redraw, so
		// each fetch shows the same order regardless of earlier header clicks.
		new RJComTableSorter(m_tblFreeList).MergeSort(1, 0);
		if(m_dlgParent.getHurDC().getCommonDC().isHM()) 	m_tblFreeList.setColumnsWidth(HUR_JNLVOLEDIT_CLM_WIDTH_HM);
		else												m_tblFreeList.setColumnsWidth(HUR_JNLVOLEDIT_CLM_WIDTH);
	}

	/**
	 * Attaches a header mouse listener built around this panel.
	 */
	private void setTableSortFunc(final JTable table) {
		table.getTableHeader().addMouseListener(new RJHurEdtJnlVolPanelClosure7(this));
	}

	private void displayJnlGrpId(int JNLGrpId, int site, int multi) {
		String str= new String(RJHurGuide.text("JNLED_FldJnlG")
								+ RJComUty.itoh(JNLGrpId,3));
		str += m_dlgParent.getHurDC().makeJNLGAttrb(site, multi);
		m_pnlJnlGrpId.setText(str);
	}

	/**
	 * Current count excludes rows marked Add. Example: three rows where one is pending Add give
	 * "2". Sizes are shown in GB when there is no emulation column or whichPP() is 1. Otherwise
	 * the first row's column-3 emulation decides: "OPEN-V" gives GB, anything else gives
	 * cylinders.
	 */
	private void displayCurJnlVols() {
		getJnlVolsAndSizeExceptFor(RJHurGuide.text("JNLED_Add"));
		int openvCol = m_dlgParent.getHurJnlVolEditClmPosition(3);
		if(openvCol < 0) {
			m_pnlCurJnlVols.setText(RJHurGuide.text("JNLED_FldCur")
				+Integer.toString(m_iCurVols, 10)+" ("+ RJComUty.ktoGSlong(m_lCurSize)+ " GB)");
		}
        else if(m_dlgParent.whichPP() == 1) {
			m_pnlCurJnlVols.setText(RJHurGuide.text("JNLED_FldCur")
				+Integer.toString(m_iCurVols, 10)+" ("+ RJComUty.ktoGSlong(m_lCurSize)+ " GB)");
		}
		else if(0 < m_iCurVols) {
			RJComEETableModel model = (RJComEETableModel)m_tblJnlVolList.getModel();
			if(((String)((RJRCCellDatExt)model.getValueAt(0, 3)).getUserObject()).equals("OPEN-V")){
				m_pnlCurJnlVols.setText(RJHurGuide.text("JNLED_FldCur")
					+Integer.toString(m_iCurVols, 10)+" ("+ RJComUty.ktoGSlong(m_lCurSize)+ " GB)");
			}
			else {
				m_pnlCurJnlVols.setText(RJHurGuide.text("JNLED_FldCur")
					+Integer.toString(m_iCurVols, 10)+" ("+ m_lCurSize+ " Cyl.)");
			}
		}
		else 
		{
			// An empty table shows just "0" with no unit, because no first row exists to decide
			// the unit.
			m_pnlCurJnlVols.setText(RJHurGuide.text("JNLED_FldCur")+"0");
		}
	}

	/**
	 * Same formatting as displayCurJnlVols, but excluding rows marked Delete, so the total is what
	 * the group would hold after Set.
	 */
	private void displayTotalJnlVols() {
		getJnlVolsAndSizeExceptFor(RJHurGuide.text("JNLED_Delete"));
		int openvCol = m_dlgParent.getHurJnlVolEditClmPosition(3);
		if(openvCol < 0){
			m_pnlTotalVols.setText(RJHurGuide.text("JNLED_FldTtl")
				+Integer.toString(m_iTotalVols, 10)+" ("+ RJComUty.ktoGSlong(m_lTotalSize)+ " GB)");
		}else if(m_dlgParent.whichPP() == 1) {
			m_pnlTotalVols.setText(RJHurGuide.text("JNLED_FldTtl")
				+Integer.toString(m_iTotalVols, 10)+" ("+ RJComUty.ktoGSlong(m_lTotalSize)+ " GB)");
		}else if(0 < m_iTotalVols){
			RJComEETableModel model = (RJComEETableModel)m_tblJnlVolList.getModel();
			if(((String)((RJRCCellDatExt)model.getValueAt(0, 3)).getUserObject()).equals("OPEN-V")){
				m_pnlTotalVols.setText(RJHurGuide.text("JNLED_FldTtl")
					+Integer.toString(m_iTotalVols, 10)+" ("+ RJComUty.ktoGSlong(m_lTotalSize)+ " GB)");
			}else{
				m_pnlTotalVols.setText(RJHurGuide.text("JNLED_FldTtl")
					+Integer.toString(m_iTotalVols, 10)+" ("+ m_lTotalSize+ " Cyl.)");
			}
		} else
		{
			m_pnlTotalVols.setText(RJHurGuide.text("JNLED_FldTtl")+"0");
		}
	}

	/**
	 * Counts rows whose operation label differs from selOpe and sums their column-2 sort values.
	 * Example: sizes 100, 200 and 300 with labels "", Add and "", given Add, yield 2 volumes and
	 * 400. The result goes to the current or total fields depending on which label was passed; any
	 * other label stores nothing.
	 */
	private void getJnlVolsAndSizeExceptFor(String selOpe) {
		RJComEETableModel model = (RJComEETableModel)m_tblJnlVolList.getModel();
		int RowCount = model.getRowCount();
		int iTupleNum = 0;
		long lTupleSize = 0;
		for(int i = 0; i < RowCount; i++) {
			RJRCCellDatExt tblOpe = (RJRCCellDatExt)model.getValueAt(i, m_dlgParent.getHurJnlVolEditClmPosition(5));
			RJRCCellDatExt tblCyl = (RJRCCellDatExt)model.getValueAt(i, 2);
			if(!selOpe.equals((String)tblOpe.getUserObject())) {
				iTupleNum++;
				lTupleSize += tblCyl.getSortValue();
			}
		}
		if(selOpe.equals(RJHurGuide.text("JNLED_Add"))){
			m_iCurVols = iTupleNum;
			m_lCurSize = lTupleSize;
		} else if(selOpe.equals(RJHurGuide.text("JNLED_Delete"))) {
			m_iTotalVols = iTupleNum;
			m_lTotalSize = lTupleSize;
		}
	}

	/**
	 * Wraps the table in a scroll pane with a label above it. setModel() runs here, before any
	 * data is drawn, so later casts to RJComEETableModel rely on it.
	 */
	private RJHurBasePanel getTableAreaPanel(String label, RJHurBaseTable tbl) {

		RJHurBorderLayoutPanel panel = new RJHurBorderLayoutPanel();
		panel.add(new RJHurSmallLabel(label)	  , BorderLayout.NORTH);
		tbl.setModel();
		RJHurBaseStaticPanel wrapperPanel = new RJHurBaseStaticPanel();
		JScrollPane Scrollpnl = new JScrollPane(tbl);
		wrapperPanel.add(Scrollpnl, BorderLayout.CENTER);
		panel.add(wrapperPanel, BorderLayout.CENTER);
		wrapperPanel.setPreferredSize(new Dimension(TBL_WIDTH, TBL_HEIGHT));

		return panel;
	}

	/**
	 * HM mode has five columns without the EM column, and non-HM mode has six, so the CLPR and
	 * operation columns shift by one between modes.
	 */
	private String[] getTableHeaderString() {
		String[] columns = null;
		if( RJDataControl.getDataControl().isHM() ){
			columns = new String[] {
				 RJHurGuide.text("JNLDT_ClmPG")
				,RJHurGuide.text("JNLDT_ClmLD")
				,RJHurGuide.text("JNLDT_ClmSZ")
				,RJHurGuide.text("CLPR")
				,RJHurGuide.text("JNLED_ClmOP")					
			};
		}
		else {
			columns = new String[] {
				 RJHurGuide.text("JNLDT_ClmPG")
				,RJHurGuide.text("JNLDT_ClmLD")
				,RJHurGuide.text("JNLDT_ClmSZ")
				,RJHurGuide.text("JNLDT_ClmEM")	
				,RJHurGuide.text("CLPR")
				,RJHurGuide.text("JNLED_ClmOP")
			};
		}
		return columns;
	}

	/**
	 * 2x2 grid: group id top-left, an empty placeholder top-right, and the current and total
	 * counts on the second row.
	 */
	private RJHurBasePanel createRefAreaPanel(){
		RJHurBorderLayoutPanel JnlGrpArea = new RJHurBorderLayoutPanel();
		final RJHurBaseStaticPanel DescriArea = new RJHurBaseStaticPanel();
		DescriArea.setPreferredSize(new Dimension(1, 56));
		RJHurGridLayoutPanel gridBagLayoutPanel = new RJHurGridLayoutPanel(2, 2, 0, 0, 0, 0);
			m_pnlJnlGrpId = new RJHurStaticItemPanel("");
			RJHurBaseStaticPanel pnlDmy = new RJHurBaseStaticPanel();
			m_pnlCurJnlVols = new RJHurStaticItemPanel("");
			m_pnlTotalVols = new RJHurStaticItemPanel("");
			gridBagLayoutPanel.add(m_pnlJnlGrpId);
			gridBagLayoutPanel.add(pnlDmy);
			gridBagLayoutPanel.add(m_pnlCurJnlVols);
			gridBagLayoutPanel.add(m_pnlTotalVols);
		DescriArea.add(gridBagLayoutPanel);
		JnlGrpArea.add(DescriArea);
		return JnlGrpArea;
	}

	private RJHurBaseButtonPanel createBtnAreaPanel()
	{
			RJHurBaseButtonPanel gridLayoutPanel = new RJHurBaseButtonPanel(1);
				gridLayoutPanel.add(m_btnAdd);
				gridLayoutPanel.add(m_btnDel);
		return gridLayoutPanel;
	}

	private void adjustEditButtonsSize () {

		m_btnAdd.setPreferredSize(m_btnDel.getPreferredSize());
	}

	/**
	 * Finds the row in tbl whose column-1 data equals that of the given row and writes the
	 * operation label into its operation cell. The row is flagged when the label is non-empty and
	 * unflagged when it is "". Returns that row index, or -1 when no row matches.
	 */
	private int setVolOpe(JTable tbl,String operation,RJRCCellDatExt cellDatas[][]) {
		int iRet = -1;
		int iRowCount = tbl.getRowCount();
		for(int i = 0; i < iRowCount; i++) {
			RJRCCellDatExt cellDatas2[][] = getSelRowCellDat (tbl, i);
			if(cellDatas[0][1].getData() == cellDatas2[0][1].getData()) {
				cellDatas2[0][m_dlgParent.getHurJnlVolEditClmPosition(5)].setUserObject(operation);
				RJComEETableModel model = (RJComEETableModel)tbl.getModel();
				model.setValueAt(cellDatas2[0][m_dlgParent.getHurJnlVolEditClmPosition(5)], i, m_dlgParent.getHurJnlVolEditClmPosition(5));
				setChangedRowFont(tbl, i, (operation.length() != 0));
				iRet = i;
				break;
			}
		}
		return iRet;
	}

	/**
	 * Copies the row's cell objects into a 1-by-N array, with N taken from the parent's edit
	 * column count.
	 */
	private RJRCCellDatExt[][] getSelRowCellDat(JTable tbl, int iRow) {
		RJComEETableModel model = (RJComEETableModel)tbl.getModel();
		RJRCCellDatExt tblDats[][] = new RJRCCellDatExt[1][m_dlgParent.getHurJnlVolEditClmNum()];
		for(int i = 0; i < m_dlgParent.getHurJnlVolEditClmNum(); i++) {
			tblDats[0][i] = (RJRCCellDatExt)model.getValueAt(iRow, i);
		}
		return tblDats;
	}

	private void setSelRowCellDat(RJRCCellDatExt textData[][], JTable tbl, int iRow) {
		RJComEETableModel model = (RJComEETableModel)tbl.getModel();
		for(int i = 0; i < m_dlgParent.getHurJnlVolEditClmNum(); i++) {
			model.setValueAt(textData[0][i], iRow, i);
		}
	}

	/**
	 * Sets or clears bit 0 of every cell's attribute in the row, marking it as changed or
	 * unchanged, and writes each cell back so the model sees the update.
	 */
	private void setChangedRowFont(JTable tbl, int iRow, boolean flag) {
		RJComEETableModel model = (RJComEETableModel)tbl.getModel();
		int ColumnCount = model.getColumnCount();
		for(int i = 0; i < ColumnCount; i++) {
			RJRCCellDatExt tblVal = (RJRCCellDatExt)model.getValueAt(iRow, i);
			if(flag)	tblVal.setAttr(tblVal.getAttr()|1);
			else		tblVal.setAttr(tblVal.getAttr()& ~1);
			model.setValueAt(tblVal, iRow, i);
		}
	}

	/**
	 * Runs the checks in order, and the first failure shows its message and aborts. The function
	 * must be installed, the total after the addition must stay within 64 volumes, all CLPRs must
	 * match, and emulations must not be mixed. Only then is editVol called.
	 */
	public void onAdd(ActionEvent e) {
		RJDataMsg Msg = null;
		Object[] objOption = m_dlgParent.getMessageOptOK();
		if(!m_dlgParent.isInstalled()){
			if (1 == m_dlgParent.whichPP())	Msg = m_dlgParent.getMessageInf(59039);
			else							Msg = m_dlgParent.getMessageInf(59040);
			RJComDialog.show(m_dlgParent, Msg, JOptionPane.YES_NO_OPTION, objOption, objOption[0]);
			return;
		}
		// m_iTotalVols excludes rows already marked Delete. Example: 60 volumes plus 5 selected is
		// 65, which is rejected.
		if((m_iTotalVols + m_tblFreeList.getSelectedRows().length) > 64){ 
			Msg = m_dlgParent.getMessageInf(59006);
			RJComDialog.show(m_dlgParent, Msg, JOptionPane.YES_NO_OPTION, objOption, objOption[0]);
			return;
		}
		// iSel[0] is read without a length check; setAddLimit keeps Add disabled while nothing is
		// selected in the free list.
		int[] iSel = m_tblFreeList.getSelectedRows();
		RJComEETableModel model = (RJComEETableModel)m_tblFreeList.getModel();
		RJRCCellDatExt	tblCLPR = (RJRCCellDatExt)model.getValueAt(iSel[0], (m_dlgParent.getHurJnlVolEditClmPosition(4)));
		int iCLPR = tblCLPR.getData();
		boolean flag = false;
		for(int i=1; i < iSel.length; i++) {
			tblCLPR = (RJRCCellDatExt)model.getValueAt(iSel[i], (m_dlgParent.getHurJnlVolEditClmPosition(4)));
			if(iCLPR != tblCLPR.getData()) {
				flag = true;
				break;
			}
		}
		// The CLPR must also match the first existing JNL volume and satisfy the parent's
		// isSameCLPR check.
		RJRCCellDatExt[][] tblJnlVol = m_dlgParent.getJnlVolList();
		if(tblJnlVol.length > 0) {
			if(iCLPR != tblJnlVol[0][m_dlgParent.getHurJnlVolEditClmPosition(4)].getData())
				flag = true;
		}
		if (m_dlgParent.isSameCLPR (iCLPR) == false)
			flag = true;
		if(flag){
			Msg = m_dlgParent.getMessageInf(59113);
			RJComDialog.show(m_dlgParent, Msg, JOptionPane.YES_NO_OPTION, objOption, objOption[0]);
			return;
		}
		if(isEmulationMixed()){
			Msg = m_dlgParent.getMessageInf(59152);
			RJComDialog.show(m_dlgParent, Msg, JOptionPane.YES_NO_OPTION, objOption, objOption[0]);
			return;
		}
		editVol(m_tblFreeList, m_tblJnlVolList, RJHurGuide.text("JNLED_Add"));
	}

	/**
	 * When the group has an active mirror, or a mirror 256 or 1024 whose attr is 1, only rows
	 * already carrying an operation label (pending additions) may be removed. Any selected
	 * unmarked existing volume blocks the deletion with a message.
	 */
	public void onDelete(ActionEvent e) {

		try {
			RJHurAbsChildPanel originChildPanel = m_dlgParent.getOriginChildPanel();
			RJHurDataControl hurDC = originChildPanel.hurDC;
			// Group data is taken from element 1 of the origin JNL panel's output array.
			RJiHURgetJNLGrps[] jnlGrps = (RJiHURgetJNLGrps[])((RJHurChildPanelJNL)originChildPanel).outputArray.get(1); 
			boolean activeMirror = hurDC.hasActiveMirror(jnlGrps, m_dlgParent.getJnlGrpId());
			boolean reservedMirror256 = false;
			int mirrorIndex256 = hurDC.hasSpecifiedMirror(jnlGrps, m_dlgParent.getJnlGrpId(), 256);
			if (-1 != mirrorIndex256 && 
				hurDC.getRMI1MID(jnlGrps, m_dlgParent.getJnlGrpId(), mirrorIndex256).attr
				== 1) {
				reservedMirror256 = true;
			}
			boolean reservedMirror1024 = false;
			int mirrorIndex1024 = hurDC.hasSpecifiedMirror(jnlGrps, m_dlgParent.getJnlGrpId(), 1024);
			if (-1 != mirrorIndex1024 && 
				hurDC.getRMI1MID(jnlGrps, m_dlgParent.getJnlGrpId(), mirrorIndex1024).attr
				== 1  ) {
				reservedMirror1024 = true;
			}

			if( activeMirror || reservedMirror256 || reservedMirror1024) {
				boolean isAllRemove = true;
				int[] iSelRow = m_tblJnlVolList.getSelectedRows();
				for(int i = 0; i < iSelRow.length; i++) {
					RJRCCellDatExt[][] cellDatas = getSelRowCellDat(m_tblJnlVolList, iSelRow[i]);
					// An empty label marks an existing volume. One such row in the selection is
					// enough to make isAllRemove false.
					if(0 == ((String)cellDatas[0][m_dlgParent.getHurJnlVolEditClmPosition(5)].getUserObject()).length()) {
						isAllRemove = false;
						break;
					}
				}
				if( activeMirror && isAllRemove == false ) {
					Object[] objOption = m_dlgParent.getMessageOptOK();
					RJDataMsg Msg = m_dlgParent.getMessageInf(59153);
					RJComDialog.show(m_dlgParent, Msg, JOptionPane.OK_OPTION, objOption, objOption[0]);
					return;
				}
				if( (reservedMirror256||reservedMirror1024) == true 
					&& isAllRemove == false ) {
					Object[] objOption = m_dlgParent.getMessageOptOK();
					RJDataMsg Msg = m_dlgParent.getMessageInf(59328);
					RJComDialog.show(m_dlgParent, Msg, JOptionPane.OK_OPTION, objOption, objOption[0]);
					return;
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		editVol(m_tblJnlVolList, m_tblFreeList, RJHurGuide.text("JNLED_Delete"));		
	}

	/**
	 * Set is disabled first so it cannot be pressed twice. The radio state is read into the fields
	 * returned by the getters, and the parent then updates with true and closes.
	 */
	public void onSet(ActionEvent e) {

		m_btnSet.setEnabled(false);
		m_dlgParent.HURComputlog("JNL DIALOG"," Selected Set Button");
		if(0 == m_dlgParent.whichPP()){
			if(m_rdoTimerSystem.isEnabled()){
				if (m_rdoTimerSystem.isSelected()) timerKind=0;
				else if (m_rdoTimerLocal.isSelected()) timerKind=1;
				else timerKind=2;
			}
		} else if (1 == m_dlgParent.whichPP()) {
			if( m_rdo2DCCascadeEnable.isSelected() ) b2DCCascade = true;
			else b2DCCascade = false;

			if( m_rdo3DCEnable.isSelected() ) b3DC = true;
			else b3DC = false;
		}
		m_dlgParent.updateData(true);
		m_dlgParent.setClosedBtn(true);
		m_dlgParent.windowClose();
	}

	/**
	 * Closes without saving: updateData receives false and the closed-button flag is false.
	 */
	public void onCancel(ActionEvent e) {

		m_dlgParent.HURComputlog("JNL DIALOG"," Selected Cancel Button");

		m_dlgParent.updateData(false);
		m_dlgParent.setClosedBtn(false);
		m_dlgParent.windowClose();
	}

	/**
	 * For each selected row in oldTable: an unmarked row is labelled with the operation and may be
	 * copied into newTable. A row carrying the opposite label is reverted, its mark cleared in
	 * newTable and the row removed from oldTable. A row with the same label is left alone.
	 * Example: a free volume added and then deleted from the JNL list ends unmarked in the free
	 * list and gone from the JNL list.
	 */
	private void editVol(JTable oldTable, JTable newTable, String operation) {
		int[] iSelRows = oldTable.getSelectedRows();
		int[]rmvList = new int[iSelRows.length];
		int removeNum = 0;
		for(int i=0; i < iSelRows.length; i++) {
			RJRCCellDatExt[][] cellDats = getSelRowCellDat (oldTable, iSelRows[i]);
			RJHurPresetEditJNLVolData data = m_dlgParent.createPreset(cellDats);
			// A null preset stops the loop mid-way with Set disabled; rows handled before it keep
			// their changes.
			if (null == data) {
				RJDataMsg Msg = m_dlgParent.getMessageInf(7301);
				Object[] objOption = m_dlgParent.getMessageOptOK();
				RJComDialog.show(this, Msg, JOptionPane.OK_OPTION, objOption, objOption[0]);
				m_btnSet.setEnabled(false);
				return;
			}
			String str = (String)cellDats[0][m_dlgParent.getHurJnlVolEditClmPosition(5)].getUserObject();
			m_dlgParent.HURComputlog("[JNL Dialog]",operation+" "
								+ "Vol="
								+ RJComUty.itoh(data.ldkc, 2)
								+ ":"
								+ RJComUty.itoh(data.cu, 2)
								+ ":"
								+ RJComUty.itoh(data.ldev, 2));

			if(0 == str.length()) {
				data.operation = new String(operation);
				m_dlgParent.updatePreset(data);
				cellDats[0][m_dlgParent.getHurJnlVolEditClmPosition(5)].setUserObject(data.operation);
				// The operation cell's data takes this group's id; setAddLimit later reads it to
				// reject volumes already claimed by another group.
				cellDats[0][m_dlgParent.getHurJnlVolEditClmPosition(5)].setData(m_dlgParent.getJnlGrpId());
				setSelRowCellDat(cellDats, oldTable, iSelRows[i]);
				setChangedRowFont(oldTable, iSelRows[i], true);
				// For Add the row is always copied; for Delete it goes back to the free list only
				// if it matches the current filter.
				if (checkAddRowCondition (operation, cellDats)) 
				{
					RJComEETableModel model = (RJComEETableModel)newTable.getModel();
					model.addRow(cellDats[0]);
				}
			} else if (!str.equals(operation)) {
				// The row was pending the opposite operation, so the preset's label is cleared and
				// the matching row in newTable is unmarked instead of being duplicated.
				data.operation = new String("");
				m_dlgParent.updatePreset(data);
				setVolOpe(newTable, "", cellDats);
				rmvList[removeNum] = iSelRows[i];
				removeNum++;
			}
		}
		// Removes rows from the highest index down so earlier removals do not shift later ones.
		// getSelectedRows is ascending, so selecting rows 2 and 5 removes 5 first and 2 stays
		// valid.
		for(int i = removeNum-1; i >= 0; i--) {
			RJComEETableModel model = (RJComEETableModel)oldTable.getModel();
			model.removeRow(rmvList[i]);
		}
		// Button states and the total are recomputed from the changed tables; the current count is
		// not, because it ignores pending additions anyway.
		setAddLimit();
		setDelLimit();
		displayTotalJnlVols();
	}

	/**
	 * Returns true except for Delete on a row that falls outside the free list's current Fb/Pg or
	 * CU filter.
	 */
	private boolean checkAddRowCondition (String operation, RJRCCellDatExt[][] cellDats)
	{
		boolean result = true;
		if (operation.equals (RJHurGuide.text("JNLED_Delete")))
		{
			if (isCurKeyOfFreeVol (cellDats))
				result = true;
			else
				result = false;
		}
		return result;
	}

	/**
	 * In Pg modes, the row's column-0 value is split into Fb and Pg and compared with m_iFb and
	 * m_iPg, including the Ext offset. In CU mode, column 1's CU is compared with the combo value
	 * parsed as hex.
	 */
	private boolean  isCurKeyOfFreeVol (RJRCCellDatExt[][] cellDats)
	{
		boolean result = false;
		if (m_rdoPg.isSelected() || m_rdoPgExt.isSelected())
		{
			RJRCCellDatExt tblPg = cellDats[0][0];
			if (RJHurDlgUty.getCellDataToFb4(tblPg.getData()) == m_iFb && RJHurDlgUty.getCellDataToPg(tblPg.getData()) == m_iPg)
			{
				result =  true;
			}
		}
		else
		{
			RJRCCellDatExt tblLDev = cellDats[0][1];
			int currentSelectedIndex = m_cmbCu.getSelectedIndex();
			int currentSelectedValue = (Integer.parseInt((String)m_cmbCu.getItemAt(currentSelectedIndex),16));
			if (RJHurDlgUty.getCellDataToCu(tblLDev.getData()) == currentSelectedValue)
			{
				result = true;
			}
		}
		return result;
	}

	/**
	 * Empty Fb or Pg fields show message 59104 without fetching. Otherwise the list is fetched and
	 * shown, and the same message appears when the parent reports no free volumes for those
	 * numbers.
	 */
	public void onShow(ActionEvent e) {
        RJHurAbsChildPanel childPanel = m_dlgParent.getOriginChildPanel();
        RJHurDataControl hurDC = childPanel.hurDC;
		RJDataMsg Msg = childPanel.getMsg(hurDC.getClientPart(), 59104);
		if(0 == m_fldFb.getText().compareTo("") || 0 == m_fldPg.getText().compareTo("")){
			RJComDialog.show(this, Msg, JOptionPane.YES_NO_OPTION, childPanel.optionOK, childPanel.optionOK[0]);
		} else {
			displayPgFreeVol();
			setAddLimit();
			int iFb = Integer.parseInt(m_fldFb.getText());
			int iPg = Integer.parseInt(m_fldPg.getText());
			if(!m_dlgParent.isFreeVolExist(iFb, iPg))
				RJComDialog.show(this, Msg, JOptionPane.YES_NO_OPTION, childPanel.optionOK, childPanel.optionOK[0]);
		}	
	}

	/**
	 * Switches the shared overlay to the Fb/Pg fields, then fetches the free list for their
	 * values.
	 */
	public void onPg(ItemEvent e) {
		m_cmbCu.setEnabled(false);
		m_pnlCuCmb.setVisible(false);
		m_fldFb.setEnabled(true);
		m_fldPg.setEnabled(true);
		m_btnShow.setEnabled(true);
		m_pnlPg.setVisible(true);
		displayPgFreeVol();
		setAddLimit();
	}

	/**
	 * Switches the shared overlay to the CU combo and fetches that CU's free list. The
	 * no-free-volume message is shown only when the fetch did not close the dialog.
	 */
	public void onCu(ItemEvent e) {
		m_cmbCu.setEnabled(true);
		m_pnlCuCmb.setVisible(true);
		m_fldFb.setEnabled(false);
		m_fldPg.setEnabled(false);
		m_btnShow.setEnabled(false);
		m_pnlPg.setVisible(false);
		boolean changeDisplay = displayCuFreeVol() ;
		setAddLimit();
		if( changeDisplay ){
			int curSel = m_cmbCu.getSelectedIndex();
			int iCu = Integer.parseInt ((String)m_cmbCu.getItemAt(curSel), 16);
			if(!m_dlgParent.isFreeVolExist(iCu)){

				RJHurAbsChildPanel childPanel = m_dlgParent.getOriginChildPanel();
				RJDataMsg Msg = childPanel.getMsg(childPanel.hurDC.getClientPart(), 59104);
				RJComDialog.show(this, Msg, JOptionPane.YES_NO_OPTION, childPanel.optionOK, childPanel.optionOK[0]);
			}
		}
	}

	/**
	 * Refetches on every combo selection change, with the same check as onCu.
	 */
	public void onSelchangeCombo(ActionEvent e) {
		boolean changeDisplay = displayCuFreeVol();
		setAddLimit();
		if( changeDisplay ){
			int curSel = m_cmbCu.getSelectedIndex();
			int iCu = Integer.parseInt ((String)m_cmbCu.getItemAt(curSel), 16);
			if(!m_dlgParent.isFreeVolExist(iCu)){

				RJHurAbsChildPanel childPanel = m_dlgParent.getOriginChildPanel();
				RJDataMsg Msg = childPanel.getMsg(childPanel.hurDC.getClientPart(), 59104);
				RJComDialog.show(this, Msg, JOptionPane.YES_NO_OPTION, childPanel.optionOK, childPanel.optionOK[0]);
			}
		}
	}

	/**
	 * Acts only on single clicks over a column. Model columns 0 to 2 use RJComTableSorterEx and
	 * all others use RJComTableSorter.
	 */
	public void onTableHeaderClicked(MouseEvent e) {
		JTableHeader header = (JTableHeader)e.getSource();
		JTable table = header.getTable();
		int iClmIndex = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));
		if(1 == e.getClickCount() && -1 != iClmIndex){
			switch (iClmIndex) {
			case 0: case 1: case 2:
				RJComTableSorterEx tableSorterEx = new RJComTableSorterEx(table, true);
				tableSorterEx.Sort(iClmIndex);
				break;
			default :
				RJComTableSorter tableSorter = new RJComTableSorter(table);
				tableSorter.Sort(iClmIndex);
			}
		}
	}

	/**
	 * Returns false only when the fetch threw, in which case the dialog has already been closed
	 * without saving.
	 */
	public boolean displayPgFreeVol() {
		boolean rtn = true;
		try{
			RJCom.waitCursor(this);
			if(null == m_fldFb.getText() || null == m_fldPg.getText()) return rtn;
			m_iFb = Integer.parseInt(m_fldFb.getText());
			m_iPg = Integer.parseInt(m_fldPg.getText());
			// In Ext mode the typed values are remembered first and 100 is then added to Fb for
			// the query, so Fb 3 queries Fb 103. Normal mode stores them as the Int values.
			if( m_rdoPgExt.isSelected() ){
				m_iFbExt=m_iFb;
				m_iPgExt=m_iPg;
				m_iFb += 100;
			}else{
				m_iFbInt=m_iFb;
				m_iPgInt=m_iPg;
			}
			// Controls are disabled around the fetch and re-enabled after it; on an exception they
			// stay disabled, but the dialog is closed in the catch.
			ctrlBtns (m_rdoCu.isSelected(), false);
			m_dlgParent.getFreeVols(m_iFb, m_iPg);
			ctrlBtns (m_rdoCu.isSelected(), true);
			displayFreeVol(m_dlgParent.getFreeVolList(m_iFb, m_iPg));
		} catch(Exception e){
			System.out.println("[HUR] displayPgFreeVol() Exception!! Dialog closed forcedly.");			
			m_dlgParent.updateData(false);
			m_dlgParent.setClosedBtn(false);
			m_dlgParent.windowClose();
			rtn = false;
		} finally {
			RJCom.defCursor(this);
		}
		return rtn;
	}

	/**
	 * Parses the selected combo item as hex and fetches and shows that CU's free volumes. It
	 * returns false, after closing the dialog, when anything throws.
	 */
	public boolean displayCuFreeVol() {
		boolean rtn = true;
		try{
			RJCom.waitCursor(this);
			int curSel = m_cmbCu.getSelectedIndex();
			int iCu = Integer.parseInt ((String)m_cmbCu.getItemAt(curSel), 16);
			ctrlBtns (m_rdoCu.isSelected(), false);
			m_dlgParent.getFreeVols(iCu);
			ctrlBtns (m_rdoCu.isSelected(), true);
			displayFreeVol(m_dlgParent.getFreeVolList(iCu));
		} catch(Exception e){
			System.out.println("[HUR] displayCuFreeVol() Exception!! Dialog closed forcedly.");
			m_dlgParent.updateData(false);
			m_dlgParent.setClosedBtn(false);
			m_dlgParent.windowClose();
			rtn = false;
		} finally {
			RJCom.defCursor(this);
		}
		return rtn;
	}

	/**
	 * Skips intermediate drag events. The firing model is identified by finding which table
	 * appears among its ListSelectionListeners, since a JTable listens to its own selection model.
	 * This relies on the model being a DefaultListSelectionModel.
	 */
	public void valueChanged(ListSelectionEvent e) {
		if (!e.getValueIsAdjusting()) {
			DefaultListSelectionModel listModel = (DefaultListSelectionModel)e.getSource();
			EventListener listener[] = listModel.getListeners(class$javax$swing$event$ListSelectionListener == null ? (class$javax$swing$event$ListSelectionListener = class$("javax.swing.event.ListSelectionListener")) : class$javax$swing$event$ListSelectionListener);
			for(int i = 0; i < listener.length; i++) {
				if (listener[i] == m_tblJnlVolList) {
					setDelLimit();
					return ;
				}
				if (listener[i] == m_tblFreeList) {
					setAddLimit();
					return ;
				}
			}
		}
	}

	/**
	 * Add is enabled only when free rows are selected, none is already marked Add, and every
	 * selected row's operation data is -1 or this group's id.
	 */
	private void setAddLimit() {
		boolean flag = true;
		if(0 == m_tblFreeList.getSelectedRowCount()) {
			flag = false;
		} else if(selectVolHaveOpeOf(RJHurGuide.text("JNLED_Add"), m_tblFreeList)) {
			flag = false;
		} else if(!selectVolAllHaveGrpIdOf(m_dlgParent.getJnlGrpId(), m_tblFreeList)) {
			flag = false;
		}
		m_btnAdd.setEnabled(flag);
	}

	/**
	 * Delete is enabled only when JNL rows are selected and none is already marked Delete.
	 */
	private void setDelLimit() {
		boolean flag = true;
		if(0 == m_tblJnlVolList.getSelectedRowCount()) {
			flag = false;
		} else if(selectVolHaveOpeOf(RJHurGuide.text("JNLED_Delete"), m_tblJnlVolList)) {
			flag = false;
		}
		m_btnDel.setEnabled(flag);
	}

	/**
	 * True as soon as any selected row's operation label equals the given text.
	 */
	private boolean selectVolHaveOpeOf(String operation, RJHurBaseTable tbl) {
		int[] row = tbl.getSelectedRows();
		RJComEETableModel model = (RJComEETableModel)tbl.getModel();
		int iClmPos = m_dlgParent.getHurJnlVolEditClmPosition(5);
		for(int i = 0; i < row.length; i++) {
			RJRCCellDatExt	cellData = (RJRCCellDatExt)model.getValueAt(row[i], iClmPos);
			if(((String)cellData.getUserObject()).equals(operation)){
				return true;
			}
		}
		return false;
	}

	/**
	 * False for an empty selection. Otherwise true only if every selected row's operation data is
	 * -1 or equal to the given group id.
	 */
	private boolean selectVolAllHaveGrpIdOf(int iJNLGrpId, RJHurBaseTable tbl) {
		int[] iSelRow = tbl.getSelectedRows();
		int iData = 0;
		RJComEETableModel model = (RJComEETableModel)tbl.getModel();
		if(0 == iSelRow.length) return false;
		int iClmPos = m_dlgParent.getHurJnlVolEditClmPosition(5);
		for(int i = 0; i < iSelRow.length; i++) {
			RJRCCellDatExt tblOpe = (RJRCCellDatExt)model.getValueAt(iSelRow[i], iClmPos);
			iData = tblOpe.getData();
			if(-1 != iData && iJNLGrpId != iData) {
				return false;
			}
		}
		return true;
	}
		
	/**
	 * Returns false when there is no emulation column. Otherwise it compares the first selected
	 * row's column-3 emulation with the other selected rows, then with the first existing JNL
	 * volume, then through the parent's single-argument isSameEmulation check.
	 */
	private boolean isEmulationMixed() {
		boolean rslt = false;
		int openvCol = m_dlgParent.getHurJnlVolEditClmPosition(3);
		if(0 > openvCol) return rslt;
		int[] iSelRow = m_tblFreeList.getSelectedRows();
		RJComEETableModel model = (RJComEETableModel)m_tblFreeList.getModel();
	    RJRCCellDatExt cellData = (RJRCCellDatExt)model.getValueAt(iSelRow[0], 3);
		String first = (String)cellData.getUserObject();
		for(int i = 1; i < iSelRow.length; i++) {
			cellData = (RJRCCellDatExt)model.getValueAt(iSelRow[i], 3);
			String other = (String)cellData.getUserObject();
			if(!m_dlgParent.isSameEmulation(first, other))return true;
		}
		RJRCCellDatExt[][] tblJnlVol = m_dlgParent.getJnlVolList();
		if(tblJnlVol.length > 0) {
			String other = (String)tblJnlVol[0][3].getUserObject();
			if(!m_dlgParent.isSameEmulation(first, other))return true;
		}
		if(!m_dlgParent.isSameEmulation(first))
			rslt = true;
		return rslt;
	}

	/**
	 * Toggles Set, Cancel and the three mode radios together. Only the control of the active mode,
	 * the combo in CU mode or Show otherwise, is toggled with them.
	 */
	private void ctrlBtns (boolean cmb, boolean flg) {
		m_btnSet.setEnabled(flg);
		m_btnCancel.setEnabled(flg);
		m_rdoPg.setEnabled(flg);
		m_rdoPgExt.setEnabled(flg);
		m_rdoCu.setEnabled(flg);
		if( cmb ) {
			m_cmbCu.setEnabled(flg);
		}else {
			m_btnShow.setEnabled(flg);
		}
	}

	/**
	 * Read after Set. Before displayData runs these hold their defaults of 0 or false.
	 */
	public int getTimerKind() {
		return timerKind;
	}

	public boolean get2DCCascade() {
		return b2DCCascade;
	}

	public int getJNLGOwnerPK() {
		return iJNLGOwnerPK;
	}

	public boolean get3DC() {
		return b3DC;
	}

	/**
	 * Delegates to the origin child panel, reached through the parent dialog.
	 */
	private boolean isSupportUR3DC() {

		return m_dlgParent.getOriginChildPanel().isSupportUR3DC();

	}


	/**
	 * Loads a class by name, rethrowing a ClassNotFoundException as NoClassDefFoundError;
	 * valueChanged uses it to fill its cached listener class.
	 */
	static Class class$(String s)
	{
		Class obj;
		try
		{
			obj = Class.forName(s);
		}
		catch(ClassNotFoundException classnotfoundexception)
		{
			throw new NoClassDefFoundError(classnotfoundexception.getMessage());
		}
		return obj;
	}


}
