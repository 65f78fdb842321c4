/*
 * Applies iSCSI name and nickname edits from the edit-host wizard to the storage side and gathers
 * the per-port errors. setApplyList must run before applyStart; applyStart walks ports, then
 * targets, then names to build two parallel requests, applies the nickname request and then the
 * name request under the same lock id, and passes each response to getMapPortError. That method
 * keeps the first nonzero response-level error in representativeError and the first per-name error
 * for each index key in errorMap. setApplyResult then turns those fields into the controller error
 * and resultData, which getResultData and hasApplyResult expose.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 *
 * LUNM Edit host Input Wizard ApplyController Class
 *
 */
public class SJctrEditHostIscsiAC extends SJctrApplyController implements
        SJmoKeyValueDefine_IF {
    /**
     * Base of the lead time estimate; COEFFICIENT is added once per entry of getSetList.
     */
    private static final int LUNM_BASE_TIME = 30;
    private static final double COEFFICIENT = 0.003;
    /**
     * Current names matched by position: the k-th name in each target is paired with entry k here.
     */
    List<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>();
    /**
     * Port to target to new-name tree that applyStart walks; it must be set before applyStart
     * runs.
     */
    public List<SJmoPortIscsiTargetInfo> portHgKey;
    String newIscsiName = "?";

    /**
     * Error Map(iscsiTargetIndex,SJctrIscsiOperationError)
     */
    private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();

    /**
     * SJctrError
     */
    protected SJctrError representativeError = null;

    /**
     * Result List (for setApplyres )
     */
    List<SJctrError> resultData = null;

    /**
     * SanResponse
     */
    SanResponse result = null;

    /**
     * Apply Start set data
     *
     * @param iscsiNameList
     *            iscsiNameList
     * @param portHgKey
     *            PortHgName
     */
    public void setApplyList(List<SJmoIscsiName> iscsiNameList,
                             List<SJmoPortIscsiTargetInfo> portHgKey) {
        // Both lists are kept by reference, not copied, so later changes by the caller show up in
        // the apply.
        this.iscsiNameList = iscsiNameList;
        this.portHgKey = portHgKey;
    }


    /*
     * (非 Javadoc)
     * 
     * @see
     * lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<?> getSetList() {
        // Always empty, so getLeadTime works with a size of zero.
        return new ArrayList<Object>(1);
    }



    /**
     *
     * Apply Start
     *
     */

    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {
        // This check sits outside the try, so the exception reaches the caller instead of being
        // turned into an error through setError.
        if (supplier == null) {
            SJctrLogUty.info(title, "applyStart",
                    "SJdsSupplierAgent is null.");
            throw SJctrIscsiUtility.makeException(107001);
        }

        try {

            SJctrLogUty.info(title, "applyStart",
                    "make SanTequest.");

            // Both requests are built in the same loop with the same port and name layout; only
            // the second field of each entry differs.
            SanRequest requestIscsiNameData = supplier
                    .newRequest("LUNMupdateiScsiName");
            SanRequest requestNickNameData = supplier
                    .newRequest("LUNMupdateiScsiNickName");
            SanList reqPortList = requestIscsiNameData.newList("iScsiPorts");
            SanList reqPortNickList = requestNickNameData.newList("iScsiPorts");

            for (SJmoPortIscsiTargetInfo portIscsiTarget : portHgKey) {
                SJctrLogUty.info(title, "applyStart",
                        "inner loop iScsiPorts.");
                // Convert HostGroup info to SanData

                SanObject portsParam = reqPortList.addObj();
                SanObject portsNickParam = reqPortNickList.addObj();

                portsParam.putInt("Id", portIscsiTarget.getSPort());
                portsNickParam.putInt("Id", portIscsiTarget.getSPort());

                SanList iScsiNames = portsParam.newList("RemoteiScsiNames");
                SanList iScsiNickNames = portsNickParam.newList("RemoteiScsiNames");

                for (SJmoIscsiTargetInfo iscsiTarget : portIscsiTarget.getAlPortIscsiTarget()) {
                    SJctrLogUty.info(title, "applyStart",
                            "inner loop RemoteiScsiNames.");

                    // The index restarts for each target, so a target with two names uses entries
                    // 0 and 1 of iscsiNameList; a target with more names than that list holds
                    // throws IndexOutOfBoundsException, which the generic catch below reports
                    // through setError.
                    int index = 0;

                    for (SJmoIscsiName addHostsData : iscsiTarget.getAlIscsiName()) {
                        SJctrLogUty.info(title, "applyStart",
                                "inner loop RemoteiScsiNames.");
                        // SanDate conversion(HostName)

                        SanObject iscsiNameParam = iScsiNames.addObj();
                        // Name carries the current name and ChangeName the new one.
                        iscsiNameParam.putString("Name", iscsiNameList.get(index).getStrIscsiName());
                        iscsiNameParam.putString("ChangeName", addHostsData.getStrIscsiName());
                        SJctrLogUty.info(title, "applyStart",
                                "iScsiNameParam - Name   : " + iscsiNameList.get(index).getStrIscsiName());
                        SJctrLogUty.info(title, "applyStart",
                                "iScsiNameParam - Change : " + addHostsData.getStrIscsiName());

                        // SanDate conversion(Nickname)
                        SanObject iscsiNickNameParam = iScsiNickNames.addObj();
                        // The nickname entry identifies the host by the same current name, not the
                        // new one.
                        iscsiNickNameParam.putString("Name", iscsiNameList.get(index).getStrIscsiName());
                        iscsiNickNameParam.putString("NickName", addHostsData.getStrIscsiNickName());

                        SJctrLogUty.info(title, "applyStart",
                                "iScsiNickNameParam - Name     : " + iscsiNameList.get(index).getStrIscsiName());
                        SJctrLogUty.info(title, "applyStart",
                                "iScsiNickNameParam - Nickname : " + addHostsData.getStrIscsiNickName());

                        index++;
                    }
                }
            }

            ArrayList<SanRequest> nickNameApplyList = new ArrayList<SanRequest>(
                    1);
            nickNameApplyList.add(requestNickNameData);
            SJctrLogUty.info(title, "applyStart",
                    "Apply Start!! (LUNMupdateiScsiNickName)");

            // The nickname request is applied before the rename, so it still refers to hosts by
            // their current names.
            Object nickNameResultObject = supplier.applyStart(getLockId(),
                    nickNameApplyList);
            SJctrLogUty.info(title, "applyStart",
                    "Apply End!! (LUNMupdateiScsiNickName)");

            // arrange eadch port error (Nickname)
            getMapPortError(nickNameResultObject);

            ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
            applyList.add(requestIscsiNameData);
            SJctrLogUty.info(title, "applyStart", "Apply Start!! (LUNMupdateiScsiName)");

            // The rename uses the same lock id as the nickname apply.
            Object resultObject = supplier.applyStart(getLockId(), applyList);
            SJctrLogUty.info(title, "applyStart",
                    "Apply End!! (LUNMupdateiScsiName)");

            // arrange eadch port error (Name)
            getMapPortError(resultObject);

            // Reached only if both applies and both mappings succeed; on any exception resultData
            // stays null.
            setApplyResult();

        } catch (SJcException se) {
            SJctrLogUty.error(title, "applyStart",
                    "SJcException occurred. " + se.getMessage());
            // Each catch turns the exception into an SJctrError via setError rather than
            // rethrowing it, so applyStart itself does not fail.
            SJctrError error = SJctrError.parseError(se);
            setError(error);
        } catch (SanDataException sdEx) {
            SJctrLogUty.error(title, "applyStart",
                    "The Key-Value interfacd error occurred. " + sdEx.getMessage());
            SJctrError error = SJctrError.parseError(sdEx);
            setError(error);
        } catch (Exception e) {
            SJctrLogUty.info(title, "applyStart", "exception", e);
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.com.SJctrApplyController#getResultData()
     */
    @Override
    protected List<SJctrError> getResultData() {
        return resultData;
    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
     */
    @Override
    public int getLeadTime() {
        ArrayList<?> applylist = getSetList();
        // Example: with an empty set list, 30 + 0 * 0.003 = 30.0, and the ceiling gives 30.
        double leadtime = LUNM_BASE_TIME + applylist.size() * COEFFICIENT;
        leadtime = Math.ceil(leadtime);

        return (int) leadtime;
    }

    /**
     *
     * @param resultObject
     * @throws SanDataException
     *
     *            get Map port error
     */
    private void getMapPortError(Object resultObject) throws SanDataException {
        // A null or non-SanResponse result raises exception 107001, which applyStart catches as
        // SJcException.
        if (!(resultObject instanceof SanResponse)) {
            SJcException error = SJctrIscsiUtility.makeException(107001);
            throw error;
        }

        SanResponse responseData = (SanResponse) resultObject;

        // Only the first nonzero response-level error is kept; because the nickname response is
        // checked first, its error wins over one from the rename.
        if (representativeError == null) {

            SanObject repErrorInfo = responseData.getObj("ErrorInfo");
            int[] errMsgId = repErrorInfo.getIntArray("MessageId");

            // A nonzero element 1 of MessageId marks an error; element 0 is not looked at, and the
            // array must have at least two entries.
            if (0 != errMsgId[1]) {
                representativeError = new SJctrIscsiOperationError(errMsgId);
            }
        }

        // Node Data
        SanList iScsiTargetList = responseData
                .getList("iScsiPorts");

        // With no port list, any representative error already recorded is kept and no per-name
        // errors are added.
        if (iScsiTargetList == null) {
            SJctrLogUty.error(title, "getMapPort", "No iScsiTargets.");
            return;
        }

        // Add  Map  (key:iSCSI Error)
        for (SanObject iScsiPort : iScsiTargetList) {

            SanList iScsiNameList = iScsiPort
                    .getList("RemoteiScsiNames");

            for (SanObject iScsiName : iScsiNameList) {

                SanObject errInfo = iScsiName.getObj("ErrorInfo");

                int[] errMsgId = errInfo.getIntArray("MessageId");

                if (0 != errMsgId[1]) {
                    SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
                    // Both index fields come from the port Id, so every failing name on one port
                    // yields the same key. For example, two failures on port 3 give one map entry.
                    index.setSPort((short) iScsiPort.getInt("Id"));
                    index.setSIscsiTarget((short) iScsiPort.getInt("Id"));

                    String errorTg = index.toString();

                    SJctrLogUty.info(title, "getMapPortError",
                            index.toString());

                    // Once a key has an error, later ones for the same key are dropped, including
                    // any from the rename response.
                    if (!errorMap.containsKey(errorTg)) {
                        SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(
                                errMsgId, index);
                        errorMap.put(errorTg, iscsiError);
                        SJctrLogUty.info(title, "getMapPortError",
                                "errorMap.put");
                    }
                }
            }

        }

    }

    /**
     *
     * Set Apply Result
     *
     */
    protected void setApplyResult() {
        // The base result is cleared with null, then replaced by the error chosen below.
        super.setApplyResult(null);

        // condition error
        if (representativeError != null) {
            setError(representativeError);
        } else {
            // With no representative error, an error with code 0 is set instead.
            setError(SJctrIscsiUtility.makeError(0));
        }


        // Error storage
        if (errorMap.size() > 0) {
            // resultData is set only when errorMap has entries and comes out in the TreeMap's key
            // order; otherwise it stays null.
            resultData = new ArrayList<SJctrError>(errorMap.values());
        }

    }

    /*
     * (非 Javadoc)
     *
     * @see
     * lanvivan.sn2.controller.com.SJctrApplyController#hasApplyResult()
     */
    @Override
    public boolean hasApplyResult() {
        boolean rtn = false;
        // Returns false for both null and empty result data.
        if (resultData != null && resultData.size() > 0) {
            rtn = true;
        }
        return rtn;
    }



}
