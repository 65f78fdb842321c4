/*
 * Carries one monitored device selection: an LDEV address with its display string, a LU address, a
 * CLPR number and name, a group name and an external flag. Numeric fields start at -1 until they
 * are set. getDeviceString turns the record into a caption for a DATA_* source type, looking up
 * port, LUN and CLPR names through the data control.
 */
package lanvivan.client.horc;

import lanvivan.client.com.RJComUty;

public class RJUsgLuLdevData implements RJRmcpMacro, RJUsgMacro {
	int LDKC;
	int CU;
	int Ldev;
	int Port;
	int Grp;
	int Lun;
	int Clpr;
	String ClprStr;
	String GroupName;
	boolean External;
	//define guide
	RJRmcpGuide RJHorcGuide;
	RJRmcpDataControl rmcpData;


	public RJUsgLuLdevData(RJRmcpDataControl rmcpData){
		RJHorcGuide = rmcpData.getRmcpGuide();
		this.rmcpData = rmcpData;
		init();
	}
	/**
	 * This initialiser runs before the constructor body. If only the three-int setLdev is used,
	 * LDEV captions end with an empty string.
	 */
	String strLDEV = "";
 	
	public void setLdev(int ldkc,int cu,int ldev){
		LDKC = ldkc;
		CU = cu;
		Ldev = ldev;
	}
	
	public void setLdev(int ldkc,int cu,int ldev,String strLDEV){
		LDKC = ldkc;
		CU = cu;
		Ldev = ldev;
		this.strLDEV = strLDEV;
	}	
	
	public void setLun(int port,int grp,int lun){
		Port = port;
		Grp = grp;
		Lun = lun;
	}

	public void setClpr(int val){
		Clpr = val;
	}
	
	public void setClprStr(String val){
		ClprStr = val;
	}
	public void setGroupNameStr(String val){
		GroupName = val;
	}
	
	/**
	 * No setter clears this flag. Only init, which is called from the constructor, sets it to
	 * false.
	 */
	public void setExternal(){
		External = true;
	}

	public int getLDKC(){
		return (LDKC);
	}

	public int getCU(){
		return (CU);
	}

	public int getLdev(){
		return (Ldev);
	}

	public int getPort(){
		return (Port);
	}

	public int getGrp(){
		return (Grp);
	}
	
	public int getLun(){
		return (Lun);
	}

	public int getClpr(){
		return (Clpr);
	}

	public String getClprStr(){
		return (ClprStr);
	}
	public String getGroupNameStr(){
		return (GroupName);
	}

	public boolean isExternal(){
		return External;
	}
	
	private void init(){
		LDKC = -1;
		CU = -1;
		Ldev = -1;
		Port = -1;
		Grp = -1;
		Lun = -1;
		Clpr = -1;
		External = false;
	}
	
	/**
	 * Returns null for any type other than the four DATA_* values. The LU caption joins the port
	 * name, the group formatted by itoh and the LUN display string with " - ". The CLPR caption is
	 * the number formatted by itoa, then a colon, then the CLPR name.
	 */
	public String getDeviceString(int type){
		String str = null;
		switch(type){
			case RJUsgMacro.DATA_TOTAL:
				str = RJHorcGuide.UsgItemTotal.getGuidance();
				break;
			case RJUsgMacro.DATA_LU:
				str = new StringBuffer().append(RJHorcGuide.UsgGraphTitle.getGuidance())
				.append(rmcpData.getPortNamefromInternalPortID(Port))
				.append(" - ").append(RJComUty.itoh(Grp, 2, false))
				.append(" - ").append(rmcpData.getLUNDisplayString(Lun, false)).toString();
				break;
			case RJUsgMacro.DATA_LDEV:
				str = new StringBuffer().append(RJHorcGuide.UsgGraphLdevTitle.getGuidance())
				.append(strLDEV).toString();
				break;
			case RJUsgMacro.DATA_CLPR:
				str = new StringBuffer().append(RJHorcGuide.AsynOptCLPR.getGuidance())
				.append(RJComUty.itoa(Clpr, 2))
				.append(":").append(rmcpData.getClprNameOfCLPR(Clpr))
				.toString();	
				break;
			default:
		}
		return str;
	}
	
	/**
	 * Works like getDeviceString(int), except that the LU caption also puts groupName in
	 * parentheses after the group and strLDEV in parentheses after the LUN. A null groupName
	 * appears as the text "null".
	 */
	public String getDeviceString(int type, String groupName){
		String str = null;
		switch(type){
			case RJUsgMacro.DATA_TOTAL:
				str = RJHorcGuide.UsgItemTotal.getGuidance();
				break;
			case RJUsgMacro.DATA_LU:
				str = new StringBuffer().append(RJHorcGuide.UsgGraphTitle.getGuidance())
				.append(rmcpData.getPortNamefromInternalPortID(Port))
				.append(" - ").append(RJComUty.itoh(Grp, 2, false))
				.append("("+groupName+")")
				.append(" - ").append(rmcpData.getLUNDisplayString(Lun, false))
				.append("(").append(strLDEV).append(")").toString();
				break;
			case RJUsgMacro.DATA_LDEV:
				str = new StringBuffer().append(RJHorcGuide.UsgGraphLdevTitle.getGuidance())
				.append(strLDEV).toString();
				break;
			case RJUsgMacro.DATA_CLPR:
				str = new StringBuffer().append(RJHorcGuide.AsynOptCLPR.getGuidance())
				.append(RJComUty.itoa(Clpr, 2))
				.append(":").append(rmcpData.getClprNameOfCLPR(Clpr))
				.toString();	
				break;
			default:
		}
		return str;
	}	
}
