/*
 * Shows the basic-information tab panel in a resizable, scrollable frame, with Export and Close
 * buttons below it. The constructor creates the data supplier first and then calls initInstance.
 * initInstance builds the tab panel with that supplier, adds the buttons and places the frame;
 * only after that does the tab panel receive the base panel. The opened flag links setVisible,
 * open and refresh. Showing the frame loads the data once per opening, and hiding or disposing of
 * it resets the flag. Closing from the window manager or the Close button goes to
 * RJBasePanel.removeBasicInfo. Export picks a .csv file and runs ExportRunnable under a waiting
 * dialog to save the active tab's data.
 */
package lanvivan.client.baseinfo;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoDef;
import lanvivan.client.baseinfo.com.RJBaseInfoException;
import lanvivan.client.baseinfo.com.RJBaseInfoTabPanel;
import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcEventQueue;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**************************************************************************************************
 *
 * 基本情報のフレーム
 *
 ***************************************************************************************************/
public class RJBaseInfoFrame extends JFrame implements RJBaseInfoDef {

    /** 定数.ダイアログの高さ */
    public static final int					DIALOG_H		= 700;
    /** 定数.ダイアログの幅 */
    public static final int					DIALOG_W		= 840;
	/** フラグ.開設済みか否か */
	private boolean							opened			= false;

    /** [閉じる]ボタン */
    private JButton 						m_ButtonClose 	= null;
    /** [エクスポート]ボタン */
    private JButton 						m_ButtonExport 	= null;

	/** ボタンパネル用箇所定数:右	 */
	public static final int RIGHT = 0;
	/** ボタンパネル用箇所定数:左	 */
	public static final int LEFT = 1;

    /** ボタンベクター */
    private Vector							buttonVector	= null;
	/** ダミー位置 */
	private int								dummyPosition	= 0;
    /** FrameLocation */
    private Point							windowLocation	= null;
    /** 基本パネルオブジェクト */
    protected RJBasePanel					basePanel		= null;

	/** 本フレームの処理を行うコントローラ */
	private RJBaseInfoDataSupplier			supplier;
	/** 基本情報機能パネル */
	private RJBaseInfoPanel					funcPanel;

    /**************************************************************************************************
     *
     *    コンストラクタ
     *
     **************************************************************************************************/
    public RJBaseInfoFrame(RJDataControl dc, RJBasePanel pan) {
    	// Enabling window events lets the processWindowEvent override receive them even though no
    	// window listener is registered.
    	this.enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        basePanel = pan;
		// The supplier must exist before initInstance, because createCenterComponent hands it to
		// the new tab panel.
		supplier = new RJBaseInfoDataSupplier(pan);
        initInstance();
        // funcPanel is created inside initInstance, so this call has to come after it.
        funcPanel.setBasePanel(pan);
    }

