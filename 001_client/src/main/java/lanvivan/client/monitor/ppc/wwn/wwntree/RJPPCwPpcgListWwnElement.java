/*
 * Holds the state of one WWN row in the PPC group table. collectUseRate fills the fields from WWN,
 * ability, port and priority data. getRowData copies them into a RJPPCwWwnDataContainer and turns
 * the attribute code into display text. setAttribute and setAlert record a user's attribute choice
 * and an alert. The public change flags are plain fields: only setAttribute sets any of them here,
 * and other code reads and sets them directly.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.Color;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihAbnormalCompo;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihWwnElement;
import lanvivan.serverux.data.PPCGroupWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;
import lanvivan.serverux.data.PPCWWNAbility;

public class RJPPCwPpcgListWwnElement extends RJHihWwnElement implements RJHihContainSel
{
	/**
	 * Check state returned by getSelection and changed through setSelection; it starts unchecked.
	 */
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);
	
	//閾値
	public Long m_nThresholdIO      = null;
	public Long m_nThresholdMB      = null;
	//上限値
	public Long m_nUpperIO          = null;
	public Long m_nUpperMB          = null;
	//ニックネーム
	public String m_szNickName      = null;
	//使用率
	public Long m_nCurrentIO        = null;
	public Long m_nAverageIO        = null;
	public Long m_nMaximumIO        = null;
	public Long m_nCurrentMB        = null;
	public Long m_nAverageMB        = null;
	public Long m_nMaximumMB        = null;
	//属性
	public Integer m_nAttribute     = new Integer(1);
	//ポート
	public String m_szPortName = null;
	//PPCグループ名	
	public String m_szPPCGroupName = null;
	
	public byte[] m_bWWN       = null;
	public int m_nPortID       = 0;
	public String m_PPCGName   = null;
	public boolean m_IsChanged = false;
	public boolean m_bCreated  = false;
	public boolean	m_bAttriChangeFlg = false;
	public boolean	m_bNickNameChangeFlg = false;
	public boolean	m_bPPCGChangeFlg  = false;
	public boolean m_bPortChangeFlg   = false;
	public boolean m_bUpperChangeFlg  = false;
	public boolean m_bWWNChangeFlg    = false;
	
	/**
	 * Abnormal marker that setAlert switches to modified in red; other code reads it through
	 * getAbno.
	 */
	private RJHihAbnormalCompo m_Abno = new RJHihAbnormalCompo();

	
	public RJPPCwPpcgListWwnElement(String name,RJHihDataSupplier supplier,RJcTreePanel treePanel)
	{
		super(name,supplier,treePanel);
	}

	/**
	 * wwnData is read before any check, so it must be non-null. Each other source may be null, and
	 * then the fields it would fill keep their earlier values.
	 */
	public void collectUseRate( PPCGroupWWNInfo wwnData,     PPCWWNAbility abilityData,
								RJHihPortInfo portInfo,      String ppcGroupName,
								PPCPriorityWWNOneInfo pData)
	{
		m_bWWN = wwnData.getWWNBytes();

		//優先度上限のセット
		if (pData != null && pData.getPriorityMode() == 1)
		{
			// Reached only for priority mode 1: control mode 1 stores the limit in m_nUpperIO and
			// any other mode stores it in m_nUpperMB, while the other unit keeps its previous
			// value.
			if (pData.getControlMode() == 1)			
				m_nUpperIO = newLong(pData.getUpper());			
			else
				m_nUpperMB = newLong(pData.getUpper());			
		}		
		
		//ニックネームのセット
		if (wwnData != null)
		{
			m_szNickName = new String(wwnData.getNickName());
			// The attribute comes from the WWN's priority mode, so the text that getRowData
			// produces follows that setting.
			m_nAttribute= new Integer(wwnData.getPriorityMode());
		}		
		
		//使用率のセット
		if (abilityData != null)
		{
			// Only averages and maximums come from the ability data; the current values are not
			// filled in this method.
			m_nAverageIO   = newLong(abilityData.getTotalAvrIOPerSec());
			m_nMaximumIO   = newLong(abilityData.getTotalMaxIOPerSec());
			m_nAverageMB   = newLong(abilityData.getTotalAvrTransRate());
			m_nMaximumMB   = newLong(abilityData.getTotalMaxTransRate());
		}
		
		//ポートのセット
		if(portInfo != null)
		{
			m_szPortName = new String("");
			m_szPortName = portInfo.getPortStr();
		}
		
		//PPCグループ名
		if(ppcGroupName != null)
		{
			m_szPPCGroupName = new String(ppcGroupName);
		}		
	}
	
	/**
	 * Copies the field references into a new container and looks up the attribute text on every
	 * call. An attribute of 1 gives the priority text, any other value (for example 2) gives the
	 * non-priority text, and a null attribute leaves m_szAttribute null.
	 */
	public RJPPCwWwnDataContainer getRowData()
	{
		RJPPCwWwnDataContainer rowData = new RJPPCwWwnDataContainer();
		
		//ニックネーム
		rowData.m_szNickName = this.m_szNickName;

		//最新
		rowData.m_nCurrentIO = this.m_nCurrentIO;
		rowData.m_nAverageIO = this.m_nAverageIO;
		rowData.m_nMaximumIO = this.m_nMaximumIO;
		rowData.m_nCurrentMB = this.m_nCurrentMB;
		rowData.m_nAverageMB = this.m_nAverageMB;
		rowData.m_nMaximumMB = this.m_nMaximumMB;	
		
		rowData.m_szPortName = this.m_szPortName;	
		
		rowData.m_szPPCGroupName = this.m_szPPCGroupName;	
			
		//上限値
		rowData.m_nUpperIO = this.m_nUpperIO;
		rowData.m_nUpperMB = this.m_nUpperMB;

		String str = null;
		if (m_nAttribute!=null)
		{
			if (m_nAttribute.intValue() == 1)
			{
				//優先度
				str = new String(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO"));
			}
			else
			{
				//非優先度
				str = new String(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO"));
			}
		}

		rowData.m_szAttribute = str;
        return rowData;
	}

	public void selectNode(RJaTreeNode node)
	{
	}

	public RJHihBoolIcon getSelection()
	{
		return selection;
	}
    public void setSelection(boolean b)
    {
       selection.setValue(b);
    }
    
	/**
	 *	 属性セット
	 * @param i
	 */
	public void setAttribute(int i)
	{
		// Choosing attribute 1 (priority) drops both upper limits and marks the row changed. Any
		// other value keeps the limits. The attribute flag is set in every case.
		this.m_nAttribute = new Integer(i);
		
		if(i == 1)
		{
			this.m_nUpperIO = null;
			this.m_nUpperMB = null;
			m_IsChanged=true;
		}	
		
		m_bAttriChangeFlg = true;
	}

	public void setAlert()
	{
		m_Abno.setModify(true,Color.red);	
	}
	
	public RJHihAbnormalCompo getAbno()
	{
		return m_Abno;
	}
}
