/*
 * Builds a dialog panel where the user picks an error level and, when the kind passed in is 0,
 * also a CFW option, then hands the choice to the owning RJHurPairOptionDialog. The constructor
 * fills both combo boxes, wires the Set and Cancel buttons and lays out the panel. displayData
 * must be called afterwards to preselect entries from keys the parent dialog supplies. On Set, the
 * shown selections are turned back into guide keys inside one RJHurPresetPairOptionDataUpdate,
 * which is given to the parent before the dialog closes; Cancel only closes it. The kind value is
 * fixed at construction and decides in layout, display and Set whether the CFW combo takes part.
 */
package lanvivan.client.hur.dialog.pair;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetPairOptionDataUpdate;
import lanvivan.client.hur.dialog.RJHurPairOptionDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseButton;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseStaticPanel;
import lanvivan.client.hur.dialog.com.RJHurBaseTitlePanel;
import lanvivan.client.hur.dialog.com.RJHurBorderLayoutPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLabelPanel;
import lanvivan.client.hur.dialog.com.RJHurGridLayoutPanel;
import lanvivan.client.hur.dialog.jnl.RJHurDlgUty;

public class RJHurPairOptionPanel
	extends RJHurBaseDialogPanel
	implements RJHurMacro
{
	private static final String CLASSNAME = "RJHurPairOptionPanel";
	private static final int LBL_TITLE_WIDTH = 140;
	private static final int LBL_PARAM_WIDTH = 140;

	/**
	 * Kind 0 shows both the error-level and CFW rows and includes CFW in the update; any other
	 * value uses only the error-level row.
	 */
	private int m_iKind;
	private RJHurPairOptionDialog m_dlgParent = null;
	private RJComCBox m_cmbErrLv = null;
	private RJComCBox m_cmbCfw = null;
	private RJHurBaseButton m_btnSet = null;
	private RJHurBaseButton m_btnCancel = null;

	/**
	 * Exceptions from building the components are printed and not rethrown, so construction always
	 * returns a panel even if initInstance stopped partway.
	 */
	public RJHurPairOptionPanel(RJHurPairOptionDialog dlgParent, int iKind) {
		try {
			m_dlgParent = dlgParent;
			m_iKind = iKind;
			initInstance();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	void initInstance()
		throws Exception
	{
		String[] s = null;

		m_cmbErrLv = new RJComCBox();
		
		// Index 0 is an empty entry meaning no choice; the other items are localized texts, so
		// later lookups compare against RJHurGuide.text of the same keys rather than against the
		// keys.
		s = new String[] {
				new String(""),
				RJHurGuide.text("ErrorLevel_Grp"),
				RJHurGuide.text("ErrorLevel_Vol"),
		};
		RJHurDlgUty.setComboItems(m_cmbErrLv, s);

		// The CFW combo is always created and filled, but it is only placed in the layout when the
		// kind is 0.
		m_cmbCfw = new RJComCBox();
		
		s = new String[] {
				new String(""),
				RJHurGuide.text("CFW_OnlyP"),
				RJHurGuide.text("CFW_CopyToS"),
		};
		RJHurDlgUty.setComboItems(m_cmbCfw, s);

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
		// Both buttons are registered before buildLayout runs, because buildLayout ends by calling
		// putButtons.
		super.addButton(m_btnSet, 0);
		super.addButton(m_btnCancel, 0);

		buildLayout();
	}

	protected void buildLayout() {
		RJHurBaseTitlePanel pnlTitle = null;
		RJHurBorderLayoutPanel pnlCont = null;

		pnlTitle = new RJHurBaseTitlePanel( RJHurGuide.text("OPE_PAIR_OPT") );

		pnlCont = new RJHurBorderLayoutPanel();
		pnlCont.add( GetPnlCN(), BorderLayout.NORTH );
		// The CFW row is added only for kind 0, matching the checks in displayData and onSet.
		if(m_iKind == 0) {
			pnlCont.add( GetPnlCC(), BorderLayout.CENTER );
		}

		add( pnlTitle, BorderLayout.NORTH );
		add( pnlCont, BorderLayout.CENTER );

		super.putButtons();
	}

	/**
	 * Wraps the error-level combo in a one-row grid, with a label panel of width LBL_TITLE_WIDTH
	 * on the west; GetPnlCC builds the same shape for the CFW combo.
	 */
	private RJHurBorderLayoutPanel GetPnlCN() {
		RJHurBorderLayoutPanel pnlMain = null;
		RJHurBorderLayoutPanel pnlInput = null;
		RJHurGridLabelPanel pnlLabel = null;
		RJHurGridLayoutPanel pnlData = null;
		RJHurBaseStaticPanel pnlErrLv = null;
		RJHurBaseStaticPanel[] pnlInputLineArray = null;

		pnlMain = new RJHurBorderLayoutPanel();
		pnlInput = new RJHurBorderLayoutPanel();

		pnlLabel = new RJHurGridLabelPanel( 1, 1, LBL_TITLE_WIDTH, 28, 30 );
		pnlData = new RJHurGridLayoutPanel( 1, 1, LBL_TITLE_WIDTH, 28 );
		pnlErrLv = new RJHurBaseStaticPanel();
		pnlErrLv.add( m_cmbErrLv, BorderLayout.CENTER );

		pnlInputLineArray = new RJHurBaseStaticPanel[] { pnlErrLv };
		pnlData.adjustSize( pnlInputLineArray );
		pnlData.addComponent( pnlInputLineArray );

		pnlInput.add( pnlLabel, BorderLayout.WEST );
		pnlInput.add( pnlData, BorderLayout.CENTER );

		pnlMain.add( pnlInput, BorderLayout.CENTER );

		return pnlMain;
	}


	private RJHurBorderLayoutPanel GetPnlCC() {
		RJHurBorderLayoutPanel pnlMain = null;
		RJHurBorderLayoutPanel pnlInput = null;
		RJHurGridLabelPanel pnlLabel = null;
		RJHurGridLayoutPanel pnlData = null;
		RJHurBaseStaticPanel pnlCfw = null;
		RJHurBaseStaticPanel[] pnlInputLineArray = null;

		pnlMain = new RJHurBorderLayoutPanel();
		pnlInput = new RJHurBorderLayoutPanel();

		pnlLabel = new RJHurGridLabelPanel( 1, 1, LBL_TITLE_WIDTH, 28, 31 );
		pnlData = new RJHurGridLayoutPanel( 1, 1, LBL_TITLE_WIDTH, 28 );
		pnlCfw = new RJHurBaseStaticPanel();
		pnlCfw.add( m_cmbCfw, BorderLayout.CENTER );

		pnlInputLineArray = new RJHurBaseStaticPanel[] { pnlCfw };
		pnlData.adjustSize( pnlInputLineArray );
		pnlData.addComponent( pnlInputLineArray );

		pnlInput.add( pnlLabel, BorderLayout.WEST );
		pnlInput.add( pnlData, BorderLayout.CENTER );

		pnlMain.add( pnlInput, BorderLayout.CENTER );

		return pnlMain;
	}


	/**
	 * Must run after the constructor has created and filled the combos, since it selects among
	 * their items.
	 */
	public void displayData() {
		initErrLv();
		if(m_iKind == 0) {
			initCfw();
		}
	}

	private void initErrLv() {
		String strKey = null;
		String strErrLv = null;

		// Selection is by displayed text, so it only lands on an entry when the translation of the
		// parent's key equals one of the texts added in initInstance.
		strKey = m_dlgParent.getInitialErrLvKey();
		strErrLv = RJHurGuide.text( strKey );
		m_cmbErrLv.setSelectedItem( strErrLv );		
	}

	private void initCfw() {
		String strKey = null;
		String strCfw = null;

		strKey = m_dlgParent.getInitialCfwKey();
		strCfw = RJHurGuide.text( strKey );
		m_cmbCfw.setSelectedItem( strCfw );
	}

	/**
	 * Maps the selected text back to its guide key. For example, choosing the ErrorLevel_Vol text
	 * sets errLevel to "ErrorLevel_Vol" and bErrLevel to true, while the empty first entry gives
	 * an empty errLevel and false.
	 */
	private void setErrLvUpdateData(RJHurPresetPairOptionDataUpdate update) {
		String strSetup = null;
		String str = null;
		boolean bChg = false;

		strSetup = "";
		str = (String) m_cmbErrLv.getSelectedItem();
		if( str.equals( RJHurGuide.text("ErrorLevel_Grp") ) ) {
			strSetup = "ErrorLevel_Grp";
			bChg = true;
		} else if( str.equals( RJHurGuide.text("ErrorLevel_Vol") ) ) {
			strSetup = "ErrorLevel_Vol";
			bChg = true;
		}
		update.errLevel    = strSetup;
		update.bErrLevel   = bChg;
 	}

	/**
	 * Applies the same mapping to the CFW combo, filling cfw and bCfw; onSet calls it only for
	 * kind 0, so otherwise those fields are not set by this panel.
	 */
	private void setCfwUpdateData(RJHurPresetPairOptionDataUpdate update) {
		String strSetup = null;
		String str = null;
		boolean bChg = false;

		strSetup = "";
		str = (String) m_cmbCfw.getSelectedItem();
		if( str.equals( RJHurGuide.text("CFW_OnlyP") ) ) {
			strSetup = "CFW_OnlyP";
			bChg = true;
		} else if( str.equals( RJHurGuide.text("CFW_CopyToS") ) ) {
			strSetup = "CFW_CopyToS";
			bChg = true;
		}
		update.cfw    = strSetup;
		update.bCfw   = bChg;
	}

	/**
	 * setClosedBtn receives true here and false in onCancel, and in both cases it is set before
	 * windowClose runs.
	 */
	public void onSet(ActionEvent evt) {
		RJHurPresetPairOptionDataUpdate update = new RJHurPresetPairOptionDataUpdate();

		setErrLvUpdateData(update);
		if(m_iKind == 0)
			setCfwUpdateData(update);

		m_dlgParent.updateData(update);
		m_dlgParent.setClosedBtn(true);
		m_dlgParent.windowClose();
	}

	/**
	 * Closes without building or sending an update.
	 */
	public void onCancel(ActionEvent evt) {
		m_dlgParent.setClosedBtn(false);
		m_dlgParent.windowClose();
	}

}
