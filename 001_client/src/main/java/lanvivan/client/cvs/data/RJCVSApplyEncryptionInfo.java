/*
 * Holds one parity group's FB4/PG and its encryption flag both as loaded and as edited, together
 * with a status byte and optional further PG indexes, and turns these into display values.
 * setiflg_NewOld sets both flags at load, and setiflg_new changes only the edited one. getColor
 * reports whether the two now differ. getEncPr and getEncryptflg read only the edited flag.
 */
package lanvivan.client.cvs.data;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;

public class RJCVSApplyEncryptionInfo implements RJCVSMacro{

	private int FB4 = 0;
	private int PG = 0;
	private int flg_new = 0;
	private int flg_old = 0;
	private Robj_interface_RJiPGIndex[] PGIndex;
	private byte byPGStatus=0x00;

	/**
	 * Gives 1 when the edited flag differs from the loaded one and 0 otherwise, so a row reads as
	 * unchanged right after setiflg_NewOld.
	 */
	public int getColor() {
		int color = 0;

		if (this.flg_new != this.flg_old) {
			color = 1;
		} else {
			color = 0;
		}


		return color;
	}



	public void setFB4_PG(int fb4, int pg) {
		this.FB4 = fb4;
		this.PG = pg;

	}


	public void setiflg_NewOld(int flg) {
		this.flg_new = flg;
		this.flg_old = flg;

	}

	public void setiflg_new(int flg) {
		this.flg_new = flg;
	}

	public void setPGStatus(byte byPGStatus){
		this.byPGStatus=byPGStatus;
	}
	public byte getStatusPG(){
		return this.byPGStatus;
	}

	public int getiflg_new() {
		return this.flg_new;
	}

	public int getiflg_old() {
		return this.flg_old;
	}

	/**
	 *
	 * @return PG,VG対応
	 */
	public int getFB4() {
	    return this.FB4;
	}
	public int getPG() {
	    return this.PG;
	}

	/**
	 * Keeps the array obtained from obj, which getPGName then walks.
	 */
	public void setPGIndex(DKCgetAllPGNumber obj) {

	    this.PGIndex = obj.getObjPGIndex();

	}

	public Robj_interface_RJiPGIndex[] getPGIndex() {
	    return this.PGIndex;

	}

	public boolean chkPGNo(int fb4, int pg)  {
	    boolean bflg = false;
	    // Uses the non-short-circuit &; with two boolean comparisons the result is the same as &&.
	    if (this.FB4 == fb4 & this.PG == pg) {
	        bflg = true;
	    }

	    return bflg;
	}

	/**
	 * Names this object's own PG first, then appends the name of each entry of PGIndex, joined by
	 * commas; with PGIndex null only the own name is returned.
	 */
	public String getPGName() {
	    RJiPGIndex PGIndex0 = new RJiPGIndex();
	    PGIndex0.setPGIndex(this.FB4, this.PG);
	    String sPGName = this.getPGName_DELRAID(PGIndex0);

	    if (this.PGIndex != null) {
	        for (int i = 0; i < this.PGIndex.length; i++) {
	            sPGName = sPGName + "," + this.getPGName_DELRAID(this.PGIndex[i]);
	        }
	    }
	    return sPGName;
	}

	private String getPGName_DELRAID(Robj_interface_RJiPGIndex PGIndex0) {
	    String sPGName = RJCVSComUty.getPGName(PGIndex0.getIFB4(), PGIndex0.getIPG(), 0);
	    // The test is > 0, so a name that starts with "RAID-" or has none at all is kept whole;
	    // otherwise everything from "RAID-" on is dropped.
	    if (sPGName.indexOf("RAID-") > 0) {
	        //RAID-グレードの除去
	        sPGName = sPGName.substring(0, sPGName.indexOf("RAID-"));
	    }
	    return sPGName;
	}
	public String getEncPr() {
        String sStr="";
	    // Only an edited flag of 2 reads as not valid; every other value, 0 included, reads as
	    // valid.
	    if(this.flg_new == 2){
	        sStr=RJcGuide.text("COMMON/Unvalid");
	    }else{
	        sStr=RJcGuide.text("COMMON/Valid");
	    }
	    return sStr;
	}

	public byte getEncryptflg() {
        byte iStr=0;
	    // Same rule as getEncPr: 0 for flag 2, 1 for anything else.
	    if(this.flg_new == 2){
	        iStr=0;
	    }else{
	        iStr=1;
	    }
	    return iStr;
	}

	public String getStatusPr() {
        String sStr="";


		// ステータス表示
		switch (this.byPGStatus) {
			case 0:
		                sStr = "-";
		                break;
		    case 1:
		          sStr=RJcGuide.text("CVS/COM_NORMAL");
		          break;
		    case 2:
		          sStr=RJcGuide.text("CVS/COM_FAILED");
		          break;
		    case 3:
		    	  sStr=RJcGuide.text("CVS/COM_FORMAT");
		          break;
		    case 4:
		    	  sStr=RJcGuide.text("CVS/COM_CORRECT");
		          break;
		    case 5:
		    	  sStr=RJcGuide.text("CVS/COM_COPYING");
		          break;
		    case 6:
		    	  sStr=RJcGuide.text("CVS/COM_UNKNOWN");
		          break;
		    case 7:
		    	  sStr=RJcGuide.text("CVS/COM_READ_ONLY");
		          break;
		    case 8:
		    	  sStr=RJcGuide.text("CVS/COM_CORRECT");
		          break;
		    case 9:
		    	  sStr=RJcGuide.text("CVS/COM_NQF");
		          break;
		    case 10:
		    	  sStr=RJcGuide.text("CVS/COM_PQF");
		          break;

		    case 101:
		          sStr=RJcGuide.text("CVS/COM_SHURED");
		    	  break;

	        case 127:
	              sStr=RJcGuide.text("CVS/COM_WARNING");
	        	  break;

		    default:
		        sStr="-";
	    }

	    return sStr;
	}



}
