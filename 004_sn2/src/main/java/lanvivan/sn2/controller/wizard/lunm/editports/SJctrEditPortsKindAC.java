/*
 * Collects the port changes chosen in the port-edit wizard and gives them, with an estimated
 * duration, to the SJctrApplyController apply flow. setApplyList replaces the four request lists,
 * getSetList joins them, and getLeadTime sizes its estimate from that joined list. Static helpers
 * convert between user speed codes and Rmi-side codes. They also answer which channel speeds each
 * package type accepts, using the SupportChannelSpeedData table whose first column is the package
 * type.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetFibreAddress;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;

/**
 *
 *
 * ポート編集の最終視聴画面でのApply処理（業務アクションコンポーネント）
 *
 *
 */
public class SJctrEditPortsKindAC extends SJctrApplyController {

	/**
	 * Each list starts empty so getSetList works before setApplyList; setApplyList swaps in the
	 * caller's list objects rather than copying their contents.
	 */
	List<SetSecuritySwitchInfo> mSetSecuritySwitchInfoList = new ArrayList<SetSecuritySwitchInfo>();;
	List<SetChannelSpeed> mSetChannelSpeedList = new ArrayList<SetChannelSpeed>();
	List<SetFibreAddress> mSetFibreAddressList = new ArrayList<SetFibreAddress>();
	List<SetFibreTopology> mSetFibreTopologyList = new ArrayList<SetFibreTopology>();

	List<SJctrError> resultData = null;

	// 処理時間算出に使用する定数
	private static final int LUNM_BASE_TIME = 30;
	private static final int CHECK_TIME = 5;
 	private static final double COEFFICIENT = 0.003;
	
 	public void setApplyList(List<SetSecuritySwitchInfo> setSecuritySwitchInfoList,
			List<SetChannelSpeed> setChannelSpeedList,
			List<SetFibreAddress> setFibreAddressList,
			List<SetFibreTopology> setFibreTopologyList){

    	// A null argument here makes getSetList, and so getLeadTime, throw NullPointerException
    	// when it calls size().
    	mSetSecuritySwitchInfoList = setSecuritySwitchInfoList;
    	mSetChannelSpeedList = setChannelSpeedList;
    	mSetFibreAddressList = setFibreAddressList;
    	mSetFibreTopologyList = setFibreTopologyList;

	}

