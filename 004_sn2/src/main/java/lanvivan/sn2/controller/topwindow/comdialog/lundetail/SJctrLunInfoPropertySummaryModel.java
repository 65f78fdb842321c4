/*
 * Builds the display summary for one LU path picked in a property dialog, turning raw storage data
 * into labelled strings. makeModelDirect registers one request per data kind, and makeDataObject
 * later reads each result back with getBasicDataList. It narrows each result to the selected port,
 * host group or iSCSI target, LUN and LDEV, and packs the matches into a positional list.
 * makeSummary casts each slot of that list by its position, loads the utility objects through
 * getUtility, and writes one display string per KEY_ constant into the managed data object. The
 * selected path comes from the data controller only when it is an SJctrLunInfoPropertyDC; with any
 * other controller every lookup yields null and most rows show "?".
 */
package lanvivan.sn2.controller.topwindow.comdialog.lundetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRsgUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLdevDetailLUSEInfo;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrLuPathLdevIndex;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevGuardInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevLuseInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevUuidInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.huvm.SJmoHUVMvboxIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.system.SJmoClprIndex;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevGuardInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevUuidInfo;

/**
 * モデルクラス : 選択したLUNのプロパティ情報のサマリーを設定します。<br>
 */
public class SJctrLunInfoPropertySummaryModel extends SJctrSimpleDataModel {

	// --- 項目名

	/** LUN (サマリー) */
	public static final String KEY_LUN = "COM_LUN";
	/** LDEV (サマリー) */
	public static final String KEY_LDEV = "COM_LDEV";
	/** LDEV名 (サマリー) */
	public static final String KEY_LDEV_NAME = "COM_LDEV_NAME";
	/** UUID (サマリー) */
	public static final String KEY_UUID = "COM_UUID";
	/** ホストグループ名 (サマリー) */
	public static final String KEY_HG_NAME = "COM_HG_NAME";
	/** ホストモード 表示用 (サマリー) */
	public static final String KEY_HOSTMODE = "COM_HOSTMODE";
	/** ホストモードオプション 表示用 (サマリー) */
	public static final String KEY_HOSTMODE_OP = "COM_HOSTMODE_OP";
	/** ポート名 (サマリー) */
	public static final String KEY_PT_NAME = "COM_PT_NAME";
	/** 容量 (サマリー) */
	public static final String KEY_CAP = "COM_CAP";
	/** エミュレーションタイプ (サマリー) */
	public static final String KEY_EMU = "COM_EMU";
	/** CLPR (サマリー) */
	public static final String KEY_CLPR = "COM_CLPR";
	/** ボリュームタイプ (サマリー) */
	public static final String KEY_VT = "COM_VT";
	/** LDEV属性 (サマリー) */
	public static final String KEY_LDEVATTR = "COM_LDEVATTR";
	/** データ暗号化 (サマリー) */
	public static final String KEY_ENCRYPTION = "COM_ENCRYPTION";
	/** ALUA使用 (サマリー) */
	public static final String KEY_ALUAUSED = "COM_ALUA_MODE";
	/** 非対称アクセス状態 (サマリー) */
	public static final String KEY_ALUASTATE = "COM_ASYM_STATE";
	/** T10PI (サマリー) */
	public static final String KEY_T10PI = "COM_T10PI";
	/** データダイレクトマップ元LDEV名 (サマリー) */
	public static final String KEY_DATA_DIRECT_MAP_LDEV = "COM_DATA_DIRECT_MAP_LDEV";
	/** VSS 装置号機番（VSS） */
	public static final String KEY_VSS_MDL_SN = "COM_VSS_MDL_SN";
	/** VSS LDEV ID */
	public static final String KEY_VSS_LDEVID = "COM_VSS_LDEVID";
	/** VSS デバイス名 */
	public static final String KEY_VSS_DEVNAME = "COM_VSS_DEVNAME";
	/** VSS SSID */
	public static final String KEY_VSS_SSID = "COM_VSS_SSID";
	/** VSS ボリューム属性 */
	public static final String KEY_VSS_LDEVATTR = "COM_VSS_LDEVATTR";
	/** コマンドデバイスのセキュリティ (サマリー) */
	public static final String KEY_CMDDEVSEC = "COM_CMDDEVSEC";
	/** コマンドユーザ認証 (サマリー) */
	public static final String KEY_CMDDEVUSER = "COM_CMDDEVUSER";
	/** デバイスグループ定義 (サマリー) */
	public static final String KEY_CMDDEVDEVGP = "COM_CMDDEVDEVGP";
	/** パス数 (サマリー) */
	public static final String KEY_PATHNUM = "COM_PATHNUM";
	/** アクセス属性 */
	public static final String KEY_ACCATTR = "COM_ACC_ATTR";


	/** コンポーネント参照変数 */
	private SJctrComUtility comUtil = null;
	/**
	 * These utility fields stay null until getUtility fills them from the owning user controller.
	 * Any display helper that uses them must therefore run after makeSummary has called
	 * getUtility; calling such a helper earlier would dereference null.
	 */
	private SJctrLdevUtility ldevUtil = null;
	private SJctrPortUtility portUtil = null;
	private SJctrCapacityUtility capUtil = null;
	private SJctrRsgUtility rsgUtil = null;

	/** ホストモード (カラム) */
	public static final String KEY_COL_HOSTMODE = "COM_COL_HOSTMODE";
	/***** iSCSI対応 画面項目追加 Start *****/
	/** ホストグループ名/iSCSIターゲット名/iSCSIターゲットエイリアス */
	public static final String KEY_HGN_ITA = "COM_HGN_ITA";
	/** iSCSIターゲット名 */
	public static final String KEY_ISCSI_TARGET_NAME = "COM_ISCSI_TARGET_NAME";
	/***** iSCSI対応 画面項目追加 End   *****/
	/** ポート種別 */
	public static final String KEY_PTTYPE = "COM_PTTYPE";


	/**
	 * データオブジェクトをリストにセットします。
	 */
	@Override
	public void makeDataObject() {

		// The slot order in this list is a contract with makeSummary, which reads entries 0 to 11
		// by position. A null is still added for every lookup that fails, so a missing item never
		// shifts the slots after it.
		ArrayList<Object> summaryList = new ArrayList<Object>();

		// --- 総合情報の取得
		// LDEV詳細情報一覧
		@SuppressWarnings("unchecked")
		List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)getBasicDataList(SJmoGetLdevDetail.class);
		// LDEV LU-SE情報一覧
		@SuppressWarnings("unchecked")
		List<SJmoLdevLuseInfo> luseInfoList = (List<SJmoLdevLuseInfo>)getBasicDataList(SJmoGetLdevLuseInfo.class);
		// LDEV情報：LDEV詳細情報 抽出
		SJmoLdevDetail ldevDetailSummary = getLdevDetailSummary(ldevDetailList);
		// LDEV情報：LDEV詳細＋LU-SE情報
		SJctrLdevDetailLUSEInfo ldevDtlLuseSummary = SJctrLdevUtility.getLdevDetailLUListSEInfo(ldevDetailSummary , ldevDetailList , luseInfoList);
		// Slot 0 holds the LDEV detail merged with its LU-SE data. makeSummary passes this merged
		// object to helpers declared for SJmoLdevDetail, so that type must be usable wherever an
		// SJmoLdevDetail is expected.
		summaryList.add(ldevDtlLuseSummary);

