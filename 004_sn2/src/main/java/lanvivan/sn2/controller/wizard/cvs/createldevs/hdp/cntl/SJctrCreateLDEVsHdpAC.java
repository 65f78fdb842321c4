/*
 * Builds the apply requests for creating LDEVs on an HDP pool and checks their results, with one
 * instance per apply type. The apply type chosen at construction decides what getSetList returns.
 * Type 6 gives a volume-creation request, in AOU form when the first LDEV's emulation type is 625
 * and in AOUMF form otherwise. Type 8 gives a tier-level request covering only the LDEVs whose
 * tier level is not -1. Every builder reads the same LDEV detail list from the confirm data, which
 * must be an SJctrCreateLDEVsHdpConfirmData. getACList produces the sequence of instances to run,
 * setApplyResult turns each returned output into error entries, and getLeadTime estimates run time
 * from the list size.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.EXDAddVolume;
import lanvivan.serverux.dataimpl.EXDAddVolumeForAOU2;
import lanvivan.serverux.dataimpl.EXDAddVolumeForAOUMF;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOUMF_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOUMF_OUT;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOU_IN;
import lanvivan.serverux.dataimpl.EXDsetAddVolumeForAOU_OUT;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_OUT;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseConfirmData;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl.SJctrCreateLDEVsBaseLDEVNameAC;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;

/**
 * <P/>
 * <B> 機能概要 : LDEV作成（HDP）のアプライクラス+(論理ボリューム作成（マルチボリューム）と共用) </B> <BR/>
 * <ol>
 * <li>Routine </li>
 * <li>　　　1. 設定情報出力処理 </li>
 * <li>　　　　　(1) OPENエミュレーションタイプ以外の場合 </li>
 * <li>　　　　　　　マルチボリューム(AOUMF)情報 </li>
 * <li>　　　　　(2) OPENエミュレーションタイプの場合 </li>
 * <li>　　　　　　　マルチボリューム(AOU)情報 </li>
 * <li>　　　　　(3) 階層レベル情報 </li>
 * <li>2. アプライ後チェック処理 </li>
 * <li>3. 設定情報出力（アプライ）処理 </li>
 * <li>4. リードタイムの設定 </li>
 * <li>5. LDEV名設定画面へのダイアログの追加 </li>
 * </ol>
 * 
 */

