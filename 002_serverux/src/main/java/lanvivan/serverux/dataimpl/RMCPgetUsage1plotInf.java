/*
 * Holds the counters of a single sample as long scalars. RMCPgetUsageInfEx.getNewestPlot fills one
 * from the last slot of its arrays, copying each field from the array of the same name.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One sample of the remote-copy usage monitor.
 */
public class RMCPgetUsage1plotInf implements Serializable {
	public long AllRIO;
	public long AllRead;
	public long AllWrite;
	public long RIOUCK;
	public long IniRIO;
	public long IniHit;
	public long IniLength;
	public long IniTime;
	public long MigrationRIO;
	public long MigrationHit;
	public long RenewRIO;
	public long RenewHit;
	public long RenewLength;
	public long RenewTime;
	public long RecoverRIO;
	public long RecoverHit;
	public long ACopyRIO;
	public long ACopyRecordSet;
	public long ACopyLength;
	public long ACopyTime;
	public long ACopySvolScheRecset;
	/**
	 * The lowercase c in AcopySvolScheMiss matches RMCPgetUsageInfEx, whose getNewestPlot copies
	 * the value under exactly that name.
	 */
	public long AcopySvolScheMiss;
	public long ACopySvolRemRecset;
	public long ACopySvolScheAtmpt;
	public long PairSync;
	public long OutOfSync;
	public long SideFile;
}
