/*
 * Table model that lists host WWN rows for a port and shows either I/O-count or MB columns, chosen
 * by the inherited modelId (0 for I/O, any other value for MB). addRow fills each row from the
 * element's getters. updateTable refreshes average, maximum, response time and current values by
 * querying the supplier over the monitoring and current time ranges, then matching each result to
 * a row by port ID and host WWN. SetChartData and getChartWWN fetch per-WWN series for chart
 * targets and add one labelled series per matched element. getValueAt converts stored raw longs
 * for display when a cell is read.
 */
package lanvivan.client.monitor.performance.port;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCWWNperPortAbility;

/**
* ポートホストグループ・HBA WWN
 */
public class RJHihPtHGWwnTableModel extends RJHihPortTableModel {


        /**
         * コンストラクタ
         */
        public RJHihPtHGWwnTableModel(RJHihDataSupplier supplier,RJHihPortDetailComboBox portDetailCBx,
							JCheckBox cbxColorSetting,RJHihPortChartAxisComboBox portChartAxisCBx,int id) {
			// The superclass constructor stores the supplier and widgets first, and defineTable
			// then builds the columns.
			super(supplier,portDetailCBx,cbxColorSetting,portChartAxisCBx);
			defineTable(id);
        }

		/**
		 * テーブル構成を定義する
		 */
		public void defineTable(int id) {

    	    setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			setHeaderMode(1);

			// The superclass setup runs before this class adds its own columns and before modelId
			// is read below.
			super.defineTable(id);

			// COLOR is registered only as a key, without column info; addRow fills it from
			// getAbno().
			columnNames.addKey("COLOR");

			addRHColumnInfo("ELM", 
				RJcGuide.text("Port_LUN/COLUMN_HG_WWN_IO"), 
						150,new RJHihElement(),false,JLabel.CENTER);
			setVisibleIcon("ELM", false);
			// The element column is the search key for this table.
			columnNames.setSearchKey("ELM");
			addColumnInfo("NICKNAME", 
				RJcGuide.text("Port_LUN/COLUMN_HG_NICKNAME_IO"), 
						80,new String(""),false,JLabel.CENTER);
			// Mode 0 uses I/O labels; any other value uses MB labels with wider AVE and MAX
			// columns (140 and 100 instead of 120 and 80).
			if( modelId == 0){
				addColumnInfo("CURRENT", 
					RJcGuide.text("Port_LUN/COLUMN_HG_CURRENT_IO"), 
						100,new Long(0L),false,JLabel.RIGHT);
				addColumnInfo("AVE", 
					RJcGuide.text("Port_LUN/COLUMN_HG_AVE_IO"), 
						120,new Long(0L),false,JLabel.RIGHT);
				addColumnInfo("MAX", 
					RJcGuide.text("Port_LUN/COLUMN_HG_MAX_IO"), 
						80,new Long(0L),false,JLabel.RIGHT);
			}
			else{
				addColumnInfo("CURRENT", 
					RJcGuide.text("Port_LUN/COLUMN_HG_CURRENT_MB"), 
						100,new Long(0L),false,JLabel.RIGHT);
				addColumnInfo("AVE", 
					RJcGuide.text("Port_LUN/COLUMN_HG_AVE_MB"), 
						140,new Long(0L),false,JLabel.RIGHT);
				addColumnInfo("MAX", 
					RJcGuide.text("Port_LUN/COLUMN_HG_MAX_MB"), 
						100,new Long(0L),false,JLabel.RIGHT);
			}
			// Shown in both modes; getValueAt converts the stored value to seconds.
			addColumnInfo("RESPONSE TIME", 
				RJcGuide.text("Port_LUN/COLUMN_HG_RESPONSETIME_IO"), 
						80,new Long(0L),false,JLabel.RIGHT);
			addColumnInfo("ATTRIBUTE", 
				RJcGuide.text("Port_LUN/COLUMN_HG_ATTRIBUTE_IO"), 
						80,new String(""),false,JLabel.CENTER);

		}


