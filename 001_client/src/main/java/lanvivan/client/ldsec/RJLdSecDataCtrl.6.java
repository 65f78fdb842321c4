package lanvivan.client.ldsec;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComboBox;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataDSSecurityInf;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/****************************************************************************
 * SAN Define Table Create set modulo facility                       <BR>
 *                                                                          <BR>
 * This class is 'DSEC' data controller class.                              <BR>
 *                                                                          <BR>
 */
public class RJLdSecDataCtrl implements RJLdSecMacro{
    //==================================================
    // Field                                          
    //==================================================

    // SAN control class
    RJDataControl data;

    //parent panel
    RJComPanel parent;

	RJDataDSSecurityInf secInf;

	
    //host line currently changes
    ArrayList alChgHostGrp = new ArrayList();

    //LDEV line currently changes
    ArrayList alChgLdevGrp = new ArrayList();

    /**
	 *  waitDialog object
	 */
	public RJComWaitingDialog waitDlg = null;

    //Host Changing mode?
    boolean bHstChg = false;

	//==================================================
	// methods
	//==================================================

	/**
	 * This method checks whether current host groups were deleted. <BR>
	 * Deleted host groups are recorded as changed.
	 *
	 * @return       true... No host group deleted / false... Host group deleted
	 *
	 * @param newHostGrpName       new Host Grp's information
	 */
    public boolean chkDeleteHostGrp(RJDataDSHostGrp[] newHostGrpName){
		boolean flag = true;
		int i,j;
		ArrayList curList = secInf.getDSHostGrpData();
		if(curList != null)
		{
			if(newHostGrpName != null)
			{
				if(newHostGrpName.length != 0)
				{
					// Group names are compared with equals, so every entry of the new array must
					// be non-null with a non-null szGrpName. A null entry throws instead of being
					// treated as absent.
					for(i=0; i<curList.size(); i++)
					{
						RJDataDSHostGrp info = (RJDataDSHostGrp)curList.get(i);
						boolean findFlg = false;
						for(j=0; j<newHostGrpName.length; j++)
						{
							if(newHostGrpName[j].szGrpName.equals(info.szGrpName))
							{
								findFlg = true;
								break;
							}
						}
						if(!findFlg)
						{
							flag = false;
			                // Every current group missing from the new array is recorded, not just
			                // the first one. flag only says whether any were found.
			                setChgInf(info.szGrpName, alChgHostGrp);

						}
					}
				}
				else //no new host group: all current ones are deleted
				{
					flag = false;
					for(i=0; i<curList.size(); i++)
					{
		                setChgInf(((RJDataDSHostGrp)curList.get(i)).szGrpName, alChgHostGrp);

					}
				}
			}
			else //no new host group: all current ones are deleted
			{
				flag = false;
				for(i=0; i<curList.size(); i++)
				{
	                setChgInf(((RJDataDSHostGrp)curList.get(i)).szGrpName, alChgHostGrp);
				}
			}
		}

		return flag;

	}

