/*
 * Table model for physical DRR usage rows. defineTable lays out an element column plus average and
 * maximum usage columns, and addRow copies each DRR element's selection, identity and rates into a
 * row entry. getValueAt and setSortKey then adjust how those values are shown and ordered. For
 * charts, collectChartData builds a usage-rate argument sized to the charted row count, choosing
 * the argument class by range kind. addArgument fills each slot with a DRR's cluster, DKA and DRR
 * numbers, and each returned use rate is appended to the chart data in collection order.
 */
package lanvivan.client.monitor.performance.physical;

import java.util.Vector;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.HIHsmDRRUseRateArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalDRRUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmUseRateBase;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * <p>Description: 物理リソースのDRR使用率エレメント用テーブルモデル</p>
 */
public class RJHihPhDrrTableModel extends RJHihPhysicalTableModel {

  /**
   * コンストラクタ
   * @param supplier リソース依存情報取得クラス
   */
  public RJHihPhDrrTableModel(RJHihDataSupplier supplier) {
    super(supplier);
  }

  /**
   * テーブルの列構成を定義する。
   */
  protected void defineTable() {
    
    // The header mode is set before super.defineTable() runs, so it is already in place while the
    // superclass adds its leading columns.
    setHeaderMode(2);
    
    super.defineTable();
    
    addRHColumnInfo("ELM",RJcGuide.text("PerformanceManagement/DrrListIdLbl"),80,new RJHihElement(),false,0);
    setVisibleIcon("ELM", false);
    columnNames.setSearchKey("ELM");
    addColumnInfo("AVE",RJcGuide.text("PerformanceManagement/DrrListUsageAverageLbl"),60,new String(""),false,4);
    // The shared usage label goes on AVE with the argument 2; AVE and MAX are the two usage
    // columns added here.
    setSpecialHeader("AVE",RJcGuide.text("PerformanceManagement/DrrListUsageLbl"),2);
    addColumnInfo("MAX",RJcGuide.text("PerformanceManagement/DrrListUsageMaxLbl"),60,new String(""),false,4);
    
  }

  /**
   * DRR使用率エレメントの情報を追加します。
   * @param element 追加するDRR使用率エレメント
   */
  public void addRow(RJcElement element) {
    
    // availEntry takes whatever super.setElement returns for this element and yields the entry to
    // fill; the casts below need an RJHihPhDrrElement, and any other type fails with a
    // ClassCastException.
    RJaDataModelEntry entry = availEntry(super.setElement(element));
    
    entry.put("SEL",((RJHihPhDrrElement)element).getSelection());
    entry.put("ELM",element);
    entry.put("AVE",((RJHihPhDrrElement)element).getRateAverage());
    entry.put("MAX",((RJHihPhDrrElement)element).getRateMaximum());
    
  }

  /**
   * 指定されたカラム、行番号のデータを返します。
   * @param row 行番号
   * @param colKey カラムキー
   * @return データ
   */
  public Object getValueAt(int row,Object colKey) {

    Object value = super.getValueAt(row,colKey);
    if(colKey.equals("AVE")){
      // MAX is read from the raw row entry, not through getValueAt, so it is still an Integer even
      // when AVE has been turned into text.
      Integer vMax = (Integer)((RJaDataModelEntry)rows.get(row)).get("MAX");
      if(value != null && ((Integer)value).intValue() == 0 &&
         vMax != null && vMax.intValue() > 0){
        // A zero average beside a positive maximum is shown as the text "+0". For example, AVE 0
        // with MAX 3 gives the String "+0", while AVE 0 with MAX 0 stays the Integer 0.
        value = new StringBuffer().append("+").append(((Integer)value).toString()).toString();
      }
    }
    return value;
  }

  /**
   * ソートする時の情報(キー)を設定します。
   * 平均、最大値等の数値で表される項目はカラムキーの他にそのカラムの
   * 値によるソートを継続して行うようにします。
   * @param vKey ソートするためのキー情報を格納したベクター
   * @param colKey ソートカラムのカラムキー
   */
  protected void setSortKey(Vector vKey,Object colKey) {

    // Sorting by AVE adds MAX as the next key, so rows with equal averages, for example both 0,
    // are ordered by their maximum.
    if(colKey.equals("AVE")){
      vKey.add(new RJaDataModel.SortKey("MAX"));
    }
    // ELM is appended for every sort column, so rows still tied after the earlier keys fall back
    // to element order.
    vKey.add(new RJaDataModel.SortKey("ELM"));

  }
 
  /**
   * チャート用のデータを保持するクラスにデータを収集します。
   * @param cData チャート用のデータを保持するクラス
   */
  public void collectChartData(RJHihChartData cData) {
    
    // With zero charted rows, cData is left untouched and no monitor request is made.
    int count = getChartCount();
    
    if(count > 0){
      
      RJHihMonitoringInfo monInfo = supplier.getMonitoringInfo();
      RJHihTimePair rangeTime = monInfo.getMonitoringTime();
      
      MonArg arg = null;
      // Range kind 0 uses the physical DRR argument class and any other kind uses the general one;
      // both take 1, the monitoring period and one slot per charted row.
      if(monInfo.getRangeKind() == 0){
        arg = new HIHsmPhysicalDRRUseRateArgInfo(1,
                                                 rangeTime.getFromTime(),rangeTime.getToTime(),count);
      }else{
        arg = new HIHsmDRRUseRateArgInfo(1,
                                         rangeTime.getFromTime(),rangeTime.getToTime(),count);
      }
      
      // The argument goes through setArgument before the request; addArgument below is the
      // per-element hook that writes one slot.
      setArgument(arg,cData);
      
      MonitorInfoCollection monitorInfo;
      monitorInfo = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
      // Each result's use rate is appended in collection order, with null as the second value.
      for(int cnt = 0; cnt < monitorInfo.size(); cnt++){
        HIHsmUseRateBase info = (HIHsmUseRateBase)monitorInfo.get(cnt); 
        cData.addChartValues(info.getUseRate(), null);
      }
      
      cData.completeChartValues();
      
    }
      
  }

  /**
   * 各エレメントの取得情報から、データ収集時の引数を取得します。
   * @param arg 引数データ
   * @param element エレメント
   * @param order Value順番号
   */
  protected void addArgument(MonArg arg,RJcElement element,int order) {
    
    // Slot order receives this DRR's cluster, DKA and DRR numbers after the argument is cast to
    // HIHsmDRRUseRateArgInfo.
    RJHihPhDrrElement drrElement = (RJHihPhDrrElement)element;
    ((HIHsmDRRUseRateArgInfo)arg).setAllParam(
        order,
        drrElement.getClusterNo(),
        drrElement.getDkaNo(),
        drrElement.getDrrNo()
    );
    
  }

}
