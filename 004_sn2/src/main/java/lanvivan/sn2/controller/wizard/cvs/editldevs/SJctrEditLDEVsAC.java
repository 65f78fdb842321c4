/*
 * Turns one batch of edited LDEV details into storage change requests and reads their replies back
 * into per-LDEV error lists. getApplyList splits the user's selections into one controller per
 * change kind, each fixed to an apply type through setApplyList. getSetList then builds that
 * kind's request from the shared LDEV list, getLeadTime estimates its run time, and setApplyResult
 * dispatches the reply by its runtime class. The builders and the result handlers share LDEVList,
 * the check flags, iApplyType and resultData, so setApplyList has to run first for any request to
 * be built.
 */
package lanvivan.sn2.controller.wizard.cvs.editldevs;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.common.Robj_interface_POOLsetAllocationOptionData;
import lanvivan.common.Robj_interface_POOLsetLaneAOUVolData;
import lanvivan.common.Robj_interface_POOLsetPbTSMOptionAOUVolData;
import lanvivan.common.Robj_interface_RJiResourceName;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelation;
import lanvivan.serverux.dataimpl.POOLsetAllocationOptionData;
import lanvivan.serverux.dataimpl.POOLsetAllocationOption_IN;
import lanvivan.serverux.dataimpl.POOLsetAllocationOption_OUT;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetLaneAOUVol_OUT;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVolData;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVol_IN;
import lanvivan.serverux.dataimpl.POOLsetPbTSMOptionAOUVol_OUT;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_IN;
import lanvivan.serverux.dataimpl.RJiRESOURCEsetName_OUT;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.serverux.dataimpl.RJiSetResourceNameResult;
import lanvivan.serverux.dataimpl.SetAOUVolRelation;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

public class SJctrEditLDEVsAC extends SJctrApplyController{
	/** LDEV詳細情報 */
	List<SJctrLDEVDetail> LDEVList = new ArrayList<SJctrLDEVDetail>();

    // 各項目を適用するかどうか
    boolean bLdevNameCheck = true;
	/**
	 * Each flag decides whether its item is sent. getSetList checks only the flag that matches
	 * iApplyType, while getTierLevelData reads three of them to choose which fields to fill.
	 */
	boolean bThresholdCheck = true;
    boolean bTierCheck = true;

    /**
     * bTierLevelCheck, bRelPrio and bNewPageCheck all feed the single tier-level request.
     */
    boolean bTierLevelCheck = true;
    boolean bRelPrio = true;

    boolean bFaAttri = true;
    boolean bALUAMode = true;

    /** 適用種別 */
    private int iApplyType = 0;

    /**
     * Apply type codes. getApplyList creates one controller per selected code, and getSetList,
     * getLeadTime and hasApplyResult switch on it. Any other value, including the initial 0,
     * builds no request, estimates 0 and reports no result.
     */
    public static final int APPLY_TYPE_LDEVNAME = 1;
	public static final int APPLY_TYPE_THRESHOLD = 2;
    public static final int APPLY_TYPE_TIER = 3;

    public static final int APPLY_TYPE_TIERLEVEL = 4;
	public static final int APPLY_TYPE_FULLALL = 5;
    public static final int APPLY_TYPE_ALUAMODE = 6;

	/** 変更処理用結果データ */
	protected List<SJctrError> resultData = null;

    /**
     * The third switch for the tier-level request: if this, bTierLevelCheck or bRelPrio is true,
     * getTierLevelData runs.
     */
    boolean bNewPageCheck = true;

	/** 実行データを設定する（変更項目毎） */
    public void setApplyList(List<SJctrLDEVDetail> LDEVList, boolean bLdevNameCheck, boolean bThresholdCheck, boolean bTierCheck, boolean bTierLevelCheck, boolean bNewPageCheck, boolean bRelPrio, boolean bFaAttri, boolean bALUAMode, int iApplyType) {
		
        // Keeps the caller's list reference, not a copy, so later changes to that list show up in
        // the requests built from it.
        this.LDEVList = LDEVList;
        this.bLdevNameCheck = bLdevNameCheck;
        this.bThresholdCheck = bThresholdCheck;
        this.bTierCheck = bTierCheck;
        this.bTierLevelCheck = bTierLevelCheck;
        this.bNewPageCheck = bNewPageCheck;
        this.bRelPrio = bRelPrio;

        this.bFaAttri = bFaAttri;
        this.bALUAMode = bALUAMode;
        
        this.iApplyType = iApplyType;
	}
	