    /**************************************************************************************************
     *
     *  画面ガイドラベルセット
     *
     *  @param  なし
     *  @return なし
     **************************************************************************************************/
    protected void initInstance () {

    	putLog("[Frame]", "initInstance() start", 0);

    	setName("WebConsoleBasicInfoWindow");

    	//既に表示されているWindowをTab移動させ表示させる
    	RJcEventQueue.addTopWindow(this);
		// processWindowEvent below does not pass WINDOW_CLOSING on to JFrame, so a close request
		// goes to windowClosing instead of this hide default.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);

        // キャプションを設定
        setTitle(RJcGuide.text("BasicInfo/FrameTitle") + basePanel.getExtensionTitle());

        // リサイズ可
        setResizable(true);
        // The size is set before setLocation, because calcWindowLocation centres the frame using
        // getSize().
        setSize(DIALOG_W, DIALOG_H);

        // コンテントパネルのレイアウトは BorderLayout
        JPanel contentPane = new JPanel( new BorderLayout());
        contentPane.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));

        // 中央パネル生成
        JPanel panel = createCenterComponent();
        // A null center or south panel is skipped, not added.
        if ( panel != null) contentPane.add(panel, BorderLayout.CENTER);

        // ダイアログ下部パネル生成
        panel = createSouthComponent();
        if ( panel != null ) {
            // Only an RJcSouthPanel gets arrangeSouthPanel(); any other panel is added as it is.
            if (panel instanceof RJcSouthPanel) {
                // ボタンの配置を適正化する
                ((RJcSouthPanel)panel).arrangeSouthPanel();
            }
            contentPane.add(panel, BorderLayout.SOUTH);
        }

        // The whole content, buttons included, sits in a scroll pane, so a frame made smaller than
        // its content can still be scrolled.
        JScrollPane scroll = new JScrollPane(contentPane);
        scroll.setBorder(BorderFactory.createEmptyBorder());

        // コンテントパネルを設定
        getContentPane().add(scroll);

        // ウィンドウ位置設定
        setLocation(getWindowLocation());
    	putLog("[Frame]", "initInstance() end", 0);

    }

	/** ------------------------------------------------------------------------------------------
	 *
	 *	開設済であるか
	 *	@return 開設済フラグ
	 *
	 ----------------------------------------------------------------------------------------------*/
	public boolean isOpened() {
		// True from the first open until the frame is hidden or disposed of.
		return opened;
	}
	/** ------------------------------------------------------------------------------------------
	 *
	 *	開設/終了
	 *
	 *	@param open 開設/終了フラグ[true:開設][false:終了]
	 *
	 ----------------------------------------------------------------------------------------------*/
	public void setOpened(boolean open) {
		this.opened = open;
	}

	/**************************************************************************************************
	 *
	 *   可視状態の設定
	 *
	 *   @param visible  true:可視状態  false:無視状態
	 **************************************************************************************************/
	public void setVisible(boolean visible) {
    	putLog("[Frame]", "setVisible(" + visible + ")", 0);

    	// The frame is shown before toFront and open, so the refresh happens on a visible window.
    	super.setVisible(visible);

		if (visible) {
			toFront();
			// Repeated setVisible(true) calls reload nothing while the frame stays open; open()
			// refreshes only when opened is still false.
			open();
		}

		// After setVisible(false), opened is false again, so the next setVisible(true) reloads the
		// data.
		this.setOpened(visible);
	}
    /** ------------------------------------------------------------------------------------------
     *
     *	開始表示処理
     *
     ----------------------------------------------------------------------------------------------*/
    protected void open() {

        // On the first show, opened is false, so the flag is set and refresh() runs; setVisible
        // then sets the flag to true again.
        if (!isOpened() ) {				//開設されていない

        	setOpened(true);
        	refresh();
		}
    }

    /**************************************************************************************************
     *
     *    画面の再表示
     *
     **************************************************************************************************/
    public void refresh() {
    	try {

    		// The title is rebuilt on every refresh, in case the base panel's extension title has
    		// changed.
    		this.setTitle(RJcGuide.text("BasicInfo/FrameTitle") + basePanel.getExtensionTitle());

    		// パネルへの情報表示
		    funcPanel.showPanel(false);
		    // The tab panel is filled first and the frame is repainted after it.
		    this.repaint();

    	} catch (RJBaseInfoException ex) {		// 処理に失敗した場合

    	}

    }

    /**************************************************************************************************
     *
     *  フレームを破棄します。
     *
     ***************************************************************************************************/
    public void dispose() {
		// Clears opened so that showing the frame again would refresh it.
		setOpened(false);
        super.dispose();
    }

    /**************************************************************************************************
     *
     *  Windowに対するイベント処理です。
     *
     *  閉じるイベントは閉じるボタンと同じ処理とする
     *
     *  @param e ウィンドウイベント
     *
     ***************************************************************************************************/
    protected void processWindowEvent(WindowEvent e) {
        // Only WINDOW_CLOSING is taken over; every other window event reaches JFrame as normal.
        if (e.getID() == WindowEvent.WINDOW_CLOSING){
            windowClosing();
        } else {
            super.processWindowEvent(e);
        }
    }

    /**************************************************************************************************
     *
     *  WindowManagerの閉じるボタンが押されたものとみなして処理を行う。
     *
     ***************************************************************************************************/
    public void windowClosing() {

    	// ログ
    	putLog("[Frame]", "windowClosing()", 0);

    	// BasicInfoを削除
    	RJBasePanel.removeBasicInfo();
    }

	/** ------------------------------------------------------------------------------------------
	 * [閉じる]ボタンアクション
	 *
	 * @param event : アクション
	 *
	 ----------------------------------------------------------------------------------------------*/
	private void closeButton_actionPerformed(ActionEvent event) {

	   	// The Close button shares the window manager's closing path.
	   	windowClosing();

	}

	/** ------------------------------------------------------------------------------------------
	 * [エクスポート]ボタンアクション
	 *
	 * @param event : アクション
	 *
	 ----------------------------------------------------------------------------------------------*/
	protected void exportButton_actionPerformed(ActionEvent event) {

    	// Three steps: pick the target file, save under a waiting dialog, then report a failure if
    	// there was one.
    	putLog("[Frame]", "exportButton_actionPerformed()", 0);

		// ファイル選択とエラーチェックを行う
    	RJClientFileAccess accessFile = showFileChooser();

    	// エクスポート実行処理を生成する
    	ExportRunnable r = new ExportRunnable(accessFile);

		// A null file means the user cancelled or refused to overwrite. In that case nothing else
		// happens, and the runnable built above is not used.
		if(null != accessFile) {
			try {
				// The finally block puts back the default cursor even if the waiting dialog
				// throws.
				supplier.waitCursor(this);
				// 待機ダイアログ生成
				RJComWaitingDialog w = supplier.createWaitingDialog(this);
				// ダイアログを表示し、実行処理を実行させる。
				w.show(r);
				// 終了
				w.dispose();
			} finally {
				// カーソルを戻す
				supplier.defaultCursor(this);
			}

			// normal holds the save result, so a failed save shows message 10 together with the
			// file access object's last error.
			if(!r.isNormal()) {
				Object[] vals = {RJComUty.CAPTION_MSG_OK};
				// The same message number is used for the overwrite question in showFileChooser;
				// only the error text passed with it differs.
				RJDataMsg dlgMsg = supplier.getMessage(10, accessFile.getLastError());
				supplier.showMessage(this
						, dlgMsg
						, 0
						, vals
						, vals[0] );
			}
			// Because opened is already true, this brings the frame to the front without reloading
			// its data.
			setVisible(true);
		}
	}

    /** ------------------------------------------------------------------------------------------
     *
     *	ファイルチューザを表示.
     *
     *	@return ファイルアクセス情報
     *
     ----------------------------------------------------------------------------------------------*/
    private RJClientFileAccess showFileChooser() {
    	// Stays null unless a file is approved and, if the file exists, the user agrees to
    	// overwrite it.
    	RJClientFileAccess result = null;

		JFileChooser fileChooser = new JFileChooser();

		// ダイアログタイプを保存にする
		fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);

		// ファイル、ディレクトリの選択設定をファイルのみにする
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// 選択可能ファイルフィルタ追加
		fileChooser.addChoosableFileFilter(new CSVFileFilter(this));

		// ファイルフィルタの「全てのファイルの選択肢」有効/無効
		fileChooser.setAcceptAllFileFilterUsed(false);

		// The proposed file name includes the selected tab's title; a tab titled Port gives
		// BasicInformation_Port.csv.
		String nowTab = funcPanel.getSelectedTabTitle();
		String exportDataName = "BasicInformation_" + nowTab + ".csv";
		fileChooser.setSelectedFile(new File(exportDataName));

		// ダイアログを表示
		int choosen = fileChooser.showSaveDialog(this);

		// 選択またはキャンセルを取得
		File selectedFile = fileChooser.getSelectedFile();

		// The file is used only when the user approved the dialog and a file is actually selected.
		if ((selectedFile != null) && (choosen == JFileChooser.APPROVE_OPTION)) {
			String fname = selectedFile.getName();
			// The extension check ignores case, so "DATA.CSV" is kept as it is, while "report"
			// becomes "report.csv" in the same directory.
			if (!fname.toLowerCase().endsWith(".csv")) {
				selectedFile = new File(selectedFile.getParentFile(), fname + ".csv");
			}

			result = new RJClientFileAccess(selectedFile);

			// When isFile reports that the file already exists, the user must confirm overwriting
			// it.
			if (result.isFile(selectedFile) == true) {
				// ファイルの存在チェック
				Object[] vals = { RJComUty.CAPTION_MSG_OK,RJComUty.CAPTION_MSG_CANCEL };

				RJDataMsg dlgMsg = supplier.getMessage(
						10, result.getLastError());
				int dialogResult = supplier.showMessage(this
						, dlgMsg
						, 0
						, vals
						, vals[0] );

				// Option 0 is OK; Cancel, or any other result such as closing the dialog, gives
				// null, and no export runs.
				if(0 != dialogResult) {	//Not Overwrite
					result = null;
				}

			}
		}
		return result;
	}

	/**************************************************************************************************
	 *
	 *   基本情報タブパネルを作成する。
	 *
	 *   @return 基本情報タブパネル
	 *
	 **************************************************************************************************/
	protected JPanel createCenterComponent() {

		// The tab panel shares this frame's supplier; setBasePanel is called on it later, in the
		// constructor.
		funcPanel = new RJBaseInfoPanel(supplier);

        return funcPanel;
    }

    /**************************************************************************************************
	 *
	 *   ウィンドウ下部パネルを作成する。
	 *
	 *   @return ウィンドウ下部パネル
	 *
	 **************************************************************************************************/
	protected JPanel createSouthComponent() {

	    // Close goes on the right and Export on the left, using the RIGHT and LEFT constants.
	    RJcSouthPanel panel = new RJcSouthPanel ();

	    // クローズボタン
	    m_ButtonClose = newButton("BasicInfo/CloseBtn");
        m_ButtonClose.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	closeButton_actionPerformed(e);
            }
        });

		// エクスポートボタン
        m_ButtonExport = newButton("BasicInfo/ExportBtn");
        m_ButtonExport.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                exportButton_actionPerformed(e);
            }
        });

		panel.addComponent(m_ButtonExport, LEFT);
		panel.addComponent(m_ButtonClose, RIGHT);

		return panel;
	}

    /** 画面ポジションのセット
     *
     *   引数　：Point ポジションオブジェクト
     */
    public void setWindowLocation (Point rem) {
    	windowLocation = rem;
    }

    /**************************************************************************************************
     *
     *   画面ポジションの取得
     *
     *   @return Point ポジションオブジェクト
     *
     **************************************************************************************************/
    public Point getWindowLocation () {

    	Point ret = windowLocation;
    	// With no stored location, the position is recomputed from the current size each time it
    	// is asked for.
    	if (ret == null) ret = calcWindowLocation();
    	return ret;
    }

    /** ------------------------------------------------------------------------------------------
     *
     *   親画面の中央が自画面の中心になるように位置を計算します。
     *
     *   @return 自画面の位置
     *
     ----------------------------------------------------------------------------------------------*/
    protected Point calcWindowLocation() {

        Point returnPoint = null;
        Window owner = getOwner();    // 親画面

        // With an owner, the frame is centred over it; a frame larger than its owner gets a
        // negative offset from the owner's corner.
        if(owner != null) {                        // --- 親画面の中心位置にセットします ---

        	Point p = owner.getLocationOnScreen();
        	Dimension od	= owner.getSize();
        	Dimension myDim	= getSize();

        	// Example: an owner of 1000x800 at (100,50) and a frame of 840x700 give (100+80,
        	// 50+50) = (180,100).
        	p.x += (od.width - myDim.width) / 2;
        	p.y += (od.height - myDim.height) / 2;

        	returnPoint = new Point(p);

        } else {                                // --- Default Locationにセットします ---

        	// Without an owner, the frame is centred on the screen.
        	Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
        	Dimension myDim		= getSize();

        	//----- Fix To Screen ------------------------------------------------------------------
        	if(myDim.height > screenDim.height) {
        		myDim.height = screenDim.height;
        	}
        	if(myDim.width > screenDim.width) {
        		myDim.width = screenDim.width;
        	}

        	// On a 1920x1080 screen, an 840x700 frame goes to ((1920-840)/2, (1080-700)/2) =
        	// (540,190).
        	int x	= (screenDim.width - myDim.width) / 2;
        	int y	= (screenDim.height - myDim.height) / 2;

        	returnPoint = new Point(x, y);
        }

        return returnPoint;
    }

    /** ------------------------------------------------------------------------------------------
     *
	 * 新規ボタン生成.
	 *
     ----------------------------------------------------------------------------------------------*/
    public JButton newButton(String str) {

        // The key string becomes the button's label source through RJcButton, and also its action
        // command and component name.
        JButton button = new RJcButton(str);
        button.setFont(RJcConst.boldFont);
        button.setActionCommand(str);
        button.setName(str);
        Dimension dim = button.getPreferredSize();
        // Every button is 24 pixels high and at least 80 wide; a preferred width of 65 becomes 80,
        // and 120 stays as it is.
        dim.height = 24;
        if(dim.width < 80)	{
            dim.width = 80;
        }
        // Setting the preferred and minimum sizes to the same values keeps layouts from shrinking
        // the button below them.
        button.setPreferredSize(new Dimension(dim.width, dim.height));
        button.setMinimumSize(new Dimension(dim.width, dim.height));
        return button;
    }

    /**************************************************************************************************
     *
     *  ログ登録
     *
     *  @param type   ログタイプ 
     *  @param mes ログ
     *  @param editmode ログ編集モード
     **************************************************************************************************/
	public void putLog(String type, String mes, int editmode) {
		// Every entry from this frame carries the "[BasicInfo]" prefix, plus the caller's type
		// tag.
		RJCom.putLog("[BasicInfo]", type, mes, editmode);
	}

	/**************************************************************************************************
	 *
	 *    エクスポート実行クラスです .
	 *
	 **************************************************************************************************/
	private class ExportRunnable implements Runnable{
		/** ファイルアクセス情報 */
		private RJClientFileAccess accessFile;

		/** 実行結果フラグ */
		private boolean normal = true;

		/**************************************************************************************************
		 *
		 *   コンストラクタ
		 *
		 *   @param accessFile ファイルアクセス情報
		 *
		 **************************************************************************************************/
		ExportRunnable(RJClientFileAccess accessFile) {
			// The file has already been chosen and checked by showFileChooser.
			this.accessFile = accessFile;
		}

		/** ------------------------------------------------------------------------------------------
		 *
		 *   エクスポート実行
		 *
		 ----------------------------------------------------------------------------------------------*/
		public void run() {

			// Exports only the tab that is active when run() executes; the active panel must be an
			// RJBaseInfoTabPanel.
			RJBaseInfoTabPanel tabpanel = (RJBaseInfoTabPanel)funcPanel.getActiveComPanel();
			String stream = tabpanel.collectExportData();

			// normal takes the result of saving; it starts as true so that it reads as success
			// until a save reports otherwise.
			normal = accessFile.saveStringToFile(stream);
		}

		/**
		 * Read after the waiting dialog has finished running this runnable.
		 */
		public boolean isNormal() {
			return normal;
		}
	}

	/**************************************************************************************************
	 *
	 *   .CSVファイル以外を許可しないFileFilter です .
	 *
	 **************************************************************************************************/
	private static class CSVFileFilter extends FileFilter {

		/** 親フレーム */
		private final RJBaseInfoFrame frame;

		/** -----------------------------------------------------------------------------------------
		 *
		 *    コンストラクタ
		 *
		 ---------------------------------------------------------------------------------------------*/
		private CSVFileFilter(RJBaseInfoFrame frame) {
			this.frame= frame;
		}
		
		/** ------------------------------------------------------------------------------------------
		 *
		 *    パス指定を行うか判定する
		 *
		 *    @param f ファイル情報
		 *
		 ---------------------------------------------------------------------------------------------*/
		public boolean accept(File f) {
		    // Directories are accepted so the user can browse through them; files must end in
		    // .csv, in any case.
		    return f.isDirectory() || f.getName().toLowerCase().endsWith(".csv");
		}

		/** ------------------------------------------------------------------------------------------
		 *
		 *    フィルター文字を返す
		 *
		 ---------------------------------------------------------------------------------------------*/
		public String getDescription() {
			// The text shown for this filter in the file chooser's type list.
			return "CSV" + " file(*.csv)";
		}

	}
}
