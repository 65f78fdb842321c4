/*
 * Builds the dialog content for choosing ports during external-device discovery. The constructor
 * creates a port provider, fills a table from the provider's model and creates OK and Cancel
 * buttons, then lays them out. When the panel is shown, addNotify hooks logging of window open and
 * close and makes Cancel the default button. OK sets the apply status and closes the dialog, while
 * Cancel only closes it. A caller can therefore tell the two apart by the dialog status and then
 * read the chosen ports through getSelectedPorts.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.DialogContentsPanel;

// 
// 外部デバイス・外部デバイス発見のポートダイアログクラス。
// 
public class DiscoveryPortPanel extends DialogContentsPanel {

	/** ダイアログのログ名。 */
	private static final String KEY_NAME = "DiscoveryPort";

	/** 外部ポート情報プロバイダ */
	private ExternalPortProviderElement provider = null;
	/**
	 * Table holding the provider's port rows; getSelectedPorts reads the selection back from its
	 * data model.
	 */
	private DefaultTablePanel detailPanel = null;

	// "適用"ボタンと"キャンセル"ボタン
	private Button applyButton = null;
	private Button cancelButton = null;

	// コンストラクタ
	public DiscoveryPortPanel() {
		putLog(KEY_NAME, "create [" + KEY_NAME + "].");
		// Must run before buildPanelLayout, which adds detailPanel and both buttons that this call
		// creates.
		initializePanel();
		buildPanelLayout();
	}

	/**
	 * Runs when the panel joins a displayed hierarchy, because only then can a window ancestor and
	 * root pane be found.
	 */
	public void addNotify() {
		super.addNotify();

		// ウインドウ自身のリスナを作成する。
		final Window windowAncestor = SwingUtilities.getWindowAncestor(this);
		if (windowAncestor != null) {
			windowAncestor.addWindowListener(new WindowAdapter() {
				public void windowOpened(WindowEvent event) {
					putLog(KEY_NAME, "[" + KEY_NAME + "] opened.");
				}
				// The listener removes itself on close so it does not stay on a reused window;
				// each addNotify call registers a fresh one.
				public void windowClosed(WindowEvent event) {
					putLog(KEY_NAME, "[" + KEY_NAME + "] closed.");
					/** ウインドウからリスナを削除する。 */
					windowAncestor.removeWindowListener(this);
				}
			});
		}

		// 現在のrootPaneに対してデフォルトボタンを設定する。
		JRootPane rootPane = getWindowRootPane();
		if (rootPane != null) {
			// Pressing Enter therefore triggers Cancel, not OK, so a stray keypress closes the
			// dialog without applying.
			rootPane.setDefaultButton(cancelButton);
		}
	}

	/** 当ダイアログが格納されている親ウインドウ名を返す。 */
	public String getWindowName() {
		return "ExDevice_LU";
	}

	/** テーブルで選択状態のポートを返す。 */
	public ExternalPortElement[] getSelectedPorts() {
		// Starts as an empty array, so the caller gets zero ports when the table's model is of
		// another type.
		ExternalPortElement[] selectedPorts = new ExternalPortElement[0];
		try {
			setWaitCursor();
			// テーブルデータモデルを取得する。
			RJaTableDataModel dataModel = this.detailPanel.getDataModel();
			// 入力パネルで選択されたデータ項目を取り出す。その際にキャストを行う。
			if (dataModel instanceof ExternalPortTableDataModel) {
				ExternalPortTableDataModel portDataModel = ((ExternalPortTableDataModel)dataModel);
				selectedPorts = portDataModel.getSelectedExternalPortElements();
			}
		} finally {
			// Placed in finally so the wait cursor is cleared even if reading the selection
			// throws.
			setDefaultCursor();
		}
		return selectedPorts;
	}

	/** パネルらの初期化を行う。 */
	private void initializePanel() {

		// 外部ポート情報プロバイダを生成する。
		this.provider = new ExternalPortProviderElement();

		// テーブル情報プロバイダからテーブルモデルを受け取る。
		RJcTableModel tableModel = this.provider.getTableModel();

		// テーブル系の部品の初期化を行う。
		this.detailPanel = new DefaultTablePanel();

		// 詳細パネル上にテーブルを生成する。
		this.detailPanel.createTable(tableModel);

		// ボタンの初期化を行う。
		String buttonID = LocalGuidance.BUTTON_OK.getItemID();
		// The guidance item ID serves as both the action name and the button ID; setAction then
		// takes the button's text and click handling from this action.
		AbstractAction buttonAction = new AbstractAction(buttonID) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[" + KEY_NAME + "] onClick Apply.");
				onClickApply();
			}
		};
		applyButton = new Button(buttonID);
		applyButton.setAction(buttonAction);

		buttonID = LocalGuidance.BUTTON_CANCEL.getItemID();
		buttonAction = new AbstractAction(buttonID) {
			public void actionPerformed(ActionEvent event) {
				putLog(KEY_NAME, "[" + KEY_NAME + "] onClick Cancel.");
				onClickCancel();
			}
		};
		cancelButton = new Button(buttonID);
		cancelButton.setAction(buttonAction);

	}

	// "適用"ボタン処理
	final void onClickApply() {
		// The status is set before closing, so it already reads APPLY_STATUS once the dialog is
		// closed.
		setDialogStatus(DialogContentsPanel.APPLY_STATUS);
		closeContentDialog();
	}

	// "キャンセル"ボタン処理
	final void onClickCancel() {
		// Leaves the dialog status untouched, so it stays whatever it was before.
		closeContentDialog();
	}

	/** ダイアログ内のパネルを構築する。 */
	private void buildPanelLayout() {

		// メインタイトルパネルを生成する。
		String panelTitle = LocalGuidance.TITLE_DISCOVERYPORT.getItemID();
		RJcDlgMainTitlePanel mainTitlePanel = new RJcDlgMainTitlePanel();
		mainTitlePanel.setMainTitle(panelTitle);

		// 詳細パネルを中央に配置する。
		Dimension minimumSize = new Dimension(150, 200);
		JPanel centerPanel = new RJcCushionPanel(detailPanel, RJcCushionPanel.TYPE_LARGE);
		centerPanel.setPreferredSize(minimumSize);

		BorderLayout centerPanelLayout = new BorderLayout(4, 4);
		JPanel centerCushionPanel = new JPanel();
		centerCushionPanel.setLayout(centerPanelLayout);
		centerCushionPanel.setOpaque(false);
		centerCushionPanel.add(centerPanel, BorderLayout.CENTER);

		// ボタンパネルを南部に配置する。
		GridLayout buttonPanelLayout = new GridLayout(1, 0, 4, 4);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanel.setOpaque(false);
		buttonPanel.add(applyButton);
		buttonPanel.add(cancelButton);

		// ボタンのパネルを配置するパネル
		BorderLayout buttonCushionPanelLayout = new BorderLayout(4, 4);
		Border buttonCushionBorder = BorderFactory.createEmptyBorder(4, 4, 4, 4);
		JPanel southPanel = new JPanel();
		southPanel.setLayout(buttonCushionPanelLayout);
		southPanel.setOpaque(false);
		southPanel.setBorder(buttonCushionBorder);
		// Placing the button row at EAST keeps the buttons right-aligned at their preferred width
		// instead of stretching them across the dialog.
		southPanel.add(buttonPanel, BorderLayout.EAST);

		// 当ダイアログパネルのレイアウトとして設定する。
		setLayout(new BorderLayout(4, 4));
		add(mainTitlePanel, BorderLayout.NORTH);
		add(centerCushionPanel, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);

	}

}
