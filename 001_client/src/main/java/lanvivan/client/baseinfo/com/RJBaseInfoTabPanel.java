/*
 * Base class for the basic-information tabs. It holds the data supplier shared with its
 * subclasses, switches the parent card layout between a normal card and an error card, and builds
 * the CSV header from the tab title. It also builds and refills an SLPR selection combo box. A
 * subclass creates the combo with createSLPRComboBox, stores it in slprCombo and then calls
 * initSlprComboBox. Selecting an item in the combo reaches slprComboItemSelected, which subclasses
 * override.
 */
package lanvivan.client.baseinfo.com;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import lanvivan.client.com.RJcBaseComboBox;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.serverux.dataimpl.PRMSLPRName;

/**
 * 基本情報のタブパネル
 * 親パネルのカードレイアウトで通常表示とエラー表示を切り替える。
 * SLPRコンボボックスを持ち、選択されたSLPRで表示を絞り込む。
 */
public abstract class RJBaseInfoTabPanel extends RJcTabPanel implements RJBaseInfoDef {

	/** データサプライヤ */
	protected RJBaseInfoDataSupplier	supplier;
	/** SLPRコンボボックス */
	protected JComboBox					slprCombo;
	/** 親パネルのカードレイアウト */
	private CardLayout					cardLayout;
	/** カードレイアウトのパネル */
	private JPanel						cardPanel;

	public RJBaseInfoTabPanel(RJBaseInfoDataSupplier si) {
		super();
		supplier = si;
	}

	//========================================
	// 表示切替
	//========================================
	public void setCardLayout(CardLayout layout, JPanel panel) {
		// Until this is called, cardLayout is null and both display methods do nothing.
		cardLayout = layout;
		cardPanel = panel;
	}

	public void displayNormalPanel() {
		if (cardLayout != null) {
			// The names "NORMAL" and "ERROR" must match the names the cards were added to
			// cardPanel under.
			cardLayout.show(cardPanel, "NORMAL");
		}
	}

	public void displayErrPanel() {
		if (cardLayout != null) {
			cardLayout.show(cardPanel, "ERROR");
		}
	}

	/** パネルを閉じる前の処理 */
	public void closePanel() {
	}

	//========================================
	// エクスポート
	//========================================
	/** 表示中の表のCSV */
	public abstract String collectExportData();

	/** CSVの見出し(タブ名) */
	protected String getExportHeader() {
		String title = null;
		if (getTabID() != null) {
			title = RJcGuide.text(getTabID().getID());
		}
		// With no tab ID or no guide text, the header is just LN_SEP.
		return (title == null ? "" : title) + LN_SEP;
	}

	//========================================
	// SLPR
	//========================================
	protected JComboBox createSLPRComboBox() {
		JComboBox cmb = new RJcBaseComboBox();
		// Only the listener and the sizes are set here; the caller must store the box in slprCombo
		// before initSlprComboBox uses it.
		cmb.addItemListener(new RJBaseInfoComboAdapter(supplier) {
			public void itemStateSelected(ItemEvent e) {
				slprComboItemSelected(e);
			}
		});
		cmb.setPreferredSize(new Dimension(120, 24));
		cmb.setMinimumSize(new Dimension(120, 24));
		return cmb;
	}

	/**
	 * SLPRコンボボックスを作り直す
	 * SLPRが一つでない場合は先頭に全SLPR(無効な項目)を置く。
	 * @param selected 選択中の項目(一覧に無ければ先頭を選択)
	 * @param list SLPR項目の一覧(nullの場合は getSlprList())
	 */
	protected void initSlprComboBox(RJBaseInfoItemSLPR selected, ArrayList list) {
		if (list == null) {
			list = getSlprList();
		}
		// Sorting a copy leaves the caller's list, or the one built by getSlprList, in its
		// original order; the items must be mutually comparable.
		ArrayList items = new ArrayList(list);
		Collections.sort(items);
		// For example, no SLPRs gives only the head item, one SLPR gives just that item, and three
		// SLPRs give four entries with the head first.
		if (items.size() != 1) {
			items.add(0, new RJBaseInfoItemSLPR(null, null));
		}
		RJcComboBoxModel model = new RJcComboBoxModel(items);
		// Clearing the model's selection before installing it means the later setSelectedItem
		// always changes the selection, so the item listener fires even when the same SLPR is
		// chosen again.
		model.setSelectedItem(null);
		slprCombo.setModel(model);
		// contains relies on the item's equals, so a selection kept from an earlier model still
		// matches its counterpart in the new list.
		if (selected == null || !items.contains(selected)) {
			selected = (RJBaseInfoItemSLPR)slprCombo.getItemAt(0);
		}
		slprCombo.setSelectedItem(selected);
	}

	/** 利用できるSLPRの一覧 */
	protected ArrayList getSlprList() {
		ArrayList list = new ArrayList();
		for (Iterator it = supplier.getSlprList().iterator(); it.hasNext();) {
			PRMSLPRName slpr = (PRMSLPRName)it.next();
			// Each supplier entry's nID and strName become one combo item; the list is not sorted
			// here.
			list.add(new RJBaseInfoItemSLPR(new Integer(slpr.nID), slpr.strName));
		}
		return list;
	}

	/** SLPRが選択された時の処理 */
	protected void slprComboItemSelected(ItemEvent e) {
	}
}
