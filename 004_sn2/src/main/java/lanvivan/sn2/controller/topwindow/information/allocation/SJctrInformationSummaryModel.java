/*
 * Turns one subsystem capacity record into the figures shown on the allocation summary:
 * capacities, volume counts, percentages and a pie chart, each limited to the open/mainframe and
 * internal/external scope picked in two combo boxes. getAllocationSummary must run first: it turns
 * the combo labels into a pattern code (1 to 9), stores it and the capacity unit, and fills the
 * public capacity and count fields. setInfomationCalculation then turns the capacities into whole
 * percentages that are nudged to add up to 100. makeAllocationSummary runs last: it formats every
 * field into strings on the managed data object and passes the percentages to the chart model. The
 * value -1 (CALC_FAILED) marks a failed figure, is carried through every sum, and is shown as "?".
 */
package lanvivan.sn2.controller.topwindow.information.allocation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrCapacityUtility;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.system.SJmoSubsystemCapacity;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * This class executes dynamic operation of Summary window.
 */
// Allocationウィンドウの情報を算出するModel
public class SJctrInformationSummaryModel extends SJctrSimpleDataModel {

	/* Allocated Capacity */
	public long lAllocCapa = 0;
	/* UnAllocated Capacity */
	public long lUnAllocCapa = 0;
	/* Used Pool Capacity */
	public long lUsedPoolCapa = 0;
	/* UnUsed Pool Capacity */
	public long lUnUsedPoolCapa = 0;
	/* Reserved Capacity */
	public long lReservedCapa = 0;
	/* Free Capacity */
	public long lFreeCapa = 0;
	/* Total Capacity */
	public long lTotalCapa = 0;

	/* Allocated Count */
	public int iAllocCnt = 0;
	/* UnAllocaed Count */
	public int iUnAllocCnt = 0;
	/* Reserved Count */
	public int iReservedCnt = 0;
	/* Vvol Count */
	public int iVvolCnt = 0;
	/* Total Volume Count */
	public int iTotalCnt = 0;

	/* Allocated Parcentage */
	public int iAllocatedParc = 0;
	/* UnAllocaed Parcentage */
	public int iUnAllocatedParc = 0;
	/* Used Pool Parcentage */
	public int iUsedPoolParc = 0;
	/* UnUsed Pool Parcentage */
	public int iUnUsedPoolParc = 0;
	/* Reserved Parcentage */
	public int iReservedParc = 0;
	/* Free Space Parcentage */
	public int iFreeSpaceParc = 0;

	/* Used Pool Count */
	public int iUsedPoolCnt = 0;
	/* Free Count */
	public int iFreeCnt = 0;

	/* Vvol Allocated Capacity */
	public long lVvolAllocCapa = 0;
	/* Vvol UnAllocated Capacity */
	public long lVvolUnAllocCapa = 0;
	/* Vvol Other Capacity */
	public long lVvolOtherCapa = 0;
	/* Vvol Total Capacity */
	public long lVvolTotalCapa = 0;
	/* Dp Total Percent */
	public long lDpTotalPer = 0;

	/* Vvol Allocated Count */
	public int iVvolAllocCnt = 0;
	/* Vvol UnAllocated Count */
	public int iVvolUnAllocCnt = 0;
	/* Vvol Other Count */
	public int iVvolOtherCnt = 0;
	/* Vvol Total Count */
	public int iVvolTotalCnt = 0;
	/* Volume Total Count */
	public int iTotalLdevCnt = 0;
	/* InCache Volume Count */
	public int iQsPoolCnt = 0;

	/* MaxCapacity */
	public static final double lMaxCapa = 1024;
	/* UnitCapacity */
	public static final long lUnitCapa = 1024;

	/* Strings of Unit */
	public String sMB = "MB";
	/**
	 * The unit labels are compared against the capacity combo selection in checkCap and are
	 * appended after numbers in convertCapacity; initGuidance replaces them with guidance text.
	 */
	public String sGB = "GB";
	public String sTB = "TB";
	public String sHai = "-";
	/**
	 * sHai is written in place of any figure that does not apply to the selected pattern, and sPar
	 * is the percent sign appended to percentages.
	 */
	public String sPar = "%";
	/**
	 * Static and never replaced by initGuidance, so "?" is always what a failed (negative) figure
	 * shows.
	 */
	public static String sQue = "?";
	/**
	 * Written in place of a percentage that does not apply to the selected pattern, for example
	 * the unallocated percentage under any mainframe pattern.
	 */
	public static String sParH = "[-%]";

	/**
	 * Label compared against the capacity combo selection; a null selection is treated as this
	 * value, so the unit falls back to automatic choice.
	 */
	private String appropriate = "Appropriate";

	/* Capacity Unit Way */
	private static final int IAPPROPRIATE = 1;
	/**
	 * Unit codes stored in iCapUnit by checkCap and read by convertCapacity; an unmatched
	 * selection leaves iCapUnit at 0, which convertCapacity turns into "?".
	 */
	private static final int ITB = 2;
	private static final int IGB = 3;
	private static final int IMB = 4;

	/* Checking Capacity Unit Way */
	private int iCapUnit = 0;

	/* ComboBox Pattern */
	public static final int ITOTAL_TOTAL_PAT = 1; /* Total&Total */
	/**
	 * Each pattern pairs one open/mainframe choice with one internal/external choice; checkCombo
	 * returns 0 when no label matches, and with 0 the calculation methods read no getter, so their
	 * sums come out as 0.
	 */
	public static final int ITOTAL_INTERNAL_PAT = 2; /* Total&Internal */
	public static final int ITOTAL_EXTERNAL_PAT = 3; /* Total&External */
	public static final int IOPEN_TOTAL_PAT = 4; /* Open&Total */
	public static final int IOPEN_INTERNAL_PAT = 5; /* Open&Internal */
	public static final int IOPEN_EXTERNAL_PAT = 6; /* Open&External */
	public static final int IMF_TOTAL_PAT = 7; /* MF&Total */
	public static final int IMF_INTERNAL_PAT = 8; /* MF&Internal */
	public static final int IMF_EXTERNAL_PAT = 9; /* MF&External */

	/* Strings of each combobox */
	public String COM_TOTAL = "Total";
	/**
	 * checkCombo compares these labels with equals against the combo selections, so they must be
	 * the exact strings the combo boxes hold; initGuidance overwrites them with guidance text.
	 */
	public String COM_INTERNAL = "Internal";
	public String COM_EXTERNAL = "External";
	public String COM_OPEN = "Open";
	public String COM_MF = "MainFrame";

	/* Checking Combobox */
	private int giSelComboMode = 0;

	/* Setting Capacity */
	public static final String KEY_ALLOCATED_CAP = "COM_ALLOCATED_CAP";
	/**
	 * Keys under which makeAllocationSummary stores formatted capacity strings on the managed data
	 * object; KEY_OTHER_CAP carries the reserved capacity.
	 */
	public static final String KEY_UNALLOCATED_CAP = "COM_UNALLOCATED_CAP";
	public static final String KEY_USEDPOOL_CAP = "COM_USEDPOOL_CAP";
	public static final String KEY_UNUSEDPOOL_CAP = "COM_UNUSEDPOOL_CAP";
	public static final String KEY_OTHER_CAP = "COM_OTHER_CAP";
	public static final String KEY_FREE_CAP = "COM_FREE_CAP";
	public static final String KEY_TOTAL_CAP = "COM_TOTAL_CAP";

	/* Setting Percentage */
	public static final String KEY_ALLOCATED_PER = "COM_ALLOCATED_PER";
	/**
	 * Keys for the bracketed percentage strings made by convertPercentage; KEY_OTHER_PER carries
	 * the reserved percentage.
	 */
	public static final String KEY_UNALLOCATED_PER = "COM_UNALLOCATED_PER";
	public static final String KEY_USEDPOOL_PER = "COM_USEDPOOL_PER";
	public static final String KEY_UNUSEDPOOL_PER = "COM_UNUSEDPOOL_PER";
	public static final String KEY_OTHER_PER = "COM_OTHER_PER";
	public static final String KEY_FREE_PER = "COM_FREE_PER";

	/* Setting Count */
	public static final String KEY_ALLOCATED_NUM = "COM_ALLOCATED_NUM";
	/**
	 * KEY_RESERVED_NUM and KEY_VVOL_NUM are not written by makeAllocationSummary; the reserved
	 * count is stored under KEY_OTHER_NUM instead.
	 */
	public static final String KEY_UNALLOCATED_NUM = "COM_UNALLOCATED_NUM";
	public static final String KEY_RESERVED_NUM = "COM_RESERVED_NUM";
	public static final String KEY_VVOL_NUM = "COM_VVOL_NUM";
	public static final String KEY_TOTAL_NUM = "COM_TOTAL_NUM";

	/* Information Chart for Summary window */
	public static final String KEY_CHART = "COM_CHART";

	/* Allocation Chart for Summary window */
	public static final String KEY_CHART_ALLOCATED = KEY_CHART + "_ALLOCATED";
	/**
	 * Each chart key is KEY_CHART plus a suffix, for example "COM_CHART_ALLOCATED", and is handed
	 * to the chart model together with one percentage.
	 */
	public static final String KEY_CHART_UNALLOCATED = KEY_CHART + "_UNALLOCATED";
	public static final String KEY_CHART_USEDPOOL = KEY_CHART + "_USEDPOOL";
	public static final String KEY_CHART_UNUSEDPOOL = KEY_CHART + "_UNUSEDPOOL";
	public static final String KEY_CHART_OTHER = KEY_CHART + "_OTHER";
	public static final String KEY_CHART_FREE = KEY_CHART + "_FREE";

	/* Setting strings of combobox */
	public static final String KEY_OP_MF = "COM_OP_MF";
	public static final String KEY_INTE_EXT = "COM_INTE_EXT";
	public static final String KEY_LABEL = "COM_LABEL";

	/**
	 * makeAllocationSummary writes the used pool count under KEY_USEDPOOL_NUM and always writes
	 * the bar under KEY_UNUSEDPOOL_NUM.
	 */
	public static final String KEY_USEDPOOL_NUM = "COM_USEDPOOL_NUM";
	public static final String KEY_UNUSEDPOOL_NUM = "COM_UNUSEDPOOL_NUM";
	public static final String KEY_OTHER_NUM = "COM_OTHER_NUM";

	/**
	 * Keys for the virtual volume capacities; they get formatted values only under the Total
	 * patterns that read virtual volume data, and the bar otherwise.
	 */
	public static final String KEY_POOL_ALLOCATED_CAP = "COM_POOL_ALLOCATED_CAP";
	public static final String KEY_POOL_UNALLOCATED_CAP = "COM_POOL_UNALLOCATED_CAP";
	public static final String KEY_VVOL_OTHER_CAP = "COM_VVOL_OTHER_CAP";
	public static final String KEY_VVOL_TOTAL_CAP = "COM_VVOL_TOTAL_CAP";

	/**
	 * Keys for the virtual volume counts, filled under the same pattern rule as the virtual volume
	 * capacities.
	 */
	public static final String KEY_VVOL_ALLOCATED_NUM = "COM_VVOL_ALLOCATED_NUM";
	public static final String KEY_VVOL_UNALLOCATED_NUM = "COM_VVOL_UNALLOCATED_NUM";
	public static final String KEY_VVOL_OTHER_NUM = "COM_VVOL_OTHER_NUM";
	public static final String KEY_VVOL_TOTAL_NUM = "COM_VVOL_TOTAL_NUM";

