/*
 * Tab panel that lets the user pick an LDKC and a CU group, lists the CUs of that pair in a tree,
 * and shows the volumes of the selected CU in a sortable table. All device data and pending
 * changes go through one StandardDataControlWrapper. The table's popup menu records changes
 * through the table model, and updateButtons then enables Apply and Cancel only in edit mode with
 * changes pending. Apply runs through the wrapper and reports back on the apply thread via
 * applyProcessFinished, which moves the result to the event thread. LDKC, CU group and tab changes
 * first ask, through confirmDiscard, whether pending changes may be dropped.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.com.KeyEventReceiver;
import lanvivan.client.openldevguard.com.KeyEventTransferable;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.dctl.RJODGDApplyEndListener;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.SortKindTableHeader;
import lanvivan.client.openldevguard.gui.logging.Logger;

/**
 * Data Retention(Open LDEV Guard)のメイン画面です。<br>
 * LDKCとCUグループを選び、そのCUをツリーに、選んだCUのボリュームをテーブルに表示します。
 * テーブルのメニューでガード属性、S-VOL、リザーブ、保持期限、VMAを変更し、Applyで装置に設定します。
 */
public class OpenLDEVGuardMainPanel extends RJcTabPanel
    implements RJODGDApplyEndListener, ShortcutKeySupport, KeyEventReceiver {

	/**
	 * Module name written with each log entry from this panel.
	 */
	private static final String MODULE_NAME = "MainPanel";

	/** ガード属性値 */
	private static final byte GUARD_RW = (byte)0x80;
	private static final byte GUARD_RO = (byte)0x82;
	private static final byte GUARD_PROTECT = (byte)0x81;

	/**
	 * The single gateway to device data and pending changes; it is created in the constructor and
	 * registered for apply-end callbacks.
	 */
	private final StandardDataControlWrapper mdcwWrapper;

	/**
	 * Shortcut keys consulted for key events forwarded from the table; it changes only through
	 * addShortcutKey and removeShortcutKey.
	 */
	private final Set msetShortcutKeys = new HashSet();

	private LdkcAndCuGroupComponent mcmpLdkcCuGroup;
	private DefaultTreeModel mtrmTreeModel;
	private JTree mtreSubsystem;
	private LDEVAndExtentTableModel mtamTableModel;
	private JTable mtblLDEV;
	private JLabel mlblOperation;
	private JButton mbtnApply;
	private JButton mbtnCancel;
	private JPopupMenu mpopTable;
	private JMenu mmnuAttribute;
	private JMenuItem mmiReadWrite;
	private JMenuItem mmiReadOnly;
	private JMenuItem mmiProtect;
	private JMenu mmnuSVol;
	private JMenuItem mmiSVolEnable;
	private JMenuItem mmiSVolDisable;
	private JMenu mmnuReserved;
	private JMenuItem mmiReservedSet;
	private JMenuItem mmiReservedRelease;
	private JMenuItem mmiModeClear;
	private JMenuItem mmiRetentionTerm;
	private JMenu mmnuVMA;
	private JMenuItem mmiVMACreate;
	private JMenuItem mmiVMARelease;
	private JMenuItem mmiVMADelete;
	private JMenuItem mmiDetail;

	/** 編集モードで表示しているか */
	private boolean mbEdit = false;

	public OpenLDEVGuardMainPanel() {
		super();
		// The wrapper constructor throws a checked exception, which is rethrown unchecked with the
		// same message, so construction fails instead of going on without a wrapper.
		try {
			mdcwWrapper = new StandardDataControlWrapper(getDataCtl());
		} catch (OpenLDEVGuardException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		// Registered before anything else, so that doApplyEnd receives the result of every Apply.
		mdcwWrapper.addApplyEndListener(this);
		addShortcutKey(new ChangeLogLevelShortcutKey());
		// initInstance runs last, after the wrapper and the shortcut key exist.
		initInstance();
	}

	public String getWindowName() {
		return "LDEV Guard";
	}

	public String getTabTitle() {
		return mdcwWrapper.getGuidanceString("LDEV Guard/STRING_TTL_OPPTABTITLE");
	}

	protected JComponent createNorthComponent() {
		return ComponentUtilities.buildTitlePanel(StandardComponentFactory.getComponentFactory(),
			mdcwWrapper.getGuidanceString("LDEV Guard/STRING_TTL_OPPPANELTITLE"));
	}

	protected JComponent createCenterComponent() {
		ComponentFactory factory = StandardComponentFactory.getComponentFactory();

		// LDKC、CUグループとCUのツリー
		mcmpLdkcCuGroup = new LdkcAndCuGroupComponent(mdcwWrapper.getGuidanceString("COMMON/LDKC"),
			mdcwWrapper.getGuidanceString("LDEV Guard/STRING_TTL_CUGROUP"));
		// Item listeners also fire on deselection, and only SELECTED is acted on, so one change is
		// not handled twice.
		mcmpLdkcCuGroup.addItemListenerLkdc(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					doChangeLdkc();
				}
			}
		});
		mcmpLdkcCuGroup.addItemListenerCuGroup(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					doChangeCuGroup();
				}
			}
		});
		// The root node lives as long as the panel; initializeTree replaces only its children.
		mtrmTreeModel = new DefaultTreeModel(
			SubsystemTreeNode.createSubsystemNode(mdcwWrapper.getGuidanceString("COMMON/Subsystem")));
		mtreSubsystem = factory.createTree(mtrmTreeModel);
		mtreSubsystem.setCellRenderer(new TreeDataItemTreeCellRenderer());
		// Single selection keeps the table tied to one CU at a time.
		mtreSubsystem.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// Any selection change reloads the table for the selected CU.
		mtreSubsystem.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				showSelectedCU();
			}
		});
		JPanel leftPanel = factory.createPanel();
		leftPanel.setLayout(new BorderLayout(4, 4));
		leftPanel.setOpaque(false);
		leftPanel.add(mcmpLdkcCuGroup, BorderLayout.NORTH);
		leftPanel.add(factory.createScrollPane(mtreSubsystem), BorderLayout.CENTER);

		// ボリュームのテーブル
		mtamTableModel = new LDEVAndExtentTableModel(mdcwWrapper);
		// The sort-kind header is used only when ViewDefine reports support for it.
		JTableHeader header = ViewDefine.isSupportSortKindHeader() ? new SortKindTableHeader() : new JTableHeader();
		// With reordering off, view and model column order stay the same.
		header.setReorderingAllowed(false);
		header.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				JTableHeader source = (JTableHeader) e.getSource();
				// columnAtPoint gives -1 outside any column. A sort is requested on the model
				// column only for a real column, and only when the click falls inside the
				// clickable part of that header cell.
				int column = source.columnAtPoint(e.getPoint());
				Rectangle rect = ComponentUtilities.getClickableRectangle(source.getHeaderRect(column));
				if (column >= 0 && rect.contains(e.getPoint())) {
					mtamTableModel.requestSort(mtblLDEV.convertColumnIndexToModel(column));
				}
			}
		});
		ComponentUtilities.supportMouseClick(header);
		// A header that implements TableSortedListener is registered to hear about sorts of the
		// model.
		if (header instanceof TableSortedListener) {
			mtamTableModel.addTableSortedListener((TableSortedListener) header);
		}
		mtblLDEV = factory.createTable();
		// Columns whose class is TableDataItem are drawn by this renderer, which is given the
		// wrapper.
		mtblLDEV.setDefaultRenderer(TableDataItem.class, new LDEVAndExtentTableCellRenderer(mdcwWrapper));
		mtblLDEV.setTableHeader(header);
		mtblLDEV.setModel(mtamTableModel);
		// A header made with the no-argument constructor has its own column model, so it is
		// pointed at the table's column model to show the table's columns.
		header.setColumnModel(mtblLDEV.getColumnModel());
		// Multiple selection lets one menu action apply to several volumes at once.
		mtblLDEV.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Only a factory table that implements KeyEventTransferable forwards its key events to
		// keyEventReceived.
		if (mtblLDEV instanceof KeyEventTransferable) {
			((KeyEventTransferable) mtblLDEV).addKeyEventReceiver(this);
		}
		ComponentUtilities.supportRightClickSelection(mtblLDEV);
		ComponentUtilities.supportRepaintWhenFocusMoved(mtblLDEV);
		// The popup must exist before the mouse listener below can show it.
		createPopupMenu();
		// Both press and release are checked, because which of them is the popup trigger depends
		// on the platform.
		mtblLDEV.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showPopupMenu(e);
			}

			public void mouseReleased(MouseEvent e) {
				showPopupMenu(e);
			}
		});
		mlblOperation = factory.createLabel();
		JPanel rightPanel = factory.createPanel();
		rightPanel.setLayout(new BorderLayout(4, 4));
		rightPanel.setOpaque(false);
		rightPanel.add(mlblOperation, BorderLayout.NORTH);
		rightPanel.add(factory.createScrollPane(mtblLDEV), BorderLayout.CENTER);

		JSplitPane split = factory.createSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		split.setLeftComponent(leftPanel);
		split.setRightComponent(rightPanel);
		// Initial width in pixels of the left side, which holds the selectors and the tree.
		split.setDividerLocation(220);
		split.setOpaque(false);
		return split;
	}

	protected JComponent createSouthComponent() {
		ComponentFactory factory = StandardComponentFactory.getComponentFactory();
		mbtnApply = factory.createButton(mdcwWrapper.getGuidanceString("COMMON/Apply"));
		mbtnApply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doApply();
			}
		});
		mbtnCancel = factory.createButton(mdcwWrapper.getGuidanceString("COMMON/Cancel2"));
		mbtnCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doCancel();
			}
		});
		JPanel panel = factory.createPanel();
		panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		panel.setOpaque(false);
		panel.add(mbtnApply);
		panel.add(mbtnCancel);
		return panel;
	}

	/**
	 * Builds a menu item whose label is the guidance string for key.
	 */
	private JMenuItem createMenuItem(String key, ActionListener listener) {
		JMenuItem item = StandardComponentFactory.getComponentFactory().createMenuItem(mdcwWrapper.getGuidanceString(key));
		item.addActionListener(listener);
		return item;
	}

	private void createPopupMenu() {
		ComponentFactory factory = StandardComponentFactory.getComponentFactory();
		// One listener serves every popup item, and doMenuAction tells the items apart by the
		// event source.
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doMenuAction(e.getSource());
			}
		};
		mpopTable = new JPopupMenu();
		mmnuAttribute = factory.createMenu(mdcwWrapper.getGuidanceString("COMMON/Attribute"));
		mmiReadWrite = createMenuItem("LDEV Guard/STRING_MNU_READWRITE", listener);
		mmiReadOnly = createMenuItem("LDEV Guard/STRING_MNU_READONLY", listener);
		mmiProtect = createMenuItem("LDEV Guard/STRING_MNU_PROTECT", listener);
		mmnuAttribute.add(mmiReadWrite);
		mmnuAttribute.add(mmiReadOnly);
		mmnuAttribute.add(mmiProtect);
		mmnuSVol = factory.createMenu(mdcwWrapper.getGuidanceString("COMMON/SVOL_Open"));
		mmiSVolEnable = createMenuItem("COMMON/Permit", listener);
		mmiSVolDisable = createMenuItem("COMMON/Refuse", listener);
		mmnuSVol.add(mmiSVolEnable);
		mmnuSVol.add(mmiSVolDisable);
		mmnuReserved = factory.createMenu(mdcwWrapper.getGuidanceString("LDEV Guard/STRING_MNU_RESERVED"));
		mmiReservedSet = createMenuItem("LDEV Guard/STRING_MNU_SET", listener);
		mmiReservedRelease = createMenuItem("LDEV Guard/STRING_MNU_RELEASE", listener);
		mmnuReserved.add(mmiReservedSet);
		mmnuReserved.add(mmiReservedRelease);
		mmiModeClear = createMenuItem("LDEV Guard/STRING_MNU_MODECLEAR", listener);
		mmiRetentionTerm = createMenuItem("LDEV Guard/STRING_MNU_RETENTIONTERM", listener);
		mmnuVMA = factory.createMenu(mdcwWrapper.getGuidanceString("LDEV Guard/STRING_MNU_VMASETTING"));
		mmiVMACreate = createMenuItem("LDEV Guard/STRING_MNU_VMACREATE", listener);
		mmiVMARelease = createMenuItem("LDEV Guard/STRING_MNU_VMARELEASE", listener);
		mmiVMADelete = createMenuItem("COMMON/Delete", listener);
		mmnuVMA.add(mmiVMACreate);
		mmnuVMA.add(mmiVMARelease);
		mmnuVMA.add(mmiVMADelete);
		mmiDetail = createMenuItem("LDEV Guard/STRING_MNU_LDEVDETAIL", listener);
		mpopTable.add(mmnuAttribute);
		mpopTable.add(mmnuSVol);
		mpopTable.add(mmnuReserved);
		mpopTable.add(mmiModeClear);
		mpopTable.add(mmiRetentionTerm);
		mpopTable.add(mmnuVMA);
		mpopTable.addSeparator();
		mpopTable.add(mmiDetail);
	}

	// ---------------------------------------------------------------- display

	/**
	 * 装置の構成を読み直して表示します。
	 */
	public boolean showPanel(boolean editFlag) {
		// The edit flag is stored first, because updateButtons and the popup menu read it.
		mbEdit = editFlag;
		// The parent is pushed into the wrapper only when it is an RJComFuncPanel.
		if (m_Parent instanceof RJComFuncPanel) {
			mdcwWrapper.pushParentPanel((RJComFuncPanel) m_Parent);
		}
		boolean result = true;
		try {
			RJCom.waitCursor(this);
			// Pending changes are dropped before all data is reloaded through the wrapper.
			mdcwWrapper.initModifiedData();
			mdcwWrapper.initializeAllData();
			// The current LDKC and CU group are saved before their models are replaced, and loaded
			// back after the new models are set.
			mcmpLdkcCuGroup.saveLdkc(mcmpLdkcCuGroup.getLdkc());
			mcmpLdkcCuGroup.saveCuGroup(mcmpLdkcCuGroup.getCuGroup());
			mcmpLdkcCuGroup.setModelLdkc(mdcwWrapper.getMountedLDKCs());
			mcmpLdkcCuGroup.loadLdkc();
			// The CU group list depends on the LDKC, so it is built only after loadLdkc has set
			// the LDKC.
			setCuGroupModel();
			mcmpLdkcCuGroup.loadCuGroup();
			initializeTree();
		} catch (OpenLDEVGuardException e) {
			// On failure the error is shown and false is returned. The cursor is restored in
			// finally either way, and the buttons are refreshed after that.
			processException(e);
			result = false;
		} finally {
			RJCom.defCursor(this);
		}
		updateButtons();
		return result;
	}

	/**
	 * With no mounted LDKC, the CU group list is set to an empty array without calling
	 * getMountedCuGroups.
	 */
	private void setCuGroupModel() throws OpenLDEVGuardException {
		Integer[] groups = new Integer[0];
		if (mdcwWrapper.getMountedLDKCs().length > 0) {
			groups = mdcwWrapper.getMountedCuGroups(mcmpLdkcCuGroup.getLdkc());
		}
		mcmpLdkcCuGroup.setModelCuGroup(groups);
	}

	/**
	 * 選んだLDKCとCUグループのCUをツリーに表示し、最初のCUを選びます。
	 */
	private void initializeTree() throws OpenLDEVGuardException {
		SubsystemTreeNode root = (SubsystemTreeNode) mtrmTreeModel.getRoot();
		// The CU nodes are removed and rebuilt each time, and reload tells the tree that its
		// structure changed.
		root.removeAllChildren();
		if (mdcwWrapper.getMountedLDKCs().length > 0) {
			CUWrapper[] cus = mdcwWrapper.getMountedCUs(mcmpLdkcCuGroup.getLdkc(), mcmpLdkcCuGroup.getCuGroup());
			for (int i = 0; i < cus.length; i++) {
				root.add(SubsystemTreeNode.createControlUnitNode(mdcwWrapper, cus[i]));
			}
		}
		mtrmTreeModel.reload();
		// The first CU is selected, or only the root when there is no CU. With the root selected,
		// showSelectedCU passes a null CU to the table model.
		TreePath path = new TreePath(root);
		if (root.getChildCount() > 0) {
			path = path.pathByAddingChild(root.getChildAt(0));
		}
		mtreSubsystem.setSelectionPath(path);
		// Called directly so the table matches the new tree even when the selection listener does
		// not fire.
		showSelectedCU();
	}

	private void showSelectedCU() {
		// cu stays null unless the last path element is a node that refers to a CUWrapper; the
		// subsystem root refers to a string instead.
		CUWrapper cu = null;
		TreePath path = mtreSubsystem.getSelectionPath();
		if (path != null && path.getLastPathComponent() instanceof SubsystemTreeNode) {
			Object object = ((SubsystemTreeNode) path.getLastPathComponent()).getReferencedObject();
			if (object instanceof CUWrapper) {
				cu = (CUWrapper) object;
			}
		}
		try {
			mtamTableModel.initializeData(cu);
		} catch (OpenLDEVGuardException e) {
			// A load failure is shown, and the buttons are still refreshed below.
			processException(e);
		}
		updateButtons();
	}

	private void doChangeLdkc() {
		// If the user keeps the pending changes, loadLdkc puts back the saved LDKC and nothing
		// else changes.
		if (!confirmDiscard()) {
			mcmpLdkcCuGroup.loadLdkc();
			return;
		}
		try {
			// The steps are: save the new LDKC, rebuild the CU groups for it, select group index 0
			// and save it, then rebuild the tree.
			mcmpLdkcCuGroup.saveLdkc(mcmpLdkcCuGroup.getLdkc());
			setCuGroupModel();
			mcmpLdkcCuGroup.selectCuGroup(0);
			mcmpLdkcCuGroup.saveCuGroup(mcmpLdkcCuGroup.getCuGroup());
			initializeTree();
		} catch (OpenLDEVGuardException e) {
			processException(e);
		}
	}

	private void doChangeCuGroup() {
		// If the user keeps the pending changes, loadCuGroup puts back the saved CU group.
		if (!confirmDiscard()) {
			mcmpLdkcCuGroup.loadCuGroup();
			return;
		}
		try {
			mcmpLdkcCuGroup.saveCuGroup(mcmpLdkcCuGroup.getCuGroup());
			initializeTree();
		} catch (OpenLDEVGuardException e) {
			processException(e);
		}
	}

	/**
	 * 変更があれば破棄してよいか確認し、破棄します。
	 *
	 * @return 続けてよい場合は真
	 */
	private boolean confirmDiscard() {
		// 変更がある場合は画面共通の確認(RJComPanel#chgTab)を行う
		boolean result = !mdcwWrapper.hasModified() || super.chgTab();
		// Pending changes are cleared whenever the caller may go on, even when there were none, so
		// the next view starts with nothing pending.
		if (result) {
			mdcwWrapper.initModifiedData();
		}
		return result;
	}

	private void updateButtons() {
		boolean modified = mdcwWrapper.hasModified();
		// Apply and Cancel are enabled only in edit mode with changes pending; for example, edit
		// mode with no change leaves both disabled.
		mbtnApply.setEnabled(mbEdit && modified);
		mbtnCancel.setEnabled(mbEdit && modified);
		// The label shows the guidance prefix followed by the operation state as text.
		String operation = ViewDefine.convertToOperationString(mdcwWrapper, mdcwWrapper.getOperationState());
		mlblOperation.setText(mdcwWrapper.getGuidanceString("LDEV Guard/STRING_DAT_OPERATIONLABEL") + operation);
		// The tree is repainted after each update, so its nodes are drawn with the current data.
		mtreSubsystem.repaint();
	}

	// ---------------------------------------------------------------- table menu

	private LDEVWrapper[] getSelectedLDEVs() {
		// Selected view row indexes are passed to getRowDataRowAt as they are, and each row's data
		// is cast to LDEVWrapper.
		int[] rows = mtblLDEV.getSelectedRows();
		LDEVWrapper[] ldevs = new LDEVWrapper[rows.length];
		for (int i = 0; i < rows.length; i++) {
			ldevs[i] = (LDEVWrapper) mtamTableModel.getRowDataRowAt(rows[i]);
		}
		return ldevs;
	}

	private void showPopupMenu(MouseEvent e) {
		// Nothing is shown unless this event is the platform's popup trigger and at least one row
		// is selected.
		if (!e.isPopupTrigger() || mtblLDEV.getSelectedRowCount() == 0) {
			return;
		}
		LDEVWrapper[] ldevs = getSelectedLDEVs();
		boolean attribute = false;
		boolean svol = false;
		boolean reserved = false;
		boolean mode = false;
		boolean term = false;
		boolean vmaCreate = false;
		boolean vmaRelease = false;
		boolean vmaDelete = false;
		// Each flag is true when at least one selected volume allows the action. For example, with
		// two rows where only the second allows S-VOL changes, the S-VOL menu is still enabled in
		// edit mode.
		for (int i = 0; i < ldevs.length; i++) {
			attribute |= ldevs[i].canChangeAttribute();
			svol |= ldevs[i].canChangeSVolState();
			reserved |= ldevs[i].canChangeReserved();
			mode |= ldevs[i].canClearMode();
			term |= ldevs[i].canChangeRetentionTerm();
			vmaCreate |= ldevs[i].canCreateVMA();
			vmaRelease |= ldevs[i].canReleaseVMA();
			vmaDelete |= ldevs[i].canDeleteVMA();
		}
		// Outside edit mode every change menu is disabled; the details item does not depend on the
		// mode.
		mmnuAttribute.setEnabled(mbEdit && attribute);
		mmnuSVol.setEnabled(mbEdit && svol);
		mmnuReserved.setEnabled(mbEdit && reserved);
		mmiModeClear.setEnabled(mbEdit && mode);
		mmiRetentionTerm.setEnabled(mbEdit && term);
		// The VMA menu is hidden entirely when the wrapper reports no VMA support. Its items are
		// enabled apart from the edit check, which is made only on the menu itself.
		mmnuVMA.setVisible(mdcwWrapper.isSupportFunctionVma());
		mmnuVMA.setEnabled(mbEdit && (vmaCreate || vmaRelease || vmaDelete));
		mmiVMACreate.setEnabled(vmaCreate);
		mmiVMARelease.setEnabled(vmaRelease);
		mmiVMADelete.setEnabled(vmaDelete);
		// Details need exactly one selected row.
		mmiDetail.setEnabled(ldevs.length == 1);
		mpopTable.show(mtblLDEV, e.getX(), e.getY());
	}

	private void doMenuAction(Object source) {
		// The selected rows are handed to the request methods of the table model.
		int[] rows = mtblLDEV.getSelectedRows();
		// The three attribute items each pass their constant unchanged to requestChangeAttribute.
		if (source == mmiReadWrite) {
			mtamTableModel.requestChangeAttribute(rows, GUARD_RW);
		} else if (source == mmiReadOnly) {
			mtamTableModel.requestChangeAttribute(rows, GUARD_RO);
		} else if (source == mmiProtect) {
			mtamTableModel.requestChangeAttribute(rows, GUARD_PROTECT);
		} else if (source == mmiSVolEnable || source == mmiSVolDisable) {
			// One branch serves both items of a pair, and the boolean is true for Permit; the
			// reserved branch below does the same for Set.
			mtamTableModel.requestChangeSVolState(rows, source == mmiSVolEnable);
		} else if (source == mmiReservedSet || source == mmiReservedRelease) {
			mtamTableModel.requestChangeReservedState(rows, source == mmiReservedSet);
		} else if (source == mmiModeClear) {
			mtamTableModel.requestClearMode(rows);
		} else if (source == mmiRetentionTerm) {
			doSetRetentionTerm(rows);
		} else if (source == mmiVMACreate) {
			// Of all the menu actions, only VMA creation asks for confirmation first.
			if (showConfirm(MessageCodeConstants.COMMON_FUNCTION, MessageCodeConstants.MAKEVMA_COMFIRMD)) {
				mtamTableModel.requestCreateVMAArea(rows);
			}
		} else if (source == mmiVMARelease) {
			mtamTableModel.requestReleaseVMAArea(rows);
		} else if (source == mmiVMADelete) {
			mtamTableModel.requestDeleteVMAArea(rows);
		} else if (source == mmiDetail) {
			doShowDetail();
		}
		// Buttons and label are refreshed after any item, because the pending changes may now
		// differ.
		updateButtons();
	}

	/**
	 * 保持期限を入力し、選んだボリュームに設定します。
	 */
	private void doSetRetentionTerm(int[] rows) {
		// The dialog starts from the term of the first selected volume that allows a term change,
		// or from -1 when none does.
		LDEVWrapper[] ldevs = getSelectedLDEVs();
		int term = -1;
		for (int i = 0; i < ldevs.length; i++) {
			if (ldevs[i].canChangeRetentionTerm()) {
				term = ldevs[i].getRetentionTerm();
				break;
			}
		}
		TermSettingDialogPanel panel = new TermSettingDialogPanel(mdcwWrapper, term);
		showDialog(panel, mdcwWrapper.getGuidanceString("LDEV Guard/STRING_DPT_TERMSETTING"));
		// isInputComplete is read after showDialog returns from the modal dialog, and the term is
		// applied only when input was completed.
		if (panel.isInputComplete()) {
			mtamTableModel.requestChangeTermDays(rows, panel.getInputTermDays());
		}
	}

	private void doShowDetail() {
		LDEVWrapper[] ldevs = getSelectedLDEVs();
		// Checked again in case the selection no longer holds exactly one row.
		if (ldevs.length == 1) {
			showDialog(new VolumeDetailDialogPanel(mdcwWrapper, ldevs[0]),
				mdcwWrapper.getGuidanceString("LDEV Guard/STRING_DPT_LDEVDETAIL"));
		}
	}

	private void showDialog(JPanel panel, String title) {
		JDialog dialog = StandardComponentFactory.getComponentFactory().createModalDialog(getFrame(), title);
		dialog.getContentPane().add(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	// ---------------------------------------------------------------- apply

	private void doApply() {
		// With nothing pending, the user only gets a message.
		if (!mdcwWrapper.hasModified()) {
			showMessage(MessageCodeConstants.COMMON_FUNCTION, MessageCodeConstants.NO_DATACHANGED);
			return;
		}
		// Choosing Cancel in the confirmation stops here with nothing changed.
		if (!showConfirm(MessageCodeConstants.RETENTION_FUNCTION, MessageCodeConstants.APPLY_COMFIRM)) {
			return;
		}
		Logger.put(Level.INFO, MODULE_NAME, "Apply");
		// The buttons and the whole top frame stay disabled during Apply. The frame is enabled
		// again in doApplyEnd, or right here if executeApply throws.
		mbtnApply.setEnabled(false);
		mbtnCancel.setEnabled(false);
		setEnabledTopFrame(false);
		try {
			// The outcome is not taken from this call; it arrives through applyProcessFinished,
			// which is called from the apply thread.
			mdcwWrapper.executeApply();
		} catch (OpenLDEVGuardException e) {
			setEnabledTopFrame(true);
			processException(e);
			updateButtons();
		}
	}

	/**
	 * Applyの終了を受け取ります。(Applyのスレッドから呼ばれます)
	 */
	public void applyProcessFinished(final boolean completeFlag, final RJDataMsg errorMsg) {
		// The callback comes from the apply thread, so the work is moved to the Swing event
		// thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				doApplyEnd(completeFlag, errorMsg);
			}
		});
	}

	private void doApplyEnd(boolean completeFlag, RJDataMsg message) {
		setEnabledTopFrame(true);
		// A failed Apply shows errorMsg. A completed Apply that reports errors shows the error
		// detail dialog instead.
		ErrorInformationWrapper[] errors = mdcwWrapper.getApplyErrors();
		if (!completeFlag) {
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, message, JOptionPane.ERROR_MESSAGE, options, options[0]);
		} else if (errors.length > 0) {
			showDialog(new ErrorInformationDialogPanel(mdcwWrapper), mdcwWrapper.getGuidanceString("COMMON/ErrorDetail"));
		}
		// Only a full success keeps the current view: the shown data is updated from the wrapper
		// and the same CU is reloaded. Any failure reloads the whole panel through showPanel. In
		// both cases the edit mode is read again from the data control.
		if (completeFlag && errors.length == 0) {
			// 設定した内容を表示中のデータに反映する
			mdcwWrapper.updateAllData();
			mbEdit = RJCom.getEditMode(m_DataControl);
			showSelectedCU();
		} else {
			showPanel(RJCom.getEditMode(m_DataControl));
		}
	}

	private void doCancel() {
		// Drops all pending changes and reloads the table; showSelectedCU also refreshes the
		// buttons.
		mdcwWrapper.initModifiedData();
		showSelectedCU();
	}

	// ---------------------------------------------------------------- RJComPanel

	public boolean chkSts() {
		// Pending changes are reported as the panel's status.
		return mdcwWrapper.hasModified();
	}

	public boolean chgTab() {
		// confirmDiscard calls super.chgTab, not this method, so the check does not call itself.
		return confirmDiscard();
	}

	public boolean setModify(boolean modify) {
		// The mode is stored only when the superclass accepts it. Leaving edit mode drops pending
		// changes without asking and reloads the table.
		boolean result = super.setModify(modify);
		if (result) {
			mbEdit = modify;
			if (!modify) {
				mdcwWrapper.initModifiedData();
				showSelectedCU();
			}
			updateButtons();
		}
		return result;
	}

	public void rmvObj() {
		// The popup is hidden before the superclass removes the panel's objects.
		mpopTable.setVisible(false);
		super.rmvObj();
	}

	// ---------------------------------------------------------------- shortcut keys

	public Set getShortcutKeys() {
		// A copy is returned, so keys can be added or removed while a caller iterates.
		return new HashSet(msetShortcutKeys);
	}

	/**
	 * テーブルとツリーのキーイベントをショートカットキーに渡します。
	 */
	public void keyEventReceived(KeyEventTransferable source, KeyEvent e) {
		// Keys are tried in the copy's order until one consumes the event. HashSet order is
		// unspecified, so no key comes first.
		Iterator it = getShortcutKeys().iterator();
		while (it.hasNext() && !e.isConsumed()) {
			((ShortcutKey) it.next()).keyEventHappened(this, e);
		}
	}

	public void addShortcutKey(ShortcutKey key) {
		msetShortcutKeys.add(key);
	}

	public void removeShortcutKey(ShortcutKey key) {
		msetShortcutKeys.remove(key);
	}

	// ---------------------------------------------------------------- messages

	private Frame getFrame() {
		// Returns null when no Frame encloses the panel.
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
	}

	private void showMessage(int function, int code) {
		Object[] options = { RJComUty.CAPTION_MSG_OK };
		RJComDialog.show(this, getMsg(function, code), JOptionPane.PLAIN_MESSAGE, options, options[0]);
	}

	private boolean showConfirm(int function, int code) {
		Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		// Cancel is the initial choice, and the result is true only when the dialog returns
		// JOptionPane.YES_OPTION.
		int answer = RJComDialog.show(this, getMsg(function, code), JOptionPane.YES_NO_OPTION, options, options[1]);
		return answer == JOptionPane.YES_OPTION;
	}

	private void processException(OpenLDEVGuardException e) {
		// The error is logged at SEVERE, then the exception's message object is shown with a
		// single OK button.
		Logger.put(Level.SEVERE, MODULE_NAME, e.getMessage());
		Object[] options = { mdcwWrapper.getGuidanceString("COMMON/OK") };
		RJComDialog.show(this, e.getMessageObject(), 0, options, options[0]);
	}
}
