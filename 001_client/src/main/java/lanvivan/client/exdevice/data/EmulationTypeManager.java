/*
 * Keeps the table of supported emulation types, built from the change table, and answers which
 * types may be chosen for an external volume. initialize must run first: it builds one
 * EmulationTypeInfo, or its OPEN-V or OPEN-L/OPEN-M subclass, per given name, then records group
 * and emulation ID. initSelectionTypes filters supportTypes into selectionTypes by Open or
 * non-Open kind. getSelectionList and getAdaptiveList read selectionTypes and also skip types held
 * in mIgnoreAdaptiveTypes, which addIgnoreAdaptiveType and removeIgnoreAdaptiveType maintain.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.data.ChangeDataString;
import lanvivan.serverux.dataimpl.EXDExternalDevice;

/**
 * エミュレーションタイプ管理クラス
 *
 */
public class EmulationTypeManager implements Singleton {

	/**
	 * ログ出力用名称
	 */
	private static final String LOG_NAME = "EmulationTypeManager";

	/**
	 * エミュレーションタイプ名 3390-3
	 */
	public static final String EMU_NAME_3390_3  = "3390-3";
	/**
	 * エミュレーションタイプ名 3390-3R
	 */
	public static final String EMU_NAME_3390_3R = "3390-3R";

	/**
	 * エミュレーションタイプの管理リスト
	 * HashMap( String typeName, EmulationTypeInfo emuInfo )
	 */
	private HashMap supportTypes  = new HashMap();

	/**
	 * 作成可能エミュレーションタイプのリスト
	 * ArrayList( EmulationTypeInfo emuInfo )
	 */
	private ArrayList selectionTypes = new ArrayList();

	/**
	 * 除外する自動割当エミュレーションタイプのリスト
	 * HashSet(EmulationTypeInfo)
	 */
	private HashSet mIgnoreAdaptiveTypes = new HashSet();


	// **************************************************************************
	// public method
	// **************************************************************************

	/**
	 * インスタンス構築(禁止)
	 */
	EmulationTypeManager(){
	}

	/**
	 * 自クラスのインスタンスを取得することを宣言します。
	 * 
	 * @return スタティックインスタンス
	 */
	public static EmulationTypeManager getInstance() {
		return (EmulationTypeManager) SingletonManager.getInstance(EmulationTypeManager.class);
	}

	/**
	 * インスタンス破棄宣言<br>
	 */
	public void destroy() {
	}

	/**
	 * クラスの初期化を行う
	 *
	 */
	void initialize(String[] emulationTypeNames) {
		Utility.putLog(LOG_NAME, "initialize");

		RJDataChange changeTbl = RJDataControl.getDataControl().getChangeTbl();

		for (int i=0; i<emulationTypeNames.length; i++) {
			String emulationTypeName = emulationTypeNames[i];
			long mibSize = changeTbl.getMaxCapacity(emulationTypeName);
			int emuFlg = changeTbl.getEmuFlg(emulationTypeName);
			int controlCyl = changeTbl.getControlCyl(emulationTypeName);
			int emuSlotSize = changeTbl.getEmuSlotSize(emulationTypeName);
			EmulationTypeInfo eTypeInfo = null;
			// Bad table values make the constructors throw IllegalArgumentException; that type is
			// logged and skipped, so it never becomes supported or selectable.
			try {
				// Checked before the other cases because the OPEN-V constructor ignores emuFlg and
				// always uses kind 3.
				if (EmulationTypeInfoOpenV.isAppliedToConstructor(emulationTypeName)) {
					eTypeInfo = new EmulationTypeInfoOpenV(emulationTypeName, mibSize, controlCyl, emuSlotSize);

				} else if (EmulationTypeInfoWithoutCV.isAppliedToConstructor(emulationTypeName)) {
					eTypeInfo = new EmulationTypeInfoWithoutCV(emulationTypeName, mibSize, emuFlg, controlCyl, emuSlotSize);

				} else {
					eTypeInfo = new EmulationTypeInfo(emulationTypeName, mibSize, emuFlg, controlCyl, emuSlotSize);
				}
			} catch (IllegalArgumentException e) {
				Utility.putLog(LOG_NAME, " => " + e.getMessage());
				continue;
			}
			eTypeInfo.setGroup(changeTbl.getEmuGroup(emulationTypeName));
			// A name given twice replaces its earlier entry.
			supportTypes.put(emulationTypeName, eTypeInfo);
		}

		// 各 EmulationID にエミュレーションタイプを対応付ける
		ChangeDataString[] chgData = changeTbl.getEmulationIDData();
		for (int i=0; i<chgData.length; i++) {
			String emulationTypeName = chgData[i].strChangeData1;
			// An emulation ID that refers to a type name that was skipped above or never given to
			// this method is ignored.
			int emulationId = chgData[i].nMibData;
			EmulationTypeInfo eTypeInfo = (EmulationTypeInfo)supportTypes.get(emulationTypeName);
			if (eTypeInfo != null) {
				// If several IDs map to the same name, the last one processed remains.
				eTypeInfo.setEmulationId(emulationId);
			}
		}

		// デバッグ用情報をログに出力
		Utility.putLog(LOG_NAME, " => Support Emulation : "
				+ supportTypes.values());
	}

