package lanvivan.client.monitor.performance.port;

import java.util.Arrays;

import javax.swing.JCheckBox;

import lanvivan.client.com.RJComDef;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.ArgLUAbility;
import lanvivan.serverux.data.LDEVMonitorLUAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * A class of Elements of RJHihPtLunFolderElement
 * 
 */
public class RJHihPtLunElement extends RJHihElement implements RJHihContainSel {
	
	private RJHihBoolIcon selection;
	
	/**
	 * Chart monitor rate type(IO/sec)
	 */
	public final int MONITOR_RATE_IO = 1;
	/**
	 * Chart monitor rate type(MB/sec)
	 */
	public final int MONITOR_RATE_MB = 2;
	
	
	/**
	 * Put in Calendar information of Monitoring time
	 */
	private RJHihTimePair term = null;
	/**
	 * Display oneself LDKC:CU:LDEV
	 */
	private String szCULDEV = null;
	/**
	 * Display emulation type of the LDEV
	 */
	private String szEType = null;

	/**
	 * Display the path count of oneself LDKC:CU:LDEV (Integer)
	 * The object number of LUN-PATHs which the LDEV has
	 */
	private Integer nPathCount = null;
	
	/**
	 * It is a response time. (Long)
	 */
	private Long nResponseTime = null;
	/**
	 * Display current IO/s utilization (Long)
	 */
	private Long nCurrentIO = null;
	/**
	 * The average value of IO/s utilization(A statistics target time:Long)
	 */
	private Long nUseRateAverageIO = null;
	/**
	 * Maximum of IO/s utilization:peak (Long)
	 */
	private Long nUseRateMaximumIO = null;
	/**
	 * Display current MB/s utilization (Long)
	 */
	private Long nCurrentMB = null;
	/**
	 * The average value of MB/s utilization(A statistics target time:Long)
	 */
	private Long nUseRateAverageMB = null;
	/**
	 * Maximum of MB/s utilization:peak (Long)
	 */
	private Long nUseRateMaximumMB = null;

	/**
	 * IO/s utilization chart, display average (long[Rate])
	 */
	private long[] nChartAvrIO = null;
	/**
	 * MB/s utilization chart, display average (long[Rate])
	 */
	private long[] nChartAvrMB = null;
	/**
	 * IO/s utilization chart, display on the maximum value (long [Rate])
	 */
	private long[] nChartMaxIO = null;
	/**
	 * MB/s utilization chart, display on the maximum value (long [Rate])
	 */
	private long[] nChartMaxMB = null;
	/**
	 * IO/s utilization chart, display on the minimum value (long [Rate])
	 */
	private long[] nChartMinIO = null;
	/**
	 * MB/s utilization chart, display on the minimum value (long [Rate])
	 */
	private long[] nChartMinMB = null;
	
	private long[] nIOSeq = null;
	private long[] nIORnd = null;
	private long[] nReadSeq = null;
	private long[] nReadRnd = null;
	private long[] nWriteSeq = null;
	private long[] nWriteRnd = null;
	private long[] nReadHitSeq = null;
	private long[] nReadHitRnd = null;
	private long[] nWriteHitSeq = null;
	private long[] nWriteHitRnd = null;
	private long[] nBackTransCtoD = null;
	private long[] nBackTransDtoCSeq = null;
	private long[] nBackTransDtoCRnd = null;
	
		
	/**
	 * A combo box to choose chart monitoring item
	 */
	private RJHihPortDetailComboBox DetailCombo = null;
	/**
	 * A check box influence current monitoring item makes the value
	 */
	private JCheckBox DetailCheck = null;
	/**
	 * A combo box to choose chart axis
	 */
	private RJHihPortChartAxisComboBox AxisCombo = null;

	/**
	 * A PathInfo of a LDEV
	 */
	public Robj_interface_RJiLUPathIndex PathInfo = null;

	/**
	 * A parent tree pannel
	 */
	private RJHihPortTreePanel TreePanel = null;

	/**
	 * A PortID
	 */
	public int nPortID = -1;
	/**
	 * A HostID
	 */
	public int nHostID = -1;
	/**
	 * A LUN
	 */
	public int nLUN = -1;
	/**
	 * A Path Number
	 */
	public int nPathNumber = -1;
	/**
	 * A EmulationType
	 */
	public int nEmulationType = 0;