	/* Setting Percentage of Total Pool Capacity / Allocated Vvol Capacity */
	public static final String KEY_TOTAL_POOL_PER = "COM_TOTALPOOL_PER";

	/* Setting Max Capacity */
	public static final String KEY_TOTAL_LDEV_NUM = "COM_TOTAL_LDEV_NUM";

	/* Chart */
	private SJctrInformationChartModel chart;

	/**
	 * Initialize capacity util.
	 */
	private SJctrCapacityUtility capaUtil;


	/* error value */
	private static final int CALC_FAILED = -1;

	/* const */
	private static final int CALC_PERCENTAGE = 100;


	/* pool percentage calc value */
	private static final int ONE_DECIMAL = 0;
	/**
	 * Thresholds for rounding lDpTotalPer: values below 1, and values strictly between 100 and
	 * 101, are rounded up. ONE_DECIMAL has the value 0, so setScale rounds to whole numbers.
	 */
	private static final int POOL_PER_ONE = 1;
	private static final double POOL_PER_TH1 = 100;
	private static final double POOL_PER_TH2 = 101;

	/**
	 * Max Allowed Volume.
	 */
	private String ldevMax = "(Max Allowed:65280)";

	/**
	 * CONSTANT VALUE for Volume Type
	 */
	private static final int OPEN_VOLUME = 3;
	/**
	 * calQsPoolCnt compares the volume type with these two values and the volume flag with
	 * OPEN_VOLUME; a volume whose type is neither value is counted in no bucket.
	 */
	private static final int INTERNAL_VOLUME = 0;
	private static final int EXTERNAL_VOLUME = 1;


	/**
	 *
	 * <pre>
	 * [概　要]コンストラクタ
	 * </pre>
	 *
	 */
	public SJctrInformationSummaryModel() {
		/* Chart */
		initChart();
	}


	// class内計算式call関数
	/**
	 * calculate ptn
	 *
	 * @param lPara1
	 *            lPara1
	 * @param lPara2
	 *            lPara2
	 * @param lPara3
	 *            lPara3
	 * @param lPara4
	 *            lPara4
	 * @return lReturn 計算結果
	 */
	private long callSum(final long lPara1, final long lPara2, final long lPara3, final long lPara4) {
		// Returns the sum only when all four inputs are non-negative, so one failed input marks
		// the whole sum as failed; for example callSum(5, 0, -1, 3) returns -1.
		long lReturn;
		if ((lPara1 >= 0) && (lPara2 >= 0) && (lPara3 >= 0) && (lPara4 >= 0)) {
			lReturn = lPara1 + lPara2 + lPara3 + lPara4;
		} else {
			lReturn = (long) CALC_FAILED;
		}
		return lReturn;
	}

	/**
	 * calculate ptn
	 * @param lPara1 para1
	 * @param lPara2 para2
	 * @return lReturn
	 */
	private long callSum(final long lPara1, final long lPara2) {
		long lReturn;
		// The same rule with two inputs: callSum(7, 2) is 9, while callSum(7, -1) is -1.
		if ((lPara1 >= 0) && (lPara2 >= 0)) {
			lReturn = lPara1 + lPara2;
		} else {
			lReturn = (long) CALC_FAILED;
		}
		return lReturn;
	}

	/**
	 * calculate ptn
	 * @param lPara1 para1
	 * @param lPara2 para2
	 * @param lPara3 para3
	 * @param lPara4 para4
	 * @return lReturn
	 */
	private int callSum(final int lPara1, final int lPara2, final int lPara3, final int lPara4) {
		// Count version of the four-input sum: one negative count makes the whole result -1, so a
		// single failed source makes the displayed total "?".
		int lReturn;
		if ((lPara1 >= 0) && (lPara2 >= 0) && (lPara3 >= 0) && (lPara4 >= 0)) {
			lReturn = lPara1 + lPara2 + lPara3 + lPara4;
		} else {
			lReturn = CALC_FAILED;
		}
		return lReturn;
	}

	/**
	 * calculate ptn
	 * @param lPara1 para1
	 * @param lPara2 para2
	 * @return lReturn
	 */
	private int callSum(final int lPara1, final int lPara2) {
		int lReturn;
		// Two-count version; each negative input yields -1 instead of a partial sum.
		if ((lPara1 >= 0) && (lPara2 >= 0)) {
			lReturn = lPara1 + lPara2;
		} else {
			lReturn = CALC_FAILED;
		}
		return lReturn;
	}

	/**
	 * capacity sum.
	 *
	 * @param para
	 *            para
	 * @return lReturn sum capacity
	 */
	private long capaSum(final long... para) {
		// Adds any number of capacities and stops at the first negative one, dropping what was
		// added so far; for example capaSum(4, -1, 7) returns -1 and capaSum() returns 0.
		long lReturn = 0;
		for (final long lpara : para) {
			if (lpara < 0) {
				lReturn = CALC_FAILED;
				break;
			}
			lReturn += lpara;
		}
		return lReturn;
	}

	/**
	 * sum count.
	 *
	 * @param para
	 *            para
	 * @return iReturn sum count
	 */
	private int cntSum(final int... para) {
		// Count counterpart of capaSum: cntSum(2, 3) is 5, cntSum(2, -1, 3) is -1, and with no
		// arguments the result is 0.
		int iReturn = 0;
		for (final int ipara : para) {
			if (ipara < 0) {
				iReturn = CALC_FAILED;
				break;
			}
			iReturn += ipara;
		}
		return iReturn;
	}