    /**
     * セットしているリストを取得
     * @return ArrayList<?> 変更処理実行リスト<br>
     */
    @Override
    public ArrayList<?> getSetList(){
    	ArrayList addList = new ArrayList();

        // At most one request is added: the one for iApplyType, and only when its check flag is
        // on. Otherwise the returned list is empty.
        switch(iApplyType){
            case APPLY_TYPE_LDEVNAME :
                if(bLdevNameCheck){
                    addList.add(getResourceName());
                }
                break;
            case APPLY_TYPE_THRESHOLD :
                if(bThresholdCheck){
                    addList.add(getRelationData());
                }
                break;
            case APPLY_TYPE_TIER :
                if(bTierCheck){
                    addList.add(getTierData());
                }
                break;
            case APPLY_TYPE_TIERLEVEL :
                // Tier level, new page assignment tier and relocation priority travel in one
                // request, so any one of the three flags is enough.
                if(bTierLevelCheck || bNewPageCheck || bRelPrio){
                    addList.add(getTierLevelData());
                }
                break;

            case APPLY_TYPE_FULLALL :
                if(bFaAttri){
                    addList.add(getFaAttriData());
                }
                break;

            case APPLY_TYPE_ALUAMODE :
                if(bALUAMode){
                    addList.add(getALUAModeData());
                }
                break;
             default :
                break;
        }

        ArrayList applyList = new ArrayList(addList.size());
        applyList.addAll(addList);

		return applyList;
	}

    /**
     * LDEV名変更用データを生成する。
     * @return RJiRESOURCEsetName_IN LDEV名変更用データ<br>
     */
    private RJiRESOURCEsetName_IN getResourceName(){
        // One name entry per LDEV, filled in list order, so entry i describes LDEVList.get(i).
        RJiResourceName resourceName[] = new RJiResourceName[LDEVList.size()];
		
        for(int i=0; i < LDEVList.size(); i++){

            SJctrLDEVDetail ldevDetail = LDEVList.get(i);
            resourceName[i] = new RJiResourceName();
            // The LDEV number comes from SJctrCVSUtility.getLdevNumber, and the type is fixed at 1
            // for every entry.
            resourceName[i].setNumber(SJctrCVSUtility.getLdevNumber(ldevDetail));
            resourceName[i].setType(1);
            resourceName[i].setName(ldevDetail.getStrLdevName());
        }
		
		RJiRESOURCEsetName_IN rtn = new RJiRESOURCEsetName_IN();
		rtn.setResourceName((Robj_interface_RJiResourceName[])resourceName);

        return rtn;
	}

    /**
     * 閾値変更用データを生成する。
     * @return SetAOUVolRelation 閾値変更用データ<br>
     */
    private SetAOUVolRelation getRelationData(){
        // Each threshold entry carries the LDEV address (LDKC, CU, LDEV), its relation pool ID
        // narrowed to short, and the new threshold.
        POOLgetAOUVolRelation AOUVolData[] = new POOLgetAOUVolRelation[LDEVList.size()];

        for(int i=0; i < LDEVList.size(); i++){

            SJctrLDEVDetail Detail = LDEVList.get(i);
            AOUVolData[i] = new POOLgetAOUVolRelation();
            AOUVolData[i].setSLDKC(Detail.getSLdkc());
            AOUVolData[i].setSCU(Detail.getSCu());
            AOUVolData[i].setSLDEV(Detail.getSLdev());
            AOUVolData[i].setSPoolId((short)Detail.getIRelationPoolID());
            AOUVolData[i].setSThreshold(Detail.getSRelationThreshold());
            AOUVolData[i].setLAouVolCapa(0); // 0固定
        }

		SetAOUVolRelation rtn = new SetAOUVolRelation();
		rtn.setObjAOUVolData((Robj_interface_POOLgetAOUVolRelation[])AOUVolData);
		// Command code 3 is sent with every threshold request. getLeadTime also calls this
		// builder, but only to count the entries.
		rtn.setLComannd(3);   //閾値変更

        return rtn;
	}

