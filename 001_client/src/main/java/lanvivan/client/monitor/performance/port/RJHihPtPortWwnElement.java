/*
 * Models one WWN row under a port in a port performance tree and holds the usage-rate figures and
 * chart series that the row displays. The constructor takes WWN info, where null stands for the
 * aggregated Others row, and derives the display name and PPC nickname from it. It also picks up
 * the tree panel's detail combo, detail checkbox and axis combo. Callers push period totals
 * through collectUseRate and the latest sample through collectCurrentUseRate, then read them back
 * through the getters. getChart asks the data supplier for series on each call, using the
 * supplier's current monitoring term.
 */
package lanvivan.client.monitor.performance.port;

import java.awt.Color;

import javax.swing.JCheckBox;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihAbnormalCompo;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.client.monitor.com.RJHihWwnElement;
import lanvivan.serverux.arg.monitor.ArgWWNperPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortOutMonitorWWNAbility;
import lanvivan.serverux.data.PPCWWNperPortAbility;

public class RJHihPtPortWwnElement
	extends RJHihWwnElement implements RJHihContainSel {


	private
		RJHihBoolIcon	selection			= new RJHihBoolIcon(false);

	/**
	 * Selectors for getChart; any value other than MONITOR_RATE_IO yields the MB series.
	 */
	public	final int	MONITOR_RATE_IO		= 1;
	public	final int	MONITOR_RATE_MB		= 2;

	/**
	 * Reread from the supplier on every chart fetch, so it always reflects the latest requested
	 * period.
	 */
	private
		RJHihTimePair	term				= null;

	private
		Long		nCurrentIO				= null;
	private
		Long		nUseRateAverageIO		= null;
	private
		Long		nUseRateMaximumIO		= null;

	private
		Long		nCurrentMB				= null;
	private
		Long		nUseRateAverageMB		= null;
	private
		Long		nUseRateMaximumMB		= null;

	private
		Long		nResponseTime			= null;

	private
		Integer		nAttribute				= null;

	/**
	 * Hold the result of the last successful fetch; a failed lookup leaves the earlier series in
	 * place.
	 */
	private 
		long[]		nChartAvrIO				= null;
	private 
		long[]		nChartAvrMB				= null;

	private
		RJHihPortDetailComboBox	DetailCombo	= null;

	private		JCheckBox						DetailCheck  = null ;

	private
		RJHihPortChartAxisComboBox	AxisCombo	= null;

	public
		RJHihWWNInfo		WWNInfo			= null;

	public
		String				m_szWWN			= null;

	private
		RJHihPortTreePanel	TreePanel		= null;
	private
		int					nPortID			= 0;
	public
		String				m_PPCName		= null;

	public
		boolean				m_bAlert		= false;

	private
		RJHihAbnormalCompo	m_Abno			= new RJHihAbnormalCompo();



	public RJHihPtPortWwnElement(
		RJHihWWNInfo			info,
		RJHihDataSupplier		supplier,
		RJHihPortTreePanel		panel,
		int						nPortID )
	{
		super( null, supplier, panel );

		this.WWNInfo	= info;
		// A null info marks the Others row, which uses the localized Others label for both the
		// name and the PPC name.
		if ( this.WWNInfo != null)
		{
			m_szWWN		= this.WWNInfo.toString();
			if (( this.WWNInfo.getPPCInfo() == null ) ||
				( this.WWNInfo.getPPCInfo().getNickName() == null ) )
			{
				// An empty string stands in when PPC info or its nickname is absent, so m_PPCName
				// is not null after construction.
				m_PPCName	= new String("");
			}
			else
			{
				m_PPCName	= this.WWNInfo.getPPCInfo().getNickName();
			}
		}
		else
		{
			m_szWWN	= RJcGuide.text("Port_LUN/Others");
			m_PPCName	= RJcGuide.text("Port_LUN/Others");
		}
		setName( m_szWWN );
		this.TreePanel	= panel;
		this.nPortID	= nPortID;
		// The panel must be non-null here, since it is dereferenced to share its controls.
		this.DetailCombo  = this.TreePanel.getDetailCombo();
		this.DetailCheck  = this.TreePanel.getDetailCheckBox();
		this.AxisCombo    = this.TreePanel.getAxisCombo();

	}


	/**
	 * Both overloads copy the same five totals; a null input keeps the previous values rather than
	 * clearing them.
	 */
	public
		void collectUseRate(
			PPCWWNperPortAbility		UseRateInfo )
	{
		if ( UseRateInfo != null )
		{
			this.nUseRateAverageIO		= newLong(UseRateInfo.getTotalAvrIOPerSec());
			this.nUseRateAverageMB		= newLong(UseRateInfo.getTotalAvrTransRate());
			this.nUseRateMaximumIO		= newLong(UseRateInfo.getTotalMaxIOPerSec());
			this.nUseRateMaximumMB		= newLong(UseRateInfo.getTotalMaxTransRate());
			this.nResponseTime			= newLong(UseRateInfo.getTotalResponseTime());
		}
	}

	public
		void collectUseRate(
			PPCPortOutMonitorWWNAbility		UseRateInfo )
	{
		if ( UseRateInfo != null )
		{
			this.nUseRateAverageIO		= newLong(UseRateInfo.getTotalAvrIOPerSec());
			this.nUseRateAverageMB		= newLong(UseRateInfo.getTotalAvrTransRate());
			this.nUseRateMaximumIO		= newLong(UseRateInfo.getTotalMaxIOPerSec());
			this.nUseRateMaximumMB		= newLong(UseRateInfo.getTotalMaxTransRate());
			this.nResponseTime			= newLong(UseRateInfo.getTotalResponseTime());
		}
	}

	public
		void collectCurrentUseRate(
			PPCWWNperPortAbility		UseRateInfo )
	{
		// Cleared first so a null sample shows no current value instead of a stale one.
		this.nCurrentIO	= null;
		this.nCurrentMB	= null;

		if ( UseRateInfo != null )
		{
			// The current figures are taken from the sample's average IO and transfer rate.
			this.nCurrentIO		= newLong(UseRateInfo.getTotalAvrIOPerSec());
			this.nCurrentMB		= newLong(UseRateInfo.getTotalAvrTransRate());
		}
	}

	public
		void collectCurrentUseRate(
			PPCPortOutMonitorWWNAbility		UseRateInfo )
	{
		this.nCurrentIO	= null;
		this.nCurrentMB	= null;

		if ( UseRateInfo != null )
		{
			this.nCurrentIO		= newLong(UseRateInfo.getTotalAvrIOPerSec());
			this.nCurrentMB		= newLong(UseRateInfo.getTotalAvrTransRate());
		}
	}

	public
		long[] getChart(
			int		nMonitorType )
	{
		long[]		nResult	= null;
		// The Others row, or a WWN without bytes, returns null without contacting the supplier.
		if (( this.WWNInfo != null ) && ( this.WWNInfo.getByWWN() != null ))
		{
			getChartData();
			if ( nMonitorType == this.MONITOR_RATE_IO )
			{
				nResult	= this.nChartAvrIO	;
			}
			else
			{
				nResult	= this.nChartAvrMB	;
			}
		}
		return nResult;
	}

	// Fetches the chart series for this WWN over the current monitoring term
		private
		void getChartData(  )
	{
		MonitorInfoCollection infoCol=null;
		term = supplier.getMonitoringInfo().getMonitoringTime();
		if (term!=null) {
			// The query is scoped to this port and this WWN between the term's from and to times.
			ArgWWNperPortAbility arg = new ArgWWNperPortAbility
				(1, term.getFromTime(), term.getToTime(), nPortID, WWNInfo.getByWWN());
			infoCol = (MonitorInfoCollection)supplier.getMonitorInfo(arg);
		}		
		// If there is no term or the supplier returns nothing, the chart arrays stay as they were.
		if (infoCol == null) {
			return;
		}
		// Probe carrying only the port ID and WWN bytes, used to locate the matching entry in the
		// returned collection.
		PPCWWNperPortAbility arg = new PPCWWNperPortAbility();
		arg.setPortID(nPortID);
		arg.setWWNBytes(WWNInfo.getByWWN());
			
		int i = infoCol.indexOf(arg);
		if (i!=-1) {
			PPCWWNperPortAbility result = (PPCWWNperPortAbility)infoCol.get(i);
			this.nChartAvrIO = result.getAvrIOPerSec();
			this.nChartAvrMB = result.getAvrTransRate();
		}
		else {
			// No matching entry: the miss is logged with the port ID and the old series are kept.
			supplier.putLog("[Monitor]", "[Port]",
					"RJHihPtPortWwnElement.getChartData:Matched Error Port ID = "+arg.getPortID());
		}
	}





	public Long getCurrentIO()
	{
		return this.nCurrentIO;
	}
	public Long getCurrentMB()
	{
		return this.nCurrentMB;
	}

	public Long getAverageIO()
	{
		return this.nUseRateAverageIO;
	}
	public Long getAverageMB()
	{
		return this.nUseRateAverageMB;
	}

	public Long getMaximumIO()
	{
		return this.nUseRateMaximumIO;
	}
	public Long getMaximumMB()
	{
		return this.nUseRateMaximumMB;
	}

	/**
	 * Maps attribute 1 to the priority label and any other non-null value to the non-priority
	 * label; a null attribute yields null.
	 */
	public String getAttribute()
	{
		String		szResult	= null;
		if ( this.nAttribute != null )
		{
			if ( this.nAttribute.intValue() == 1 )
			{
				szResult	= new String( RJcGuide.text("Port_LUN/PT_ATTRIBUTE_PRIO" ) );
			}
			else
			{
				szResult	= new String( RJcGuide.text("Port_LUN/PT_ATTRIBUTE_NONPRIO" ) );
			}
		}

		return szResult;
	}

	public Long getResponseTime()
	{
		return this.nResponseTime;
	}

	public boolean isOthers()
	{
		boolean		bResult	= false;

		if ( this.getName() == RJcGuide.text("Port_LUN/Others" ) )
		{
			bResult	= true;
		}

		return bResult;
	}

	/**
	 * Raw WWN bytes, or null for the Others row.
	 */
	public byte[] getWWNName()
	{
		byte[]		bResult	= null;

		if ( this.WWNInfo != null )
		{
			bResult	= this.WWNInfo.getByWWN();
		} 

		return bResult;
	}

	public int getPortID()
	{
		return nPortID;
	}

	/**
	 * The alert flag is set unconditionally, while the red modify marker on m_Abno depends on the
	 * check below.
	 */
	public void setAlert()
	{
		this.m_bAlert	= true;
		Color color = null ;

		if ( this.m_szWWN != RJcGuide.text("Port_LUN/Others" ))
		{
			color = Color.red ;
			m_Abno.setModify(true, color) ;
		}
	}

	public RJHihAbnormalCompo getAbno()
	{
		return this.m_Abno ;
	}

	public RJHihBoolIcon	getSelection()
	{
		return this.selection;
	}
		/**
		 * Updates the same RJHihBoolIcon that getSelection returns, so holders of that icon see
		 * the change.
		 */
		public void setSelection(boolean selected) {
		this.selection.setValue(selected);		
	}	

}
