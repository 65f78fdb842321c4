/*
 * Lays out the account tab as a split pane with the user tree on the left and user details on the
 * right, and links the two by handing the details panel to the tree. Change checks and the final
 * apply data both come from the tree panel.
 */
package lanvivan.client.account;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.com.RJcSplitPane;

/**
 * アカウント管理タブのセンターパネル
 */

public class RJAccCenterPanel extends RJcPanel implements RJAccGuideDef {
	
	protected RJAccDataSupplier supplier;
	/**
	 * createLeftPanel assigns a new tree to this field, so the displayed tree is the one made
	 * there.
	 */
	private RJAccTreePanel treePanel = new RJAccTreePanel();
	private RJAccUserInfoPanel userInfoPanel;

	public RJAccCenterPanel(RJAccDataSupplier sup) {
		super();
		sup.putLog("[Account]","[Center]","Make");
		supplier = sup;
       	setLayout(new java.awt.BorderLayout());
		// The panels must be built before treePanel.init runs: createLeftPanel sets the tree that
		// is shown, and createRightPanel creates userInfoPanel, which would otherwise still be
		// null when passed to the tree.
		add(createCenterPanel(), BorderLayout.CENTER);
		setOpaque(false);
		//ユーザ情報表示パネルをTree表示パネルに設定
		treePanel.init(supplier,userInfoPanel);
		}

	/***
	 * センターパネルの表示
	 */
	public boolean showPanel() {
		supplier.putLog("[Account]","[Center]","Appear");
		// The details panel is cleared before the tree is reinitialised.
		userInfoPanel.reset();
		treePanel.init(); //Treeを再描画
		return true;
	}
	
	public boolean refresh(){
		return true;	
	}
	
	/**
	 * 変更されているかを判定する
	 */
	public boolean chkSts() {
		return treePanel.chkSts();
	}

	/***
	 * 最終にApplyDataを渡す
	 */
	public RJAccApplyData collectApplyData(){
		return treePanel.collectApplyData();
	}
	
	private JSplitPane createCenterPanel() {
		RJcSplitPane splitPane = new RJcSplitPane();
		// The divider starts 240 pixels from the left, giving the tree that width at first.
		splitPane.setDividerLocation(240);
		splitPane.add(createLeftPanel(), JSplitPane.LEFT);
		splitPane.add(createRightPanel(), JSplitPane.RIGHT);
		return splitPane;
	}

	private JPanel createLeftPanel() {
		JPanel leftPanel = new JPanel(new BorderLayout(8, 4));
		leftPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 4));
		RJcHeaderPanel treeTitlePanel = new RJcHeaderPanel("Account/TreeTitle");
		Border treePanelBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
		treePanel = new RJAccTreePanel();
		treePanel.setBorder(treePanelBorder);
		treePanel.setBackground(RJcGuide.color("Account/TreePanelBgClr"));
		leftPanel.setOpaque(false);
		leftPanel.add(treeTitlePanel, BorderLayout.NORTH);
		leftPanel.add(treePanel, BorderLayout.CENTER);
		return leftPanel;
	}

	private JPanel createRightPanel() {
		//ユーザ情報表示パネルを作成
		userInfoPanel = new RJAccUserInfoPanel(supplier);
		Border userInfoBorder = BorderFactory.createEmptyBorder(0, 4, 0, 0);
		userInfoPanel.setBorder(userInfoBorder);
		return userInfoPanel;
	}
}