	/**
	 * This method checks whether current LDEV groups were deleted. <BR>
	 * Deleted LDEV groups are recorded as changed.
	 *
	 * @return       true... No LDEV group deleted / false... LDEV group deleted
	 *
	 * @param newLdevGrpName       new Ldev Grp's information
	 */
    public boolean chkDeleteLdevGrp(RJDataDSLdevGrp[] newLdevGrpName){
		boolean flag = true;
		int i,j;
		ArrayList curList = secInf.getDSLdevGrpData();
		if(curList != null)
		{
			if(newLdevGrpName != null)
			{
				if(newLdevGrpName.length != 0)
				{
					for(i=0; i<curList.size(); i++)
					{
						RJDataDSLdevGrp info = (RJDataDSLdevGrp)curList.get(i);
						boolean findFlg = false;
						for(j=0; j<newLdevGrpName.length; j++)
						{
							if(newLdevGrpName[j].szGrpName.equals(info.szGrpName))
							{
								findFlg = true;
								break;
							}
						}
						if(!findFlg)
						{
							flag = false;
			                setChgInf(info.szGrpName, alChgLdevGrp);

						}
					}
				}
				else //no new LDEV group: all current ones are deleted
				{
					flag = false;
					for(i=0; i<curList.size(); i++)
					{
		                setChgInf(((RJDataDSLdevGrp)curList.get(i)).szGrpName, alChgLdevGrp);

					}
				}
			}
			else //no new LDEV group: all current ones are deleted
			{
				flag = false;
				for(i=0; i<curList.size(); i++)
				{
	                setChgInf(((RJDataDSLdevGrp)curList.get(i)).szGrpName, alChgLdevGrp);
				}
			}
		}

		return flag;

	}

	
	/**
	 * This method is port including Host Group data replacement
	 * (Specify port）
	 *
	 * @param  portName         port settings
	 */
    public void setPresetPort(RJLdSecSetPort[] portName){
	    String szSelHostGrp;
        int i,k;
        ArrayList portTemp;
        ArrayList portSel;
		ArrayList hostData;



		for(i=0; i<portName.length; i++)
		{
	        szSelHostGrp = portName[i].szSelHostGrp;
		    portTemp = portName[i].SelPortList;

            // The flag and the full host list are refreshed on each iteration before the port
            // lookup. The add call below uses this host data.
            bHstChg = true;
            hostData = getAllHostInf();

		    portSel = secInf.getSelectAllPortFromHostGrp(szSelHostGrp);
		    if(portSel == null)
		    {
			    RJLdSecComCtrl.showInternalErrMsg(parent,
					    						7060,
					    						this);
			    RJCom.putLog(
					    		data
					    		,"[DSEC]","[DataCtrl]","setPresetPort:Select Port Information failed.",0);
				// One failed lookup aborts the whole loop. Host groups already processed keep
				// their port changes.
				return;
		    }

		    //Port Add data search
		    ArrayList addData = new ArrayList();
		    // Ports are diffed as a set: new minus current is added, and current minus new is
		    // deleted. Adds are applied before deletes; each list is computed independently from
		    // the snapshot portSel.
		    for(k=0; k<portTemp.size(); k++)
		    {
			    String info = (String)portTemp.get(k);
			    boolean findFlg = false;
			    for(int l=0; l<portSel.size(); l++)
			    {
				    if(info.equals(((String)portSel.get(l))))
				    {
					    findFlg = true;
					    break;
				    }
			    }
			    if(!findFlg)
			    {
				    addData.add(info);
			    }
		    }

		    if(addData.size()!= 0)
		    {
			    secInf.addPortToHostGrp(szSelHostGrp,(ArrayList)addData,(ArrayList)hostData);
		    }

		    //Port Delete data search
		    ArrayList delData = new ArrayList();
		    for(int l=0; l<portSel.size(); l++)
		    {
			    String info = (String)portSel.get(l);
			    boolean findFlg = false;
			    for(k=0; k<portTemp.size(); k++)
			    {
				    if(info.equals(((String)portTemp.get(k))))
				    {
					    findFlg = true;
					    break;
				    }
			    }
			    if(!findFlg)
			    {
				    delData.add(info);
			    }
		    }

		    if(delData.size()!= 0)
		    {
			    secInf.delPortToHostGrp(szSelHostGrp,(ArrayList)delData);
		    }
	    }
	}

