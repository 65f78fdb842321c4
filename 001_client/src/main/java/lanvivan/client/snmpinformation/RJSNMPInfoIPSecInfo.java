package lanvivan.client.snmpinformation;

import java.util.ArrayList;

/**
 * This class is keeping IPAddress, Community and SystemInfo Instace for SNMPI Saving 
 * . Also, This class is wrapper-class for read freedom
 **/
public class RJSNMPInfoIPSecInfo implements RJSNMPMacro{
    // Field variable ******************************************
	/** include or exclude extension snmp token */
	private boolean permission = false;

	/** IPAddress Instace for saving */
	private ArrayList IPAddress = new ArrayList();			/* RJSNMPInfoIPAddress */
	/** Community Instace for saving */
	private ArrayList Community = new ArrayList();			/* RJSNMPInfoIPAddress */
	/** SystemInfo Instace for saving */
	private RJSNMPInfoSystemInfo SystemInfo = new RJSNMPInfoSystemInfo();

	/** should SNMP extension token be updated at the time of saving?	:true=> update,false=>don't update */
	private boolean updateFlg = false;
	
	/** is there extension snmp?:true=>There is extension snmp,false=> doeen't have extension snmp */
	private boolean m_InstallChk = false;

	/**
	 * Adding IPAddress instance for saving <br>
	 * @param Obj : setting IPAddress
	 */
	public void addIPAddress(Object Obj){
		// The list is untyped, so nothing here checks that only RJSNMPInfoIPAddress entries are
		// added.
		IPAddress.add(Obj);
	}

	/**
	 * getting IPAddress ArrayList Instance
	 * @see RJSNMPInfoIPAddress
	 * @return all of IPAddress 
	 */
	public ArrayList getIPAddress(){
		// Returns the live list, not a copy; callers that change it change this object.
		return IPAddress;
	}

	/**
	 * Adding Community instance for saving <br>
	 * @param Obj : setting Community
	 */
	public void addCommunity(Object Obj){
		// Untyped like the address list; entries are not checked here.
		Community.add(Obj);
	}

	/**
	 * getting Community ArrayList Instance
	 * @see RJSNMPInfoIPAddress
	 * @return all of Community 
	 */
	public ArrayList getCommunity(){
		return Community;
	}

	/**
	 * Adding SystemInfo. It is needed casting RJSNMPInfoSystemInfo
	 * <br>see RJSNMPInfoSystemInfo class.<br>
	 * let me Be care of it.
	 * @param Obj : setting SystemInfo( RJSNMPInfoSystemInfo)
	 */
	public void AddSystem(Object Obj){
		// Throws ClassCastException if Obj is not an RJSNMPInfoSystemInfo; a null replaces the
		// default instance with null.
		SystemInfo = (RJSNMPInfoSystemInfo)Obj;

	}

	/**
	 * return SystemInfo Instance
	 * @return SystemInfo 
	 */
	public RJSNMPInfoSystemInfo getSystem(){
		return SystemInfo;
	}

	/**
	 * setting include or exclude extension snmp token <br>
	 * 1 sets permission and the install check to true,<br>
	 * any other value sets both to false.<br>
	 * @param permission : inluce or exclude
	 */
	public void setPermission(int permission){
		// Only 1 turns the permission on; 0, negative and any other value turn it off. The install
		// check is overwritten too, so call setInstallChk afterwards to set it apart.
		if(permission == 1 ){
			this.permission = true;
			m_InstallChk = true;
		}else{
			this.permission = false;
			m_InstallChk = false;
		}
	}

	/**
	 * return include or exclude extension token <br>
	 * @return  inlcude or exclude
	 */
	public boolean getPermission(){
		return permission ;
	}

	/**
	 * setting should SNMP extension token be updated at the time of saving?<br>
	 * update or doesn't update.<br>
	 * true => update<br>
	 * false: doesn't update
	 *@param updateFlg  : update or doen't update
	 */
	public void setUpdateFlg(boolean updateFlg){
		// Separate from the per-entry bit flags of RJSNMPInfoIPAddress; this is one yes or no for
		// the whole object.
		this.updateFlg = updateFlg;
	}

	/**
	 * return should SNMP extension token be updated at the time of saving?<br>
	 * @return update or doesn't update.
	 */
	public boolean getUpdate(){
		return updateFlg ;
	}

	/**
	 * setting is there extension snmp?<br>
	 * @param InstallChk : true => exist, false =>doesn't exist
	 */
	public void setInstallChk(boolean InstallChk){
		// Changes only the install check; the permission keeps its value.
		this.m_InstallChk = InstallChk;
	}
	
	/**
	 * return is there extension snmp?<br>
	 * @return true if extension snmp exists.
	 */
	public boolean getInstallChk( ){
		return m_InstallChk;
	}
}