    /**
     * データ完全割り当て設定を生成する。
     * @return POOLsetAllocationOption_IN データ完全割り当て設定<br>
     */
    private POOLsetAllocationOption_IN getFaAttriData(){
        POOLsetAllocationOption_IN rtn = new POOLsetAllocationOption_IN();
        POOLsetAllocationOptionData data[] = new POOLsetAllocationOptionData[LDEVList.size()];

        for(int i=0; i < LDEVList.size(); i++){

            SJctrLDEVDetail Detail = LDEVList.get(i);
            data[i] = new POOLsetAllocationOptionData();
            data[i].setSPoolId((short)Detail.getIRelationPoolID());
            data[i].setSLDKC(Detail.getSLdkc());
            data[i].setSCU(Detail.getSCu());
            data[i].setSLDEV(Detail.getSLdev());

            // Only an attribute value of exactly 1 sends flag 0x10000000; any other value sends 0.
            if(Detail.getIFaAttri() == 1){
                data[i].setLFullAllocationFlag(0x10000000);
            }
            else {
                data[i].setLFullAllocationFlag(0x00000000);
            }
        }

        rtn.setObjAOUVolData((Robj_interface_POOLsetAllocationOptionData[])data);

        return rtn;
    }

    /**
     * データTier配置変更用データを生成する。
     * @return POOLsetPbTSMOptionAOUVol_IN データTier配置変更用<br>
     */
    private POOLsetPbTSMOptionAOUVol_IN getTierData(){
        POOLsetPbTSMOptionAOUVol_IN rtn = new POOLsetPbTSMOptionAOUVol_IN();
        POOLsetPbTSMOptionAOUVolData data[] = new POOLsetPbTSMOptionAOUVolData[LDEVList.size()];

        for(int i=0; i < LDEVList.size(); i++){

            SJctrLDEVDetail Detail = LDEVList.get(i);
            data[i] = new POOLsetPbTSMOptionAOUVolData();
            data[i].setSPoolId((short)Detail.getIRelationPoolID());
            data[i].setSLDKC(Detail.getSLdkc());
            data[i].setSCU(Detail.getSCu());
            data[i].setSLDEV(Detail.getSLdev());
            // sUseTier is sent as 0 for every entry; only the control flag varies.
            data[i].setSUseTier((short)(0x0000));

            // isBTier true sends control flag 0x0000, false sends 0x0080.
            if(Detail.isBTier() == true){
                data[i].setSPbTSMControlFlag((short)(0x0000));
            }
            else {
                data[i].setSPbTSMControlFlag((short)(0x0080));
            }
        }
		
		rtn.setObjAOUVolData((Robj_interface_POOLsetPbTSMOptionAOUVolData[])data);

        return rtn;
	}

    /**
     * Tierレベル変更用データを生成する。
     * @return POOLsetLaneAOUVol_IN Tierレベル変更用データ<br>
     */
    private POOLsetLaneAOUVol_IN getTierLevelData(){
        POOLsetLaneAOUVol_IN rtn = new POOLsetLaneAOUVol_IN();
        POOLsetLaneAOUVolData data[] = new POOLsetLaneAOUVolData[LDEVList.size()];

        for(int i=0; i < LDEVList.size(); i++){

            SJctrLDEVDetail Detail = LDEVList.get(i);
            data[i] = new POOLsetLaneAOUVolData();
            data[i].setSPoolId((short)Detail.getIRelationPoolID());
            data[i].setSLDKC(Detail.getSLdkc());
            data[i].setSCU(Detail.getSCu());
            data[i].setSLDEV(Detail.getSLdev());

            // Each field is set only when its flag is on. This method does not touch fields whose
            // flag is off, so they keep whatever the data object holds after construction.
            if(bTierLevelCheck){
                data[i].setSTierLevel(Detail.getSTierLevel());
            }

            if(bNewPageCheck){
                data[i].setSNewPageAssignmentTier(Detail.getSNewPageAssgin());
            }

            if(bRelPrio){
                data[i].setSRelocationPriority(Detail.getSRelPriority());
            }
        }
		
		rtn.setObjAOUVolData((Robj_interface_POOLsetLaneAOUVolData[])data);

        return rtn;
	}

