/*
 * Builds the confirm step of the delete-logical-devices wizard. constructConfirmData runs the
 * confirm controller's precheck, reads the device details cached under the confirm data class,
 * builds apply commands from them and adds each one to the wizard window. getModelDirect supplies
 * ten model queries, each built with no range and an empty filter list. constructConfirmData also
 * records whether the system is on local host, and getPassId reads that flag, so the local host
 * pass id only applies after constructConfirmData has run.
 */
package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSUtility;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelation;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevSecurityInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolVolDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetSnapshotVvolRelation;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrDeleteLogicalDevicesSubWizard extends SJctrSubWizard implements SJctrCVSMacro
{
    /**
     * Serves as the key for looking up the confirm screen's related display data, and
     * getConfirmClass returns it.
     */
    public static final Class<?> DELETE_LDEVS_CONFIRM_DC = SJctrDeleteLogicalDevicesConfirmDC.class ;
    /**
     * Key into the wizard proxy cache where the confirm data is stored; only the first cached
     * entry is read.
     */
    private static final Class<?> DELETE_LDEVS_CONFIRMDATA = SJctrDeleteLogicalDevicesConfirmData.class ;

    public List<SJmoLdevIndex> selectLdevList = null;
    /**
     * Stays false until constructConfirmData sets it; getPassId depends on it.
     */
    private boolean bLocalHost = false;

    /**
     * Gets the class list.
     * @return class list.
     */
    public Class<?>[] getClassList()
    {
        return new Class<?>[0];
    }
    /**
     * Gets the require roll.
     * @return require roll.
     */
    public short[] getRequireRoll()
    {
        return null;
    }

    @Override
    public SJctrGuidance getTaskNameGuidance()
    {
        return new SJctrGuidance("COMMON", "DELETE_LDEV");
    }
    public SJctrError checkInitParam(Object param) {
        return null;
    }


    @Override
    public void constructConfirmData(SJctrWizardWindowDC wizard)
    {
        // UserControllerを取得
        SJctrUserController uc = wizard.getOwner();
        // Set before the precheck, so getPassId sees the flag even when the precheck fails or no
        // confirm data is found.
        bLocalHost = uc.getAuthorizeContainer().getSystemParamContainer().isLocalHost();

        // 被対象LDEVリスト画面のモデルデータを取得
        SJctrRelatedDispDataObject related = uc.getRelatedDispData(DELETE_LDEVS_CONFIRM_DC);
        SJctrDeleteLogicalDevicesConfirmDC confirm = (SJctrDeleteLogicalDevicesConfirmDC)uc.getDataController(related);

        // 前提条件をチェック。
        boolean PreCheck1 = confirm.checkPre1();

        // When the precheck fails, no confirm data is added; the failure is only logged and
        // reported through output_Error.
        if ( PreCheck1 ) {
            SJctrDeleteLogicalDevicesAC ac = new SJctrDeleteLogicalDevicesAC();
            // 被対象LDEVリスト画面のConfirmDataを取得
            SJctrRelatedDispDataObject wizardWindowRelateDisp = uc.getRelatedDispData(SJctrWizardWindowDC.class);
            SJctrWizardWindowDC dc = (SJctrWizardWindowDC) uc.getDataController(wizardWindowRelateDisp);
            List confirmDataList = null;

            confirmDataList = dc.getProxy().getCache(DELETE_LDEVS_CONFIRMDATA);
            // A missing or empty cache ends the method with a warning, leaving the confirm step
            // without any entries.
            if(confirmDataList == null || confirmDataList.size() == 0) {
                // Confirmに表示するデータがない。。
                SJctrLogUty.warn(getClass().getSimpleName(), "constractConfirmData", "confirmDataList not found");
                return;
            }

            // Only the first entry is used; any later entries in the cache are ignored.
            SJctrDeleteLogicalDevicesConfirmData confirmData = (SJctrDeleteLogicalDevicesConfirmData)confirmDataList.get(0);
            List LDEVList = confirmData.getLdevDetailList();
            // Passes the LDEV list with index 0 before getApplyList is called with the same list.
            ac.setWizardSetData(LDEVList, 0);

            ArrayList acList =  ac.getApplyList(LDEVList);
            // Each element is cast back to the apply command type, so getApplyList must return
            // only SJctrDeleteLogicalDevicesAC objects or this loop throws ClassCastException.
            for ( int i = 0 ; i < acList.size() ; i++ )
            {
                SJctrDeleteLogicalDevicesAC  wkAc = (SJctrDeleteLogicalDevicesAC)acList.get(i);
                // Every command is attached to the confirm screen's related data that was looked
                // up at the start.
                wizard.addConfirmData(wkAc, related);
            }
        } else {
            // 前提条件エラーの場合
            SJctrLogUty.error(getClass().getSimpleName(), "constractConfirmData", "Precheck Failed");
            SJctrCVSUtility.output_Error(30, 22, 105248);
        }
    }

    @Override
    public Set<SJctrGetDirectWrapper> getModelDirect() {
        Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();

        set.add(createModelDirect(new SJmoGetLdevDetail()));
        set.add(createModelDirect(new SJmoGetLdevGuardInfo()));
        set.add(createModelDirect(new SJmoGetLdevSecurityInfo()));
        set.add(createModelDirect(new SJmoGetHDPRelation()));
        set.add(createModelDirect(new SJmoGetPoolDetail()));
        set.add(createModelDirect(new SJmoGetLdevNicknameInfo()));
        set.add(createModelDirect(new SJmoGetPoolNameInfo()));
        set.add(createModelDirect(new SJmoGetRSGgetAllRsgs()));
        set.add(createModelDirect(new SJmoGetPoolVolDetail()));
        set.add(createModelDirect(new SJmoGetSnapshotVvolRelation()));

        return set;
    }

    private SJctrGetDirectWrapper createModelDirect(SJmoGetKind_IF kind) {
        // A null range and an empty filter list mean each query is built with no range limit or
        // search term.
        SJmoGetRange_IF range = null;
        ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
        SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
        return new SJctrGetDirectWrapper(direct);
    }

    @Override
    public Class<?> getConfirmClass() {
        return DELETE_LDEVS_CONFIRM_DC;
    }

    @Override
    public String getPassId()
    {
        // Falls back to the superclass pass id unless the local host flag was set by
        // constructConfirmData.
        String rtn = super.getPassId();
        if ( bLocalHost )
        {
            rtn = "USER_PASS" ;
        }
        return rtn ;
    }

}