	/**
	 * This method is port including Host Group data replacement
	 * (Specify port）
	 *
	 * @param  portName         host groups
	 * @param  portInfPort          port infomation
	 */
    public void setPresetPort(RJDataDSHostGrp[] portName,
	    						RJLdSecSetPort.RJLdSecPortInf[] portInfPort){
	    String szSelHostGrp;
        int i,k;
        ArrayList portTemp;
        ArrayList portSel;
		ArrayList hostData;



		for(i=0; i<portName.length; i++)
		{
			if(portName[i] != null)
			{
	        	szSelHostGrp = portName[i].szGrpName;
			    // portInfPort is indexed in parallel with portName, so it must be at least as
			    // long. A null host group entry skips its port entry as well.
			    portTemp = portInfPort[i].SelPort;

	            bHstChg = true;
	            hostData = getAllHostInf();

			    portSel = secInf.getSelectAllPortFromHostGrp(szSelHostGrp);
			    if(portSel == null)
			    {
				    RJLdSecComCtrl.showInternalErrMsg(parent,
						7060,this);
				    RJCom.putLog(
						    		data
						    		,"[DSEC]","[DataCtrl]","setPresetPort:Select Port Information failed.",0);
					return;
			    }

			    //Port Add data search
			    ArrayList addData = new ArrayList();
			    for(k=0; k<portTemp.size(); k++)
			    {
				    String info = (String)portTemp.get(k);
				    boolean findFlg = false;
				    for(int l=0; l<portSel.size(); l++)
				    {
					    if(info.equals(((String)portSel.get(l))))
					    {
						    findFlg = true;
						    break;
					    }
				    }
				    if(!findFlg)
				    {
					    addData.add(info);
				    }
			    }

			    if(addData.size()!= 0)
			    {
				    secInf.addPortToHostGrp(szSelHostGrp,(ArrayList)addData,(ArrayList)hostData);
			    }

			    //Port Delete data search
			    ArrayList delData = new ArrayList();
			    for(int l=0; l<portSel.size(); l++)
			    {
				    String info = (String)portSel.get(l);
				    boolean findFlg = false;
				    for(k=0; k<portTemp.size(); k++)
				    {
					    if(info.equals(((String)portTemp.get(k))))
					    {
						    findFlg = true;
						    break;
					    }
				    }
				    if(!findFlg)
				    {
					    delData.add(info);
				    }
			    }

			    if(delData.size()!= 0)
			    {
				    secInf.delPortToHostGrp(szSelHostGrp,(ArrayList)delData);
			    }
			}
	    }
	}


	/**
	 * This method is Host Group registration (or Host Group change) hold
	 * （Change data conversion）
	 *
	 * @param  hostGrpName      Host group name
	 * @param  hostdata         host infomation
	 */
    public ArrayList convHstGrpRegHstData
	                    (String hostGrpName, ArrayList hostdata){

	    if(hostdata == null){
	        RJCom.putLog(
		        	  data
		        	  ,"[DSEC]","[DataCtrl]","convHstGrpRegHstData:invalid param"
		        	  ,0);
			// Both failure paths return an empty list rather than null, so callers can iterate
			// without a null check.
			return new ArrayList();

	    }else {
	        RJCom.putLog(
		        	  	  data
		        	  	  ,"[DSEC]","[DataCtrl]"
		        	  	  ,"convHstGrpRegHstData:Data Num="+hostdata.size()
		        	  	  ,0);
	    }

		ArrayList regData = secInf.getHstGrpCngRegHst(hostGrpName,hostdata);
	    if(regData == null){
	        RJCom.putLog(
							data
							,"[DSEC]","[DataCtrl]"
							,"convHstGrpRegHstData:invalid Host data"
							,0);
		    return new ArrayList();
	    }
		return regData;
	    }

	/**
	 * This method is Sorting processing of specified port
	 * （Select port list information refresh）
	 *
	 * @return                  true:Suceeded
	 *
	 * @param  allportAra       Whole port data
	 * @param  portSelArr       Selectport data
	 * @param  portID           port name
	 */
    public boolean SelPortSort
	    (ArrayList allportAra,ArrayList portSelArr,String portID){

        boolean flag = true;

		int i;
		// index starts at the list size, which means append when no entry has a port ID greater
		// than or equal to the new one.
		int index = allportAra.size();

		boolean findFlg = false;
		for(i=0; i<allportAra.size(); i++)
		{
			// toString never returns null for a String element, so a null element throws here
			// rather than being skipped.
			String portName = allportAra.get(i).toString();
			if(portName != null)
			{
				if(portName.equals(portID))
				{
					findFlg = true;
					break;
				}
			}
		}

		// A port already in the whole list is neither inserted nor removed from the selection. The
		// method always returns true.
		if(!findFlg)
		{
		    int addPortID = secInf.getPortID(portID);
		    for(i=0; i<allportAra.size(); i++)
		    {
			    String portName = allportAra.get(i).toString();
			    if(portName != null)
			    {
		    	   int findID = secInf.getPortID(portName);
		    	   // Insertion goes before the first entry whose port ID is greater than or equal
		    	   // to the new one. This keeps the list ordered by getPortID, assuming it was
		    	   // already ordered. Example: IDs [1,4,7] with new ID 5 inserts at index 2.
		    	   if(findID >= addPortID)
		    	   {
		    	       index = i;
		    	       break;
		    	   }
			    }
		    }
            if(index != allportAra.size())
            {
		        allportAra.add(index,portID);
		        portSelArr.remove(portID);
            }
			else
			{
			    allportAra.add(portID);
		        portSelArr.remove(portID);
			}
		}
		return flag;
	}

