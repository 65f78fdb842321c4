/*
 * Validates and fills Swing input fields and combo boxes for serial numbers, SSIDs, controller
 * numbers, ports and destinations, using port data and guide strings from the RJRmcpDataControl
 * given to the constructor. Most check methods return a boolean and, on failure, also clear the
 * field, move focus to it and set the shared error_flg to false. Nothing in the class sets
 * error_flg back to true, so a caller resets it with setErrorFlg(true) before a run of checks and
 * reads getErrorFlg afterwards to learn whether any check failed. The fill methods put a
 * single-space item first in the port combos, and CheckPortParam and the related checks treat that
 * item as "no port chosen". The Check*Status methods disable the rows in use and write existing
 * values into them through the Add*Status helpers, which pick the target field by row index.
 */
package lanvivan.client.horc;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataRmcp1PathtoRCU;
import lanvivan.client.data.RJDataRmcp1RCU;

public class RJHorcCheckRcuKey implements RJRmcpMacro
{
	/**
	 * Starts true and only ever becomes false inside this class, so one failed check stays
	 * recorded through every later check until a caller resets it.
	 */
	public boolean error_flg = true;
	RJDataControl data;
	RJRmcpGuide RJHorcGuide;

	/**
	 * Source of port lists, port modes and port-name lookup for the port methods; data and
	 * RJHorcGuide are taken from it at construction.
	 */
	RJRmcpDataControl rmcpData;

	public RJHorcCheckRcuKey(RJRmcpDataControl ConData)
	{
		data = ConData.getDataControl();
		RJHorcGuide = ConData.getRmcpGuide();
		rmcpData = ConData;
	}

	public boolean CheckSNParam(JTextField i_textBox)
	{
		boolean bRet = false;
		
		// The length is taken before padding, and substring(iCnt) then keeps the last five
		// characters: "123" becomes "00000123" and then "00123", while "1234567" becomes "34567".
		int iCnt = i_textBox.getText().length();
		if(0 < iCnt)
		{
			String sWk = "00000" + i_textBox.getText();
			sWk = sWk.substring(iCnt);
			i_textBox.setText(sWk);
			bRet = true;
			char[] cd = sWk.toCharArray();
			for(int i = 0; i < cd.length; i++)
			{
				// Only printable ASCII (space through tilde) is accepted; any other character
				// fails the whole field.
				if(cd[i] < (char) 0x20 || (char) 0x7E < cd[i])
				{
					bRet = false;
					break;
				}
			}
		}
		// Empty input also reaches this branch, so an empty serial number counts as an error.
		if(false == bRet)
		{
			i_textBox.setText("");
			i_textBox.requestFocus();
			setErrorFlg(false);
		}
		return(bRet);
	}

	public boolean CheckSNParam(JTextField i_textBox, String ctlkey)
	{
		boolean bRet = false;
		int cu_cnt = i_textBox.getText().length();

		int japi;
		// A non-empty ctlkey must be decimal, because Integer.parseInt throws
		// NumberFormatException out of this method otherwise; an empty key selects type 0 and so a
		// five-character limit.
		if(ctlkey.length() > 0)
		{
			japi = Integer.parseInt(ctlkey);
		}
		else
		{
			japi = 0;
		}

		int MAX_CNT;
		MAX_CNT = getSNMaxLength(japi);
		// Input longer than the limit is forced to count 0, which skips the padding and leaves
		// bRet false, so it is rejected rather than cut down.
		if(cu_cnt > MAX_CNT)
		{
		    cu_cnt = 0;
		}
		String sWk = "";
		if(0 < cu_cnt)
		{
			// left-pad with zeros to the serial number length
			sWk = formatZeroString(MAX_CNT) + i_textBox.getText();
			// Padding with MAX_CNT zeros and dropping cu_cnt leading characters always yields
			// exactly MAX_CNT characters, for example limit 6 and "123" gives "000000123" and then
			// "000123".
			sWk = sWk.substring(cu_cnt);
			bRet = validateSNString(sWk, japi);
		}
		if(true == bRet)
		{
			// The padded value is written back only when it passes, so the user sees the
			// normalised serial number.
			i_textBox.setText(sWk);
		}
		else
		{
			i_textBox.setText("");
			i_textBox.requestFocus();
			setErrorFlg(false);
		}
		return(bRet);
	}
	
	/**
	 * Returns 6 for any type above 6 (such as 18, 19 or 20) and 5 for 6 and below, including 0 and
	 * negative types.
	 */
	private int getSNMaxLength(int japi) {
		int MAX_CNT = 5;
		if(japi > 6)
		{
		    MAX_CNT = 6;
		}
		return MAX_CNT;
	}
	
	private String formatZeroString(int count) {
		StringBuffer sWkBuf = new StringBuffer();
		for(int i=0;i<count;i++)
		{
			sWkBuf.append('0');
		}
		return sWkBuf.toString();
	}
	
