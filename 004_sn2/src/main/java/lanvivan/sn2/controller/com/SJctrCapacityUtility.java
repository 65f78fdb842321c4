package lanvivan.sn2.controller.com;

import java.math.BigDecimal;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Capacity conversions and display strings. Capacities are kept in blocks (512 bytes). A cylinder
 * is 15 slots (64 KB open, 58 KB mainframe), a page is a pool page (42 MB open, 38 MB mainframe).
 */
public class SJctrCapacityUtility extends SJctrStringUtility {
	public enum UNIT {
		BLOCK, KB, MB, GB, TB, PB, CYL, PAGE
	}

	private static final long BLOCK_PER_KB = 2L;
	private static final long SLOT_PER_CYL = 15L;
	private static final long SLOT_KB_OPEN = 64L;
	private static final long SLOT_KB_MF = 58L;
	private static final long PAGE_MB_OPEN = 42L;
	private static final long PAGE_MB_MF = 38L;
	public static final int EMU_OPEN_V = 625;
	public static final int EMU_3390_A = 154;
	public static final int EMU_3390_V = 155;
	private static final int SCALE = 2;

	public SJctrCapacityUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	private static boolean isMainframe(int emulation) {
		return emulation == EMU_3390_A || emulation == EMU_3390_V;
	}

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

	public long valueOf(long value, UNIT unit) {
		return valueOf(value, unit, EMU_OPEN_V);
	}

	public long valueOf(long value, UNIT unit, int emulation) {
		return value * getBlockSize(unit, emulation);
	}

	public String toString(long block, UNIT unit) {
		return toString(block, unit, EMU_OPEN_V);
	}

	/**
	 * Value in the unit, without the unit: blocks, cylinders and pages as whole numbers (cut), KB and
	 * above with two decimals (cut, and 0.01 for a non-zero value that would show 0.00).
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

	/** Largest unit from KB to PB in which the value is at least 1. */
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

	public String toUnitString(long block) {
		UNIT unit = getUnit(block);
		return toString(block, unit) + " " + getUnitString(unit);
	}

	public String toCylString(long block, int emulation) {
		return toString(block, UNIT.CYL, emulation);
	}

	/** Name of the unit, which UNIT.valueOf turns back into the unit. */
	public String getUnitString(UNIT unit) {
		return unit.name();
	}
}