	/**
	 * This method is Sorting processing of specified port
	 * （Move to selected port list information）
	 *
	 * @return                  true:Succeeded
	 *
	 * @param  allportAra       Whole port data
	 * @param  portSelArr       Selectport data
	 * @param  portID           port name
	 */
    public boolean ConPortSort(
	    						ArrayList allportAra,
	    						ArrayList portSelArr,
	    						String portID){

        boolean flag = true;

		int i;
		int index = portSelArr.size();

		boolean findFlg = false;
		for(i=0; i<portSelArr.size(); i++)
		{
			String portName = portSelArr.get(i).toString();
			if(portName != null)
			{
				if(portName.equals(portID))
				{
					findFlg = true;
					break;
				}
			}
		}

		// Mirror of SelPortSort: the port moves from the whole list into the selected list at its
		// ordered position, unless it is already selected.
		if(!findFlg)
		{
		    int addPortID = secInf.getPortID(portID);
		    for(i=0; i<portSelArr.size(); i++)
		    {
			    String portName = portSelArr.get(i).toString();
			    if(portName != null)
			    {
		    	   int findID = secInf.getPortID(portName);
		    	   if(findID >= addPortID)
		    	   {
		    	       index = i;
		    	       break;
		    	   }
			    }
		    }
		    if(index != portSelArr.size())
		    {

		    	allportAra.remove(portID);
		    	portSelArr.add(index,portID);
		    }
		    else
		    {
		    	allportAra.remove(portID);
		    	portSelArr.add(portID);
		    }
		}
		return flag;
	}

	/**
	 * This method is port name acquisition
	 *
	 * @return                  port name
	 */
    public ArrayList getEquipPortName() throws RJDataException{
		ArrayList ret = new ArrayList();

		// The cache's waiting-dialog settings are saved before the port query and restored in
		// finally, so a thrown RJDataException cannot leave them changed.
		RJDataCache cache	  = (RJDataCache)this.data.getCache();
		boolean 	waitDialog		  = cache.isShowWaitingDialog();
		Component	waitDlgCompnent  = cache.getWaitingDialogComponent();

		try
		{
		    RJDataPortPart   port  	= data.getPortPart();

			// Waiting Dialog parent setting
			port.setWaitingDialogComponent( getWaitDlgParent() );

				if( null != port ){
					//Get Port detail information list
		        	Robj_interface_RJiPortInfoDetail portdet[] = port.getPortInfoDetail();
					if( null != portdet ){
		        		for( int i=0; i<portdet.length; i++ ){
							//Only mainframe ports
		        			if( isMFPort( portdet[i].getByPortKindNo() ) ){
								//Add port display name
								ret.add( portdet[i].getStrPortDisplayName() );
							}
		        		}
					}
					else{
						RJCom.putLog(
									data
									,"[DSEC]","[DataCtrl]"
									,"getEquipPortName:RJiProtInfDetail not find"
									,0);
					}
				}
				else{
					RJCom.putLog(
								data
								,"[DSEC]","[DataCtrl]"
								,"getEquipPortName:RJDataPortPart not find"
								,0);
				}
		}
		finally
		{
			// Restore the waiting dialog settings
		    cache.setShowWaitingDialog( waitDialog );
		    cache.setWaitingDialogComponent( waitDlgCompnent );

		}

		return ret;
	}

	/**
	 * This method is attribute setting
	 *
	 * @param  dat                 cell data
	 * @param  enable              edit enable flag true:enable/false:disable
	 */
    public void setAttr(RJComCellDat dat, boolean enable){
		// Enabling sets bit 0 and keeps the other attribute bits. Disabling clears every bit, not
		// only bit 0.
		int attr = 0;
		attr = dat.getAttr();

		if( enable == true ){
			//enable
			attr |= 1;
		}
		else{
			//disable
			attr = 0;
		}

		//Re-setting
		dat.setAttr(attr);
	}

