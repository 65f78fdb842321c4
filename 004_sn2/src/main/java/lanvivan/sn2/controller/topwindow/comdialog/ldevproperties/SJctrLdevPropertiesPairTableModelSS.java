/*
 * Builds the pair table for the LDEV properties dialog, showing only pairs in which the volume is
 * a snapshot secondary volume. getBasicDataList narrows the superclass's row list to those pairs
 * and sorts them with SJctrPairLdevIndexComparator. initTable defines the columns: a
 * primary-volume group with four children, then snapshot set, pair status and QS date, then a
 * secondary-volume group with four children, then pool name, CTG ID and MU#. It finishes by naming
 * the key column and the row class.
 */
package lanvivan.sn2.controller.topwindow.comdialog.ldevproperties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.comparator.SJctrPairLdevIndexComparator;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * 共通ダイアログ(LDEVプロパティ)において、ペア一覧を表すテーブル定義を提供するクラスです。<br>
 * @package  lanvivan.sn2.controller.topwindow.comdialog.ldevproperties
 */
public class SJctrLdevPropertiesPairTableModelSS
  extends SJctrLdevPropertiesPairTableModel
{
  @SuppressWarnings("unchecked")
  @Override
  public List<?> getBasicDataList(Class<?> basicPairVolInfoClass)
  {
    // Every element of the superclass list is cast to SJmoLocalReplicationPairVolInfo below, so an
    // element of any other type ends the loop with a ClassCastException.
    List<?> wkList = super.getBasicDataList(basicPairVolInfoClass);
    List<SJmoLocalReplicationPairVolInfo> tableDataList
                                    = new ArrayList<SJmoLocalReplicationPairVolInfo>();
    for(int i = 0; i < wkList.size(); i++)
    {
      SJmoLocalReplicationPairVolInfo pairVolInfo
                                      = (SJmoLocalReplicationPairVolInfo)(wkList.get(i));
      // Only pairs whose position is the snapshot S-VOL are kept; all others are dropped, and if
      // none match the method returns an empty list.
      if(pairVolInfo.isVolPos(SJmoDataMacro_IF.PAIRVOL_POS_SNAPSHOT_SVOL) == true){
        tableDataList.add(pairVolInfo);
      }
    }
    // The sort works on the new filtered list, so the order of the list returned by the superclass
    // is left as it was.
    Collections.sort(tableDataList,new SJctrPairLdevIndexComparator());
    return tableDataList;
  }

  @Override
  protected void initTable()
  {

    // プライマリボリューム 列
    addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));
    // Looking up the group by "COM_COL_PVOL" relies on the addColumn call just above having
    // registered it under that same key, so these two calls must stay in this order.
    SJctrPrimaryColumn parent_Primary = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
    // プライマリボリュームのLDEV ID 列
    parent_Primary.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID"));
    // プライマリボリュームのLDEV 名 列
    parent_Primary.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME"));
    // プライマリボリュームのLDEV 容量 列
    parent_Primary.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP"));
    // プライマリボリュームのCLPR 列
    parent_Primary.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));


    // スナップショットセット情報 列
    addColumn(new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));

    // ペア状態 列
    addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));

    // QS 作成日時 列
    addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));
    // セカンダリボリューム 列
    addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
    // As with the primary group, this lookup depends on the preceding addColumn. The ID, capacity
    // and CLPR children use the NoSVol column variants, while the name child uses the ordinary
    // S-VOL name column.
    SJctrSecondaryColumn parent_Secondary = (SJctrSecondaryColumn)super.getColumnInfo("COM_COL_SVOL");
    // セカンダリボリューム(無し)のLDEV ID 列
    parent_Secondary.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
    // セカンダリボリュームのLDEV 名 列
    parent_Secondary.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
    // セカンダリボリューム(無し)のLDEV 容量 列
    parent_Secondary.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP"));
    // セカンダリボリューム(無し)のCLPR 列
    parent_Secondary.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));

    // QuickShadowプール名 列
    addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));

    // CTG ID 列
    addColumn(new SJctrCtgIdColumnFromPairVolInfo("COM_COL_CTGID"));

    // MU# 列
    addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));


    // The key column is the P-VOL LDEV ID child column, not the "COM_COL_PVOL" group header
    // column.
    setPrimaryColumn("COM_COL_PVOL_LDEVID");

    // The row class given here is the same type that getBasicDataList casts every row to.
    setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);

  }

}
