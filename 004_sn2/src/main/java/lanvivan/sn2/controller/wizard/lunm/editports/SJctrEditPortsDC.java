/*
 * Drives a wizard dialog that edits the properties of one or more selected storage ports:
 * attribute, security, channel speed, fibre address, fabric switch and connection. checkStartData
 * requires a non-empty port index list in the cache. checkConstructData then matches each index
 * against cached port details, attribute info and resource groups, fills the target lists and the
 * six data model fields, builds the combo boxes and preselects the values all ports share.
 * checkEndData applies the ticked sections to cloned copies, validates them and caches the result,
 * and checkFinishData first asks for confirmation when security would change.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioEnableDisableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioOnOffDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * ポートのプロパティ変更ダイアログ用DataController
 */
public class SJctrEditPortsDC extends SJctrWizardDataController {
	
	/** 本クラスの画面ID */
	private static final int DISP_ID = 17826097;

	/** モデルキー：ポート属性 */
	private static final String KEY_ATTRIBUTEINF = "COM_ATTRIBUTEINF";
	/** モデルキー：ポートセキュリティ */
	private static final String KEY_SECURITYINF = "COM_SECURITYINF";
	/** モデルキー：ポート属性・セキュリティ拡張用 */
	private static final String KEY_SECURITY = "COM_SECURITY";
	/** モデルキー：チャネルスピード */
	private static final String KEY_SPEEDINF = "COM_SPEEDINF";
	/** モデルキー：ファイバーアドレス */
	private static final String KEY_ADDRESSINF = "COM_ADDRESSINF";
	/** モデルキー：ファブリックスイッチ */
	private static final String KEY_FCSWITCHINF = "COM_FCSWITCHINF";
	/** モデルキー：ファブリックスイッチ・拡張用 */
	private static final String KEY_FCSWITCH = "COM_FCSWITCH";
	/** モデルキー：ポート接続形態 */
	private static final String KEY_CONNECTIONINF = "COM_CONNECTIONINF";
	
	/** タイトル */
	public static final String TITLE = "DISP_DI13S_TITLE";
	
	/** 選択対象のポート属性リスト */
	List<SJmoPortAttributeInfo> targetPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>();
	/** 選択対象のポートディテールリスト */
	List<SJmoPortDetail> targetPortDetailList = new ArrayList<SJmoPortDetail>();
	
	/** ポートユーティリティ */
	SJctrPortUtility portUtil  = null;
	
	/** ポート属性情報データモデルクラス */
	SJctrPortAttributeDataModel	portAttributeDataModel = null;
	/** ポートセキュリティ情報データモデルクラス */
	SJctrBaseCheckRadioEnableDisableDataModel portSecurityDataModel = null;
	/** ポートチャネルスピードデータモデルクラス */
	SJctrChannelSpeedDataModel channelSpeedDataModel = null;
	/** ファイバーアドレス情報データモデルクラス */
	SJctrFibreAddressDataModel fibreAddressDataModel = null;
	/** ファブリックスイッチ情報データモデルクラス */
	SJctrBaseCheckRadioOnOffDataModel fcSwitchDataModel = null;
	/** ポート接続情報データモデルクラス */
	SJctrPortConnectionDataModel portConnectionDataModel = null;
	
	/** CHAリスト */
	List<SJmoChaDetail> modelChaDetailList = null;

	/** ポート番号とCHAのマップ */
	HashMap<Short,SJmoChaDetail> portchaDataMap = null;
	/** 表示しないチャネルスピードの集合 */
	HashSet<String> notDisplayChannelSpeedMap = null;

	/** 親画面のテーブルモデルキー */
	public static final String KEY_TABLE = "COM_TABLE";

	/** ポートのプロパティコンテンツがFCoEモードか否かを示すフラグ */
	private boolean fcoeFlg = false;

	/** 親画面のDataController */
	SJctrDataController parentDC = null;
	/** 親画面のテーブルモデル（エラーダイアログ表示用） */
	SJctrTableDataModel parentTbl = null;

	/** チェックボックス文言取得用 */
	public static final String 	GUIDE_DISPLAY_ID_LUNM = "LUNM";
	/**
	 * Guidance keys under GUIDE_DISPLAY_ID_LUNM that initDataModel hands to the security and
	 * fabric switch check-radio models for their checkbox text.
	 */
	public static final String	CHKBOX_GUIDE_SECURITY = "DISP_PORT_SECURITY";
	public static final String	CHKBOX_GUIDE_FC_SWITCH = "DISP_FC_SWITCH";
	
	/** エラーメッセージ：ポートディテールが未指定のメッセージID */
	public static int EDITPORTS_ERR1 = 107003;
	/** エラーメッセージ：選択したポートのポートディテールが存在しないエラー */
	public static int EDITPORTS_ERR2 = 106501;
	/** エラーメッセージ：選択したポートのポート属性がオープン属性でないエラー */
	public static int EDITPORTS_ERR3 = 105077;
	/** エラーメッセージ：選択したコンテントがFCoEモードとそれ以外のモードが混在 */
	public static int EDITPORTS_ERR4 = 105079;
	/** エラーメッセージ：選択したポートにLUNが存在するエラー */
	public static int EDITPORTS_ERR_LUN_EXISTS = 105080;
	/** エラーメッセージ：選択したポートのチャネルスピードが、CHAパッケージでサポートされていないエラー */
	public static int  EDITPORTS_ERR6 = 105081;
	/** エラーメッセージ：拡張機能ロックされているエラー */
	public static int EDITPORTS_ERR8 = 105204;
	/** エラーメッセージ：セキュリティを有効にした場合のメッセージ(106073)*/
	public static int EDITPORTS_ERR9 = 106073;
	/** エラーメッセージ：セキュリティを無効にした場合のメッセージ(106074)*/
	public static int EDITPORTS_ERR10 = 106074;
	/** エラーメッセージ：BKM CHANGE ERROR(105252) */
	public static int EDITPORTS_ERR11 = 105252;
	/** エラーメッセージ：メタデータチェックエラー(105253) */
	public static int EDITPORTS_ERR12 = 105253;
	/** エラーメッセージ：メタデータエラー(107002) */
	public static int EDITPORTS_ERR13 = 107002;
	/** エラーメッセージ:RG未設定リソースが選択されています。*/
	public static int EDITPORTS_ERR14 = 105296;
	/** エラーメッセージ: 16GのポートはArbitrated Loopをサポートしていません。 */
	public static int EDITPORTS_ERR_16G_FCAL = 205019;
	/** エラーメッセージ: vポート不可 */
	public static int EDITPORTS_ERR_vPort = 205166;

	/**
	 * コンストラクタ
	 * @throws SJcException 例外
	 */
	public SJctrEditPortsDC() throws SJcException {
		// initDataModel must run right after super so that every model key this class later reads
		// back with getDataObjectModel is registered before any check runs.
		super(DISP_ID);
		this.initDataModel();
	}
	
	/**
	 * 画面名を返す
	 */
	@Override
	public String getDispName() {
		// The title comes from the guidance text under the LUNM display id and the TITLE key, not
		// from a fixed string.
		return getComUtility().getGuidance(GUIDE_DISPLAY_ID_LUNM, TITLE);
	}

