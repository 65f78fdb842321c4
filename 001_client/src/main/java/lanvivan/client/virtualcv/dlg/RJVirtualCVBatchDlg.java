package lanvivan.client.virtualcv.dlg;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.virtualcv.RJVirtualCVMode;
import lanvivan.client.virtualcv.RJVirtualCVPanel;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVBatchPGInf;
import lanvivan.client.virtualcv.data.RJVirtualCVMakePoolID;

public class RJVirtualCVBatchDlg extends RJVirtualCVDlg implements RJVirtualCVMacro {

	//クラスの宣言、変数
	private JLabel				AttriLabel;			//テキスト
	private JTable				PGTbl;				//対象選択テーブル
	private JComboBox			CLPRComb;			//CLPRコンボボックス
	private JComboBox			PoolComb;			//Poolコンボボックス
	private JComboBox			PageComb;			//Pageコンボボックス
	private JButton				OKBtn;				//OKボタン
	private JButton				PrevBtn;			//PREVボタン
	private JButton				NEXTBtn;			//NEXTボタン
	private ArrayList			PGList;				//一括変更テーブルに設定されているPGリスト
	private CardLayout			CombCard;			//フィルタカード
	private JPanel				jFltPanel;			//フィルタパネル
	
	//機　能：コンストラクタ
	public RJVirtualCVBatchDlg(Frame prntFm, RJVirtualCVMode prntMode, RJVirtualCVPanel panl, String Title, int DlgType) {

		//親クラスの呼び出し
		super(prntFm, 600, 500, Title, prntMode, panl);

		// Construction order matters. jbInit creates the label, combos and card layout that
		// selectionData uses, and the parent's init runs only after the data is loaded. An
		// exception here is printed and leaves the dialog partly built.
		try {

			//画面構築メソッドの設定
			jbInit();
			//画面データの設定
			selectionData(DlgType);
			//親クラスの初期処理の呼び出し
			super.init(prntFm);

		} catch(Exception ex) {

			ex.printStackTrace();
		}
	}
	public RJVirtualCVBatchDlg() {
		// The no-argument form passes nulls and type 0, so selectionData takes the default branch.
		this(null,null,null,"",0);
	}
	
	//機　能：画面構築メソッド
	private void jbInit() {

		//親クラス内の状態による処理設定
		super.setDoing(false);
		//メインパネルの取得
		this.getContentPane().add(getJMainPanel(), null);
		//親クラス内の状態による処理設定
		super.setDoing(true);
	}

	//機　能：メインパネルの作成
	//返り値：パネル
	private JPanel getJMainPanel(){

		//クラスの宣言
		JPanel			jPanel = null;
		
		//パネルの初期化
		jPanel = new JPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//タイトルパネルの取得
		jPanel.add(getJNorthPanel(), BorderLayout.NORTH);
		//センターパネル(各項目) (全体から見ると、CENTER)
		jPanel.add(getJCenterPanel(), BorderLayout.CENTER);
		//決定、キャンセルパネルの取得
		jPanel.add(getBtnPanel(), BorderLayout.SOUTH);			
		
		//パネルの設定
		return jPanel;
	}

	//機　能：決定、キャンセルパネルの作成
	//返り値：パネル
	private JPanel getBtnPanel() {
		
		//クラスの宣言
		JPanel				jPanel = null;
		
		//キャンセル、クリアパネル(ツールバー上の)の作成
		jPanel = new JPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//セッティング/設定パネルの取得 (上じき)
		jPanel.add(getBtnPanel_UP(), BorderLayout.CENTER);
		//決定・キャンセルパネルの取得 (下じき)
		jPanel.add(getBtnPanel_DOWN(), BorderLayout.SOUTH);
		
		return jPanel;
	}

	//機　能：設定ボタン、クリアボタンの作成
	//返り値：パネル
	private JPanel getBtnPanel_UP() {
		
		//クラスの宣言
		JPanel					jPanel = null;
		FlowLayout				jFlowLayout = null;					//フローレイアウト
		
		//キャンセル、クリアパネル(ツールバー上の)の作成
		jPanel = new JPanel();
		
		//フローレイアウと設定
		jFlowLayout = new FlowLayout();
		
		//レイアウトの位置設定(右寄せ)
		jFlowLayout.setAlignment(FlowLayout.RIGHT);
		
		//フローレイアウトの設定
		jPanel.setLayout(jFlowLayout);
		
		//設定ボタンを取得
		//設定ボタンのパネルに追加
		jPanel.add(getSetBtn(), null);
		//クリアボタンを取得
		//クリアボタンのパネルに追加
		jPanel.add(getClrBtn(), null);
		
		//パネルの設定
		return jPanel;
	}

