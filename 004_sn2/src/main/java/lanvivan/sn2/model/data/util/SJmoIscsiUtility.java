/*
 * Turns SAN responses about iSCSI ports into the model's per-port lists, and checks response error
 * info. makeIscsiTargetInfo reads the host response port by port. For each port it builds the
 * target list first, then links remote iSCSI names and login history to it. It then reads the CHAP
 * response to add CHAP settings and CHAP users to those same target objects.
 * makeIscsiTargetPathinfo groups remote target paths by the port they reach and sorts them.
 * Lookups from a target index to its target info go through getIscsiTgInfoByIscsiTgIndex, and each
 * SanDataException is rethrown as the exception built by SJmoUtility.getException.
 */
package lanvivan.sn2.model.data.util;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.connector.kind.SJmoGetPortChapUserInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLoginIscsiNameInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortChapUserInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiNameInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLoginIscsiNameInfo;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * Every member shown is static, so the class is used through its static methods rather than
 * through instances.
 */
public class SJmoIscsiUtility implements SJmoKeyValueDefine_IF {
	/**
	 * iSCSI名のコンパレータ
	 */
	private static final Comparator<SanObject> ISCSI_NAME_COMP = new Comparator<SanObject>() {
		public int compare(SanObject o1, SanObject o2) {
			String iscsiName1 = "";
			String iscsiName2 = "";
			try{
				iscsiName1 = o1.getString("Name");
				iscsiName2 = o2.getString("Name");
			}
			catch (SanDataException sde) {
				throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiUtility-iSCSINameComparator", "compare");
			}
			return iscsiName1.compareTo(iscsiName2);
		}
	};

	/**
	 * CHAPユーザのコンパレータ
	 */
	private static final Comparator<SanObject> CHAP_USER_COMP = new Comparator<SanObject>() {
		public int compare(SanObject o1, SanObject o2) {
			String chapUserName1 = "";
			String chapUserName2 = "";
			try{
				chapUserName1 = o1.getString("UserId");
				chapUserName2 = o2.getString("UserId");
			}
			catch (SanDataException sde) {
				throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiUtility-CHAPUserComparator", "compare");
			}

			return chapUserName1.compareTo(chapUserName2);
		}
	};

	/**
	 * 戻り値ICのオブジェクト(iSCSIターゲット情報リスト取得及びCHAPユーザ情報取得)
	 * @param iscsiTgHostInfo
	 * @param iscsiTgChapInfo
	 * @return Map(IscsiTargetInfoList, IscsiNameInfoList, LoginIscsiNameInfoList, ChapUserInfoList)
	 */
	public static Map<String, List<? extends SJmoPortIndex>> makeIscsiTargetInfo(SanResponse iscsiTgHostInfo,
								SanResponse iscsiTgChapInfo) {

		// Both responses are required; a null one fails at once, before any list is built.
		if(null == iscsiTgHostInfo || null == iscsiTgChapInfo) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiUtility", "makeIscsiTargetInfo");
		}

		// Result keys are the class names of the four connector kinds, so a caller picks its list
		// with, for example, SJmoGetPortChapUserInfo.class.getName(); each list keeps ports in
		// response order.
		Map<String, List<? extends SJmoPortIndex>> retMap = new HashMap<String, List<? extends SJmoPortIndex>>();
		List<SJmoPortIscsiTargetInfo> portIscsiTargetInfoList = new ArrayList<SJmoPortIscsiTargetInfo>();
		List<SJmoPortIscsiNameInfo> portIscsiNameInfoList = new ArrayList<SJmoPortIscsiNameInfo>();
		List<SJmoPortLoginIscsiNameInfo> portLoginIscsiNameInfoList = new ArrayList<SJmoPortLoginIscsiNameInfo>();
		List<SJmoPortChapUserInfo> portChapUserInfoList = new ArrayList<SJmoPortChapUserInfo>();

