/*
 * Parity-group tab: a folder combo picks a group kind, and a page combo splits that kind's groups
 * into pages of PAGE_SIZE. The upper table lists the LDEV status of the groups on the chosen page,
 * and selecting a row shows that group's LDEVs in the lower table. Control flows showPanel →
 * initFolderComboBox → folderComboItemSelected → pageComboItemSelected → pgSelected, and each step
 * is triggered by the previous combo or table selection. pgIndex is the state shared between the
 * folder handler and the page handler, and both combos exist only after createNorthComponent has
 * run.
 */
package lanvivan.client.baseinfo.pg;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.baseinfo.com.RJBaseInfoComboAdapter;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoException;
import lanvivan.client.baseinfo.com.RJBaseInfoTabPanel;
import lanvivan.client.baseinfo.com.RJBaseInfoTablePanel;
import lanvivan.client.com.RJcBaseComboBox;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcGroupCushionPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;

/**
 * PG画面
 * 選択した種別(内部・外部・V-VOL)のパリティグループをページごとに表示し、
 * 選択したパリティグループのLDEVを表示します。
 */
public class RJBaseInfoPGPanel extends RJBaseInfoTabPanel {

	/** 1ページに表示するパリティグループ数 */
	private static final int PAGE_SIZE = 100;

	/** 種別の数 (1:内部 2:外部 3:QS V-VOL 4:AOU V-VOL) */
	private static final int FOLDER_MAX = 4;

	private RJBaseInfoTablePanel pgPanel;

	private RJBaseInfoPGLDEVTablePanel ldevPanel;

	private JComboBox folderCombo;

	private JComboBox pageCombo;

	/** 選択した種別のパリティグループ */
	private Robj_interface_RJiPGIndex[] pgIndex = new Robj_interface_RJiPGIndex[0];

	public RJBaseInfoPGPanel(RJBaseInfoDataSupplier supplier) {
		super(supplier);
		initInstance();
	}

	/**
	 * PG画面を表示します。
	 */
	public boolean showPanel(boolean flg) {
		supplier.putLog("[BaseInfo]", "[PG]", "showPanel ");
		// Caches are cleared first so the combos rebuilt below read fresh data. The current folder
		// is passed in so the same kind stays selected; after chgTab it is null, so the first
		// entry is chosen.
		supplier.clearAllCache();
		initFolderComboBox((RJBaseInfoItemFolder)folderCombo.getSelectedItem());
		return true;
	}

	private void initFolderComboBox(RJBaseInfoItemFolder selected) {
		ArrayList list = new ArrayList();
		// Entries run from 0 to FOLDER_MAX inclusive, so the combo holds FOLDER_MAX + 1 items.
		for (int i = 0; i <= FOLDER_MAX; i++) {
			list.add(new RJBaseInfoItemFolder(i));
		}
		RJcComboBoxModel model = new RJcComboBoxModel(list);
		// Clearing the selection first makes the later setSelectedItem fire the item listener even
		// when the same folder is selected again, so the page list is rebuilt on every showPanel.
		model.setSelectedItem(null);
		folderCombo.setModel(model);
		if (selected == null || !list.contains(selected)) {
			selected = (RJBaseInfoItemFolder)folderCombo.getItemAt(0);
		}
		folderCombo.setSelectedItem(selected);
	}

	private void folderComboItemSelected(ItemEvent e) {
		RJBaseInfoItemFolder folder = (RJBaseInfoItemFolder)folderCombo.getSelectedItem();
		supplier.putLog("[BaseInfo]", "[PG]", "folderComboItemSelected " + folder);
		// When the folder item has no folder value, pgIndex stays empty and no supplier call is
		// made.
		pgIndex = new Robj_interface_RJiPGIndex[0];
		if (folder.getFolder() != null) {
			pgIndex = supplier.getPGIndex(folder.getFolder());
		}
		// Ceiling division: 250 groups give (250 + 99) / 100 = 3 pages, 100 groups give 1 page,
		// and 0 groups give 0 pages.
		int maxPage = (pgIndex.length + PAGE_SIZE - 1) / PAGE_SIZE;
		ArrayList list = new ArrayList();
		for (int i = 1; i <= maxPage; i++) {
			list.add(new RJBaseInfoItemPage(i, maxPage));
		}
		if (list.isEmpty()) {
			// With no pages, a single placeholder with page 0 and max 0 is added;
			// pageComboItemSelected treats it as nothing to show.
			list.add(new RJBaseInfoItemPage(0, 0));
		}
		RJcComboBoxModel model = new RJcComboBoxModel(list);
		model.setSelectedItem(null);
		pageCombo.setModel(model);
		pageCombo.setSelectedItem(pageCombo.getItemAt(0));
		// Paging can be chosen only when there is more than one page.
		pageCombo.setEnabled(maxPage > 1);
	}

