/*
 * Holds one emulation type's capacity geometry and splits a given external capacity, in LBAs, into
 * HDEV sizes. The constructor validates its inputs and derives the slot size, cylinder size,
 * control-cylinder size, full divide size, minimum divide size and maximum VDEV size.
 * getDivideHdev counts how many HDEVs fit using those values. getHdevCapacityList uses that count
 * to return either one cylinder-aligned remainder or that many full-capacity entries. The unit
 * conversions lbaToCyl, cylToLba and correctCapacity, together with the counting and list methods,
 * are overridden by subclasses. compareTo orders types by name alone.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

/**
 * データベースのエミュレーションタイプの情報を保持するクラス
 * これはOPEN-Vなど以外の場合に使用される
 *
 */
public class EmulationTypeInfo implements Comparable {

	/**
	 * 1シリンダあたりのスロット数
	 */
	protected static final BigInteger CYL_OF_SLOT = BigInteger.valueOf(15);
	/**
	 * 全スロットの数
	 */
	protected static final BigInteger MAX_SLOT = BigInteger.valueOf(0x1000000);

	/**
	 * エミュレーションタイプごとの本当に最小のLDEV容量
	 */
	protected static final BigInteger MIN_CAPACITY = BigInteger.valueOf(50);

	/**
	 * HDEV分割可能最大数
	 */
	protected static final int MAX_DIVIDE = 2048;

	/**
	 * エミュレーションタイプ名
	 */
	protected String type = new String();

	/**
	 * HDEV容量（LBA単位）(EXDLU_MAX_LDEV_SIZE)
	 */
	protected BigInteger capacity;

	/**
	 * エミュレーションタイプごとのスロットサイズ（LBA単位）
	 */
	protected BigInteger SLOT_OF_LBA;

	/**
	 * エミュレーションタイプごとのシリンダサイズ（LBA単位）
	 */
	protected BigInteger CYL_OF_LBA;

	/**
	 * エミュレーションタイプごとの制御シリンダ数（LBA単位）
	 */
	protected BigInteger mCtlCylLba;

	/**
	 * LDEVの分割サイズ(最大)
	 */
	protected BigInteger mHdevDivideSize;

	/**
	 * LDEVの分割サイズ(最小)
	 */
	protected BigInteger mHdevDivideSizeMin;

	/**
	 * エミュレーションタイプごとのEXDLU_MAX_VDEV_SIZE
	 */
	protected BigInteger mVdevSizeMax;

	/**
	 * エミュレーションの種類：<br>
	 *	 1.Normal<br>
	 *	 2.Free<br>
	 *	 3.Open<br>
	 */
	private int mEmuKind = 0;

	/**
	 * 構築先のエミュレーションID
	 */
	private int mEmuId = 0;

	/**
	 * このクラスがグループ関連のエミュレーションタイプの場合のグループ番号<br>
	 * 非グループ関連の場合は -1 が設定される。
	 */
	private int mEmuGroup = -1;

	/**
	 * コンストラクタ
	 */
	protected EmulationTypeInfo() {
	}

