package lanvivan.client.data;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Trace of the data layer: the lines that RJDataControl sets (SetLogData) are kept, the last
 * LOGLINE of them, and written to the SVP's operation log (LogDataOutPut) when the RMI worker is
 * free.
 */
public class RJDataTrace {

	private RJDataRMI m_DataRMI;

	private int m_iLogLine;

	private int m_iLogLevel;

	private ArrayList m_LogList = new ArrayList();

	private boolean bStop = false;

	private SimpleDateFormat m_Format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");

	/**
	 * @param rmi the RMI worker the log is written through
	 * @param iKind kind of trace (0: client)
	 * @param iLogLine number of lines kept
	 * @param iLogLevel highest level kept (99 is always kept)
	 */
	public RJDataTrace(RJDataRMI rmi, int iKind, int iLogLine, int iLogLevel) {
		m_DataRMI = rmi;
		m_iLogLine = iLogLine;
		m_iLogLevel = iLogLevel;
	}

	public synchronized void SetLogData(int iLevel, String strData) {
		if (bStop || (iLevel > m_iLogLevel && iLevel != 99)) {
			return;
		}
		m_LogList.add("[" + m_Format.format(new Date()) + "] " + strData);
		while (m_iLogLine > 0 && m_LogList.size() > m_iLogLine) {
			m_LogList.remove(0);
		}
	}

	public synchronized void LogDataOutPut() {
		RJDataRMIDoing doing = m_DataRMI.getRMIDoing();
		if (m_LogList.size() == 0 || doing == null || !doing.claim()) {
			return;
		}
		ArrayList list = m_LogList;
		m_LogList = new ArrayList();
		m_DataRMI.operationLogWrite(list);
	}

	public void SetStopping() {
		LogDataOutPut();
		bStop = true;
	}

	public boolean GetStopping() {
		return bStop;
	}
}
