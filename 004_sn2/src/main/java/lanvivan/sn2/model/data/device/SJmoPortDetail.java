package lanvivan.sn2.model.data.device;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;

import lanvivan.serverux.dataimpl.RJiPortInfoDetail;
import lanvivan.serverux.dataimpl.RJiPortInfoDetailEx;
import lanvivan.sn2.com.utility.SJcSecureUty;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * <p>タイトル: SJmoPortDetail クラス</p>
 * <p>説明: 機器情報管理 ポート情報（詳細）を保持するクラスです。</p>
 */
public class SJmoPortDetail extends SJmoPortIndex implements
		SJmoData_IF, SJmoKeyValueDefine_IF {

	  /**
     * serialVersionUID 定義
     */
	static final long serialVersionUID = -6359448683609437288L;

	/**
	 * ポート名
	 */
	private String strPortDisplayName = "";

	/**
	 * ポート種類名(テキスト)
	 */
	private String strPortKindName = "";

	/**
	 * ポート種類
	 */
	private byte byPortKindNo = -1;

	/**
	 * ファイバアドレス
	 */
	private short sPortFibreAddress = -1;

	/**
	 * ファイバトポロジ
	 */
	private byte byPortFibreTopology = -1;

	/**
	 * WWN
	 */
	private byte[] byPortWWN = new byte[8];

	/**
	 * ユーザチャネルスピード
	 */
	private byte byUserChannelSpeed = -1;

	/**
	 * DKCチャネルスピード
	 */
	private byte byDKCChannelSpeed = -1;

	/**
	 * ポートセキュリティ
	 */
	private boolean bPortSecuritySwitch = false;

	/**
	 * IPv4 IPアドレス
	 */
	private int[] iV4IPAddress = new int[4];

	/**
	 * IPv4 ネットマスクアドレス
	 */
	private int[] iV4NetMaskAddress = new int[4];

	/**
	 * IPv4 ゲートウェイアドレス
	 */
	private int[] iV4GateWayAddress = new int[4];

	/**
	 * IPv6 IPモード
	 * true:IPv6有効/false:IPv6無効/Default
	 */
	private boolean bV6Mode = false;

	/**
	 * IPv6 LinkLocalアドレスモード
	 * true:AUTO(自動)/false:MANUAL(手動)/Default
	 */
	private boolean bV6LinkAddressMode = false;


	/**
	 * IPv6 LinkLocalアドレスMANUAL
	 */
	private int[] iV6LinkAddressManual = new int[8];

	/**
	 * IPv6 LinkLocalアドレスAUTO
	 */
	private int[] iV6LinkAddressAuto = new int[8];

	/**
	 * IPv6 IPアドレス状態
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 */
	private int iV6LinkAddressStatus = -1;

	/**
	 * IPv6 GlobalAddress
	 * true:AUTO(自動)/false:MANUAL(手動)/Default
	 */
	private boolean bV6GlobalAddressMode = false;


	/**
	 * IPv6 GlobalAddress MANUAL
	 */
	private int[] iV6GlobalAddressManual = new int[8];

	/**
	 * IPv6 GlobalAddress AUTO
	 */
	private int[] iV6GlobalAddressAuto = new int[8];

	/**
	 * IPv6 IPアドレス状態
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 */
	private int iV6GlobalAddressStatus = -1;

	/**
	 * IPv6 ゲートウェイAssaignedAddress
	 */
	private int[] iV6GateWayAddress = new int[8];

	/**
	 * IPv6 ゲートウェイCurrentAddress
	 */
	private int[] iV6GateWayAddressCurrent = new int[8];

	/**
	 * IPv6 GateWay Statuscode
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 */
	private int iV6GateWayAddressStatus = -1;

	/**
	 * IPv6 サブネットプレフィックスサイズ
	 * 0〜128
	 */
	private int iV6SubnetPrefixSize = -1;

	/**
	 * TCP ポートナンバー
	 */
	private int iTcpPortNumber = -1;

	/**
	 * TCP 選択的なACK有効/無効/Default
	 */
	private boolean bAvailableSelectiveACK = false;

	/**
	 * TCP データACK遅延通知無効/Default
	 */
	private boolean bAvailableDelayedACK = false;

	/**
	 * TCP ウィンドウサイズ
	 */
	private int iTcpWindowSize = -1;

	/**
	 * DefineMtu
	 */
	private int iMtuSize = -1;

	/**
	 * 接続済み LinkedMtu
	 */
	private int iLinkedMtuSize = -1;

	/**
	 * MAC Address
	 */
	private int[] iMACAddress = new int[6];

	/**
	 * VLAN Tagging有効/無効/Default
	 */
	private boolean bAvailableVlanTagging = false;

	/**
	 * VLAN Tagging Id
	 * 1〜4094
	 */
	private int iVlanId = -1;

	/**
	 * キープアライヴタイマ
	 * 0〜3600（秒）
	 */
	private int iKeepAliveTimer = -1;

	/**
	 * iSNSサーバモード有効/無効/Default
	 */
	private boolean bIsnsServerMode = false;

	/**
	 * iSNSサーバIPタイプ
	 * IPv4/IPv6
	 */
	private int iIsnsIpType = -1;

	/**
	 * iSNSサーバIPv4アドレス
	 */
	private int[] iIsnsV4Address = new int[4];

	/**
	 * iSNSサーバIPv6アドレス
	 */
	private int[] iIsnsV6Address = new int[8];

	/**
	 * iSNSサーバTCPポート番号
	 * 1〜65535
	 */
	private int iIsnsTcpPortNumber = -1;

	/**
	 * iSCSIイニシエータ名
	 */
	private String strIscsiName = "";

	/**
	 * ユーザ名
	 */
	private String strUserName = "";

	/**
	 * シークレット(暗号化済)
	 */
	private String strSecret = "";

	/**
	 * T10PI
	 */
	private int iT10Pi = -1;

	/**
	 * ポート表示名を設定します。
	 * @param strPortDisplayName ポート表示名
	 */
	public void setStrPortDisplayName(String strPortDisplayName) {

		this.strPortDisplayName = strPortDisplayName;

		return;

	}

	/**
	 * ポート種類名(テキスト)を設定します。
	 * @param strPortKindName ポート種類名(テキスト)
	 */
	public void setStrPortKindName(String strPortKindName) {

		this.strPortKindName = strPortKindName;

		return;

	}

	/**
	 * ポート種類を設定します。
	 * @param byPortKindNo ポート種類
	 */
	public void setByPortKindNo(byte byPortKindNo) {

		this.byPortKindNo = byPortKindNo;

		return;

	}

	/**
	 * ファイバアドレスを設定します。
	 * @param portFibreAddress ファイバアドレス
	 */
	public void setSPortFibreAddress(short portFibreAddress) {

		sPortFibreAddress = portFibreAddress;

		return;

	}

	/**
	 * ファイバトポロジを設定します。
	 * @param byPortFibreTopology ファイバトポロジ
	 */
	public void setByPortFibreTopology(byte byPortFibreTopology) {

		this.byPortFibreTopology = byPortFibreTopology;

		return;

	}

	/**
	 * WWNを設定します。
	 * @param byPortWWN WWN
	 */
	public void setByPortWWN(byte[] byPortWWN) {

		// The caller's array is stored by reference. Later changes the caller makes to it show
		// through this object, and the getter returns the same array.
		this.byPortWWN = byPortWWN;

		return;

	}

	/**
	 * ユーザチャネルスピードを設定します。
	 * @param byUserChannelSpeed ユーザチャネルスピード
	 */
	public void setByUserChannelSpeed(byte byUserChannelSpeed) {

		this.byUserChannelSpeed = byUserChannelSpeed;

		return;

	}

 	/**
 	 * DKCチャネルスピードを設定します。
 	 * @param byDKCChannelSpeed DKCチャネルスピード
 	 */
	public void setByDKCChannelSpeed(byte byDKCChannelSpeed) {

		this.byDKCChannelSpeed = byDKCChannelSpeed;

		return;

	}

	/**
	 * ポートセキュリティを設定します。
	 * @param portSecuritySwitch ポートセキュリティ
	 */
	public void setBPortSecuritySwitch(boolean portSecuritySwitch) {

		bPortSecuritySwitch = portSecuritySwitch;

		return;

	}

	/**
	 * IPv4 IPアドレスを設定します。
	 * @param iV4IPAddress IPv4 IPアドレス
	 */
	public void setIV4IPAddress(int[] iV4IPAddress) {

		// The array is stored by reference, not copied, and is not checked for length or null.
		// This holds for every int[] setter in this class.
		this.iV4IPAddress = iV4IPAddress;

		return;

	}

	/**
	 * IPv4 ネットマスクアドレスを設定します。
	 * @param iV4NetMaskAddress IPv4 ネットマスクアドレス
	 */
	public void setIV4NetMaskAddress(int[] iV4NetMaskAddress) {

		this.iV4NetMaskAddress = iV4NetMaskAddress;

		return;

	}

	/**
	 * IPv4 ゲートウェイアドレスを設定します。
	 * @param iV4GateWayAddress IPv4 ゲートウェイアドレス
	 */
	public void setIV4GateWayAddress(int[] iV4GateWayAddress) {

		this.iV4GateWayAddress = iV4GateWayAddress;

		return;

	}

	/**
	 * IPv6 IPモード
	 * @param bV6Mode true:IPv6有効/false:IPv6無効/Default
	 */
	public void setBV6Mode(boolean bV6Mode) {

		this.bV6Mode = bV6Mode;

		return;

	}

	/**
	 * IPv6 LinkLocalアドレスモード
	 * @param bV6LinkAddressMode true:AUTO(自動)/false:MANUAL(手動)/Default
	 */
	public void setBV6LinkAddressMode(boolean bV6LinkAddressMode) {

		this.bV6LinkAddressMode = bV6LinkAddressMode;

		return;

	}

	/**
	 * IPv6 LinkLocalアドレスMANUAL
	 * @param iV6LinkAddressManual IPv6 LinkLocalアドレスMANUAL
	 */
	public void setIV6LinkAddressManual(int[] iV6LinkAddressManual) {

		this.iV6LinkAddressManual = iV6LinkAddressManual;

		return;

	}

	/**
	 * IPv6 LinkLocalアドレスAUTO
	 * @param iV6LinkAddressAuto IPv6 LinkLocalアドレスAUTO
	 */
	public void setIV6LinkAddressAuto(int[] iV6LinkAddressAuto) {

		this.iV6LinkAddressAuto = iV6LinkAddressAuto;

		return;

	}

	/**
	 * IPv6 IPアドレス状態
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 * @param iV6LinkAddressStatus IPv6 IPアドレス状態
	 */
	public void setIV6LinkAddressStatus(int iV6LinkAddressStatus) {

		this.iV6LinkAddressStatus = iV6LinkAddressStatus;

		return;

	}

	/**
	 * IPv6 GlobalAddress
	 * @param bV6GlobalAddressMode true:AUTO(自動)/false:MANUAL(手動)/Default
	 */
	public void setBV6GlobalAddressMode(boolean bV6GlobalAddressMode) {

		this.bV6GlobalAddressMode = bV6GlobalAddressMode;

		return;

	}

	/**
	 * IPv6 GlobalAddress MANUAL
	 * @param iV6GlobalAddressManual IPv6 GlobalAddress MANUAL
	 */
	public void setIV6GlobalAddressManuals(int[] iV6GlobalAddressManual) {

		this.iV6GlobalAddressManual = iV6GlobalAddressManual;

		return;

	}

	/**
	 * IPv6 GlobalAddress AUTO
	 *  @param iV6GlobalAddressAuto IPv6 GlobalAddress AUTO
	 */
	public void setIV6GlobalAddressAuto(int[] iV6GlobalAddressAuto) {

		this.iV6GlobalAddressAuto = iV6GlobalAddressAuto;

		return;

	}

	/**
	 * IPv6 GlobalAddress IPアドレス状態
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 *  @param iV6GlobalAddressStatus IPv6 GlobalAddress IPアドレス状態
	 */
	public void setIV6GlobalAddressStatus(int iV6GlobalAddressStatus) {

		this.iV6GlobalAddressStatus = iV6GlobalAddressStatus;

		return;

	}

	/**
	 * IPv6 ゲートウェイ アドレス
	 * @param iV6GateWayAddress IPv6 ゲートウェイ アドレス
	 */
	public void setIV6GateWayAddress(int[] iV6GateWayAddress) {

		this.iV6GateWayAddress = iV6GateWayAddress;

		return;

	}

	/**
	 * IPv6 ゲートウェイ CurrentAddress
	 * @param iV6GateWayAddressCurrent IPv6 ゲートウェイ CurrentAddress
	 */
	public void setIV6GateWayAddressCurrent(int[] iV6GateWayAddressCurrent) {

		this.iV6GateWayAddressCurrent = iV6GateWayAddressCurrent;

		return;

	}

	/**
	 * IPv6 GateWay IPアドレス状態
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 *  @param iV6GateWayAddressStatus IPv6 GateWay IPアドレス状態
	 */
	public void setIV6GateWayAddressStatus(int iV6GateWayAddressStatus) {

		this.iV6GateWayAddressStatus = iV6GateWayAddressStatus;

		return;

	}

	/**
	 * IPv6 サブネットプレフィックスサイズ
	 * @param iV6SubnetPrefixSize IPv6 サブネットプレフィックスサイズ
	 */
	public void setIV6SubnetPrefixSize(int iV6SubnetPrefixSize) {

		this.iV6SubnetPrefixSize = iV6SubnetPrefixSize;

		return;

	}

	/**
	 * TCP ポートナンバー
	 * @param iTcpPortNumber TCP ポートナンバー
	 */
	public void setITcpPortNumber(int iTcpPortNumber) {

		this.iTcpPortNumber = iTcpPortNumber;

		return;

	}

	/**
	 * TCP 選択的なACK有効/無効/Default
	 * @param bAvailableSelectiveACK true/false/Default
	 */
	public void setBAvailableSelectiveACK(boolean bAvailableSelectiveACK) {

		this.bAvailableSelectiveACK = bAvailableSelectiveACK;

		return;

	}

	/**
	 * TCP データACK遅延通知無効/Default
	 * @param bAvailableDelayedACK true/false/Default
	 */
	public void setBAvailableDelayedACK(boolean bAvailableDelayedACK) {

		this.bAvailableDelayedACK = bAvailableDelayedACK;

		return;

	}

	/**
	 * TCP ウィンドウサイズ
	 * @param iTcpWindowSize TCP ウィンドウサイズ
	 */
	public void setITcpWindowSize(int iTcpWindowSize) {

		this.iTcpWindowSize = iTcpWindowSize;

		return;

	}

	/**
	 * DefineMtuを設定します。
	 * @param iMtuSize DefineMtu
	 */
	public void setIMtuSize(int iMtuSize) {

		this.iMtuSize = iMtuSize;

		return;

	}

	/**
	 * LinkedMtuを設定します。
	 * @param iLinkedMtuSize LinkedMtu
	 */
	public void setILinkedMtuSize(int iLinkedMtuSize) {

		this.iLinkedMtuSize = iLinkedMtuSize;

		return;

	}

	/**
	 * MAC アドレス
	 * @param iMACAddress MAC アドレス
	 */
	public void setIMACAddress(int[] iMACAddress) {

		this.iMACAddress = iMACAddress;

		return;

	}

	/**
	 * VLAN Tagging有効/無効/Default
	 * @param bAvailableVlanTagging true:有効/false:無効/Default
	 */
	public void setBAvailableVlanTagging(boolean bAvailableVlanTagging) {

		this.bAvailableVlanTagging = bAvailableVlanTagging;

		return;

	}

	/**
	 * VlanId.
	 * @param iVlanId VlanId.
	 */
	public void setIVLANID(int iVlanId) {

		this.iVlanId = iVlanId;

		return;

	}

	/**
	 * キープアライヴタイマを設定します.
	 * @param iKeepAliveTimer キープアライヴタイマ
	 */
	public void setIKeepAliveTimer(int iKeepAliveTimer) {

		this.iKeepAliveTimer = iKeepAliveTimer;

		return;

	}

	/**
	 * iSNSサーバモード有効/無効/Defaultを設定します。
	 * @param bIsnsServerMode true/false/Default
	 */
	public void setBIsnsServerMode(boolean bIsnsServerMode) {

		this.bIsnsServerMode = bIsnsServerMode;

		return;

	}

	/**
	 * iSNSサーバIPタイプ IPv4/IPv6
	 * @param iIsnsIpType IPv4/IPv6
	 */
	public void setIIsnsIpType(int iIsnsIpType) {

		this.iIsnsIpType = iIsnsIpType;

		return;

	}

	/**
	 * iSNSサーバIPv4アドレス
	 * @param iIsnsV4Address iSNSサーバIPv4アドレス
	 */
	public void setIIsnsV4Address(int[] iIsnsV4Address) {

		this.iIsnsV4Address = iIsnsV4Address;

		return;

	}

	/**
	 * iSNSサーバIPv6アドレス
	 * @param iIsnsV6Address iSNSサーバIPv6アドレス
	 */
	public void setIIsnsV6Address(int[] iIsnsV6Address) {

		this.iIsnsV6Address = iIsnsV6Address;

		return;

	}

	/**
	 * iSNSサーバTCPポート番号
	 * @param iIsnsTcpPortNumber iSNSサーバTCPポート番号
	 */
	public void setIIsnsTcpPortNumber(int iIsnsTcpPortNumber) {

		this.iIsnsTcpPortNumber = iIsnsTcpPortNumber;

		return;

	}

	/**
	 * ポート表示名を取得します。
	 * @return ポート表示名
	 */
	public String getStrPortDisplayName() {

		return strPortDisplayName;

	}

	/**
	 * ポート種類名(テキスト)を取得します。
	 * @return ポート種類名(テキスト)
	 */
	public String getStrPortKindName() {

		return strPortKindName;

	}

	/**
	 * ポート種類を取得します。
	 * @return ポート種類
	 */
	public byte getByPortKindNo() {

		return byPortKindNo;

	}

	/**
	 * ファイバアドレスを取得します。
	 * @return ファイバアドレス
	 */
	public short getSPortFibreAddress() {

		return sPortFibreAddress;

	}

	/**
	 * ファイバトポロジを取得します。
	 * @return ファイバトポロジ
	 */
	public byte getByPortFibreTopology() {

		return byPortFibreTopology;

	}

	/**
	 * WWNを取得します。
	 * @return WWN
	 */
	public byte[] getByPortWWN() {

		// The stored array itself is returned, so changes by the caller alter this object's state.
		// The other int[] getters behave the same way.
		return byPortWWN;

	}

	/**
	 * ユーザチャネルスピードを取得します。
	 * @return　ユーザチャネルスピード
	 */
	public byte getByUserChannelSpeed() {

		return byUserChannelSpeed;

	}

	/**
	 * DKCチャネルスピードを取得します。
	 * @return DKCチャネルスピード
	 */
	public byte getByDKCChannelSpeed() {

		return byDKCChannelSpeed;

	}

	/**
	 * ポートセキュリティを取得します。
	 * @return ポートセキュリティ
	 */
	public boolean isBPortSecuritySwitch() {

		return bPortSecuritySwitch;

	}

	/**
	 * IPv4 IPアドレスを取得します。
	 * @return IPv4 IPアドレス
	 */
	public int[] getIV4IPAddress() {

		return iV4IPAddress;

	}

	/**
	 * IPv4 ネットマスクアドレスを取得します。
	 * @return IPv4 ネットマスクアドレス
	 */
	public int[] getIV4NetMaskAddress() {

		return iV4NetMaskAddress;

	}

	/**
	 * IPv4 ゲートウェイアドレスを取得します。
	 * @return IPv4 ゲートウェイアドレス
	 */
	public int[] getIV4GateWayAddress() {

		return iV4GateWayAddress;

	}

	/**
	 * IPv6 IPモードを取得します。
	 * @return true:IPv6有効/false:IPv6無効/Default
	 */
	public boolean getBV6Mode() {

		return bV6Mode;

	}

	/**
	 * IPv6 LinkLocalアドレスモードを取得します。
	 * @return true:AUTO(自動)/false:MANUAL(手動)/Default
	 */
	public boolean getBV6LinkAddressMode() {

		return bV6LinkAddressMode;

	}

	/**
	 * IPv6 LinkLocalアドレスMANUALを取得します。
	 * @return IPv6 LinkLocalアドレスMANUAL
	 */
	public int[] getIV6LinkAddressManual() {

		return iV6LinkAddressManual;

	}

	/**
	 * IPv6 LinkLocalアドレスAUTOを取得します。
	 * @return IPv6 LinkLocalアドレスAUTO
	 */
	public int[] getIV6LinkAddressAuto() {

		return iV6LinkAddressAuto;

	}

	/**
	 * IPv6 IPアドレス状態を取得します。
	 * @return IPv6 IPアドレス状態
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 */
	public int getIV6LinkAddressStatus() {

		return iV6LinkAddressStatus;

	}

	/**
	 * IPv6 GlobalAddressを取得します。
	 * @return true:AUTO(自動)/false:MANUAL(手動)/Default
	 */
	public boolean getBV6GlobalAddressMode() {

		return bV6GlobalAddressMode;

	}

	/**
	 * IPv6 GlobalAddress MANUALを取得します。
	 * @return IPv6 GlobalAddress MANUAL
	 */
	public int[] getIV6GlobalAddressManual() {

		return iV6GlobalAddressManual;

	}

	/**
	 * IPv6 GlobalAddress AUTOを取得します。
	 * @return IPv6 GlobalAddress AUTO
	 */
	public int[] getIV6GlobalAddressAuto() {

		return iV6GlobalAddressAuto;

	}

	/**
	 * IPv6 GlobalAddressのIPアドレス状態を取得します。
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 * @return IPv6 GlobalAddressのIPアドレス状態
	 */
	public int getIV6GlobalAddressStatus() {

		return iV6GlobalAddressStatus;

	}

	/**
	 * IPv6 ゲートウェイ AssignedAddressを取得します。
	 * @return IPv6 ゲートウェイ AssignedAddress
	 */
	public int[] getIV6GateWayAddress() {

		return iV6GateWayAddress;

	}

	/**
	 * IPv6 ゲートウェイ CurrentAddressを取得します。
	 * @return IPv6 ゲートウェイ CurrentAddress
	 */
	public int[] getIV6GateWayAddressCurrent() {

		return iV6GateWayAddressCurrent;

	}

	/**
	 * IPv6 ゲートウェイAddressのIPアドレス状態を取得します。
	 * 0：無効/EnumIscsiPortIpv6AddressStatus.$Unused
	 * 1：重複/EnumIscsiPortIpv6AddressStatus.$Duplicate
	 * 2：試行中/EnumIscsiPortIpv6AddressStatus.$Tentative
	 * 3：無効/EnumIscsiPortIpv6AddressStatus.$Invalid
	 * 4：利用可能/EnumIscsiPortIpv6AddressStatus.$Preferred
	 * 5：古い/EnumIscsiPortIpv6AddressStatus.$Old（旧正規）
	 * 6：不明/EnumIscsiPortIpv6AddressStatus.$Unknown
	 * @return IPv6 ゲートウェイAddressのIPアドレス状態
	 */
	public int getIV6GateWayAddressStatus() {

		return iV6GateWayAddressStatus;

	}

	/**
	 * IPv6 サブネットプレフィックスサイズを取得します。
	 * @return IPv6 サブネットプレフィックスサイズ
	 */
	public int getIV6SubnetPrefixSize() {

		return iV6SubnetPrefixSize;

	}

	/**
	 * TCP ポートナンバーを取得します。
	 * @return TCP ポートナンバー
	 */
	public int getITcpPortNumber() {

		return iTcpPortNumber;

	}

	/**
	 * TCP 選択的なACK有効/無効/Defaultを取得します。
	 * @return true/false/Default
	 */
	public boolean getBAvailableSelectiveACK() {

		return bAvailableSelectiveACK;

	}

	/**
	 * TCP データACK遅延通知無効/Defaultを取得します。
	 * @return true/false/Default
	 */
	public boolean getBAvailableDelayedACK() {

		return bAvailableDelayedACK;

	}

	/**
	 * TCP ウィンドウサイズを取得します。
	 * @return TCP ウィンドウサイズ
	 */
	public int getITcpWindowSize() {

		return iTcpWindowSize;

	}

	/**
	 * DefineMtuを取得します。
	 * @return DefineMtu
	 */
	public int getIMtuSize() {

		return iMtuSize;

	}

	/**
	 * LinkedMtuを取得します。
	 * @return LinkedMtu
	 */
	public int getILinkedMtuSize() {

		return iLinkedMtuSize;

	}

	 /**
 	 * MAC アドレスを取得します。
 	 * @return MAC アドレス
 	 */
	public int[] getIMACAddress() {

		return iMACAddress;

	}

	/**
	 * VLAN Tagging有効/無効/Defaultを取得します。
	 * @return true:有効/false:無効/Default
	 */
	public boolean getBAvailableVlanTagging() {

		return bAvailableVlanTagging;

	}

	/**
	 * VLAN Tagging Id
	 * @return 1〜4094
	 */
	public int getIVlanId() {

		return iVlanId;

	}

	/**
	 * キープアライヴタイマを取得します。
	 * @return キープアライヴタイマ
	 */
	public int getiKeepAliveTimer() {

		return iKeepAliveTimer;

	}

	/**
	 * iSNSサーバモード有効/無効/Defaultを取得します。
	 * @return true/false/Default
	 */
	public boolean getBIsnsServerMode() {

		return bIsnsServerMode;

	}

	/**
	 * iSNSサーバIPタイプを取得します。
	 * @return IPv4/IPv6
	 */
	public int getIIsnsIpType() {

		return iIsnsIpType;

	}

	/**
	 * iSNSサーバIPv4アドレスを取得します。
	 * @return iSNSサーバIPv4アドレス
	 */
	public int[] getIIsnsV4Address() {

		return iIsnsV4Address;

	}

	/**
	 * iSNSサーバIPv6アドレスを取得します。
	 * @return iSNSサーバIPv6アドレス
	 */
	public int[] getIIsnsV6Address() {

		return iIsnsV6Address;

	}

	/**
	 * iSNSサーバTCPポート番号
	 * @return iSNSサーバTCPポート番号
	 */
	public int getIIsnsTcpPortNumber() {

		return iIsnsTcpPortNumber;

	}

	/**
	 * iSCSI名を取得します。
	 * iSCSI ポート情報取得時に登録されます。
	 * @return iSCSI名
	 */
	public String getStrIscsiName() {

		return strIscsiName;

	}

	/**
	 * strIscsiNameを設定します。
	 * @param strIscsiName iSCSI名
	 */
	public void setStrIscsiName(String strIscsiName) {

		this.strIscsiName = strIscsiName;

		return;

	}

	/**
	 * ユーザ名を取得します。
	 * iSCSI ポート情報取得時に登録されます。
	 * @return strUserNameユーザ名
	 */
	public String getStrUserName() {

		return strUserName;

	}

	/**
	 * strUserNameを設定します。
	 * @param strUserName ユーザ名
	 */
	public void setStrUserName(String strUserName) {

		this.strUserName = strUserName;

		return;

	}

	/**
	 * シークレットを取得します。
	 * iSCSI ポート情報取得時に登録されます。
	 * @return シークレット(平文)
	 */
	public String getStrSecret() {

		// The initial empty value is always replaced by one of the two branches below.
		String strRet = "";

		// Null and empty values are returned as they are and never reach decryption, so an unset
		// secret reads back exactly as it was stored. Any other value is treated as ciphertext
		// produced by setStrSecret.
		if ( null == strSecret || strSecret.length() == 0 ) {
			// This branch returns strSecret itself, so null stays null and empty stays empty.
			strRet = strSecret;
		} else {
			// The field always holds the encrypted form, so this is the only place the plain text
			// is rebuilt. Callers get plain text back, not the stored value.
			strRet = SJcSecureUty.decryptStrToStr(strSecret);
		}

		return strRet;

	}

	/**
	 * シークレットを平文からセットします。
	 * @param str シークレット(平文)
	 */
	public void setStrSecret(String str) {

		// This mirrors the getter. Null and empty values are stored unencrypted so that the
		// getter's pass-through branch returns them unchanged. Encrypting an empty string here
		// would break that round trip.
		if ( null == str || str.length() == 0 ) {
			// The field takes the argument itself here, so it can become null even though it
			// starts as an empty string.
			strSecret = str;
		} else {
			// Only the encrypted form is kept in the field. Plain text is never stored.
			strSecret = SJcSecureUty.encryptStrToStr(str);
		}

		return;

	}

	/**
	 * T10PIを取得します。
	 * @return T10PI
	 */
	public int getIT10Pi() {

		return iT10Pi;

	}

	/**
	 * T10PIを設定します。
	 * @param pi T10PI
	 */
	public void setIT10Pi(int pi) {

		iT10Pi = pi;

		return;

	}

	/**
	 * インスタンス生成
	 */
	public SJmoPortDetail() {

		// 呼び出しのみ
	}

	/**
	 * インスタンス生成(引数指定)
	 *
	 * @param rmiData RJiPortInfoDetail 詳細情報
	 * @throws SJmoException SJmoException
	 */
	public SJmoPortDetail(RJiPortInfoDetail rmiData) throws SJmoException {

		// A null detail is rejected here, so an object built through this constructor always has
		// had setAllData applied.
		if ( null != rmiData ) {

			setAllData(rmiData);

		} else {

			// The constructor has no default path. A missing detail always ends construction with
			// this exception.
			throw SJmoUtility.getException(
					SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
					SJmoDataMacro_IF.ERR_MSG_PARAM,
					"SJmoPortDetail",
					"SJmoPortDetail"
			);

		}

	}

	/**
	 * 格納データ全設定
	 * @param rmiData RJiPortInfoDetail 詳細情報
	 * @throws SJmoException SJmoException
	 */
	public void setAllData(RJiPortInfoDetail rmiData) throws SJmoException {

		if ( null != rmiData ) {

			// The port is set before anything else. The following getIndexKey call then sees the
			// new port, and its result is discarded.
			setSPort(rmiData.getSPort());
			// The return value is not used. Only the call itself is made here.
			this.getIndexKey();

			// A null display name from the source keeps the current value, which is an empty
			// string on a new object. It is never overwritten with null.
			if ( null != rmiData.getStrPortDisplayName() ) {
				setStrPortDisplayName(rmiData.getStrPortDisplayName());
			}

			// A null kind name is skipped in the same way, so this field never becomes null
			// through this path.
			if ( null != rmiData.getStrPortKindName() ) {
				setStrPortKindName(rmiData.getStrPortKindName());
			}

			// Primitive values are copied unconditionally, so any -1 default is replaced by
			// whatever the source holds.
			setByPortKindNo(rmiData.getByPortKindNo());
			setSPortFibreAddress(rmiData.getSPortFibreAddress());
			setByPortFibreTopology(rmiData.getByPortFibreTopology());

			// A null WWN keeps the current array, which is zero-filled with length 8 on a new
			// object. Otherwise the source array is stored by reference, not copied.
			if ( null != rmiData.getByPortWWN() ) {
				setByPortWWN(rmiData.getByPortWWN());
			}

			setByUserChannelSpeed(rmiData.getByUserChannelSpeed());
			setByDKCChannelSpeed(rmiData.getByDKCChannelSpeed());
			// The port security flag is copied as is, with no null handling needed for a boolean.
			setBPortSecuritySwitch(rmiData.isBPortSecuritySwitch());

			// Only the extended detail type carries T10PI. For the plain type, only a log line is
			// written and iT10Pi keeps its previous value, which is -1 on a new object.
			if ( rmiData instanceof RJiPortInfoDetailEx ) {
				RJiPortInfoDetailEx rmiDataEx = (RJiPortInfoDetailEx)rmiData;

				// Only the T10PI value is taken from the extended type. Every other field comes
				// from the base type above.
				setIT10Pi( rmiDataEx.getT10pi() );

			} else {
				// This is not an error for the caller. The method still completes normally without
				// the T10PI value.
				SJmoUtility.putLogDetail( "SJmoPortDetail", "setAllData", "rmiData cast error" );
			}

		} else {
			// A null argument throws, and no field is changed.
			throw SJmoUtility.getException(
					SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
					SJmoDataMacro_IF.ERR_MSG_PARAM,
					"SJmoPortDetail",
					"setAllData"
			);
		}
	}

	/**
	 * iSCSIポート情報 設定（サン）
	 * @param iscsiPortData iSCSIポート情報
	 * (SanType(SanObject) = com.elbelio.lanvivan.data.SanDataType.$SanDataStructPortIscsi)
	 */
	public void setIscsiPortData(SanObject iscsiPortData) {

		try {
			// A null argument is rejected with the same exception as a failed lookup. This is
			// unlike setIscsiPortInitiatorData, which ignores null.
			if ( null == iscsiPortData ) {
				throw SJmoUtility.getException(
						SJmoDataMacro_IF.ERR_FUNC_SN2,
						SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
						SJmoDataMacro_IF.ERR_MSG_PARAM,
						"SJmoPortDetail",
						"setIscsiPortData"
				);
			}

			// Ipv4
			SanObject ipv4Obj = iscsiPortData.getObj("Ipv4");
			// IpAddress
			setIV4IPAddress(ipv4Obj.getIntArray("IpAddress"));
			// SubNetMask
			setIV4NetMaskAddress(ipv4Obj.getIntArray("SubNetMask"));
			// DefaultGateway
			setIV4GateWayAddress(ipv4Obj.getIntArray("DefaultGateway"));

			// Ipv6
			SanObject ipv6Obj = iscsiPortData.getObj("Ipv6");
			// Available
			setBV6Mode(ipv6Obj.getBoolean("Available"));

			// LinkLocalAddress
			SanObject linkLocalAddr = ipv6Obj.getObj("LinkLocalAddress");
			// AutoMode
			setBV6LinkAddressMode(linkLocalAddr.getBoolean("AutoMode"));
			// ManualAddress
			setIV6LinkAddressManual(linkLocalAddr.getIntArray("ManualAddress"));

			// GlobalAddress
			SanObject globalAddr = ipv6Obj.getObj("GlobalAddress");
			// AutoMode
			setBV6GlobalAddressMode(globalAddr.getBoolean("AutoMode"));
			// ManualAddress
			setIV6GlobalAddressManuals(globalAddr.getIntArray("ManualAddress"));

			// DefaultGateway
			SanObject defGateAddr = ipv6Obj.getObj("DefaultGateway");
			// AssignedAddress
			setIV6GateWayAddress(defGateAddr.getIntArray("AssignedAddress"));

			// TcpPortNumber
			setITcpPortNumber(iscsiPortData.getInt("TcpPortNumber"));
			// AvailableSelectiveAck
			setBAvailableSelectiveACK(iscsiPortData.getBoolean("AvailableSelectiveAck"));
			// AvailableDelayedAck
			setBAvailableDelayedACK(iscsiPortData.getBoolean("AvailableDelayedAck"));
			// TcpWindowSize
			setITcpWindowSize(iscsiPortData.getInt("TcpWindowSize"));

			// EthernetMtuSize
			SanObject ethernetMtu = iscsiPortData.getObj("EthernetMtuSize");
			// Mtu
			setIMtuSize(ethernetMtu.getInt("Mtu"));

			// Vlan
			SanObject vLan = iscsiPortData.getObj("Vlan");
			// AvailableTagging
			setBAvailableVlanTagging(vLan.getBoolean("AvailableTagging"));
			// Id
			setIVLANID(vLan.getInt("Id"));

			// KeepAliveTimer
			setIKeepAliveTimer(iscsiPortData.getInt("KeepAliveTimer"));

			// iSnsServer
			SanObject isnsServer = iscsiPortData.getObj("iSnsServer");
			// Enabled
			setBIsnsServerMode(isnsServer.getBoolean("Enabled"));
			// IpType
			setIIsnsIpType(isnsServer.getInt("IpType"));
			// Ipv4Address
			setIIsnsV4Address(isnsServer.getIntArray("Ipv4Address"));
			// Ipv6Address
			setIIsnsV6Address(isnsServer.getIntArray("Ipv6Address"));
			// TcpPortNumber
			setIIsnsTcpPortNumber(isnsServer.getInt("TcpPortNumber"));

		} catch (SanDataException sdEx) {

			// Every SanDataException is mapped to one SJmoException for this method. The original
			// exception is not chained.
			throw SJmoUtility.getException(
					SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
					SJmoDataMacro_IF.ERR_MSG_PARAM,
					"SJmoPortDetail",
					"setIscsiPortData");
		}

		return;
	}


	/**
	 * iSCSIポート情報(カレント) 設定（サン）
	 * @param iscsiPortCurData iSCSIポート情報(カレント)
	 * (SanType(SanObject) = com.elbelio.lanvivan.data.SanDataType.$SanDataStructPortIscsiCurrent)
	 */
	public void setIscsiPortCurrentData(SanObject iscsiPortCurData) {

		try {
			// The null check sits inside the try, but the exception it raises is not a
			// SanDataException, so it passes straight out of this method.
			if ( null == iscsiPortCurData ) {
				throw SJmoUtility.getException(
						SJmoDataMacro_IF.ERR_FUNC_SN2,
						SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
						SJmoDataMacro_IF.ERR_MSG_PARAM,
						"SJmoPortDetail",
						"setIscsiPortCurrentData"
				);
			}

			// This branch depends on bV6Mode and on the two AutoMode flags that setIscsiPortData
			// fills in. Call setIscsiPortData first. Otherwise the flags keep their false defaults
			// and the whole IPv6 current-state block is skipped.
			if ( this.getBV6Mode() ) {
				// Ipv6
				SanObject ipv6Obj = iscsiPortCurData.getObj("Ipv6");
				// LinkLocalAddress
				SanObject linkLocalAddr = ipv6Obj.getObj("LinkLocalAddress");
				// AutoAddress
				if ( this.getBV6LinkAddressMode() ) {
					// The array comes straight from the lookup and is stored by reference.
					this.setIV6LinkAddressAuto(linkLocalAddr.getIntArray("AutoAddress"));
				}
				// StatusCode
				this.setIV6LinkAddressStatus(linkLocalAddr.getInt("StatusCode"));

				// GlobalAddress
				SanObject globalAddr = ipv6Obj.getObj("GlobalAddress");
				// AutoAddress
				if ( this.getBV6GlobalAddressMode() ) {
					this.setIV6GlobalAddressAuto(globalAddr.getIntArray("AutoAddress"));
				}
				// StatusCode
				this.setIV6GlobalAddressStatus(globalAddr.getInt("StatusCode"));

				// DefaultGateway
				SanObject defGateAddr = ipv6Obj.getObj("DefaultGateway");
				// CurrentAddress
				this.setIV6GateWayAddressCurrent(defGateAddr.getIntArray("CurrentAddress"));
				// StatusCode
				this.setIV6GateWayAddressStatus(defGateAddr.getInt("StatusCode"));

				// SubnetPrefixSize
				this.setIV6SubnetPrefixSize(ipv6Obj.getInt("SubnetPrefixSize"));
			}

			// EthernetMtuSize
			SanObject ethernetMtu = iscsiPortCurData.getObj("EthernetMtuSize");
			// LinkedMtu
			this.setILinkedMtuSize(ethernetMtu.getInt("LinkedMtu"));
			// MacAddress
			this.setIMACAddress(iscsiPortCurData.getIntArray("MacAddress"));

		} catch (SanDataException sdEx) {

			// Every SanDataException is reported as the same SJmoException, so the cause of the
			// lookup failure is not passed on.
			throw SJmoUtility.getException(
					SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
					SJmoDataMacro_IF.ERR_MSG_PARAM,
					"SJmoPortDetail",
					"setIscsiPortCurrentData");
		}

		return;
	}

	/**
	 * iSCSIポートイニシエータ情報 設定（サン）
	 * @param iscsiPortInitiatorData iSCSIポートイニシエータ情報
	 * (SanType(SanObject) = com.elbelio.lanvivan.data.SanDataType.$SanDataStructIscsiInitiator)
	 */
	public void setIscsiPortInitiatorData(SanObject iscsiPortInitiatorData) {

		// Lookups on a non-null argument that fail are converted below. A null argument is simply
		// ignored.
		try {
			// A null argument leaves the name, user and secret unchanged and raises nothing.
			if ( null != iscsiPortInitiatorData ) {

				// iScsiInitiator
				SanObject iscsiInitiator = iscsiPortInitiatorData.getObj("iScsiInitiator");
				// Name
				this.setStrIscsiName(iscsiInitiator.getString("Name"));

				// iScsiUser
				SanObject iscsiUser = iscsiInitiator.getObj("iScsiUser");
				// UserId
				this.setStrUserName(iscsiUser.getString("UserId"));
				// Secret
				this.setStrSecret(iscsiUser.getString("Secret"));

			} else {
				// このデータでは何もしない
			}

		} catch (SanDataException sdEx) {

			throw SJmoUtility.getException(
					SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
					SJmoDataMacro_IF.ERR_MSG_PARAM,
					"SJmoPortDetail",
					"setIscsiPortInitiatorData");
		}

		return;

	}

}
