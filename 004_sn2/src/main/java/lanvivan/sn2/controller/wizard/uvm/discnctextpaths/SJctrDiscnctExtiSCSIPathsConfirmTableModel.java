/*
 * Supplies the confirmation table for disconnecting external iSCSI paths. initTable lays out a
 * port column, an external group holding remote IP address and iSCSI target name, and then a
 * subsystem-name column. getBasicDataList takes the first confirm data object from the proxy cache
 * and returns its physical path entries in the order a comparator gives. The comparator is built
 * from that same object's iSCSI target path info and first target port manager.
 * setModelDataFromConfirmData adds the iSCSI target path info to what the parent registers.
 */
package lanvivan.sn2.controller.wizard.uvm.discnctextpaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrSubSystemNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPhysicalPathiSCSITargetPathComparator;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;

/**
 * 外部パス切断ダイアログのＩＳＣＳＩパス情報確認テーブルのデータモデルです。
 * 
 * <p><B>責務：</B>
 * <ul>
 * <li>外部パス切断情報の確認　テーブルにデータモデルを提供します。
 * </ul>
 * </p>
 * 
 */
public class SJctrDiscnctExtiSCSIPathsConfirmTableModel extends SJctrDiscnctExtPathsConfirmTableModel {
    
    /** リソースキー Ext。**/
    private static final String KEY_EXT =
            "COM_COL_EXT";
    /** リソースキー IPAddress。**/
    private static final String KEY_IP_ADDRESS =
            "COM_COL_IP_ADDRESS";
    /** リソースキー iSCSITargetName。**/
    private static final String KEY_ISCSI_TARGET_NAME =
            "COM_COL_ISCSI_TARGET_NAME";
    

    /**
     * 基本情報リスト取得。
     * @param infoDataObjCls 基本情報
     * @return 基本情報リスト
     */
    @Override
    public List<?> getBasicDataList(Class<?> infoDataObjCls) {
        //基本情報リスト
        List<?> retList = Collections.emptyList();

        //確認データリスト
        List<?> confirmDataList = getDataController().getProxy().getCache(
                SJctrMainteExtPathsConfirmData.class);
        // A missing or empty cache leaves retList as the immutable empty list, so the table gets
        // no rows; only the first cached entry is used, and it is cast to the iSCSI subtype, so
        // any other entry type fails with ClassCastException.
        if (confirmDataList != null && confirmDataList.size() != 0) {
            
            SJctrMainteExtiSCSIPathsConfirmData confirmData = 
                (SJctrMainteExtiSCSIPathsConfirmData)confirmDataList.get(0);
            //IT情報リスト
            List<SJmoExdPhysicalPathInfo> tableKeyList = 
                confirmData.getExdPhysicalPathInfo();
            
            // A null path list also yields the empty list rather than an error.
            if (tableKeyList != null) {
                // Sorting a new ArrayList leaves the path list held by the confirm data in its own
                // order.
                retList = new ArrayList<SJmoExdPhysicalPathInfo>(tableKeyList);
                            
                List<SJmoPortIscsiTargetPathInfo> portiSCSITargetPathInfoList = 
                                confirmData.getPortiSCSITargetPathInfo();
                SJmoExdTargetPortInfoMgr targetPortMgr = 
                     confirmData.getExdTargetPortInfoMgr().get(0);
                // The comparator receives the unsorted path list together with the iSCSI target
                // path info and the first target port manager from the same confirm data, so all
                // inputs to the ordering come from one cached object.
                SJctrPhysicalPathiSCSITargetPathComparator itPathComp =
                   new SJctrPhysicalPathiSCSITargetPathComparator(
                           tableKeyList,
                           portiSCSITargetPathInfoList,
                           targetPortMgr);
                Collections.sort(retList, itPathComp);
            }
        }
        
        return retList;
    }
    
    
    /**
     * 基本情報設定(オーバーライド)。
     * @param confirmData 確認データ
     */
    @Override 
    protected void setModelDataFromConfirmData(SJctrMainteExtPathsConfirmData confirmData) {
        //親モデルの設定
        super.setModelDataFromConfirmData(confirmData);
        // Runs after the parent setup and registers the iSCSI target path list under the
        // SJmoGetPortIscsiTargetPathInfo kind; the cast requires the iSCSI confirm data subtype.
        setBasicData(SJmoGetPortIscsiTargetPathInfo.class,
                     ((SJctrMainteExtiSCSIPathsConfirmData)confirmData).getPortiSCSITargetPathInfo());
    }
    
    /**
     * カラム設定。
     */
    @Override 
    protected void initTable() {
        // パス名カラム
        addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(
            "COM_COL_PTNAME"));

        // 外部カラム
        SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
        external.setPartsId("EXTERNAL3");

        // The external parent column is added before its IP address and target-name children are
        // attached, which places both under the Ext header between the port and VMS columns.
        addColumn(external);

        // IPアドレス
        external.addColumn(new SJctrRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS));

        // ＩＴ名
        SJctrWwnItNameColumnFromExdPhysicalPathInfo itName =
            new SJctrWwnItNameColumnFromExdPhysicalPathInfo(KEY_ISCSI_TARGET_NAME);
        itName.setPartsId("ISCSI_TARGET_NAME");
        external.addColumn(itName);


        // VMSカラム
        addColumn(new SJctrSubSystemNameColumnFromExdPhysicalPathInfo("COM_COL_VMS"));

    }
}
