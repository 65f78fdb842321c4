/*
 * Builds the center area of the WWN performance screen and handles its PPC button. Outside boot
 * mode 1, the constructor assembles a chart panel with a Y axis selector, a tree panel wired to
 * the table and chart, and a two-line control mode display. Administrators also get a PPC button.
 * Pressing the button disables the main frame, registers this component with the supplier and
 * shows a PPC dialog. If the dialog ends with error level 0, the registration is cleared and the
 * parent is reinitialized. The status stored by setCtrlStatusEX sets the mode label text and is
 * returned by getCtrlStatus.
 */
package lanvivan.client.monitor.performance.wwn;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.performance.RJHihPerfCenterCompo;
import lanvivan.client.monitor.performance.RJHihPerfCenterPanel;
import lanvivan.client.monitor.performance.RJHihPerfPPCTreePanel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.client.monitor.ppc.RJPPCDialog;

/**
 * WWN画面のセンター要素<br>
 */
public class RJHihWwCenterCompo extends RJHihPerfCenterCompo{
	/**
	 * モードラベルペイン<br>
	 */
	private JLabel m_CtrlModeLabel = new JLabel(RJcGuide.text("WWN/CTRL_MODE_NO_CONTROL"));

	/**
	 * モードラベルタイトル<br>
	 */
	private JLabel m_CtrlCaptionLabel = new JLabel(RJcGuide.text("WWN/CTRL_MODE_CAPTION"));
	
	/**
	 * モードラベルペイン<br>
	 */
	private JPanel m_CtrlModePanel = null;

	/**
	 * コントロール状態<br>
	 */
	public int m_CtrlModeStatus = 0;

	/**
	 * PPCダイアログ<br>
	 */
	private RJPPCDialog PPCDialog = null;
	
	/**
	 * PPCダイアログ起動フラグ<br>
	 */
	private boolean openDialog = false;
	