	/**
	 * The constructor.Detailed information is intended for the expansion.
	 * initLDEVInfo is calld.
	 * @param name a name of this element
	 * @param sp a Support class
	 * @param panel a RJHihPortTreePanel
	 * @param portInfo the Port infomation
	 * @param hgi the Host group infomation
	 * @param pathInfo the Path infomation
	 * @param ldevdinfo a LDEV detail array
	 */
	public RJHihPtLunElement(String name,
			RJHihDataSupplier sp,
			RJHihPortTreePanel panel,
			RJHihPortInfo portInfo,
			Robj_interface_RJiHostGroup hgi,
			Robj_interface_RJiLUPathIndex pathInfo,
			RJiLDEVInfoDetail3[] ldevdinfo) {
		super(name, sp, panel);
		
		// An element always starts unselected.
		selection =new RJHihBoolIcon(false);
		TreePanel = panel;
		
		DetailCombo = TreePanel.getDetailCombo();
		DetailCheck = TreePanel.getDetailCheckBox();
		AxisCombo = TreePanel.getAxisCombo();

		// PathInfo must be set before initLDEVInfo runs, because that method reads the LDKC, CU
		// and LDEV from it.
		PathInfo = pathInfo;	// For clarification to use
		// The port, host group ID and LUN identify this LU in every monitor request and lookup
		// below.
		nPortID = portInfo.getSPort();
		nHostID = hgi.getSHostgroupID();
		nLUN = pathInfo.getSLUN();

		// The field value which it waits for the API responded to, it sets up.
		initLDEVInfo(ldevdinfo);
	}

	/**
	 * The infomation acquisition of a LU.
	 * Constuction information of a CU:LDEV,Emulation,and The path couset are set.
	 * @param ldevdinfo a LUN-LDEV detail array
	 */
	public void initLDEVInfo(RJiLDEVInfoDetail3[] ldevdinfo) {
		// Marks appended to the LDEV number
		String szMark = "";
		// When no matching detail is found, szEType and nPathCount stay null and szCULDEV carries
		// no mark letters.
		RJiLDEVInfoDetail3 info_d = null;

		// Access by key
		Robj_interface_RJiLDEVIndex index = new RJiLDEVIndex();
		index.setSLDKC(PathInfo.getSLDKC());
		index.setSCU(PathInfo.getSCU());
		index.setSLDEV(PathInfo.getSLDEV());
		// Callculating the position in array and a searching method
		int idx = Arrays.binarySearch(ldevdinfo,index);
		if(idx >= 0)
			info_d = ldevdinfo[ idx ];

		// Putting other in object's data fields.
		if (info_d != null) {
			// The marks add up in the order E, V, U, so a volume with all three flags gets all
			// three appended after the number.
			if (info_d.isExternalVolume())
				szMark += RJComDef.LDEV_MARK_E;
			if (info_d.isQSVvol())
				szMark += RJComDef.LDEV_MARK_V;
			if(info_d.isAOUVvol())
				szMark += RJComDef.LDEV_MARK_U;
			setPathCount(info_d.getILUPathNumber());
			// The empty-string prefix turns the result of changeEmulation into a String, so a null
			// result becomes the text "null" rather than a null field.
			szEType = "" + supplier.changeEmulation(info_d.getIEmulationType());
		}

		// Retrieving the number of a CU:LDEV
		szCULDEV = "" + super.toHexString(PathInfo.getSLDKC(), 2) + ":"
					+ super.toHexString(PathInfo.getSCU(), 2) + ":"
					+ super.toHexString(PathInfo.getSLDEV(), 2)
					+ szMark;
	}

	/**
	 * Retrieving information about LU usage. Called by RJHihPtLunFolderElement.
	 * @param monlu monitor lun ability
	 */
	public void collectUseRate(LDEVMonitorLUAbility monlu) {
		// With a null monlu, the usage fields keep whatever an earlier call left and monTarget is
		// not touched.
		if (monlu != null) {
			nUseRateAverageIO = newLong(monlu.getTotalIOPerS());
			nUseRateAverageMB = newLong(monlu.getTotalTransRate());
			nUseRateMaximumIO = newLong(monlu.getTotalMaxIOPerSec());
			nUseRateMaximumMB = newLong(monlu.getTotalMaxTransRate());
			nResponseTime = newLong(monlu.getTotalResponseTime());
			
			setMonTarget(monlu);
		}
	}
	
	private void setMonTarget(LDEVMonitorLUAbility monlu) {
		// A total IO/s of -5 means the LU is not a monitoring target. Any other value, including
		// zero, makes it a target.
		if (monlu.getTotalIOPerS() == -5) {
			monTarget = false;
		}
		else {
			monTarget = true;
		}
	}
	
	
	/**
	 * Retrieving information about current LU usage. Called by RJHihPtLunFolderElement.
	 * @param monlu monitor lun ability
	 */
	public void collectCurrentUseRate(LDEVMonitorLUAbility monlu) {
		// The current values are cleared first, so a null monlu leaves both as null instead of
		// keeping stale numbers from a previous selection.
		nCurrentIO = null;
		nCurrentMB = null;
		if (monlu != null) {
			nCurrentIO = newLong(monlu.getTotalIOPerS());
			nCurrentMB = newLong(monlu.getTotalTransRate());

			setMonTarget(monlu);

		}
	}
	
	


