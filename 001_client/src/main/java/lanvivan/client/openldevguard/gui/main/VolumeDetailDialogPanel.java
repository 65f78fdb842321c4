/*
 * Shows the volumes of one target LDEV in a sortable table, with a title area above and a close
 * button below. The constructor connects a VolumeDetailTableModel to a JTable. Clicks on the table
 * header become requestTableSort calls. Loading the LDEV's data and the saved column widths is
 * deferred to a later run on the Swing event thread. Column widths are kept in
 * OpenLDEVGuardProperties: loadColumnWidths reads them after the data arrives, and the close
 * button saves them before emptying the panel and disposing the enclosing dialog. Key events
 * forwarded by child components go to the registered shortcut keys until one of them consumes the
 * event.
 */
package lanvivan.client.openldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.KeyEventReceiver;
import lanvivan.client.openldevguard.com.KeyEventTransferable;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.gui.SortKindTableHeader;
import lanvivan.client.openldevguard.gui.logging.Logger;

/**
 *
 * Volume詳細ダイアログパネル。
 *
 */
class VolumeDetailDialogPanel extends JPanel implements KeyEventReceiver, ShortcutKeySupport {

    /** モジュール名(ログ出力用) */
    private static final String MODULE_NAME = "VolumeDetail";

    /** 画面のショートカットキー */
	private Set shortcutKeys;
	
	/** データコントロールのラッピングオブジェクト */
	private OpenLDEVGuardDataControlWrapper dataControlWrapper;
    
    /** 操作対象のLDEV(ラッピングオブジェクト) */
    private LDEVWrapper ldevWrapper;
	
	/** Volume詳細テーブル */
	private JTable detailTable;
    
    /** Volume詳細テーブルモデルオブジェクト */
    private VolumeDetailTableModel tableModel;

    /** [閉じる]ボタン */
    private JButton closeButton;

