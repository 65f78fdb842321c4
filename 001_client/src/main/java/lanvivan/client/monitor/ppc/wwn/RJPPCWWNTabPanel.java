/*
 * Builds and drives the WWN tab of the PPC settings dialog: a tree panel on the west, a center
 * panel, an extra monitoring view, Apply/Reset/Release/Close buttons and a CHA/PCB removal check
 * box. showPanel reloads the tab from the data supplier: priority WWN info, center and tree
 * contents, the control-mode status label and whether the check box can be used. Apply checks the
 * group and editing state, backs up the supplier's set list, gathers data from the tree and center
 * panels, and may confirm and switch the control mode before calling apply. applyEnd then either
 * reloads the tab or restores the backup. The many getters pass through to the center or tree
 * panel and return null while that panel is absent.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringView;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.RJPPCBaseTabPanel;
import lanvivan.client.monitor.ppc.RJPPCDialog;
import lanvivan.client.monitor.ppc.RJPPCFuncPanel;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortTargetElement;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortTreePanel;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgElement;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgTreePanel;
import lanvivan.client.monitor.ppc.wwn.wwntree.RJPPCwPpcgWwnElement;
import lanvivan.serverux.arg.monitor.ArgPPCControlInfo;
import lanvivan.serverux.arg.monitor.ArgPriorityWWNInfo;
import lanvivan.serverux.data.PPCControlInfo;
import lanvivan.serverux.data.PPCPriorityWWNInfo;

/**
 * RJPPCWWNTabPanel
 * PPC(WWN)画面のタブパネル
 */
public class RJPPCWWNTabPanel extends RJPPCBaseTabPanel{

	/******************************************************************
	 *                                                  Variables 
	 *******************************************************************/

	/* Extra Panel */
	private RJHihMonitoringView  extraPanel	           = new RJHihMonitoringView(supplier);	
	/**
	 * Created in jbInit with a back reference to this tab; the getters below null-check it before
	 * delegating.
	 */
	private RJPPCWWNCenterPanel centerPanel   = null;
	private RJPPCWWNTreeBasePanel TreeMainPanel = null;   // Tree Base Panel

	/* Button */
	private  JButton  applyButton               = null;									          //[Apply]ボタン
	private  JButton  resetButton               = null;									          //[Reset]ボタン
	private  JButton  closeButton               = null;									          //[Close]ボタン
	private  JButton  releaseButton             = null;									          //[Release]ボタン
	private RJPPCDialog	dialog                          = null;

	/* Other Is */
	private PPCPriorityWWNInfo  m_PrioInfo      = null;
	/**
	 * Set by listComboBoxChanged and reset to 0 by chgTab.
	 */
	public int  prioComboSelectedIndex          = 0;
	/**
	 * Stored by showPanel so that Reset and applyEnd can reload the panels with the same modify
	 * mode.
	 */
	public boolean isModifyFlag                 = true;
	public RJaTreeNode m_ListViewNode           = null;
	public boolean bAllThresholdEditingFlg      = false; // AllThreshold編集中フラグ
	private RJPPCFuncPanel m_ParentPanel = null;
	
	/**
	 * Cleared on every showPanel; nothing in this class sets it to true.
	 */
	public boolean   m_bAllCheckBoxChangedFlag = false; // CheckBoxチェック変更フラグ
	
	/* CHA/PCB Remove */
	public JCheckBox   chaRemoveCheckBox        = new JCheckBox();
	private JPanel    CheckPanel                = new JPanel();
	/******************************************************************
	 *                                                      Methods  
	 *******************************************************************/

	/**
	 * Constructer
	 */
	public RJPPCWWNTabPanel() {
		this(null, null);
	}

