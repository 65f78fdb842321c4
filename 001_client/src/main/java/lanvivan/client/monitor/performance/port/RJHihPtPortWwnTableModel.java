/*
 * Backs a Swing table and its chart that list, for one selected port, each host WWN plus an
 * "Others" row, with I/O counts or transfer rates, response time and attribute. defineTable
 * registers the columns, and addRow fills an entry from a RJHihPtPortWwnElement under the same
 * column keys. modelId picks the I/O or the MB/s getters throughout and, at read time, whether
 * getValueAt converts to MiB. updateTable and SetChartData query the supplier for the
 * monitoring-time and current-time ranges, match each returned record to a row by port ID (and WWN
 * bytes), then write values into the entries or the chart. WWN rows and the Others row follow
 * separate request and record types in every path.
 */
package lanvivan.client.monitor.performance.port;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.serverux.arg.monitor.ArgPortOutMonitorWWNAbility;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortOutMonitorWWNAbility;
import lanvivan.serverux.data.PPCWWNperPortAbility;

/**
 * ホストポート別モニタリング、ホストWWN別リスト
 */
public class RJHihPtPortWwnTableModel extends RJHihPortTableModel {
    /**
     * Column registration needs the state set up by the base constructor, so defineTable runs only
     * after super(...) has stored the supplier and the combo boxes.
     */
    public RJHihPtPortWwnTableModel(RJHihDataSupplier supplier,
            RJHihPortDetailComboBox comboBox, JCheckBox jCheckBox,
            RJHihPortChartAxisComboBox chartAxisComboBox, int type) {
        super(supplier, comboBox, jCheckBox, chartAxisComboBox);
        // テーブル定義
        defineTable(type);
    }

    /**
     * テーブルに、列情報を登録する。
     */
    public void defineTable(int type) {
        // With auto-resize off, each column keeps the pixel width given below and the table
        // scrolls horizontally rather than squeezing columns into the viewport.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setHeaderMode(1);

        // The base columns are registered first, so every column added here is appended after them
        // in this order.
        super.defineTable(type);
        /** COLOR: 色                           */
        columnNames.addKey("COLOR");

        // ELM：WWN名称
        addRHColumnInfo("ELM", RJcGuide.text("Port_LUN/COLUMN_PTPORT_WWN_IO"),
                150, new RJHihElement(), false,
                0);
        // チェックボックスを非表示に変更
        setVisibleIcon("ELM", false);
        // 検索キーをwwn部に
        columnNames.setSearchKey("ELM");

        // PPCNAME：ニックネーム
        addColumnInfo("PPCNAME", RJcGuide.text("Port_LUN/COLUMN_PTPORT_PPCNAME_IO"),
                80, new String(""), false, 0);
        // Both branches register the same three keys, so addRow, getValueAt and updateTable can
        // write and read CURRENT, AVE and MAX without knowing the mode; only the header text and
        // widths differ.
        if (modelId == 0)  {
            /** CURRENT：現在のI/O数               */
            addColumnInfo("CURRENT", RJcGuide.text("Port_LUN/COLUMN_PTPORT_CURRENT_IO"),
                          100, new Long(0),
                          false, 4);
            /** AVE：平均I/O数                  */
            addColumnInfo("AVE", RJcGuide.text("Port_LUN/COLUMN_PTPORT_AVE_IO"),
                          120, new Long(0),
                          false, 4);
            /** MAX：最大I/O数                  */
            addColumnInfo("MAX", RJcGuide.text("Port_LUN/COLUMN_PTPORT_MAX_IO"),
                          80, new Long(0),
                          false, 4);
        } else  {
            /** CURRENT：現在のトランスファレート(MB/s)  */
            addColumnInfo("CURRENT", RJcGuide.text("Port_LUN/COLUMN_PTPORT_CURRENT_MB"),
                          100, new Long(0),
                          false, 4);
            /** AVE：平均トランスファレート(MB/s)       */
            addColumnInfo("AVE", RJcGuide.text("Port_LUN/COLUMN_PTPORT_AVE_MB"),
                          140, new Long(0),
                          false, 4);
            /** MAX：最大トランスファレート(MB/s)       */
            addColumnInfo("MAX", RJcGuide.text("Port_LUN/COLUMN_PTPORT_MAX_MB"),
                          100, new Long(0),
                          false, 4);
        }
        /** RESPONSE TIME           応答時間    */
        addColumnInfo("RESPONSE TIME", RJcGuide.text(
                "Port_LUN/COLUMN_PTPORT_RESPONSETIME_IO"), 80, new Long(0),
                        false, 4);
        // ATTRIBUTE：Attribute
        addColumnInfo("ATTRIBUTE", RJcGuide.text("Port_LUN/COLUMN_PTPORT_ATTRIBUTE_IO"),
                80, new String(""), false, 0);

    }

