/*
 * Builds the Swing table model for the logical device list. delayDefineTable registers the
 * columns, and addRow turns each RJBaseInfoLDEVElement into a row entry under the same column
 * keys. getValueAt turns the raw values stored for PG, LBA, CAPA and RAID into display text when
 * the table asks for them. The element itself stays under the LDEV key, which getElement,
 * getValueAt and the search key all use. Keys such as SLPR, VMA and CAPAS are stored without a
 * column, and thMouseClicked sorts capacity by the LBA count kept in CAPAS. The EMU column and its
 * value exist only when the data control is not HM.
 */
package lanvivan.client.baseinfo.ldev;

import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingConstants;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.baseinfo.com.RJBaseInfoLDEVElement;
import lanvivan.client.baseinfo.com.RJBaseInfoPopupTableModel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

/**
 * 論理デバイスのテーブルモデルを提供します。
 * @see RJBaseInfoLDEVTablePanel
 */
public class RJBaseInfoLDEVTableModel extends RJBaseInfoPopupTableModel {

  /**
   * テーブルモデルを生成します。
   * 
   * @param supplier　ベース情報のデータを提供するオブジェクト
   */
  public RJBaseInfoLDEVTableModel(RJBaseInfoDataSupplier supplier) {
    super(supplier);
    // Column setup runs here, after super(supplier) has returned, because isHM() reads the
    // supplier; defineTable is left empty, so the columns come only from this call.
    delayDefineTable();
  }

  /**
   * 継承クラスでのテーブル定義を行います。
   */
  protected void defineTable() {
    // 処理なし
  }

