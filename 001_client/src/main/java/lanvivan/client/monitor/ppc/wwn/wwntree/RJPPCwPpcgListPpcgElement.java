/*
 * Holds one PPC group row of the WWN load-control list as public fields that the list code reads
 * and sets directly. collectUseRate fills the group name and the average and maximum rates, and
 * takes the attribute and upper limit from the control information. getRowData then copies those
 * fields into an RJPPCwPpcgDataContainer for the table and turns the attribute number into guide
 * text. The change flags, chgNickName and setAlert record edits and abnormal state on the row.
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
import lanvivan.client.monitor.com.RJHihWwnElement;
import lanvivan.serverux.data.PPCGroupAbility;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;

/**
 * このクラスは、WWN負荷別制御一覧のPPCグルーブエレメント
 */
public class RJPPCwPpcgListPpcgElement extends RJHihWwnElement implements RJHihContainSel
{
    private RJHihBoolIcon			selection = new RJHihBoolIcon(false);
	//しきい値IO
	public java.lang.Long m_nThresholdIO= null;
	//しきい値MB
	public java.lang.Long m_nThresholdMB= null;
	//上限値(IO毎秒)
	public java.lang.Long m_nUpperIO= null;
	//上限値(MB毎秒)  
	public java.lang.Long m_nUpperMB= null;
	
    // ニックネーム
    public String m_szNickName= null;
    // 現在IO毎秒
    public Long m_nCurrentIO = null;
    // 現在IO毎秒A（平均値）
    public Long m_nAverageIO = null;
    // 現在IO毎秒M（最大値）
    public Long m_nMaximumIO = null;
    // 現在MB毎秒
    public Long m_nCurrentMB = null;
    // 現在MB毎秒A（平均値）
    public Long m_nAverageMB= null;
    // 現在MB毎秒M（最大値）
    public Long m_nMaximumMB= null;
    //アトリビュート
    public Integer m_nAttribute = new Integer(1);
    // ポート
    public String m_szPortName= null;
    // ポートグループ
    public String m_szPPCGroupName= null;
    
   	// WWN
    public byte[] m_bWWN = null;
	// PortID
	public int m_nPortID = 0;
    //新規作成フラグ
    public boolean m_bCreateFlag = false;
    
    //監視情報に変更フラグ
    public boolean m_IsChanged = false;
    //属性に変更フラグ
    public boolean bAttriChangeFlg = false;
    //PPCグループ変更フラグ
    public boolean m_bPPCGChangeFlg = false;
    //上限値変更フラグ
    public boolean m_bUpperChangeFlg = false;
    //ニックネームに変更フラグ
    public boolean m_chgNickFlg = false;
    //WWNに変更フラグ
    public boolean m_chgWWNFlg = false;
    
    /**
     * Abnormal marker for this row; setAlert marks it red and getAbno returns this same instance.
     */
    private RJHihAbnormalCompo  m_Abno              = new RJHihAbnormalCompo();
     
	//===========================================================================
	// Function : RJPPCwPpcgListPpcgElement()
    // Purpose	:	このクラスのコンストラクタ
	// Input	:	szTargetName;WWN
	//				dataSupplier;監視接口
	//				treePanel;他監視コントロールパネル
	// Return	:	なし
	//===========================================================================
    public RJPPCwPpcgListPpcgElement(
        String  szTargetName,  RJHihDataSupplier  dataSupplier, RJcTreePanel pane
       )
    {
        super(szTargetName,dataSupplier,pane);
    }

