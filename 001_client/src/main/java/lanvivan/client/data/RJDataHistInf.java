/*
 * Copies one MRCFgetHistStatus history record into a client-side holder in the constructor: the
 * primary and secondary CU and LDEV, the task code, the message code and the time text. Each
 * getter returns the copied field, so reassigning fields on the source record afterwards does not
 * show here.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.MRCFgetHistStatus;

public class RJDataHistInf {

	int m_pVolCU;
	int m_pVolLDEV;
	int m_sVolCU;
	int m_sVolLDEV;
	int m_taskCode;
	int m_Message;
	String m_szTime;
	
	public RJDataHistInf( MRCFgetHistStatus Hist ) {
		
		m_pVolCU = Hist.pVolCu;
		m_pVolLDEV = Hist.pVolLdev;
		m_sVolCU = Hist.sVolCu;
		m_sVolLDEV = Hist.sVolLdev;
		m_taskCode = Hist.taskCode;
		m_Message = Hist.message;
		m_szTime = Hist.szTime;
	}
	
	public int getpVolCU( ){
		return m_pVolCU;
	}

	public int getpVolLDEV( ){
		return m_pVolLDEV;
	}
	
	public int getsVolCU( ){
		return m_sVolCU;
	}
	
	public int getsVolLDEV( ) {
		return m_sVolLDEV;
	}
	
	public int gettaskCode( ) {
		return m_taskCode;
	}
	
	public int getMessage( ) {
		return m_Message;
	}
	
	public String getszTime( ) {
		return m_szTime;
	}
}