	/**
	 * コンストラクタ
	 *
	 * @param emuName エミュレーションタイプ名
	 * @param emuMaxMibSize 最大容量
	 * @param emuFlg エミュレーションの種類
	 * @param emuCtlCyl 制御シリンダ数
	 * @param emuSlotSize スロットサイズ(KiB)
	 */
	public EmulationTypeInfo(String emuName,
			long emuMaxMibSize,
			int emuFlg,
			int emuCtlCyl,
			int emuSlotSize) {

		// The name must be non-empty because it serves as the map key and as the prefix used in
		// isInheritEmulation.
		if ((emuName == null) || (emuName.length() == 0)) {
			throw new IllegalArgumentException("emuName=" + emuName);
		}
		this.type = emuName;

		// Only kinds 1, 2 and 3 are accepted; kind 3 marks an Open type and changes how the sizes
		// below are interpreted.
		if (((emuFlg != 1) && (emuFlg != 2)) &&
				(emuFlg != 3)) {
			throw new IllegalArgumentException(type + ":emuKind=" + emuFlg);
		}
		this.mEmuKind = emuFlg;

		if (emuSlotSize <= 0) {
			throw new IllegalArgumentException(type + ":slotSize=" + emuSlotSize);
		}
		SLOT_OF_LBA = Utility.kibToLba(emuSlotSize);
		// Cylinder size in LBAs is the slot size times 15 slots.
		CYL_OF_LBA = SLOT_OF_LBA.multiply(CYL_OF_SLOT);

		if (emuMaxMibSize <= 0) {
			throw new IllegalArgumentException(type + ":emuMaxSize=" + emuMaxMibSize);
		}

		if (emuCtlCyl < 0) {
			throw new IllegalArgumentException(type + ":ctlCyl=" + emuCtlCyl);
		}

		// For Open types, the maximum size and control size are converted with kibToLba. For other
		// kinds they are cylinder counts times the cylinder size. For example, kind 1 with maximum
		// 100 and 2 control cylinders gives capacity 100×15×slot and control 2×15×slot.
		if (this.mEmuKind == 3) {
			capacity = Utility.kibToLba(emuMaxMibSize);
			mCtlCylLba = Utility.kibToLba(emuCtlCyl);
		} else {
			capacity = BigInteger.valueOf(emuMaxMibSize);
			capacity = capacity.multiply(CYL_OF_LBA);
			mCtlCylLba = BigInteger.valueOf(emuCtlCyl);
			mCtlCylLba = mCtlCylLba.multiply(CYL_OF_LBA);
		}
		// One full HDEV uses its capacity plus the control cylinders; getDivideHdev divides by
		// this size.
		mHdevDivideSize = capacity.add(mCtlCylLba);
		// The smallest HDEV worth creating is 50 cylinders plus the control cylinders.
		mHdevDivideSizeMin = cylToLba(MIN_CAPACITY);
		mHdevDivideSizeMin = mHdevDivideSizeMin.add(mCtlCylLba);

		// getDivideHdev clamps any input capacity to this limit before dividing.
		mVdevSizeMax = MAX_SLOT.multiply(SLOT_OF_LBA);
	}

	/**
	 * エミュレーションタイプ名を返す
	 *
	 * @return エミュレーションタイプ名
	 */
	public String toString(){
		return this.getType();
	}

	/**
	 * エミュレーションタイプ名を取得する
	 *
	 * @return エミュレーションタイプ名
	 */
	public String getType() {
		return this.type;
	}

	/**
	 * エミュレーションの種類を取得する.
	 *
	 * @return mEmuKind	エミュレーションの種類：<br>
	 *						1.Normal<br>
	 *						2.Free<br>
	 *						3.Open<br>
	 */
	public int getEmulationKind() {
		return mEmuKind;
	}

	/**
	 * デバイス名がこのエミュレーションタイプ名で始まるかどうか
	 *
	 * @param devName デバイス名
	 * @return 始まる場合は true
	 */
	public boolean isInheritEmulation(String devName) {
		// A plain prefix test, so a device named "3390-3R…" matches both "3390-3" and "3390-3R"; a
		// null name never matches.
		if (devName != null && devName.startsWith(type)) {
			return true;
		}
		return false;
	}

	/**
	 * Open 系エミュレーションかどうか
	 *
	 * @return Open 系の場合は true
	 */
	public boolean isOpenType() {
		return (mEmuKind == 3);
	}

	/**
	 * このエミュレーションタイプの容量を BigInteger で取得する.
	 *
	 * @return このエミュレーションタイプの容量(LBA 単位)
	 */
	public BigInteger getCapacity() {
		return capacity;
	}

	/**
	 * このエミュレーションタイプの分割容量を List で取得する.
	 *
	 * @param totalCapacity 全容量(LBA 単位)
	 * @return 分割容量のリスト
	 */
	public Collection getHdevCapacityList(BigInteger totalCapacity) {
		ArrayList list = new ArrayList();
		if (totalCapacity == null) {
			return list;
		}
		// Null input, or a capacity too small for even one HDEV, gives an empty list.
		int divideHdev = getDivideHdev(totalCapacity);
		if (divideHdev < 1) {
			return list;
		}

		// Below one full divide size, the single HDEV gets the total minus the control cylinders,
		// rounded down to whole cylinders. Otherwise each HDEV gets the full capacity and the
		// remainder is dropped: with divide size D and total 2.5×D, the list is [capacity,
		// capacity].
		if (totalCapacity.compareTo(mHdevDivideSize) < 0) {
			// 制御シリンダを引いた
			totalCapacity = totalCapacity.subtract(mCtlCylLba);
			totalCapacity = correctCapacity(totalCapacity);
			list.add(totalCapacity);
		} else {
			for (int i = 0; i < divideHdev; i++) {
				list.add(capacity);
			}
		}

		return list;
	}

