/*
 * Represents one PG row. initDetail stores the PG status, takes the display name from RJComUty,
 * caches the status byte and asks the supplier for the PG's resource-group text. equals, hashCode
 * and compareTo all use the held PG status object. getStatusString maps the byte to guide text
 * like the LDEV element does, with an extra code 127.
 */
package lanvivan.client.baseinfo.pg;

import javax.swing.Icon;

import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoElement;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;

public class RJBaseInfoPGPGElement  extends  RJBaseInfoElement{
	//Extend RJBaseInfoElement
	
	protected DKCgetLDEVStatusByPG  pgStatus=null;

	private byte status=0;
	private String pgRsgString=null;
	
	public static final  String STRING_HAIFUN="-";
	public RJBaseInfoPGPGElement(DKCgetLDEVStatusByPG pgStatus,RJBaseInfoDataSupplier s){
		super(null,s);
		initDetail(pgStatus);
 	}
	
	
	/**
	 * Can be called again to refresh the name, status and resource-group text. It needs the
	 * supplier that the constructor passes to super before calling this.
	 */
	public void initDetail(DKCgetLDEVStatusByPG pgStatus){
		this.pgStatus=pgStatus;
		
		setName(RJComUty.getPGDisplayName(pgStatus));
		status=pgStatus.getByLDEVStatus();
		pgRsgString=supplier.getPgRSG(pgStatus);

	}
	public Icon getIcon(boolean isLeaf){
		return null;
	}
	public boolean equals(Object o){
		boolean  ret=false;
		if (o instanceof RJBaseInfoPGPGElement){
			DKCgetLDEVStatusByPG pg1=pgStatus;
			DKCgetLDEVStatusByPG pg2=((RJBaseInfoPGPGElement)o).getPGStatus();
			// pgStatus must be non-null, and equality is delegated entirely to
			// DKCgetLDEVStatusByPG.
			ret=pg1.equals(pg2);
		}
		return ret;
	}
	public int hashCode(){
		int r=0;
		// Uses the same object as equals, so equal elements hash alike.
		r=r+pgStatus.hashCode();
		return r;
	}
	public int compareTo(Object o){
		int ret=0;
		if (o instanceof RJBaseInfoPGPGElement){
			// The cast requires the PG status to be an RJiPGIndex. Any other argument type
			// compares as 0.
			RJiPGIndex pg1=(RJiPGIndex)pgStatus;
			DKCgetLDEVStatusByPG pg2=((RJBaseInfoPGPGElement)o).getPGStatus();
			ret=pg1.compareTo(pg2);
		}
		return ret;
	}
	public DKCgetLDEVStatusByPG  getPGStatus(){
		return pgStatus;
	}
	
	public String getStatusString(){
		String result=STRING_HAIFUN;
		// Code 127 shows the warning text, and 4 and 8 share one text. Unlisted codes, including
		// the initial 0, show the hyphen.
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
		case 127:
			result=RJcGuide.text("CVS/COM_WARNING");
			break;
			

		}
		return result;
	}
	
	public byte  getStatus(){
		return status;
	}
	
	
	public String getPgPgResourceGroupstring(){
		return pgRsgString;
	}

}
