/*
 * Loads and holds the model behind the tab panel: Fibre ports that pass an attribute and LPR
 * check, each with FCSP port settings, targets and host user entries, plus a list of pending
 * change requests. getData drives the load: it waits for the shared data control to be idle,
 * fetches LPR data, port and attribute details, then FCSP user data, and only when all succeed
 * rebuilds the model list and merges the FCSP data in. Each fetch is a request to the data
 * control, then waitDC and a check of getEndStatus. Pending requests collect until ApplySetData
 * copies them into the data control.
 */
package lanvivan.client.ua;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.client.ua.com.RJUAComUty;
import lanvivan.client.ua.com.RJUAMacro;
import lanvivan.client.ua.data.RJUAHostInf;
import lanvivan.client.ua.data.RJUAPortInf;
import lanvivan.client.ua.data.RJUATargetInf;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.LUNMTargetInfoFCSPClass;
import lanvivan.serverux.dataimpl.LUNMUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP_IN;
import lanvivan.serverux.dataimpl.LUNMgetAuthUserInfoFCSP_OUT;

public class RJUAgData implements RJUAMacro{
	
	RJDataControlDoing	m_DataControlDoing;
	RJDataChange		m_DataChange;
	/**
	 * Read by chkAttribute for the administrator check; set only after the LPR fetch succeeds.
	 */
	RJDataLPRControler	m_LPRCtl;				//LPR関連データ
	
	/**
	 * Both arrays are replaced on each successful port fetch; AttributeCreat searches
	 * dataAttribute by port number.
	 */
	Robj_interface_RJiPortInfoDetail[]			m_dataPort;			// Port情報
	Robj_interface_RJiPortAttributeInfoDetail[]	dataAttribute;		// Port属性情報
	
	RJDataControl		m_dataCtl;

	/**
	 * Null until the first load where every fetch succeeds; a failed reload leaves the previous
	 * list in place.
	 */
	ArrayList			m_ModeList;				//モデルデータ
	/**
	 * Recreated empty at the start of each getData, so pending requests are dropped on every
	 * reload, even a failing one.
	 */
	ArrayList			m_ApplyList;			//変更データ(Apply処理時にセットする)
	
