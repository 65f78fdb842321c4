/*
 * Backs one PPC group node in the WWN tree and the WWN table it fills when selected.
 * createChildren adds a tree child for each WWN of the group that the supplier maps to a port. On
 * the first selectNode or selectNodeEX call, each WWN of the group becomes a row element that
 * combines rate data for the monitoring interval with control attribute data from the main panel.
 * The rows are cached in ppcgNodeWWNList and IsDraw is set. After that, later selections, edits
 * through setPPCGUpper, setPriority and addListElement, and delListElement rebuild the table from
 * that cache instead of asking the supplier again. The fix flag drives both the blue foreground
 * and isModify.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainColor;
import lanvivan.client.com.abs.RJaTreeManager;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJCRunTime;
import lanvivan.client.monitor.com.RJHihBoolIcon;
import lanvivan.client.monitor.com.RJHihContainSel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDropTargetObject;
import lanvivan.client.monitor.com.RJHihIconTableP;
import lanvivan.client.monitor.com.RJHihPortInfo;
import lanvivan.client.monitor.com.RJHihPpcGrpElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.com.RJHihWWNInfo;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTablePanel;
import lanvivan.serverux.arg.monitor.ArgWWNAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCAllPPCGroupWWNInfo;
import lanvivan.serverux.data.PPCGroupWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;
import lanvivan.serverux.data.PPCWWNAbility;

/**
 * PPCグループツリーユーザーオブジェクトクラス
 */
