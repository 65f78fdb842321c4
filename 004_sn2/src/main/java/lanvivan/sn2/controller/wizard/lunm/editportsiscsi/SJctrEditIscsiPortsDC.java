package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.com.SJctrErrorDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrMessageDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrBaseCheckRadioEnableDisableDataModel;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrChannelSpeedDataModel;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsKindAC;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsSelectData;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrPortAttributeDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrBaseCheckComboDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrBaseCheckTextDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrIpv6GlobalAddrDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrIpv6LocalAddrDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrIsnsIpAddrDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrSecretDataModel;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel.SJctrVlanDataModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetChaDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.device.SJmoChaDetail;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Edit iSCSI Ports
 * Edit iSCSI Portsウィザードに対応するコントローラ。
 * The controller corresponding to wizard Edit iSCSI Ports.
 */
public class SJctrEditIscsiPortsDC extends SJctrWizardDataController {

	/** ID */
	private static final int DISP_ID = 17826177;

	private static final String KEY_IPV4ADDR                = "COM_IPV4_ADDR";
	private static final String KEY_IPV4MASK                = "COM_IPV4_SUBNET_MASK";
	private static final String KEY_IPV4DEFGATEWAY          = "COM_IPV4_DEF_GATEWAY";
	private static final String KEY_IPV6MODE                = "COM_IPV6_MODE";
	private static final String KEY_IPV6LINK                = "COM_IPV6_LINK_LOCAL_ADR";
	private static final String KEY_IPV6GLOBAL              = "COM_IPV6_GLOBAL_ADR";
	private static final String KEY_IPV6DEFGATEWAY          = "COM_IPV6_DEF_GATEWAY";
	private static final String KEY_ATTRIBUTEINF            = "COM_ATTRIBUTEINF";
	private static final String KEY_SECURITYINF             = "COM_SECURITYINF";
	private static final String KEY_SPEEDINF                = "COM_SPEEDINF";
	private static final String KEY_TCPPORTNUM              = "COM_TCP_PT_NUM";
	private static final String KEY_SELECTACK               = "COM_SEL_ACK";
	private static final String KEY_DELAYACK                = "COM_DELAY_ACK";
	private static final String KEY_MAX_WIN_SIZE            = "COM_MAX_WIN_SIZE";
	private static final String KEY_MAX_WIN_SIZE_CMBBOX     = "COM_MAX_WIN_SIZE_CMB";
	private static final String KEY_ETH_NET_MTU_SIZE        = "COM_ETH_NET_MTU_SIZE";
	private static final String KEY_ETH_NET_MTU_SIZE_CMBBOX = "COM_ETH_NET_MTU_SIZE_CMB";
	private static final String KEY_KEEP_ALIVE_TIMER        = "COM_KEEP_ALIVE_TIMER";
	private static final String KEY_VLAN_TAG_MODE           = "COM_VLAN_TAG_MODE";
	private static final String KEY_ISNS_SRV                = "COM_ISNS_SRV";
	private static final String KEY_ISNS_IPADDR             = "COM_ISNS_ADDR";
	private static final String KEY_ISNS_PORTNUM            = "COM_ISNS_TCP_PT_NUM";
	private static final String KEY_USER_NAME               = "COM_USER_NAME";
	private static final String KEY_SECRET                  = "COM_SECRET";

	public static final String TITLE                ="DISP_DI13S_TITLE";

	public static final String KEY_MIN = "COM_MIN";
	public static final String KEY_MAX = "COM_MAX";

	public static final String KEY_MIN_ONE = "1";
	public static final String KEY_TCP_MAX = "65535";
	public static final String KEY_VLAN_MAX = "4094";
	public static final String KEY_KAT_MIN = "30";
	public static final String KEY_KAT_MAX = "64800";

	/** 対象となるポート属性を持つSJmoPortAttributeInfoデータ
	 */
	List<SJmoPortAttributeInfo> targetPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>();

	/** 対象となるポートの情報を持つSJmoPortDetailデータ
	 */
	List<SJmoPortDetail> targetPortDetailList = new ArrayList<SJmoPortDetail>(); 

	/** Port utility class 
	 */
	SJctrPortUtility portUtil = null;

	/**
	 * IPv4 Address
	 */
	SJctrBaseCheckTextDataModel ipv4AddrDataModel = null;

	/**
	 * IPv4 Subnet Mask
	 */
	SJctrBaseCheckTextDataModel ipv4SubnetDataModel = null;

	/**
	 * IPv4 Gateway
	 */
	SJctrBaseCheckTextDataModel ipv4GatewayDataModel = null;

	/**
	 * IPv6 Mode
	 */
	SJctrBaseCheckRadioEnableDisableDataModel ipv6ModeDataModel = null;

	/**
	 * IPv6 link local address 
	 */
	SJctrIpv6LocalAddrDataModel ipv6LocalAddrDataModel = null;

	/**
	 * IPv6 global address 
	 */
	SJctrIpv6GlobalAddrDataModel ipv6GlobalAddrDataModel = null;

	/**
	 * IPv6 gateway 
	 */
	SJctrBaseCheckTextDataModel ipv6GatewayDataModel = null;

	/**
	 * Port Attribute
	 */
	SJctrPortAttributeDataModel portAttributeDataModel = null;

	/**
	 * Port security
	 */
	SJctrBaseCheckRadioEnableDisableDataModel portSecurityDataModel = null;

	/**
	 * Port Speed
	 */
	SJctrChannelSpeedDataModel portSpeedDataModel = null;

	/**
	 * TCP Port Number 
	 */
	SJctrBaseCheckTextDataModel tcpPortNumberDataModel = null;

	/**
	 * Selective ACK
	 */
	SJctrBaseCheckRadioEnableDisableDataModel selectiveAckDataModel = null;

	/**
	 * Delayed ACK
	 */
	SJctrBaseCheckRadioEnableDisableDataModel delayedAckDataModel = null;

	/**
	 * Maximum Window Size 
	 */
	SJctrBaseCheckComboDataModel maxWindowSizeDataModel = null;

	/**
	 * Ethernet MTU Size 
	 */
	SJctrBaseCheckComboDataModel ethernetMtuSizeDataModel = null;

	/**
	 * Keep Alive Timer 
	 */
	SJctrBaseCheckTextDataModel keepAliveTimerDataModel = null;

	/**
	 * VLAN 
	 */
	SJctrVlanDataModel vlanDataModel = null;

	/**
	 * iSNS server mode
	 */
	SJctrBaseCheckRadioEnableDisableDataModel isnsServerDataModel = null;

	/**
	 * iSNS IP Address
	 */
	SJctrIsnsIpAddrDataModel isnsIpAddrDataModel = null;

	/**
	 * iSNS TCP Port Number
	 */
	SJctrBaseCheckTextDataModel isnsTcpNumDataModel = null;


	/**
	 * CHAP User Name
	 */
	SJctrBaseCheckTextDataModel chapUserNameDataModel = null;

	/**
	 * Secret
	 */
	SJctrSecretDataModel secretDataModel = null;

	// Program Error
	public static int EDITISCSIPORTS_ERR_INVALID_DATA_LV4 = 107002;

	// Error Code: selected port is not found
	public static int EDITISCSIPORTS_ERR_SELECTED_PORT_NOT_FOUND = 106501;

	// Error Code: selected port is not an iSCSI port
	public static int EDITISCSIPORTS_ERR_SELECTED_PORT_ISNOT_ISCSI = 205104;


	// Error Code: selected channel speed is not supported by the adapter
	public static int EDITISCSIPORTS_ERR_NOT_SUPPORTED_SPEED = 105081;


	// Error Code: user is not authorized for this operation
	public static int EDITISCSIPORTS_ERR_NOT_AUTHORIZED = 105204;


	// Error Code: user is not assigned the resource group of the selected port
	public static int EDITISCSIPORTS_ERR_SELECTED_PORT_RSG = 105296;

	// Error Code: LUNs exist on the port
	public static int EDITISCSIPORTS_ERR_LUN_EXISTS = 105080;


	// Message Code: port security will be enabled
	public static int EDITISCSIPORTS_MSG_PORT_SECURITY_ON = 106073;


	// Message Code: port security will be disabled
	public static int EDITISCSIPORTS_MSG_PORT_SECURITY_OFF = 106074;

	// Message in case IPv6 function is disable and parameter is set
	public static int EDITISCSIPORTS_MSG_IPV6_DISABLE = 205107;

	// Message in case iSNS server mode is disable and parameter is set
	public static int EDITISCSIPORTS_MSG_ISNSSERVER_DISABLE = 205108;


	// Program Error
	public static int EDITISCSIPORTS_ERR_INVALID_DATA_LV7 = 107001;

	// Error Code: re-entered secret does not match
	public static int EDITISCSIPORTS_ERR_RE_ENTER_SECRET = 206001;

	// Error Code: invalid CHAP user name
	public static int EDITISCSIPORTS_ERR_INVALID_CHAPUSERNAME = 206002;

	// Error Code: invalid secret
	public static int EDITISCSIPORTS_ERR_INVALID_SECRET = 206003;

	/** DC to which this wizard is attached */
	SJctrDataController parentDC = null;

	/** Table data model of the parent DC */
	SJctrTableDataModel parentTbl = null;

	public static final String KEY_TABLE = "COM_TABLE";

	/** Channel adapter data from cache */
	List<SJmoChaDetail> modelChaDetailList = null;

	/** Channel adapter data for each port */
	HashMap<Short, SJmoChaDetail> portchaDataMap = null;

	/** Channel speeds that are not shown in the combobox */
	HashSet<String> notDisplayChannelSpeedMap = null;

	/** iSNS server mode before this operation */
	boolean defaultIsnsMode = false;

	/** IPv6 mode before this operation */
	boolean defaultIPv6Mode = false;

	/** Upper half of IPv6 link local address */
	public static final String IPV6_LOCAL_HEARD = "FE80:0000:0000:0000:";

	//***************************************************************************
	/**
	consutructor
	*/
	//***************************************************************************
	public SJctrEditIscsiPortsDC() throws SJcException{
		// The data models must be registered in the constructor, because checkConstructData later
		// looks them up by key.
		super(DISP_ID);

		// Initialize data model 
		initDataModel();

	}

	//***************************************************************************
	/**
	set dialog title
	@return dialog title
	*/
	//***************************************************************************
	@Override
	public String getDispName()
	{
		return getComUtility().getGuidance( "LUNM" ,TITLE );
	}

	//***************************************************************************
	/**
	Create data object for data module of data controller. 
	*/
	//***************************************************************************
	@Override
	public void makeDataModel() {
		super.makeDataModel();

		// Finish button does not check for changes
		SJctrFooterDataModel footer = (SJctrFooterDataModel)getDataObjectModel("COM_FOOTER");
		SJctrButtonDataModel finishButton = footer.getFooterButtonObject(SJctrFooterDataModel.Button.FINISH);
		// Finish does not require a field to have changed, so the wizard can finish with the
		// loaded values.
		finishButton.setChangeCheck( false );

	}

