package lanvivan.client.openldevguard.dctl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.openldevguard.dctl.com.ManageReadWriteData;
import lanvivan.serverux.dataimpl.ODGDsetExtVMAInfo;
import lanvivan.serverux.dataimpl.ODGDsetVMAInfo_IN;
import lanvivan.serverux.dataimpl.ODGDsetVMAInfo_OUT;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;

/**
 * VMA情報を保持する。
 * <p>
 * </p>
 *
 */
public class ManageVmaInfo extends ManageReadWriteData {
    /**
     * Emulation type names that canSetVma accepts. It holds one name, resolved from
     * EMULATION_OPEN_V through the data control's change table when the class loads.
     */
    private static final HashSet SUPPORT_EMULATIONS;
    private static final int EMULATION_OPEN_V = 625;
    static {
        SUPPORT_EMULATIONS = new HashSet();
        SUPPORT_EMULATIONS.add(RJDataControl.getDataControl().getChangeTbl().getEmulationTypeName(
                EMULATION_OPEN_V));
    }

    /**
     * Values of vmaOperation and of each record's operation field; VMA_NOTHING means no batch kind
     * is locked.
     */
    private static final byte VMA_NOTHING = -1;
    private static final byte VMA_MAKE = 0;
    private static final byte VMA_DELETE = 1;

    /**
     * One change record per LDKC/CU. Each set bit marks an LDEV with a pending request, and the
     * single operation field applies to every set bit.
     */
    private static class SetDataVma extends ODGDsetExtVMAInfo {
        private static final int INT_BIT = Integer.SIZE;

        public SetDataVma(final int sldkc, final int scu) {
            super();

            super.setCUIndex((short) sldkc, (short) scu);
            // Every error slot starts at -1 in newly built records.
            Arrays.fill(this.iError, -1);
        }

        /**
         * Bits are stored most-significant-first. For example, sldev 33 gives word 33/32 = 1 and
         * mask 0x80000000 >>> 1 = 0x40000000, while sldev 0 is the top bit of word 0.
         */
        private boolean isBit(final int sldev) {
            final int maskIndex = sldev / INT_BIT;
            final int mask = 0x80000000 >>> (sldev % INT_BIT);
            return (this.iBitmap[maskIndex] & mask) != 0;
        }

        private void setBit(final int sldev) {
            final int maskIndex = sldev / INT_BIT;
            final int mask = 0x80000000 >>> (sldev % INT_BIT);
            this.iBitmap[maskIndex] |= mask;
        }

        private void clearBit(final int sldev) {
            final int maskIndex = sldev / INT_BIT;
            final int mask = 0x80000000 >>> (sldev % INT_BIT);
            this.iBitmap[maskIndex] &= ~mask;
        }

        private void setBit(final int sldev, final boolean isOn) {
            if (isOn) {
                setBit(sldev);
            } else {
                clearBit(sldev);
            }
        }

        /**
         * True only when every bitmap word is 0; garbageChangeData uses this to drop records whose
         * bits have all been released.
         */
        private boolean isEmpty() {
            boolean isEmpty = true;

            for (int index = 0; index < this.iBitmap.length; index++) {
                if (this.iBitmap[index] != 0) {
                    isEmpty = false;
                    break;
                }
            }

            return isEmpty;
        }
    }

    /**
     * getSetDataObject compares a lookup result against this object to decide that no record
     * exists yet for the CU.
     */
    private static final SetDataVma NULL_DATA_SET_VMA = new SetDataVma(-1, -1);

    private final RJODGDDataControl druDataControl;

    /**
     * Source of current LDEV state. It is assigned in getData and replaced by a
     * ManageLdevInfo(null) in clearData.
     */
    private ManageLdevInfo parentManager;
    private final SetDataVma changeCompareData;
    /**
     * The operation kind of the current pending batch; canSetVma and canDeleteVma refuse the other
     * kind while it is set.
     */
    private byte vmaOperation;

