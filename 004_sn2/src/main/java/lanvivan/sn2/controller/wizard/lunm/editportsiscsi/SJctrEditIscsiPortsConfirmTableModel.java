/*
 * Builds the confirmation table for the iSCSI bulk port edit wizard: the columns it shows and the
 * rows it fills. initTable adds top-level columns for port name, attribute, security, speed and
 * TCP settings. It groups IPv4, IPv6, VLAN, iSNS server and CHAP settings under parent columns,
 * and each child column reads its value from a port detail record. setModelData ignores the models
 * it is handed and passes an empty map to the superclass. It then fills the rows from the first
 * SJctrEditIscsiPortsData object in the proxy cache, so that object must be cached before this
 * model loads.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrChapUserNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSTCPIPAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrISNSTCPPortNumColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrSecretColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPDelayedACKColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPEMTUSizeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4AddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4DefaultGatewayColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6AssignedGatewayColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPIPv6ModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPKeepAliveTimerColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPMaxWindowSizeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPPortNumColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrTCPSelectiveACKColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVlanIdColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.iscsi.SJctrVlanTaggingColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

/**
 * iSCSIポート一括編集の確認画面のTableModelクラス
 */
public class SJctrEditIscsiPortsConfirmTableModel extends SJctrTableDataModel {
	/*
	 *  iSCSIポート一括編集 GUI(iSCSIポート一括編集)
	 */
	/** COM_COL_PTNAME */
	public final static String KEY_PTNAME				= "COM_COL_PTNAME";
	/** COM_COL_IPV4 */
	public final static String KEY_COL_IPV4						= "COM_COL_IPV4";
	/** COM_COL_IPV4_ADDR */
	public final static String KEY_IPV4_ADDR						= "COM_COL_IPV4_ADDR";
	/** COM_COL_IPV4_SUBNET_MASK */
	public final static String KEY_IPV4_MASK						= "COM_COL_IPV4_SUBNET_MASK";
	/** COM_COL_IPV4_DEF_GATEWAY */
	public final static String KEY_IPV4_GATE						= "COM_COL_IPV4_DEF_GATEWAY";
	/** COM_COL_IPV6 */
	public final static String KEY_COL_IPV6					= "COM_COL_IPV6";
	/** COM_COL_IPV6_MODE */
	public final static String KEY_IPV6_MODE						= "COM_COL_IPV6_MODE";
	/** COM_COL_IPV6_LINK_LOCAL_ADR */
	public final static String KEY_IPV6_LINK						= "COM_COL_IPV6_LINK_LOCAL_ADR";
	/** COM_COL_IPV6_GLOBAL_ADR */
	public final static String KEY_IPV6_GLOBAL					= "COM_COL_IPV6_GLOBAL_ADR";
	/** COM_COL_IPV6_ASSIGN_DEF_GATE */
	public final static String KEY_IPV6_GATEWAY					= "COM_COL_IPV6_ASSIGN_DEF_GATE";
	/** COM_COL_PTATTR */
	public final static String KEY_PTATTR				= "COM_COL_PTATTR";
	/** COM_COL_PTSECU */
	public final static String KEY_PTSECU				= "COM_COL_PTSECU";
	/** COM_COL_CHNLSPEED */
	public final static String KEY_CHNLSPEED			= "COM_COL_CHNLSPEED";
	/** COM_COL_TCP_PT_NUM */
	public final static String KEY_TCP_PORTNUM			= "COM_COL_TCP_PT_NUM";
	/** COM_COL_SEL_ACK */
	public final static String KEY_SELECT_ACK = "COM_COL_SEL_ACK";
	/** COM_COL_DELAY_ACK */
	public final static String KEY_DELAY_ACK = "COM_COL_DELAY_ACK";
	/** COM_COL_MAX_WIN_SIZE */
	public final static String KEY_MAX_WIN_SIZE = "COM_COL_MAX_WIN_SIZE";
	/** COM_COL_MTU */
	public final static String KEY_EMTU = "COM_COL_MTU";
	/** COM_COL_KEEP_ALIVE_TIMER */
	public final static String KEY_KEEP_ALIVE_TIMER = "COM_COL_KEEP_ALIVE_TIMER";
	/** COM_COL_VLAN */
	public final static String KEY_COL_VLAN					= "COM_COL_VLAN";
	/** COM_COL_VLAN_ID */
	public final static String KEY_VLAN_ID = "COM_COL_VLAN_ID";
	/** COM_COL_VLAN_TAG_MODE */
	public final static String KEY_VLAN_TAG_MODE = "COM_COL_VLAN_TAG_MODE";
	/** COM_COL_ISNS_SRV */
	public final static String KEY_COL_ISNS_SRV			= "COM_COL_ISNS_SRV";
	/** COM_COL_ISNS_SRV_MODE */
	public final static String KEY_ISNS_MODE			= "COM_COL_ISNS_SRV_MODE";
	/** COM_COL_ISNS_SRV_IP_ADDR */
	public final static String KEY_ISNS_IP_ADDR			= "COM_COL_ISNS_SRV_IP_ADDR";
	/** COM_COL_TCP_PT_NUM */
	public final static String KEY_ISNS_TCP_PORT_NUM	= "COM_COL_TCP_PT_NUM";
	/** COM_COL_CHAP_AUTH */
	public final static String KEY_COL_CHAP_AUTH					= "COM_COL_CHAP_AUTH";
	/** COM_COL_CHAP_USER_NAME */
	public final static String KEY_COL_CHAP_USER_NAME				= "COM_COL_CHAP_USER_NAME";
	/** COM_COL_SECRET */
	public final static String KEY_COL_SECRET						= "COM_COL_SECRET";