	//***************************************************************************
	/**
	Initialize the data model object. 
	*/
	//***************************************************************************
	private void initDataModel(){

		// IP address
		addDataObjectModel(KEY_IPV4ADDR, new SJctrBaseCheckTextDataModel("COM_IPV4_ADDR_TXT"));	

		// Subnet Mask
		addDataObjectModel(KEY_IPV4MASK, new SJctrBaseCheckTextDataModel("COM_IPV4_SUBNET_MASK_TXT"));

		// Gateway
		addDataObjectModel(KEY_IPV4DEFGATEWAY, new SJctrBaseCheckTextDataModel("COM_IPV4_DEF_GATEWAY_TXT"));

		// IPv6 Mode 
		addDataObjectModel(KEY_IPV6MODE, new SJctrBaseCheckRadioEnableDisableDataModel("COM_IPV6_MODE_RDO"));

		// IPv6 link local address 
		addDataObjectModel(KEY_IPV6LINK, new SJctrIpv6LocalAddrDataModel());

		// IPv6 global address 
		addDataObjectModel(KEY_IPV6GLOBAL, new SJctrIpv6GlobalAddrDataModel());

		// IPv6 gateway 
		addDataObjectModel(KEY_IPV6DEFGATEWAY, new SJctrBaseCheckTextDataModel("COM_IPV6_DEF_GATEWAY_TXT"));

		// Port Attribute
		addDataObjectModel(KEY_ATTRIBUTEINF, new SJctrPortAttributeDataModel());

		// Port security
		addDataObjectModel(KEY_SECURITYINF, new SJctrBaseCheckRadioEnableDisableDataModel("COM_SECURITY"));

		// Port Speed
		addDataObjectModel(KEY_SPEEDINF, new SJctrChannelSpeedDataModel());

		// TCP Port Number 
		addDataObjectModel(KEY_TCPPORTNUM, new SJctrBaseCheckTextDataModel("COM_TCP_PT_NUM_TXT"));

		// Selective ACK
		addDataObjectModel(KEY_SELECTACK, new SJctrBaseCheckRadioEnableDisableDataModel("COM_SEL_ACK_RDO"));

		// Delayed ACK
		addDataObjectModel(KEY_DELAYACK, new SJctrBaseCheckRadioEnableDisableDataModel("COM_DELAY_ACK_RDO"));

		// Maximum Window Size 
		addDataObjectModel(KEY_MAX_WIN_SIZE, new SJctrBaseCheckComboDataModel(KEY_MAX_WIN_SIZE_CMBBOX));

		// Ethernet MTU Size 
		addDataObjectModel(KEY_ETH_NET_MTU_SIZE, new SJctrBaseCheckComboDataModel(KEY_ETH_NET_MTU_SIZE_CMBBOX));

		// Keep Alive Timer 
		addDataObjectModel(KEY_KEEP_ALIVE_TIMER, new SJctrBaseCheckTextDataModel("COM_KEEP_ALIVE_TIMER_TXT"));

		// VLAN Tagged checkbox
		addDataObjectModel(KEY_VLAN_TAG_MODE, new SJctrVlanDataModel());

		// iSNS Server Mode
		addDataObjectModel(KEY_ISNS_SRV, new SJctrBaseCheckRadioEnableDisableDataModel("COM_ISNS_SRV_RDO"));

		// iSNS Address type 
		addDataObjectModel(KEY_ISNS_IPADDR, new SJctrIsnsIpAddrDataModel());

		// iSNS TCP Port Number
		addDataObjectModel(KEY_ISNS_PORTNUM, new SJctrBaseCheckTextDataModel("COM_ISNS_TCP_PT_NUM_TXT"));

		// CHAP User Name Data Model
		addDataObjectModel(KEY_USER_NAME, new SJctrBaseCheckTextDataModel("COM_USER_NAME_TXT"));

		// Secret Data Model
		addDataObjectModel(KEY_SECRET, new SJctrSecretDataModel());

		// Footer Data Model
		addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel());

	}

	//***************************************************************************
	/**
	check internal data when this wizard is started
	@return true: success, false: error
	*/
	//***************************************************************************
	@Override
	public boolean checkStartData(){
		// Retrieve the cache data 
		List<?> dat= getCache(SJctrEditPortsSelectData.class);
		// The wizard needs the selection that the previous screen put in the cache. A missing or
		// empty entry is a program error.
		if (dat == null || dat.size()==0){

			// Program error
			SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
			SJcException exp = err.createException();
			throw exp;
		}

		// Cast cache data to SJctrEditPortsSelectData
		Object selectObj = null;
		selectObj = dat.get(0);
		if( (selectObj instanceof SJctrEditPortsSelectData) == false ){
			// Program error
			SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
			SJcException exp = err.createException();
			throw exp;
		}

		SJctrEditPortsSelectData selectData = null;
		selectData = (SJctrEditPortsSelectData)selectObj;

		List<SJmoPortIndex> portIndexList = selectData.getPortIndexList();
		// At least one selected port is needed; later code indexes the first element without
		// checking.
		if( portIndexList == null || portIndexList.size() == 0 ){
			// Program error
			SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
			SJcException exp = err.createException();
			throw exp;
		}

		return true;
	}

	//***************************************************************************
	/**
	create internal data that was needed to construct this wizard later
	@return true: success, false: error
	*/
	//***************************************************************************
	@Override
	public boolean checkConstructData() {
		boolean result = true;

		SJctrError errInfo = null;

		// Create PortUtility Class If necessary
		if (portUtil == null)
		{
			portUtil = getComUtility().getPortUtility();
		}

		// Get DC to which wizard is attached
		parentDC = this.getWizardWindow().getParentDC();

		// Get table model data model
		parentTbl = (SJctrTableDataModel)parentDC.getDataObjectModel(KEY_TABLE);


		// Cast cache data to SJctrEditPortsSelectData
		List<?> dat= getCache(SJctrEditPortsSelectData.class);
		// Safe to index without a check because checkStartData has already checked this cache
		// entry and its type.
		SJctrEditPortsSelectData selectData = (SJctrEditPortsSelectData)dat.get(0);

		// Retrive the table row 
		List<SJmoPortIndex> selectPortIndexList = selectData.getPortIndexList();

		// Get RSG detail data model and create RSG Utilty Class
		List rsgDetailList = getCache(SJmoGetRSGgetAllRsgs.class);
		if(rsgDetailList == null || rsgDetailList.size() == 0){
			SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
			SJcException exp = err.createException();
			throw exp;
		}
		// Only the first resource-group snapshot is used.
		SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(getOwner(), (SJmoRSGgetAllRsgs)rsgDetailList.get(0));


		// Get data model  
		// Port detail
		List modelPortDetailList = getCache(SJmoGetPortDetail.class);

		// Port attribute
		List modelPortAttributeInfoList = getCache(SJmoGetPortAttributeInfo.class);



		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(selectPortIndexList.size());
		SJmoPortDetail modelPortDetail = null;
		SJmoPortAttributeInfo modelPortAttributeInfo  = null;
		for(SJmoPortIndex selectPortIndex : selectPortIndexList){

			// Collections.binarySearch needs the cached lists sorted in the order that
			// SJmoPortIndex compares; a negative result means the port is absent from that list.
			int portDetailIndex  = Collections.binarySearch(modelPortDetailList, selectPortIndex);
			int portAttrIndex  = Collections.binarySearch(modelPortAttributeInfoList, selectPortIndex);

			// A port must be present in both the detail list and the attribute list. If it is
			// missing from either, an error row is recorded and the checks go on, so every bad
			// port is reported in one dialog.
			if(portDetailIndex < 0 || portAttrIndex < 0 ){
				// Program error
				result = false;

				SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_SELECTED_PORT_NOT_FOUND);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
				errList.add( errData );
				continue;
			}

			modelPortDetail = (SJmoPortDetail)modelPortDetailList.get(portDetailIndex);
			modelPortAttributeInfo = (SJmoPortAttributeInfo)modelPortAttributeInfoList.get(portAttrIndex);
			// Get Resource Group ID
			int rsgId = rsgUtil.getRsgId(selectPortIndex);

			// Resource Group chcek
			boolean rsgFlg = rsgUtil.chkResourceGroup(rsgId);

			// Ports outside the user's resource groups are rejected before the iSCSI-type check,
			// so each port gets at most one error row.
			if(!rsgFlg){
				result = false;
				SJctrError err = new SJctrError( 10, 22 , EDITISCSIPORTS_ERR_SELECTED_PORT_RSG);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
				errList.add( errData );
				continue;
			}

			// iSCSI Port check
			if( SJctrPortUtility.isIscsiPort( modelPortDetail ) == false ){
				result = false;
				SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_SELECTED_PORT_ISNOT_ISCSI);
				SJctrErrorColumnData errData = new SJctrErrorColumnData(selectPortIndex, err);
				errList.add( errData );

				continue;
			}

			// Retrieve SJmoPortDetail data
			targetPortDetailList.add(modelPortDetail);

			// Retrieve SJmoPortAttributeInfo data
			targetPortAttributeInfoList.add(modelPortAttributeInfo);

		}

		// All per-port errors are gathered first and shown together in an error dialog tied to the
		// parent table. The exception carries that dialog so the caller can display it.
		if( result == false ){
			// Initial dialog parameter setting
			SJctrRelatedDispDataObject rel = this.createDialog(SJctrErrorDataController.class, null);
			// display error dialog
			SJctrErrorDataController errDc = (SJctrErrorDataController)this.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);

			// show error dialog
			errInfo = errDc.getRepresentativeError( errList, 4 );
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// Setup checkbox, radiobutton and data model
		// IP address
		ipv4AddrDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_IPV4ADDR);	

		// Subnet Mask
		ipv4SubnetDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_IPV4MASK);

		// Gateway
		ipv4GatewayDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_IPV4DEFGATEWAY);

		// IPv6 Mode 
		ipv6ModeDataModel = (SJctrBaseCheckRadioEnableDisableDataModel)getDataObjectModel(KEY_IPV6MODE);

		// IPv6 link local address 
		ipv6LocalAddrDataModel = (SJctrIpv6LocalAddrDataModel)getDataObjectModel(KEY_IPV6LINK);

		// IPv6 global address 
		ipv6GlobalAddrDataModel = (SJctrIpv6GlobalAddrDataModel)getDataObjectModel(KEY_IPV6GLOBAL);

		// IPv6 gateway 
		ipv6GatewayDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_IPV6DEFGATEWAY);

		// Port Attribute
		portAttributeDataModel = (SJctrPortAttributeDataModel)getDataObjectModel(KEY_ATTRIBUTEINF);

		// Port security
		portSecurityDataModel = (SJctrBaseCheckRadioEnableDisableDataModel)getDataObjectModel(KEY_SECURITYINF);

		// Port Speed
		portSpeedDataModel = (SJctrChannelSpeedDataModel)getDataObjectModel(KEY_SPEEDINF);

		// TCP Port Number 
		tcpPortNumberDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_TCPPORTNUM);

		// Selective ACK
		selectiveAckDataModel = (SJctrBaseCheckRadioEnableDisableDataModel)getDataObjectModel(KEY_SELECTACK);

		// Delayed ACK
		delayedAckDataModel = (SJctrBaseCheckRadioEnableDisableDataModel)getDataObjectModel(KEY_DELAYACK);

		// Maximum Window Size 
		maxWindowSizeDataModel = (SJctrBaseCheckComboDataModel)getDataObjectModel(KEY_MAX_WIN_SIZE);

		// Ethernet MTU Size 
		ethernetMtuSizeDataModel = (SJctrBaseCheckComboDataModel)getDataObjectModel(KEY_ETH_NET_MTU_SIZE);

		// Keep Alive Timer 
		keepAliveTimerDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_KEEP_ALIVE_TIMER);

		// VLAN Tagged checkbox
		vlanDataModel = (SJctrVlanDataModel)getDataObjectModel(KEY_VLAN_TAG_MODE);

		// iSNS Server Mode
		isnsServerDataModel = (SJctrBaseCheckRadioEnableDisableDataModel)getDataObjectModel(KEY_ISNS_SRV);

		// iSNS Address type 
		isnsIpAddrDataModel = (SJctrIsnsIpAddrDataModel)getDataObjectModel(KEY_ISNS_IPADDR);

		// iSNS TCP Port Number
		isnsTcpNumDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_ISNS_PORTNUM);

		// CHAP User Name Data Model
		chapUserNameDataModel = (SJctrBaseCheckTextDataModel)getDataObjectModel(KEY_USER_NAME);

		// Secret Data Model
		secretDataModel = (SJctrSecretDataModel)getDataObjectModel(KEY_SECRET);

		// Create channel adapter data for the target ports
		createPortChaData();

		// Create portAttribute ComboBox
		createPortAttributeComboBox();

		// Create portSpeed ComboBox 
		createPortSpeedComboBox();

		// Create maxWindowScale ComboBox
		createWindowScaleComboBox();

		// Create ethernetMTU ComboBox
		createEthernetMTUComboBox();

		// Get Current setting of this wizard and set default value of data model
		createDefaultValue();

		return result;
	}

	//***************************************************************************
	/**
	create data of channel adapter for creating Port Speed ComboBox  
	*/
	//***************************************************************************
	private void createPortChaData(){
		// Get cache data 
		modelChaDetailList = (List<SJmoChaDetail>)getCache(SJmoGetChaDetail.class);
		portchaDataMap = new HashMap<Short, SJmoChaDetail>();
		notDisplayChannelSpeedMap = new HashSet<String>();

		// Get data of channel adapter corresponding to iSCSI port
		for(SJmoPortDetail checkPortDetail: targetPortDetailList){
			// Each port is matched to its channel adapter by cluster number and CHA number derived
			// from the port number. The unsupported speeds of every matched adapter are merged, so
			// the combo shows only the speeds that all selected ports' adapters support.
			for(SJmoChaDetail modelChaDetail : modelChaDetailList){

				// Check excat match  
				short sCHAClusterNumber = SJctrPortUtility.getPortToCluster(checkPortDetail.getSPort());
				short sCHANumber = SJctrPortUtility.getPortToCHANumber(checkPortDetail.getSPort());

				if( modelChaDetail.getSCHAClusterNumber() == sCHAClusterNumber && 
				modelChaDetail.getSCHANumber() == sCHANumber )
				{
					// Keyed by port number; checkEndData treats a missing entry as a program error
					// when the speed is changed.
					portchaDataMap.put(checkPortDetail.getSPort(), modelChaDetail);

					//Create data for channel speed that wouldn't be show in combo box
					byte byPackageType = modelChaDetail.getByCHAPackageType();
					List<Byte> notSupportList = SJctrEditPortsKindAC.getNotSupportChannelSpeed(byPackageType);
					for (Byte notSupport : notSupportList){
						String name =Byte.toString(notSupport);
						notDisplayChannelSpeedMap.add(name);
					}
				}
			}
		}
	}

	//***************************************************************************
	/**
	create Port Attribute ComboBox  
	*/
	//***************************************************************************
	private void createPortAttributeComboBox(){

		// Setup combobox
		SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel)portAttributeDataModel.getDataModel("COM_ATTRIBUTE");

		// Get selected port array
		List<SJctrEditPortsSelectData> dat= (List<SJctrEditPortsSelectData>)getCache(SJctrEditPortsSelectData.class);

		// Every combo gets a leading blank item when more than one port is selected.
		// createDefaultValue removes it once all ports share a value.
		if( dat.get(0).getPortIndexList().size() > 1 ){
			// Add empty line
			portAttributeComboBox.addItem("");
		}
		portAttributeComboBox.addItem(Byte.toString((byte)3), getComUtility().getGuidance("TARGET"));
		portAttributeComboBox.addItem(Byte.toString((byte)9), getComUtility().getGuidance("UNIVERSAL"));

	}

	//***************************************************************************
	/**
	create Port Speed ComboBox  
	*/
	//***************************************************************************
	private void createPortSpeedComboBox(){
		// Setup combobox
		SJctrComboBoxDataModel portSpeedComboBox = (SJctrComboBoxDataModel)portSpeedDataModel.getDataModel("COM_SPEED");

		// Get selected port array
		List<SJctrEditPortsSelectData> dat= (List<SJctrEditPortsSelectData>)getCache(SJctrEditPortsSelectData.class);

		if( dat.get(0).getPortIndexList().size() > 1 ){
			// Add empty line
			portSpeedComboBox.addItem("");
		}

		// Setup ComboBox data. Speeds not supported by the channel adapter are skipped.
		String name = "";
		String label= "";

		//Setup channel speed 3
		name =Byte.toString((byte)3);
		label=portUtil.toChannelSpeedDisplay((byte)3, (byte)0,false);
		//Judged whether ComboBox display.
		if( notDisplayChannelSpeedMap.contains(name) == false )
		{
			portSpeedComboBox.addItem(name, label);
		}
		//Setup channel speed 1
		name =Byte.toString((byte)1);
		label=portUtil.toChannelSpeedDisplay((byte)1, (byte)0,false);
		//Judged whether ComboBox display.
		if( notDisplayChannelSpeedMap.contains(name) == false )
		{
			portSpeedComboBox.addItem(name, label);
		}
		//Setup channel speed 10
		name =Byte.toString((byte)10);
		label=portUtil.toChannelSpeedDisplay((byte)10, (byte)0,false);
		//Judged whether ComboBox display.
		if( notDisplayChannelSpeedMap.contains(name) == false )
		{
			portSpeedComboBox.addItem(name, label);
		}
	}


	// Items of Maximum Window Size
	// Each element is composed of value and name.
	// Value is in ascending order. Name is written to ComboBox.
	static String[][] itemListMaxWinSize = { {"64", "64KB"}, {"128", "128KB"}, {"256", "256KB"}, {"512", "512KB"}, {"1024", "1024KB"}};

	//***************************************************************************
	/**
	create maximum window size combobox  
	*/
	//***************************************************************************
	public void createWindowScaleComboBox(){
		// Setup ComboBox data
		SJctrComboBoxDataModel windowScaleComboBox = maxWindowSizeDataModel.getComboBoxDataModel();

		// Get selected port array
		List<SJctrEditPortsSelectData> dat= (List<SJctrEditPortsSelectData>)getCache(SJctrEditPortsSelectData.class);

		if( dat.get(0).getPortIndexList().size() > 1 ){
			// Add empty line
			windowScaleComboBox.addItem("");
		}

		for(int i=0; i<itemListMaxWinSize.length; ++i ){
			// value is written to combobox
			windowScaleComboBox.addItem(itemListMaxWinSize[i][0], itemListMaxWinSize[i][1]);
		}
	}


	// Items of Ethernet MTU Size
	// Each element is composed of value and name.
	// Value is in ascending order. Name is written to ComboBox.
	static String [][] itemListMTU = {{"1500", "1500Bytes"}, {"4500", "4500Bytes"}, {"9000", "9000Bytes"}};
	//***************************************************************************
	/**
	create ethernet MTU size combobox  
	*/
	//***************************************************************************
	public void createEthernetMTUComboBox(){
		// Setup ComboBox data
		SJctrComboBoxDataModel ethernetMtuComboBox = ethernetMtuSizeDataModel.getComboBoxDataModel();

		// Get selected port array
		List<SJctrEditPortsSelectData> dat= (List<SJctrEditPortsSelectData>)getCache(SJctrEditPortsSelectData.class);

		if( dat.get(0).getPortIndexList().size() > 1 ){
			// Add empty line
			ethernetMtuComboBox.addItem("");
		}

		for(int i=0; i<itemListMTU.length; ++i ){
			// value is written to combobox
			ethernetMtuComboBox.addItem(itemListMTU[i][0], itemListMTU[i][1]);
		}
	}

	//***************************************************************************
	/**
	Create default data of data model
	*/
	//***************************************************************************
	private void createDefaultValue(){

		// One set per field collects the distinct values across the selected ports. Size 1 means
		// all ports agree and the value is shown; a larger size leaves the widget blank.
		HashSet<String> setV4IPAddress = new HashSet<String>(SJctrPortUtility.PORT_MAX);
		HashSet<String> setV4SubnetMask = new HashSet<String>(SJctrPortUtility.PORT_MAX);
		HashSet<String> setV4GateWayAddress = new HashSet<String>(SJctrPortUtility.PORT_MAX);
		Set<Boolean> setV6Mode= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<Boolean> setV6LinkAddressMode= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<String> setV6LinkAddress= new HashSet<String>(SJctrPortUtility.PORT_MAX);
		HashSet<Boolean> setV6GlobalAddressMode= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<String> setV6GlobalAddress= new HashSet<String>(SJctrPortUtility.PORT_MAX);
		HashSet<String> setV6GateWayAddress= new HashSet<String>(SJctrPortUtility.PORT_MAX);
		HashSet<Boolean> setPortSecuritySwitch= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<Byte> setPortSpeed= new HashSet<Byte>(SJctrPortUtility.PORT_MAX);
		HashSet<Integer> setTcpPortNumber= new HashSet<Integer>(SJctrPortUtility.PORT_MAX);
		HashSet<Boolean> setSelectiveAck= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<Boolean> setDelayedAck= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<Integer> setMaxWinSize= new HashSet<Integer>(SJctrPortUtility.PORT_MAX);
		HashSet<Integer> setEthernetMtuSize= new HashSet<Integer>(SJctrPortUtility.PORT_MAX);
		HashSet<Integer> setKeepAliveTimer= new HashSet<Integer>(SJctrPortUtility.PORT_MAX);
		HashSet<Boolean> setVlanTagging= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<Integer> setVlanId= new HashSet<Integer>(SJctrPortUtility.PORT_MAX);
		HashSet<Boolean> setIsnsServerMode= new HashSet<Boolean>(SJctrPortUtility.PORT_MAX);
		HashSet<Integer> setIsnsIpType= new HashSet<Integer>(SJctrPortUtility.PORT_MAX);
		HashSet<String> setIsnsIpAddress= new HashSet<String>(SJctrPortUtility.PORT_MAX);
		HashSet<Integer> setIsnsTcpPortNumber= new HashSet<Integer>(SJctrPortUtility.PORT_MAX);
		HashSet<String> setChapUserName= new HashSet<String>(SJctrPortUtility.PORT_MAX);

		int invalidIpv6Address[] = new int[8];
		int invalidIpv4Address[] = new int[4];

		String v6LinkAddressFull[];
		String v6LinkAddressHarf;

		// Create each setting data list
		for ( SJmoPortDetail portDtl  : targetPortDetailList )
		{
			// IPv4 IP address 
			setV4IPAddress.add( SJctrPortUtility.toDispIPv4(portDtl.getIV4IPAddress()) );

			// IPv4 IP subnet mask
			if( Arrays.equals(portDtl.getIV4NetMaskAddress(), invalidIpv4Address) == false )
			{
				setV4SubnetMask.add( SJctrPortUtility.toDispIPv4(portDtl.getIV4NetMaskAddress()) );
			}

			// IPv4 IP gateway address
			setV4GateWayAddress.add( SJctrPortUtility.toDispIPv4(portDtl.getIV4GateWayAddress()) );

			// IPv6 Mode
			setV6Mode.add(portDtl.getBV6Mode());

			// IPv6 Link local address mode
			setV6LinkAddressMode.add(portDtl.getBV6LinkAddressMode());

			// IPv6 Link local address
			if(	portDtl.getBV6LinkAddressMode() == false 
				&& Arrays.equals(portDtl.getIV6LinkAddressManual(), invalidIpv6Address) == false )
			{
				String strV6LinkAddress = SJctrPortUtility.toDispIPv6(portDtl.getIV6LinkAddressManual());
				v6LinkAddressFull = strV6LinkAddress.split(":");
				// Keeps only the last four colon groups of the link-local address; the first four
				// are always IPV6_LOCAL_HEARD and are added back in createConfirmData. This relies
				// on toDispIPv6 giving eight groups with no "::" compression.
				v6LinkAddressHarf = v6LinkAddressFull[4] + ":" + v6LinkAddressFull[5] + ":" + v6LinkAddressFull[6] + ":" + v6LinkAddressFull[7];
				setV6LinkAddress.add(v6LinkAddressHarf);
			}

			// IPv6 Global address mode
			setV6GlobalAddressMode.add(portDtl.getBV6GlobalAddressMode());

			// IPv6 Global address
			if( portDtl.getBV6GlobalAddressMode() == false 
				&& Arrays.equals(portDtl.getIV6GlobalAddressManual(), invalidIpv6Address) == false )
			{
				setV6GlobalAddress.add(SJctrIscsiUtility.getIpv6AddrString(portDtl.getIV6GlobalAddressManual()));
			}

			// IPv6 IP gateway address
			if( Arrays.equals(portDtl.getIV6GateWayAddress(), invalidIpv6Address) == false )
			{
				setV6GateWayAddress.add(SJctrIscsiUtility.getIpv6AddrString(portDtl.getIV6GateWayAddress()));
			}

			// Port security ON / OFF
			setPortSecuritySwitch.add( portDtl.isBPortSecuritySwitch() );

			// Port speed
			setPortSpeed.add( portDtl.getByUserChannelSpeed() );

			// TCP Port Number 
			setTcpPortNumber.add( portDtl.getITcpPortNumber() );

			// Selective ACK
			setSelectiveAck.add( portDtl.getBAvailableSelectiveACK() );

			// Delayed ACK
			setDelayedAck.add( portDtl.getBAvailableDelayedACK() );

			// Maximum Window size
			setMaxWinSize.add( portDtl.getITcpWindowSize() );

			// Ethernet MTU size
			setEthernetMtuSize.add( portDtl.getIMtuSize() );

			// Keep Alive Timer
			setKeepAliveTimer.add( portDtl.getiKeepAliveTimer() );

			// VLAN Tagging mode ON/OFF
			setVlanTagging.add( portDtl.getBAvailableVlanTagging() );

			// VLAN ID
			setVlanId.add( portDtl.getIVlanId() );

			// iSNS server mode
			setIsnsServerMode.add( portDtl.getBIsnsServerMode() );

			// iSNS IP Address mode
			setIsnsIpType.add( portDtl.getIIsnsIpType() );

			// iSNS IP Address 
			if( portDtl.getIIsnsIpType() == 0 )
			{
				// When V4
				setIsnsIpAddress.add( SJctrPortUtility.toDispIPv4( portDtl.getIIsnsV4Address() ) );
			}
			else if( portDtl.getIIsnsIpType() == 1 )
			{
				// When V6 
				setIsnsIpAddress.add( SJctrIscsiUtility.getIpv6AddrString( portDtl.getIIsnsV6Address() ) );
			}

			// iSNS Tcp Port Number
			setIsnsTcpPortNumber.add( portDtl.getIIsnsTcpPortNumber() );

			// CHAP User Name
			setChapUserName.add( portDtl.getStrUserName() );

		}



		// Display data in the each widget (IP address)
		// disable check box if ports are more than one selected
		if( targetPortDetailList.size() > 1 )
		{
			ipv4AddrDataModel.getCheckBoxDataModel().setEnable(false);
			ipv4AddrDataModel.getTextBoxDataModel().setEnable(false);
		}
		else if( setV4IPAddress.size() == 1)
		{
			ipv4AddrDataModel.setTextboxValue( setV4IPAddress.iterator().next() );
		}

		// Subnet Mask
		if( setV4SubnetMask.size() == 1)
		{
			ipv4SubnetDataModel.setTextboxValue( setV4SubnetMask.iterator().next() );
		}

		// Gateway
		if( setV4GateWayAddress.size() == 1)
		{
			ipv4GatewayDataModel.setTextboxValue( setV4GateWayAddress.iterator().next() );
		}

		// IPv6 Mode 
		if( targetPortDetailList.size() > 1 )
		{
			// Disable the enable radiobutton when more than one port is selected
			ipv6ModeDataModel.getRadioButtonGroupDataModel().setEnable("COM_ENABLE", false);

			// Edit default value
			defaultIPv6Mode = false;
			// With several ports the IPv6 enable radio is blocked. The disable radio is
			// pre-selected only when every port already has IPv6 off; otherwise no radio is
			// selected.
			if( (( setV6Mode.size() == 1 ) && ( setV6Mode.iterator().next() == false )) )
			{
				ipv6ModeDataModel.setSelectRadioDisable();
			}
		}
		else
		{
			if( targetPortDetailList.get(0).getBV6Mode() == true )
			{
				ipv6ModeDataModel.setSelectRadioEnable();
				// defaultIPv6Mode decides in createConfirmData whether IPv6 sub-settings can be
				// applied while the mode checkbox is not ticked.
				defaultIPv6Mode = true;
			}
			else
			{
				ipv6ModeDataModel.setSelectRadioDisable();
				defaultIPv6Mode = false;
			}
		}

		// IPv6 link local address
		if( setV6LinkAddressMode.size() == 1 )
		{
			// Select mode 
			if( setV6LinkAddressMode.iterator().next()  == true)
			{
				ipv6LocalAddrDataModel.setSelectRadioAuto();
			}
			else
			{
				ipv6LocalAddrDataModel.setSelectRadioManual();
			}
		}

		if( setV6LinkAddress.size() == 1 )
		{
			ipv6LocalAddrDataModel.setTextboxValue( setV6LinkAddress.iterator().next() );
		}

		// IPv6 global address
		if( setV6GlobalAddressMode.size() == 1 )
		{
			// Select mode 
			if( setV6GlobalAddressMode.iterator().next()  == true)
			{
				ipv6GlobalAddrDataModel.setSelectRadioAuto();
			}
			else
			{
				ipv6GlobalAddrDataModel.setSelectRadioManual();
			}
		}

		if( setV6GlobalAddress.size() == 1 )
		{
			ipv6GlobalAddrDataModel.setTextboxValue( setV6GlobalAddress.iterator().next() );
		}


		// IPv6 gateway
		if( setV6GateWayAddress.size() == 1)
		{
			ipv6GatewayDataModel.setTextboxValue( setV6GateWayAddress.iterator().next() );
		}

		// Port Attribute
		selectPortAttributeComboBox();

		// Port Security
		if( setPortSecuritySwitch.size() == 1)
		{
			if( setPortSecuritySwitch.iterator().next() == true )
			{
				portSecurityDataModel.setSelectRadioEnable();
			}
			else
			{
				portSecurityDataModel.setSelectRadioDisable();
			}
		}

		// Port Speed combobox
		SJctrComboBoxDataModel portSpeedComboBox = (SJctrComboBoxDataModel)portSpeedDataModel.getDataModel("COM_SPEED");
		String strSpeedName = "";
		// A single shared speed means all ports agree, so the first port's value is used. Its user
		// and DKC speeds are combined into the RMI code that matches the combo item names.
		if( setPortSpeed.size() == 1)
		{
			// Get only 1 item at 1st
			SJmoPortDetail portDtl = targetPortDetailList.get(0);

			// convert channel speed from RMI data
			byte bySpeed= SJctrEditPortsKindAC.getChannelSpeedToRmi(portDtl.getByUserChannelSpeed(), portDtl.getByDKCChannelSpeed());
			strSpeedName =Byte.toString(bySpeed);

			// The blank item exists only for multi-port selections that differ. Once all ports
			// agree it is removed so it cannot be chosen.
			portSpeedComboBox.removeItem("");
		}
		// An empty selection name leaves the blank item selected when ports disagree.
		portSpeedComboBox.setSelection(strSpeedName);

		// Tcp Port Number 
		if( setTcpPortNumber.size() == 1)
		{
			tcpPortNumberDataModel.setTextboxValue( Integer.toString(setTcpPortNumber.iterator().next()) );
		}
		SJctrTextBoxDataModel tcpPortNumTextBox = tcpPortNumberDataModel.getTextBoxDataModel();
		SJctrDataObject tcpPortNumDataObject = tcpPortNumTextBox.getManageData();
		// Sets the range limits for the text box: TCP port 1 to 65535. The same bounds are used
		// for the iSNS TCP port below.
		tcpPortNumDataObject.setData(KEY_MIN, KEY_MIN_ONE );
		tcpPortNumDataObject.setData(KEY_MAX, KEY_TCP_MAX );

		// Selective ACK
		if( setSelectiveAck.size() == 1)
		{
			if( setSelectiveAck.iterator().next() == true )
			{
				selectiveAckDataModel.setSelectRadioEnable();
			}
			else
			{
				selectiveAckDataModel.setSelectRadioDisable();
			}
		}

		// Delayed ACK
		if( setDelayedAck.size() == 1)
		{
			if( setDelayedAck.iterator().next() == true )
			{
				delayedAckDataModel.setSelectRadioEnable();
			}
			else
			{
				delayedAckDataModel.setSelectRadioDisable();
			}
		}

		// Maximum Window size
		SJctrComboBoxDataModel maxWinSizeComboBox = maxWindowSizeDataModel.getComboBoxDataModel();
		String strMaxWinSize = "";
		if( setMaxWinSize.size() == 1)
		{
			strMaxWinSize = Integer.toString(setMaxWinSize.iterator().next());
			maxWinSizeComboBox.removeItem("");
		}
		maxWinSizeComboBox.setSelection(strMaxWinSize);

		// Ethernet MTU size
		SJctrComboBoxDataModel ethernetMtuSizeComboBox = ethernetMtuSizeDataModel.getComboBoxDataModel();
		String strEthernetMtuSize = "";
		if( setEthernetMtuSize.size() == 1)
		{
			// Get only 1 item at 1st
			strEthernetMtuSize = Integer.toString(setEthernetMtuSize.iterator().next());

			ethernetMtuSizeComboBox.removeItem("");
		}
		ethernetMtuSizeComboBox.setSelection(strEthernetMtuSize);

		// Keep Alive Timer
		if( setKeepAliveTimer.size() == 1)
		{
			// Get only 1 item at 1st
			keepAliveTimerDataModel.setTextboxValue( Integer.toString(setKeepAliveTimer.iterator().next()) );
		}
		SJctrTextBoxDataModel keepAliveTextBox = keepAliveTimerDataModel.getTextBoxDataModel();
		SJctrDataObject keepAliveDataObject = keepAliveTextBox.getManageData();
		// Keep Alive Timer accepts 30 to 64800.
		keepAliveDataObject.setData(KEY_MIN, KEY_KAT_MIN );
		keepAliveDataObject.setData(KEY_MAX, KEY_KAT_MAX );

		// VLAN Tagging mode ON/OFF
		if( setVlanTagging.size() == 1)
		{
			if( setVlanTagging.iterator().next() == true )
			{
				vlanDataModel.setSelectRadioEnable();
			}
			else
			{
				vlanDataModel.setSelectRadioDisable();
			}
		}

		// The VLAN ID is shown only when tagging is not the selected disable state. A mixed set of
		// IDs clears the box.
		if( vlanDataModel.isSelectedDisable() == false )
		{
			// VLAN ID
			if( setVlanId.size() == 1)
			{
				// Get only 1 item at 1st
				vlanDataModel.setTextboxValue( Integer.toString(setVlanId.iterator().next()) );
			}
			else
			{
				vlanDataModel.setTextboxValue("");
			}
		}

		SJctrTextBoxDataModel vlanIdTextBox = vlanDataModel.getTextBoxDataModel();
		SJctrDataObject vlanIdDataObject = vlanIdTextBox.getManageData();
		// VLAN ID accepts 1 to 4094.
		vlanIdDataObject.setData(KEY_MIN, KEY_MIN_ONE );
		vlanIdDataObject.setData(KEY_MAX, KEY_VLAN_MAX );


		// iSNS server mode
		if( setIsnsServerMode.size() == 1)
		{
			if( setIsnsServerMode.iterator().next() == true )
			{
				isnsServerDataModel.setSelectRadioEnable();
				// defaultIsnsMode becomes true only when every selected port already has iSNS
				// server mode enabled.
				defaultIsnsMode = true;
			}
			else
			{
				isnsServerDataModel.setSelectRadioDisable();
			}
		}

		// iSNS IP Address mode
		if( setIsnsIpType.size() == 1)
		{
			// Only types 0 (IPv4) and 1 (IPv6) select a radio; any other value leaves both
			// unselected.
			if( setIsnsIpType.iterator().next() == 0 )
			{
				isnsIpAddrDataModel.setSelectRadioIpv4();
			}
			else if(setIsnsIpType.iterator().next() == 1 )
			{
				isnsIpAddrDataModel.setSelectRadioIpv6();
			}
		}

		// iSNS IP Address
		if( setIsnsIpAddress.size() == 1)
		{
			// Get only 1 item at 1st
			isnsIpAddrDataModel.setTextboxValue( setIsnsIpAddress.iterator().next() );
		}

		// iSNS TCP Port Number
		if( setIsnsTcpPortNumber.size() == 1)
		{
			// Get only 1 item at 1st
			isnsTcpNumDataModel.setTextboxValue( Integer.toString(setIsnsTcpPortNumber.iterator().next()) );
		}
		SJctrTextBoxDataModel isnsTcpPortNumTextBox = isnsTcpNumDataModel.getTextBoxDataModel();
		SJctrDataObject isnsTcpPortNumDataObject = isnsTcpPortNumTextBox.getManageData();
		isnsTcpPortNumDataObject.setData(KEY_MIN, KEY_MIN_ONE );
		isnsTcpPortNumDataObject.setData(KEY_MAX, KEY_TCP_MAX );

		// CHAP User Name
		if( setChapUserName.size() == 1)
		{
			// Get only 1 item at 1st
			chapUserNameDataModel.setTextboxValue( setChapUserName.iterator().next());
		}

		// Reenter Secret has no default value

		// Secret has no default value

	}

	//***************************************************************************
	/**
	Displey the Port Attribute combobox with default value  
	*/
	//***************************************************************************
	private void selectPortAttributeComboBox(){
		// Select the default
		// setup combobox
		SJctrComboBoxDataModel portAttributeComboBox = (SJctrComboBoxDataModel)portAttributeDataModel.getDataModel("COM_ATTRIBUTE");

		// Setup combobox value
		SJmoPortAttributeInfo firstPortAttributeInfo = targetPortAttributeInfoList.get(0);

		// The selection name is the port kind as a decimal string, matching item names such as "3"
		// or "9" added in createPortAttributeComboBox.
		String attributeName = Byte.toString(firstPortAttributeInfo.getByPortKind());
		// Judged whether all attribute is the same.
		for(SJmoPortAttributeInfo portAttributeInfo : targetPortAttributeInfoList)
		{
			if( firstPortAttributeInfo.getByPortKind() != portAttributeInfo.getByPortKind() )
			{
				attributeName = "";
				// If any port's kind differs from the first, the selection is cleared and the
				// blank item is kept.
				portAttributeComboBox.clearSelection();
			}
		}

		// Remove empty line when all ports have the same attribute
		if( attributeName != "" )
		{
			portAttributeComboBox.removeItem("");
		}
		portAttributeComboBox.setSelection(attributeName);


	}


	//***************************************************************************
	/**
	check business logic  
	@return true: success, false: error
	*/
	//***************************************************************************
	@Override
	public boolean checkEndData(){

		// Port Attribute check
		SJctrCheckBoxDataModel portAttributeCheckBox = (SJctrCheckBoxDataModel)portAttributeDataModel.getDataModel("COM_CHECKBOX");
		SJctrComboBoxDataModel  portAttributeComboBox = (SJctrComboBoxDataModel)portAttributeDataModel.getDataModel("COM_ATTRIBUTE");

		// Port Speed check
		SJctrCheckBoxDataModel portSpeedCheckBox = (SJctrCheckBoxDataModel)portSpeedDataModel.getDataModel("COM_CHECKBOX");
		SJctrComboBoxDataModel  portSpeedComboBox = (SJctrComboBoxDataModel)portSpeedDataModel.getDataModel("COM_SPEED");

		// Get authorize container
		SJctrAuthorizeContainer authorizeContainer = getOwner().getAuthorizeContainer();

		// Get user role
		SJcRoleResourceContainer rolecontainer = authorizeContainer.getRoleResourceContainer();

		// Get PP ID
		SJctrLicenseContainer ppcontainer = authorizeContainer.getLisenceContainer();

		// Flag to set authority,PP
		boolean retpp = true;

		// Port attribute authority
		if( retpp == true 
			&& portAttributeCheckBox.isSelect() ){

			int chkOperationId = 78;
			retpp = rolecontainer.checkAuthority( chkOperationId );
		}


		// Port security authority and license
		if( retpp == true &&
		portSecurityDataModel.getCheckBoxDataModel().isSelect() )
		{
			int chkOperationId = 79;
			if( rolecontainer.checkAuthority( chkOperationId ) == false )
			{
				retpp = false;
			}

			// License is needed to enable port security
			if( portSecurityDataModel.isSelectedEnable() == true )
			{
				String pp=SJctrLicenseContainer.PPID_LUNM;
				if( ppcontainer.checkPP( pp ) == false )
				{
					retpp = false;
				}
			}

		}

		// Port speed and IP address authority
		if( retpp == true 
			&& ( portSpeedCheckBox.isSelect() 
					|| ipv4AddrDataModel.isSelectCheckBox()
					|| ipv4SubnetDataModel.isSelectCheckBox()
					|| ipv4GatewayDataModel.isSelectCheckBox()
					|| ipv6ModeDataModel.isSelectCheckBox()
					|| ipv6LocalAddrDataModel.isSelectCheckBox()
					|| ipv6GlobalAddrDataModel.isSelectCheckBox()
					|| ipv6GatewayDataModel.isSelectCheckBox()
				)
		)
		{

			int chkOperationId = 80;
			retpp = rolecontainer.checkAuthority( chkOperationId );
		}

		// CHAP authority
		if( retpp == true 
				&& (chapUserNameDataModel.isSelectCheckBox() 
					|| secretDataModel.isSelectCheckBox())
		)
		{
			int chkOperationId = 81;
			retpp = rolecontainer.checkAuthority( chkOperationId );

		}


		if( retpp == false )
		{
			// Display parmission error
			SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_NOT_AUTHORIZED);
			SJcException exp = err.createException();
			throw exp;
		}


		// CHAP User Name Logical check
		// Judged whether string satisfy regular expression
		if( chapUserNameDataModel.isSelectCheckBox() )
		{
			// A CHAP user name must be 1 to 223 characters from the set in patternChapUserName.
			String chkUserName = chapUserNameDataModel.getTextboxValue();
			Matcher matcherUserName = patternChapUserName.matcher( chkUserName );
			if( matcherUserName.matches() == false ){

				SJctrError err = new SJctrError(10, 22, EDITISCSIPORTS_ERR_INVALID_CHAPUSERNAME);
				SJcException exp = err.createException();
				throw exp;
			}
		}
		// Secret Logical check
		// Judged whether string satisfy regular expression
		if( secretDataModel.isSelectCheckBox() )
		{
			String chkSecret = secretDataModel.getTextboxValue();
			// A secret must be 12 to 32 characters from the same set. It must also match the
			// re-entered value.
			Matcher matcherSecret = patternSecret.matcher( chkSecret );

			if( matcherSecret.matches() == false ){

				SJctrError err = new SJctrError( 10, 22, EDITISCSIPORTS_ERR_INVALID_SECRET);
				SJcException exp = err.createException();
				throw exp;
			}

			// Re-enter secret check
			if( secretDataModel.equalsReEnterSecret() == false ){

				SJctrError err = new SJctrError(10, 22, EDITISCSIPORTS_ERR_RE_ENTER_SECRET);
				SJcException exp = err.createException();
				throw exp;
			}
		}

		// Get data model  
		//Port Lun Info
		List modelPortLunInfoList = getCache(SJmoGetPortLunInfo.class);
		// The LUN info cache is sorted here so the binarySearch per port below gives valid
		// results.
		Collections.sort(modelPortLunInfoList);

		List<SJctrErrorColumnData> errList = new ArrayList<SJctrErrorColumnData>(targetPortDetailList.size());
		boolean result = true;

		// Loop for each target Port
		for(SJmoPortDetail targetPortDetail : targetPortDetailList )
		{
			// Port attribute
			// Judged if is selected Port Attribute checkBox
			if( portAttributeCheckBox.isSelect() == true ){
				// Judged whether combobox selection is nothing
				String sSelectAttr = portAttributeComboBox.getSelection();
				if( sSelectAttr == null || sSelectAttr.length() == 0 ){
					// No selection
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
					SJcException exp = err.createException();
					throw exp;
				}
				// Judge the port exist
				int portLunInfoIndex = Collections.binarySearch(modelPortLunInfoList, targetPortDetail);
				if(portLunInfoIndex < 0)
				{
					// Program error
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
					SJcException exp = err.createException();
					throw exp;
				}
				// Retrieve the port info
				SJmoPortLunInfo modelPortLunInfo = (SJmoPortLunInfo)modelPortLunInfoList.get(portLunInfoIndex);

				// Judge LU is exist on this port
				if(modelPortLunInfo.getAlPortLun().size() > 0)
				{
					result = false;
					// Error: LU exists on this port
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_LUN_EXISTS);
					SJmoPortIndex errKey = new SJmoPortIndex();
					errKey.setSPort(targetPortDetail.getSPort());
					SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
					errList.add(errColumn);
				}
			}

			// Port speed
			// Judged if is selected PortSpeed checkBox
			if( portSpeedCheckBox.isSelect() == true )
			{
				// Get cha detail data model corresponding port
				SJmoChaDetail chaDetail = portchaDataMap.get(targetPortDetail.getSPort());
				if( chaDetail == null ){
					// Program error
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
					SJcException exp = err.createException();
					throw exp;
				}

				// Get data from comboBox. Input value is RMI channelSpeed. But it wants to use as user channel speed here.
				String sSelectSpeed = portSpeedComboBox.getSelection();
				if( sSelectSpeed == null || sSelectSpeed.length() == 0 ){
					// No selection
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV4);
					SJcException exp = err.createException();
					throw exp;
				}
				byte bySelectSpeed = Byte.valueOf(sSelectSpeed);

				// Convert rmi speed to user speed
				byte byUserChannelSpeed = SJctrEditPortsKindAC.getUserChannelSpeedFromRmi(bySelectSpeed);

				//Judge whether select auto 
				if( byUserChannelSpeed != 3 )
				{

					// Convert speed to rmi speed
					byte byRmiChannelSpeed = SJctrEditPortsKindAC.getChannelSpeedToRmi(byUserChannelSpeed, (byte)0);

					// Check whether the selected port speed is supported by package type
					if( SJctrEditPortsKindAC.isSupportChannelSpeed(chaDetail.getByCHAPackageType(), byRmiChannelSpeed ) == false )
					{
						// couldn't change if the port speed is not supported by the package
						// Not Supported error Port speed
						result = false;

						SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_NOT_SUPPORTED_SPEED);
						SJmoPortIndex errKey = new SJmoPortIndex();
						errKey.setSPort(targetPortDetail.getSPort());
						SJctrErrorColumnData errColumn = new SJctrErrorColumnData(errKey, err);
						errList.add(errColumn);
					}

				}
			}
		}

		// The first error in errList is shown as the representative. This differs from
		// checkConstructData, which asks errDc for it.
		if(result == false)
		{
			// Initial dialog parameter setting
			SJctrRelatedDispDataObject rel = this.createDialog(SJctrErrorDataController.class, null);
			// display error dialog
			SJctrErrorDataController errDc = (SJctrErrorDataController)this.getOwner().getDataController(rel);
			errDc.setParameter(parentTbl, errList);

			// Retrieve representative error
			SJctrError errInfo = errList.get(0).getError();
			// Create exception object
			SJcException exp = errInfo.createException();
			exp.setErrDisp(rel);
			throw exp;
		}

		// Confirm data is built only after every check has passed, and the result is put into the
		// cache for the next page.
		createConfirmData();
		return true;

	}

	// Judge correct value of CHAP UserName
	private static final Pattern patternChapUserName = Pattern.compile("[0-9a-zA-Z\\.\\-\\+@_=:/\\[\\]~\\s]{1,223}");

	// Judge correct value of Secret
	private static final Pattern patternSecret = Pattern.compile("[0-9a-zA-Z\\.\\-\\+@_=:/\\[\\]~\\s]{12,32}");

	//***************************************************************************
	/**
	Create data list before and after this operation.
	Before setting, the list is retrieved model data.
	After setting, the list is created from GUI data model. 
	
	@return Input data of this wizard and setting data
	*/
	//***************************************************************************
	SJctrEditIscsiPortsData createConfirmData(){
		// Setup combobox
		SJctrCheckBoxDataModel portAttributeCheckBox = (SJctrCheckBoxDataModel)portAttributeDataModel.getDataModel("COM_CHECKBOX");
		SJctrComboBoxDataModel  portAttributeComboBox = (SJctrComboBoxDataModel)portAttributeDataModel.getDataModel("COM_ATTRIBUTE");

		// Port Speed check
		SJctrCheckBoxDataModel portSpeedCheckBox = (SJctrCheckBoxDataModel)portSpeedDataModel.getDataModel("COM_CHECKBOX");
		SJctrComboBoxDataModel  portSpeedComboBox = (SJctrComboBoxDataModel)portSpeedDataModel.getDataModel("COM_SPEED");

		// Create list after this operation
		ArrayList<SJmoPortDetail> confirmPortDetailList  = new ArrayList<SJmoPortDetail>(targetPortDetailList.size());

		ArrayList<SJmoPortAttributeInfo> confirmPortAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>(targetPortAttributeInfoList.size());


		// Convert Port Detail after setting
		for (SJmoPortDetail targetPortDetail : targetPortDetailList)
		{
			SJmoPortDetail createPortDetail  = null;
			try {
				// Each port is edited on a clone, so the cached originals stay unchanged as the
				// before-image. A port whose clone fails is logged and left out of the confirm
				// list.
				createPortDetail  = (SJmoPortDetail)targetPortDetail.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("editPortsDC", "PortDetail clone fail", e, 40000);
				continue;
			}
			// Set iSCSI information
			// IPv4 IP addrress
			if( ipv4AddrDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String sIpAddress= ipv4AddrDataModel.getTextboxValue();
				int[] iIpv4IPAddr= SJctrPortUtility.splitIPv4String(sIpAddress);
				// Set IP address
				createPortDetail.setIV4IPAddress(iIpv4IPAddr);
			}

			// Subnet Mask
			if( ipv4SubnetDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String sIpSubnetMask= ipv4SubnetDataModel.getTextboxValue();
				int[] iIpv4SubnetMask= SJctrPortUtility.splitIPv4String(sIpSubnetMask);

				// Set Subnet mask
				createPortDetail.setIV4NetMaskAddress(iIpv4SubnetMask);
			}

			// Gateway
			if( ipv4GatewayDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String sIpv4Gateway= ipv4GatewayDataModel.getTextboxValue();
				int[] iIpv4Gateway= SJctrPortUtility.splitIPv4String(sIpv4Gateway);

				// Set Gateway 
				createPortDetail.setIV4GateWayAddress(iIpv4Gateway);
			}

			// IPv6 Mode
			if( ipv6ModeDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				boolean bV6Mode = ipv6ModeDataModel.isSelectedEnable();

				// Only the enabled state applies the IPv6 sub-settings here. Disable sets only the
				// mode; with no radio selected an exception is thrown.
				if(bV6Mode == true)
				{
					// Set IPv6 Mode
					createPortDetail.setBV6Mode(bV6Mode);

					// IPv6 mode is Enable
					// Check IPv6 link local address mode
					if( ipv6LocalAddrDataModel.isSelectCheckBox() == true )
					{
						boolean inputAutoFlg = ipv6LocalAddrDataModel.isSelectedAuto();
						// set mode flag into Detail.
						createPortDetail.setBV6LinkAddressMode(inputAutoFlg);

						if( inputAutoFlg == false )
						{
							// In case of Manual, check input value
							// Get string of IPv6 link local address from text box 
							String ipv6LocalAddr = IPV6_LOCAL_HEARD + ipv6LocalAddrDataModel.getTextboxValue();

							int[] iIpv6IPAddr= splitIPv6String(ipv6LocalAddr);
							// Set IPv6 Link address
							createPortDetail.setIV6LinkAddressManual(iIpv6IPAddr);
						}
					}


					// Check IPv6 global address mode
					if( ipv6GlobalAddrDataModel.isSelectCheckBox() == true )
					{
						boolean inputAutoFlg = ipv6GlobalAddrDataModel.isSelectedAuto();
						// If IPv6, in case of AUTO, don't check input value, 
						// In case of Manual, check input value and set input value

						// set mode flag into Detail.
						createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);

						if( inputAutoFlg == false )
						{
							int[] iIpv6IPAddr= splitIPv6String(ipv6GlobalAddrDataModel.getTextboxValue());
							// Set IPv6 global address
							createPortDetail.setIV6GlobalAddressManuals(iIpv6IPAddr);
						}
					}

					// Check IPv6 gateway address
					if( ipv6GatewayDataModel.isSelectCheckBox() == true )
					{
						int[] iIpv6Gateway = splitIPv6String(ipv6GatewayDataModel.getTextboxValue());

						// Set IPv6 gateway address
						createPortDetail.setIV6GateWayAddress(iIpv6Gateway);
					}
				}
				else
				{
					if(ipv6ModeDataModel.isSelectedDisable())
					{
						// Set Disable mode
						createPortDetail.setBV6Mode(bV6Mode);
					}
					else
					{
						// No Select button
						getLogUty().putlog("createConfirmData", "IPv6 is no check and Disable", 30000);
						SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}
			else
			{
				// The mode checkbox is not ticked, so sub-settings apply only if IPv6 was already
				// on for the selection.
				if(defaultIPv6Mode == true)
				{
					// Check IPv6 link local address mode
					if( ipv6LocalAddrDataModel.isSelectCheckBox() == true )
					{
						boolean inputAutoFlg = ipv6LocalAddrDataModel.isSelectedAuto();
						// set mode flag into Detail.
						createPortDetail.setBV6LinkAddressMode(inputAutoFlg);

						if( inputAutoFlg == false )
						{
							// In case of Manual, check input value
							// Copy after String of IPv6 link local address from text box 
							String strIpv6IPAddr = IPV6_LOCAL_HEARD + ipv6LocalAddrDataModel.getTextboxValue();

							int[] iIpv6IPAddr= splitIPv6String(strIpv6IPAddr);
							// Set IPv6 Link address
							createPortDetail.setIV6LinkAddressManual(iIpv6IPAddr);
						}
					}


					// Check IPv6 global address mode
					if( ipv6GlobalAddrDataModel.isSelectCheckBox() == true )
					{
						boolean inputAutoFlg = ipv6GlobalAddrDataModel.isSelectedAuto();
						// If IPv6, in case of AUTO, don't check input value, 
						// In case of Manual, check input value and set input value

						// set mode flag into Detail.
						createPortDetail.setBV6GlobalAddressMode(inputAutoFlg);

						if( inputAutoFlg == false )
						{
							int[] iIpv6IPAddr= splitIPv6String(ipv6GlobalAddrDataModel.getTextboxValue());
							// Set IPv6 global address
							createPortDetail.setIV6GlobalAddressManuals(iIpv6IPAddr);
						}
					}

					// Check IPv6 gateway address
					if( ipv6GatewayDataModel.isSelectCheckBox() == true )
					{
						int[] iIpv6Gateway = splitIPv6String(ipv6GatewayDataModel.getTextboxValue());

						// Set IPv6 gateway address
						createPortDetail.setIV6GateWayAddress(iIpv6Gateway);
					}


				}
				else
				{

					// IPv6 is disabled and IPv6 settings are checked
					if( targetPortDetailList.size() == 1 )
					{
						boolean checkBoxFlg = false;

						checkBoxFlg |= ipv6LocalAddrDataModel.isSelectCheckBox();
						checkBoxFlg |= ipv6GlobalAddrDataModel.isSelectCheckBox();
						checkBoxFlg |= ipv6GatewayDataModel.isSelectCheckBox();

						if( checkBoxFlg == true )
						{
							// Error
							getLogUty().putlog("createConfirmData", "IPv6 is no check and Disable", 30000);
							SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_MSG_IPV6_DISABLE);
							SJcException exp = err.createException();
							throw exp;
						}
					}
				}
			}

			// Port Security
			if( portSecurityDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				if( portSecurityDataModel.isSelectedEnable() == false && portSecurityDataModel.isSelectedDisable() == false ){
					// No Select button
					getLogUty().putlog("createConfirmData", "Selective ACK isn't Selected", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}
				// Set Port security flag
				createPortDetail.setBPortSecuritySwitch(portSecurityDataModel.isSelectedEnable());
			}


			// Port speed
			if( portSpeedCheckBox.isSelect() == true ){
				// Get Data
				String selectSpeed = portSpeedComboBox.getSelection();
				// This is a reference comparison with the blank item's literal. A different empty
				// String instance would reach Byte.valueOf and throw NumberFormatException.
				if( selectSpeed == "" )
				{
					getLogUty().putlog("createConfirmData", "Selective ACK isn't Selected", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}

				byte speed =Byte.valueOf(selectSpeed);
				// Convert data from rmi channel speed to user speed
				createPortDetail.setByUserChannelSpeed(SJctrEditPortsKindAC.getUserChannelSpeedFromRmi( speed ));

				// PortSpeedDKC channelspeed is cleared.
				createPortDetail.setByDKCChannelSpeed((byte)0);

			}

			// TCP Port Number 
			if( tcpPortNumberDataModel.isSelectCheckBox() == true )
			{
				String tcpPortNum = "";
				try
				{
					tcpPortNum = tcpPortNumberDataModel.getTextboxValue();
					// Integer.valueOf fails on an empty or non-numeric text; the catch turns that
					// into a program-error exception.
					createPortDetail.setITcpPortNumber(Integer.valueOf(tcpPortNum));
				}
				catch(Exception e)
				{
					// Incorrect parameter
					// TCP Port Number has no data
					getLogUty().putlog("createConfirmData", "TCP Port Number has no data", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;

				}
			}

			// Selective ACK
			if( selectiveAckDataModel.isSelectCheckBox() == true )
			{
				boolean selectiveACKFlg = selectiveAckDataModel.isSelectedEnable();
				if(!selectiveACKFlg && !selectiveAckDataModel.isSelectedDisable())
				{
					// Incorrect parameter
					// Selective ACK has no data
					getLogUty().putlog("createConfirmData", "Selective ACK isn't Selected", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}
				// Get Data
				createPortDetail.setBAvailableSelectiveACK(selectiveACKFlg);
			}

			// Delayed ACK
			if( delayedAckDataModel.isSelectCheckBox() == true )
			{
				boolean delayedACKFlg = delayedAckDataModel.isSelectedEnable();
				if( (!delayedACKFlg) && (!delayedAckDataModel.isSelectedDisable()))
				{
					// Incorrect parameter
					// Delayed ACK has no data
					getLogUty().putlog("createConfirmData", "Delayed ACK isn't Selected", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}
				// Get Data
				createPortDetail.setBAvailableDelayedACK(delayedACKFlg);

			}

			// Maximum Window Size
			if( maxWindowSizeDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String selection = maxWindowSizeDataModel.getSelectionComboBox();
				try
				{
					createPortDetail.setITcpWindowSize(Integer.valueOf(selection));
				}
				catch(Exception e)
				{
					// Maximum Window Size Combobox No data
					getLogUty().putlog("createConfirmData", "Maximum Window Size isn't Selected", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}
			}


			// Ethernet MTU size
			if( ethernetMtuSizeDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String selection = ethernetMtuSizeDataModel.getSelectionComboBox();
				try
				{
					createPortDetail.setIMtuSize(Integer.valueOf(selection));
				}
				catch(Exception e)
				{
					// Ethernet MTU Size Combobox No data
					getLogUty().putlog("createConfirmData", "Ethernet MTU Size isn't Selected", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}
			}

			// Keep Alive Timer
			if( keepAliveTimerDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String keepAliveTimer = keepAliveTimerDataModel.getTextboxValue();
				try
				{
					createPortDetail.setIKeepAliveTimer(Integer.valueOf(keepAliveTimer));
				}
				catch(Exception e)
				{
					// Incorrect parameter
					// Keep Alive Timer is not a number
					getLogUty().putlog("createConfirmData", "iSNS Server Mode is Disable", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}
			}

			// VLAN Tagging mode ON/OFF
			if( vlanDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				boolean bTaggingMode= vlanDataModel.isSelectedEnable();

				// Set mode
				createPortDetail.setBAvailableVlanTagging(bTaggingMode);

				if( bTaggingMode == true )
				{
					// Get VLAN ID
					String vlanId = "";
					try
					{
						vlanId = vlanDataModel.getTextboxValue();
						createPortDetail.setIVLANID(Integer.valueOf(vlanId));
					}
					catch(Exception e)
					{
						// Incorrect parameter
						// VLAN ID has no data
						getLogUty().putlog("createConfirmData", "VLAN isn't Selected", 30000);
						SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
						SJcException exp = err.createException();
						throw exp;
					}
				}
				else if( vlanDataModel.isSelectedDisable() == false )
				{
					// No Select button
					getLogUty().putlog("createConfirmData", "Selective ACK isn't Selected", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}


			}

			// iSNS server mode
			if( isnsServerDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				boolean bIsnsMode = isnsServerDataModel.isSelectedEnable();
				// Set iSNS Server mode
				createPortDetail.setBIsnsServerMode(bIsnsMode);

				// The iSNS address and port apply only when server mode is being enabled, or was
				// already enabled for every port.
				if( bIsnsMode == true )
				{
					if( isnsIpAddrDataModel.isSelectCheckBox() == true )
					{
						boolean ipv4Flg = isnsIpAddrDataModel.isSelectedIpv4();
						boolean ipv6Flg = isnsIpAddrDataModel.isSelectedIpv6();

						if( ipv4Flg == true )
						{
							// IP address type IPv4
							createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V4);

							// Get ipv4 address
							String ipv4Addr = isnsIpAddrDataModel.getTextboxValue();
							int[] ipv4 = SJctrPortUtility.splitIPv4String(ipv4Addr);
							createPortDetail.setIIsnsV4Address( ipv4 );
						}
						else if( ipv6Flg == true )
						{
							// IP address type IPv6
							createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V6);

							// Get ipv6 iSNS address
							String ipv6Addr = isnsIpAddrDataModel.getTextboxValue();

							// Check the string as IPv6
							int[] ipv6 = splitIPv6String(ipv6Addr);

							// Set IP address
							createPortDetail.setIIsnsV6Address( ipv6 );
						}
						else
						{
							// No Select button
							getLogUty().putlog("createConfirmData", "iSNS IPaddress isn't Selected", 30000);
							SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
							SJcException exp = err.createException();
							throw exp;

						}
					}
					if( isnsTcpNumDataModel.isSelectCheckBox() == true )
					{
						// Get iSNS TCP Port Number
						String isnsTcpPortNum = "";
						try{
							isnsTcpPortNum = isnsTcpNumDataModel.getTextboxValue();
							createPortDetail.setIIsnsTcpPortNumber(Integer.valueOf(isnsTcpPortNum));
						}
						catch(Exception e)
						{
							// Incorrect parameter
							// iSNS TCP Port Number has no data
							getLogUty().putlog("createConfirmData", "iSNS IPaddress isn't Selected", 30000);
							SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
							SJcException exp = err.createException();
							throw exp;

						}
					}
				}
				else
				{
					if( isnsServerDataModel.isSelectedDisable() != true )
					{
						getLogUty().putlog("createConfirmData", "Selective ACK isn't Selected", 30000);
						SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
						SJcException exp = err.createException();
						throw exp;
					}
				}		
			}
			else
			{
				if( defaultIsnsMode == true )
				{
					if( isnsIpAddrDataModel.isSelectCheckBox() == true )
					{
						boolean ipv4Flg = isnsIpAddrDataModel.isSelectedIpv4();
						boolean ipv6Flg = isnsIpAddrDataModel.isSelectedIpv6();

						if( ipv4Flg == true )
						{
							// IP address type IPv4
							createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V4);

							// Get ipv4 address
							String ipv4Addr = isnsIpAddrDataModel.getTextboxValue();
							int[] ipv4 = SJctrPortUtility.splitIPv4String(ipv4Addr);
							createPortDetail.setIIsnsV4Address( ipv4 );
						}
						else if( ipv6Flg == true )
						{
							// IP address type IPv6
							createPortDetail.setIIsnsIpType(SJctrPortUtility.KEY_ISNS_TYPE_V6);

							// Get ipv6 iSNS address
							String ipv6Addr = isnsIpAddrDataModel.getTextboxValue();

							// Check the string as IPv6
							int[] ipv6 = splitIPv6String(ipv6Addr);

							// Set IP address
							createPortDetail.setIIsnsV6Address( ipv6 );
						}
						else
					{
							// No Select button
							getLogUty().putlog("createConfirmData", "iSNS IPaddress isn't Selected", 30000);
							SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
							SJcException exp = err.createException();
							throw exp;

						}
					}
					if( isnsTcpNumDataModel.isSelectCheckBox() == true )
					{
						// Get iSNS TCP Port Number
						String isnsTcpPortNum = "";
						try{
							isnsTcpPortNum = isnsTcpNumDataModel.getTextboxValue();
							createPortDetail.setIIsnsTcpPortNumber(Integer.valueOf(isnsTcpPortNum));
						}
						catch(Exception e)
						{
							// Incorrect parameter
							// iSNS TCP Port Number has no data
							getLogUty().putlog("createConfirmData", "iSNS IPaddress isn't Selected", 30000);
							SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
							SJcException exp = err.createException();
							throw exp;

						}
					}
				}
				else
				{
					// iSNS server mode is disabled and iSNS settings are checked
					boolean checkBoxFlg = false;

					checkBoxFlg |= isnsIpAddrDataModel.isSelectCheckBox();
					checkBoxFlg |= isnsTcpNumDataModel.isSelectCheckBox();

					if( checkBoxFlg == true )
					{
						getLogUty().putlog("createConfirmData", "iSNS Server Mode is Disable", 30000);
						SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_MSG_ISNSSERVER_DISABLE);
						SJcException exp = err.createException();
						throw exp;
					}
				}
			}

			// CHAP User Name
			if( chapUserNameDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String strChapUserName = chapUserNameDataModel.getTextboxValue();
				createPortDetail.setStrUserName(strChapUserName);

			}

			// Secret
			if( secretDataModel.isSelectCheckBox() == true )
			{
				// Get Data
				String strSecret = secretDataModel.getTextboxValue();
				createPortDetail.setStrSecret(strSecret);
			}
			// Ports whose clone failed were skipped, so the confirm list can be shorter than
			// targetPortDetailList.
			confirmPortDetailList.add(createPortDetail);
		}


		// Create Port Attribute Info after setting
		for (SJmoPortAttributeInfo targetPortAttr : targetPortAttributeInfoList){

			SJmoPortAttributeInfo createPortAttr = null;
			try {
				createPortAttr  = (SJmoPortAttributeInfo)targetPortAttr.clone();
			} catch (CloneNotSupportedException e) {
				getLogUty().putlog("editPortsDC", "PortDetail clone fail", e, 40000);
				continue;
			}

			// Check changing port attribute combobox
			if( portAttributeCheckBox.isSelect() == true ){
				// Get Combo Box value
				String selectAttribute = portAttributeComboBox.getSelection();
				try 
				{
					createPortAttr.setByPortKind(Byte.valueOf(selectAttribute));

				}
				catch(Exception e)
				{
					// Incorrect parameter
					// Port attribute is not selected
					getLogUty().putlog("createConfirmData", "iSNS Server Mode is Disable", 30000);
					SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
					SJcException exp = err.createException();
					throw exp;
				}
			}
			confirmPortAttributeInfoList.add(createPortAttr);

		}

		// Sort list
		Collections.sort(confirmPortDetailList);
		Collections.sort(confirmPortAttributeInfoList);
		Collections.sort(targetPortDetailList);


		SJctrEditIscsiPortsData confirmData = new SJctrEditIscsiPortsData();

		// Set CheckBox status
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_ADDR, ipv4AddrDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_SUBNET, ipv4SubnetDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV4_GATEWAY, ipv4GatewayDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_MODE, ipv6ModeDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_LOCAL_ADDR, ipv6LocalAddrDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GLOVAL_ADDR, ipv6GlobalAddrDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.IPV6_GATEWAY_ADDR, ipv6GatewayDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ATTRIBUTE, portAttributeCheckBox.isSelect());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECURITY, portSecurityDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SPEED, portSpeedCheckBox.isSelect());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.TCP_PORT_NUM, tcpPortNumberDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SEL_ACK, selectiveAckDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.DEL_ACK, delayedAckDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.MAX_WIN_SIZE, maxWindowSizeDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.MTU_SIZE, ethernetMtuSizeDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.KEEP_ALIVE_TIMER, keepAliveTimerDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.VLAN, vlanDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_IP, isnsIpAddrDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_MODE, isnsServerDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_TCP, isnsTcpNumDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.CHAP_USER_NAME, chapUserNameDataModel.isSelectCheckBox());
		confirmData.setCheckBoxStatus(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECRET, secretDataModel.isSelectCheckBox());

		// Set SJmoPortDetail List
		confirmPortDetailList.trimToSize();
		confirmData.setPortDetailList(confirmPortDetailList);

		// Set SJmoPortAttributeInfo List
		confirmPortAttributeInfoList.trimToSize();
		confirmData.setPortAttributeInfoList(confirmPortAttributeInfoList);

		// Set iSCSI the information before setting
		confirmData.setBeforePortDetailList(targetPortDetailList);


		// Register confirm data to cache manager for displaying next controller
		List<SJctrEditIscsiPortsData> confirmDataList = new ArrayList<SJctrEditIscsiPortsData>();
		confirmDataList.add(confirmData);

		// The next page of the wizard reads this cached single-element list.
		putCache(SJctrEditIscsiPortsData.class, confirmDataList);

		return confirmData;

	}

	//***************************************************************************
	/**
	Pre processing for RMI process
	@return true: success, false: error
	*/
	//***************************************************************************
	@Override
	public boolean checkFinishData(SJctrMessageEvent msgEvent, SJctrDataObjectModel<?> dstModel){
		boolean result=false;
		
		// Port Security Check
		boolean isSecurityOn = false;
		// A confirmation message is shown only when the selected security mode differs from at
		// least one port's current mode. At most one dialog is raised, because of the break.
		if( portSecurityDataModel.isSelectCheckBox() == true ){
			// Judge the mode by radiobutton 
			if( portSecurityDataModel.isSelectedEnable() == true )
			{
				isSecurityOn = true;
			}

			// Show the guide message when the mode is different from current mode
			for ( SJmoPortDetail targetPortDetail : targetPortDetailList){

				boolean targetSecurity = targetPortDetail.isBPortSecuritySwitch();

				// Call the message dialog when current mode is different from selected mode radio button
				if( targetSecurity != isSecurityOn )
				{
					int msgID = 0;
					if( isSecurityOn == true )
					{
						// Go to ON
						msgID = EDITISCSIPORTS_MSG_PORT_SECURITY_ON;
					}
					else
					{
						// Go to OFF
						msgID = EDITISCSIPORTS_MSG_PORT_SECURITY_OFF;
					}
					// Display massge dialog
					String strFuncID = Integer.toString(201);
					String strModuleID = Integer.toString(22);
					String strMsgID = Integer.toString(msgID);

					SJcMessage msg = new SJcMessage(strFuncID, strModuleID, strMsgID);

					SJctrRelatedDispDataObject related = this.createMsgDialog(msg);

					// create message dc
					SJctrUserController uc = getOwner();

					// Pass relate display data
					SJctrMessageDataController msgDC = (SJctrMessageDataController)uc.getDataController(related); 
					// Add button
					msgDC.addButton(SJctrMessageDataController.MD_OK,  new SJctrItemSelectListener() {
						// Pressing OK runs checkEndData again, which rebuilds the confirm data,
						// before finishing.
						@Override
						public void selectChanged(SJctrItemSelectEvent<?> event) {
							// Check again and finish after clicking OK
							checkEndData();
							finishEvent(msgEvent, dstModel);

						}
					});

					msgDC.addButton(SJctrMessageDataController.MD_CANCEL);
					addUpdateDisp(related);

					// Get out from message loop. 
					result=true;
					break;
				}

			}
		}


		return result;
	}

	//***************************************************************************
	/**
	Define RMI issue data to this wizard
	@return RMI issue data
	*/
	//***************************************************************************
	@Override
	public Set<SJctrGetDirectWrapper> getModelDirect(){
		// Get super class
		Set<SJctrGetDirectWrapper> set = super.getModelDirect(); 

		// Get Port Detail iSCSI information
		SJmoGetKind_IF kind = new SJmoGetPortDetail();
		SJmoGetRange_IF range=null;
		ArrayList<SJmoSearchTerm_IF> filterList = new  ArrayList<SJmoSearchTerm_IF>();

		// A null range and an empty filter list fetch the whole port detail set. The same pattern
		// is used for the other kinds below.
		SJmoGetDirect direct = new SJmoGetDirect(kind,  range, filterList);
		set.add(new SJctrGetDirectWrapper( direct ));

		// Get Port Attribute
		SJmoGetKind_IF kind1 = new SJmoGetPortAttributeInfo();
		SJmoGetRange_IF range1=null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new  ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct1 = new SJmoGetDirect(kind1,  range1, filterList1);
		set.add(new SJctrGetDirectWrapper( direct1 ));

		// Get Channel information
		SJmoGetKind_IF kind2 = new SJmoGetChaDetail();
		SJmoGetRange_IF range2=null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new  ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct2 = new SJmoGetDirect(kind2,  range2, filterList2);
		set.add(new SJctrGetDirectWrapper( direct2 ));

		// Get LU information 
		SJmoGetKind_IF kind3 = new SJmoGetPortLunInfo();
		SJmoGetRange_IF range3=null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new  ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct3= new SJmoGetDirect(kind3,  range3, filterList3);
		set.add(new SJctrGetDirectWrapper( direct3 ));

		// Get resource group information 
		SJmoGetKind_IF kind4 = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range4=null;
		List<SJmoSearchTerm_IF> filterList4 = Collections.emptyList();

		SJmoGetDirect direct4= new SJmoGetDirect(kind4,  range4, filterList4);
		set.add(new SJctrGetDirectWrapper( direct4 ));

		return set;
	}

	//***************************************************************************
	/**
	Convert Ipv6 string to int[8]
	@param sIpv6Addr IPv6 address as string
	@return set IPv6 address as int array
	@throws SJcException if sIpv6Addr is not IPv6 address
	*/
	//***************************************************************************
	private int[] splitIPv6String(String sIpv6Addr){
		if(sIpv6Addr == null)
		{
			// sIpv6Addr is null
			getLogUty().putlog("splitIPv6String", "parameter is null", 30000);
			SJctrError err = new SJctrError(10, 22 , EDITISCSIPORTS_ERR_INVALID_DATA_LV7);
			SJcException exp = err.createException();
			throw exp;
		}

		// This initial array is replaced by the parse result. On a parse failure an exception is
		// thrown instead.
		int[] iIpv6Addr= new int[8];

		try{
			iIpv6Addr= SJctrIscsiUtility.splitIPv6String(sIpv6Addr);
		}
		catch(SJcException e)
		{
			// IPv6 is invalid
			getLogUty().putlog("splitIPv6String", "IPv6 check NG", 30000);

			int msgId = 105370;
			// A parse failure is reported as a user-facing error (function 201) instead of a
			// program error.
			SJctrError err = new SJctrError(201, 22 , msgId);
			SJcException exp = err.createException();
			throw exp;
		}

		return iIpv6Addr;
	}

}
