/*
 * Runs a wizard step that edits the command-device settings of the logical devices (LDEVs) picked
 * in an earlier selection step. checkStartData takes the picked indexes from the cache, and
 * getModelDirect asks for detail, guard, LUSE and resource-group data. checkConstructData then
 * checks each pick against that data, fills the origin lists, and reports failures through an
 * error-table dialog. The four radio groups take their first selection from the origin lists and
 * store the resulting status in the radio fields. checkEndData validates the choices, applies them
 * to clones and caches the result, so the calls must run in that order.
 */
package lanvivan.sn2.controller.wizard.lunm.editcommanddevices;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.data.SJctrSelectableDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

//=========================================================================
/**
 * LUNM Command Devices（編集）制御.
 * <p>
 * Command Devices（編集）で使用しているデータコントローラです。
 */
public class SJctrEditCommandDevicesDC extends SJctrWizardDataController {


// ############### Constant ###############
	/** 画面ID */
	private static final int DISP_ID = 17827585;

	/** ラジオボタンキー[COM_CMDDEVINF] */
	private static final String KEY_CMDDEVINF = "COM_CMDDEVINF";
	/** ラジオボタンキー[COM_CMDDEVSECINF] */
	private static final String KEY_CMDDEVSECINF = "COM_CMDDEVSECINF";
	/** ラジオボタンキー[COM_USERAUTHINF] */
	private static final String KEY_USERAUTHINF = "COM_USERAUTHINF";
	/** ラジオボタンキー[COM_DEVGRPINF] */
	private static final String KEY_DEVGRPINF = "COM_DEVGRPINF";
	/** 選択肢キー[COM_ENABLE] */
	private static final String KEY_ENABLE = "COM_ENABLE";
	/** 選択肢キー[COM_DISABLE] */
	private static final String KEY_DISABLE = "COM_DISABLE";
	/** ウィザード名称. */
	public static final String TITLE = "DISP_DI70S_TITLE";
	/** キーとなるクラス：Select Ldevコントローラ **/
	public static final Class<? extends SJmoGetKind_IF> KEY_CLASS_SELECT_LDEV = SJctrEditCommandDeviceSelectLdev.class;

	/** キー値：テーブル. */
	public static final String KEY_TABLE = "COM_TABLE";

	// ############### Parameter ###############
	public List<SJmoLdevIndex> selectLdevList = null;
	/**
	 * Details of the picked LDEVs, in selection order; filled by checkConstructData and read by
	 * the radio groups and by checkEndData.
	 */
	public ArrayList<SJmoLdevDetail> originLdevDtlList = null;
	/**
	 * Guard info of the picked LDEVs; once every LDEV passes the per-LDEV loop, it has one entry
	 * per LDEV, in the same order as originLdevDtlList.
	 */
	public ArrayList<SJmoLdevGuardInfo> originLdevGDList = null;
	/**
	 * Clones of originLdevDtlList with the chosen flags applied; built by checkEndData so the
	 * cached originals stay unchanged.
	 */
	public ArrayList<SJmoLdevDetail> editLdevDtlList = null;
	/**
	 * Full cached lists that checkConstructData binary-searches by LDEV index, so they must be
	 * sorted in the natural order that SJmoLdevIndex comparison uses.
	 */
	List ldevDetailList = null;
	List ldevGdList = null;
	List<SJmoLdevLuseInfo> ldevLuseList = null;

	/**
	 * Starting status of each setting across the picked LDEVs: 1 if all are enabled, 0 if all are
	 * disabled, -1 if mixed; set by makeDataObject and used by the license check in checkEndData.
	 */
	int radioCmdDevice = 0;
	int radioSecurity = 0;
	int radioUser = 0;
	int radioDeviceGrp = 0;
	/** エラーコード107001 */
	public  static int EDITCMDDEV_ERR1 = 107001;

	/** エラーコード106519 */
	public static int EDITCMDDEV_ERR2 = 106519;

	/** エラーコード108006 */
	public static int EDITCMDDEV_ERR3 = 108006;