public class SJctrCreateLDEVsHdpAC extends SJctrCreateLDEVsBaseAC implements
		SJctrCreateLDEVsDef, SJctrCVSMacro {

	// ----------------------------
	// コンストラクタ
	// ----------------------------
	/**
	 * コンストラクタです。
	 * 
	 * @param confirmData
	 *            事前確定データ
	 * @param iApplyType
	 *            アプライ種類
	 * @param comUty
	 *            共通関数
	 */
	public SJctrCreateLDEVsHdpAC(SJctrCreateLDEVsBaseConfirmData confirmData,
			int iApplyType, SJctrComUtility comUty) {
		super(confirmData, iApplyType, comUty);
	}

	// ----------------------------
	// 設定情報出力処理
	// ----------------------------
	/**
	 * <B>機能概要 : 本メソッドはアプライデータ取得処理です。</B><BR>
	 * 
	 * <ol>
	 * <li>1. 設定情報出力</li>
	 * <li>　　　　抽出したデータに応じて、各Setオブジェクトの設定を行う。</li>
	 * <li>　　　　アプライ種類　：　Setオブジェクト</li>
	 * <li>　　　　6:ボリューム作成の設定  ：EXDsetAddVolumeForAOU_IN / EXDsetAddVolumeForAOUMF_IN</li>
	 * <li>　　　　8:階層レベルの設定  ：POOLsetLaneAOUVol_IN </li>
	 * </ol>
	 * 
	 * @return List<SetObjectのインターフェース>
	 * 
	 */
	public ArrayList<?> getSetList() {
		// Holds at most one request object; an apply type other than 6 or 8 yields an empty list.
		ArrayList<Object> rtn = new ArrayList<Object>();
		switch (iApplyType) {
		case 6:
			// The AOU branch breaks from inside the if, so type 6 adds exactly one of the two
			// request forms.
			if (isEmuTypeOpen()) {
				rtn.add(setApplyData_AOU());
				break;
			}
			rtn.add(setApplyData_AOUMF());
			break;
		case 8:
			rtn.add(getTierLevelData());
			break;
		default:
			break;
		}
		return rtn;
	}

	/**
	 * 画面の対象はOPENエミュレーションタイプか。
	 * 
	 * @return trueであればOPENエミュレーションタイプ
	 */
	public boolean isEmuTypeOpen() {
		boolean rtn = false;
		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData)
				.getLdevDetailList();
		// Only the first detail is checked, so a list mixing emulation types is sent entirely in
		// whichever form that first entry picks; an empty list gives false and so selects the
		// AOUMF form.
		if (ApplyList.size() > 0) {
			SJctrLDEVDetail ADDLU = ApplyList.get(0);
			if (ADDLU.getIEmulationType() == 625) {
				rtn = true;
			}
		}
		return rtn;
	}

	/**
	 * <B>機能概要 : マルチボリューム(AOU)の設定情報出力処理</B> <BR>
	 * <BR>
	 * 
	 * @return Setオブジェクト
	 */
	private EXDsetAddVolumeForAOU_IN setApplyData_AOU() {

		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData)
				.getLdevDetailList();
		EXDsetAddVolumeForAOU_IN input = new EXDsetAddVolumeForAOU_IN();

		// Each LDEV detail becomes one EXDAddVolumeForAOU2 appended in list order, so an empty
		// list produces a request with no volumes.
		for (int i = 0; i < ApplyList.size(); i++) {
			EXDAddVolumeForAOU2 ADDInfoAOU = new EXDAddVolumeForAOU2();
			SJctrLDEVDetail ADDLU = ApplyList.get(i);

			ADDInfoAOU.setLDEVIndex(ADDLU.getSLdkc(), ADDLU.getSCu(),
					ADDLU.getSLdev());
			ADDInfoAOU.setSSID(ADDLU.getISSID());
			ADDInfoAOU.setLLDEVLBASize(ADDLU.getLLDEVLBASize());
			// The MP blade ID is narrowed to short for the ownership field.
			ADDInfoAOU.setOwnership((short) ADDLU.getByCurrentMPBladeID());
			ADDInfoAOU.setPoolID(ADDLU.getIRelationPoolID());
			ADDInfoAOU.setThreshold(ADDLU.getSRelationThreshold());
			ADDInfoAOU.setSCLPR(ADDLU.getSCLPR());
			ADDInfoAOU.setEmulationType(ADDLU.getIEmulationType());

			// Tier relocation is switched on for every AOU volume, whatever the detail holds.
			ADDInfoAOU.setRelocateTier(true);
			// Full allocation is on only when the attribute is exactly 1; any other value turns it
			// off.
			if (ADDLU.getIFaAttri() == 1) {
				ADDInfoAOU.setFullAllocationMode(true);
			} else {
				ADDInfoAOU.setFullAllocationMode(false);
			}
			ADDInfoAOU.setT10pi(ADDLU.getBT10pi());
			// DDM属性と接続先LDEVの設定
			if (ADDLU.getBDM()) {
				// With the DDM flag set, the connected LDEV's index is sent as the pool LDEV
				// index; without it, no pool LDEV index is set.
				ADDInfoAOU.setDDMAttribute(true);
				ADDInfoAOU.setPoolLDEVIndex(
						ADDLU.getCnctLDEVIndex().getSLdkc(),
						ADDLU.getCnctLDEVIndex().getSCu(),
						ADDLU.getCnctLDEVIndex().getSLdev());
			} else {
				ADDInfoAOU.setDDMAttribute(false);
			}
			input.setAddVolume(ADDInfoAOU);
		}
		return input;
	}

	/**
	 * <B>機能概要 : MF AOUボリューム情報の設定情報出力処理</B> <BR>
	 * <BR>
	 * 
	 * @return Setオブジェクト
	 */
	private EXDsetAddVolumeForAOUMF_IN setApplyData_AOUMF() {

		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData)
				.getLdevDetailList();
		EXDsetAddVolumeForAOUMF_IN input = new EXDsetAddVolumeForAOUMF_IN();

		for (int i = 0; i < ApplyList.size(); i++) {
			EXDAddVolumeForAOUMF ADDInfoAOU = new EXDAddVolumeForAOUMF();
			SJctrLDEVDetail ADDLU = ApplyList.get(i);

			ADDInfoAOU.setLDEVIndex(ADDLU.getSLdkc(), ADDLU.getSCu(),
					ADDLU.getSLdev());
			ADDInfoAOU.setSSID(ADDLU.getISSID());
			ADDInfoAOU.setLLDEVLBASize(ADDLU.getLLDEVLBASize());
			ADDInfoAOU.setOwnership((short) ADDLU.getByCurrentMPBladeID());
			ADDInfoAOU.setPoolID(ADDLU.getIRelationPoolID());
			ADDInfoAOU.setThreshold(ADDLU.getSRelationThreshold());
			ADDInfoAOU.setSCLPR(ADDLU.getSCLPR());
			ADDInfoAOU.setEmulationType(ADDLU.getIEmulationType());
			// Unlike the AOU form, this request carries the TSE attribute and sets no
			// relocate-tier, T10 PI or DDM fields.
			ADDInfoAOU.setTSEAttribute(ADDLU.getbTseVol());

			if (ADDLU.getIFaAttri() == 1) {
				ADDInfoAOU.setFullAllocationMode(true);
			} else {
				ADDInfoAOU.setFullAllocationMode(false);
			}
			input.setAddVolume(ADDInfoAOU);
		}
		return input;
	}

	/**
	 * <B>機能概要 : 階層レベルの設定情報出力処理</B> <BR>
	 * <BR>
	 * 
	 * @return Setオブジェクト
	 */
	private POOLsetLaneAOUVol_IN getTierLevelData() {

		POOLsetLaneAOUVol_IN rtn = new POOLsetLaneAOUVol_IN();

		// The filtered list fixes the array length, so data holds one entry per LDEV with a tier
		// level set, in confirm-list order.
		ArrayList<SJctrLDEVDetail> LDEVList = getTierLevelDataList();

		POOLsetLaneAOUVolData[] data = new POOLsetLaneAOUVolData[LDEVList
				.size()];
		for (int i = 0; i < LDEVList.size(); i++) {
			SJctrLDEVDetail Detail = LDEVList.get(i);

			data[i] = new POOLsetLaneAOUVolData();
			// The pool ID is narrowed to short here.
			data[i].setSPoolId((short) Detail.getIRelationPoolID());
			data[i].setSLDKC(Detail.getSLdkc());
			data[i].setSCU(Detail.getSCu());
			data[i].setSLDEV(Detail.getSLdev());
			data[i].setSTierLevel(Detail.getSTierLevel());
			data[i].setSNewPageAssignmentTier(Detail.getSNewPageAssgin());
			data[i].setSRelocationPriority(Detail.getSRelPriority());
		}
		rtn.setObjAOUVolData((Robj_interface_POOLsetLaneAOUVolData[]) data);

		return rtn;
	}

	/**
	 * <B>機能概要 : 各種設定情報から階層レベルを設定されたものの情報だけを取り出す。</B> <BR>
	 * <BR>
	 * 
	 * @return 設定済みリスト
	 */
	private ArrayList<SJctrLDEVDetail> getTierLevelDataList() {

		// Called by getTierLevelData, getACList and getLeadTime; each call rebuilds the list from
		// the confirm data.
		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();

		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData)
				.getLdevDetailList();

		for (int i = 0; i < ApplyList.size(); i++) {
			SJctrLDEVDetail ldev = ApplyList.get(i);
			// -1 は階層レベル未設定
			if (ldev.getSTierLevel() != -1) {
				rtn.add(ldev);
			}
		}
		return rtn;
	}

	// ----------------------------
	// アプライ後チェック処理
	// ----------------------------
	/**
	 * <B>機能概要 : 本メソッドはアプライ結果データに結果に応じて、エラー情報リストが設定する。</B>
	 * <BR/>
	 * 
	 * <ol>
	 * <li>アプライ結果オブジェクトのインスタンス別アプライ結果データに、１つでもエラーコードが 0 以外の場合、出力結果データ
	 * リストにエラー情報を取得して、各エラーコードを設定する。エラーが無い場合、出力結果データリストは空にする。</li>
	 * 
	 * </ol>
	 * 
	 * @param resultObject アプライ結果オブジェクト
	 */

	protected void setApplyResult(Object resultObject) {
		// The base class runs first, then resultData is replaced, so anything the base stored
		// there is discarded.
		super.setApplyResult(resultObject);
		resultData = new ArrayList<SJctrError>();
		// bErrFlg ensures only the first failing entry reaches setError, while every entry still
		// goes into resultData.
		boolean bErrFlg = false;

		// マルチボリューム(AOU)のアプライ後チェック
		if (resultObject instanceof EXDsetAddVolumeForAOU_OUT) {
			EXDsetAddVolumeForAOU_OUT out = (EXDsetAddVolumeForAOU_OUT) resultObject;
			EXDAddVolume[] addVol = out.getAllAddVolume();
			// Builds one error entry per returned volume from codes 32 and 5 and the volume's
			// result. For example, results 0, 7 and 9 give three entries, and setError receives
			// the one holding 7.
			for (int i = 0; i < addVol.length; i++) {
				SJctrError result = new SJctrError(32, 5,
						addVol[i].getResult());
				resultData.add(result);
				if (addVol[i].getResult() != 0) {
					if (!bErrFlg) {
						setError(result);
						bErrFlg = true;
					}
				}
			}
		}

		// LDEV作成（マルチボリューム）のアプライ後チェック
		if (resultObject instanceof EXDsetAddVolumeForAOUMF_OUT) {
			EXDsetAddVolumeForAOUMF_OUT out = (EXDsetAddVolumeForAOUMF_OUT) resultObject;
			EXDAddVolume[] addVol = out.getAllAddVolume();
			for (int i = 0; i < addVol.length; i++) {
				SJctrError result = new SJctrError(32, 5,
						addVol[i].getResult());
				resultData.add(result);
				if (addVol[i].getResult() != 0) {
					if (!bErrFlg) {
						setError(result);
						bErrFlg = true;
					}
				}
			}
		}

		// 階層レベル設定のアプライ後チェック
		if (resultObject instanceof POOLsetLaneAOUVol_OUT) {
			// iJcount remembers where the last match was found, so the search for the next LDEV
			// starts there rather than at the head of data; this relies on results arriving in
			// confirm-list order.
			int iJcount = 0;
			resultData = new ArrayList<SJctrError>();
			POOLsetLaneAOUVol_OUT result = (POOLsetLaneAOUVol_OUT) resultObject;
			POOLsetLaneAOUVolData[] data = result.getObjAOUVolData();

			List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData)
					.getLdevDetailList();

			// Walks the whole confirm list rather than the tier-level subset, so resultData gets
			// one entry per LDEV.
			for (int i = 0; i < ApplyList.size(); i++) {
				SJctrLDEVDetail ldev = ApplyList.get(i);
				long iError = 0;
				// An LDEV with no matching result entry, such as one without a tier level that was
				// never sent, keeps error code 0.
				SJctrError error = new SJctrError(30, 5, 0);

				for (int j = iJcount; j < data.length; j++) {
					if (ldev.getSLdkc() != data[j].getSLDKC()
							|| ldev.getSCu() != data[j].getSCU()
							|| ldev.getSLdev() != data[j].getSLDEV()) {
						continue;
					}
					iError = data[j].getLErrorCode();
					error.setError((int) iError);
					if (iError != 0) {
						if (!bErrFlg) {
							setError(error);
							bErrFlg = true;
						}
					}
					iJcount = j;
					break;
				}
				resultData.add(error);
			}
		}

		// エラーが無い場合は結果は無しにする。
		if (!bErrFlg) {
			// When nothing failed, the collected entries are dropped, so an empty list means
			// success.
			resultData = new ArrayList<SJctrError>();
		}

	}

	// ----------------------------
	// その他のメソッド
	// ----------------------------
	/**
	 * <B>機能概要 : オーバライドする </B>
	 * 
	 */
	public boolean hasApplyResult() {
		// Overrides the base to report an apply result for every instance, whatever its apply
		// type.
		return true;
	}

	/**
	 * Builds the run order from this instance's confirm data, and the child instances get a null
	 * utility. Volume creation (type 6) runs first. Tier level (type 8) follows only when at least
	 * one LDEV has a tier level. The LDEV name applier runs last.
	 */
	public ArrayList getACList() {
		ArrayList rtn = new ArrayList();

		SJctrCreateLDEVsHdpAC ApplyAOUAC = new SJctrCreateLDEVsHdpAC(
				confirmData, 6, null);
		rtn.add(ApplyAOUAC);

		if (getTierLevelDataList().size() > 0) {
			SJctrCreateLDEVsHdpAC tierlevelAC = new SJctrCreateLDEVsHdpAC(
					confirmData, 8, null);
			rtn.add(tierlevelAC);
		}

		SJctrCreateLDEVsBaseLDEVNameAC ldevNameAC = new SJctrCreateLDEVsBaseLDEVNameAC(
				confirmData);
		rtn.add(ldevNameAC);

		return rtn;
	}

	public int getLeadTime() {
		// Any apply type other than 6 or 8 gives 0.
		int leadTime = 0;

		List<SJctrLDEVDetail> ApplyList = ((SJctrCreateLDEVsHdpConfirmData) confirmData)
				.getLdevDetailList();

		switch (iApplyType) {
		case 6:
			// Rises by 80 for each started block of 800 LDEVs: 1000 LDEVs give (1000/800 + 1) * 80
			// = 160, and 0 LDEVs still give 80.
			leadTime = ((ApplyList.size() / 800) + 1) * 80;
			break;
		case 8:
			// A base of 45 plus one per 5 tier entries and one per 1024: 12 entries give 45 + 2 +
			// 0 = 47.
			leadTime = 45 + (getTierLevelDataList().size() / 5);
			leadTime += getTierLevelDataList().size() / 1024;
			break;
		default:
			break;
		}

		return leadTime;
	}

}
