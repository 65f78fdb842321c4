/*
 * Checks a wizard selection of primary-volume/mirror-unit entries, turns it into a TI pair query,
 * and confirms that each selected entry is present in the reply. checkInputData stores the
 * selection in selectPVolMuList and checkConstractData caps its size. createGetInputData copies
 * each entry into the request array in list order, and getTIPair unpacks the reply through
 * createAvailablePairList. checkGetInfo then searches that list for every selected entry and
 * builds an error table for the misses. selectPVolMuList is the state these steps share, so it has
 * to be set before the request is built or the reply is checked.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.MRCFgetTiPairInfo;
import lanvivan.serverux.dataimpl.MRCFgetTiPairList;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMu;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuPairInfo_IN;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolMuParam;
import lanvivan.serverux.dataimpl.MRCFgetTiPvolPairInfo_OUT;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetMRCFgetTiPvolMuParam;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoThroughRmiData;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;

public class SJctrTIPairGetExecuter_PVolMU extends SJctrTIPairGetExecuter {
    
    /**  選択された情報ペア */
    protected List<SJmoTiPvolMu> selectPVolMuList = Collections.emptyList();
    
    @Override
    public boolean checkInputData(List<?> inputDataList) {
        // Every element must be an SJmoTiPvolMu; each one that is not reports error 107001 through
        // createError.
        for (Object inputData : inputDataList) {
            if (!(inputData instanceof SJmoTiPvolMu)) {
                SJctrCreateTIPairUtility.createError(107001);
            }
        }
        
        // The caller's list is kept by reference, not copied, so later changes the caller makes to
        // it show up here.
        selectPVolMuList = (List<SJmoTiPvolMu>) inputDataList;
        return true;
    }
    
    @Override
    public boolean checkConstractData() {
        
        // The limit is inclusive: 32768 entries pass, while 32769 report error 205159.
        if (selectPVolMuList.size() > 32768) {
            SJctrCreateTIPairUtility.createError(205159);
        }
        return true;
    }
    
    @Override
    protected SJmoGetKind_IF createGetInputData() {
        // 引数の作成
        int getNum = selectPVolMuList.size();
        new MRCFgetTiPvolMuParam();
        // The array has one slot per selected entry, and slot i is filled from selection index i.
        MRCFgetTiPvolMu[] getPVolMuArray = new MRCFgetTiPvolMu[getNum];
        for (int index = 0; index < getNum; index++) {
            SJmoTiPvolMu pVolMu = selectPVolMuList.get(index);
            MRCFgetTiPvolMu getPVolMu = new MRCFgetTiPvolMu();
            RJiLDEVIndex pvol = new RJiLDEVIndex();
            // The P-VOL key is built from the entry's getSLdkc, getSCu and getSLdev values; the
            // entry's MU is set next to it.
            pvol.setLDEVIndex(pVolMu.getSLdkc(), pVolMu.getSCu(), pVolMu.getSLdev());
            getPVolMu.setPvol(pvol);
            getPVolMu.setMu(pVolMu.getMu());
            getPVolMuArray[index] = getPVolMu;
        }
        // The array is wrapped twice, first in the parameter object and then in the input object,
        // before it is handed to SJctrGetMRCFgetTiPvolMuParam.
        MRCFgetTiPvolMuPairInfo_IN input = new MRCFgetTiPvolMuPairInfo_IN();
        MRCFgetTiPvolMuParam tiPVolParam = new MRCFgetTiPvolMuParam();
        tiPVolParam.setTiPvolMu(getPVolMuArray);
        input.setTiPvolMu(tiPVolParam);
        return new SJctrGetMRCFgetTiPvolMuParam(input);
    }
    
    @Override
    protected List<SJctrCreateTIPairInfo> getTIPair() {
        List<SJctrCreateTIPairInfo> retList = Collections.emptyList();
        
        SJmoThroughRmiData getInfo = getThroughRmiData();
        // The cast expects the reply object to be an MRCFgetTiPvolPairInfo_OUT.
        MRCFgetTiPvolPairInfo_OUT outPut = (MRCFgetTiPvolPairInfo_OUT) getInfo.getObjRmi();
        MRCFgetTiPairList tiPairInfoList = outPut.getDataInf();
        MRCFgetTiPairInfo[] tiPairInfoArray = tiPairInfoList.getTiPairInfo();
        retList = createAvailablePairList(tiPairInfoArray);
        return retList;
    }
    
    @Override
    protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList) {
        if (tiPairList == null) {
            SJctrCreateTIPairUtility.createError(206165);
        }
        
        // The comparator is typed on Object so it can compare an element of the pair list with a
        // selection entry.
        Comparator<Object> pVolComp = SJctrCreateTIPairInfo.CreatePVoMuComparator();
        
        List<SJctrErrorColumnData> errColumnList = new ArrayList<SJctrErrorColumnData>(selectPVolMuList.size());
        for (SJmoTiPvolMu selectPVolMu : selectPVolMuList) {
            // Collections.binarySearch needs tiPairList sorted in ascending order by this same
            // comparator, and a negative result means no match. For example, with 3 selected
            // entries and 1 missing from the reply, exactly one error row is added.
            if (Collections.binarySearch(tiPairList, selectPVolMu, pVolComp) < 0) {
                SJctrError err = new SJctrError(209, 22, 206167);
                SJctrErrorColumnData errColumn = new SJctrErrorColumnData(selectPVolMu, err);
                errColumnList.add(errColumn);
            }
        }
        
        // The error table is built only when at least one selected entry was not found.
        if (!errColumnList.isEmpty()) {
            List<SJmoTiPvolMu> errPVolMuList = new ArrayList<SJmoTiPvolMu>(errColumnList.size());
            for (SJctrErrorColumnData errColumn : errColumnList) {
                SJmoTiPvolMu PVolMu = (SJmoTiPvolMu) errColumn.getKeyObj();
                errPVolMuList.add(PVolMu);
            }
            // The missing entries are sorted by SJmoTiPvolMu's natural ordering before they become
            // the table's keys.
            Collections.sort(errPVolMuList);
            SJctrPVolMuErrorTableModel errTable = new SJctrPVolMuErrorTableModel();
            
            // The table is set up in this sequence: data controller, guidance, model creation,
            // split of the proxy's model data, key rows, and finally the data model.
            errTable.setDataController(dc);
            errTable.initGuidance(dc.getOwner().getComUtility());
            errTable.createModelDirect();
            errTable.divideModelData(dc.getProxy().getModelDataMap());
            errTable.setTableKeyData(errPVolMuList);
            errTable.makeDataModel();
            
            // The error rows and the prepared table go to createErrorTable together with the
            // inherited PVOLMU_COMP.
            SJctrCreateTIPairUtility.createErrorTable(dc, errTable, errColumnList, PVOLMU_COMP);
        }
        return true;
    }
}