	/** エラーコード108007 */
	public static int EDITCMDDEV_ERR4 = 108007;
	/** エラーコード108008 */
	public static int EDITCMDDEV_ERR5 = 108008;
	/** エラーコード108009 */
	public static int EDITCMDDEV_ERR6 = 108009;
	/** エラーコード108010 */
	public static int EDITCMDDEV_ERR7 = 108010;
	/** エラーコード108011 */
	public static int EDITCMDDEV_ERR8 = 108011;
	/** エラーコード108012 */
	public static int EDITCMDDEV_ERR9 = 108012;
	/** エラーコード108013 */
	public static int EDITCMDDEV_ERR10 = 108013;
	/** エラーコード108014 */
	public static int EDITCMDDEV_ERR11 = 108014;
	/** エラーコード108015 */
	public static int EDITCMDDEV_ERR12 = 108015;


/** エラーコード107001 */
	public static int EDITCMDDEV_ERR13 = 107001;
	
	/** エラーコード105083 */
	public static int EDITCMDDEV_ERR14 = 105083;
	
	/** エラーコード107001 */
	public static int EDITCMDDEV_ERR15 = 107001;
	
	/** エラーコード105204 */
	public static int EDITCMDDEV_ERR16 = 105204;
	
	/** エラーコード107002 */
	public static int EDITCMDDEV_ERR17 = 107002;
	
	/** エラーコード105298 */
	public static int EDITCMDDEV_ERR18 = 105298;
	
	/**	ODM ボリューム選択エラーコード*/
	public static int EDITCMDDEV_ERR_ODM = 108034;

	/**
	 * Error codes for an LDEV in the system resource group, and for an LDEV that is a user LU or a
	 * system LU.
	 */
	public static int EDITCMDDEV_ERR_SysRSG_LDEV = 205165;
	public static int EDITCMDDEV_ERR_Hnas_LDEV = 205179;

	/**	T10PI ボリューム選択エラーコード*/
	public static int LUNM_ERROR_CODE_T10PI_NOT_SUPPORT = 206295;

	/**
	 * コンストラクタ
	 *
	 */
	public SJctrEditCommandDevicesDC() throws SJcException{
		// The four radio groups and the footer are registered here, before any model building,
		// because makeDataObject and checkEndData look them up by key.
		super(DISP_ID);
		setRestoreFlg(false);
		initDataModel();
	}

	@Override
	public boolean checkStartData(){
		boolean ret = true;
		// Picked LDEV indexes stored by the Select Ldev step under its class key.
		List<?> targetList = getCache(KEY_CLASS_SELECT_LDEV);
		if( targetList == null){
			ret = false;
		}else if(targetList.size() == 0){
			ret=false;
		}
		// Rejects a null or empty list, or any element that is not an SJmoLdevIndex; every such
		// case throws EDITCMDDEV_ERR1 instead of returning false.
		if(ret == true) {
			for(Object ldevObj : targetList) {
				if(!(ldevObj instanceof SJmoLdevIndex)) {
					ret = false;
				}
			}
		}

		if(!ret){
			SJctrError err = new SJctrError(
					10
					,22
					,EDITCMDDEV_ERR1);
			SJcException exp = err.createException();
			throw exp;
		}
		// Every element has already been checked above, so this unchecked cast holds;
		// checkConstructData depends on selectLdevList being set here.
		selectLdevList = (List<SJmoLdevIndex>)targetList;
		return ret;
	}

	@Override
	public boolean checkConstructData() {
		boolean ret = true;
		SJctrError errInfo = null;  // 先頭エラー情報を格納する.
		
		getWizardWindow().getParentDC();

		// Sized for the worst case, where every picked LDEV fails.
		List<SJmoLdevIndex> errLdevList = new ArrayList<SJmoLdevIndex>(selectLdevList.size());
		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectLdevList.size());
		ldevDetailList = getCache(SJmoGetLdevDetail.class);
		ldevGdList = getCache(SJmoGetLdevGuardInfo.class);
		// These cache entries come from the requests added in getModelDirect.
		ldevLuseList = (List<SJmoLdevLuseInfo>)getCache(SJmoGetLdevLuseInfo.class);
		originLdevDtlList = new ArrayList<SJmoLdevDetail>(selectLdevList.size());
		originLdevGDList = new ArrayList<SJmoLdevGuardInfo>(selectLdevList.size());
		