	/**
	 * It is ComboBox repeated character attribute setting
	 *
	 * @param   dat                    cell data
	 * @param   focus                  Focus (true:Own)
	 * @param   box                    Combobox
	 */
    public void setColor(RJComCellDat dat, boolean focus,JComboBox box){
		Color	 c			= null;
		Font	 fc			= null;

		//Attribute check
		int attr = dat.getAttr();
        // Only the low 4 bits are tested, and only value 1 means enabled. Bit 0 combined with
        // other low bits set falls back to the plain black style.
        switch( attr & 0xf )
		{
        case 1:
			//enable attribute processing
			fc		= RJComFont.modifyFont;
			//Text color blue
			c  		= new Color(0x00,0x00,0xff);
			break;
        default:
			fc		= RJComFont.PLAIN_FONT;
			//Text color black
			c  		= new Color(0,0,0);
		}

		//default（PullDown、TextField）Color、shape
		box.setFont( fc );
		box.setForeground( c );

	}

	/**
	 * This method is Wait dialog replacement icon image acquisition
	 *
	 * @return                    image icon
	 *
	 */
    public Icon getWaitDialogIcon(){
		return RJCom.createImgIcon( this.data, RJIconTBL.tbl[54] );
	}

	/**
	 * Waiting Dialog delete
	 *
	 */
	public void endWaitDlg(){
		// The reference is cleared after dispose, so a second call does nothing.
		if(waitDlg != null){
			waitDlg.dispose();
			waitDlg = null;
		}
	}
	/**
	 * This method is LDEVID Get
	 *
	 * @param      iLdev        BitMap data from LDEV
	 * @param      iCu          CU Value
	 * @return                  LDEV ID of List
	 */
	public ArrayList getLdevId(int[] iLdev,int iCu){
		ArrayList listLdevId = new ArrayList();
		int tempLdevs = -1;

		// The bitmap is treated as 2048 words, 8 words (256 LDEVs) per CU, so CU n owns words n*8
		// to n*8+7. Only those 8 words are scanned; all other blocks are skipped.
		for (int nBitBlk = 0; nBitBlk < 2048; nBitBlk++)
		{
		    // In order to compare with current CU Value
		    if((nBitBlk/8) != iCu)
		    {
		        continue;
		    }
		    else
		    {
		        tempLdevs = nBitBlk % 8;
		    }

		    // Blank LDEV information pass it over
		    if (iLdev == null)
		    {
		        return listLdevId;
		    }
		    else if (iLdev[nBitBlk] != 0)
		    {
		    	// Check each bit of the word, from the highest bit down
		    	for (int nBitDigit = 0; nBitDigit < 32; nBitDigit++)
		    	{
		    	    // Bits are read most significant first, so bit position 0 of a word is mask
		    	    // 0x80000000 and maps to the lowest LDEV number of that 32-LDEV block.
		    	    if ((iLdev[nBitBlk] & (0x80000000 >>> nBitDigit)) == 0)
		    	    {
		    	        continue;
		    	    }
		    	    // The ID packs the CU into the upper 16 bits and the LDEV number within the CU
		    	    // into the low bits. Example: CU 2, word 3 of that CU (block 19), bit 5 gives
		    	    // (2<<16) | (3*32+5) = 131072 + 101 = 131173.
		    	    listLdevId.add(new Integer
		    		      		(((iCu)<<16) | ((tempLdevs * 32) + nBitDigit)  ));
		    	}
		    }

		}
		return listLdevId;
	}
	/**
	 * This method is security group attribution inspection
	 *
	 * @param      allSelGrp    list the found security groups are added to
	 * @param      grpSelInf    selected security group
	 * @param      allldevGrp   all LDEV groups
	 * @param      iCu          CU Value
	 * @param      tmpLdevNo    LDEV number in the CU
	 * @return                  Error code（0..Good）
	 */
	public int chkSecGrpAndLdev(
                						ArrayList allSelGrp,
                						RJDataDSSecurityGrp grpSelInf,
                						RJDataDSLdevGrp[] allldevGrp,
                						int iCu,
                						int tmpLdevNo){
		int ret = 0;
		if(grpSelInf == null)
		{
		    RJCom.putLog(
		        			data,
		        			"[DSEC]","[DataCtrl]","chkSecGrpAtrb:Invalid Parameter"
		        			,0);
		    // 7060 is the internal-error code used by showInternalErrMsg elsewhere in this class.
		    return 7060;
		}

		ArrayList secGrp = getSecurityGrpfromLdev(allSelGrp,grpSelInf,allldevGrp,iCu,tmpLdevNo);
		if(secGrp == null)
		{
		    RJCom.putLog(
		        			data,
		        			"[DSEC]","[DataCtrl]","chkSecGrpAtrb:Internal Error(get SecGrp)"
		        			,0);
		    return 7060;
		}

		if(secGrp.size() == 0)
		{
		    return ret;
		}
		else
		{
		    // Groups with the same name as the selected one are skipped. Any other group sharing
		    // the LDEV must match its attribute first (else 5616), then its R-volume flag and
		    // read/write attribute (else 5618). The first mismatch found is returned.
		    for(int j=0; j<secGrp.size(); j++)
		    {
		        RJDataDSSecurityGrp grpInf = (RJDataDSSecurityGrp)secGrp.get(j);
		        if(!grpInf.szGrpName.equals(grpSelInf.szGrpName))
		        {
		        	if(grpSelInf.iGrpAtrb != grpInf.iGrpAtrb)
		        	{
		        			return 5616;
		        	}
		        	else if((grpSelInf.iRVolFlg != grpInf.iRVolFlg) || (grpSelInf.iRWAtrb != grpInf.iRWAtrb))
		        	{
		        			return 5618;
		        	}
		        }
		    }

		}
		return ret;

	}