	/**
	 * 全てのサポートエミュレーションの EmulationTypeInfo リストを取得する
	 *
	 * @return
	 */
	public Collection getSupportList(){
		// Returns the map's live values view, not a copy.
		return supportTypes.values();
	}

	/**
	 * 現在の選択リンク先による作成可能エミュレーション一覧<br>
	 * この情報を取得した後に、リンク先が変わった時は更新されない。
	 * @return
	 */
	public Collection getSelectionList(){
		// Returns the internal list itself, which initSelectionTypes clears and refills in place.
		return selectionTypes;
	}

	/**
	 * 現在の選択リンク先による作成可能エミュレーション一覧<br>
	 * allowOpen が false の場合は OPEN-V 以外の Open 系と除外対象を除く
	 *
	 * @param allowOpen = Open 系エミュレーションも含める場合は true
	 *
	 * @return
	 */
	public Collection getSelectionList(boolean allowOpen){
		// With allowOpen true, the internal list is returned unfiltered, so ignored types are
		// included. Otherwise a new list keeps non-Open types and OPEN-V, minus ignored types.
		ArrayList normal_types = selectionTypes;
		if (!allowOpen) {
			int size = selectionTypes.size();
			normal_types = new ArrayList(size);
			for (int i=0; i<size; i++) {
				EmulationTypeInfo eti = (EmulationTypeInfo)selectionTypes.get(i);
				if (eti.isOpenType() && !(eti instanceof EmulationTypeInfoOpenV)) {
					continue;
				}
				if (mIgnoreAdaptiveTypes.contains(eti)) {
					continue;
				}
				normal_types.add(eti);
			}
		}
		return normal_types;
	}

	/**
	 * EmulationID の EmulationName を検索して返す.
	 *
	 * @param emulationId EmulationID
	 * @return EmulationName
	 */
	public String getEmulationTypeName(int emulationId){
		return RJDataControl.getDataControl().getChangeTbl().getEmulationTypeName(emulationId);
	}

	/**
	 * EmulationID の EmulationTypeInfo を取得する
	 *
	 * @param emulationId
	 * @return
	 */
	public EmulationTypeInfo getEmulationTypeInfo(int emulationId){
		String typeName = getEmulationTypeName(emulationId);
		// Gives null when the ID's name is not a supported type.
		return getEmulationTypeInfo(typeName);
	}

	/**
	 * 指定名のEmulationTypeInfoを取得する
	 *
	 * @param typeName
	 * @return
	 */
	public EmulationTypeInfo getEmulationTypeInfo(String typeName){
		return (EmulationTypeInfo)supportTypes.get(typeName);
	}

	/**
	 * 指定名はサポートエミュレーションかどうか
	 *
	 * @param typeName
	 * @return true=サポート, false=未サポート
	 */
	public boolean isSupportType(String typeName){
		return supportTypes.containsKey(typeName);
	}