	/**
	 * 更新対象のポートをリストに格納して返却
	 *
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The capacity is the sum of the four sizes so the joined list never has to grow; items
		// keep the order security switch, channel speed, fibre address, topology.
		int applySize = mSetSecuritySwitchInfoList.size() +
				mSetChannelSpeedList.size() +
				mSetFibreAddressList.size() +
				mSetFibreTopologyList.size();

		ArrayList<Object> applyList = new ArrayList<Object>(applySize);

		applyList.addAll(mSetSecuritySwitchInfoList);
		applyList.addAll(mSetChannelSpeedList);
		applyList.addAll(mSetFibreAddressList);
		applyList.addAll(mSetFibreTopologyList);

		return applyList;
	}


	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public int getLeadTime() {
		ArrayList<?> applylist = getSetList();

		// Base 30 plus 5 for checking plus 0.003 per item: 0 items gives 35.0 and so 35; 1 item
		// gives 35.003, which the ceiling turns into 36; 334 items gives 36.002, so 37.
		double leadtime = LUNM_BASE_TIME + (applylist.size()) * COEFFICIENT + CHECK_TIME;
		//Apply処理時間のうち少数の切り上げ
		leadtime = Math.ceil(leadtime);

		return (int) leadtime;
	}


	/**
	 * The six fixed speeds pass through unchanged and AUTO depends on dkcSpeed. For example,
	 * userSpeed 0x07 returns 0x07 for any dkcSpeed, and userSpeed 0x03 with dkcSpeed 5 returns 4.
	 * Any other userSpeed, such as RESERVE 0x04, returns 0.
	 */
	public static byte getChannelSpeedToRmi(byte userSpeed, byte dkcSpeed) {
		
		byte rmiSpeed = 0;

		if (userSpeed == CHANGEPORT_CHANNEL_SPEED_1GBPS) {
			rmiSpeed = CHANGEPORT_CHANNEL_SPEED_1GBPS;
		} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_2GBPS) {
			rmiSpeed = CHANGEPORT_CHANNEL_SPEED_2GBPS;
		} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_4GBPS){
			rmiSpeed = CHANGEPORT_CHANNEL_SPEED_4GBPS;
		} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_8GBPS) {
			rmiSpeed = CHANGEPORT_CHANNEL_SPEED_8GBPS;
		} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_10GBPS) {
			rmiSpeed = CHANGEPORT_CHANNEL_SPEED_10GBPS;
		} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_16GBPS) {
			rmiSpeed = CHANGEPORT_CHANNEL_SPEED_16GBPS;
		} else if (userSpeed == CHANGEPORT_CHANNEL_SPEED_AUTO) {
			// 機種判定
			switch (dkcSpeed) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 7:
			case 10:
			case 16:
				// AUTOとして動作する機種
				rmiSpeed = CHANGEPORT_CHANNEL_SPEED_AUTO;
				break;
			case 5:
			case 6:
				// AUTO-4Gとして動作する機種
				rmiSpeed = 4;
				break;
			}
		}

		return rmiSpeed;
	}

	/**
	 * The seven speed codes (1G, 2G, 4G, 8G, 10G, 16G and AUTO) map to themselves; any other byte,
	 * including 0x04, yields 0.
	 */
	public static byte getUserChannelSpeedFromRmi(byte rmiSpeed) {
		byte userSpeed = 0;

		if (rmiSpeed == CHANGEPORT_CHANNEL_SPEED_1GBPS) {
			userSpeed = CHANGEPORT_CHANNEL_SPEED_1GBPS;
		} else if (rmiSpeed == CHANGEPORT_CHANNEL_SPEED_2GBPS) {
			userSpeed = CHANGEPORT_CHANNEL_SPEED_2GBPS;
		} else if (rmiSpeed == CHANGEPORT_CHANNEL_SPEED_4GBPS){
			userSpeed = CHANGEPORT_CHANNEL_SPEED_4GBPS;
		} else if (rmiSpeed == CHANGEPORT_CHANNEL_SPEED_8GBPS) {
			userSpeed = CHANGEPORT_CHANNEL_SPEED_8GBPS;
		} else if (rmiSpeed == CHANGEPORT_CHANNEL_SPEED_10GBPS) {
			userSpeed = CHANGEPORT_CHANNEL_SPEED_10GBPS;
		} else if (rmiSpeed == CHANGEPORT_CHANNEL_SPEED_16GBPS) {
			userSpeed = CHANGEPORT_CHANNEL_SPEED_16GBPS;
		} else if (rmiSpeed == CHANGEPORT_CHANNEL_SPEED_AUTO) {
			userSpeed = CHANGEPORT_CHANNEL_SPEED_AUTO;
		}

		return userSpeed;
	}

	
	/**
	 * 条件に当てはまるチャネルスピードをサポートしているかどうかを返します。
	 * @param pakageType パッケージタイプ
	 * @param speed チャネルスピード
	 * @return true:条件に当てはまるチャネルスピードをサポートする false:サポートしない
	 */
	public static boolean isSupportChannelSpeed(byte pakageType, byte speed) {
		boolean result = false;
		List<Byte> dataList =  getSupportChannelSpeed(pakageType);

		// Linear search over the package's speed list; an unknown package type gets an empty list
		// and so always returns false. For example, PKGTYPE_FCOE_4PORT_10G with 0x0A gives true,
		// and with AUTO 0x03 gives false.
		for (Byte data : dataList) {
			if (data.byteValue() == speed) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	// パッケージタイプ
	public final static byte PKGTYPE_ESCON_4PORT = (byte) 100;
	/**
	 * ESCON 4-port and both FICON package types have no row in SupportChannelSpeedData, so every
	 * speed query for them returns an empty list or false.
	 */
	public final static byte PKGTYPE_FICON_4PORT_4G = (byte) 101;
	public final static byte PKGTYPE_CHT_8PORT_4G = (byte) 102;
	public final static byte PKGTYPE_CHT_4PORT_4G = (byte) 105;
	public final static byte PKGTYPE_FICON_8PORT_8G = (byte) 106;
	public final static byte PKGTYPE_CHT_8PORT_8G = (byte) 107;
	public final static byte PKGTYPE_CHT_4PORT_8G = (byte) 108;
	public final static byte PKGTYPE_FCOE_4PORT_10G = (byte) 110;
	public final static byte PKGTYPE_FC_4PORT_16G = (byte) 118;
	public final static byte PKGTYPE_FC_2PORT_16G = (byte) 119;
	public final static byte PKGTYPE_ISCSI_2PORT_10G_OPT = (byte) 120;
	public final static byte PKGTYPE_ISCSI_2PORT_10G_COP = (byte) 121;

	// チャネルスピード
	public static final byte CHANGEPORT_CHANNEL_SPEED_1GBPS         = (byte)0x01;
	/**
	 * RESERVE (0x04) appears in no table row and in no conversion branch, so neither conversion
	 * method ever maps a user choice to or from it.
	 */
	public static final byte CHANGEPORT_CHANNEL_SPEED_2GBPS         = (byte)0x02;
	public static final byte CHANGEPORT_CHANNEL_SPEED_AUTO          = (byte)0x03;
	public static final byte CHANGEPORT_CHANNEL_SPEED_RESERVE        	= (byte)0x04;
	public static final byte CHANGEPORT_CHANNEL_SPEED_4GBPS         = (byte)0x05;
	public static final byte CHANGEPORT_CHANNEL_SPEED_8GBPS         = (byte)0x07;
	public static final byte CHANGEPORT_CHANNEL_SPEED_10GBPS        = (byte)0x0A;
	public static final byte CHANGEPORT_CHANNEL_SPEED_16GBPS        = (byte)0x10;

	// パッケージタイプ毎のサポートチャネルスピード（先頭要素がパッケージタイプ）
	static byte SupportChannelSpeedData[][] = {
			// CHT 8ポート 4Gbps
			{PKGTYPE_CHT_8PORT_4G,                  CHANGEPORT_CHANNEL_SPEED_1GBPS,
													CHANGEPORT_CHANNEL_SPEED_2GBPS,
													CHANGEPORT_CHANNEL_SPEED_4GBPS,
													CHANGEPORT_CHANNEL_SPEED_AUTO},
			// CHT 4ポート 4Gbps
			{PKGTYPE_CHT_4PORT_4G,                  CHANGEPORT_CHANNEL_SPEED_1GBPS,
													CHANGEPORT_CHANNEL_SPEED_2GBPS,
													CHANGEPORT_CHANNEL_SPEED_4GBPS,
													CHANGEPORT_CHANNEL_SPEED_AUTO},
			// CHT 8ポート 8Gbps
			{PKGTYPE_CHT_8PORT_8G,                  CHANGEPORT_CHANNEL_SPEED_2GBPS,
													CHANGEPORT_CHANNEL_SPEED_4GBPS,
													CHANGEPORT_CHANNEL_SPEED_8GBPS,
													CHANGEPORT_CHANNEL_SPEED_AUTO},
			// CHT 4ポート 8Gbps
			{PKGTYPE_CHT_4PORT_8G,                  CHANGEPORT_CHANNEL_SPEED_2GBPS,
													CHANGEPORT_CHANNEL_SPEED_4GBPS,
													CHANGEPORT_CHANNEL_SPEED_8GBPS,
													CHANGEPORT_CHANNEL_SPEED_AUTO},
			// FCOE 4ポート 10Gbps
			{PKGTYPE_FCOE_4PORT_10G,                CHANGEPORT_CHANNEL_SPEED_10GBPS},
			// CHF 4ポート 16Gbps
			{PKGTYPE_FC_4PORT_16G,                  CHANGEPORT_CHANNEL_SPEED_4GBPS,
													CHANGEPORT_CHANNEL_SPEED_8GBPS,
													CHANGEPORT_CHANNEL_SPEED_16GBPS,
													CHANGEPORT_CHANNEL_SPEED_AUTO},
			// CHF 2ポート 16Gbps
			{PKGTYPE_FC_2PORT_16G,                  CHANGEPORT_CHANNEL_SPEED_4GBPS,
													CHANGEPORT_CHANNEL_SPEED_8GBPS,
													CHANGEPORT_CHANNEL_SPEED_16GBPS,
													CHANGEPORT_CHANNEL_SPEED_AUTO},
			// iSCSI 2ポート 10Gbps(Opt)
			{PKGTYPE_ISCSI_2PORT_10G_OPT,          CHANGEPORT_CHANNEL_SPEED_10GBPS},
			// iSCSI 2ポート 10Gbps(Cop)
			{PKGTYPE_ISCSI_2PORT_10G_COP,          CHANGEPORT_CHANNEL_SPEED_1GBPS,
													CHANGEPORT_CHANNEL_SPEED_10GBPS,
													CHANGEPORT_CHANNEL_SPEED_AUTO}
	};
	
	/**
	 * サポートしているチャネルスピードをすべてリストにして返却します。
	 * @return サポートしているチャネルスピード（重複なし）
	 */
	public static List<Byte>getAllSupportChannelSpeed() {
		// The HashSet drops speeds shared by several packages; the table yields seven distinct
		// codes (1, 2, 3, 5, 7, 10, 16), and the result follows the set's iteration order, not the
		// table's.
		List<Byte> result = new ArrayList<Byte>();
		HashSet<Byte> support = new HashSet<Byte>();

		for (int pkg = 0; pkg < SupportChannelSpeedData.length ; pkg++) {
			// Index 0 of each row holds the package type, so speeds start at index 1.
			for (int speed = 1; speed < SupportChannelSpeedData[pkg].length ; speed++) {
				support.add(Byte.valueOf(SupportChannelSpeedData[pkg][speed]));
			}
		}

		result.addAll(support);
		return result;
	}

	/**
	 * 条件に当てはまるチャネルスピードをリストにして返却します。
	 * @param pakageType
	 * @return 条件に当てはまるチャネルスピード
	 */
	public static List<Byte> getSupportChannelSpeed(byte pakageType) {
		List<Byte> result = new ArrayList<Byte>();

		// Every row is scanned without stopping at a match, so a package listed twice would add
		// the speeds of both rows; an unknown type gives an empty result.
		for (int pkg = 0; pkg < SupportChannelSpeedData.length; pkg++) {
			if (pakageType == SupportChannelSpeedData[pkg][0]) {
				for (int speed = 1; speed < SupportChannelSpeedData[pkg].length ; speed++) {
					result.add(Byte.valueOf(SupportChannelSpeedData[pkg][speed]));
				}
			}
		}

		return result;
	}

	/**
	 * 指定パッケージタイプがサポートしていないチャネルスピードをリストにして返却します。
	 * @param pakageType パッケージタイプ
	 * @return サポートしていないチャネルスピード
	 */
	public static List<Byte> getNotSupportChannelSpeed(byte pakageType) {
		List<Byte> result = new ArrayList<Byte>();

		// The result is all speeds minus the package's speeds. For PKGTYPE_FCOE_4PORT_10G, which
		// supports only 0x0A, the other six codes come back; an unknown package type gets all
		// seven.
		List<Byte> allSupList =  getAllSupportChannelSpeed();
		List<Byte> pkgSupList =  getSupportChannelSpeed(pakageType);

		for (Byte allSup : allSupList) {
			boolean found = false;
			// The inner loop does not stop at a match; found only records whether any match
			// occurred.
			for (Byte pkgSup : pkgSupList) {
				if (allSup.byteValue() == pkgSup.byteValue()) {
					found = true;
				}
			}
			// サポートしていないチャネルスピード
			if (!found) {
				result.add(allSup);
			}
		}

		return result;
	}

}