    /**
     * ALUAMode変更用データを生成する。
     * @return SanRequest ALUAMode変更用データ<br>
     */
      private SanRequest getALUAModeData() {
        // newRequest is inherited. The request lists one object per LDEV under "Ldevs", each with
        // an "Id" array of LDKC, CU and LDEV plus an "AluaMode" boolean.
        SanRequest request = newRequest("LUNMupdateAluaMode");
        try {
            SanList ldevs = request.newList("Ldevs");
            for (SJctrLDEVDetail ldev : LDEVList) {
              SanObject ldevParameter = ldevs.addObj();
              int[] id ={ldev.getSLdkc(), ldev.getSCu(), ldev.getSLdev()};
              ldevParameter.putIntArray("Id",id );
              ldevParameter.putBoolean("AluaMode",ldev.getBAluaMode());
            }
        } 
        catch (SanDataException e) {
          SJctrError error = new SJctrError(
              33,
              5,
              1049);
          setError(error);
        } 

        return request;

	}

    /**
	 * 変更処理終了時に呼ばれ、変更処理の結果を取得します。
	 * @param resultObject 変更処理結果
	 */
	@Override
	protected void setApplyResult(Object resultObject) {
		
		// The superclass handler runs first. Each instanceof test below then handles one reply
		// kind, and a reply that matches none is not written into resultData here.
		super.setApplyResult(resultObject);

		if (resultObject instanceof RJiRESOURCEsetName_OUT) {
			RJiRESOURCEsetName_OUT out = (RJiRESOURCEsetName_OUT)resultObject;
			RJiSetResourceNameResult[] result = out.getResult();

			setErrData(result);
        }

        // Each reply entry becomes one SJctrError carrying its error code, cast from long to int.
        // Only the first nonzero code goes to setError. If every code is 0, the list is replaced
        // with an empty one. Example: codes 0, 7, 9 give a three-entry list and setError with code
        // 7.
        if (resultObject instanceof POOLsetPbTSMOptionAOUVol_OUT) {
            boolean bErrorFlg = false;
            resultData = new ArrayList<SJctrError>();

            POOLsetPbTSMOptionAOUVol_OUT result = (POOLsetPbTSMOptionAOUVol_OUT)resultObject;
            Robj_interface_POOLsetPbTSMOptionAOUVolData data[] = result.getObjAOUVolData();

            for(int i=0; i < data.length; i++){
                long iError = data[i].getLErrorCode();
                SJctrError error = new SJctrError(
                    30,
                    5,
                    0);
                error.setError((int)iError);

                if(iError == 0){
                    // エラーは何もしない
                }
                else {
                    if(!bErrorFlg){
                        setError(error);
                        bErrorFlg = true;
                    }
                }
                resultData.add(error);
            }

            if(!bErrorFlg){ // エラーがない場合はエラーに関する情報を削除
                resultData = new ArrayList<SJctrError>();
            }
        }

        // Same handling as the tier reply, applied to the tier-level reply entries.
        if (resultObject instanceof POOLsetLaneAOUVol_OUT) {
            boolean bErrorFlg = false;
            resultData = new ArrayList<SJctrError>();

            POOLsetLaneAOUVol_OUT result = (POOLsetLaneAOUVol_OUT)resultObject;
            POOLsetLaneAOUVolData data[] = result.getObjAOUVolData();

            for(int i=0; i < data.length; i++){
                long iError = data[i].getLErrorCode();
                SJctrError error = new SJctrError(
                    30,
                    5,
                    0);
                error.setError((int)iError);

                if(iError == 0){
                    // エラーは何もしない
                }
                else {
                    if(!bErrorFlg){
                        setError(error);
                        bErrorFlg = true;
                    }
                }
                resultData.add(error);
            }

            if(!bErrorFlg){ // エラーがない場合はエラーに関する情報を削除
                resultData = new ArrayList<SJctrError>();
            }
        }

        // Same handling again, for the full allocation reply.
        if (resultObject instanceof POOLsetAllocationOption_OUT) {
            boolean bErrorFlg = false;
            resultData = new ArrayList<SJctrError>();

            POOLsetAllocationOption_OUT result = (POOLsetAllocationOption_OUT)resultObject;
            POOLsetAllocationOptionData data[] = result.getObjAOUVolData();

            for(int i=0; i < data.length; i++){
                long iError = data[i].getLErrorCode();
                SJctrError error = new SJctrError(
                    30,
                    5,
                    0);
                error.setError((int)iError);

                if(iError == 0){
                    // エラーは何もしない
                }
                else {
                    if(!bErrorFlg){
                        setError(error);
                        bErrorFlg = true;
                    }
                }
                resultData.add(error);
            }

            if(!bErrorFlg){ // エラーがない場合はエラーに関する情報を削除
                resultData = new ArrayList<SJctrError>();
            }
        }
        
        // Key-value replies come from the ALUA mode request, which is built as a SanRequest, and
        // are handled in setALUAModeResult.
        if (resultObject instanceof SanResponse) {
            setALUAModeResult((SanResponse)resultObject);
          }
	}

	
	/**
	 * LDEV名変更用エラー情報設定する。
	 * @param result エラー情報<br>
	 */
	private void setErrData(RJiSetResourceNameResult[] result){
		
		// Finds the first entry whose error array holds a nonzero value at index 1, and the loop
		// stops there. iError stays 0 only when every entry reports 0 or the array is empty.
		int iError = 0;
		
		for(int i=0; i < result.length; i++){
			// エラーに応じた処理を記述
			RJiSetResourceNameResult resourceResult = result[i];
			
			int[] iErrorLen = resourceResult.getError();
			iError = iErrorLen[1];

			if(iError != 0){
				break;
			}
		}
		
		// resultData is reset here, so a reply without errors leaves an empty list.
		resultData = new ArrayList<SJctrError>();
		
		if(iError != 0){
			// 重大エラーを設定
			boolean bErrFlg = false;
			// Every entry gets an SJctrError, including the zero ones, and setError receives the
			// first nonzero one. Example: index-1 codes 0, 5, 0 give three entries and setError
			// with the second.
			for(int i=0; i < result.length; i++){
                SJctrError resultError = new SJctrError(
                    30,
                    5,
                    0);

				RJiSetResourceNameResult resourceResult = result[i];
				
				int[] iErrorLen = resourceResult.getError();
				resultError.setError(iErrorLen[1]);
				resultData.add(resultError);
				
				if(iErrorLen[1] != 0 && !bErrFlg){
					setError(resultError);
					bErrFlg = true;
				}
			}
			
			// 重大エラーのエラーが無い場合はそのエラー状態を取り消し
			if(!bErrFlg){
				resultData = new ArrayList<SJctrError>();
			}
		}
	}

	
	/**
	 * Estimates the run time from the LDEV count n for each apply type. Name changes take 3 per
	 * started block of 2048, so n=3000 gives 2 blocks and 6. Threshold, tier and full allocation
	 * take 45 + n/5, so n=12 gives 47. Tier level adds n/1024, so n=2048 gives 45+409+2=456.
	 */
	@Override
	public int getLeadTime(){
    	int iTime = 0;
    	int iCom = 0;

    	switch(iApplyType){
    		case APPLY_TYPE_LDEVNAME :
                iTime = (LDEVList.size() / 2048);
                if(LDEVList.size() % 2048 > 0){
                    iTime++;
                }
    			iTime = iTime * 3;
    			break;
    		case APPLY_TYPE_THRESHOLD :
                // The threshold request is built only to read its entry count, which equals
                // LDEVList.size().
                SetAOUVolRelation wkRel = getRelationData();
                iTime = 45 + (wkRel.getObjAOUVolData().length / 5);
    			break;
    		case APPLY_TYPE_TIER :
                iTime = 45 + (LDEVList.size() / 5);
    			break;

            case APPLY_TYPE_TIERLEVEL :
                iTime = 45 + (LDEVList.size() / 5);
                iTime += LDEVList.size() / 1024;
                break;
            case APPLY_TYPE_FULLALL :
                iTime = 45 + (LDEVList.size() / 5);
                break;
            case APPLY_TYPE_ALUAMODE :
                // ALUA mode counts 3 per started block of 450 plus 1 per started block of 2000, so
                // n=1000 gives 3*3 + 1 = 10. An empty list gives 0 here and for name changes, but
                // 45 for the other kinds.
                iCom = LDEVList.size() / 450;
                if(LDEVList.size() % 450 > 0){
                    iCom++;
                }
                iCom= iCom * 3;
                int iSet = LDEVList.size() / 2000;
                if(LDEVList.size() % 2000 > 0){
                    iSet++;
                }
                iTime = iCom + iSet;
                break;
    	}

		return iTime;
	}
	
