/*
 * Specialises EmulationTypeInfo for the single name "OPEN-V". It always passes kind 3 to the
 * parent constructor, replaces the minimum divide size with a fixed value, rounds LBA counts up
 * instead of down, and aligns capacities to slots rather than cylinders. getHdevCapacityList
 * returns at most one entry, capped at the type's capacity. EmulationTypeManager calls
 * isAppliedToConstructor to decide when to build this class.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;

/**
 * OPEN-V のエミュレーションタイプ管理クラス
 *
 */
public class EmulationTypeInfoOpenV extends EmulationTypeInfo {

	/**
	 * isAppliedToConstructor matches this name exactly and is case-sensitive.
	 */
	private static final String mAppliedToConstructor = "OPEN-V";

	/**
	 * このクラスが適用されるエミュレーションタイプかどうかの判断
	 *
	 * @param emuName
	 * @return
	 */
	protected static boolean isAppliedToConstructor(String emuName) {
		return mAppliedToConstructor.equals(emuName);
	}


	/**
	 * LDEVの分割サイズ(最小)
	 */
	protected static BigInteger MIN_HDEV_DIVIDE_SIZE = BigInteger.valueOf(96000L);

	/**
	 * コンストラクタ
	 */
	protected EmulationTypeInfoOpenV() {
	}

	/**
	 * コンストラクタ
	 * @param emuMaxMibSize
	 */
	public EmulationTypeInfoOpenV(String emuName,
			long emuMaxMibSize,
			int emuCtlCyl,
			int emuSlotSize)
	{
		super(emuName, emuMaxMibSize,
			3,
			emuCtlCyl, emuSlotSize);
		// Overrides the minimum the parent computed from 50 cylinders plus control cylinders, so
		// getDivideHdev allows one HDEV for totals from this fixed size upward.
		mHdevDivideSizeMin = MIN_HDEV_DIVIDE_SIZE;
	}

	/**
	 * lba を cyl に切り上げる
	 *
	 */
	public BigInteger lbaToCyl(BigInteger sizeLba) {
		BigInteger bi = BigInteger.ZERO;
		if (sizeLba == null) {
			return bi; // error
		}
		// Any leftover LBAs count as a whole slot, and any leftover slots as a whole cylinder.
		// With a slot of 96 LBAs, 97 LBAs gives 2 slots and then 1 cylinder; 0 gives 0.
		BigInteger[] divideBuf = sizeLba.divideAndRemainder(SLOT_OF_LBA);
		if (divideBuf[1].compareTo(BigInteger.ZERO) > 0) {
			divideBuf[0] = divideBuf[0].add(BigInteger.ONE);	// slot の余りは slot とみなす
		}
		divideBuf = divideBuf[0].divideAndRemainder(CYL_OF_SLOT);
		bi = divideBuf[0];
		if (divideBuf[1].compareTo(BigInteger.ZERO) > 0) {
			bi = bi.add(BigInteger.ONE);						// cyl の余りは cyl とみなす
		}
		return bi;
	}

	/**
	 * OPEN-V の場合は 1HDEV だけ作成され、
	 * 最大容量はこのエミュレーションタイプの容量までとなる
	 *
	 * @param totalCapacity
	 * @return
	 */
	public Collection getHdevCapacityList(BigInteger totalCapacity){
		ArrayList list = new ArrayList();
		if (totalCapacity == null) {
			return list;
		}
		// The HDEV count is used only to reject capacities that are too small; the list never
		// holds more than one entry.
		int divideHdev = getDivideHdev(totalCapacity);
		if (divideHdev < 1) {
			return list;
		}

		BigInteger vdevMax = this.getCapacity();
		// A larger total is capped at the type capacity; it is neither reduced by control
		// cylinders nor slot-aligned here.
		if (totalCapacity.compareTo(vdevMax) > 0) {
			totalCapacity = vdevMax;
		}

		list.add(totalCapacity);

		return list;
	}

	/**
	 * シリンダ単位に合わせる必要がないため slot 単位に合わせる
	 * 
	 *
	 */
	public BigInteger correctCapacity(BigInteger sizeLba) {
		BigInteger bi = BigInteger.ZERO;
		if (sizeLba == null) {
			return bi;
		}
		// Rounds up to a whole slot: with a slot of 96 LBAs, 100 LBAs gives 2 slots, which is 192
		// LBAs.
		BigInteger[] divideBuf = sizeLba.divideAndRemainder(SLOT_OF_LBA);
		if (divideBuf[1].compareTo(bi) > 0) {
			divideBuf[0] = divideBuf[0].add(BigInteger.ONE);	// slot の余りは slot とみなす
		}

		return divideBuf[0].multiply(SLOT_OF_LBA);
	}
}