		// RSGチェック
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		// Missing resource-group data stops the step at once with EDITCMDDEV_ERR17 and no error
		// table.
		if(rsgDetailList == null || rsgDetailList.size() == 0){
			SJctrError err = new SJctrError(
					10
					,22
							,EDITCMDDEV_ERR17);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first resource-group record is used for all lookups.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(),(SJmoRSGgetAllRsgs)rsgDetailList.get(0));

		// LDEV情報存在チェック
		if(ret) {
			// Runs checks on each LDEV in turn: found in the details, RSG access, not in the
			// system RSG, span type 3, not a user or system LU, guard info found. The first
			// failure records one error row and moves to the next LDEV with continue, so each LDEV
			// gets at most one row. errInfo keeps the first error overall. For example, if LDEV 2
			// lacks access and LDEV 3 is a user LU, errList has two rows and errInfo carries
			// EDITCMDDEV_ERR18.
			for(SJmoLdevIndex originldevIndex : selectLdevList) {
				// Collections.binarySearch returns a non-negative position only on an exact match;
				// an unsorted list gives an undefined result.
				int dtlIndex = Collections.binarySearch(ldevDetailList, originldevIndex);
				if(dtlIndex >= 0) {
					originLdevDtlList.add((SJmoLdevDetail)ldevDetailList.get(dtlIndex));

					// RSGチェック
					int rsgId = rsgUtil.getRsgId(originldevIndex);
					boolean rsgFlg = SJctrPortUtility.chkResourceGroup(rsgId,rsgUtil);
					if(!rsgFlg){
						// リソースグループへのアクセス権限なし
						SJctrLogUty.info(getClass().getSimpleName()
								,"checkConstructData"
								,"Extract Impossible Ldev RSG ID = " + rsgId);

						ret = false;
						SJctrError err = new SJctrError(
								10
								,22
								,EDITCMDDEV_ERR18);

						if( errInfo == null ){
							errInfo = err;
						}
						errLdevList.add(originldevIndex);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(originldevIndex, err);
						errList.add(errData);
						continue;
					}
					// system RSGチェック2
					 boolean sysRsgFlg = rsgUtil.isSelRscLdevInSysRsg(originldevIndex);

					// システムリソースグループ判定
					if( sysRsgFlg ){

						// ERROR
						ret = false;
						SJctrError err = new SJctrError(
								10
								,22
								,EDITCMDDEV_ERR_SysRSG_LDEV); 

						if(errInfo == null  ){
							errInfo = err;
						}
						errLdevList.add(originldevIndex);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(originldevIndex, err);
						errList.add(errData);
						continue;
					}
					//ラージボリュームかチェックをする。
					SJmoLdevDetail ldevDetail = (SJmoLdevDetail)ldevDetailList.get(dtlIndex);
					//ラージボリュームがCommand Devices	にすることができない
					if(ldevDetail.getByVolumeFlag() != (byte)3) { // LDEV_SPAN_TYPE_NORMAL(3)
						ret = false;
						SJctrError err = new SJctrError(
								10
								,22
								,EDITCMDDEV_ERR5);
						if(errInfo == null   ){
							errInfo = err;
						}
						// The detail object stands in for its index here; adding it to a
						// List<SJmoLdevIndex> compiles only because SJmoLdevDetail is an
						// SJmoLdevIndex subtype, and the same holds for guard info below.
						errLdevList.add(ldevDetail);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(ldevDetail, err);
						errList.add(errData);
						continue;
					}

					//ユーザLU・システムLUはCommand Devicesにすることができない
					if(ldevDetail.getBUserLu() || ldevDetail.getBSystemLu()){
						// ERROR
						ret = false;
						SJctrError err = new SJctrError(
								10
								,22
								,EDITCMDDEV_ERR_Hnas_LDEV);

						if(errInfo == null   ){
							errInfo = err;
						}
						errLdevList.add(ldevDetail);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(ldevDetail, err);
						errList.add(errData);
						continue;
					}
					
					// Guard情報取得
					int gdlIndex = Collections.binarySearch(ldevGdList, originldevIndex);
					if(gdlIndex >= 0) {
						// Guard info is added only for LDEVs that passed every earlier check,
						// which keeps it in step with originLdevDtlList whenever the later phases
						// run.
						originLdevGDList.add((SJmoLdevGuardInfo)ldevGdList.get(gdlIndex));
					} else {
						ret = false;
						SJctrError err = new SJctrError(
								10
								,22
								,EDITCMDDEV_ERR2);
						if(errInfo == null  ){
							errInfo = err;
						}
						errLdevList.add(originldevIndex);
						SJctrErrorColumnData errData = new SJctrErrorColumnData(originldevIndex, err);
						errList.add(errData);
						continue;
					}
				} else {
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR2);
					if(errInfo == null ){
						errInfo = err;
					}
					errLdevList.add(originldevIndex);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(originldevIndex, err);
					errList.add(errData);
					continue;
				}
			}
		}

		// Guard Status Resever Flage チェック
		if(ret) {
			for(SJmoLdevGuardInfo ldevGD : originLdevGDList) {
				// Tests bit 0x08 of the guard status byte; widening to int does not change that
				// bit, even for negative byte values.
				if(((int)ldevGD.getByLdevGuardStatus() & 8) == 8) { // LDEV_GB_RESERVE_I(0x08)
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR3);
					if(errInfo == null   ){
						errInfo = err;
					}
					errLdevList.add(ldevGD);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldevGD, err);
					errList.add(errData);
				}
			}
		}

		// Guard Status S-VOL Flage チェック
		if(ret) {
			for(SJmoLdevGuardInfo ldevGD : originLdevGDList) {
				if(ldevGD.getByLdevGuardStatus() != (byte)0x80) { // LDEV_GS_SVOL(0x80)
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR4);
					if(errInfo == null){
						errInfo = err;
					}
					errLdevList.add(ldevGD);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldevGD, err);
					errList.add(errData);
				}
			}
		}
		// CDTにすることができないLDEV一覧(HIHSM予約)
		if(ret){
			for( SJmoLdevDetail ldev : originLdevDtlList){
				// Unlike the other phases, an HIHSM-reserved LDEV or a system-disk LDEV throws
				// EDITCMDDEV_ERR17 at once, with no error table and without checking the remaining
				// LDEVs.
				if(ldev.getbHIHSMReserve()){
					ret = false;
					SJctrError err = new SJctrError(10,22,EDITCMDDEV_ERR17);
					throw err.createException();
				}
			}
		}
		
		// CDTにすることができないLDEV一覧(システムディスク)
		if(ret){
			for( SJmoLdevDetail ldev : originLdevDtlList){
				if(ldev.getbSystemDisk()){
					ret = false;
					SJctrError err = new SJctrError(10,22,EDITCMDDEV_ERR17);
					throw err.createException();
				}
			}
		}

		// JNLボリューム
		if(ret) {
			for( SJmoLdevDetail ldev : originLdevDtlList){
				if(ldev.getbJNLVolume()) {
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR8);
					if(errInfo == null){
						errInfo = err;
					}
					errLdevList.add(ldev);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldev, err);
					errList.add(errData);
				}
			}
		}

		// POOL-VOL
		if(ret) {
			for( SJmoLdevDetail ldev : originLdevDtlList){
				if(ldev.getbPoolVol()){
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR9);
					if(errInfo == null){
						errInfo = err;
					}
					errLdevList.add(ldev);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldev, err);
					errList.add(errData);
				}
			}
		}

		// ボリュームタイプ(2)チェック
		if(ret) {
			for( SJmoLdevDetail ldev : originLdevDtlList){
				byte volType = ldev.getByVolumeType();
				// A volume type of 2 is rejected with EDITCMDDEV_ERR10.
				if(volType == 2) {
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR10);
					if(errInfo == null  ){
						errInfo = err;
					}
					errLdevList.add(ldev);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldev, err);
					errList.add(errData);
				}
			}
		}

		// Remote Command Devices（リモートレプリカオプション含む）
		if(ret) {
			for( SJmoLdevDetail ldev : originLdevDtlList){
				if(ldev.getbRmtComDev()){
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR11);
					if(errInfo == null  ){
						errInfo = err;
					}
					errLdevList.add(ldev);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldev, err);
					errList.add(errData);
				}
			}
		}

		// Lock Volume
		if(ret) {
			for( SJmoLdevDetail ldev : originLdevDtlList){
				if(ldev.getBLockVolume()){
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR12);
					if(errInfo == null  ){
						errInfo = err;
					}
					errLdevList.add(ldev);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldev, err);
					errList.add(errData);
				}
			}
		}

		//ODM ボリュームエラーチェック
		if(ret){
			for(SJmoLdevDetail ldev : originLdevDtlList){
				if( ldev.getbOdmVol() ){
					ret = false;
					SJctrError err = new SJctrError(
							10
							,22
							,EDITCMDDEV_ERR_ODM);
					if( errInfo == null){
						errInfo = err;
					}
					errLdevList.add(ldev);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldev, err);
					errList.add(errData);
				}
			}
		}

		//T10PIボリューム選択エラーチェック
		if(ret)
		{
			for( SJmoLdevDetail ldev : originLdevDtlList)
			{
				if( ldev.getBT10pi() )
				{
					ret = false;
					SJctrError err = new SJctrError(
											10
											,22
											,LUNM_ERROR_CODE_T10PI_NOT_SUPPORT);
					if(errInfo == null){
							errInfo = err;
					}
					errLdevList.add(ldev);
					SJctrErrorColumnData errData = new SJctrErrorColumnData(ldev, err);
					errList.add(errData);
				}
			}
		}


		// Every path that sets ret to false either throws or fills errInfo, so errInfo is non-null
		// here.
		if(!ret){
			// エラーダイアログ表示
			SJctrRelatedDispDataObject rel = createDialog(SJctrErrorDataController.class, null);
			SJctrErrorDataController errDc = (SJctrErrorDataController)getOwner().getDataController(rel);

			SJctrEditCommandDeviceErrorTableModel errorTable = new SJctrEditCommandDeviceErrorTableModel();
			errorTable.setDataController(this);
			errorTable.initGuidance(getComUtility());
			// The table must have its controller, guidance and model data in place before
			// setBasicDataList and makeDataModel build its rows.
			errorTable.createModelDirect();
			errorTable.divideModelData(getProxy().getModelDataMap());

			errorTable.setBasicDataList(errLdevList);
			errorTable.makeDataModel();

			errDc.setParameter(errorTable, errList);
			SJcException exp = errInfo.createException();
			// Attaching the relation makes the thrown first error open the error-table dialog
			// instead of a plain message.
			exp.setErrDisp(rel);
			throw exp;
		}
		return ret;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkEndData() {
		boolean ret = true;
		SJctrRadioButtonGroupDataModel cmdDevRadio =	(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_CMDDEVINF);
		SJctrRadioButtonGroupDataModel cmdDevSecRadio =	(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_CMDDEVSECINF);
		SJctrRadioButtonGroupDataModel userAuthRadio =	(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_USERAUTHINF);
		SJctrRadioButtonGroupDataModel devGrpRadio =	(SJctrRadioButtonGroupDataModel)getDataObjectModel(KEY_DEVGRPINF);

		// Any group left without a selection, for example one whose starting status was mixed (-1)
		// and never changed, fails with EDITCMDDEV_ERR14.
		if (cmdDevRadio.getSelect() == null || cmdDevSecRadio.getSelect() == null || userAuthRadio.getSelect() == null 
			|| devGrpRadio.getSelect() == null){
			ret = false;
			SJctrError err = new SJctrError(
					10
					,22
					,EDITCMDDEV_ERR14);
			SJcException exp = err.createException();
			throw exp;
		}
		
		// PPチェック
		{
		boolean retpp = true;
		SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();
		SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();
		// The license check applies only when the session is not on the local host and the LUNM
		// license check fails; otherwise any choice passes.
		if( !authorizeContainer.getSystemParamContainer().isLocalHost() &&!ppcontainer.checkPP(SJctrLicenseContainer.PPID_LUNM)){
			// A first-three setting fails only if its starting status was 0 or -1 and Enable was
			// picked. For example, radioSecurity == -1 with Enable picked gives EDITCMDDEV_ERR16,
			// while radioSecurity == 1 with Enable picked passes.
			if( radioCmdDevice != 1){ // 変化が無い場合のチェック回避
				if(cmdDevRadio.getSelect().equals(KEY_ENABLE))
					retpp = false;
			}
			if( radioSecurity != 1){ // 変化が無い場合のチェック回避
				if(cmdDevSecRadio.getSelect().equals(KEY_ENABLE))
					retpp = false;
			}
			if( radioUser != 1){ // 変化が無い場合のチェック回避
				if(userAuthRadio.getSelect().equals(KEY_ENABLE))
					retpp = false;
			}
			// Device-group definition must keep its uniform starting value: all-disabled must stay
			// Disable and all-enabled must stay Enable. A mixed start (-1) is not checked.
			if( radioDeviceGrp == 0 ){
				if( !devGrpRadio.getSelect().equals(KEY_DISABLE))
					retpp = false;
			}else if( radioDeviceGrp == 1 ){
				if( !devGrpRadio.getSelect().equals(KEY_ENABLE))
					retpp = false;
			}
		}
		if( !retpp ){
			SJctrError err = new SJctrError(
					10
					,22
					,EDITCMDDEV_ERR16);
			SJcException exp = err.createException();
			throw exp;
		}
		}

		if(ret) {
			boolean cmdDev =false;
			boolean cmdDevSec =false;
			boolean userAuth =false;
			boolean devGrp =false;
			editLdevDtlList = new ArrayList<SJmoLdevDetail>(originLdevDtlList.size());
			// Each detail is cloned so the flags below never touch the cached originals; a clone
			// failure is logged and that LDEV is left out of editLdevDtlList.
			for(SJmoLdevDetail ldevdtl : originLdevDtlList) {
				try {
					editLdevDtlList.add((SJmoLdevDetail)ldevdtl.clone());
				} catch (CloneNotSupportedException e) {
					getLogUty().putlog("checkEndData", "LdevDetail clone fail",e,40000);
				}
			}
			// The three sub-settings can be true only when Command Device is Enable; choosing
			// Disable clears all four flags, whatever the other groups show.
			if(cmdDevRadio.getSelect().equals(KEY_ENABLE)) {
				cmdDev =true;

				if(cmdDevSecRadio.getSelect().equals(KEY_ENABLE)) {
					cmdDevSec =true;
				}
				if(userAuthRadio.getSelect().equals(KEY_ENABLE)) {
					userAuth =true;
				}
				if(devGrpRadio.getSelect().equals(KEY_ENABLE)) {
					devGrp =true;
				}
			}
			// The same four values go to every picked LDEV.
			for(SJmoLdevDetail ldev : editLdevDtlList) {
				ldev.setbLUPathCmdDev(cmdDev);
				ldev.setbLUPathCmdDevSec(cmdDevSec);
				ldev.setbCmdDevAuth(userAuth);
				ldev.setbDevGrpDefine(devGrp);
			}

			// Merges the edited details with the full detail and LUSE lists, and caches the result
			// under the confirm-step class key for the next wizard step.
			List<SJctrLdevDetailLUSEInfo> newLdevList = SJctrLdevUtility.getLdevDetailLUListSEInfoList(editLdevDtlList,ldevDetailList,ldevLuseList);
			putCache(SJctrEditCommandDeviceLdevDetail.class,newLdevList);
		}

		return ret;
	}

	/**
	 * Keys used here must match the ones read by checkEndData, makeDataModel and the
	 * command-device group's makeDataObject.
	 */
	private void initDataModel() {
		addDataObjectModel(KEY_CMDDEVINF,createCmdDevRadioButtonGroup());
		addDataObjectModel(KEY_CMDDEVSECINF,createCmdDevSecRadioButtonGroup());
		addDataObjectModel(KEY_USERAUTHINF,createUserAuthenticationRadioButtonGroup());
		addDataObjectModel(KEY_DEVGRPINF,createDeviGrpDefinitionRadioButtonGroup());
		addDataObjectModel("COM_FOOTER",new SJctrFooterDataModel());
	}

	@Override
	public void makeDataModel() {
		// The footer model used below is the one registered in initDataModel.
		super.makeDataModel();

		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		finishButton.setChangeCheck(false);
	}


	// ==================================================================
	// method : getDispName
	// 処理内容 : ダイアログの名称を取得する.
	// 戻り値  :  String
	// ==================================================================

	@Override
	public String getDispName() {
	return getComUtility().getGuidance("LUNM", TITLE);
	}



	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		Set<SJctrGetDirectWrapper> set = super.getModelDirect();

		{
			SJmoGetKind_IF kind = new SJmoGetLdevDetail();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetLdevGuardInfo();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetLdevLuseInfo();
			SJmoGetRange_IF range = null;
			List<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}
		{
			SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
			SJmoGetRange_IF range = null;
			// An immutable empty list serves as the filter list here, while the other requests use
			// new mutable lists.
			List<SJmoSearchTerm_IF> filterList = Collections.emptyList();

			SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
			set.add(new SJctrGetDirectWrapper(direct));
		}


		return set;
	}

	private SJctrRadioButtonGroupDataModel createCmdDevRadioButtonGroup() {
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel() {
			{
				addItemSelectListener(new SJctrItemSelectListener() {

					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						if(getSelect().equals(KEY_ENABLE)) {

						}
					}

				});
			}
			@Override
			protected void makeDataObject() {
				// The other three groups are looked up through the outer controller, so they must
				// already be registered, as the constructor does.
				SJctrRadioButtonGroupDataModel cmdDevSec =	(SJctrRadioButtonGroupDataModel)SJctrEditCommandDevicesDC.this.getDataObjectModel(KEY_CMDDEVSECINF);
				SJctrRadioButtonGroupDataModel userAuth =	(SJctrRadioButtonGroupDataModel)SJctrEditCommandDevicesDC.this.getDataObjectModel(KEY_USERAUTHINF);
				SJctrRadioButtonGroupDataModel devGrpDef =	(SJctrRadioButtonGroupDataModel)SJctrEditCommandDevicesDC.this.getDataObjectModel(KEY_DEVGRPINF);
				
				// originLdevDtlList must be filled and non-empty, which checkConstructData ensures
				// before this runs.
				int status =getCmdDevSelect(originLdevDtlList);
				radioCmdDevice = status;
				// All-disabled sets every group to Disable and makes the three sub-setting groups
				// visible but inactive. All-enabled selects only this group. A mixed status (-1)
				// leaves no selection.
				if(status == 0) {
					setSelect(KEY_DISABLE);
					cmdDevSec.setSelect(KEY_DISABLE);
					userAuth.setSelect(KEY_DISABLE);
					devGrpDef.setSelect(KEY_DISABLE);
					cmdDevSec.setState(SJctrSelectableDataObject.VISIBLE_INACTIVE);
					userAuth.setState(SJctrSelectableDataObject.VISIBLE_INACTIVE);
					devGrpDef.setState(SJctrSelectableDataObject.VISIBLE_INACTIVE);
				} else if(status == 1) {
					setSelect(KEY_ENABLE);
				}
			}
		};
		radio.add(KEY_ENABLE);
		radio.add(KEY_DISABLE);
		return radio;
	}

	private SJctrRadioButtonGroupDataModel createCmdDevSecRadioButtonGroup() {
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel() {
			{
				addItemSelectListener(new SJctrItemSelectListener() {

					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						if(getSelect().equals(KEY_ENABLE)) {

						}
					}

				});
			}
			@Override
			protected void makeDataObject() {
				// Status 1 or 0 sets Enable or Disable; -1 leaves the group without a selection,
				// which checkEndData rejects until the user picks one.
				int status =getCmdDevSecSelect(originLdevDtlList);
				radioSecurity = status;
				if(status == 0) {
					setSelect(KEY_DISABLE);

				} else if(status == 1) {
					setSelect(KEY_ENABLE);
				}
			}

		};
		radio.add(KEY_ENABLE);
		radio.add(KEY_DISABLE);
		return radio;
	}

	private SJctrRadioButtonGroupDataModel createUserAuthenticationRadioButtonGroup() {
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel() {
			{
				addItemSelectListener(new SJctrItemSelectListener() {

					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						if(getSelect().equals(KEY_ENABLE)) {

						}
					}

				});
			}
			@Override
			protected void makeDataObject() {
				// Same mapping as the other groups, applied to the user-authentication flag; the
				// status is kept in radioUser for the license check.
				int status =getUserAutehticationSelect(originLdevDtlList);
				radioUser = status;
				if(status == 0) {
					setSelect(KEY_DISABLE);
				} else if(status == 1) {
					setSelect(KEY_ENABLE);
				}
			}
		};
		radio.add(KEY_ENABLE);
		radio.add(KEY_DISABLE);
		return radio;
	}

	private SJctrRadioButtonGroupDataModel createDeviGrpDefinitionRadioButtonGroup() {
		SJctrRadioButtonGroupDataModel radio = new SJctrRadioButtonGroupDataModel() {
			{
				addItemSelectListener(new SJctrItemSelectListener() {

					@Override
					public void selectChanged(SJctrItemSelectEvent<?> event) {
						if(getSelect().equals(KEY_ENABLE)) {

						}
					}

				});
			}
			@Override
			protected void makeDataObject() {
				// The device-group status saved here decides which choice the license check in
				// checkEndData will allow.
				int status =getDeviceGroupDefinitionSelect(originLdevDtlList);
				radioDeviceGrp = status;
				if(status == 0) {
					setSelect(KEY_DISABLE);
				} else if(status == 1) {
					setSelect(KEY_ENABLE);
				}
			}

		};
		radio.add(KEY_ENABLE);
		radio.add(KEY_DISABLE);
		return radio;
	}

	/**
	 * Select Ldevから選択されているLDEV選択状態を取得する
	 *
	 * @return 0:選択されたLDEVの選択状態がすべてDisable,1:選択されたLDEVの選択状態がすべてEnable,その他:-1
	 */
	private int getCmdDevSelect(List<SJmoLdevDetail>ldevList){
		// Seeds the result from the first LDEV, so the list must not be empty, since get(0) throws
		// otherwise. Any LDEV that differs turns the result into -1. For example, flags true,
		// true, false give 1, then -1 at the third.
		int ret;
		boolean status = ldevList.get(0).getbLUPathCmdDev();
		if(status) {
			ret = 1;
		} else {
			ret = 0;
		}
		for(SJmoLdevDetail ldevDtl: ldevList) {
			if(status != ldevDtl.getbLUPathCmdDev()) {
				ret = -1;
				break;
			}
		}
		return ret;
	}

	/**
	 * Select Ldevから選択されているLDEVセキュリティ情報状態を取得する
	 *
	 * @return 0:選択されたLDEVの選択状態がすべてDisable,1:選択されたLDEVの選択状態がすべてEnable,その他:-1
	 */
	private int getCmdDevSecSelect(List<SJmoLdevDetail>ldevList){
		// Same scan as getCmdDevSelect, over the command-device security flag.
		int ret;
		boolean status = ldevList.get(0).getbLUPathCmdDevSec();
		if(status) {
			ret = 1;
		} else {
			ret = 0;
		}
		for(SJmoLdevDetail ldevDtl: ldevList) {
			if(status != ldevDtl.getbLUPathCmdDevSec()) {
				ret = -1;
				break;
			}
		}
		return ret;
	}

	/**
	 * Select Ldevから選択されているLDEVユーザ認証状態を取得する
	 *
	 * @return 0:選択されたLDEVの選択状態がすべてDisable,1:選択されたLDEVの選択状態がすべてEnable,その他:-1
	 */
	private int getUserAutehticationSelect(List<SJmoLdevDetail>ldevList){
		// Same scan, over the command-device authentication flag.
		int ret;
		boolean status = ldevList.get(0).getbCmdDevAuth();
		if(status) {
			ret = 1;
		} else {
			ret = 0;
		}
		for(SJmoLdevDetail ldevDtl: ldevList) {
			if(status != ldevDtl.getbCmdDevAuth()) {
				ret = -1;
				break;
			}
		}
		return ret;
	}

	/**
	 * Select Ldevから選択されているLDEVデバイスグループ定義状態を取得する
	 *
	 * @return 0:選択されたLDEVの選択状態がすべてDisable,1:選択されたLDEVの選択状態がすべてEnable,その他:-1
	 */
	private int getDeviceGroupDefinitionSelect(List<SJmoLdevDetail>ldevList){
		// Same scan, over the device-group definition flag; the loop compares the first element
		// against itself too, which does not change the result.
		int ret;
		boolean status = ldevList.get(0).getbDevGrpDefine();
		if(status) {
			ret = 1;
		} else {
			ret = 0;
		}
		for(SJmoLdevDetail ldevDtl: ldevList) {
			if(status != ldevDtl.getbDevGrpDefine()) {
				ret = -1;
				break;
			}
		}
		return ret;
	}
}
