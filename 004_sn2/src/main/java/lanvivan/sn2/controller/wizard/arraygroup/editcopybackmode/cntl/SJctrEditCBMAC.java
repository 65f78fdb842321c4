/*
 * Builds RMI requests that change a parity group's Virtualization Mode or Copyback Mode, and
 * records what the response reports. getApplyList makes up to two instances from one PG detail
 * list, one per mode. In each instance, getSetList emits at most one request, chosen by iApplyType
 * and that mode's flag. setApplyResult then records an error on a nonzero code and, when lower
 * nodes failed, per-PG status rows that hasApplyResult reports. setWizardSetData must come before
 * getSetList because both request builders read pgDetailList.
 */
package lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.cntl;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrPGErrorInfo;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;

public class SJctrEditCBMAC extends SJctrApplyController {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /**
     * Target parity groups; this is null until setWizardSetData runs, and when empty, both request
     * builders throw.
     */
    private List<SJctrPGDetail> pgDetailList;

    /**
     * It starts empty, so hasApplyResult returns false until handleResult stores a status list.
     */
    private List<SJctrError> resultData = new ArrayList<SJctrError>();


    // Virtualization Mode/Copyback Mode 変更フラグ
    private boolean isApplyVM = true;
    private boolean isApplyCBM = true;

    // Virtualization Mode/Copyback Mode 変更種別
    private int iApplyType = 0;
    /**変更タイプ：パリティグループ詳細情報(Virtualization Mode)*/
    public static final int APPLY_TYPE_VM = 1;
    /**変更タイプ：パリティグループ詳細情報 (Copyback Mode)*/
    public static final int APPLY_TYPE_CBM = 2;

    public SJctrEditCBMAC() {
    }

    @Override
    public int getLeadTime() {
        return 6;
    }

    @Override
    public ArrayList<?> getSetList() {
        ArrayList<SanRequest> list = new ArrayList<SanRequest>();
        try {
            // Only the request for this instance's type is built, and only if that type's flag is
            // set; for example, APPLY_TYPE_VM with isApplyVM false gives an empty list.
            switch (this.iApplyType) {
            case APPLY_TYPE_VM : //  Virtualization Mode
                //RMIリクエスト作成
                if (isApplyVM) {
                    SanRequest req = createVirtModeRequest();
                    list.add(req);
                }
                break;
            case APPLY_TYPE_CBM : //  Copyback Mode
                //RMIリクエスト作成
                if (isApplyCBM) {
                    SanRequest req = createRequest();
                    list.add(req);
                }
                break;
            default :
                break;
            }
        } catch (SanDataException e) {
            // A build failure is recorded as a PG internal error and the list gathered so far is
            // returned rather than the exception being thrown.
            SJctrError error = SJctrParityGroupUtility.createPgInternalError();
            setError(error);
            SJctrLogUty.error(getClass().getSimpleName(), "getSetList", "Failed to build set list", e);
        }
        return list;
    }

    private SanRequest createRequest() throws SanDataException {
        if (pgDetailList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "createRequest", "pgDeitalList is empty");

            throw SJctrParityGroupUtility.createPgInternalException();
        }