		try {
			// ポート分ループ
			SanList rmiPorts = iscsiTgHostInfo.getList("iScsiPorts");

			// First pass builds everything that comes from the host response. For each port, the
			// target list must exist before remote names are read, because names are linked into
			// it. The nickname map filled from the remote names must also exist before the login
			// history reads it. The port Id is narrowed to short, so a value outside that range
			// wraps; for example, 70000 becomes 4464.
			for(SanObject rmiPort : rmiPorts) {
				// ポート情報取得
				short portId = (short)rmiPort.getInt("Id");

				// 割り当てiSCSIターゲット情報取得
				SanList rmiIscsiTgList = rmiPort.getList("iScsiTargets");
				ArrayList<SJmoIscsiTargetInfo> iscsiTgList = makePortIscsiTargetInfo(portId, rmiIscsiTgList);
				SJmoPortIscsiTargetInfo ptIscsiTgInfo = new SJmoPortIscsiTargetInfo();
				ptIscsiTgInfo.setSPort(portId);
				ptIscsiTgInfo.setAlPortIscsiTarget(iscsiTgList);
				portIscsiTargetInfoList.add(ptIscsiTgInfo);

				// iSCSI名情報リスト取得
				SanList rmiIscsiNameList = rmiPort.getList("RemoteiScsiNames");
				// Maps iSCSI name to nickname for this port only; a fresh map for each port keeps
				// nicknames from crossing over to other ports.
				HashMap<String, String> iscsiNameInfoMap = new HashMap<String, String>();

				// Besides returning the sorted names, this call adds each name to its targets in
				// iscsiTgList and fills iscsiNameInfoMap.
				ArrayList<SJmoIscsiName> iscsiNameList = makePortIscsiNameInfo(portId, rmiIscsiNameList, iscsiTgList, iscsiNameInfoMap);
				SJmoPortIscsiNameInfo ptIscsiNameInfo = new SJmoPortIscsiNameInfo();
				ptIscsiNameInfo.setSPort(portId);
				ptIscsiNameInfo.setAlPortIscsiName(iscsiNameList);
				portIscsiNameInfoList.add(ptIscsiNameInfo);

				// ログイン済iSCSI名情報リスト取得
				SanList rmiLoginIscsiNameList = rmiPort.getList("LoginiScsiNamesHistory");
				// Login history entries take the nickname recorded for the same iSCSI name in this
				// port's remote name list, if there is one.
				ArrayList<SJmoIscsiName> loginIscsiNameList = makePortLoginIscsiNameInfo(portId, rmiLoginIscsiNameList, iscsiNameInfoMap);

				SJmoPortLoginIscsiNameInfo ptLoginIscsiNameInfo = new SJmoPortLoginIscsiNameInfo();
				ptLoginIscsiNameInfo.setSPort(portId);
				ptLoginIscsiNameInfo.setAlPortIscsiName(loginIscsiNameList);
				portLoginIscsiNameInfoList.add(ptLoginIscsiNameInfo);
			}

			// ポート分ループ
			SanList rmiChapPorts = iscsiTgChapInfo.getList("iScsiPorts");
			// Second pass merges CHAP data into the target objects from the first pass, matched by
			// port Id. A port found only in the CHAP response is logged and skipped, so the CHAP
			// user list can have fewer ports than the other three lists.
			for(SanObject rmiPort : rmiChapPorts) {
				// ポート情報取得
				short portId = (short)rmiPort.getInt("Id");

				// 認証情報設定
				SJmoPortIscsiTargetInfo ptIscsiTgInfo = (SJmoPortIscsiTargetInfo) SJmoPortUtility.getPortInfoByPortId(portIscsiTargetInfoList, portId);
				if(null != ptIscsiTgInfo) {
					ArrayList<SJmoIscsiTargetInfo> iscsiTgList = ptIscsiTgInfo.getAlPortIscsiTarget();

					SanList rmiIscsiTgChapList = rmiPort.getList("iScsiTargets");
					// Sets CHAP settings on the same target objects already held in
					// portIscsiTargetInfoList, so the returned target list shows them without
					// being rebuilt.
					setIscsiTgChapAuthInfo(portId, iscsiTgList, rmiIscsiTgChapList);

					// CHAPユーザ情報リスト取得
					SanList rmiChapUserList = rmiPort.getList("RemoteiScsiUsers");
					// Each CHAP user is also added to the user list of every target it names that
					// is found in iscsiTgList.
					ArrayList<SJmoChapUserInfo> chapUserList = makePortChapUserInfo(portId, rmiChapUserList, iscsiTgList);
					SJmoPortChapUserInfo  ptChapUserInfo = new SJmoPortChapUserInfo();
					ptChapUserInfo.setSPort(portId);
					ptChapUserInfo.setAlPortChapUser(chapUserList);
					portChapUserInfoList.add(ptChapUserInfo);
				}
				else {
					// ポート情報が存在しない場合は以降の処理を行わない
					SJmoUtility.putLogDetail("SJmoPortIscsiTargetInfo", "makeIscsiTargetInfo", "The SJmoIscsiTargetInfo information does not exist.");
				}
			}
		} catch (SanDataException sdEx) {
				// A missing key or wrong type anywhere in either response, including inside the
				// private helpers, ends the whole call; no partial map is returned.
				throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiUtility", "makeIscsiTargetInfo");
		}