    /**
     * 行を追加する。
     * @param element データ
     */
    public void addRow(RJcElement element) {
        // The entry is obtained through the base setElement, and every later cast assumes the
        // element is a RJHihPtPortWwnElement; any other element type throws ClassCastException
        // here.
        RJaDataModelEntry entry = availEntry(super.setElement(element));

        // チェックボックス
        entry.put("SEL",
                  ((RJHihPtPortWwnElement) element).getSelection());

        // COLOR holds the element's getAbno() value; defineTable registers the COLOR key but no
        // visible column for it.
        entry.put("COLOR",
                  ((RJHihPtPortWwnElement) element).getAbno());
        // 要素
        entry.put("ELM", element);

        // Values are stored as raw numbers from the element; the MB/s figures are converted only
        // when read through getValueAt.
        if (modelId == 0)  {
            // 現在のIO数
            entry.put("CURRENT",
                      ((RJHihPtPortWwnElement) element).getCurrentIO());
            // 平均IO数
            entry.put("AVE",
                      ((RJHihPtPortWwnElement) element).getAverageIO());
            // 最大IO数
            entry.put("MAX",
                      ((RJHihPtPortWwnElement) element).getMaximumIO());
        } else  {
            // 現在のトランスファレート
            entry.put("CURRENT",
                      ((RJHihPtPortWwnElement) element).getCurrentMB());
            // 平均トランスファレート
            entry.put("AVE",
                      ((RJHihPtPortWwnElement) element).getAverageMB());
            // 最大トランスファレート
            entry.put("MAX",
                      ((RJHihPtPortWwnElement) element).getMaximumMB());
        }

        // Attribute
        entry.put("ATTRIBUTE", ( (RJHihPtPortWwnElement) element).getAttribute());
        // ResponseTime
        entry.put("RESPONSE TIME", ( (RJHihPtPortWwnElement) element).getResponseTime());

        // The row whose nickname equals the localized "Others" text gets a null PPCNAME, so that
        // row shows no nickname cell. m_PPCName must be non-null here, because equals is called on
        // it directly.
        if(((RJHihPtPortWwnElement) element).m_PPCName.equals(RJcGuide.text("Port_LUN/Others")))  {
            entry.put("PPCNAME",null);
        } else  {
            entry.put("PPCNAME",
                  ((RJHihPtPortWwnElement) element).m_PPCName);
        }

    }

    /**
     *　指定された行と列の編集可能なデータを返します。
     * @param row 行
     * @param key 関連付けられたキー
     * @return 値
     */
    public Object getValueAt(int row, Object key) {
        // The base value is the default result; it is replaced only for the keys handled below.
        Object ret = super.getValueAt(row, key);
        // The raw Long is read straight from the row entry and passed through toSecValue. A null
        // stored value leaves the base result unchanged.
        if (key.equals("RESPONSE TIME")) {
            Long lRet = (Long)((RJaDataModelEntry)
                               rows.get(row)).get("RESPONSE TIME");
            if (lRet != null)  {
                ret = RJHihElement.toSecValue(lRet);
            }
        }
        // Only in transfer-rate mode are CURRENT, AVE and MAX converted. For example, with modelId
        // 1 a request for AVE returns toMiBValue of the stored Long, while with modelId 0 the same
        // request returns the base value untouched.
        if(modelId == 1)  {
            if (key.equals("CURRENT")) {
                Long lRet = (Long)((RJaDataModelEntry)
                                   rows.get(row)).get("CURRENT");
                if (lRet != null)  {
                    ret = RJHihElement.toMiBValue(lRet);
                }
            } else if (key.equals("AVE")) {

                Long lRet = (Long)((RJaDataModelEntry)
                                   rows.get(row)).get("AVE");
                if (lRet != null)  {
                    ret = RJHihElement.toMiBValue(lRet);
                }
            } else if (key.equals("MAX")) {
                Long lRet = (Long)((RJaDataModelEntry)
                                   rows.get(row)).get("MAX");
                if (lRet != null)  {
                    ret = RJHihElement.toMiBValue(lRet);
                }
            }
        }
        return ret;
    }

