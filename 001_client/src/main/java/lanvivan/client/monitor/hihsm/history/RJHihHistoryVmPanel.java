/*
 * Builds the migration history view: a header holding a page label, first/previous/next/last
 * buttons and a page combo, the history table panel in the center, and an erase button to its
 * right. Every reload goes through makeTableImpl. It asks the table panel for one page, rebuilds
 * the combo from the page labels it returns, enables the paging buttons by page count, and enables
 * the erase button by row count and permission. Changing the combo or pressing a paging button
 * picks a page index and reloads. Erasing sends a delete request through the parent panel, which
 * must first be set with setBasePanel, and applyEnd_Vm reloads from page 0 afterwards.
 */
package lanvivan.client.monitor.hihsm.history;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import lanvivan.client.com.RJcBaseComboBox;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihItemChangeAdapter;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.serverux.arg.monitor.HIHsmSetDeleteMigrationHistoryInfo;

/**
 * 概要	：History情報パネルクラス<BR>
 * <BR>
 */
public class RJHihHistoryVmPanel extends RJHihPanel {

	// レイアウトマネージャを生成
	private BorderLayout	 thisLayout = new BorderLayout();

	// ヘッダパネルの生成
	private RJcHeaderPanel   vmheaderPanel  = new RJcHeaderPanel("History/MigHistoryTitle");
	
	// 親を指す
	private RJHihHistoryPanel base;
	
	/**
	 * The table panel sits in vmtablePanel, which sits in volumePanel, whose east side holds
	 * vmbtnpanel with the erase button.
	 */
	private JPanel           volumePanel    = new JPanel();
	private Border           volumeBorder;
	private Border           vmtableBorder;
	private BorderLayout     vmborderLayout = new BorderLayout();
	private BorderLayout     tableborderLayout = new BorderLayout();
	private JPanel           vmtablePanel = new JPanel();
	private JPanel           vmbtnpanel = new JPanel();

	// テーブルパネル
	private RJHihHistoryTablePanel	tablePanel = new RJHihHistoryTablePanel(supplier);

	// 削除ボタン
	private JButton			 vmEraseButton;
	
	//ボタンレイアウト
	private GridBagLayout gridBagLayout = new GridBagLayout();

	//ヘッダに組み込むオブジェクト
	private RJcLabelPanel  pageLabel     = new RJcLabelPanel("History/Paging", SwingConstants.CENTER);
	/**
	 * The combo's model is replaced on each reload, so its entries mirror the page labels last
	 * returned by the table panel.
	 */
	private RJcBaseComboBox	 pageComboBox  = null;      // ページ選択用
	private RJcComboBoxModel pageComboModel = null;

	private RJcButton        pagePrevButton, pageNextButton, pageBeginButton, pageEndButton;
	
	/**
	 * Each paging button has its own bit; pageButton_actionPerformed tests begin, end, next and
	 * prev in that order and acts on the first bit set.
	 */
	private static final int PAGE_BEGIN_MODE = 0x0001;
	private static final int PAGE_PREV_MODE  = 0x0002;
	private static final int PAGE_NEXT_MODE  = 0x0004;
	private static final int PAGE_END_MODE   = 0x0008;
	
