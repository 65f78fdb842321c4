/*
 * Holds four independent status values of a system (a phase number, a fatal flag, a retry-request
 * flag and an error message), each read and written through its own getter and setter with no
 * checks or links between them.
 */
package lanvivan.sn2.model;

import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;

/**
 * Status of a system of the web side (data supplier, model, resource model).
 */
public class SJmoSNBaseStatusInterface implements SJbaseSystemStatusInterface {

	/**
	 * Starts at 0, and setPhase accepts any int.
	 */
	private int m_iPhase = 0;

	private boolean m_bFatal = false;

	private boolean m_bReqRetry = false;

	/**
	 * Stays null until setErrorCode is called, so callers of getErrorCode must handle null.
	 */
	private SJcMessage m_ErrorCode = null;

	public int getPhase() {
		return m_iPhase;
	}

	public void setPhase(int iPhase) {
		m_iPhase = iPhase;
	}

	public boolean isFatal() {
		return m_bFatal;
	}

	public void setFatal(boolean bFatal) {
		m_bFatal = bFatal;
	}

	public boolean isReqRetry() {
		return m_bReqRetry;
	}

	public void setReqRetry(boolean bReqRetry) {
		m_bReqRetry = bReqRetry;
	}

	public SJcMessage getErrorCode() {
		return m_ErrorCode;
	}

	public void setErrorCode(SJcMessage errorCode) {
		m_ErrorCode = errorCode;
	}
}
