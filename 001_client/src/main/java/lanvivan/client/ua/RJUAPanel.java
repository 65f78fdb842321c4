/*
 * Loads and displays ports with their targets and authentication settings, and queues changes to
 * them. Construction builds an RJUAgData model and an RJUADefPanel view. showPanel has the model
 * reload its data, then fills the view's tree and sets its buttons. Edits reach the model as
 * request objects through AuthenticationApplyData or setApplyData. applyMode hands the queued list
 * to the data control before the inherited apply, and a successful apply or a cancel reloads the
 * panel through showPanel.
 */
package lanvivan.client.ua;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.port.RJLUNMPanel;
import lanvivan.client.ua.com.RJUAComUty;
import lanvivan.client.ua.com.RJUADefPanel;
import lanvivan.client.ua.com.RJUAMacro;
import lanvivan.client.ua.data.RJUAPortInf;
import lanvivan.client.ua.data.RJUATargetInf;
import lanvivan.serverux.dataimpl.LUNMAuthTargetUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.SetAuthTargetUserInfoFCSP;

public class RJUAPanel extends RJcTabPanel implements RJUAMacro
{	
	private boolean m_iPermission = false;
	private RJUADefPanel	m_basePanel = null;
	
	private RJUAgData		m_gData = null;

	public RJUAPanel()
	{
		try {
			// Permission is read only here, so chkMode sees no later change to it; any exception
			// is only printed, so construction always returns.
			m_gData = new RJUAgData(RJDataControl.getDataControl());
			
			m_iPermission = RJDataControl.getDataControl().getStartParamClass().getPermissionTABOption(1, 4);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	void jbInit() throws Exception
	{
		RJUAGuidance guidance = new RJUAGuidance(getDataCtl());
		RJUAGuidance.getGuidance(getDataCtl());
		
		TitledBorder eBorder = BorderFactory.createTitledBorder(
			new LineBorder(guidance.BORDARBG.getColor()),
			guidance.BORDARTITLE.getGuidance(),
			TitledBorder.LEFT,
			TitledBorder.TOP,
			RJComFont.ppTitleFont);
		eBorder.setTitleColor(guidance.BORDARTITLE.getColor());

		m_basePanel = new RJUADefPanel(getDataCtl(), guidance, this);

		this.setLayout(new BorderLayout());
		this.setBackground(RJUAGuidance.COMclrLightGray.getColor());
		this.add(m_basePanel, BorderLayout.CENTER);

	}
	
	public boolean showPanel( boolean m_child )
	{
		putLog("[CHAP]","[showPanel]","start: mode=" +m_child,0);
		// The top frame stays disabled during the reload and is enabled again before returning on
		// every path.
		setEnabledTopFrame(false); // menuchange
		setEnableGLPRCmb(false);
		int	ret = 0;
		boolean isDispose = false;

		RJLUNMPanel panel = null;

		// Only an RJLUNMPanel parent carries a dispose status; any other parent counts as not
		// disposed and has nothing to clear later.
		if (m_Parent instanceof RJLUNMPanel) {
			panel = (RJLUNMPanel)m_Parent;
			isDispose = panel.getDisposeStatus();
		}

		boolean isRestore = super.Get_RestorViewFlg();

		// panel_set runs only when the restore flag is set and the parent is not disposed, the
		// same case in which panel_get runs after the reload; every other case uses panel_set2.
		// Each call ends by setting the flag, so later calls take this path unless cancelMode
		// cleared it.
		if (isRestore) {
			if (isDispose) {
				m_basePanel.panel_set2();
			}
			else{
				m_basePanel.panel_set();
			}
		}
		else {
			m_basePanel.panel_set2();
		}

		// LPRCtl, PortInfo, PortAttribute취득
		if( (ret=getModeInfo()) <= 0 )
		{
			// 正常終了時のみTreeを表示
			m_basePanel.setTreeData();

			///////////////////////////////////////////////////
			// ボタン使用可否設定
			m_basePanel.setBtnStatus( chkMode() );
			if (isRestore && (!isDispose)) {
				m_basePanel.panel_get();
			}

			if (panel != null) {
				panel.clearDisposeStatus();
			}
		}
		else
			endRequest(ret);

		super.set_RestorViewFlg(true);

		setEnabledTopFrame(true); // menuchange
		// getModeInfo gives 0 on success, -1 for a shown error of level 0, otherwise that level;
		// both 0 and -1 fill the tree and buttons, a positive value goes to endRequest instead,
		// and only 0 returns true.
		return 0 == ret;
	}

	/////////////////////////////////////////////////////////////////////////////////////////
	//
	//	function	: getModeInfo( )
	//	parameter	:
	//	return		:
	//	description	: Portの情報を作成する。
	//
	/////////////////////////////////////////////////////////////////////////////////////////
	private int getModeInfo( ){
		int nRet = 0;
		int[] errInfo = {0,0};
		RJDataMsg msg = null;
		// LPR,Port情報取得
		errInfo = m_gData.getData();
		// Index 0 holds the error kind, 0 meaning the model loaded fully, and index 1 the error
		// code.
		if( errInfo[0] != 0)
		{
			msg = getMsg( errInfo[0], errInfo[1] );
			Object[]		msgBtn	= { "OK" };
			RJComDialog.show( this, msg, JOptionPane.ERROR_MESSAGE, msgBtn, msgBtn[0] );
			// The dialog's answer is ignored; level 0 is mapped to -1 so it still differs from
			// success, while for example level 2 is returned as 2.
			int kind = msg.getErrorLevel();

			// キャンセルが指定された場合、及び重度系のエラーが起こった場合は終了する。
			if(kind == 0) nRet = -1;
			else nRet= kind;
		}
		return	nRet;

	}
	
	//////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: getTargetTblData()
	//	parameter	:
	//	description	: モデルからTableに表示する情報を取得する。
	//	return		: 
	//	Exsepsion	: 
	//
	///////////////////////////////////////////////////////////////////////////////
	public ArrayList getTargetTblData(String sPortName,String sTargetName,int ICON){
		ArrayList tblData = new ArrayList();
		RJUAPortInf PortInf;
		RJUATargetInf TargetInf;
			// ICON 2 returns the named port's own TargetList, not a copy, so changes to it reach
			// the model; 3 returns a new list with the one matching target; any other value or no
			// match gives an empty list.
			switch(ICON){
				case 2:
						PortInf=m_gData.getPortInf(sPortName);
						if(PortInf !=null)
								tblData=PortInf.TargetList;
						break;
				case 3:
						TargetInf=m_gData.getTargetInf(sPortName,sTargetName);
						if(TargetInf!=null)
								tblData.add(TargetInf);
						break;
			}
		return tblData;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: getAllInf()
	//	parameter	:
	//	description	:
	//	return		: all data
	//	Exsepsion	:
	//
	///////////////////////////////////////////////////////////////////////////////
	public ArrayList getAllInf(){
		return m_gData.m_ModeList;
	}
	
	public RJUAPortInf getPortInf(String sPortName){
		return m_gData.getPortInf(sPortName);
	}
	public RJUAPortInf getPortInf(int iPortID){
		return m_gData.getPortInf(iPortID);
	}		
	public RJUATargetInf getTargetInf(String sPortName,String sTargetName){
		return m_gData.getTargetInf(sPortName,sTargetName);
	}		
	
	////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: getPortList()
	//	parameter	: sPkgType
	//	description	: Tree作成時に必要なPortリストを取得する。
	//	return		: 
	//	Exsepsion	:
	//
	//////////////////////////////////////////////////////////////////////////////////
	public ArrayList	getPortList( String sPkgType ){
		return m_gData.getPortList( sPkgType );
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//
	//	function	: AuthenticationApplyData()
	//	parameter	: 
	//	return		:
	//	description	: FCSP設定のApply時
	//
	/////////////////////////////////////////////////////////////////////////////////////////
	public void AuthenticationApplyData(RJUATargetInf TargetInf,int iswitch,String strModify){
	
		//////Target設定のApply処理
		SetAuthTargetUserInfoFCSP setTargetInfMode = new SetAuthTargetUserInfoFCSP();
		// Each request carries exactly one target entry, with the target's ID in the host-group
		// field; DH group and hash type are always sent as 0, and the request is only queued until
		// applyMode.
		setTargetInfMode.authTargetUserInfo = new LUNMAuthTargetUserInfoFCSPClass[1];
		setTargetInfMode.authTargetUserInfo[0] = new LUNMAuthTargetUserInfoFCSPClass();
		setTargetInfMode.authTargetUserInfo[0].nPortID			= TargetInf.iPortID;
		setTargetInfMode.authTargetUserInfo[0].nHostgroupID		= TargetInf.iTargetID;
		setTargetInfMode.authTargetUserInfo[0].nGroupAuthSwitch	= TargetInf.iUAswitch;

		setTargetInfMode.authTargetUserInfo[0].nDHGroup			= 0;
		setTargetInfMode.authTargetUserInfo[0].nHashType		= 0;
		setTargetInfMode.authTargetUserInfo[0].bTargetUserName	= RJUAComUty.getUserName_stob(TargetInf.sUserName);
		setTargetInfMode.authTargetUserInfo[0].strTargetSecret	= TargetInf.sSecret;
		
		setApplyData(setTargetInfMode);
	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: chkMode()
	//	parametor	: 
	//	description	: アプライボタンの使用可否の取得をする。
	//
	////////////////////////////////////////////////////////////////////////////////////////
	public boolean chkMode(){
		// Apply is allowed only in edit mode and with the permission read at construction.
		boolean enable = RJCom.getEditMode(getDataCtl());
		// 権限チェック
		if(!m_iPermission){
			enable = false;
		}
		
		return enable;
	}
	/**
	*	Applyボタン処理
	*/
	public void applyMode( ActionEvent e )
	{

		// データデータ保持用モデル作成
		m_gData.ApplySetData();

		// アプライモードでの割り込み処理
		if(super.apply(false) != 0){
			// The queued requests were already copied into the data control; a nonzero result from
			// the inherited apply re-enables the Apply button.
			m_basePanel.getApplyBtn().setEnabled(true);
		}
	}
	///////////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: applyEnd()
	//	parametor	: 
	//	description	: アプライボタンの後処理をする。
	//
	////////////////////////////////////////////////////////////////////////////////////////
	public void applyEnd( boolean applyFlg ) {
		if( applyFlg ) {
			// The end message is shown only if the reload after a successful apply returns true.
			if( showPanel(true) ) showApplyEndMsg();//アプライ終了のメッセージ表示
		}
		else {
			// Only a result of 1 from endRequest restores the data control's set list and
			// re-enables Apply.
			if(endRequest(getErrLevel(),0) == 1) {
				m_DataControl.APCustom_restoreSetList();
				m_basePanel.getApplyBtn().setEnabled(true);
			}
		}
		
	}
	
	/*
	*	Canselボタン処理
	*/
	public void cancelMode( ActionEvent e )
	{
		if( super.cancel() ){
			// With the restore flag cleared, the reload calls panel_set2 and skips panel_get.
			super.set_RestorViewFlg(false);
			showPanel(true);				
		}

	}
	
	///////////////////////////////////////////////////////////////////////////////////////
	//
	//	Function	: setApplyData()
	//	parametor	: 
	//	description	: Applyしたデータをリストに登録する。
	//
	////////////////////////////////////////////////////////////////////////////////////////
	public void setApplyData(Object obj){
	    // Needs the model's getData to have run at least once, since the pending list is created
	    // there; every reload starts it empty.
	    m_gData.setApplyData(obj);
	}

	public void setApplyData2(ArrayList alData){
		Object obj = null;
		for( int i = 0; i < alData.size(); i++ ) {
			obj = alData.get(i);
			m_gData.setApplyData(obj);
		}
	}

	public boolean chkSts(){
		return m_gData.chkApplyData();
	}

}
