/*
 * Maps each SSID to an SLPR number across all SLPRs, using arrays indexed directly by SSID. init
 * must run first: it reads the SSID limits from the PRM data held by RJDataControl, sizes both
 * arrays and marks every SSID unassigned with -1. setSLPRforFirst keeps only the first assignment,
 * while setSLPRtoList overwrites.
 */
package lanvivan.client.prm;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.PRMClass;

/**
 *  全SLPRのSSIDを管理もしくは制御するためのクラスです。
 */
public class RJPRMSSIDMng {

	private RJDataControl  rdc;
	private int[]       nSLPR;
	private int[]       nGLPR;
	//        SSIDの下限値, SSIDの上限値
	private int nSSIDLower, nSSIDUpper;
	
	public RJPRMSSIDMng(RJDataControl rdc) {
		this.rdc = rdc;
	}
	
	public void init() {
		PRMClass prmClassData = rdc.getPRMClassData();
		if(prmClassData!=null) {
			this.nSSIDLower=prmClassData.nSSIDLowerLimit;
			this.nSSIDUpper=prmClassData.nSSIDUpperLimit;
			nSLPR = new int[nSSIDUpper+1];	// SSIDをそのまま添字に使うため上限値+1の大きさとする
			nGLPR = new int[nSSIDUpper+1];	// SSIDをそのまま添字に使うため上限値+1の大きさとする
			for(int i=0;i<nSLPR.length;i++) {
				this.nSLPR[i]=-1;
				this.nGLPR[i]= 0;
			}
		}
	}

	public int getSLPR(int ssid) {
		// SSIDs below the lower limit are rejected even though their array slots exist.
		if(ssid<this.nSSIDLower || ssid>this.nSSIDUpper) throw new IndexOutOfBoundsException();
		return nSLPR[ssid];
	}

	public void setSLPRforFirst(int ssid, int slpr) {
		// Assigns only while the SSID is still -1, so a later call for the same SSID has no
		// effect.
		if(this.getSLPR(ssid)==-1) {
			this.setSLPR(ssid,slpr);
			this.nGLPR[ssid] = 0;
		}
	}

	private void setSLPR(int ssid, int slpr) {
		if(ssid<this.nSSIDLower || ssid>this.nSSIDUpper) throw new IndexOutOfBoundsException();
		this.nSLPR[ssid] = slpr;
	}
	
	public void setSLPRtoList(ArrayList ssidList, int slpr) {
		for(Iterator itr=ssidList.iterator();itr.hasNext();) {
			Integer ssid = (Integer)itr.next();
			this.setSLPR(ssid.intValue(), slpr);
		}
	}
}
