/*
 * Holds one port row's priority setting, limits and measured rates, plus a selection icon, for the
 * port priority table. collectUseRate fills the fields from the server-side config and ability
 * objects. The panel code reads and writes the public fields directly and sets the change flags
 * that decide what gets applied.
 */
package lanvivan.client.monitor.ppc.port;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPortFolderElement;
import lanvivan.serverux.data.PPCPortAbility;
import lanvivan.serverux.data.PPCPriorityPortOneInfo;

public class RJPPCPortPortElement extends RJHihPortFolderElement implements RJHihContainSel
{
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	/**
	 * Priority is 1 for a priority port and 2 for a non-priority port; it stays 0 until loaded
	 * from a config.
	 */
	public int m_nPriority = 0;

	/**
	 * A null value means no value. Threshold fields apply to priority ports and upper-limit fields
	 * to non-priority ports; IO and MB are alternatives, so collectUseRate sets at most one of
	 * each pair per call.
	 */
	public Long m_nThresholdIO = null;
	public Long m_nThresholdMB = null;
	public Long m_nUpperIO = null;
	public Long m_nUpperMB = null;
	public Long m_nCurrentIO = null;
	public Long m_nCurrentMB = null;
	public Long m_nMaximumIO = null;
	public Long m_nMaximumMB = null;
	public Long m_nAverageIO = null;
	public Long m_nAverageMB = null;
	/**
	 * The apply step sends a port only when one of these flags is true.
	 */
	public boolean bChangeFlg = false;
	public boolean bAttriChangeFlg = false;

	public int nPortID = -1;

	public RJPPCPortPortElement( String id,
								RJHihDataSupplier supplier,
								RJcTreePanel tree,
								int nPortID )
	{
		super(id, supplier, tree);
		this.nPortID = nPortID;
	}

	/**
	 * Either argument may be null, which leaves the matching fields as they were. Control mode 1
	 * stores into the IO field and any other mode into the MB field. A priority port with an upper
	 * value of 0 keeps both thresholds null, whereas a non-priority port records its upper value
	 * even when it is 0. For example, priority mode 1, control mode 2 and upper 300 give
	 * m_nThresholdMB = 300.
	 */
	public void collectUseRate(PPCPriorityPortOneInfo onePortCfg, PPCPortAbility portLPR)
	{
		if(onePortCfg != null)
		{
			m_nPriority = onePortCfg.getPriorityMode();
			// Priority mode 1: priority port; control mode 1: IOPS.
			if(onePortCfg.getPriorityMode()==1)
			{
				if(onePortCfg.getThresholdUpper()!=0)
				{
					if(onePortCfg.getControlMode()==1)
					{
						m_nThresholdIO = newLong(onePortCfg.getThresholdUpper());
					}
					else
					{
						m_nThresholdMB = newLong(onePortCfg.getThresholdUpper());
					}
				}
			}
			else
			{
				if(onePortCfg.getControlMode()==1)
				{
					m_nUpperIO = newLong(onePortCfg.getThresholdUpper());
				}
				else
				{
					m_nUpperMB = newLong(onePortCfg.getThresholdUpper());
				}
			}
		}
		if(portLPR != null)
		{
			m_nMaximumIO = newLong(portLPR.getTotalMaxIOPerSec());
			m_nMaximumMB = newLong(portLPR.getTotalMaxTransRate());
			m_nAverageIO = newLong(portLPR.getTotalAvrIOPerSec());
			m_nAverageMB = newLong(portLPR.getTotalAvrTransRate());
		}
	}

	/**
	 * Any priority other than 1, including the unloaded 0, is reported with the non-priority text.
	 */
	public String getAttribute()
	{
		String szAttribute = null;

		if(m_nPriority == 1)
		{
			szAttribute = new String(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO"));
		}
		else
		{
			szAttribute = new String(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO"));
		}

		return (szAttribute);
	}

	/**
	 * Returns the selection icon.
	 * @return RJHihBoolIcon
	 */
	public RJHihBoolIcon getSelection()
	{
		return(selection );
	}
	 /**
	  * Sets the selection state.
	  * @param boolValue Boolean
	  */
	 public void setSelection(boolean boolValue)
	 {
		 selection.setValue(boolValue);
	 }

	public int getPortID() {
		return nPortID;
	}
	
	public int getPriority()
	{
		return(m_nPriority);
	}

}
