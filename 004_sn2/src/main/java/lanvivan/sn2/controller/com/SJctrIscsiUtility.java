/*
 * Turns iSCSI port, target and path model data into display strings, and maps controller errors to
 * iSCSI exceptions with function ID 12 and the controller module. Most port getters follow one
 * pattern. A port that is null or not iSCSI shows the hyphen, and so does an IPv6 field when IPv6
 * mode is off; otherwise the value is formatted, with on/off flags and IPv6 address states read
 * through guidance. convIscsiLogicErrorException and the SanResponse helpers decide when a caught
 * error or a key-value reply becomes one of these exceptions. Port lookups binary-search lists
 * that must already be sorted in port order.
 */
package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * 機能 : <BR>
 *     iSCSIポート、iSCSIターゲット、iSCSIパスの表示文字列と、iSCSI操作のエラー処理を提供します。<BR>
 *     ポートがiSCSIでない項目はハイフンで表示します。
 */
public class SJctrIscsiUtility extends SJctrStringUtility {

	/** 機能ID(iSCSI) */
	public static final int FUNC_ISCSI = 12;
	/** モジュールID(コントローラ) */
	public static final int MODULE_CONTROLLER = 22;
	/** モジュールID(データサプライヤ) */
	private static final int MODULE_SUPPLIER = 23;
	/** 論理エラー */
	private static final int MSG_LOGICAL_ERROR = 106004;
	/** プログラムエラーの範囲 */
	private static final int MSG_PROGRAM_ERROR_MIN = 107000;
	/**
	 * The range is inclusive at both ends, and convIscsiLogicErrorException checks it that way.
	 */
	private static final int MSG_PROGRAM_ERROR_MAX = 107999;
	/** SVPが拒否したエラー */
	private static final int MSG_SVP_ERROR = 107017;

	/** IPv6アドレス状態(EnumIscsiPortIpv6AddressStatus)のガイダンス */
	private static final String[] GUID_IPV6_STATUS = { "UNUSED", "DUPLICATE", "TENTATIVE", "INVALID",
			"PREFERRED", "OLD", "UNKNOWN" };

	private static final int IPV4_SIZE = 4;
	/**
	 * An IPv6 address is eight 16-bit groups, and splitIPv6String returns an array of exactly this
	 * length.
	 */
	private static final int IPV6_SIZE = 8;

	public SJctrIscsiUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	// ------------------------------------------------------------------ エラー

	/**
	 * iSCSIのエラーを生成します。
	 * @param msg メッセージID
	 * @return エラー
	 */
	public static SJctrError makeError(int msg) {
		// Every iSCSI error uses the same function and module; only the message ID varies.
		return new SJctrError(FUNC_ISCSI, MODULE_CONTROLLER, msg);
	}

	/**
	 * iSCSIのエラーの例外を生成します。
	 * @param msg メッセージID
	 * @return 例外
	 */
	public static SJcException makeException(int msg) {
		return makeError(msg).createException();
	}

	/**
	 * コントローラの論理エラー(106004、107000〜107999)を指定のメッセージの例外に置き換えます。
	 * それ以外の例外はそのまま返します。
	 * @param e 例外
	 * @param msg 置き換えるメッセージID
	 * @return 例外
	 */
	public static SJcException convIscsiLogicErrorException(SJcException e, int msg) {
		// A null exception, or one with no message, cannot be classified, so it is replaced by the
		// given message.
		SJcMessage message = (e == null) ? null : e.getMsg();
		if (message == null) {
			return makeException(msg);
		}
		int module;
		int msgId;
		// Module and message IDs are held as strings; if either is not a decimal number, the error
		// is replaced rather than returned.
		try {
			module = Integer.parseInt(message.getModuleID());
			msgId = Integer.parseInt(message.getMsgID());
		} catch (NumberFormatException nfe) {
			return makeException(msg);
		}
		// Only controller-module logic and program errors are replaced. Module 22 with 107017
		// becomes the given message, while module 23 with 107017, or module 22 with 106005, is
		// returned unchanged.
		if (module == MODULE_CONTROLLER
				&& (msgId == MSG_LOGICAL_ERROR || (MSG_PROGRAM_ERROR_MIN <= msgId && msgId <= MSG_PROGRAM_ERROR_MAX))) {
			return makeException(msg);
		}
		return e;
	}

