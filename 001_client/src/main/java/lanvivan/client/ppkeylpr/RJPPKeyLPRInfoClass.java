/*
 * Converts one program product record from the server into the strings and sort key shown in the
 * SLPR license list. The constructor copies the raw fields, then derives the status text, the
 * permit-volume text and the term, and finally a numeric sort key. makePermitVolume sets
 * m_strRetPermVol and m_strRetUserVol as a side effect, and makeSortPermitVol reads them, so that
 * order must be kept.
 */
package lanvivan.client.ppkeylpr;

import lanvivan.client.com.RJComUty;
import lanvivan.serversx.data.PPKget1PPInfoPr;

class RJPPKeyLPRInfoClass implements RJPPKeyLPRMacro{   

    public String     m_strPPName;
    public String     m_strPPID;
    public String     m_strKeyKind;
    public String     m_strPermitVolume;
    public String     m_strTerm;
    public String     m_strStatus;
    public int        m_nInstallStatus;
    public int        m_nAction;
    /**
     * Sort key for the permit-volume column, produced by makeSortPermitVol.
     */
    public long       m_lPermitVol;
    public String     m_strRetPermVol = new String("");  // PermitVol String(XXX.Y TB) 
    public String     m_strRetUserVol = new String("");  // UserVol String(XXX.YY TB)
    public int        m_nUpdate;          //  After installation changes

    public PPKget1PPInfoPr m_PPInfo;

    
    public RJPPKeyLPRInfoClass(PPKget1PPInfoPr	info){
   
        m_strPPName     = info.strPPName;
        m_strPPID       = info.strPPID;
        m_strKeyKind    = info.strLicenseType;
        m_nInstallStatus= info.nStatus;
		m_nAction       = info.nInstall;
		
        m_strStatus 	= changeInstallStatus(info.nStatus);
        m_strPermitVolume = makePermitVolume(info);
        m_strTerm       = makeTerm(info);
        m_nUpdate = info.nUpdate;

        m_lPermitVol    = makeSortPermitVol(m_strRetPermVol,m_strRetUserVol);

        m_PPInfo = info;
    }

    
    /**
     * Maps status codes 1 to 8 to fixed English text, and any other code to an empty string. These
     * are literals rather than entries looked up through the guidance class.
     */
    private String changeInstallStatus(int status){
    	String strStatus;

    	switch(status){

        case 1:
    		strStatus= "Installed";
    		break;
        case 2:
    		strStatus= "Not Installed";
    		break;
        case 3:
    		strStatus= "Capacity Insufficient";
    		break;
        case 4:
    		strStatus= "Not Enough";
    		break;
        case 5:
            strStatus= "Time Out";
    		break;
        case 6:
            strStatus= "Expired";
    		break;
        case 7:
            strStatus= "ReInstall Key";
    		break;
        case 8:
            strStatus= "Installed(Disable)";
    		break;
		default:
    		strStatus= new String("");

    	}

    	return strStatus;
    }

