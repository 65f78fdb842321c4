/*
 * Lays out the attribute screen: a header on top, and below it a split pane with the tree on the
 * left and the table on the right. jbInit builds this layout once from the constructor and links
 * tree and table so that each is the other's refresh target. init installs a fresh
 * RJHihAttributeData, clears the supplier's caches and builds the tree, while refresh only clears
 * the tree's selected path. Both run under a wait cursor that a finally block restores.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JSplitPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;

//==============================================================
//  ATTRIBUTE CenterPanel
//==============================================================
  public class RJHihAttrCenterPanel	extends 	RJHihPanel {

//--------------------------------------------------------------------------------
//[概要] ・メンバ変数の定義
//--------------------------------------------------------------------------------
//=== Center Panel content ===
  private BorderLayout thisLayout     =	new BorderLayout();
  private RJcHeaderPanel   headerPanel     = new RJcHeaderPanel();
  private JSplitPane       centerPanel   = new JSplitPane();
  private Border           centerBorder;
  /**
   * Both child panels are created with their no-argument constructors; the supplier reaches them
   * later through the init calls at the end of jbInit.
   */
  private RJHihAttrTreePanel  treePanel     = new RJHihAttrTreePanel();
  private Border           treeBorder;
  private RJHihAttrTablePanel  tablePanel   = new RJHihAttrTablePanel();
  private Border           tableBorder;
  private static final int TREE_PANEL_WIDTH = 260;

//--------------------------------------------------------------------------------
//[概要] ・コンストラクタ
//--------------------------------------------------------------------------------
//****************************************
//  パネル生成
//****************************************
public RJHihAttrCenterPanel()
    {
    // Passes null as the supplier.
    this( null );
    }

//****************************************
//  コンストラクタ
//****************************************
public		RJHihAttrCenterPanel( RJHihDataSupplier supplier )
  	{
  	super( supplier );
  	// Any exception from jbInit is printed and swallowed, so construction still completes even if
  	// the layout is only partly built.
  	try {
    	jbInit();
  	}
  	catch (Exception e) {
    	e.printStackTrace();
  	}}

//--------------------------------------------------------------------------------
//[概要] ・パネルの初期化
//--------------------------------------------------------------------------------
//****************************************
//  初期化
//****************************************
void jbInit() throws Exception
    {
    this.setLayout(thisLayout);
    thisLayout.setHgap(8);
    thisLayout.setVgap(4);
    headerPanel.setHeader("Attribute/AttributeTitle");
    this.setOpaque(false);	// 透明指定
    this.add(headerPanel,BorderLayout.NORTH);

    centerBorder = BorderFactory.createEmptyBorder(4,8,4,8);
    centerPanel.setBorder(centerBorder);
    centerPanel.setBackground(RJcGuide.color("Attribute/AttributePanelBgClr"));
    centerPanel.setContinuousLayout(true);
    centerPanel.setDividerSize(4);
    // The divider starts TREE_PANEL_WIDTH (260) pixels from the left edge, which sets the tree's
    // starting width.
    centerPanel.setDividerLocation(TREE_PANEL_WIDTH);
    this.add(centerPanel,BorderLayout.CENTER);

    treeBorder = BorderFactory.createEmptyBorder(0,0,0,4);
    treePanel.setBorder(treeBorder);
    treePanel.setOpaque(false);
    // The "left" and "right" strings are the JSplitPane LEFT and RIGHT placement constraints.
    centerPanel.add(treePanel, "left");

    tableBorder = BorderFactory.createEmptyBorder(0,4,0,0);
    tablePanel.setBorder(tableBorder);
    tablePanel.setOpaque(false);
    centerPanel.add(tablePanel, "right");

    // The wiring runs both ways: the tree receives the table as its partner and refresh target,
    // and the table receives the tree as its refresh target.
    treePanel.init(supplier, tablePanel);
    treePanel.setRefreshTarget(tablePanel);
    tablePanel.init(supplier);
    tablePanel.setRefreshTarget(treePanel);
    }

//--------------------------------------------------------------------------------
//[概要] ・初期化処理（画面表示時の処理）
//[戻値] ・void
//[説明] ・画面データを保存する媒体クラスの作成をサポートＣに依頼
//       ・キャッシュを全てクリア
//       ・ツリー階層ロジックの初期化
//--------------------------------------------------------------------------------
//****************************************
//  画面作成
//****************************************
public		void  	init()
  	{
  	try{
    	// The wait cursor goes on first, and the finally block restores the default cursor even if
    	// any later step throws.
    	supplier.waitCursor(supplier.getParentPanel());
      	// 情報生成クラスの生成
    	supplier.setAttributedata( new RJHihAttributeData() );
    	// The order is: install the new data holder, then clear every cache, then build the tree.
    	supplier.clearAllCache();

    	treePanel.init();
  	}
  	finally {
    	supplier.defaultCursor(supplier.getParentPanel());
  	}}

//--------------------------------------------------------------------------------
//[概要] ・再表示	
//[戻値] ・void
//[説明] ・再表示時にツリーパネル選択情報をクリア
//       〇：オーバライド
//--------------------------------------------------------------------------------
//****************************************
//  再表示
//****************************************
public	void		refresh()
  	{
  	
  	// Nothing is reloaded on refresh; only the tree's selected path is cleared.
  	try{
    	supplier.waitCursor(supplier.getParentPanel());
      	// Selected情報クリア
    	treePanel.clearSelectedPath();
  	}
  	finally {
    	supplier.defaultCursor(supplier.getParentPanel());
	}}

}