	/**
	 * Checks printable ASCII first and the exact length second, then any rules for the given type.
	 */
	private boolean validateSNString(String sWk, int japi) {
		char[] cd1 = sWk.toCharArray();
		for (int i = 0; i < cd1.length; i++) {
			if (cd1[i] < (char) 0x20 || (char) 0x7E < cd1[i]) {
				return false;
			}
		}
		// This length test repeats the caller's padding rule so the method also holds when called
		// with an unpadded string.
		if(sWk.length() != getSNMaxLength(japi))
		{
			return false ;
		}
		
        switch (japi)
        {
        	// For type 19 the value must start with "2" and lie in 200000 to 265535; "212345"
        	// passes and "270000" fails. A non-digit string that starts with "2" makes parseInt
        	// throw NumberFormatException to the caller.
        	case 19:
        	{
        		String sWk0 = sWk.substring(0,1);
				if(!sWk0.equals("2")) return false;
    			int iSNNo = Integer.parseInt(sWk);
    			if (200000 > iSNNo || 265535 < iSNNo)
    			{
    				return false;
    			}
        	}
        	// Type 19 falls through to this group after passing its range test; every listed or
        	// other type has no further rule.
        	case 4:
        	case 5:
        	case 6:
        	case 18:
        	case 20:
        	case -1:
        	default:
        	{
                break;
        	}
        }
		return true;
	}

	public boolean CheckSSIDParam(JTextField i_textBox)
	{
		int ValMin, ValMax;
		boolean bRet = false;
		// The text is read as hex: API kind 3 allows 0x0001 to 0xFFFF, any other kind 0x0004 to
		// 0xFFFE, so "FFFF" passes only for kind 3.
		if(3 != RJHorcGuide.getApiKind())
		{
			ValMin = 4;
			ValMax = 65534;
		}
		else
		{
			ValMin = 1;
			ValMax = 65535;
		}

		if (0 != i_textBox.getText().length())
		{
			try
			{
				int i = Integer.parseInt(i_textBox.getText(), 16);
				if (ValMin > i || ValMax < i)
				{
					i_textBox.setText("");
					i_textBox.requestFocus();

					setErrorFlg(false);
				}
				else
				{
					bRet = true;
				}
			}
			catch (Exception e)
			{
				i_textBox.setText("");
				i_textBox.requestFocus();

				setErrorFlg(false);
			}
		}
		else
		{
			// An empty SSID field is accepted, and the error flag is left as it was.
			bRet = true;
		}
		return(bRet);
	}

	public boolean CheckInPutParam(JTextField in_text1, JTextField in_text2, JTextField in_text3, JTextField in_text4)
	{
		// Each bit marks one field that is empty or disabled (1, 2, 4, 8); 0x0F means all four are
		// unusable, so at least one enabled field with text is required.
		int BinaryData = 0;
		boolean Ret = true;
		if(in_text1.getText().length() == 0 || !in_text1.isEnabled())
		{
			BinaryData = BinaryData | 1;
		}
		if(in_text2.getText().length() == 0 || !in_text2.isEnabled())
		{
			BinaryData = BinaryData | 2;
		}
		if(in_text3.getText().length() == 0 || !in_text3.isEnabled())
		{
			BinaryData = BinaryData | 4;
		}
		if(in_text4.getText().length() == 0 || !in_text4.isEnabled())
		{
			BinaryData = BinaryData | 8;
		}
		if(BinaryData == 0x0f)
		{
			Ret = false;
			setErrorFlg(false);
		}
		return Ret;
	}

	public boolean CheckDestParam(JTextField i_textBox)
	{
		int Val1;
		boolean bRet = false;

		if (0 != i_textBox.getText().length())
		{
			try
			{
				// Hex 0x00 to 0xFD is valid; on failure the field is cleared and focused, but
				// unlike the other checks this one does not touch the error flag.
				Val1 = Integer.parseInt(i_textBox.getText(), 16);
				if (0 > Val1 || 253 < Val1)
				{
					i_textBox.setText("");
					i_textBox.requestFocus();
				}
				else
				{
					bRet = true;
				}
			}
			catch (Exception e)
			{
				i_textBox.setText("");
				i_textBox.requestFocus();
			}
		}
		else
		{
			bRet = true;
		}
		return(bRet);
	}

	public boolean CheckPortParam(String i_port)
	{
		boolean bRet = false;

		// The single-space item added first to each port combo means "no port"; any other
		// selection counts as a chosen port.
		if(i_port.compareTo(" ") != 0)
		{
			bRet = true;
		}
		return(bRet);
	}

