/*
 * Listens for selection events and opens the TI pair creation wizard. If rows are selected in the
 * current table, it passes them as preselected P-VOLs.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.replication.local.SJmoTiPvolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * {@link SJctrItemSelectListener}の実装クラス。<br/>
 * 選択されたTI P-VOLを対象にTIペア作成ウィザードを起動する。
 */
public class SJctrItemSelectListenerCreateTiPairFromTiPvol implements SJctrItemSelectListener {
  
  /**
   * {@inheritDoc}<br/>
   */
  @Override
  public void selectChanged(SJctrItemSelectEvent<?> event) {
    // Deselection events are ignored, so the wizard opens only when a selection is made.
    if (event.isSelect()) {
      // 選択が行われた場合
      
      // 選択されている項目を取得
      SJctrDataController dc = event.getSource().getDataController();
      dc.getOwner();
      

      // The table registered as "COM_TABLE" on the source's data controller must be an
      // SJctrTableDataModel, or this cast fails.
      SJctrTableDataModel pairsTopTable = (SJctrTableDataModel)dc.getDataObjectModel("COM_TABLE");
      List<?> selectedPairsList = pairsTopTable.getSelectedRowData();
      
      List<SJmoLdevIndex> targetList = new ArrayList<SJmoLdevIndex>();
      if(selectedPairsList != null && selectedPairsList.size() > 0){
        // This unchecked cast assumes every selected row is an SJmoTiPvolInfo. Each row is copied
        // into a new SJmoLdevIndex list, which the wizard parameter requires.
        List<SJmoTiPvolInfo> selectedPvols = (List<SJmoTiPvolInfo>)selectedPairsList;
        for (SJmoTiPvolInfo sJmoTiPvolInfo : selectedPvols) {
          targetList.add(sJmoTiPvolInfo);
        }
      }
      // For example, a null or empty selection opens the plain wizard, while three selected rows
      // open it with those three P-VOLs preselected.
      if (targetList.size() == 0) {
        SJctrCreateTIPairsSubWizard.makeCreateTiPairWizard(dc);
      } else {
        SJctrCreateTIPairsSubWizard.makeCreateTiPairWizardAtTIPVol(dc, targetList);
      }
      
    } 
  }
}
