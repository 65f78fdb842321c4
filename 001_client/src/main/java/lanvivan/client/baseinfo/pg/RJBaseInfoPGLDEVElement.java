/*
 * Represents one LDEV row under a PG. initDetail stores the PG and LDEV statuses, builds the
 * display name, caches the LDEV status byte and asks the supplier for the LDEV's resource-group
 * text. equals, hashCode and compareTo all work through the held LDEV status object, so elements
 * with equal LDEV status count as the same row. getStatusString turns the cached byte into guide
 * text for the table's STATUS column.
 */
package lanvivan.client.baseinfo.pg;

import javax.swing.Icon;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus;

public class RJBaseInfoPGLDEVElement extends RJBaseInfoElement {
	//Extend RJBaseInfoElement
	
	protected LUNMgetLDEVStatus ldevStatus=null;
	protected DKCgetLDEVStatusByPG  pgStatus=null;
	private byte status=0;
	private String pgRsgString=null;
	
	public static final  String STRING_HAIFUN="-";
	public RJBaseInfoPGLDEVElement(DKCgetLDEVStatusByPG pgStatus,LUNMgetLDEVStatus l,RJBaseInfoDataSupplier  s){
		super(null,s);
		initDetail(pgStatus,l);
 	}
	
	
	/**
	 * Can be called again to refresh the element, since it reassigns both statuses and recomputes
	 * the name, status and resource-group text. It relies on the supplier field, which the
	 * constructor hands to super before calling this.
	 */
	public void initDetail(DKCgetLDEVStatusByPG pgStatus,LUNMgetLDEVStatus l){
		this.pgStatus=pgStatus;
		this.ldevStatus=l;
		setName(getLDEVDisplayName(pgStatus,l));
		status=l.getByLDEVStatus();
		pgRsgString=supplier.getLdevRSG(l);

	}
	public String getLDEVDisplayName(DKCgetLDEVStatusByPG pgStatus,LUNMgetLDEVStatus l){
		String ret=RJComUty.getLDEVDisplayName(l.getSLDKC(), l.getSCU(), l.getSLDEV());
		// At most one mark is appended. If several flags are true, external wins over QS, and QS
		// wins over AOU.
		if (pgStatus.isExternalVolume()){
			ret=ret+RJComDef.LDEV_MARK_E;
		}
		else if (pgStatus.isQSVvol()){
			ret=ret+RJComDef.LDEV_MARK_V;
		}
		else if (pgStatus.isAOUVvol()){
			ret=ret+RJComDef.LDEV_MARK_U;
		}
		return ret;
	}
	public Icon getIcon(boolean isLeaf){
		return null;
	}
	public boolean equals(Object o){
		boolean  ret=false;
		if (o instanceof RJBaseInfoPGLDEVElement){
			LUNMgetLDEVStatus l1=ldevStatus;
			LUNMgetLDEVStatus l2=((RJBaseInfoPGLDEVElement)o).getLDEVStatus();
			// ldevStatus must be non-null here, and the result is whatever
			// LUNMgetLDEVStatus.equals decides.
			ret=l1.equals(l2);
		}
		return ret;
	}
	public int hashCode(){
		int r=0;
		// Hashes the same object that equals compares, keeping the two consistent.
		r=r+ldevStatus.hashCode();
		return r;
	}
	public int compareTo(Object o){
		int ret=0;
		if (o instanceof RJBaseInfoPGLDEVElement){
			// The cast requires the held LDEV status to be an RJiLDEVIndex. Objects of any other
			// class compare as 0.
			RJiLDEVIndex l1=(RJiLDEVIndex)ldevStatus;
			LUNMgetLDEVStatus l2=((RJBaseInfoPGLDEVElement)o).getLDEVStatus();
			ret=l1.compareTo(l2);
		}
		return ret;
	}
	public LUNMgetLDEVStatus  getLDEVStatus(){
		return ldevStatus;
	}
	
	public String getStatusString(){
		String result=STRING_HAIFUN;
		// Codes 4 and 8 show the same text. Any unlisted code, including the initial 0, shows the
		// hyphen.
		switch(status){
		case 1:
			result=RJcGuide.text("CVS/COM_NORMAL");
			break;
		case 2:
			result=RJcGuide.text("CVS/COM_FAILED");
			break;
		case 3:
			result=RJcGuide.text("CVS/COM_FORMAT");
			break;
		case 4:
			result=RJcGuide.text("CVS/COM_CORRECT");
			break;
		case 5:
			result=RJcGuide.text("CVS/COM_COPYING");
			break;
		case 6:
			result=RJcGuide.text("CVS/COM_UNKNOWN");
			break;
		case 7:
			result=RJcGuide.text("CVS/COM_READ_ONLY");
			break;
		case 8:
			result=RJcGuide.text("CVS/COM_CORRECT");
			break;
		case 9:
			result=RJcGuide.text("CVS/COM_NQF");
			break;
		case 10:
			result=RJcGuide.text("CVS/COM_PQF");
			break;
		case 101:
			result=RJcGuide.text("CVS/COM_SHURED");
			break;
		}
		return result;
	}
	
	public byte  getStatus(){
		return status;
	}
	
	public String getPgldevResourceGroupstring(){
		return pgRsgString;
	}

}