    /**
     * Creates one new controller per selected change, in the order name, threshold, full
     * allocation, tier, tier level, ALUA mode. Every controller shares the same LDEV list and
     * flags and differs only in apply type. If nothing is selected, the list is empty.
     */
    public ArrayList getApplyList(List<SJctrLDEVDetail> LDEVList, boolean bLdevNameCheck, boolean bThresholdCheck, boolean bTierCheck, boolean bTierLevelCheck, boolean bNewPageCheck, boolean bRelPrio, boolean bFaAttri, boolean bALUAMode) {
		
		ArrayList rtn = new ArrayList();

		if(bLdevNameCheck){
			SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrio, bFaAttri, bALUAMode, APPLY_TYPE_LDEVNAME);
			rtn.add(ac);
		}
		
		if(bThresholdCheck){
			SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrio, bFaAttri, bALUAMode, APPLY_TYPE_THRESHOLD);
			rtn.add(ac);
		}

        if(bFaAttri){
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrio, bFaAttri, bALUAMode, APPLY_TYPE_FULLALL);
            rtn.add(ac);
        }

		if(bTierCheck){
			SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrio, bFaAttri, bALUAMode, APPLY_TYPE_TIER);
			rtn.add(ac);
		}

        // As in getSetList, the tier-level controller is created when any of its three flags is
        // set.
        if(bTierLevelCheck || bNewPageCheck || bRelPrio){
			SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrio, bFaAttri, bALUAMode, APPLY_TYPE_TIERLEVEL);
			rtn.add(ac);
		}

        if(bALUAMode){
            SJctrEditLDEVsAC ac = new SJctrEditLDEVsAC();
            ac.setApplyList(LDEVList, bLdevNameCheck, bThresholdCheck, bTierCheck, bTierLevelCheck, bNewPageCheck, bRelPrio, bFaAttri, bALUAMode, APPLY_TYPE_ALUAMODE);
			rtn.add(ac);
		}
		
		return rtn;
	}
	
	/**
	 * 結果データを返す
	 * @return 結果データリスト<br>
	 */
	@Override
	protected List<SJctrError> getResultData() {		
		// Null until setApplyResult processes one of the handled reply kinds. An empty list means
		// no error was recorded.
		return resultData;
	}

	/**
	 * 結果を返すかどうかを返す（処理毎に設定）
	 * @return 実行結果を返すかどうか<br>
	 */
	@Override
	public boolean hasApplyResult() {
		// 各項目毎
		boolean rtn = false;
		
		// Only the threshold change reports no result; an unknown apply type also returns false.
		switch(iApplyType){
    		case APPLY_TYPE_LDEVNAME :
    			rtn = true;
    			break;
    		case APPLY_TYPE_THRESHOLD :		/* ここでの処理は行うが結果は別モジュールで確認する */
    			rtn = false;
    			break;
    		case APPLY_TYPE_TIER :
    			rtn = true;
    			break;
            case APPLY_TYPE_FULLALL :
                rtn = true;
                break;
            case APPLY_TYPE_TIERLEVEL :
                rtn = true;
                break;
            case APPLY_TYPE_ALUAMODE :
                rtn = true;
                break;
    	}
		
		return rtn;
	}

  
