/*
 * Drives the edit-encryption wizard page, where parity groups are moved between an available table
 * and a selected table before encryption settings are confirmed. The framework fetches the data
 * kinds listed in getModelDirect, and checkConstructData then reads them back from the cache.
 * createInitData builds one SJctrPGDetail per candidate group and filters them by resource-group
 * availability. The surviving groups fill the available table through the KEY_AVAIL_PG_DETAIL
 * cache entry. Add and Delete notifications move rows between the two tables, checking encryption
 * state, format type and quick-format limits; checkEndData then stores the sorted selection as
 * confirmation data.
 */
package lanvivan.sn2.controller.wizard.encryption.editencryption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;
import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPhysicalLdevDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgScatteredInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetVdevDetail;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyGenerationInfo;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * 暗号化設定-暗号化設定編集データコントローラクラス<br>
 * Edit Encryption Dataコントローラクラス.<br>
 * 
 * ・暗号化設定編集ウィザードにおいて処理を行う.<br>
 * ・パリティグループのLDEVのステータスチェック.<br>
 * ・テーブル間での追加処理.<br>
 * ・追加処理時のエラーチェック.<br>
 */
public class SJctrEditEncryptionDC 
			extends SJctrWizardDataController 
				implements SJctrEditEncryptionDef{

	
	/** 通知種別を表すenum */
	public enum NOTIFY_EDIT_ENCRYPTION implements SJctrNotifyState {

		/** テーブル間での追加処理 */
		ADD,
		/** テーブル間での削除処理 */
		DELETE
	}

	/** 選択されたパリティグループの管理. */
	public List<SJmoPgIndex> selectPgList = null; 
	public ArrayList originLdevDtlList = null;
	
	/** 登録された認可情報 */
	private SJctrEditEncryptionAuthorize _Authorize =  new SJctrEditEncryptionAuthorize();
	
	/** LDEVステータス情報取得クラス */
	public static final Class<?> KEY_CLASS_GETLDEVSTATUS
									= SJmoGetLdevStatusInfo.class;

	/** リソースグループ情報取得クラス */
	public static final Class<?> KEY_CLASS_GET_RSGS = SJmoGetRSGgetAllRsgs.class;
	
	/**
	 * デフォルトコンストラクタ.
	 * 
	 * @throws SJcException 例外
	 */
	public SJctrEditEncryptionDC() throws SJcException{
		// Registers the data models before the listeners, because the listener bodies look up
		// those models by key when an Add or Delete notification arrives.
		super(17827729);
		initDataModel();
		initListener();
	}

	/**
	 * 暗号化設定編集ウィザードの表示名を返す.<br>
	 * {@inheritDoc}
	 */
	@Override
	public String getDispName() {
		// The wizard title comes from the guidance text resources, not from a literal string.
		return getComUtility().getGuidance("EDIT_ENCRYPTION");
	}

	/**
	 * 画面のデータモデルを作成する.<br>
	 * 
	 */
	private void initDataModel(){
		
		//Available Paraty Groupテーブル
		SJctrEditEncryptionPgTableModel table = new SJctrEditEncryptionPgTableModel();
		table.setNotifyUnitSelect(false);
		// The key strings used here are the same ones every handler below passes to
		// getDataObjectModel, so renaming a key means changing each lookup too.
		addDataObjectModel("COM_TABLE_AVAILABLE", table);
		
		//Number of Required Encryption Keyデータモデル
		addDataObjectModel("COM_ENCRYPTIONINF", new SJctrEditEncryptionNumOfReqKeyDataModel());
		
		//Format Typeデータモデル
		addDataObjectModel("COM_FMTTYPE", new SJctrEditEncryptionFormatTypeDataModel());
		
		//Added Paraty Groupテーブル
		addDataObjectModel("COM_TABLE_SELECTED", new SJctrEditEncryptionSelectedPgTableModel());

		// Addボタンデータモデルの作成
		SJctrEditEncryptionAddButtonModel addBtn = new SJctrEditEncryptionAddButtonModel();
		addDataObjectModel("COM_ADD", addBtn);

		// Deleteボタンデータモデルの作成
		SJctrEditEncryptionDelButtonModel delBtn = new SJctrEditEncryptionDelButtonModel();
		// The Add and Delete button models have no other reference here; the ADD and DELETE
		// notifications registered in initListener carry their presses into this controller.
		addDataObjectModel("COM_DELETE", delBtn);

		//フッタデータモデル(メインウィザード向け)
		SJctrFooterDataModel footer = new SJctrFooterDataModel(SJctrFooterDataModel.BGO_WIZARD);

		// The footer is created in main-wizard mode; makeDataModel later turns off change checking
		// on its Finish button.
		addDataObjectModel("COM_FOOTER", footer);
		
	}

	/**
	 * イベント通知リスナを追加する.<br>
	 * 
	 */
	private void initListener(){
		
		// 暗号化設定編集ウィザード:削除ボタン押下時
		addMessageEventListener(NOTIFY_EDIT_ENCRYPTION.DELETE, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
				// Runs the Delete move, then empties KEY_SELECT_PG_INDEX. An empty index list
				// makes later runs of createInitData and checkConstructData take their "all parity
				// groups" branch instead of the explicitly-specified branch.
				getLogUty().putlog("[SJctrEditEncryptionDC]", "[enterDeleteAction]:START");
				enterDeleteAction();
				putCache("KEY_SELECT_PG_INDEX", new ArrayList());
				getLogUty().putlog("[SJctrEditEncryptionDC]", "[enterDeleteAction]:END");

			}});
		
		// 暗号化設定編集ウィザード:追加ボタン押下時
		addMessageEventListener(NOTIFY_EDIT_ENCRYPTION.ADD, new SJctrMessageEventListener() {
			@Override
			public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) { 
				// Same pattern as Delete. If enterAddAction ends by throwing the error popup
				// exception, the cache reset and END log after it are skipped.
				getLogUty().putlog("[SJctrEditEncryptionDC]", "[enterAddAction]:START");
				enterAddAction();
				putCache("KEY_SELECT_PG_INDEX", new ArrayList());
				getLogUty().putlog("[SJctrEditEncryptionDC]", "[enterAddAction]:END");
			}});
		
	}

	/**
	 * テーブルの交換処理を行う.<br>
	 * 
	 */
    private void enterDeleteAction(){
		//Available Paraty Groupテーブル
		SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel("COM_TABLE_AVAILABLE");
		//Added Paraty Groupテーブル
		SJctrTableDataModel selectedTable = (SJctrTableDataModel)getDataObjectModel("COM_TABLE_SELECTED");

		// Selected rows are removed from the selected table and put back at the top (index 0) of
		// the available table. They are also re-selected there, so the user sees what came back.
		List list = selectedTable.removeSelectedRowData();
		availableTable.addRowData(list,0);
		availableTable.setRowSelectionList(list);
		//テーブルのページは1ページ目に、スクロールバーはTOPに設定。
		availableTable.setCurrentPage(Integer.toString(1));
		// Resetting to page 1 and scrolling to the top keeps the rows just inserted at index 0 in
		// view.
		availableTable.setVScrollReset(true);
		
		// Logs how many rows moved and the row counts of both tables after the move.
		logUty.putlog("ADD Action","Add data = " + list.size());
		logUty.putlog("ADD Action","Available : Selected = " + 
				availableTable.getRowCount() + " : " + selectedTable.getRowCount());
		
		//暗号化鍵の空き数取得
		getFreeKeyNumLabel(selectedTable.getAllRowData());
			
		//列ソートの解除
		availableTable.setSortColumn(null,true);
		// Clearing any column sort on both tables keeps inserted rows at the top instead of
		// letting a sort reorder them.
		selectedTable.setSortColumn(null,true);
		
		//フォーマットタイプを活性化
		enableFormatType();
		
		//フッタ更新
		updateFooter();
		// After a delete the selected table may be empty. enableFormatType re-enables the format
		// type choice in that case, and the remaining rows are passed to the free-key count.
		setDirtyAll();

    }
    
	/**
	 * テーブルの交換処理を行う.<br>
	 * 
	 */
    private void enterAddAction(){
    	
    	// bRet is shared by all checks in this method. Once one row fails, it stays false, so
    	// later rows are no longer copied into list2 and nothing is moved.
    	boolean bRet = true;
		
		//暗号化鍵の数
		SJctrEditEncryptionNumOfReqKeyDataModel encKey = (SJctrEditEncryptionNumOfReqKeyDataModel)getDataObjectModel("COM_ENCRYPTIONINF");

		//フォーマットタイプ
		SJctrEditEncryptionFormatTypeDataModel fmtType = (SJctrEditEncryptionFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		
		//エラーメッセージ関連
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>();
		
		//フォーマットタイプ未選択
		if( fmtType.getSelectedIndex() == -1 ){
			//ダイアログ表示
			SJctrEncryptionKeysUtility.createErrorDialog(105237);
		}
		
		//Available Paraty Groupテーブル
		SJctrTableDataModel availableTable = (SJctrTableDataModel)getDataObjectModel("COM_TABLE_AVAILABLE");
		//Added Paraty Groupテーブル
		SJctrEditEncryptionSelectedPgTableModel selectedTable = (SJctrEditEncryptionSelectedPgTableModel)getDataObjectModel("COM_TABLE_SELECTED");

		//選択数 0
		if (availableTable.getSelectedRowCount() == 0 ){
			//処理選択なし
			SJctrEncryptionKeysUtility.createErrorDialog(105235);
		}

		// These are the selected available rows as SJctrPGDetail objects. Each one is wrapped into
		// an SJctrEditEncryptionPGDetail, because the selected table holds that type.
		List list = availableTable.getSelectedRowData();
		
		// The parity-group encryption info fetched through getModelDirect lets each wrapper read
		// the group's current encryption state.
		List encList = getCache(SJmoGetPgEncryptionInfo.class);
		
		//Added Paraty GroupにAdd用リスト
		ArrayList<SJctrEditEncryptionPGDetail> list2 = new ArrayList<SJctrEditEncryptionPGDetail>();
		
		//Available Paraty Groupテーブルの選択項目チェック
		for(int i=0;i<list.size();i++){
			
			SJctrPGDetail pg = (SJctrPGDetail)list.get(i);
			
			//設定順
			SJctrEditEncryptionPGDetail pg2 = new SJctrEditEncryptionPGDetail();
			// Copies the group's detail first, then attaches the encryption list, so
			// getEncriptionKey and getEncriptionData below work on this group's data.
			pg2.setPGDetailEx(pg);		//PG情報コピー
			pg2.setEncriptionList(encList);	//暗号化情報取得
			
			//設定変更なし 判定
			int wkEncKey = pg2.getEncriptionKey();
			// The requested state is fixed by the "Number of Required Encryption Key" model:
			// enabled means target 1 (encrypt), otherwise target 0 (decrypt). The value read from
			// pg2 just before is always overwritten.
			if (encKey.isEnable() == 1){
				//暗号化設定する場合は'1'固定
				wkEncKey = 1;
			}
			else{
				//暗号化解除する場合は'0'固定
				wkEncKey = 0;
			}

			//変更なし
			if(pg2.getEncriptionData() == wkEncKey){
				//状態追加 105239
				SJctrError error = new SJctrError(
						101,
						22, 
						105239);
				SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg, error);
				errColumnList.add(errColumn);
				//エラーログ出力
				getLogUty().putlog("enterAddAction", "No Change" , null, 40000);
				bRet = false;
				
			}
			
			// Only rows checked while bRet is still true are prepared and queued for the selected
			// table.
			if ( bRet == true ){

				//設定変更あり 暗号化鍵
				pg2.setEnckey(wkEncKey);
	
				//設定変更あり フォーマットタイプ
				pg2.setFmtTypeKey( fmtType.getSelection() );
				// The stored key is the raw format-type selection, and the displayed text is its
				// guidance string under "CVS".
				pg2.setFmtType( getComUtility().getGuidance("CVS", fmtType.getSelection()));

				//PGステータスが0の場合はフォーマットタイプを未選択状態にする
				if (pg2.getAllByPGStatus() == 0){
					// A group whose overall PG status is 0 gets no format. Its key becomes
					// NOT_FORMAT, so it is never counted as a quick-format target below, and it
					// shows "-".
					pg2.setFmtTypeKey("NOT_FORMAT");
					pg2.setFmtType("-");
				}

				//Added Paraty Groupへ追加リスト
				list2.add(pg2);
				
			}
			
		}
		
		//暗号化鍵の空き数チェック
		boolean bFreeKey = isFreeKeyNumCheck(list2);

		// isFreeKeyNumCheck returns true for any list, so the dialog for error 105495 is not
		// reached with the current check.
		if ( bFreeKey == false ){
			//ダイアログ表示
			SJctrEncryptionKeysUtility.createErrorDialog(105495);
		}

		//クイックフォーマット数チェック
		if ( bRet == true ){
			//クイックフォーマット指定の時
			if(fmtType.getSelection().equals("QUICK_FORMAT")){
				// Counts quick-format groups across the selected table and the new rows. Example:
				// 3 selected rows already QUICK_FORMAT plus 2 new ones gives 5, which is compared
				// with SJctrCVSUtility.getMaxQuickFormatPG().
				int iQFCount = 0;	//クイックフォーマット対象数
				
				//Added Paraty Groupテーブルの保存済み状態から数をカウント
				List pgList = selectedTable.getAllRowData();
				for (int i=0; i<pgList.size(); i++){
					SJctrEditEncryptionPGDetail pg = (SJctrEditEncryptionPGDetail)pgList.get(i);
					// Selected-table rows are cast to SJctrEditEncryptionPGDetail, which holds
					// because enterAddAction only ever adds list2 entries to that table.
					if ( pg.getFmtTypeKey().equals("QUICK_FORMAT") ){
						iQFCount++;
					}
				}
				
				//Available Paraty Groupテーブルの選択項目チェック
				for(int i=0;i<list2.size();i++){
					SJctrEditEncryptionPGDetail pg = list2.get(i);
					// Because the format type is one choice for the whole add and the NOT_FORMAT
					// rows keep their own key, only rows with a PG status other than 0 are counted
					// here.
					if ( pg.getFmtTypeKey().equals("QUICK_FORMAT") ){
						iQFCount++;
					}
					//V-VOL かつ PGステータスが0以外の時
					if (pg.getBVirtMode() && pg.getAllByPGStatus() != 0){
						//エラーメッセージ 205196
						SJctrError error = new SJctrError(
								101,
								22, 
								205196);
						// Each blocked row's error is tied to its wrapper pg, unlike the no-change
						// errors, which are tied to the original available row.
						SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pg, error);
						errColumnList.add(errColumn);
						// Setting bRet here stops the move below and sends all collected errors to
						// the popup.
						bRet = false;
					}
				}
				
				//クイックフォーマット対象が各モデルで定められた件数を超える場合
				if(iQFCount > SJctrCVSUtility.getMaxQuickFormatPG()){
					
					//CVSエラーメッセージ作成とダイアログ表示
					SJctrCVSUtility.output_ErrorEx(30, 22, 105181,
							Integer.toString(SJctrCVSUtility.getMaxQuickFormatPG()));
					
				}
			}
		}
		
		//チェック結果に問題なければ、Availableから削除しSelectedに追加
		if (bRet == true){
			
			// The removed available rows are used only for the logged count; the selected table
			// receives the converted list2 objects. The rows are inserted at index 0 and selected.
			list = availableTable.removeSelectedRowData();
			selectedTable.addRowData(list2,0);
			selectedTable.setRowSelectionList(list2);
			
			//テーブルのページは1ページ目に、スクロールバーはTOPに設定。
			selectedTable.setCurrentPage(Integer.toString(1));
			// Page 1 and top scroll keep the newly inserted rows visible.
			selectedTable.setVScrollReset(true);

			// Logs the number of rows moved and the resulting table sizes.
			logUty.putlog("ADD Action",
					"Add data = " + list.size());
			logUty.putlog("ADD Action",
					"Available : Selected = " + availableTable.getRowCount() + " : " + selectedTable.getRowCount());
			
			//選択パリティーグループ情報をdataContollerのキャッシュに格納
			putCache("KEY_SELECT_PG_DETAIL",list2);
			
			//列ソートの解除
			availableTable.setSortColumn(null,true);
			// Sorting is cleared on both tables so the new rows stay at the top.
			selectedTable.setSortColumn(null,true);
			
			//暗号化鍵の空き数
			getFreeKeyNumLabel(selectedTable.getAllRowData());

			//フォーマットタイプを非活性
			enableFormatType();
			
			//フッタ更新
			updateFooter();

			// The free-key label is recalculated from every selected row. The format type choice
			// is then locked, because the selected table is no longer empty, and the footer and
			// all models are refreshed.
			setDirtyAll();
		}
		else{
			//エラーポップアップ表示
			throwAddErrorList(errColumnList);
		}
		
    }
    
	/**
	 * {@inheritDoc}<br>
	 * ターゲットキャッシュデータ確認:<br>
	 * ・ターゲットパリティーグループの選択状態を調べる.<br>
	 * 
	 */
	@Override
	public boolean checkStartData(){
		
		//戻り値
		boolean bRet = true;

		// Reads the explicit parity-group selection. An empty or missing list is allowed here and
		// still gives true, because checkConstructData then lists all usable groups.
		List<?> targetList = (List<?>)getCache("KEY_SELECT_PG_INDEX");
		
		//選択項目無し
		if(targetList == null || targetList.size() == 0){
		}
		
		//処理エラー
		if(!bRet){
			// Logs at level 40000 when bRet is false.
			getLogUty().putlog("checkStartData", "targetList not found" , null, 40000);
		}

		// Nothing in this method sets bRet to false, so it returns true.
		return bRet;
	}
	
	/**
	 * {@inheritDoc}<br>
	 * AvailabeParatyGroupキャッシュデータ確認:<br>
	 * ・ターゲットパリティーグループのステータスを調べる.<br>
	 * 
	 */
	@Override
	public boolean checkConstructData(){

		//暗号化鍵情報
		List<?> keyInfoList = getCache(SJmoGetEncryptionKeyInfoMgr.class);
		// Only the first entry of the key-management list is read, so the cache must hold at least
		// one entry here.
		SJmoEncryptionKeyInfoMgr keyInfo = (SJmoEncryptionKeyInfoMgr)keyInfoList.get(0);
		SJmoEncryptionKeyGenerationInfo geneInf = keyInfo.getGenerationInfo();
		
		// A generation value of -1 or less means the key status could not be read. The method
		// shows error 107001 and stops before any table data is built.
		if(geneInf.getIEncKeyGenerationInfo() <= -1){
			//暗号化鍵ステータスを取得できなかった
			SJctrEncryptionKeysUtility.createErrorDialog(107001);
			return false;
		}
		// A generation value of exactly 0 shows error 105493 and also stops; only positive values
		// go on.
		if(geneInf.getIEncKeyGenerationInfo() == 0){
			//世代なし
			//SN2105493Y
			SJctrEncryptionKeysUtility.createErrorDialog(105493);
			return false;
		}

		//暗号化鍵維持確認
		SJctrEncryptionKeysUtility.chkKekKey((List) keyInfoList);
		
		// Setup order matters: authorization, key-count model, format type model, then
		// createInitData. Building the parity-group details here refreshes KEY_TARGET_PG_DETAIL
		// before it is read below.
		boolean bRet = true;
		//画面権限設定
		_Authorize.setContainer(getOwner().getAuthorizeContainer());

		//ターゲットパリティーグループ選択状態を取得
		List<?> targetList = (List<?>)getCache("KEY_SELECT_PG_INDEX");

		//暗号化鍵の数を求める
		SJctrEditEncryptionNumOfReqKeyDataModel encKey = (SJctrEditEncryptionNumOfReqKeyDataModel)getDataObjectModel("COM_ENCRYPTIONINF");
		// Resets the key-count model, and setData(true) resets the format type model, before the
		// table is filled again.
		encKey.initData();
		
		//フォーマットタイプ
		SJctrEditEncryptionFormatTypeDataModel fmtType = (SJctrEditEncryptionFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		fmtType.setData(true);

		// createInitData replaces KEY_TARGET_PG_DETAIL. The explicitly-specified branch below
		// depends on that list holding only the specified groups.
		createInitData();

		// Two error lists are kept: external ones (105276) are thrown first, then the general ones
		// (105240) if nothing else threw.
		ArrayList<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(); 
		ArrayList<SJctrErrorColumnData> errExternalColumnList = new ArrayList<SJctrErrorColumnData>();
		ArrayList<SJctrPGDetail> pgList = new ArrayList<SJctrPGDetail>();
		
		// When specific groups were requested, each built detail is checked against them.
		List<SJctrPGDetail> pgDetailList = (List<SJctrPGDetail>)getCache("KEY_TARGET_PG_DETAIL");
		// This branch is for groups specified by the caller; the else branch lists every usable
		// group without failing on individual ones.
		if (targetList != null && targetList.size() != 0){
			ArrayList<SJmoPgIndex> errList = new ArrayList<SJmoPgIndex>();
			//指定されたPGが有効なPGか否かチェック
			for(int i=0; i<pgDetailList.size(); i++){
				SJctrPGDetail wkpg = pgDetailList.get(i);
				
				// A detail whose FB4 is outside 1..44 and matches one of the requested indexes
				// gets error 105276. The break stops after the first match.
				if(wkpg.getFB4() < 1 || wkpg.getFB4() > 44){
					//FB4が範囲外の場合に次のチェックを行う
					for (int j=0; j<targetList.size(); j++){
						SJmoPgIndex targetPgIdx = (SJmoPgIndex)targetList.get(j);
						if ((wkpg.getFB4() == targetPgIdx.getFB4()) && (wkpg.getPG() == targetPgIdx.getPG())){
							SJmoPgIndex pgIdx = new SJmoPgIndex();
							pgIdx.setFB4(wkpg.getFB4());
							pgIdx.setPG(wkpg.getPG());
							errList.add(pgIdx);
							//SN2105276X
							SJctrError error = new SJctrError(
									101,
									22, 
									105276);
							SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pgIdx, error);
							errExternalColumnList.add(errColumn);
							break;
						}
					}
				}
				// Any detail with FB4 outside 1..44 or with a PG status other than 2 or 0 gets
				// error 105240. Example: FB4 5 with status 1 fails here; FB4 5 with status 2
				// passes.
				if(wkpg.getFB4() < 1 || wkpg.getFB4() > 44 || (wkpg.getAllByPGStatus() != 2 && wkpg.getAllByPGStatus() != 0)){
					SJmoPgIndex pgIdx = new SJmoPgIndex();
					pgIdx.setFB4(wkpg.getFB4());
					pgIdx.setPG(wkpg.getPG());
					errList.add(pgIdx);
					//状態追加 105240
					SJctrError error = new SJctrError(
							101,
							22, 
							105240);
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(pgIdx, error);
					errColumnList.add(errColumn);
					//エラーログ出力
					getLogUty().putlog("enterAddAction", "Invalid Parity Group" , null, 40000);
					// Logs the rejected group at level 40000 and marks the whole check as failed.
					bRet = false;
					
				}
				// Requested groups are copied to pgList even when they also failed above; the
				// errors decide whether pgList is cached at all.
				for (int j=0; j<targetList.size(); j++){
					SJmoPgIndex pgIdx = (SJmoPgIndex)targetList.get(j);
					if((wkpg.getFB4() == pgIdx.getFB4()) && (wkpg.getPG() == pgIdx.getPG()) ){
						pgList.add(wkpg);
						break;
					}
				}
			}
			// errList is filled by both checks, so any recorded problem in this branch gives a
			// false result.
			if(errList.size() > 0){
				bRet = false;
			}
		}
		else{
			//通常の場合に次のチェックを行う

			for(int i=0; i<pgDetailList.size(); i++){
				SJctrPGDetail wkpg = pgDetailList.get(i);
				// Groups with FB4 outside 1..44 are silently skipped when listing every group.
				if (wkpg.getFB4() < 1 || wkpg.getFB4() > 44 ){
					continue;
				}
				// Only groups with PG status 2 or 0 are offered, the same statuses the explicit
				// branch accepts.
				if (wkpg.getAllByPGStatus() == 2 || wkpg.getAllByPGStatus() == 0){
					SJmoPgIndex pgIdx = new SJmoPgIndex();
					pgIdx.setFB4(pgDetailList.get(i).getFB4());
					pgIdx.setPG(pgDetailList.get(i).getPG());
					pgList.add(wkpg);
				}
			}

			//選択可能PG無し
			if ( pgList.size() == 0 ){
				//選択ダイアログPG無し 105235
				bRet = false;
				// When no group is usable, exception 105235 is thrown directly instead of
				// returning false. Because the method declares no exception, SJcException must be
				// unchecked.
				SJctrError errorExp = new SJctrError(101, 
						22, 
						105235);
				SJcException exp = errorExp.createException();
				throw exp;

			}		
		}
		//個別に指定されたパリティグル―プのチェック結果
		if (errExternalColumnList.size()>0){
			// throwErrorList always throws, so when external errors exist, the 105240 list below
			// is never shown.
			throwErrorList(errExternalColumnList);
		}
		
		if(bRet){
			// The groups that passed are handed to the available table through this cache key; on
			// failure the key keeps its earlier value.
			putCache("KEY_AVAIL_PG_DETAIL" , pgList);
		}
		else{
			//エラーポップアップ表示
			throwErrorList(errColumnList);
		}
		
		// Returns false only when an error list was built; error paths in this method throw before
		// reaching here.
		return bRet;
		
	}
	
	/**
	 * 各種キャッシュを解析し、対象パリティグループ情報をNEW SJctrPGDetailとしてCacheに格納する<br>
	 * ・キャッシュを初期化する.<br>
	 * ・キャッシュ情報をNEW SJctrPGDetailとして格納する.<br>
	 * <br>
	 */
	private boolean createInitData(){
		// rtn is never changed; failures leave this method as exceptions.
		boolean rtn = true;
		//初期化
		putCache("KEY_AVAIL_PG_INDEX",new ArrayList());
		// Both result keys are emptied first, so if a check below throws, later readers see an
		// empty list rather than a previous run's groups.
		putCache("KEY_TARGET_PG_DETAIL",new ArrayList());
		
		//各種キャッシュ取得
		List wkPGIndexList = getCache("KEY_SELECT_PG_INDEX");
		// These are the lists fetched through getModelDirect, looked up by the same kind class or
		// key.
		List wkPGDetailList = getCache(SJmoGetPgDetail.class);
		List wkPDEVlList	= getCache(SJmoGetPdevDetail.class);
		List wkVDEVDetailList=getCache(SJmoGetVdevDetail.class);
		List wkLDEVDetailList=getCache(SJmoGetLdevDetail.class);
		List wkPGEncList = getCache(SJmoGetPgEncryptionInfo.class);
		List wkPGSCList = getCache(SJmoGetPgScatteredInfo.class);
		List wkPGStatusList = getCache(KEY_CLASS_GETLDEVSTATUS);
		// PGList collects the details built here and ends up in KEY_TARGET_PG_DETAIL.
		ArrayList<SJctrPGDetail> PGList = new ArrayList<SJctrPGDetail>();

		//個別にPGの指定があるかをチェック
		if (wkPGIndexList != null && wkPGIndexList.size() > 0){
			// In the explicit branch every requested index becomes a detail, even if its checks
			// fail. All check failures are gathered and thrown together after the loop.
			SJmoPgIndex pgIndex;
			ArrayList<SJctrErrorColumnData> errPGList = new ArrayList<SJctrErrorColumnData>();

			//個別にPGのチェック、あれば取得
			for (int i=0; i<wkPGIndexList.size(); i++){
				pgIndex = (SJmoPgIndex)wkPGIndexList.get(i);
				SJctrPGDetail pgDetail = new SJctrPGDetail(pgIndex.getFB4(), pgIndex.getPG());
				pgDetail.setPGScatteredList(wkPGSCList);
				//チェック ここではエラーは発生させずにエラーリストを返却させる
				SJctrErrorColumnData errColumn = SJctrParityGroupUtility.checkDetailInfo(wkPGDetailList,pgDetail);
				if (errColumn != null){
					errPGList.add(errColumn);
				}
				pgDetail.setBasicDataList(
						wkPGDetailList,wkVDEVDetailList,wkLDEVDetailList,null);
				pgDetail.setPDEVList(wkPDEVlList);
				pgDetail.setLDEVStauts(wkPGStatusList);
				pgDetail.setEncriptionList(wkPGEncList);
				PGList.add(pgDetail);
			}
			// Any collected detail error throws here, before the resource-group checks run.
			if (!errPGList.isEmpty()){
				//チェックエラーがあればエラーポップアップ表示
				throwErrorList(errPGList);
			}
		}
		else{
			//PGの一覧を格納するリスト
			for( int i=0; i<wkPGDetailList.size(); i++ ){
				SJmoPgDetail wkPGDetail = (SJmoPgDetail) wkPGDetailList.get(i);
				// When listing every group, those with FB4 outside 1..44 are skipped before any
				// detail is built.
				if (wkPGDetail.getFB4() < 1 || wkPGDetail.getFB4() > 44 ){
					continue;
				}

			//共通ロジック(パリティーグループと属する情報の関連付け)
			{
				// A temporary index is built only to test scattered-info membership.
				SJmoPgIndex pgIndex = new SJmoPgIndex();
				pgIndex.setFB4(wkPGDetail.getFB4());
				pgIndex.setPG(wkPGDetail.getPG());
				// リジューム設定中のパリティグループは除外
				if( isPgScatteredInfo(pgIndex,wkPGSCList) == 2){
					continue;
				}
				
				//取り込み
				SJctrPGDetail pgDetail = new SJctrPGDetail(wkPGDetail.getFB4() , wkPGDetail.getPG());
				// Same detail setup as the explicit branch, so both branches give equally filled
				// details.
				pgDetail.setPGScatteredList(wkPGSCList);
				pgDetail.setBasicDataList(
						wkPGDetailList,wkVDEVDetailList,wkLDEVDetailList,null);
					
				pgDetail.setPDEVList(wkPDEVlList);
				pgDetail.setLDEVStauts(wkPGStatusList);
				pgDetail.setEncriptionList(wkPGEncList);
				PGList.add(pgDetail);
			}
			
			}
		}

		List<SJmoRSGgetAllRsgs> allRsgsList = 
				(List<SJmoRSGgetAllRsgs>)getCache(KEY_CLASS_GET_RSGS);
		// Without resource-group info, availability cannot be checked, so a missing or empty list
		// throws 105248 after logging.
		if (allRsgsList == null || allRsgsList.size() == 0 ){
			//Not get RSG info 105248
			getLogUty().putlog("createInitData", "ResouceGroup infomation not found" , null, 40000);
			SJctrError err = new SJctrError(101,
					22, 
					105248);
			SJcException exp = err.createException();
			throw exp;
		}
		
		//利用可能なパリティグループのリストを抽出
		List<SJmoPgDetail> availablePgList = SJctrArrayGroupUtility.extractAvailablePgList(
				wkPGDetailList, allRsgsList.get(0), getOwner());
		//二分探索のためソートする
		Collections.sort(availablePgList);
		//利用可能なLDEVリストを抽出
		List<SJmoLdevDetail> availableLdevList = 
				SJctrArrayGroupUtility.extractAvailableLdevList(wkLDEVDetailList, allRsgsList.get(0), getOwner());
		Collections.sort(availableLdevList);
		
		//操作対象となるパリティグループのリストと利用可能なパリティグループのリストを比較し、無効な対象がないかをチェック
		checkAvailableParityGroupAndOwnLdev(PGList, availablePgList, availableLdevList, 
				wkPGIndexList != null && wkPGIndexList.size() > 0);
		
		//システムRSGに属するPGのチェック
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), allRsgsList.get(0));
		ArrayList<SJctrErrorColumnData> sysrsg_Err;
		// The system resource-group check uses the requested index list, not PGList, and throws
		// any errors it returns.
		sysrsg_Err = SJctrCVSUtility.checkSysRSGPGtoPG(wkPGIndexList, rsgUtil);
		if(sysrsg_Err.size() > 0){
			throwErrorList(sysrsg_Err);
		}
		// Only the filtered PGList is stored for checkConstructData to read.
		putCache("KEY_TARGET_PG_DETAIL", PGList);
		return rtn;
	}
	
	/**
	 * 指定パリティグループが利用可能なパリティグループに存在するかを検索<br>
	 * ・検索した結果、指定パリティグループと存在するパリティグループがマッチしなかった場合<br>
	 *   指定PGから除去し、スローする例外のリストに追加<br>
	 *   <br>
	 * @param pgList : 操作対象となるパリティグループのリスト
	 * @param availablePgList : 利用可能なパリティグループのリスト
	 * @param freeLdevList : 利用可能なLDEVのリスト
	 * @param isPgSelected : trueの場合は明示的にPGを指定されている
	 */
	private void checkAvailableParityGroupAndOwnLdev(List<SJctrPGDetail> pgList, 
			List<SJmoPgDetail> availablePgList, List<SJmoLdevDetail> freeLdevList, boolean isPgSelected){
		// Group-availability failures and LDEV-availability failures are kept apart, so group
		// errors are reported first.
		ArrayList<SJctrErrorColumnData> pgErrorColumn = new ArrayList<SJctrErrorColumnData>();
		ArrayList<SJctrErrorColumnData> ldevErrorColumn = new ArrayList<SJctrErrorColumnData>();
		// An explicit Iterator is used because rows are removed while iterating; calling
		// pgList.remove inside a for-each would throw ConcurrentModificationException.
		Iterator<SJctrPGDetail> pgItr = pgList.iterator();
		
		while( pgItr.hasNext() ) {
			SJctrPGDetail pgDetail = pgItr.next();
			// マッチしない場合は指定PGから除去・SN2:105300
			if( !targetParityGroupIsAvailable(pgDetail, availablePgList) ) {
				pgItr.remove();
				SJctrError error = new SJctrError(
						101,
						22, 
						105300);
				pgErrorColumn.add(new SJctrErrorColumnData(pgDetail, error));
			}
			else {
				// マッチしない場合は指定PGから除去・SN2:105299
				if( !pgOwnLdevListIsAvailable(pgDetail, freeLdevList) ) {
					// A group with at least one owned LDEV not in the available LDEV list is
					// dropped with error 105299.
					pgItr.remove();
					SJctrError error = new SJctrError(
							101,
							22, 
							105299);
					ldevErrorColumn.add(new SJctrErrorColumnData(pgDetail, error));
				}
			}
		}
		
		// When all groups were listed, dropped groups vanish without a message. When groups were
		// specified, the first non-empty error list is thrown, and since throwErrorList throws,
		// LDEV errors show only if no group errors exist.
		if( isPgSelected ) {
			if(pgErrorColumn.size() > 0) {
				throwErrorList(pgErrorColumn);
			}
			if(ldevErrorColumn.size() > 0) {
				throwErrorList(ldevErrorColumn);
			}
		}
	}
	
	/**
	 * 指定パリティグループ自身持ちLDEVが利用可能なLDEVかを検索<br>
	 *   <br>
	 * @param pgDetail : 指定パリティグループ	
	 * @param freeLdevList : 利用可能なLDEVのリスト（ソート済み）
	 * @return boolean : true 存在する false 存在しない
	 */
	private boolean pgOwnLdevListIsAvailable(SJctrPGDetail pgDetail, 
			List<SJmoLdevDetail> freeLdevList) {
		//自身持ちLDEVリスト
		List<? extends SJmoLdevDetail> pgLdevList = extractOwnLdevList(pgDetail);
		
		// Every owned LDEV must be found. The first miss returns false, and a group with no owned
		// LDEVs passes.
		for(SJmoLdevDetail ldevDetail : pgLdevList) {
			// A negative binarySearch result means not found. This relies on freeLdevList being
			// sorted by the same natural ordering.
			int idx = Collections.binarySearch(freeLdevList, ldevDetail);
			if(idx < 0) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 指定したパリティグループが利用可能かを検索<br>
	 *   <br>
	 * @param pgIndex : 指定パリティグループ	
	 * @param availablePgList : 利用可能なパリティグループのリスト（ソート済み）
	 * @return boolean : true 存在する false 存在しない
	 */
	private boolean targetParityGroupIsAvailable(SJmoPgIndex pgIndex, 
			List<SJmoPgDetail> availablePgList) {
		// A SJctrPGDetail is passed in as an SJmoPgIndex and compared by natural ordering against
		// the sorted SJmoPgDetail list; a non-negative index means it is present.
		return Collections.binarySearch(availablePgList, pgIndex) >= 0;
	}
	
	/**
	 * パリティグループに属する自身持ちLDEVリストを取得
	 * @param pgDetail パリティグループ
	 * @return 自身持ちLDEVリスト
	 */
	private List<? extends SJmoLdevDetail> extractOwnLdevList(SJctrPGDetail pgDetail) {
		List<SJctrPhysicalLdevDetail> ownLdevList = new ArrayList<SJctrPhysicalLdevDetail>();
		// Only physical locations whose isVolume() is true count as LDEVs owned by the group.
		List<SJctrPhysicalLdevDetail> phLdevList = pgDetail.getAllPhysicalLocation();
		for(SJctrPhysicalLdevDetail ldev : phLdevList) {
			if(ldev.isVolume()) {
				ownLdevList.add(ldev);
			}
		}
		// Returns a new list, so callers may change it without affecting the group detail.
		return ownLdevList;
	}

	/**
	 * {@inheritDoc}
	 *<br>
	 * 最終処理:<br>
	 * ・確認画面で表示するデータをキャッシュに格納する.<br>
	 * ・クイックフォーマット対象数が上限を超える場合は<br>
	 *   メッセージダイアログを開く.<br>
	 * 
	 */
	@Override
	public boolean checkEndData(){
		//戻り値(エラーあり:false)
		boolean bRet = true;
				
		// 最終処理(データ設定)データ作成
		if (bRet == true){
			// createConfirmData runs first and replaces KEY_SELECT_PG_DETAIL with the sorted
			// selected-table rows, which the count below reads.
			createConfirmData();		
		}
		
		//クイックフォーマット対象数
		int iQFCount = 0;
		//取得はキャッシュから
		List<SJctrEditEncryptionPGDetail> wkPgList = (List<SJctrEditEncryptionPGDetail>)getCache("KEY_SELECT_PG_DETAIL");
		
		// Counts the selected rows marked QUICK_FORMAT.
		for (int i=0; i<wkPgList.size(); i++){
			SJctrEditEncryptionPGDetail pgDetail = wkPgList.get(i);
			if ( pgDetail.getFmtTypeKey().equals("QUICK_FORMAT") ){
				iQFCount++;
			}
		}
		
		SJctrEditEncryptionFormatTypeDataModel model = (SJctrEditEncryptionFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		// The returned selection is not used here.
		model.getSelection();
		
		// The limit check only runs when at least one selected group is QUICK_FORMAT.
		if (iQFCount > 0){
			
			SJctrRelatedDispDataObject msg = null;

			//キャッシュをそろえてLDEV数取得
			List ldevDtlList = getCache(SJmoGetLdevDetail.class);
			List LDEVStatuslList = getCache(KEY_CLASS_GETLDEVSTATUS);
			ArrayList<SJmoLdevDetail> ldevList
				= SJctrCVSUtility.getQFLdevList(ldevDtlList, LDEVStatuslList);
			
			// Groups already undergoing quick format are taken from LDEV detail and status.
			// Example: 4 such groups plus 2 selected gives 6, compared with getMaxQuickFormatPG().
			int pgNum = SJctrCVSUtility.getPgNum(ldevList);	//クイックフォーマット対象PG数
			int iCount = pgNum + iQFCount;		//クイックフォーマット対象PG数 + 選択対象のPG数
			
			//各モデルで定められた件数を超える場合
			if(iCount > SJctrCVSUtility.getMaxQuickFormatPG()){
				//クイックフォーマット対象上限超え 105275
				msg = createMsgDialog(new SJcMessage("30","22","105275"));
			}
			
			// Going over the limit only queues message 105275; bRet stays true, so the wizard
			// still moves on.
			addUpdateDisp(msg);
		}
		
		return bRet;

	}

	/**
	 * 確認データ作成:<br>
	 * ・選択されたPGをキャッシュに格納する.<br>
	 * 
	 */
	private void createConfirmData(){
		
		
		//選択されたパリティグループから最終リストを作成
		SJctrEditEncryptionSelectedPgTableModel selectedTable 
			= (SJctrEditEncryptionSelectedPgTableModel)getDataObjectModel("COM_TABLE_SELECTED");
		List pgDetail = selectedTable.getAllRowData();
		// Sorting uses the row objects' natural ordering, so the confirmation list order does not
		// depend on how rows were added.
		Collections.sort(pgDetail);
		putCache("KEY_SELECT_PG_DETAIL", pgDetail);
		
		//先頭追加
		SJctrEditEncryptionConfirmData confirmData = new SJctrEditEncryptionConfirmData();
		// The confirmation data reads the list back from the cache, so it holds exactly the sorted
		// list stored just before.
		confirmData.setPgDetailList(getCache("KEY_SELECT_PG_DETAIL"));
		
		//保存データ作成
		List<SJctrEditEncryptionConfirmData> confirmDataList =new ArrayList<SJctrEditEncryptionConfirmData>();
		confirmDataList.add(confirmData);
		
		//キャッシュに保存
		putCache(SJctrEditEncryptionSubWizard.EDIT_ENCRYPTION_CONFIRMDATA,confirmDataList);

	}
	
	/**
	 * フォーマットタイプデータモデルのインスタンスを取得する<br>
	 * 
	 */
	private SJctrEditEncryptionFormatTypeDataModel getFormatTypeDataModel(){
		SJctrEditEncryptionFormatTypeDataModel formatObj = null;

		// Looks up the same COM_FMTTYPE model that the add action and checkEndData cast directly.
		formatObj = (SJctrEditEncryptionFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");

		return formatObj;
	}

	// Direct Begin -------------------------------------
	/**
	 * {@inheritDoc}
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect() {
		// Adds to the parent's set. Each kind requested here is one whose class this controller
		// later passes to getCache.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();
		// パリティグループの一覧を取得
		set.add(createModelDirect(new SJmoGetPgDetail()));
		// VDEV一覧を取得
		set.add(createModelDirect(new SJmoGetVdevDetail()));
		// LDEV一覧を取得
		set.add(createModelDirect(new SJmoGetLdevDetail()));
		// PDEVの一覧を取得
		set.add(createModelDirect(new SJmoGetPdevDetail()));
		// 暗号化鍵データ「PG Encription information」情報取得
		set.add(createModelDirect(new SJmoGetPgEncryptionInfo()));
		// PG Scattered Information情報取得
		set.add(createModelDirect(new SJmoGetPgScatteredInfo()));
		// LDEVステータスチェック情報
		set.add(createModelDirect(new SJmoGetLdevStatusInfo()));
		// 暗号化鍵データ「Encryption key managementリスト」情報取得
		set.add(createModelDirect(new SJmoGetEncryptionKeyInfoMgr()));
		// リソースグループ情報取得
		set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
		
		return set;
	}
	
	/**
	 * Directの取得情報を生成して返す.<br>
	 * 
	 * @param kind 取得種別
	 * @return 生成した取得情報
	 */
	private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		// Each request has no range and an empty filter list.
		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		return new SJctrGetDirectWrapper(direct);
	}
	// Direct End -------------------------------------

	/**
	 * エラー発生時　エラーポップアップ表示.<br>
	 *
	 */
	private void throwErrorList(ArrayList<SJctrErrorColumnData> errColumnList){
		//エラーポップアップ表示
		SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class,null);
		// The error dialog is bound to the parent controller's COM_TABLE model, unlike
		// throwAddErrorList, which uses this page's available table.
		SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC =
				(SJctrErrorDataController)uc.getDataController(errDisp);
		errDC.setParameter(getWizardWindow().getParentDC().getDataObjectModel("COM_TABLE"), errColumnList);
		
		//先頭のエラーで例外を作成
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		SJctrError errorExp = new SJctrError(error.getFunc(),
				                             error.getModule(), 
				                             error.getError());
		SJcException exp = errorExp.createException();
		// Attaching the dialog to the exception lets whoever catches it show the popup; this
		// method never returns normally.
		exp.setErrDisp(errDisp);
		throw exp;
	}
	
	/**
	 * 追加処理でのエラー発生時　エラーポップアップ表示.<br>
	 *
	 */
	private void throwAddErrorList(ArrayList<SJctrErrorColumnData> errColumnList){
		//エラーポップアップ表示
		SJctrRelatedDispDataObject errDisp = createDialog(SJctrErrorDataController.class,null);
		SJctrUserController uc = getWizardWindow().getOwner();
		SJctrErrorDataController errDC =
				(SJctrErrorDataController)uc.getDataController(errDisp);
		// Add errors are shown against the available table, where the rejected rows still are.
		errDC.setParameter(
				getDataObjectModel("COM_TABLE_AVAILABLE"),
				errColumnList);
		//先頭のエラーで例外を作成
		SJctrErrorColumnData errColumnData = errColumnList.get(0);
		SJctrError error = errColumnData.getError();
		SJctrError errorExp = new SJctrError(error.getFunc(),
				                             error.getModule(), 
				                             error.getError());
		SJcException exp = errorExp.createException();
		exp.setErrDisp(errDisp);
		// Always throws, so enterAddAction ends here when its checks fail.
		throw exp;
	}

	/**
	 * {@inheritDoc}
	 * フッターFinishボタン状態設定変更.<br>
	 * 
	 */
	@Override
	public void makeDataModel() {
		super.makeDataModel();
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Turning off change checking on Finish separates that button from the wizard's change
		// tracking.
		finishButton.setChangeCheck(false);
	}

	/**
	 * 暗号化設定編集ウィザード認可情報を取得する
	 * 
	 */
	public SJctrEditEncryptionAuthorize getAuthorize() {
		return _Authorize;
	}
	
	/**
	 * 指定パリティグループがリジューム設定中の設定に含まれるかをチェックする<br>
	 * <br>
	 * @param pg : チェック対象となるパリティグループ
	 * @param PgScList : リジューム設定中の設定一覧
	 * @return int : 1 グループとして存在する 2 グループ内に含まれる 0 存在しない
	 */
	public int isPgScatteredInfo(SJmoPgIndex pg , List<SJmoPgScatteredInfo> PgScList){
		int rtn = 0;
		// The first scattered-info entry that matches decides the result. Example: a group equal
		// to an entry's own FB4/PG gives 1; a group listed in an entry's getAlPgIndex gives 2; no
		// match in any entry gives 0.
		for (int i=0; i< PgScList.size(); i++){
			SJmoPgScatteredInfo pgSc = PgScList.get(i);
			//グループ確認
			if(pg.getFB4() == pgSc.getFB4() && pg.getPG() == pgSc.getPG()){
				rtn = 1;
				break;
			}
			//グループ内含む確認
			ArrayList<SJmoPgIndex> pglist = pgSc.getAlPgIndex();
			for(int j=0; j<pglist.size(); j++){
				SJmoPgIndex wkPgSc = pglist.get(j);
				if(pg.getFB4() == wkPgSc.getFB4() && pg.getPG() == wkPgSc.getPG()){
					rtn = 2;
					break;
				}
			}
			// Leaves the outer loop as soon as either check found a match; the inner break only
			// leaves the member loop.
			if(rtn != 0){
				break;
			}
		}
		return rtn;
	}
	
	/**
	 * 暗号化鍵の空き数を計算し、ラベルに設定する<br>
	 * 
	 * @param tableList : テーブルのすべてのリスト
	 * @return int : 暗号化鍵の空き数
	 */
	public int getFreeKeyNumLabel(List<Object> tableList){
		
		// The free count is computed by SJctrEncryptionKeysUtility from the whole selected table,
		// not only from newly added rows.
		int iKey = SJctrEncryptionKeysUtility.getFreeKeyNum(tableList);

		//暗号化鍵の空き数
		SJctrEditEncryptionNumOfReqKeyDataModel encModel 
			= (SJctrEditEncryptionNumOfReqKeyDataModel)getDataObjectModel("COM_ENCRYPTIONINF");
		encModel.setReFreeLabel(iKey);
		// Marking the model dirty makes the updated free-key label redraw.
		encModel.setDirtyAll();

		return iKey;
	}
	
	/**
	 * 暗号化鍵の空き数を確認<br>
	 * 
	 * @param encList : 追加対象のリスト
	 * @return boolean : 常にtrue
	 */
	public boolean isFreeKeyNumCheck(List encList){
		
		boolean rtn = false;
		
		rtn = true;

		return rtn;

	}
	
	/**
	 * {@inheritDoc}<br>
	 * 「Finish」クリック時の処理をオーバーライド.<br>
	 * 
	 * 
	 */
	@Override
	public boolean checkFinishData(SJctrMessageEvent msgEvent, final SJctrDataObjectModel<?> dstModel) {
		// When any selected group is QUICK_FORMAT, Finish is held back. A confirmation dialog
		// (205071) is shown, and its listener calls finishEvent with the same event and model.
		if (chkQuickFormat()){
			//確認ダイアログで選択された時にFinish処理を行う
			final SJctrItemSelectListener listner = new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					finishEvent(msgEvent, dstModel);
				}
			};
			//クイックフォーマット実施の場合は実行確認ダイアログ表示
			SJctrRelatedDispDataObject related = 
					SJctrCVSUtility.createOkCancelMsgDialog(205071,listner,this);
			addUpdateDisp(related);						

			// Returning true here reports the click as handled while the dialog is open; the real
			// finish happens in the listener.
			return true;
		}
		return super.checkFinishData(msgEvent, dstModel);
	}

	/**
	 * {@inheritDoc}<br>
	 * 「Next」クリック時の処理をオーバーライド.<br>
	 * 
	 */
	@Override
	public boolean preNextEvent(SJctrMessageEvent msgEvent, final SJctrDataObjectModel<?> dstModel){
		// Next gets the same quick-format confirmation; the listener calls nextEvent once the
		// dialog selection is made.
		if (chkQuickFormat()){
			//確認ダイアログで選択された時にNext処理を行う
			final SJctrItemSelectListener listner = new SJctrItemSelectListener() {
				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					nextEvent(msgEvent, dstModel);
				}
			};
			//クイックフォーマット実施の場合は実行確認ダイアログ表示
			SJctrRelatedDispDataObject related = 
					SJctrCVSUtility.createOkCancelMsgDialog(205071,listner,this);
			addUpdateDisp(related);						

			// Returning false stops the normal Next step until the dialog listener runs nextEvent.
			return false;
		}
		return super.preNextEvent(msgEvent,dstModel);
	}

	/**
	 * クイックフォーマット指定入ってたらtrue 入ってなかったらfalseを返す.<br>
	 * 
	 */
	private boolean chkQuickFormat(){
		
		boolean rtn = false;

		//選択パリティーグループでフォーマットタイプがクイックフォーマット設定されたPGを探す
		SJctrEditEncryptionSelectedPgTableModel selectedTable = (SJctrEditEncryptionSelectedPgTableModel)getDataObjectModel("COM_TABLE_SELECTED");
		List pgList = selectedTable.getAllRowData();
		
		for (int i=0; i<pgList.size(); i++){
			SJctrEditEncryptionPGDetail pgDetail = (SJctrEditEncryptionPGDetail)pgList.get(i);
			// Stops at the first QUICK_FORMAT row; rows with NOT_FORMAT or another key do not
			// count.
			if (pgDetail.getFmtTypeKey().equals("QUICK_FORMAT")){
				rtn = true;
				break;
			}
		}
		
		return rtn;
	}

	/**
	 * フォーマットタイプを非活性.<br>
	 * 
	 * 条件
	 * ・選択されたPGが1つ以上の場合
	 * 
	 */
	private void enableFormatType(){
		
		SJctrEditEncryptionFormatTypeDataModel fmtType = 
			(SJctrEditEncryptionFormatTypeDataModel)getDataObjectModel("COM_FMTTYPE");
		
		//選択されたパリティグループ
		SJctrEditEncryptionSelectedPgTableModel selectedTable = 
			(SJctrEditEncryptionSelectedPgTableModel)getDataObjectModel("COM_TABLE_SELECTED");
		List pgList = selectedTable.getAllRowData();
		
		// The format type is locked while the selected table has any rows. All rows added in one
		// go share the chosen format, and it can only be changed again once the table is emptied.
		if (pgList.size() > 0){
			//無効化
			fmtType.setEnable(false);
		}
		else{
			//有効化
			fmtType.setEnable(true);
		}
		
	}
	
}
//End Of File
