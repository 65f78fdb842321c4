/*
 * Variant of the P-VOL/MU executer whose selection is a list of snapshot groups rather than
 * individual entries. checkInputData stores the groups. checkConstractData expands them, using the
 * snapshot pair data already held in tiSSPairList, into the inherited selectPVolMuList, so the
 * inherited createGetInputData builds its request from the expanded entries. checkGetInfo only
 * requires a reply that is non-empty; it does not check each entry.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.comparator.replication.SJctrTiPvolMuComparator;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetIndex;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolMu;
import lanvivan.sn2.model.data.replication.local.SJmoTiSnapshotPair;

public class SJctrTIPairGetExecuter_SSGrp extends SJctrTIPairGetExecuter_PVolMU {

    /**
     * Holds the selected snapshot groups, kept by reference from checkInputData; it is the
     * immutable empty list until then.
     */
    private List<SJmoSnapshotSetIndex> selectSSGrpList = Collections.emptyList();
    private final int MAX_SELECT_SSGRP_NUM = 1;

    @Override
    public boolean checkInputData(List<?> inputDataList) {
        for (Object inputData : inputDataList) {
            // Each element that is not an SJmoSnapshotSetIndex reports error 107001.
            if (!(inputData instanceof SJmoSnapshotSetIndex)) {
                SJctrCreateTIPairUtility.createError(107001);
            }
        }

        selectSSGrpList = (List<SJmoSnapshotSetIndex>) inputDataList;

        return true;
    }

    @Override
    public boolean checkConstractData() {
        // 既にTI-PAIR情報は取得されている前提

        SJmoTiSnapshotPair[] tiSSPairArray = tiSSPairList.getSnapshotPair();
        // The inherited list is replaced by a fresh list on every call, so entries from an earlier
        // run are not carried over.
        selectPVolMuList = new ArrayList<SJmoTiPvolMu>(32768);
        for (SJmoSnapshotSetIndex selectSSGrp : selectSSGrpList) {
            int selSSGrpId = selectSSGrp.getIndex();
            // 選択されたスナップショットグループを検索する。
            SJmoTiSnapshotPair selectSSGrpPair = null;
            // This is a linear scan of all snapshot pairs for each group, and the first pair with
            // an equal ID wins.
            for (SJmoTiSnapshotPair tiSSPair : tiSSPairArray) {
                if (tiSSPair.getSnapshotID() == selSSGrpId) {
                    selectSSGrpPair = tiSSPair;
                    break;
                }
            }

            // A group with no matching snapshot pair is logged as a warning with its decimal ID
            // and reports error 107002.
            if (selectSSGrpPair == null) {
                SJctrLogUty.warn(getClass().getSimpleName(), "checkConstructData",
                        "TiSnapshotPair not Found. SnapshotGroup = "
                                + SJctrComUtility.toDecString(selSSGrpId));
                SJctrCreateTIPairUtility.createError(107002);
            }

            // 選択されたスナップショットグループの情報ペアを選択されたPVOLのリストに追加
            SJmoTiPvolMu[] pairArray = selectSSGrpPair.getPvolMu();
            // All of the group's P-VOL/MU entries are appended, so selecting the same group twice
            // adds its entries twice.
            for (SJmoTiPvolMu tiPair : pairArray) {
                selectPVolMuList.add(tiPair);
            }
        }

        // The size is checked after all groups are merged. For example, two groups of 20000
        // entries give 40000, which is over 32768 and reports error 205160.
        if (selectPVolMuList.size() > 32768) {
            SJctrCreateTIPairUtility.createError(205160);
        }

        // The expanded entries are sorted with SJctrTiPvolMuComparator, and the inherited
        // createGetInputData fills its request array in this list order.
        Collections.sort(selectPVolMuList, new SJctrTiPvolMuComparator());

        return true;
    }

    @Override
    protected boolean checkGetInfo(List<SJctrCreateTIPairInfo> tiPairList) {
        // An empty reply is treated the same as a null reply and reports error 206165.
        if ((tiPairList == null) || tiPairList.isEmpty()) {
            SJctrCreateTIPairUtility.createError(206165);
        }
        return true;
    }
}
