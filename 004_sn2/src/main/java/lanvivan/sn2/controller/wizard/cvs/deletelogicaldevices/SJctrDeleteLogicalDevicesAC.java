/*
 * Turns a wizard's list of logical devices into deletion requests and maps the storage system's
 * replies back to one status per device. The wizard passes the device list and an apply type to
 * setWizardSetData. A parent instance left at the controller type calls getApplyList to create one
 * child for each type that has targets. Each child's getSetList builds its payload: an
 * MNTdeleteLdevs request, a QS or AOU release-volume input, or a VVOLdeleteAlus or VVOLdeleteSlus
 * request. setApplyResult routes the reply by its class or request id into resultData, which
 * getResultData and hasApplyResult expose.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDPGOperation;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetAOUReleaseVvol_OUT;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_IN;
import lanvivan.serverux.dataimpl.EXDsetQSReleaseVvol_OUT;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrAluErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.monitor.optmon.com.SJctrOptionMonitorUtility;

/**
 * 論理ボリューム削除用コントローラ
 */
public class SJctrDeleteLogicalDevicesAC extends SJctrApplyController implements SJctrCVSMacro{
	
	/**
	 * Device list from setWizardSetData, held by reference and sorted in place: by array group
	 * index while createApplyList runs, and otherwise by LDEV index, so every holder of the same
	 * list sees its order change.
	 */
	public List<SJctrLDEVDetail> ldevDetailList; 
	
	/** 結果ダイアログ結果 */
	protected List<SJctrError> resultData = null;
	
	/**
	 * 申請種別<br>
	 */
	private int iApplyType = APPLY_TYPE_CTRL;

	/** 申請種別 コントローラ */
	public static final int APPLY_TYPE_CTRL = 0;
	
	/** 申請種別 BASIC */
	public static final int APPLY_TYPE_BASIC = 1;
	
	/** 申請種別 HDP */
	public static final int APPLY_TYPE_HDP = 2;
	
	/** 申請種別 QS */
	public static final int APPLY_TYPE_QS = 3;

	/** 申請種別 ALU */
	public static final int APPLY_TYPE_ALU = 4;

	/** 申請種別 SLU */
	public static final int APPLY_TYPE_SLU = 5;
	
	/** 
	 * 直接管理申請結果の格納
	 * @param resultObject 結果オブジェクト
	 */
	@Override
	protected void setApplyResult(Object resultObject){
		
		SJctrLogUty.info(title, "setApplyResult", "START");
		
		super.setApplyResult(resultObject);
		// 結果オブジェクトより結果を取得
		if (resultObject instanceof EXDsetQSReleaseVvol_OUT) {
			 EXDsetQSReleaseVvol_OUT out = (EXDsetQSReleaseVvol_OUT)resultObject;
			 EXDPGOperation[] delVol = out.getAllPGOperation();
			 setErrData(delVol);
		}
		if (resultObject instanceof EXDsetAOUReleaseVvol_OUT) {
			 EXDsetAOUReleaseVvol_OUT out = (EXDsetAOUReleaseVvol_OUT)resultObject;
			 EXDPGOperation[] delVol = out.getAllPGOperation();
			 setErrData(delVol);
		}
		if (resultObject instanceof SanResponse) {
			SanResponse response = (SanResponse)resultObject;
			// Replies to the MNTdeleteLdevs request built by createApplyList go to the BASIC
			// parser; any other key-value reply is parsed as an ALU or SLU deletion result.
			if ("MNTdeleteLdevs".equals(response.id())) {
				setErrDataForBasic(response);
			} else {
				setErrData_ASLU((SanResponse)resultObject);
			}
		}
		// The success paths of the parsers can leave resultData untouched, so an empty list is set
		// here and getResultData does not return null once a result has arrived.
		if (resultData == null) {
			this.resultData = new ArrayList<SJctrError>();
		}

		// 結果をログ出力する
		SJctrLogUty.info(title, "setApplyResult", resultObject.toString());
	}
	
