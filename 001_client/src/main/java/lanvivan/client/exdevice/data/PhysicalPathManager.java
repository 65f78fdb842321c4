/*
 * Keeps the client's physical path records in two lists: configured paths in mPPathList and
 * discovered but unconfigured paths in mDiscoveryPhysicalPaths. Between calls both lists are held
 * in path ID order so that lookups can binary-search them. initialize builds the configured list
 * from a server snapshot. update checks a later snapshot: every configured path must reappear, and
 * every new record must match a discovered path, which then moves into the configured list. The
 * port and target port lookups work on a re-sorted copy and collect the run of matching entries.
 * Discovered paths get IDs from ID_OFFSET_UNCONFIGURED upward, which are negative ints, and the ID
 * lookup uses the sign to pick its list.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.serverux.dataimpl.EXDPhysicalPath;

public class PhysicalPathManager implements Singleton {

	//-----------------------------------------------------
	// 定数
	//-----------------------------------------------------
	private static final String LOG_NAME = "PhysicalPathManager";

	//-----------------------------------------------------
	// 物理パスリスト
	//-----------------------------------------------------
	private ArrayList mPPathList = new ArrayList();

	//-----------------------------------------------------
	// 物理パス比較クラス（ID）
	//-----------------------------------------------------
	static Comparator mPPathIdComparator = new PhysicalPathIdComparator();

	//-----------------------------------------------------
	// ポートID検索用
	//-----------------------------------------------------
	private static final Comparator COMP_PORT_ID = new Comparator(){
		public int compare(Object object1, Object object2) {
			// Orders paths by initiator port ID. A port index can serve as the search key through
			// its getSPort value, and any other type throws ClassCastException.
			return(getValue(object1) - getValue(object2));
		}
		private int getValue(Object object) {
			if (object instanceof PhysicalPathInfo) {
				return(((PhysicalPathInfo)object).referPortId());
			} else if (object instanceof Robj_interface_RJiPortIndex) {
				return(((Robj_interface_RJiPortIndex)object).getSPort());
			} else {
				throw(new ClassCastException());
			}
		}
	};

	//-----------------------------------------------------
	//  ターゲットポート検索用
	//-----------------------------------------------------
	private static final Comparator COMP_TARGET_PORT = new Comparator(){
		public int compare(Object object1, Object object2) {
			// Orders paths by target port ID, and a TargetPortInfo can serve as the search key
			// through its own ID.
			return(getValue(object1) - getValue(object2));
		}
		private int getValue(Object object) {
			if (object instanceof PhysicalPathInfo) {
				return(((PhysicalPathInfo)object).referTargetPortId());
			} else if (object instanceof TargetPortInfo) {
				return(((TargetPortInfo)object).getId());
			} else {
				throw(new ClassCastException());
			}
		}
	};

	//-----------------------------------------------------
	// 物理パスリスト比較クラス
	//-----------------------------------------------------
	static final Comparator COMP_PHYSICALPATH = new Comparator() {
		public int compare(Object object1, Object object2) {
			EXDPhysicalPath path1 = getObject(object1);
			EXDPhysicalPath path2 = getObject(object2);

			// The initiator port ID is the primary key for matching snapshot records to existing
			// entries.
			int result = path1.referInitiatorPortId() - path2.referInitiatorPortId();

			if (result == 0) {

				// Configured records break ties by target port ID. If either record is
				// unconfigured, the tie is broken by target address display text looked up through
				// TargetPortManager.
				if (path1.isConfigured() && path2.isConfigured()) {
					result = path1.referTargetPortId() - path2.referTargetPortId();
				} else {
					TargetPortInfo tgtInfo1 = getReferObject(object1);
					TargetPortInfo tgtInfo2 = getReferObject(object2);	
					result = tgtInfo1.getDisplayTargetAdr().compareTo(tgtInfo2.getDisplayTargetAdr());
				}
			}
			return(result);
		}
		private EXDPhysicalPath getObject(Object object) {
			if (object instanceof PhysicalPathInfo) {
				return(((PhysicalPathInfo)object).getEXDPhysicalPath());
			} else {
				// Any argument that is not a PhysicalPathInfo is cast to EXDPhysicalPath, so other
				// types throw ClassCastException here.
				return(((EXDPhysicalPath)object));
			}
		}
		private TargetPortInfo getReferObject(Object object) {
			if (object instanceof PhysicalPathInfo) {
				return(((PhysicalPathInfo)object).getTargetPortInfo());
			} else if (object instanceof EXDPhysicalPath) {
				int tgtPortId = ((EXDPhysicalPath)object).referTargetPortId();
			    TargetPortManager tgtPortManager = TargetPortManager.getInstance();
			    return(tgtPortManager.getTargetPortInfo(tgtPortId));
			} else {
				throw(new ClassCastException());
			}
		}
	};

	//-----------------------------------------------------
	// 未構成パスのIDオフセット
	//-----------------------------------------------------
	static final int ID_OFFSET_UNCONFIGURED = 0x80000000;

	//-----------------------------------------------------
	// ディスカバリ情報格納リスト
	//-----------------------------------------------------
	ArrayList mDiscoveryPhysicalPaths = new ArrayList();

	//-----------------------------------------------------
	// コンストラクタ
	//-----------------------------------------------------
	PhysicalPathManager() {
	}

	//-----------------------------------------------------
	// インスタンスを呼び出します。
	//-----------------------------------------------------
	public synchronized static PhysicalPathManager getInstance() {
		// The class object is loaded once and cached in physicalPathManagerClass, and
		// SingletonManager returns the instance for it. Being synchronized keeps concurrent first
		// calls from racing on that cache.
		return
			((PhysicalPathManager)SingletonManager.getInstance(
			physicalPathManagerClass == null ?
			(physicalPathManagerClass =
			loadClass("lanvivan.client.exdevice.data.PhysicalPathManager")) :
			physicalPathManagerClass));
	}
	static Class physicalPathManagerClass;

	//-----------------------------------------------------
	// 消去
	//-----------------------------------------------------
	public void destroy() {
	}

	//-----------------------------------------------------
	// 初期化
	//-----------------------------------------------------
	void initialize(EXDPhysicalPath[] rmiObjs) {
		Utility.putLog(LOG_NAME, "initialize");

		// Discovered paths from before are dropped while the configured list is rebuilt from the
		// snapshot.
		mDiscoveryPhysicalPaths.clear();

		int length = rmiObjs.length;
		mPPathList = new ArrayList(length);

		for (int i = 0; i < length; i++) {
			EXDPhysicalPath rmiObj = rmiObjs[i];
			// Null slots in the snapshot are skipped.
			if (rmiObj == null) continue;
			PhysicalPathInfo info = new PhysicalPathInfo(rmiObj);
			mPPathList.add(info);
		}
		// ID order is what the ID lookup and deletePhysicalPathInfo rely on for their binary
		// searches.
		Collections.sort(mPPathList, mPPathIdComparator);
	}

	//-----------------------------------------------------
	// 更新
	//-----------------------------------------------------
	void update(EXDPhysicalPath[] rmiObjs) throws EXDException {
		// Both lists are put into COMP_PHYSICALPATH order for the searches below and sorted back
		// by ID at the end or when the update is rejected.
		Collections.sort(mPPathList, COMP_PHYSICALPATH);
		Collections.sort(mDiscoveryPhysicalPaths, COMP_PHYSICALPATH);

		// Holds one bit per configured path, set when the snapshot contains that path. With three
		// configured paths, all three bits must end up set.
		BitSet newBitSet = new BitSet(mPPathList.size());
		// deleteList gathers the matched discovered entries and newPathList the matching records,
		// kept at the same indexes.
		ArrayList deleteList = new ArrayList(mDiscoveryPhysicalPaths.size());
		ArrayList newPathList = new ArrayList(mDiscoveryPhysicalPaths.size());

		for (int i = 0; i < rmiObjs.length; i++) {
			EXDPhysicalPath rmiObj = rmiObjs[i];
			if (rmiObj == null) continue;

			//-----------------------------------------------------
			// 既存情報検索
			//-----------------------------------------------------
			int index = Collections.binarySearch(mPPathList, rmiObj, COMP_PHYSICALPATH);
			// The index fits newBitSet because mPPathList keeps COMP_PHYSICALPATH order until the
			// loop ends.
			if (index >= 0) {		// mPPathListに存在する
				newBitSet.set(index);
				continue;
			}

			//-----------------------------------------------------
			// 新規登録情報（未構成）が存在する
			//-----------------------------------------------------
			index = Collections.binarySearch(
				mDiscoveryPhysicalPaths, rmiObj, COMP_PHYSICALPATH);
			// A new record that matches no discovered path rejects the whole update.
			if (index < 0) {

				//-----------------------------------------------------
				// 不正な情報が通知された場合は致命的エラー
				//-----------------------------------------------------
				StringBuffer sb = new StringBuffer("Increase Data ->");
				sb.append(" External Port:").append(rmiObj.referInitiatorPortId());
				sb.append(" Target Port ID:").append(rmiObj.referTargetPortId());
				Utility.putLog(LOG_NAME, sb.toString());
				// Returns the matched entries to the discovery list and restores ID order, so a
				// rejected update leaves both lists with their earlier contents.
				restoreLists(deleteList);
				throw(new EXDException(AbstractDataControl.ERP_CLIENT, 69041));
			}
			PhysicalPathInfo ppathInfo =
				(PhysicalPathInfo)mDiscoveryPhysicalPaths.remove(index);
			// After the checks pass the discovered entry takes the new detail object, which also
			// resets its cached key, and moves to the configured list.
			newPathList.add(rmiObj);
			deleteList.add(ppathInfo);
		}

		//-----------------------------------------------------
		// 物理パス情報が削減されている
		//-----------------------------------------------------
		if (newBitSet.cardinality() != mPPathList.size()) {

			//-----------------------------------------------------
			// 不正な情報が通知された場合は致命的エラー
			//-----------------------------------------------------
			StringBuffer sb = new StringBuffer("Decrease Data -> ");
			// Logs the first configured path missing from the snapshot. For example, bits {0,2}
			// set out of three point to index 1.
			sb.append(mPPathList.get(newBitSet.nextClearBit(0)));
			Utility.putLog(LOG_NAME, sb.toString());
			restoreLists(deleteList);
			throw(new EXDException(AbstractDataControl.ERP_CLIENT, 69041));
		}
		// Records are swapped in only after every check has passed, so a rejected snapshot changes
		// no PhysicalPathInfo.
		for (int i = 0; i < deleteList.size(); i++) {
			((PhysicalPathInfo)deleteList.get(i)).setEXDPhysicalPath(
				(EXDPhysicalPath)newPathList.get(i));
		}
		// Sorting by ID restores the invariant for both lists.
		mPPathList.addAll(deleteList);
		Collections.sort(mPPathList, mPPathIdComparator);
		Collections.sort(mDiscoveryPhysicalPaths, mPPathIdComparator);

	}

	private void restoreLists(ArrayList deleteList) {
		// Puts matched entries back and restores ID order for both lists before update throws.
		mDiscoveryPhysicalPaths.addAll(deleteList);
		Collections.sort(mPPathList, mPPathIdComparator);
		Collections.sort(mDiscoveryPhysicalPaths, mPPathIdComparator);
	}

	//-----------------------------------------------------
	// 設定された物理パス情報の一覧ビューデータを取得します。
	//-----------------------------------------------------
	public Collection getPhysicalPathInfo() {
		// Sorts a shallow copy in natural order, initiator port then target address, so callers
		// can reorder it without disturbing the internal list.
		List physicalPathInfo = (List)mPPathList.clone();
		Collections.sort(physicalPathInfo);
		return(physicalPathInfo);
	}

	//-----------------------------------------------------
	// 設定された指定IDの物理パス情報を取得します。
	//-----------------------------------------------------
	public PhysicalPathInfo getPhysicalPathInfo(int ppathId) {
		ArrayList list;
		// Non-negative IDs are searched among configured paths and negative ones among discovered
		// paths.
		if (ppathId >= 0) {
			list = mPPathList;
		} else {
			list = mDiscoveryPhysicalPaths;
		}
		// An Integer works as the key because PhysicalPathIdComparator reads any
		// non-PhysicalPathInfo argument as an Integer. Returns null when no entry has the ID.
		int index = Collections.binarySearch(list, new Integer(ppathId), mPPathIdComparator);
		PhysicalPathInfo ppathInfo = null;
		if (index >= 0) {
			ppathInfo = (PhysicalPathInfo)list.get(index);
		}
		return(ppathInfo);
	}

	//-----------------------------------------------------
	// 指定ポートの物理パス情報を取得します。（自管理サーバ分は表示設定に従い除外）
	//-----------------------------------------------------
	public PhysicalPathInfo[] getPhysicalPathInfo(Robj_interface_RJiPortIndex portIndex) {
		// Own-server paths are removed after the full port lookup, according to the display
		// filter.
		return(maskOwnPhysicalPath(getPhysicalPathInfoAll(portIndex)));
	}

	//-----------------------------------------------------
	// 設定された物理パス情報をを取得します。
	// 制限：getPortInfo
	//-----------------------------------------------------
	PhysicalPathInfo[] getPhysicalPathInfoAll(Robj_interface_RJiPortIndex portIndex) {
		ArrayList list = new ArrayList();
		// Sorts a copy so that mPPathList keeps its ID order.
		ArrayList ppathList = new ArrayList(mPPathList);
		Collections.sort(ppathList, COMP_PORT_ID);
		// The binary search can land on any path with that port, so the loops below walk both ways
		// to collect the whole run.
		int index = Collections.binarySearch(ppathList, portIndex, COMP_PORT_ID);
		if (index >= 0) {
			PhysicalPathInfo ppathInfo = (PhysicalPathInfo)ppathList.get(index);
			list.add(ppathInfo);
			for (int i = index - 1; i >= 0; i--) {
				ppathInfo = (PhysicalPathInfo)ppathList.get(i);
				if (COMP_PORT_ID.compare(ppathInfo, ppathList.get(index)) == 0) {
					list.add(ppathInfo);
				} else {
					break;
				}
			}
			int length = ppathList.size();
			for (int i = index + 1; i < length; i++) {
				ppathInfo = (PhysicalPathInfo)ppathList.get(i);
				if (COMP_PORT_ID.compare(ppathInfo, ppathList.get(index)) == 0) {
					list.add(ppathInfo);
				} else {
					break;
				}
			}
			// The collected run is returned in natural order, initiator port then target address.
			Collections.sort(list);
		}
		return((PhysicalPathInfo[])list.toArray(new PhysicalPathInfo[list.size()]));
	}

	//-----------------------------------------------------
	// 自管理サーバを参照する物理パス情報を除外します。
	//-----------------------------------------------------
	PhysicalPathInfo[] maskOwnPhysicalPath(PhysicalPathInfo[] infos) {
		// When own devices are shown, the input array is returned as it is.
		if (FilterManager.doShowOwnDevice()) {
			return(infos);
		}
		ArrayList arrayList = new ArrayList(infos.length);
		for (int i = 0; i < infos.length; i++) {
			// Each check resolves the path's managing server through its target port.
			if (!infos[i].getProductInfo().isOwn()) {
				arrayList.add(infos[i]);
			}
		}
		return((PhysicalPathInfo[])arrayList.toArray(new PhysicalPathInfo[arrayList.size()]));
	}

	//-----------------------------------------------------
	// 設定された物理パス情報をを取得します。
	// 制限：getTargetPortInfo
	//-----------------------------------------------------
	public PhysicalPathInfo[] getPhysicalPathInfo(TargetPortInfo tgtPortInfo) {
		ArrayList list = new ArrayList();
		// Works like the port lookup, but keyed on target port ID, with no own-server filter.
		ArrayList ppathList = new ArrayList(mPPathList);
		Collections.sort(ppathList, COMP_TARGET_PORT);
		int index = Collections.binarySearch(ppathList, tgtPortInfo, COMP_TARGET_PORT);
		if (index >= 0) {
			PhysicalPathInfo ppathInfo = (PhysicalPathInfo)ppathList.get(index);
			list.add(ppathInfo);
			for (int i = index - 1; i >= 0; i--) {
				ppathInfo = (PhysicalPathInfo)ppathList.get(i);
				if (COMP_TARGET_PORT.compare(ppathInfo, ppathList.get(index)) == 0) {
					list.add(ppathInfo);
				} else {
					break;
				}
			}
			int length = ppathList.size();
			for (int i = index + 1; i < length; i++) {
				ppathInfo = (PhysicalPathInfo)ppathList.get(i);
				if (COMP_TARGET_PORT.compare(ppathInfo, ppathList.get(index)) == 0) {
					list.add(ppathInfo);
				} else {
					break;
				}
			}
			// The collected run is returned in natural order.
			Collections.sort(list);
		}
		return((PhysicalPathInfo[])list.toArray(new PhysicalPathInfo[list.size()]));
	}

	//-----------------------------------------------------
	// 発見した未構成パス。
	//-----------------------------------------------------
	PhysicalPathInfo createDiscoveryPhysicalPathInfo(EXDPhysicalPath rmiObj) {

		//-----------------------------------------------------
		// 既に設定されているパス情報
		//-----------------------------------------------------
		if (rmiObj.isConfigured()) {
			// A configured record is looked up by its existing ID, and the result is null if the
			// configured list does not hold it.
			return(getPhysicalPathInfo(rmiObj.getId()));
		}

		//-----------------------------------------------------
		// 未構成パス
		//-----------------------------------------------------
		PhysicalPathInfo ppathInfo = null;
		int portId = rmiObj.referInitiatorPortId();
		int targetPortId = rmiObj.referTargetPortId();

		// A linear scan by port pair is used because the list is sorted by ID, not by ports.
		// Discovering the same pair again returns the entry created the first time.
		for (int i = 0; i < mDiscoveryPhysicalPaths.size(); i++) {
			PhysicalPathInfo registeredInfo =
				(PhysicalPathInfo)mDiscoveryPhysicalPaths.get(i);
			int registeredPortId = registeredInfo.referPortId();
			int registeredTargetPortId = registeredInfo.referTargetPortId();
			if ((portId == registeredPortId) &&
				(targetPortId == registeredTargetPortId)) {
				ppathInfo = registeredInfo;
				break;
			} 
		}
		if (ppathInfo == null) {
			// New discovered paths take IDs above the last one in the list, which keeps the
			// discovery list sorted by ID.
			int size = mDiscoveryPhysicalPaths.size();
			// The first discovered path gets 0x80000000 and the next one 0x80000001. The ID is
			// written into the given record itself.
			rmiObj.setId(size == 0 ? ID_OFFSET_UNCONFIGURED :
				((PhysicalPathInfo)mDiscoveryPhysicalPaths.get(size - 1)).getId() + 1);
			ppathInfo = new PhysicalPathInfo(rmiObj);
			mDiscoveryPhysicalPaths.add(ppathInfo);
		}
		return(ppathInfo);
	}

	//-----------------------------------------------------
	// 発見したパス情報をクリアします。
	//-----------------------------------------------------
	void clearDiscoveryInfo() {
		// Only the discovery list is cleared, and configured paths stay.
		mDiscoveryPhysicalPaths.clear();
	}

	//-----------------------------------------------------
	// 設定対象の情報を削除します。
	//-----------------------------------------------------
	void deletePhysicalPathInfo(PhysicalPathInfo ppathInfo) {
		// Only the configured list is searched, by ID, and a path not found there is left alone.
		int index = Collections.binarySearch(mPPathList, ppathInfo, mPPathIdComparator);
		if (index >= 0) {
			mPPathList.remove(index);
		}
	}

	//-----------------------------------------------------
	// クラスをロードします。
	//-----------------------------------------------------
	static Class loadClass(String className) {
		try {
			// A missing class is turned into NoClassDefFoundError, an Error, so getInstance
			// declares no checked exception.
			return(Class.forName(className));
		} catch (ClassNotFoundException e) {
			throw(new NoClassDefFoundError(e.getMessage()));
		}
	}

	//-----------------------------------------------------
	// 物理パス情報比較クラス（ID）
	//-----------------------------------------------------
	static class PhysicalPathIdComparator implements Comparator {
		public int compare(Object o1, Object o2) {
			// The result is the difference of the IDs; for example, 7 and 4 give 3.
			return(getValue(o1) - getValue(o2));
		}
		private int getValue(Object o) {
			if (o instanceof PhysicalPathInfo) {
				return(((PhysicalPathInfo)o).getId());
			} else {
				// Any argument that is not a PhysicalPathInfo must be an Integer key, or the cast
				// throws ClassCastException.
				return(((Integer)o).intValue());
			}
		}
	}
}