	LUNMgetAuthUserInfoFCSP[]	m_FCSPInfo;		//FCSP情報
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//
	//	function	: RJUAgData()
	//	parameter	: dataCtl
	//	return		:
	//	description	: コンストラクタ
	//
	/////////////////////////////////////////////////////////////////////////////////////////
	public RJUAgData(RJDataControl dataCtl){

		m_DataControlDoing	=	dataCtl.getControlDoing();				// create
		m_DataChange		=	dataCtl.getChangeTbl();					// get Instance


		m_dataCtl = dataCtl;
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//
	//	function	: getData()
	//	parameter	: 
	//	return		:
	//	description	: Port、FCSPの情報を取得する。
	//
	/////////////////////////////////////////////////////////////////////////////////////////
	public int[] getData(){
		
		// Every failure path returns this same layout: the error kind at index 0, 0 meaning
		// success, and the error code at index 1.
		int[] errInfo = new int[2];
		errInfo[0] = 0;		//0は正常終了
		errInfo[1] = 0;
		
		// Applyリスト作成
		m_ApplyList = new ArrayList();
		
		ArrayList endStatus = new ArrayList();
		
		// Earlier data control work must finish before the LPR request is issued; waitDC then
		// blocks until that request completes.
		waitCtl();						// 現在使用中かのチェック
		//LPR情報取得
		m_dataCtl.getLPRControler();
		//LPR情報待機
		m_dataCtl.waitDC();
		endStatus = m_dataCtl.getEndStatus();
		
		// The end status holds the kind and code as Integer objects at indexes 0 and 1; a nonzero
		// kind stops the load before port data is read.
		if(((Integer)endStatus.get(0)).intValue() != 0){
			errInfo[0] = ((Integer)endStatus.get(0)).intValue();	//getEndStatusで取得したArrayListの0Indexよりエラー種別情報取得
			errInfo[1] = ((Integer)endStatus.get(1)).intValue();	//getEndStatusで取得したArrayListの1Indexよりエラー種別情報取得
			return errInfo;
		}
		
		// LPRCtl取得(LPR管理データ)
		m_LPRCtl = m_dataCtl.getLPRControlerData();
		//データ取得
		try {
			// An RJDataException here becomes the same kind and code pair through getErrPart and
			// getErrCode.
			RJDataPortPart rdpPort = m_dataCtl.getPortPart();	//ポート1つ1つに対しての情報
			m_dataPort = rdpPort.getPortInfoDetail();						// Port情報
			dataAttribute = rdpPort.getPortAttributeInfoDetail();			// Port属性情報
		}catch( RJDataException ex ) {
			errInfo[0] = ex.getErrPart();
			errInfo[1] = ex.getErrCode();
			return errInfo;
		}
		// FCSP情報取得
		errInfo = getAuthUserInfoFCSP();
		// The model is rebuilt only after the FCSP fetch succeeds, and setDefData must run before
		// the merge because the merge matches FCSP entries against the ports it creates.
		if ( errInfo[0] != 0)
		{
			return errInfo;
		}
		
		// モデル情報作成
		setDefData();
		// FCSP関連情報セット
		setDetailDataFCSP();				
		
		return errInfo;
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	//
	//	function	: setDefData()
	//	parameter	:
	//	return		:
	//	description	: UserAuthentication画面用データ(モデル用データ)を作成する
	//
	///////////////////////////////////////////////////////////////////////////////////
	private void setDefData(){
		
		// A port is kept only if its kind name equals Fibre, ignoring case, and chkAttribute
		// accepts it; for example FIBRE with attribute kind 3 is kept, while a non-Fibre port is
		// dropped without an attribute check.
		m_ModeList = new ArrayList();
		// Port情報リスト作成
		int size = m_dataPort.length;
		for(int port=0;size>port;port++){
			m_dataPort[port].getSPort();
			// Fibre以外は除く
			String sPortType = m_dataPort[port].getStrPortKindName();
			if(sPortType.equalsIgnoreCase("Fibre")){
				if(chkAttribute(m_dataPort[port])){
					RJUAPortInf PortInf = new RJUAPortInf(m_dataPort[port]);
					m_ModeList.add(PortInf);
				}
			}
		}
	}
	//////////////////////////////////////////////////////////////////////////////////
	//
	//	function	: chkAttribute()
	//	parameter	:
	//	return		:
	//	description	: Port属性とLPR権限から対象Portかを判定する
	//
	///////////////////////////////////////////////////////////////////////////////////
	private boolean chkAttribute(Robj_interface_RJiPortInfoDetail port){
		// Only attribute kinds 3, 4 and 9 are accepted, and a port without an attribute entry gets
		// kind 0. When the LPR controller reports no administrator and getSSLPR() is 0, the port
		// is rejected anyway: kind 4 with SSLPR 0 gives false for a non-administrator and true for
		// an administrator.
		boolean ret	=	false;

		int iKind = AttributeCreat(port.getSPort());
		if ( iKind == 3 || iKind == 4 )
			ret = true;	
		if(iKind == 9)
			ret =true;
		if(!m_LPRCtl.isAdministrator() &&
            port.getSSLPR() == 0)
			ret = false;

		return ret;
	}

	/**
	 * Returns the port kind of the first attribute entry with this port number, or 0 when none
	 * matches or the array is empty.
	 */
	private int AttributeCreat( short portId ) {
		int		iKind	=	0;
		int		size =	dataAttribute.length;

		for( int attribute = 0; size > attribute; attribute++ ) {
			if( portId == dataAttribute[attribute].getSPort() ) {
				iKind	=	 dataAttribute[attribute].getByPortKind();
				break;
			}
		}
		return iKind;
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	//
	//	function	: setDetailDataFCSP()
	//	parameter	:
	//	return		:
	//	description	: UserAuthentication画面用データ(モデル用データ)のFCSP情報を作成する
	//
	///////////////////////////////////////////////////////////////////////////////////
	private void setDetailDataFCSP(){
		
		LUNMgetAuthUserInfoFCSP fcspInfo;
		RJUAPortInf PortInf;
		RJUATargetInf TargetInf;
		LUNMTargetInfoFCSPClass[] TargetInfo;
		LUNMUserInfoFCSPClass[] UserInfo;
		
		// Each FCSP entry is matched by ID against every model port, so entries for ports that
		// setDefData filtered out are skipped.
		for(int size=0;size<m_FCSPInfo.length;size++){
			fcspInfo = m_FCSPInfo[size];
			for(int i=0;i<m_ModeList.size();i++){
				PortInf = (RJUAPortInf)m_ModeList.get(i);
				if(fcspInfo.nPortID == PortInf.iPortID){
					// ----- PORT情報 -----
					PortInf.iTimeOut			= fcspInfo.nAuthTOVTime;
					PortInf.iIntVal				= fcspInfo.nRejectTime;
					PortInf.iFrequency			= fcspInfo.nRejectCount;
					PortInf.sDefUserName		= RJComUty.btos(fcspInfo.bUserName);
					PortInf.sDefSecret			= fcspInfo.strSeceret;
					
					// ----- FCSPsw情報 -----
					PortInf.FCSInf.iUAswitch 	= fcspInfo.nFabricSwitch;
					PortInf.FCSInf.setSwitch(PortInf.FCSInf.iUAswitch);
					PortInf.FCSInf.iUAswitchMode	= fcspInfo.nInteractive;
					PortInf.FCSInf.setSwitchMode(PortInf.FCSInf.iUAswitchMode);
					// A user name that reads as sixteen '0' characters is stored as an empty
					// string; target and host user names below follow the same rule.
					if(RJComUty.btos(fcspInfo.bSwitchUserName).equals("0000000000000000"))
						PortInf.FCSInf.sUserName= "";
					else
						PortInf.FCSInf.sUserName= RJComUty.btos(fcspInfo.bSwitchUserName);
					PortInf.FCSInf.sSecret			= fcspInfo.strSwitchSeceret;
					
					// ----- TargetInf情報 -----
					TargetInfo = fcspInfo.TargetInfo;
					// Each target becomes a new RJUATargetInf appended to the port's TargetList,
					// with its text and icon derived from the group switch value.
					for(int tarInf=0;tarInf<TargetInfo.length;tarInf++){
						UserInfo   = TargetInfo[tarInf].UserInfo;
						TargetInf = new RJUATargetInf();
						TargetInf.iPortID			= PortInf.iPortID;
						TargetInf.iTargetID 		= TargetInfo[tarInf].nHostgroupID;
						TargetInf.sTargetName		= TargetInfo[tarInf].strHostgroupName;
						if(RJComUty.btos(TargetInfo[tarInf].bTargetUserName).equals("0000000000000000"))
							TargetInf.sUserName		= "";	
						else	
							TargetInf.sUserName		= RJComUty.btos(TargetInfo[tarInf].bTargetUserName);
						TargetInf.sSecret			= TargetInfo[tarInf].strTargetSecret;
						TargetInf.iUAswitch			= TargetInfo[tarInf].nGroupAuthSwitch;
						TargetInf.sUAswitch			= RJUAComUty.getsUAswitch(TargetInf.iUAswitch);
						TargetInf.ICON				= RJUAComUty.getiUAIcon(TargetInf.iUAswitch);
						PortInf.TargetList.add(TargetInf);
						// ----- Host情報 -----
						for(int HostInf=0;HostInf<UserInfo.length;HostInf++){
							// Every host entry gets protocol CHAP, and sUserName_Old starts equal
							// to sUserName.
							RJUAHostInf HostInfo = new RJUAHostInf();
							HostInfo.sTargetName	= TargetInf.sTargetName;
							if(RJComUty.btos(UserInfo[HostInf].bPortUserName).equals("0000000000000000")){
								HostInfo.sUserName = "";	HostInfo.sUserName_Old = "";	
							}else{	
								HostInfo.sUserName		= RJComUty.btos(UserInfo[HostInf].bPortUserName);
							HostInfo.sUserName_Old	= RJComUty.btos(UserInfo[HostInf].bPortUserName);
							}
							HostInfo.sSecret		= UserInfo[HostInf].strPortSecret;
							HostInfo.sProtocol		= "CHAP";
							TargetInf.HostList.add(HostInfo);
						}
					}
				}
			}
		}
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: getPortInf()
	//	parameter	:
	//	description	: リストからPort情報を取得する
	//	return		: RJUAPortInf
	//	Exsepsion	:
	//
	//////////////////////////////////////////////////////////////////////////////////////
	public RJUAPortInf getPortInf(String sPortName){

		// Returns the first port with this name, or null; the else branch resets Port so that a
		// failed scan does not return the last element. sPortName must not be null.
		RJUAPortInf Port = null;
		ArrayList PortList = m_ModeList;
		for(int size=0;size<PortList.size();size++){
			Port=(RJUAPortInf)PortList.get(size);
			if(sPortName.equals(Port.sPortName)){
				break;
			}else{
				Port=null;
			}
		}
		return Port;
	}
	public RJUAPortInf getPortInf(int iPortID){
		RJUAPortInf Port = null;
		ArrayList PortList = m_ModeList;
		for(int size=0;size<PortList.size();size++){
			Port=(RJUAPortInf)PortList.get(size);
			if(iPortID == Port.iPortID){
				break;
			}else{
				Port=null;
			}
		}
		return Port;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: getTargetInf()
	//	parameter	:
	//	description	: リストからTarget情報を取得する
	//	return		: RJUATargetInf
	//	Exsepsion	:
	//
	//////////////////////////////////////////////////////////////////////////////////////
	public RJUATargetInf getTargetInf(String sPortname,String sTargetname){
		
		// Searches only ports whose name matches and returns the first target with the given name;
		// each miss resets TargetInf, so no match yields null.
		RJUATargetInf TargetInf = null;
		RJUAPortInf PortInf;
		ArrayList ModeList = m_ModeList;
		for(int size=0;size<ModeList.size();size++){
			PortInf	= (RJUAPortInf)ModeList.get(size);
			if(sPortname.equals(PortInf.sPortName)){
				for(int j=0;j< PortInf.TargetList.size();j++){
					TargetInf = (RJUATargetInf)PortInf.TargetList.get(j);
					if(sTargetname.equals(TargetInf.sTargetName)){
						return TargetInf;
					}else{
								TargetInf=null;
					}
				}
			}
		}
		return TargetInf;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: getPortList()
	//	parameter	: sPkgType
	//	description	: 指定PKGのPortリストを取得する。
	//	return		: ArrayList
	//	Exsepsion	:
	//
	//////////////////////////////////////////////////////////////////////////////////////
	public ArrayList	getPortList( String sPkgType ){
		// Builds a new list, in model order, of ports with this package type; an unknown type
		// gives an empty list.
		ArrayList	m_backModelData = new ArrayList();
		RJUAPortInf PortInf;
		
		ArrayList ModeList = m_ModeList;
		for(int size=0;size<ModeList.size();size++){
			PortInf	= (RJUAPortInf)ModeList.get(size);
			if(sPkgType.equals(PortInf.sPkgType)){
					m_backModelData.add(PortInf);
			}
		}
		
		return m_backModelData;
	}

	// データ制御の処理中は待機する
	private void waitCtl(){
		// Polls every 5 ms while the data control is busy; an exception from sleep, such as an
		// interrupt, ends the wait at once.
		while( m_DataControlDoing.getDoing()){
		   try{
		    Thread.sleep(5);
		   }catch(Exception ep){
		    break;
		   }
		 }
	}

///////////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: setApplyData()
	//	parametor	:
	//	description	: ApplyDataリストにデータセットする。
	//
	////////////////////////////////////////////////////////////////////////////////////////
	public void setApplyData(Object obj){
		m_ApplyList.add( obj );
	}

	/**
	*Applyデータが存在するかの確認
	*/
	public boolean chkApplyData() {
		boolean	ret	=	false;
		
		int size = m_ApplyList.size();

		// リスト数が0より大きい場合は変更ありという事
		if( size > 0 ) {
			ret	=	true;
		}
		return ret;
	}

	public void ApplySetData() {
		// The control's apply list is cleared, then each pending request is passed to setObject in
		// queue order; m_ApplyList is kept, so a second call rebuilds the control's list from the
		// same requests.
		m_dataCtl.getApplyData().clear();

		Object obj;
		System.out.println("m_ApplyList.size() = "+m_ApplyList.size());
		for( int i = 0; i < m_ApplyList.size(); i++ ) {
			obj = m_ApplyList.get(i);
			m_dataCtl.setObject(obj);
		}
	}	

	/**
	*　FCSP　User情報の取得
	*
	*/
	public int[] getAuthUserInfoFCSP() {
		// Sends a default-constructed input through getDataInfEx after waitCtl, then blocks on
		// waitDC. On kind 0 the result is cast to LUNMgetAuthUserInfoFCSP_OUT and its array is
		// stored; otherwise the kind and code are returned and m_FCSPInfo keeps its previous
		// value.
		int[] ret = new int[2];
		ret[0]=0;
		ret[1]=0;

		//取得IFのセットアップ
		LUNMgetAuthUserInfoFCSP_IN pInput = new LUNMgetAuthUserInfoFCSP_IN();

		//終了を待ってから取得処理に入る
		waitCtl();										// 現在使用中かのチェック

		//L2へIFをつなげる
		m_dataCtl.getDataInfEx(pInput);

		//終了を待つ
		m_dataCtl.waitDC();

		ArrayList endStatus = m_dataCtl.getEndStatus();
		if ( ((Integer)endStatus.get(0)).intValue() == 0 ){
			//正常に取得できた
			LUNMgetAuthUserInfoFCSP_OUT pReturn =
				(LUNMgetAuthUserInfoFCSP_OUT)m_dataCtl.getDataInfExData();
			m_FCSPInfo = pReturn.getDataObject();
		}else{
			ret[0]=((Integer)endStatus.get(0)).intValue();
			ret[1]=((Integer)endStatus.get(1)).intValue();
		}
		
		return	ret;
	}
	

}