	/**
	 * Key-Valueの応答がエラーかを判定します(ErrorInfoが無い、ErrorCodeが0以外、MessageIdのメッセージが0以外)。
	 * @param response 応答
	 * @return true:エラー
	 */
	public static boolean hasErrorSanResponse(SanResponse response) {
		// Any failure to read the reply counts as an error, so an unreadable reply is treated like
		// a failed one.
		try {
			SanObject errInfo = response.getObj("ErrorInfo");
			if (errInfo == null) {
				return true;
			}
			if (errInfo.getInt("ErrorCode") != 0) {
				return true;
			}
			// When ErrorCode is zero, the reply is an error only if MessageId holds at least two
			// values and the second is nonzero; a missing or short array counts as success.
			int[] msgId = errInfo.getIntArray("MessageId");
			return msgId != null && msgId.length >= 2 && msgId[1] != 0;
		} catch (SanDataException e) {
			return true;
		}
	}

	/**
	 * Key-Valueの応答のエラー情報から例外を生成します。MessageIdの先頭は機能ID*100+モジュールIDです。
	 * @param response 応答
	 * @return 例外
	 */
	public static SJcException createExceptionKeyValueError(SanResponse response) {
		try {
			// If getObj returns null, the chained call throws the NullPointerException that is
			// handled below.
			int[] msgId = response.getObj("ErrorInfo").getIntArray("MessageId");
			if (msgId != null && msgId.length >= 2 && msgId[1] != 0) {
				// For example, a first element of 1222 gives function 12 and module 22 through the
				// division and the remainder.
				return new SJctrError(msgId[0] / 100, msgId[0] % 100, msgId[1]).createException();
			}
		} catch (SanDataException e) {
			SJctrLogUty.error("SJctrIscsiUtility", "createExceptionKeyValueError", e.getMessage());
		} catch (NullPointerException e) {
			SJctrLogUty.error("SJctrIscsiUtility", "createExceptionKeyValueError", "ErrorInfo is null.");
		}
		// Every case that yields no usable message, including read failures and a zero second
		// element, falls through to this fixed supplier-module error.
		return new SJctrError(201, MODULE_SUPPLIER, MSG_SVP_ERROR).createException();
	}

	/**
	 * 件数に比例する見積時間(秒)を返します。
	 * @param num 件数
	 * @param coefficient 1件当たりの時間
	 * @param base 基本時間
	 * @return 見積時間(切り上げ)
	 */
	public static int getLeadTime(int num, double coefficient, double base) {
		// Three items at 1.5 seconds each on a 10-second base is 14.5, which is returned as 15.
		return (int) Math.ceil(num * coefficient + base);
	}