protected void setALUAModeResult(SanResponse kvResponse) {
    // resultData starts empty, so a reply with neither kind of error, or one whose parsing throws,
    // ends with an empty list.
    resultData = new ArrayList<SJctrError>();

    try {
        SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(kvResponse);

        //まず、下位エラーがチェックされる
        if (errorInfo.hasLowerNodeError()) {
            // 下位部分にエラー があった場合、下位エラーを処理します
            SJctrError error = errorInfo.createError();
            setError(error);

        // 下位エラーごとに、そのエラーに対応するLDEVのステータスをCVSに返す必要があります
        SanList kvResultLdevs = kvResponse.getList("Ldevs");
        // Lower-node errors are checked first. The first such error goes to setError, and
        // resultData becomes a status for each LDEV, built from the reply's "Ldevs" list with the
        // error's function and module codes. Returning here skips the overall check.
        resultData = SJctrCVSUtility.createStatusList(
                                    error.getFunc(),
                                    error.getModule(),
                                    LDEVList,
                                    kvResultLdevs);
        return;
        } 

        //下位エラーの次は、上位エラーチェックです
        if (errorInfo.isOverAll()) {
            // The overall error is checked only when no lower-node error exists. It sets the error
            // but leaves resultData empty.
            SJctrError error = errorInfo.createError();
            setError(error);
            return;
        }
    }
    catch (SanDataException ex) {
        // A parsing failure records codes 33, 5, 1049, the same codes used when building the
        // request fails.
        SJctrError error = new SJctrError(
            33,
            5,
            1049
        );
        setError(error);
    }
}

}
