/*
 * Forwards log records to the data-control connection through RJCom.putLog. publish adds each
 * loggable record to a shared buffer and then flushes it. flush takes a snapshot of the buffer
 * under its lock, sends every record, and converts plain LogRecords into DataControlRecords that
 * carry default names. A record counts as loggable only while a controller is set.
 */
package lanvivan.client.openldevguard.gui.logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;

/**
 * このクラスは、
 * RemoteJnlMng クライアントの通信クラスに対してログ出力を行うハンドラです。<br>
 *
 */
public class DataControlHandler extends Handler {

	/**
	 * Pending records; every read or change happens while holding this list's monitor.
	 */
	private final List recordList;
	private RJDataControl controller;

	/**
	 * コンストラクタ。
	 * @param controller ログ出力対象の監視デーモンを管理するインスタンス
	 */
	public DataControlHandler(RJDataControl controller) {
		this.controller = controller;
		recordList = new ArrayList();
		return;
	}

	/**
	 * ログ出力を行います。<br>
	 * @param  pRecord 出力対象
	 */
	public final void publish(LogRecord pRecord) {
		if (isLoggable(pRecord)) {
			synchronized (recordList) {
				recordList.add(pRecord);
				flush();
			}
		}
		return;
	}

	/**
	 * 出力バッファをフラッシュします（出力残りがなくなるまでメッセージの即時出力を実行します）<br>
	 * DataControlRecord 以外のレコードは DataControlRecord に変換して出力します。<br>
	 */
	public final void flush() {
		final List list;
		synchronized (recordList) {
			// Copying and clearing in one locked step means concurrent flushes never send the same
			// record twice.
			list = new ArrayList(recordList);
			recordList.clear();
		}
		final Iterator iterator = Collections.synchronizedList(list).iterator();
		while (iterator.hasNext()) {
			final LogRecord record = (LogRecord)iterator.next();
			flushDataControl(record);
		}
		return;
	}

	/**
	 * クローズ処理を行います（特に何も処理を行いません）。
	 */
	public final void close() {
		return;
	}

	public final boolean isLoggable(LogRecord pRecord) {
		boolean refIsLoggable = false; // default
		// With a null controller, every record is rejected before the usual level and filter
		// checks run.
		if (controller != null) {
			refIsLoggable = super.isLoggable(pRecord);
		}
		return refIsLoggable;
	}

	private void flushDataControl(LogRecord record) {
		if (record instanceof DataControlRecord) {
			final DataControlRecord dataControlRecord = (DataControlRecord)record;
			final String ppName  = dataControlRecord.getPPName();
			final String keyName = dataControlRecord.getKeyName();
			final String message = dataControlRecord.getMessage();
			RJCom.putLog(controller, ppName, keyName, message, 0);
		}
		else {
			final Level level = record.getLevel();
			final String message = record.getMessage();
			// The converted record takes the instanceof branch on the recursive call, so the
			// recursion ends there.
			flushDataControl(new DataControlRecord(level, message));
		}
		return;
	}

}
