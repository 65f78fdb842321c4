/*
 * Top-level performance management screen. It stacks a labelled list of the monitoring switch, the
 * monitoring term and a button row above the center panel, which holds the trees, table and chart.
 * The term panel is created first and handed to the center panel, which registers its table with
 * it. showPanel prepares the supplier and then initialises the center, view and term panels in
 * turn. Tab changes and removal clear the tree selections.
 */
package lanvivan.client.monitor.performance;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihListPanel;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.client.monitor.performance.physical.RJHihPhCenterCompo;

/** 
 * 性能管理パネル.
 */
public class RJHihPerfManagementPanel extends RJHihBasePanel {
    
    private RJHihPerfCenterPanel centerPanel;
    private RJHihMonitoringTermPanel termPanel;
    private RJHihMonitoringSWView viewPanel;
    
    private JComponent buttonCompo = null;
    private JLabel dmyLabel = new JLabel();

    /**
     * Default Constructor.
     */
    public RJHihPerfManagementPanel(){
        this(null);
    }
    /**
     * 性能監視パネル.
     * @param supplier RJHihDataSupplier
     */
    public RJHihPerfManagementPanel(RJHihDataSupplier supplier){
        super(supplier);
        initialize();
		try{
			jbInit();
		}catch (Exception ex){
			ex.printStackTrace();
		}
    }
	/**
	 * The term panel must exist before the center panel, whose constructor uses it, and the center
	 * panel must exist before its first component's button is taken.
	 */
	private void jbInit() throws Exception{
		// TARGET,TERM
		this.termPanel = new RJHihMonitoringTermPanel(supplier);
		this.viewPanel = new RJHihMonitoringSWView(supplier);
		centerPanel = new RJHihPerfCenterPanel(supplier, this.termPanel);
		centerPanel.setParentPanel(this);
		
		this.buttonCompo = newButton("PerformanceManagement/HihsmBtn");
		((JButton)this.buttonCompo).addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				((RJHihPhCenterCompo)centerPanel.getPerfCenterCompo()).funcButton_actionPerformed(e);
			}
		});        
		buttonCompo = centerPanel.getPerfCenterCompo().getButtonCompo();
		JPanel dmyPanel = new JPanel(new GridBagLayout());
		dmyPanel.setOpaque(false);
		// The button sits at the left with an 8 pixel inset; the label in column 2, with weightx
		// 0.1, takes the remaining width.
		dmyPanel.add(buttonCompo, new GridBagConstraints(
				0, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 8, 0, 0),
				0, 0));
		dmyPanel.add(this.dmyLabel, new GridBagConstraints(
				2, 0,
				1, 1,
				0.1, 0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0),
				0, 0));
		
		RJHihListPanel listPanel = new RJHihListPanel();
		listPanel.setMinLabelWidth(140);
		listPanel.addEntry("PerformanceManagement/MonitoringSwitchLbl", this.viewPanel);
		listPanel.addEntry("PerformanceManagement/MonitoringTermTitle", this.termPanel);
		listPanel.addEntry("PerformanceManagement/OpenMigrationDialogLbl", dmyPanel);
		listPanel.completed();
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.setOpaque(false);
		mainPanel.add(listPanel, BorderLayout.NORTH);
		mainPanel.add(centerPanel, BorderLayout.CENTER);
		this.add(mainPanel, BorderLayout.CENTER);
	}    
	
	/**
	 * パネル表示設定.
	 * @param isTabChecked boolean
	 * @return boolean
	 */
	public boolean showPanel(boolean isTabChecked){
		// Becomes true once the center panel has initialised. An RJHihSuperException from an
		// earlier step leaves it false and is only logged, and one from a later step is logged
		// with true kept. Other exceptions propagate after the cursor is reset.
		boolean ret = false;
		try{
			supplier.waitCursor(this);

			// tools use to monitoring
			supplier.useMonitor(true);
			// clear Cache
			supplier.init();
			supplier.clearAllCache();
			// tree
	    	this.centerPanel.init(isTabChecked);
	    	ret = true;
			// combo
	    	this.setVisibleGLPRCmb(true);
	    	this.setEnableGLPRCmb(true);
			// view,term
	    	this.viewPanel.init();
			this.termPanel.init(isTabChecked);
		}catch (RJHihSuperException e){
			this.supplier.putLog("[Monitor]", "[showPanel]", "Performance Management:catch RJHihSuperException " + e.getMessage());
		}finally{
			supplier.defaultCursor(this);
		}
		return ret;
	}

    /**
     * 当該ウィンドウ名標準取得.
     * @return String 
     */
    public String getWindowName(){
    	return "PerformanceManagement";
	}
    //**********************
    // 時間更新モード通知コード
    //**********************
	/**
	 * 更新モードの変更.
	 * @param isMode boolean
	 * @return boolean
	 */
	public boolean setModify(boolean isMode){
		// When the base class reports the mode changed, hiding and showing the panel forces it to
		// be laid out and painted again.
		boolean ret = super.setModify(isMode);
		if(ret){
			// 強制更新
			this.setVisible(false);
			this.setVisible(true);
		}
		return ret;
	}
    //**********************
    // タブ切り替え定義
    //**********************
	/**
	 * タブ切り替え定義.
	 * @return boolean
	 */
	public boolean chgTab(){
		// Tree selections are cleared only when the base tab switch succeeded; an
		// RJHihSuperException from that is logged instead of propagated.
		boolean ret = super.chgTab();
		if(ret){
			// 選択パスクリア
			try{
				this.centerPanel.clearSelection();
			}catch (RJHihSuperException e){
				this.supplier.putLog("[Monitor]", "[chgTab]", "Performance Management:catch RJHihSuperException " + e.getMessage());
			}
		}
		return ret;
	}
    //*******************
    // 削除オブジェクト指定
    //*******************
	/**
	 * 性能障害監視画面終了時処理.
	 */
	public void rmvObj(){
		// 選択パスクリア
		this.centerPanel.clearSelection();
		// Runs after the tree selections are cleared; here, unlike chgTab, exceptions from
		// clearing are not caught.
		super.rmvObj();
	}
}