	/**********************************************************************************
	 * Constructor
	 * @param parent	親パネル
	 * @param supplier	データサプライヤ
	 **********************************************************************************/
	public RJHihWwCenterCompo(RJHihPerfCenterPanel parent, RJHihDataSupplier supplier) {
		super(parent, supplier);

		int BootMode = supplier.getBootMode();
		// In boot mode 1 nothing below runs, so m_CtrlModePanel stays null and createExtraCompo
		// returns null; this constructor then sets no chart or tree panel either.
		if (BootMode != 1) {
			// テーブルパネルを取得します。
			RJHihPerfTablePanel tableComp = parent.getTablePanel();

			// ＰＰボタンを作成します（管理者のみ）。
			if (BootMode != 1 && supplier.isAdministrator()) {
				// The PPC button is stored in buttonCompo. Non-administrators get an empty label
				// there instead, so later calls on buttonCompo always find a component.
				JButton PPCbtn = parent.newButton("WWN/PPC");
				// ＰＰボタンのリスナーを作成します。
				PPCbtn.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						funcButton_actionPerformed(e);
					}
				});
				// 作成したボタンを設定します。
				buttonCompo = PPCbtn;
				}else{
					buttonCompo = new JLabel(); 
				}

			// コントロールモードコンポーネントを作成します。
			m_CtrlModePanel = new JPanel();
			m_CtrlModePanel.setOpaque(false);
			m_CtrlCaptionLabel.setOpaque(false);
			m_CtrlModeLabel.setOpaque(false);
			m_CtrlCaptionLabel.setFont(RJcConst.boldFont);
			m_CtrlModeLabel.setFont(RJcConst.boldFont);
			m_CtrlCaptionLabel.setHorizontalAlignment(SwingConstants.LEFT);
			m_CtrlModeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			// Two rows and one column with 3-pixel gaps put the caption above the mode text.
			GridLayout CtrlMOPanelLayout = new GridLayout(2,1,3,3);
			m_CtrlModePanel.setLayout(CtrlMOPanelLayout);
			m_CtrlModePanel.add(m_CtrlCaptionLabel);
			m_CtrlModePanel.add(m_CtrlModeLabel);

			JPanel axisPanel = new JPanel();
			axisPanel.setLayout(new GridBagLayout());
			axisPanel.setBorder(BorderFactory.createEmptyBorder(0,4,4,4));
			axisPanel.setOpaque(false);
			RJHihWwChartAxisComboBox axisComboEx = new RJHihWwChartAxisComboBox();
			axisComboEx.setEnabled(false);
			JLabel axisLabelEx = new JLabel(RJcGuide.text("WWN/XAXISLABEL"));
			axisLabelEx.setFont(RJcConst.boldFont);
			JLabel dummy = new JLabel(); // ダミーラベル
			axisPanel.add(axisLabelEx, 	new GridBagConstraints(0,0, 1,1, 0.0,0.0, GridBagConstraints.CENTER,
													  	 GridBagConstraints.NONE,
													  	 new Insets(0,0,0,4), 0,0));
			axisPanel.add(axisComboEx, 	new GridBagConstraints(1,0, 1,1, 0.0,0.0, GridBagConstraints.CENTER,
													  	 GridBagConstraints.NONE,
													  	 new Insets(0,0,0,0), 0,0));
			// The empty label in column 2 takes all extra width (weightx 1.0, horizontal fill),
			// which keeps the axis label and combo packed at the left.
			axisPanel.add(dummy,	new GridBagConstraints(2,0, 1,1, 1.0,0.0, GridBagConstraints.CENTER,
															GridBagConstraints.HORIZONTAL,
															new Insets(0,0,0,0), 0,0));


			// The chart panel's constructor loads its axis values into this combo; the tree panel
			// below gets the same combo.
			this.chartPanel = new RJHihWwChartPanel(axisComboEx);
			Border border = BorderFactory.createEmptyBorder(4,0,0,0);
			((JComponent)this.chartPanel).setBorder(border);
			((JComponent)this.chartPanel).setOpaque(false);
			this.chartPanel.add(axisPanel,BorderLayout.NORTH);
			//---------------------------------------------------------------

			// コントロールパネルを作成します。
			this.treePanel = new RJHihWwnTreePanel(supplier, tableComp, axisComboEx, (RJHihWwChartPanel)this.chartPanel,this);

			this.treePanel.setTermPanel( parent.getTermPanel() );
			this.treePanel.setComboBox(this.getKindComboBox());
			this.treePanel.setRangeComboBox(this.getRangeComboBox());

			// The table and the tree panel are registered as each other's refresh targets.
			tableComp.setRefreshTarget(this.treePanel);
			this.treePanel.setRefreshTarget(tableComp);
			// データサプライヤを設定します。
			this.chartPanel.init(supplier);
			// データを表示するチャートパネルを設定します。
			this.treePanel.setChart(this.chartPanel);
		}

	}
	/*******************************************************************************
	 * [PPC Button] 押し下げ時の処理 
	 ********************************************************************************/
	private void funcButton_actionPerformed(ActionEvent e) {
		this.supplier.putLog("[PPC]", "[WWN]", "PPC Button actionPerformed");
		// A second press while a dialog is being opened returns at once. The finally block clears
		// the flag even if opening throws.
		if(this.openDialog) return ;

		try {
			this.openDialog = true;
			this.openDialog(e);
		}
		finally {
			this.openDialog = false;
		}
	}

	private void openDialog(ActionEvent e){
		// The owning frame stays disabled while the dialog is built and shown. The finally block
		// re-enables it even on failure, and showDialog also re-enables it on the normal path.
		Frame frame = JOptionPane.getFrameForComponent(this.supplier.getParentPanel());
		frame.setEnabled(false);

		this.supplier.putLog("[PPC]", "[WWN]", "PPC Button actionPerformed");

		try {
			// This compo is registered with the supplier before the dialog exists; showDialog
			// removes the registration only on error level 0.
			this.supplier.setCenterCompo(this);

			int mode = 1;

			// Boot mode 4 passes true as the dialog's last argument and every other mode passes
			// false; the mode argument is always 1.
			if(this.supplier.getBootMode()==4)
				PPCDialog = new RJPPCDialog(frame,this.supplier,mode,true);
			else
				PPCDialog = new RJPPCDialog(frame,this.supplier,mode,false);
			showDialog();
		}
		finally {
			frame.setEnabled(true);
		}

	}

	//------------------------------------------------------------------------------
	/**
	 * このオブジェクトを初期化します。<br>
	 *
	 * @param enable 状態
	 */
	//------------------------------------------------------------------------------
	public void init(boolean enable)
	{
		// mode keeps the requested state, but boot modes 1 and 2 disable the button whatever
		// enable is; e.g. init(true) in boot mode 2 still leaves it disabled.
		this.mode = enable;
		((RJHihPerfPPCTreePanel)treePanel).setPPCButtonInstance(buttonCompo,enable);
		int BootStatus = this.supplier.getBootMode();
		if (BootStatus == 2 || BootStatus == 1) {
			buttonCompo.setEnabled(false);
		}
		else {
			buttonCompo.setEnabled(this.mode);
		}
		treePanel.init();
	}

	//------------------------------------------------------------------------------
	/**
	 * タブを表示するかどうかを返します。<br>
	 *
	 * @return 表示する場合true
	 */
	//------------------------------------------------------------------------------
	public boolean isTabOption()
	{
		boolean hasTabName = true;
		int BootStatus = this.supplier.getBootMode();
		// The tab is shown only when all three hold: boot mode is not 1, the user is an
		// administrator, and PP_MONITOR is available.
		if (BootStatus == 1 ||
				!this.supplier.isAdministrator() ||
				!this.supplier.isPP(RJHihDef.PP_MONITOR))
		{
			hasTabName = false;
		}
		return hasTabName;
	}

	//------------------------------------------------------------------------------
	/**
	 * タブが有効かどうかを返します。<br>
	 *
	 * @return 有効な場合true
	 */
	//------------------------------------------------------------------------------
	public boolean isTabEnable()
	{
		boolean method_return = true;
		int BootStatus = this.supplier.getBootMode();
		// Boot modes 1 and 2 disable the tab. An administrator in boot mode 2 may still see the
		// tab through isTabOption, but it is disabled.
		if (BootStatus == 1 ||
			BootStatus == 2
				)
		{
			method_return = false;
		}
		return method_return;
	}	
	
	//------------------------------------------------------------------------------
	/**
	 * コントロールモードの表示文字列を設定します。<br>
	 *
	 * @param CtrlMode 機能状態
	 */
	//------------------------------------------------------------------------------
	public void setCtrlMode(String CtrlMode)
	{
		m_CtrlModeLabel.setText(CtrlMode);
	}

	//------------------------------------------------------------------------------
	/**
	 * 拡張コントロール状態を返します（常に0）。<br>
	 *
	 */
	//------------------------------------------------------------------------------
	public int getCtrlStatusEX()
	{
		// The method only logs; the result is the constant 0 whatever m_CtrlModeStatus holds.
		int statusEX = 0;

		System.out.println("[PPC_Dsp] [WWN] getCtrlStatusEX --- Function Start ---");
		this.supplier.putLog("[PPC_Dsp]", "[WWN] getCtrlStatusEX", "--- Function Start ---");

        System.out.println("[PPC_Dsp] [WWN] getCtrlStatusEX --- Function End ---");
        this.supplier.putLog("[PPC_Dsp]", "[WWN] getCtrlStatusEX", "--- Function End ---");

		return statusEX;
	}

	//------------------------------------------------------------------------------
	/**
	 * コントロール状態を設定し、モード表示を更新します。<br>
	 *
	 * @param m_CtrlStatus 機能状態
	 */
	//------------------------------------------------------------------------------
	public void setCtrlStatusEX(int m_CtrlStatus)
	{
		System.out.println("[PPC_Dsp] [WWN] setCtrlStatusEX --- Function Start ---");
		this.supplier.putLog("[PPC_Dsp]", "[WWN] setCtrlStatusEX", "--- Function Start ---");

		this.m_CtrlModeStatus = m_CtrlStatus;
		// Values 1 and 2 both show port control and 3 shows WWN control; 0 and any other value
		// show no control.
		switch (this.m_CtrlModeStatus)
		{
			case 1:
			case 2:
				m_CtrlModeLabel.setText(RJcGuide.text("Port_LUN/CTRL_MODE_PORT_CONTROL"));
				break;

			case 3:
				m_CtrlModeLabel.setText(RJcGuide.text("Port_LUN/CTRL_MODE_WWN_CONTROL"));
				break;

			default:
				m_CtrlModeLabel.setText(RJcGuide.text("Port_LUN/CTRL_MODE_NO_CONTROL"));
				break;
		}

		System.out.println("[PPC_Dsp] [WWN] setCtrlStatusEX m_CtrlModeStatus = " + this.m_CtrlModeStatus);

		System.out.println("[PPC_Dsp] [WWN] setCtrlStatusEX --- Function End ---");
		this.supplier.putLog("[PPC_Dsp]", "[WWN] setCtrlStatusEX", "--- Function End ---");

	}

	//------------------------------------------------------------------------------
	/**
	 * コントロール状態を返します。<br>
	 *
	 */
	//------------------------------------------------------------------------------
	public int getCtrlStatus()
	{

		System.out.println("[PPC_Dsp] [WWN] getCtrlStatus --- Function Start ---");
		this.supplier.putLog("[PPC_Dsp]", "[WWN] getCtrlStatus", "--- Function Start ---");

		this.supplier.putLog("[PPC_Dsp]", "[WWN] getCtrlStatus", "--- Function End ---");

		// Returns the value stored by setCtrlStatusEX or written to the public field, and 0 before
		// either.
		return this.m_CtrlModeStatus;
	}

	public JComponent createExtraCompo() {
		return this.m_CtrlModePanel;
	}	
	
	/**
	 * PPC登録ダイアログを表示します。
	 */
	public void showDialog() {
		// The checks below run after show() returns. Error level 0 clears the supplier's center
		// compo and calls parent.init(true); any other level leaves the registration in place.
		this.PPCDialog.show();

		if(this.PPCDialog.getErrorLevel() == 0) {
			supplier.setCenterCompo(null);
			parent.init(true);
		}

		// Cursors on the dialog and the main panel are reset to default after every close,
		// whatever the error level.
		RJCom.forceDefCursol(this.PPCDialog);

		// メインパネルの状態復帰
		Frame frame = JOptionPane.getFrameForComponent(this.supplier.getParentPanel());
		frame.setEnabled(true);
		RJCom.forceDefCursol(this.supplier.getParentPanel());

	}
	/**********************************************************
	* PP_PPCの有無，true：あり；false：なし
	**********************************************************/
	public boolean getPPStatus(){
	// True when the supplier reports PP_PPC as available.
	return 	this.supplier.isPP(RJHihDef.PP_PPC);

	}
}
