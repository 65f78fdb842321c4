/*
 * Confirm-screen version of the selected-pairs table. It keeps the parent's columns, ignores the
 * models passed in, and fills one row per pair to create from the confirm data cached under
 * KEY_CREATE_TIPAIRS_CONFIRMDATA.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectedPairsTableModel;

/**
 * POOL IS-VOL選択ウィンドウのSVOL選択確認用,確認画面に使用するためのモデル.
 */
public class SJctrSelectedPairsConfirmTableModel extends SJctrSelectedPairsTableModel {
  
  /**
   * コンストラクター.
   */
  public SJctrSelectedPairsConfirmTableModel() {
    super(false);
  }
  
  @SuppressWarnings({ "rawtypes", "unchecked" })
  @Override
  protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
    // The base class receives an empty map, so only the cached confirm data below supplies rows.
    // If that cache is missing or empty, the table stays blank.
    Map<SJctrGetDirectWrapper, List<?>> map = new HashMap();
    super.setModelData(map);

    // 確認画面用のデータを構築
    List<?> confirmDataList = getDataController().getProxy().getCache(SJctrCreateTIPairsSubWizard.KEY_CREATE_TIPAIRS_CONFIRMDATA);
    if (confirmDataList == null || confirmDataList.size() == 0) { 
      getLogUty().putlog("setModelData", "confirmData not found");
      return;
    }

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
    
    // Rows come from the pair list to create. The remove-S-VOL confirm model uses the unmapped
    // S-VOL list from the same confirm data instead.
    setTableKeyData(confirmData.getCreatePairList());
    
    Map<Class<?>, List<?>> modelInfoMap = confirmData.getModelInfoMap();
    for (Class<?> getclass : modelInfoMap.keySet()) {
      setBasicData(getclass, modelInfoMap.get(getclass));
    }
    return;

  }
}