    /**
     * コンストラクタ
     * <p>
     * </p>
     *
     * @param druDataControl
     */
    public ManageVmaInfo(final RJODGDDataControl druDataControl) {
        // COMP_LDKC_CU keys change records by LDKC and CU only, matching makeChangeCompareData,
        // which ignores sldev. All LDEVs of one CU therefore share one record.
        super(7,
                "VMA Info",
                druDataControl,
                null,
                null,
                COMP_LDKC_CU,
                NULL_DATA_SET_VMA,
                OperationVma.getInstance(),
                OperationNothing.getInstance());

        this.druDataControl = druDataControl;

        changeCompareData = new SetDataVma(-1, -1);
    }

    /**
     * Removes records with no bits set through the iterator of the collection returned by
     * getChangeDataAll. releaseVma leaves such empty records behind, and they are not meant to
     * reach the apply request.
     */
    private void garbageChangeData() {
        final Collection/*SetDataVma*/ changeDataAll = getChangeDataAll();

        final Iterator ite = changeDataAll.iterator();
        while (ite.hasNext()) {
            final SetDataVma setVma = (SetDataVma) ite.next();

            if (setVma.isEmpty()) {
                ite.remove();
            }
        }
    }

    /**
     * Returns the CU's record, creating and registering a new one when the lookup yields the null
     * record.
     */
    private SetDataVma getSetDataObject(final int sldkc, final int scu, final int sldev) {
        SetDataVma setDataVma = (SetDataVma) getChangeDataObject(sldkc, scu, sldev);

        if (NULL_DATA_SET_VMA.equals(setDataVma)) {
            setDataVma = new SetDataVma(sldkc, scu);
            addChangeData(setDataVma);
        }

        return setDataVma;
    }

    /**
     * Does nothing if the LDEV is already pending. Inside the guard oldIsModify is always false,
     * so updateModifyCount sees a false-to-true change. The record's operation is overwritten for
     * the whole CU, and this method does not itself check canSetVma or canDeleteVma.
     */
    private void setVmaData(final int sldkc, final int scu, final int sldev, final byte vmaType) {
        if (!isModify(sldkc, scu, sldev)) {
            final boolean oldIsModify = isModify(sldkc, scu, sldev);
            final SetDataVma setDataVma = getSetDataObject(sldkc, scu, sldev);
            setDataVma.setBit(sldev);
            setDataVma.operation = vmaType;

            vmaOperation = vmaType;

            this.updateModifyCount(oldIsModify, isModify(sldkc, scu, sldev));
        }
    }



    //*****************************************************************************************************************
    //　以下　データ処理
    //*****************************************************************************************************************
    //getData (abstract)
    protected Object[] getData() throws Exception {
        // Returns null because this manager holds no original records. The LDEV manager is
        // re-bound and the batch kind is unlocked on every load.
        parentManager = this.druDataControl.getLdevInfoManager();
        vmaOperation = VMA_NOTHING;

        return null;
    }

    //本クラスオーナーのリソースが有効か判断する。
    protected boolean isSupport() {
        // Supported only when the top bit of funcOption is set; every can* check starts from this.
        return (this.funcOption & 0x80000000) != 0;
    }

    /**
     * Only LDKC and CU are set; sldev is ignored because one record covers the whole CU.
     */
    protected Object makeChangeCompareData(final int sldkc, final int scu, final int sldev) {
        this.changeCompareData.setCUIndex((short) sldkc, (short) scu);
        return this.changeCompareData;
    }

    //本クラスオーナーの例外パラメーターを生成する。
    protected Exception makeException(int errPart, int errCode) {
        return new RJODGDException(errPart, errCode);
    }

    //比較データを生成する。
    protected Object makeOriginalCompareData(final int sldkc, final int scu, final int sldev) {
        return null;
    }

    //変更データを生成するために変更されないデータを生成する。
    protected Object makeOriginalData(final Object data) {
        return null;
    }

    public void clearData(){
        super.clearData();
        // After the base clear, a ManageLdevInfo built with null stands in until getData binds the
        // real manager again.
        parentManager = new ManageLdevInfo(null);
    }

    //*****************************************************************************************************************
    //　以下　データ操作
    //*****************************************************************************************************************
    public boolean isModify() {
        // Pending when the modify count maintained through updateModifyCount is non-zero.
        return getModifyCount() != 0;
    }

