/*
 * A tabbed container of a manual plan tab, an auto plan tab (present only when a function bit is
 * set), an attribute tab and a history tab. Most RJComFuncPanel operations go either to the
 * selected tab or to the parent function panel taken from the supplier. A tab change can be
 * refused by the tab being left (chgTab) or by the tab being opened (showPanel). A refusal puts
 * the selection back while value_chg_flg blocks the nested change event. tab_kind holds the last
 * accepted tab, which is the one drawn in the selected-tab colors. endRequest() maps some error
 * levels and may force the dialog to close before passing the level on.
 */
package lanvivan.client.monitor.hihsm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.client.monitor.hihsm.attribute.RJHihAttributePanel;
import lanvivan.client.monitor.hihsm.autoplan.RJHihAutoPlanPanel;
import lanvivan.client.monitor.hihsm.history.RJHihHistoryPanel;
import lanvivan.client.monitor.hihsm.manualplan.RJHihManualPlanPanel;

//
// Hihsm function manager panle class.
//
public class RJHihHihsmPanel extends RJComFuncPanel implements RJHihDef {
	private RJHihDataSupplier supplier;
	private RJHihHihsmDialog  dialog;

	private JTabbedPane       tabbedPanel     = new JTabbedPane();
	private RJComPanel[]      childPanels;
	/**
	 * Index of the first tab; that tab starts selected and highlighted.
	 */
	private int               FIRST_PANEL     = 0;
	/**
	 * Set to 1 only while the selection is being put back in code, so the change event this causes
	 * is ignored.
	 */
	private int               value_chg_flg   = 0;
	/**
	 * Index of the tab last accepted by tabStateChanged(); each showPanel veto restores the
	 * selection to it.
	 */
	private int               tab_kind        = FIRST_PANEL;

	private BorderLayout borderLayout1 = new BorderLayout();
	private Color tabFgClr;
	private Color tabBgClr;
	private Color selTabFgClr;
	private Color selTabBgClr;
	
	private RJComFuncPanel parentFuncPanel;


	///
	/// Constructor.
	///
	public RJHihHihsmPanel() {
		this( null, null );
	}

