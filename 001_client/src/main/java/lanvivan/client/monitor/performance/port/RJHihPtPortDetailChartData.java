/*
 * Holds a port's maximum, minimum and average IO and MB series as public long arrays, all null
 * until filled.
 */
package lanvivan.client.monitor.performance.port;

public class RJHihPtPortDetailChartData{
	
	public long[]	nPortMaximumIO = null;
	public long[]	nPortMinimumIO = null;

	public long[]	nPortMaximumMB = null;
	public long[]	nPortMinimumMB = null;

	public long[]	nPortAverageIO= null;
	public long[]	nPortAverageMB = null;
	
	public RJHihPtPortDetailChartData(){

	}

}