    public boolean isModify(final int sldkc, final int scu, final int sldev) {
        // Looks up the CU's record and tests the LDEV's bit in it.
        final SetDataVma setDataVma = (SetDataVma) getChangeDataObject(sldkc, scu, sldev);

        return setDataVma.isBit(sldev);
    }

    /**
     * Drops empty records first, then puts all remaining records into one request. The returned
     * list always has exactly one element, even when no record remains.
     */
    public List makeApplyData() {
        garbageChangeData();

        final Collection/*SetDataVma*/ changeDataAll = getChangeDataAll();
        final ODGDsetExtVMAInfo setVmaArray[] =
                (ODGDsetExtVMAInfo[]) changeDataAll.toArray(new ODGDsetExtVMAInfo[0]);

        final ODGDsetVMAInfo_IN in = new ODGDsetVMAInfo_IN();
        in.setParameter(setVmaArray);

        final List list = new ArrayList();
        list.add(in);
        return list;
    }

    public List makeErrInfo(final SanRmiOutputInterface sroi) {
        final ArrayList errList = new ArrayList();

        // Any other output type yields an empty error list.
        if (sroi instanceof ODGDsetVMAInfo_OUT) {
            final ODGDsetVMAInfo_OUT out = (ODGDsetVMAInfo_OUT) sroi;

            final ODGDsetExtVMAInfo vmaInfo[] = out.resultVMAInfo();
            for (int vmaInfoIndex = 0; vmaInfoIndex < vmaInfo.length; vmaInfoIndex++) {
                final short sldkc = vmaInfo[vmaInfoIndex].getSLDKC();
                final short scu = vmaInfo[vmaInfoIndex].getSCU();

                final int iError[] = vmaInfo[vmaInfoIndex].iError;
                // The position in iError is used as the LDEV number; every non-zero entry,
                // including -1, becomes one error entry with the fixed value 9605.
                for (int ldevIndex = 0; ldevIndex < iError.length; ldevIndex++) {
                    if (iError[ldevIndex] != 0) {
                        final RJODGDErrInfo rjErrInfo = new RJODGDErrInfo(druDataControl,
                                sldkc, scu, ldevIndex, 9605, iError[ldevIndex]);

                        errList.add(rjErrInfo);
                    }
                }
            }
        }

        return errList;
    }

    //updateData(abstract)
    public void updateData() {
        // For each record, scans LDEVs 0 to 255 and applies that record's operation to
        // parentManager. For example, a VMA_MAKE record with bits 3 and 7 set calls setDataVma for
        // LDEVs 3 and 7.
        final Collection/*SetDataVma*/ changeDataAll = getChangeDataAll();

        final Iterator ite = changeDataAll.iterator();
        while (ite.hasNext()) {
            final SetDataVma setVma = (SetDataVma) ite.next();
            final short sldkc = setVma.getSLDKC();
            final short scu = setVma.getSCU();

            final byte operation = setVma.operation;
            for (int index = 0; index < 256; index++) {
                if (setVma.isBit(index)) {
                    // Only VMA_MAKE and VMA_DELETE act; any other operation value leaves
                    // parentManager untouched.
                    switch (operation) {
                        case VMA_MAKE:
                            parentManager.setDataVma(sldkc, scu, index);
                            break;
                        case VMA_DELETE:
                            parentManager.clearDataVma(sldkc, scu, index);
                            break;
                    }
                }
            }
        }

        // Unlocks the batch kind and discards all change records once they have been applied
        // locally.
        vmaOperation = VMA_NOTHING;
        this.initChangeData();
    }