	/**
	 * Passes when both combos hold a port or both are blank; when exactly one holds a port it
	 * fails and focus goes to the second combo.
	 */
	public boolean CheckMRCUPortParam(JComboBox i_Port1, JComboBox i_Port2)
	{
		boolean bRet	= false;

		if(true == CheckPortParam((String)(i_Port1.getSelectedItem())))
		{
			if(true == CheckPortParam((String)(i_Port2.getSelectedItem())))
			{
				bRet = true;
			}
			else
			{
				setErrorFlg(false);
				i_Port2.requestFocusInWindow();
			}
		}
		else
		{
			if(true != CheckPortParam((String)(i_Port2.getSelectedItem())))
			{
				bRet = true;
			}
			else
			{
				setErrorFlg(false);
				i_Port2.requestFocusInWindow();
			}
		}
		return(bRet);
	}

	/**
	 * A chosen port requires a non-empty destination, and a blank port requires an empty one; a
	 * mismatch clears the destination field and flags the error.
	 */
	public boolean CheckMCUDestParam(JComboBox i_Port1, JTextField i_Dest)
	{
		boolean bRet	= false;

		if(true == CheckPortParam((String)(i_Port1.getSelectedItem())))
		{
			if(0 != i_Dest.getText().length())
			{
				bRet = true;
			}
			else
			{
				i_Dest.setText("");
				i_Dest.requestFocus();
				setErrorFlg(false);
			}
		}
		else
		{
			if(0 == i_Dest.getText().length())
			{
				bRet = true;
			}
			else
			{
				i_Dest.setText("");
				i_Dest.requestFocus();
				setErrorFlg(false);
			}
		}
		return(bRet);
	}

	public boolean CheckPortAllParam(JComboBox i_port1,JComboBox i_port2,JComboBox i_port3,JComboBox i_port4,
									 JComboBox i_port5,JComboBox i_port6,JComboBox i_port7,JComboBox i_port8)
	{
		// bRet is never changed, so this always returns true; the "no port at all" case is
		// reported only through the error flag.
		boolean bRet	= true;

		// error when no port is selected at all
		if      ((((String)i_port1.getSelectedItem()).equals(" ") || !i_port1.isEnabled())
		      && (((String)i_port2.getSelectedItem()).equals(" ") || !i_port2.isEnabled())
		      && (((String)i_port3.getSelectedItem()).equals(" ") || !i_port3.isEnabled())
		      && (((String)i_port4.getSelectedItem()).equals(" ") || !i_port4.isEnabled())
		      && (((String)i_port5.getSelectedItem()).equals(" ") || !i_port5.isEnabled())
		      && (((String)i_port6.getSelectedItem()).equals(" ") || !i_port6.isEnabled())
		      && (((String)i_port7.getSelectedItem()).equals(" ") || !i_port7.isEnabled())
		      && (((String)i_port8.getSelectedItem()).equals(" ") || !i_port8.isEnabled()))
		{
			setErrorFlg(false);
		}

		return(bRet);
	}

	public boolean Add_McuPortAll(RJDataControl con,
	                           int iCtl,JComboBox i_port1,JComboBox i_port2,JComboBox i_port3,
		                       JComboBox i_port4,JComboBox i_port5,JComboBox i_port6,
		                       JComboBox i_port7,JComboBox i_port8)
	{
		// Delegates with rcuNo -1 as the RCU number passed to getRCPList when iCtl is not 5.
		return(Add_McuPortAll(con,iCtl,i_port1,i_port2,i_port3,i_port4,
		      i_port5,i_port6,i_port7,i_port8,-1));
	}
	
	public boolean Add_McuPortAll(RJDataControl con,
	                           int iCtl,JComboBox i_port1,JComboBox i_port2,JComboBox i_port3,
		                       JComboBox i_port4,JComboBox i_port5,JComboBox i_port6,
		                       JComboBox i_port7,JComboBox i_port8,
		                       int rcuNo)
	{
		boolean bRet = true;
		int[] iTempBuf ;
		int iSWDCnt =0, iLoop = 0;
		RJPortDataControl rmcpPortData = new RJPortDataControl(rmcpData);

		// Mode 5 lists every port; any other mode lists only the ports from getRCPList for rcuNo,
		// whose entries must be Integer objects.
		if(iCtl == 5){
		    iTempBuf = rmcpPortData.getPortList();
		}else{
		    ArrayList RcpList = rmcpPortData.getRCPList(rcuNo);
		    iTempBuf = new int[RcpList.size()];
		    for(int i = 0; i < RcpList.size(); i++){
		        iTempBuf[i] = ((Integer)RcpList.get(i)).intValue();
		    }
		}
		// The blank item goes in first so it becomes item 0 and the default "no port" choice in
		// all eight combos.
		i_port1.addItem(" ");
		i_port2.addItem(" ");
		i_port3.addItem(" ");
		i_port4.addItem(" ");
		i_port5.addItem(" ");
		i_port6.addItem(" ");
		i_port7.addItem(" ");
		i_port8.addItem(" ");

		for(iLoop = 0; iLoop < iTempBuf.length; iLoop++)
		{
			// Only ports whose mode equals iCtl are offered, and each one is added to all eight
			// combos in the same order.
			if(rmcpPortData.getMode(iTempBuf[iLoop]) == iCtl)
			{
				i_port1.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				i_port2.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				i_port3.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				i_port4.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				i_port5.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				i_port6.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				i_port7.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				i_port8.addItem( rmcpPortData.convertPortNoToName(iTempBuf[iLoop]));
				iSWDCnt++;
			}
		}
		iTempBuf  = null;
		return(bRet);
	}