	/**
	 * 容量をシリンダ単位に切り捨てる
	 *
	 * @param lbaCap 容量(LBA 単位)
	 * @return 補正した容量(LBA 単位)
	 */
	public BigInteger correctCapacity(BigInteger lbaCap) {
		BigInteger bi = BigInteger.ZERO;
		if (lbaCap == null) {
			return bi;
		}
		// lbaToCyl truncates, so multiplying back rounds down to a whole number of cylinders.
		bi = lbaToCyl(lbaCap);
		return bi.multiply(CYL_OF_LBA);
	}

	/**
	 * lba を cyl に切り捨てる
	 *
	 */
	public BigInteger lbaToCyl(BigInteger sizeLba) {
		BigInteger bi = BigInteger.ZERO;
		if (sizeLba == null) {
			return bi; // error
		}
		// Two integer divisions, each truncating. For example, with a slot of 96 LBAs, 2000 LBAs
		// gives 20 slots and then 1 cylinder.
		bi = sizeLba.divide(SLOT_OF_LBA);
		bi = bi.divide(CYL_OF_SLOT);
		return bi;
	}

	/**
	 * cyl を lba に変換する
	 *
	 */
	public BigInteger cylToLba(BigInteger sizeCyl) {
		BigInteger bi = BigInteger.ZERO;
		if (sizeCyl == null) {
			return bi; // error
		}
		return sizeCyl.multiply(CYL_OF_LBA);
	}

	/**
	 * 指定容量から作成できる HDEV 数を取得する
	 *
	 * @param totalCapacity 全容量(LBA 単位)
	 * @return HDEV 数
	 */
	public int getDivideHdev(BigInteger totalCapacity) {
		int divideHdev = 0;
		if (totalCapacity == null) {
			return divideHdev;
		}

		// Capacity above the VDEV limit counts only up to that limit.
		if (totalCapacity.compareTo(mVdevSizeMax) > 0) {
			totalCapacity = this.mVdevSizeMax;
		}
		// 切り捨て部分は何もしない
		divideHdev = totalCapacity.divide(mHdevDivideSize).intValue();
		// When not even one full divide size fits, one HDEV is still allowed if the total reaches
		// the minimum divide size. Counts are capped at MAX_DIVIDE, so 5000×D gives 2048.
		if (divideHdev == 0) {
			if (totalCapacity.compareTo(mHdevDivideSizeMin) >= 0) {
				divideHdev = 1;		// 制御シリンダを除いてもまだ新しい入れ物ができる場合
			}
		} else if (divideHdev > MAX_DIVIDE) {
			divideHdev = MAX_DIVIDE;
		}

		return divideHdev;
	}

	/**
	 *
	 * @param emulationId
	 */
	void setEmulationId(int emulationId){
		// Package-private; EmulationTypeManager.initialize sets it from the change table, and it
		// stays 0 for types that have no mapped ID.
		this.mEmuId = emulationId;
	}
	/**
	 *
	 * @return EmulationID
	 */
	public int getEmulationId(){
		return this.mEmuId;
	}

	/**
	 * グループ番号を設定する.
	 */
	void setGroup(int group){
		// Set during initialization; the default of -1 remains only if it is never called.
		this.mEmuGroup = group;
	}
	/**
	 * グループ番号を取得する.
	 */
	public int getGroup(){
		return this.mEmuGroup;
	}

	public int compareTo(Object obj) {
		// Compares by type name only; an argument that is not an EmulationTypeInfo throws
		// ClassCastException.
		EmulationTypeInfo info = (EmulationTypeInfo)obj;
		return type.compareTo(info.type);
	}
}
