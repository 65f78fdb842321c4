package lanvivan.sn2.controller.com;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lanvivan.serverux.dataimpl.MRCFErrorDetail;
import lanvivan.serverux.dataimpl.MRCFErrorInf;
import lanvivan.serverux.dataimpl.MRCFctgDetail;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetAttribute;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrCTGInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvCtg;
import lanvivan.sn2.controller.wizard.replication.com.SJctrLReplicaOperationErrorForRsvVol;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.controller.wizard.replication.local.viewpairsyncrate.SJctrViewPairSyncRateInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.SJmoConsistencyGroupIndex;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationConsistencyGroupInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationConsistencyGroupInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Utility class for Replication wizard.<br/>
 * This class include many static method.
 */
public class SJctrReplicationUtility extends SJctrStringUtility implements SJctrGuidIdDefinition {

    //---------------------------------------------------------------------------------------
    // MRCFsetAtrbMain 生成
    //---------------------------------------------------------------------------------------

    /**
     * This method creates MRCFsetAtrbMain for adding reserve volume.
     *
     * @param ldevInfoList
     * @param sKind
     * @return
     */
    static public MRCFsetAtrbMain createAddReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind) {
        MRCFsetAttribute[] applyage = null;
        // For a null or empty list the returned object is left with its default fields, and no
        // kind or volumes are set. Callers get a non-null object in every case.
        if (null != ldevInfoList && 0 < ldevInfoList.size()) {
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        if (null != applyage && 0 < applyage.length) {
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            // Attribute 128 marks the volumes for adding as reserve volumes; the removal variant
            // sends 0 with the same function code.
            applyParam.setAtrb((short) 128);
            applyParam.setSFunc((short) 1);
            SJctrLogUty.info("SJctrReplicationUtility", "createAddReserveVolumeApplyDataMain",
                    new StringBuilder().append("Volume Type = ").append(sKind).append(", Number of Ldev = ").append(applyage.length).append(", Attribute = ").append(128).append(", Function Code = ").append(1).toString());
        }

        return applyParam;
    }

    /**
     * This method creates MRCFsetAtrbMain for deleting reserve volume.
     *
     * @param ldevInfoList
     * @param sKind
     * @return
     */
    static public MRCFsetAtrbMain createRemovedReserveVolumeApplyDataMain(List<SJmoLdevDetail> ldevInfoList, short sKind) {
        MRCFsetAttribute[] applyage = null;
        if (null != ldevInfoList && 0 < ldevInfoList.size()) {
            applyage = createMRCFsetAttribute(ldevInfoList);
        }
        MRCFsetAtrbMain applyParam = new MRCFsetAtrbMain();
        if (null != applyage && 0 < applyage.length) {
            applyParam.setKind(sKind);
            applyParam.setChgVol(applyage);
            // Attribute 0 is the removal counterpart of the 128 used when adding reserve volumes.
            applyParam.setAtrb((short) 0);
            applyParam.setSFunc((short) 1);
            SJctrLogUty.info("SJctrReplicationUtility", "createRemovedReserveVolumeApplyDataMain", "Volume Type = " + sKind + ", Number of Ldev = " + applyage.length + ", Attribute = " + 0 + ", Function Code = " + 1);
        }

        return applyParam;
    }

    /**
     * This method creates MRCFsetAttribute object.
     *
     * @param ldevInfoList
     * @return
     */
    static public MRCFsetAttribute[] createMRCFsetAttribute(List<SJmoLdevDetail> ldevInfoList) {
        // The list must be non-null, because its size is read directly here. The array keeps the
        // list's order one-to-one.
        MRCFsetAttribute[] applyParamArr = new MRCFsetAttribute[ldevInfoList.size()];
        for (int i = 0; i < ldevInfoList.size(); i++) {
            SJmoLdevDetail rowInfo = ldevInfoList.get(i);
            MRCFsetAttribute applyParam = new MRCFsetAttribute();
            applyParam.setVolLdkc(rowInfo.getSLdkc());
            applyParam.setVolCu(rowInfo.getSCu());
            applyParam.setVolLdev(rowInfo.getSLdev());
            applyParamArr[i] = applyParam;
        }
        return applyParamArr;
    }

    //---------------------------------------------------------------------------------------
    // MRCFctgInf 生成
    //---------------------------------------------------------------------------------------

    /**
     * This method creates MRCFctgInf for operate CTG.
     *
     * @param ctgInfoList
     * @param attribute
     * @return
     */
    static public MRCFctgInf createOperateCtgApplyDataMain(List<SJctrCTGInfo> ctgInfoList, short attribute) {
        MRCFctgDetail[] applyage = null;
        if (null != ctgInfoList && 0 < ctgInfoList.size()) {
            applyage = createMRCFctgDetailArray(ctgInfoList, attribute);
        }
        MRCFctgInf applyParam = new MRCFctgInf();
        if (null != applyage && 0 < applyage.length) {
            applyParam.setCtgDetail(applyage);
            // The count comes from the list size, which equals the array length, and is cast to
            // short, so more than 32767 CTGs would wrap.
            applyParam.setCtgNum((short) ctgInfoList.size());
            applyParam.setKind((short) 0);
            applyParam.setSFunc((short) 1);
            SJctrLogUty.info("SJctrReplicationUtility", "createOperateCtgApplyDataMain", "Number of CTG = " + ctgInfoList.size() + ", Kind = " + applyParam.sKind + ", Function Code = " + applyParam.sFunc + ", Attribute = " + attribute);
        }
        return applyParam;

    }

    /**
     * This method creates MRCFctgDetail array from CTG List.
     *
     * @param ctgInfoList
     * @param attribute
     * @return
     */
    static private MRCFctgDetail[] createMRCFctgDetailArray(List<SJctrCTGInfo> ctgInfoList, short attribute) {
        MRCFctgDetail[] applyParamArr = new MRCFctgDetail[ctgInfoList.size()];
        for (int i = 0; i < ctgInfoList.size(); i++) {
            SJctrCTGInfo rowInfo = ctgInfoList.get(i);
            MRCFctgDetail applyParam = new MRCFctgDetail();
            // The CTG id is narrowed from int to short. Every detail row gets the same attribute.
            applyParam.setCtgId((short) rowInfo.getICtgId());
            applyParam.setCtgAtrb(attribute);
            applyParamArr[i] = applyParam;
        }
        return applyParamArr;
    }

    //---------------------------------------------------------------------------------------
    // LocalReplicaDetail 処理
    //---------------------------------------------------------------------------------------
    /**
     * This method puts the LDEV data needed for adding reserve volumes into the map.
     *
     * @param needDataMap
     * @param dc
     */
    static public void setCacheLReplicaDetailDataForAddRsvVols(Map<String, List<?>> needDataMap, SJctrDataController dc) {
        // LDEV 情報
        needDataMap.put(SJmoGetLdevDetail.class.getName(), getSJmoLdevDetail(dc));
        // NICKNAME 情報
        needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), getSJmoLdevNicknameInfo(dc));
        // LDEV LUSE 情報
        needDataMap.put(SJmoGetLdevLuseInfo.class.getName(), getSJmoLdevLuseInfo(dc));
    }

    /**
     * This method return CTG Information.
     *
     * @param dc
     * @return
     */
    static public List<SJmoLocalReplicationConsistencyGroupInfoMgr> getSJctrCTGInfo(SJctrDataController dc) {
        @SuppressWarnings("unchecked")
        List<SJmoLocalReplicationConsistencyGroupInfoMgr> ctgDataList = (List<SJmoLocalReplicationConsistencyGroupInfoMgr>) getCache(dc, SJmoGetLocalReplicationConsistencyGroupInfoMgr.class);
        // A missing cache is treated as a hard failure with error 107001 instead of returning an
        // empty list, so callers never receive null.
        if (null == ctgDataList) {
            dc.getLogUty().putlog("getSJctrCTGInfo", "Information of CTGs is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return ctgDataList;
    }

    /**
     * This method sets result for each row data.
     *
     * @param resultObject
     * @return List[ (List of SJctrLReplicaOperationErrorForRsvVol), (SJctrError)]
     */
    static public List<Object> setApplyResultForRsvVol(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        int funcErc = 209;
        int moduleErc = 22;
        int delegateErc = 0;
        // A null result and a result of an unexpected type are both reported as 107001. In these
        // cases the first element of the returned list stays null.
        if (null == resultObject) {
            delegateErc = 107001;
        } else if (resultObject instanceof MRCFErrorInf) {
            MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
            MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
            if (null != detailarr) {
                resultData = new ArrayList<SJctrError>(detailarr.length);
                for (MRCFErrorDetail detail : detailarr) {
                    if (null != detail) {
                        int detailesult = detail.getErrCode();
                        if (0 != detailesult) {
                            SJmoLdevIndex svol = new SJmoLdevIndex();
                            svol.setSLdkc(detail.getSvolLdkc());
                            svol.setSCu(detail.getSvolCu());
                            svol.setSLdev(detail.getSvolLdev());
                            SJctrLReplicaOperationErrorForRsvVol applyResult = new SJctrLReplicaOperationErrorForRsvVol(getErrFuncCode(detail.getIErrorDetect()), getErrModulePart(detail.getIErrorDetect()), detailesult, svol);
                            resultData.add(applyResult);
                        }
                    }
                }
                // The overall error is taken from errinf only when at least one detail has a
                // non-zero code. Otherwise the error keeps delegate code 0, the success value,
                // even though a non-null but empty list is returned.
                if (0 < resultData.size()) {
                    delegateErc = errinf.getRslt();
                    funcErc = getErrFuncCode(errinf.getIErrorPart());
                    moduleErc = getErrModulePart(errinf.getIErrorPart());
                }
            }
        } else {
            delegateErc = 107001;
        }
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        // The order of the pair is fixed: element 0 is the per-row error list, which may be null,
        // and element 1 is the overall SJctrError. Callers index them by position.
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    static public List<Object> setApplyResultForRsvCtg(Object resultObject) {
        List<Object> ret = new ArrayList<Object>(2);
        List<SJctrError> resultData = null;
        int funcErc = 209;
        int moduleErc = 22;
        int delegateErc = 0;
        if (null == resultObject) {
            delegateErc = 107001;
        } else if (resultObject instanceof MRCFErrorInf) {
            MRCFErrorInf errinf = (MRCFErrorInf) resultObject;
            MRCFErrorDetail[] detailarr = errinf.getErrorDetail();
            if (null != detailarr) {
                resultData = new ArrayList<SJctrError>(detailarr.length);
                for (MRCFErrorDetail detail : detailarr) {
                    if (null != detail) {
                        int detailesult = detail.getErrCode();
                        if (0 != detailesult) {
                            SJmoConsistencyGroupIndex ctg = new SJmoConsistencyGroupIndex();
                            // The CTG id is read directly from the public Grp field of the detail.
                            ctg.setICtgId(detail.Grp);
                            SJctrLReplicaOperationErrorForRsvCtg applyResult = new SJctrLReplicaOperationErrorForRsvCtg(getErrFuncCode(detail.getIErrorDetect()), getErrModulePart(detail.getIErrorDetect()), detailesult, ctg);
                            resultData.add(applyResult);
                        }
                    }
                }
                // This follows the same rule as the reserve-volume variant: the overall error is
                // only set from errinf when at least one detail has failed.
                if (0 < resultData.size()) {
                    delegateErc = errinf.getRslt();
                    funcErc = getErrFuncCode(errinf.getIErrorPart());
                    moduleErc = getErrModulePart(errinf.getIErrorPart());
                }
            }
        } else {
            delegateErc = 107001;
        }
        SJctrError result = new SJctrError(funcErc, moduleErc, delegateErc);
        ret.add(resultData);
        ret.add(result);
        return ret;
    }

    /**
     * Check exist CTG information.
     *
     * @param checkList
     * @param allCtgInfo
     * @return An array of selectedCTG data.(Only exists in local CTG data.)
     * @throws SJcException
     */
    static public List<SJctrCTGInfo> checkAndGetExistCtglInfo(List<SJctrCTGInfo> checkList, SJmoLocalReplicationConsistencyGroupInfoMgr allCtgInfo) throws SJcException {
        if (checkList != null && allCtgInfo != null) {
            List<SJctrCTGInfo> retList = new ArrayList<SJctrCTGInfo>(checkList.size());
            for (SJctrCTGInfo selectedCtg : checkList) {
                // The lookup key is the CTG info carried in the selected row. The returned entries
                // are rebuilt from the manager's data, so stale fields in checkList are not passed
                // on. One missing CTG aborts the whole check with error 106536.
                SJmoLocalReplicationConsistencyGroupInfo targetCtg = allCtgInfo.getLocalReplicationCtgInfo(selectedCtg.getCtgInfo());
                if (null != targetCtg) {
                    SJctrCTGInfo ctginfo = new SJctrCTGInfo(targetCtg);
                    retList.add(ctginfo);
                } else {
                    SJctrLogUty.error("SJctrReplicationUtility", "checkAndGetExistCtglInfo", "Check list data is different from local Ctg list.");
                    SJctrError err = new SJctrError(209, 22, 106536);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
            return retList;
        } else {
            // A null for either argument yields an empty list instead of an error.
            return new ArrayList<SJctrCTGInfo>(0);
        }
    }

    //-----------------------------------------------------------------------------------------------------
    // 参照処理
    //-----------------------------------------------------------------------------------------------------

    /**
     * This method returns PORT information cache.
     *
     * @param dc
     * @return PORT information
     */
    static public List<SJmoPortDetail> getSJmoPortDetail(SJctrDataController dc) {
        @SuppressWarnings("unchecked")
        List<SJmoPortDetail> info = (List<SJmoPortDetail>) getCache(dc, SJmoGetPortDetail.class);
        // As with the other cache getters, a missing cache throws 107001 and never returns null.
        if (null == info) {
            dc.getLogUty().putlog("getSJmoPortDetail", "Information of PORT info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return info;
    }

    /**
     * Check exist LDEV information.
     *
     * @param checkList
     * @param allLdevInfo
     * @return An array of selectedLdev data.(Only exists in local LDEV data.)
     * @throws SJcException
     */
    static public List<SJmoLdevDetail> checkAndGetExistLdevlInfo(List<SJmoLdevDetail> checkList, List<SJmoLdevDetail> allLdevInfo) throws SJcException {
        if (checkList != null && allLdevInfo != null) {
            List<SJmoLdevDetail> retList = new ArrayList<SJmoLdevDetail>(checkList.size());
            // Sorts the caller's list in place so the binary search below is valid, so the caller
            // sees allLdevInfo reordered after the call.
            Collections.sort(allLdevInfo);
            for (SJmoLdevDetail selectedLdev : checkList) {
                // Matches use the SJmoLdevDetail natural ordering, and the element returned comes
                // from allLdevInfo, not checkList. Any single miss aborts the whole check with
                // error 106535, so no partial list is ever returned.
                int index = Collections.binarySearch(allLdevInfo, selectedLdev);
                if (index >= 0) {
                    SJmoLdevDetail target = allLdevInfo.get(index);
                    retList.add(target);
                } else {
                    SJctrLogUty.error("SJctrReplicationUtility", "checkAndGetExistLdevlInfo", "Check list data is different from local LDEV list.");
                    SJctrError err = new SJctrError(209, 22, 106535);
                    SJcException exp = err.createException();
                    throw exp;
                }
            }
            return retList;
        } else {
            // A null for either list is not treated as an error and yields an empty list.
            return new ArrayList<SJmoLdevDetail>(0);
        }
    }

    //-----------------------------------------------------------------------------------------------------
    // Other
    //-----------------------------------------------------------------------------------------------------

    /**
     * Set the change check flag of the finish button.
     *
     * @param dc
     * @param changeCheckFlg
     */
    static public void setFinishChangeCheck(SJctrDataController dc, boolean changeCheckFlg) {
        // Each level, meaning the controller, the footer and the button, may be absent, in which
        // case the call does nothing.
        if (null != dc) {
            SJctrFooterDataModel footer = (SJctrFooterDataModel) dc.getDataObjectModel("COM_FOOTER");
            if (null != footer) {
                SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
                if (null != finishButton) {
                    finishButton.setChangeCheck(changeCheckFlg);
                }
            }
        }
    }

    /**
     * This function returns ENABLED/DISABLED from boolean flag.
     *
     * @param flg
     * @return
     */
    public String getOptStatusString(boolean flg) {
        // The default is DISABLED, so only true yields the ENABLED guidance text.
        String status = guidanceHandle.getGuidance("DISABLED");
        if (flg) {
            status = guidanceHandle.getGuidance("ENABLED");
        }
        return status;
    }

    /**
     * This function returns the string value of "Reserve Volume".
     *
     * @param pairInfo volume information
     * @return "YES"/"NO"/"?"
     */
    public String getReserveVolString(SJmoLocalReplicationPairVolInfo pairInfo) {
        String rtn = "?";
        if (pairInfo != null) {
            // Either of the flags 16 or 512 makes the volume count as reserved.
            if (pairInfo.isVolPos(16) || pairInfo.isVolPos(512)) {
                // Reserved
                rtn = guidanceHandle.getGuidance("YES");
            } else {
                // Normal Volume
                rtn = guidanceHandle.getGuidance("NO");
            }
        }
        return rtn;
    }

    /**
     * This function returns the string value of "Differential Rate".
     *
     * @param pairVolInfo Pair Volume Information
     * @return
     */
    public String getDifferentialRateString(SJmoLocalReplicationPairVolInfo pairVolInfo) {
        String ret = "?";
        if (pairVolInfo != null) {
            if (pairVolInfo.isVolPos(8388608)) {
                short pairRate = pairVolInfo.getSPairRate();
                // The differential rate is shown as the complement of the stored pair rate. For
                // example, a pair rate of 30 is shown as "70". For volumes without the 8388608
                // flag the rate does not apply and "-" is returned; for a null input "?" is
                // returned.
                ret = Integer.toString(100 - pairRate);
            } else {
                ret = "-";
            }
        }
        return ret;
    }

    /**
     * This method returns FICON PORT LUN List.
     *
     * @param portDtlList PortDetailのリスト
     * @param portLunList PortLunInfoのリスト
     * @return
     */
    static public List<SJmoLdevIndex> getFICONPortLUList(List<SJmoPortDetail> portDtlList, List<SJmoPortLunInfo> portLunList) {
        // The initial capacity is only a sizing hint; the list grows past it if needed.
        List<SJmoLdevIndex> retList = new ArrayList<SJmoLdevIndex>(SJmoDataMacro_IF.MAX_LDEV_LDKC);
        for (SJmoPortDetail portDtl : portDtlList) {
            // PortDetailのPortKind(ポート種別)が”3:FICON”以外の場合、次のPortDetailに移行
            if (portDtl.getByPortKindNo() != 3) {
                continue;
            }
            // Binary search requires portLunList to be sorted in the order that compares
            // SJmoPortLunInfo with SJmoPortDetail. A port with no LUN entry is skipped.
            int target = Collections.binarySearch(portLunList, portDtl);
            if (target < 0) {
                continue;
            }
            SJmoPortLunInfo portLunInfo = portLunList.get(target);
            List<SJmoPortLunDetail> portLunDtlList = portLunInfo.getAlPortLun();
            for (SJmoPortLunDetail portLunDtl : portLunDtlList) {
                SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
                ldevIndex.setSLdkc(portLunDtl.getSLDKC());
                ldevIndex.setSCu(portLunDtl.getSCU());
                ldevIndex.setSLdev(portLunDtl.getSLDEV());
                retList.add(ldevIndex);
            }
        }
        // The result is sorted so callers can binary-search it. LDEVs reached through more than
        // one FICON port appear once per path and are not de-duplicated.
        Collections.sort(retList);
        return retList;
    }

    /**
     * ボリュームがリザーブかをチェックする
     *
     * @param pairVolInfo
     * @param ldevInf
     * @return true:ボリュームはリザーブ false:ボリュームはリザーブでない
     */
    static public boolean chkReserved(SJmoLocalReplicationPairVolInfo pairVolInfo, SJmoLdevDetail ldevInf) {
        boolean rtn = false;
        // A volume counts as reserved only when the reserve bit is set and the S-VOL bit is not,
        // so a volume with both bits set reports false. ldevInf is not consulted.
        if (pairVolInfo != null && !checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_SVOL) && checkLocalPairVolPos(pairVolInfo, SJctrReplicationDataMacro.BITMAPDATA_LOCALPAIR_RSV_VOL)) {
            rtn = true;
        }
        return rtn;
    }

    /**
     * This method return SJmoPortLunInfo information cache.
     *
     * @param dc
     * @return SJmoPortLunInfo information
     */
    static public List<SJmoPortLunInfo> getSJmoPortLunInfo(SJctrDataController dc) {
        @SuppressWarnings("unchecked")
        List<SJmoPortLunInfo> info = (List<SJmoPortLunInfo>) getCache(dc, SJmoGetPortLunInfo.class);
        // A missing port LUN cache throws 107001 and never returns null.
        if (null == info) {
            dc.getLogUty().putlog("SJmoPortLunInfo", "Information of PORTLUN info is null.");
            SJctrError err = new SJctrError(209, 22, 107001);
            SJcException exp = err.createException();
            throw exp;
        }
        return info;
    }

    /**
     * This method creates LDEV to List Mapping from LDEV information List and
     * PORT LUN information List.
     *
     * @param portLunInfoList Port Lun Information List
     * @param ldevDtlList LDEV Detail Information List
     * @return LDEV to List Mapping
     */
    static public Map<Integer, List<SJmoPortLunDetail>> createLDEVLUPathMap(List<SJmoPortLunInfo> portLunInfoList, List<SJmoLdevDetail> ldevDtlList) {
        // One index object is reused for every path, so keys have to be taken from getIndex() as
        // an int value and the object itself must never be stored.
        SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
        Map<Integer, List<SJmoPortLunDetail>> ldevLuPathMap = new HashMap<Integer, List<SJmoPortLunDetail>>(ldevDtlList.size());
        for (SJmoPortLunInfo portLunInfo : portLunInfoList) {
            List<SJmoPortLunDetail> portLunDtlList = portLunInfo.getAlPortLun();
            for (SJmoPortLunDetail portLunDtl : portLunDtlList) {
                ldevIndex.setLdevIndex(portLunDtl.getSLDKC(), portLunDtl.getSCU(), portLunDtl.getSLDEV());
                int ldevIndexKey = ldevIndex.getIndex();
                List<SJmoPortLunDetail> portLunList = ldevLuPathMap.get(ldevIndexKey);
                if (portLunList == null) {
                    // The list is created only on the first LU path seen for an LDEV. It is sized
                    // from that LDEV's LU path count, found by a binary search, so ldevDtlList
                    // must already be sorted in the order SJmoLdevIndex compares in. Paths whose
                    // LDEV is not in ldevDtlList are skipped and never get a map entry.
                    int index = Collections.binarySearch(ldevDtlList, ldevIndex);
                    if (index < 0) {
                        continue;
                    }
                    SJmoLdevDetail ldevDtl = ldevDtlList.get(index);
                    portLunList = new ArrayList<SJmoPortLunDetail>(ldevDtl.getILUPathNumber());
                }
                portLunList.add(portLunDtl);
                // Putting the same list back is harmless once the entry exists; it is needed only
                // on the first path for an LDEV, when the list is new.
                ldevLuPathMap.put(ldevIndexKey, portLunList);
            }
        }
        return ldevLuPathMap;
    }

    /**
     * This method creates LDEV to key value by SJmoLdevIndex.
     *
     * @param ldevIndex LDEV Index
     * @return index key value
     */
    static public int getLdevIndexKey(SJmoLdevIndex ldevIndex) {
        return getLdevIndexKey(ldevIndex.getSLdkc(), ldevIndex.getSCu(), ldevIndex.getSLdev());
    }

    /**
     * This method creates LDEV to key value by SJmoPortLunDetail.
     *
     * @param luPathDtl Port Lun Detail
     * @return index key value
     */
    static public int getLdevIndexKey(SJmoPortLunDetail luPathDtl) {
        return getLdevIndexKey(luPathDtl.getSLDKC(), luPathDtl.getSCU(), luPathDtl.getSLDEV());
    }

    /**
     * This method creates LDEV to key value by LDEV ID.
     *
     * @param ldkc
     * @param cu
     * @param ldev
     * @return index key value
     */
    static public int getLdevIndexKey(short ldkc, short cu, short ldev) {
        // Packs the three parts into one int key: ldkc in bits 16 and up, cu in bits 8 to 15, ldev
        // in the low byte. For example ldkc 0, cu 1, ldev 5 gives 0x00000105, which is 261.
        // Because each short is sign-extended before the OR, a negative or over-255 cu or ldev
        // spills into the higher fields and can make two LDEVs share a key.
        return (ldkc << 16) | (cu << 8) | ldev;
    }

    /**
     * This method returns POOL Detail information from Pair Volume Information
     * and POOL information List.
     *
     * @param pairVolInfo Pair Volume Information
     * @param poolInfoList Pool Detail information List
     * @return Pool Detail information
     */
    static public SJmoPoolDetail getPoolDetalInfoFromPairVolInfo(SJmoLocalReplicationPairVolInfo pairVolInfo, List<SJmoPoolDetail> poolInfoList) {
        SJmoPoolDetail poolInfo = null;
        SJmoPoolIndex poolIndex = new SJmoPoolIndex();
        if (pairVolInfo != null && poolInfoList != null) {
            // Only the S-VOL pool id is used for the lookup. poolInfoList must be sorted in the
            // order that compares SJmoPoolDetail with SJmoPoolIndex; null is returned when no pool
            // matches or either input is null.
            poolIndex.setPoolId(pairVolInfo.getISVolPoolId());
            int target = Collections.binarySearch(poolInfoList, poolIndex);
            if (0 <= target) {
                poolInfo = poolInfoList.get(target);
            }
        }
        return poolInfo;
    }

    /**
     * This function returns the string value of "Sync. Rate".
     *
     * @param pairVolInfo
     * @param syncRateInfo
     * @return sync rate, "-" or "?"
     */
    public String getSyncrateString(SJmoLocalReplicationPairVolInfo pairVolInfo, SJctrViewPairSyncRateInfo syncRateInfo) {
        String ret = "?";
        if (syncRateInfo != null) {
            // "-" means the status does not allow a rate to be shown. "?" is returned only when
            // syncRateInfo is null. A null pairVolInfo also yields "-".
            if (isEffectiveStatusViewSyncRate(pairVolInfo, syncRateInfo.getPairstatus())) {
                ret = Short.toString(syncRateInfo.getPairrate());
            } else {
                ret = "-";
            }
        }
        return ret;
    }

    /**
     * This method returns true make (pairVolInfo, status) vaild status of Sync.
     * Rate.
     *
     * @param pairVolInfo
     * @param status
     * @return true make (pairVolInfo, status) vaild status of Sync. Rate false
     * not make
     */
    public boolean isEffectiveStatusViewSyncRate(SJmoLocalReplicationPairVolInfo pairVolInfo, int status) {
        boolean ret = false;
        if (pairVolInfo != null) {
            // The set of valid statuses depends on the volume kind. Flags 8 or 256 use the SI/SIMF
            // table and are checked first, so a volume that also has 8388608 never reaches the SS
            // table. A volume with none of these flags is always false.
            if (pairVolInfo.isVolPos(8) || pairVolInfo.isVolPos(256)) {
                for (int okStat : SJctrReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SI_SIMF) {
                    if (okStat == status) {
                        ret = true;
                        break;
                    }
                }
            } else if (pairVolInfo.isVolPos(8388608)) {
                for (int okStat : SJctrReplicationDataMacro.EFFECTIVE_STATUS_OF_VIEW_SYNC_RATE_SS) {
                    if (okStat == status) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }

}
