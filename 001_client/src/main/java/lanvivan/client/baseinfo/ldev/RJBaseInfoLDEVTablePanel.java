/*
 * Shows the logical devices of a selected CU or PG item in a filterable table backed by
 * RJBaseInfoLDEVTableModel. showTable resolves the item to LDEV indexes and loads their details
 * through the supplier. It then wraps each detail in an RJBaseInfoLDEVElement and adds it as a
 * row; an invalid item clears the table instead.
 */
package lanvivan.client.baseinfo.ldev;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoFilterTablePanel;
import lanvivan.client.baseinfo.com.RJBaseInfoItem;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * 論理デバイスの表パネルを提供します。
 * @see RJBaseInfoLDEVTableModel
 */
public class RJBaseInfoLDEVTablePanel extends RJBaseInfoFilterTablePanel {

  /**
   * 表パネルを生成します。
   * @param supplier ベース情報のデータを提供するオブジェクト
   */
  public RJBaseInfoLDEVTablePanel(final RJBaseInfoDataSupplier supplier) {
    super(supplier);
    createTable(new RJBaseInfoLDEVTableModel(supplier));
  }

  /**
   * 指定のアイテムに属するLDEVを表示します。
   * @param item 表示対象のアイテム
   */
  public void showTable(RJBaseInfoItem item) {

    if (item.isValidity()) {
      Robj_interface_RJiLDEVIndex[] ldevIndex = getLDEVIndex(item);

      RJiLDEVInfoDetail3[] ldevdetails =
                                   supplier.getLDEVInfoDetail(ldevIndex);
      // The VDEV/LDEV map and the resource group data are prepared before any element is built
      // from the same supplier.
      supplier.creatVDEVLDEVInfoMap(ldevdetails);
      supplier.getAllRSGInfo();
      // Rows are added between beginSetting and completeSetting, and the SLPR number is applied
      // only after all rows are in.
      model.beginSetting();
      for (int i = 0; i < ldevdetails.length; i++) {
        RJBaseInfoLDEVElement element =
            new RJBaseInfoLDEVElement(ldevdetails[i], supplier);
        ((RJBaseInfoLDEVTableModel) model).addRow(element);
      }
      model.completeSetting();
      ((RJBaseInfoLDEVTableModel) model).setSlprNo(currentSlprNo);
    } else {
      // An invalid item loads nothing; it empties the table and its SLPR list.
      reset();
      clearSlprList();
    }
  }
 
  private Robj_interface_RJiLDEVIndex[] getLDEVIndex(RJBaseInfoItem item) {
    
    // Only CU and PG items are resolved; for any other item type this returns null.
    Robj_interface_RJiLDEVIndex[] ldevIndex = null;
      
    if (item instanceof RJBaseInfoItemCU) {
      ldevIndex =
          supplier.getLDEVIndex((Robj_interface_RJiCUIndex) item.getValue());
      
    } else if (item instanceof RJBaseInfoItemPG) {
      ldevIndex =
          supplier.getLDEVIndex((Robj_interface_RJiPGIndex) item.getValue());
    }
    return ldevIndex;
  }

  /**
   * サブ画面を閉じます。
   */
  public void disposeLuseDialog() {
    if (model != null) {
      ((RJBaseInfoLDEVTableModel) model).dispose();
    }
  }
}
