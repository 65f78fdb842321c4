/*
 * Used for "OPEN-L" and "OPEN-M". It counts only whole HDEVs, so a capacity below one full divide
 * size yields none, and the capacity list holds just that many full-capacity entries with any
 * remainder dropped. EmulationTypeManager chooses this class through isAppliedToConstructor.
 */
package lanvivan.client.exdevice.data;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 分割点の半端な容量を扱わないエミュレーションタイプ(OPEN-L, OPEN-M)に使用されるクラス
 *
 */
public class EmulationTypeInfoWithoutCV extends EmulationTypeInfo {

	/**
	 * このクラスが適用されるエミュレーションタイプ名のリスト
	 */
	private static final String[] mAppliedToConstructorList = {
			"OPEN-L", "OPEN-M"
	};
	private static final List mAppliedToConstructors =
			Arrays.asList(mAppliedToConstructorList);

	/**
	 * このクラスが適用されるエミュレーションタイプかどうかの判断
	 *
	 * @param emuName
	 * @return
	 */
	protected static boolean isAppliedToConstructor(String emuName) {
		// An exact, case-sensitive match against the two listed names.
		return mAppliedToConstructors.contains(emuName);
	}

	/**
	 * コンストラクタ
	 */
	protected EmulationTypeInfoWithoutCV() {
	}

	/**
	 * コンストラクタ
	 * @param emuName
	 * @param emuMaxMibSize
	 * @param emuFlg
	 * @param emuCtlCyl
	 * @param emuSlotSize
	 */
	public EmulationTypeInfoWithoutCV(String emuName,
			long emuMaxMibSize,
			int emuFlg,
			int emuCtlCyl,
			int emuSlotSize)
	{
		// Unlike OPEN-V, the kind comes from the caller, so whether these types count as Open
		// depends on the change table.
		super(emuName, emuMaxMibSize, emuFlg, emuCtlCyl, emuSlotSize);
	}

	/**
	 * 指定容量から作成できる HDEV 数を取得する
	 *
	 * @param lbaCap
	 * @return
	 */
	public int getDivideHdev(BigInteger lbaCap){
		int divideHdev = 0;
		if (lbaCap == null) {
			return divideHdev;
		}

		if (lbaCap.compareTo(mVdevSizeMax) > 0) {
			lbaCap = mVdevSizeMax;
		}
		// There is no minimum-size fallback: a total below mHdevDivideSize gives 0, which makes
		// getAdaptiveList skip this type.
		divideHdev = lbaCap.divide(mHdevDivideSize).intValue();
		if (divideHdev > MAX_DIVIDE) {
			divideHdev = MAX_DIVIDE;
		}
		return divideHdev;
	}

	/**
	 * 分割容量リストを返す
	 * OPEN-L, OPEN-M では分割点に半端な容量ができる可能性があるのでここでは取得しない
	 * 
	 */
	public Collection getHdevCapacityList(BigInteger totalCapacity) {
		ArrayList list = new ArrayList();
		if (totalCapacity == null) {
			return list;
		}
		int divideHdev = getDivideHdev(totalCapacity);
		if (divideHdev < 1) {
			return list;
		}
		// Every entry is the full capacity; the part of the total beyond divideHdev whole HDEVs is
		// not listed.
		for (int i = 0; i < divideHdev; i++) {
			list.add(capacity);
		}

		return list;
	}
}