	/**
	 * Constructer
	 * @param ds   データサプライヤ
	 */
	public RJPPCWWNTabPanel(RJHihDataSupplier ds, RJPPCFuncPanel con) {
		// The parent dialog passed to the base class is also where jbInit reads the write
		// permission for the Apply and Release buttons.
		super(ds, con.m_ParentDialog);
		this.m_ParentPanel = con;
		try {
			// Exceptions during layout are only printed, so construction finishes even if the tab
			// is partly built.
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * initiate view
	 */
	void jbInit() throws Exception {

		/* set title */
		setMainTitle(RJcGuide.text("PPCSet/PPCSET_MAINTITLE_LABEL"));
		setTitle(RJcGuide.text("PPCSet/PPCSET_WWN_TAB_LABEL"));
		setBackground(RJcGuide.color("COMMON/PanelBgClr"));

		/* extra view */
		{
			extraPanel.setPreferredSize(new Dimension(200, 48));
			extraPanel.setBackground(SystemColor.inactiveCaptionText);
			addExtra(extraPanel);
		}

		/* set panel */
		{
			// The center panel fills BorderLayout.CENTER, and the tree panel sits WEST inside a
			// 4-pixel cushion panel with its own background colour.
			centerPanel = new RJPPCWWNCenterPanel(supplier, this);
			add(centerPanel, BorderLayout.CENTER);
			TreeMainPanel = new RJPPCWWNTreeBasePanel(supplier, this);
			JPanel treePanel = new JPanel(new BorderLayout());
			treePanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
			treePanel.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
			treePanel.add(TreeMainPanel, BorderLayout.CENTER);
			add(treePanel, BorderLayout.WEST);
		}

		/* button */
		applyButton = newButton("PPCSet/PPCSET_WWN_BUTTON_APPLY");
		applyButton.setFont(RJcConst.boldFont);
		// Apply is enabled only when the parent dialog grants write permission; Release follows
		// the same rule below.
		applyButton.setEnabled(m_ParentPanel.m_ParentDialog.m_bWritePermission);
		applyButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent actionevent) {
				applyButton_actionPerformed(actionevent);
			}
		});

