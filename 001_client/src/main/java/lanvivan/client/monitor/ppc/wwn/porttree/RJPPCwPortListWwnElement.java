/*
 * Holds one WWN's data as shown under a port and turns it into a table row. collectUseRate fills
 * the WWN bytes, nickname, priority attribute, upper limit, port ID and per-port averages and
 * maxima. collectWWNAbility then looks up totals across all ports by this element's WWN, so it
 * needs m_bWWN from collectUseRate first. getRowData copies the values into an
 * RJPPCwPortWWNDataContainer and turns the attribute into display text. The public change flags
 * are for callers; only chgNickName sets one here.
 */
package lanvivan.client.monitor.ppc.wwn.porttree;

import java.awt.Color;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihAbnormalCompo;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihWwnElement;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;
import lanvivan.serverux.data.PPCWWNAbility;
import lanvivan.serverux.data.PPCWWNperPortAbility;

public class RJPPCwPortListWwnElement extends RJHihWwnElement implements
		RJHihContainSel {

	/*************************************************************************
	 * 
	 * member variable
	 *  
	 ************************************************************************/

	// selection for copy flag
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);

	// Data Area Begin ....

	public Long m_nThresholdIO = null;

	/**
	 * All measurement fields are boxed Longs that stay null until filled, so a row can show a
	 * blank value.
	 */
	public Long m_nThresholdMB = null;

	public Long m_nUpperIO = null;

	public Long m_nUpperMB = null;

	public String m_szNickName = null; // Echo Data

	/**
	 * Neither current value is set anywhere in this class, so getRowData passes whatever a caller
	 * has placed here, null by default.
	 */
	public Long m_nCurrentIO = null; // Dummy Data

	public Long m_nAverageIO = null;

	public Long m_nMaximumIO = null;

	public Long m_nCurrentMB = null; // Dummy Data

	public Long m_nAverageMB = null;

	public Long m_nMaximumMB = null;

	public Long m_nAverageTotalIO = null;

	public Long m_nMaximumTotalIO = null;

	public Long m_nAverageTotalMB = null;

	public Long m_nMaximumTotalMB = null;

	/**
	 * Defaults to 1, so a row built before collectUseRate shows the priority text.
	 */
	public Integer m_nAttribute = new Integer(1);

	public String m_szPortName = null;

	public String m_szPPCGroupName = null;

	/**
	 * WWN bytes from collectUseRate; collectWWNAbility uses them as the lookup key.
	 */
	public byte[] m_bWWN = null; // Echo Data

	public int m_nPortID = 0; // Echo Data

	// Data Area End ....

	public boolean m_bCreateFlag = false; // Create Flag

	public boolean m_IsChanged = false;

	public boolean bAttriChangeFlg = false;

	public boolean m_bPPCGChangeFlg = false;

	public boolean m_bUpperChangeFlg = false;

	public boolean m_chgNickFlg = false;

	public boolean m_chgWWNFlg = false;

	// alert icon
	private RJHihAbnormalCompo m_Abno = new RJHihAbnormalCompo();

	/*************************************************************************
	 * 
	 * constructor
	 *  
	 ************************************************************************/
	public RJPPCwPortListWwnElement(String label, RJHihDataSupplier supplier,
			RJcTreePanel treePanel) {
		super(label, supplier, treePanel);
	}

	/*************************************************************************
	 * 
	 * public method
	 *  
	 ************************************************************************/

	public void collectUseRate(PPCPriorityWWNOneInfo info,
			PPCWWNperPortAbility ability, String ppcgroup) {
		// Each null argument is skipped, so a repeat call keeps the earlier values for that part.
		if (info != null) {
			m_bWWN = info.getByWWN();
			m_szNickName = new String(info.getStrWWNNickName());
			m_nAttribute = new Integer(info.getPriorityMode());
			// An upper limit is stored only when the config flag is 1. Control mode 1 fills
			// m_nUpperIO and any other mode fills m_nUpperMB, leaving the other field as it was;
			// for example flag 1, mode 2 and upper 500 give m_nUpperMB 500 with m_nUpperIO still
			// null.
			if (info.getConfigFlag() == 1) {
				if (info.getControlMode() == 1) {
					m_nUpperIO = newLong(info.getUpper());
				} else {
					m_nUpperMB = newLong(info.getUpper());
				}
			}
		}

		if (ability != null) {
			// Port name is set to an empty string, not read from the ability data.
			m_szPortName = new String("");
			m_nPortID = ability.getPortID();
			m_nAverageIO = newLong(ability.getTotalAvrIOPerSec());
			m_nMaximumIO = newLong(ability.getTotalMaxIOPerSec());
			m_nAverageMB = newLong(ability.getTotalAvrTransRate());
			m_nMaximumMB = newLong(ability.getTotalMaxTransRate());
		}

		if (ppcgroup != null) {
			m_szPPCGroupName = ppcgroup;
		}
	}

	public void collectWWNAbility(MonitorInfoCollection IfCol) {
		if (IfCol != null) {
			// Probe object filled with only this element's WWN bytes and used for the indexOf
			// lookup.
			PPCWWNAbility ability = new PPCWWNAbility();
			ability.setWWNBytes(m_bWWN);

			int idx = IfCol.indexOf(ability);

			// When no entry is found the four total fields keep their previous values.
			if (idx >= 0) {
				ability = (PPCWWNAbility) IfCol.get(idx);
				if (ability != null) {
					m_nAverageTotalIO = newLong(ability.getTotalAvrIOPerSec());
					m_nMaximumTotalIO = newLong(ability.getTotalMaxIOPerSec());
					m_nAverageTotalMB = newLong(ability.getTotalAvrTransRate());
					m_nMaximumTotalMB = newLong(ability.getTotalMaxTransRate());
				}
			}
		}
	}

	/**
	 * Copies field references into a new container, so later changes to this element do not update
	 * a container already built.
	 */
	public RJPPCwPortWWNDataContainer getRowData() {
		RJPPCwPortWWNDataContainer container = new RJPPCwPortWWNDataContainer();

		container.m_szPortName = this.m_szPortName;
		container.m_szPPCGroupName = this.m_szPPCGroupName;
		container.m_szNickName = this.m_szNickName;

		container.m_nCurrentIO = this.m_nCurrentIO;
		container.m_nAverageIO = this.m_nAverageIO;
		container.m_nMaximumIO = this.m_nMaximumIO;

		container.m_nCurrentMB = this.m_nCurrentMB;
		container.m_nAverageMB = this.m_nAverageMB;
		container.m_nMaximumMB = this.m_nMaximumMB;

		container.m_nAverageTotalIO = this.m_nAverageTotalIO;
		container.m_nMaximumTotalIO = this.m_nMaximumTotalIO;
		container.m_nAverageTotalMB = this.m_nAverageTotalMB;
		container.m_nMaximumTotalMB = this.m_nMaximumTotalMB;

		container.m_nUpperIO = this.m_nUpperIO;
		container.m_nUpperMB = this.m_nUpperMB;

		String szAttribute = null;

		// Attribute 1 gives the priority text and any other value the non-priority text; a null
		// attribute leaves the text null.
		if (this.m_nAttribute != null) {
			if (this.m_nAttribute.intValue() == 1)
				szAttribute = new String(RJcGuide
						.text("PPCSet/ST_ATTRIBUTE_PRIO"));
			else
				szAttribute = new String(RJcGuide
						.text("PPCSet/ST_ATTRIBUTE_NONPRIO"));
		}

		container.m_szAttribute = szAttribute;

		return container;
	}

	/*************************************************************************
	 * 
	 * interface method
	 *  
	 ************************************************************************/

	public void selectNode(RJaTreeNode treeNode) {
	}

	public void setSelection(boolean select) {
		selection.setValue(select);
	}

	public RJHihBoolIcon getSelection() {
		return selection;
	}

	/**
	 * Marks the nickname as changed so callers can tell it was edited.
	 */
	public void chgNickName(String szNickName) {
		m_szNickName = szNickName;
		m_chgNickFlg = true;
	}

	public void setAlert() {
		// Shows the alert icon with a red modify mark.
		m_Abno.setModify(true, Color.red);
	}

	public RJHihAbnormalCompo getAbno() {
		return m_Abno;
	}

}