		/**
		 * 行の追加を行う。
		 */
		public void addRow(RJcElement elem){

			// setElement registers the element with the superclass, and availEntry returns the
			// entry to fill; each cast below requires elem to be an RJHihPtHGWwnElement, or a
			// ClassCastException is thrown.
			RJaDataModelEntry entry = availEntry(super.setElement(elem));
			entry.put("SEL",((RJHihPtHGWwnElement)elem).getSelection());
			entry.put("COLOR",((RJHihPtHGWwnElement)elem).getAbno());
			entry.put("ELM",elem);
			entry.put("NICKNAME",((RJHihPtHGWwnElement)elem).getNickName());
			// The same CURRENT, AVE and MAX keys hold I/O or MB figures according to modelId,
			// matching the labels chosen in defineTable.
			if( modelId == 0){
				entry.put("CURRENT",((RJHihPtHGWwnElement)elem).getCurrentIO());
				entry.put("AVE",((RJHihPtHGWwnElement)elem).getAverageIO());
				entry.put("MAX",((RJHihPtHGWwnElement)elem).getMaximumIO());
			}
			else{
				entry.put("CURRENT",((RJHihPtHGWwnElement)elem).getCurrentMB());
				entry.put("AVE",((RJHihPtHGWwnElement)elem).getAverageMB());
				entry.put("MAX",((RJHihPtHGWwnElement)elem).getMaximumMB());
			}

			entry.put("ATTRIBUTE",((RJHihPtHGWwnElement)elem).getAttribute());
			entry.put("RESPONSE TIME",((RJHihPtHGWwnElement)elem).getResponseTime());
		}


		/**
		 * セルの格納値を取得する
		 */
		public Object getValueAt( int row, Object column) {
			// Starts from the superclass value and replaces it only for the named columns when the
			// stored Long is non-null, so null cells keep the superclass value.
			Object ret = super.getValueAt(row,column);
			if(column.equals("RESPONSE TIME")){
				Long value = (Long)((RJaDataModelEntry)rows.get(row)).get("RESPONSE TIME");
				if(value != null){
					ret = RJHihElement.toSecValue( value );
				} 
			}

			// In MB mode, stored raw values are converted with toMiBValue at read time; in I/O
			// mode they are returned unconverted.
			if( modelId == 1){
				if(column.equals("CURRENT")){
					Long value = (Long)((RJaDataModelEntry)rows.get(row)).get("CURRENT");
					if(value != null){
						ret = RJHihElement.toMiBValue( value );
					} 
				}
				else if(column.equals("AVE")){
					Long value = (Long)((RJaDataModelEntry)rows.get(row)).get("AVE");
					if(value != null){
						ret = RJHihElement.toMiBValue( value );
					} 
				}
				else if(column.equals("MAX")){
					Long value = (Long)((RJaDataModelEntry)rows.get(row)).get("MAX");
					if(value != null){
						ret = RJHihElement.toMiBValue( value );
					} 
				}
			}
			return ret;
		}


		/**
		 * エレメントのグラフ値をグラフデータに追加する。
		 */
		protected void addChartValues(RJHihChartData chartData, RJHihElement elem){
			// Without a monitoring time range, no chart values are added.
			if(supplier.getMonitoringInfo().getMonitoringTime() == null) return;	

			// Mode 0 uses chart series 1 with a null second argument; MB mode uses series 2 with
			// Integer 1, the same pattern as addChartData.
			if( modelId == 0){
				chartData.addChartValues(((RJHihPtHGWwnElement)elem).getChart(1),null);
			}
			else{
				chartData.addChartValues(
					((RJHihPtHGWwnElement)elem).getChart(2),
					new Integer(1));
			}
		}


		/**
		 * 選択行・表示対象のエレメントが対象有りの場合、trueをかえす。
		 */
		public boolean isDraw(boolean selableCond){
			
			boolean ret = false;
			int rows[] = this.getSelectedRows();
			// An empty selection returns false.
			if(rows.length == 0) return ret;

			for( int i = 0 ; i < rows.length ; i++){
				// Returns true as soon as any selected row's element reports isTarget.
				if((((RJHihPtHGWwnElement)getValueAt(rows[i],"ELM")).isTarget()) == true ){
					ret = true;
					break;
				}
			}
			return ret;
		}
	