	/**
	 * 直接管理申請結果の格納するエラー処理
	 * @param delVol 結果のPG操作一覧
	 * */
	private void setErrData(EXDPGOperation[] delVol){

		// エラーコード
		int iError = 0;
		ArrayList PGDataList = new ArrayList();

		// 直接管理結果の格納
		for (int i = 0; i < delVol.length; i++) {
			EXDPGOperation delPG = delVol[i];
			PGDataList.add(delPG);	
			// Only whether any code is non-zero matters: iError ends with the last non-zero code
			// and is used just for the early return below, which leaves resultData as it was.
			if (delPG.getResult() != 0) {
				iError = delPG.getResult();
			}
		}		
		if (iError == 0) {
			return;
		}

		// エラー時の処理
		resultData = new ArrayList<SJctrError>();

		// Collections.binarySearch needs PGDataList in its natural order, and the statuses are
		// added in LDEV index order, so they line up with the sorted device list.
		Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());
		Collections.sort(PGDataList);

		boolean bErrFlg = false;
		// リスト分ループする
		for (int i = 0; i < ldevDetailList.size(); i++) {

			SJctrLDEVDetail ldev = ldevDetailList.get(i);

			// 管理番号取得
			RJiPGIndex wkPgIndex = new RJiPGIndex();
			wkPgIndex.setIFB4(ldev.getIFB4());
			wkPgIndex.setIPG(ldev.getIPG());

			// エラー初期化
			SJctrError result = new SJctrError(32, 5, 0);

			// ピックアップ
			int pgIndex = Collections.binarySearch(PGDataList, wkPgIndex);
			// 結果を格納
			if(pgIndex >= 0){
				// A match copies that group's result code, so every device in the same FB4/PG
				// group gets the same code; with no match the status stays at 32/5/0.
				EXDPGOperation pg = (EXDPGOperation)PGDataList.get(pgIndex);
				result.setError(pg.getResult());
			}
			// For HDP, types 2 and 5, which getHDPDelData never sends, and SLU volumes are set to
			// 6537 whatever the reply said; the QS check below does the same for type 5 and SLU
			// volumes.
			if (iApplyType == APPLY_TYPE_HDP && (ldev.getByVolumeType() == 2 || ldev.getByVolumeType() == 5 || ldev.isDPSluVol())) {
				result.setError(6537);
			}
			if (iApplyType == APPLY_TYPE_QS&& (ldev.getByVolumeType() == 5 || ldev.isDPSluVol())) {
				result.setError(6537);
			}
			resultData.add(result);
			// Only the first failing device is passed to setError, but every device keeps its own
			// entry in resultData.
			if(result.getError() != 0 && !bErrFlg){
				setError(result);
				bErrFlg=true;
			}
		}
		// If the search and the overrides left every status at zero, resultData is emptied rather
		// than listing all successes.
		if(!bErrFlg){
			resultData = new ArrayList<SJctrError>();
		}
	}

	/**
	 * resultData starts empty and stays empty when the overall error code is 0, which makes
	 * hasApplyResult return false for BASIC.
	 */
	private void setErrDataForBasic(SanResponse kvResponse) {
		resultData = new ArrayList<SJctrError>();

		try {
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
			if (errorInfo.getErrorCode() != 0) {
				SJctrError error = errorInfo.createError();
				setError(error);
				// Per-device statuses are built only when the reply has errors below the top
				// level; the loop reads the created list by the index of ldevDetailList, so it
				// needs one entry per device in the same order.
				if (errorInfo.hasLowerNodeError()) {
					SanList kvResultLdevs = kvResponse.getList("Ldevs");
					resultData = SJctrCVSUtility.createStatusList(error.getFunc(), error.getModule(), ldevDetailList, kvResultLdevs);

					for (int i = 0; i < ldevDetailList.size(); i++) {

						SJctrLDEVDetail ldevDetail = ldevDetailList.get(i);
						SJctrError result = resultData.get(i);
						int volumeType = ldevDetail.getByVolumeType();
						// QSVol, AOUプールのVol, AOU SLUVolはBASICではエラーとする
						if (volumeType == 3 || volumeType == 2 || volumeType == 5 || ldevDetail.isDPSluVol()) {
							// Types 2, 3 and 5, which createApplyList leaves out of the request,
							// and SLU volumes are forced to 32/5/6537.
							result.setFunc(32);
							result.setModule(5);
							result.setError(6537);
						}
					}
				}
			}
		} catch (SanDataException ex) {

			// A reply that cannot be read is reported as a single 33/5/1049 error, and resultData
			// stays empty.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "setErrDataForBasic", "Failed to build result list", ex);
		}
	}

	private void setErrData_ASLU(SanResponse kvResponse) {
		SJctrLogUty.info(title, "setErrData_ASLU", "START");
		ArrayList errList = new ArrayList();
		
		try{
			SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);
			if (!errorInfo.hasLowerNodeError()) {
				// Without lower-level errors no per-device list is built: a reply that is not an
				// overall error returns at once, and an overall error is passed to setError first.
				if (!errorInfo.isOverAll()) {
					return;
				}
				setError(errorInfo.createError());
				return;
			}
			// エラーが発生した場合は、エラーのSanListを取得
			SJctrError error = errorInfo.createError();
			setError(error);
			// The list key matches the request from getAluDelData or getSluDelData; for any other
			// apply type errList stays empty.
			if (iApplyType == SJctrDeleteLogicalDevicesAC.APPLY_TYPE_ALU) {
				SanList kvResultLdevs = kvResponse.getList("Alus");
				errList = SJctrAluErrorInfo.createList(kvResultLdevs, SJctrAluErrorInfo.ATTRI_ASLU_DELETE);
			} else if (iApplyType == SJctrDeleteLogicalDevicesAC.APPLY_TYPE_SLU) {
				SanList kvResultLdevs = kvResponse.getList("Slus");
				errList = SJctrAluErrorInfo.createList(kvResultLdevs, SJctrAluErrorInfo.ATTRI_ASLU_DELETE);
			}
		} catch (SanDataException ex) {

			// After a read failure the loop below still runs with an empty errList, so devices get
			// status 0 apart from the 6537 overrides.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
		}

		this.resultData = new ArrayList<SJctrError>();
		Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());
		Collections.sort(errList);

		for (SJctrLDEVDetail ldev: ldevDetailList) {

			SJctrError status = new SJctrError(32, 5, 0);
			if (iApplyType == SJctrDeleteLogicalDevicesAC.APPLY_TYPE_ALU) {
				// Only devices flagged by getBAlu are matched, comparing ID byte arrays through
				// their chgByStr string form; the first matching entry supplies the status.
				if (ldev.getBAlu()) {
					for (int i = 0; i < errList.size(); i++) {
						SJctrAluErrorInfo error = (SJctrAluErrorInfo) errList.get(i);
						if (SJctrAluErrorInfo.chgByStr(ldev.getByAluID()).equals(SJctrAluErrorInfo.chgByStr(error.getByASluId()))) {
							status = error.createError();
							break;
						}
					}
				}
				// SLU volumes in an ALU run are set to 6537 even when a matched error was copied
				// in; in an SLU run only SLU volumes are matched, against their SLU ID.
				if (ldev.isDPSluVol()) {
					status.setError(6537);
				}
			}
			if (iApplyType == SJctrDeleteLogicalDevicesAC.APPLY_TYPE_SLU) {
				if (ldev.isDPSluVol()) {
					for (int i = 0; i < errList.size(); i++) {
						SJctrAluErrorInfo error = (SJctrAluErrorInfo) errList.get(i);
						if (SJctrAluErrorInfo.chgByStr(ldev.getBySluID()).equals(SJctrAluErrorInfo.chgByStr(error.getByASluId()))) {
							status = error.createError();
							break;
						}
					}
				}
			}
			resultData.add(status);
		}
		SJctrLogUty.info(title, "setErrData_ASLU", "END");
	}

	/**
	 * 結果を返す.<br>
	 * <br>
	 * 
	 * @return 結果を返す
	 */
	@Override
	protected List<SJctrError> getResultData(){
		return this.resultData;
	}
	
	/**
	 * 申請結果が存在するか
	 * @return 申請結果の有無
	 */
	@Override
	public boolean hasApplyResult(){
		
		// CTRL, the parent type, has no case and answers false; BASIC has a result only when
		// resultData holds entries, and the other types always report one.
		boolean rtn = false;
		
		// 申請種別で判断
		switch(iApplyType){
			case APPLY_TYPE_BASIC:
				rtn = (getResultData() != null && !getResultData().isEmpty())? true:false;
				break;
			case APPLY_TYPE_HDP:
				rtn = true;
				break;
			case APPLY_TYPE_QS:
				rtn = true;
				break;
			case APPLY_TYPE_ALU:
				rtn = true;
				break;
			case APPLY_TYPE_SLU:
				rtn = true;
				break;
		}

		return rtn;
	}
	
	/**
	 * リードタイムを返す
	 * @return リードタイム(分)
	 */
	@Override
	public int getLeadTime(){
		// Minutes: BASIC is a fixed 480; the others take 40 per started block of 256 targets, so
		// 300 devices give (300/256 + 1) * 40 = 80, 256 also give 80, and 255 give 40.
		int rtn = 0;
		switch(iApplyType){
			case APPLY_TYPE_BASIC:
				rtn = 8 * 60;
				break;
			case APPLY_TYPE_HDP:
				rtn = (getHDPDelData().getSize()/256 + 1)*40;
				break;
			case APPLY_TYPE_QS:
				rtn = (getQSDelData().getSize()/256 + 1)*40;
				break;
			case APPLY_TYPE_ALU:
				rtn = (getAlulist().size()/256 + 1)*40;
				break;
			case APPLY_TYPE_SLU:
				rtn = (getSlulist().size()/256 + 1)*40;
				break;
		}
		return rtn;
	}
	
	/**
	 * 設定リストを返す.<br>
	 * <br>
	 * @return 設定リスト
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The parent CTRL instance contributes nothing; BASIC adds the contents of its list, which
		// is empty when no type 0 or 1 device exists; the other types always add one payload
		// object.
		ArrayList applyList = new ArrayList();
		switch(iApplyType){
			case APPLY_TYPE_CTRL:
				break;
			case APPLY_TYPE_BASIC:
				applyList.addAll(getBasicDelData());
				break;
			case APPLY_TYPE_HDP:
				applyList.add(getHDPDelData());
				break;
			case APPLY_TYPE_QS:
				applyList.add(getQSDelData());
				break;
			case APPLY_TYPE_ALU:
				applyList.add(getAluDelData());
				break;
			case APPLY_TYPE_SLU:
				applyList.add(getSluDelData());
				break;
		}

		return applyList;
	}
	/**
	 * BASIC削除リストを返す.<br>
	 * <br>
	 * @return BASIC削除リスト
	 */
	private ArrayList getBasicDelData(){
		// Basic削除情報作成
		ArrayList rtn = null;

		rtn = createApplyList();

		return rtn;
	}
	
	/**
	 * QS削除リストを返す.<br>
	 * <br>
	 * @return QS削除リスト
	 */
	private EXDsetQSReleaseVvol_IN getQSDelData(){
		// QS削除情報作成
		EXDsetQSReleaseVvol_IN DelVol_QS  = new EXDsetQSReleaseVvol_IN();
		
		// Only type 2 devices are sent for QS release, each named by its FB4 and PG values.
		for (SJctrLDEVDetail ldevDetail : ldevDetailList) {

			if (ldevDetail.getByVolumeType() == 2) {
				EXDPGOperation DELInfo = new EXDPGOperation();
				DELInfo.iFB4 = ldevDetail.getIFB4();
				DELInfo.iPG  = ldevDetail.getIPG();
				DelVol_QS.setPG(DELInfo);
			}
		}
		
		return DelVol_QS;
	}
	
	/**
	 * HDP削除リストを返す.<br>
	 * <br>
	 * @return HDP削除リスト
	 */
	private EXDsetAOUReleaseVvol_IN getHDPDelData(){
	   //HDP削除情報作成
		EXDsetAOUReleaseVvol_IN DelVol_AOU  = new EXDsetAOUReleaseVvol_IN();
		
		for (SJctrLDEVDetail ldevDetail :ldevDetailList) {
			// The HDP payload takes type 3 devices that getBSlu does not flag.
			if (ldevDetail.getByVolumeType() == 3 && ! ldevDetail.getBSlu()) {
				// HDPのみ取り出す
				EXDPGOperation DELInfo = new EXDPGOperation();
				DELInfo.iFB4 = ldevDetail.getIFB4();
				DELInfo.iPG  = ldevDetail.getIPG();
				DelVol_AOU.setPG(DELInfo);
			}
		}
		
		return DelVol_AOU;
	}
	
	/**
	 * ALU削除リストを返す.<br>
	 * <br>
	 * @return ALU削除リスト
	 */
	private SanRequest getAluDelData(){
		SanRequest rtn = newRequest("VVOLdeleteAlus");

		ArrayList<SJctrLDEVDetail> aluList = getAlulist();
		try {
			SanList ldevs = rtn.newList("Alus");

			for (SJctrLDEVDetail ldev : aluList) {

				SanObject ldevParameter = ldevs.addObj();
				ldevParameter.putByteArray("Id", ldev.getByAluID());
			SJctrLogUty.info(title, "getAluDelData", "LDEVID=" + ldev.getIndexKey() + ",ALUID=" + SJctrAluErrorInfo.chgByStr(ldev.getByAluID()));
			}
		} catch (SanDataException e) {
			// On a build error setError records 33/5/1049, but the request, possibly half filled,
			// is still returned; getSluDelData below works the same way with Slus and SLU IDs.
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
		}
		return rtn;
	}

	/**
	 * SLU削除リストを返す.<br>
	 * <br>
	 * @return SLU削除リスト
	 */
	private SanRequest getSluDelData(){
		SanRequest rtn = newRequest("VVOLdeleteSlus");

		ArrayList<SJctrLDEVDetail> sluList = getSlulist();
		try {
			SanList ldevs = rtn.newList("Slus");

			for (SJctrLDEVDetail ldev : sluList) {

				SanObject ldevParameter = ldevs.addObj();
				ldevParameter.putByteArray("Id", ldev.getBySluID());
			SJctrLogUty.info(title, "getSluDelData", "LDEVID=" + ldev.getIndexKey() + ",SLUID=" + SJctrAluErrorInfo.chgByStr(ldev.getBySluID()));
			}
		} catch (SanDataException e) {
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
		}
		return rtn;
	}

	/**
	 * Type 5 devices in the list's current order, used for the ALU payload, the lead time and the
	 * child check.
	 */
	private ArrayList<SJctrLDEVDetail> getAlulist(){

		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
		for (SJctrLDEVDetail ldevDetail : ldevDetailList) {
			if (ldevDetail.getByVolumeType() == 5) {
				rtn.add(ldevDetail);
			}
		}

		return rtn;
	}

	/**
	 * Picks SLU volumes by isDPSluVol regardless of volume type, so a type 5 device can be in both
	 * this list and the ALU list.
	 */
	private ArrayList<SJctrLDEVDetail> getSlulist(){

		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
		for (SJctrLDEVDetail ldevDetail : ldevDetailList) {
			if (ldevDetail.isDPSluVol()) {
				rtn.add(ldevDetail);
			}
		}

		return rtn;
	}

	/**
	 * Returns at most one MNTdeleteLdevs request covering type 0 and 1 devices in array group
	 * order, or an empty list when there are none or building fails.
	 */
	private ArrayList createApplyList() {
		
		ArrayList rtn = new ArrayList();
		
		// ArrayGroupIndexの昇順にソート
		Collections.sort(ldevDetailList, new SJctrArrayGroupIndexComparator());
		
		List<SJctrLDEVDetail> ldevDetailListDelCV = createLdevDetailListDelCV(ldevDetailList);
		SanRequest request = newRequest("MNTdeleteLdevs");

		try {
			SanList ldevs = request.newList("Ldevs");
			for (int i = 0, max = ldevDetailListDelCV.size(); i < max; i++) {

				// 絞り込み後のldevDetailListのイテレータ
				SJctrLDEVDetail ldevDetail = ldevDetailListDelCV.get(i);

				SanObject ldevParameter = ldevs.addObj();

				int[] id = new int[]{ldevDetail.getSLdkc(), ldevDetail.getSCu(), ldevDetail.getSLdev() };
				int[] parityGroupId = new int[]{ldevDetail.getIFB4(), ldevDetail.getIPG() };

				ldevParameter.putIntArray("Id", id);
				
				// External devices send ExternalGroupId with FB4 minus 100, so FB4 105 with PG 3
				// gives [5, 3]; the others send FB4 and PG unchanged as ParityGroupId.
				if(SJctrOptionMonitorUtility.isExternal(ldevDetail.getIFB4())){
					int[] externalGroupId = new int[]{ldevDetail.getIFB4() - 100, ldevDetail.getIPG() };
					ldevParameter.putIntArray("ExternalGroupId", externalGroupId);
				}else{
					ldevParameter.putIntArray("ParityGroupId", parityGroupId);
				}
			
			}
			// The request is added only when it names a device, so getApplyList sees an empty list
			// and creates no BASIC child; the device list is then put back into LDEV index order.
			if (ldevDetailListDelCV.size() > 0) {
				rtn.add(request);
			}
		} catch (SanDataException e) {
			SJctrError error = new SJctrError(33, 5, 1049);
			setError(error);
			SJctrLogUty.error(getClass().getSimpleName(), "createApplyList", "Failed to build MNTdeleteLdevs parameter", e);
		}

		// ソート順がGIDからLDEVIDに変更されるので戻す
		Collections.sort(ldevDetailList, new SJctrLdevIndexComparator());
		
		return rtn;
	}
	
	/**
	 * 論理ボリューム設定リストからCV削除する対象について抽出
	 * @return CV削除する対象
	 */
	private List<SJctrLDEVDetail> createLdevDetailListDelCV(List<SJctrLDEVDetail> ldevDetailList)
	{
		
		// 戻り値
		List<SJctrLDEVDetail> ldevDetailListDelCV = new ArrayList<SJctrLDEVDetail>();
		
		// 論理ボリューム設定リストのループ
		for (int i = 0; i < ldevDetailList.size(); i++)
		{
			// 対象の取得
			SJctrLDEVDetail ldevDetail = ldevDetailList.get(i);
			// CVを削除する場合
			//‐OpenVolume
			//‐OpenVolume(BC)
			if (ldevDetail.getByVolumeType() == 0
			||  ldevDetail.getByVolumeType() == 1)
			{
				// 要素を足す
				ldevDetailListDelCV.add(ldevDetail);
			}
		}
		// 終了
		return ldevDetailListDelCV;
	}
	
	/**
	 * ウィザードより、申請情報を受け取る
	 * @param ldevDetailList 論理ボリューム設定リスト
	 * @param iApplyType 申請種別
	 * */
	public void setWizardSetData(List<SJctrLDEVDetail> ldevDetailList, int iApplyType){
		// The list is stored by reference, so the sorts in this class reorder the caller's list.
		this.ldevDetailList = ldevDetailList;
		this.iApplyType = iApplyType;
	}
	
	/** 
	* コントローラ内で必要なコントローラのリストを作成する<br>
	* @param ldevDetailList 申請データ<br>
	* @return 設定リスト<br>
	*/
	public ArrayList getApplyList(List<SJctrLDEVDetail> ldevDetailList){
		// The checks below read this instance's list from setWizardSetData, so that call must come
		// first, while each child gets the argument list; a child is made only for a type with at
		// least one target.
		ArrayList rtn = new ArrayList();
		if (getBasicDelData().size() > 0) {
			SJctrDeleteLogicalDevicesAC AC = new SJctrDeleteLogicalDevicesAC();
			AC.setWizardSetData(ldevDetailList, APPLY_TYPE_BASIC);
			rtn.add(AC);
		}
		if (getHDPDelData().getSize() > 0) {
			SJctrDeleteLogicalDevicesAC AC = new SJctrDeleteLogicalDevicesAC();
			AC.setWizardSetData(ldevDetailList, APPLY_TYPE_HDP);
			rtn.add(AC);
		}
		if (getQSDelData().getSize() > 0) {
			SJctrDeleteLogicalDevicesAC AC = new SJctrDeleteLogicalDevicesAC();
			AC.setWizardSetData(ldevDetailList, APPLY_TYPE_QS);
			rtn.add(AC);
		}
		if (getAlulist().size() > 0) {
			SJctrDeleteLogicalDevicesAC AC = new SJctrDeleteLogicalDevicesAC();
			AC.setWizardSetData(ldevDetailList, APPLY_TYPE_ALU);
			rtn.add(AC);
		}
		if (getSlulist().size() > 0) {
			SJctrDeleteLogicalDevicesAC AC = new SJctrDeleteLogicalDevicesAC();
			AC.setWizardSetData(ldevDetailList, APPLY_TYPE_SLU);
			rtn.add(AC);
		}
		// Children come in the fixed order BASIC, HDP, QS, ALU, SLU.
		return rtn;
	}
}