	/**
	 * A method of getting a chart data(type:IO/sec,MB/sec)
	 * @param type a chart type
	 */
	public long[] getChart(int type) {
		// Matrx in Chart
		long[] chartData = null;

		// Each call asks the supplier again for the whole monitoring term, so calling getChart
		// repeatedly repeats the server request.
		getChartData();

		// The average values are used as the chart data
		if (type == MONITOR_RATE_IO)
			chartData = nChartAvrIO;
		else
			chartData = nChartAvrMB;

		// Any type other than MONITOR_RATE_IO returns the MB/s average. The returned array is the
		// field itself, not a copy.
		return chartData;
	}
	
	
	public RJHihPtLunDetailChartData getDetailChart() {
		
		// Matrx in Chart
		RJHihPtLunDetailChartData chartData = new RJHihPtLunDetailChartData();

		// The detail arrays are handed over by reference, so changing chartData changes this
		// element's arrays too.
		getChartData();

		chartData.nIOSeq = nIOSeq; 
		chartData.nIORnd = nIORnd; 
		chartData.nReadSeq = nReadSeq; 
		chartData.nReadRnd = nReadRnd; 
		chartData.nWriteSeq = nWriteSeq; 
		chartData.nWriteRnd = nWriteRnd; 
		chartData.nReadHitSeq = nReadHitSeq; 
		chartData.nReadHitRnd = nReadHitRnd; 
		chartData.nWriteHitSeq = nWriteHitSeq; 
		chartData.nWriteHitRnd = nWriteHitRnd; 
		chartData.nBackTransCtoD = nBackTransCtoD; 
		chartData.nBackTransDtoCSeq = nBackTransDtoCSeq; 
		chartData.nBackTransDtoCRnd = nBackTransDtoCRnd; 

		return chartData;
	}
	


	/**
	 * A method of getting a chart data by using RJiLUPathIndex 
	 * call by getChart() and getDetailChart()
	 */
	private void getChartData() {

		MonitorInfoCollection colMonitorInfo = null;

		LDEVMonitorLUAbility monlu = null;

		term = supplier.getMonitoringInfo().getMonitoringTime();	// Getting when monitoring in the column

		if (term != null) {
			// Getting a ArgLUAbility object
			ArgLUAbility args = new ArgLUAbility(1, term.getFromTime(), term.getToTime());
			// Only this element's own port, host group and LUN are requested. The first
			// ArgLUAbility argument is 1 here, against 2 in the folder's request.
			args.addLU(nPortID, nHostID, nLUN);	// It deals with the one managed by a LU
			colMonitorInfo = (MonitorInfoCollection)supplier.getMonitorInfo(args);
		}

		// Without monitor information the chart fields keep their previous values
		if (colMonitorInfo == null) {
			// NoWork
		} else {

			// The lookup key is built from the same port, host group and LUN triple, so indexOf
			// finds an entry only if the collection's element equality uses those fields.
			LDEVMonitorLUAbility MonitorLUAbility = new LDEVMonitorLUAbility();
			MonitorLUAbility.setLU(nPortID, nHostID, nLUN);
			
			int idx = colMonitorInfo.indexOf(MonitorLUAbility);
			if (idx != -1) {
				monlu = (LDEVMonitorLUAbility)(colMonitorInfo.get(idx));
			} else {
				supplier.putLog("[Monitor]","[Port]",
					"RJHihPtLunElement.getChartData:" +
					"Matched Error Port ID = " + MonitorLUAbility.getPortID());
			}

			// If the LU is missing from the collection, every chart field keeps its previous value
			// and only a log line records the miss.
			if (monlu != null) {
				nChartAvrIO = monlu.getIOPerSec();
				nChartAvrMB = monlu.getTransRate();
				
				// Max and min series are always reset to null on success. Only the average series
				// are filled, so the max and min getters return null after any successful fetch.
				nChartMaxIO = null;
				nChartMaxMB = null;
				nChartMinIO = null;
				nChartMinMB = null;
				
				nIOSeq = monlu.getIORateSeq();
				nIORnd = monlu.getIORateRnd(); 
				nReadSeq = monlu.getReadSeq();
				nReadRnd = monlu.getReadRnd();	
				nWriteSeq = monlu.getWriteSeq();
				nWriteRnd = monlu.getWriteRnd();
				nReadHitSeq = monlu.getReadHitSeq();
				nReadHitRnd = monlu.getReadHitRnd();
				nWriteHitSeq = monlu.getWriteHitSeq();
				nWriteHitRnd = monlu.getWriteHitRnd();
				nBackTransCtoD = monlu.getBackTransCtoD();
				nBackTransDtoCSeq = monlu.getBackTransDtoCSeq();
				nBackTransDtoCRnd = monlu.getBackTransDtoCRnd();
			}
		}
	}