	public SJctrEditIscsiPortsConfirmTableModel() {
		super(false);
	}

	/**
	 * フィルター情報の設定
	 * @param kindClass 取得する取得種別クラス
	 */
	@Override protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){

		// No search terms are built for any kind class, because the rows come from the cached
		// wizard data in setModelData and not from a filtered fetch.
		return new ArrayList<>();

	}

	/**
	 * レンジ情報の設定
	 * @param kindClass 取得する取得種別クラス
	 */
	@Override protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){

		// Null is returned for every kind class, so no range limits the fetch either.
		return null;

	};

	//列作成
	@Override
	protected void initTable(){

		// ポート名
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_PTNAME));

		//IPv4
		SJctrParentColumn ipv4 = new SJctrParentColumn(KEY_COL_IPV4);
		// The IPv4 address, subnet mask and default gateway columns below are added to this parent
		// rather than to the table, so they appear grouped under it.
		ipv4.setPartsId("IPV4");
		addColumn(ipv4);

			//IPv4アドレス
			ipv4.addColumn(new SJctrTCPIPv4AddrColumnFromPortDetail(KEY_IPV4_ADDR));
			//サブネットマスクアドレス
			ipv4.addColumn(new SJctrTCPIPv4SubnetMaskAddrColumnFromPortDetail(KEY_IPV4_MASK));
			//デフォルトゲートウェイアドレス
			ipv4.addColumn(new SJctrTCPIPv4DefaultGatewayColumnFromPortDetail(KEY_IPV4_GATE));

		//IPv6
			SJctrParentColumn ipv6 = new SJctrParentColumn(KEY_COL_IPV6);
			// The IPv6 group takes the mode, link-local, global and assigned gateway columns. The
			// link-local and global columns are edit-port classes from this package, not the
			// shared iscsi column classes used for the other children.
			ipv6.setPartsId("IPV6");
			addColumn(ipv6);

			//IPv6動作モード
			ipv6.addColumn(new SJctrTCPIPv6ModeColumnFromPortDetail(KEY_IPV6_MODE));

			//リンクローカルアドレス
			ipv6.addColumn(new SJctrEditPortTCPIPv6LinkLocalAddrColumnFromPortDetail(KEY_IPV6_LINK));

			//IPv6グローバルアドレス
			ipv6.addColumn(new SJctrEditPortTCPIPv6GlobalAddrColumnFromPortDetail(KEY_IPV6_GLOBAL));

			//アサインデフォルトゲートウェイアドレス
			ipv6.addColumn(new SJctrTCPIPv6AssignedGatewayColumnFromPortDetail(KEY_IPV6_GATEWAY));

		//ポートアトリビュート
		addColumn(new SJctrAttributeColumnFromPortDetail(KEY_PTATTR));

		//ポートセキュリティ
		addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_PTSECU));

		//転送速度
	    addColumn(new SJctrChannelSpeedColumnFromPortDetail(KEY_CHNLSPEED, false));

		//TCPポート番号
		addColumn(new SJctrTCPPortNumColumnFromPortDetail(KEY_TCP_PORTNUM));

		//Selective ACK
		addColumn(new SJctrTCPSelectiveACKColumnFromPortDetail(KEY_SELECT_ACK));

		//Delayed ACK
		addColumn(new SJctrTCPDelayedACKColumnFromPortDetail(KEY_DELAY_ACK));

		//Max Window Size
		addColumn(new SJctrTCPMaxWindowSizeColumnFromPortDetail(KEY_MAX_WIN_SIZE));

		//最大転送単位量
		SJctrTCPEMTUSizeColumnFromPortDetail mtu = new SJctrTCPEMTUSizeColumnFromPortDetail(KEY_EMTU);
		// The MTU column is a single column, not a parent, but it still gets its own parts id.
		mtu.setPartsId("MTU_BYTE");
		addColumn(mtu);

		//Keep alive timer
		addColumn(new SJctrTCPKeepAliveTimerColumnFromPortDetail(KEY_KEEP_ALIVE_TIMER));

		//VLAN
		SJctrParentColumn vlan = new SJctrParentColumn(KEY_COL_VLAN);
		// The VLAN parent holds the tagging switch and the VLAN ID, added in that order.
		vlan.setPartsId("VLAN");
		addColumn(vlan);

			//VLANタグ有効/無効
			vlan.addColumn(new SJctrVlanTaggingColumnFromPortDetail(KEY_VLAN_TAG_MODE));

			//VLAN ID
			vlan.addColumn(new SJctrVlanIdColumnFromPortDetail(KEY_VLAN_ID));

		//iSNSサーバ情報
		SJctrParentColumn isns = new SJctrParentColumn(KEY_COL_ISNS_SRV);
		// The iSNS parent holds mode, IP address and TCP port. Its port column key has the same
		// string value as KEY_TCP_PORTNUM, so only its place under this parent sets it apart from
		// the top-level TCP port column.
		isns.setPartsId("ISNS_SERVER");
		addColumn(isns);

			//iSNSサーバの有効/無効
			isns.addColumn(new SJctrISNSModeColumnFromPortDetail(KEY_ISNS_MODE));

			//iSNSサーバのIPアドレス
			isns.addColumn(new SJctrISNSTCPIPAddrColumnFromPortDetail(KEY_ISNS_IP_ADDR));

			//iSNSサーバのTCPポート番号
			isns.addColumn(new SJctrISNSTCPPortNumColumnFromPortDetail(KEY_ISNS_TCP_PORT_NUM));

		//CHAP認証情報
		SJctrParentColumn chapAuth = new SJctrParentColumn(KEY_COL_CHAP_AUTH);
		// The CHAP parent holds the user name and the secret, so the confirm table shows the
		// secret column too.
		chapAuth.setPartsId("AUTHEN");
		addColumn(chapAuth);

			//CHAPユーザ名
			chapAuth.addColumn(new SJctrChapUserNameColumnFromPortDetail(KEY_COL_CHAP_USER_NAME));

			//CHAPシークレット
			chapAuth.addColumn(new SJctrSecretColumnFromPortDetail(KEY_COL_SECRET));
	}

	/**
	 * The models passed in are never used. Calling super with an empty map lets the base class run
	 * its own steps without any fetched rows, and the real rows are then set from the wizard data
	 * object.
	 */
	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		//------------------------------------------------------------------
		//	表示値はSJctrEditIscsiPortsDataから取得される
		//------------------------------------------------------------------

		// 確認画面はデータクラスから取得するため、親クラスの処理しない
		super.setModelData(new HashMap<SJctrGetDirectWrapper, List<?>>());

		// The cache is looked up by the data class itself, so the wizard must have stored an
		// SJctrEditIscsiPortsData there before this runs.
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditIscsiPortsData.class);

		// With a null or empty cache entry, the method only logs and returns, which leaves the
		// table with whatever the empty-map call above produced.
		if( confirmDataList == null || confirmDataList.size() == 0 ){
			getLogUty().putlog("setModelData", "confirmData not found");
			return ;
		}
		// Only the first cached element is used, and the cast throws if that element is not an
		// SJctrEditIscsiPortsData.
		SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData)confirmDataList.get(0);

		//ポート詳細
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList() );

		//アトリビュート情報
		setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeInfoList() );



	}
}
