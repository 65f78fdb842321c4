/*
 * Base class for one component of the performance center screen, holding the pieces the screen
 * asks for: a tree panel, chart panel and button component that subclasses assign, two combo boxes
 * created here, and a page component that defaults to a coloured empty panel. init records the
 * mode and initializes the tree panel, linking it to the parent center panel's own parent panel,
 * and setTermPanel hands the period panel on to the tree panel. The remaining methods are default
 * hooks returning fixed values that subclasses can override.
 */
package lanvivan.client.monitor.ppc;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.performance.RJHihMonitoringTermPanel;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.performance.RJHihPerfTreePanel;

//------------------------------------------------------------------------
//
//	パフォーマンスセンターコンポーネントスーパークラス
//
//------------------------------------------------------------------------
public class RJPPCPerfCenterCompo implements RJHihDef
{
	//--------------------------------------------------------------------
	//	フィールド
	//--------------------------------------------------------------------
	protected RJHihPerfTreePanel	treePanel			= null;
	/**
	 * Created here, so these getters never return null, unlike treePanel, buttonCompo and
	 * chartPanel, which stay null unless a subclass assigns them.
	 */
	private RJHihPerfComboBox		rangeComboBox		= new RJHihPerfComboBox();
	private RJHihPerfComboBox		kindComboBox		= new RJHihPerfComboBox();
	protected JComponent			buttonCompo			= null;
	protected RJHihPerfChartPanel	chartPanel			= null;
	/**
	 * Center panel that owns this component; init reads its parent panel for the tree panel.
	 */
	protected RJSPMCenterPanel		parent; 
	protected RJHihDataSupplier		supplier;
	/**
	 * Set by init; not read by the code in this class.
	 */
	protected boolean					mode;
	protected JComponent			pageCompo			= new JPanel();

	//--------------------------------------------------------------------
	//	コンストラクタ
	//--------------------------------------------------------------------
	public RJPPCPerfCenterCompo(RJSPMCenterPanel center, RJHihDataSupplier ds)
	{
		parent		= center;
		supplier	= ds;

		// The background colour applies only to this default panel, not to one passed to
		// setPageCompo later.
		pageCompo.setBackground(RJcGuide.color("GroupCushionPanelBgClr"));
	}

	//--------------------------------------------------------------------
	//	初期化
	//--------------------------------------------------------------------
	public void  init(boolean m)
	{
		mode	 = m;
		// treePanel must be assigned before init is called, since it is used here without a null
		// check.
		treePanel.init();
		treePanel.setComPanel(parent.getParentPanel());
	}

	//--------------------------------------------------------------------
	//	ツリーパネルの取得
	//--------------------------------------------------------------------
	public RJHihPerfTreePanel getTreePanel() { return treePanel; }

	//--------------------------------------------------------------------
	//	表示期間指定パネルの設定
	//--------------------------------------------------------------------
	public void setTermPanel(RJHihMonitoringTermPanel term)
	{
		// Same precondition as init: treePanel must already be set.
		treePanel.setTermPanel(term);
	}

	//--------------------------------------------------------------------
	//	RangeComboBoxの取得
	//--------------------------------------------------------------------
	public RJHihPerfComboBox getRangeComboBox() { return rangeComboBox; }

	//--------------------------------------------------------------------
	//	KindComboBoxの取得
	//--------------------------------------------------------------------
	public RJHihPerfComboBox getKindComboBox() { return kindComboBox; }
	//--------------------------------------------------------------------
	//	ボタンが配置されているコンポーネントの取得
	//--------------------------------------------------------------------
	public JComponent getButtonCompo() { return buttonCompo; }

	//--------------------------------------------------------------------
	//	追加コンポーネントの生成
	//--------------------------------------------------------------------
	public JComponent createExtraCompo() { return new JLabel(); }

	//--------------------------------------------------------------------
	//	チャートパネルの取得
	//--------------------------------------------------------------------
	public RJHihChartPanel getChartPanel() { return chartPanel; }
	
	//--------------------------------------------------------------------
	//	タブ切り換えコンポーネントの有無	[スーパークラス]
	//--------------------------------------------------------------------
	public boolean isTabOption() {	return true; }
	//--------------------------------------------------------------------
	//	タブ切り換え機能の有効／無効	[スーパークラス]
	//--------------------------------------------------------------------
	public boolean isTabEnable() { return true; }
	
	//--------------------------------------------------------------------
	//	ダイアログの表示	[スーパークラス]
	//--------------------------------------------------------------------
	public void showDialog() {}
	
	//--------------------------------------------------------------------
	//	ＰＰボタン活性・非活性	[スーパークラス]
	//--------------------------------------------------------------------
	public boolean getPPStatus()
	{
		// Default keeps the PP button inactive.
		return false; // 非活性
	}
	
	//--------------------------------------------------------------------
	//	ページ用コンポーネント	[スーパークラス]
	//--------------------------------------------------------------------
	public JComponent getPageCompo()
	{
		return pageCompo;
	}


	/**
	 * Replaces the component getPageCompo returns; the constructor's background colour is not
	 * applied to the new one.
	 */
	public void setPageCompo(JComponent compo) 	{
		this.pageCompo=compo;
	}
}