	/**
	 * 概要	：RJHihHistoryVmPanelクラスコンストラクタ<BR>
	 * 引数	：RJHihDataSupplier supplier<BR>
	 * 戻り値	：なし<BR>
	 * <BR>
	 */
	public RJHihHistoryVmPanel(RJHihDataSupplier supplier) {
		super(supplier);
		setOpaque(false);
		// A failure while building the UI is only printed, so the panel is still constructed,
		// possibly without all its parts.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 概要	：RJHihHistoryVmPanelクラスのUIコンポーネントを初期化します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 * <BR>
	 */
	void jbInit() throws Exception {

		// 自分のレイアウトマネージャを設定します。
		this.setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);
		
		// borderの指定　上、左、下、右 の空白幅を指定
		volumeBorder=BorderFactory.createEmptyBorder(4,8,4,8);
		volumePanel.setBorder(volumeBorder);
		volumePanel.setLayout(vmborderLayout);
		volumePanel.setBackground(RJcGuide.color("History/AutoHistoryPanelBgClr"));
		// Right padding of 8 separates the table from the erase button column.
		vmtableBorder=BorderFactory.createEmptyBorder(0,0,0,8);
		vmtablePanel.setBorder(vmtableBorder);
		vmtablePanel.setLayout(tableborderLayout);
		vmtablePanel.setBackground(RJcGuide.color("History/AutoHistoryPanelBgClr"));
		
		// ヘッダパネルを北、ボリュームパネルを中央に配置し、
		// ボリュームパネルにテーブルとボタンパネルを追加します。
		add(vmheaderPanel,BorderLayout.NORTH);
		add(volumePanel,BorderLayout.CENTER);
		vmtablePanel.add(tablePanel, BorderLayout.CENTER);
		volumePanel.add(vmtablePanel, BorderLayout.CENTER);
		volumePanel.add(vmbtnpanel, BorderLayout.EAST);
		
		vmEraseButton = newButton("History/MigHistoryEraseBtn");
		// The wait cursor is restored in finally, so a failed erase does not leave the dialog
		// showing it.
		vmEraseButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try{
					// カーソルを変更します。
					supplier.waitCursor(supplier.getDialog() );
					// 削除処理を開始する
					vmEraseButton_actionPerformed(e);
				}finally{
				// カーソルを標準に戻します。
						supplier.defaultCursor(supplier.getDialog() );
				}
			}
		} );
		vmbtnpanel.setBackground(RJcGuide.color("History/AutoHistoryPanelBgClr"));
		vmbtnpanel.setLayout(gridBagLayout);
		vmbtnpanel.setBorder(BorderFactory.createEmptyBorder());
		// The erase button is anchored at the top of its column and keeps its own size.
		vmbtnpanel.add( vmEraseButton, 
							new GridBagConstraints(0, 0, 0, 1, 1.0, 0.2,
							GridBagConstraints.NORTH, GridBagConstraints.NONE,
							new Insets(0, 0, 0, 0), 0, 0)
							);

		// 削除ボタンは初期状態で無効
		vmEraseButton.setEnabled(false);
		
		// コンボボックス生成
		pageComboBox  = new RJcBaseComboBox();
		// Created here but filled only by setComboBox, first with an empty list, then with page
		// labels after each load.
		pageComboBox.setHorizontalAlignment(SwingConstants.CENTER);

		// コンボボックスにリスナー登録
		pageComboBox.addItemListener( new RJHihItemChangeAdapter() {

			public void itemChanged(ItemEvent e) {
				// The DESELECTED event for the old item is ignored, so a change of selection
				// triggers only one reload.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					
					// カーソルを待ち状態にする
					try{
						supplier.waitCursor(supplier.getDialog() );
						makeTable();
					}finally{
						supplier.defaultCursor(supplier.getDialog());
					}
				}
			}

		});

		// コンボボックスにデータを設定
		setComboBox(new ArrayList(1), 0);

		// ページング用 スピンボタン
		pagePrevButton   = newSpinButton(RJcGuide.text("History/PagingPrev"));
		pageNextButton   = newSpinButton(RJcGuide.text("History/PagingNext"));
		pageBeginButton  = newSpinButton(RJcGuide.text("History/PagingBegin"));
		pageEndButton    = newSpinButton(RJcGuide.text("History/PagingEnd"));

		// Each paging button passes its mode bit to the shared handler.
		pagePrevButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pageButton_actionPerformed(e, PAGE_PREV_MODE);
			}
		});
		pageNextButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pageButton_actionPerformed(e, PAGE_NEXT_MODE);
			}
		});
		pageBeginButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pageButton_actionPerformed(e, PAGE_BEGIN_MODE);
			}
		});
		pageEndButton.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pageButton_actionPerformed(e, PAGE_END_MODE);
			}
		});

		// ページボタンの有効化を行う
		pageBeginButton.setEnabled(true);
		// Buttons start enabled; the first reload's setPageButtonEnabled disables them when there
		// is at most one page.
		pagePrevButton.setEnabled(true);
		pageNextButton.setEnabled(true);
		pageEndButton.setEnabled(true);

		// ページボタンを表示する
		pageBeginButton.setVisible(true);
		pagePrevButton.setVisible(true);
		pageNextButton.setVisible(true);
		pageEndButton.setVisible(true);

		// One constraints object, anchored east with a small weight, is used for every header
		// item, and the items are added in display order.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor	 = GridBagConstraints.EAST;
		constraints.weightx  = 0.01;

		vmheaderPanel.add(pageLabel,	   constraints);
		vmheaderPanel.add(pageBeginButton, constraints);
		vmheaderPanel.add(pagePrevButton, constraints);
		vmheaderPanel.add(pageComboBox, constraints);
		vmheaderPanel.add(pageNextButton, constraints);
		// After the header is assembled, tablePanel.init(supplier) creates the table model; no
		// rows load until showPanel or makeTable runs.
		vmheaderPanel.add(pageEndButton,  constraints);

		//取得したデータサプライヤを登録します。
		tablePanel.init(supplier);
	}
	
	/**
	 * 概要	：テーブルを生成し、パネルを表示します。<BR>
	 * 引数	：boolean visible trueなら表示、falseなら非表示<BR>
	 * 戻り値	：boolean 処理の完了
	 */
	public boolean showPanel(boolean visible) {
		// The visible argument is not read; each call reloads the selected page and then updates
		// the erase button.
		this.makeTable();
		setButtonEnabled();
		return true;
	}
	
	/**
	 * 概要	：マイグレーション履歴情報を削除します。<BR>
	 * 引数	：ActionEvent e	エベントキューに登録するアクションイベント<BR>
	 * 戻り値	：なし<BR>
	 * <BR>
	 */
	void vmEraseButton_actionPerformed(ActionEvent e){
		
		// データ設定
		HIHsmSetDeleteMigrationHistoryInfo	setdata = new HIHsmSetDeleteMigrationHistoryInfo();
		// The delete request is handed to the supplier before base.apply(1) runs; base stays null
		// until setBasePanel is called.
		supplier.setHIHSMData(setdata);
		int ans = base.apply( 1 );
		// 取得ログ
		supplier.putLog("[HIHSM]", "[History]", "[VMErase] sts="+ ans );
		// The status is logged either way; any nonzero status cancels through the supplier.
		if( ans != 0 ) {
			supplier.cancel();
		}
	}

	/**
	 * 概要	：データを再読み込みします。
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 * <BR>
	 */
	public void applyEnd_Vm() {
		
		// init() clears the table panel's page list and both cached pages, so makeTable falls back
		// to page 0 and fetches it again instead of reusing a slot.
		tablePanel.init();
		makeTable();
		setButtonEnabled();
	}

	/**
	 * 概要	：マイグレーション履歴情報のテーブルパネルを取得します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：RJHihHistoryTablePanel テーブルパネル
	 */
	public RJHihHistoryTablePanel getTable() {
		return tablePanel;
	}


	/**
	 * 概要	：権限により、管理メニュー及び、ボタン有効無効を設定します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 */
	private void setButtonEnabled() {
		
		/** 権限取得 */
		boolean isPermission = supplier.isPermission(2);
		// Erase is enabled only when the table has rows and the permission check passes.
		if(tablePanel.getDataModel().getRowCount() == 0 || isPermission == false) {
			vmEraseButton.setEnabled(false);
		} else {
			vmEraseButton.setEnabled(true);
		}
	}
	
	/**
	 * 概要	：親パネルを設定します。<BR>
	 * 引数	：RJHihHistoryPanel 親パネルのインスタンス<BR>
	 * 戻り値	：なし<BR>
	 */
	public void setBasePanel(RJHihHistoryPanel base) {
		this.base = base;
	}

	/**
	 * 概要	：パネル表示を最新の情報にします。<BR>
	 * 処理	：1. テーブルを再読み込みします。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 * <BR>
	 */
	public void refresh() {
		// init(supplier) builds a new model and clears the paging state but loads no rows;
		// makeTable must follow before data appears.
		tablePanel.init(supplier);
	}

	/**
	 * 概要	：ページングコンボ表示にするためのソースを生成します。
	 * 処理	：コンボボックスにデータを設定します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 */
	private void setComboBox() {
		// ページングコンボの状態 =====================================

		final int PAGE_SIZE = 20;

		ArrayList indexes = new ArrayList();

		for(int i = 1; i <= PAGE_SIZE; i++) {
			indexes.add( new String((new Integer(i)).toString() + "/" + (new Integer(PAGE_SIZE)).toString() ) );
		}

		Object[] tmp = indexes.toArray();

		//　コンボボックスにページを設定
		setComboBox(indexes, 0);
	}

	/*
	 * 概要	：ページングコンボ表示の変更を行う
	 * 処理	：コンボボックスにデータを設定します。<BR>
	 * 引数	：ArrayList list   コンボボックスに設定するデータ<BR>
	 * 戻り値	：なし<BR>
	 */
	//コンボボックスにデータを設定します。
	public void setComboBox(ArrayList list, int index) {

		// 新しいGUIモデルを作成します。
		pageComboModel = new RJcComboBoxModel( list );
		// A new model replaces the old one on each call; a selection is made only for a non-empty
		// list, so the empty list from jbInit leaves nothing selected.
		pageComboBox.setModel( pageComboModel );
		pageComboBox.setPreferredSize(new Dimension(120, 20));

		pageLabel.setPreferredSize(new Dimension(60, 20));
		
		// 項目が存在する場合に、初期選択を行う。
		if ((pageComboBox.getModel()).getSize() > 0) {
			pageComboBox.setSelectedIndex(index);	
	   	}
	}

	public RJcButton newSpinButton(String text) {
		RJcButton     new_button = new RJcButton(text);
		
		// The label text is used as both the name and the action command, and the size is fixed at
		// 36 by 20 with no margin.
		new_button.setActionCommand( text );
		new_button.setName( text );
		new_button.setMargin(new Insets(0,0,0,0));
		
		Dimension     size = new Dimension(36, 20);
		new_button.setPreferredSize( new Dimension(size.width, size.height));
		new_button.setMinimumSize(   new Dimension(size.width, size.height));

		return new_button;
	}

	/**
	 * 概要	：マイグレーション履歴情報のログテーブルを生成します。<BR>
	 * 処理	：■マイグレーション履歴情報のテーブルを生成します<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 */
	public void makeTable() {
		// The combo index is used only once the table panel has a page list; before the first load
		// or after init(), page 0 is used.
		int selectedIndex = 0;
		if(tablePanel.getPageIndexes() != null) {
			if(pageComboBox.getSelectedIndex() != -1) {
				selectedIndex = pageComboBox.getSelectedIndex();
			}
		}
		makeTableImpl(selectedIndex);
	}

	private void makeTableImpl(int selectedIndex) {
		
		// カーソルを変更する
		try{
			supplier.waitCursor(supplier.getDialog() );

			// makePageTable returns the labels for the loaded page set, and the combo is rebuilt
			// from them with the requested index selected.
			setComboBox( tablePanel.makePageTable(selectedIndex), selectedIndex );
			// □ページエリア制御
			// ・テーブル生成に伴い、ページ数に応じたボタンの制御を行う
			// ページボタンを制御する
			setPageButtonEnabled(tablePanel.getPageSize());

			// ■削除ボタンを制御します。
			setButtonEnabled();
		} finally {
		// カーソルを標準に戻します。
			supplier.defaultCursor( supplier.getDialog() );
		}
	}

	/*******************************************************************
	 * 概要	：ページングのコンボへのアクションリスナ２
	 * 　　　　　ページングボタンを押下時の処理<BR>
	 * 引数	：ActionEvent e
	 * 戻り値	：なし<BR>
	 * <BR>
	 ******************************************************************/
	public void pageButton_actionPerformed(ActionEvent e, int page_type) {

		boolean isBegin = false;
		boolean isEnd   = false;
		boolean isNext  = false;
		boolean isPrev  = false;

		int selectedIndex = 0;
		int orgIndex = 0;

		int sts = 0;

		if( (page_type & PAGE_BEGIN_MODE) != 0 ) {
			isBegin  = true;
		} else if( (page_type & PAGE_END_MODE) != 0 ) {
			isEnd    = true;
		} else if( (page_type & PAGE_NEXT_MODE) != 0 ) {
			isNext   = true;
		} else if( (page_type & PAGE_PREV_MODE) != 0 ) {
			isPrev   = true;
		}

		// 現在のコンボ選択値を保持する
		int pageSize = tablePanel.getPageSize();
		// pageSize is -1 before any page list exists, so the buttons do nothing then.
		if(pageSize > 0) {
			if(pageComboBox.getSelectedIndex() != -1) {
				selectedIndex = pageComboBox.getSelectedIndex();
				orgIndex = selectedIndex;
			}
			if(isBegin) {
				selectedIndex = 0;
			}
			if(isEnd) {
				selectedIndex = (pageSize - 1);
			}
			if(isNext) {
				// Example: with 3 pages and index 2 selected, Next keeps 2, which equals the
				// starting index, so nothing reloads; Prev at index 0 likewise stays at 0.
				if((selectedIndex + 1) < pageSize) {
					selectedIndex += 1;
				} else {
					// pableSize - 1 is max
					selectedIndex = (pageSize - 1);
				}
			}
			if(isPrev) {
				if((selectedIndex - 1) >= 0) {
					selectedIndex -= 1;
				} else {
					// 0 is min
					selectedIndex = 0;
				}
			}
			// Reloads through makeTableImpl directly rather than through the combo listener; the
			// rebuilt combo then shows the new index.
			if(selectedIndex != orgIndex) { // 同じの場合は応答しない
				makeTableImpl(selectedIndex);
			}
		}
	}

	/**
	 * 概要	：ページ移動ボタンを制御します。<BR>
	 * 引数	：int pageSize	ページ数<BR>
	 * 戻り値	：なし<BR>
	 */
	private void setPageButtonEnabled(int pageSize) {
		boolean prevFlg  = false;
		boolean nextFlg  = false;
		boolean beginFlg = false;
		boolean endFlg   = false;

		// A single page, including the "- / -" placeholder, disables all four buttons; two or more
		// pages enable all four whatever page is shown.
		if( pageSize > 1 ) { // 2ページ以上の場合、移動可能
			beginFlg = true;
			prevFlg  = true;
			nextFlg  = true;
			endFlg   = true;
		}

		pageBeginButton.setEnabled(beginFlg);
		pagePrevButton.setEnabled(prevFlg);
		pageNextButton.setEnabled(nextFlg);
		pageEndButton.setEnabled(endFlg); 

// Visibility is set again on every call; only the enabled state depends on the page count.
pageBeginButton.setVisible(true);
pagePrevButton.setVisible(true);
pageNextButton.setVisible(true);
pageEndButton.setVisible(true);
	}

}