		// ポートLUN情報一覧
		@SuppressWarnings("unchecked")
		List<SJmoPortLunInfo> ptLunList = (List<SJmoPortLunInfo>)getBasicDataList(SJmoGetPortLunInfo.class);
		// ポートLUN情報：ポートLUN詳細情報 抽出
		summaryList.add(getPortLunSummary(ptLunList));

		// ポートホストグループ情報
		@SuppressWarnings("unchecked")
		List<SJmoPortHostGroupInfo> ptHgInfoList = (List<SJmoPortHostGroupInfo>)getBasicDataList(SJmoGetPortHostGroupInfo.class);
		// ポートホストグループ詳細情報：ホストグループ情報 抽出
		summaryList.add(getPortHostGroupInfoSummary(ptHgInfoList));

		// ポート詳細情報（ポート名・プロトコル情報を持つ）
		@SuppressWarnings("unchecked")
		List<SJmoPortDetail> ptDetail = (List<SJmoPortDetail>)getBasicDataList(SJmoGetPortDetail.class);
		// ポート詳細情報：ポート情報 抽出
		summaryList.add(getPortDetailSummary(ptDetail));

		// CLPR情報一覧
		List ClprInfoList = getBasicDataList(SJmoGetClprInfo.class);
		// CLPR情報：CLPR情報 抽出
		SJmoClprIndex clprIndex = new SJmoClprIndex();
		// 2分検索（LDEVが見つからない場合は一致なし）
		int index = -1;
		// Without a matched LDEV there is no CLPR number to look for, so index stays -1 and slot 4
		// becomes null.
		if (ldevDetailSummary != null) {
			// CLPR Index設定
			clprIndex.setSClpr(ldevDetailSummary.getSCLPR());
			// The key carries only the LDEV's CLPR number. Collections.binarySearch compares list
			// entries with this key through their natural ordering, and any negative result means
			// no CLPR entry matched.
			index = Collections.binarySearch(ClprInfoList, clprIndex);
		}
		SJmoClprInfo clprInfo = null;
		if (index>=0) {
			// CLPRインデックスが一致したデータを設定
			clprInfo = (SJmoClprInfo)ClprInfoList.get(index);
		}
		// Slot 4. It is null when the LDEV or its CLPR was not found, and getClpr then shows "?".
		summaryList.add(clprInfo);

		// LDEV UUID情報一覧
		@SuppressWarnings("unchecked")
		List<SJmoLdevUuidInfo> ldevUuidList = (List<SJmoLdevUuidInfo>)getBasicDataList(SJmoGetLdevUuidInfo.class);
		// LDEV UUID情報
		summaryList.add(getLdevUuidInfoSummary(ldevUuidList));

		// LDEVニックネーム情報一覧
		@SuppressWarnings("unchecked")
		List<SJmoLdevNicknameInfo> ldevNicknameList = (List<SJmoLdevNicknameInfo>)getBasicDataList(SJmoGetLdevNicknameInfo.class);
		// LDEVニックネーム情報
		summaryList.add(getLdevNicknameInfoSummary(ldevNicknameList));

		// LDEVガード情報一覧
		@SuppressWarnings("unchecked")
		List<SJmoLdevGuardInfo> ldevGrdList = (List<SJmoLdevGuardInfo>)getBasicDataList(SJmoGetLdevGuardInfo.class);
		// LDEVガード情報 抽出
		summaryList.add(getLdevGrdInfoSummary(ldevGrdList));

		// HUVMVirtualLDEV情報一覧
		List huvmVLdev = getBasicDataList(SJmoGetHUVMVirtualLdev.class);
		// VSSLDEV情報：取得
		SJmoHUVMVirtualLdev vLdev = null;    // 初期値(null)の場合は、リソースなしを示す。
		// A virtual LDEV is looked for only when its list came back and the selected LDEV was
		// found. The LDEV detail object itself is the search key, so the comparison between
		// virtual LDEV entries and an LDEV detail decides the match.
		if (huvmVLdev != null && ldevDetailSummary != null) {
			int vLdevIndex = Collections.binarySearch(huvmVLdev, ldevDetailSummary);
			if (vLdevIndex>=0) {
				vLdev = (SJmoHUVMVirtualLdev)huvmVLdev.get(vLdevIndex);
			}
		}
		// Slot 8. When it is null, the VSS rows in makeSummary are built from a null virtual LDEV.
		summaryList.add(vLdev);  // VSSLDEV情報：設定

		// HUVMVirtualDKC情報一覧
		SJmoHUVMVirtualDkc vDkc = null;    // 初期値(null)の場合は、リソースなしを示す。
		// This list is fetched even when no virtual LDEV matched; it is searched only inside the
		// check below.
		List allDkcInfo = getBasicDataList(SJmoGetHUVMVirtualDkc.class);
		// VSSDKC情報：取得
		if (vLdev != null) {
			// The DKC lookup chains on the virtual LDEV: its virtual box index is the key. vDkc
			// can therefore be non-null only when both the LDEV and its virtual LDEV were found.
			SJmoHUVMvboxIndex targetDkc = vLdev.getVBoxIndex();
			int vDkcIndex = Collections.binarySearch(allDkcInfo, targetDkc);
			if(vDkcIndex>=0) {
				vDkc = (SJmoHUVMVirtualDkc)allDkcInfo.get(vDkcIndex);
			}
		}
		// Slot 9, the virtual DKC. It feeds only the VSS serial number row.
		summaryList.add(vDkc);   // VSSDKC情報：設定

		// iSCSIターゲット情報一覧
		@SuppressWarnings("unchecked")
		List<SJmoPortIscsiTargetInfo> itPtInfoList = (List<SJmoPortIscsiTargetInfo>)getBasicDataList(SJmoGetPortIscsiTargetInfo.class);
		// iSCSIターゲット詳細情報：iSCSIターゲット情報 抽出
		summaryList.add(getIscsiTargetInfoSummary(itPtInfoList));

		// LDEV詳細情報
		summaryList.add(getLdevDetailSummary(ldevDetailList));