	private void pageComboItemSelected(ItemEvent e) {
		RJBaseInfoItemPage page = (RJBaseInfoItemPage)pageCombo.getSelectedItem();
		supplier.putLog("[BaseInfo]", "[PG]", "pageComboItemSelected " + page);
		// Both tables are emptied first, so an empty page leaves no rows from the previous page.
		ldevPanel.reset();
		pgPanel.reset();
		if (page.getPageMax() == 0) {
			return;
		}
		// Page numbers start at 1. With 250 groups, page 3 gives top 200 and count min(100, 50) =
		// 50.
		int top = (((Integer)page.getValue()).intValue() - 1) * PAGE_SIZE;
		int count = Math.min(PAGE_SIZE, pgIndex.length - top);
		RJiPGIndex[] pgs = new RJiPGIndex[count];
		for (int i = 0; i < count; i++) {
			pgs[i] = new RJiPGIndex();
			// Only the getIFB4 and getIPG values are copied into new RJiPGIndex objects for the
			// supplier request.
			pgs[i].setPGIndex(pgIndex[top + i].getIFB4(), pgIndex[top + i].getIPG());
		}
		DKCgetLDEVStatusByPG[] status = supplier.getLDEVStatusByPG(pgs);
		supplier.getAllRSGInfo();
		// Rows are added between beginSetting and completeSetting, one row per entry of the
		// returned status array.
		pgPanel.getDataModel().beginSetting();
		for (int i = 0; i < status.length; i++) {
			((RJBaseInfoPGPGTableModel)pgPanel.getDataModel()).addRow(new RJBaseInfoPGPGElement(status[i], supplier));
		}
		pgPanel.getDataModel().completeSetting();
	}

	/** パリティグループが選択された時にLDEVを表示します */
	private void pgSelected(ListSelectionEvent e) {
		// Events that are still adjusting are ignored, so the LDEV table loads once per final
		// selection.
		if (e.getValueIsAdjusting()) {
			return;
		}
		int row = pgPanel.getTable().getSelectedRow();
		RJBaseInfoPGPGElement pg = null;
		if (row >= 0) {
			// The view row is converted to a model row before the entry is read, and the group
			// element is read under the "PG" key.
			RJaDataModelEntry ent = pgPanel.getDataModel().getRow(pgPanel.getDataModel().convertRowIndexToModel(row));
			pg = (RJBaseInfoPGPGElement)ent.get("PG");
		}
		// With no selected row, pg stays null and is still passed to showTable.
		try {
			supplier.waitCursor();
			ldevPanel.showTable(pg);
		} catch (RJBaseInfoException ex) {
			supplier.putLog("[BaseInfo]", "[PG]", "catch RJBaseInfoException " + ex.getMessage());
		} finally {
			// The cursor is restored in finally, so it returns to normal even when showTable
			// throws; RJBaseInfoException is only logged.
			supplier.defaultCursor();
		}
	}

	public boolean chgTab() {
		// Clearing the tables and both combos means the next showPanel finds no current folder and
		// selects the first one.
		pgPanel.reset();
		ldevPanel.reset();
		folderCombo.removeAllItems();
		pageCombo.removeAllItems();
		return super.chgTab();
	}

	public String collectExportData() {
		// The export is the tab header, followed by the group table's CSV and then the LDEV
		// table's CSV.
		return getExportHeader() + pgPanel.collectExportData() + ldevPanel.collectExportData();
	}

	protected JComponent createNorthComponent() {
		RJcMainTitlePanel p = (RJcMainTitlePanel)super.createNorthComponent();
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setPreferredSize(new Dimension(700, 28));
		panel.setOpaque(false);
		// The empty label is the only cell with horizontal weight, so it takes the spare width and
		// pushes the combos to the right.
		panel.add(new JLabel(), new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// Both combos are created only here, and showPanel and chgTab depend on this having run
		// first.
		folderCombo = new RJcBaseComboBox();
		folderCombo.addItemListener(new RJBaseInfoComboAdapter(supplier) {
			public void itemStateSelected(ItemEvent e) {
				folderComboItemSelected(e);
			}
		});
		folderCombo.setPreferredSize(new Dimension(160, 24));
		folderCombo.setMinimumSize(new Dimension(160, 24));
		pageCombo = new RJcBaseComboBox();
		pageCombo.addItemListener(new RJBaseInfoComboAdapter(supplier) {
			public void itemStateSelected(ItemEvent e) {
				pageComboItemSelected(e);
			}
		});
		pageCombo.setPreferredSize(new Dimension(80, 24));
		pageCombo.setMinimumSize(new Dimension(80, 24));

		RJcListPanel sel = new RJcListPanel();
		sel.setMinLabelWidth(0);
		sel.addEntry("BasicInfo/CBOX_LBL_FOLDER", folderCombo);
		sel.completed();
		sel.setMinimumSize(sel.getPreferredSize());
		panel.add(sel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		RJcListPanel page = new RJcListPanel();
		page.setMinLabelWidth(0);
		page.addEntry("BasicInfo/CBOX_LBL_PAGE", pageCombo);
		page.completed();
		page.setMinimumSize(page.getPreferredSize());
		panel.add(page, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 4, 0, 0), 0, 0));
		p.addExtra(panel);
		return p;
	}

	protected JComponent createCenterComponent() {
		pgPanel = new RJBaseInfoTablePanel(supplier) {
			public void valueChanged(ListSelectionEvent e) {
				pgSelected(e);
			}
		};
		// Single selection lets pgSelected read exactly one row with getSelectedRow.
		pgPanel.createTable(new RJBaseInfoPGPGTableModel(supplier));
		pgPanel.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ldevPanel = new RJBaseInfoPGLDEVTablePanel(supplier);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				new RJcGroupCushionPanel(pgPanel, 1), new RJcGroupCushionPanel(ldevPanel, 1));
		// A weight of 0.5 shares extra height equally between the group table and the LDEV table.
		split.setResizeWeight(0.5);
		split.setBorder(null);
		split.setOpaque(false);
		return split;
	}

	public String getWindowName() {
		return "BasicInfo/PG";
	}
}
