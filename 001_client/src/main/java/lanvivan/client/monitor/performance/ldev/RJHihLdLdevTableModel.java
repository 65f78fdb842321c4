/*
 * Defines and fills the LDEV performance table and gathers chart data for it. defineTable lays out
 * columns for mode 0 (I/O counts) or for any other mode (transfer rates). addRow copies every
 * value of an RJHihLdLdevElement into the row under fixed keys. collectChartData builds an
 * ArgLDEVAbility for the monitoring period and passes it through setArgument. It then asks the
 * supplier for data and stores normal and detail chart values, plus the available key map, in the
 * collection. addArgument adds one element's LDKC, CU and LDEV to such an argument.
 */
package lanvivan.client.monitor.performance.ldev;

import javax.swing.JTable;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihLdevElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgLDEVAbility;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.MonitorInfoCollection;

public class RJHihLdLdevTableModel extends RJHihLdTableModel {
	
	/**
	 * コンストラクタ
	 * @param dSupplier　RJHihDataSupplier
	 */
	public RJHihLdLdevTableModel(RJHihDataSupplier dSupplier) {
		super(dSupplier);
	}

	/**
	 * テーブル項目情報
	 * @param modeId int
	 */
	public void defineTable(int modeId) {

		this.modelId = modeId;

		// 列の自動リサイズのモードを設定
		this.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// ヘッダ表示の選択モードを設定
		this.setHeaderMode(1);

		// [COLOR]項目の列名キーを追加
		columnNames.addKey("COLOR");

		// 抽象名・RH選択列の列名キーを追加
		this.addRHColumnInfo(
				"ELM", RJcGuide.text("COMMON/LDEV"), 96, new RJHihElement(), false, SwingConstants.CENTER);

		// 抽象名・Icon非表示列の非表示設定
		this.setVisibleIcon("ELM", false);

		// 検索キーを設定
		columnNames.setSearchKey("ELM");

		// 共通項目
		this.addColumnInfo("EMULATION", RJcGuide.text("LDEV/COLUMN_LDEV_EMULATION"), 80, new String(""), false, SwingConstants.CENTER);

		// 0 chooses the I/O layout; every other value chooses the transfer-rate layout.
		if (modeId == 0) {
			// 性能項目I/O-Intensive
			this.addColumnInfo("IORATE", RJcGuide.text("LDEV/COLUMN_LDEV_IORATE_IO"), 100, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("READ", RJcGuide.text("LDEV/COLUMN_LDEV_READ_IO"), 80, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("WRITE", RJcGuide.text("LDEV/COLUMN_LDEV_WRITE_IO"), 80, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("READHIT", RJcGuide.text("LDEV/COLUMN_LDEV_READHIT_IO"), 80, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("WRITEHIT", RJcGuide.text("LDEV/COLUMN_LDEV_WRITEHIT_IO"), 80, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("BACKTRANS", RJcGuide.text("LDEV/COLUMN_LDEV_BACKTRANS_IO"), 140, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("RESPONSE", RJcGuide.text("LDEV/COLUMN_LDEV_RESPONSE_IO"), 120, new Integer(0), false, SwingConstants.RIGHT);
			// TRANSRATE gets no column in this mode but is still registered as a key, because
			// addRow writes it in both modes.
			columnNames.addKey("TRANSRATE");

		} else {
			// 性能項目R/W-Intensive
			this.addColumnInfo("TRANSRATE", RJcGuide.text("LDEV/COLUMN_LDEV_TRANSRATE_MB"), 100, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("READHIT", RJcGuide.text("LDEV/COLUMN_LDEV_READHIT_MB"), 80, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("WRITEHIT", RJcGuide.text("LDEV/COLUMN_LDEV_WRITEHIT_MB"), 80, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("BACKTRANS", RJcGuide.text("LDEV/COLUMN_LDEV_BACKTRANS_MB"), 140, new Integer(0), false, SwingConstants.RIGHT);
			this.addColumnInfo("RESPONSE", RJcGuide.text("LDEV/COLUMN_LDEV_RESPONSE_MB"), 120, new Integer(0), false, SwingConstants.RIGHT);

			// Likewise, the I/O count keys are registered without columns here, so both modes end
			// with the same key set.
			columnNames.addKey("IORATE");
			columnNames.addKey("READ");
			columnNames.addKey("WRITE");
		}

		// 共通項目
		this.addColumnInfo("CLPR#", RJcGuide.text("COMMON/CLPR"), 80, new Integer(0), false, SwingConstants.CENTER);
		// ソート用キーの追加
		columnNames.addKey("CLPRN");

	}

	/**
	 * 行の表示内容を作成
	 * @param obj
	 */
	public void addRow(RJcElement obj) {

		// The element must be an RJHihLdLdevElement or the casts below throw; its performance
		// values are null when collectUseRate found no data.
		RJaDataModelEntry row = availEntry(super.setElement(obj));

		// 属性に応じた項目を表示する。（Colorは残すこと）
		row.put("COLOR", ((RJHihLdLdevElement)obj).getAbnoCompo());
		row.put("SEL", ((RJHihLdLdevElement)obj).getSelection());
		row.put("ELM", obj);
		row.put("EMULATION", ((RJHihLdLdevElement)obj).getEmulationType());
		row.put("IORATE", ((RJHihLdLdevElement)obj).getIORate());
		row.put("READ", ((RJHihLdLdevElement)obj).getRead());
		row.put("WRITE", ((RJHihLdLdevElement)obj).getWrite());
		row.put("READHIT", ((RJHihLdLdevElement)obj).getReadHit());
		row.put("WRITEHIT", ((RJHihLdLdevElement)obj).getWriteHit());
		row.put("BACKTRANS", ((RJHihLdLdevElement)obj).getBackTrans());
		row.put("TRANSRATE", ((RJHihLdLdevElement)obj).getTransRate());
		row.put("RESPONSE", ((RJHihLdLdevElement)obj).getResponse());
		row.put("CLPR#", ((RJHihLdLdevElement)obj).getClprNo());
		row.put("CLPRN", ((RJHihLdLdevElement)obj).getClprName());

	}

	/**
	 * チャート点線部のデータを作成する。
	 */
	public void collectChartData(RJHihChartDataCollection col) {

		// 表示期間を取得する。

		RJHihTimePair tp = supplier.getMonitoringInfo().getMonitoringTime();

		// With no monitoring period nothing is requested, and the collection is left as it was.
		if (tp != null) {

			ArgLDEVAbility arg = new ArgLDEVAbility(
					1, 
					tp.getFromTime(), tp.getToTime());
			RJHihChartData chartData = new RJHihChartData();
			// setArgument receives both the argument and the chart data that setNormalChartValues
			// uses later.
			setArgument((MonArg)arg, chartData);
			// An argument with no LDEVs skips the supplier call and leaves the collection
			// untouched.
			if (arg.size() > 0) {

				MonitorInfoCollection mil = (MonitorInfoCollection) (Object) supplier.getMonitorInfo(arg);

				// チャート選択行のデータをコレクションに詰める。
				// 通常分を格納

				setNormalChartValues(col, mil, chartData);

				// 増加分を格納
				setDetailChartValues(col, mil);

				// 有効なキーマップをセットする。
				col.setAvailKey(getAvailKey());
			}
		}
	}
	
	/**
	 * ArgumentにLDEVの情報を詰める
	 * @param margument
	 * @param tableElement
	 */
	protected void addArgument(MonArg margument, RJcElement tableElement) {
		
		// The argument must be an ArgLDEVAbility and the element an RJHihLdevElement; each call
		// adds one LDEV by its LDKC, CU and LDEV numbers.
		ArgLDEVAbility ldevAgent = (ArgLDEVAbility)margument;
		RJHihLdevElement lElement = (RJHihLdevElement)tableElement;
		ldevAgent.addLDEV(lElement.getLDKC(), lElement.getCU(), lElement.getLDEV());
	}

}