	//===========================================================================
	// Function : collectUseRate()
    // Purpose	:	PPCグループの負荷を収集する
	// Input	:	PPCGroup;PPCグループ負荷情報
	//				PriInfo;制御モード情報
	//===========================================================================
   public void collectUseRate
    (
       PPCGroupAbility		PPCGroup,
       PPCPriorityWWNOneInfo PriInfo
    )
    {
		//負荷情報をセットする
		if( PPCGroup != null)
		{
			// A null group leaves every rate field as it was and takes the group name from
			// getName; current IO and MB are not set here in either case.
			this.m_szPPCGroupName = new String(PPCGroup.getGroupName()) ;
  
			this.m_nAverageIO = newLong(PPCGroup.getTotalAvrIOPerSec());
  			this.m_nMaximumIO = newLong(PPCGroup.getTotalMaxIOPerSec());
  			this.m_nAverageMB = newLong(PPCGroup.getTotalAvrTransRate());
  			this.m_nMaximumMB = newLong(PPCGroup.getTotalMaxTransRate());
		}
		else
		{
			this.m_szPPCGroupName = new String(getName());
		}

		if( PriInfo != null )
		{
			// An upper limit is set only when the config flag is 1 and the priority mode is 2;
			// control mode 1 fills the IO limit, 2 fills the MB limit, and other modes fill
			// neither. No branch clears a limit already held.
			if( PriInfo.getConfigFlag() == 1
				&& PriInfo.getPriorityMode() == 2 )
			{
				if( PriInfo.getControlMode()== 1 )
				{
					this.m_nUpperIO = newLong(PriInfo.getUpper());	
				}
				else if( PriInfo.getControlMode()== 2 )
				{
					this.m_nUpperMB = newLong(PriInfo.getUpper());	
				}
			}
			
			// The attribute follows the priority mode whenever control info is given, even when no
			// upper limit was set above; with null PriInfo it keeps its current value, which is 1
			// at construction.
			this.m_nAttribute = newInteger(PriInfo.getPriorityMode());		
		}
	}
    /**
     * Copies field references into a new container; the container's threshold fields stay null
     * because they are not copied.
     */
    public RJPPCwPpcgDataContainer getRowData()
	{
		RJPPCwPpcgDataContainer  Info;
	
		Info = new RJPPCwPpcgDataContainer();
		Info.m_szNickName = this.m_szNickName;
	            // 現在IO毎秒
		 	Info.m_nCurrentIO = this.m_nCurrentIO;
	            // 現在IO毎秒A（平均値）
		Info.m_nAverageIO = this.m_nAverageIO;
	            // 現在IO毎秒M（最大値）
	    Info.m_nMaximumIO = this.m_nMaximumIO;
	            // 現在MB毎秒
	 	Info.m_nCurrentMB = this.m_nCurrentMB;
	            // 現在MB毎秒A（平均値）
		Info.m_nAverageMB = this.m_nAverageMB;
	            // 現在MB毎秒M（最大値）
	    Info.m_nMaximumMB = this.m_nMaximumMB;
	    // ポート
	    Info.m_szPortName = this.m_szPortName;
	    // ポートグループ
	    Info.m_szPPCGroupName = this.m_szPPCGroupName;
	    Info.m_nUpperIO= this.m_nUpperIO;
	    Info.m_nUpperMB= this.m_nUpperMB;

	    String text = null;
	    
	    // Attribute 1 yields the ST_ATTRIBUTE_PRIO guide text and any other value, for example 2,
	    // yields the ST_ATTRIBUTE_NONPRIO text; a null attribute leaves the text null.
	    if(this.m_nAttribute != null)
	    {
		    if(m_nAttribute.intValue() == 1)
		    	text = new String(RJcGuide.text("PPCSet/ST_ATTRIBUTE_PRIO") );
		 	else
		    	text = new String(RJcGuide.text("PPCSet/ST_ATTRIBUTE_NONPRIO"));
		}
		Info.m_szAttribute = text;	
		return Info;
	}

	
	//===========================================================================
	// Function : selectNode()
    // Purpose	:	空実装　(選択されたとき、何もしない)
	// Input	:	なし
	// Return	:	なし
	//===========================================================================
	public void selectNode(RJaTreeNode m_ListViewNode)
	{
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
   /**
    * Sets the nickname and raises m_chgNickFlg; no other field or flag is touched.
    */
   public void chgNickName(String nick)
   {
   	this.m_szNickName = nick;
   	this.m_chgNickFlg = true;
   }
   
    public void setAlert()
    {
    	this.m_Abno.setModify(true,Color.red) ;
    }
    public RJHihAbnormalCompo getAbno()
    {
    	return m_Abno;
    }
}