	/**
	 * 指定の外部ボリュームをマッピング可能かどうか判断して、
	 * マッピング可能なものだけを ArrayList にして返す
	 *
	 * @param ad
	 * @param allowOpen = Open 系エミュレーションも含める場合は true
	 *
	 * @return
	 */
	public java.util.List getAdaptiveList(AddVolumeData ad, boolean allowOpen){
		ArrayList list = new ArrayList();
		ExternalVolumeInfo virtualVol = ad.getExternalVolumeInfo();
		EXDExternalDevice box = virtualVol.getEXDExternalVolume().getExternalDeviceInfo();
		Iterator iterator = selectionTypes.iterator();
		// For inherited drives, only types whose name is a prefix of the device name are
		// considered from here on.
		if (box.isInheritDrive()) {
			ArrayList inheritList = new ArrayList();
			String devName = virtualVol.getDeviceName();	// drive inheritance では必須
			EmulationTypeInfo type;
			while (iterator.hasNext()) {
				type = (EmulationTypeInfo)iterator.next();
				if (type.isInheritEmulation(devName)) {
					inheritList.add(type);
				}
			}
			iterator = inheritList.iterator();
		}

		// 割り振り先が Command device の時は OPEN-V 以外の選択ができない
		if (box.isCommandDevice()) {
			EmulationTypeInfo type;
			while(iterator.hasNext()){
				type = (EmulationTypeInfo)iterator.next();
				if (type instanceof EmulationTypeInfoOpenV) {
					BigInteger lbaCap = virtualVol.getCapacity();
					if (type.getDivideHdev(lbaCap) <= 0) {
						// Stops at the first OPEN-V type even when it is too small, returning an
						// empty list.
						break;
					}
					list.add(type);
					break;
				}
			}
			return list;
		}

		BigInteger lbaCap = virtualVol.getCapacity();
		EmulationTypeInfo type;
		int divideHdev;
		while (iterator.hasNext()) {
			type = (EmulationTypeInfo)iterator.next();

			// Open types other than OPEN-V are excluded unless allowOpen is true.
			if ((type.isOpenType()) &&
				(!allowOpen) &&
				(!(type instanceof EmulationTypeInfoOpenV))) {
				continue;
			}

			if (mIgnoreAdaptiveTypes.contains(type)) {
				continue;
			}

			// サイズ不足チェック
			divideHdev = type.getDivideHdev(lbaCap);
			// A type that cannot fit even one HDEV in the volume's capacity is not offered.
			if (divideHdev < 1) {
				continue;
			}

			// 対応が取れる
			list.add(type);
		}

		// Order follows selectionTypes, which inherits HashMap iteration order from supportTypes.
		return list;
	}

	/**
	 * 自動割当から除外するエミュレーションタイプを追加
	 * 
	 * @param emulationTypeName
	 */
	public void addIgnoreAdaptiveType(String emulationTypeName) {
		EmulationTypeInfo info = this.getEmulationTypeInfo(emulationTypeName);
		// Unknown or unsupported names are ignored.
		if (info != null) {
			mIgnoreAdaptiveTypes.add(info);
		}
	}

	/**
	 * 自動割当から除外するエミュレーションタイプを削除
	 * 
	 * @param emulationTypeName
	 */
	public void removeIgnoreAdaptiveType(String emulationTypeName) {
		EmulationTypeInfo info = this.getEmulationTypeInfo(emulationTypeName);
		// For an unknown name, info is null and the remove does nothing. Entries are matched by
		// instance because EmulationTypeInfo declares no equals of its own.
		mIgnoreAdaptiveTypes.remove(info);
	}

	// **************************************************************************
	// protected method
	// **************************************************************************

	/**
	 * 全てのサポートエミュレーションを対象に選択リストを作成する
	 *
	 * @param allowOpen = Open 系以外のエミュレーションを選択リストに含む場合は true
	 * @param allowOpen_v = Open 系エミュレーションを選択リストに含む場合は true
	 *
	 * @return
	 */
	protected Collection initSelectionTypes(boolean allowOpen, boolean allowOpen_v) {
		// Clearing first means each call rebuilds the list from scratch instead of adding to it.
		selectionTypes.clear();
		Iterator iterator = supportTypes.values().iterator();
		EmulationTypeInfo eti;
		while(iterator.hasNext()){
			eti = (EmulationTypeInfo)iterator.next();
			// Open types, including OPEN-V, are kept by allowOpen_v and all others by allowOpen.
			if (eti.isOpenType()) {
				if (allowOpen_v) {
					selectionTypes.add(eti);
				}
			} else {
				if (allowOpen) {
					selectionTypes.add(eti);
				}
			}
		}

		return selectionTypes;
	}
}