	///
	/// Constructor.
	/// @param dc Data supplier.
	/// @param dialog Parent component.
	///
	public RJHihHihsmPanel( RJHihDataSupplier dc, RJHihHihsmDialog dialog ) {
		super( dc.getDataControl() );
		try {
			this.supplier = dc;
			// Must be an RJComFuncPanel when this panel is built, or the cast throws; progress,
			// end and refresh events are forwarded to it.
			this.parentFuncPanel = (RJComFuncPanel)dc.getParentPanel();
			this.dialog   = dialog;
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	///
	/// Component initialization.
	///
	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		this.setForeground( RJcAbsGuideConst.stdFgClr );
		this.setBackground( RJcGuide.color("HIHSM/PanelBgClr") );

		tabFgClr    = RJcGuide.color("HIHSM/TabFgClr");
		tabBgClr    = RJcGuide.color("HIHSM/TabBgClr");
		selTabFgClr = RJcGuide.color("HIHSM/SelTabFgClr");
		selTabBgClr = RJcGuide.color("HIHSM/SelTabBgClr");

		// function bit 4 adds the auto plan tab
		if( this.supplier.getFuncBit( 4 ) ){
			// With bit 4 set, tab indices are 0 manual, 1 auto, 2 attribute, 3 history; without it
			// they are 0 manual, 1 attribute, 2 history.
			childPanels = new RJComPanel[] {
										new RJHihManualPlanPanel( supplier, dialog ),
										new RJHihAutoPlanPanel( supplier, dialog ),
										new RJHihAttributePanel( supplier, dialog ),
										new RJHihHistoryPanel( supplier, dialog ),
									};

		}else{
			childPanels = new RJComPanel[] {
										new RJHihManualPlanPanel( supplier, dialog ),
										new RJHihAttributePanel( supplier, dialog ),
										new RJHihHistoryPanel( supplier, dialog ),
									};
		}
		
		tabbedPanel.setForeground( tabFgClr );
		tabbedPanel.setBackground( selTabBgClr );
		tabbedPanel.setFont( RJcConst.ppTabFont );

		JPanel parent;
		RJHihBasePanel rjhbp;
		// Tabs are added in array order, so tab index iL and childPanels[iL] always refer to the
		// same panel. Each child sits inside a 4-pixel empty border whose background is the
		// child's border color.
		for( int iL=FIRST_PANEL; iL<childPanels.length; iL++ ){
			parent = new JPanel( new BorderLayout( ) ); 
			parent.setBorder( BorderFactory.createEmptyBorder(4,4,4,4) );
			rjhbp = (RJHihBasePanel)childPanels[iL];
			parent.setBackground( rjhbp.getBorderColor() );
			rjhbp.setParent( this );
			parent.add( childPanels[iL], BorderLayout.CENTER );
			tabbedPanel.add( parent, rjhbp.getTabTitle() );
			tabbedPanel.setForegroundAt( iL, tabFgClr );
			tabbedPanel.setBackgroundAt( iL, tabBgClr );
			
			rjhbp.setEnabled( tabbedPanel );
			
		}

		//TabForegroundColor = HIHSM/SelTabFgClr
		tabbedPanel.setForegroundAt( FIRST_PANEL, selTabFgClr );
		tabbedPanel.setBackgroundAt( FIRST_PANEL, selTabBgClr );
		tabbedPanel.addChangeListener( new ChangeListener(){
			public void stateChanged( ChangeEvent e ){
				tabStateChanged( e );
			}
		});

		this.add( tabbedPanel, BorderLayout.CENTER );

		return;

	}

	///
	/// ChangeListener overrid method.
	/// Called when tab pushed.
	/// @param e ChangeEvent.
	///
	public void tabStateChanged( ChangeEvent e ) {
		// Skips the change event that the code itself fires when it puts the selection back.
		if( value_chg_flg == 1 )
			return;

		boolean rc= true;

		// The tab being left decides first; when it refuses, the new tab's showPanel() is never
		// called.
		rc = childPanels[ tab_kind ].chgTab();
		if( ! rc ){											// stay on the current tab
			value_chg_flg = 1;
			tabbedPanel.setSelectedIndex( tab_kind );
			value_chg_flg = 0;
			supplier.putLog("[HIHSM]","[Tab Change]","back to tab.");
			return;
		}

		supplier.waitCursor( this );
		rc = true;

		boolean edited;
		if( this.m_DataControl != null ){
			// The edit mode is passed to the new tab as showPanel()'s argument.
			edited = RJCom.getEditMode( this.m_DataControl );
		}else{
			edited = false;
		}
		int selected =  tabbedPanel.getSelectedIndex();

		try{
			// A RJHihSuperException sets rc false, so the selection goes back to the previous tab.
			rc = childPanels[ selected ].showPanel( edited );
		}catch( RJHihSuperException se ){
			System.out.println("RJHihHihsmPanel.tabStateChanged:catch RJHihSuperException ");
			rc = false;
		}finally{
			supplier.defaultCursor( this );
			repaint();
		}

		supplier.putLog("[HIHSM]","[Tab Change]","TabName=[" +
												  tabbedPanel.getTitleAt( selected ) +
												  "], rc=" +
												  rc );

		if( ! rc ){											// stay on the current tab
			value_chg_flg = 1;
			tabbedPanel.setSelectedIndex( tab_kind );
			value_chg_flg = 0;
			return;
		}

		// restore the colors of the previous tab
		tabbedPanel.setForegroundAt( tab_kind, tabFgClr );
		tabbedPanel.setBackgroundAt( tab_kind, tabBgClr );
		// highlight the selected tab
		tabbedPanel.setForegroundAt( selected, selTabFgClr );
		tabbedPanel.setBackgroundAt( selected, selTabBgClr );

		tab_kind = selected;

		return;
	}

	///
	/// Shows first panel.
	///
	public boolean showPanel( boolean refreshOnly ) {

		// The flag stays true for the whole call, so an error level 6 reported meanwhile is
		// handled as level 3 in endRequest().
		supplier.setShowPanelOrPollingExecuting( true );
		boolean rc = false;
		try{
			supplier.waitCursor( this );
			int selected =  tabbedPanel.getSelectedIndex();

			rc = childPanels[ selected ].showPanel( refreshOnly );

		}catch( RJHihSuperException se ){
			System.out.println("RJHihHihsmPanel:catch RJHihSuperException ");
			rc = false;
		}finally{
			supplier.setShowPanelOrPollingExecuting( false );
			supplier.defaultCursor( this );
			// The owner is disabled after every showPanel(), so the parent window stays
			// unavailable while this panel is shown.
			Window owner = dialog.getOwner();
			if( owner != null ){
				owner.setEnabled( false );
			}
			RJCom.forceDefCursol(this);
			repaint();
		}

		return  rc;
	}

	///
	/// Override method of RJComFuncPanel.
	///
	public boolean setModify( boolean state){
		int selected =  tabbedPanel.getSelectedIndex();
		// setModify, refresh and chgChk all act only on the currently selected tab.
		return childPanels[ selected ].setModify( state );
	}

	///
	/// Override method of RJComFuncPanel.
	///
	public boolean refresh( ){
		int selected =  tabbedPanel.getSelectedIndex();
		return childPanels[ selected ].refresh();
	}

	///
	/// Override method of RJComFuncPanel.
	///
	public boolean chgChk(){
		int selected =  tabbedPanel.getSelectedIndex();
		return childPanels[ selected ].chgChk();
	}

	///
	/// Override method of RJComFuncPanel.
	/// @return true is ending accept.
	///
	public boolean rmvChk(){
		int selected =  tabbedPanel.getSelectedIndex();
		// Closing uses the same chgTab() check as leaving a tab.
		return childPanels[ selected ].chgTab();
	}

	///
	/// Override method of RJComFuncPanel.
	///
	public void rmvObj(){
	}

	///
	/// Override method of RJComFuncPanel.
	///
	public void progressStart(){
		parentFuncPanel.progressStart();
	}

	///
	/// Override method of RJComFuncPanel.
	///
	public void progressStop(){
		parentFuncPanel.progressStop();
	}

	///
	/// Override method of RJComFuncPanel.
	/// @param errorLevel ResultLog Level.
	///
	public void endRequest( int errorLevel ){
		// Level 9 cancels, goes straight to the parent and returns without the end-state check or
		// a forced close.
		if( errorLevel == 9 ){
			try{
				supplier.waitCursor( this );
				supplier.cancel();
				parentFuncPanel.endRequest( errorLevel );
			}finally{
				supplier.defaultCursor( this );
			}
			return;

		}

		// Level 7 cancels and clears the center component, then goes on to the normal end
		// handling.
		if( errorLevel == 7 ){
			supplier.cancel();
			supplier.setCenterCompo( null );
		}
		 
		// an error while a panel is shown or polled is handled as level 3
		if( errorLevel == 6 && supplier.isShowPanelOrPollingExecuting() ){
			errorLevel = 3;
			supplier.cancel();
			supplier.setCenterCompo( null );
		}

		RJCom.forceDefCursol( this );
		// A status above 1 forces the dialog to close with the level, possibly remapped, before
		// the parent receives it; for example a level 6 during showPanel reaches here as 3.
		int iConf = parentFuncPanel.getEndMngSts( errorLevel );

		if( iConf > 1 ){
			dialog.windowForcedClosing( errorLevel );
		}
		parentFuncPanel.endRequest( errorLevel );

		return;
	}

	///
	/// Override method of RJComFuncPanel.
	/// @param state passed to the parent panel.
	/// @param errorLevel ResultLog Level.
	///
	public void refreshEnd( boolean state, int errorLevel ){
		parentFuncPanel.refreshEnd( state, errorLevel );

		// After the parent's refreshEnd(), the owner is disabled again, but only while this dialog
		// is visible.
		Window owner = dialog.getOwner();
		if( owner != null && dialog.isVisible() ){
			supplier.putLog("[HIHSM]","refreshEnd", " baseLock yes" + errorLevel );
			owner.setEnabled( false );
		}else{
			supplier.putLog("[HIHSM]","refreshEnd", " baseLock no " + errorLevel );
		}
	}

	public boolean isAutoRefresh(){
		return parentFuncPanel.isAutoRefresh();
	}

	public boolean getModeRecovery(){
		return parentFuncPanel.getModeRecovery();
	}

}
//end of class.