    /**
     * チャートデータを設定する.(オーバライド).
     */
    protected void addChartValues(RJHihChartData chartData,
            RJHihElement element) {
        // 対象時刻が、設定された場合のみ対処する
        if(supplier.getMonitoringInfo().getMonitoringTime() != null)  {
            // I/O mode charts getChart(1) with a null second argument, and transfer mode charts
            // getChart(2) with 1. This is the same null/1 pairing ChartDataSearcher uses, so
            // series built by either path agree.
            if (modelId == 0)  {
                chartData.addChartValues(
                      ((RJHihPtPortWwnElement) element).getChart(1),
                      null);
            } else  {
                chartData.addChartValues(
                      ((RJHihPtPortWwnElement) element).getChart(2),
                      1);
            }
        }
    }

        /**
     * チャートデータを設定する.(オーバライド).
     */
    public void SetChartData(RJHihChartData chartData,ArrayList elementList)  {
        // The first pass splits the selection into WWN elements (non-null getWWNName) and the
        // Others element, so each kind is fetched with at most one request instead of one request
        // per element.
        boolean others = false , ppcwwn = false ;
        int portID = 0;
        //対象時刻を取得
        RJHihTimePair time = supplier.getMonitoringInfo().getMonitoringTime();
        int i = 0;
        ArrayList targetPPCWWN = new ArrayList();
        // The loop also records the port ID; the value kept is the last element's, so every
        // element in the list is assumed to belong to the same port.
        for(Iterator itr = elementList.iterator(); itr.hasNext(); i++) {
            RJHihPtPortWwnElement element
                            = (RJHihPtPortWwnElement)itr.next();
            if(element.getWWNName() != null) {
                targetPPCWWN.add(element);
                ppcwwn = true ;
            } else {
                others = true ;
            }
            portID = element.getPortID();
        }

        MonitorInfoCollection collectionAllWWN = null;
        MonitorInfoCollection collectionOthers = null;
        // When no element of a kind is selected, its collection stays null and no request for that
        // kind is sent.
        if(ppcwwn == true) {
            collectionAllWWN = getChartWWN(targetPPCWWN,portID,time);
        }
        if(others == true) {
            collectionOthers = getChartOthers(portID,time);
        }

        // The second pass walks the list again in its original order, so labels and series are
        // added to the chart in selection order. An element with no matching record adds nothing.
        // For example, with WWN rows A and B and Others O on port 3, two requests are sent; if B
        // is missing from the result, the chart gets A and O only, and a log line names port ID 3.
        for(Iterator itr = elementList.iterator(); itr.hasNext(); i++) {
            RJHihPtPortWwnElement element
                            = (RJHihPtPortWwnElement)itr.next();
            if(element.getWWNName() != null) {
                ChartDataSearcher(collectionAllWWN,chartData,element,portID);
            } else {
                ChartDataSearcherOthers(collectionOthers,chartData,element,portID);
            }
        }

    }

    /**
     * WWN別に収集したデータを取得
     */
    private MonitorInfoCollection getChartWWN(ArrayList targetPPCWWN,
                                                int portID,
                                               RJHihTimePair time)  {
        // Start and End log lines bracket the request so that slow supplier calls can be seen in
        // the log.
        supplier.putLog("[Monitor]", "[Port]",
                        "RJHihPtPortWwnTableModel.getChartWWN Start");
        MonitorInfoCollection ret = null;

        // When no monitoring time is set, no request is made and null is returned, which makes
        // ChartDataSearcher skip every WWN element.
        if (time != null) {
            ArgWWNperPortAbility
                          argWWNperPort = new ArgWWNperPortAbility(1,
                    time.getFromTime(), time.getToTime());

            for(Iterator itr = targetPPCWWN.iterator();itr.hasNext();) {
                  RJHihPtPortWwnElement  element = (RJHihPtPortWwnElement)
                          itr.next();

                  // Every selected WWN is added as a (port, WWN) pair to one argument object, so a
                  // single getMonitorInfo call returns the records for all of them.
                  argWWNperPort.addPortWWN(portID, element.getWWNName());
            }
            // The result is cast to MonitorInfoCollection; the matching against individual
            // elements happens later in ChartDataSearcher.
            ret = (MonitorInfoCollection)supplier.getMonitorInfo(argWWNperPort);
        }
        supplier.putLog("[Monitor]", "[Port]",
                        "RJHihPtPortWwnTableModel.getChartWWN End");
        return ret;
    }

