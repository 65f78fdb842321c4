/*
 * Builds the Server Priority Manager screen. A label list holds the monitoring switch view, the
 * monitoring term panel and a row with the center panel's button, and it sits above the center
 * panel itself. showPanel prepares the supplier and then each sub-panel under a wait cursor, while
 * chgTab and rmvObj clear the center panel's selection. The term panel is wired to the view panel
 * and handed to the center panel before any of them is initialized.
 */
package lanvivan.client.monitor.ppc;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihListPanel;
import lanvivan.client.monitor.com.RJHihSuperException;

/**
 * Server Priority Manager パネル.
 * 監視スイッチ、監視期間、SPMボタンを並べ、ボタンでRJPPCDialogを開く.
 */
public class RJServerPriorityManagerPanel extends RJHihBasePanel {

    private RJSPMCenterPanel centerPanel;
    private RJPPCMonitoringTermPanel termPanel;
    private RJPPCMonitoringSWView viewPanel;

    private JComponent buttonCompo = null;
    private JLabel dmyLabel = new JLabel();

    /**
     * Default Constructor.
     */
    public RJServerPriorityManagerPanel(){
        // With a null supplier, jbInit hands null to every sub-panel.
        this(null);
    }

    /**
     * Server Priority Manager パネル.
     * @param supplier RJHihDataSupplier
     */
    public RJServerPriorityManagerPanel(RJHihDataSupplier supplier){
        super(supplier);
        initialize();
		// A failure in jbInit is printed, not rethrown, so the constructor still returns.
		try{
			jbInit();
		}catch (Exception ex){
			ex.printStackTrace();
		}
    }

	private void jbInit() throws Exception{
		this.termPanel = new RJPPCMonitoringTermPanel(supplier);
		this.viewPanel = new RJPPCMonitoringSWView(supplier);
		this.termPanel.setViewPanel(this.viewPanel);
		// The term panel must exist before the center panel, which registers its table on it.
		centerPanel = new RJSPMCenterPanel(supplier, this.termPanel);
		centerPanel.setParentPanel(this);

		// A Swing component has only one parent, so adding this button to dmyPanel takes it out of
		// any container the center panel had put it in.
		buttonCompo = centerPanel.getPerfCenterCompo().getButtonCompo();
		JPanel dmyPanel = new JPanel(new GridBagLayout());
		dmyPanel.setOpaque(false);
		dmyPanel.add(buttonCompo, new GridBagConstraints(
				0, 0,
				1, 1,
				0.0, 0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(0, 8, 0, 0),
				0, 0));
		// The label in column 2 takes the spare width (weightx 0.1), which keeps the button at the
		// left edge.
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
		listPanel.addEntry("PerformanceManagement/OpenSpmDialogLbl", dmyPanel);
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
		// ret turns true as soon as the center panel is initialized, so it stays true even if a
		// later sub-panel init throws.
		boolean ret = false;
		try{
			supplier.waitCursor(this);

			// The supplier is switched to monitoring, initialized and cleared of its caches before
			// any sub-panel initializes.
			supplier.useMonitor(true);
			supplier.init();
			supplier.clearAllCache();
	    	this.centerPanel.init(isTabChecked);
	    	ret = true;
	    	this.setVisibleGLPRCmb(true);
	    	this.setEnableGLPRCmb(true);
	    	this.viewPanel.init();
			this.termPanel.init(isTabChecked);
		}catch (RJHihSuperException e){
			this.supplier.putLog("[Monitor]", "[showPanel]", "Server Priority Manager:catch RJHihSuperException " + e.getMessage());
		}finally{
			// The cursor is restored whether or not an exception was thrown.
			supplier.defaultCursor(this);
		}
		return ret;
	}

    /**
     * 当該ウィンドウ名標準取得.
     * @return String
     */
    public String getWindowName(){
    	return "ServerPriorityManager";
	}

	/**
	 * 更新モードの変更.
	 * @param isMode boolean
	 * @return boolean
	 */
	public boolean setModify(boolean isMode){
		boolean ret = super.setModify(isMode);
		if(ret){
			// Hiding and showing the panel again refreshes it after a successful mode change.
			this.setVisible(false);
			this.setVisible(true);
		}
		return ret;
	}

	/**
	 * タブ切り替え定義.
	 * @return boolean
	 */
	public boolean chgTab(){
		boolean ret = super.chgTab();
		if(ret){
			try{
				this.centerPanel.clearSelection();
			}catch (RJHihSuperException e){
				this.supplier.putLog("[Monitor]", "[chgTab]", "Server Priority Manager:catch RJHihSuperException " + e.getMessage());
			}
		}
		return ret;
	}

	/**
	 * 画面終了時処理.
	 */
	public void rmvObj(){
		// This call is not guarded and rmvObj declares no exception, so RJHihSuperException is
		// unchecked. If it is thrown here, super.rmvObj is skipped.
		this.centerPanel.clearSelection();
		super.rmvObj();
	}
}