		/*タイプ別に対象情報をセットする*/
		public void SetChartData(RJHihChartData data,ArrayList target){

			// May be null, in which case getChartWWN sends no query and adds nothing.
			RJHihTimePair timeInfo = supplier.getMonitoringInfo().getMonitoringTime();
			int int_ID = 0;
			boolean boo_callChart = false;
			// Only the first target with a non-null host WWN supplies the port ID, and every
			// target is then queried under that one port ID; if no target has a WWN, no chart data
			// is added.
			for(Iterator i = target.iterator();i.hasNext(); ){
				RJHihPtHGWwnElement PGe =(RJHihPtHGWwnElement)i.next();
	    		if(PGe.getHostWWN() != null ){
					int_ID = PGe.nPortID;
					boo_callChart = true;
					break;
				}
			}

			if(boo_callChart == true) this.getChartWWN(data,int_ID,timeInfo,target);
		}
		
		/*求められた時間にもとづきグラフ情報をセットする。*/
		private void getChartWWN(RJHihChartData chartData,int int_portID , RJHihTimePair time,ArrayList target){

			supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.getChartWWN Start" );
			ArgWWNperPortAbility wwnArg = null;
			RJHihPtHGWwnElement hgwwn = null;

			MonitorInfoCollection info = null;

			/*時間指定あり*/
			if(time != null ){
				// Request type 1 covers the chosen range, with one port and WWN pair added for
				// each target.
				wwnArg = new ArgWWNperPortAbility(1,
								time.getFromTime(),time.getToTime());
				for(Iterator i = target.iterator(); i.hasNext();){
					hgwwn = (RJHihPtHGWwnElement)i.next();
					wwnArg.addPortWWN(int_portID,hgwwn.getHostWWN());
				}
				info = (MonitorInfoCollection) supplier.getMonitorInfo(wwnArg);
			}

			// info stays null when no time range was given, so no labels or series are added.
			if(info != null){

				for(Iterator i = target.iterator(); i.hasNext();){
					hgwwn = (RJHihPtHGWwnElement)i.next();
					// The lookup key is built from the port ID and WWN bytes; an index of -1 means
					// no result for that pair, so only a log line is written and that element gets
					// no label or series.
					PPCWWNperPortAbility key = new PPCWWNperPortAbility();
					key.setPortID(int_portID);
					key.setWWNBytes( hgwwn.getHostWWN());

					PPCWWNperPortAbility pAbility = null;
					int index= info.indexOf(key);
					if(index != -1){
						pAbility = (PPCWWNperPortAbility)info.get(index);
					}
					else{
						supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.getChartWWN:Matched Error Port ID = "
						 				+ key.getPortID() );
					}

					if(pAbility != null){

						long[] result = null;
						// Mode 0 charts average I/O per second; otherwise the average transfer
						// rate is charted.
						if(modelId == 0){
							result = pAbility.getAvrIOPerSec();
						}
						else{
							result = pAbility.getAvrTransRate();
						}

						addChartData(chartData,hgwwn,result);
					}
				}
			}
			supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.getChartWWN End" );
		}
	
		private void addChartData(RJHihChartData chartData,RJHihElement elem,long [] use){
			supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.addChartData start" );

			Long data  = null;
			String nickname = ((RJHihPtHGWwnElement)elem).getNickName();
			// The label is the nickname, or the element name when the nickname is empty; the
			// nickname must not be null.
			if(nickname.equals("")){
				chartData.addLabel(((RJHihPtHGWwnElement)elem).getName());
			}
			else{
				chartData.addLabel(nickname);
			}

			// Integer 1 is passed in MB mode, matching addChartValues above.
			if( modelId == 0){
				chartData.addChartValues(use,null);
			}
			else{
				chartData.addChartValues(use,new Integer(1));
			}
			supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.addChartData end" );
		}

		/**
		 * テーブルをリフレッシュする。
		 */
		public void updateTable(RJcElement target){
			supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.updateTable start" );
			ArgWWNperPortAbility wwnArg = null;

			RJHihTimePair timeInfo = supplier.getMonitoringInfo().getMonitoringTime();
			RJHihTimePair currentInfo = supplier.getMonitoringInfo().getMonitoringCurrentTime();
			MonitorInfoCollection info = null;
			MonitorInfoCollection infoCurrent = null;

			// Two type-2 queries are sent: one over the monitoring range for average, maximum and
			// response time, and one over the current range for the CURRENT column. Each query
			// lists every row's port and WWN pair.
			if(timeInfo != null){
				wwnArg = new ArgWWNperPortAbility(2,
							timeInfo.getFromTime(),timeInfo.getToTime());
				Enumeration en = elements();
				while (en.hasMoreElements()) {
					RJaDataModelEntry entry = (RJaDataModelEntry)en.nextElement();
					RJHihPtHGWwnElement PGAele = (RJHihPtHGWwnElement) entry.get("ELM");
					wwnArg.addPortWWN(PGAele.nPortID,PGAele.getHostWWN());
				}
				info = (MonitorInfoCollection)supplier.getMonitorInfo(wwnArg);
			}

			if(currentInfo != null){
				wwnArg = new ArgWWNperPortAbility(2,
							currentInfo.getFromTime(),currentInfo.getToTime());
				Enumeration en = elements();
				while (en.hasMoreElements()) {
					RJaDataModelEntry entry = (RJaDataModelEntry)en.nextElement();
					RJHihPtHGWwnElement PGAele = (RJHihPtHGWwnElement) entry.get("ELM");
					wwnArg.addPortWWN(PGAele.nPortID,PGAele.getHostWWN());
				}
				infoCurrent = (MonitorInfoCollection)supplier.getMonitorInfo(wwnArg);
			}

			Enumeration en = elements();
			while (en.hasMoreElements()) {
				RJaDataModelEntry entry = (RJaDataModelEntry)en.nextElement();
				RJHihPtHGWwnElement PGAele = (RJHihPtHGWwnElement) entry.get("ELM");
				PPCWWNperPortAbility pAbility = null;
				PPCWWNperPortAbility pAbilityRate = null;

				// If there is no result or no match, pAbility stays null and collectUseRate is
				// still called with null, so the element supplies its values for missing data.
				if(info != null){
					PPCWWNperPortAbility key = new PPCWWNperPortAbility();
					key.setPortID(PGAele.nPortID);
					key.setWWNBytes(PGAele.getHostWWN());
					int index = info.indexOf(key);
					if(index != -1){
						pAbility = (PPCWWNperPortAbility)info.get(index);
					}
					else{
						supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.updateTable:Matched Error Port ID = "					+ key.getPortID() );
					}
				}
				// The element computes its statistics here, and they are copied into the entry
				// just below.
				PGAele.collectUseRate(pAbility);

				if(modelId == 0){
					entry.put("AVE",PGAele.getAverageIO());
					entry.put("MAX",PGAele.getMaximumIO());
				}
				else{
					entry.put("AVE",PGAele.getAverageMB());
					entry.put("MAX",PGAele.getMaximumMB());
				}

				// Response time is refreshed in both modes.
				entry.put("RESPONSE TIME",PGAele.getResponseTime());

				if(infoCurrent != null){
					PPCWWNperPortAbility key = new PPCWWNperPortAbility();
					key.setPortID(PGAele.nPortID);
					key.setWWNBytes(PGAele.getHostWWN());
					int index= infoCurrent.indexOf(key);
					if(index != -1){
						pAbilityRate = (PPCWWNperPortAbility)infoCurrent.get(index);
					}
					else{
						supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.updateTable:Matched Error Port ID = "																				+ key.getPortID() );
					}
				}

				// Called even when pAbilityRate is null, in the same way as collectUseRate above.
				PGAele.collectCurrentUseRate(pAbilityRate);
				if(modelId == 0){
					entry.put("CURRENT",PGAele.getCurrentIO());
				}
				else{
					entry.put("CURRENT",PGAele.getCurrentMB());
				}
			
			}

			// Runs once, after every entry has been updated, so the table redraws with all the new
			// values together.
			refresh();
			supplier.putLog("[Monitor]", "[Port]","RJHihPtHGWwnTableModel.updateTable end" );
		}

}
