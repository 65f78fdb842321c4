/*
 * A table model for parity-group rows in the LDEV performance view, which also collects chart data
 * for those rows. defineTable builds one of two column layouts from the selected function index: 0
 * gives the I/O layout and any other value gives the transfer layout. addRow copies an
 * RJHihLdPGrpElement's metrics into the row entry under fixed keys, whichever layout is active.
 * collectChartData builds a parity-group request over the monitoring window, fetches the data and
 * passes it to the chart-value setters, and addArgument adds one element's group to that request.
 */
package lanvivan.client.monitor.performance.ldev;

import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihPGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgPGAbility;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihLdPGrpTableModel extends RJHihLdTableModel {

	/*
	* コンストラクタ
		*/
	public RJHihLdPGrpTableModel(RJHihDataSupplier supplier){
		super(supplier);
	}

	//--------------------------------------------------
	//
	//テーブル定義
	//
	//--------------------------------------------------
	public void defineTable(int selFuncIndex){
		// The base definition runs first; automatic column resizing is then turned off, so each
		// column keeps the width given below.
		super.defineTable(selFuncIndex);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);

		/*------ 隠しカラム ------*/
		columnNames.addKey("COLOR");

		/*------ 指定カラム ------*/
		addRHColumnInfo(
			"ELM",
			RJcGuide.text("COMMON/PG"), 100,
			new RJHihElement(), false, 0);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");

		//I/O画面
		if (selFuncIndex == 0){
			// The I/O layout shows seven metric columns; TRANSRATE is added only as a hidden key,
			// so the value that addRow puts under it still has a column name.
			addColumnInfo(
					"IORATE",
					RJcGuide.text("LDEV/COLUMN_PG_IORATE_IO") ,
					100,new Integer(0), false, 4);
			addColumnInfo(
					"READ",
					RJcGuide.text("LDEV/COLUMN_PG_READ_IO"),
					80,new Integer(0), false, 4);
			addColumnInfo(
					"WRITE",
					RJcGuide.text("LDEV/COLUMN_PG_WRITE_IO"),
					80,new Integer(0), false, 4);
			addColumnInfo(
					"READHIT",
					RJcGuide.text("LDEV/COLUMN_PG_READHIT_IO"),
					80,new Integer(0), false, 4);
			addColumnInfo(
					"WRITEHIT",
					RJcGuide.text("LDEV/COLUMN_PG_WRITEHIT_IO"),
					80,new Integer(0), false, 4);
			addColumnInfo(
					"BACKTRANS",
					RJcGuide.text("LDEV/COLUMN_PG_BACKTRANS_IO"),
					140,new Integer(0), false, 4);
			addColumnInfo(
					"RESPONSE",
					RJcGuide.text("LDEV/COLUMN_PG_RESPONSE_IO"),
					120,new Integer(0), false, 4);
			columnNames.addKey("TRANSRATE");

		//Transfer画面
		}else {
			// The transfer layout shows transfer rate plus four columns that share their keys with
			// the I/O layout but use MB labels; IORATE, READ and WRITE become hidden keys.
			addColumnInfo(
					"TRANSRATE",
					RJcGuide.text("LDEV/COLUMN_PG_TRANSRATE_MB") ,
					100,new Integer(0), false, 4);
			addColumnInfo(
					"READHIT",
					RJcGuide.text("LDEV/COLUMN_PG_READHIT_MB"),
					80,new Integer(0), false, 4);
			addColumnInfo(
					"WRITEHIT",
					RJcGuide.text("LDEV/COLUMN_PG_WRITEHIT_MB"),
					80,new Integer(0), false, 4);
			addColumnInfo(
					"BACKTRANS",
					RJcGuide.text("LDEV/COLUMN_PG_BACKTRANS_MB"),
					140,new Integer(0), false, 4);
			addColumnInfo(
					"RESPONSE",
					RJcGuide.text("LDEV/COLUMN_PG_RESPONSE_MB"),
					120,new Integer(0), false, 4);
			columnNames.addKey("IORATE");
			columnNames.addKey("READ");
			columnNames.addKey("WRITE");
		}

		// CLPR# is visible in both layouts, while the CLPR name is kept under a hidden key.
		addColumnInfo(
				"CLPR#",
				RJcGuide.text("COMMON/CLPR"),
				80,new Integer(0), false, 0);
		columnNames.addKey("CLPRN");
	}

	//--------------------------------------------------
	//
	//行の追加(RJaDataModel)
	//
	//	@param	element	RJcElement
	//
	//--------------------------------------------------
	public void addRow(RJcElement element){
		RJaDataModelEntry entry;
		entry = super.setElement(element);
		// Values go into the entry that availEntry returns, not the one from setElement.
		entry = availEntry(entry);

		// Every key is filled in either layout; columns that are not visible still hold their
		// values.
		entry.put("COLOR",
					((RJHihLdPGrpElement)element).getAbnoCompo());		//隠し
		entry.put("SEL",
					((RJHihLdPGrpElement)element).getSelection());	//選択

		entry.put("ELM",element);					//DISPLAY

		entry.put("IORATE",
				((RJHihLdPGrpElement)element).getIORate());		//*I/O画面
		entry.put("READ",
				((RJHihLdPGrpElement)element).getRead());			//*I/O画面
		entry.put("WRITE",
				((RJHihLdPGrpElement)element).getWrite());		//*I/O画面
		entry.put("READHIT",
				((RJHihLdPGrpElement)element).getReadHit());		//*共通
		entry.put("WRITEHIT",
				((RJHihLdPGrpElement)element).getWriteHit());	//*共通
		entry.put("BACKTRANS",
				((RJHihLdPGrpElement)element).getBackTrans());	//*共通
		entry.put("TRANSRATE",
				((RJHihLdPGrpElement)element).getTransRate());	//*Transfer画面
		entry.put("RESPONSE",
				((RJHihLdPGrpElement)element).getResponse());		//*共通

		entry.put("CLPR#",
				((RJHihLdPGrpElement)element).getClprNo());
		entry.put("CLPRN",
				((RJHihLdPGrpElement)element).getClprName());	
	}

	/*
	 * チャートデータ収集メソッド(ArgPGAbility)
	 */
	public void collectChartData(RJHihChartDataCollection data){
		/*
		 * 使用率収集(ArgPGAbility)
		 */
		final int INTERVAL = 1;
		// Chart data is fetched only when a monitoring window exists and the arguments include at
		// least one group; otherwise data is left untouched.
		RJHihTimePair mtime = supplier.getMonitoringInfo().getMonitoringTime();
		if ( mtime != null ) {
			MonitorInfoCollection collection = null;
			
			ArgPGAbility arg = new ArgPGAbility(INTERVAL ,mtime.getFromTime() ,mtime.getToTime());
			RJHihChartData prm = new RJHihChartData();
			setArgument(arg,prm);
			if (arg.size() > 0){
				collection = (MonitorInfoCollection)(Object)supplier.getMonitorInfo(arg);
				setNormalChartValues(data, collection, prm);
				setDetailChartValues(data, collection);
				
				//表示用キー情報を取得
				data.setAvailKey(getAvailKey());
			}
		}
	}
	
	//チャートデータ収集用の引数を取得
	protected void addArgument(MonArg arg, RJcElement element){
		// Needs an ArgPGAbility and a parity-group element; any other type causes a
		// ClassCastException.
		ArgPGAbility argi= (ArgPGAbility)arg;
		RJHihPGrpElement ldpGrpElm = (RJHihPGrpElement)element;
		argi.addPG(ldpGrpElm.getFB4(), ldpGrpElm.getPG());
	}
	
}