     /**
     * Others別に収集したデータを取得
     */
    private MonitorInfoCollection getChartOthers(int portID,
                                               RJHihTimePair time)  {
        supplier.putLog("[Monitor]", "[Port]",
                        "RJHihPtPortWwnTableModel.getChartOthers Start");
        MonitorInfoCollection ret = null;

        // The Others request carries only the port ID and the time range, with no WWN list; a null
        // time again yields a null result.
        if (time != null) {
            ArgPortOutMonitorWWNAbility
                          argPortOutWWN = new ArgPortOutMonitorWWNAbility(
                                    1,
                                    time.getFromTime(), time.getToTime(),portID);
            // One request is enough because there is a single Others record per port.
            ret = (MonitorInfoCollection)supplier.getMonitorInfo(argPortOutWWN);
        }
        supplier.putLog("[Monitor]", "[Port]",
                        "RJHihPtPortWwnTableModel.getChartOthers End");
        return ret;
    }

    /**
     * WWN別のチャートデータを作成
   */
   private void ChartDataSearcher(MonitorInfoCollection rcollection
                                      , RJHihChartData chartData
                                      , RJHihPtPortWwnElement element
                                      , int portID) {
       supplier.putLog("[Monitor]", "[Port]",
                       "RJHihPtPortWwnTableModel.ChartDataSearcher Start");
       // A null collection, from a missing time or an unselected kind, means the element silently
       // gets no label and no series.
       if(rcollection != null)  {
           // A probe object with only the port ID and WWN bytes set is built so that indexOf can
           // find the matching record through the record class's equals.
           PPCWWNperPortAbility ppcWWNperPort =  new PPCWWNperPortAbility();
           ppcWWNperPort.setPortID(portID);
           ppcWWNperPort.setWWNBytes(element.getWWNName());
           long[] value = null;
           // 指定されたポートの対象IDのチェック
           int ix = rcollection.indexOf(ppcWWNperPort);
           // On a match the probe is replaced by the returned record, which holds the averaged
           // arrays; the I/O-per-second or transfer-rate array is chosen by modelId.
           if (ix != -1) {
               ppcWWNperPort = (PPCWWNperPortAbility) rcollection.get(ix);
               // [IO| MB/s]
               value = (modelId == 0) ?
                       ppcWWNperPort.getAvrIOPerSec() :
                       ppcWWNperPort.getAvrTransRate();
               // The chart label falls back to the raw WWN text when the nickname is empty, so
               // every charted series has a non-empty label source.
               String PPCName =element.m_PPCName;
               if(PPCName.equals("")) {
                 chartData.addLabel(element.
                      m_szWWN);
               } else {
                 chartData.addLabel(PPCName);
               }
               // The label is added before the values, so label and series positions in chartData
               // stay paired.
               if (modelId == 0) {
                   chartData.addChartValues(value, null);
               } else {
                   chartData.addChartValues(value, 1);
               }
           } else {
               // When nothing matches, only a log line is written; the label and the values are
               // both skipped, which keeps them aligned.
               supplier.putLog("[Monitor]","[Port]",
                               "RJHihPtPortWwnTableModel.ChartDataSearcher"+
                                ":Matched Error Port ID = " +
                                ppcWWNperPort.getPortID());
           }
       }
       supplier.putLog("[Monitor]", "[Port]",
                       "RJHihPtPortWwnTableModel.ChartDataSearcher End ");
   }