    public void CheckSSIDStatus(int iNumofSSID,RJDataRmcp1RCU rcu,JTextField PortA,JTextField PortB,JTextField PortC,
                                       JLabel SSIDJLabelA,JLabel SSIDJLabelB,JLabel SSIDJLabelC){
    	int[] AddCnt = new int[4];

    	// The first min(n, 3) SSID rows are disabled; 4 falls through to default, and default also
    	// covers zero and negative counts, so those disable all three rows.
    	switch(iNumofSSID){
        	case 1 :{
        		ProcessOfSsid(PortA,SSIDJLabelA);
        		break;
        	}
        	case 2 :{
        		ProcessOfSsid(PortA,SSIDJLabelA);
        		ProcessOfSsid(PortB,SSIDJLabelB);
        		break;
        	}
        	case 3 :{
        		ProcessOfSsid(PortA,SSIDJLabelA);
        		ProcessOfSsid(PortB,SSIDJLabelB);
        		ProcessOfSsid(PortC,SSIDJLabelC);
        		break;
        	}
        	case 4 :{
        	}
        	default:{
        		ProcessOfSsid(PortA,SSIDJLabelA);
        		ProcessOfSsid(PortB,SSIDJLabelB);
        		ProcessOfSsid(PortC,SSIDJLabelC);
        		break;
        	}
    	}
    	System.out.println("CheckSSIDStatus() NumofSSID -> " + iNumofSSID);
        // rcu.getSSID() must hold at least iNumofSSID entries, because the loop below indexes it
        // by that count rather than by the array length.
        int[] iSsidNo = rcu.getSSID();
    	System.out.println("CheckSSIDStatus() rcu.getSN()        -> " + rcu.getSN());
    	System.out.println("CheckSSIDStatus() rcu.getCUNo()      -> " + Integer.toHexString(rcu.getCUNo()));
    	System.out.println("CheckSSIDStatus() rcu.getNumofSSID() -> " + rcu.getNumofSSID());
    	for(int i=0;i<rcu.getNumofSSID();i++){
    	    System.out.println("CheckSSIDStatus() iSsidNo[" + i + "] -> " + Integer.toHexString(iSsidNo[i]));
    	}
    	// Rows beyond the third are ignored by AddSsidStatus, so counts above 3 still fill only
    	// three fields.
    	for(int i =0;i<iNumofSSID;i++){
    	    AddSsidStatus(i,iSsidNo[i],PortA,PortB,PortC);
    	}
    	iSsidNo = null;
    }

    /**
     * The field and its label are both disabled, and the field background is set from
     * RJRmcpGuide.EDITBOX_DCLR.
     */
    public void ProcessOfSsid(JTextField TextBox,JLabel label){
    	TextBox.setEnabled(false);
    	label.setEnabled(false);

    	TextBox.setBackground(RJRmcpGuide.EDITBOX_DCLR.getColor());
	}