		resetButton = newButton("PPCSet/PPCSET_WWN_BUTTON_RESET");
		resetButton.setFont(RJcConst.boldFont);
		resetButton.setEnabled(true);
		resetButton.setEnabled(true);
		resetButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent actionevent) {
				resetButton_actionPerformed(actionevent);
			}
		});

		closeButton = newButton("PPCSet/PPCSET_WWN_BUTTON_CLOSE");
		closeButton.setFont(RJcConst.boldFont);
		closeButton.setEnabled(true);
		// Close uses the base class's shared listener rather than a handler in this class.
		closeButton.addActionListener(listener);
		
		// Release Button
		releaseButton = newButton("PPCSet/PPCSET_WWN_BUTTON_RELEASE");
		releaseButton.setFont(RJcConst.boldFont);
		releaseButton.setEnabled(m_ParentPanel.m_ParentDialog.m_bWritePermission);
		releaseButton.addActionListener(new ActionListener(){
			 public void actionPerformed(ActionEvent actionevent){
			     releaseButton_actionPerformed(actionevent);
			 }
		});

		chaRemoveCheckBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent i) {
				chaCheckBoxItemChanged(i);
			}
		});
		chaRemoveCheckBox.setOpaque(false);
		// The box starts disabled; setCHACheckBoxMode enables it from showPanel when the PCB
		// status check returns non-zero.
		chaRemoveCheckBox.setEnabled(false);

		JLabel chaRemoveCheckLabel = new JLabel(RJcGuide.text("PPCSet/PPCSET_WWN_THREPCBCHECK_TEXT"));
		chaRemoveCheckLabel.setFont(RJcConst.boldFont);
		chaRemoveCheckLabel.setForeground(RJcGuide.color("COMMON/FgClr"));
		chaRemoveCheckLabel.setOpaque(false);
		chaRemoveCheckLabel.setBorder(new EmptyBorder(new Insets(2, 2, 2, 8)));

		CheckPanel.setLayout(new BorderLayout());
		CheckPanel.setOpaque(false);
		CheckPanel.add(chaRemoveCheckBox, BorderLayout.WEST);
		CheckPanel.add(chaRemoveCheckLabel, BorderLayout.EAST);
		Border etched = BorderFactory.createEtchedBorder();
		CheckPanel.setBorder(etched);
		/* add button */
		addButton(applyButton, 0);	
		// Buttons are registered in the order Apply, Reset, Release, Close before buttonCreate
		// lays them out; the check panel is then placed WEST in the base class's CompoPanel.
		addButton(resetButton, 0);	
		addButton(releaseButton, 0);
		addButton(closeButton, 0);
		buttonCreate();
		CompoPanel.add(CheckPanel, BorderLayout.WEST);
		
		bottomPanel.setBackground(RJcGuide.color("COMMON/PanelBgClr"));
	}

	/**
	 * コントロールを表示します。  
	 * @param isModifyFlag 変更可否フラグ
	 * @return 常にtrue
	 */
	public boolean showPanel(boolean isModifyFlag) {
		try {
			// The wait cursor is restored in the finally block even if a supplier call throws.
			supplier.waitCursor(supplier.getParentPanel());
		
			// initialize flags
			this.isModifyFlag = isModifyFlag;
			m_bClientStatusChangeFlag = false;
			m_bAllCheckBoxChangedFlag = false;
			m_ListViewNode = null;
			// initial Priority List    
			ArgPriorityWWNInfo prioInfoArg = new ArgPriorityWWNInfo(1);
			// The result is cast to PPCPriorityWWNInfo and kept for GetWWNControlData.
			m_PrioInfo =(PPCPriorityWWNInfo)supplier.getMonitorInfo(prioInfoArg);
			System.out.println("RJPPCPortPriorityWWNPanel_showPanel");
		    
			// initial center/tree panel
			centerPanel.showPanel(isModifyFlag);
			TreeMainPanel.showPanel(isModifyFlag);
		
			// setting extra view
			extraPanel.init();
		    
			// get PPC control mode
			ArgPPCControlInfo arg = new ArgPPCControlInfo();
			m_nPPCControlMode = ((PPCControlInfo)supplier.getMonitorInfo(arg)).getControlFlag();
			// Maps the control flag to the status label. For example, 1 and 2 both show the port
			// label, 3 shows the WWN label, and 0 or any unknown value shows the no-control label.
			switch(m_nPPCControlMode) { 
				case 0:
					m_ParentPanel.getStsLabel().setText(RJPPCFuncPanel.STS_LABEL_NOCONTROL);
					break;
				case 1:
				case 2:
					m_ParentPanel.getStsLabel().setText(RJPPCFuncPanel.STS_LABEL_PORT);
					break;
				case 3:
					m_ParentPanel.getStsLabel().setText(RJPPCFuncPanel.STS_LABEL_WWN);
					break;
				default:
					m_ParentPanel.getStsLabel().setText(RJPPCFuncPanel.STS_LABEL_NOCONTROL);
					break;
			
			}	
			// Check PCB Status
			if( super.CheckPCBStatus() == 0 ) {
				setCHACheckBoxMode(false);
			} else {
				setCHACheckBoxMode(true);
			}
		}finally {
			supplier.defaultCursor(supplier.getParentPanel());
		}
		// Always returns true when it returns normally; exceptions from the supplier propagate
		// after the cursor is restored.
		return true;
	}

	/******************************************************************
	 *                                      Callback  
	 *******************************************************************/

	/**
	 * Apply Button Action
	 * @param actionevent[Apply]ボタンを押下したイベント
	 */
	void applyButton_actionPerformed(ActionEvent actionevent){	

		// CHECK GROUP STATUS
		if(!getWWNTree().checkPPCGroupStatus()){
			// Apply stops silently here when the WWN tree rejects the current group state.
			return;
		}
		//settingModeに変更の実行中はApplyを無効にする
		if(supplier.getPPCEditing()){
			// While a settings-mode change is running, Apply only logs and returns.
			supplier.putLog("[PPC_WWN]", "[apply]", "applyButton_actionPerformed NG pattern occured");
			return;			
		}
		// The backup is taken before any data is gathered, so it can be restored below or in
		// applyEnd if the apply fails.
		supplier.APCustom_backupSetList();
		// Both panels must accept their data. Because && short-circuits, the center panel is not
		// asked when the tree panel fails.
		if( TreeMainPanel.SetApplyData() == true && centerPanel.SetApplyData() == true ) {
			int InputData = 0;
			if( isExistsNonPrio() ) {
				// InputData becomes 3 when at least one non-priority WWN exists, and stays 0
				// otherwise.
				InputData = 3 ;
			}
			int message = 0;
			switch( m_nPPCControlMode ) {
				case 0:
					// In mode 0 with non-priority WWNs, the message is shown and mode 3 is
					// requested without checking the answer. This is skipped when PCB recovery is
					// checked and getSetNum() is 1.
					if( ( InputData == 3 ) && !(bPCBRecoveryFlg && getSetNum() == 1) ) {
						message = MsgBox(9313, 3);
						supplier.ChgControlMode(InputData);	
					} 
					break;
				case 1:
				case 2:					
					// In modes 1 and 2, each case shows its own message, and mode 3 is requested
					// only when MsgBox returns 0.
					if( InputData == 0) {
						message = MsgBox(9335, 0);
					    if( message == 0) { 
					    	supplier.ChgControlMode(3);
					    }
					}
					if( InputData == 3 ) {
						message = MsgBox(9334, 0);
						if( message == 0) {
							supplier.ChgControlMode(InputData);
						}
					}
					break;
				case 3:
					// In mode 3 with no non-priority WWNs, only a message is shown and the mode is
					// left unchanged.
					if( InputData == 0) {
						message = MsgBox(9326, 3);
					}
					break;					
			}
			if( bPCBRecoveryFlg ) {
				// With the CHA/PCB removal box checked, the supplier's WWN delete is requested
				// before applying.
				supplier.SetPPCWWNDelete();				
			}

			System.out.println("[[[[[[[[[[PPCPort APPLY Start]]]]]]]]]]");
			// A non-zero result restores the set-list backup and discards it. On 0 the backup is
			// kept, and applyEnd may still restore it.
			int ret = apply(false);
			if( ret == 0 ) {
				System.out.println("[[[[[[[[[[PPCPort APPLY ret = 0]]]]]]]]]]");
			}else {
				System.out.println("[[[[[[[[[[PPCPort APPLY ret = 1/2]]]]]]]]]]");
				supplier.APCustom_restoreSetList();	
				supplier.APCustom_clearBackupSetList();	
			}
		}
	}

	/**
	 * Reset Button Action
	 * @param actionevent[Reset]ボタンを押下したイベント
	 */
	void resetButton_actionPerformed(ActionEvent actionevent){
		// When chkSts fails and nothing was changed on the client, only an OK message is shown and
		// the panels are not reloaded.
		if ( !this.chkSts() && !m_bClientStatusChangeFlag) {
			Object[] okbtn = { RJComUty.CAPTION_MSG_OK };
			RJDataMsg msgobj = supplier.getMessage(11005030);
			supplier.showMessage(this, msgobj,       // parent
              			0,
              			okbtn,                        // オプションの文言
			okbtn[0]);
		} 
		else { 
			// chgTab must succeed before the cached PPC data is cleared and the tab reloaded. Note
			// that showPanel calls centerPanel.showPanel again itself.
			if(chgTab()==true) {
				m_bClientStatusChangeFlag = false;
				{
					supplier.clearPPCCache();
				}
				centerPanel.showPanel(isModifyFlag);
				showPanel( isModifyFlag );
			}
		}
	}

	public void setPartner(RJPPCDialog dlg) {
		// Stores the partner dialog; nothing else in this class reads it.
		this.dialog = dlg;
	}
	
	/**
	 * ComboBoxを取得します。
	 * @return ComboBox
	 */
	public RJHihPerfComboBox GetComboBox()
	{
		if( centerPanel != null ) return centerPanel.GetComboBox();
		return null;
	}
	
	/** 
	 * ListViewコンポーネントのJTableを取得します。
	 */
	public RJPPCWWNTablePanel GetTable() {
		if( centerPanel != null ) return centerPanel.GetTable();
		return null;
	}
	
	/**
	 * ListViewコンポーネントのJCheckBoxを取得します。
	 * @return ListViewコンポーネント群のCheckBox
	 */
	public JCheckBox GetCheckBox()
	{
		if( centerPanel != null ) return centerPanel.GetCheckBox();
		return null;
	}
	
	public JTextField GetEditBox()
	{
		if( centerPanel != null ) return centerPanel.GetEditBox();
		return null;
	}
		
	public PPCPriorityWWNInfo GetWWNControlData() {
		return ( m_PrioInfo );
	}

	 /**
	* コンボボックス値変更時のハンドラです。<br>
	* テーブルの表示元となっているTreeコンポーネントのノードを再選択します。
	*
	* @param 変更後のコンボボックスのインデックス
	*/
	public void listComboBoxChanged(int comboBoxIndex) {
		// Stores the index, then reselects the node in whichever tree the table is showing, so the
		// table reloads with the new combo value. Type 1 reselects in the port tree and type 2 in
		// the WWN tree; type 0, set by chgTab, reselects nothing.
		prioComboSelectedIndex = comboBoxIndex;

		RJPPCWWNTablePanel table = centerPanel.GetNorthMainPanel().GetTable();
		if(table.getTableModeByTree()==1) {
			TreeMainPanel.getPortTree().selectNode();

		}else if (table.getTableModeByTree()==2){
			TreeMainPanel.getWWNTree().selectNode();
		}
	}	

	public RJHihPerfComboBox GetAllThreComboBox() {
		if( centerPanel != null ) return centerPanel.GetAllThreComboBox();
		return null;
	}

	public RJPPCWWNNorthPanel GetNorthMainPanel() {
		if( centerPanel != null ) return centerPanel.GetNorthMainPanel();
		return null;
	}
	
	public RJPPCwPpcgTreePanel getWWNTree() {
		if( TreeMainPanel != null ) return TreeMainPanel.getWWNTree();
		return null;
	}
	
	public RJPPCwPortTreePanel getPortTree() {
		if( TreeMainPanel != null ) return TreeMainPanel.getPortTree();
		return null;
	}

            public RJPPCWWNAllThresholdPanel GetAllThrePanel() {
              if( centerPanel != null ) return centerPanel.GetAllThrePanel();
              return null;
            }

              public void applyEnd(boolean rlt) {
                supplier.putLog("[Attribute]","[ApplyEnd]","rlt = " + rlt);
              // The PPC cache is cleared before either branch, so a later reload fetches fresh
              // data.
              supplier.clearPPCCache();
              if(rlt){						
                  	supplier.waitCursor(supplier.getParentPanel());
            		m_bClientStatusChangeFlag = false;
            		centerPanel.showPanel(isModifyFlag);    	
            		// showPanel always returns true on normal return, so the apply-end message
            		// follows every successful reload.
            		rlt = this.showPanel(isModifyFlag);
                  	supplier.defaultCursor(supplier.getParentPanel());
            		
            		if( rlt ) { 
            			showApplyEndMsg();	
            		}
              }else{
                  // On failure the base class decides the outcome. A result of 1 restores the
                  // backed-up set list and re-enables Apply.
                  int msgCode = endRequest(getErrLevel(), 0);
                  if(msgCode==1) {				
                      supplier.APCustom_restoreSetList(); 
                      applyButton.setEnabled(true);
        		  }
              }
            } 

            public String getWindowName(){
            // Fixed name this tab reports as its window name.
            return  "PPCSetWWN";
            }
      
            public JButton getAddWWNButton() {
            	JButton AddWWNButton = null;
    	        if( TreeMainPanel != null )	AddWWNButton = TreeMainPanel.getAddWWNButton();
    	        return AddWWNButton;
    	    }
    
            /** 
             * <jp>
             * [AddWWN]ボタンを有効化/無効化します。 
             * </jp>
             * <en>
             * Enable or disable the [AddWWN] button. 
             * </en>
             */
            public void SetDDButtonEnable(){
            	// AddWWN is enabled only when both of these hold: the port tree selects a WWN
            	// element that is not grouped and whose parent is a port target, and the WWN tree
            	// selects a PPC group element. Any other selection, including none, disables it.
            	boolean activeFlag = false;
            	TreePath treePath = getPortTree().getTree().getSelectionPath();
            	if( treePath != null ) {
            		RJaTreeNode node = (RJaTreeNode)treePath.getLastPathComponent();
            		if( node.getUserObject() instanceof RJPPCwPpcgWwnElement ) {
            			RJPPCwPpcgWwnElement elem = (RJPPCwPpcgWwnElement)node.getUserObject();
            			if( !getWWNTree().isGrouping(elem.m_bWWN) ) {
            				node = (RJaTreeNode)treePath.getParentPath().getLastPathComponent();
            				if( node.getUserObject() instanceof RJPPCwPortTargetElement ) {
            					treePath = getWWNTree().getTree().getSelectionPath();
            					if( treePath != null ) {
            						node = (RJaTreeNode)treePath.getLastPathComponent();
            						if( node.getUserObject() instanceof RJPPCwPpcgElement ) {
            							activeFlag = true;	
            						}
            					}
            				}
            			}
            		}
                }
            	// getAddWWNButton is null-checked because the tree panel may not exist yet.
            	if( getAddWWNButton() != null )	getAddWWNButton().setEnabled( activeFlag );
            }
            
            public boolean isExistsNonPrio() {
        		boolean ret = false;
        		// Uses the non-priority WWN total kept by the north panel; any count of 1 or more
        		// counts as existing.
        		if(centerPanel.GetNorthMainPanel().m_nTotalNonPrioWWNCount>=1){
        			ret = true;
        		}	
        		return ret;
        	}
            
        	void releaseButton_actionPerformed(ActionEvent actionevent){
           	 	supplier.putLog("[PPC]", "[WWN]", "RJPPCWWNTabPanel.releaseButton_actionPerformed APPLY Start");
    			// Release is handed to the base class's initialize handler with the value 2.
    			super.initialize_actionPerformed(actionevent, 2);
            		}

            		private void chaCheckBoxItemChanged(ItemEvent ie) {
            			JCheckBox checkBox = (JCheckBox) ie.getSource();
            			if(checkBox.isSelected()) {
            				// Checking sets the PCB recovery flag and marks the client state as
            				// changed, so Reset no longer stops at the no-change message.
            				// Unchecking clears only the recovery flag.
            				bPCBRecoveryFlg = true;
        					m_bClientStatusChangeFlag = true;	
            			} else {
            				bPCBRecoveryFlg = false;
            			}
            		}
            		
            		public void setCHACheckBoxMode(boolean flg) {
            			bPCBAbnoFlg = flg;
            			// Disabling alone would leave a checked box; setSelected(false) on a
            			// checked box fires the item listener, which clears bPCBRecoveryFlg.
            			chaRemoveCheckBox.setEnabled(flg);
            			chaRemoveCheckBox.setSelected(false);
            			
            		}
            		public boolean chgTab() {
            			// The base class decides whether the tab may change. If it may, the tree
            			// is refreshed, and refresh errors are only logged.
            			boolean chk = super.chgTab();
            			if(chk) {
                			try {
             					TreeMainPanel.refresh();
             				} catch (RJHihSuperException e) {
             					supplier.putLog("[PPC(WWN)]","[chgTab]","PPC :catch RJHihSuperException " +e.getMessage());
             				}
            				// Table type 0 makes listComboBoxChanged reselect no tree until a tree
            				// sets the type again.
            				centerPanel.GetNorthMainPanel().GetTable().setTableModeByTree(0);
                			prioComboSelectedIndex = 0;
                			setCHACheckBoxMode(false);
            			}
            			return chk;
            		}
            	}
            	// End RJPPCWWNTabPanel.java