    /**
     *
     * Volume詳細ダイアログパネルを構築します。
     *
     * @param dataControlWrapper データコントロールのラッピングオブジェクト
     * @param targetLDEV 操作対象のLDEV(ラッピングオブジェクト)
     */
    VolumeDetailDialogPanel(OpenLDEVGuardDataControlWrapper dataControlWrapper, LDEVWrapper targetLDEV) {
        
        this.dataControlWrapper = dataControlWrapper;

        this.ldevWrapper = targetLDEV;
        
        // Starts empty, so forwarded key events have no effect until addShortcutKey registers a
        // handler.
        shortcutKeys = new HashSet();
        
        // 追加・削除リスナを設定
        addContainerListener(new ContainerListener() {
            // The listener is installed before any child is added, so each of the three area
            // panels added further down passes through addComponent; only direct children of this
            // panel raise these events.
            public void componentAdded(ContainerEvent e) {
                addComponent(e);
            }
            public void componentRemoved(ContainerEvent e) {
                removeComponent(e);
            }            
        });

        ComponentFactory gFactory = StandardComponentFactory.getComponentFactory();
        
        TableCellRenderer tableCellRenderer = new TableDataItemTableCellRenderer();

		final JTableHeader tableHeader;
		if (ViewDefine.isSupportSortKindHeader()) {
			tableHeader = new SortKindTableHeader();
		} else {
			tableHeader = new JTableHeader();
		}
		tableHeader.addMouseListener(new MouseAdapter() {
			// columnAtPoint gives a view column index, and that index is passed straight to the
			// model as a model column index; the two only match because reordering is switched off
			// below.
			public void mouseClicked(MouseEvent e) {
				JTableHeader header = (JTableHeader)e.getSource();
				Point mousePoint = e.getPoint();
				int columnIndex = header.columnAtPoint(mousePoint);

				// ソートにつながるクリック可能な範囲でマウスがクリックされた場合（リサイズ範囲を除く）
				Rectangle columnRect = header.getHeaderRect(columnIndex);
				Rectangle clickableRect = ComponentUtilities.getClickableRectangle(columnRect);
				if (clickableRect.contains(mousePoint)) {
					requestTableSort(columnIndex);
				}
			}
		});
		// With columns fixed in place, view and model indexes stay equal, which both the sort
		// request and the width load and save loops depend on.
		tableHeader.setReorderingAllowed(false);
        
        ComponentUtilities.supportMouseClick(tableHeader);
        
        tableModel = new VolumeDetailTableModel(this.dataControlWrapper);

		// Only a header that also implements TableSortedListener is hooked to the model's sort
		// events; a plain JTableHeader receives no sort notifications.
		if (tableHeader instanceof TableSortedListener) {
			tableModel.addTableSortedListener((TableSortedListener)tableHeader);
		}

		// Volumeテーブルの構築
        detailTable = gFactory.createTable();
        detailTable.setDefaultRenderer(TableDataItem.class, tableCellRenderer);
		detailTable.setTableHeader(tableHeader);
        detailTable.setModel(tableModel);
        // A separately constructed JTableHeader starts with its own column model; pointing it at
        // the table's column model makes it show and resize the columns the table actually draws.
        tableHeader.setColumnModel(detailTable.getColumnModel());
        // 複数選択を設定する
        detailTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // 右クリック選択をサポートする
        ComponentUtilities.supportRightClickSelection(detailTable);
        // フォーカス移動時の再描画をサポートする
        ComponentUtilities.supportRepaintWhenFocusMoved(detailTable);
		
        // 閉じるボタンのアクションリスナ
        ActionListener buttonListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // ボタン動作の実行
                doButtonAction(e);
            }
        };
        
		// [閉じる]ボタン
        String label = null;
        Color color  = null;
        label = dataControlWrapper.getGuidanceString("COMMON/Close");
        color = dataControlWrapper.getGuidanceColor("COMMON/Close");
        closeButton = gFactory.createButton(label);
        closeButton.addActionListener(buttonListener);
        closeButton.setForeground(color);

        // View部品の構築
        // ===================================
        // タイトルエリアの設定
        // ===================================
        label = dataControlWrapper.getGuidanceString("LDEV Guard/STRING_DPT_LDEVDETAIL");
        JPanel titleArea = ComponentUtilities.buildTitlePanel(gFactory, label);

        // LDKC・CU・LDEVエリアの設定
        JPanel LDKC_CU_LDEVArea = gFactory.createPanel();
        // In BorderLayout, WEST keeps the title at its preferred width on the left instead of
        // stretching it across the dialog.
        LDKC_CU_LDEVArea.setLayout(new BorderLayout(4,4));
        LDKC_CU_LDEVArea.setOpaque(false);
        LDKC_CU_LDEVArea.add(titleArea, BorderLayout.WEST);

        // テーブルエリアの設定
        Dimension tableSize = new Dimension(239, 220);
        JScrollPane tableScrollPane = gFactory.createScrollPane(detailTable);
        tableScrollPane.setPreferredSize(tableSize);
        tableScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Keeping the vertical bar always visible keeps the viewport width the same whether or not
        // the rows overflow, so the columns don't shift when the data arrives.
        tableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        ComponentUtilities.decorateTransparentViewport(tableScrollPane);
        ComponentUtilities.decorateInputAreaBorder(tableScrollPane);

        JPanel tableAreaBaseArea = gFactory.createPanel();
        tableAreaBaseArea.setLayout(new BorderLayout(4,4));
        tableAreaBaseArea.setOpaque(false);
        tableAreaBaseArea.add(tableScrollPane, BorderLayout.CENTER);

        // ボタンエリアの設定
        JPanel buttonArea = gFactory.createPanel();
        buttonArea.setLayout(new GridLayout(1,0,4,4));
        buttonArea.setOpaque(false);
        buttonArea.add(closeButton);
        ComponentUtilities.decorateInputAreaMarginBorder(buttonArea);

        // 詳細領域ベースエリアの設定
        JPanel detailAreaBaseArea = gFactory.createPanel();
        detailAreaBaseArea.setLayout(new BorderLayout(4,4));
        detailAreaBaseArea.setOpaque(false);
        detailAreaBaseArea.add(buttonArea, BorderLayout.EAST);

        // パネルの色設定
        ColorManager colorManager = ColorManager.getInstance();
        Color backgroundColor = colorManager.getPanelBackground();

        setLayout(new BorderLayout(4, 4));
        setOpaque(true);
        setBackground(backgroundColor);
        // The title strip (NORTH) and the button strip (SOUTH) keep their preferred heights, and
        // the table area in CENTER takes the remaining space.
        add(LDKC_CU_LDEVArea,  BorderLayout.NORTH);
        add(tableAreaBaseArea, BorderLayout.CENTER);
        add(detailAreaBaseArea,  BorderLayout.SOUTH);

        // デコレーションボーダーの設定
        ComponentUtilities.decoratePanelAreaMarginBorder(this);
        
        // ------------------
        // 描画情報設定
        // ------------------
        SwingUtilities.invokeLater(new Runnable() {
            // loadColumnWidths must follow initializeData, because the model's structure-change
            // event can make the table rebuild its columns and drop any widths set earlier. If
            // initializeData throws, no widths are loaded and an error dialog is shown instead.
            public void run() {
                try {
                    tableModel.initializeData(targetLDEV);
                    loadColumnWidths();
                }  catch (OpenLDEVGuardException exception) {
                    processException(exception);
                }
            }
        });
    }

    /**
     * Called by child components that forward their key events; the key and its modifiers are only
     * logged here, and the actual handling is left to the shortcut keys.
     */
    public final void keyEventReceived(KeyEventTransferable source, KeyEvent event) {

        int keyCode       = event.getKeyCode();
        int modifiers     = event.getModifiers();
        String keyString  = KeyEvent.getKeyText(keyCode);
        String modifierks = KeyEvent.getKeyModifiersText(modifiers);
        Logger.put(Level.FINEST, MODULE_NAME, "    keyEventReceived()    [" + modifierks + " + " + keyString + "]");


        // イベントハンドルされるまでショートカットキーを取得し続ける
        Set shortcutKeyList;
        synchronized (shortcutKeys) {
        	shortcutKeyList = Collections.synchronizedSet(shortcutKeys);
        }

		// Handlers are tried one by one until one consumes the event. For example, with two
		// handlers where the first consumes Ctrl+C, the second is never asked. HashSet order is
		// unspecified, so which handler goes first is not fixed.
		for (Iterator handler = shortcutKeyList.iterator();
				handler.hasNext() && !event.isConsumed(); ) {

			// ショートカットキー処理の実行
			((ShortcutKey)handler.next()).keyEventHappened(this, event);
		}
    }
    
    public final Set getShortcutKeys() {
        // Returns a copy, so callers can change the result without touching the panel's own set.
        return new HashSet(shortcutKeys);
    }

	public final void addShortcutKey(ShortcutKey shortcutKey) {
		Logger.put(Level.FINEST, MODULE_NAME, "add shortcut key. [" + shortcutKey + "]");
		shortcutKeys.add(shortcutKey);
	}
    
	public final void removeShortcutKey(ShortcutKey shortcutKey) {
		Logger.put(Level.FINEST, MODULE_NAME, "remove shortcut key. [" + shortcutKey + "]");
		shortcutKeys.remove(shortcutKey);
	}

    private void addComponent(ContainerEvent e) {
        // Registers this panel as the receiver for a KeyEventTransferable child, which is how
        // keyEventReceived gets called; other children are ignored.
        Component component = e.getChild();

        // キー入力の通知先としてこのパネルを登録する
        if (component instanceof KeyEventTransferable) {
            ((KeyEventTransferable)component).addKeyEventReceiver(this);
        }
    }

    private void removeComponent(ContainerEvent e) {
        // Undoes the addComponent registration, so a removed child stops forwarding keys. It also
        // empties child containers, so closing the dialog clears the nested area panels too.
        Component component = e.getChild();
        // イベント通知するパネルからリスナを破棄する
        if (component instanceof KeyEventTransferable) {
            ((KeyEventTransferable)component).removeKeyEventReceiver(this);
        }

        // コンポーネントの持ってるリソースを開放する
        if (component instanceof Container) {
            ((Container)component).removeAll();
        }
    }
    
	/**
	 * For each column with a non-null ID, the preferred width is read from columnwidth_<id>. For
	 * example, an ID of culdev uses columnwidth_culdev: a stored 120 gives 120. A missing value
	 * (parseInt of null throws) or text such as abc falls back to 75, and 75 is written back.
	 */
	private void loadColumnWidths() {

		TableColumnModel tcModel = detailTable.getColumnModel();
		int countColumns = tcModel.getColumnCount();
		Logger.put(Level.FINER, MODULE_NAME, "load column widths.");
		for (int j = 0; j < countColumns; j++) {

			String columnID = tableModel.getColumnID(j);
			
			if (columnID != null) {
				String propertyKey = "columnwidth_" + columnID;
		
				String widthString = OpenLDEVGuardProperties.getProperty(propertyKey);

				int width = 75;
				try {
					width = Integer.parseInt(widthString);
				} catch (NumberFormatException nfe) {
					OpenLDEVGuardProperties.setProperty(propertyKey, String.valueOf(width));
				}
				Logger.put(Level.FINEST, MODULE_NAME, "    " + propertyKey + " => " + width);
				TableColumn column = tcModel.getColumn(j);
				column.setPreferredWidth(width);
			}
		}
	}

	/**
	 * The mirror of loadColumnWidths: each identified column's current preferred width is stored
	 * under the same key, so the next dialog opens with those widths.
	 */
	private void saveColumnWidths() {

		TableColumnModel tcModel = detailTable.getColumnModel();
		int countColumns = tcModel.getColumnCount();
		Logger.put(Level.FINER, MODULE_NAME, "save column widths.");
		for (int j = 0; j < countColumns; j++) {

			String columnID = tableModel.getColumnID(j);
			
			if (columnID != null) {
				String propertyKey = "columnwidth_" + columnID;
			
				TableColumn column = tcModel.getColumn(j);
				int width = column.getPreferredWidth();
				OpenLDEVGuardProperties.setProperty(propertyKey, String.valueOf(width));
				Logger.put(Level.FINEST, MODULE_NAME, "    " + propertyKey + " <= " + width);
			}
		}
	}

    private void doButtonAction(ActionEvent e) {

        // コンポーネント：[閉じる]ボタン
        if (e.getSource().equals(closeButton)) {
            // getAncestorOfClass walks up the parent chain; outside a Dialog it returns null, and
            // the click then does nothing, not even saving the widths.
            Dialog parentDialog = (Dialog)SwingUtilities.getAncestorOfClass(Dialog.class, this);
            if (parentDialog != null) {
            	//テーブルのプロパティを保存
				saveColumnWidths();
                //各コンポーネントの持つリソースを開放
            	this.removeAll();
                // The widths are saved first, then removeAll runs removeComponent for each child,
                // and only then is the dialog disposed.
                parentDialog.dispose();
            }
        }
    }

	/**
	 * Called from the header click handler with the view column index; the wait cursor stays set
	 * for the duration of the model's synchronous requestSort.
	 */
	final void requestTableSort(int columnIndex) {
		// カーソル表示
		Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
		Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

		setCursor(waitCursor);
		tableModel.requestSort(columnIndex);
		setCursor(defaultCursor);
	}

    /**
     * エラーダイアログを表示します。
     *
     * @param exception エラーメッセージが入っているオブジェクト
     */
    private void processException(OpenLDEVGuardException exception) {

           // The cause's message is appended in brackets, so message X with cause Y becomes X[Y].
           // This combined text goes only to the log; the dialog is built from the message object
           // itself.
           RJDataMsg dataMsg = exception.getMessageObject();
           String message = dataMsg.getMessage();

           Throwable cause = exception.getCause();
           if (cause != null) {
           		message = message + "[" + cause.getMessage() + "]";
           }

           // ログ書き込み
           Logger.put(Level.SEVERE, MODULE_NAME, message);

           // エラーダイアログを表示します。
           String closeLabel  = dataControlWrapper.getGuidanceString("COMMON/OK");
           Object[] buttonLabels = new Object[] {closeLabel};
           RJComDialog.show(this, dataMsg, 0, buttonLabels, buttonLabels[0]);
    }
}