   /**
     * Others のチャートデータを作成
   */
    private void ChartDataSearcherOthers(MonitorInfoCollection rcollection
                                              , RJHihChartData chartData
                                      , RJHihPtPortWwnElement element
                                      , int portID) {
       supplier.putLog("[Monitor]", "[Port]",
                       "RJHihPtPortWwnTableModel.ChartDataSearcherOthers Start");
       // Same flow as ChartDataSearcher, but for the Others record of the port.
       if(rcollection != null)  {
           // Only the port ID is set on this probe, because the Others record is identified by
           // port alone.
           PPCPortOutMonitorWWNAbility ppcPortOut =  new PPCPortOutMonitorWWNAbility();
           ppcPortOut.setPortID(portID);
           long[] value = null;
           // 指定されたポートの対象IDのチェック
           int ix = rcollection.indexOf(ppcPortOut);
           // A match supplies the per-port Others arrays, again chosen by modelId between I/O per
           // second and transfer rate.
           if (ix != -1) {
               ppcPortOut = (PPCPortOutMonitorWWNAbility) rcollection.get(ix);
               // [IO| MB/s]
               value = (modelId == 0) ?
                       ppcPortOut.getAvrIOPerSec() :
                       ppcPortOut.getAvrTransRate();
               // The same empty-nickname fallback to m_szWWN as for WWN rows applies to the Others
               // label.
               String PPCName =element.m_PPCName;
               if(PPCName.equals("")) {
                 chartData.addLabel(element.
                      m_szWWN);
               } else {
                 chartData.addLabel(PPCName);
               }
               if (modelId == 0) {
                   chartData.addChartValues(value, null);
               } else {
                   chartData.addChartValues(value, 1);
               }
           } else {
               supplier.putLog("[Monitor]","[Port]",
                               "RJHihPtPortWwnTableModel.ChartDataSearcherOthers"+
                                ":Matched Error Port ID = " +
                                ppcPortOut.getPortID());
           }
       }
       supplier.putLog("[Monitor]", "[Port]",
                       "RJHihPtPortWwnTableModel.ChartDataSearcherOthers End");
   }

