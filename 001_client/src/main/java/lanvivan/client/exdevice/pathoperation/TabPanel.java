/*
 * Builds the path settings tab: a view-type combo box above a path tree on the left, and a detail
 * table on the right whose title follows the table's model. It also holds a status toggle and a
 * filter button (hidden by default) at the top, and preset-view, apply and apply-cancel buttons at
 * the bottom. initInstance creates every widget, action and listener, and the create*Component
 * methods read those fields, so they rely on it having run first. showPanel reloads the shared
 * PathOperationDataControl and PresetManager singletons and brings the combo box and tree back in
 * line with them. Apply starts in PathOperationDataControl.applyStart, and the result comes back
 * through applyProcessFinished, which redisplays the panel and reports the outcome.
 */
package lanvivan.client.exdevice.pathoperation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcSplitPane;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.exdevice.com.AbstractTabPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.Guidance;
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.com.Operation;
import lanvivan.client.exdevice.com.PresetViewPanel;
import lanvivan.client.exdevice.com.ToggleButton;
import lanvivan.client.exdevice.data.ApplyEndListener;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.FilterManager;
import lanvivan.client.exdevice.data.PathOperationDataControl;
import lanvivan.client.exdevice.data.PresetManager;
import lanvivan.client.exdevice.data.PresetManagerEventListener;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.event.ElementListener;
import lanvivan.client.exdevice.event.TablePanelEvent;
import lanvivan.client.exdevice.event.TablePanelListener;
import lanvivan.client.exdevice.utility.Debug;

/**
 * Path設定のWIN用パネルクラス
 * 
 */ 
public class TabPanel extends AbstractTabPanel implements ApplyEndListener {
	
	/**
	 * Log key passed to putLog throughout this class.
	 */
	private static final String KEY_NAME = "PathOperation";
	
	private transient ElementListener elementListener = null;

	/** コンボボックス*/
	private JComboBox detailtypeCombo          = null;
	
	/** Path設定ツリーパネル*/
	private PathTreePanel treePanel            = null;
	
	/** タイトルを表示するパネル*/
	private RJcLabelPanel detailTitle          = null;
	
	/** 詳細表示用テーブルパネル*/
	private DefaultTablePanel detailPanel      = null;

	/** プリセットビューボタンActionフィールド*/
	private AbstractAction presetviewAction    = null;
	
	/** 適用ボタンActionフィールド*/
	private AbstractAction applyAction         = null;

	/** 適用キャンセルボタンActionフィールド*/
	private AbstractAction applyCancelAction   = null;
	
	/** ステータスボタン*/
	private ToggleButton statusButton;

	/** オペレーションラベル*/
	private JLabel operationLabel;
	
	/** Filterボタン*/
	private Button filterButton;
	
	/** Filterアクション*/
	private AbstractAction filterAction;
	
	/**
	 * コンストラクタ．
	 */
	public TabPanel() {
		// Must run before updateOperation, which writes into operationLabel, and that label is
		// only created inside initInstance.
		initInstance();
		
		//デバッグ用ログ出力処理
		putLog(KEY_NAME, new StringBuffer().append("Loading 'LocalOperation... [")
				.append(LocalOperation.class).append("]").toString());
		
		// Sets the operation label from the PresetManager state at construction; later changes
		// arrive through the PresetManager listener registered in initInstance.
		updateOperation();
	}

	public String getWindowName() {
		return "ExDevice_Path";
	}
	
	/**
	 * Passes refreshData as true, so every one-argument call reloads the path structure and drops
	 * all presets before redisplaying.
	 */
	public boolean showPanel(boolean editMode) {
		putLog(KEY_NAME, new StringBuffer().append("showPanel(").append(editMode).append(")").toString());
		
		boolean showPanel = showPanel(editMode, true);
		
		if (!showPanel) {
			putLog(KEY_NAME, "super.showPanel failure.");
		}
		return showPanel;
	}