	/**
	 * calculate Allocated Capacity.
	 *
	 * @param num Pattern
	 * @param lInformation sb2 infomation
	 * @return lResult Allocated Capacity
	 */
	private long callAllocCapa(final int num, final SJmoSubsystemCapacity lInformation) {

		// Each of the four sources is read only when the pattern covers both its open/mainframe
		// side and its internal/external side; any source left out stays 0.
		long lPara1 = 0;
		long lPara2 = 0;
		long lPara3 = 0;
		long lPara4 = 0;

		// For example IOPEN_INTERNAL_PAT reads only the open internal value, while
		// ITOTAL_EXTERNAL_PAT reads the open external and mainframe external values.
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_INTERNAL_PAT)) {
			lPara1 = lInformation.getOpenInternalAllocCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_EXTERNAL_PAT)) {
			lPara2 = lInformation.getOpenExternalAllocCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_INTERNAL_PAT)) {
			lPara3 = lInformation.getMFInternalAllocCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_EXTERNAL_PAT)) {
			lPara4 = lInformation.getMFExternalAllocCapa();
		}
		// The parts are logged before summing, so a -1 coming from the capacity record shows up in
		// the log even though the returned sum is then -1.
		getLogUty().putlog("Allocation", "Open_Internal = " + lPara1);
		getLogUty().putlog("Allocation", "Open_External = " + lPara2);
		getLogUty().putlog("Allocation", "MF_Internal = " + lPara3);
		getLogUty().putlog("Allocation", "MF_External = " + lPara4);
		return callSum(lPara1, lPara2, lPara3, lPara4);
	}

	/**
	 * calculate UnAllocated Capacity.
	 *
	 * @param num Pattern PatternSelection Capacity
	 * @param lInformation information
	 * @return lResult UnAllocated Capacity
	 */
	private long callUnAllocCapa(final int num, final SJmoSubsystemCapacity lInformation) {
		// Unallocated capacity is read only from the open sources, so every mainframe pattern gets
		// 0 here; makeAllocationSummary shows the bar for those patterns instead.
		long lPara1 = 0;
		long lPara2 = 0;

		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_INTERNAL_PAT)) {
			lPara1 = lInformation.getOpenInternalUnallocCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_EXTERNAL_PAT)) {
			lPara2 = lInformation.getOpenExternalUnallocCapa();
		}
		getLogUty().putlog("UnAllocation", "Open_Internal = " + lPara1);
		getLogUty().putlog("UnAllocation", "Open_External = " + lPara2);
		return callSum(lPara1, lPara2);
	}

	/**
	 * calculate UsedPool Capacity.
	 *
	 * @param num パターン
	 * @param lInformation SB2情報
	 * @return lResult Used Pool Capacity
	 */
	private long calUsedPoolCapa(final int num, final SJmoSubsystemCapacity lInformation) {
		// Only the three Total patterns (1, 4 and 7) read used pool capacity; every internal- or
		// external-only pattern gets 0, and makeAllocationSummary shows the bar for it.
		long lResult = 0;
		long lOpenDpPoolUsedCapa = 0;
		long lMFDPPoolUsedCapa = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
			lOpenDpPoolUsedCapa = lInformation.getOpenDPPoolUsedCapa();
			lMFDPPoolUsedCapa = lInformation.getMFDPPoolUsedCapa();
			break;
		case IOPEN_TOTAL_PAT:
			lOpenDpPoolUsedCapa = lInformation.getOpenDPPoolUsedCapa();
			break;
		case IMF_TOTAL_PAT:
			lMFDPPoolUsedCapa = lInformation.getMFDPPoolUsedCapa();
			break;
		default:
			break;
		}
		lResult = capaSum(lOpenDpPoolUsedCapa, lMFDPPoolUsedCapa);
		// The logged value is the combined sum, which includes the mainframe part under
		// ITOTAL_TOTAL_PAT and IMF_TOTAL_PAT.
		getLogUty().putlog("Used Pool", "Open_DP_Pool_Used(D) = " + lResult);
		return lResult;
	}

	/**
	 * calculate UnUsed Pool Capcity
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return lResult UnUsed Pool Capcity
	 */
	private long calUnUsedPoolCapa(final int num, final SJmoSubsystemCapacity lInformation) {
		// Mirrors calUsedPoolCapa with the remaining pool capacity: the open part, the mainframe
		// part or both, read only under patterns 1, 4 and 7 and summed with capaSum.
		long lResult = 0;
		long lOpenDpPoolRemainderCapa = 0;
		long lMFDPPoolRemainderCapa = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
			lOpenDpPoolRemainderCapa = lInformation.getOpenDPPoolRemainderCapa();
			lMFDPPoolRemainderCapa = lInformation.getMFDPPoolRemainderCapa();
			break;
		case IOPEN_TOTAL_PAT:
			lOpenDpPoolRemainderCapa = lInformation.getOpenDPPoolRemainderCapa();
			break;
		case IMF_TOTAL_PAT:
			lMFDPPoolRemainderCapa = lInformation.getMFDPPoolRemainderCapa();
			break;
		default:
			break;
		}
		lResult = capaSum(lOpenDpPoolRemainderCapa, lMFDPPoolRemainderCapa);
		getLogUty().putlog("Un Used Pool", "Open_DP_Pool_Remainder(A-D) = " + lResult);
		return lResult;
	}

	/**
	 * calculate Reserved Capacity
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return lResult Reserved Capacity
	 */
	private long calReservedCapa(final int num, final SJmoSubsystemCapacity lInformation) {
		// Builds the reserved (other) capacity in two stages. The first stage adds the reserved
		// values and pool capacities chosen by the pattern. The second stage, used only under
		// patterns 1, 4 and 7, works out B + C - A, where B is the pool total, C is the open
		// reserved capacity, and A is the remaining plus used pool capacity. The result is the
		// first-stage sums plus that difference; under any other pattern the difference is 0.
		long lPara1 = 0;
		long lPara2 = 0;
		long lPara3 = 0;
		long lPara4 = 0;
		long lOIPoolCapa = 0;
		long lOEPoolCapa = 0;
		long lMIPoolCapa = 0;
		long lMEPoolCapa = 0;

		// Open reserved and open pool capacities are read here only under the internal- or
		// external-only patterns; under the Open and Total patterns they enter later through C1
		// and C2.
		if ((num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_INTERNAL_PAT)) {
			lPara1 = lInformation.getOpenInternalReservedCapa();
		}
		if ((num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_EXTERNAL_PAT)) {
			lPara2 = lInformation.getOpenExternalReservedCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_INTERNAL_PAT)) {
			lPara3 = lInformation.getMFInternalReservedCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_EXTERNAL_PAT)) {
			lPara4 = lInformation.getMFExternalReservedCapa();
		}
		// Mainframe pool capacity is read under IMF_TOTAL_PAT and the four internal- or
		// external-only patterns that include mainframe, but not under ITOTAL_TOTAL_PAT.
		if ((num == IMF_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IMF_INTERNAL_PAT)) {
			lMIPoolCapa = lInformation.getMFInternalPoolCapa();
		}
		if ((num == IMF_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IMF_EXTERNAL_PAT)) {
			lMEPoolCapa = lInformation.getMFExternalPoolCapa();
		}
		if ((num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_INTERNAL_PAT)) {
			lOIPoolCapa = lInformation.getOpenInternalPoolCapa();
		}
		if ((num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_EXTERNAL_PAT)) {
			lOEPoolCapa = lInformation.getOpenExternalPoolCapa();
		}
		getLogUty().putlog("Reserved", "Open_Internal = " + lPara1);
		getLogUty().putlog("Reserved", "Open_External = " + lPara2);
		getLogUty().putlog("Reserved", "MF_Internal = " + lPara3);
		getLogUty().putlog("Reserved", "MF_External = " + lPara4);
		getLogUty().putlog("Reserved", "MFInternalPoolCapa = " + lMIPoolCapa);
		getLogUty().putlog("Reserved", "MFExternalPoolCapa = " + lMEPoolCapa);
		getLogUty().putlog("Reserved", "OpenInternalPoolCapa = " + lOIPoolCapa);
		getLogUty().putlog("Reserved", "OpenExternalPoolCapa = " + lOEPoolCapa);

		// A failure in either first-stage sum ends the method at once with -1, before any
		// second-stage getter is read.
		long lResult = callSum(lPara1, lPara2, lPara3, lPara4);
		if (lResult < 0) {
			return (long) CALC_FAILED;
		}

		long lResultPool = callSum(lMIPoolCapa, lMEPoolCapa, lOIPoolCapa, lOEPoolCapa);
		if (lResultPool < 0) {
			return (long) CALC_FAILED;
		}
		long lParaA_D = 0;
		long lParaB = 0;
		long lParaC1 = 0;
		long lParaC2 = 0;
		long lParaD = 0;
		long lParaOther = 0;

		// Under patterns 1 and 4 the second stage reads pool totals and open reserved values
		// directly. Under IMF_TOTAL_PAT it reuses the first-stage sums as B and C1.
		switch (num) {
		case ITOTAL_TOTAL_PAT:
			lParaA_D = lInformation.getOpenDPPoolRemainderCapa();
			lParaA_D += lInformation.getMFDPPoolRemainderCapa();
			lParaB = lInformation.getOpenPoolTotalCapa();
			lParaB += lInformation.getMFPoolTotalCapa();
			lParaC1 = lInformation.getOpenInternalReservedCapa();
			lParaC2 = lInformation.getOpenExternalReservedCapa();
			lParaD = lInformation.getOpenDPPoolUsedCapa();
			lParaD += lInformation.getMFDPPoolUsedCapa();
			break;
		case IOPEN_TOTAL_PAT:
			lParaA_D = lInformation.getOpenDPPoolRemainderCapa();
			lParaB = lInformation.getOpenPoolTotalCapa();
			lParaC1 = lInformation.getOpenInternalReservedCapa();
			lParaC2 = lInformation.getOpenExternalReservedCapa();
			lParaD = lInformation.getOpenDPPoolUsedCapa();
			break;
		case IMF_TOTAL_PAT:
			lParaA_D = lInformation.getMFDPPoolRemainderCapa();
			// The first-stage sums are moved into B and C1 and then set to 0, so the final callSum
			// does not count them a second time.
			lParaB = lResultPool;
			lParaC1 = lResult;
			lParaD = lInformation.getMFDPPoolUsedCapa();
			lResultPool = 0;
			lResult = 0;
			break;
		default:
			break;
		}

		getLogUty().putlog("Reserved", "Open_DP_Pool_Remainder(A-D) = " + lParaA_D);
		getLogUty().putlog("Reserved", "Open_Pool_Total(B) = " + lParaB);
		getLogUty().putlog("Reserved", "Open_Internal_Reserved(C1) = " + lParaC1);
		getLogUty().putlog("Reserved", "Open_External_Reserved(C2) = " + lParaC2);
		getLogUty().putlog("Reserved", "Open_DP_Pool_Used(D) = " + lParaD);
		// A is the remaining plus used pool capacity; for example, with a remainder of 30 and used
		// capacity of 60, A is 90.
		final long lParaA = callSum(lParaA_D, lParaD);
		final long lParaC = callSum(lParaC1, lParaC2);

		if ((lParaA >= 0) && (lParaB >= 0) && (lParaC >= 0)) {
			// Example under IOPEN_TOTAL_PAT: the first stage gives 0, B is 100, C is 20 + 5 = 25,
			// and A is 30 + 60 = 90, so the difference is 100 + 25 - 90 = 35 and the method
			// returns 35. A negative difference makes callSum return -1.
			lParaOther = lParaB + lParaC - lParaA;
			lResult = callSum(lResult, lParaOther, lResultPool, 0);
		} else {
			return (long) CALC_FAILED;
		}

		return lResult;
	}

	/**
	 * calculate Free Capacity.
	 * @param num pattern
	 * @param lInformation sb2 infomation
	 * @return lResult Free Capacity
	 */
	private long calFreeCapa(final int num, final SJmoSubsystemCapacity lInformation) {

		// Free capacity uses the same four-way selection as allocated capacity: open internal,
		// open external, mainframe internal and mainframe external, each gated by the pattern.
		long lPara1 = 0;
		long lPara2 = 0;
		long lPara3 = 0;
		long lPara4 = 0;

		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_INTERNAL_PAT)) {
			lPara1 = lInformation.getOpenInternalFreeCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_EXTERNAL_PAT)) {
			lPara2 = lInformation.getOpenExternalFreeCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_INTERNAL_PAT)) {
			lPara3 = lInformation.getMFInternalFreeCapa();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_EXTERNAL_PAT)) {
			lPara4 = lInformation.getMFExternalFreeCapa();
		}
		getLogUty().putlog("FreeSpace", "Open_Internal = " + lPara1);
		getLogUty().putlog("FreeSpace", "Open_External = " + lPara2);
		getLogUty().putlog("FreeSpace", "MF_Internal = " + lPara3);
		getLogUty().putlog("FreeSpace", "MF_External = " + lPara4);
		return callSum(lPara1, lPara2, lPara3, lPara4);
	}

	/**
	 * calculate Allocated Count
	 * @param num pattern
	 * @param lInformation sb2 infomation
	 * @return iResult Allocated Count
	 */
	private int calAllocCnt(final int num, final SJmoSubsystemCapacity lInformation) {

		// Allocated volume count, chosen from the four sources by the same pattern rules as
		// callAllocCapa and summed with the int callSum.
		int iPara1 = 0;
		int iPara2 = 0;
		int iPara3 = 0;
		int iPara4 = 0;

		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_INTERNAL_PAT)) {
			iPara1 = lInformation.getOpenInternalAllocCnt();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_EXTERNAL_PAT)) {
			iPara2 = lInformation.getOpenExternalAllocCnt();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_INTERNAL_PAT)) {
			iPara3 = lInformation.getMFInternalAllocCnt();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_EXTERNAL_PAT)) {
			iPara4 = lInformation.getMFExternalAllocCnt();
		}
		getLogUty().putlog("Allocated_Cnt", "Open_Internal = " + iPara1);
		getLogUty().putlog("Allocated_Cnt", "Open_External = " + iPara2);
		getLogUty().putlog("Allocated_Cnt", "MF_Internal = " + iPara3);
		getLogUty().putlog("Allocated_Cnt", "MF_External = " + iPara4);
		return callSum(iPara1, iPara2, iPara3, iPara4);
	}

	/**
	 * calculate UnAllocated Count
	 * @param num Pattern
	 * @param lInformation SB2 information
	 * @return iResult UnAllocated Count
	 */
	private int calUnAllocCnt(final int num, final SJmoSubsystemCapacity lInformation) {
		// Only open counts are read, so under mainframe patterns this is 0, and
		// makeAllocationSummary shows the bar unless the count failed.
		int iPara1 = 0;
		int iPara2 = 0;

		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_INTERNAL_PAT)) {
			iPara1 = lInformation.getOpenInternalUnallocCnt();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_EXTERNAL_PAT)) {
			iPara2 = lInformation.getOpenExternalUnallocCnt();
		}
		getLogUty().putlog("Unallocated_Cnt", "Open_Internal = " + iPara1);
		getLogUty().putlog("Unallocated_Cnt", "Open_External = " + iPara2);
		return callSum(iPara1, iPara2);
	}

	/**
	 * calculate Reserved Count
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return iResult Reserved Count
	 */
	private int calReservedCnt(final int num, final SJmoSubsystemCapacity lInformation) {

		// Reads the field iUsedPoolCnt, so calUsedPoolCnt must already have run for the same
		// pattern; getAllocationSummary keeps that order.
		int iPara1 = 0;
		int iPara2 = 0;
		int iPara3 = 0;
		int iPara4 = 0;

		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_INTERNAL_PAT)) {
			iPara1 = lInformation.getOpenInternalReservedCnt();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IOPEN_TOTAL_PAT)
				|| (num == IOPEN_EXTERNAL_PAT)) {
			iPara2 = lInformation.getOpenExternalReservedCnt();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_INTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_INTERNAL_PAT)) {
			iPara3 = lInformation.getMFInternalReservedCnt();
		}
		if ((num == ITOTAL_TOTAL_PAT) || (num == ITOTAL_EXTERNAL_PAT) || (num == IMF_TOTAL_PAT)
				|| (num == IMF_EXTERNAL_PAT)) {
			iPara4 = lInformation.getMFExternalReservedCnt();
		}
		getLogUty().putlog("Reserved_Cnt", "Open_Internal = " + iPara1);
		getLogUty().putlog("Reserved_Cnt", "Open_External = " + iPara2);
		getLogUty().putlog("Reserved_Cnt", "MF_Internal = " + iPara3);
		getLogUty().putlog("Reserved_Cnt", "MF_External = " + iPara4);
		// The used pool count is taken out of the reserved sum; for example a reserved sum of 12
		// and a used pool count of 3 give 9. A failed reserved sum of -1 stays negative after
		// subtraction, so it still shows as "?".
		int iResult = callSum(iPara1, iPara2, iPara3, iPara4);
		if (iUsedPoolCnt != CALC_FAILED) {
			iResult -= iUsedPoolCnt;
		} else {
			iResult = CALC_FAILED;
		}
		return iResult;
	}

	/**
	 * calculate Vvol Count
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return iResult Vvol Count
	 */
	// Vvol総数
	private int calVvolCnt(final int num, final SJmoSubsystemCapacity lInformation) {

		// Returns the record's virtual volume count only under ITOTAL_TOTAL_PAT and
		// IOPEN_TOTAL_PAT; every other pattern gets 0.
		int iResult = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
		case IOPEN_TOTAL_PAT:
			iResult = lInformation.getVvolCnt();
			break;
		case ITOTAL_INTERNAL_PAT:
		case ITOTAL_EXTERNAL_PAT:
		case IOPEN_EXTERNAL_PAT:
		case IOPEN_INTERNAL_PAT:
		default:
			break;
		}
		getLogUty().putlog("Vvol_Cnt", "VvolCnt = " + iResult);
		return iResult;
	}

	/**
	 * calculate Allocated Vvol Capacity
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return lResult Allocated Vvol Capacity
	 */
	private long calDpVvolAllocCapa(final int num, final SJmoSubsystemCapacity lInformation) {
		// Allocated virtual volume capacity for the Total patterns only; callSum turns a -1 from
		// either side into -1.
		long lResult = 0;
		long lOpenDpAllocCapa = 0;
		long lMfDpAllocCapa = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
			lOpenDpAllocCapa = lInformation.getLOpenDpAllocCapa();
			lMfDpAllocCapa = lInformation.getLMFDpAllocCapa();
			break;
		case IOPEN_TOTAL_PAT:
			lOpenDpAllocCapa = lInformation.getLOpenDpAllocCapa();
			break;

		case IMF_TOTAL_PAT:
			lMfDpAllocCapa = lInformation.getLMFDpAllocCapa();
			break;
		default:
			break;
		}
		lResult = callSum(lOpenDpAllocCapa, lMfDpAllocCapa);
		getLogUty().putlog("Dp_VVOL_AllocCapa", "Dp_VVOL_AllocCapa = " + lResult);
		return lResult;
	}

	/**
	 * calculate Allocated Vvol Count
	 * @param num パターン
	 * @param lInformation SB2情報
	 * @return iResult Allocated Vvol Count
	 */
	private int calDpVvolAllocCnt(final int num, final SJmoSubsystemCapacity lInformation) {
		// Count counterpart of calDpVvolAllocCapa, with the same three patterns and the same
		// failure rule.
		int iResult = 0;
		int iOpenDpAllocCnt = 0;
		int iMFDpAllocCnt = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
			iOpenDpAllocCnt = lInformation.getIOpenDpAllocCnt();
			iMFDpAllocCnt = lInformation.getIMFDpAllocCnt();
			break;
		case IOPEN_TOTAL_PAT:
			iOpenDpAllocCnt = lInformation.getIOpenDpAllocCnt();
			break;
		case IMF_TOTAL_PAT:
			iMFDpAllocCnt = lInformation.getIMFDpAllocCnt();
			break;
		default:
			break;
		}
		iResult = callSum(iOpenDpAllocCnt, iMFDpAllocCnt);
		getLogUty().putlog("Dp_VVOL_AllocCnt", "Dp_VVOL_AllocCnt = " + iResult);
		return iResult;
	}

	/**
	 * calculate UnAllocated Vvol Capacity
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return lResult UnAllocated Vvol Capacity
	 */
	private long calDpVvolUnallocCapa(final int num, final SJmoSubsystemCapacity lInformation) {
		// Only open unallocated virtual volume capacity exists here, read under patterns 1 and 4;
		// the value goes through with no sign check, so a negative getter result reaches
		// lVvolTotalCapa, whose check in getAllocationSummary then fails.
		long lResult = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
		case IOPEN_TOTAL_PAT:
			lResult += lInformation.getLOpenDpUnallocCapa();
			break;
		case IMF_TOTAL_PAT:
		case ITOTAL_INTERNAL_PAT:
		case ITOTAL_EXTERNAL_PAT:
		case IOPEN_EXTERNAL_PAT:
		case IOPEN_INTERNAL_PAT:
		case IMF_INTERNAL_PAT:
		case IMF_EXTERNAL_PAT:
		default:
			break;

		}
		// IMF_TOTAL_PAT falls into the group of patterns that give 0, which is why
		// makeAllocationSummary shows the bar for it.
		getLogUty().putlog("Dp_VVOL_UnallocCapa", "Dp_VVOL_UnallocCapa = " + lResult);
		return lResult;
	}

	/**
	 * calculate UnAllocated Vvol Count
	 * @param num パターン
	 * @param lInformation SB2情報
	 * @return iResult UnAllocated Vvol Count
	 */
	private int calDpVvolUnallocCnt(final int num, final SJmoSubsystemCapacity lInformation) {
		int iResult = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
		case IOPEN_TOTAL_PAT:
			iResult += lInformation.getIOpenDpUnallocCnt();
			break;
		case IMF_TOTAL_PAT:
		case ITOTAL_INTERNAL_PAT:
		case ITOTAL_EXTERNAL_PAT:
		case IOPEN_EXTERNAL_PAT:
		case IOPEN_INTERNAL_PAT:
		case IMF_INTERNAL_PAT:
		case IMF_EXTERNAL_PAT:
		default:
			break;

		}
		getLogUty().putlog("Dp_VVOL_UnallocCnt", "Dp_VVOL_UnallocCnt = " + iResult);
		return iResult;
	}

	/**
	 * calculate Other Vvol Capacity
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return lResult Other Vvol Capacity
	 */
	private long calDpVvolOtherCapa(final int num, final SJmoSubsystemCapacity lInformation) {
		// Other virtual volume capacity is the sum of seven parts: four open parts (DP reserved,
		// plus other allocated, reserved and unallocated) and three mainframe parts (with no
		// unallocated part). A negative part makes capaSum return -1.
		long lResult = 0;
		long lOpenDpReservedCapa = 0;
		long lOpenVOtherAllocCapa = 0;
		long lOpenVOtherReservedCapa = 0;
		long lOpenVOtherUnallocCapa = 0;
		long lMFDpReservedCapa = 0;
		long lMFVOtherAllocCapa = 0;
		long lMFVOtherReservedCapa = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
			lOpenDpReservedCapa = lInformation.getLOpenDpReservedCapa();
			lOpenVOtherAllocCapa = lInformation.getLOpenVOtherAllocCapa();
			lOpenVOtherReservedCapa = lInformation.getLOpenVOtherReservedCapa();
			lOpenVOtherUnallocCapa = lInformation.getLOpenVOtherUnallocCapa();
			lMFDpReservedCapa = lInformation.getLMFDpReservedCapa();
			lMFVOtherAllocCapa = lInformation.getLMFVOtherAllocCapa();
			lMFVOtherReservedCapa = lInformation.getLMFVOtherReservedCapa();
			break;
		case IOPEN_TOTAL_PAT:
			lOpenDpReservedCapa = lInformation.getLOpenDpReservedCapa();
			lOpenVOtherAllocCapa = lInformation.getLOpenVOtherAllocCapa();
			lOpenVOtherReservedCapa = lInformation.getLOpenVOtherReservedCapa();
			lOpenVOtherUnallocCapa = lInformation.getLOpenVOtherUnallocCapa();
			break;
		case IMF_TOTAL_PAT:
			lMFDpReservedCapa = lInformation.getLMFDpReservedCapa();
			lMFVOtherAllocCapa = lInformation.getLMFVOtherAllocCapa();
			lMFVOtherReservedCapa = lInformation.getLMFVOtherReservedCapa();
			break;
		// Vvol のうち、OpenとMainFrameの区分(外部、内部)はなし
		default:
			break;
		}

		lResult = capaSum(lOpenDpReservedCapa, lOpenVOtherAllocCapa, lOpenVOtherReservedCapa, lOpenVOtherUnallocCapa,
				lMFDpReservedCapa, lMFVOtherAllocCapa,
				lMFVOtherReservedCapa);

		getLogUty().putlog("Dp_VVOLOtherCapa", "Dp_VVOL_OtherCapa = " + lResult);
		return lResult;
	}

	/**
	 * calculate Other Vvol Count
	 * @param num pattern
	 * @param lInformation sb2 information
	 * @return iResult Vvol Other Count
	 */
	private int calDpVvolOtherCnt(final int num, final SJmoSubsystemCapacity lInformation) {
		// Count version of calDpVvolOtherCapa, built from the same seven parts under the same
		// three patterns and summed with cntSum.
		int iResult = 0;
		int iOpenDpReservedCnt = 0;
		int iOpenVOtherAllocCnt = 0;
		int iOpenVOtherReservedCnt = 0;
		int iOpenVOtherUnallocCnt = 0;
		int iMFDpReservedCnt = 0;
		int iMFVOtherAllocCnt = 0;
		int iMFVOtherReservedCnt = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
			iOpenDpReservedCnt = lInformation.getIOpenDpReservedCnt();
			iOpenVOtherAllocCnt = lInformation.getIOpenVOtherAllocCnt();
			iOpenVOtherReservedCnt = lInformation.getIOpenVOtherReservedCnt();
			iOpenVOtherUnallocCnt = lInformation.getIOpenVOtherUnallocCnt();
			iMFDpReservedCnt = lInformation.getIMFDpReservedCnt();
			iMFVOtherAllocCnt = lInformation.getIMFVOtherAllocCnt();
			iMFVOtherReservedCnt = lInformation.getIMFVOtherReservedCnt();
			break;
		case IOPEN_TOTAL_PAT:
			iOpenDpReservedCnt = lInformation.getIOpenDpReservedCnt();
			iOpenVOtherAllocCnt = lInformation.getIOpenVOtherAllocCnt();
			iOpenVOtherReservedCnt = lInformation.getIOpenVOtherReservedCnt();
			iOpenVOtherUnallocCnt = lInformation.getIOpenVOtherUnallocCnt();
			break;
		case IMF_TOTAL_PAT:
			iMFDpReservedCnt = lInformation.getIMFDpReservedCnt();
			iMFVOtherAllocCnt = lInformation.getIMFVOtherAllocCnt();
			iMFVOtherReservedCnt = lInformation.getIMFVOtherReservedCnt();
			break;
		// Vvol のうち、OpenとMainFrameの区分(外部、内部)はなし
		default:
			break;
		}
		iResult = cntSum(iOpenDpReservedCnt,
				iOpenVOtherAllocCnt, iOpenVOtherReservedCnt, iOpenVOtherUnallocCnt,
				iMFDpReservedCnt,
				iMFVOtherAllocCnt,
				iMFVOtherReservedCnt);
		// The count is logged under the same tag and text as the capacity version.
		getLogUty().putlog("Dp_VVOLOtherCapa", "Dp_VVOL_OtherCapa = " + iResult);
		return iResult;
	}

	/**
	 * calculate Used Pool Count
	 * @param num パターン
	 * @param lInformation SB2情報
	 * @return iResult Used Pool Count
	 */
	private int calUsedPoolCnt(final int num, final SJmoSubsystemCapacity lInformation) {

		// Unlike the pool capacities, the pool count is split for all nine patterns; for example
		// ITOTAL_INTERNAL_PAT adds the open internal and mainframe internal pool counts.
		int iResult = 0;
		int iOpenInternalPoolCnt = 0;
		int iOpenExternalPoolCnt = 0;
		int iMFInternalPoolCnt = 0;
		int iMFExternalPoolCnt = 0;

		switch (num) {
		case ITOTAL_TOTAL_PAT:
			iOpenInternalPoolCnt = lInformation.getOpenInternalPoolCnt();
			iOpenExternalPoolCnt = lInformation.getOpenExternalPoolCnt();
			iMFInternalPoolCnt = lInformation.getMFInternalPoolCnt();
			iMFExternalPoolCnt = lInformation.getMFExternalPoolCnt();
			break;
		case ITOTAL_INTERNAL_PAT:
			iOpenInternalPoolCnt = lInformation.getOpenInternalPoolCnt();
			iMFInternalPoolCnt = lInformation.getMFInternalPoolCnt();
			break;
		case ITOTAL_EXTERNAL_PAT:
			iOpenExternalPoolCnt = lInformation.getOpenExternalPoolCnt();
			iMFExternalPoolCnt = lInformation.getMFExternalPoolCnt();
			break;
		case IOPEN_TOTAL_PAT:
			iOpenInternalPoolCnt = lInformation.getOpenInternalPoolCnt();
			iOpenExternalPoolCnt = lInformation.getOpenExternalPoolCnt();
			break;
		case IOPEN_INTERNAL_PAT:
			iOpenInternalPoolCnt = lInformation.getOpenInternalPoolCnt();
			break;
		case IOPEN_EXTERNAL_PAT:
			iOpenExternalPoolCnt = lInformation.getOpenExternalPoolCnt();
			break;
		case IMF_TOTAL_PAT:
			iMFInternalPoolCnt = lInformation.getMFInternalPoolCnt();
			iMFExternalPoolCnt = lInformation.getMFExternalPoolCnt();
			break;
		case IMF_INTERNAL_PAT:
			iMFInternalPoolCnt = lInformation.getMFInternalPoolCnt();
			break;
		case IMF_EXTERNAL_PAT:
			iMFExternalPoolCnt = lInformation.getMFExternalPoolCnt();
			break;
		default:
			break;
		}
		iResult = cntSum(iOpenInternalPoolCnt, iOpenExternalPoolCnt, iMFInternalPoolCnt, iMFExternalPoolCnt);
		getLogUty().putlog("Used_DP_PoolCnt", "Used_DP_PoolCnt = " + iResult);
		// Volumes counted by calQsPoolCnt are taken out of the count; for example pool counts 3 +
		// 2 = 5 minus 1 gives 4. calQsPoolCnt must run first, and a failed (-1) result there makes
		// this count fail too.
		if (iQsPoolCnt != CALC_FAILED) {
			iResult -= iQsPoolCnt;
		} else {
			iResult = CALC_FAILED;
		}
		return iResult;
	}

	/**
	 * Pool IDの昇順に並べるComparator
	 */
	static final Comparator<SJmoPoolDetail> PoolDetailComparator = new SJmoPoolDetailComparator();

	/**
	 * <pre>
	 * [概　要]ソートに使用する為のComparable
	 * [詳　細]Pool情報のソート用
	 * </pre>
	 *
	 */
	static class SJmoPoolDetailComparator implements Comparator<SJmoPoolDetail> {
		@Override
		public int compare(final SJmoPoolDetail o1, final SJmoPoolDetail o2) {
			// Ordering comes from subtracting the two IDs, so for example IDs 3 and 7 compare as
			// -4, which puts 3 first.
			return (o1.getPoolId() - o2.getPoolId());
		}
	}

	/**
	 * calculate IsCache Pool Count
	 * @param num パターン
	 * @return iResult IsCache Pool Count
	 */
	private int calQsPoolCnt(final int num) {

		// Counts the pool volumes that belong to pools of kind 1 or 8, split into open/mainframe
		// and internal/external, and then sums the buckets the pattern selects. A missing pool
		// list, or a missing or empty volume list, returns -1; an empty pool list returns 0.
		int iResult = 0;

		final SJctrDataController dc = getDataController();
		final List<SJmoPoolDetail> poolDetailList = (List<SJmoPoolDetail>) dc.getModelData(SJmoGetPoolDetail.class);
		if (poolDetailList == null) {
			iResult = CALC_FAILED;
			return iResult;
		}

		/** list Zero Check */
		if (poolDetailList.size() == 0) {
			return iResult;
		}

		// ●Pool情報のソート：
		// -Pool IDの昇順(ID=0から)にソートを行う
		final List plDetailList = new ArrayList<SJmoPoolDetail>(poolDetailList);
		Collections.sort(plDetailList, PoolDetailComparator);

		// ●ボリューム情報
		final List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>) dc.getModelData(SJmoGetLdevDetail.class);
		if (ldevDetailList == null || ldevDetailList.size() == 0) {
			iResult = CALC_FAILED;
			return iResult;
		}

		int iOpenInternalQsPoolCnt = 0;
		int iOpenExternalQsPoolCnt = 0;
		int iMfInternalQsPoolCnt = 0;
		int iMfExternalQsPoolCnt = 0;

		int poolId;
		// Pool Kind が 1 または 8 のPoolのIDを昇順に集める
		final List<Integer> poolIndexList = new ArrayList<Integer>();
		for (final SJmoPoolDetail poolDetail : (List<SJmoPoolDetail>) plDetailList) {
			final byte poolKind = poolDetail.getPoolKind();
			if ((poolKind == 1) || (poolKind == 8)) {
				poolId = poolDetail.getPoolId();
				poolIndexList.add(poolId);
			}
		}


		for (final SJmoLdevDetail ldevDetail : ldevDetailList) {

			// Volumes not marked as pool volumes are skipped before any pool lookup.
			if (!ldevDetail.getbPoolVol()) {	/* nPool Vol */
				continue;
			}

			poolId = ldevDetail.getSPoolID();

			// ボリュームのpool IDが対象Poolのインデックスに存在するかをチェック
			final int index = Collections.binarySearch(poolIndexList, poolId);
			if (index < 0) {
				continue;
			}
			final byte volumeFlg = ldevDetail.getByVolumeFlag();

			final byte volumeType = ldevDetail.getByVolumeType();
			// A volume flag equal to OPEN_VOLUME counts as open and any other flag counts as
			// mainframe; a type of 0 counts as internal and 1 as external.
			final boolean openFlg = (volumeFlg == OPEN_VOLUME);
			final boolean internalFlg = (volumeType == INTERNAL_VOLUME);
			final boolean externalFlg = (volumeType == EXTERNAL_VOLUME);

			if (openFlg && internalFlg) {
				iOpenInternalQsPoolCnt++;
			} else if (openFlg && externalFlg) {
				iOpenExternalQsPoolCnt++;
			} else if (!openFlg && internalFlg) {
				iMfInternalQsPoolCnt++;
			} else if (!openFlg && externalFlg) {
				iMfExternalQsPoolCnt++;
			}

		}

		final String msg = "OP_IN=" + iOpenInternalQsPoolCnt + "," + "OP_EX=" + iOpenExternalQsPoolCnt + "," + "MF_IN=" + iMfInternalQsPoolCnt
				+ "," + "MF_EX=" + iMfExternalQsPoolCnt;
		getLogUty().putlog("QsPoolCnt", msg);

		// The four buckets are combined by the same pattern rules as the pool counts; for example
		// IMF_TOTAL_PAT adds the two mainframe buckets, and an unknown pattern leaves 0.
		switch (num) {
		case ITOTAL_TOTAL_PAT:
			iResult = cntSum(iOpenInternalQsPoolCnt, iOpenExternalQsPoolCnt,
					iMfInternalQsPoolCnt, iMfExternalQsPoolCnt);
			break;
		case ITOTAL_INTERNAL_PAT:
			iResult = cntSum(iOpenInternalQsPoolCnt, iMfInternalQsPoolCnt);
			break;
		case ITOTAL_EXTERNAL_PAT:
			iResult = cntSum(iOpenExternalQsPoolCnt, iMfExternalQsPoolCnt);
			break;
		case IOPEN_TOTAL_PAT:
			iResult = cntSum(iOpenInternalQsPoolCnt, iOpenExternalQsPoolCnt);
			break;
		case IOPEN_INTERNAL_PAT:
			iResult = (iOpenInternalQsPoolCnt);
			break;
		case IOPEN_EXTERNAL_PAT:
			iResult = iOpenExternalQsPoolCnt;
			break;
		case IMF_TOTAL_PAT:
			iResult = cntSum(iMfInternalQsPoolCnt, iMfExternalQsPoolCnt);
			break;
		case IMF_INTERNAL_PAT:
			iResult = iMfInternalQsPoolCnt;
			break;
		case IMF_EXTERNAL_PAT:
			iResult = iMfExternalQsPoolCnt;
			break;
		default:
			break;
		}
		return iResult;
	}

	/**
	 * Pattern of ComboBox.
	 *
	 * @param comboBoxOP ComboBox of OpenMainframe
	 * @param comboBoxINTE ComboBox of InternalExternal
	 * @return PANEL pattern
	 */
	// ComboBox値からパターンを設定
	public int checkCombo(final SJctrComboBoxDataModel comboBoxOP, final SJctrComboBoxDataModel comboBoxINTE) {
		// A null selection in either combo box is treated as Total, so for example "Open" with no
		// second selection gives IOPEN_TOTAL_PAT (4), and nothing selected at all gives
		// ITOTAL_TOTAL_PAT (1).
		int iPattern = 0;
		String sOpmf = comboBoxOP.getSelection();
		if (sOpmf == null) {
			sOpmf = COM_TOTAL;
		}
		String sInex = comboBoxINTE.getSelection();
		if (sInex == null) {
			sInex = COM_TOTAL;
		}

		// Labels are compared exactly with the current COM_* strings; a selection that matches
		// none of them leaves the pattern at 0.
		if (sOpmf.toString().equals(COM_TOTAL)) {
			if (sInex.toString().equals(COM_TOTAL)) {
				iPattern = ITOTAL_TOTAL_PAT;
			}
			if (sInex.toString().equals(COM_INTERNAL)) {
				iPattern = ITOTAL_INTERNAL_PAT;
			}
			if (sInex.toString().equals(COM_EXTERNAL)) {
				iPattern = ITOTAL_EXTERNAL_PAT;
			}
		}

		if (sOpmf.toString().equals(COM_OPEN)) {
			if (sInex.toString().equals(COM_TOTAL)) {
				iPattern = IOPEN_TOTAL_PAT;
			}
			if (sInex.toString().equals(COM_INTERNAL)) {
				iPattern = IOPEN_INTERNAL_PAT;
			}
			if (sInex.toString().equals(COM_EXTERNAL)) {
				iPattern = IOPEN_EXTERNAL_PAT;
			}
		}

		if (sOpmf.toString().equals(COM_MF)) {
			if (sInex.toString().equals(COM_TOTAL)) {
				iPattern = IMF_TOTAL_PAT;
			}
			if (sInex.toString().equals(COM_INTERNAL)) {
				iPattern = IMF_INTERNAL_PAT;
			}
			if (sInex.toString().equals(COM_EXTERNAL)) {
				iPattern = IMF_EXTERNAL_PAT;
			}
		}
		// The pattern is also kept in giSelComboMode, because makeAllocationSummary reads it later
		// to choose between values and the bar.
		this.giSelComboMode = iPattern;
		return iPattern;
	}

	/**
	 * Chack of Capacity Unit.
	 *
	 * @param comboBoxCAP
	 *            ComboBox of AllocationWindow
	 */
	// ComboBox値から容量単位を設定
	private void checkCap(final SJctrComboBoxDataModel comboBoxCAP) {
		// Sets iCapUnit from the capacity combo box; a null selection counts as the automatic
		// unit, and a label that matches nothing sets 0.
		int iUnit = 0;
		String sOpmf = comboBoxCAP.getSelection();
		if (sOpmf == null) {
			sOpmf = appropriate;
		}

		if (sOpmf.toString().equals(appropriate)) {
			iUnit = IAPPROPRIATE;
		} else if (sOpmf.toString().equals(sTB)) {
			iUnit = ITB;
		} else if (sOpmf.toString().equals(sGB)) {
			iUnit = IGB;
		} else if (sOpmf.toString().equals(sMB)) {
			iUnit = IMB;
		}

		iCapUnit = iUnit;
	}

	/**
	 * 総合計を算出する.
	 *
	 * @param lCapacity
	 *            容量情報(SJmoSubsystemCapacity)
	 * @param comboBoxOP
	 *            テーブルエリアのcomboBox(OpenMainframe)
	 * @param comboBoxINTE
	 *            テーブルエリアのcomboBox(InternalExternal)
	 * @param comboBoxCAP
	 *            テーブルエリアのcomboBox(Capacity)
	 */
	// 加工・計算後のデータの算出
	public void getAllocationSummary(
			final List<?> lCapacity,
			final SJctrComboBoxDataModel comboBoxOP,
			final SJctrComboBoxDataModel comboBoxINTE,
			final SJctrComboBoxDataModel comboBoxCAP) {
		// Only the first list element is used; with an empty list, List.get throws
		// IndexOutOfBoundsException before any field is changed.
		final SJmoSubsystemCapacity lInformation = (SJmoSubsystemCapacity) lCapacity.get(0);

		// Pattern and unit are fixed first; both are stored in fields that convertCapacity and
		// makeAllocationSummary read later.
		final int iPattern = checkCombo(comboBoxOP, comboBoxINTE);
		checkCap(comboBoxCAP);

		// finds Allocated Capacity.
		lAllocCapa = callAllocCapa(iPattern, lInformation);

		// finds UnAllocated Capacity.
		lUnAllocCapa = callUnAllocCapa(iPattern, lInformation);

		// finds UsedPooled Capacity
		lUsedPoolCapa = calUsedPoolCapa(iPattern, lInformation);

		// finds UnusedPooled Capacity.
		lUnUsedPoolCapa = calUnUsedPoolCapa(iPattern, lInformation);

		// finds Reserved Capacity.
		lReservedCapa = calReservedCapa(iPattern, lInformation);

		// finds Free Capacity.

		lFreeCapa = calFreeCapa(iPattern, lInformation);

		// calculate Total Capacity.
		if ((lAllocCapa >= 0) && (lUnAllocCapa >= 0) && (lUsedPoolCapa >= 0) && (lUnUsedPoolCapa >= 0)
				&& (lReservedCapa >= 0) && (lFreeCapa >= 0)) {
			// The total is the sum of all six categories and becomes -1 if any one of them failed;
			// setInfomationCalculation then uses it as the denominator for each percentage.
			lTotalCapa = lAllocCapa + lUnAllocCapa + lUsedPoolCapa + lUnUsedPoolCapa + lReservedCapa + lFreeCapa;
		} else {
			lTotalCapa = CALC_FAILED;
		}

		// finds Allocated Vvol Capacity.
		lVvolAllocCapa = calDpVvolAllocCapa(iPattern, lInformation);

		// finds UnAllocated Vvol Capacity.
		lVvolUnAllocCapa = calDpVvolUnallocCapa(iPattern, lInformation);

		// finds Other Capacity.
		lVvolOtherCapa = calDpVvolOtherCapa(iPattern, lInformation);

		// calculate Vvol Total Capacity.
		if ((lVvolAllocCapa >= 0) && (lVvolUnAllocCapa >= 0) && (lVvolOtherCapa >= 0)) {
			// The virtual volume total is the sum of its three parts, with the same all-or-nothing
			// failure rule as the main total.
			lVvolTotalCapa = lVvolAllocCapa + lVvolUnAllocCapa + lVvolOtherCapa;
		} else {
			lVvolTotalCapa = CALC_FAILED;
		}

		// finds QsPool Count.
		// calUsedPoolCnt で使用するため、先に集計する
		iQsPoolCnt = calQsPoolCnt(iPattern);

		// finds Allocation Count
		iAllocCnt = calAllocCnt(iPattern, lInformation);

		// finds UsedPool Count.
		iUsedPoolCnt = calUsedPoolCnt(iPattern, lInformation);

		// calculate UnAllocated Count.
		iUnAllocCnt = calUnAllocCnt(iPattern, lInformation);

		// calculate Reserved Count.
		iReservedCnt = calReservedCnt(iPattern, lInformation);

		// calculate Total Volume Count.
		if ((iAllocCnt >= 0) && (iUnAllocCnt >= 0) && (iReservedCnt >= 0) && (iUsedPoolCnt >= 0)) {
			// The calls above must stay in order: QS count, then used pool count, then reserved
			// count, because each reads the field set by the one before. Example: allocated 10,
			// unallocated 5, reserved sum 12, pool count 4 and QS count 1 give a used pool count
			// of 3 and a reserved count of 9, so the total is 27. That is 10 + 5 + 12, since the
			// used pool count subtracted from the reserved count is added back here.
			iTotalCnt = iAllocCnt + iUnAllocCnt + iReservedCnt + iUsedPoolCnt;
		} else {
			iTotalCnt = CALC_FAILED;
		}

		// finds Allocated Vvol Count.
		iVvolAllocCnt = calDpVvolAllocCnt(iPattern, lInformation);

		// finds UnAllocated Vvol Count.
		iVvolUnAllocCnt = calDpVvolUnallocCnt(iPattern, lInformation);

		// finds Other Vvol Count.
		iVvolOtherCnt = calDpVvolOtherCnt(iPattern, lInformation);

		// calculate Vvol Total Volume Count.
		if ((iVvolAllocCnt >= 0) && (iVvolUnAllocCnt >= 0) && (iVvolOtherCnt >= 0)) {
			// A failed part makes the virtual volume count total -1, and that also makes
			// iTotalLdevCnt -1 further down.
			iVvolTotalCnt = iVvolAllocCnt + iVvolUnAllocCnt + iVvolOtherCnt;
		} else {
			iVvolTotalCnt = CALC_FAILED;
		}

		// calculate Vvol capacity percentage of total pool capacity
		if ((lUsedPoolCapa >= 0) && (lUnUsedPoolCapa >= 0) && (lVvolAllocCapa >= 0) && (lVvolUnAllocCapa >= 0)) {
			// Pool total is used plus unused pool capacity; when it is 0 lDpTotalPer is set to 0.
			final double totalPoolCapa = lUsedPoolCapa + lUnUsedPoolCapa;
			// Both totals are worked out as doubles, so the ratio below is a floating-point
			// division and not an integer one.
			final double totalVvolCapa = lVvolAllocCapa + lVvolUnAllocCapa;

			// avoid division by zero
			if (totalPoolCapa != 0) {
				// The ratio may go above 1 when the virtual volume capacity exceeds the pool
				// capacity, giving a percentage above 100.
				final double per = (totalVvolCapa / totalPoolCapa);
				final BigDecimal bdBlock = new BigDecimal(per);
				// new BigDecimal(double) holds the exact binary value, so doubleValue returns the
				// same ratio, which is then scaled to a percentage.
				final double dpTotalPer = bdBlock.doubleValue() * CALC_PERCENTAGE;

				// 1%未満および100%超～101%未満は切り上げ、それ以外は切り捨て
				BigDecimal bdResult = new BigDecimal(dpTotalPer);
				// Worked cases: 0.3 becomes 1, 100.4 becomes 101, 57.9 becomes 57, 150.7 becomes
				// 150, and exactly 100 stays 100, since only values strictly between 100 and 101
				// round up.
				if (dpTotalPer < POOL_PER_ONE || (POOL_PER_TH1 < dpTotalPer && dpTotalPer < POOL_PER_TH2)) {
					bdResult = bdResult.setScale(ONE_DECIMAL, RoundingMode.CEILING);
				} else {
					bdResult = bdResult.setScale(ONE_DECIMAL, RoundingMode.DOWN);
				}
				// After setScale(0) the value has no fraction, so longValue gives exactly the
				// rounded whole percentage.
				final long dpRoundeff = bdResult.longValue();
				lDpTotalPer = dpRoundeff;
			} else {
				// A pool total of 0 gives 0 percent, which avoids dividing by zero.
				lDpTotalPer = 0;
			}
		} else {
			// -1 here is shown as "?" followed by the percent sign under the Total patterns.
			lDpTotalPer = CALC_FAILED;
		}

		//calculate Volume Total Count.
		if (iVvolTotalCnt >= 0 && iTotalCnt >= 0) {
			// The count of all volumes adds the virtual volume total to the main volume total and
			// fails if either one failed.
			iTotalLdevCnt = iVvolTotalCnt + iTotalCnt;
		} else {
			iTotalLdevCnt = CALC_FAILED;
		}

	}

	/**
	 * <pre>
	 * [概  要]グラフの設定値を計算し、割合を算出する。
	 * [戻り値]int 結果値（0～100）% ただし、0＜＜1 となります。
	 * </pre>
	 *
	 * @param lx 設定したい値（分子）
	 * @param ly 設定範囲（分母）
	 * @return 結果（％）
	 */
	public int setPaichartCalculation(final long lx, final long ly) {
		// Works out the share of lx in ly as a whole percentage, truncated. Example: 250 of 1000
		// gives 25, and 3 of 1000 gives 1 instead of 0, so a slice that is present stays visible.
		// In setInfomationCalculation, ly is the total that includes lx, so ly is at least lx
		// whenever lx is positive.
		int ret = 0;

		// A zero value returns 0 before the failure check, so an empty slice stays 0 even when the
		// total failed.
		if (lx == 0) {
			// 0の場合はグラフを0で表示させる
			return ret;
		}

		if (lx >= 0 && ly >= 0) {
			ret = (int) (lx * CALC_PERCENTAGE / ly);

			if (ret == 0) {
				// 1%未満は1にする
				ret = 1;
			}

			return ret;
		} else {
			// -1が含まれている場合は-1を返す
			return CALC_FAILED;
		}
	}

	/**
	 * <pre>
	 * [概  要]円グラフの表示における端数処理
	 * [詳  細]グラフ表示用の値を％に変換後、その合計が１００％にならない可能性へ対処するためのメソッド。
	 * 			合計が100%になるよう、値を加減算する。
	 * </pre>
	 *
	 */
	public void setPaichartRoundingOff() {

		// Adds up the six whole percentages; truncation and the minimum of 1 can make the sum
		// differ from 100.
		final int iFlg = iAllocatedParc
				+ iUnAllocatedParc
				+ iUsedPoolParc
				+ iUnUsedPoolParc
				+ iReservedParc
				+ iFreeSpaceParc;


		// A sum of 0 means every slice is 0 and nothing is adjusted. Otherwise the difference is
		// spread one point at a time, starting with the largest slice. Example: 60, 30, 10, 1, 1,
		// 0 add up to 102, so 60 becomes 59 and 30 becomes 29, giving 100.
		if (iFlg != CALC_PERCENTAGE && iFlg != 0) {
			// 100%に合わせるための再計算処理
			// 値の大きい項目から順に1ずつ加減算して配分する
			final int iSa = CALC_PERCENTAGE - iFlg;
			int iSyusei = 0;

			// Each row holds a tag from 1 to 6 that names one percentage field, plus its value; a
			// tag set to 0 marks a row already moved into iSortback.
			int[][] iSort = new int[6][2];
			final int[][] iSortback = new int[6][2];
			int iLoopMax = 0;
			final int iFuda = 0;
			final int iWariai = 1;

			iSort[0][iFuda] = 1;
			iSort[0][iWariai] = iAllocatedParc;

			iSort[1][iFuda] = 2;
			iSort[1][iWariai] = iUnAllocatedParc;

			iSort[2][iFuda] = 3;
			iSort[2][iWariai] = iUsedPoolParc;

			iSort[3][iFuda] = 4;
			iSort[3][iWariai] = iUnUsedPoolParc;

			iSort[4][iFuda] = 5;
			iSort[4][iWariai] = iReservedParc;

			iSort[5][iFuda] = 6;
			iSort[5][iWariai] = iFreeSpaceParc;

			iLoopMax = 5;

			// A plain copy of the six values, sorted ascending to give the order for iSortback.
			final int[] iSortWork = {
					iAllocatedParc, iUnAllocatedParc, iUsedPoolParc,
					iUnUsedPoolParc, iReservedParc, iFreeSpaceParc
					};

			// 割合の昇順に項目を並べ替える
			Arrays.sort(iSortWork);
			// Fills iSortback from the largest sorted value down, each time taking the first
			// unused row with that value. Zeroing its tag stops equal values from taking the same
			// row twice. The result is the tagged rows in ascending order of value.
			int x = iLoopMax;
			while (x >= 0) {
				for (int y = 0; y <= iLoopMax; y++) {
					if (x >= 0) {
						if (iSortWork[x] == iSort[y][iWariai] && iSort[y][iFuda] != 0) {
							iSortback[x][iFuda] = iSort[y][iFuda];
							iSortback[x][iWariai] = iSort[y][iWariai];
							iSort[y][iFuda] = 0;
							x -= 1;
						}
					}
				}
			}
			// 再計算

			if (iSa < 0) {
				iSyusei = -1;
			} else {
				iSyusei = 1;
			}

			// Each pass goes from the largest slice down, so the largest slices absorb the
			// difference first. A difference of +1 on 50, 25, 24 changes only the 50, to 51.
			x = iSa;
			while (x != 0) {
				for (int y = iLoopMax; y >= 0; y--) {
					if (x != 0) {
						// A slice is lowered only while it is above 1 and raised only while it is
						// above 0, so a visible slice never drops to 0 and an empty slice is never
						// given a share.
						if ((iSortback[y][iWariai] > 1 && iSyusei == -1) || (iSortback[y][iWariai] > 0 && iSyusei == 1)) {
							iSortback[y][iWariai] += iSyusei;
							x -= iSyusei;
						}
					}
				}
			}

			// 値の代入
			for (int z = 0; z <= iLoopMax; z++) {
				// The tag sends each adjusted value back to its own percentage field.
				switch (iSortback[z][iFuda]) {
				case 1:
					iAllocatedParc = iSortback[z][iWariai];
					break;
				case 2:
					iUnAllocatedParc = iSortback[z][iWariai];
					break;
				case 3:
					iUsedPoolParc = iSortback[z][iWariai];
					break;
				case 4:
					iUnUsedPoolParc = iSortback[z][iWariai];
					break;
				case 5:
					iReservedParc = iSortback[z][iWariai];
					break;
				case 6:
					iFreeSpaceParc = iSortback[z][iWariai];
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 情報算出
	 */
	public void setInfomationCalculation() {

		// All six shares are taken against lTotalCapa, so getAllocationSummary must run first. A
		// failed total makes each non-zero share -1.
		this.iAllocatedParc = setPaichartCalculation(lAllocCapa, lTotalCapa);
		this.iUnAllocatedParc = setPaichartCalculation(lUnAllocCapa, lTotalCapa);
		this.iUsedPoolParc = setPaichartCalculation(lUsedPoolCapa, lTotalCapa);
		this.iUnUsedPoolParc = setPaichartCalculation(lUnUsedPoolCapa, lTotalCapa);
		this.iReservedParc = setPaichartCalculation(lReservedCapa, lTotalCapa);
		this.iFreeSpaceParc = setPaichartCalculation(lFreeCapa, lTotalCapa);

		if ((iAllocatedParc >= 0)
				&& (iUnAllocatedParc >= 0)
				&& (iUsedPoolParc >= 0)
				&& (iUnUsedPoolParc >= 0)
				&& (iReservedParc >= 0)
				&& (iFreeSpaceParc >= 0)) {
			// Rounding to 100 runs only when no share failed; a negative share stays as it is
			// until makeAllocationSummary shows "[?%]" for it and sets it to 0 for the chart.
			setPaichartRoundingOff(); // パイチャート端数処理
		}

	}

	/**
	 * <pre>
	 * [概　要]単位計算を行う
	 * [説　明]キロ単位の容量（long）を受けて、選択したコンボの単位（Appropriate,TB,GB,MB）で表す文字列にして
	 * 			返す。計算できない場合は"?"を返す。
	 * </pre>
	 *
	 * @param lPara 変換したい容量
	 * @return 計算後の容量をString型にして返す
	 */
	String convertCapacity(final long lPara) {
		// Returns "?" for a negative value or while capaUtil is still null; capaUtil is set only
		// at the start of makeAllocationSummary.
		final int min = 0;
		String ret = sQue;
		if ((capaUtil == null) || (lPara < min)) {
			/* 計算失敗 */
			return ret;
		}

		// The input is read as kilobytes. The automatic unit lets the utility pick the unit and
		// its label; a fixed unit adds a space and that unit's label, for example the GB label. An
		// iCapUnit of 0 keeps "?".
		final long block = capaUtil.valueOf(lPara, SJctrCapacityUtility.UNIT.KB);
		switch (iCapUnit) {
		case IAPPROPRIATE: /* Appropriate */
			ret = capaUtil.toUnitString(block);
			break;
		case ITB: /* TB */
			ret = capaUtil.toString(block, SJctrCapacityUtility.UNIT.TB);
			ret = ret + " " + sTB;
			break;
		case IGB: /* GB */
			ret = capaUtil.toString(block, SJctrCapacityUtility.UNIT.GB);
			ret = ret + " " + sGB;
			break;
		case IMB: /* MB */
			ret = capaUtil.toString(block, SJctrCapacityUtility.UNIT.MB);
			ret = ret + " " + sMB;
			break;
		default:
			break;
		}

		return ret;

	}

	/**
	 * %表示用の文字列を作成する.
	 *
	 * @param iPara
	 *            割合
	 * @return sRet %String
	 */
	public String convertPercentage(final int iPara) {
		// Wraps a percentage in brackets, so 42 gives "[42" followed by the percent label and "]",
		// and any negative value gives "[?%]" with the current percent label.
		String sRet = "[";
		String sHen = "]"; // 半角[-%]の同じサイズに合わせる

		if (iPara < 0) {
			sRet = sRet.concat(sQue).concat(sPar).concat(sHen);
			return sRet;
		}

		final String str = SJctrComUtility.toDecString(iPara);

		sRet = sRet.concat(str).concat(sPar).concat(sHen);
		return sRet;

	}

	/**
	 * Making Allocation infomation for each panel.
	 */
	// 表示データの作成
	public void makeAllocationSummary() {
		// Runs after getAllocationSummary and setInfomationCalculation: it reads their fields,
		// giSelComboMode and iCapUnit, and sets capaUtil, which convertCapacity needs.
		final SJctrComUtility comUtil = getDataController().getOwner().getComUtility();
		this.capaUtil = comUtil.getCapacityUtility();
		final SJctrDataObject summaryData = getManageData();

		/* 値の算出 */
		summaryData.setData(KEY_ALLOCATED_CAP, convertCapacity(lAllocCapa)); // aloocated pool-vol

		// Unallocated capacity is read only from open sources, so all three mainframe patterns
		// show the bar.
		if ((giSelComboMode != IMF_TOTAL_PAT) && (giSelComboMode != IMF_INTERNAL_PAT)
				&& (giSelComboMode != IMF_EXTERNAL_PAT)) {
			summaryData.setData(KEY_UNALLOCATED_CAP, convertCapacity(lUnAllocCapa)); // unalloc
		} else {
			summaryData.setData(KEY_UNALLOCATED_CAP, sHai);
		}


		// Used and unused pool capacities are split only under the three Total patterns; the
		// internal- and external-only patterns show the bar.
		if ((this.giSelComboMode == ITOTAL_TOTAL_PAT) || (this.giSelComboMode == IOPEN_TOTAL_PAT)
				|| (this.giSelComboMode == IMF_TOTAL_PAT)) {
			summaryData.setData(KEY_USEDPOOL_CAP, convertCapacity(lUsedPoolCapa)); // useed pool vol
		} else {
			summaryData.setData(KEY_USEDPOOL_CAP, sHai);
		}


		if ((this.giSelComboMode == ITOTAL_TOTAL_PAT) || (this.giSelComboMode == IOPEN_TOTAL_PAT)
				|| (this.giSelComboMode == IMF_TOTAL_PAT)) {
			summaryData.setData(KEY_UNUSEDPOOL_CAP, convertCapacity(lUnUsedPoolCapa)); // unused pool vol
		} else {
			summaryData.setData(KEY_UNUSEDPOOL_CAP, sHai);
		}


		// Dp Vvol Capa情報
		switch (this.giSelComboMode) {
		// Virtual volume capacities are shown only under the Total patterns. The default branch
		// also writes the bar under the unallocated key, which the block below writes again.
		case ITOTAL_TOTAL_PAT:
		case IOPEN_TOTAL_PAT:
		case IMF_TOTAL_PAT:
			summaryData.setData(KEY_POOL_ALLOCATED_CAP, convertCapacity(lVvolAllocCapa)); // poolvol alloc
			summaryData.setData(KEY_VVOL_OTHER_CAP, convertCapacity(lVvolOtherCapa)); // vvol other
			summaryData.setData(KEY_VVOL_TOTAL_CAP, convertCapacity(lVvolTotalCapa)); // vvol total
			break;
		default:
			summaryData.setData(KEY_POOL_ALLOCATED_CAP, sHai); // poolvol alloc
			summaryData.setData(KEY_POOL_UNALLOCATED_CAP, sHai); // poolvol unalloc
			summaryData.setData(KEY_VVOL_OTHER_CAP, sHai);
			summaryData.setData(KEY_VVOL_TOTAL_CAP, sHai); // vvol total

			break;
		}


		// Unallocated virtual volume capacity comes only from open data, so IMF_TOTAL_PAT shows
		// the bar here even though it shows the other virtual volume capacities.
		if ((this.giSelComboMode == ITOTAL_TOTAL_PAT) || (this.giSelComboMode == IOPEN_TOTAL_PAT)) {
			summaryData.setData(KEY_POOL_UNALLOCATED_CAP, convertCapacity(lVvolUnAllocCapa)); // poolvol unalloc
		} else {
			summaryData.setData(KEY_POOL_UNALLOCATED_CAP, sHai); // poolvol unalloc
		}


		/* 集計用 */
		summaryData.setData(KEY_OTHER_CAP, convertCapacity(lReservedCapa)); // other
		summaryData.setData(KEY_FREE_CAP, convertCapacity(lFreeCapa)); // Free
		summaryData.setData(KEY_TOTAL_CAP, convertCapacity(lTotalCapa)); // total

		/* 値の算出 */

		summaryData.setData(KEY_ALLOCATED_PER, convertPercentage(iAllocatedParc)); // Aloocated pool-vol parcentage

		// IMFは-表示
		if ((giSelComboMode != IMF_TOTAL_PAT) && (giSelComboMode != IMF_INTERNAL_PAT)
				&& (giSelComboMode != IMF_EXTERNAL_PAT)) {
			summaryData.setData(KEY_UNALLOCATED_PER, convertPercentage(iUnAllocatedParc));
		} else {
			summaryData.setData(KEY_UNALLOCATED_PER, sParH); // unalloc vol parcentage
		}

		if ((giSelComboMode == ITOTAL_TOTAL_PAT) || (giSelComboMode == IOPEN_TOTAL_PAT) || (giSelComboMode == IMF_TOTAL_PAT)) {
			summaryData.setData(KEY_USEDPOOL_PER, convertPercentage(iUsedPoolParc)); // UsedPool parcentage
		} else {
			summaryData.setData(KEY_USEDPOOL_PER, sParH);
		}

		if ((giSelComboMode == ITOTAL_TOTAL_PAT) || (giSelComboMode == IOPEN_TOTAL_PAT) || (giSelComboMode == IMF_TOTAL_PAT)) {
			summaryData.setData(KEY_UNUSEDPOOL_PER, convertPercentage(iUnUsedPoolParc)); // UnusedPool vol pacentage
		} else {
			summaryData.setData(KEY_UNUSEDPOOL_PER, sParH);
		}


		/* 集計用 */
		summaryData.setData(KEY_OTHER_PER, convertPercentage(iReservedParc)); // other vol parcentage
		// Reserved and free percentages are shown under every pattern, as "[?%]" when they failed.
		summaryData.setData(KEY_FREE_PER, convertPercentage(iFreeSpaceParc)); // free parcentage

		/*
		 * -1の場合は"?"表示
		 */
		/* 集計用 */
		if (iAllocCnt < 0) { // allocated
			// Counts below 0 failed and are shown as "?"; every other count is written as a
			// decimal string.
			summaryData.setData(KEY_ALLOCATED_NUM, sQue);
		} else {

			summaryData.setData(KEY_ALLOCATED_NUM, SJctrComUtility.toDecString(iAllocCnt));
		}

		/* 集計用 */
		if (iUnAllocCnt < 0) { // unallocated
			// The failure check comes before the pattern check, so a failed unallocated count
			// shows "?" even under the mainframe patterns.
			summaryData.setData(KEY_UNALLOCATED_NUM, sQue);
			// unalloc
		} else if ((giSelComboMode == IMF_TOTAL_PAT) || (giSelComboMode == IMF_INTERNAL_PAT)
				|| (giSelComboMode == IMF_EXTERNAL_PAT)) {
			summaryData.setData(KEY_UNALLOCATED_NUM, sHai); // -
		} else {
			summaryData.setData(KEY_UNALLOCATED_NUM, SJctrComUtility.toDecString(iUnAllocCnt));
		}

		/* 集計用 */
		if (iReservedCnt < 0) { // Reserved
			// The reserved count, already reduced by the used pool count, is stored under the
			// "other" count key.
			summaryData.setData(KEY_OTHER_NUM, sQue);
		} else {
			summaryData.setData(KEY_OTHER_NUM, SJctrComUtility.toDecString(iReservedCnt));
		}

		if (iTotalCnt < 0) { // Total
			summaryData.setData(KEY_TOTAL_NUM, sQue);
		} else {
			summaryData.setData(KEY_TOTAL_NUM, SJctrComUtility.toDecString(iTotalCnt));
		}

		/* UsedPool */
		if (iUsedPoolCnt < 0) {
			summaryData.setData(KEY_USEDPOOL_NUM, sQue);
		} else {
			summaryData.setData(KEY_USEDPOOL_NUM, SJctrComUtility.toDecString(iUsedPoolCnt));
		}

		/* UnusedPool */
		summaryData.setData(KEY_UNUSEDPOOL_NUM, sHai);

		// Dp Vvol Count情報
		switch (this.giSelComboMode) {
		// Virtual volume counts and the virtual-volume-to-pool percentage are shown only under the
		// Total patterns, each as "?" when it failed.
		case ITOTAL_TOTAL_PAT:
		case IOPEN_TOTAL_PAT:
		case IMF_TOTAL_PAT:
			if (iVvolAllocCnt < 0) {

				summaryData.setData(KEY_VVOL_ALLOCATED_NUM, sQue);
			} else {
				summaryData.setData(KEY_VVOL_ALLOCATED_NUM, SJctrComUtility.toDecString(iVvolAllocCnt));
			}

			if (iVvolOtherCnt < 0) {
				summaryData.setData(KEY_VVOL_OTHER_NUM, sQue);
			} else {
				summaryData.setData(KEY_VVOL_OTHER_NUM, SJctrComUtility.toDecString(iVvolOtherCnt));
			}
			if (iVvolTotalCnt < 0) {
				summaryData.setData(KEY_VVOL_TOTAL_NUM, sQue);
			} else {
				summaryData.setData(KEY_VVOL_TOTAL_NUM, SJctrComUtility.toDecString(iVvolTotalCnt));
			}
			// A failed percentage is shown as "?" followed by the percent label instead of a
			// number.
			if (lDpTotalPer < 0) {
				summaryData.setData(KEY_TOTAL_POOL_PER, sQue + sPar);
			} else {
				summaryData.setData(KEY_TOTAL_POOL_PER, SJctrComUtility.toDecString(lDpTotalPer) + sPar);
			}
			break;
		default:
			summaryData.setData(KEY_VVOL_ALLOCATED_NUM, sHai);
			summaryData.setData(KEY_VVOL_UNALLOCATED_NUM, sHai);
			// The other patterns show the bar for each virtual volume count and the bar followed
			// by the percent label for the pool percentage.
			summaryData.setData(KEY_TOTAL_POOL_PER, sHai + sPar);
			summaryData.setData(KEY_VVOL_OTHER_NUM, sHai);
			summaryData.setData(KEY_VVOL_TOTAL_NUM, sHai);

			break;
		}


		if ((this.giSelComboMode == ITOTAL_TOTAL_PAT) || (this.giSelComboMode == IOPEN_TOTAL_PAT)) {
			// As with capacity, the unallocated virtual volume count is open only, so it is shown
			// just under ITOTAL_TOTAL_PAT and IOPEN_TOTAL_PAT.
			if (iVvolUnAllocCnt < 0) {
				summaryData.setData(KEY_VVOL_UNALLOCATED_NUM, sQue);
			} else {
				summaryData.setData(KEY_VVOL_UNALLOCATED_NUM, SJctrComUtility.toDecString(iVvolUnAllocCnt));
			}
		} else {
			summaryData.setData(KEY_VVOL_UNALLOCATED_NUM, sHai);
		}

		// The maximum LDEV constant, in decimal form, replaces any "%s" in the ldevMax text, and
		// the result is stored back into the field.
		final String dispLdevMax = SJctrComUtility.toDecString(SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC);
		ldevMax = ldevMax.replace("%s", dispLdevMax);

		// The volume total is followed by the maximum-allowed text, with "?" in place of the
		// number when the total failed.
		if (iTotalLdevCnt < 0) {
			summaryData.setData(KEY_TOTAL_LDEV_NUM, sQue + ldevMax);
		} else {
			summaryData.setData(KEY_TOTAL_LDEV_NUM, SJctrComUtility.toDecString(iTotalLdevCnt) + ldevMax);
		}

		/* CHARTへの表示値セット */
		if (iAllocatedParc < 0) {
			// Negative percentages are set to 0 only after their strings are written, so the table
			// shows "[?%]" while the chart draws an empty slice.
			iAllocatedParc = 0;
		}
		if (iUnAllocatedParc < 0) {
			iUnAllocatedParc = 0;
		}
		if (iUsedPoolParc < 0) {
			iUsedPoolParc = 0;
		}
		if (iUnUsedPoolParc < 0) {
			iUnUsedPoolParc = 0;
		}
		if (iReservedParc < 0) {
			iReservedParc = 0;
		}
		if (iFreeSpaceParc < 0) {
			iFreeSpaceParc = 0;
		}

		// Each slice goes to the chart model under its own chart key; the reserved share uses the
		// "other" key.
		chart.setPaichart(iAllocatedParc, KEY_CHART_ALLOCATED);
		chart.setPaichart(iUnAllocatedParc, KEY_CHART_UNALLOCATED);
		chart.setPaichart(iUsedPoolParc, KEY_CHART_USEDPOOL);
		chart.setPaichart(iUnUsedPoolParc, KEY_CHART_UNUSEDPOOL);
		chart.setPaichart(iReservedParc, KEY_CHART_OTHER);
		chart.setPaichart(iFreeSpaceParc, KEY_CHART_FREE);
	}

	/**
	 * Initialize Chart
	 */
	private void initChart() {
		// Runs from the constructor, so the chart model exists and is registered under KEY_CHART
		// before any summary method uses it.
		chart = new SJctrInformationChartModel();
		addDataModel(KEY_CHART, chart);
	}

	/**
	 * INITIALIZE GUIDANCE
	 *
	 * @param util SJctrComUtility for Guidance
	 */
	@Override
	public void initGuidance(final SJctrComUtility util) {
		/* setting ComboBox strings */
		COM_TOTAL = util.getGuidance("INFORMATION", "TOTAL");
		// The combo labels come from guidance text; checkCombo compares selections with these
		// strings, so the combo boxes must hold the same text.
		COM_INTERNAL = util.getGuidance("INFORMATION", "INTERNAL_ONLY");
		COM_EXTERNAL = util.getGuidance("INFORMATION", "EXTERNAL_ONLY");
		COM_OPEN = util.getGuidance("INFORMATION", "OPEN_ONLY");
		COM_MF = util.getGuidance("INFORMATION", "MAINFRAME_ONLY");

		/* setting ComboBox strings */
		appropriate = util.getGuidance("COMMON", "APPROPRIATE");
		// Unit labels are replaced both for the unit comparison in checkCap and for the label
		// added in convertCapacity.
		sMB = util.getGuidance("COMMON", "MB");
		sGB = util.getGuidance("COMMON", "GB");
		sTB = util.getGuidance("COMMON", "TB");
		// The bar and percent labels are localized here, while sQue and sParH stay fixed because
		// they are not assigned.
		sHai = util.getGuidance("COMMON", "BAR");
		sPar = util.getGuidance("COMMON", "PERCENT");

		// Replaces the default maximum-allowed text with guidance text, which
		// makeAllocationSummary may fill in through its "%s" replacement.
		ldevMax = util.getGuidance("COMMON", "LDEV_MAX_ALLOWED");

		// The superclass initGuidance runs after this class has set its own labels.
		super.initGuidance(util);
	}
}