    public void CheckPathStatus(int iNumofPath,ArrayList PathArray,
		                        JComboBox PortA,JComboBox PortB,JComboBox PortC,
		                        JComboBox PortD,JComboBox PortE,JComboBox PortF,
    		                    JComboBox PortG,int Sort ){
    	// Disables the first n of the seven combos for n from 1 to 7; any other count disables
    	// none, but the loop below still runs for positive counts.
    	switch(iNumofPath){
    	    case 1 :{
    	    	ProcessOfPath(PortA);
    	    	break;
    	    	}
    	    case 2 :{
    	    	ProcessOfPath(PortA);
    	    	ProcessOfPath(PortB);
    	    	break;
    	    	}
    	    case 3 :{
    	    	ProcessOfPath(PortA);
    	    	ProcessOfPath(PortB);
    	    	ProcessOfPath(PortC);
    	    	break;
    	        }
    	    case 4 :{
    	    	ProcessOfPath(PortA);
    	    	ProcessOfPath(PortB);
    	    	ProcessOfPath(PortC);
    	    	ProcessOfPath(PortD);
    	    	break;
	        }
    	    case 5 :{
    	    	ProcessOfPath(PortA);
    	    	ProcessOfPath(PortB);
    	    	ProcessOfPath(PortC);
    	    	ProcessOfPath(PortD);
    	    	ProcessOfPath(PortE);
    	    	break;
	        }
    	    case 6 :{
    	    	ProcessOfPath(PortA);
    	    	ProcessOfPath(PortB);
    	    	ProcessOfPath(PortC);
    	    	ProcessOfPath(PortD);
    	    	ProcessOfPath(PortE);
    	    	ProcessOfPath(PortF);
    	    	break;
	        }
    	    case 7 :{
    	    	ProcessOfPath(PortA);
    	    	ProcessOfPath(PortB);
    	    	ProcessOfPath(PortC);
    	    	ProcessOfPath(PortD);
    	    	ProcessOfPath(PortE);
    	    	ProcessOfPath(PortF);
    	    	ProcessOfPath(PortG);
    	    	break;
	        }
    	}
    	for(int i =0;i<iNumofPath;i++){
    		int iRcuNo;
			// Sort 0 shows each path's MCU port number and any other value its RCU port number;
			// PathArray must hold at least iNumofPath RJDataRmcp1PathtoRCU entries.
			if(Sort==0){
				iRcuNo = ((RJDataRmcp1PathtoRCU)PathArray.get(i)).getMCUPortNo();
			}else{
 				iRcuNo = ((RJDataRmcp1PathtoRCU)PathArray.get(i)).getRCUPortNo();
			}
    		AddPathStatus(i,
    				      iRcuNo,
    				      PortA,PortB,PortC,PortD,PortE,PortF,PortG );
    	}
    }

   	public void ProcessOfPath(JComboBox comboBox){
		comboBox.setEnabled(false);
	}

    public void CheckDestStatus(int iNumofPath,ArrayList PathArray,
    		                    JTextField DestA,JTextField DestB,JTextField DestC,
    		                    JTextField DestD,JTextField DestE,JTextField DestF,JTextField DestG){

    	// Same row rule as CheckPathStatus: counts 1 to 7 disable that many destination fields,
    	// and other counts disable none.
    	switch(iNumofPath){

    	    case 1 :{
    	    	ProcessOfDest(DestA);
    	    	break;
    	    	}
    	    case 2 :{
    	    	ProcessOfDest(DestA);
    	    	ProcessOfDest(DestB);
    	    	break;
    	    	}
    	    case 3 :{
    	    	ProcessOfDest(DestA);
    	    	ProcessOfDest(DestB);
    	    	ProcessOfDest(DestC);
    	    	break;
    	        }
    	    case 4 :{
    	    	ProcessOfDest(DestA);
    	    	ProcessOfDest(DestB);
    	    	ProcessOfDest(DestC);
    	    	ProcessOfDest(DestD);
    	    	break;
	        }
    	    case 5 :{
    	    	ProcessOfDest(DestA);
    	    	ProcessOfDest(DestB);
    	    	ProcessOfDest(DestC);
    	    	ProcessOfDest(DestD);
    	    	ProcessOfDest(DestE);
    	    	break;
	        }
    	    case 6 :{
    	    	ProcessOfDest(DestA);
    	    	ProcessOfDest(DestB);
    	    	ProcessOfDest(DestC);
    	    	ProcessOfDest(DestD);
    	    	ProcessOfDest(DestE);
    	    	ProcessOfDest(DestF);
    	    	break;
	        }
    	    case 7 :{
    	    	ProcessOfDest(DestA);
    	    	ProcessOfDest(DestB);
    	    	ProcessOfDest(DestC);
    	    	ProcessOfDest(DestD);
    	    	ProcessOfDest(DestE);
    	    	ProcessOfDest(DestF);
    	    	ProcessOfDest(DestG);
    	    	break;
	        }
    	}
    	for(int i =0;i<iNumofPath;i++){

	    	// Shifting the link address right by 8 keeps the bits above the low byte, for example
	    	// 0x1203 gives 0x12, which AddDestStatus writes as two hex digits.
	    	AddDestStatus(i,
	    			      ((RJDataRmcp1PathtoRCU)PathArray.get(i)).getLinkAdr() >> 8,
				          DestA,DestB,DestC,DestD,DestE,DestF,DestG );
    	}
    }

   	public void ProcessOfDest(JTextField TextBox){
   		TextBox.setEnabled(false);
    	TextBox.setBackground(RJRmcpGuide.EDITBOX_DCLR.getColor());
	}