	/**
	 * Returns true only when no exception escapes the try block. An EXDException is reported as
	 * is, and any other Throwable is printed and reported as a fixed EXDException. Whatever
	 * happens, apply and apply-cancel end up enabled exactly when editMode is true.
	 */
	public boolean showPanel(boolean editMode, boolean refreshData) {
		
		putLog(KEY_NAME, new StringBuffer().append("showPanel(")
				.append(editMode).append(",").append(refreshData).append(")").toString());
		
		boolean isReturn = false;
		try {
			setWaitCursor();
			
			if (refreshData) {
				PathOperationDataControl pathCtrl = PathOperationDataControl.getInstance();
				// Reloads the path structure from the data control before the status flag is read
				// back.
				pathCtrl.initStructure();
				boolean getStatus = pathCtrl.isGetStatus();
				// If this changes the selection, the status button's item listener fires and
				// itself calls showPanel(editMode, false) with the same flag value.
				statusButton.setSelected(getStatus);
				
				PresetManager.getInstance().removeAll();
			}
			
			ViewType[] types = ViewType.values();
			// A fresh DefaultComboBoxModel selects its first element, and setModel fires no item
			// event, so the combo box now shows the first view type whatever was current before.
			DefaultComboBoxModel newDetailType = new DefaultComboBoxModel(types);
			detailtypeCombo.setModel(newDetailType);
			
			ViewType type = (ViewType)detailtypeCombo.getSelectedItem();
			ViewType current = ViewType.getCurrentViewType();
			// For example, if the current view type is the second one, the model has just selected
			// the first, so isComp is true. setSelectedItem then fires SELECTED, and listener l0
			// refreshes the tree. If the current type is already the first one, no event fires, so
			// the tree is refreshed directly. Either way the tree is refreshed once.
			boolean isComp = type != null && !type.equals(current);
			
			if (isComp) {
				detailtypeCombo.setSelectedItem(current);
			} else {
				treePanel.refreshTree();
			}
			isReturn = true;
			
		} catch(EXDException exd) {
			processEXDException(exd);
		} catch(Throwable t) {
			t.printStackTrace(System.err);
			processEXDException(new EXDException(610, 7060));
		}finally {
			// Runs on success and failure alike, so the two apply actions always follow the edit
			// mode and the wait cursor never stays on.
			applyAction.setEnabled(editMode);
			applyCancelAction.setEnabled(editMode);
			setDefaultCursor();
		}
		return isReturn ;
	}
	
	/**
	 * True only when PresetManager holds at least one entry; a null collection counts as empty.
	 * onClickApply uses this to refuse an apply with nothing to send.
	 */
	public boolean chkSts() {
		Debug.println(getClass().getName() + ".chkSts()");
		
		Collection presets = PresetManager.getInstance().getAllEntry();
		boolean isReturn = false;
		
		if (presets != null && !presets.isEmpty()) {
			isReturn = true;
		}
		
		putLog(KEY_NAME, "chkSts() : " + isReturn);
		
		return isReturn;
	}

	/**
	 * Called through the ApplyEndListener registration made in initInstance, once an apply started
	 * by onClickApply ends.
	 */
	public void applyProcessFinished(RJDataMsg replyMsg) {
		
		putLog(KEY_NAME, "applyProcessFinished()");
		
		boolean editMode = RJCom.getEditMode(getDataCtl());
		// An error code of 0 counts as success.
		boolean status = replyMsg.getErrorCode() == 0;
		refreshBasicInfo();
		
		// Data is reloaded only after success; after a failure refreshData is false, so the
		// presets and structure stay as they were.
		boolean showPanel = showPanel(editMode, status);
		// Undoes the waiting dialog and the disabled frame that onClickApply set up before calling
		// applyStart.
		disposeWaitingDialog();
		setEnabledTopFrame(true);
		
		if (showPanel) {
			PathOperationDataControl pathCtrl = PathOperationDataControl.getInstance();
			// When the data control reports this flag, an extra notice is shown before the success
			// or error message.
			if (pathCtrl.isWaitOfPathCheckNecessary()) {
				int messageID = 59029;
				int blockingID = 610;
				
				if (messageID != 0) {
					Message.showOKDialog(this, blockingID, messageID);
				}
			}
			if (status) {
				showApplyEndMsg();
			} else {
				Message message = Message.getMessage(replyMsg);
				int errorLevel = message.getErrorLevel();
				// Level 9 gets a fixed message and is then passed to endRequest as level 7; every
				// other level shows the reply's own message and is passed on unchanged.
				if (errorLevel == 9) {
					Message.showOKDialog(this, 110, 56558);
					errorLevel = 7;
				} else {
					message.showOKDialog(this);
				}
				endRequest(errorLevel, 0);
			}
		}
	}
	
