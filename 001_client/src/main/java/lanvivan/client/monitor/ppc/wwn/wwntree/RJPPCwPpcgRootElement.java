/*
 * Acts as the root of the PPC group tree and owns the rows of the PPC group table. createChildren
 * adds one RJPPCwPpcgElement child per group record, expands it, and then calls makeModel.
 * makeModel fetches group ability for the monitoring time span and appends one
 * RJPPCwPpcgListPpcgElement row per child to m_PPCGElements. selectNode rebuilds the table from
 * that list, filtered by the priority combo index. The editing methods find rows by name in the
 * same list and set the change flags that the filter and the cell renderer read, so edits show up
 * on the next selectNode.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTablePanel;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDropTargetObject;
import lanvivan.client.monitor.com.RJHihRootElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTablePanel;
import lanvivan.serverux.arg.monitor.ArgPPCGroupAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;
import lanvivan.serverux.data.PPCGroupAbility;
import lanvivan.serverux.data.PPCGroupWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;

public class RJPPCwPpcgRootElement extends RJHihRootElement implements RJHihDropTargetObject
{
	private RJHihBoolIcon selection = new RJHihBoolIcon(false);
    
	//データ関連
    private PPCAllPPCGroupWWNInfo[] m_AllWWNResource = null;
	private RJPPCWWNTabPanel m_DlgMainPanel = null;
    /**
     * Passed unchanged to every RJPPCwPpcgElement child.
     */
    public ArrayList PPCPPCGNode           = null;
    
    //表示に関するもの
	public RJPPCwPpcgTreePanel	treepanel = null;
    public RJPPCwPpcgTableModel m_ListDataModel = null;
    private RJPPCWWNTablePanel m_tablePanel = null;

	/**
	 * PPCグループ用要素リスト
	 */
    public ArrayList m_PPCGElements = new ArrayList();
    
    /**
     * Both constructors take the table panel from DlgMainPanel, so that argument must be non-null.
     */
    public RJPPCwPpcgRootElement(RJHihDataSupplier supplier,RJcTablePanel table,
    							 PPCAllPPCGroupWWNInfo[] AllWWNResource,
    							 RJPPCWWNTabPanel DlgMainPanel,ArrayList PPCPPCGNode,
    							 RJPPCwPpcgTreePanel treepanel)
    {
    	super(RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_ROOT"),supplier,treepanel);
    	
    	m_AllWWNResource = AllWWNResource;
    	m_DlgMainPanel   = DlgMainPanel;
    	m_tablePanel 	 = m_DlgMainPanel.GetTable();
    	this.PPCPPCGNode = PPCPPCGNode;
    }
	public RJPPCwPpcgRootElement(RJHihDataSupplier supplier,PPCAllPPCGroupWWNInfo[] AllWWNResource,
								RJPPCWWNTabPanel DlgMainPanel,ArrayList PPCPPCGNode,RJcTreePanel treepanel)
	{
		super(RJcGuide.text("PPCSet/PPCSET_WWNPPCGTREE_ROOT"),supplier,treepanel);
    	
		m_AllWWNResource 	= AllWWNResource;
		m_DlgMainPanel   	= DlgMainPanel;
		m_tablePanel     	= m_DlgMainPanel.GetTable();
		this.PPCPPCGNode 	= PPCPPCGNode;
    }

    public void createChildren(RJaTreeManager manager,RJaTreeNode parentNode)
    {
    	supplier.putLog("[PPC]","[WWN]","RJPPCwPpcgRootElement.createChildren start");

	    // With no group records, no children and no rows are built. Otherwise makeModel runs only
	    // after every child exists, because it walks the parent's children.
	    if (m_AllWWNResource!=null && m_AllWWNResource.length > 0)
	    {
	        //ノード作成
	        for (int i = 0; i < m_AllWWNResource.length ; i ++)
	        {
	    	    //ツリーに追加
	    	    manager.addObject(
	    	    	parentNode,
					new RJPPCwPpcgElement(
						m_AllWWNResource[i].getNickName(),supplier,treePanel,m_AllWWNResource[i],
						m_DlgMainPanel,PPCPPCGNode)
        		).createChildren();
	        }//for
	        
	        //データモデル作成
	        makeModel(parentNode);
	    }
	    
	    supplier.putLog("[PPC]","[WWN]","RJPPCwPpcgRootElement.createChildren end");
    }	

	public void selectNode(RJaTreeNode m_ListViewNode)
	{		
    	supplier.putLog("[PPC]","[WWN]","RJPPCwPpcgRootElement.selectNode start");
			
		m_DlgMainPanel.m_ListViewNode = m_ListViewNode;
		// Filter index: 0 shows every row, 1 shows rows with attribute 1, and 2 shows rows with
		// attribute 2; any other value leaves the table empty. Under 1 and 2, a row with any of
		// the five created or changed flags is shown whatever its attribute. For example, a newly
		// added group with attribute 2 still appears under filter 1.
		int nSelect = m_DlgMainPanel.prioComboSelectedIndex;
		
		// A saved model is reused. Only when none exists is a new one defined, using the dialog
		// combo box's current index.
		m_ListDataModel = (RJPPCwPpcgTableModel)(saveModel);
		if (m_ListDataModel==null)
		{
	        m_ListDataModel = new RJPPCwPpcgTableModel(supplier);
	        m_ListDataModel.defineTable(m_DlgMainPanel.GetComboBox().getSelectedIndex(),m_DlgMainPanel);
		}

	    //設定の廃棄
	    m_ListDataModel.beginSetting();
	    
	    // The model is reset with beginSetting and attached to the table before rows are added;
	    // completeSetting and completedTable finish the rebuild afterwards.
	    m_tablePanel.createTable(m_ListDataModel);

	    Iterator it = m_PPCGElements.iterator();

		while(it.hasNext())
		{
			RJPPCwPpcgListPpcgElement data = (RJPPCwPpcgListPpcgElement)it.next();
			
			if(nSelect == 0)	
			{
				//全表示
				m_ListDataModel.addRow(data);									
			}
			else if(nSelect == 1)	
			{
				//優先度
				if (   data.m_nAttribute.intValue() == 1
					|| data.m_bCreateFlag == true
					|| data.m_bUpperChangeFlg == true
					|| data.m_IsChanged == true
					|| data.bAttriChangeFlg == true
					|| data.m_bPPCGChangeFlg == true)
				{
					m_ListDataModel.addRow(data);									
				}
			}
			else if(nSelect == 2)	
			{
				//非優先度
				if (   data.m_nAttribute.intValue() == 2
					|| data.m_bCreateFlag == true
					|| data.m_bUpperChangeFlg == true
					|| data.m_IsChanged == true
					|| data.bAttriChangeFlg == true
					|| data.m_bPPCGChangeFlg == true)
				{					
					m_ListDataModel.addRow(data);
				}
			}
		}
		
		//追加したデータモデルを登録する。	
		m_ListDataModel.completeSetting();
		//追加したデータモデルを反映する。
		m_tablePanel.completedTable();
		
    	supplier.putLog("[PPC]","[WWN]","RJPPCwPpcgRootElement.selectNode end");
	}//selectNode()
	
	public void makeModel(RJaTreeNode parentNode)
	{
		supplier.putLog("[PPC]","[WWN]","RJPPCwPpcgRootElement.makeModel start");
				
		// Ability data is requested only when a monitoring time span exists and the root has
		// children. Otherwise every row gets a null ability.
		RJHihTimePair pair = supplier.getMonitoringInfo().getMonitoringTime();
		MonitorInfoCollection mic = null;		
 			
		if(pair != null)
		{
			if(parentNode.getChildCount()>0)
			{
				// One argument carries all group names, so a single getMonitorInfo call covers
				// every group.
				ArgPPCGroupAbility arg = new ArgPPCGroupAbility(2, pair.getFromTime(), pair.getToTime());
			
				Enumeration en = parentNode.children();

				while(en.hasMoreElements())
				{
					RJaTreeNode Node = (RJaTreeNode) en.nextElement();
					RJPPCwPpcgElement data = (RJPPCwPpcgElement) Node.getUserObject();
			
					arg.addGroupName(data.getName());
				}

				mic =(MonitorInfoCollection)(Object) supplier.getMonitorInfo(arg);
			}
		}
				
		Enumeration pppcgenum = parentNode.children();
			
		while(pppcgenum.hasMoreElements())
		{
			RJaTreeNode Node = (RJaTreeNode) pppcgenum.nextElement();
			RJPPCwPpcgElement data = (RJPPCwPpcgElement) Node.getUserObject();
			PPCGroupAbility ability = null;
			
			if(mic != null)
			{				
				//マッチングに使用する値チェック用のデータを作成する。
				PPCGroupAbility chekAbility = new PPCGroupAbility();
				// indexOf matches through PPCGroupAbility.equals against a probe that carries only
				// the group name. A miss is printed and leaves the ability null.
				chekAbility.setGroupName(data.getName());
			
				//マッチング処理をする。
				int sindex = mic.indexOf(chekAbility);
			
				if(sindex != -1)
				{
					//取得データ
					ability = (PPCGroupAbility)mic.get(sindex);
				}
				else
				{
					System.out.println("RJPPCwPpcgRootElement:Matched Error Group Name = "
									   +chekAbility.getGroupName());
				}					
			}			
			
			//ＷＷＮ優先度用の情報を得る。ただし一対一なので値は一つしか得られない。
			PPCPriorityWWNOneInfo PPCPriorityOne = null;
			PPCGroupWWNInfo[] AllPPCGroupWWNInfo = data.m_AllWWNResource.getElements();			
			PPCPriorityWWNInfo pPriority =m_DlgMainPanel.GetWWNControlData();
				
			// Only the group's first WWN is compared with each priority entry through
			// supplier.WWNComp. When several entries match, the last one wins, and a group with no
			// WWNs gets no entry.
			if(pPriority != null && AllPPCGroupWWNInfo.length > 0)
			{
				PPCPriorityWWNOneInfo[] pPriorityOne = pPriority.getElements();
				for(int i = 0;i < pPriorityOne.length;i++)
				{
					byte[] GWWN = AllPPCGroupWWNInfo[0].getWWNBytes();
					byte[] bWWN = pPriorityOne[i].getByWWN();
					if(supplier.WWNComp(GWWN,bWWN))	PPCPriorityOne = pPriorityOne[i];																						
				}
			}
			
			//テーブルでの行が作成される。
			RJPPCwPpcgListPpcgElement pwdata = new RJPPCwPpcgListPpcgElement(data.getName(),supplier,null);
			// Each row starts from the matched ability and priority entry, and either of them may
			// be null.
			pwdata.collectUseRate( ability,PPCPriorityOne);			
			// Rows are appended without clearing the list first, so each makeModel call adds one
			// more row per child.
			m_PPCGElements.add(pwdata);
									
		}//while 
		supplier.putLog("[PPC]","[WWN]","RJPPCwPpcgRootElement.makeModel end");
	}
		
	/**
	 * The root refuses every drop.
	 */
	public boolean isAllowDrop()
	{
		return false;
	}
	
	//PPCグループの追加
	public void addSetGroupRow(String groupname,Long MaximumIO,Long MaximumMB,Long AverageIO,Long AverageMB
	                           ,Integer attribute,Long UpperIO,Long UpperMB)
	{
		//テーブルでの行が作成される。
		RJPPCwPpcgListPpcgElement data = new RJPPCwPpcgListPpcgElement(groupname,supplier,null);
				
		data.m_nMaximumIO = MaximumIO;
		data.m_nMaximumMB = MaximumMB;
		data.m_nAverageIO = AverageIO;
		data.m_nAverageMB = AverageMB;
		data.m_nAttribute = attribute;
		data.m_nUpperIO   = UpperIO;
		data.m_nUpperMB   = UpperMB;	
		data.m_szPPCGroupName = groupname;
		// The created flag makes selectNode show the row under every filter and makes the renderer
		// apply its created styling. No ability lookup is made for a row added this way.
		data.m_bCreateFlag = true;
		
		m_PPCGElements.add(data);
	}

	/**
	 * PPCグループの削除
	 * @param name
	 */
	public void delSetGroupRow(String name)
	{
		if(m_PPCGElements != null)
		{
			// After removing by index, i is stepped back so the element that moves into slot i is
			// checked as well.
			for(int i=0; i<m_PPCGElements.size(); i++)
			{
				RJPPCwPpcgListPpcgElement pwdata = (RJPPCwPpcgListPpcgElement)m_PPCGElements.get(i);
				// Every row with that name is removed, not only the first.
				if( pwdata.getName().equals(name) == true)
				{
					m_PPCGElements.remove(i);
					i--;
				}
			}
		}
	}

	/**
	 *  PPCグループの名前変更
	 * @param oldname
	 * @param newname
	 */
	public void changeGroupName(String oldname, String newname)
	{
		if(m_PPCGElements != null)
		{
			for(int i=0; i<m_PPCGElements.size(); i++)
			{
				RJPPCwPpcgListPpcgElement pwdata = (RJPPCwPpcgListPpcgElement)m_PPCGElements.get(i);
				// Every match is renamed in both its node name and m_szPPCGroupName. m_IsChanged
				// marks it for the filter and for the ELM column styling.
				if( pwdata.getName().equals(oldname) == true)
				{
					pwdata.setName( newname );
					pwdata.m_szPPCGroupName = newname;
					pwdata.m_IsChanged = true;
				}
			}
		}	
	}


	/**
	 *上限値の値を選択されたユニット、名前で返す。
	 * @param iunit
	 * @param name
	 * @return
	 */
	public long getUpperValue(int iunit,String name)
	{		
		// Returns 0 when the name is unknown or the chosen unit's limit is null. iunit 1 reads the
		// IO limit and any other value reads the MB limit; for example, iunit 2 on a row that has
		// only m_nUpperIO set gives 0.
		long lvalue = 0;
		RJPPCwPpcgListPpcgElement pwdata = getSteListElement(name);
		
		if( pwdata != null)
		{
			if(iunit == 1 )
			{
				if(pwdata.m_nUpperIO != null) lvalue = pwdata.m_nUpperIO.longValue();				
			}
			else
			{
				if(pwdata.m_nUpperMB != null) lvalue = pwdata.m_nUpperMB.longValue();				
			}
		}
						
		return lvalue;	
	}

	/**
	 * アトリビュートの値を選択された名前で返す。
	 * @param name
	 * @return
	 */
	Integer getAttribute(String name)
	{
		RJPPCwPpcgListPpcgElement pwdata = getSteListElement(name);
		
		if( pwdata != null)
		{
			// Returns the row's own attribute object, or null when no row has that name.
			return pwdata.m_nAttribute;
		}
		
		return null;
	}
	
	/**
	 *PPCグループの上限値の設定
	 * @param name
	 * @param newUpperIO
	 * @param newUpperMB
	 */
	public void changeGroupUpper(String name, Long newUpperIO, Long newUpperMB)
	{
		if(m_PPCGElements != null)
		{
			for(int i=0; i<m_PPCGElements.size(); i++)
			{
				RJPPCwPpcgListPpcgElement pwdata = (RJPPCwPpcgListPpcgElement)m_PPCGElements.get(i);
				if( pwdata.getName().equals(name) == true)
				{
					// Both limits are replaced, so passing null clears one. Every row with that
					// name is changed.
					pwdata.m_nUpperIO = newUpperIO;
					pwdata.m_nUpperMB = newUpperMB;
					pwdata.m_bUpperChangeFlg = true;
				}
			}
		}	
	}

	/**
	 * IO判定を返す　1=IO,2=MB
	 * @param name
	 * @return
	 */
	public int getIOMB(String name)
	{
		RJPPCwPpcgListPpcgElement pwdata = getSteListElement(name);
		// Defaults to 1 for an unknown name or when neither limit is set. The MB limit is tested
		// last, so a row holding both limits returns 2.
		int ret=1;
		
		if( pwdata != null)
		{
			if(pwdata.m_nUpperIO != null) ret=1;
			if(pwdata.m_nUpperMB != null) ret=2;
		}
					
		return ret;
	}

	/**
	 *　PPCグループの要素をArrayList内から選択して返す。
	 * @param name
	 * @return
	 */
	public RJPPCwPpcgListPpcgElement getSteListElement(String name)
	{
		if(m_PPCGElements == null) return null;
		RJPPCwPpcgListPpcgElement pwdata = null;
		
		// Returns the first row whose name matches, or null.
		for(int i=0; i<m_PPCGElements.size(); i++)
		{
			pwdata = (RJPPCwPpcgListPpcgElement)m_PPCGElements.get(i);
			if( pwdata.getName().equals(name) == true)
			{
				return pwdata;
			}
		}
		return null;	
	}

	/**
	 * PPCグループの属性を設定
	 * @param name
	 * @param iAttr
	 */
	public void changeGroupAttri(String name,int iAttr)
	{
		if(m_PPCGElements == null) return;
		
		for(int i=0; i<m_PPCGElements.size(); i++)
		{
			RJPPCwPpcgListPpcgElement pwdata = (RJPPCwPpcgListPpcgElement)m_PPCGElements.get(i);
			if( pwdata.getName().equals(name) == true)
			{
				// Attribute 1 clears both limits, as in RJPPCwPpcgListWwnElement.setAttribute.
				// Here only bAttriChangeFlg is set, not m_IsChanged.
				pwdata.m_nAttribute = new Integer(iAttr);
				if (iAttr == 1)		//PRIO
				{
					pwdata.m_nUpperIO = null;
					pwdata.m_nUpperMB = null;
				}
				pwdata.bAttriChangeFlg = true;
			}
		}	
	}



}