		// モデルへ設定
		makeSummary(summaryList);

	}


	/**
	 * LDEV詳細情報から指定のLDEVidを持つものを取り出して返します。<br>
	 *
	 * @param ldevDetailList LDEV情報詳細一覧
	 * @return 選択したLDEV詳細情報
	 */
	public SJmoLdevDetail getLdevDetailSummary(List<SJmoLdevDetail> ldevDetailList){
		// The method returns null when the controller is not the property controller or when the
		// selected LDEV is absent from the list.
		SJmoLdevDetail ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のLDEVID
			SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
			// The key is built from the selected path's LDKC, CU and LDEV numbers together.
			selectLdevIndex.setLdevIndex(selectData.getLdkc(), selectData.getCu(), selectData.getLdev());

			// LDEV詳細情報一覧を元に指定のLDEVを取り出し
			Object[] data = ldevDetailList.toArray();
			// toArray gives a new array, so sorting it leaves the caller's list in its own order.
			// Arrays.binarySearch needs this sorted array, and it compares each probed element
			// with the SJmoLdevIndex key through the element's natural ordering.
			Arrays.sort(data);
			int index = Arrays.binarySearch(data, selectLdevIndex);
			// A negative index means the LDEV was not in the list, and ret stays null.
			if( index >= 0 ){
				ret = (SJmoLdevDetail)data[index];
			}
		}
		return ret;
	}


	/**
	 * ポートLUN情報から指定のポートLUNidを持つものを取り出して返します。<br>
	 *
	 * @param ptLunInfoList ポートLUN情報一覧
	 * @return 選択したポートLUN詳細情報
	 */
	public SJmoPortLunDetail getPortLunSummary(List<SJmoPortLunInfo> ptLunInfoList){
		// The method returns null unless the port, the host group within it and the LUN within
		// that group of the selected path are all found.
		SJmoPortLunDetail ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のポートID
			SJmoPortIndex selectPortIndex = new SJmoPortIndex();
			// Only the port number goes into the key. The host group and the LUN are matched after
			// the port entry has been found.
			selectPortIndex.setSPort(selectData.getPort());

			short selectHostGroup = selectData.getHostGroup();
			short selectLun = selectData.getLun();

			// ポートLUN情報一覧を元に指定のポートLUN情報を取り出し
			Object[] data = ptLunInfoList.toArray();
			Arrays.sort(data);
			// Binary search over the sorted copy finds the port's LUN entry; the host group's LUN
			// list inside it is then scanned in order.
			int index = Arrays.binarySearch(data, selectPortIndex);
			if( index >= 0 ){
				// 指定のポートLUN情報を取得
				SJmoPortLunInfo ptLunInfo = (SJmoPortLunInfo)data[index];

				// このホストグループのLUNリストを取得
				ArrayList<SJmoPortLunDetail> ptLunDetailList = ptLunInfo.getAlHostGroupLun(selectHostGroup);

				// In this linear scan the first LUN equal to the selected number wins. For
				// example, with LUNs 0, 1 and 5 and a selected LUN 5, the third entry is returned;
				// if no entry matches, ret stays null.
				for(SJmoPortLunDetail ptLunDetail : ptLunDetailList){
					// 指定のLUNを取得
					if(ptLunDetail.getSLUN() == selectLun){
						ret = ptLunDetail;
						break;
					}
				}
			}
		}
		return ret;
	}


	/**
	 * ポートホストグループ情報から指定のホストグループidを持つものを取り出して返します。<br>
	 *
	 * @param ptHgInfoList ポートホストグループ情報一覧
	 * @return 選択したホストグループ詳細情報
	 */
	public SJmoHostGroupInfo getPortHostGroupInfoSummary(List<SJmoPortHostGroupInfo> ptHgInfoList){
		// This lookup follows the same pattern as getPortLunSummary, one level shallower: the port
		// is found by binary search, then the host group by number.
		SJmoHostGroupInfo ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のPortId
			SJmoPortIndex selectPortIndex = new SJmoPortIndex();
			selectPortIndex.setSPort(selectData.getPort());

			short selectHostGroup = selectData.getHostGroup();

			// ポートホストグループ情報一覧を元に指定のポートホストグループ情報を取り出し
			Object[] data = ptHgInfoList.toArray();
			// The sorted copy is searched with a port-number key, as in the other port lookups.
			Arrays.sort(data);
			int index = Arrays.binarySearch(data, selectPortIndex);
			if( index >= 0 ){
				// 指定のポートホストグループ情報を取得
				SJmoPortHostGroupInfo ptHgInfo = (SJmoPortHostGroupInfo)data[index];

				// このポートのホストグループ情報リストを取得
				ArrayList<SJmoHostGroupInfo> hgInfolList= ptHgInfo.getAlPortHostGroup();

				// The first host group whose number equals the selected one is returned. For
				// example, a selected group 3 among groups 0 and 3 returns the second entry; with
				// no match, null reaches makeSummary as slot 2.
				for(SJmoHostGroupInfo hgInfo : hgInfolList){
					// 指定のホストグループ情報を取得
					if(hgInfo.getSHostGroup() == selectHostGroup){
						ret = hgInfo;
						break;
					}
				}
			}
		}
		return ret;
	}


	/**
	 * ポート詳細情報から指定のポートIDを持つものを取り出して返します。<br>
	 *
	 * @param ptDetailList ポート詳細情報一覧
	 * @return 選択したポートID詳細情報
	 */
	public SJmoPortDetail getPortDetailSummary(List<SJmoPortDetail> ptDetailList){
		// The port detail lookup needs only the port number, so a found entry is returned directly
		// with no inner scan.
		SJmoPortDetail ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のポートID
			SJmoPortIndex selectPortIndex = new SJmoPortIndex();
			selectPortIndex.setSPort(selectData.getPort());

			// ポート詳細情報一覧を元に指定のポートDetail情報を取り出し
			Object[] data = ptDetailList.toArray();
			Arrays.sort(data);
			// A negative result leaves ret null, and getPortName and getPortKindName then show
			// "?".
			int index = Arrays.binarySearch(data, selectPortIndex);
			if( index >= 0 ){
				// 指定のポートID詳細情報
				ret = (SJmoPortDetail)data[index];
			}
		}
		return ret;
	}


	/**
	 * LDEVUUID情報から指定のLDEV IDを持つものを取り出して返します。<br>
	 *
	 * @param ldevUuidList LDEV情報UUID一覧
	 * @return 選択したLDEV IDのUUID情報
	 */
	public SJmoLdevUuidInfo getLdevUuidInfoSummary(List<SJmoLdevUuidInfo> ldevUuidList){
		// This lookup uses the same LDEV key as getLdevDetailSummary, but over the UUID list. A
		// missing entry leaves null, and getUuID shows that as "?".
		SJmoLdevUuidInfo ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のLDEVID
			SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
			selectLdevIndex.setLdevIndex(selectData.getLdkc(), selectData.getCu(), selectData.getLdev());

			// LDEV UUID情報一覧を元に指定のLDEVを取り出し
			Object[] data = ldevUuidList.toArray();
			Arrays.sort(data);
			// Both the sort and the search rely on the UUID entries comparing against each other
			// and against an SJmoLdevIndex key.
			int index = Arrays.binarySearch(data, selectLdevIndex);
			if( index >= 0 ){
				ret = (SJmoLdevUuidInfo)data[index];
			}
		}
		return ret;
	}


	/**
	 * LDEVニックネーム情報から指定のLDEV IDを持つものを取り出して返します。<br>
	 *
	 * @param ldevNickList LDEVニックネーム情報一覧
	 * @return 選択したLDEV IDのニックネーム情報
	 */
	public SJmoLdevNicknameInfo getLdevNicknameInfoSummary(List<SJmoLdevNicknameInfo> ldevNickList){
		// This lookup uses the same LDEV key, over the nickname list. A null result makes
		// getLdevName show "?".
		SJmoLdevNicknameInfo ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のLDEVID
			SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
			selectLdevIndex.setLdevIndex(selectData.getLdkc(), selectData.getCu(), selectData.getLdev());

			// LDEVニックネーム情報一覧を元に指定のLDEVを取り出し
			Object[] data = ldevNickList.toArray();
			Arrays.sort(data);
			int index = Arrays.binarySearch(data, selectLdevIndex);
			if( index >= 0 ){
				// 見つかったのならば、ニックネーム情報を設定。
				ret = (SJmoLdevNicknameInfo)data[index];
			}
		}
		return ret;
	}

	/**
	 * LDEVガード情報から指定のLDEV IDを持つものを取り出して返します。<br>
	 *
	 * @param ldevGrdList LDEVガード情報一覧
	 * @return 選択したLDEV IDのガード情報
	 */
	public SJmoLdevGuardInfo getLdevGrdInfoSummary(List<SJmoLdevGuardInfo> ldevGrdList){
		// This lookup uses the same LDEV key, over the guard list. A null result makes getAccAttr
		// show "?" even when the LDEV detail itself was found.
		SJmoLdevGuardInfo ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のLDEVID
			SJmoLdevIndex selectLdevIndex = new SJmoLdevIndex();
			selectLdevIndex.setLdevIndex(selectData.getLdkc(), selectData.getCu(), selectData.getLdev());

			// LDEVガード情報一覧を元に指定のLDEVを取り出し
			Object[] data = ldevGrdList.toArray();
			Arrays.sort(data);
			int index = Arrays.binarySearch(data, selectLdevIndex);
			if( index >= 0 ){
				// 見つかったのならば、ガード情報を設定。
				ret = (SJmoLdevGuardInfo)data[index];
			}
		}
		return ret;
	}

	/**
	 * GetKindが引数となるGetDirectのリストを作成します。<br>
	 */
	@Override
	protected void makeModelDirect() {

		// Each block registers one request made of a kind, a null range and an empty search-term
		// list, so neither a range nor a filter is set on it. Twelve requests are registered in
		// all, one for each kind that makeDataObject asks for with getBasicDataList.
		SJmoGetKind_IF ldevDetail_kind = new SJmoGetLdevDetail();
		SJmoGetRange_IF ldevDetail_range = null;
		ArrayList<SJmoSearchTerm_IF> ldevDetail_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevDetail_direct = new SJmoGetDirect(ldevDetail_kind, ldevDetail_range, ldevDetail_filterList);
		directList.add(new SJctrGetDirectWrapper(ldevDetail_direct));

		// Port LUN data supplies slot 1, the selected LUN entry.
		SJmoGetKind_IF portLun_kind = new SJmoGetPortLunInfo();
		SJmoGetRange_IF portLun_range = null;
		ArrayList<SJmoSearchTerm_IF> portLun_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portLun_direct = new SJmoGetDirect(portLun_kind, portLun_range, portLun_filterList);
		directList.add(new SJctrGetDirectWrapper(portLun_direct));

		// Port host group data supplies slot 2.
		SJmoGetKind_IF portHostGroup_kind = new SJmoGetPortHostGroupInfo();
		SJmoGetRange_IF portHostGroup_range = null;
		ArrayList<SJmoSearchTerm_IF> portHostGroup_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portHostGroup_direct = new SJmoGetDirect(portHostGroup_kind, portHostGroup_range, portHostGroup_filterList);
		directList.add(new SJctrGetDirectWrapper(portHostGroup_direct));

		// Port detail data supplies slot 3, which also decides whether the port is treated as
		// iSCSI.
		SJmoGetKind_IF portDetail_kind = new SJmoGetPortDetail();
		SJmoGetRange_IF portDetail_range = null;
		ArrayList<SJmoSearchTerm_IF> portDetail_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect portDetail_direct = new SJmoGetDirect(portDetail_kind, portDetail_range, portDetail_filterList);
		directList.add(new SJctrGetDirectWrapper(portDetail_direct));

		// CLPR data supplies slot 4.
		SJmoGetKind_IF clprInfo_kind = new SJmoGetClprInfo();
		SJmoGetRange_IF clprInfo_range = null;
		ArrayList<SJmoSearchTerm_IF> clprInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect clprInfo_direct = new SJmoGetDirect(clprInfo_kind, clprInfo_range, clprInfo_filterList);
		directList.add(new SJctrGetDirectWrapper(clprInfo_direct));

		// LU-SE data is merged with the LDEV detail into slot 0.
		SJmoGetKind_IF luseInfo_kind = new SJmoGetLdevLuseInfo();
		SJmoGetRange_IF luseInfo_range = null;
		ArrayList<SJmoSearchTerm_IF> luseInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect luseInfo_direct = new SJmoGetDirect(luseInfo_kind, luseInfo_range, luseInfo_filterList);
		directList.add(new SJctrGetDirectWrapper(luseInfo_direct));


		// UUID data supplies slot 5.
		SJmoGetKind_IF uuidInfo_kind = new SJmoGetLdevUuidInfo();
		SJmoGetRange_IF uuidInfo_range = null;
		ArrayList<SJmoSearchTerm_IF> uuidInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect uuidInfo_direct = new SJmoGetDirect(uuidInfo_kind, uuidInfo_range, uuidInfo_filterList);
		directList.add(new SJctrGetDirectWrapper(uuidInfo_direct));

		// Nickname data supplies slot 6.
		SJmoGetKind_IF ldevNickInfo_kind = new SJmoGetLdevNicknameInfo();
		SJmoGetRange_IF ldevNickInfo_range = null;
		ArrayList<SJmoSearchTerm_IF> ldevNickInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect ldevNickInfo_direct = new SJmoGetDirect(ldevNickInfo_kind, ldevNickInfo_range, ldevNickInfo_filterList);
		directList.add(new SJctrGetDirectWrapper(ldevNickInfo_direct));

		// Guard data supplies slot 7.
		SJmoGetKind_IF grdInfo_kind = new SJmoGetLdevGuardInfo();
		SJmoGetRange_IF grdInfo_range = null;
		ArrayList<SJmoSearchTerm_IF> grdInfo_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect grdInfo_direct = new SJmoGetDirect(grdInfo_kind, grdInfo_range, grdInfo_filterList);
		directList.add(new SJctrGetDirectWrapper(grdInfo_direct));

		// Virtual LDEV data supplies slot 8 for the VSS rows.
		SJmoGetKind_IF vLdev_kind = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF vLdev_range = null;
		ArrayList<SJmoSearchTerm_IF> vLdev_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect vLdev_direct = new SJmoGetDirect(vLdev_kind, vLdev_range, vLdev_filterList);
		directList.add(new SJctrGetDirectWrapper(vLdev_direct));

		// Virtual DKC data supplies slot 9.
		SJmoGetKind_IF vDkc_kind = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF vDkc_range = null;
		ArrayList<SJmoSearchTerm_IF> vDkc_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect vDkc_direct = new SJmoGetDirect(vDkc_kind, vDkc_range, vDkc_filterList);
		directList.add(new SJctrGetDirectWrapper(vDkc_direct));

		// iSCSI target data supplies slot 10.
		SJmoGetKind_IF it_kind = new SJmoGetPortIscsiTargetInfo();
		SJmoGetRange_IF it_range = null;
		ArrayList<SJmoSearchTerm_IF> it_filterList = new ArrayList<SJmoSearchTerm_IF>();
		SJmoGetDirect it_direct = new SJmoGetDirect(it_kind, it_range, it_filterList);
		directList.add(new SJctrGetDirectWrapper(it_direct));

	}


	/**
	 * サマリーモデルにデータを設定します。<br>
	 *
	 * @param summaryList サマリー表示用一覧
	 */
	protected void makeSummary(List<?> summaryList) {

		//## 提供されたサマリーデータリストを
		//## ビュー表示用(Utillity等をつかう)にデータセットします
		//--------------------------------------------------

		SJctrLdevDetailLUSEInfo ldevDetail = (SJctrLdevDetailLUSEInfo) summaryList.get(0);
		// Each cast follows the slot position set in makeDataObject. A null slot casts to null
		// without error, and the local helpers below mostly turn a null into "?".
		SJmoPortLunDetail ptLunDetail = (SJmoPortLunDetail) summaryList.get(1);

		//host mode, host mode optionで使う
		SJmoHostGroupInfo hgInfo = (SJmoHostGroupInfo) summaryList.get(2);

		SJmoPortDetail ptDetail = (SJmoPortDetail) summaryList.get(3);
		SJmoClprInfo clprInfo = (SJmoClprInfo) summaryList.get(4);
		SJmoLdevUuidInfo uuidInfo = (SJmoLdevUuidInfo) summaryList.get(5);
		SJmoLdevNicknameInfo ldevNickname = (SJmoLdevNicknameInfo) summaryList.get(6);
		SJmoLdevGuardInfo grdInfo = (SJmoLdevGuardInfo) summaryList.get(7);
		//## VSSLDEV情報の取得
		SJmoHUVMVirtualLdev vLdev = (SJmoHUVMVirtualLdev) summaryList.get(8);
		//## VSSDKC情報の取得
		SJmoHUVMVirtualDkc vDkc = (SJmoHUVMVirtualDkc) summaryList.get(9);
		/***** iSCSI対応 画面項目追加 Start *****/
		SJmoIscsiTargetInfo itInfo = (SJmoIscsiTargetInfo) summaryList.get(10);
		/***** iSCSI対応 画面項目追加 End   *****/
		SJmoLdevDetail ldevDetailModel = (SJmoLdevDetail) summaryList.get(11);

		//## 提供されたデータをもとに、サマリーセットを作成
		// 表示に必要なユーティリティクラスを取得
		getUtility();

		// マネージデータを取得
		SJctrDataObject summaryData = getManageData();

		// 選択されたPath（LUN)に対しての値のみを表示する
		summaryData.setData(KEY_LUN,	this.getLunID(ptLunDetail));
		// The LDEV ID row uses the merged slot 0 object, and the LDEV name row uses the nickname
		// entry.
		summaryData.setData(KEY_LDEV,	this.getLdevID(ldevDetail));
		summaryData.setData(KEY_LDEV_NAME,	this.getLdevName(ldevNickname));

		// iSCSIポートかどうかで取得する情報を変える
		if(!SJctrPortUtility.isIscsiPort(ptDetail)) {
			// Fibreまたはターゲットの無いポート
			summaryData.setData(KEY_UUID,	this.getUuID(uuidInfo, hgInfo));
			summaryData.setData(KEY_HG_NAME,	this.getHostGroupName(hgInfo));
			// On a non-iSCSI port there is no target name, so a hyphen fills that row.
			summaryData.setData(KEY_ISCSI_TARGET_NAME,	SJctrPortUtility.STR_HYPHEN);
			summaryData.setData(KEY_HOSTMODE,	this.getHostMode(hgInfo));
			summaryData.setData(KEY_HOSTMODE_OP,	this.getHostModeOption(hgInfo));
		} else {
			// iSCSIポート
			summaryData.setData(KEY_UUID,	this.getUuID(uuidInfo, itInfo));
			// On an iSCSI port the KEY_HG_NAME row receives the target alias. The
			// KEY_ISCSI_TARGET_NAME row receives the target name, through the getHostGroupName
			// overload that takes an SJmoIscsiTargetInfo.
			summaryData.setData(KEY_HG_NAME,	this.getIscsiTargetAlias(itInfo));
			summaryData.setData(KEY_ISCSI_TARGET_NAME,	this.getHostGroupName(itInfo));
			// These overloads copy only the field they need from the target into a fresh object,
			// then reuse the host-group display code.
			summaryData.setData(KEY_HOSTMODE,	this.getHostMode(itInfo));
			summaryData.setData(KEY_HOSTMODE_OP,	this.getHostModeOption(itInfo));
		}
		// Port name and port kind both come from slot 3, and each is "?" when the port was not
		// found.
		summaryData.setData(KEY_PT_NAME,	this.getPortName(ptDetail));
		summaryData.setData(KEY_PTTYPE,	this.getPortKindName(ptDetail));
		// Capacity is the total LBA size of the merged slot 0 object, formatted by capUtil.
		summaryData.setData(KEY_CAP,	this.getCapacity(ldevDetail));
		summaryData.setData(KEY_EMU,		this.getEmulationType(ldevDetail));
		summaryData.setData(KEY_CLPR,		this.getClpr(clprInfo));
		summaryData.setData(KEY_VT,		this.getVolumeType(ldevDetail));
		summaryData.setData(KEY_LDEVATTR,		this.getAttribute(ldevDetail));
		// All three command-device rows use the same condition; getCmdDevSec shows it with an
		// example.
		summaryData.setData(KEY_CMDDEVSEC,	this.getCmdDevSec(ldevDetail));
		summaryData.setData(KEY_CMDDEVUSER,	this.getCmdDevUser(ldevDetail));
		summaryData.setData(KEY_CMDDEVDEVGP,	this.getCmdDevGrpDef(ldevDetail));
		summaryData.setData(KEY_PATHNUM,		this.getPathNum(ldevDetail));
		summaryData.setData(KEY_ACCATTR,    this.getAccAttr(ldevDetail, grdInfo));
		// The encryption, T10PI and data direct mapping rows use slot 11, the plain LDEV detail,
		// rather than the merged slot 0 object.
		summaryData.setData(KEY_ENCRYPTION,    ldevUtil.toEncryptionDisplay(ldevDetailModel));
		summaryData.setData(KEY_T10PI,    ldevUtil.toT10PIDisplay(ldevDetailModel));
		summaryData.setData(KEY_DATA_DIRECT_MAP_LDEV,    this.toDataDirectMapLdev(ldevDetailModel));

		//ALUAに対する対応
		summaryData.setData(KEY_ALUAUSED, comUtil.getCVSUtility().getALUAModeDisplay(ldevDetail));
		summaryData.setData(KEY_ALUASTATE, portUtil.toAluaStateDisplay(ptLunDetail));

		// ## VSS装置号機番(VSS)
		summaryData.setData(KEY_VSS_MDL_SN, rsgUtil.toDispStringVssModelSerialNo(vDkc));
		// ## VSS　ＬＤＥＶＩＤ
		summaryData.setData(KEY_VSS_LDEVID, rsgUtil.toDispStringVssLdevID(vLdev, ldevUtil));
		// ## VSSデバイス名
		summaryData.setData(KEY_VSS_DEVNAME, rsgUtil.toDispStringVssDeviceName(vLdev, ldevUtil));
		// ## VSS　ＳＳＩＤ
		summaryData.setData(KEY_VSS_SSID, rsgUtil.toDispStringVssSsid(vLdev));
		// ## VSSボリューム属性
		summaryData.setData(KEY_VSS_LDEVATTR, rsgUtil.toDispStringVssAttribute(vLdev));

	}


	/**
	 * ユーティリティクラスを保持します。<br>
	 *
	 */
	private void getUtility(){

		// comUtil is read first because the other four utilities are obtained from it.
		SJctrUserController uc = getDataController().getOwner();
		//表示に必要なものをあつめて
		comUtil = uc.getComUtility();
		ldevUtil = comUtil.getLdevUtility();
		portUtil = comUtil.getPortUtility();
		capUtil = comUtil.getCapacityUtility();
		rsgUtil = comUtil.getRsgUtility();
	}


	//==========ここから表示用Util=============

	/**
	 * LUNIDを取得します。<br>
	 */
	private String getLunID(SJmoPortLunDetail ptLunDetail){

		// "?" remains when no LUN entry matched the selected path.
		String id = "?";

		if(ptLunDetail != null){
			// A session setting chooses decimal or hexadecimal LUN notation. The short LUN is cast
			// to int before it is formatted.
			if (isLunIdNotationDec()) {
				id = SJctrComUtility.toDecString((int)ptLunDetail.getSLUN());
			} else {
				id = SJctrComUtility.toHexString((int)ptLunDetail.getSLUN(), 4, true);
			}
		}
		return id;
	}

	/**
	 * LDEVIDを取得します。<br>
	 */
	private String getLdevID(SJmoLdevDetail ldevDetail){

		// "?" remains when no LDEV matched; otherwise ldevUtil formats the ID.
		String id = "?";

		if(ldevDetail != null){
			id = ldevUtil.toLdevDisplay(ldevDetail);
		}
		return id;
	}

	/**
	 * LDEV名を取得します。<br>
	 */
	private String getLdevName(SJmoLdevNicknameInfo ldevNickname){
		// A found nickname entry is shown as stored; no entry gives "?".
		String name = "?";

		if(ldevNickname != null){
			name = ldevNickname.getStrNickname();
		}
		return name;
	}


	/**
	 * UUIDを取得します。<br>
	 */
	private String getUuID(SJmoLdevUuidInfo uuidInfo, SJmoHostGroupInfo hgInfo){

		// A null UUID entry gives "?" whatever the host group is.
		String id = "?";

		if(uuidInfo != null){
			// The stored UUID is shown when the OpenVMS check passes or when the UUID is empty;
			// otherwise a hyphen is shown. For example, a non-empty UUID whose check fails shows
			// "-", while the same UUID with the check passing shows as stored.
			SJctrLdevUtility util = getComUtility().getLdevUtility();
			// OpenVMSビットが立っていない場合、設定済みのUUIDはハイフン表示
			if (!util.isOpenVMSBit(uuidInfo, hgInfo) && !uuidInfo.getStrUuid().equals("")) {
				id = "-";
			} else {
				id = uuidInfo.getStrUuid();
			}
		}
		return id;
	}


	/**
	 * ホストグループ名を取得します。<br>
	 */
	private String getHostGroupName(SJmoHostGroupInfo hgInfo){

		// A null host group gives "?"; otherwise its nickname is shown.
		String name = "?";

		if(hgInfo != null){
			name = hgInfo.getStrHostgroupNickName();
		}
		return name;
	}


	/***** iSCSI対応 メソッド追加 Start *****/
	/**
	 * iSCSIターゲット名を取得します。<br>
	 */
	private String getHostGroupName(SJmoIscsiTargetInfo itInfo){

		// This overload shows the target name for an iSCSI target, and "?" for a null target.
		String name = "?";

		if(itInfo != null){
			name = itInfo.getStrIscsiTargetName();
		}
		return name;
	}
	/***** iSCSI対応 メソッド追加 End   *****/



	/**
	 * ホストモードを取得します。<br>
	 */
	private String getHostMode(SJmoHostGroupInfo hgInfo){

		// A null host group gives "?" here, before portUtil is reached.
		String mode = "?";

		if(hgInfo != null){
			mode = portUtil.toHostModeDisplay(hgInfo);
		}
		return mode;
	}


	/**
	 * ホストモードオプションを取得します。<br>
	 */
	private String getHostModeOption(SJmoHostGroupInfo hgInfo){

		// The result starts empty, so a null host group or one with no set bits yields an empty
		// string, not "?".
		StringBuffer optionNumber = new StringBuffer();

		if(hgInfo != null){
			// 立っているビット番号をカンマ区切りで連結
			BitSet optbt = hgInfo.getBtOption();
			// The loop walks bit indexes 0 through size(). BitSet.get returns false past the last
			// set bit, so only set bits are appended. For example, bits 2, 13 and 40 give
			// "2,13,40".
			for(int optIndex = 0; optIndex <= optbt.size(); optIndex++){
				if(optbt.get(optIndex) == true){
					// A comma goes only before the second and later numbers.
					if(optionNumber.length() != 0){
						optionNumber.append(",");
					}
					optionNumber.append(optIndex);
				}
			}
		}
		return optionNumber.toString();
	}


	/**
	 * ポート名を取得します。<br>
	 */
	private String getPortName(SJmoPortDetail ptDetail){

		// A null port gives "?"; otherwise its display name is shown.
		String name = "?";

		if(ptDetail != null){
			name = ptDetail.getStrPortDisplayName();
		}
		return name;
	}


	/**
	 * パリティグループ番号を取得します。<br>
	 */
	private String getArrayGroupNo(SJmoLdevDetail ldevDetail){

		// A null LDEV gives "?"; otherwise ldevUtil formats the parity group.
		String id = "?";

		if(ldevDetail != null){
			id = ldevUtil.toArrayGroupDisplay(ldevDetail);
		}
		return id;
	}


	/**
	 * RAIDレベルを取得します。<br>
	 */
	private String getRaidLevel(SJmoLdevDetail ldevDetail){

		// A null LDEV gives "?"; otherwise ldevUtil formats the RAID level.
		String lev = "?";

		if(ldevDetail != null){
			lev = ldevUtil.toRaidLevelDisplay(ldevDetail);
		}
		return lev;
	}


	/**
	 * ドライブタイプを取得します。<br>
	 */
	private String getDriveType(SJmoLdevDetail ldevDetail){

		// A null LDEV gives "?"; otherwise ldevUtil formats the drive type.
		String type = "?";

		if(ldevDetail != null){
			type = ldevUtil.toDriveTypeDisplay(ldevDetail);
		}
		return type;
	}


	/**
	 * ボリューム容量を取得します。<br>
	 */
	private String getCapacity(SJctrLdevDetailLUSEInfo ldevDetail){

		// A null merged object gives "?"; otherwise its total LBA size is converted to a unit
		// string.
		String capa = "?";

		if(ldevDetail != null){
			capa = capUtil.toUnitString(ldevDetail.getLTotalLBASize());
		}
		return capa;
	}


	/**
	 * エミュレーションタイプを取得します。<br>
	 */
	private String getEmulationType(SJmoLdevDetail ldevDetail){

		// A null LDEV gives "?"; otherwise ldevUtil formats the emulation type.
		String type = "?";

		if(ldevDetail != null){
			type = ldevUtil.toEmuDisplay(ldevDetail);
		}
		return type;
	}


	/**
	 * CLPRを取得します。<br>
	 */
	private String getClpr(SJmoClprInfo clprInfo){

		// A null CLPR entry gives "?", which happens both when the LDEV is missing and when its
		// CLPR is missing.
		String clpr = "?";

		if(clprInfo != null){
			clpr = ldevUtil.toClprDisplay(clprInfo);
		}
		return clpr;
	}


	/**
	 * ボリュームタイプを取得します。<br>
	 */
	private String getVolumeType(SJmoLdevDetail ldevDetail){

		// A null LDEV gives "?"; otherwise ldevUtil formats the volume type.
		String type = "?";

		if(ldevDetail != null){
			type = ldevUtil.toVolumeTypeDisplay(ldevDetail);
		}
		return type;
	}


	/**
	 * LDEV属性を取得します。
	 *
	 * <br>引数がnullであれば、(?)が返ります。
	 */
	private String getAttribute(SJmoLdevDetail ldevDetail) {
		String attribute = "?";
		if (ldevDetail != null ) {
			attribute = ldevUtil.toLdevAttributeDisplay(ldevDetail);
		}
		return attribute;
	}


	/**
	 * コマンドデバイスのセキュリティを取得します。<br>
	 */
	private String getCmdDevSec(SJmoLdevDetail ldevDetail){

		// "?" appears only when the LDEV itself is missing.
		String status = "?";

		if(ldevDetail != null){
			boolean isPathCmd = ldevDetail.getbLUPathCmdDev();
			boolean isRmtComDev = ldevDetail.getbRmtComDev();
			// The utility value is shown only for an LU-path command device that is not a remote
			// command device. For example, path true with remote false shows the value, path true
			// with remote true shows "-", and path false shows "-".
			if (isPathCmd && !isRmtComDev) {
				status = ldevUtil.toCommandDeviceSecurityDisplay(ldevDetail);
			} else {
				status = "-";
			}
		}
		return status;
	}


	/**
	 * コマンドユーザ認証を取得します。<br>
	 */
	private String getCmdDevUser(SJmoLdevDetail ldevDetail){

		String status = "?";

		if(ldevDetail != null){
			boolean isPathCmd = ldevDetail.getbLUPathCmdDev();
			boolean isRmtComDev = ldevDetail.getbRmtComDev();
			// The same condition as getCmdDevSec decides between the authentication value and a
			// hyphen.
			if (isPathCmd && !isRmtComDev) {
				status = ldevUtil.toCommandDeviceAuthenticationDisplay(ldevDetail);
			} else {
				status = "-";
			}
		}
		return status;
	}


	/**
	 * デバイスグループ定義を取得します。<br>
	 */
	private String getCmdDevGrpDef(SJmoLdevDetail ldevDetail){

		String status = "?";

		if(ldevDetail != null){
			boolean isPathCmd = ldevDetail.getbLUPathCmdDev();
			boolean isRmtComDev = ldevDetail.getbRmtComDev();
			// The same condition as getCmdDevSec decides between the group definition value and a
			// hyphen.
			if (isPathCmd && !isRmtComDev) {
				status = ldevUtil.toDeviceGrpDifinitionDisplay(ldevDetail);
			} else {
				status = "-";
			}
		}
		return status;
	}

	/**
	 * 指定のパスを設定するデバイスのパスの数を取得します。<br>
	 */
	private String getPathNum(SJmoLdevDetail ldevDetail){

		// A null LDEV gives "?"; otherwise ldevUtil formats the path count.
		String status = "?";

		if(ldevDetail != null){
			status = ldevUtil.toPathDisplay(ldevDetail);
		}
		return status;
	}

	/**
	 * データダイレクトマッピング関連のLDEV#を取得します。<br>
	 */
	private String toDataDirectMapLdev(SJmoLdevDetail ldevDetail){
		String str = "?";
		// A missing LDEV gives "?", which differs from the empty string returned when mapping data
		// is absent.
		if(ldevDetail == null) {
			return str;
		}

		// From here the result stays empty unless a mapped LDEV is found. A false DM flag, or a
		// true flag with no connected LDEV index, both give "".
		str = "";
		SJmoLdevIndex dmLdev = null;

		if (ldevDetail.getBDM()==true) {
			dmLdev = ldevDetail.getCnctLDEVIndex();
		}
		if (dmLdev != null) {
			str = ldevUtil.toLdevDisplay(dmLdev);
		}
		return str;
	}


	/**
	 * アクセス属性を取得します。
	 *
	 * <br>該当するLDEVまたはガード情報が存在しない場合は(?)が返ります。
	 *
	 * @param ldevDetail LDEV詳細
	 * @param grdInfo LDEVガード情報
	 */
	private String getAccAttr(SJmoLdevDetail ldevDetail, SJmoLdevGuardInfo grdInfo) {
		String status = "?";
		if (ldevDetail != null && grdInfo != null) {
			// The guard status byte and the LDEV's VMA and extent flags feed getGuardAttrStr. Both
			// objects are required, so missing guard data gives "?".
			status = ldevUtil.getGuardAttrStr(grdInfo.getByLdevGuardStatus(), ldevDetail.getbVma(), ldevDetail.getbExtent());
		}
		return status;
	}


	/**
	 * LUN IDを１０進表記すべきかの評価を行ないます。
	 *
	 * @return 評価結果
	 */
	private boolean isLunIdNotationDec() {
		// コンポーネントからユーザーセッションインタフェースを取得
		SJbaseUserSessionInterface userSession = getDataController().getOwner().getUserSession();
		// 設定値の評価をしてその結果を返却
		return SJctrPortUtility.isLunIdDecimal(userSession);
	}

	/***** iSCSI対応 メソッド追加 Start *****/
	/**
	 * iSCSIターゲットのホストモードを元にUUIDを取得します。<br>
	 */
	private String getUuID(SJmoLdevUuidInfo uuidInfo, SJmoIscsiTargetInfo itInfo){

		// When either input is null, a null host group is passed on. A null uuidInfo then gives
		// "?"; a null target alone sends a null host group to the OpenVMS check.
		SJmoHostGroupInfo hgInfo = null;

		if(uuidInfo != null && itInfo != null){
			// A temporary host group carries only the target's host mode, so the OpenVMS check
			// sees that mode and default values for every other field.
			hgInfo = new SJmoHostGroupInfo();
			// byte型に変換
			byte hostMode = (byte)itInfo.getIHostMode();
			// ホストモードを設定
			hgInfo.setByHostMode(hostMode);
		}
		// Delegating reuses the hyphen-or-UUID rule of the host-group overload.
		return this.getUuID(uuidInfo, hgInfo);
	}


	/**
	 * iSCSIターゲットエイリアスを取得します。<br>
	 */
	private String getIscsiTargetAlias(SJmoIscsiTargetInfo itInfo){

		// A null target gives "?"; otherwise its alias is shown.
		String name = "?";

		if(itInfo != null){
			name = itInfo.getStrIscsiTargetAlias();
		}
		return name;
	}


	/**
	 * iSCSIターゲット名を取得します。常にハイフンを返します。<br>
	 */
	private String getIscsiTargetName(SJmoHostGroupInfo itInfo){
		// The argument is ignored and a hyphen is always returned.
		return SJctrPortUtility.STR_HYPHEN;
	}


	/**
	 * ホストモードを取得します。<br>
	 */
	private String getHostMode(SJmoIscsiTargetInfo itInfo){

		// Only the host mode is copied into a fresh target object. When the target is null, null
		// goes to toHostModeDisplay, unlike the host-group overload, which returns "?" itself.
		SJmoIscsiTargetInfo iscsiTargetInfo = null;

		if(itInfo != null){
			iscsiTargetInfo = new SJmoIscsiTargetInfo();
			iscsiTargetInfo.setIHostMode(itInfo.getIHostMode());
		}
		return portUtil.toHostModeDisplay(iscsiTargetInfo);
	}


	/**
	 * ホストモードオプションを取得します。<br>
	 */
	private String getHostModeOption(SJmoIscsiTargetInfo itInfo){

		// A temporary host group receives the target's option bits, so the bit formatter above
		// builds the comma list. A null target gives an empty string.
		SJmoHostGroupInfo iscsiTargetInfo = null;

		if(itInfo != null){
			iscsiTargetInfo = new SJmoHostGroupInfo();
			// iSCSIの情報をそのままコピーする
			iscsiTargetInfo.setBtOption(itInfo.getBtOption());
		}
		return this.getHostModeOption(iscsiTargetInfo);
	}
	/***** iSCSI対応 メソッド追加 End   *****/

	/**
	 * ポート種別名を取得します。<br>
	 */
	private String getPortKindName(SJmoPortDetail ptDetail){
		// A null port gives "?"; otherwise its kind name is shown.
		String name = "?";
		if(ptDetail != null){
			name = ptDetail.getStrPortKindName();
		}
		return name;
	}

	/**
	 * iSCSIターゲット詳細情報から指定のiSCSIターゲットIDを持つものを取り出して返します。<br>
	 *
	 * @param ptItInfoList iSCSIターゲット詳細情報一覧
	 * @return 選択したiSCSIターゲット詳細情報
	 */
	public SJmoIscsiTargetInfo getIscsiTargetInfoSummary(List<SJmoPortIscsiTargetInfo> ptItInfoList){
		// The method returns null unless both the port and the target within it are found.
		SJmoIscsiTargetInfo ret = null;
		// 自己のデータコントローラを通じて、選択したパスを示すIndexを取得する。
		SJctrDataController dc = getDataController();
		if(dc instanceof SJctrLunInfoPropertyDC){
			SJctrLunInfoPropertyDC propertyDc = (SJctrLunInfoPropertyDC)dc;
			// 選択したパスを示すIndex
			SJctrLuPathLdevIndex selectData = propertyDc.getSelectData();

			// 指定のポートID
			SJmoPortIndex selectPortIndex = new SJmoPortIndex();
			// Only the port number goes into the binary search key; the target is matched
			// afterwards by number.
			selectPortIndex.setSPort(selectData.getPort());

			// iSCSIターゲットIDはホストグループ番号として保持されている
			short selectIscsiTarget = selectData.getHostGroup();

			// ポートiSCSIターゲット情報一覧を元に指定のiSCSIターゲット情報を取り出し
			Object[] data = ptItInfoList.toArray();
			// The sorted copy is searched with the port key, as in the other port lookups.
			Arrays.sort(data);
			int index = Arrays.binarySearch(data, selectPortIndex);
			if( index >= 0 ){
				// 指定のポートiSCSIターゲット情報を取得
				SJmoPortIscsiTargetInfo ptItInfo = (SJmoPortIscsiTargetInfo)data[index];

				// このポートのiSCSIターゲット情報リストを取得
				ArrayList<SJmoIscsiTargetInfo> itInfolList= ptItInfo.getAlPortIscsiTarget();

				// The first target whose number equals the host group field of the selection is
				// returned. For example, a selection with host group 2 picks the target numbered
				// 2; with no match, slot 10 is null.
				for(SJmoIscsiTargetInfo itInfo : itInfolList){
					// 指定のiSCSIターゲット情報を取得
					if(itInfo.getSIscsiTarget() == selectIscsiTarget){
						ret = itInfo;
						break;
					}
				}
			}
		}
		return ret;
	}

}