    private String makePermitVolume(PPKget1PPInfoPr info){
        String strPermit = new String("");
        boolean permitFlag = false;

        // Status 7 and any unlisted code skip this switch, leaving the permit text and both return
        // fields empty.
        switch(info.nStatus){
        case 1:        	    // Installed
        case 2:        	    // Not Installed
        case 3:        	    // Capacity Insufficient
        case 4:             // Not Enough
        case 5:             // Time Out
        case 6:             // Expired
        case 8:        	    // Installed(Disable)
            // A permit volume of 0 gives empty text, and -1 gives the unlimited label, which is
            // also stored in m_strRetPermVol. Any other value is formatted below.
            switch(info.nPermitVol){
            case 0:
                break;
		            // Unlimited
            case -1:
                strPermit = strPermit.concat(RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance());
                m_strRetPermVol  = strPermit;
                break;
            default:
                permitFlag = true;
            }
            break;
        }
                                	
        if (permitFlag == true){
            int capa;
                                	
                // Permit Volume
            capa = info.nPermitVol * 100;
            strPermit = strPermit.concat(RJComUty.gtoTS1000(capa,1)).
                                concat(" TB");

            m_strRetPermVol = RJComUty.gtoTS1000(capa,1);
                                // Used Capacity
            if (info.nAccountType == 4){
                if (info.nUsedCapa != 0){
                    // nUsedCapa is widened to long before it is multiplied by 100, so a
                    // large value cannot overflow first.
                    long lcapa= new Long((long)info.nUsedCapa*100).longValue();
                        //  Extract the remainder 
                    int iamari= (int)(lcapa%1024);
                        //  Round up to whole 1024 units
                    if (iamari != 0){
                        // Adding 1024 when there is a remainder, then subtracting the remainder
                        // before dividing, rounds up to a whole number of 1024 units. For
                        // nUsedCapa 15, the scaled value 1500 leaves remainder 476, and (2524 -
                        // 476) / 1024 = 2, shown as 0.02. For 2048 the result is exactly 200,
                        // shown as 2.00.
                        lcapa = lcapa + 1024;
                    }
                    lcapa= (lcapa-iamari)/1024;
                        //  Split into integer part and 2-digit decimal part
                    long capa10= (lcapa/100);
                    long capaMB= (lcapa%100);
                    String usedCap=new String("");
                    String strcapa10= Long.toString(capa10);
                    String strcapaMB= Long.toString(capaMB);
                    String strcapa = "";
					
                    // Pads the hundredths to two digits, so a value of 2 shows as 02.
                    if ( strcapaMB.length() == 1 ){
                        strcapaMB = "0" + strcapaMB;
                    }
                    strcapa = usedCap.concat(strcapa10).concat(".").concat(strcapaMB);
                                        // Used capacity display
                    strPermit = strPermit.concat("(").concat(strcapa).concat(" TB)");
                    m_strRetUserVol  = RJComUty.gtoTS1000((int)lcapa,2,0);
                }else{
                    // A zero used capacity gets fixed zero text instead of going through the
                    // rounding.
                    strPermit = strPermit.concat("(0.00 TB)");
                    m_strRetUserVol  =m_strRetUserVol +("0.00");
                }
            }
        }
        return strPermit;
    }

    private String makeTerm(PPKget1PPInfoPr	info){
        String strTerm = new String("");

		// Expiry days take precedence over the other day count; when both are 0, the term is
		// empty.
		if (info.nExpireDays != 0){
			strTerm = strTerm.concat(Integer.toString(info.nExpireDays));
		}else if(info.nDeterDays != 0){
			strTerm = strTerm.concat(Integer.toString(info.nDeterDays));
		}
        return strTerm;
    }

    /**
     * Packs both formatted volumes into one long: the permit integer part shifted left 24 and its
     * first decimal digit shifted 16, then the used integer part shifted 8, bit 0x8000 set, and
     * the used two-digit decimal added. Each non-empty string must contain a dot followed by one
     * or two digits. For 12.5 and 3.07: 201326592 + 327680 + 768 = 201655040, which is 201687808
     * with 0x8000 set, plus 7 gives 201687815.
     */
    private long makeSortPermitVol(String PermitVol,String m_strRetUserVol){
    	long sortVol =0;

        if (PermitVol.equals(RJPPKeyLPRGuidance.COMUNLIMITED.getGuidance()) == false){
            if (PermitVol.length() != 0){
                byte b[] = PermitVol.getBytes();
                int decimal = PermitVol.indexOf(".");

                sortVol = (Long.parseLong(new String(b,0,decimal)) << 24) + 
                          (Long.parseLong(new String(b,(decimal+1),1)) << 16);
            }
            if (m_strRetUserVol.length() != 0){
                byte b[] = m_strRetUserVol.getBytes();
                int decimal = m_strRetUserVol.indexOf(".");
                
                sortVol = (sortVol + (Long.parseLong(new String(b,0,decimal)) << 8)) | 0x8000;
                  sortVol = (sortVol + Long.parseLong(new String(b,(decimal+1),2))); 
            }
        }else{
            // The unlimited label maps to 4294967295, the largest unsigned 32-bit value, instead
            // of a parsed volume.
            sortVol = 4294967295L;
        }

    	return sortVol;
    }

}