		// mapに各情報リストを入れる
		retMap.put(SJmoGetPortIscsiTargetInfo.class.getName(), portIscsiTargetInfoList);
		retMap.put(SJmoGetPortIscsiNameInfo.class.getName(), portIscsiNameInfoList);
		retMap.put(SJmoGetPortLoginIscsiNameInfo.class.getName(), portLoginIscsiNameInfoList);
		retMap.put(SJmoGetPortChapUserInfo.class.getName(), portChapUserInfoList);

		return retMap;
	}

	/**
	 * ポートのiSCSIターゲット情報リストを生成する
	 * @param portId
	 * @param rmiIscsiTgList
	 * @return ArrayList<SJmoIscsiTargetInfo>
	 */
	private static ArrayList<SJmoIscsiTargetInfo> makePortIscsiTargetInfo(short portId, SanList rmiIscsiTgList) {

		// Creates one target info per response entry, in response order.
		// getIscsiTgInfoByIscsiTgIndex later binary-searches this list, so that search relies on
		// the response listing targets in the order that target info compares against an index.
		ArrayList<SJmoIscsiTargetInfo> iscsiTgList = new ArrayList<SJmoIscsiTargetInfo>(rmiIscsiTgList.size());

		for(SanObject rmiIscsiTg : rmiIscsiTgList) {

			SJmoIscsiTargetInfo iscsiTgInfo = new SJmoIscsiTargetInfo();
			iscsiTgInfo.setIscsiTgBaseInfo(portId, rmiIscsiTg);
			iscsiTgList.add(iscsiTgInfo);
		}

		return iscsiTgList;
	}

	/**
	 * ポートのiSCSI名情報リストを生成する
	 * @param portId
	 * @param rmiIscsiNameList
	 * @param assignTargetList
	 * @param iscsiNameInfoMap
	 * @return
	 */
	private static ArrayList<SJmoIscsiName> makePortIscsiNameInfo(short portId, SanList rmiIscsiNameList, ArrayList<SJmoIscsiTargetInfo> assignTargetList, HashMap<String, String> iscsiNameInfoMap)
																 throws SanDataException {

		// iSCSI名でソートする
		List<SanObject> sortedNameList = new ArrayList<SanObject>();
		// Copies into a plain list so that sorting leaves the response's SanList in its own order;
		// entries with the same Name are both kept.
		for(SanObject sanObj : rmiIscsiNameList) {
			sortedNameList.add(sanObj);
		}
		Collections.sort(sortedNameList, ISCSI_NAME_COMP);

		ArrayList<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>(sortedNameList.size());

		for(SanObject rmiIscsiName : sortedNameList) {
			// When two entries share an iSCSI name, the later one in sorted order overwrites the
			// first one's nickname in the map.
			SJmoIscsiName iscsiName = new SJmoIscsiName(portId, rmiIscsiName);

			// iSCSI名情報リストのiSCSI名ニックネームをHashMapに入れる
			iscsiNameInfoMap.put(iscsiName.getStrIscsiName(),  iscsiName.getStrIscsiNickName());
			// 割り当てiSCSIターゲットのループ
			SanList rmiAssignTgList = rmiIscsiName.getList("iScsiTargets");

			// Each assigned target creates a link in both directions: the name records the port
			// and target index, and the matching target info, if found, records the name. A target
			// Id with no match is only logged, and the name still keeps the index.
			for(SanObject rmiIscsiTg : rmiAssignTgList) {
				SJmoIscsiTargetIndex iscsiTgIndex = new SJmoIscsiTargetIndex();
				iscsiTgIndex.setSPort(portId);
				iscsiTgIndex.setSIscsiTarget((short)rmiIscsiTg.getInt("Id"));

				iscsiName.getAlIscsiTargets().add(iscsiTgIndex);

				SJmoIscsiTargetInfo iscsiTgInfo = getIscsiTgInfoByIscsiTgIndex(assignTargetList, iscsiTgIndex);
				if(iscsiTgInfo != null) {
					iscsiTgInfo.getAlIscsiName().add(iscsiName);
				}
				else {
					// iSCSIターゲット情報が存在しない場合はログのみ出力する
					SJmoUtility.putLogDetail("SJmoIscsiUtility", "makePortIscsiNameInfo", "The SJmoIscsiTargetInfo information does not exist.");
				}
			}

			iscsiNameList.add(iscsiName);
		}

		return iscsiNameList;
	}

	/**
	 * ポートのログイン済iSCSI名情報リストを生成する
	 * @param portId
	 * @param rmiIscsiNameList
	 * @param iscsiNameInfoMap
	 * @return
	 */
	private static ArrayList<SJmoIscsiName> makePortLoginIscsiNameInfo(short portId, SanList rmiIscsiNameList,
					HashMap<String, String> iscsiNameInfoMap) throws SanDataException {

		// iSCSI名でソートする
		List<SanObject> sortedNameList = new ArrayList<SanObject>();
		// Sorted copy as in makePortIscsiNameInfo, so login names come out in Name order.
		for(SanObject sanObj : rmiIscsiNameList) {
			sortedNameList.add(sanObj);
		}
		Collections.sort(sortedNameList, ISCSI_NAME_COMP);

		ArrayList<SJmoIscsiName> iscsiNameList = new ArrayList<SJmoIscsiName>(sortedNameList.size());

		for(SanObject rmiIscsiName : sortedNameList) {
			// Built with the extra false argument, unlike the remote names. The nickname is then
			// copied from the map only when the same name was also a remote name on this port.
			SJmoIscsiName iscsiName = new SJmoIscsiName(portId, rmiIscsiName, false);

			// HashMapからiSCSI名ニックネームを取得して設定する
			String hostName = iscsiNameInfoMap.get(iscsiName.getStrIscsiName());
			if(hostName != null) {

			iscsiName.setStrIscsiNickName(hostName);
			}

			// 割り当てiSCSIターゲットのループ
			SanList rmiAssignTgList = rmiIscsiName.getList("iScsiTargets");

			// Only the name side of the link is set here; login entries are never added to any
			// target's name list.
			for(SanObject rmiIscsiTg : rmiAssignTgList) {
				SJmoIscsiTargetIndex iscsiTgIndex = new SJmoIscsiTargetIndex();
				iscsiTgIndex.setSPort(portId);
				iscsiTgIndex.setSIscsiTarget((short)rmiIscsiTg.getInt("Id"));

				iscsiName.getAlIscsiTargets().add(iscsiTgIndex);
			}

			iscsiNameList.add(iscsiName);
		}

		return iscsiNameList;
	}

	/**
	 * iSCSIターゲットのCHAP認証情報をiSCSIターゲットリスト内に設定する
	 * @param portId
	 * @param iscsiTgList
	 * @param rmiIscsiTgChapList
	 */
	private static void setIscsiTgChapAuthInfo(short portId, ArrayList<SJmoIscsiTargetInfo> iscsiTgList, SanList rmiIscsiTgChapList)
																									throws SanDataException {

		// Each CHAP entry is matched to a target by port and Id. CHAP data for an Id missing from
		// the host response is logged and dropped.
		for(SanObject rmiIscsiTg : rmiIscsiTgChapList) {

			SJmoIscsiTargetIndex iscsiTgIndex = new SJmoIscsiTargetIndex();
			iscsiTgIndex.setSPort(portId);
			iscsiTgIndex.setSIscsiTarget((short)rmiIscsiTg.getInt("Id"));

			SJmoIscsiTargetInfo iscsiTgInfo = getIscsiTgInfoByIscsiTgIndex(iscsiTgList, iscsiTgIndex);

			if(iscsiTgInfo != null) {
				iscsiTgInfo.setIscsiTgChapInfo(rmiIscsiTg);
			}
			else {
				// iSCSIターゲット情報が存在しない場合はログのみ出力する
				SJmoUtility.putLogDetail("SJmoIscsiUtility", "setIscsiTgChapAuthInfo", "The SJmoIscsiTargetInfo information does not exist.");
			}
		}
	}

	/**
	 * ポートのCHAPユーザ情報リストを生成する
	 * @param portId
	 * @param rmiChapUserList
	 * @param assignTargetList
	 * @return ArrayList<SJmoChapUserInfo>
	 */
	private static ArrayList<SJmoChapUserInfo> makePortChapUserInfo(short portId, SanList rmiChapUserList,
								ArrayList<SJmoIscsiTargetInfo> assignTargetList) throws SanDataException {
		// ユーザIDでソートする
		List<SanObject> sortedNameList = new ArrayList<SanObject>();
		for(SanObject sanObj : rmiChapUserList) {
			sortedNameList.add(sanObj);
		}
		// Sorts by UserId so chapUserList is in user order; for example, users "b" and "A" end up
		// as "A", "b".
		Collections.sort(sortedNameList, CHAP_USER_COMP);

		ArrayList<SJmoChapUserInfo> chapUserList = new ArrayList<SJmoChapUserInfo>(sortedNameList.size());

		for(SanObject rmiChapUser : sortedNameList) {

			SJmoChapUserInfo chapUser = new SJmoChapUserInfo(portId, rmiChapUser);

			// 割り当てiSCSIターゲットのループ
			SanList rmiAssignTgList = rmiChapUser.getList("iScsiTargets");

			// As with iSCSI names, each user stores the target index and is added to the matching
			// target's user list; Ids with no match are only logged.
			for(SanObject rmiIscsiTg : rmiAssignTgList) {
				SJmoIscsiTargetIndex iscsiTgIndex = new SJmoIscsiTargetIndex();
				iscsiTgIndex.setSPort(portId);
				iscsiTgIndex.setSIscsiTarget((short)rmiIscsiTg.getInt("Id"));
				chapUser.getAlIscsiTargets().add(iscsiTgIndex);

				SJmoIscsiTargetInfo iscsiTgInfo = getIscsiTgInfoByIscsiTgIndex(assignTargetList, iscsiTgIndex);
				if(iscsiTgInfo != null) {
					iscsiTgInfo.getAlUserInfo().add(chapUser);
				}
				else {
					// iSCSIターゲット情報が存在しない場合はログのみ出力する
					SJmoUtility.putLogDetail("SJmoIscsiUtility", "makePortChapUserInfo", "The SJmoIscsiTargetInfo information does not exist.");
				}
			}

			chapUserList.add(chapUser);
		}

		return chapUserList;
	}

	/**
	 * iSCSIターゲット転送経路情報を生成する
	 * @param rmiIscsiPathList
	 * @return List<SJmoPortIscsiTargetPathInfo>
	 */
	public static List<SJmoPortIscsiTargetPathInfo> makeIscsiTargetPathinfo(SanResponse rmiIscsiPathList) {

		List<SJmoPortIscsiTargetPathInfo> portIscsiPathList = new ArrayList<SJmoPortIscsiTargetPathInfo>();
		// HashMap key order is arbitrary, so the outer list is sorted after it is built to give
		// callers a stable port order.
		Map<Integer, ArrayList<SJmoIscsiTargetPathInfo>> iscsiPathMap = getIscsiTargetPathMap(rmiIscsiPathList);

		// Each port's path list is sorted in place by its natural order. The int key is narrowed
		// to short for the result, as elsewhere in this class.
		for(int key : iscsiPathMap.keySet()) {
			ArrayList<SJmoIscsiTargetPathInfo> iscsiPathList = iscsiPathMap.get(key);
			Collections.sort(iscsiPathList);

			SJmoPortIscsiTargetPathInfo portIscsiTargetPathInfo = new SJmoPortIscsiTargetPathInfo();
			portIscsiTargetPathInfo.setSPort((short) key);
			portIscsiTargetPathInfo.setAlPortIscsiTargetPath(iscsiPathList);
			portIscsiPathList.add(portIscsiTargetPathInfo);
		}

		Collections.sort(portIscsiPathList);

		return portIscsiPathList;
	}

	/**
	 * ポート番号ごとのiSCSIターゲット転送経路情報リストのMapを生成する
	 * @param rmiIscsiPathList
	 * @return
	 */
	private static Map<Integer, ArrayList<SJmoIscsiTargetPathInfo>> getIscsiTargetPathMap(SanResponse rmiIscsiPathList) {

		Map<Integer, ArrayList<SJmoIscsiTargetPathInfo>> iscsiPathMap
				= new HashMap<Integer, ArrayList<SJmoIscsiTargetPathInfo>>();

		try {
			SanList iscsiPathList = rmiIscsiPathList.getList("RemoteiScsiTargets");
			// 転送経路リストのループ
			for(SanObject rmiIscsiPathInfo : iscsiPathList) {
				// Function 1 paths get a remote extension port number. Any other Function value
				// instead reads the nested iScsiUser object for the CHAP switch, mode, user Id and
				// secret; the two branches never both apply.
				SJmoIscsiTargetPathInfo iscsiPathInfo = new SJmoIscsiTargetPathInfo();
				// ファンクションの設定
				iscsiPathInfo.setIFunction(rmiIscsiPathInfo.getInt("Function"));
				// ターゲット転送経路リストインデックスの設定
				iscsiPathInfo.setITargetPathIndex(rmiIscsiPathInfo.getInt("Index"));
				// ファンクションが1の場合
				if(iscsiPathInfo.getIFunction() == 1 ) {
					// 接続先拡張ポート番号
					iscsiPathInfo.setSRemoteExtPort((short)rmiIscsiPathInfo.getInt("PortLocationNumber"));
				}
				// IPタイプの設定
				int ipType = rmiIscsiPathInfo.getInt("IpType");
				// IpType 0 reads the IPv4 array and 1 reads the IPv6 array; any other type leaves
				// both unset but still keeps the path.
				iscsiPathInfo.setIIpType(ipType);
				// IPアドレスの設定
				if(ipType == 0) {
					iscsiPathInfo.setIIpv4Address(rmiIscsiPathInfo.getIntArray("Ipv4Address"));
				}
				else if(ipType == 1) {
					iscsiPathInfo.setIIpv6Address(rmiIscsiPathInfo.getIntArray("Ipv6Address"));
				}
				// TCPポート番号の設定
				iscsiPathInfo.setITcpPortNumber(rmiIscsiPathInfo.getInt("TcpPortNumber"));
				// ターゲット名の設定
				iscsiPathInfo.setStrTargetName(rmiIscsiPathInfo.getString("Name"));
				// ファンクションが1以外の場合
				if(iscsiPathInfo.getIFunction() != 1 ) {
					// CHAP認証情報取得
					SanObject chapUserInfo = rmiIscsiPathInfo.getObj("iScsiUser");
					// 認証スイッチの設定
					iscsiPathInfo.setIAuthentSwitch(chapUserInfo.getInt("AuthSwitch"));
					// 認証モードの設定
					iscsiPathInfo.setIAuthentMode(chapUserInfo.getInt("AuthMode"));
					// ユーザIDの設定
					iscsiPathInfo.setStrTargetUserName(chapUserInfo.getString("UserId"));
					// パスワードの設定
					iscsiPathInfo.setStrTargetSecret(chapUserInfo.getString("Secret"));
				}
				// イニシエータが接続されたポートを取得
				SanList portList = rmiIscsiPathInfo.getList("iScsiPorts");
				// setSPort on the shared path object must run before the clone so each copy
				// carries its own port; only copies are stored in the map, never the original.
				for(SanObject portInfo : portList) {
					int  iPort = portInfo.getInt("Id");
					// ポートの設定
					iscsiPathInfo.setSPort((short)iPort);
					// マップから同ポートのリストを取得
					List<SJmoIscsiTargetPathInfo> mapIscsiTargetPathList = iscsiPathMap.get(iPort);
					// マップに格納するiSCSIターゲットクラスを複製
					SJmoIscsiTargetPathInfo iscsiPathCloneInfo = (SJmoIscsiTargetPathInfo)iscsiPathInfo.clone();
					// 同ポートのリストがないとき
					if(null == mapIscsiTargetPathList) {
						// 格納するリストを生成
						ArrayList<SJmoIscsiTargetPathInfo> iscsiTargetPathList = new ArrayList<SJmoIscsiTargetPathInfo>();
						// 格納リストに複製を格納
						iscsiTargetPathList.add(iscsiPathCloneInfo);
						// Mapに追加
						iscsiPathMap.put(iPort, iscsiTargetPathList);
					}
					else {
						mapIscsiTargetPathList.add(iscsiPathCloneInfo);
					}
				}
			}
		} catch (SanDataException sdEx) {
			// Data errors are reported under the public method's name, makeIscsiTargetPathinfo.
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL,
							SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoIscsiUtility", "makeIscsiTargetPathinfo");
		} catch (CloneNotSupportedException cnsEx) {
			// A clone failure is logged and not rethrown, so the caller gets the ports collected
			// up to that point.
			SJmoUtility.putLog("[" + "SJmoIscsiUtility" + "][" + "checkErrorInfo" + "].");
		}
		return iscsiPathMap;
	}

	/**
	 * iSCSIターゲットインデックスに対応したiSCSIターゲット情報を検索します。
	 * @param iscsiTgList リスト
	 * @param iscsiTgIndex 対象のiSCSIターゲットインデックス
	 * @return iscsiTgIndexに対応したiSCSIターゲット情報(iscsiTgIndex情報が存在しない場合、null)
	 */
	public static SJmoIscsiTargetInfo getIscsiTgInfoByIscsiTgIndex(List<SJmoIscsiTargetInfo> iscsiTgList,
			SJmoIscsiTargetIndex iscsiTgIndex){

		SJmoIscsiTargetInfo retInfo = null;

		// Binary search needs iscsiTgList ordered by how its elements compare to an index; a
		// negative result means no match and gives null rather than an insertion point.
		int searchIndex = Collections.binarySearch(iscsiTgList, iscsiTgIndex);

		if(searchIndex >= 0) {
			retInfo = iscsiTgList.get(searchIndex);
		}

		return retInfo;
	}

	/**
	 * リクエストのエラー情報を判定します。
	 * @param response 対象のレスポンス
	 * @param strClass コネクター名
	 * @param strMethod イベント
	 */
	public static void checkErrorInfo(SanResponse response, String strClass, String strMethod) {
		try {
			// The response must carry ErrorInfo with a two-element MessageId; anything else is
			// treated as an error, never as success.
			SanObject errInfo = response.getObj("ErrorInfo");

			// エラー情報がNULLの場合はエラーとする
			if(errInfo == null) {
				SJmoUtility.putLog("[SJmoIscsiUtility][checkErrorInfo]Error information is null.");
				throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2,
						SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, strClass, strMethod);
			}

			int[] msgIdList = errInfo.getIntArray("MessageId");

			if(msgIdList == null || msgIdList.length != 2) {
				SJmoUtility.putLog("[SJmoIscsiUtility][checkErrorInfo]Error information array is invalid.");
				throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2,
						SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, strClass, strMethod);
			}

			// The first element holds two codes: funcModCode / 100 and funcModCode % 100 fill the
			// positions where the generic error passes ERR_FUNC_SN2 and ERR_MDL_SN2_MODEL. For
			// example, 1207 gives 12 and 7.
			int funcModCode = msgIdList[0];
			int errorCode = msgIdList[1];

			// An error code of 0 means success and the method returns normally. Any other code is
			// thrown with the response's own codes instead of the generic parameter error.
			if(errorCode != 0) {
				throw SJmoUtility.getException(
						funcModCode / 100, funcModCode % 100, errorCode, strClass, strMethod);
			}
		}
		catch (SanDataException sde) {
			// Read failures are logged with their code, then replaced by the generic parameter
			// error for the caller's class and method.
			SJmoUtility.putLog("[SJmoIscsiUtility][checkErrorInfo]SanDataException occurred. [code:" + sde.getCode() + "]" + sde.getMessage());

			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2,
					SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, strClass, strMethod);
		}
	}
}