	//機　能：OK、キャンセルパネルの作成
	//返り値：パネル
	private JPanel getBtnPanel_DOWN() {
		
		//クラスの宣言
		JPanel					jPanel = null;
		FlowLayout				jFlowLayout = null;					//フローレイアウト
		
		//パネルの初期化
		jPanel = new JPanel();
		
		//フローレイアウと設定
		jFlowLayout = new FlowLayout();
		
		//レイアウトの位置設定(右寄せ)
		jFlowLayout.setAlignment(FlowLayout.RIGHT);
		
		//フローレイアウトの設定
		jPanel.setLayout(jFlowLayout);
		
		//OKボタンの作成
		OKBtn = getOKBtn();
		//OKボタンのパネルに追加
		jPanel.add(OKBtn, null);
		//キャンセルボタンの取得、パネルに追加
		jPanel.add(getCancelBtn(), null);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：北パネルの作成
	//返り値：パネル
	private JPanel getJNorthPanel(){

		//クラスの宣言
		JPanel		jPanel = null;
		
		//パネルの初期化
		jPanel = new JPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//北パネルにタイトルパネルを追加
		jPanel.add(getJTitlePanel(), BorderLayout.CENTER);
		
		//パネルの終了
		return jPanel;
	}
	
	//機　能：センターパネルの作成
	//返り値：パネル
	private JPanel getJCenterPanel(){

		//クラスの宣言
		JPanel				jPanel = null;
		
		//パネルの初期化
		jPanel = new JPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//センターパネルに設定パネルを設定
		jPanel.add(getSettingPanel(), BorderLayout.NORTH);
		//センターパネルに選択対象リストを設定
		jPanel.add(getTablePanel(), BorderLayout.CENTER);
		//選択対象リストで選択するページとNEXT.PREVボタンのパネルを南に設定
		jPanel.add(getJPagePanel_CEN(), BorderLayout.SOUTH);

		//パネルの終了
		return jPanel;
	}
	
	//機　能：ページ選択パネルを置くパネルを設定
	//返り値：パネル
	private JPanel getJPagePanel_CEN(){

		//クラスの宣言
		JPanel			jPanel = null;
		
		//パネルの初期化
		jPanel = getComPanel();
		
		//パネル背景透明
		jPanel.setOpaque(false);
		//ページ選択パンネル
		jPanel.add(getJPagePanel(), BorderLayout.CENTER);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：ページ選択パネルの設定
	//返り値：パネル
	private JPanel getJPagePanel(){

		//クラスの宣言
		JPanel			jPanel = null;
		
		//パネルの初期化
		jPanel = new JPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//パネルの背景色設定
		jPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
		//ページラベルを取得
		jPanel.add(getJPageLabel(), BorderLayout.CENTER);
		//選択パネルの取得
		jPanel.add(getJPagePanel_EAST(), BorderLayout.EAST);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：ページラベルの作成
	//返り値：ラベル
	private JLabel getJPageLabel() {
		
		//クラスの宣言
		JLabel jLabel;
		
		//ラベルの初期化
		jLabel = new JLabel();	
		
		//ラベルの設定
		jLabel.setOpaque(false);
		jLabel.setText(RJcGuide.text("VirtualCV/PAGE"));
		jLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel.setFont(RJComFont.labelFont);

		//ラベルの終了
		return jLabel;
	}
	
	//機　能：ページ選択パネルの設定
	//返り値：パネル
	private JPanel getJPagePanel_EAST(){

		//クラスの宣言
		JPanel			jPanel = null;
		
		//パネルの初期化
		jPanel = new JPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//パネルの背景色設定
		jPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
		//コンボボックスパネルの取得
		jPanel.add(getJPageCombPanel(), BorderLayout.CENTER);

		//パネルの設定
		return jPanel;
	}
	
	//機　能：ページ選択コンボの設定
	//返り値：パネル
	private JPanel getJPageCombPanel(){

		//クラスの宣言
		JPanel				jPanel;
		FlowLayout			jFlowLayout;
		
		//パネルの初期化
		jPanel = new JPanel();
		//パネル背景透明
		jPanel.setOpaque(false);
		//フローレイアウトの設定
		jFlowLayout = new FlowLayout();
		//レイアウトの位置設定(右寄せ)
		jFlowLayout.setAlignment(FlowLayout.RIGHT);
		//フローレイアウトの設定
		jPanel.setLayout(jFlowLayout);

		//前ボタンを取得
		PrevBtn = getPrevBtn();
		//パネルに前ボタン追加
		jPanel.add(PrevBtn, null);
		//ページ選択コンボボックスの設定
		jPanel.add(getJPageComb(), null);
		//次ボタンを取得
		NEXTBtn = getNextBtn();
		//パネルに次ボタン追加
		jPanel.add(NEXTBtn, null);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：NEXTボタンのアクション設定
	public void Next_Click() {
		
		//クラスの宣言
		int Idx;
		
		//親クラス内の状態による処理設定
		if (!super.getDoing()) {
			return;
		}
		// The doing flag is a re-entrancy guard shared with the parent dialog. It is cleared only
		// while the index is read and is set back before setSelectedIndex, so the combo's listener
		// can run initData and refill the table for the new page.
		super.setDoing(false);

		//現在のNEXT値をとってくる
		Idx = PageComb.getSelectedIndex() + 1;
		
		//親クラス内の状態による処理設定
		super.setDoing(true);
		
		//選択値が設定できる場合
		if(PageComb.getItemCount() > Idx){
			//コンボボックスへの選択値設定
			PageComb.setSelectedIndex(Idx);
		}
		
		//ボタン活性化設定
		setEnableBtn();
	}
	
	//機　能：PREVボタンのアクション設定
	public void Prev_Click() {
		
		//クラスの宣言
		int Idx;
		
		//親クラス内の状態による処理設定
		if (!super.getDoing()) {
			return;
		}
		// Same guard as Next_Click. At page 0 the index becomes -1, which still passes the
		// item-count check. The button is disabled on the first page by setEnableBtn, so this path
		// is normally not reached.
		super.setDoing(false);

		//現在のPREV値をとってくる
		Idx = PageComb.getSelectedIndex() - 1;
		
		//親クラス内の状態による処理設定
		super.setDoing(true);
		
		//選択値が設定できる場合
		if(PageComb.getItemCount() > Idx){
			//コンボボックスの選択値設定
			PageComb.setSelectedIndex(Idx);
		}
		
		//ボタン活性化設定
		setEnableBtn();
	}
	
	//機　能：ページコンボボックスの設定
	//返り値：コンボボックス
	private JComboBox getJPageComb(){

		if(PageComb == null) {
			
			//ページ設定コンボボックスの作成
			PageComb = new JComboBox();
			
			//サイズ設定
			PageComb.setPreferredSize(new Dimension(100,24));
			//文字色設定
			PageComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			//レンダラーの作成
			DefaultListCellRenderer render = new DefaultListCellRenderer();
			//センタリングして表示
			render.setHorizontalAlignment(SwingConstants.CENTER);
			//コンボボックスに設定
			PageComb.setRenderer(render);
			
			//コンボボックスの値変更時のアクションリスナー作成
			PageComb.addActionListener(new ActionListener() {

				//値変更時アクションリスナーの設定
				public void actionPerformed(ActionEvent e) {
					//タブにデータのセット
					initData();
				}
			});
		}
		
		//ページ設定コンボボックスを返す
		return PageComb;
	}
	
	//機　能：セッティング/設定パネルの作成
	//返り値：パネル
	private JPanel getSettingPanel() {
		
		//クラスの宣言
		JPanel jPanel = null;
		
		//パネルの作成
		jPanel = getComPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//セッティング、設定のパネルの作成
		jPanel.add(getModePanel(), BorderLayout.CENTER);	//処理、設定パネル
		//フィルタ用、CLPR/POOLのパネル追加
		jPanel.add(getFltPanel(), BorderLayout.SOUTH);		//CLPR、POOL用のパネル
		
		//パネルの終了
		return jPanel;
	}
	
	//機　能：セッティング/設定のパネルの作成
	//返り値：パネル
	private JPanel getModePanel() {
		
		//クラスの宣言
		RJcListPanel	jListPanel;
		JPanel			jPanel = null;
		
		//パネルの作成
		jPanel = getComPanel();
		
		//jListPanelの作成
		jListPanel = new RJcListPanel();
		//パネルへの設定、処理内容追加
		jListPanel.addEntry(RJcGuide.text("COMMON/Attribute"),getAttributePanel());
		
		//jPanelにjListPanelを設定
		jPanel.add(jListPanel, BorderLayout.CENTER);
		
		//メインパネルの設定
		return jPanel;
	}
	
	//機　能：フィルタ用、CLPR/POOL表示を行うパネルの作成
	//返り値：パネル
	private JPanel getFltPanel() {
		
		//クラスの宣言
		RJcListPanel		jListPanel;
		
		//パネルの作成
		jFltPanel = getComPanel();
		//カードレイアウトの作成
		CombCard = new CardLayout();
		//パネルの設定
		jFltPanel.setLayout(CombCard);
		
		//jListPanelの設定
		jListPanel = new RJcListPanel();
		//設定のパネルに対してCLPRパネル追加
		jListPanel.addEntry(RJcGuide.text("COMMON/CLPR"),getCLPRCombPanel());
		
		//jListPanel2の作成
		RJcListPanel jListPanel2 = new RJcListPanel();
		//設定のパネルに対してPOOLパネル追加
		jListPanel2.addEntry(RJcGuide.text("COMMON/PoolID"),getPoolCombPanel());

		//メインパネルの設定
		jFltPanel.add(jListPanel, "CLPR");
		
		//メインパネルの設定
		jFltPanel.add(jListPanel2, "POOL");

		//設定パネルを返す
		return jFltPanel;
	}
	
	//機　能：設定内容を出力するパネルの設定
	//返り値：パネル
	private JPanel getAttributePanel(){

		//クラスの宣言
		JPanel					jPanel = null;
		
		//パネルの作成
		jPanel = getComPanel();
		
		//パネルの背景を透明化
		jPanel.setOpaque(false);

		//BorderLayoutに対してAttriLabelを設定
		jPanel.add(getAttriLabel(), BorderLayout.CENTER);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：設定された内容を表示するテキスト表示欄の設定
	//返り値：ラベル
	private JLabel getAttriLabel(){
		
		//テキストラベルの作成
		if(AttriLabel == null){
			
			//ラベルの作成
			AttriLabel = new JLabel();
			
			//フォント設定
			AttriLabel.setFont(RJComFont.labelFont);	
			
			//テキストの設定
			AttriLabel.setText(RJcGuide.text("VirtualCV/ComCOW"));
		}
		
		//テキストラベルを返す
		return AttriLabel;
	}
	
	//機　能：pageデータの変更
	private void setPageData_CLPR() {
		
		//親クラス内の状態による処理設定
		if (!super.getDoing()) {
			return;
		}
		super.setDoing(false);
		
		// setPageData rebuilds the page combo. removeAllItems and addItem fire the combo's action
		// listener, which calls initData. Clearing the doing flag first makes those initData calls
		// return immediately, so the table is not rebuilt for every intermediate item.
		setPageData();
		
		//親クラス内の状態による処理設定
		super.setDoing(true);
	}
	
	//機　能：pageデータの変更
	private void setPageData() {
		
		//選択データに応じたページコンボボックスの対象を設定。
		PageComb.removeAllItems();
		
		//クラスの宣言
		int PageSize = 0;
		
		//対象PGリスト
		//一覧リスト作成(フィルタ適用)
		ArrayList SelPGList;					//フィルターをかけたpg一覧
		//選択されたボリューム一覧の取得
		SelPGList = getSelPGList();				//フィルターを適用
		
		//選択対象PGが存在しない場合
		if(SelPGList.size() <= 0) {
			
			//コンボボックスの設定
			PageComb.addItem("-/-");
			// When the filter matches nothing, a single disabled placeholder item is shown. That
			// keeps getSelectedItem() non-null, so the Prev/Next branch in setEnableBtn sees a
			// count of 1 and disables both buttons.
			PageComb.setEnabled(false);
			
		}
		//PGが存在する場合
		else {
			
			//ページサイズ設定(1ページ4096件)
			PageSize = 4096;
			
			//ボリューム一覧のサイズを取得
			PageSize = SelPGList.size()/PageSize;
			
			//あまりがある場合、PageSizeインクリメント
			if((SelPGList.size() % 4096 ) > 0) {
				
				//インクリメント
				PageSize ++;
				
			}
			
			//ページ数分コンボボックス設定
			for(int Idx=0;Idx<PageSize;Idx++){
				
				//ページング表示する単位をコンボボックスへ追加
				PageComb.addItem((Idx+1) + " / " + PageSize);
				
			}
			
			//コンボボックスの設定
			if(PageComb.getItemCount()==1){
				
				// With exactly one page there is nothing to choose, so the combo is disabled.
				PageComb.setEnabled(false);
				
			}
			else{
				
				PageComb.setEnabled(true);
				
			}
		}
		
		//ボタン活性化設定
		setEnableBtn();
		
	}
	
	//機　能： ボタン活性化・非活性化設定
	private void setEnableBtn(){
		//クラスの宣言
		int PageCount;
		// Button states follow the page position: a single page disables both buttons, the first
		// page enables only NEXT, the last page enables only PREV, and any middle page enables
		// both. An empty combo disables both.
		int PageSelect;
		
		//コンボボックスに対する設定
		if(PageComb.getSelectedItem() != null){
			//項目数を取得
			PageCount   = PageComb.getItemCount();
			//選択項目のインデックス値を取得
			PageSelect  = PageComb.getSelectedIndex();
			
			//コンボボックス内の項目数が1しかいない場合
			if(PageCount == 1){
				//ボタン非活性化
				PrevBtn.setEnabled(false);
				NEXTBtn.setEnabled(false);
			}
			//選択リスト値が一番最初の場合
			else if(PageSelect == 0){
				//ボタン活性化・非活性化の制御
				PrevBtn.setEnabled(false);
				NEXTBtn.setEnabled(true);
			}
			//選択リスト値が最後の場合
			else if(PageCount <= (PageSelect + 1)){
				//ボタン活性化・非活性化の制御
				PrevBtn.setEnabled(true);
				NEXTBtn.setEnabled(false);
			}
			else{
				//ボタン活性化
				PrevBtn.setEnabled(true);
				NEXTBtn.setEnabled(true);
			}
		}else{
			PrevBtn.setEnabled(false);
			NEXTBtn.setEnabled(false);
		}
	}
	
	//機　能：CLPR用のコンボボックスの作成
	//返り値：パネル
	private JPanel getCLPRCombPanel(){

		//クラスの宣言
		JPanel					jPanel = null;
		
		//パネルの作成
		jPanel = getComPanel();

		//パネルの背景を透明化
		jPanel.setOpaque(false);
		//BorderLayoutに対してCLPRCombを設定
		jPanel.add(getCLPRComb(), BorderLayout.CENTER);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：CLPR選択コンボボックスの作成
	//返り値：コンボボックス
	private JComboBox getCLPRComb(){

		//コンボボックスの作成
		if(CLPRComb == null) {
			
			//ページ設定コンボボックスの作成
			CLPRComb = new JComboBox();
			//コンボボックスにallを追加
			CLPRComb.addItem(RJcGuide.text("COMMON/All"));
			//ボックスの幅設定
			CLPRComb.setPreferredSize(new Dimension(120,24));
			//文字色設定
			CLPRComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			
			//コンボボックスの値変更時のアクションリスナー作成
			CLPRComb.addActionListener(new ActionListener() {

				//値変更時アクションリスナーの設定 
				public void actionPerformed(ActionEvent e) {
					//一括変更データの設定
					setPageData_CLPR();
					//対象データの設定
					initData();
				}
			});
			
		}
		
		//CLPRコンボボックスを返す
		return CLPRComb;
	}
	
	//機　能：Pool用のコンボボックスの作成
	//返り値：パネル
	private JPanel getPoolCombPanel(){

		//クラスの宣言
		JPanel					jPanel = null;
		
		//パネルの作成
		jPanel = getComPanel();

		//パネルの背景を透明化
		jPanel.setOpaque(false);
				
		//メインパネルの設定
		jPanel.add(getPoolComb(), BorderLayout.CENTER);
		
		//メインパネルの設定
		return jPanel;
	}

	//機　能：Pool選択コンボボックスの設定
	//返り値：コンボボックス
	private JComboBox getPoolComb(){

		//コンボボックスの作成
		if(PoolComb == null) {
			
			//ページ設定コンボボックスの作成
			PoolComb = new JComboBox();
			
			//コンボボックスにallを追加
			PoolComb.addItem(RJcGuide.text("COMMON/All"));
			
			//ボックスの幅設定
			PoolComb.setPreferredSize(new Dimension(120,24));
			//文字色設定
			PoolComb.setForeground(RJcGuide.color("CVS/COMclrBlack"));
			
			//コンボボックスの値変更時のアクションリスナー作成
			PoolComb.addActionListener(new ActionListener() {

				//値変更時アクションリスナーの設定
				public void actionPerformed(ActionEvent e) {
					//一括変更データの設定
					setPageData_CLPR();
					// Same order as the CLPR combo: the page list is rebuilt for the new filter
					// first, then the table is refilled for the resulting first page.
					initData();
				}
			});
			
		}
		
		//Poolコンボボックスを返す
		return PoolComb;
	}
	
	//機　能：タブに対するデータ設定
	private void initData(){
		
		//親クラス内の状態による処理設定
		if (!super.getDoing()) {
			return;
		}
		// The flag is cleared while the table is rebuilt, so listeners fired by the rebuild (for
		// example the page combo) do not call back into initData.
		super.setDoing(false);
		
		//選択テーブルのデータ設定
		settingTbl();
		
		//OKボタン押下条件の確認
		if(chkSts()){
			
			//決定ボタンの再設定
			OKBtn.setEnabled(true);
			
		}//ボタン非活性化
		else{
			
			OKBtn.setEnabled(false);
			
		}
		
		//ボタン活性化設定
		setEnableBtn();

		//親クラス内の状態による処理設定
		super.setDoing(true);
	}
	
	//機　能：タブの作成
	//返り値：パネル
	private JPanel getTablePanel(){

		//クラスの宣言
		JPanel				jPanel = null;
		
		//パネルの作成
		jPanel = new JPanel();
		
		//パネルの設定
		jPanel.setLayout(new BorderLayout());
		//BorderLayoutに対してテーブルのパネルを設定
		jPanel.add(getTablePanel_CEN(), BorderLayout.CENTER);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：BorderLayoutにテーブル用のパネルを設定
	//返り値：パネル
	private JPanel getTablePanel_CEN(){

		//クラスの宣言
		JPanel				jPanel = null;
		
		//パネルの作成
		jPanel = getComPanel();
		
		//jPanelをBorderLayoutに設定
		jPanel.add(getTableList(), BorderLayout.CENTER);
		
		//パネルの設定
		return jPanel;
	}
	
	//機　能：テーブル一覧パネルの作成
	//戻り値：パネル
	private JPanel getTableList(){

		//クラスの宣言
		JPanel				jPanel;
		
		//パネルの作成
		jPanel = getComPanel();
		
		//パネルの設定
		jPanel.setBackground(RJcGuide.color("CVS/COMclrEspBlue2"));
		//テーブル用スクロールペインの設定
		jPanel.add(getTblScrollPane(), BorderLayout.CENTER);
		
		return (jPanel);
	}
	
	//機　能：テーブル用のスクロールペインの作成
	//返り値：スクロールペイン
	private JScrollPane getTblScrollPane(){

		//クラスの宣言
		JScrollPane			jScrollPane;
		
		//スクロールペインの生成
		jScrollPane = new JScrollPane();
		//スクロールペイン背景の色指定
		jScrollPane.setBackground(RJcGuide.color("CVS/COMclrWhite"));
		
		//スクールビューの水平位置の設定
		jScrollPane.getHorizontalScrollBar().setValue(0);
		//スクロールペインへアジャストメントリスナーの追加
		jScrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {

			//アジャストメントイベント発生時にイベント処理
			public void adjustmentValueChanged(AdjustmentEvent e) {
				//テーブルヘッダ値の変更通知
				tblHeadValueChanged();
			}
		});
		
		//ビューポートの追加
		jScrollPane.getViewport().add(getTbl(), null);
		
		return (jScrollPane);
	}
	
	//機　能：PG選択テーブルの作成
	//返り値：テーブル
	private JTable getTbl(){
		
		//PG選択テーブルの設定
		if(PGTbl == null){
			
			//テーブルの作成
			PGTbl = new JTable();
			
			//背景色の設定
			PGTbl.setBackground(RJcGuide.color("CVS/COMclrWhite"));
			
			//テーブルヘッダ設定
			JTableHeader jPGListTableHeader = PGTbl.getTableHeader();
			
			//項目名の変更防止
			jPGListTableHeader.setReorderingAllowed(false);
			
			//テーブルヘッダの高さを調整
			Dimension dd = jPGListTableHeader.getPreferredSize();
			// The header height is fixed at 16. The width starts at 0 and is then summed from the
			// column size table, so the header's preferred width is the total of all configured
			// column widths.
			dd.height    = 16;

			//幅設定
			dd.width     = 0;
			
			//ヘッダのサイズ設定
			jPGListTableHeader.setPreferredSize(dd);
			
			//各カラムの幅の設定
			for (int i = 0; i < BATCH_COLUMN_SIZE_PGTBL.length; i++) {
				
				//ヘッダサイズの加算
				dd.width += BATCH_COLUMN_SIZE_PGTBL[i];
			}
			
			//ヘッダのマウスリスナー設定
			jPGListTableHeader.addMouseListener(new RJVirtualCVBatchDlgClosure5(this));
			
			//ヘッダのマウスモーションリスナー設定
			jPGListTableHeader.addMouseMotionListener(new RJVirtualCVBatchDlgClosure6(this));
			
			//複数選択に設定
			PGTbl.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}
		
		//PG選択テーブルを返す
		return (PGTbl);
	}
	
	//機　能：テーブルのヘッダ値イベント発生に対するリサイズ処理
	final void tblHeadValueChanged() {
		
		//テーブルヘッダーの取得
		JTableHeader th = getTbl().getTableHeader();
		
		//テーブルサイズ
		Dimension tblSize = getTbl().getSize();
		
		//ヘッダサイズ
		Dimension dd =  th.getPreferredSize();
		
		//幅設定
		if (tblSize.width > 0) {
			
			// The header width is kept equal to the table's actual width whenever the horizontal
			// scroll bar moves. A zero width, before layout, is ignored so the header never
			// shrinks to nothing.
			dd.width = tblSize.width;
			
			//ヘッダサイズの変更
			th.setPreferredSize(dd);
		}
	}
	
	//機　能：選択テーブルの作成
	private void settingTbl() {
		
		//クラスの変数宣言
		RJComCellDat[][] tblData;
		
		//title取得
		String Title = getMainTitle();
		
		//ヘッダの取得
		Object[] columnNames =  getTblHead();
		
		//選択されたデータのリスト取得
		ArrayList SelPGList = getSelPGList_Page();
		
		//選択されたPageをもとにテーブルデータ設定
		tblData = new RJComCellDat[SelPGList.size()][columnNames.length];
		
		//テーブルデータリストの設定
		for(int i=0;i< SelPGList.size() ;i++){
			
			//選択対象のPG情報にデータ設定
			RJVirtualCVBatchPGInf SelPGInf = (RJVirtualCVBatchPGInf) SelPGList.get(i);
			
			//PG名
			tblData[i][0] = 
				new RJComCellDat(
					SelPGInf.getPGName(),
					0,
					0|SelPGInf.getColor(),
					SelPGInf.getICON()
				);	
			// Column 0 carries the row's PG info object as its hidden value. Set_Click, Clr_Click
			// and the three setTblInfo methods read selected rows back through getValueAt(row, 0),
			// so this column must stay first.
			tblData[i][0].setSortAttr(1);
			tblData[i][0].setInVisibleObject(SelPGInf);
			
			//CLPR
			tblData[i][1] = 
				new RJComCellDat(SelPGInf.getSCLPR(), 0, 0x10|SelPGInf.getColor());
			tblData[i][1].setSortAttr(1);
			
			//ILDEVCount
			tblData[i][2] =
				new RJComCellDat(SelPGInf.getILDEVCntPr(), 0, 0x10|SelPGInf.getColor());
			// For the PG delete title only three columns exist, matching getTblHead. Columns 3 to
			// 5 are filled only for other titles, so the two branches must stay in step with the
			// header arrays.
			tblData[i][2].setSortAttr(1);
			
			//PG削除以外はLDEV、POOL、Thresholdを設定
			if(!Title.equals(RJcGuide.text("VirtualCV/MenuItemDelPG_GRP"))){
				
			//LDEV
			tblData[i][3] =
				new RJComCellDat(SelPGInf.getHDEVName(), 0, 0x10|SelPGInf.getColor());
			tblData[i][3].setSortAttr(1);
				
			//POOL
			tblData[i][4] =
				new RJComCellDat(SelPGInf.getPoolIDPr(), 0, 0x10|SelPGInf.getColor());
			tblData[i][4].setSortAttr(1);

			//Threshold
			tblData[i][5] =
				new RJComCellDat(SelPGInf.getThretholdPr(), 0 ,0x10|SelPGInf.getColor());
			tblData[i][5].setSortAttr(1);
			}
		}
		
		//テーブルのカラム追加
		setTableInfo(tblData, columnNames);
		
	}
	
	//機　能：ヘッダの設定
	//返り値：ヘッダ項目
	private Object[] getTblHead(){
		
		//クラスの宣言
		Object[] columnNames;
		
		//title取得
		String Title = getMainTitle();
		
		//ヘッダ項目削除
		if(Title.equals(RJcGuide.text("VirtualCV/MenuItemDelPG_GRP"))){
		// The header length sets the second dimension of tblData and the number of columns sized
		// from BATCH_COLUMN_SIZE_PGTBL. That array must therefore have at least six entries.
		columnNames = new Object[] { 
				RJcGuide.text("COMMON/VVOL_Group"),					// VVOL_Group
				RJcGuide.text("COMMON/CLPR"),						// CLPR
				RJcGuide.text("VirtualCV/VvolCnt")					// VvolCnt
			};
		}
		//ヘッダ項目確保変更
		else{
			columnNames = new Object[] { 
					RJcGuide.text("COMMON/VVOL_Group"),					// VVOL_Group
					RJcGuide.text("COMMON/CLPR"),						// CLPR
					RJcGuide.text("VirtualCV/VvolCnt"),					// VvolCnt
					RJcGuide.text("COMMON/LDEV"),						// LDEV
					RJcGuide.text("COMMON/PoolID"),						// PoolID
					RJcGuide.text("VirtualCV/TblThreshold")				// Threshold
				};
		}
		
		return columnNames;
	}
	
	//機　能：PG選択テーブルへの情報設定
	//引　数1：tData RJComCellDat;型の情報群
	//引　数2：columnNames テーブルヘッダ情報
	private void setTableInfo(RJComCellDat[][] tData, Object[] columnNames) {
		
		//クラスの宣言
		RJComTblCRenderer		cellRender;		//セルのレンダリング
		RJComEETableModel		dataModel;

		//レンダラーの設定、宣言
		cellRender = new RJComTblCRenderer();

		//テーブルのデータ設定/データモデルの設定
		dataModel = new RJComEETableModel();
		//対象テーブル
		dataModel.setColumnCount(columnNames.length);
		// setDataVector replaces rows and columns with the given arrays. The preceding count calls
		// set sizes that match them.
		dataModel.setRowCount(tData.length);
		dataModel.setDataVector(tData, columnNames);
		//データ設定
		getTbl().setModel(dataModel);
		
		//テーブルサイズの設定
		DefaultTableColumnModel tableColumnModel = null;
		//tableModelのカラムの設定
		tableColumnModel =
			(DefaultTableColumnModel)getTbl().getColumnModel();
		
		//カラム用の行(列)構造体
		TableColumn col = null;
		
		//テーブルの行(列)
		for(int j=0;j< columnNames.length ;j++){
			
			//index単位でカラムを取得
			col = tableColumnModel.getColumn(j);
			
			//セルの表示形態変更
			col.setCellRenderer(cellRender);
			
			//ヘッダの大きさ設定
			col.setPreferredWidth(BATCH_COLUMN_SIZE_PGTBL[j]);
		}
	}
	
	//機　能：表示時の設定
	public void show(){
		
		//タブのデータ設定
		initData();
		
		//super呼び出し 
		super.show();
	}
	
	//機　能：選択データに応じたPGデータ設定
	private void selectionData(int DlgType){
		
		//選択Actionデータ設定
		switch(DlgType){
			//PG削除(COW)
			case	5:
				// The label text chosen here is read back by getPGData to pick the PG type: the
				// COW text gives type 1, and any other text gives type 2. This switch must
				// therefore run before getPGData.
				AttriLabel.setText(RJcGuide.text("VirtualCV/ComCOW"));
				showCombPanel("CLPR");
				break;
			//PG削除(AOU)
			case	6:
				AttriLabel.setText(RJcGuide.text("VirtualCV/ComAOU"));
				showCombPanel("CLPR");
				break;
			//Pool起動
			case	7:
				AttriLabel.setText(RJcGuide.text("VirtualCV/ComAOU"));
				showCombPanel("CLPR");
				break;
			//閾値変更
			case	8:
				AttriLabel.setText(RJcGuide.text("VirtualCV/ComAOU"));
				showCombPanel("CLPR");
				break;
			//Pool解放
			case	9:
				AttriLabel.setText(RJcGuide.text("VirtualCV/ComAOU"));
				showCombPanel("POOL");
				break;
			// Any other dialog type keeps the label's initial COW text and the card layout's first
			// card, CLPR.
			default:
				break;
		}
		
		//PGデータを設定
		getPGData();
		
		//エラー処理
		if(chkErrCode()){
			
			//一括変更テーブルにアイテムセット
			setCombData();
		}
	}

	//機　能：CARDレイアウト切り替え処理
	private void showCombPanel(String Paramator){
		
		// The name must match a card added in getFltPanel: either "CLPR" or "POOL".
		CombCard.show(jFltPanel, Paramator);
	}
	
	//機　能：選択引数に応じたPGデータの作成(PGListに設定)
	private void getPGData(){
		
		//クラスの宣言
		int PGType = 0;
		
		//COW選択の場合
		if(AttriLabel.getText().equals(RJcGuide.text("VirtualCV/ComCOW"))){
			
			//COW
			PGType = 1;
			
		}
		//COW以外の場合
		else{
			
			//AOU
			PGType = 2;
			
		}
		
		//Batch用PG情報を取得
		PGList = getBacthData(PGType);
	}
	
	//機　能：選択データに応じたコンボボックス項目を設定
	private void setCombData(){
		
		//親クラス内の状態による処理設定
		if (!super.getDoing()) {
			return;
		}
		// The guard stops the combo listeners fired by removeAllItems and addItem from running
		// page and table updates part-way through. setPageData is called once, at the end, with
		// the flag still cleared.
		super.setDoing(false);
		
		//タイトルの抽出した値によって変更
		String Title = this.getMainTitle();
		
		//Pool解放
		if(Title.equals(RJcGuide.text("VirtualCV/MenuItemReleasePool_GRP"))){
			
			//POOLコンボの設定
			setPoolCombItem();
		
		}else{
			
			//CLPRコンボボックスの設定
			setCLPRCombItem();
		
		}
		
		//pageアイテムの設定
		setPageData();
	
		//親クラス内の状態による処理設定
		super.setDoing(true);
	}
	
	//機　能：選択データに応じたCLPRコンボボックス項目を設定
	private void setCLPRCombItem(){
		
		//CLPRコンボボックスの項目を削除
		CLPRComb.removeAllItems();
		
		//タイトル取得
		String MainTitle = getMainTitle();
		
		//Pool起動以外はAllを追加
		if(!(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemConnectPool_GRP")))){
			
		//CLPRにallを追加
		CLPRComb.addItem(RJcGuide.text("COMMON/All"));
		
		}
		
		//LPRコントローラの取得
		RJDataLPRControler Ctrl = getLPRCtl();		
		
		//SLPRリストの取得
		short[] SLPRList = Ctrl.getAllSLPR();
		
		//SLPR一覧から、CLPRの取得
		for(int idx = 0 ;idx < SLPRList.length ; idx++){
			
			//CLPR一覧の取得
			short[] CLPRList = Ctrl.getAllCLPR(SLPRList[idx]);
			
			//CLPR一覧からコンボボックスに設定
			for(int idx1 = 0 ; idx1 < CLPRList.length ; idx1++){
				
				//コンボボックスに設定する値の作成
				String Comb = RJVirtualCVComUty.s_iCLPR(CLPRList[idx1]) +" : "+
				Ctrl.getCLPRNoToName(CLPRList[idx1]);
				
				//CLPRコンボボックスの設定
				CLPRComb.addItem(Comb);
				
			}
		}
	}
	
	//機　能：選択データに応じたPoolコンボボックス項目を設定
	private void setPoolCombItem(){
		
		//Poolコンボボックスの項目を削除
		PoolComb.removeAllItems();
		
		//Allの追加
		PoolComb.addItem(RJcGuide.text("COMMON/All"));
		
		//アイテムの設定
		//poolIDを格納
		ArrayList PoolList = getPoolInfomationData();
		
		//コンボボックスに設定
		for(int Idx =0; Idx <PoolList.size() ;Idx++){
			
			//各PoolIDの設定
			String Pool = (String)PoolList.get(Idx);
			
			//Poolコンボボックスの設定
			PoolComb.addItem(Pool);
			
		}
		
	}
	
	//機　能：表示のための選択PGリスト取得(PG単位)
	//返り値：選択されたPG一覧
	private ArrayList getSelPGList(){
		//選択CLPRに対するデータリストの作成
		ArrayList EnableList = new ArrayList();
		
		//Pool解放
		if(getMainTitle().equals(RJcGuide.text("VirtualCV/MenuItemReleasePool_GRP"))){
			
			//Poolに対するコンボボックス選択値を取得
			EnableList = getSelPGList_Pool();
			
		}else{
			
			//CLPRに対するコンボボックス選択値を取得
			EnableList = getSelPGList_CLPR();
			
		}
		
		return EnableList;
	}
	
	//機　能：Poolに対するラベル選択値取得に応じたPGリストの取得
	//返り値：選択した値からなるPGリスト
	private ArrayList getSelPGList_Pool(){
		
		//クラスの宣言
		RJVirtualCVBatchPGInf PGInf;
		// A PG is listed only if chkTarget accepts the current title. A specific pool is matched
		// by comparing the combo text with the Pool label, a colon and the PG's pool ID text.
		String PoolID;
		ArrayList PGList2 = new ArrayList();
		
		
		//選択Poolの取得
		PoolID = (String)PoolComb.getSelectedItem();
		
		//PGリストから対象を抽出
		for(int idx =0 ; idx < this.PGList.size() ; idx++){
			
			//PGの設定
			PGInf = (RJVirtualCVBatchPGInf)this.PGList.get(idx);
			
			//コンボボックス選択値に応じた判定 
			if(PGInf.chkTarget(this.getMainTitle())){
				
				//All選択の場合
				if(PoolID.equals(RJcGuide.text("COMMON/All"))){
					
					//リストの追加
					PGList2.add(PGInf);
					
				}
				//それ以外
				else{
					
					//対象のPoolIDであることを判定
					if(PoolID.equals(RJcGuide.text("COMMON/Pool") + ":" +PGInf.getIPoolID_Pr())){
						
						//一覧リストに追加
						PGList2.add(PGInf);
						
					}
				}
			}
		}
		
		//Poolに対してのリストの作成
		return PGList2;
	}
	
	//機　能：CLPRに対するラベル選択値取得に応じたPGリストの取得
	//返り値：選択した値からなるPGリスト
	private ArrayList getSelPGList_CLPR(){
		
		//クラスの宣言
		RJVirtualCVBatchPGInf PGInf;
		// A specific CLPR entry is converted back to a number with i_sCLPR and compared with the
		// PG's numeric CLPR. The name part after the number, added in setCLPRCombItem, does not
		// take part in the match.
		String CLPR;
		ArrayList PGList2 = new ArrayList();
		
		
		//選択CLPRの取得
		CLPR = (String)CLPRComb.getSelectedItem();
		
		//PGリストから対象を抽出
		for(int idx =0 ; idx < this.PGList.size() ; idx++){
			
			//PGの設定
			PGInf = (RJVirtualCVBatchPGInf)this.PGList.get(idx);
			
			//コンボボックス選択値に応じた判定 
			if(PGInf.chkTarget(this.getMainTitle())){
				
				//All選択の場合
				if(CLPR.equals(RJcGuide.text("COMMON/All"))){
					
					//リストの追加
					PGList2.add(PGInf);
					
				}
				//それ以外
				else{
					
					//対象のCLPRであることを判定
					if(RJVirtualCVComUty.i_sCLPR(CLPR) == PGInf.getICLPR()){
						
						//一覧リストに追加
						PGList2.add(PGInf);
						
					}
				}
			}
		}
		
		//CLPRに対してのリストの作成
		return PGList2;
	}
	
	//機　能：選択ページに対するデータ取得
	//返り値：コンボボックス選択に対する選択PGリスト
	private ArrayList getSelPGList_Page(){
		
		//1ページ4096件
		
		//クラスの変数宣言
		int Min = 0;
		// A null or empty page selection returns an empty list before any index is computed;
		// getSelectedIndex() is only read after this check.
		int Max = 0;
		String PageSelectData = "";
		
		//選択リストを保持
		ArrayList SelelctedList = new ArrayList();	//全選択分の保持
		
		//選択対象リスト取得(ボリューム)
		ArrayList PGInfList = getSelPGList();
		
		//リスト表示対象のページを取得(選択)
		PageSelectData = (String) PageComb.getSelectedItem();
		
		//コンボボックスに未選択の状態だった場合
		if(PageSelectData == null || PageSelectData.equals("")){
			
			//データ返り値の設定
			return SelelctedList;
		}
		
		//選択したページ数度にデータ取得
		//選択状態対象のINDEX取得
		Min = PageComb.getSelectedIndex() * 4096;
		
		//取得するPGInfの最大値
		Max = 0;
		
		//個数の設定
		if(PGInfList.size() > Min){
			
			//現在のページで選択できる最大値を取得
			if(((PGInfList.size() - Min) > 4096)){
				
				// Each page holds 4096 rows, so page index p covers [p*4096, min((p+1)*4096,
				// size)). Example: 10000 rows and page 2 (index 1) gives 4096..8191, and page 3
				// gives 8192..9999.
				Max = Min + 4096;
				
			}
			else{
				
				Max = PGInfList.size();
				
			}
			
		}else{
			
			// When the start index is at or past the list size, Max equals the list size and the
			// loop below adds nothing, so an out-of-range page yields an empty list.
			Max = PGInfList.size();
			
		}
		
		for(int idx = Min ; idx < Max;idx++){
			
			//データ返り値の設定
			SelelctedList.add((RJVirtualCVBatchPGInf)PGInfList.get(idx));
		}
		
		//データの設定
		return SelelctedList;
		
	}
	
	//機　能：決定ボタンの実行
	public void Set_Click() {
		
		//親クラス内の状態による処理設定
		if (!super.getDoing()) {
			return;
		}
		// Selected rows are read from the current page only. After the change, an error code
		// causes the table to be refreshed while the dialog stays open; otherwise the dialog is
		// disposed.
		super.setDoing(false);
		
		//対象データの取得
		String MainTitle = this.getMainTitle();
		
		//PG削除
		if(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemDelPG_GRP"))){
			
			//データの設定
			setTblInfo_DEL();

		}
		//Pool起動
		else if(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemConnectPool_GRP"))){
			
			//データの設定
			setTblInfo_CON();
			
			
		}
		//Pool解放
		else if(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemReleasePool_GRP"))){
			
			//データの設定
			setTblInfo_REL();
			
		}
		
		//親クラス内の状態による処理設定
		super.setDoing(true);
		
		//エラー処理
		if(chkErrCode()){
			
			//再設定			
			initData();
			
		}else{
			
			//ダイアログの閉じる場合
			super.dispose();
		}
	}
	
	//機　能：PG削除に応じたデータ設定
	private void setTblInfo_DEL(){
		
		//テーブルで選択しているデータを取得
		//選択行を取得
		int[] LDEVRow = getTbl().getSelectedRows();
		
		//選択されていなければエラー処理
		if(LDEVRow.length == 0){//選択項目が0個の場合
			
			//エラーコードの設定
			showErrDlg_OK(65681);	
			
		}else{
			
			//選択行に応じた各テーブル行情報取得
			for(int Idx =0 ; Idx < LDEVRow.length ; Idx ++){
				
				//IDの設定
				int ID = LDEVRow[Idx];
				
				//選択PG情報の取得
				RJVirtualCVBatchPGInf PGInf = 
					(RJVirtualCVBatchPGInf)((RJComCellDat)getTbl().getValueAt(ID,0)).getInVisibleObject();
				
				//poolID枠が空であること
				if(PGInf.getPoolIDPr().equals("")){
					
					//データ設定
					PGInf.delData();
				}
			}
		}
	}
	
	//機　能：Pool起動
	private void setTblInfo_CON(){
		
		//クラスの宣言
		int ComCLPR 				  = 0;                   //選択CLPR
		// The pool dialog is shown only when at least one row is selected. A null result means it
		// was cancelled, and then no row is changed.
		RJVirtualCVMakePoolID Info    = null;                //POOL情報
		
		//テーブルで選択しているデータを取得
		//選択行を取得
		int[] LDEVRow = getTbl().getSelectedRows();
		
		//選択されていなければエラー処理
		if(LDEVRow.length == 0){//選択項目が0個の場合
			
			//エラーコードの設定
			showErrDlg_OK(65681);
			
		}else{
			
			//コンボボックスで選択しているCLPR値の取得
			ComCLPR = RJVirtualCVComUty.i_sCLPR((String)CLPRComb.getSelectedItem());
			
			//Pool設定ダイアログを表示
			Info = showPoolDlg(9,ComCLPR);
			
			//取消でない場合
			if(Info != null){
				
				//選択行に応じた各テーブル行情報取得
				for(int Idx =0 ; Idx < LDEVRow.length ; Idx ++){
					
					//IDの設定
					int ID = LDEVRow[Idx];
					
					//選択PG情報の取得
					RJVirtualCVBatchPGInf PGInf = 
						(RJVirtualCVBatchPGInf)((RJComCellDat)getTbl().getValueAt(ID,0)).getInVisibleObject();
					
					//POOLの設定
					PGInf.conData(Info);
				}
			}
		}
	}
	
	//機　能：Pool解放
	private void setTblInfo_REL(){
		
		//テーブルで選択しているデータを取得
		//選択行を取得
		int[] LDEVRow = getTbl().getSelectedRows();
		
		//選択されていなければエラー処理
		if(LDEVRow.length == 0){//選択項目が0個の場合
			
			//エラーコードの設定
			showErrDlg_OK(65681);	
			
		}else{
			
			//選択行に応じた各テーブル行情報取得
			for(int Idx =0 ; Idx < LDEVRow.length ; Idx ++){
				
				//IDの設定
				int ID = LDEVRow[Idx];
				
				//選択PG情報の取得
				RJVirtualCVBatchPGInf PGInf = 
					(RJVirtualCVBatchPGInf)((RJComCellDat)getTbl().getValueAt(ID,0)).getInVisibleObject();
				
				//POOLの解放
				PGInf.releasePoolData();
			}
		}
	}
	
	//機　能： クリアボタン実行
	public void Clr_Click() {
		
		//親クラス内の状態による処理設定
		if (!super.getDoing()) {
			return;
		}
		super.setDoing(false);
		
		//テーブルで選択しているデータを取得
		//クラス宣言
		int[] Row     = getTbl().getSelectedRows();
		
		//選択PGのデータ取得
		for(int idx=0;idx < Row.length; idx++){
			
			// Row indexes come from the view. Because column 0 holds the PG object, each row
			// resolves back to its PG entry.
			int ID = Row[idx];
			
			//選択PG情報の取得
			RJVirtualCVBatchPGInf PGInf = 
				(RJVirtualCVBatchPGInf)((RJComCellDat)getTbl().getValueAt(ID,0)).getInVisibleObject();
			
			//データの初期化
			PGInf.clrData();
		}
		
		//親クラス内の状態による処理設定
		super.setDoing(true);
		
		//ボタンの再設定
		initData();
	}
	
	//機　能：PGリスト取得
	//返り値：PGリスト
	public ArrayList getPGList(){
		
		//リストの返却
		return PGList;
	}
	
	//機　能：OKボタンの制御
	//返り値：ボタン活性化フラグ
	private boolean chkSts(){
		
		//クラスの宣言
		boolean enFlag = false;
		
		//データ制御
		for(int idx =0 ; idx < PGList.size() ; idx ++){
			
			//PGを取得
			RJVirtualCVBatchPGInf PGInf = (RJVirtualCVBatchPGInf)PGList.get(idx);
			
			//変更している場合
			if(PGInf.getColor() == 1){
				
				//ボタン制御
				enFlag = true;
				//1件見つかれば終了
				break;
				
			}
		}
		
		//返り値の設定
		return enFlag;
	}
	
	//機　能：設定情報を取得
	//返り値：設定情報
	public int getsettDoing(){
		
		//クラスの宣言
		int Result = 0;
		
		//変更がある場合
		if(chkSts()){
			
			//Labelの状態を取得
			String AttribureLabel = AttriLabel.getText();
			//タイトルを取得
			String MainTitle = getMainTitle();
			
			//PG削除
			if(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemDelPG_GRP"))){
				//COW選択
				if(AttribureLabel.equals(RJcGuide.text("VirtualCV/ComCOW"))){
					
					// These codes mirror the dialog types handled in selectionData: 5 COW delete,
					// 6 AOU delete, 7 Pool connect, 8 threshold change, 9 Pool release. 0 means no
					// PG has changed.
					Result = 5;
					
				}
				//AOU選択
				else{
					
					Result = 6;
					
				}
			}//Pool起動
			else if(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemConnectPool_GRP"))){
			
				Result = 7;
			
			}//閾値変更
			else if(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemThresholdChg"))){
				
				Result = 8;
				
			}//Pool解放
			else if(MainTitle.equals(RJcGuide.text("VirtualCV/MenuItemReleasePool_GRP"))){
				
				Result = 9;
				
			}
		}
		
		return Result;
	}
	
	//機　能 :OK実行時にメッセージ表示
	//返り値：OK表示
	public boolean OKInformation(){
		
		//クラスの宣言
		boolean Result = false;
		
		//タイトル取得
		String Title    = getMainTitle();
		
		//PG削除
		if(Title.equals(RJcGuide.text("VirtualCV/MenuItemDelPG_GRP"))){
			
			// PG delete proceeds without any confirmation prompt. Titles not listed here return
			// false.
			Result = true;
			
		}
		//Pool起動
		else if(Title.equals(RJcGuide.text("VirtualCV/MenuItemConnectPool_GRP"))){
			
			//確認メッセージ
			if(showErrDlg_YESNO(69042) == 0){
				
					// Pool connect needs two confirmations in a row. Each returns true only when
					// the first option, index 0, is chosen.
					if(showErrDlg_YESNO(69044) == 0){
					
					Result = true;
				}
			}
		}
			//Pool解放
		else if(Title.equals(RJcGuide.text("VirtualCV/MenuItemReleasePool_GRP"))){
				
				//確認メッセージ
				if(showErrDlg_YESNO(69043) == 0){
					
					
						Result = true;
				}
		}
		
		// The result is true only for the branches above. Pool release needs one confirmation.
		return Result;
		
	}
}
