/*
 * Builds and drives the LDEV list tab: a title bar holding an SLPR combo and a CU/PG radio pair,
 * with a table panel in the center. The radio choice switches a card layout between an LDKC and CU
 * combo pair and a single PG combo. Picking a CU or PG makes the table show that selection, then
 * rebuilds the SLPR combo from the table's SLPR list; picking an SLPR passes its number to the
 * table. The combo and table fields are assigned only in the create methods, so showPanel and
 * every handler need those methods to have run first.
 */
package lanvivan.client.baseinfo.ldev;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import lanvivan.client.baseinfo.com.RJBaseInfoComboAdapter;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoDef;
import lanvivan.client.baseinfo.com.RJBaseInfoItemSLPR;
import lanvivan.client.baseinfo.com.RJBaseInfoTabPanel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcBaseComboBox;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGroupCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;

/**
 *	LDEV一覧パネル
 */
public class RJBaseInfoLDEVPanel extends RJBaseInfoTabPanel
                                    implements RJBaseInfoDef {
	//****************************************
	// フィールド定義
	//****************************************
	//****************************************************************
	// ユーザインターフェースフィールド
	//****************************************************************
	/** LDEVテーブルパネル */
	private RJBaseInfoLDEVTablePanel	tablePanel;
	/** CUラジオボタン */
		private JRadioButton		radioCU;
	/** PGラジオボタン */
		private JRadioButton		radioPG;
	/** PGコンボボックス */
		private JComboBox   		pgCombo   ;
	/** LDKCコンボボックス */
		private JComboBox   		ldkcCombo ;
	/** CUコンボボックス */
		private JComboBox   		cuCombo   ;
	/** CU/PGコンボパネル */
		private JPanel				comboPanel;
	/** コンボパネル用カードレイアウト */
		private CardLayout			cardLayout = 
										new CardLayout();
	//****************************************
	// メソッド定義
	//****************************************
	/** コンストラクタ */
	public RJBaseInfoLDEVPanel(RJBaseInfoDataSupplier si) {
		super(si);
		initInstance();
	}
	/**
	 * パネルが表示される前に呼ばれる
	 * @return 有効か否か true:有効
	 */
	public boolean showPanel(boolean resume) {
		// Always returns true.
		boolean ret = true;
		supplier.putLog("[BaseInfo]",
						"[LDEV]",
						"showPanel ");
		// The LUSE dialog is closed and every supplier cache is cleared before the LUSE map and
		// the combo lists are reloaded, so each showing starts from fresh data.
		tablePanel.disposeLuseDialog();
        supplier.clearAllCache();
		supplier.createLUSEInfoMap();
		// No SLPR list is passed here. After a CU or PG is picked, the combo is rebuilt again from
		// tablePanel.getSlprList().
		initSlprComboBox((RJBaseInfoItemSLPR) slprCombo.getSelectedItem(), 
						 null);
		supplier.getCUIndex();

		// CU becomes the mode only when neither radio is selected yet.
		initRadioButton("CU");

		return ret;
	}
	/** SLPR ComboBox変更時処理 */
	protected void slprComboItemSelected(ItemEvent e) {
		RJBaseInfoItemSLPR i = (RJBaseInfoItemSLPR)
								slprCombo.getSelectedItem();
		supplier.putLog("[BaseInfo]",
						"[LDEV]",
						"slprComboItemSelected " + i);
		// Only the table's SLPR number changes; the CU/PG choice is left as it is.
		tablePanel.setSlprNo(i.getSlpr());
	}
	/** ラジオボタン初期化 */
	private void initRadioButton(String type) {
		// setSelected(true) on a radio that is already selected fires no item event. So when a
		// radio is already on, its handler is called directly with a null event to reload that
		// mode's combos. Otherwise selecting the button fires its listener, which does the same
		// work.
		if (radioCU.isSelected()) {
			radioItemStateChanged("CU", null);
		} else if (radioPG.isSelected()) {
			radioItemStateChanged("PG", null);
		} else {
			((type.equals("CU")) ? radioCU : radioPG).setSelected(true);
		}
	}
	/** ラジオボタン変化処理 */
	private void radioItemStateChanged(String type,
									   ItemEvent e) {
		supplier.putLog("[BaseInfo]",
						"[LDEV]",
						"radioItemStateChanged " + type);
		// A null event is the forced refresh from initRadioButton and is handled like a selection.
		// Any other state change only clears the table.
		if (e == null || e.getStateChange() == ItemEvent.SELECTED) {
			if (type.equals("CU")) {
				RJBaseInfoItemLDKC	ldkc = 
					(RJBaseInfoItemLDKC) ldkcCombo.getSelectedItem();
				// The current LDKC is passed so it stays selected if it still exists after the
				// reload.
				initLDKCComboBox(ldkc);
			} else if (type.equals("PG")) {
				initPGComboBox((RJBaseInfoItemPG)
										pgCombo.getSelectedItem());
			}
			cardLayout.show(comboPanel, type);
		} else {
			tablePanel.reset();
		}
	}
	/** LDKCコンボボックス初期化 */
	private void initLDKCComboBox(RJBaseInfoItemLDKC selected) {
		Robj_interface_RJiLDKCIndex[]	data =
							supplier.getLDKCIndex();
		ArrayList	v = new ArrayList();
		for (int i = 0; i < data.length; i++) {
			v.add(new RJBaseInfoItemLDKC((Comparable) data[i]));
		}	
		// A placeholder item with a null value is put first only when there are two or more LDKCs.
		// With exactly one, that LDKC is selected at once. Example: 3 LDKCs give 4 entries, with
		// the placeholder at index 0.
		if (v.size() > 1) {
			v.add(0, new RJBaseInfoItemLDKC(null));
		}	
		RJcComboBoxModel	model = 
						new RJcComboBoxModel(v);
		// The new model starts with no selection, so the later setSelectedItem is a change from
		// nothing. The item listener then sees a selection even when the same item is chosen
		// again.
		model.setSelectedItem(null);
		ldkcCombo.setModel(model);
		// The earlier choice survives only if the new list holds an equal item. Otherwise index 0
		// is chosen, which is the placeholder when one was added.
		if (selected == null || !v.contains(selected)) {
			selected = (RJBaseInfoItemLDKC)
						ldkcCombo.getItemAt(0);
		}
		ldkcCombo.setSelectedItem(selected);
	}
	/** CUコンボボックス初期化 */
	private void initCUComboBox(RJBaseInfoItemCU selected) {
		RJBaseInfoItemLDKC	ldkc = 
			(RJBaseInfoItemLDKC) ldkcCombo.getSelectedItem();
		ArrayList	v = new ArrayList();
		// CUs are fetched only for a valid LDKC. While the LDKC placeholder is selected, the list
		// stays empty.
		if (ldkc != null && ldkc.isValidity()) {
			Robj_interface_RJiCUIndex[]	data;
			data = supplier.getCUIndex(
					(Robj_interface_RJiLDKCIndex)ldkc.getValue());
			for (int i = 0; i < data.length; i++) {
				v.add(new RJBaseInfoItemCU((Comparable) data[i]));
			}
		}	
		// The placeholder is added unless exactly one CU exists. Example: 0 CUs give the
		// placeholder alone, 1 CU gives that CU alone, and 4 CUs give 5 entries.
		if (v.size() != 1) {
			v.add(0, new RJBaseInfoItemCU(null));
		}	
		RJcComboBoxModel	model = 
						new RJcComboBoxModel(v);
		model.setSelectedItem(null);
		cuCombo.setModel(model);
		if (selected == null || !v.contains(selected)) {
			selected = (RJBaseInfoItemCU)
						cuCombo.getItemAt(0);
		}
		cuCombo.setSelectedItem(selected);
	}
	/** PGコンボボックス初期化 */
	private void initPGComboBox(RJBaseInfoItemPG selected) {
		Robj_interface_RJiPGIndex[]	data =
								supplier.getPGIndex();
		ArrayList	v = new ArrayList();
		for (int i = 0; i < data.length; i++) {
			v.add(new RJBaseInfoItemPG((Comparable) data[i]));
		}	
		// Unlike the LDKC and CU combos, the PG combo always starts with the placeholder, even
		// when there is only one PG.
		v.add(0, new RJBaseInfoItemPG(null));
		RJcComboBoxModel	model = 
						new RJcComboBoxModel(v);
		model.setSelectedItem(null);
		pgCombo.setModel(model);
		if (selected == null || !v.contains(selected)) {
			selected = (RJBaseInfoItemPG)
						pgCombo.getItemAt(0);
		}
		pgCombo.setSelectedItem(selected);
	}
	/** LDKCコンボボックス選択時処理 */
	private void ldkcComboItemSelected(ItemEvent e) {
		RJBaseInfoItemLDKC	ldkc = 
			(RJBaseInfoItemLDKC) ldkcCombo.getSelectedItem();
		supplier.putLog("[BaseInfo]",
						"[LDEV]",
						"ldkcComboItemSelected " + ldkc);
		// Once a real LDKC is chosen, the placeholder at index 0 is removed, so the user cannot go
		// back to having no LDKC. This step needs a selected item to exist.
		if (ldkc.isValidity()) {
			if (!((RJBaseInfoItemLDKC)
				ldkcCombo.getItemAt(0)).isValidity()) {
				ldkcCombo.removeItemAt(0);
			}
		}
		// Each LDKC change rebuilds the CU list for that LDKC, keeping the previous CU when it is
		// still present.
		initCUComboBox((RJBaseInfoItemCU)
									cuCombo.getSelectedItem());
	}
	/** CUコンボボックス選択時処理 */
	private void cuComboItemSelected(ItemEvent e) {
		RJBaseInfoItemCU	cu = 
			(RJBaseInfoItemCU) cuCombo.getSelectedItem();
		supplier.putLog("[BaseInfo]",
						"[LDEV]",
						"cuComboItemSelected " + cu);
		// A real CU removes the placeholder, as with LDKC. The table is then shown for the
		// selected item, even if it is the placeholder. The SLPR combo is rebuilt from the SLPR
		// list the table then reports, so the table must be shown first.
		if (cu.isValidity()) {
			if (!((RJBaseInfoItemCU)
				cuCombo.getItemAt(0)).isValidity()) {
				cuCombo.removeItemAt(0);
			}
		}
		// 表示
		tablePanel.showTable(cu);
		initSlprComboBox((RJBaseInfoItemSLPR) slprCombo.getSelectedItem(), 
						 tablePanel.getSlprList());
	}
	/** PGコンボボックス選択時処理 */
	private void pgComboItemSelected(ItemEvent e) {
		RJBaseInfoItemPG	pg = 
			(RJBaseInfoItemPG) pgCombo.getSelectedItem();
		supplier.putLog("[BaseInfo]",
						"[LDEV]",
						"pgComboItemSelected " + pg);
		// Follows the same order as cuComboItemSelected: remove the placeholder after a real PG is
		// chosen, show the table, then rebuild the SLPR combo from it.
		if (pg.isValidity()) {
			if (!((RJBaseInfoItemPG)
				pgCombo.getItemAt(0)).isValidity()) {
				pgCombo.removeItemAt(0);
			}
		}
		// 表示
		tablePanel.showTable(pg);
		initSlprComboBox((RJBaseInfoItemSLPR) slprCombo.getSelectedItem(), 
						 tablePanel.getSlprList());
	}
	/** タブ切り替え時 */
	public boolean chgTab() {
		// Clears the table and all three combos before passing the tab change to the superclass,
		// whose result is returned.
		tablePanel.reset();
		ldkcCombo.removeAllItems();
		cuCombo.removeAllItems();
		pgCombo.removeAllItems();
		return super.chgTab();
	}
	/** パネル終了直前に呼び出される */
	public  void                    closePanel() {
		// Only the LUSE dialog is disposed on close.
		tablePanel.disposeLuseDialog();
		return;
	}
	/** 表データ(CSV)取得 */
	public String collectExportData() {
		// The export is the header from getExportHeader followed by the table's CSV lines.
		String	ret = getExportHeader();
		ret += tablePanel.collectExportData();
		return ret;
	}	
	/** ノース領域生成 */
	protected JComponent createNorthComponent() {
		RJcMainTitlePanel	p = 
			(RJcMainTitlePanel) super.createNorthComponent();
		p.addExtra(createExtraPanel());
		return p;
	}
	/** 追加パネル生成 */
	private JPanel createExtraPanel() {
		JPanel	p = new JPanel(new GridBagLayout());
		p.setPreferredSize(new Dimension(700, 28));
		p.setOpaque(false);

		// This empty label has weightx 0.1 while the other two cells have 0, so it takes all spare
		// width and pushes the combo panels to the right.
		p.add(new JLabel(),new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
				new Insets(0, 0, 0, 0), 0, 0));
		p.add(createSLPRComboPanel(), new GridBagConstraints(1, 0, 1, 1, 
				0.0, 0.0, GridBagConstraints.CENTER, 
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		p.add(createCUPGComboPanel(), new GridBagConstraints(2, 0, 1, 1, 
				0.0, 0.0, GridBagConstraints.CENTER, 
				GridBagConstraints.BOTH, new Insets(0, 4, 0, 0), 0, 0));
		return p;
	}
	/** SLPRコンボ用パネル生成 */
	private JPanel createSLPRComboPanel() {
		RJcListPanel	p = new RJcListPanel();
		p.setMinLabelWidth(0);
		// The SLPR panel is created hidden.
		p.setVisible(false);

		// slprCombo is an inherited field that is first assigned here. showPanel and the SLPR
		// handlers therefore need the north component to have been built.
		slprCombo = createSLPRComboBox();
		p.addEntry("BasicInfo/CBOX_LBL_SLPR", slprCombo);
		p.completed();
		// Setting the minimum size to the preferred size stops GridBagLayout from shrinking the
		// panel when space is short.
		p.setMinimumSize(p.getPreferredSize());
		return p;
	}
	/** CU/PGコンボ用パネル生成 */
	private JPanel createCUPGComboPanel() {
		JPanel	p = new JPanel(new GridBagLayout());
		p.setOpaque(false);
		RJcListPanel	lp = new RJcListPanel();
		lp.setMinLabelWidth(0);
		lp.addEntry("BasicInfo/CBOX_LBL_CUPG", createRadioPanel());
		lp.completed();
		p.add(lp, new GridBagConstraints(0, 0, 1, 1, 
				0.0, 0.0, GridBagConstraints.CENTER, 
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		p.add(createComboPanel(), new GridBagConstraints(1, 0, 1, 1, 
				0.0, 0.0, GridBagConstraints.CENTER, 
				GridBagConstraints.HORIZONTAL, new Insets(0, 4, 0, 0), 0, 0));
		p.setMinimumSize(p.getPreferredSize());
		return p;
	}
	/** ラジオパネル生成 */
	private JPanel createRadioPanel() {
		JPanel	p = new JPanel(new GridBagLayout());
		p.setOpaque(false);

		// The ButtonGroup keeps CU and PG mutually exclusive, so choosing one deselects the other.
		ButtonGroup	g = new ButtonGroup();
		// CU
		radioCU = new JRadioButton(
									RJcGuide.text("BasicInfo/RDBTN_CU"));
		g.add(radioCU);
		radioCU.setOpaque(false);
		radioCU.setForeground(
								RJcGuide.color("BasicInfo/RDBTN_CU"));
		radioCU.setFont(
								RJComFont.labelFont);
		radioCU.addItemListener(
				new RJBaseInfoComboAdapter(supplier) {
					public void itemStateSelected(ItemEvent e) {
						radioItemStateChanged("CU", e);
					}
				}
		);
		Dimension	cudim = radioCU.getPreferredSize();
		// Only the height is forced to 24, matching the 24-pixel combo boxes; the width stays as
		// the label needs.
		cudim.height = 24;
		radioCU.setPreferredSize(cudim);
		// PG
		radioPG = new JRadioButton(
									RJcGuide.text("BasicInfo/RDBTN_PG"));
		g.add(radioPG);
		radioPG.setOpaque(false);
		radioPG.setForeground(
								RJcGuide.color("BasicInfo/RDBTN_PG"));
		radioPG.setFont(
								RJComFont.labelFont);
		radioPG.addItemListener(
				new RJBaseInfoComboAdapter(supplier) {
					public void itemStateSelected(ItemEvent e) {
						radioItemStateChanged("PG", e);
					}
				}
		);
		Dimension	pgdim = radioPG.getPreferredSize();
		pgdim.height = 24;
		radioPG.setPreferredSize(pgdim);
		// 配置
		p.add(radioCU, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
				new Insets(0, 0, 0, 0), 0, 0));
		p.add(radioPG, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, 
				new Insets(0, 0, 0, 0), 0, 0));
		return p;
	}
	/** コンボボックスパネル */
	private JPanel createComboPanel() {
		// The card names "CU" and "PG" must equal the type strings in radioItemStateChanged,
		// because cardLayout.show looks the card up by that name.
		comboPanel = new JPanel(cardLayout);
		comboPanel.add(createCUCombo(),"CU");
		comboPanel.add(createPGCombo(),"PG");
		return comboPanel;
	}
	/** LDKC/CUコンボパネル作成 */
	private JPanel createCUCombo() {
		// LDKC
		ldkcCombo = new RJcBaseComboBox();
		// The LDKC listener rebuilds the CU combo, and the CU listener drives the table, so a
		// change runs LDKC, then CU, then table.
		ldkcCombo.addItemListener(
				new RJBaseInfoComboAdapter(supplier) {
					public void itemStateSelected(ItemEvent e) {
						ldkcComboItemSelected(e);
					}
				}
		);
		ldkcCombo.setPreferredSize(new Dimension(80, 24));
		ldkcCombo.setMinimumSize(new Dimension(80, 24));
		// CU
		cuCombo = new RJcBaseComboBox();
		cuCombo.addItemListener(
				new RJBaseInfoComboAdapter(supplier) {
					public void itemStateSelected(ItemEvent e) {
						cuComboItemSelected(e);
					}
				}
		);	 	
		cuCombo.setPreferredSize(new Dimension(80, 24));
		cuCombo.setMinimumSize(new Dimension(80, 24));
		return createComboPanel(ldkcCombo, cuCombo);
	}
	/** PGコンボパネル作成 */
	private JPanel createPGCombo() {
		// PG
		pgCombo = new RJcBaseComboBox();
		pgCombo.addItemListener(
				new RJBaseInfoComboAdapter(supplier) {
					public void itemStateSelected(ItemEvent e) {
						pgComboItemSelected(e);
					}
				}
		);		
		pgCombo.setPreferredSize(new Dimension(80, 24));
		pgCombo.setMinimumSize(new Dimension(80, 24));
		// PG mode has a single combo, so no second component is passed.
		return createComboPanel(pgCombo, null);
	}
	/** コンボボックスパネル共通作成 */
	private JPanel createComboPanel(Component c0, Component c1) {
		JPanel	p = new JPanel(new GridBagLayout());
		p.setOpaque(false);
		p.add(c0, new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
				new Insets(0, 0, 0, 0), 0, 0));
		// The second component is optional; when given, it sits to the right of the first with a
		// 4-pixel gap.
		if (c1 != null) {
			p.add(c1, new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0, 
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
				new Insets(0, 4, 0, 0), 0, 0));
		}
		return new RJcCushionPanel(p);
	}	
	/** センター領域生成 */
	protected JComponent createCenterComponent() {
		// tablePanel is created only here, and showPanel and every handler use it, so this must
		// run before any of them.
		tablePanel = new RJBaseInfoLDEVTablePanel(supplier);
		return new RJcGroupCushionPanel(tablePanel, 
										1);
	}
	/** ウィンドウ名取得 */
	public  String	getWindowName() {
		return "BasicInfo/LDEV";
	}
}