    /**
     * VMA追加を実行きるかのチェック
     * @param sldkc
     * @param scu
     * @param sldev
     * @return
     */
    public boolean canSetVma(final int sldkc, final int scu, final int sldev) {
        // Allowed only when the feature is supported and all of the following hold: the LDEV's
        // emulation is in SUPPORT_EMULATIONS, it has 0 paths and a LUSE count of 1, it is neither
        // a V-VOL nor already a VMA, it is not pending, and the batch holds adds or nothing.
        boolean isOperation = false;

        if (isSupport()) {
            final String emulationType = parentManager.getEmulationType(sldkc, scu, sldev);

            if (SUPPORT_EMULATIONS.contains(emulationType) &&
                    parentManager.getPathCount(sldkc, scu, sldev) == 0 &&
                    parentManager.getLuseCount(sldkc, scu, sldev) == 1 &&
                    !parentManager.isVVol(sldkc, scu, sldev) &&
                    !parentManager.isVma(sldkc, scu, sldev) &&
                    !isModify(sldkc, scu, sldev) &&
                    (vmaOperation == VMA_MAKE || vmaOperation == VMA_NOTHING)) {
                isOperation = true;
            }
        }

        return isOperation;
    }

    /**
     * VMA削除を実行できるかどうかのチェック
     * @param sldkc
     * @param scu
     * @param sldev
     * @return
     */
    public boolean canDeleteVma(final int sldkc, final int scu, final int sldev) {
        boolean isOperation = false;

        // Allowed only for an LDEV that is currently a VMA and not pending, while the batch holds
        // deletes or nothing.
        if (isSupport() && parentManager.isVma(sldkc, scu, sldev) && !isModify(sldkc, scu, sldev) &&
                (vmaOperation == VMA_DELETE || vmaOperation == VMA_NOTHING)) {
            isOperation = true;
        }

        return isOperation;
    }

    public boolean canReleaseVma(final int sldkc, final int scu, final int sldev) {
        // Only an LDEV with a pending request can be released.
        return isModify(sldkc, scu, sldev);
    }

    /**
     * VMA追加データを作成する。
     * @param sldkc
     * @param scu
     * @param sldev
     */
    public void setVma(final int sldkc, final int scu, final int sldev) {
        setVmaData(sldkc, scu, sldev, VMA_MAKE);
    }

    /**
     * VMA削除のデータを作成する。
     * @param sldkc
     * @param scu
     * @param sldev
     */
    public void deleteVma(final int sldkc, final int scu, final int sldev) {
        setVmaData(sldkc, scu, sldev, VMA_DELETE);
    }

    /**
     * VMA操作の解除する。
     * @param sldkc
     * @param scu
     * @param sldev
     */
    public void releaseVma(final int sldkc, final int scu, final int sldev) {
        // Clears the LDEV's bit but keeps the record; makeApplyData prunes it later if it becomes
        // empty.
        final boolean oldIsModify = isModify(sldkc, scu, sldev);

        final SetDataVma setDataVma = (SetDataVma) getChangeDataObject(sldkc, scu, sldev);
        setDataVma.clearBit(sldev);

        // When the value returned by updateModifyCount is 0, no LDEV is pending, so the batch kind
        // is unlocked and either kind can start again.
        if (this.updateModifyCount(oldIsModify, isModify(sldkc, scu, sldev)) == 0) {
            vmaOperation = VMA_NOTHING;
        }
    }

    /**
     * 現在のVMA容量を返す
     * @param sldkc
     * @param scu
     * @param sldev
     * @return  VMA容量
     */
    public int getVmaSize(final int sldkc, final int scu, final int sldev) {
        // Read straight from parentManager; pending requests do not affect the size.
        return parentManager.getVmaSize(sldkc, scu, sldev);
    }

    /**
     * 現在、VMAか否か(データ変更を考慮)
     * @param sldkc
     * @param scu
     * @param sldev
     * @return
     */
    public boolean isVma(final int sldkc, final int scu, final int sldev) {
        // A pending request overrides the stored state. For example, an LDEV that is a VMA in
        // parentManager but has a pending delete answers false.
        boolean isVma = false;

        if (isModify(sldkc, scu, sldev)) {
            final SetDataVma setDataVma = (SetDataVma) getChangeDataObject(sldkc, scu, sldev);
            switch (setDataVma.operation) {
                case VMA_MAKE:
                    isVma = true;
                    break;
                case VMA_DELETE:
                default:
                    isVma = false;
                    break;
            }
        } else {
            isVma = parentManager.isVma(sldkc, scu, sldev);
        }

        return isVma;
    }
}
