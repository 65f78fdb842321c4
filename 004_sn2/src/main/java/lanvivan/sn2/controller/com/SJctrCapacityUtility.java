package lanvivan.sn2.controller.com;

import java.math.BigDecimal;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * 機能 : <BR>
 *     容量の変換と表示文字列を作るユーティリティです。<BR>
 *     容量はブロック(512バイト)で持ち、単位の値との間で変換します。<BR>
 *     シリンダは15スロット(オープン 64KB、メインフレーム 58KB)、ページはプールのページ
 *     (オープン 42MB、メインフレーム 38MB)です。<BR>
 */
public class SJctrCapacityUtility extends SJctrStringUtility {

	/** 容量の単位 */
	public enum UNIT {
		BLOCK, KB, MB, GB, TB, PB, CYL, PAGE
	}

	/** 1KBのブロック数 */
	private static final long BLOCK_PER_KB = 2L;
	/** 1シリンダのスロット数 */
	private static final long SLOT_PER_CYL = 15L;
	/** オープンのスロット(KB) */
	private static final long SLOT_KB_OPEN = 64L;
	/** メインフレームのスロット(KB) */
	private static final long SLOT_KB_MF = 58L;
	/** オープンのページ(MB) */
	private static final long PAGE_MB_OPEN = 42L;
	/** メインフレームのページ(MB) */
	private static final long PAGE_MB_MF = 38L;
	/** エミュレーションタイプ: OPEN-V */
	public static final int EMU_OPEN_V = 625;
	/** エミュレーションタイプ: 3390-A */
	public static final int EMU_3390_A = 154;
	/** エミュレーションタイプ: 3390-V */
	public static final int EMU_3390_V = 155;
	/** 小数点以下の桁数 */
	private static final int SCALE = 2;

	public SJctrCapacityUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	private static boolean isMainframe(int emulation) {
		return emulation == EMU_3390_A || emulation == EMU_3390_V;
	}

	/**
	 * 単位1つのブロック数を返します。
	 * @param unit 単位
	 * @param emulation エミュレーションタイプ(シリンダとページで使う)
	 * @return ブロック数
	 */
	public static long getBlockSize(UNIT unit, int emulation) {
		switch (unit) {
		case KB:
			return BLOCK_PER_KB;
		case MB:
			return BLOCK_PER_KB * 1024L;
		case GB:
			return BLOCK_PER_KB * 1024L * 1024L;
		case TB:
			return BLOCK_PER_KB * 1024L * 1024L * 1024L;
		case PB:
			return BLOCK_PER_KB * 1024L * 1024L * 1024L * 1024L;
		case CYL:
			return SLOT_PER_CYL * (isMainframe(emulation) ? SLOT_KB_MF : SLOT_KB_OPEN) * BLOCK_PER_KB;
		case PAGE:
			return (isMainframe(emulation) ? PAGE_MB_MF : PAGE_MB_OPEN) * 1024L * BLOCK_PER_KB;
		case BLOCK:
		default:
			return 1L;
		}
	}

	/**
	 * 単位の値をブロック数にします(シリンダとページはオープン)。
	 */
	public long valueOf(long value, UNIT unit) {
		return valueOf(value, unit, EMU_OPEN_V);
	}

	/**
	 * 単位の値をブロック数にします。
	 * @param value 値
	 * @param unit 単位
	 * @param emulation エミュレーションタイプ
	 * @return ブロック数
	 */
	public long valueOf(long value, UNIT unit, int emulation) {
		return value * getBlockSize(unit, emulation);
	}

	/**
	 * ブロック数を単位の値(単位の文字なし)にします(シリンダとページはオープン)。
	 */
	public String toString(long block, UNIT unit) {
		return toString(block, unit, EMU_OPEN_V);
	}

	/**
	 * ブロック数を単位の値(単位の文字なし)にします。
	 * ブロック、シリンダ、ページは整数(切り捨て)、KB以上は小数点以下2桁(切り捨て、
	 * 0でない値が0.00になる時は0.01)です。
	 * @param block ブロック数
	 * @param unit 単位
	 * @param emulation エミュレーションタイプ
	 * @return 値の文字列
	 */
	public String toString(long block, UNIT unit, int emulation) {
		long size = getBlockSize(unit, emulation);
		if (unit == UNIT.BLOCK || unit == UNIT.CYL || unit == UNIT.PAGE) {
			return Long.toString(block / size);
		}
		BigDecimal value = new BigDecimal(block);
		BigDecimal divisor = new BigDecimal(size);
		BigDecimal ret = value.divide(divisor, SCALE, BigDecimal.ROUND_DOWN);
		if (ret.signum() == 0 && block != 0) {
			ret = value.divide(divisor, SCALE, BigDecimal.ROUND_UP);
		}
		return ret.toPlainString();
	}

	/**
	 * 値が1以上になる最も大きい単位(KB～PB)を返します。
	 * @param block ブロック数
	 * @return 単位
	 */
	public UNIT getUnit(long block) {
		UNIT[] units = { UNIT.PB, UNIT.TB, UNIT.GB, UNIT.MB };
		long abs = Math.abs(block);
		for (UNIT unit : units) {
			if (abs >= getBlockSize(unit, EMU_OPEN_V)) {
				return unit;
			}
		}
		return UNIT.KB;
	}

	/**
	 * ブロック数を、値が1以上になる最も大きい単位で "値 単位" にします。
	 * @param block ブロック数
	 * @return 表示文字列
	 */
	public String toUnitString(long block) {
		UNIT unit = getUnit(block);
		return toString(block, unit) + " " + getUnitString(unit);
	}

	/**
	 * ブロック数をシリンダ数にします。
	 * @param block ブロック数
	 * @param emulation エミュレーションタイプ
	 * @return シリンダ数の文字列
	 */
	public String toCylString(long block, int emulation) {
		return toString(block, UNIT.CYL, emulation);
	}

	/**
	 * 単位の文字列(単位の名前)を返します。UNIT.valueOf で単位に戻せます。
	 * @param unit 単位
	 * @return 単位の文字列
	 */
	public String getUnitString(UNIT unit) {
		return unit.name();
	}
}