    /**
     * 選択ポートの WWN 情報テーブルを更新する
     * @param port 選択ポート
     */
    public void updateTable(RJHihElement port) {

        // 対象時刻を取得
        RJHihTimePair time = supplier.getMonitoringInfo()
            .getMonitoringTime();
        // カレント
        RJHihTimePair current = supplier.getMonitoringInfo()
            .getMonitoringCurrentTime();
        // ポートID
        int portID = ((RJHihPtPortElement) port).getPortID();
        // 指定されたポートID の PPC WWN 情報を取得
        RJHihWWNInfo[] infos = supplier.getPPCWWNInfo(portID, 0);

        // 対象時刻が、設定された場合のみ対処する
        MonitorInfoCollection WWNcollection = null;
        // The WWN records for the monitoring range are fetched once, before the row loop, using
        // every WWN that getPPCWWNInfo reports for the port, rather than only the rows shown.
        if (time != null) {
            ArgWWNperPortAbility argWWNperPort = new ArgWWNperPortAbility(
                2, time.getFromTime(),
                time.getToTime());

            // Each WWN from the port's info list becomes a (port, WWN) pair in the batched
            // request.
            for (int i = 0; i < infos.length; i++) {
                RJHihWWNInfo info = infos[i];
                argWWNperPort.addPortWWN(portID, info.getByWWN());
            }
            // If no monitoring time is set, WWNcollection stays null and each WWN row is later
            // updated through collectUseRate(null).
            WWNcollection = (MonitorInfoCollection) supplier.getMonitorInfo(argWWNperPort);
        }

        // カレント
        MonitorInfoCollection CurrentWWNcollection = null;
        // A second batched request covers the current-time range, and its results feed only the
        // CURRENT column.
        if (current != null) {
            ArgWWNperPortAbility argWWNperPort = new ArgWWNperPortAbility(
                2,
                current.getFromTime(),
                current.getToTime());

            for (int i = 0; i < infos.length; i++) {
                RJHihWWNInfo info = infos[i];
                argWWNperPort.addPortWWN(portID, info.getByWWN());
            }
            CurrentWWNcollection = (MonitorInfoCollection) supplier.getMonitorInfo(argWWNperPort);
        }

        // 行単位でループ
        Enumeration e = elements();
        // Every row entry is visited, and the ELM value stored by addRow is read back to reach the
        // element.
        for (int i = 0; e.hasMoreElements(); i++) {
            RJaDataModelEntry entry = (RJaDataModelEntry) e.nextElement();
            RJHihPtPortWwnElement target = (RJHihPtPortWwnElement)
            entry.get("ELM");
            // The Others row is recognised here by its WWN text equalling the localized "Others"
            // string. Its data comes from per-port requests sent inside the loop, not from the
            // batched WWN collections.
            if(target.m_szWWN.equals(RJcGuide.text("Port_LUN/Others"))) {
              MonitorInfoCollection OutWWNcollection = null;
              // The Others record for the monitoring range is requested only when a monitoring
              // time exists; otherwise mainPPC stays null.
              if (time != null) {
                ArgPortOutMonitorWWNAbility
                        argPortOutWWN = new ArgPortOutMonitorWWNAbility(
                                2,
                                time.getFromTime(), time.getToTime(),portID);
                OutWWNcollection = (MonitorInfoCollection )supplier.getMonitorInfo(argPortOutWWN);
              }
              PPCPortOutMonitorWWNAbility mainPPC = null;
              // カレント

              MonitorInfoCollection CurrentOutWWNcollection = null;
              // The current-range Others record is requested separately, in the same way, for the
              // CURRENT column.
              if (current != null) {
                ArgPortOutMonitorWWNAbility
                        argPortOutWWN = new ArgPortOutMonitorWWNAbility(
                                        2,
                                        current.getFromTime(),
                                        current.getToTime(),portID);

                CurrentOutWWNcollection = (MonitorInfoCollection)supplier.getMonitorInfo(argPortOutWWN);
              }
              PPCPortOutMonitorWWNAbility CurrentMainPPC = null;
              // The matching record is looked up by port ID alone. A miss is logged and leaves
              // mainPPC null, which is still passed to collectUseRate.
              if(OutWWNcollection != null)  {
                 PPCPortOutMonitorWWNAbility ppcPortOut =  new PPCPortOutMonitorWWNAbility();
                 ppcPortOut.setPortID(portID);
                 int  idx = OutWWNcollection.indexOf(ppcPortOut);
                 if (idx != -1) {
                      mainPPC = (PPCPortOutMonitorWWNAbility) OutWWNcollection.get(idx);
                  } else {
                      supplier.putLog("[Monitor]","[Port]",
                                      "RJHihPtPortWwnTableModel.updateTable"+
                                      ":Matched Error Port ID = " +
                                       ppcPortOut.getPortID());
                  }
              }
              // Set Value(Current Average Max time)
                target.collectUseRate(mainPPC);
                  // collectUseRate must run before these getters, because the average, maximum and
                  // response-time values they return come from the record just passed in.
                  if (modelId == 0)  {
                      entry.put("AVE",
                                target.getAverageIO());
                      // 最大IO数
                      entry.put("MAX",
                                target.getMaximumIO());
                  } else  {
                      // 平均トランスファレート
                      entry.put("AVE",
                                target.getAverageMB());
                      // 最大トランスファレート
                      entry.put("MAX",
                                target.getMaximumMB());
                  }
                  // ResponseTime
                  entry.put("RESPONSE TIME", target.getResponseTime());

                  // The current-range lookup mirrors the one above, and its result feeds
                  // collectCurrentUseRate.
                  if(CurrentOutWWNcollection != null)  {
                     PPCPortOutMonitorWWNAbility ppcPortOut =  new PPCPortOutMonitorWWNAbility();
                     ppcPortOut.setPortID(portID);
                     int  idx = CurrentOutWWNcollection.indexOf(ppcPortOut);
                     if (idx != -1) {
                          CurrentMainPPC = (PPCPortOutMonitorWWNAbility) CurrentOutWWNcollection.get(idx);
                      } else {
                          supplier.putLog("[Monitor]","[Port]",
                                          "RJHihPtPortWwnTableModel.updateTable"+
                                          ":Matched Error Port ID = " +
                                           ppcPortOut.getPortID());
                      }
                  }
                  // Set Value(Current IO or Trans Data Time)
                  target.collectCurrentUseRate(CurrentMainPPC);
                  // CURRENT is written only after collectCurrentUseRate, so it reflects the
                  // current-range record, or whatever the element holds when that record is null.
                  if (modelId == 0)  {
                      // 現在のIO数
                      entry.put("CURRENT",
                                target.getCurrentIO());
                  } else  {
                      // 現在のトランスファレート
                      entry.put("CURRENT",
                                target.getCurrentMB());
                  }

            } else {

                // Both records start as null, so a missing collection or a failed match still
                // reaches collectUseRate and collectCurrentUseRate with null.
                PPCWWNperPortAbility mainPPCWWN = null ;
                PPCWWNperPortAbility CurrentMainPPCWWN = null ;
                    int idx = 0;
                    // The probe carries the port ID and the row's WWN bytes, and it matches a
                    // record only when both agree.
                    if (WWNcollection != null)  {
                        // indexOf は PPCWWNperPortAbility#equals() で比較される
                        PPCWWNperPortAbility listPPCWWNperPort = new PPCWWNperPortAbility();
                        listPPCWWNperPort.setPortID(portID);
                        listPPCWWNperPort.setWWNBytes(target.WWNInfo.
                                                        getByWWN());
                        idx = WWNcollection.indexOf(
                            listPPCWWNperPort);

                        // A miss is logged with the port ID only; the WWN is not part of the log
                        // message.
                        if (idx != -1) {
                            // マッチしたら、メインレコードを設定
                            mainPPCWWN = (PPCWWNperPortAbility)
                                WWNcollection.get(idx);
                        } else {
                            supplier.putLog("[Monitor]",
                                            "[Port]",
                                            "RJHihPtPortWwnTableModel.updateTable" +
                                            ":Matched Error Port ID = " +
                                            listPPCWWNperPort.getPortID());
                        }
                    }

                    // Set Value(Current Average Max time)
                    target.collectUseRate(mainPPCWWN);
                    // The write order matches the Others branch: first the collect call, then AVE,
                    // MAX and RESPONSE TIME from the element.
                    if (modelId == 0)  {
                        // 平均IO数
                        entry.put("AVE",
                                  target.getAverageIO());
                        // 最大IO数
                        entry.put("MAX",
                                  target.getMaximumIO());
                    } else  {
                        // 平均トランスファレート
                        entry.put("AVE",
                                  target.getAverageMB());
                        // 最大トランスファレート
                        entry.put("MAX",
                                  target.getMaximumMB());
                    }
                    // ResponseTime
                    entry.put("RESPONSE TIME", target.getResponseTime());


                    // カレント
                    if (CurrentWWNcollection != null)  {
                        // indexOf は PPCWWNperPortAbility#equals() で比較される
                        PPCWWNperPortAbility CurrentPPCWWNperPort = new PPCWWNperPortAbility();
                        // The same port-and-WWN probe is rebuilt for the current-range collection,
                        // and idx is reused from the lookup above.
                        CurrentPPCWWNperPort.setPortID(portID);
                        CurrentPPCWWNperPort.setWWNBytes(target.WWNInfo.
                                                        getByWWN());
                        idx = CurrentWWNcollection.indexOf(
                            CurrentPPCWWNperPort);

                        // A match here sets the record that provides the row's CURRENT value.
                        if (idx != -1) {
                            // マッチしたら、メインレコードを設定
                            CurrentMainPPCWWN = (PPCWWNperPortAbility)
                                CurrentWWNcollection.get(idx);
                        } else {
                            supplier.putLog("[Monitor]",
                                            "[Port]",
                                            "RJHihPtPortWwnTableModel.updateTable" +
                                            ":Matched Error Port ID = " +
                                            CurrentPPCWWNperPort.getPortID());
                        }
                   }

                   // Set Value(Current IO or Trans Data Time)
                   target.collectCurrentUseRate(CurrentMainPPCWWN);
                   // CURRENT is written last in each row, after collectCurrentUseRate has updated
                   // the element; refresh runs once after all rows are done.
                   if (modelId == 0)  {
                        // 現在のIO数
                        entry.put("CURRENT",
                                  target.getCurrentIO());
                   } else  {
                        // 現在のトランスファレート
                        entry.put("CURRENT",
                                 target.getCurrentMB());
                   }
             }
        }
        // テーブルをリフレッシュ
        refresh();
    }
}
