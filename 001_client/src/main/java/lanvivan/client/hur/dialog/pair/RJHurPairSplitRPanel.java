/*
 * Builds a dialog panel with three choices (SVolW, range and suspend mode) and returns them to the
 * owning RJHurPairSplitRDialog as an RJHurPresetSuspendPairDataUpdate. The constructor only stores
 * the parent. initInstance must then create the combos, whose items and the index fields giving
 * each meaning's position depend on the parent's preset flag. displayData then preselects values
 * from the parent's initial keys and may lock the range combo. While the user edits, two listeners
 * keep range and suspend mode consistent, but only when the parent's origin child panel is an
 * RJHurChildPanelPair. Set converts the selected indexes back to fixed strings, hands them to the
 * parent and closes; Cancel just closes.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetSuspendPairDataUpdate;
import lanvivan.client.hur.dialog.RJHurPairSplitRDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBasePanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;

public class RJHurPairSplitRPanel
    extends RJHurBaseDialogPanel
    implements RJHurMacro
{
	private static final String CLASSNAME = "RJHurPairSplitRPanel";
	private static final int LBL_TITLE_WIDTH = 140;
	private static final int LBL_PARAM_WIDTH = 128;

	private RJHurPairSplitRDialog m_dlgParent = null;
	private RJHurBaseButton m_btnSet = null;
	private RJHurBaseButton m_btnCancel = null;
	private RJComCBox m_cmbSVolW = null;
	private RJComCBox m_cmbRange = null;
	private RJComCBox m_cmbSusMd = null;

	/**
	 * These fields hold the position of each meaning in its combo and are filled by the
	 * create*ComboBox methods; -1 marks a meaning with no entry, as the empty choice in preset
	 * mode. Every later lookup reads these fields, so initInstance must run first.
	 */
	private int IDX_SVOLW_EMPTY   = -1;
	private int IDX_SVOLW_DISABLE = -1;
	private int IDX_SVOLW_ENABLE  = -1;
	private int IDX_RANGE_EMPTY   = -1;
	private int IDX_RANGE_GRP     = -1;
	private int IDX_RANGE_LU      = -1;
	private int IDX_SUSMD_EMPTY   = -1;
	private int IDX_SUSMD_FLUSH   = -1;
	private int IDX_SUSMD_PURGE   = -1;


	/**
	 * Creates no components; initInstance builds them and must be called before displayData.
	 */
	public RJHurPairSplitRPanel(RJHurPairSplitRDialog dlgParent) {
		m_dlgParent = dlgParent;
	}

	/**
	 * The combos are filled before any listener is attached, so adding items cannot run the
	 * onSelchange handlers.
	 */
	public void initInstance() {
		m_cmbSVolW = new RJComCBox();
		m_cmbRange = new RJComCBox();
		m_cmbSusMd = new RJComCBox();

		createSVolWComboBox();
		createRangeComboBox();
		createSusMdComboBox();

		m_cmbRange.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
		    	onSelchangeRangeCombo(evt);
		}});
		m_cmbSusMd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
		    	onSelchangeSusMdCombo(evt);
		}});
		m_btnSet = newButton("Set");
		m_btnSet.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
		    	onSet(evt);
		}});
		m_btnCancel = newButton("Cancel");
		m_btnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
		    	onCancel(evt);
		}});
		super.addButton(m_btnSet, 0);
		super.addButton(m_btnCancel, 0);

		buildLayout();
	}

	/**
	 * The three initial selections come first and restrictRange comes last, so a range code of 1
	 * or 2 overrides whatever the initial range key selected.
	 */
	public void displayData() {
		initSVolWrite();
		initRange();
		initSuspendMode();
		restrictRange( m_dlgParent.getRangeCode() );
	}

	protected void buildLayout() {
		RJHurBaseTitlePanel pnlTitle = null;
		RJHurBorderLayoutPanel pnlCont = null;

		pnlTitle = new RJHurBaseTitlePanel( RJHurGuide.text("PAIRSP_Title") );

		pnlCont = new RJHurBorderLayoutPanel();
		// The label column has three rows, matching the three combo rows built by
		// buildLayoutInputPanel.
		pnlCont.add( new RJHurGridLabelPanel(3, 1, LBL_TITLE_WIDTH, 28, 4), BorderLayout.WEST);
		pnlCont.add(buildLayoutInputPanel(), BorderLayout.CENTER);

		add(pnlTitle, BorderLayout.NORTH);
		add(pnlCont, BorderLayout.CENTER);

		super.putButtons();
	}

	private RJHurBasePanel buildLayoutInputPanel() {
        RJHurGridLayoutPanel pnlCont = new RJHurGridLayoutPanel(3, 1, LBL_PARAM_WIDTH, 28);
		RJHurBaseStaticPanel[] pnlArray
			= new RJHurBaseStaticPanel[] {
				new RJHurBaseStaticPanel(),
				new RJHurBaseStaticPanel(),
				new RJHurBaseStaticPanel(),
        };

		pnlCont.adjustSize(pnlArray);

        // Rows are filled top to bottom as SVolW, range, then suspend mode.
        pnlArray[0].add(m_cmbSVolW, BorderLayout.CENTER);
        pnlArray[1].add(m_cmbRange, BorderLayout.CENTER);
        pnlArray[2].add(m_cmbSusMd, BorderLayout.CENTER);

        pnlCont.addComponent(pnlArray);
        return pnlCont;
	}

	/**
	 * Code 1 forces the Group entry and code 2 forces the LU entry, and both disable the combo;
	 * any other code leaves the range combo as initRange left it.
	 */
	protected void restrictRange(int nRangeCode) {
		switch(nRangeCode) {
		case 1:
			m_cmbRange.setSelectedIndex( IDX_RANGE_GRP );
			m_cmbRange.setEnabled( false );
			break;
		case 2:
			m_cmbRange.setSelectedIndex( IDX_RANGE_LU );
			m_cmbRange.setEnabled( false );
			break;
		}
	}

	private void initSVolWrite() {
		String str = m_dlgParent.getInitialSVolWriteKey();
		m_cmbSVolW.setSelectedIndex( toSVolWriteIndex(str) );

		// When the parent reports hasSVOL, the preselected value cannot be changed because the
		// combo is disabled.
		if( m_dlgParent.hasSVOL() ) {
			m_cmbSVolW.setEnabled(false);
		}
	}

	private void initRange() {
		String str = m_dlgParent.getInitialRangeKey();
		m_cmbRange.setSelectedIndex( toRangeIndex(str) );
	}

	private void initSuspendMode() {
		String str = m_dlgParent.getInitialSuspendModeKey();
		m_cmbSusMd.setSelectedIndex( toSuspendModeIndex(str) );
	}

	/**
	 * Any string other than the two known keys falls to the empty index. For example, with the
	 * preset flag off, "Enable" gives 2 and "" gives 0; with it on, "" gives -1. The other two
	 * converters follow the same pattern.
	 */
	private int toSVolWriteIndex(String str) {
		int nIndex = -1;

		if( str.equals("Disable") ) {
			nIndex = IDX_SVOLW_DISABLE;
		} else if( str.equals("Enable") ) {
			nIndex = IDX_SVOLW_ENABLE;
		} else {
			nIndex = IDX_SVOLW_EMPTY;
		}

		return nIndex;
	}

	private int toRangeIndex(String str) {
		int nIndex = -1;

		if( str.equals("Group") ) {
			nIndex = IDX_RANGE_GRP;
		} else if( str.equals("LU") ) {
			nIndex = IDX_RANGE_LU;
		} else {
			nIndex = IDX_RANGE_EMPTY;
		}

		return nIndex;
	}

	private int toSuspendModeIndex(String str) {
		int nIndex = -1;

		if( str.equals("Flush") ) {
			nIndex = IDX_SUSMD_FLUSH;
		} else if( str.equals("Purge") ) {
			nIndex = IDX_SUSMD_PURGE;
		} else {
			nIndex = IDX_SUSMD_EMPTY;
		}

		return nIndex;
	}

	/**
	 * In preset mode there is no empty entry, so Disable is 0, Enable is 1 and EMPTY is -1.
	 * Otherwise an empty entry at 0 shifts them to 1 and 2. The range and suspend-mode builders
	 * lay out their lists the same way.
	 */
	private void createSVolWComboBox() {
		String[] array = null;

		if( m_dlgParent.getPresetFlg() ) {
			array = new String[] {
				RJHurGuide.text("PAIRSP_Disable"),
				RJHurGuide.text("PAIRSP_Enable")
			};
			IDX_SVOLW_EMPTY = -1;
			IDX_SVOLW_DISABLE = 0;
			IDX_SVOLW_ENABLE = 1;
		} else {
			array = new String[] {
				new String(""),
				RJHurGuide.text("PAIRSP_Disable"),
				RJHurGuide.text("PAIRSP_Enable")
			};
			IDX_SVOLW_EMPTY = 0;
			IDX_SVOLW_DISABLE = 1;
			IDX_SVOLW_ENABLE = 2;
		}

		RJHurDlgUty.setComboItems(m_cmbSVolW, array);
	}

	private void createRangeComboBox() {
		String[] array = null;

		if( m_dlgParent.getPresetFlg() ) {
			array = new String[] {
				RJHurGuide.text("PAIRSP_Group"),
				RJHurGuide.text("PAIRSP_LU")
			};
			IDX_RANGE_EMPTY = -1;
			IDX_RANGE_GRP = 0;
			IDX_RANGE_LU = 1;
		} else {
			array = new String[] {
				new String(""),
				RJHurGuide.text("PAIRSP_Group"),
				RJHurGuide.text("PAIRSP_LU")
			};
			IDX_RANGE_EMPTY = 0;
			IDX_RANGE_GRP = 1;
			IDX_RANGE_LU = 2;
		}

		RJHurDlgUty.setComboItems(m_cmbRange, array);
	}

	private void createSusMdComboBox() {
		String[] array = null;

		if( m_dlgParent.getPresetFlg() ) {
			array = new String[] {
				RJHurGuide.text("PAIRSP_Flush"),
				RJHurGuide.text("PAIRSP_Purge")
			};
			IDX_SUSMD_EMPTY = -1;
			IDX_SUSMD_FLUSH = 0;
			IDX_SUSMD_PURGE = 1;
		} else {
			array = new String[] {
				new String(""),
				RJHurGuide.text("PAIRSP_Flush"),
				RJHurGuide.text("PAIRSP_Purge")
			};
			IDX_SUSMD_EMPTY = 0;
			IDX_SUSMD_FLUSH = 1;
			IDX_SUSMD_PURGE = 2;
		}

		RJHurDlgUty.setComboItems(m_cmbSusMd, array);
	}

	/**
	 * Reverses the index mapping. For example, with the preset flag off, index 2 gives "Enable"
	 * with bSVolW true, while index 0 (empty) or -1 (no selection) gives "" with false.
	 */
	private void setSVolWriteUpdateData(RJHurPresetSuspendPairDataUpdate update) {
		String str = null;
		int nIndex = m_cmbSVolW.getSelectedIndex();
		boolean bChg = false;

		str = "";
		if(nIndex == IDX_SVOLW_DISABLE
		) {
			bChg = true;
			str = "Disable";
		} else if(nIndex == IDX_SVOLW_ENABLE) {
			bChg = true;
			str = "Enable";
		}
		update.svolWrite   = str;
		update.bSVolW      = bChg;
	}

	private void setRangeUpdateData(RJHurPresetSuspendPairDataUpdate update) {
		String str = null;
		int nIndex = m_cmbRange.getSelectedIndex();
		boolean bChg = false;

		str = "";
		if(nIndex == IDX_RANGE_GRP
		) {
			bChg = true;
			str = "Group";
		} else if(nIndex == IDX_RANGE_LU) {
			bChg = true;
			str = "LU";
		}
		update.range   = str;
		update.bRange  = bChg;
	}

	/**
	 * The suspend-mode choice is written to the update's release fields.
	 */
	private void setSuspendModeUpdateData(RJHurPresetSuspendPairDataUpdate update) {
		String str = null;
		int nIndex = m_cmbSusMd.getSelectedIndex();
		boolean bChg = false;

		str = "";
		if(nIndex == IDX_SUSMD_FLUSH
		) {
			bChg = true;
			str = "Flush";
		} else if(nIndex == IDX_SUSMD_PURGE) {
			bChg = true;
			str = "Purge";
		}
		update.release   = str;
		update.bRelease  = bChg;
	}

	public void onSet(ActionEvent evt) {
		// Set is disabled first, so further clicks on it do nothing while the update is built and
		// sent.
		m_btnSet.setEnabled(false);

		RJHurPresetSuspendPairDataUpdate update = new RJHurPresetSuspendPairDataUpdate();
		setSVolWriteUpdateData(update);
		setRangeUpdateData(update);
		setSuspendModeUpdateData(update);

		m_dlgParent.updateData(update);
		m_dlgParent.setClosedBtn(true);
		m_dlgParent.windowClose();
		return;
	}

	public void onCancel(ActionEvent evt) {
		m_dlgParent.setClosedBtn(false);
		m_dlgParent.windowClose();
	}

	/**
	 * Choosing LU forces Flush. Clearing the range to empty also forces Flush, but only when the
	 * parent hasLU and Purge is currently chosen. Neither forced Flush makes the suspend-mode
	 * handler change the range back, since that handler acts only on Purge or empty.
	 */
	public void onSelchangeRangeCombo(ActionEvent event) {
		if( m_dlgParent.getOriginChildPanel() instanceof RJHurChildPanelPair ) {
			int nIndex = - 1;

			nIndex = m_cmbRange.getSelectedIndex();
			if(nIndex == IDX_RANGE_LU) {
				m_cmbSusMd.setSelectedIndex( IDX_SUSMD_FLUSH );
			} else if(nIndex == IDX_RANGE_EMPTY) {
				if( m_dlgParent.hasLU() && m_cmbSusMd.getSelectedIndex() == IDX_SUSMD_PURGE ) {
					m_cmbSusMd.setSelectedIndex( IDX_SUSMD_FLUSH );
				}
			}
		}
	}

	/**
	 * Mirrors the range rule: choosing Purge forces Group, and clearing suspend mode forces Group
	 * when the parent hasPurge and LU is selected. A forced Group is neither LU nor empty, so the
	 * range handler makes no further change.
	 */
	public void onSelchangeSusMdCombo(ActionEvent event) {
		if( m_dlgParent.getOriginChildPanel() instanceof RJHurChildPanelPair ) {
			int nIndex = - 1;

			nIndex = m_cmbSusMd.getSelectedIndex();
			if(nIndex == IDX_SUSMD_PURGE) {
				m_cmbRange.setSelectedIndex( IDX_RANGE_GRP );
			} else if(nIndex == IDX_SUSMD_EMPTY) {
				if( m_dlgParent.hasPurge() && m_cmbRange.getSelectedIndex() == IDX_RANGE_LU ) {
					m_cmbRange.setSelectedIndex( IDX_RANGE_GRP );
				}
			}
		}
	}

}