	/**
	 * 内部データを初期化し、操作イベントリスナを追加する．
	 * 
	 * @see lanvivan.client.exdevice.com.AbstractTabPanel#initInstance()
	 */
	protected void initInstance() {
		// elementListenerを生成し、treePanelに添付する
		elementListener = new ElementListener() {
			public void stateChanged(ElementEvent event) {
				ElementEvent.EventType evType = event.getEventType();
				if (	evType.equals(ElementEvent.CREATE_CHILDELEMENT_STARTED) ||
						evType.equals(ElementEvent.CREATE_CHILDELEMENT_ENDED)) {
				}
			}
		};
		
		PathOperationDataControl pathDC = PathOperationDataControl.getInstance();
		// Registers this panel so that applyProcessFinished runs when an apply ends.
		pathDC.addApplyEndListener(this);
		
		ItemListener l0 = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Reacting only to SELECTED skips the DESELECTED event that the same change also
				// fires, so one choice refreshes the tree once.
				if(e.getStateChange() == ItemEvent.SELECTED) {
					try {
						// コンボボックスのアイテムが選択された時、
						// 表示種別を切り替えてPathTreePanelを再描画する
						setWaitCursor();

						Object o = detailtypeCombo.getSelectedItem();
						// Stores the choice as the shared current view type, which showPanel later
						// reads back to restore the selection.
						ViewType.setCurrentViewType((ViewType)o);
						treePanel.refreshTree();
						
						putLog(KEY_NAME, "[PathOperation] change CurrentViewType -> "
								+ ViewType.getCurrentViewType().getName() + ".");
					} finally {
						setDefaultCursor();
					}
				}
			}
		};
		
		//コンボボックスを生成し、リスナを追加する．
		detailtypeCombo = new JComboBox();
		// Added before any model is set; showPanel relies on setSelectedItem firing this listener.
		detailtypeCombo.addItemListener(l0);
		
		treePanel = new PathTreePanel();
		// ElementListenerを添付する
		treePanel.addElementListener(elementListener);
		
		// タイトルを表示するパネルを生成する
		detailTitle = new RJcLabelPanel("Information");
	
		// TablePanelListenerを定義する
		TablePanelListener tpl = new TablePanelListener() {
			public void tableUpdated(TablePanelEvent e) {
				// TableModelの種類に応じてタイトルを切り替える

				RJaTableDataModel tableModel = detailPanel.getDataModel();
				String title = "Information";
				// The title depends on the type of the current table model; any other model keeps
				// "Information".
				if (tableModel instanceof PortTableDataModel) {
					title = LocalGuidance.HEADER_PORT.getText();
				} else if (tableModel instanceof PhysicalPathTableDataModel) {
					title = LocalGuidance.TEXT_PHYSICALPATHS.getText();
				} else if (tableModel instanceof FibreTargetPortTableDataModel) {
					title = LocalGuidance.HEADER_PATHTARGET.getText();
				}
				
				detailTitle.setLabel(title);
			}
			
		};
		detailPanel = new DefaultTablePanel();
		detailPanel.addTablePanelListener(tpl);
		detailPanel.getScrollPane().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		
		// treePanelにテーブルパネルを割り当てる
		treePanel.setTablePanel(detailPanel);
		
		// The guidance item ID is used as the action name, and setAction copies that name into the
		// button text.
		String filterKey = LocalGuidance.BUTTON_FILTER.getItemID();
		// FilterボタンのActionを定義し、生成する
		filterAction = new AbstractAction(filterKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME ,"[PathOperation] onClick Filter.");
				onClickFilter();
			}
		};
		
		filterButton = new Button(filterKey);
		filterButton.setAction(filterAction);
		//デフォルトは非表示
		filterButton.setVisible(false);

		ItemListener listener8 = new ItemListener() {
			public void itemStateChanged(ItemEvent event) {
				// Reads the new state from the button instead of the event, so the value also
				// matches when setSelected is called elsewhere.
				boolean selected = statusButton.isSelected();
				
				PathOperationDataControl pathCtrl = PathOperationDataControl.getInstance();
				try {
					setWaitCursor();
					onClickStatus(selected);

					pathCtrl.setGetStatus(selected);
					RJDataControl dataCtrl = RJDataControl.getDataControl();
					boolean editMode = RJCom.getEditMode(dataCtrl);
					// Redisplays without reloading, so the presets survive a status toggle.
					showPanel(editMode, false);
					
					putLog(KEY_NAME, "[PathOperation] onClick Status ->" + selected + ".");

				} catch(EXDException exd) {
					boolean status = pathCtrl.isGetStatus();
					// The listener is taken off while the button is reverted to the stored flag,
					// so the revert does not re-enter this handler and retry the failed call.
					statusButton.removeItemListener(this);
					statusButton.setSelected(status);
					statusButton.addItemListener(this);
					// The label was already switched to the new state by onClickStatus before the
					// failure, so it is reset to match the stored flag.
					onClickStatus(status);
					
					processEXDException(exd);
					
				} finally {
					setDefaultCursor();
				}
			}
		};
		
		boolean getStatus = PathOperationDataControl.getInstance().isGetStatus();
		
		String statusKey = LocalGuidance.BUTTON_STATUS.getText();
		statusButton = new ToggleButton(statusKey);
		// Selected before the listener is added, so the initial state does not set off a
		// redisplay.
		statusButton.setSelected(getStatus);
		statusButton.addItemListener(listener8);
		onClickStatus(getStatus);
		
		String presetviewKey = LocalGuidance.BUTTON_PRESETVIEW.getItemID();
		presetviewAction = new AbstractAction(presetviewKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[PathOperation] onClick PresetView.");
				onClickPresetView();
			}
		};
		// Stays disabled until PresetManager reports status 1; every update event also refreshes
		// the operation label.
		presetviewAction.setEnabled(false);
		PresetManager.getInstance().addEventListener(new PresetManagerEventListener(){
			public void update(int status) {
				presetviewAction.setEnabled(status == 1);
				updateOperation();
			}
		});
		
		String applyKey = LocalGuidance.BUTTON_APPLY.getItemID();
		applyAction = new AbstractAction(applyKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[PathOperation] onClick Apply.");
				onClickApply();
			}
		};
		// Both apply actions start disabled; showPanel enables them according to the edit mode.
		applyAction.setEnabled(false);

		String applyCanKey = LocalGuidance.BUTTON_APPLYCANCEL.getItemID();
		applyCancelAction = new AbstractAction(applyCanKey) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[PathOperation] onClick ApplyCancel.");
				onClickApplyCancel();
			}
		};
		applyCancelAction.setEnabled(false);
		
		operationLabel = new JLabel();
		operationLabel.setFont(RJComFont.labelFont);
		
		// Needs filterButton to exist already, so it has to follow the button's creation.
		updateHiddenParameters();
		
		// Called last, after every field this class sets is ready.
		super.initInstance();
	}

	/**
	 * 上部パネルを作成する．
	 * 
	 * @return 多様なボタンを配置したパネル
	 * 
	 * @see lanvivan.client.exdevice.com.AbstractTabPanel#createNorthComponent()
	 */
	protected JComponent createNorthComponent() {
		SpringLayout layout = new SpringLayout();
		JPanel buttonPanel = new JPanel(layout);
		buttonPanel.setOpaque(false);
		
		buttonPanel.add(filterButton);
		buttonPanel.add(statusButton);
		// Lays out one row of two cells, filter then status, with 4-pixel gaps.
		RJComSpringUtilities.makeCompactGrid(buttonPanel, 1, 2, 0, 0, 4, 4);
		
		BorderLayout borderLayout = new BorderLayout();
		JPanel operationPanel = new JPanel(borderLayout);
		operationPanel.setOpaque(false);
		operationPanel.add(buttonPanel, BorderLayout.SOUTH);

		String mainTitle = getWindowKey();
		RJcMainTitlePanel titlePanel = new RJcMainTitlePanel(mainTitle);
		titlePanel.addExtra(operationPanel, 0.0);
		
		return titlePanel;
	}
	
	/**
	 * 中央パネルを作成する．
	 * 
	 * @return PathTreePanelとテーブルパネルを収めたパネル
	 * @see lanvivan.client.exdevice.com.AbstractTabPanel#createCenterComponent()
	 */
	protected JComponent createCenterComponent() {
		
		Color colorForNorth = LocalGuidance.COLOR_PANELBACK.getColor();
		// Draws a 1-pixel bottom line in a darker shade of the panel colour, plus 2-pixel vertical
		// and 4-pixel horizontal padding.
		CompoundBorder compoundEmpty = BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 1, 0, colorForNorth.darker()),
				BorderFactory.createEmptyBorder(2, 4, 2, 4));
		
		//コンボボックスパネルをもつパネルの上にコンボボックスをのせる．
		BorderLayout nullBorderLayout = new BorderLayout();
		JPanel nullPanel = new JPanel(nullBorderLayout);
		nullPanel.setOpaque(true);
		nullPanel.setBackground(colorForNorth);
		nullPanel.setBorder(compoundEmpty);
		nullPanel.add(detailtypeCombo, BorderLayout.WEST);
		
		//コンボボックスをもつパネルをScrollPane上に置くためにViewportを使う．
		JViewport comboViewport = new JViewport();
		// Used as the tree scroll pane's column header, so the combo box stays fixed above the
		// tree while it scrolls.
		comboViewport.setView(nullPanel);
		
		JPanel cornerPanel = new JPanel();
		cornerPanel.setOpaque(true);
		cornerPanel.setBackground(colorForNorth);
		
		JScrollPane treeScrollPane = treePanel.getScrollPane();
		treeScrollPane.setColumnHeader(comboViewport);
		// Fills the upper-right corner beside the header with the same colour when a vertical
		// scroll bar is present.
		treeScrollPane.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, cornerPanel);
		
		RJcCushionPanel treeCushionPanel = new RJcCushionPanel(treePanel, RJcCushionPanel.TYPE_LARGE);
		RJcCushionPanel tableCushionPanel = new RJcCushionPanel(detailPanel, RJcCushionPanel.TYPE_LARGE);
		
		BorderLayout tableBLayout = new BorderLayout(4, 4);
		JPanel infoPanel = new JPanel(tableBLayout);
		infoPanel.setOpaque(false);
		infoPanel.add(detailTitle, BorderLayout.NORTH);
		infoPanel.add(tableCushionPanel, BorderLayout.CENTER);

		Border left = BorderFactory.createEmptyBorder(0,4,0,0);
		JScrollPane tableScrollPane = new JScrollPane();
		tableScrollPane.setViewportView(infoPanel);
		tableScrollPane.setOpaque(false);
		tableScrollPane.setBorder(left);
		tableScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		tableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		tableScrollPane.getViewport().setOpaque(false);

		RJcSplitPane splitPanel = new RJcSplitPane();
		splitPanel.setContinuousLayout(false);
		// The tree side starts 220 pixels wide; with continuous layout off, the panes are resized
		// only when the divider is released.
		splitPanel.setDividerLocation(220);
		splitPanel.setDividerSize(1);
		splitPanel.add(treeCushionPanel, JSplitPane.LEFT);
		splitPanel.add(tableScrollPane, JSplitPane.RIGHT);
		
		return splitPanel;
	}

	/**
	 * 下部パネルを作成する．
	 * 
	 * @return プリセットビュー，適用，適用キャンセルボタンを配置するパネル
	 * @see lanvivan.client.exdevice.com.AbstractTabPanel#createSouthComponent()
	 */
	protected JComponent createSouthComponent() {

		// Labels come from the NAME values set in initInstance, so the actions must exist before
		// this runs.
		String presetviewKey = (String)presetviewAction.getValue(AbstractAction.NAME);
		Button presetviewButton = new Button(presetviewKey);
		presetviewButton.setAction(presetviewAction);
		String applyKey = (String)applyAction.getValue(AbstractAction.NAME);
		Button applyButton = new Button(applyKey);
		applyButton.setAction(applyAction);
		String applyCanKey = (String)applyCancelAction.getValue(AbstractAction.NAME);
		Button applyCancelButton = new Button(applyCanKey);
		applyCancelButton.setAction(applyCancelAction);
		// Separates the preset-view button from the apply pair.
		Component strut = Box.createHorizontalStrut(8);
		
		BorderLayout operationPanelLayout = new BorderLayout(4, 4);
		JPanel operationPanel = new JPanel(operationPanelLayout);
		operationPanel.setOpaque(false);
		operationPanel.add(operationLabel, BorderLayout.WEST);
		
		// さらにそのパネルをemptyBorderで保持するパネルを作る
		SpringLayout buttonAreaLayout = new SpringLayout();
		Border empty = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		
		JPanel buttonPanel = new JPanel(buttonAreaLayout);
		buttonPanel.setOpaque(false);
		buttonPanel.setBorder(empty);
		buttonPanel.add(operationPanel);
		buttonPanel.add(presetviewButton);
		buttonPanel.add(strut);
		buttonPanel.add(applyButton);
		buttonPanel.add(applyCancelButton);

		// One row of five cells, matching the five components added above in order.
		RJComSpringUtilities.makeCompactGrid(buttonPanel, 1, 5, 0, 0, 4, 4);
		
		return buttonPanel;
	}
	
	/**
	 * プリセットビューボタンが押下された時の処理
	 * 
	 */
	final void onClickPresetView() {
		putLog(KEY_NAME, "onClickPresetView()");
		
		// 親windowFrameを取得する．
		JFrame frame = (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this);

		// Does nothing if the panel is not inside a JFrame.
		if (frame != null) {
			PresetViewPanel panel = new PresetViewPanel();
			JDialog presetViewDialog = panel.createDialogWindow(frame,RJComDef.DlgTitle);
			presetViewDialog.setVisible(true);
			// Runs after setVisible returns, so the tree shows whatever the preset dialog changed.
			treePanel.refreshTree();
			treePanel.requestFocus();
		}
	}
	
	/**
	 * Filterボタンが押下された時の処理
	 * 
	 */
	final void onClickFilter() {
		putLog(KEY_NAME ,"onClickFilter()");
		try {
			setWaitCursor();
			FilterManager filMan = FilterManager.getInstance();
			
			// 親windowFrameを取得する．
			JFrame frame = (JFrame)SwingUtilities.getAncestorOfClass(JFrame.class, this);
			
			FilterSettingPanel panel = new FilterSettingPanel();
			panel.setInternalFilter(filMan.doShowOwnDevice());
			JDialog filterDialog = panel.createDialogWindow(frame,RJComDef.DlgTitle);
			filterDialog.setVisible(true);
			//Applyが押されて，フラグがSaveになっている場合
			if(panel.getDialogStatus().equals(DialogContentsPanel.APPLY_STATUS)) {
				filMan.setOwnDeviceShowMode(panel.isInternalFilter());
				
				treePanel.refreshTree();
			}
		} finally {
			setDefaultCursor();
		}
	}
	
	/**
	 * 適用ボタンが押されたことを通知し，EXDControlにapply要求を出す．
	 * 
	 */
	final void onClickApply() {
		
		putLog(KEY_NAME, "onClickApply()");
		if (chkSts()) {
			// Checks run in order: presets exist, then no internal error, then the user confirms
			// with the OK button (return value 0). Only then does apply start.
			if (!hasInternalError(PresetManager.getInstance(), 610)) {
				if (Message.getMessage(110, 9102).showOKCancelDialog(this) == 0) {
					PathOperationDataControl pathDC = PathOperationDataControl.getInstance();
					try {
						// The frame and the waiting dialog are restored by applyProcessFinished
						// when the apply ends, or in the catch block below if applyStart throws.
						setEnabledTopFrame(false);
						showWaitingDialog();
						pathDC.applyStart();
					} catch (EXDException exd) {
						disposeWaitingDialog();
						setEnabledTopFrame(true);
						processEXDException(exd);
					}
				}
			} else {
				//Internal Errorがある状態
				Message.getMessage(610, 59064).showOKDialog(this);
			}
		} else {
			Message.getMessage(110, 5030).showOKDialog(this);
		}
	}

	/**
	 * 適用キャンセルボタンが押されたことを通知する．
	 * 
	 * キャンセルされた場合はプリセットを全て削除し，ツリーを再描画する．
	 */
	final void onClickApplyCancel() {
		Debug.println(getClass().getName() + ".onClickApplyCancel()");
		
		// Presets are cleared and the tree redrawn only when cancel() returns true.
		if (cancel()) {
			PresetManager.getInstance().removeAll();
			treePanel.refreshTree();
		}
	}
	
	/**
	 * 現在のオペレーション名をラベルに表示する．
	 */
	private void updateOperation() {
		Debug.println("updateOperation()");
		
		PresetManager manager = PresetManager.getInstance();
		Operation op = Operation.getCurrentOperation(manager);
		
		StringBuffer buff = new StringBuffer();
		buff.append("");
		// The label reads as the operation guidance text, then " : ", then the current operation's
		// name.
		buff.append(Guidance.TEXT_OPERATION.getText()).append(" : ");
		buff.append(op.getName());
		buff.append("");
		operationLabel.setText(buff.toString());
	}

	/**
	 * 外部パラメータから処理を行う．
	 */
	private void updateHiddenParameters() {
		boolean isEnabled = false;
		//ベンダIDが99の場合は常に表示する．
		int venderID = RJDataControl.getDataControl().getStartParamClass().getVenderID();
		// Vendor ID 99 always shows the filter button; otherwise the button shows only if the
		// system property parses as true, and Boolean.valueOf gives false when the property is
		// unset.
		if (venderID == 99) {
			isEnabled = true;
		} else {
			//デフォルトでfalse
			isEnabled = Boolean.valueOf(System.getProperty("External.showLoopBackFilter")).booleanValue();
		}
		filterButton.setVisible(isEnabled);
	}
	
	/**
	 * 取得設定ボタン用の処理
	 */
	private void onClickStatus(boolean enabled) {
		// Changes only the button text, to the status guidance text followed by the enable or
		// disable text; the stored flag is left alone.
		String onOff = 
			enabled ? Guidance.BUTTON_TEXT_ENABLE.getText()
					: Guidance.BUTTON_TEXT_DISABLE.getText();

		StringBuffer buff = new StringBuffer();
		buff.append(LocalGuidance.BUTTON_STATUS.getText());
		buff.append(" : ");
		buff.append(onOff);
		statusButton.setText(buff.toString());
	}
}