	public boolean CheckInputRange(JTextField i_TextBox, int MIN, int MAX)
	{
		boolean	bRet = false;

		try
		{
			// Unlike the hex checks this parses decimal, and both bounds are inclusive.
			int i = Integer.parseInt(i_TextBox.getText());
			if (MIN > i || MAX < i)
			{
				i_TextBox.setText("");
				i_TextBox.requestFocus();

				setErrorFlg(false);
			}
			else
			{
				bRet = true;
			}
		}
		catch (Exception e)
		{
			// Text that fails to parse is still accepted when it equals the GuidstrNone guidance
			// string; any other non-number is cleared and flagged.
			if(i_TextBox.getText().equals(RJHorcGuide.GuidstrNone.getGuidance()))
			{
				bRet = true;
			}
			else
			{
				i_TextBox.setText("");
				i_TextBox.requestFocus();

				setErrorFlg(false);
			}
		}
		return(bRet);
	}

   	public void SetComboList(JComboBox iBox, String[] iComboLst)
	{
	    for (int i = 0; i < iComboLst.length; i++)
	    {
			iBox.addItem(iComboLst[i]);
	    }
   	}

	/**
	 * Adds decimal strings from 0 up to and including iMax, that is iMax + 1 items.
	 */
	public void SetComboData(JComboBox iBox, int iMax)
	{
	    for (int i = 0; i <= iMax; i++)
	    {
			iBox.addItem("" + i);
	    }
  	}

	/**
	 * Adds two-digit hex strings from 0 up to iMax - 1 only, so iMax 64 gives "00" to "3F".
	 */
	public void SetComboHexData(JComboBox iBox, int iMax)
	{
	    for (int i = 0; i < iMax; i++)
	    {
			iBox.addItem(RJComUty.itoh(i, 2, false));
	    }
 	}

	public boolean ComparOfData(JTextField iData_Min,JTextField iData_Max)
	{
		boolean bRet = false;
		// Both fields must hold decimal numbers with min <= max; if either field is empty the pair
		// is accepted, and a parse error fails without clearing anything.
		if (0 != iData_Min.getText().length() && 0 != iData_Max.getText().length())
		{
			try
			{
				int Data_Min	= Integer.parseInt(iData_Min.getText());
				int Data_Max	= Integer.parseInt(iData_Max.getText());

				if(Data_Min <= Data_Max)
				{
					bRet = true;
				}
				else
				{
					iData_Max.requestFocus();

					setErrorFlg(false);
				}
			}
			catch (Exception e)
			{
				setErrorFlg(false);
				bRet = false;

			}
		}
		else
		{
			bRet = true;
		}
		return(bRet);
	}

	public void CompareOfData(JTextField iData,JComboBox iBox)
	{
		if (0 != iData.getText().length())
		{
			try
			{
				// The combo's selected item must be a decimal string, such as one added by
				// SetComboData; a larger typed value, or a value that cannot be parsed, sets the
				// error flag without clearing the field.
				if(Integer.parseInt(iData.getText()) > Integer.parseInt((String)iBox.getSelectedItem()))
				{
					iData.requestFocus();

					setErrorFlg(false);
				}
			}
			catch (Exception e)
			{
				setErrorFlg(false);
			}
		}
	}

	public void setErrorFlg(boolean iError_fg)
	{
		error_flg = iError_fg;
	}

	public boolean getErrorFlg()
	{
		return(error_flg);
	}

	/**
	 * Polls getDoing() every 5 ms and blocks the calling thread until it returns false;
	 * interruptions during the sleep are swallowed and polling continues.
	 */
	public void waitCtl(RJDataControlDoing rjDataControlDoing){
		while(true)
		{
			if(rjDataControlDoing.getDoing()==true)
			{
				try
				{
					Thread.sleep(5);
				}catch(Exception E){}
			}else{
				break;
			}
		}
	}

	public void AddPathStatus(int iLoop,int iMRcuNo,JComboBox PortA,JComboBox PortB,JComboBox PortC,
                                                    JComboBox PortD,JComboBox PortE,JComboBox PortF,
                                                    JComboBox PortG){
       	// Port numbers outside 0 to 255 are logged and leave the combo unchanged, which keeps the
       	// name lookup below in range.
       	if(iMRcuNo<0 || iMRcuNo >= 256){
			RJCom.putLog(data, RJHorcGuide.getTRCKey() , "AddPathStatus()","iMRcuNo = " + iMRcuNo,0);
			return;
		}
    	// Row index 0 to 6 selects combo A to G, whose items are replaced by the single port name;
    	// other indexes change nothing.
    	switch(iLoop){
    	    case 0 :{
    	    	PortA.removeAllItems();
    	    	PortA.addItem(rmcpData.getPortNamefromInternalPortID(iMRcuNo));
    	    	break;
    	    	}
    	    case 1 :{
    	    	PortB.removeAllItems();
    	    	PortB.addItem(rmcpData.getPortNamefromInternalPortID(iMRcuNo));
    	    	break;
    	    	}
    	    case 2 :{
    	    	PortC.removeAllItems();
    	    	PortC.addItem(rmcpData.getPortNamefromInternalPortID(iMRcuNo));
    	    	break;
    	        }
    	    case 3 :{
    	    	PortD.removeAllItems();
    	    	PortD.addItem(rmcpData.getPortNamefromInternalPortID(iMRcuNo));
    	    	break;
	        }
    	    case 4 :{
    	    	PortE.removeAllItems();
    	    	PortE.addItem(rmcpData.getPortNamefromInternalPortID(iMRcuNo));
    	    	break;
	        }
    	    case 5 :{
    	    	PortF.removeAllItems();
    	    	PortF.addItem(rmcpData.getPortNamefromInternalPortID(iMRcuNo));
    	    	break;
	        }
    	    case 6 :{
    	    	PortG.removeAllItems();
    	    	PortG.addItem(rmcpData.getPortNamefromInternalPortID(iMRcuNo));
    	    	break;
	        }
    	}
    }