	/**
	 * This method is security group getting from LDEV
	 *
	 * @param      allSelGrp    list the found security groups are added to
	 * @param      grpSelInf    selected security group
	 * @param      allldevGrp   all LDEV groups
	 * @param      iCu          CU Value
	 * @param      tmpLdevNo    LDEV number in the CU
	 * @return                  security groups of the LDEV
	 */
	public ArrayList getSecurityGrpfromLdev(
                						ArrayList allSelGrp,
                						RJDataDSSecurityGrp grpSelInf,
                						RJDataDSLdevGrp[] allldevGrp,
                						int iCu,
                						int tmpLdevNo){

		ArrayList secGrp = null;
		int l,k;
		int ldevOneWord;
		int shiftBit;

	    for(l=0; l<allldevGrp.length; l++)
	    {
	        // Bitmap word and bit of the LDEV
	        ldevOneWord = iCu*8+tmpLdevNo/32;
	        shiftBit = tmpLdevNo%32;
	        if(null != allldevGrp[l])
	        {
			    if((allldevGrp[l].iLdevBmp[ldevOneWord] & (0x80000000 >>> shiftBit)) != 0)
			    {
			        //Security groups of the LDEV group
			        secGrp = getSecurityGrpFromLdevGrp(allldevGrp[l].szGrpName);
		            if(secGrp != null)
		            {
		            	for(k=0; k<secGrp.size(); k++)
		            	{
		            		RJDataDSSecurityGrp grpInf = (RJDataDSSecurityGrp)secGrp.get(k);
		                	// Matches are accumulated into the caller's list, which is also the
		                	// return value. secGrp only carries the last lookup and is not
		                	// returned.
		                	secInf.addDSSecurityGrp(allSelGrp,grpInf);
		            	}
		            }
		        }
	        }
		}

		// Returns allSelGrp itself, so the result is null only when the caller passed null. The
		// null check in chkSecGrpAndLdev depends on that.
		return allSelGrp;
	}

	/**
	 * This method returns the first host group which has a security group
	 *
	 * @return                  host group name (null:none)
	 */
	public String regHg(){
	    String retStr = null;
	    int i;

	    RJDataDSHostGrp[] selHostGrp = getHostGrpInf();
	    for(i=0; i<selHostGrp.length; i++)
	    {
	    	if(selHostGrp[i] != null)
	    	{
			    //Security groups of the host group
			    ArrayList secGrp = getSecurityGrpFromHostGrp(selHostGrp[i].szGrpName);
			    // An empty security group list counts as none. A null list from the lookup would
			    // throw here.
			    if(secGrp.size() != 0)
			    {
			        retStr = selHostGrp[i].szGrpName;
			        break;
			    }
	    	}
	    }

		return retStr;

	}