  /**
   * テーブル定義を行います。
   */
  public void delayDefineTable() {
    // Auto-resize is off, so columns are not squeezed to fit the viewport and the table may grow
    // wider than its view.
    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    addColumnInfo("CLPR",
                  RJcGuide.text("BasicInfo/TBL_LDEV_1"),
                  100,
                  new String(""),
                  false,
                  SwingConstants.LEFT);
    addColumnInfo("LDEV",
                  RJcGuide.text("BasicInfo/TBL_LDEV_2"),
                  100,
                  new String(""),
                  false,
                  SwingConstants.CENTER);
    // The search key is LDEV, the key under which addRow stores the element object itself rather
    // than a string.
    columnNames.setSearchKey("LDEV");
    // With HM this method adds 13 columns, otherwise 14; addRow checks isHM() the same way for the
    // EMU value, so the two checks must stay in step.
    if (! isHM()) {
      addColumnInfo("EMU",
                    RJcGuide.text("BasicInfo/TBL_LDEV_3"),
                    150,
                    new String(""),
                    false,
                    SwingConstants.CENTER);
    }
    // LBA and CAPA rows hold Long values, which getValueAt casts and formats, so the displayed
    // text never comes straight from the stored number.
    addColumnInfo("LBA",
                  RJcGuide.text("BasicInfo/TBL_LDEV_LBA"),
                  120,
                  new Integer(0),
                  false,
                  SwingConstants.RIGHT);
    addColumnInfo("CAPA",
                  RJcGuide.text("BasicInfo/TBL_LDEV_4"),
                  80,
                  new Integer(0),
                  false,
                  SwingConstants.RIGHT);
    addColumnInfo("RAID",
                  RJcGuide.text("BasicInfo/TBL_LDEV_5"),
                  100,
                  new String(""),
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("HDDKIND",
                  RJcGuide.text("BasicInfo/TBL_LDEV_6"),
                  220,
                  new String(""),
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("PG",
                  RJcGuide.text("BasicInfo/TBL_LDEV_7"),
                  120,
                  new String(""),
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("PATHS",
                  RJcGuide.text("BasicInfo/TBL_LDEV_8"),
                  120,
                  new Integer(0),
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("ATTR",
                  RJcGuide.text("BasicInfo/TBL_LDEV_10"),
                  160,
                  new String(""),
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("EXT",
                  RJcGuide.text("BasicInfo/TBL_LDEV_11"),
                  220,
                  new String(""),
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("EXPATHS",
                  RJcGuide.text("BasicInfo/TBL_LDEV_12"),
                  150,
                  new Integer(0), 
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("CCM",
                  RJcGuide.text("BasicInfo/TBL_LDEV_14"),
                  120,
                  new Integer(0),
                  false,
                  SwingConstants.CENTER);
    addColumnInfo("RSG",
                  RJcGuide.text("BasicInfo/TBL_LDEV_15"),
                  190,
                  new String(""),
                  false,
                  SwingConstants.CENTER);
  }
  
  private boolean isHM() {
    return supplier.getDataControl().isHM();
  }

  /**
   * 指定された要素データを表データに追加します。
   * @param element 追加する要素データ
   */
  public void addRow(RJcElement element) {
    // availEntry may return a different entry from the one passed in, so its result replaces ent,
    // LDEV is put again on the entry that is kept, and every later put goes there.
    RJaDataModelEntry ent = newEntry();
    ent.put("LDEV", element);
    ent = availEntry(ent);
    ent.put("LDEV", element);
    // SLPR, CAPAS and VMA have no column defined above; CAPAS repeats the LBA count so that a
    // click on the capacity header can sort by it.
    ent.put("SLPR", ((RJBaseInfoLDEVElement) element).getSlprString());
    ent.put("CLPR", ((RJBaseInfoLDEVElement) element).getClprString());
    if (! isHM()) {
      ent.put("EMU", ((RJBaseInfoLDEVElement) element).getEmulationType());
    }
    // LBA, CAPA and PG keep raw values (Long counts and a VDEV index object) that getValueAt
    // formats on display; RAID text is built there from the element, not from the value stored
    // below.
    ent.put("LBA", ((RJBaseInfoLDEVElement) element).getLBACount());
    ent.put("CAPA", ((RJBaseInfoLDEVElement) element).getCapacity());
    ent.put("CAPAS", ((RJBaseInfoLDEVElement) element).getLBACount());
    ent.put("RAID", ((RJBaseInfoLDEVElement) element).getRaidLevel());
    ent.put("HDDKIND", ((RJBaseInfoLDEVElement) element).getHddTypeString());
    ent.put("PG",
            ((RJBaseInfoLDEVElement) element).getVDEVIndex());
    ent.put("PATHS",
            ((RJBaseInfoLDEVElement) element).getLUPath());
    ent.put("VMA",
            ((RJBaseInfoLDEVElement) element).getVMAString());
    ent.put("ATTR",
            ((RJBaseInfoLDEVElement) element).getAttributeString());
    ent.put("EXT",
            ((RJBaseInfoLDEVElement) element).getExtDevInfoString());
    ent.put("EXPATHS",
            ((RJBaseInfoLDEVElement) element).getExtPaths());
    ent.put("CCM",
            ((RJBaseInfoLDEVElement) element).getCacheModeString());
    ent.put("RSG",
            ((RJBaseInfoLDEVElement) element).getLdevResourceGroupstring());
  }

  /**
   * 指定された位置の表データを返します。
   * @param row 対象行
   * @param columnName 対象列
   * @return 値
   */
  public Object getValueAt(int row, Object columnName) {
    // Starts from the value the superclass finds for the key, then replaces it for four columns
    // with text built from the raw row data; any other column is returned as stored.
    Object obj = super.getValueAt(row, columnName);
    if (columnName.equals("PG")) {
      obj = RJBaseInfoLDEVElement.toPGString(
          (Robj_interface_RJiVDEVIndex) getRow(row).get("PG"));
    }
    if (columnName.equals("LBA")) {
      obj = RJBaseInfoLDEVElement.toMaxLBAString((Long) getRow(row).get("LBA"));
    }
    if (columnName.equals("CAPA")) {
      // Capacity text needs the element's volume flag as well as the stored capacity, so both are
      // read from the same row entry.
      RJaDataModelEntry row1 = getRow(row);
      obj = RJBaseInfoLDEVElement.toCapacityString(
          ((RJBaseInfoLDEVElement) row1.get("LDEV")).getVolumeFlag(),
          (Long) row1.get("CAPA"));
    }
    // The RAID text comes from the element's getRaidString, so the raid level put by addRow is not
    // what the cell shows.
    if (columnName.equals("RAID")) {
      obj = ((RJBaseInfoLDEVElement) getRow(row).get("LDEV")).getRaidString();
    }
    return obj;
  }

  /**
   * 指定された行データの要素データを返します。
   * 
   * @param ent 行データ
   * @return 要素データ
   */
  protected RJBaseInfoElement getElement(RJaDataModelEntry ent) {
    // addRow stores the element under LDEV for every row, so this cast holds for rows added
    // through it.
    return (RJBaseInfoElement) ent.get("LDEV");
  }

  /**
   * 容量列でソートする場合はLBA数でソートする処理に切り替える
   * @param event
   * @param columnName
   */
  protected void thMouseClicked(MouseEvent event,Object columnName){
    // Clicking the CAPA header passes CAPAS to the superclass instead, so rows are ordered by the
    // stored LBA count; every other header is passed through unchanged.
    Object newColumnName = columnName;
    if (columnName.toString().equals("CAPA")){
      newColumnName = new String("CAPAS");
    }
    super.thMouseClicked(event, newColumnName);
  }

}
