/*
 * Keeps the client's registry of virtual PGs, fills it from the controller in initialize and
 * checks it against the controller in update. addPgInfo takes the first free pair of EXG and PG id
 * at or after a starting EXG, skipping EXGs recorded as full and resuming inside the last used
 * EXG; releasePg undoes that bookkeeping. Capacity is the controller's empty count plus the PGs
 * already held.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serverux.dataimpl.EXDVpg;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_IN;
import lanvivan.serverux.dataimpl.EXDgetVirtualPgInfo_OUT;

public class VpgManager implements Singleton {
	private static final String LOG_NAME = "VpgManager";

	static Class vpgManagerClass;

	/**
	 * EXG numbers run from 101 to 16484, which is 100 plus 64 times 256, and each EXG holds PG ids
	 * 1 to 4096; chkExg and chkPgid test these bounds inclusively.
	 */
	public static int EXG_OFFSET = 100;
	public static int EXG_MIN = EXG_OFFSET + 1;
	public static int EXG_MAX = EXG_OFFSET + 64 * 256; // 0x4000
	public static int PGID_MIN = 1;
	public static int PGID_MAX = 4096;

	/** VirtualPGコレクション */
	protected HashMap mVpgs = new HashMap();

	/** 最大VPG数 */
	protected int mMaxVpgCnt = 0;

	/** VPGが割り当てられているEXGセット */
	protected ArrayList mAllocatedExg = new ArrayList(16);

	/**
	 * With mNextSearchVpgNum, this marks where the next search inside this EXG starts, one past
	 * the last allocation.
	 */
	protected int mNextSearchExgNum = 0;

	protected int mNextSearchVpgNum = 0;

	VpgManager() {
	}

	public synchronized static VpgManager getInstance() {
		return (VpgManager) SingletonManager
				.getInstance(vpgManagerClass == null ? (vpgManagerClass = findClass("lanvivan.client.exdevice.data.VpgManager")) : vpgManagerClass
						);
	}

	public void destroy() {
	}

	/**
	 * VPG割当最大数の取得
	 * 
	 * @return int
	 */
	public int getMaxPgCnt() {
		return mMaxVpgCnt;
	}

	/**
	 * VPG数の取得
	 * 
	 * @return int
	 */
	public int getPgCnt() {
		return mVpgs.size();
	}

	/**
	 * VPG割り当て可能数の取得
	 * 
	 * @return int
	 */
	public int remainPg() {
		return mMaxVpgCnt - getPgCnt();
	}

	/**
	 * VPG情報の登録
	 * 
	 * @param exg  検索開始EXGナンバ
	 * @param info 登録するVPG情報
	 * @return true:成功 false:VPGの空きがない
	 */
	boolean addPgInfo(int exg, VpgInfo info) {
		if (remainPg() <= 0 || chkExg(exg) == false) {
			return false;
		}

		Robj_interface_RJiPGIndex idx = info.getEXDVpg();
		for (int e = exg; e <= EXG_MAX; e++) {
			Integer eObj = new Integer(e);
			int i = Collections.binarySearch(mAllocatedExg, eObj);
			// A negative result means the EXG is not listed as full. If no id from offset upward
			// is free, -i - 1 is the insertion point that keeps the list sorted.
			if (i < 0) {
				// まだ割り当てられていないEXG
				int offset = (mNextSearchExgNum == e) ? mNextSearchVpgNum : PGID_MIN;
				for (int n = offset; n <= PGID_MAX; n++) {
					// VPG検索
					idx.setPGIndex(e, n);
					if (!mVpgs.containsKey(idx)) {
						// 空きが見つかった
						mVpgs.put(idx, info);
						mNextSearchExgNum = e;
						mNextSearchVpgNum = n + 1;
						return true;
					}
				}
				// VPGが使い切られていたEXGセットに追加
				// （PG削除した時に再検索できるように）
				mAllocatedExg.add(-i - 1, eObj);
			}
		}
		idx.setPGIndex(0, 0);
		return false;
	}

	/**
	 * VPGの登録削除<br>
	 *
	 * @param idx Robj_interface_RJiPGIndex
	 */
	void releasePg(Robj_interface_RJiPGIndex idx) {
		VpgInfo removeVpg = (VpgInfo) mVpgs.remove(idx);
		if (removeVpg != null) {
			Robj_interface_RJiPGIndex idx2 = removeVpg.getEXDVpg();
			int exg = idx2.getIFB4();
			int vpgId = idx2.getIPG();

			// EXGが割り当てられているSetから削除
			int i = Collections.binarySearch(mAllocatedExg, new Integer(exg));
			// An EXG that loses a PG is no longer full, so it leaves the list; an EXG not in the
			// list is left alone.
			if (i >= 0) {
				mAllocatedExg.remove(i);
			}

			// 次回検索予定を開放したところに設定
			if ((mNextSearchExgNum == exg) && (mNextSearchVpgNum > vpgId)) {
				// Freeing (101, 3) while the resume point is (101, 7) moves it back to (101, 3),
				// so that id is reused next.
				mNextSearchVpgNum = vpgId;
			}

			idx2.setPGIndex(0, 0);
		}
	}

	/**
	 * VPGの削除
	 * 
	 * @param info 削除するVPG情報
	 */
	void deleteVpgInfo(VpgInfo info) {
		PathGroupInfo pgInfo = info.getPathGroupInfo();
		Collection vpgs = getVpgInfo(pgInfo);
		// If this VPG is the only one in its path group, the path group is deleted before the VPG
		// is released.
		if ((vpgs.size() == 1) && vpgs.contains(info)) {
			// 対象のVPGしかないので、Path Groupも削除
			PathGroupManager.getInstance().deletePathGroup(pgInfo);
		}
		releasePg(info.getEXDVpg());
	}

	/**
	 * VPG情報の取得
	 * 
	 * @param idx
	 * @return VpgInfo idxで示されるVirtual PG情報<br>
	 *         一致するものがない場合は空のVpgInfoを戻り値とする
	 */
	VpgInfo getVpgInfo(Robj_interface_RJiPGIndex idx) {
		VpgInfo obj = (VpgInfo) mVpgs.get(idx);
		// Never returns null; an unknown index gives a new empty VpgInfo that is not added to the
		// map.
		return (obj == null) ? new VpgInfo() : obj;
	}

	/**
	 * 引数のＰａｔｈ Ｇｒｏｕｐ情報に対するＶＰＧ情報の取得
	 * 
	 * @param pgInfo Path Group
	 * @return Collection VPG情報一覧
	 */
	Collection getVpgInfo(PathGroupInfo pgInfo) {
		int i = pgInfo.getId();
		ArrayList ret = new ArrayList(mVpgs.size());
		Iterator vpgs = mVpgs.values().iterator();
		while (vpgs.hasNext()) {
			VpgInfo vpg = (VpgInfo) vpgs.next();
			if (i == vpg.getEXDVpg().referPathGroupId()) {
				ret.add(vpg);
			}
		}
		return ret;
	}

	Collection getVpgInfo(ProductInfo prodInfo) {
		ArrayList ret = new ArrayList();
		Iterator pgs = prodInfo.getPathGroupInfo().iterator();
		while (pgs.hasNext()) {
			PathGroupInfo pg = (PathGroupInfo) pgs.next();
			ret.addAll(getVpgInfo(pg));
		}
		return ret;
	}

	/** VpgInfo ⇔ EXDVpg比較用Comparator */
	static final Comparator COMP_VPG = new Comparator() {
		/**
		 * VPGの比較
		 * 
		 * @param oSrc VpgInfo or EXDVpg
		 * @param oDst VpgInfo or EXDVpg
		 * @return int
		 * @see java.util.Comparator#compare(Object, Object)
		 */
		public int compare(Object oSrc, Object oDst) {
			// Unwrapping lets a sorted VpgInfo array be binary searched with a raw EXDVpg from the
			// controller.
			return getObject(oSrc).compareTo(getObject(oDst));
		}

		private EXDVpg getObject(Object o) {
			return (o instanceof VpgInfo) ? ((VpgInfo) o).getEXDVpg() : (EXDVpg) o;
		}
	};

	/**
	 * VpgManager 初期情報設定処理。
	 * 
	 * @throws EXDException
	 */
	void initialize() throws EXDException {
		Utility.putLog(LOG_NAME, "initialize");

		VolumeOperationDataControl ctl = VolumeOperationDataControl.getInstance();
		EXDgetVirtualPgInfo_IN in = new EXDgetVirtualPgInfo_IN();
		EXDgetVirtualPgInfo_OUT out = (EXDgetVirtualPgInfo_OUT) ctl.comGet(in);
		EXDVpg[] vpgs = out.getAllVpgForEXD();

		mVpgs = new HashMap(vpgs.length);
		mAllocatedExg.clear();
		mNextSearchExgNum = 0;
		mNextSearchVpgNum = 0;

		// VPGからEXG毎のVPG数を計算
		int exgVpgNums[] = new int[EXG_MAX + 1];
		// Counts are indexed by EXG number, so an EXG outside 0 to 16484 throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < vpgs.length; i++) {
			EXDVpg v = vpgs[i];
			if (v != null) {
				exgVpgNums[v.getIFB4()]++;

				// VPG情報の保存
				VpgInfo info = new VpgInfo(v);
				mVpgs.put(v, info);
			}
		}

		// VPGを使い切っているEXGを検索
		for (int i = EXG_MIN; i < exgVpgNums.length; i++) {
			if (exgVpgNums[i] == PGID_MAX) {
				mAllocatedExg.add(new Integer(i));
			}
		}
		Collections.sort(mAllocatedExg);

		// Because capacity adds the PGs just loaded, remainPg starts out equal to the controller's
		// empty count.
		mMaxVpgCnt = out.getNumOfEmptyVirtualPG();
		mMaxVpgCnt += getPgCnt();
	}

	/**
	 * VpgManager Update処理。<br>
	 * VPG変化確認。
	 * 
	 * @throws EXDException
	 */
	void update() throws EXDException {
		VolumeOperationDataControl ctl = VolumeOperationDataControl.getInstance();

		EXDgetVirtualPgInfo_IN in = new EXDgetVirtualPgInfo_IN();
		long st = System.currentTimeMillis();
		EXDgetVirtualPgInfo_OUT out = (EXDgetVirtualPgInfo_OUT) ctl.comGet(in);
		long time = System.currentTimeMillis() - st;
		Utility.putLog(LOG_NAME, new StringBuffer().append("Get VirtualPgInfo. <Time = ").append(time).append(
				" ms>").toString());
		EXDVpg[] r = out.getAllVpgForEXD();

		Collection vpgs = mVpgs.values();
		VpgInfo[] v = (VpgInfo[]) vpgs.toArray(new VpgInfo[vpgs.size()]);
		// The binary searches below need this sort. A set bit in vBS marks the snapshot entry at
		// that position as matched.
		Arrays.sort(v, COMP_VPG);
		BitSet vBS = new BitSet(v.length);

		// Increase
		for (int i = 0; i < r.length; i++) {
			EXDVpg rVal = r[i];
			if (rVal != null) {
				int ret = Arrays.binarySearch(v, rVal, COMP_VPG);

				if (ret < 0) {
					// Controllerにあり、画面に存在しない
					StringBuffer sb = new StringBuffer("Increase Data ->");
					sb.append(rVal);
					Utility.putLog(LOG_NAME, sb.toString());

					throw new EXDException(AbstractDataControl.ERP_CLIENT, 69041);
				}
				vBS.set(ret);

				// 画面にあり、controllerにもある
				VpgInfo obj = v[ret];
				EXDVpg rIdx = obj.getEXDVpg();
				// A client entry with id 0 adopts the controller's record; the map itself is not
				// changed.
				if (rIdx.getId() == 0) {
					// 画面のIDが未設定なので、画面のデータをController持ちのデータに変更
					obj.setEXDVpg(rVal);
				}
			}
		}

		Class c2vd = AddVolumeData.class;
		PresetManager pm = PresetManager.getInstance();
		Class eClass = pm.getEntryClass();
		int eOpe = pm.getEntryOperation();

		// 新規ボリューム定義確認
		{
			// 新規ボリューム定義中のVPGは画面に存在するものとして扱う
			if (eClass == c2vd && eOpe == 1) {
				// While an add-volume preset with operation 1 is being entered, the VPGs in its
				// entries count as matched if the client holds them.
				Iterator c2vds = pm.getAllEntry().iterator();
				while (c2vds.hasNext()) {
					AddVolumeData ent = (AddVolumeData) c2vds.next();
					EXDVpg vpg = ent.getPgInfo();
					int ret = Arrays.binarySearch(v, vpg, COMP_VPG);
					if (ret >= 0) {
						// Controllerにあって(表示には出していないが)画面にも存在する
						vBS.set(ret);
					}
				}
			}
		}

		// Decrease
		if (vBS.cardinality() != v.length) {
			StringBuffer sb = new StringBuffer("Decrease Data -> ");
			sb.append(v[vBS.nextClearBit(0)]);
			Utility.putLog(LOG_NAME, sb.toString());
			throw new EXDException(AbstractDataControl.ERP_CLIENT, 69041);
		}
	}

	/**
	 * EXGナンバチェック
	 * 
	 * @return boolean true: 範囲内 false: 範囲外
	 */
	public static boolean chkExg(int exg) {
		return (exg >= EXG_MIN && exg <= EXG_MAX);
	}

	/**
	 * PGIDチェック
	 * 
	 * @return boolean true: 範囲内 false: 範囲外
	 */
	public static boolean chkPgid(int pgid) {
		return (pgid >= PGID_MIN && pgid <= PGID_MAX);
	}

	static Class findClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