	/**
	 * 項目が選択されたとき、指定の状態のメッセージを通知するリスナをモデルに追加します。
	 * @param model モデル
	 * @param state 通知する状態
	 * @return モデル
	 */
	public static <T extends SJctrSimpleDataModel> T addItemSelectEventListener(final T model,
			final SJctrNotifyState state) {
		// The listener holds the same model and reports the state on it only when an item becomes
		// selected; deselection sends nothing. Returning the model lets a caller add the listener
		// while building it.
		model.addItemSelectListener(new SJctrItemSelectListener() {
			@Override
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				if (event.isSelect()) {
					model.fireMessageEvent(state);
				}
			}
		});
		return model;
	}

	// ------------------------------------------------------------------ モデルデータ

	@SuppressWarnings("unchecked")
	public static List<SJmoPortDetail> getSJmoPortDetailList(SJctrDataController dc) {
		return (List<SJmoPortDetail>) dc.getModelData(SJmoGetPortDetail.class, true);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoPortIscsiTargetInfo> getSJmoPortIscsiTargetInfoList(SJctrDataController dc) {
		return (List<SJmoPortIscsiTargetInfo>) dc.getModelData(SJmoGetPortIscsiTargetInfo.class, true);
	}

	@SuppressWarnings("unchecked")
	public static List<SJmoPortIscsiTargetPathInfo> getSJmoPortIscsiTargetPathInfoList(SJctrDataController dc) {
		return (List<SJmoPortIscsiTargetPathInfo>) dc.getModelData(SJmoGetPortIscsiTargetPathInfo.class, true);
	}

	/**
	 * ポート順のリストからポートの情報を探します。
	 * @param list ポート順のリスト
	 * @param sPort ポート番号
	 * @return 情報、無い場合はnull
	 */
	public static Object getPortInfoByPortId(List<?> list, short sPort) {
		// Builds a probe index that holds only the port number, so it can be compared with the
		// list elements.
		SJmoPortIndex index = new SJmoPortIndex();
		index.setSPort(sPort);
		return getPortInfoByPortIndex(list, index);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static Object getPortInfoByPortIndex(List<?> list, SJmoPortIndex index) {
		if (list == null || index == null) {
			return null;
		}
		// The list must be sorted in the order its elements compare with SJmoPortIndex, or
		// Collections.binarySearch gives an undefined result. A negative position means not found,
		// which yields null.
		int pos = Collections.binarySearch((List) list, index);
		return (pos < 0) ? null : list.get(pos);
	}

	public static boolean isIscsiPort(SJmoPortDetail portDetail) {
		return SJctrPortUtility.isIscsiPort(portDetail);
	}

	/**
	 * ポートがユーザのリソースグループのものかを判定します。
	 */
	public static boolean isRsgPortIndex(SJmoPortIndex index, SJctrResourceGroupUtility rsgUtil) {
		// Looks up the resource group ID of the port, then asks the utility whether the user may
		// use that group.
		return rsgUtil.chkResourceGroup(rsgUtil.getRsgId(index));
	}

	// ------------------------------------------------------------------ アドレス

	/**
	 * IPv6アドレスを8個の16ビット値の表記(XXXX:XXXX:...)にします。
	 */
	public static String getIpv6AddrString(int[] address) {
		if (address == null) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < address.length; i++) {
			if (i > 0) {
				sb.append(':');
			}
			// Each value is masked to 16 bits and printed as four upper-case hex digits with no
			// zero compression. So {0x2001, 0xdb8, 0, 0, 0, 0, 0, 1} becomes
			// 2001:0DB8:0000:0000:0000:0000:0000:0001. Every element is joined, whatever the array
			// length.
			sb.append(String.format("%04X", address[i] & 0xFFFF));
		}
		return sb.toString();
	}

	/**
	 * IPv6アドレスの文字列(::の省略、末尾のIPv4表記を含む)を8個の16ビット値にします。
	 * @throws SJcException IPv6アドレスでない場合
	 */
	public static int[] splitIPv6String(String str) {
		if (str == null) {
			// Message 107001 is the one error this parser uses for every malformed address.
			throw makeException(107001);
		}
		String text = str.trim();
		int[] tail4 = null;
		int last = text.lastIndexOf(':');
		// A dot after the last colon marks a trailing IPv4 part. It is parsed separately and
		// replaced by two zero groups so that the group count below still works; its four values
		// later overwrite groups 6 and 7.
		if (last >= 0 && text.indexOf('.', last) > 0) {
			tail4 = SJctrPortUtility.splitIPv4String(text.substring(last + 1));
			text = text.substring(0, last + 1) + "0:0";
		}
		int gap = text.indexOf("::");
		// A second "::" is rejected because only one run of zero groups may be left out. ":::"
		// also fails, since its two matches start at different places.
		if (gap != text.lastIndexOf("::")) {
			throw makeException(107001);
		}
		// Without "::", split keeps empty pieces (limit -1), so a stray leading or trailing colon
		// makes an empty group that parseGroup rejects. With "::", each side is split on its own,
		// and an empty side gives no groups.
		String[] head = (gap < 0) ? text.split(":", -1) : splitGroups(text.substring(0, gap));
		String[] rest = (gap < 0) ? new String[0] : splitGroups(text.substring(gap + 2));
		// Without "::", exactly eight groups are needed. With it, fewer than eight are needed, so
		// the gap stands for at least one zero group.
		if ((gap < 0 && head.length != IPV6_SIZE) || (gap >= 0 && head.length + rest.length >= IPV6_SIZE)) {
			throw makeException(107001);
		}
		int[] ret = new int[IPV6_SIZE];
		for (int i = 0; i < head.length; i++) {
			ret[i] = parseGroup(head[i]);
		}
		for (int i = 0; i < rest.length; i++) {
			ret[IPV6_SIZE - rest.length + i] = parseGroup(rest[i]);
		}
		if (tail4 != null) {
			ret[6] = tail4[0] << 8 | tail4[1];
			ret[7] = tail4[2] << 8 | tail4[3];
		}
		return ret;
	}

	private static String[] splitGroups(String text) {
		return text.length() == 0 ? new String[0] : text.split(":", -1);
	}

	private static int parseGroup(String group) {
		// A group must be one to four hex digits. An empty group, a sign or a fifth digit throws
		// here, so parseInt only ever gets valid input.
		if (!group.matches("[0-9a-fA-F]{1,4}")) {
			throw makeException(107001);
		}
		return Integer.parseInt(group, 16);
	}

	/**
	 * iSCSIパスのIPアドレスの表記(IpType 0:IPv4、1:IPv6、それ以外は空)。
	 */
	public static String getIpAddressString(SJmoIscsiTargetPathInfo pathInfo) {
		// The path must not be null; an unknown type gives an empty string, not the hyphen that
		// the port getters use.
		if (pathInfo.getIIpType() == 0) {
			return SJctrPortUtility.toDispIPv4(pathInfo.getIIpv4Address());
		} else if (pathInfo.getIIpType() == 1) {
			return getIpv6AddrString(pathInfo.getIIpv6Address());
		}
		return "";
	}

	// ------------------------------------------------------------------ ポート

	public static String getIscsiTargetPortIdString(SJmoPortDetail portDetail) {
		return portDetail.getStrPortDisplayName();
	}

	public static String getInternalIscsiNameString(SJmoPortDetail portDetail) {
		// Like most port getters below, a null or non-iSCSI port shows the hyphen; here an empty
		// or null name shows the hyphen as well.
		if (!isIscsi(portDetail)) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		return textOrHyphen(portDetail.getStrIscsiName());
	}

	public static String getInitiatorChapUserNameString(SJmoPortDetail portDetail) {
		if (!isIscsi(portDetail)) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		return textOrHyphen(portDetail.getStrUserName());
	}

	public static String getIpv6SubnetPrefixString(SJmoPortDetail portDetail) {
		// The prefix size applies only when IPv6 mode is on.
		if (!isIscsi(portDetail) || !portDetail.getBV6Mode()) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		return String.valueOf(portDetail.getIV6SubnetPrefixSize());
	}

	public String getPortKindString(SJmoPortDetail portDetail) {
		// The port kind is shown for any port, iSCSI or not.
		return (portDetail == null) ? SJctrPortUtility.STR_HYPHEN : textOrHyphen(portDetail.getStrPortKindName());
	}

	public String getIpv4AddrString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? SJctrPortUtility.toDispIPv4(portDetail.getIV4IPAddress()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv4SubnetMaskString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? SJctrPortUtility.toDispIPv4(portDetail.getIV4NetMaskAddress())
				: SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv4DefGatewayString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? SJctrPortUtility.toDispIPv4(portDetail.getIV4GateWayAddress())
				: SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv6ModeString(SJmoPortDetail portDetail) {
		// Flags are shown through the ENABLED or DISABLED guidance entries.
		return isIscsi(portDetail) ? enableString(portDetail.getBV6Mode()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv6LinkLocalAddrString(SJmoPortDetail portDetail) {
		if (!isIpv6(portDetail)) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		// The mode flag chooses the address shown: true takes the automatic address, false the
		// manual one.
		return getIpv6AddrString(portDetail.getBV6LinkAddressMode() ? portDetail.getIV6LinkAddressAuto()
				: portDetail.getIV6LinkAddressManual());
	}

	public String getIpv6LinkLocalAddrStatusString(SJmoPortDetail portDetail) {
		// IPv6 fields need an iSCSI port with IPv6 mode on; otherwise they show the hyphen.
		return isIpv6(portDetail) ? ipv6StatusString(portDetail.getIV6LinkAddressStatus()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv6GlobalAddrString(SJmoPortDetail portDetail) {
		if (!isIpv6(portDetail)) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		// This uses the same automatic or manual choice as the link-local address.
		return getIpv6AddrString(portDetail.getBV6GlobalAddressMode() ? portDetail.getIV6GlobalAddressAuto()
				: portDetail.getIV6GlobalAddressManual());
	}

	public String getIpv6GlobalAddrStatusString(SJmoPortDetail portDetail) {
		return isIpv6(portDetail) ? ipv6StatusString(portDetail.getIV6GlobalAddressStatus()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv6AssignDefGatewayString(SJmoPortDetail portDetail) {
		return isIpv6(portDetail) ? getIpv6AddrString(portDetail.getIV6GateWayAddress()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv6CurrentDefGatewayString(SJmoPortDetail portDetail) {
		return isIpv6(portDetail) ? getIpv6AddrString(portDetail.getIV6GateWayAddressCurrent())
				: SJctrPortUtility.STR_HYPHEN;
	}

	public String getIpv6DefGatewayStatusString(SJmoPortDetail portDetail) {
		return isIpv6(portDetail) ? ipv6StatusString(portDetail.getIV6GateWayAddressStatus()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getTcpPortNumString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? String.valueOf(portDetail.getITcpPortNumber()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getMtuSizeString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? String.valueOf(portDetail.getIMtuSize()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getMtuSizeLinkedString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? String.valueOf(portDetail.getILinkedMtuSize()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getMacAddrString(SJmoPortDetail portDetail) {
		if (!isIscsi(portDetail) || portDetail.getIMACAddress() == null) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		// Each element is masked to one byte and shown as two upper-case hex digits, so {0, 26,
		// 43, 60, 77, 94} becomes 00:1A:2B:3C:4D:5E.
		int[] mac = portDetail.getIMACAddress();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < mac.length; i++) {
			if (i > 0) {
				sb.append(':');
			}
			sb.append(String.format("%02X", mac[i] & 0xFF));
		}
		return sb.toString();
	}

	public String getKeepAliveTimerString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? String.valueOf(portDetail.getiKeepAliveTimer()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getSelectiveAckString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? enableString(portDetail.getBAvailableSelectiveACK()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getDelayedAckString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? enableString(portDetail.getBAvailableDelayedACK()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getMaximumWindowSizeString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? String.valueOf(portDetail.getITcpWindowSize()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getIsnsModeString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? enableString(portDetail.getBIsnsServerMode()) : SJctrPortUtility.STR_HYPHEN;
	}

	/**
	 * iSNSサーバのIPアドレス(iSNSが有効なiSCSIポートのみ)。
	 */
	public static String getIsnsIpAddrString(SJmoPortDetail portDetail) {
		// The server address is shown only when iSNS is on: type 0 is IPv4, type 1 is IPv6, and
		// any other type shows the hyphen.
		if (!isIscsi(portDetail) || !portDetail.getBIsnsServerMode()) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		if (portDetail.getIIsnsIpType() == 0) {
			return SJctrPortUtility.toDispIPv4(portDetail.getIIsnsV4Address());
		} else if (portDetail.getIIsnsIpType() == 1) {
			return getIpv6AddrString(portDetail.getIIsnsV6Address());
		}
		return SJctrPortUtility.STR_HYPHEN;
	}

	public static String getIsnsTcpPortNumString(SJmoPortDetail portDetail) {
		// The TCP port has the same iSNS-mode check as the address.
		if (!isIscsi(portDetail) || !portDetail.getBIsnsServerMode()) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		return String.valueOf(portDetail.getIIsnsTcpPortNumber());
	}

	public String getVlanTagModeString(SJmoPortDetail portDetail) {
		return isIscsi(portDetail) ? enableString(portDetail.getBAvailableVlanTagging()) : SJctrPortUtility.STR_HYPHEN;
	}

	public String getVlanIdString(SJmoPortDetail portDetail) {
		// The VLAN ID is shown only when VLAN tagging is on.
		if (!isIscsi(portDetail) || !portDetail.getBAvailableVlanTagging()) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		return String.valueOf(portDetail.getIVlanId());
	}

	public String getNumOfLunsString(SJmoPortLunInfo lunInfo) {
		// These counts take the size of the list held by the info object; a null info shows the
		// hyphen, not zero.
		return (lunInfo == null) ? SJctrPortUtility.STR_HYPHEN : String.valueOf(lunInfo.getAlPortLun().size());
	}

	public String getNumOfHostsString(SJmoPortIscsiNameInfo nameInfo) {
		return (nameInfo == null) ? SJctrPortUtility.STR_HYPHEN : String.valueOf(nameInfo.getAlPortIscsiName().size());
	}

	/**
	 * ポートのiSCSIターゲット数。リソースグループのユーティリティがあれば、ユーザのリソースグループのものだけを数えます。
	 */
	public String getNumOfIscsiTargetsString(SJmoPortIscsiTargetInfo targetInfo, SJctrResourceGroupUtility rsgUtil) {
		if (targetInfo == null) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		int num = 0;
		for (SJmoIscsiTargetInfo target : targetInfo.getAlPortIscsiTarget()) {
			// Without a resource group utility every target is counted. With one, only targets in
			// groups the user may use are counted, so the result can be lower than the list size.
			if (rsgUtil == null || isRsgPortIndex(target, rsgUtil)) {
				num++;
			}
		}
		return String.valueOf(num);
	}

	public String getNumOfChapUsersString(SJmoPortChapUserInfo chapInfo) {
		return (chapInfo == null) ? SJctrPortUtility.STR_HYPHEN : String.valueOf(chapInfo.getAlPortChapUser().size());
	}

	/**
	 * iSCSIターゲットの表示(エイリアス(ID))。
	 */
	public String getIscsiTargetAliasIdString(SJmoIscsiTargetInfo targetInfo) {
		// The low byte of the target ID is shown as two upper-case hex digits after the alias:
		// alias T1 with ID 10 gives T1(0A).
		return targetInfo.getStrIscsiTargetAlias() + "(" + String.format("%02X", targetInfo.getSIscsiTarget() & 0xFF) + ")";
	}

	// ------------------------------------------------------------------ 内部

	private static boolean isIscsi(SJmoPortDetail portDetail) {
		// The null check comes first, so every getter that uses this method is null-safe for the
		// port itself.
		return portDetail != null && SJctrPortUtility.isIscsiPort(portDetail);
	}

	private static boolean isIpv6(SJmoPortDetail portDetail) {
		// An iSCSI port with IPv6 mode off is treated like a non-iSCSI port for the IPv6 fields.
		return isIscsi(portDetail) && portDetail.getBV6Mode();
	}

	private static String textOrHyphen(String text) {
		return (text == null || text.length() == 0) ? SJctrPortUtility.STR_HYPHEN : text;
	}

	private String enableString(boolean enable) {
		return guidanceHandle.getGuidance(enable ? "ENABLED" : "DISABLED");
	}

	private String ipv6StatusString(int status) {
		// The status indexes GUID_IPV6_STATUS directly, so 0 maps to UNUSED and 4 to PREFERRED.
		// Negative values or values past the last entry show the hyphen instead of failing.
		if (status < 0 || status >= GUID_IPV6_STATUS.length) {
			return SJctrPortUtility.STR_HYPHEN;
		}
		return guidanceHandle.getGuidance(GUID_IPV6_STATUS[status]);
	}
}