	/**
	 * データモデル登録
	 */
	private void initDataModel(){
		
		// 属性部
		this.addDataObjectModel(KEY_ATTRIBUTEINF, new SJctrPortAttributeDataModel());
	
		//ポート・セキュリティ
		SJctrBaseCheckRadioEnableDisableDataModel portSecurityDataModel = new SJctrBaseCheckRadioEnableDisableDataModel(KEY_SECURITY);	
		// The security model is built with KEY_SECURITY as its inner key and is then registered
		// under KEY_SECURITYINF, the key that checkConstructData uses to fetch it back.
		portSecurityDataModel.setGuidance(GUIDE_DISPLAY_ID_LUNM, CHKBOX_GUIDE_SECURITY);
		this.addDataObjectModel(KEY_SECURITYINF, portSecurityDataModel);
		
		// 転送速度部モデル
		this.addDataObjectModel(KEY_SPEEDINF, new SJctrChannelSpeedDataModel());

		// ファイバーアドレス部
		this.addDataObjectModel(KEY_ADDRESSINF, new SJctrFibreAddressDataModel());
		
		// ファブリックスイッチ部
		SJctrBaseCheckRadioOnOffDataModel onOffDataModel = new SJctrBaseCheckRadioOnOffDataModel(KEY_FCSWITCH);
		// The fabric switch model follows the same pattern: KEY_FCSWITCH is its inner key, and
		// KEY_FCSWITCHINF is the key used later to look it up.
		onOffDataModel.setGuidance(GUIDE_DISPLAY_ID_LUNM, CHKBOX_GUIDE_FC_SWITCH);
		this.addDataObjectModel(KEY_FCSWITCHINF, onOffDataModel);

		// ポート接続部
		this.addDataObjectModel(KEY_CONNECTIONINF, new SJctrPortConnectionDataModel());

		// フッター部
		this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());
	}
	
	/**
	 * データモデルの整形
	 * 
	 * <br>FINISHボタン（OKボタン）は変更チェックを行わない。
	 */
	@Override
	public void makeDataModel() {
		// The base class builds the models first, so the footer and its FINISH button exist before
		// the change check is turned off.
		super.makeDataModel();

		// FINISHボタンの変更チェックを無効化
		SJctrFooterDataModel footerDataModel = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finish = footerDataModel.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// FINISH is not gated by the change check. What rejects an empty edit is checkEndData's
		// own test that at least one section checkbox is ticked.
		finish.setChangeCheck(false);
	}
	
	
	
	/**
	 * 起動時チェック
	 * @return true：起動することをチェック結果として返す。
	 * 
	 * 前画面のポートタブにて、選択されたポートインデックスリストを取得する。
	 * このリストが存在しない、あるいはNULLの場合エラー（メッセージID=107003）とする。
	 * 107003: 対象プロパティ（ポートインデックス）が選択されていないため、処理を実行できません。
	 */
	@Override
	public boolean checkStartData() {
		
		/*			 
		 * ポートインデックスチェック
		 */					 
		List<?> dat = getCache(SJctrEditPortsSelectData.class);
					
		// Each failure in this method throws EDITPORTS_ERR1 instead of returning false. A missing
		// cache entry, an empty list, a wrong element type and a missing or empty index list all
		// give the same message.
		if( dat == null ){
			// ポートディテールが未指定の場合、エラーとする。
			SJctrError err = new SJctrError(
					10,						// 機能ID
					22,						// モジュールID
					EDITPORTS_ERR1);		// メッセージID
			SJcException	exp = err.createException();
			throw exp;
		}
		// An empty cache list is treated the same as a missing one.
		if (dat.size() == 0){
			// ポートディテールが未指定の場合、エラーとする。
			SJctrError err = new SJctrError(
					10,						// 機能ID
					22,						// モジュールID
					EDITPORTS_ERR1);		// メッセージID
			SJcException	exp = err.createException();
			throw exp;
		}
			
		Object selectObj = null;
		selectObj = dat.get(0);
		// Only element 0 of the cache list is inspected, so any further entries are ignored.
		if( !(selectObj instanceof SJctrEditPortsSelectData)){
			// ポートディテールが未指定の場合、エラーとする。
			SJctrError err = new SJctrError(
					10,						// 機能ID
					22,						// モジュールID
					EDITPORTS_ERR1);		// メッセージID
			SJcException	exp = err.createException();
			throw exp;
		}
		
		SJctrEditPortsSelectData selectData = null;
		selectData = (SJctrEditPortsSelectData)selectObj;
		List<SJmoPortIndex> portIndexList = selectData.getPortIndexList();
		
		// The selection object can exist without an index list, and that case fails with the same
		// message.
		if( portIndexList == null ){
			// ポートディテールが未指定の場合、エラーとする。
			SJctrError err = new SJctrError(
					10,						// 機能ID
					22,						// モジュールID
					EDITPORTS_ERR1);		// メッセージID
			SJcException	exp = err.createException();
			throw exp;
		}
		
		if (portIndexList.size() == 0){
			// ポートディテールが未指定の場合、エラーとする。
			SJctrError err = new SJctrError(
					10,						// 機能ID
					22,						// モジュールID
					EDITPORTS_ERR1);		// メッセージID
			SJcException	exp = err.createException();
			throw exp;
		}
		// Reaching this line means checkConstructData can read dat.get(0) and a non-empty index
		// list without checking again.
		return true;
	}
	
	
	/**
	 * コンストラクション時チェック
	 * <br>選択されたポートにポートディテールが存在しない場合を１つでも検出した場合、エラーとする。
	 * @return boolean チェック結果
	 * 	true：正常、false：異常
	 * @throws SJcException 致命的アプリ内部エラー。
	 */
	@Override
	public boolean checkConstructData(){
		// ansFlg starts true and is cleared by any per-port problem. The loops keep running, so
		// errList gathers one entry per failing port before a single dialog is raised.
		boolean ansFlg = true;
		SJctrError errInfo = null;
		
		// The parent table model is kept in parentTbl. It is passed to the error dialog controller
		// together with the error list, both here and in checkEndData.
		parentDC = getWizardWindow().getParentDC();
		parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);
				
		// RSG権限チェック
		SJmoRSGgetAllRsgs rsg = null;
		List<?> rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		// The resource group data requested by getModelDirect is required. If the cache entry is
		// absent or empty, construction stops with the metadata error EDITPORTS_ERR13.
		if(rsgDetailList == null || rsgDetailList.size() == 0){
			//キャッシュが存在すべきなのに無い場合
			
			// E107002  メタデータ異常:無効なデータでの構成
			SJctrError err = new SJctrError(
					10,						// 機能ID
					22,						// モジュールＩＤ
					EDITPORTS_ERR13);		// メッセージＩＤ		
			SJcException	exp = err.createException();
			throw exp;
		}
		// Only the first cached resource group element feeds the utility that checks each port's
		// group.
		rsg = (SJmoRSGgetAllRsgs)rsgDetailList.get(0);

		SJctrResourceGroupUtility rsgU = new SJctrResourceGroupUtility(getOwner(), rsg);
		
		List<?> dat = getCache(SJctrEditPortsSelectData.class);
		// There is no null or type check here because checkStartData has already validated this
		// entry.
		SJctrEditPortsSelectData selectData = (SJctrEditPortsSelectData)dat.get(0);
		List<SJmoPortIndex> selectPortIndexList = selectData.getPortIndexList();

		// The list is sized for one error per selected port, which is the most either pass below
		// adds.
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectPortIndexList.size());		
		
		List<SJmoPortDetail> modelPortDetailList = (List<SJmoPortDetail>) getCache(SJmoGetPortDetail.class);
		if (ansFlg) {
			// Collections.binarySearch needs the list in natural order, so the cached detail list
			// is sorted first.
			Collections.sort(modelPortDetailList);
			for(SJmoPortIndex selectPortIndex : selectPortIndexList ){
				// The port index itself is the search key, so detail entries and indexes share one
				// ordering. A negative result means no detail exists for that port.
				int portDetailIndex = Collections.binarySearch(modelPortDetailList, selectPortIndex);
				if ( portDetailIndex < 0 ) {
					// 選択したポートのポートディテールが存在しないため、エラーとする
					ansFlg = false;
					SJctrError err = new SJctrError(
							10,						// 機能ID
							22,						// モジュールID
							EDITPORTS_ERR2);		// メッセージID
					SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
					errList.add(errData);
				} else {					
					// A port whose detail exists is checked next for its resource group. A port
					// that fails gets EDITPORTS_ERR14 and skips the remaining steps, so it never
					// reaches targetPortDetailList.
					int rsgId = rsgU.getRsgId(selectPortIndex);
					boolean rsgFlg = rsgU.chkResourceGroup(rsgId); 
					if(rsgFlg == false){
						// 選択したポートがRG未設定の場合はエラー
						ansFlg = false;
						SJctrError err = new SJctrError(
								10,						 // 機能ID
								22,						 // モジュールＩＤ
								EDITPORTS_ERR14);		 // メッセージＩＤ
						SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
						errList.add(errData);
						continue;
					}
					
					
					SJmoPortDetail modelPortDetail = modelPortDetailList.get(portDetailIndex);
					
					//vポート排除
					if(SJctrPortUtility.isHnasPort(modelPortDetail)){
						// A port that isHnasPort accepts is rejected with EDITPORTS_ERR_vPort and
						// kept out of targetPortDetailList.
						ansFlg = false;
						// この機能はVirtualPortMode=ONに設定されたVirtual Portには使用できません。
						SJctrError err = new SJctrError(
								10,						// 機能ID
								22,						// モジュールID
								EDITPORTS_ERR_vPort);		// メッセージID
						
						SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
						errList.add(errData);
						continue;						
					}

					// 処理対象のポートディテールリストに追加
					targetPortDetailList.add( modelPortDetail );
				}
			}
		}
		
		// The attribute pass runs only if every port passed the detail pass, so errList holds
		// errors from at most one of the two passes.
		if ( ansFlg ) {
			// 処理対象のポートディテールの抽出に成功
			List<SJmoPortAttributeInfo> modelPortAttributeInfoList = (List<SJmoPortAttributeInfo>) getCache(SJmoGetPortAttributeInfo.class);			
			// portUtil is first set here. The combo builders, the selection methods and
			// checkEndData all use it, so they depend on construction having reached this point.
			portUtil = getComUtility().getPortUtility();
			Collections.sort(modelPortAttributeInfoList);
			for ( SJmoPortIndex selectPortIndex : selectPortIndexList ) {
				// This is the same sorted lookup as above, now against the cached port attribute
				// info.
				int portAttributeInfoIndex = Collections.binarySearch(modelPortAttributeInfoList, selectPortIndex);
				if ( portAttributeInfoIndex < 0 ) {
					// 選択したポートのポート属性情報が存在しないため、エラーとする
					ansFlg = false;
					// A missing attribute record reuses EDITPORTS_ERR2, the message for a missing
					// detail.
					SJctrError err = new SJctrError(
							10,						// 機能ID
							22,						// モジュールID
							EDITPORTS_ERR2);		// メッセージID 【本当はポート属性情報が未取得だが2で代用】
					SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
					errList.add(errData);
				} else {
					SJmoPortAttributeInfo modelPortAttributeInfo = modelPortAttributeInfoList.get(portAttributeInfoIndex);
					// A port whose kind is rejected by isOpenAttribute fails with EDITPORTS_ERR3.
					if ( !portUtil.isOpenAttribute(modelPortAttributeInfo.getByPortKind()) ) {
						// 選択したポートのポート属性がオープン属性でないため、エラーとする
						ansFlg = false;
						SJctrError err = new SJctrError(
								10,						// 機能ID
								22,						// モジュールID
								EDITPORTS_ERR3);		// メッセージID
						SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
						errList.add(errData);
					}
					// The record is added even after the open-attribute check fails. In that case
					// ansFlg is false, so the exception below is thrown before the list is read.
					targetPortAttributeInfoList.add( modelPortAttributeInfo );
				}
			}
		}
		
		// One error dialog covers all collected errors. getRepresentativeError picks the error
		// whose exception is thrown, and setErrDisp attaches the dialog to that exception.
		if(!ansFlg){
			// エラーダイアログを作成する。
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			// ダイアログのコントローラを取得する。
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			// エラー情報リストを設定する
			errDc.setParameter(parentTbl, errList);
			// エラーデータ情報リストから優先順位の高いエラーを基準に、エラー詳細情報を作成
			errInfo = errDc.getRepresentativeError(errList, 4);
			SJcException	exp = errInfo.createException();
			// エラーダイアログをセット
			exp.setErrDisp(rel);
			// 例外送出
			throw exp;
		}
		
		//------ここから共通処理

		// 選択されているポートのFCoEチェック
		for(SJmoPortDetail portDetail: targetPortDetailList){
			// fcoeFlg becomes true if any target port is FCoE. For example, with one FCoE port
			// among three, the attribute combo drops RCU_TARGET, INITIATOR and EXTERNAL and the
			// connection combo drops FCAL for all three ports.
			fcoeFlg |= SJctrPortUtility.isFcoePort(portDetail);
		}
		//-----ここまで共通処理
		
		
		// 変更用データモデルを取得
		portAttributeDataModel = (SJctrPortAttributeDataModel) getDataObjectModel(KEY_ATTRIBUTEINF);
		// These fields stay null until this point, so checkEndData and checkFinishData rely on
		// construction having completed.
		portSecurityDataModel = (SJctrBaseCheckRadioEnableDisableDataModel) getDataObjectModel(KEY_SECURITYINF);
		channelSpeedDataModel = (SJctrChannelSpeedDataModel) getDataObjectModel(KEY_SPEEDINF);
		fibreAddressDataModel = (SJctrFibreAddressDataModel) getDataObjectModel(KEY_ADDRESSINF);
		fcSwitchDataModel = (SJctrBaseCheckRadioOnOffDataModel)getDataObjectModel(KEY_FCSWITCHINF);
		portConnectionDataModel = (SJctrPortConnectionDataModel) getDataObjectModel(KEY_CONNECTIONINF);

		
		//ポートとCHAの対応、表示しないチャネルスピードを作成
		createPortChaData();
		// 各コンボボックスに値をセットする。
		createPortAttributeComboBox();
		// The channel speed options read notDisplayChannelSpeedMap, which createPortChaData has
		// just built. Calling this first would hit a null set.
		createChannelSpeedComboBox();
		createFibreAddressComboBox();
		createPortConnectionComboBox();
		
		// 選択されたコンポーネントの属性に応じ、コンボボックスの選択値を変更する
		selectPortAttributeComboBox();
		// Selection runs after every combo is filled, because it removes the blank item and
		// selects by item name among the items already added.
		selectPortKindComboBox();


		// Every failure above has already thrown, so this returns true.
		return ansFlg;
	}
	
	/** ポートとCHAの対応データ作成
	 * 
	 */
	private void createPortChaData(){
		// Reads the CHA list requested in getModelDirect.
		modelChaDetailList = (List<SJmoChaDetail>) getCache(SJmoGetChaDetail.class);
		//コンボボックスの取得
		SJctrComboBoxDataModel  channelSpeedComboBox = (SJctrComboBoxDataModel)(channelSpeedDataModel.getDataModel("COM_SPEED"));
		// ポート番号をキーとするCHAのマップと、表示しないチャネルスピードの集合
		portchaDataMap = new HashMap<Short,SJmoChaDetail>();
		// The hidden speed set is a union over all target ports. For example, if one port's
		// package rejects 1 and another rejects 16, neither 1G nor 16G is offered for the whole
		// selection.
		notDisplayChannelSpeedMap = new HashSet<String>();
		
		for(Object checkPortDetailObj : targetPortDetailList){
			SJmoPortDetail checkPortDetail = (SJmoPortDetail)checkPortDetailObj;

			for(Object checkChaDetailObj : modelChaDetailList){
				SJmoChaDetail modelChaDetail = (SJmoChaDetail)checkChaDetailObj;
				
				short sCHAClusterNumber = SJctrPortUtility.getPortToCluster(checkPortDetail.getSPort());
				short sCHANumber = SJctrPortUtility.getPortToCHANumber(checkPortDetail.getSPort());
				
				// A port that matches more than one CHA entry keeps the last one in the map, but
				// every match adds its unsupported speeds to the set.
				if(	modelChaDetail.getSCHAClusterNumber() == sCHAClusterNumber
					&& modelChaDetail.getSCHANumber() ==sCHANumber){
					portchaDataMap.put(checkPortDetail.getSPort(), modelChaDetail);

					byte byPackageType = modelChaDetail.getByCHAPackageType();
					List<Byte> notSupportList = SJctrEditPortsKindAC.getNotSupportChannelSpeed(byPackageType);
					for(Byte notSupport:notSupportList){
						// Speeds are stored as decimal strings so they match the item names that
						// createChannelSpeedComboBox builds with Byte.toString.
						String name = Byte.toString(notSupport);
						notDisplayChannelSpeedMap.add(name);
					}
				}
			}
		}
	}
	
	/** ポート属性用コンボボックスの作成 */
	private void createPortAttributeComboBox() {
		//ポート属性用コンボボックスに値をセットする。
		SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel)(portAttributeDataModel.getDataModel("COM_ATTRIBUTE"));
		// The blank first item stands for no common value. selectPortAttributeComboBox removes it
		// when all targets share one attribute.
		portAttributeComboBox.addItem("");
		// Item names are port kind bytes written as decimal strings, so checkEndData can parse the
		// selection back with Byte.valueOf. The visible labels come from guidance keys.
		portAttributeComboBox.addItem(Byte.toString((byte) 9),
										getComUtility().getGuidance("UNIVERSAL"));
		portAttributeComboBox.addItem(Byte.toString((byte) 3),
										getComUtility().getGuidance("TARGET"));
		// In FCoE mode only the universal and target kinds are offered.
		if (!fcoeFlg) { 
			portAttributeComboBox.addItem(Byte.toString((byte) 4),
											getComUtility().getGuidance("RCU_TARGET"));
			portAttributeComboBox.addItem(Byte.toString((byte) 5),
											getComUtility().getGuidance("INITIATOR"));
			portAttributeComboBox.addItem(Byte.toString((byte) 6),
					getComUtility().getGuidance("EXTERNAL"));
			}
	}

	/** ポート・セキュリティ用コンボボックスの作成 */
	private void createPortSecurityComboBox() {
		//ポート・セキュリティ属性用コンボボックスに値をセットする。
		SJctrComboBoxDataModel portSecurityComboBox = (SJctrComboBoxDataModel)(portSecurityDataModel.getDataModel("COM_SECURITY"));
		// The blank entry comes first, followed by ENABLE and DISABLE as item names, with labels
		// taken from guidance.
		portSecurityComboBox.addItem("");
		portSecurityComboBox.addItem("ENABLE",
				getComUtility().getGuidance("ENABLE"));
		portSecurityComboBox.addItem("DISABLE",
										getComUtility().getGuidance("DISABLE"));
	}
	
	/** チャネルスピード用コンボボックスの作成 */
	private void createChannelSpeedComboBox() {
		
		//コンボボックスの作成
		SJctrComboBoxDataModel  channelSpeedComboBox = (SJctrComboBoxDataModel)(channelSpeedDataModel.getDataModel("COM_SPEED"));
		// The blank item leads the list. Each speed below is added only if no target port's CHA
		// package excludes its code.
		channelSpeedComboBox.addItem("");
		String name = "";
		String label = "";
		
		// 1G
		name = Byte.toString((byte) 1);
		label = portUtil.toChannelSpeedDisplay((byte) 1, (byte) 0,false);
		// The item name is the speed code used by SJctrEditPortsKindAC, and checkEndData turns it
		// back with getUserChannelSpeedFromRmi. The label is formatted by portUtil with a zero
		// second speed and a false flag.
		if(!notDisplayChannelSpeedMap.contains(name)){
			channelSpeedComboBox.addItem(name, label);
		}

		// 2G
		name = Byte.toString((byte) 2);
		label = portUtil.toChannelSpeedDisplay((byte) 2, (byte) 0,false);
		if(!notDisplayChannelSpeedMap.contains(name)){
			channelSpeedComboBox.addItem(name, label);
		}

		// 4G
		name = Byte.toString((byte) 5);
		// The codes are not the gigabit numbers: 4G is code 5 and 8G is code 7. Names must come
		// from these constants, not from the labels.
		label = portUtil.toChannelSpeedDisplay((byte) 5, (byte) 0,false);
		if(!notDisplayChannelSpeedMap.contains(name)){
			channelSpeedComboBox.addItem(name, label);
		}
		
		// 8G
		name = Byte.toString((byte) 7);
		label = portUtil.toChannelSpeedDisplay((byte) 7, (byte) 0,false);
		if(!notDisplayChannelSpeedMap.contains(name)){
			channelSpeedComboBox.addItem(name, label);
		}
		
		// 10G
		name = Byte.toString((byte) 10);
		label = portUtil.toChannelSpeedDisplay((byte) 10, (byte) 0,false);
		if(!notDisplayChannelSpeedMap.contains(name)){
			channelSpeedComboBox.addItem(name, label);
		}

		// 16G
		name = Byte.toString((byte) 16);
		label = portUtil.toChannelSpeedDisplay((byte) 16, (byte) 0,false);
		if(!notDisplayChannelSpeedMap.contains(name)){
			channelSpeedComboBox.addItem(name, label);
		}

		// AUTO
		name = Byte.toString((byte) 3);
		// AUTO is added last, after the fixed speeds, and it can be hidden like any other code.
		label = portUtil.toChannelSpeedDisplay((byte) 3, (byte) 0,false);
		if(!notDisplayChannelSpeedMap.contains(name)){
			channelSpeedComboBox.addItem(name, label);
		}
	}
	
	/** ファイバーアドレス用コンボボックスの作成 */
	private void createFibreAddressComboBox() {
		//ファイバーアドレス用コンボボックスに値をセットする。
		
		SJctrComboBoxDataModel fibreAddressComboBox = (SJctrComboBoxDataModel)(fibreAddressDataModel.getDataModel("COM_ADDRESS"));

		fibreAddressComboBox.addItem("");
		// Addresses 1 through 126 are offered. The item name is the plain decimal that
		// checkEndData parses with Short.valueOf, and the label comes from ChangeFibreAdr; for
		// example, loop 1 gives the name "1".
		for (int loop = 1; loop <= 126; loop++) {
			String name = String.valueOf(loop);
			String label = getComUtility().getDataChangeTable().ChangeFibreAdr(loop);
			fibreAddressComboBox.addItem(name,label);
		}
	}

	/** ファブリックスイッチ用コンボボックスの作成 */
	@SuppressWarnings("unused")
	private void createFCSwitchComboBox() {
		//ファブリックスイッチ用コンボボックスに値をセットする。
		
		SJctrComboBoxDataModel fcSwitchComboBox = (SJctrComboBoxDataModel)(fcSwitchDataModel.getDataModel("COM_FCSWITCH"));
		
		// The blank item comes first, then ON. OFF is offered only outside FCoE mode.
		fcSwitchComboBox.addItem("");
		
		fcSwitchComboBox.addItem("ON", getComUtility().getGuidance("ON"));
		if (!fcoeFlg) { 
			fcSwitchComboBox.addItem("OFF", getComUtility().getGuidance("OFF"));
		}
	}

	/** ポート接続用コンボボックスの作成 */
	private void createPortConnectionComboBox() {
		//ポート接続用コンボボックスに値をセットする。
		
		SJctrComboBoxDataModel portConnectionComboBox = (SJctrComboBoxDataModel)(portConnectionDataModel.getDataModel("COM_CONNECTION"));
		
		// checkEndData compares the names FCAL and P_TO_P as strings. FCAL is hidden in FCoE mode,
		// which leaves only point to point.
		portConnectionComboBox.addItem("");
		if (!fcoeFlg) { 
			portConnectionComboBox.addItem("FCAL", getComUtility().getGuidance("FCAL"));
        }
		portConnectionComboBox.addItem("P_TO_P", getComUtility().getGuidance("P_TO_P"));
	}

	/**
	 * ポート属性用コンボボックスの選択
	 */
	private void selectPortAttributeComboBox() {
	
		SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel)(portAttributeDataModel.getDataModel("COM_ATTRIBUTE"));	
		
		// The first element exists because every selected index either produced an attribute
		// record or made construction throw.
		SJmoPortAttributeInfo firstPortAttributeInfo = targetPortAttributeInfoList.get(0);
		String attributeName = Byte.toString(firstPortAttributeInfo.getByPortKind());
		
		for(SJmoPortAttributeInfo portAttributeInfo : targetPortAttributeInfoList){
			// For example, with kinds 3, 3 and 9 the third port differs, so attributeName becomes
			// the blank name and the combo shows no value.
			if(firstPortAttributeInfo.getByPortKind() != portAttributeInfo.getByPortKind()){
				attributeName = "";
				portAttributeComboBox.clearSelection();
			}
		}
		// The blank item is dropped only when all kinds agree, so a shared value cannot be
		// switched back to blank.
		if(attributeName != ""){
			portAttributeComboBox.removeItem("");
		}
		portAttributeComboBox.setSelection(attributeName);
	}

	/**
	 * コンボボックスの選択
	 */
	private void selectPortKindComboBox() {
		
		SJctrComboBoxDataModel channelSpeedComboBox = (SJctrComboBoxDataModel)(channelSpeedDataModel.getDataModel("COM_SPEED"));
		SJctrComboBoxDataModel fibreAddressComboBox = (SJctrComboBoxDataModel)(fibreAddressDataModel.getDataModel("COM_ADDRESS"));
		SJctrComboBoxDataModel portConnectionComboBox = (SJctrComboBoxDataModel)(portConnectionDataModel.getDataModel("COM_CONNECTION"));
		
		// targetPortDetailList is non-empty here, because each selected index either produced a
		// detail or made construction throw.
		SJmoPortDetail firstPortDetail = targetPortDetailList.get(0);
		boolean securityFlg = firstPortDetail.isBPortSecuritySwitch();
		boolean sameSecurityFlg = true;
		
		// The displayed code is derived from both the user speed and the DKC speed of the first
		// port, in the same code space that createChannelSpeedComboBox uses for its item names.
		String speedName = Byte.toString(SJctrEditPortsKindAC.getChannelSpeedToRmi(firstPortDetail.getByUserChannelSpeed(),
																firstPortDetail.getByDKCChannelSpeed()));
		String addressName = String.valueOf(firstPortDetail.getSPortFibreAddress());

		// The fabric switch state and the FCAL state are both decoded from the single fibre
		// topology byte.
		boolean swichFlg = portUtil.isBFCSwitch(firstPortDetail.getByPortFibreTopology());
		
		boolean sameSwichFlg = true;
		// Connection defaults to P_TO_P and becomes FCAL only when isBFCALConnection accepts the
		// first port's topology.
		String connectionName = "P_TO_P";

		if (portUtil.isBFCALConnection(firstPortDetail.getByPortFibreTopology())){
			connectionName ="FCAL";
		}
	
		// Combo fields reset to blank on any mismatch with the first port. Radio fields only
		// record agreement in sameSecurityFlg and sameSwichFlg, because a radio has no blank item.
		for(SJmoPortDetail portDetail : targetPortDetailList){
			if(firstPortDetail.isBPortSecuritySwitch() != portDetail.isBPortSecuritySwitch()){
				sameSecurityFlg = false;
			}
			// A speed mismatch is judged on the raw user and DKC bytes, not on the derived code.
			if(firstPortDetail.getByUserChannelSpeed() != portDetail.getByUserChannelSpeed()
					|| firstPortDetail.getByDKCChannelSpeed() != portDetail.getByDKCChannelSpeed()){
				speedName = "";
				channelSpeedComboBox.clearSelection();
			}

			if(firstPortDetail.getSPortFibreAddress() != portDetail.getSPortFibreAddress()){
				addressName = "";
				fibreAddressComboBox.clearSelection();
			}
			if(portUtil.isBFCSwitch(firstPortDetail.getByPortFibreTopology()) != portUtil.isBFCSwitch(portDetail.getByPortFibreTopology())){
				sameSwichFlg = false;
			}
			if(portUtil.isBFCALConnection(firstPortDetail.getByPortFibreTopology()) != portUtil.isBFCALConnection(portDetail.getByPortFibreTopology())){
				connectionName = "";
				portConnectionComboBox.clearSelection();
			}

		}
		// With one port, the radios take that port's values. With several ports, a radio is set
		// only when all ports agree; otherwise it is left as the model already had it.
		if(targetPortDetailList.size() == 1){
			if(securityFlg){
				portSecurityDataModel.setSelectRadioEnable(); 
			}
			else{
				portSecurityDataModel.setSelectRadioDisable();
			}
			if(swichFlg){
				fcSwitchDataModel.setSelectRadioON(); 
			}
			else{
				fcSwitchDataModel.setSelectRadioOFF();
			}
		}
		else{
			if(sameSecurityFlg){
				if(securityFlg){
					portSecurityDataModel.setSelectRadioEnable(); 
				}
				else{
					portSecurityDataModel.setSelectRadioDisable();
				}
			}
			if(sameSwichFlg){
				if(swichFlg){
					fcSwitchDataModel.setSelectRadioON(); 
				}
				else{
					fcSwitchDataModel.setSelectRadioOFF();
				}
			}
		}
		// As in selectPortAttributeComboBox, the blank item is removed only for fields where every
		// port agrees.
		if(speedName != ""){
			channelSpeedComboBox.removeItem("");
		}
		if(addressName != ""){
			fibreAddressComboBox.removeItem("");
		}
		if(connectionName != ""){
			portConnectionComboBox.removeItem("");
		}
		// Selections are set last, so a blank name selects the blank item that still remains.
		channelSpeedComboBox.setSelection(speedName);
		fibreAddressComboBox.setSelection(addressName);
		portConnectionComboBox.setSelection(connectionName);
	}

	
	/**
	 * 更新時チェック
	 * @return チェックOK：true チェックNG：false
	 * @throws SJcException	LanviVanUniversal例外
	 */
	@Override
	public boolean checkEndData(){
		
		// ------ここから共通処理
	
		// チェックボックス処理
		SJctrCheckBoxDataModel portAttributeCheckBox = (SJctrCheckBoxDataModel) portAttributeDataModel.getDataModel("COM_CHECKBOX");
		// The security section uses the check-radio model's own checkbox accessor, while the other
		// sections fetch a COM_CHECKBOX child by key.
		SJctrCheckBoxDataModel portSecurityCheckBox = portSecurityDataModel.getCheckBoxDataModel();
		SJctrCheckBoxDataModel channelSpeedCheckBox = (SJctrCheckBoxDataModel) channelSpeedDataModel.getDataModel("COM_CHECKBOX");
		SJctrCheckBoxDataModel fibreAddressCheckBox = (SJctrCheckBoxDataModel) fibreAddressDataModel.getDataModel("COM_CHECKBOX");
		SJctrCheckBoxDataModel fcSwitchCheckBox = (SJctrCheckBoxDataModel) fcSwitchDataModel.getDataModel("COM_CHECKBOX");
		SJctrCheckBoxDataModel portConnectionCheckBox = (SJctrCheckBoxDataModel) portConnectionDataModel.getDataModel("COM_CHECKBOX");

		//チェックされているかチェック
		if (!portAttributeCheckBox.isSelect() && !portSecurityCheckBox.isSelect() && !channelSpeedCheckBox.isSelect() && !fibreAddressCheckBox.isSelect() 
				&& !fcSwitchCheckBox.isSelect() && !portConnectionCheckBox.isSelect()) {
			
			// 未選択
			return false;
			
		}

		SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel) portAttributeDataModel.getDataModel("COM_ATTRIBUTE");
		SJctrComboBoxDataModel channelSpeedComboBox = (SJctrComboBoxDataModel) channelSpeedDataModel.getDataModel("COM_SPEED");
		SJctrComboBoxDataModel fibreAddressComboBox = (SJctrComboBoxDataModel) fibreAddressDataModel.getDataModel("COM_ADDRESS");
		SJctrComboBoxDataModel portConnectionComboBox = (SJctrComboBoxDataModel) portConnectionDataModel.getDataModel("COM_CONNECTION");
		
		
		// 権限チェック 
		SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
		SJcRoleResourceContainer rolecontainer = authorizeContainer.getRoleResourceContainer();
		SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();

		// retpp collects the permission result. Each later group is checked only while it is still
		// true, and any failure leads to the single EDITPORTS_ERR8 exception.
		boolean retpp = true;

		if ( portAttributeCheckBox.isSelect() ){
			// Each section group checks its own authority number: 78 for the attribute, 79 for
			// security, and 80 for the four fibre settings.
			if(!rolecontainer.checkAuthority(78)){
				retpp = false;
			}
		}
		if(retpp){
			if ( portSecurityCheckBox.isSelect() ){
				if(!rolecontainer.checkAuthority(79)){
					retpp = false;
					SJmoIscsiTargetInfo t = new SJmoIscsiTargetInfo();
					t.getIHostMode();
				}
				// Enabling security also needs the PPID_LUNM license; disabling it needs only the
				// authority.
				if(portSecurityDataModel.isSelectedEnable()){
					//LUN MANのライセンスされているかチェック
					if(!ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM)){
						retpp = false;
					}
				}
				
			}						
		}
		if(retpp){
			if ( channelSpeedCheckBox.isSelect() || fibreAddressCheckBox.isSelect() 
						|| fcSwitchCheckBox.isSelect() || portConnectionCheckBox.isSelect()){
				if(!rolecontainer.checkAuthority(80)){
					retpp = false;
				}
				// Turning the fabric switch ON also needs the PPID_LUNM license, unless the system
				// parameter container reports a local host.
				if ( fcSwitchCheckBox.isSelect() && fcSwitchDataModel.isSelectedON()){
					//ファブリックスイッチチェックBOXを選択中で
					//FabricスイッチのラジオボタンがONが選択されている場合
					if(!authorizeContainer.getSystemParamContainer().isLocalHost()){
						//LUN MANのライセンスされているかチェック
						if(!ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM)){
							retpp = false;
						}
					}
				}
			}						
		}


		if (!retpp) {
			//拡張機能のライセンス解除または権限不足
			SJctrError err = new SJctrError(
					10,						// 機能ID
					22,						// モジュールID
					EDITPORTS_ERR8);		// メッセージID
			SJcException	exp = err.createException();
			throw exp;
		}
		
		// ------ここまで共通処理
		List<SJmoPortDetail> checkPortDetailList = new ArrayList<SJmoPortDetail>(targetPortDetailList.size());
		List<SJmoPortAttributeInfo> checkPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>(targetPortAttributeInfoList.size());
			
		SJmoPortDetail firstPortDetail = targetPortDetailList.get(0);

		for(SJmoPortDetail targetPortDetail : targetPortDetailList){
			SJmoPortDetail createPortDetail = null;
			try {
				// 新規作成
				createPortDetail = (SJmoPortDetail)targetPortDetail.clone();
			} catch (CloneNotSupportedException e) {
				// A detail that cannot be cloned is logged and left out, so checkPortDetailList
				// can end up shorter than the target list.
				getLogUty().putlog("editPortsDC","PortDetail clone fail",e,40000);
				continue;
			}

			if ( portSecurityCheckBox.isSelect() ) {
				boolean securityOnOff = portSecurityDataModel.isSelectedEnable();
				createPortDetail.setBPortSecuritySwitch(securityOnOff);
			}
			
			
			if ( channelSpeedCheckBox.isSelect() ) {
				String selectSpeed = channelSpeedComboBox.getSelection();
				// When this box is checked, a blank selection is reported as invalid metadata
				// before the value is parsed.
				if( selectSpeed == null || selectSpeed.length() == 0 ){
					throw new SJctrError(10, 22, EDITPORTS_ERR13).createException();
				}
				// The combo code is turned back into a user channel speed by
				// getUserChannelSpeedFromRmi, the counterpart of getChannelSpeedToRmi used when
				// preselecting.
				byte speed = Byte.valueOf(selectSpeed);
				createPortDetail.setByUserChannelSpeed(SJctrEditPortsKindAC.getUserChannelSpeedFromRmi(speed));
				// セットする時は0をセットする。設定時には必要ない値なので保持してはいけない。
				createPortDetail.setByDKCChannelSpeed((byte)0);
				
			}

		
			if ( fibreAddressCheckBox.isSelect() ) {
				String selectAddress = fibreAddressComboBox.getSelection();
				if( selectAddress == null || selectAddress.length() == 0 ){
					// This is the same blank guard as for speed. A non-blank address is a decimal
					// from 1 to 126 as built by createFibreAddressComboBox, so Short.valueOf
					// accepts it.
					throw new SJctrError(10, 22, EDITPORTS_ERR13).createException();
				}
				
				createPortDetail.setSPortFibreAddress(Short.valueOf(selectAddress));
			}

			boolean fcSwitchOnOff = false;
			if ( fcSwitchCheckBox.isSelect() ) {
				fcSwitchOnOff = fcSwitchDataModel.isSelectedON();
				
			}


			boolean connectionFcal = false;
			if ( portConnectionCheckBox.isSelect() ) {
				
				String selectConnection = portConnectionComboBox.getSelection();
		
				// Any selection other than FCAL leaves connectionFcal false, which counts as point
				// to point.
				if(selectConnection.equals("FCAL")){
					connectionFcal = true;
				}
			}

			
			// The topology byte encodes both settings. When only one section is ticked, the other
			// half is read from the port's current topology before encoding again. For example,
			// ticking only connection with FCAL on a port whose switch is on gives
			// getTopology(true, true) = 1.
			byte fibreTopology = 0;

			//両方とも選択されている場合
			if ( portConnectionCheckBox.isSelect() && fcSwitchCheckBox.isSelect() ) {

				fibreTopology = getTopology(connectionFcal,fcSwitchOnOff);
				
			}else if ( portConnectionCheckBox.isSelect() && !fcSwitchCheckBox.isSelect()) {
	
				fcSwitchOnOff= portUtil.isBFCSwitch(createPortDetail.getByPortFibreTopology());
				fibreTopology = getTopology(connectionFcal,fcSwitchOnOff);
			}else if ( fcSwitchCheckBox.isSelect() && !portConnectionCheckBox.isSelect()) {
				
				connectionFcal = portUtil.isBFCALConnection(createPortDetail.getByPortFibreTopology());
				fibreTopology = getTopology(connectionFcal,fcSwitchOnOff);
			} else {
				//いずれも選択されていない場合、元の値を設定
				fibreTopology = createPortDetail.getByPortFibreTopology();
			}
			
			// Every clone gets a topology, and it stays unchanged when neither section is ticked.
			createPortDetail.setByPortFibreTopology(fibreTopology);
			checkPortDetailList.add(createPortDetail);
		}

		// The clones are sorted so that the later binarySearch keyed by attribute info can find
		// each detail.
		Collections.sort(checkPortDetailList);
		
		// The new attribute is parsed once and applied to every attribute clone. The zero is only
		// a placeholder and is never set when the section is unticked.
		byte newPortAttribute = 0;
		if ( portAttributeCheckBox.isSelect() ) {
			String sSelectAttr = portAttributeComboBox.getSelection();
			if( sSelectAttr == null || sSelectAttr.length() == 0 ){
				// E107002  メタデータ異常:無効なデータでの構成
				SJctrError err = new SJctrError(
						10,						// 機能ID
						22,						// モジュールＩＤ
						EDITPORTS_ERR13);		// メッセージＩＤ		
				SJcException	exp = err.createException();
				throw exp;
			}
			newPortAttribute = Byte.valueOf(sSelectAttr);
		}

		for(SJmoPortAttributeInfo targetPortAttributeInfo:targetPortAttributeInfoList){
			SJmoPortAttributeInfo createPortAttributeInfo = null;
			try {
				// 新規作成
				createPortAttributeInfo = (SJmoPortAttributeInfo)targetPortAttributeInfo.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("editPortsDC","PortAttributeInfo clone fail",e,40000);
				continue;
			}
			if ( portAttributeCheckBox.isSelect() ) {
				createPortAttributeInfo.setByPortKind(newPortAttribute);	
			}
			checkPortAttributeInfoList.add(createPortAttributeInfo);
		}

		Collections.sort(checkPortAttributeInfoList);
		
		// ホストグループ情報、LUN情報の取得(ポート属性のアラート表示用)
		List modelPortHgInfoList = getCache(SJmoGetPortHostGroupInfo.class);
		Collections.sort(modelPortHgInfoList);
		List<SJmoPortLunInfo> modelPortLunInfoList = (List<SJmoPortLunInfo>) getCache(SJmoGetPortLunInfo.class);
		// LUN info is sorted for the binarySearch in the attribute check below.
		Collections.sort(modelPortLunInfoList);

		// CHA情報をキャッシュから取得
		@SuppressWarnings("unused")
		List<SJmoChaDetail> modelChaDetailList = (List<SJmoChaDetail>) getCache(SJmoGetChaDetail.class);

		//-----ここまで共通処理

		ArrayList<SJmoPortDetail> confirmPortDetailList = new ArrayList<SJmoPortDetail>(checkPortDetailList.size());
		ArrayList<SJmoPortAttributeInfo> confirmPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>(checkPortAttributeInfoList.size());

		// result gates the second pass the same way ansFlg does in checkConstructData: the speed
		// and topology checks run only if no port failed the LUN check.
		boolean result = true;
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(targetPortAttributeInfoList.size());
		
		/**	データ妥当性チェック */
		// ポート属性のチェック
		if ( portAttributeCheckBox.isSelect() ) {
			
			for(Object checkPortAttributeObj : checkPortAttributeInfoList){
				SJmoPortAttributeInfo checkPortAttributeInfo = (SJmoPortAttributeInfo)checkPortAttributeObj;
				
				// 対象ポートのLUN情報を取得
				int portLunInfoIndex = Collections.binarySearch(modelPortLunInfoList, checkPortAttributeInfo);
				if( portLunInfoIndex < 0 ){
					// ポートのLUN情報が見つからない場合はチェックできないので、読み飛ばす。
					continue;
				}
				SJmoPortLunInfo modelPortLunInfo = modelPortLunInfoList.get(portLunInfoIndex);

				// ポート属性変更時に、ポートに登録されたLUがあるかチェック。
				if ( modelPortLunInfo.getAlPortLun().size() > 0){
					// LUNが存在する場合エラーとする
					result = false;
					SJctrError err = new SJctrError(
							10,							// 機能ID
							22,							// モジュールID
							EDITPORTS_ERR_LUN_EXISTS);	// メッセージID
					SJmoPortIndex errKey = new SJmoPortIndex();
					errKey.setSPort(checkPortAttributeInfo.getSPort());
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
					errList.add(errColumn);
				}
			}
		}
		
		if(result){
			// This pass runs whether or not the attribute section is ticked. Only ports that pass
			// it reach the confirm lists, so a clone without a matching partner is dropped.
			for(Object checkPortAttributeObj : checkPortAttributeInfoList){
				SJmoPortAttributeInfo checkPortAttributeInfo = (SJmoPortAttributeInfo)checkPortAttributeObj;
				

				// 対象ポートのポートディテールを取得
				int portDetailIndex = Collections.binarySearch(checkPortDetailList, checkPortAttributeInfo);
				if( portDetailIndex < 0 ){
					// ポートのポートディテール情報が見つからない場合はチェックできないので、読み飛ばす。
					continue;
				}
				
				SJmoPortDetail checkPortDetail = checkPortDetailList.get(portDetailIndex);

				// CHAパッケージとチャネルスピードの整合性チェック
				SJmoChaDetail chaDetail = portchaDataMap.get(checkPortDetail.getSPort());
				
				// A user speed of 3 skips the package check. Any other value is converted and
				// tested with isSupportChannelSpeed, and a failure gives EDITPORTS_ERR6 and skips
				// this port.
				if(checkPortDetail.getByUserChannelSpeed()  != 3){
				
					byte byRmiChannelSpeed = SJctrEditPortsKindAC.getChannelSpeedToRmi(checkPortDetail.getByUserChannelSpeed(),checkPortDetail.getByDKCChannelSpeed());		// ポートのチャネルスピード
					if(!SJctrEditPortsKindAC.isSupportChannelSpeed(chaDetail.getByCHAPackageType(),byRmiChannelSpeed)){
						result = false;
						SJctrError err = new SJctrError(
								10,							// 機能ID
								22,							// モジュールID
								EDITPORTS_ERR6);	// メッセージID
						SJmoPortIndex errKey = new SJmoPortIndex();
						errKey.setSPort(checkPortDetail.getSPort());
						SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
						errList.add(errColumn);
						continue;
					} 
				}				
				

				
				// 16GはArbitrated Loop(FCAL)との組み合わせは不可
				if( checkPortDetail.getByUserChannelSpeed() == 16
					&& (checkPortDetail.getByPortFibreTopology() == 1 || checkPortDetail.getByPortFibreTopology() == 2)
				){
					// Topologies 1 and 2 are the two FCAL codes that getTopology produces, so a
					// user speed of 16 with either of them fails with EDITPORTS_ERR_16G_FCAL.
					result = false;
					// エラーダイアログを出すメッセージ追加
					SJctrError err = new SJctrError(
							10,								// 機能ID
							22,								// モジュールID
							EDITPORTS_ERR_16G_FCAL );		// メッセージID
					SJmoPortIndex errKey = new SJmoPortIndex();
					errKey.setSPort(checkPortDetail.getSPort());
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
					errList.add(errColumn);
					continue;
				}
				
				// The detail and the attribute are added together, which keeps the two confirm
				// lists in step for the same ports.
				confirmPortDetailList.add(checkPortDetail);
				confirmPortAttributeInfoList.add(checkPortAttributeInfo);
			}
		}
		
		// Unlike construction, the exception here uses the first collected error rather than a
		// representative one.
		if ( !result ) {
			// エラーダイアログを作成する。
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			// ダイアログのコントローラを取得する。
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);
			// エラー情報リストを設定する
			errDc.setParameter(parentTbl, errList);
			// エラー情報リストの順番先頭のエラーを取得
			SJctrError errInfo = errList.get(0).getError();
			
			SJcException	exp = errInfo.createException();
			// エラーダイアログをセット
			exp.setErrDisp(rel);
			// 例外送出
			throw exp;
		}

		// 確定クラスへ選択値の格納
		SJctrEditPortsData confirmData = new SJctrEditPortsData();
		// The six checkbox states are stored next to the edited lists in a single
		// SJctrEditPortsData.
		confirmData.setCheckBoxStatus(SJctrEditPortsData.CHECKBOX_ITEM.ATTRIBUTE, portAttributeCheckBox.isSelect());
		confirmData.setCheckBoxStatus(SJctrEditPortsData.CHECKBOX_ITEM.SECURITY, portSecurityCheckBox.isSelect());
		confirmData.setCheckBoxStatus(SJctrEditPortsData.CHECKBOX_ITEM.SPEED, channelSpeedCheckBox.isSelect());
		confirmData.setCheckBoxStatus(SJctrEditPortsData.CHECKBOX_ITEM.ADDRESS, fibreAddressCheckBox.isSelect());
		confirmData.setCheckBoxStatus(SJctrEditPortsData.CHECKBOX_ITEM.FCSWITCH, fcSwitchCheckBox.isSelect());
		confirmData.setCheckBoxStatus(SJctrEditPortsData.CHECKBOX_ITEM.CONNECTION, portConnectionCheckBox.isSelect());
		confirmPortDetailList.trimToSize();
		confirmData.setPortDetailList(confirmPortDetailList);
		confirmPortAttributeInfoList.trimToSize();
		confirmData.setPortAttributeInfoList(confirmPortAttributeInfoList);
		List<SJctrEditPortsData> confirmDataList = new ArrayList<SJctrEditPortsData>();
		confirmDataList.add(confirmData);
		// The result goes to the cache as a one-element list keyed by SJctrEditPortsData.class.
		// This is the same list-in-cache form that checkStartData reads its input from.
		putCache(SJctrEditPortsData.class, confirmDataList);
		return true;
	}

	/**
	 * セキュリティが稼動するか否かの確認メッセージ出力チェック
	 * @param msgEvent　メッセージイベント
	 * @param dstModel　ダイアログのモデル
	 * @return true:ダイアログを出力するのでAPIを実行しない
	 * 	false:ダイアログの処理は行わない
	 */
	@Override
	public boolean checkFinishData(final SJctrMessageEvent msgEvent, final SJctrDataObjectModel<?> dstModel) {
		
		boolean result = false;
		ArrayList<SJmoPortDetail> confirmTargetPortDetailList = new ArrayList<SJmoPortDetail>(targetPortDetailList.size());
		
		SJctrCheckBoxDataModel portSecurityCheckBox = portSecurityDataModel.getCheckBoxDataModel();
		SJctrBaseCheckRadioEnableDisableDataModel portSecurityComboBox = portSecurityDataModel;
		
		boolean securityOnOff= false;
		boolean targetSecurity= false;
		
		int msgID = 0;
		// Only the first target whose current security differs from the chosen state queues a
		// dialog, and then the loop breaks. If the security box is unticked, every iteration
		// continues and nothing is shown.
		for(SJmoPortDetail targetPortDetail : targetPortDetailList){
			
			if(!portSecurityCheckBox.isSelect()){
				continue;
			}
			securityOnOff = portSecurityComboBox.isSelectedEnable();
			targetSecurity= targetPortDetail.isBPortSecuritySwitch();
			
			if(targetSecurity != securityOnOff ){
				// Enabling picks EDITPORTS_ERR9 and disabling picks EDITPORTS_ERR10. For example,
				// with two ports that have security off and ENABLE chosen, the loop stops at the
				// first port with ERR9.
				if(securityOnOff == true){
					msgID = EDITPORTS_ERR9;
				}else{
					msgID = EDITPORTS_ERR10;
				}
				// This message uses function id 201, not the 10 used for the errors elsewhere in
				// this class.
				String strFuncID = Integer.toString(201);			
				String strModuleID = Integer.toString(22);		
				String strMsgID = Integer.toString(msgID);
				SJcMessage msg = new SJcMessage(strFuncID,strModuleID,strMsgID);
				
				// 関連ダイアログを作成します。
				SJctrRelatedDispDataObject related = createMsgDialog(msg);
				// メッセージダイアログを取得します。
				SJctrUserController uc = getOwner();
				SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(related);
				// 確認ダイアログのOKボタン押下時に更新チェックと終了処理を行う。
				msgDC.addButton(SJctrMessageDataController.MD_OK, new SJctrItemSelectListener() {

					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						// checkEndData runs again before finishEvent, rebuilding the cached
						// SJctrEditPortsData from the dialog's state at the moment OK is pressed.
						checkEndData();
						finishEvent(msgEvent, dstModel);
					} 
				});
							
				msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
				// The dialog is registered here. msgEvent and dstModel are final parameters so the
				// anonymous listener can pass them to finishEvent later.
				addUpdateDisp(related);
				
				result = true;
				break;
			}
		}
		
		
		return result;
	}
	
	/**
	 * ラジオボタンの選択によりトポロジ番号を設定
	 * @param connectionFcal	ラジオボタン引数（接続状態）
	 * @param fcSwitchOnOff　ラジオボタン引数（Fabricスイッチ）
	 * @return 設定結果
	 */
	private byte getTopology(boolean connectionFcal, boolean fcSwitchOnOff){
		
		// The codes are: FCAL with switch is 1, FCAL without switch is 2, point to point with
		// switch is 3, and without switch is 4. checkEndData's 16G rule treats 1 and 2 as FCAL, so
		// the two must stay consistent.
		byte topology = 0;

		// ポート接続
		// fcal ラジオボタンが選択されている場合
		if (connectionFcal){
			if(fcSwitchOnOff){
				// Fabricスイッチがオンの場合
				topology = 1;
				
			}else{
				topology = 2;
				
			}
		}else{
			// Point To Pointラジオボタンが選択されている場合
			if(fcSwitchOnOff){
				topology = 3;
			}else{
				topology = 4;
			}
		}
		
		return topology;

	}
	
	/**
	 * 画面固有のデータを取得するModelの設定
	 * リソースグループオーナー権限取得のためのRSGGetAllRsgsを取得
	 */
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Adds one fetch to the base set for each cached kind this controller reads: port detail,
		// attribute info, CHA, host group, LUN and resource group. Each fetch has a null range and
		// an empty filter list.
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		// 関数テンプレートに則り、各データ取得に必要な情報をセットする。
		// SJmoGetPortDetailの取得（ポートディテール情報）
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range = null;
		List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		set.add( new SJctrGetDirectWrapper(direct));

		// ポート属性情報
		SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range1 = null;
		List<SJmoSearchTerm_IF> filterList1 = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1,range1,filterList1);
		set.add( new SJctrGetDirectWrapper(direct1));

		// CHA情報
		SJmoGetKind_IF kind2 = new SJmoGetChaDetail();
		SJmoGetRange_IF range2 = null;
		List<SJmoSearchTerm_IF> filterList2 = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2,range2,filterList2);
		set.add( new SJctrGetDirectWrapper(direct2));

		// ホストグループ情報
		SJmoGetKind_IF kind3 = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF range3 = null;
		List<SJmoSearchTerm_IF> filterList3 = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3,range3,filterList3);
		set.add( new SJctrGetDirectWrapper(direct3));

		// LUNカウント用情報
		SJmoGetKind_IF kind4 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range4 = null;
		List<SJmoSearchTerm_IF> filterList4 = new ArrayList<SJmoSearchTerm_IF>();
		
		SJmoGetDirect direct4 = new SJmoGetDirect(kind4,range4,filterList4);
		set.add( new SJctrGetDirectWrapper(direct4));
		
		// リソースグループ情報
		SJmoGetKind_IF kind5 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range5 = null;
		// This filter list is Collections.emptyList rather than a new ArrayList, so nothing can be
		// added to it.
		List<SJmoSearchTerm_IF> filterList5 = Collections.emptyList();
		SJmoGetDirect direct5 = new SJmoGetDirect(kind5,range5,filterList5);
		set.add( new SJctrGetDirectWrapper(direct5));

		
		return set;
	}
	
}