	/**
	 * This method returns the first LDEV group which has a security group
	 *
	 * @return                  LDEV group name (null:none)
	 */
	public String regLg(){

		String retStr = null;
		int i;

	    RJDataDSLdevGrp[] selLdevGrp = getLdevGrpInf();

        for(i=0; i<selLdevGrp.length; i++)
        {
        	if(selLdevGrp[i] != null)
        	{
        	    ArrayList secGrp = getSecurityGrpFromLdevGrp(selLdevGrp[i].szGrpName);
			    if(secGrp.size() != 0)
			    {
			        retStr = selLdevGrp[i].szGrpName;
			        break;
			    }
        	}
        }

		return retStr;

	}

	/**
	 * This method returns the first host of the security group's host group
	 * which has a security group
	 *
	 * @param      securityName        security group name
	 * @return                  Host
	 */
	public RJDataDSHostInf regHst(String securityName){
		RJDataDSHostInf secHst = null;
		int j;

		//Get the Security Group
 		RJDataDSSecurityGrp regSec = getSecurityGrp(securityName);
        // Neither regSec nor the group returned by getHostGrpInf is null-checked, so the security
        // group name must exist.
        if(regSec.szHostGrp != null)
        {
            //defined host group
            RJDataDSHostGrp hg = getHostGrpInf(regSec.szHostGrp);
            for(j=0; j<hg.m_RJDataDSHostInf.size(); j++)
            {
                //Host which has a security group
                RJDataDSHostInf hst = (RJDataDSHostInf)hg.m_RJDataDSHostInf.get(j);
                ArrayList regldev = getSecurityGrpFromHost(hst);
                if(regldev.size() != 0)
                {
                    secHst = hst;
                    break;
                }
            }
        }

		return secHst;

	}

	/**
	 * This method returns the first LDEV of the security group's LDEV group
	 *
	 * @param      securityName        security group name
	 * @return                  LDEV ID (-1:none)
	 */
	public int regLdev(String securityName){
		int retID = -1;
		ArrayList selldevGrp = new ArrayList();

        RJDataDSSecurityGrp regSec = getSecurityGrp(securityName);
        if(regSec.szLdevGrp != null)
        {
			// The LDEV group named by the security group must exist; a null lookup result throws
			// here.
			int[] iLdevBmp =getLdevGrpInf(regSec.szLdevGrp).iLdevBmp;

            //LDEV IDs from the bitmap
			selldevGrp = secInf.getLdevIdFromBitMap(iLdevBmp);
		    if(selldevGrp.size() != 0)
		    {
		        // The first ID of the bitmap list is used, so the result depends on the list's
		        // order.
		        retID = ((Integer)selldevGrp.get(0)).intValue();
		    }
        }

		return retID;

	}

