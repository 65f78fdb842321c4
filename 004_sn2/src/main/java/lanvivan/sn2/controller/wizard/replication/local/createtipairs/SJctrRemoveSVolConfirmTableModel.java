/*
 * Table model for a confirm screen that lists the S-VOLs being released from mapping. It shows one
 * row per unmapped volume, with its own attributes, a nested group of P-VOL attributes, then pool
 * name and MU. The model does not use the data passed into setModelData. Instead it fetches the
 * wizard's confirm data from the proxy cache under the confirm-data key and fills the rows from
 * the unmapped S-VOL list.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevAttributeColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrLdevNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevAttributeColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFrouPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrRemountDeviceColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromPortLunDetail;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrTIPairStatusColumnFromPortLunDetail;

/**
 * POOL IS-VOL選択ウィンドウのSVOL選択解除用,確認画面に使用するためのモデル.
 */
public class SJctrRemoveSVolConfirmTableModel extends SJctrCreateTIPairBaseTable {
  
  /**
   * This is a non-final instance field, so a subclass can assign another cache key before
   * setModelData reads it.
   */
  protected String CONFIRM_DATA_KEY = SJctrCreateTIPairsSubWizard.KEY_CREATE_TIPAIRS_CONFIRMDATA;
  
  /**
   * This key is kept as a field because the remount-device column is the only one built from it
   * instead of from a string literal.
   */
  protected final String COM_COL_REMOUNT_DEV = "COM_COL_REMOUNT_DEV";
  
  /**
   * コンストラクター.
   */
  public SJctrRemoveSVolConfirmTableModel() {
    super(false);
  }
  
  @Override
  protected void initTable() {
    
    // Columns appear in the order they are added, and each one reads its cell value from a
    // port-LUN detail row.
    this.addColumn(new SJctrLdevIDColumnFromPortLunDetail("COM_COL_LC_LDEVID"));
    this.addColumn(new SJctrLdevNameColumnFromPortLunDetail("COM_COL_LC_LDEVNAME"));
    this.addColumn(new SJctrLdevAttributeColumnFromPortLunDetail("COM_COL_LDEVATTR"));
    this.addColumn(new SJctrLdevCapacityColumnFromPortLunDetail("COM_COL_LDEVCAP"));
    this.addColumn(new SJctrClprColumnFromPortLunDetail("COM_COL_CLPR"));
    this.addColumn(new SJctrRemountDeviceColumnFromPortLunDetail(COM_COL_REMOUNT_DEV));
    this.addColumn(new SJctrSnapshotGroupNameColumnFromPortLunDetail("COM_COL_SNAPSHOT_SET"));
    this.addColumn(new SJctrTIPairStatusColumnFromPortLunDetail("COM_COL_STATUS"));
    this.addColumn(new SJctrSnapshotDateColumnFromPortLunDetail("COM_COL_QS_DATE"));
    
    // The P-VOL group is itself a column. The five sub-columns below are added to this group, not
    // to the table, so they are shown nested under it.
    SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
    this.addColumn(pVolColumn);
    
    pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromPortLunDetail("COM_COL_PVOL_LDEVID"));
    pVolColumn.addColumn(new SJctrPVolLdevNameColumnFrouPortLunDetail("COM_COL_PVOL_LDEVNAME"));
    pVolColumn.addColumn(new SJctrPVolLdevAttributeColumnFromPortLunDetail("COM_COL_LDEVATTR"));
    pVolColumn.addColumn(new SJctrPVolLdevCapacityColumnFromPortLunDetail("COM_COL_PVOL_LDEVCAP"));
    pVolColumn.addColumn(new SJctrPVolClprColumnFromPortLunDetail("COM_COL_PVOL_CLPR"));
    
    this.addColumn(new SJctrPoolNameColumnFromPortLunDetail("COM_COL_QS_POOLNAME"));
    
    this.addColumn(new SJctrMirrorUnitColumnFromPortLunDetail("COM_COL_MU"));
    
  }
  
  /**
   * 容量単位表示情報の設定.<br/>
   */
  @Override
  protected void makeCapacityUnitInfo() {
    // Capacity is shown and treated as an open volume. The mainframe and DP flags are switched
    // off, and the base table reads these flags to decide how to show units.
    setCapacityFlg(true);
    setMainframeVolumeFlg(false);
    setOpenVolumeFlg(true);
    setDpVolumeFlg(false);
    
    return;
  }
  
  
  
  @SuppressWarnings({"rawtypes", "unchecked" })
  @Override
  protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
    // An empty map is passed to the base class instead of the models argument, so none of the
    // incoming models become rows. All rows come from the cached confirm data below.
    Map<SJctrGetDirectWrapper, List<?>> map = new HashMap();
    
    super.setModelData(map);

    // 確認画面用のデータを構築
    List<?> confirmDataList = getDataController().getProxy().getCache(CONFIRM_DATA_KEY);
    // If there is no cache entry or the entry is empty, the event is logged and the table stays
    // with no rows, because the base class was given an empty map.
    if (confirmDataList == null || confirmDataList.size() == 0) { 
      getLogUty().putlog("setModelData", "confirmData not found");
      return;
    }

    // Only the first cached element is used, and it must be an SJctrCreateTIPairConfirmData.
    SJctrCreateTIPairConfirmData confirmData = (SJctrCreateTIPairConfirmData)confirmDataList.get(0);
    setConfirmData(confirmData);
    
    return;
  }
  
  /**
   * コンファームデータのセット.
   * @param confirmData
   */
  @SuppressWarnings({ "rawtypes", "unchecked" })
  public void setConfirmData(SJctrCreateTIPairConfirmData confirmData){
    
    // Each entry of the unmapped S-VOL list becomes one row. For example, a list of two entries
    // gives two rows, whatever the pair list holds.
    setTableKeyData(confirmData.getUnMapSVolList());
    
    // The basic data is registered once for each class in the model info map, giving the columns
    // the objects of each type that they can resolve values from.
    Map<Class<?>,List<?>> modelInfoMap = confirmData.getModelInfoMap();
    for (Class<?> getclass : modelInfoMap.keySet()) {
      setBasicData(getclass, modelInfoMap.get(getclass));
      
    }
    return;
  }
  
  
}
