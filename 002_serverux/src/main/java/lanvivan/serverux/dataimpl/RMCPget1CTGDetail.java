/*
 * A plain record with public fields and no methods; code that reads or writes a group uses the
 * fields directly.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One consistency group, as read from the storage system.
 */
public class RMCPget1CTGDetail implements Serializable {
	public int LDKC;
	public int CTGNumber;
	public int Regist;
	public int App;
	public int Exist;
	public int ESCONorFIBRE;
	public int CUType;
	public String SN;
	public int PairLDKC;
	public int SSID;
	public int CUFree;
	public int RCUID;
	public int Multiple;
	public int CLPR;
	public int SfOverTime;
	public int ThSfLimitFlg;
	public int CTValidity;
	public String CT;
	public int TimerType;
	public int SEQCHK;
	public int RCUReady;
	public int CopyPending;
	/**
	 * RCUInfo and PairDevBMP are declared without allocation, so they stay null until something
	 * assigns them.
	 */
	public RMCPgetRCUin1CTG RCUInfo[];
	public int PairDevBMP[];
}