	/**
	 * This method returns a host which has LDEVs, or else the first host
	 *
	 * @param      hstGrpName          host group name (null:all host groups)
	 * @return                  Host
	 */
	public RJDataDSHostInf regHgToLdev(String hstGrpName){
		RJDataDSHostInf secHst = null;
		int i,j;
		ArrayList definedHst = null;
		//No host group specified
		if(hstGrpName == null)
		{
   	
			RJDataDSHostGrp[] selHostGrp = getHostGrpInf();
			for(i=0; i<selHostGrp.length; i++)
			{
			    if(selHostGrp[i] != null)
			    {
				    //Security groups of the host group
				    ArrayList secGrp = getSecurityGrpFromHostGrp
                                    					(selHostGrp[i].szGrpName);
				    if(secGrp.size() != 0)
				    {
				        definedHst = selHostGrp[i].m_RJDataDSHostInf;
				        if(definedHst.size() == 0)
				        {
				           //defined host which doesn't exist
				           continue;
				        }
				        else
				        {
				        	//Search for a host which has LDEVs
				            for(j=0; j<definedHst.size(); j++)
				            {
				                ArrayList regData = getLdevFromHost((RJDataDSHostInf)definedHst.get(j));
				                if(regData.size() != 0)
				                {
				        
				                    secHst = (RJDataDSHostInf)definedHst.get(j);
				                    break;
				                }
				            }
				        }
				        if(secHst != null)
				        {
				        	//Set complete
				            break;
				        }
				    }
			    }
			}
			//No host with LDEVs: first host of any host group
			if(secHst == null)
			{
				for(i=0; i<selHostGrp.length; i++)
				{
				    if(selHostGrp[i] != null)
				    {
				        definedHst = selHostGrp[i].m_RJDataDSHostInf;
					    if(definedHst.size() != 0)
				        {
				        	//defined host exits at least
				            secHst = (RJDataDSHostInf)definedHst.get(0);
				            break;
				        }
				    }
				}
			    
			}
		}
		else
		{
			//Specified host group
			ArrayList secGrp = getSecurityGrpFromHostGrp(hstGrpName);
	        // With a named group and no security groups, null is returned. No fallback to another
	        // host is made.
	        if (secGrp.size() != 0)
			{
			    definedHst = getHostInfFromHostGrp(hstGrpName);
		
			    //Search for a host which has LDEVs
		        for(j=0; j<definedHst.size(); j++)
		        {
			        ArrayList regData = getLdevFromHost((RJDataDSHostInf)definedHst.get(j));
			        if(regData.size() != 0)
			        {
			    
			            secHst = (RJDataDSHostInf)definedHst.get(j);
			            break;
			        }
		        }
		        
			
				//No host with LDEVs: first host
				if(secHst == null)
				{
			        if(definedHst.size() != 0)
				    {
				    	//defined host exits at least
				        secHst = (RJDataDSHostInf)definedHst.get(0);
				    }
				}
			}
		    
		}

		return secHst;

	}

	/**
	 * This method returns an LDEV of an LDEV group which has a security group
	 *
	 * @param      LddevGrpName        LDEV group name (null:all LDEV groups)
	 * @return                  LDEV ID (-1:none)
	 */
	public int regLgToHost(String LddevGrpName){
		int ldevId = -1;
		int i;
		boolean hasLdev = false;

	    //No LDEV group specified
		if(LddevGrpName == null)
		{ 
		    RJDataDSLdevGrp[] selLdevGrp = getLdevGrpInf();
	
	        for(i=0; i<selLdevGrp.length; i++)
	        {
	        	if(selLdevGrp[i] != null)
	        	{
	        	    //Security groups of the LDEV group
	        	    ArrayList secGrp = getSecurityGrpFromLdevGrp(selLdevGrp[i].szGrpName);
		            if(secGrp.size() != 0)
				    {
		        	    //LDEV defined
		        	    ldevId = chkCuLdevID(selLdevGrp[i],hasLdev);
		        	    if(ldevId != -1)
		        	    {
		        	        break;
		        	    }
				    }
	        	}
	        }
	        //No LDEV found: first LDEV of any LDEV group
	        if(ldevId == -1)
	        {	    
		        for(i=0; i<selLdevGrp.length; i++)
		        {
		        	if(selLdevGrp[i] != null)
		        	{
					    //LDEV IDs from the bitmap
		        	    ArrayList selLdev = secInf.getLdevIdFromBitMap(selLdevGrp[i].iLdevBmp);
					    if(selLdev.size() != 0)
					    {
					        return (((Integer)selLdev.get(0)).intValue());
					    }
		        	}
		        }
	
	        }
		}
		else //Specified LDEV group
	    {
			//Security groups of the LDEV group
	        	    ArrayList secGrp = getSecurityGrpFromLdevGrp(LddevGrpName);
		            if(secGrp.size() != 0)
				    {
		        	    //LDEV defined
		        	    RJDataDSLdevGrp ldev = getLdevGrpInf(LddevGrpName);
		                	ldevId = chkCuLdevID(ldev,hasLdev);
		                	// For a named group, the bitmap fallback is used only when that group
		                	// has security groups; otherwise -1 is returned.
		                	if(ldevId == -1)
		                	{
			                	//LDEV IDs from the bitmap
			                	ArrayList selLdev = secInf.getLdevIdFromBitMap(ldev.iLdevBmp);
			                    if(selLdev.size() != 0)
			                    {
			                        return (((Integer)selLdev.get(0)).intValue());
			                    }
		                	}

				    }
	   
	    
		}

		return ldevId;

	}
    

}
