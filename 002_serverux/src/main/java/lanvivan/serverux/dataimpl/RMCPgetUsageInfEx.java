/*
 * Stores monitor samples as 27 parallel long arrays, one per counter; index i in every array
 * belongs to the same sample. The constructor sizes all arrays alike, and getNewestPlot gathers
 * the last index of each into one RMCPgetUsage1plotInf. The public arrays must keep one shared
 * length, because getPlotLength reads only AllRIO and getNewestPlot indexes every array with that
 * count.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.serverux.data.MonitorInfo;

/**
 * Samples of the remote-copy usage monitor, one array slot per sample, oldest first.
 */
public class RMCPgetUsageInfEx extends MonitorInfo {
	public long AllRIO[];
	public long AllRead[];
	public long AllWrite[];
	public long RIOUCK[];
	public long IniRIO[];
	public long IniHit[];
	public long IniLength[];
	public long IniTime[];
	public long MigrationRIO[];
	public long MigrationHit[];
	public long RenewRIO[];
	public long RenewHit[];
	public long RenewLength[];
	public long RenewTime[];
	public long RecoverRIO[];
	public long RecoverHit[];
	public long ACopyRIO[];
	public long ACopyRecordSet[];
	public long ACopyLength[];
	public long ACopyTime[];
	public long ACopySvolScheRecset[];
	public long AcopySvolScheMiss[];
	public long ACopySvolRemRecset[];
	public long ACopySvolScheAtmpt[];
	public long PairSync[];
	public long OutOfSync[];
	public long SideFile[];

	/**
	 * Allocates every array with iPlotLength zero-filled slots. For example, 60 gives 60 slots per
	 * counter, indices 0 to 59. A length of 0 gives empty arrays, and a negative length throws
	 * NegativeArraySizeException.
	 */
	public RMCPgetUsageInfEx(int iPlotLength) {
		AllRIO = new long[iPlotLength];
		AllRead = new long[iPlotLength];
		AllWrite = new long[iPlotLength];
		RIOUCK = new long[iPlotLength];
		IniRIO = new long[iPlotLength];
		IniHit = new long[iPlotLength];
		IniLength = new long[iPlotLength];
		IniTime = new long[iPlotLength];
		MigrationRIO = new long[iPlotLength];
		MigrationHit = new long[iPlotLength];
		RenewRIO = new long[iPlotLength];
		RenewHit = new long[iPlotLength];
		RenewLength = new long[iPlotLength];
		RenewTime = new long[iPlotLength];
		RecoverRIO = new long[iPlotLength];
		RecoverHit = new long[iPlotLength];
		ACopyRIO = new long[iPlotLength];
		ACopyRecordSet = new long[iPlotLength];
		ACopyLength = new long[iPlotLength];
		ACopyTime = new long[iPlotLength];
		ACopySvolScheRecset = new long[iPlotLength];
		AcopySvolScheMiss = new long[iPlotLength];
		ACopySvolRemRecset = new long[iPlotLength];
		ACopySvolScheAtmpt = new long[iPlotLength];
		PairSync = new long[iPlotLength];
		OutOfSync = new long[iPlotLength];
		SideFile = new long[iPlotLength];
	}

	/**
	 * Takes the count from AllRIO alone, so it is right for all counters only while every array
	 * keeps the constructor's length.
	 */
	public int getPlotLength() {
		return AllRIO.length;
	}

	/** The last sample, or null when there is none. */
	public RMCPgetUsage1plotInf getNewestPlot() {
		// With 60 samples i is 59; with a length of 0 i is -1, which the check turns into null
		// rather than an index error.
		int i = getPlotLength() - 1;
		if (i < 0) {
			return null;
		}
		// Builds a new object of copied long values, so later writes to the arrays do not change
		// the returned sample.
		RMCPgetUsage1plotInf plot = new RMCPgetUsage1plotInf();
		plot.AllRIO = AllRIO[i];
		plot.AllRead = AllRead[i];
		plot.AllWrite = AllWrite[i];
		plot.RIOUCK = RIOUCK[i];
		plot.IniRIO = IniRIO[i];
		plot.IniHit = IniHit[i];
		plot.IniLength = IniLength[i];
		plot.IniTime = IniTime[i];
		plot.MigrationRIO = MigrationRIO[i];
		plot.MigrationHit = MigrationHit[i];
		plot.RenewRIO = RenewRIO[i];
		plot.RenewHit = RenewHit[i];
		plot.RenewLength = RenewLength[i];
		plot.RenewTime = RenewTime[i];
		plot.RecoverRIO = RecoverRIO[i];
		plot.RecoverHit = RecoverHit[i];
		plot.ACopyRIO = ACopyRIO[i];
		plot.ACopyRecordSet = ACopyRecordSet[i];
		plot.ACopyLength = ACopyLength[i];
		plot.ACopyTime = ACopyTime[i];
		plot.ACopySvolScheRecset = ACopySvolScheRecset[i];
		plot.AcopySvolScheMiss = AcopySvolScheMiss[i];
		plot.ACopySvolRemRecset = ACopySvolRemRecset[i];
		plot.ACopySvolScheAtmpt = ACopySvolScheAtmpt[i];
		plot.PairSync = PairSync[i];
		plot.OutOfSync = OutOfSync[i];
		plot.SideFile = SideFile[i];
		return plot;
	}
}
