package lanvivan.client.snmpinformation;

// interface class name: RJSNMPMacro
//
public interface RJSNMPMacro {
	
	int PERMISSION_OFF						= 0;				// off
	int PERMISSION_ON						= 1;				// on
	
	// update flag
	short NO_MODIFY							= 0;				// not modified
	/**
	 * The other flags are distinct single bits, so they can be combined and cleared separately.
	 */
	short ADD								= 1;				// add
	short DEL								= 2;				// delete
	short CHG								= 4;				// change
	short MOVE								= 8;				// move
	
	int IPADDRESS_OVER						= 5040;				// Number of Ip address is over
	int COMMUNITY_OVER						= 5041;				// community is over
	int CONFIRM_ITEM_DEL				    = 9060;				// delete item?
	
	int IPADDRESS_LIMIT						= 5010;				// number of ip address limit
	int IPADDRESS_ALL_ZERO					= 5011;				// ip address:error(all"0")
	
	// community:can be registered 
	int COMMUNITY_REGISTED					= 5050;				// can community register
	int IPADDRESS_REGISTED					= 5051;				// can ip address register

	int IPADDRESS_LIMITV6					= 65684;
	int IPADDRESS_ALL_ZEROV6				= 65685;			// all zeros
	int OS_NOT_SUPPORT_IPV6					= 65686;			// not support
	int IPADDRESS_LIMITV4V6					= 65687;
	
	//--------------------------------------------------------------------------
	int MSG_TRAP_TEST_NG_CHG_DATA			= 65710;
	int MSG_TRAP_TEST_CONF					= 69059;
	int MSG_TRAP_TEST_INTERNAL_ERR			= 7440;
	int MSG_TRAP_TEST_COMPLETE              = 69060;            // complete test trap
	//--------------------------------------------------------------------------
	//
	int IPADDRESS_MAX_LEN					= 3;				// IP address :max length
	int IPADDRESS_MAX_LEN_V6				= 4;				// IP address :max length (ipv6)
	// IP address value
	int IPADDRESS_MIN						= 0;				// IP address :min
	int IPADDRESS_MAX						= 255;				// IP address :max
	int IPADDRESS_MAX_V6					= 65535;			// IP address :max (ipv6)
	//--------------------------------------------------------------------------
	
	int MNG_DEL_IPADDRESS					= 0;				// delete manage IPaddres
	int COM_ADD_COMMUNITY					= 1;				// add community
	int COM_CHG_COMMUNITY					= 2;				// change community										
	int COM_DEL_COMMUNITY					= 3;				// delete community
	int COM_ADD_IPADDRESS					= 4;				// add ip address
	int COM_DEL_IPADDRESS					= 5;				// delete ip address
	
	int IPRD_COL_IPV4						= 4;				// ip_read:column(ipv4)
	int IPRD_COL_IPV6						= 8;				// ip_read:column(ipv6)

	// IP Address Version
	int IPVR_IPV4							= 4;				// ipv4
	int IPVR_IPV6							= 6;				// ipv6
	
	// tree icon number
	int FOLDER_OPEN_ICON					= 1;				// open folder
	int FOLDER_CLOSE_ICON					= 2;				// close folder
	
	int ARRANGE_LEFT						= 0;				// set arrange:left
	int SORT_STRING							= 0;				// set sort string
	
	int NO_EDIT_COLOR						= 0;				// not editable
	int MODIFY_COLOR						= 1;				// editable
	
	// size data
	int COMMUNITY_MAX						= 32;				// number of community
	int	IPADDRESS_MAX_NUM					= 32;				// number of ipaddress
	int COMMUNITY_MAX_LEN					= 180;				// max number of community length
	int SYSTEMINFO_MAX_LEN					= 180;				// max number of system information length

	int ERR_INTERNAL						= -1;				// info or error is internal
	// system information
	int CNF_HTC								= 0;				// system info
	int CNF_HTC_J							= 1;				// system info (J)
	int CNF_HP								= 2;				// system info (alternate vendor)
	int CNF_HP_J							= 3;				// system info (alternate vendor)(J)

	// H'0000 00 00
	int VEND_CHK_BIT					    = 0xff0000;			// VendorNo check bit
	int VEND_HTC							= 0x010000;			// vendor code
	// H'00 0000 00
	int LANG_CHK_BIT						= 0x00ff00;			// language check bit
	int LANG_EN								= 0x004000;			// language(en)
}