        SanRequest request = newRequest("MNTupdateCopybackMode");
        SanList pgList = request.newList("ParityGroups");
        for (SJctrPGDetail pgIdx : pgDetailList) {
            SanObject pg = pgList.addObj();
            // Each parity group is identified by the pair [FB4, PG], so FB4 1 and PG 3 are sent as
            // {1, 3}.
            pg.putIntArray("Id", new int[] { pgIdx.getFB4(), pgIdx.getPG() });
            // Sends true only when the stored mode equals the enabled constant; any other value
            // sends false.
            pg.putBoolean("Copyback",
                    pgIdx.getCopybackMode() == SJctrParityGroupUtility.RMI_VALUE_COPYBACK_ENABLED);
        }
        return request;
    }

    @Override
    protected void setApplyResult(Object resultObject) {
        super.setApplyResult(resultObject);

        // A null result has already been passed to the base class and needs nothing more here.
        if (resultObject == null) return;

        if (!(resultObject instanceof SanResponse)){
            SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "Unexpected error");

            // This is thrown directly and not caught in this method, unlike SanDataException from
            // handleResult.
            throw SJctrParityGroupUtility.createPgInternalException();
        }

        SanResponse result = (SanResponse)resultObject;
        try {
            handleResult(result);
        } catch (SanDataException e) {
            SJctrError error = SJctrParityGroupUtility.createPgInternalError();
            setError(error);
            SJctrLogUty.error(getClass().getSimpleName(), "setApplyResult", "Failed to build result list", e);
        }
    }

    private void handleResult(SanResponse response) throws SanDataException {
        SJctrKeyValueErrorInfo errorInfo = new SJctrKeyValueErrorInfo(response);
        // A zero code leaves resultData unchanged, so hasApplyResult stays false on success.
        if (errorInfo.getErrorCode() != 0) {
            SJctrError error = errorInfo.createError();
            setError(error);
            if (errorInfo.hasLowerNodeError()) {
                SanList pgList = response.getList("ParityGroups");
                List<SJctrPGDetail> sourcePgs = pgDetailList;
                // The status list pairs the source parity groups with the "ParityGroups" list in
                // the response, using the function and module of the error recorded above.
                resultData = SJctrPGErrorInfo.createStatusList(
                        error.getFunc(), error.getModule(), sourcePgs, pgList);
            }
        }
    }

    public void setWizardSetData(List<SJctrPGDetail> pgDetailList) {
        this.pgDetailList = pgDetailList;
    }

    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

    /**
     * Virtualization Modeのリクエスト生成処理です<BR>
     * @return Virtualization Modeのリクエスト
     */
    private SanRequest createVirtModeRequest() throws SanDataException{
        if (pgDetailList.isEmpty()) {
            SJctrLogUty.warn(getClass().getSimpleName(), "createVirtModeRequest", "pgDeitalList is empty");

            throw SJctrParityGroupUtility.createPgInternalException();
        }

        SanRequest request = newRequest("MNTupdateParityGroupSettings");
        SanList pgList = request.newList("ParityGroups");
        for (SJctrPGDetail pgIdx : pgDetailList) {
            SanObject pg = pgList.addObj();
            pg.putIntArray("Id", new int[] { pgIdx.getFB4(), pgIdx.getPG() });
            // Each group's own Virtualization Mode value is sent, not one shared value.
            pg.putBoolean("VirtualizationMode", pgIdx.getBVirtMode());
        }
        return request;
    }

    /**
     * 変更情報を設定します。<BR>
     * @param bVirtualizationMode Virtualization Modeの変更フラグ
     * @param bCopybackMode CopybackModeの変更フラグ
     * @param applyType 変更コマンド発行種別
     */
    public void setApplyList(boolean bVirtualizationMode, boolean bCopybackMode,
            int applyType) {
        this.isApplyVM = bVirtualizationMode;
        this.isApplyCBM = bCopybackMode;
        this.iApplyType = applyType;
    }

    /**
     * SJctrEditCBMACを取得します。 <BR>
     * Virtualization ModeとCopyback Modeの変更フラグごとに1つずつ作成します。
     * @param pgDtlList 対象パリティグループ詳細リスト
     * @param bVirtualizationMode Virtualization Modeの変更フラグ
     * @param bCopybackMode CopybackModeの変更フラグ
     * @return 作成したSJctrEditCBMACのリスト
     */
    public ArrayList getApplyList(List<SJctrPGDetail> pgDtlList,boolean bVirtualizationMode,boolean bCopybackMode) {

        // New instances are built from the arguments alone, so the state of this instance is not
        // used; both share the same pgDtlList reference. With both flags false the list is empty,
        // and with both true the Virtualization Mode instance comes first.
        ArrayList rtn = new ArrayList();

        //Virtualization Modeの変更
        if (bVirtualizationMode) {
            SJctrEditCBMAC ac = new SJctrEditCBMAC();
            ac.setWizardSetData(pgDtlList);
            // Both flags are passed, but an APPLY_TYPE_VM instance reads only isApplyVM, which is
            // true on this path.
            ac.setApplyList(bVirtualizationMode, bCopybackMode, APPLY_TYPE_VM);
            rtn.add(ac);
        }
        //Copyback Modeの変更
        if (bCopybackMode) {
            SJctrEditCBMAC ac = new SJctrEditCBMAC();
            ac.setWizardSetData(pgDtlList);
            ac.setApplyList(bVirtualizationMode, bCopybackMode, APPLY_TYPE_CBM);
            rtn.add(ac);
        }
        return rtn;
    }

    @Override
    public boolean hasApplyResult() {
        boolean applyResultFlg = false;

        // This is true only when handleResult has stored a non-empty per-PG status list.
        applyResultFlg = getResultData() != null && !getResultData().isEmpty();

        return applyResultFlg;
    }
}
