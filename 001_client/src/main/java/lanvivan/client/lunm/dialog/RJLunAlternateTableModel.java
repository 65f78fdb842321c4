/*
 * Defines the alternate path table model. Each row is filled from one RJLunPathElement and has
 * four visible columns (port, host group number, host name and LUN) plus a hidden COLOR key.
 * Header clicks sort by the clicked column with port as a second key, and sortLdev sorts by port
 * alone; both refresh after sorting.
 */
package lanvivan.client.lunm.dialog;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunTableModel;
import lanvivan.client.lunm.data.RJLunPathElement;

public class RJLunAlternateTableModel extends RJLunTableModel{
  private RJLunAlternateTablePanel TablePanel = null;
  public RJLunAlternateTableModel(Object _supplier , RJLunAlternateTablePanel _TablePanel)
  {
    super(_supplier);
    TablePanel = _TablePanel;
  }
  // テーブル定義情報
  protected void defineTable() {
  	setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // COLOR is added as a key but gets no addColumnInfo, so it carries per-row form data without
    // appearing as a column.
    columnNames.addKey("COLOR");
    columnNames.setSearchKey("PORT");

    // Widths come from AlternateTblcolSize by position, so that array needs at least four entries.
    addColumnInfo("PORT"  ,RJLunGdata.GDD_DT1.getGuidance(), RJLunConstants.AlternateTblcolSize[0], new String(""), false, 0);
    addColumnInfo("HOSTNO",RJLunGdata.GDD_DT2.getGuidance(), RJLunConstants.AlternateTblcolSize[1], new String(""), false, 0);

    addColumnInfo("HOST"  ,RJLunGdata.GDD_DT3.getGuidance(), RJLunConstants.AlternateTblcolSize[2], new String(""), false, 0);
    addColumnInfo("LUN"   ,RJLunGdata.GDD_DT4.getGuidance(), RJLunConstants.AlternateTblcolSize[3], new String(""), false, 0);
  }

  /**
   * 行追加
   *
   * @param arg     追加するデータ
   */
  public void addRow(RJLunPathElement arg) {
    RJaDataModelEntry entry = availEntry(newEntry());
    entry.put("COLOR", arg.getElementForm());
    // The whole path element, not a text value, is stored under PORT, which is also the search
    // key.
    entry.put("PORT",arg);
    entry.put("HOSTNO",arg.getDispHostGroupNo());
    entry.put("HOST",arg.getNickName());
    entry.put("LUN",arg.getLUNDispData());
  }


  /**
   * セルの内容を取得
   * @param row  行
   * @param key  キー
   */
  public Object getValueAt(int row, Object key) {
    return super.getValueAt( row, key);
  }

  /**
   * テーブルのヘッダーが選択された際の処理。ソートを行う。
   *
   * @param e マウスイベント
   * @param key  ソートを行うカラムのキー
   */
  protected void thMouseClicked(MouseEvent e, Object key)
  {
  	int column = 0;
    Vector keyList = new Vector();
    keyList.add(new RJaDataModel.SortKey(key));
    // PORT breaks ties within the clicked key. Clicking the PORT header itself lists PORT twice,
    // which orders rows the same as listing it once.
    keyList.add(new RJaDataModel.SortKey("PORT"));
    sort(keyList , column);
    refresh();
  }

  /**
   * ポート順にソートを行う。
   */
  public void sortLdev()
  {
  	int column = 1;
    Vector keyList = new Vector();
    keyList.add(new RJaDataModel.SortKey("PORT"));

    sort(keyList , column);
    refresh();
  }


}