    public void AddDestStatus(int iLoop,int iDest,JTextField DestA,JTextField DestB,JTextField DestC,
    		                                       JTextField DestD,JTextField DestE,JTextField DestF,JTextField DestG){

    	// Writes iDest as two hex digits into destination field A to G by row index 0 to 6; other
    	// indexes are ignored.
    	switch(iLoop){
    	    case 0 :{
    	    	DestA.setText(RJComUty.itoh(iDest,2));
    	    	break;
    	    	}
    	    case 1 :{
    	    	DestB.setText(RJComUty.itoh(iDest,2));
    	    	break;
    	    	}
    	    case 2 :{
    	    	DestC.setText(RJComUty.itoh(iDest,2));
    	    	break;
    	        }
    	    case 3 :{
    	    	DestD.setText(RJComUty.itoh(iDest,2));
    	    	break;
	        }
    	    case 4 :{
    	    	DestE.setText(RJComUty.itoh(iDest,2));
    	    	break;
	        }
    	    case 5 :{
    	    	DestF.setText(RJComUty.itoh(iDest,2));
    	    	break;
	        }
    	    case 6 :{
    	    	DestG.setText(RJComUty.itoh(iDest,2));
    	    	break;
	        }
    	}
    }

    public void AddSsidStatus(int iLoop,int iSsidNo,JTextField PortA,JTextField PortB,JTextField PortC){

    	// Writes the SSID as four hex digits into field A, B or C for index 0, 1 or 2; higher
    	// indexes are ignored.
    	switch(iLoop){
    	    case 0 :{
    	    	PortA.setText(RJComUty.itoh(iSsidNo,4));
    	    	break;
    	    	}
    	    case 1 :{
    	    	PortB.setText(RJComUty.itoh(iSsidNo,4));
    	    	break;
    	    	}
    	    case 2 :{
    	    	PortC.setText(RJComUty.itoh(iSsidNo,4));
    	    	break;
    	        }
    	}
    }

    public boolean CheckRCUIDParam(JTextField i_textBox)
	{
		boolean bRet = false;

		// Accepts hex 0x01 to 0xFF; unlike CheckSSIDParam, empty text is an error here, and parse
		// errors fall through to the same clear-and-flag step.
		if (0 != i_textBox.getText().length())
		{
			try
			{
				int i = Integer.parseInt(i_textBox.getText(), 16);
				if ( 1 <= i && i <= 255)
				{
					bRet = true;
				}
			}
			catch (Exception e)
			{
			}
		}
		if (!bRet)
		{
			i_textBox.setText("");
			i_textBox.requestFocus();

			setErrorFlg(false);
		}

		return(bRet);
	}

   public void Add_RcuPortAllCmb(JComboBox i_port1,JComboBox i_port2,JComboBox i_port3,JComboBox i_port4,JComboBox i_port5,
                              JComboBox i_port6,JComboBox i_port7,JComboBox i_port8,int iCtl)
   {
       String[] _iTempBuf;
       // Picks the port name list from iCtl 4, 5, 6 or 19; any other value is printed and gets the
       // same list as 5.
       switch(iCtl)
       {
	       case 4:
		   {
		_iTempBuf = RJHorcGuide.PortList_500;
		break;
	      }
	      case 5:
	      {
		_iTempBuf = RJHorcGuide.PortList_600;
		break;
	      }
	      case 6:
	      {
		_iTempBuf = RJHorcGuide.PortList_700;
		break;
	      }
	      case 19:
	      {
		_iTempBuf = RJHorcGuide.PortList_HM700;
		break;
	      }
	      default :
	      {
                    System.out.println("RJHorcCheckRcuKey, Add_RcuPortAllCmb, iCtl = " + iCtl);
	            _iTempBuf = RJHorcGuide.PortList_600;
	            break;
	      }
	   }
	   // No blank item is added here, so the first port name becomes each combo's default
	   // selection.
	   for(int iLoop = 0; iLoop < _iTempBuf.length; iLoop++)
	   {
		i_port1.addItem(_iTempBuf[iLoop]);
		i_port2.addItem(_iTempBuf[iLoop]);
		i_port3.addItem(_iTempBuf[iLoop]);
		i_port4.addItem(_iTempBuf[iLoop]);
		i_port5.addItem(_iTempBuf[iLoop]);
		i_port6.addItem(_iTempBuf[iLoop]);
		i_port7.addItem(_iTempBuf[iLoop]);
		i_port8.addItem(_iTempBuf[iLoop]);
	   }
   }