	/**
	 * It gets a value of CULDEV.
	 * @return CU:LDEV(LDEV) CU:LDEV(LDEV)
	 */
	public String getCULDEV() {
		return szCULDEV;
	}
	/**
	 * It gets a value of EType.
	 * @return emulation emulation
	 */
	public String getEType() {
		return szEType;
	}
	/**
	 * It gets a value of PathCount.
	 * @return pathcount path count
	 */
	public Integer getPathCount() {
		return nPathCount;
	}
	/**
	 * It sets a value of PathCount.
	 * @param pathcount path count
	 */
	public void setPathCount(int pathcount) {
		// The path count is boxed so that null can mean "no LDEV detail was found".
		nPathCount = new Integer(pathcount);
	}


	/**
	 * It gets a value of CurrentIO.
	 * @return current io rate current io rate
	 */
	public Long getCurrentIO() {
		return nCurrentIO;
	}
	/**
	 * It gets a value of CurrentMB.
	 * @return current mb rate current mb rate
	 */
	public Long getCurrentMB() {
		return nCurrentMB;
	}
	

	
	/**
	 * It gets a value of AverageIO.
	 * @return the average of IO utilization
	 */
	public Long getAverageIO() {
		return nUseRateAverageIO;
	}
	/**
	 * It gets a value of AverageMB.
	 * @return the average of MB utilization
	 */
	public Long getAverageMB() {
		return nUseRateAverageMB;
	}
	/**
	 * It gets a value of MaximumIO.
	 * @return the maximum of IO utilization
	 */
	public Long getMaximumIO() {
		return nUseRateMaximumIO;
	}
	/**
	 * It gets a value of MaximumMB.
	 * @return the maximum of MB utilization
	 */
	public Long getMaximumMB() {
		return nUseRateMaximumMB;
	}
	/**
	 * It gets a value of ResponseTime.
	 * @return the response time
	 */
	public Long getResponseTime() {
		return nResponseTime;
	}

	/**
	 * It gets a value of ChartMaxIO.
	 * @return nChartMaxIO IO utilization chart (maximum)
	 */
		public long[] getChartMaxIO() {
		return nChartMaxIO;
	}
	/**
	 * It gets a value of ChartMinIO.
	 * @return nChartMinIO IO utilization chart (minimum)
	 */
		public long[] getChartMinIO() {
		return nChartMinIO;
	}
	/**
	 * It gets a value of ChartAvrIO.
	 * @return nChartAvrIO IO utilization chart (average)
	 */
		public long[] getChartAvrIO() {
		return nChartAvrIO;
	}
	/**
	 * It gets a value of ChartMaxMB.
	 * @return nChartMaxMB MB utilization chart (maximum)
	 */
		public long[] getChartMaxMB() {
		return nChartMaxMB;
	}
	/**
	 * It gets a value of ChartMinMB.
	 * @return nChartMinMB MB utilization chart (minimum)
	 */
	
		public long[] getChartMinMB() {
		return nChartMinMB;
	}
	
	
	
	/**
	 * It gets a value of ChartAvrMB.
	 * @return nChartAvrMB MB utilization chart (average)
	 */

		public long[] getChartAvrMB() {
		return nChartAvrMB;
	}
	
		public long[] getIOSeq(){
		return nIOSeq;	
	}
	      
		      public long[] getIORnd(){
		return nIORnd;	
	}
	                
		        public long[] getReadSeq(){
		return nReadSeq;	
		}
	          public long[] getReadRnd(){
		return nReadRnd;	
		}
	        public long[] getWriteSeq(){
		return nWriteSeq;	
		}
	          public long[] getWriteRnd(){
		return nWriteRnd;	
		}
	        public long[] getReadHitSeq(){
		return nReadHitSeq;	
		}
	        public long[] getReadHitRnd(){
		return nReadHitRnd;	
		}
	         public long[] getWriteHitSeq(){
		return nWriteHitSeq;	
		}
	         public long[] getWriteHitRnd(){
		return nWriteHitRnd;	
		}
	public long[] getBackTransCtoD(){
		return nBackTransCtoD;	
		}
	public long[] getBackTransDtoCSeq(){
		return nBackTransDtoCSeq;	
		}
	         public long[] getBackTransDtoCRnd(){
		return nBackTransDtoCRnd;	
		}
	
	
	public RJHihBoolIcon getSelection(){
		return selection;
	}
	
	/**
	 * The selection icon object is created once in the constructor and only its value changes, so
	 * holders of getSelection see the update.
	 */
	public void setSelection(boolean selected){
		selection.setValue(selected);
	}
	
	
		
	
}