public class RJPPCwPpcgElement extends RJHihPpcGrpElement implements
        RJHihDropTargetObject, RJHihContainSel,RJaContainColor
{
    /**
     * Check-box state shown for this node; getSelection hands out this same object and
     * setSelection changes its value in place.
     */
    private RJHihBoolIcon			selection = new RJHihBoolIcon(false);
    public RJCRunTime crt =new RJCRunTime();
    /**
     * True while the group has no pending edit; setFixed(false) turns the label blue through
     * getForeground and makes isModify report true.
     */
    public boolean				fix    	= true;
    /**
     * Cache of RJPPCwPpcgListWwnElement rows, filled once by the first selectNode or selectNodeEX
     * and then the only source for RepaintTable, so rows added, removed or edited here are what
     * later repaints show.
     */
    public ArrayList				ppcgNodeWWNList = new ArrayList();
    /**
     * Set by the first selectNode or selectNodeEX; once true, both methods only repaint from the
     * cache, so the group's WWN list is not read again for this node.
     */
    public boolean				IsDraw          = false;
    /**
     * Group and its WWNs; when null, no children are created and the table is built with no rows.
     */
    public PPCAllPPCGroupWWNInfo	m_AllWWNResource = null;
    /**
     * Table model currently shown; the select methods and RepaintTable take it from saveModel when
     * one is kept, while delListElement always replaces it with a new one.
     */
    public  RJPPCwWwnTableModel m_ListDataModel = null;
    private RJPPCWWNTablePanel  m_tablePanel = null;
    private RJComUty			ComUty = new RJComUty();
    public String					m_szPPCGName;
    public String					m_szOldPPCGName;
    private RJPPCWWNTabPanel		m_DlgMainPanel = null;
    public ArrayList				PPCPPCGNode    = null;
    public RJPPCwPpcgTreePanel		treepanel = null;
    public boolean					m_New = false;
    public boolean					m_reNew = false;
	/**
	 * Priority mode read from the group in the constructor and overwritten by setPriority; stays 0
	 * when the group is null.
	 */
	public int						m_nPrioMode = 0;

	//上限値の種別 (UPPER_RATE_IO / UPPER_RATE_MB)
	public long 		             m_nUpperRate = -1 ;
	//入力された上限値
	public long              m_nGroupValue = 0 ;
	//上限値コントロールでIOを選択したとき使う；ユーザーがIOレートを入力した場合
	public static final int UPPER_RATE_IO = 0 ;
	//上限値コントロールでMBを選択したとき使う；ユーザーがMBレートを入力した場合
	public static final int UPPER_RATE_MB = 1 ;

	//===========================================================================
	// Function : RJPPCwPpcgElement()
    // Purpose	:	このクラスのコンストラクタ
	// Input	:	szName;名前
	//				dataSupplier;監視接口
	//				treePanel;ツリーパネル
	//				AllWwnResource;PPCグループに含まれているのWWN情報
	//				m_DlgMaiPanel;このPanelのメインダイアログ
	//				list;PPCグループノードのリスト
	// Return	:	なし
	//===========================================================================
    public RJPPCwPpcgElement(
        String  szName,
        RJHihDataSupplier  dataSupplier,
        RJcTreePanel					treePanel,
        PPCAllPPCGroupWWNInfo			AllWwnResource,
        RJPPCWWNTabPanel				m_DlgMaiPanel,
        ArrayList list)
    {
        // The main panel must not be null, because its table panel is fetched below; the tree
        // panel held by the superclass must be an RJPPCwPpcgTreePanel or the cast at the end
        // throws ClassCastException.
        super(szName,dataSupplier,treePanel);

		m_AllWWNResource = AllWwnResource;
		if(m_AllWWNResource != null)
		{
			// Without a group both names stay null; otherwise the old name starts as a separate
			// String object holding the same text as the current name.
			m_szPPCGName    = m_AllWWNResource.getNickName()  ; 
			m_szOldPPCGName = new String("") ; 
			m_szOldPPCGName = m_szOldPPCGName.concat( m_szPPCGName ) ;
			m_nPrioMode = m_AllWWNResource.getPriorityMode();
		}
		m_DlgMainPanel = m_DlgMaiPanel;
		m_tablePanel = m_DlgMainPanel.GetTable();
		
        PPCPPCGNode		= list;
        treepanel		= (RJPPCwPpcgTreePanel)this.treePanel;
    }

	//===========================================================================
	// Function : createChildren(RJaTreeManager manager,RJaTreeNode node)
    // Purpose	:	このノード内の子供ノードを作成する
	// Input	:	manager;ツリーマネージャ
	//				node;ノード
	// Return	:	なし
	//===========================================================================
    public void createChildren(RJaTreeManager manager,RJaTreeNode node)
    {
		RJHihPortInfo[]  portInfo ;
		PPCGroupWWNInfo información[] ;
	    RJPPCwPpcgWwnElement el ;
	    RJHihWWNInfo relatedWwn ;
	    String            nickname ;
		
		// 変数初期化
		portInfo    = null ;
		información = null ;
	    el          = null ;
	    
		if( m_AllWWNResource != null )
		{
			información = m_AllWWNResource.getElements() ;
			for(int i=0; i<información.length; i++)
			{	
				portInfo = null ;
				// Only WWNs for which getWWNtoPort returns non-null get a child. Each child is
				// built with the manager cast to RJcTreePanel, so the manager passed in must be
				// one, and it is flagged with setAlert when the supplier reports the WWN as in
				// error.
				if( (portInfo = supplier.getWWNtoPort( información[i].getWWNBytes() ))!= null)
				{
					nickname    = ComUty.btos( información[i].getWWNBytes() ) ;
                    el = new RJPPCwPpcgWwnElement(nickname,
                                                   supplier,
                                                   null,
                                                   información[i],
                                                   null,
                                                   this,
                                                   (RJcTreePanel)manager);
					relatedWwn  = new RJHihWWNInfo( información[i].getWWNBytes() ) ; 
					if( supplier.isErrorWWN( relatedWwn ) ){
						el.setAlert() ;
					}
					// The new child node is asked to build its own children right after it is
					// added.
					manager.addObject(node, el).createChildren();
				
				}
			}
		}
	}
	//===========================================================================
	// Function : selectNode(RJaTreeNode m_ListViewNode)
    // Purpose	:	ノードが選択されたとき、テーブルを表示する
	// Input	:	m_ListViewNode;選択されたノード
	// Return	:	なし
	//===========================================================================
	public void selectNode(RJaTreeNode m_ListViewNode)
	{
	    RJHihTimePair                 monitoringTime ;
		PPCGroupWWNInfo información[] ;
		int           i ;
		
		supplier.putLog("[PPC]","[WWN]",
			"RJPPCwPpcgElement.selectNode start "+this.IsDraw) ;
			
		// Recorded before the IsDraw branch so the main panel holds the selected node on the first
		// selection and on every later one.
		m_DlgMainPanel.m_ListViewNode = m_ListViewNode;

		// すでに表示済みの場合
		if(this.IsDraw)
		{
			//保持しているリストで再描画する
			RepaintTable();
			supplier.putLog("[PPC]","[WWN]",
				"RJPPCwPpcgElement.selectNode end.") ;
			return ;
		}

		// 初回の場合
		this.IsDraw = true;
		
		//アトリビュートのコンボリストに選択されたインデックス
	    int prioComboSelectedIndex = m_DlgMainPanel.prioComboSelectedIndex;

		//ユーザーオブジェクトに保存されたモデルを取得する
		this.m_ListDataModel = (RJPPCwWwnTableModel)this.saveModel;

		//モデルがまだないと作成する
		if( this.m_ListDataModel == null)
		{
			// With no saved model a new one is defined from the combo box's current selected
			// index, which is read separately from the prioComboSelectedIndex field used for row
			// filtering below.
			this.m_ListDataModel = new RJPPCwWwnTableModel(supplier,m_DlgMainPanel);
			m_ListDataModel.defineTable(
			m_DlgMainPanel.GetComboBox().getSelectedIndex(),m_DlgMainPanel);
		}
		// テーブルデータモデルの設定開始を宣言
		this.m_ListDataModel.beginSetting();
		// テーブルのデコレーションを実行
		m_tablePanel.createTable(m_ListDataModel);

		// An absent or empty group skips all data loading and leaves the model with no rows
		// between beginSetting and completeSetting.
		if (this.m_AllWWNResource != null && this.m_AllWWNResource.elementSize() > 0)
		{
			// モニタリング時間
			monitoringTime = supplier.getMonitoringInfo().getMonitoringTime();
			// WWN負荷情報
			MonitorInfoCollection wwnUseRate= null ;
			//wwn情報
			PPCWWNAbility wwnAbility = null,keyWwn=null ;
			//wwn制御モード情報
			PPCPriorityWWNInfo priorityWwn= null ;
			//wwn制御モード情報のインデックス
			int indexWwn = -1 ;
			
			//制御モード情報を読み込む
			PPCPriorityWWNOneInfo  keyWW ;
			PPCPriorityWWNOneInfo  priWWNOne ;
			
			//負荷情報を取得する
			if( monitoringTime != null )
			{
				wwnUseRate = null ;
				// All WWNs of the group are packed into one request so the supplier is asked once
				// for the monitoring interval; without a monitoring time wwnUseRate stays null and
				// every row gets a null ability.
				ArgWWNAbility argWwnAbility = new ArgWWNAbility(2,monitoringTime.getFromTime(),monitoringTime.getToTime());
				
				// 全WWN
				información = m_AllWWNResource.getElements() ;
				for(i=0; i< información.length; i++)
				{
					// WWNを調べる
					argWwnAbility.addWWN( información[i].getWWNBytes() );
				}
				wwnUseRate = supplier.getWWNAbility( argWwnAbility );
			}
			//WWN情報をループ
			información = m_AllWWNResource.getElements() ;
			for(i=0; i<información.length; i++)
			{
				String nickname ;
				
				//ニックネームを取得する
				nickname = this.ComUty.btos( información[i].getWWNBytes() );

				//負荷情報
				wwnAbility = null ;
				if( wwnUseRate != null )
				{
					keyWwn = new PPCWWNAbility();
					keyWwn.setWWNBytes( información[i].getWWNBytes() );
					// The lookup key carries only the WWN bytes; a WWN missing from the reply is
					// printed and its row gets null rate data.
					indexWwn = wwnUseRate.indexOf(keyWwn);
					if( indexWwn != -1 )
					{
						wwnAbility = (PPCWWNAbility)wwnUseRate.get(indexWwn);
					}
					else
					{
						System.out.println("RJPPCwPpcgElement:Matched Error WWN = "+ 
							java.util.Arrays.toString(keyWwn.getWWNBytes()) ) ;
					}
				}

				//コントロールアトリビュート情報
				priWWNOne = null ;
				// Control data is read from the main panel again for every WWN; a null result or
				// an unmatched WWN leaves priWWNOne null for that row.
				priorityWwn = m_DlgMainPanel.GetWWNControlData();
				
				if(priorityWwn != null)
				{
					keyWW = new PPCPriorityWWNOneInfo() ;
					keyWW.setByWWN( información[i].getWWNBytes() );
					keyWW.setStrWWNNickName(información[i].getNickName());
					indexWwn = priorityWwn.indexOf(keyWW);
					if( indexWwn != -1 )
					{
						priWWNOne = priorityWwn.getElement(indexWwn);
	  				}
	  				else
	  				{
						System.out.println("RJPPCwPpcgElement:Matched Error WWN = "+
						keyWW.getStringWWN() ) ;
	   				}
				}
				
				//WWNに対応するポート
				RJHihPortInfo[] ports = supplier.getWWNtoPort(información[i].getWWNBytes());

				// With at least one port, the first port is passed to the row and the supplier's
				// error check may set an alert; with none, the row gets a null port and no alert
				// check.
				if(ports != null && ports.length > 0)
				{
					RJHihWWNInfo  relatedWWN ;
					RJPPCwPpcgListWwnElement  el = new RJPPCwPpcgListWwnElement(nickname,supplier,this.treePanel);
	
					el.collectUseRate(información[i],wwnAbility,ports[0],
					                  m_AllWWNResource.getNickName(),
					                  priWWNOne);
					                  
					relatedWWN = new RJHihWWNInfo( información[i].getWWNBytes() ) ;
					if( supplier.isErrorWWN(relatedWWN ) ){
						el.setAlert() ;
					}
					//節点にも保持しておく
					ppcgNodeWWNList.add(el);

					//アトリビュートで選択した場合
					if(prioComboSelectedIndex == 0 || prioComboSelectedIndex == 1 || prioComboSelectedIndex == 2)
					{
						if( prioComboSelectedIndex == 0 )
						{
							// Every row is cached, but index 0 adds all of them to the model,
							// index 1 or 2 adds a row only when its attribute equals the index,
							// and any other index adds none. For example, with index 2 a row whose
							// attribute is 1 is cached but not shown.
							m_ListDataModel.addRow(el);
						}
						else if(el.m_nAttribute.intValue() == prioComboSelectedIndex )
						{
							m_ListDataModel.addRow(el);
						}
					}
				}
				else
				{
					RJPPCwPpcgListWwnElement el = new RJPPCwPpcgListWwnElement
												 (nickname,supplier,this.treePanel);

					el.collectUseRate( información[i],wwnAbility,null
	 								 ,m_AllWWNResource.getNickName(),
									 priWWNOne);
					
					//節点にも保持しておく
					ppcgNodeWWNList.add(el);

					//アトリビュートで選択した場合
					if(prioComboSelectedIndex == 0 || prioComboSelectedIndex == 1 || prioComboSelectedIndex == 2)
					{
						if(prioComboSelectedIndex== 0)
						{
							m_ListDataModel.addRow(el);
						}
						else if(el.m_nAttribute.intValue() == prioComboSelectedIndex )
						{
							m_ListDataModel.addRow(el);
						}
					}
				}
			}
		}
	
		// テーブルデータモデルの設定終了を宣言
		this.m_ListDataModel.completeSetting() ;
		//テーブルの作成を完了する
		m_tablePanel.completedTable();
  
		System.out.println("#### RJPPCwPpcgElement::selectNode END   ####") ;
	}
	//
	//ノードに保持してる情報でテーブルを再表示する
	//
	public void RepaintTable()
	{
	    // The filter index comes from the panel's prioComboSelectedIndex field, while a rebuilt
	    // model is defined from the combo box's current selection.
	    int prioComboSelectedIndex = m_DlgMainPanel.prioComboSelectedIndex;
	    //テーブルをリセット
		m_tablePanel.reset();

		m_ListDataModel = (RJPPCwWwnTableModel)this.saveModel;
		if( m_ListDataModel == null)
		{
			m_ListDataModel = new RJPPCwWwnTableModel(supplier,m_DlgMainPanel);
			m_ListDataModel.defineTable(
			m_DlgMainPanel.GetComboBox().getSelectedIndex(),m_DlgMainPanel);
		}
		// テーブルデータモデルの設定開始を宣言
		m_ListDataModel.beginSetting();
		// テーブルのデコレーションを実行
		m_tablePanel.createTable(m_ListDataModel);
		//テーブルに表示
		m_tablePanel.createTable(m_ListDataModel);
		//jTableに表示しておく
		Iterator elements = ppcgNodeWWNList.iterator();
		while( elements.hasNext() )
		{
			RJPPCwPpcgListWwnElement el = (RJPPCwPpcgListWwnElement)elements.next();
			 
			//アトリビュートで選択した場合
			if(prioComboSelectedIndex == 0)
			{
				m_ListDataModel.addRow(el);
			}else if(prioComboSelectedIndex == 1 )	//Prio
			{
				// Under filter 1 a row is shown when its attribute is 1 or when any change flag is
				// set, so a row edited through setPriority or setPPCGUpper stays visible even if
				// its attribute no longer matches. Filter 2 below works the same way with
				// attribute 2, and any other index shows nothing.
				if(el.m_nAttribute.intValue() == 1 || el.m_IsChanged || el.m_bAttriChangeFlg || el.m_bNickNameChangeFlg || el.m_bPPCGChangeFlg)
				{
					m_ListDataModel.addRow(el);
				}
			}else if(prioComboSelectedIndex == 2)	//No Prio
			{
				if(el.m_nAttribute.intValue() == 2 || el.m_IsChanged || el.m_bAttriChangeFlg || el.m_bNickNameChangeFlg || el.m_bPPCGChangeFlg)
				{
					m_ListDataModel.addRow(el);
				}
			}
		}
		m_ListDataModel.completeSetting() ;
		//テーブルの作成を完了する
		m_tablePanel.completedTable();
	}

	//===========================================================================
	// Function : getSelection()
    // Purpose	:	アイコンを返す
	// Input	:	なし
	// Return	:	アイコン
	//===========================================================================
    public RJHihBoolIcon getSelection()
    {
        return this.selection;
    }
    //===========================================================================
	// Function : setSelection(boolean isSelect)
    // Purpose	:	アイコンの選択状態を設定する
	// Input	:	isSelect;選択状態
	// Return	:	なし
	//===========================================================================
    public void setSelection(boolean isSelect)
    {
        this.selection.setValue(isSelect);
    }

	//===========================================================================
	// Function : isAllowDrop()
    // Purpose	:	このノードはドロップ可能かチェック
	// Input	:	なし
	// Return	:	常にtrue
	//===========================================================================
    public boolean isAllowDrop()
    {
    	boolean result ;
    	
    	result = true ;
    	
    	return result;
    }

	//===========================================================================
	// Function : WWNComp(byte[] target, byte[] objecter)
    // Purpose	:	WWNの先頭8バイトを比較する
	// Input	:	target;
	//				objecter;
	// Return	:	一致した場合true
	//===========================================================================
    private boolean WWNComp(byte[] target, byte[] objecter)
    {
    	boolean result ;

    	result = false ;
    	for(int j=0;j< target.length ; j++)
    	{
    		if(target[j] != objecter[j])
    		{
    			break ;
    		}
    		else if(j == 7)
    		{
    			result = true ;
    			break ;
    		}
    	}
    	return result ;
    }

	/**
	 * Uses icon 11 from the shared icon table and falls back to the superclass icon when the table
	 * returns null.
	 */
	public Icon getIcon(boolean isExpanded)
	{
		Icon selectIcon = RJHihIconTableP.getIcon(11);

		if (selectIcon == null)
			selectIcon = super.getIcon(isExpanded);
		return selectIcon;
	}
	
   //リストにElementを追加してテーブルを再表示する
   public void addListElement(RJPPCwPpcgListWwnElement el)
   {
   		// The new row appears only if the current filter admits it, since RepaintTable applies the
   		// filter.
   		ppcgNodeWWNList.add(el);
   		RepaintTable();
   }
   
   /**
    * Rebuilds the table without the rows whose WWN matches: a fresh model replaces any saved one,
    * matching rows leave ppcgNodeWWNList, and every other row is added back in list order. Unlike
    * RepaintTable, no attribute filter is applied here.
    */
   public void delListElement(byte[] wwn)
   {
   		RJPPCwPpcgListWwnElement elm;
   		
   		//テーブルをリセット
		m_tablePanel.reset();
		m_ListDataModel = null;
		m_ListDataModel = new RJPPCwWwnTableModel(supplier,m_DlgMainPanel);
		m_ListDataModel.defineTable(
		m_DlgMainPanel.GetComboBox().getSelectedIndex(),m_DlgMainPanel);
		
		// テーブルのデコレーションを実行
		m_tablePanel.createTable(m_ListDataModel);
		
		for(Iterator el = ppcgNodeWWNList.iterator();el.hasNext();)
		{
   			elm = (RJPPCwPpcgListWwnElement)el.next();
   			// crt._memcmp is called with length 8, so rows are matched on the first 8 WWN bytes
   			// only.
   			if( crt._memcmp(elm.m_bWWN,wwn,8))
   			{//The Same
   				el.remove();
   				ppcgNodeWWNList.remove(elm);
   			}
   			else	
   				m_ListDataModel.addRow(elm);	
   		}   		
   		//テーブルの作成を完了する
		table.completedTable();
   }
   
   /**
    * Applies one group-wide upper limit to every cached row. UPPER_RATE_IO sets the IO limit and
    * clears the MB one, and UPPER_RATE_MB does the reverse. Each touched row is marked changed, so
    * RepaintTable keeps it under any filter. For example, setPPCGUpper(UPPER_RATE_MB, 500) leaves
    * every row with m_nUpperIO null and m_nUpperMB 500. Any other type only stores the two fields
    * and repaints.
    */
   public void setPPCGUpper(long nParamType,long value)
   {
   		RJPPCwPpcgListWwnElement el;
   		this.m_nGroupValue = value;
   		this.m_nUpperRate  = nParamType;
   		
   		Iterator e = this.ppcgNodeWWNList.iterator();
   		if( this.m_nUpperRate == UPPER_RATE_IO )	//IO値
   		{	
   			//上限値一覧に変更を通知する
	   		while( e.hasNext() )
	   		{
	   			el = (RJPPCwPpcgListWwnElement)e.next();
	   			el.m_nUpperIO = new Long( this.m_nGroupValue );
	   			el.m_nUpperMB = null;
	   			el.m_IsChanged = true;
	   		}
   		}else if( m_nUpperRate == UPPER_RATE_MB )	//MB値
   		{	
   			//上限値一覧に変更を通知する
	   		while( e.hasNext() )
	   		{
	   			el = (RJPPCwPpcgListWwnElement)e.next();
	   			el.m_nUpperIO = null;
	   			el.m_nUpperMB = new Long( this.m_nGroupValue );
	   			el.m_IsChanged = true;
	   		}
   		}
   		//再描画する
   		this.RepaintTable();
   }
   
	/**
	 * Returns null while the group is fixed and blue once setFixed(false) has been called.
	 */
	public Color getForeground()
	{
		Color color = null ;
		if( !this.fix )
			color = Color.BLUE ;
		return color;
	}

    public void setFixed( boolean ff )   
    {
    	
    	this.fix =ff ;
   }
     
    /**
     * Stores the mode and passes it to setAttribute on every cached row before repainting, so the
     * change flags those rows carry decide whether they stay visible.
     */
    public void setPriority(int nPrio)   
    {
    	RJPPCwPpcgListWwnElement el ;
    	this.m_nPrioMode    = nPrio ;	    	
    	for( Iterator e = ppcgNodeWWNList.iterator();e.hasNext();)
    	{
    		el =(RJPPCwPpcgListWwnElement)e.next();
    		el.setAttribute( nPrio);
    	}  	
    	this.RepaintTable();
    }
           
	//=====================================================================
	// Function : void selectNodeEX()
    // Purpose	:	selectNode（）拡張
	// Input	:	なし
	// Return	:	なし
	//=====================================================================
public void selectNodeEX()
{
    // Does the same first-time load as selectNode, with three differences: there is no logging, no
    // check that the group has elements, and no createTable or completedTable call on the table
    // panel, so only the model is filled here. Later calls repaint from the cache as selectNode
    // does.
    RJHihWWNInfo                        relatedWWN ;
	PPCAllPPCGroupWWNInfo			information;
    RJHihTimePair                 monitoringTime ;
	int           i ;
    int           prioComboSelectedIndex ;
    
	//描画済みの場合は再描画のみ行う
	if( this.IsDraw )
	{
		RepaintTable() ;
		return ;
	}
	
    // 画面描画済みフラグをセットする
	this.IsDraw     = true ;
	
    prioComboSelectedIndex = m_DlgMainPanel.prioComboSelectedIndex;
    this.m_ListDataModel = (RJPPCwWwnTableModel)this.saveModel;
    if( this.m_ListDataModel == null)
    {
    	this.m_ListDataModel = new RJPPCwWwnTableModel(supplier,m_DlgMainPanel);
    	m_ListDataModel.defineTable(m_DlgMainPanel.GetComboBox().getSelectedIndex(),m_DlgMainPanel);
    }
	// テーブルデータモデルの設定開始を宣言
	this.m_ListDataModel.beginSetting();

	// Only a null group skips loading here; an empty element array simply runs both loops zero
	// times.
	if (this.m_AllWWNResource != null)
	{
		// モニタリング時間
		monitoringTime = supplier.getMonitoringInfo().getMonitoringTime();
		// 全WWN
		information = m_AllWWNResource ;
		PPCGroupWWNInfo[] informationLlist = information.getElements() ;
		// WWN負荷情報
		MonitorInfoCollection wwnUseRate= null ;
		//wwn情報
		PPCWWNAbility wwnAbility = null, keyWwn ;
		//wwn制御モード情報
		PPCPriorityWWNInfo priorityWwn ;
		//wwn制御モード情報のインデックス
  		PPCPriorityWWNOneInfo keyWW;
  		PPCPriorityWWNOneInfo priWWNOne  ;
		
		int indexWwn ;
		
		// 変数初期化
		wwnAbility   = null ;
		keyWwn       = null ;
		priorityWwn  = null ;
		indexWwn     = -1 ;
		keyWW        = null ;
		priWWNOne    = null ;

		//WWN負荷情報を取得する
		if( monitoringTime != null )
		{
			// 変数初期化
			wwnUseRate = null ;
			ArgWWNAbility argWwnAbility = new ArgWWNAbility(2,monitoringTime.getFromTime(),monitoringTime.getToTime());
			
			for(i=0; i<informationLlist.length; i++)
			{
				// WWNを調べる
				argWwnAbility.addWWN( informationLlist[i].getWWNBytes() );
			}
			wwnUseRate = supplier.getWWNAbility( argWwnAbility );
		}
		
		
		//WWN情報をループ
		for(i=0; i<informationLlist.length; i++)
		{
			String nickname ;

			//ニックネームを取得する
			nickname = ComUty.btos( informationLlist[i].getWWNBytes() );

			//負荷情報
			wwnAbility = null ;
			if( wwnUseRate != null )
			{
				keyWwn = new PPCWWNAbility();
				keyWwn.setWWNBytes( informationLlist[i].getWWNBytes() );
				indexWwn = wwnUseRate.indexOf(keyWwn);
				if( indexWwn != -1 )
				{
					wwnAbility = (PPCWWNAbility)wwnUseRate.get(indexWwn);
				}
				else
				{
					System.out.println("RJHihPtRootElement:Matched Error WWN = "+java.util.Arrays.toString(keyWwn.getWWNBytes()) ) ;
				}
				
			}

			//コントロールアトリビュート情報
			priWWNOne = null ;
			priorityWwn= m_DlgMainPanel.GetWWNControlData( ) ;
			
			if(priorityWwn != null)
			{
				keyWW = new PPCPriorityWWNOneInfo() ;
				keyWW.setByWWN( informationLlist[i].getWWNBytes() );
				keyWW.setStrWWNNickName(informationLlist[i].getNickName());
				indexWwn = priorityWwn.indexOf(keyWW);
				if( indexWwn != -1 )
				{
					priWWNOne = priorityWwn.getElement(indexWwn);
	  			}
	  			else
	  			{
					System.out.println("RJHihPtRootElement:Matched Error WWN = "+keyWW.getStringWWN() ) ;
	   			}
			}
			
			//WWNに対応するポート
			RJHihPortInfo[] ports = supplier.getWWNtoPort(informationLlist[i].getWWNBytes());
			if(ports != null && ports.length > 0)
			{
				 RJPPCwPpcgListWwnElement el = new RJPPCwPpcgListWwnElement(nickname,supplier,this.treePanel);
				//WWN負荷の収集
				el.collectUseRate( informationLlist[i],wwnAbility,ports[0],m_AllWWNResource.getNickName(),priWWNOne);

				relatedWWN = new RJHihWWNInfo( informationLlist[i].getWWNBytes() ) ;
				if( supplier.isErrorWWN(relatedWWN) ){
					el.setAlert() ;
				}

				//節点にも保持しておく
				this.ppcgNodeWWNList.add(el);

				//アトリビュートで選択した場合
				if(prioComboSelectedIndex == 0 || prioComboSelectedIndex == 1 
					|| prioComboSelectedIndex == 2)
				{
					if(prioComboSelectedIndex == 0)
					{
						m_ListDataModel.addRow(el);
					}
					else if( el.m_nAttribute.intValue()== prioComboSelectedIndex )
					{
						m_ListDataModel.addRow(el);
					}
				}
			}
			else
			{
				RJPPCwPpcgListWwnElement el = new RJPPCwPpcgListWwnElement(nickname,supplier,this.treePanel);
				//WWN負荷の収集
				el.collectUseRate( informationLlist[i],wwnAbility,null
								 ,m_AllWWNResource.getNickName(),priWWNOne);
				
				//節点にも保持しておく
				this.ppcgNodeWWNList.add(el);

				//アトリビュートで選択した場合
				if(prioComboSelectedIndex == 0 || prioComboSelectedIndex == 1 
					|| prioComboSelectedIndex == 2)
				{
					if(prioComboSelectedIndex== 0)
					{
						m_ListDataModel.addRow(el);
					}
					else if( el.m_nAttribute.intValue()== prioComboSelectedIndex )
					{
						m_ListDataModel.addRow(el);
					}
				}
			}
		}
	}
	
	// テーブルデータモデルの設定終了を宣言
	this.m_ListDataModel.completeSetting() ;
  
}
 /**
  * Reports a pending edit exactly when fix is false, matching when getForeground turns blue.
  */
 protected boolean isModify()
   {
   		boolean result = false;
   		if( !this.fix )
   			result = true;  
  		return result;    
   }    
}