   public boolean Add_McuPortAllCmb(JComboBox i_port1,JComboBox i_port2,JComboBox i_port3,JComboBox i_port4,
                                    JComboBox i_port5,JComboBox i_port6,JComboBox i_port7,JComboBox i_port8,
                                    int iCtl,int iRcuNo)
   {
       int[] _iTempBuf;
       boolean bRet = false;
       RJPortDataControl rmcpPortData = new RJPortDataControl(rmcpData);

       // Unlike Add_McuPortAll, this always starts from the full port list and offers only mode-5
       // ports whose names are also in RJHorcGuide.PortList.
       _iTempBuf = rmcpPortData.getPortList();
       i_port1.addItem(" ");
	   i_port2.addItem(" ");
	   i_port3.addItem(" ");
	   i_port4.addItem(" ");
	   i_port5.addItem(" ");
	   i_port6.addItem(" ");
	   i_port7.addItem(" ");
	   i_port8.addItem(" ");

	   for(int iLoop = 0; iLoop < _iTempBuf.length; iLoop++)
	   {
			if(rmcpPortData.getMode(_iTempBuf[iLoop]) == 5)
			{
				String sWk;
			    sWk = rmcpPortData.convertPortNoToName(_iTempBuf[iLoop]);
                if(CheckPortRange(sWk,iRcuNo))
                {
				i_port1.addItem(sWk);
				i_port2.addItem(sWk);
				i_port3.addItem(sWk);
				i_port4.addItem(sWk);
				i_port5.addItem(sWk);
				i_port6.addItem(sWk);
				i_port7.addItem(sWk);
				i_port8.addItem(sWk);
                    bRet = true;
                }
			}
	   }
	   _iTempBuf = null;
	   // True only if at least one port was added, so false means the combos hold nothing but the
	   // blank item.
	   return bRet;
   }

   /**
    * A null name is rejected before the lookup, because CheckStringArray calls equals on its first
    * argument.
    */
   public boolean CheckPortRange(String _PortList,int iRcuNo)
   {
    	String[] _iTempBuf;
    	boolean bRet = false;
    	_iTempBuf = RJHorcGuide.PortList;
	if(_PortList == null){
	    return(bRet);
	}
	bRet = CheckStringArray(_PortList, _iTempBuf);
    	_iTempBuf = null;
    	return(bRet);
   }

	/**
	 * Linear search with equals, returning on the first match; an empty array gives false.
	 */
	public boolean CheckStringArray(String str, String[] array)
	{
		int iLoop;
		boolean bRet = false;

		for(iLoop = 0; iLoop < array.length; iLoop++)
		{
			if(str.equals(array[iLoop]))
			{
				bRet =	true;
				break;
			}
		}
		return(bRet);
	}

   public void SetCUCmb(JComboBox _cmb,int iCtl)
   {
	   int iMax;
	   // Sets the item count passed to SetComboHexData, so 64 yields "00" to "3F" and 255 yields
	   // "00" to "FE".
	   switch(iCtl)
	   {
	     case 4:
	     {
		 iMax = 64;
		 break;
	     }
	     case 5:
	     {
		 iMax = 255;
		 break;
              }
             case 6:
             {
        	 iMax = 255;
        	 break;
             }
             case 19:
             {
        	 iMax = 64;
        	 break;
             }
             default :
             {
                   System.out.println("RJHorcCheckRcuKey, SetCUCmb, iCtl = " + iCtl);
	           iMax = 255;
	           break;
             }
	   }
	   SetComboHexData(_cmb,iMax);
   }

public boolean validateControllerID(boolean is21,
		int iCUNo) {
	boolean bRet = false;
	// When is21 is true, only 0x05, 0x06 and 0x13 to 0xFF pass, so 0x10 fails; otherwise 0x04 to
	// 0xFF pass, so 0x10 is accepted.
	if(is21)
	{
		if(0x05 == iCUNo ||0x06 == iCUNo ||
				0x13 <= iCUNo&&iCUNo <= 0xFF )
		{
			bRet = true;
		}
	}
	else
	{
		if( 0x04 <= iCUNo &&
				iCUNo <= 0xFF )
		{
			bRet = true;
		}
	}
	return bRet;
}
}
