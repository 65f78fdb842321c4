package lanvivan.client.account;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.tree.DefaultTreeModel;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.com.abs.RJaContainMenu;
import lanvivan.client.com.abs.RJaMenuItemActionListener;
import lanvivan.client.com.abs.RJaPopupMenuSTD;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.serverux.data.ChgUserInfoSx;
import lanvivan.serverux.data.DelUserEntrySx;
import lanvivan.serverux.data.SetUserEntrySx;
import lanvivan.serverux.data.UserEntryInfoSx;
import lanvivan.serverux.data.UserPassword;

public class RJAccUserElement
	extends RJAccElement
	implements RJaContainMenu,
			RJaMenuItemActionListener,
			RJAccDef,
			RJAccIconUseInf{

	/**
	 * Menu for a normal user when the current user has account permission 2; the indexes 0, 1 and
	 * 2 map to change password, disable and delete in menuItemActionPerformed.
	 */
	private String[] menuItems={
			RJcGuide.text("Account/ChgUsrTitle"),
			RJcGuide.text("Account/DisableUsr"),
			RJcGuide.text("Account/DeleteUsr")
	};

	/**
	 * Single-entry menu shown for a user marked for deletion; any choice from it calls
	 * actionRestore.
	 */
	private String[] menuItems_del={
			RJcGuide.text("Account/RestoreUsr")
	};

	/**
	 * Password-only menu, shown for the logged-in user's own entry and for built-in accounts.
	 */
	private String[] menuItems_OnlyPass={
			RJcGuide.text("Account/ChgUsrTitle")
	};

	/**
	 * Menu for a disabled user; index 0 enables the user and index 1 deletes it.
	 */
	private String[] menuItems_Valid={
			RJcGuide.text("Account/EnableUsr"),
			RJcGuide.text("Account/DeleteUsr")
	};

	//[i] index is the permission level: 0 disable, 1 read only, 2 read/write
	private static final String[] prmItems={
		"Account/ItemDisable",
		"Account/ItemReadOnly",
		"Account/ItemReadWrite"
	};

	/**
	 * Window found from the tree panel; the password dialogs cast it to Frame and use it as their
	 * owner.
	 */
	private Component mainWnd = null;
	private JComponent invoker;
	private DefaultTreeModel treeModel = null;
	private RJaTreeNode node = null;
	private String slprName;
	/**
	 * True when this entry is the logged-in user (set by initDetail via is_amI); it selects the
	 * password-only menu and icon kind 10.
	 */
	boolean i_controled=false;

	/**
	 * Current combo values: account and audit hold 0, 1 or 2 as returned by getTabControl, while
	 * encrypt and storage hold only 0 or 1.
	 */
	private int account_F=0;
	private int audit_F = 0;
	private int encrypt_F = 0;
	private int storage_F = 0;

	/**
	 * Snapshot taken by initDetail; chkchange compares each flag with its snapshot to detect
	 * edits.
	 */
	private int account_F_Before =0;
	private int audit_F_Before = 0;
	private int encrypt_F_Before = 0;
	private int storage_F_Before = 0;

	RJDataStartParam wParamData;

	/**
	 * Stays -2 until initDetail or setslprID runs; 32767 selects the funcNames_SA table and keeps
	 * the audit and encrypt flags.
	 */
	private int slprID=-2;

	/**
	 * Pending edits that collectApplyData turns into add, delete or password requests.
	 */
	private boolean addUser=false;
	private boolean changeUser=false;
	private boolean deleteUser=false;

	/**
	 * 1 means enabled and 0 means disabled; the value comes from the server's account flag in
	 * initDetail.
	 */
	private int enableUser = 1;
	private int enableUser_Before = 1;

	private boolean changePassword=false;

	/**
	 * One RJAccFuncElement per row of the function table, in table order, so each element's number
	 * is its row index for makeWpermission.
	 */
	private ArrayList funcList = new ArrayList();

	private String password;

	String permission;	//old string, compare with new string
	String writePerminssion; //old string, compare with new string

	public RJAccUserElement(String name){
		this(name, null);
	}

	/**
	 * A null panel leaves treeModel null, so nodeChanged works only after showMenu supplies a
	 * model.
	 */
	public RJAccUserElement(String name, RJcTreePanel panel) {
		super(name, panel);
		mainWnd = supplier.searchWindow(panel);
		if (panel != null)
			treeModel = (DefaultTreeModel)panel.getTreeModel();
	}

	/**
	 * Fills the editable state from server data; every current flag is copied to its Before
	 * snapshot here, so chkchange reports no change until the user edits something.
	 */
	public void initDetail(UserEntryInfoSx sx){
		slprID = sx.getNSLPRno();
		wParamData = new RJDataStartParam(null);
		wParamData.setPermission(sx.getStrWritePermission());
		wParamData.setTabOption(sx.getStrPermission());

		permission = sx.getStrPermission();
		writePerminssion = sx.getStrWritePermission();

		// getTabControl gives 0 when the read bit is off, 1 when it is read only and 2 when it is
		// also writable; for byte 0 mask 64, 0/1/2 is stored unchanged.
		account_F_Before = account_F = getTabControl(0,64);

		audit_F_Before = audit_F = getTabControl(0,-128);

		// Encrypt and storage are reduced to on/off, so a writable bit (2) becomes 1 as well.
		int encrypt = getTabControl(18,2);
		if(encrypt!=0){
			encrypt=0x01;
		}
		encrypt_F = encrypt;
		encrypt_F_Before = encrypt;

		int storage = getTabControl(18,1);
		if(storage!=0){
			storage=0x01;
		}
		storage_F = storage;
		storage_F_Before =  storage;

		// Unless slprID is 32767, audit and encrypt are forced to 0 in both current and snapshot
		// values; storage is left as read.
		if(slprID != 32767){
			audit_F = 0;
			audit_F_Before = 0;
			encrypt_F = 0;
			encrypt_F_Before = 0;
		}

		// The function table must match the slprID test in makeRWPermission, because
		// makeWpermission indexes that table by each element's row number.
		i_controled = is_amI();
		if(slprID == 32767)
			getAllTabControl(RJAccFuncList.funcNames_SA);
		else
			getAllTabControl(RJAccFuncList.funcNames);

		enableUser= sx.getNAccountFlg();
		enableUser_Before = enableUser;
	}

	/**
	 * Returns 0, 1 or 2; the write bit is checked only when the read bit is set, so a write bit
	 * without a read bit still gives 0.
	 */
	private int getTabControl(int tabNo,int pfNo){
		int result=0;
		if(wParamData.getTABOption(tabNo,pfNo))
		{
			result=0x01;
			if(wParamData.getPermissionTABOption(tabNo,pfNo))
				result=0x02;
		}
		return result;
	}

	/**
	 * Each row gives name strings at [0] and [1], the byte position at [2], the mask at [3] and
	 * the icon at [4].
	 */
	private void getAllTabControl(Object[][] allItems){
		for(int i=0;i<allItems.length;i++){
			Object[] item=allItems[i];

			int tab   = (Integer)item[2];
			int pfNo  = (Integer)item[3];

			int ctrl=getTabControl(tab,pfNo);

			// The 0/1/2 level indexes prmItems; makeWpermission later checks each element's
			// permission against prmItems[2] to find read/write.
			String title = prmItems[ctrl];

			RJAccFuncElement ele=new RJAccFuncElement(
					 i
					,(String)item[0]
					,(String)item[1]
					,title
					,(Icon)item[4]);
			ele.setUserElement(this);
			funcList.add(ele);
		}
	}

	public int GetAuthCombo(){
		return	account_F;
	}
	public void SetAuthCombo(int af){
		account_F=af;
		nodeChanged();
	}

	public int GetAudCombo(){
		return	audit_F;
	}
	public void SetAudCombo(int af){
		audit_F=af;
		nodeChanged();
	}

	public int GetEncCombo(){
		return	encrypt_F;
	}
	public void SetEncCombo(int ef){
		encrypt_F=ef;
		nodeChanged();
	}
	public int GetPerCombo(){
		return	storage_F;
	}
	public void SetPerCombo(int ef){
		storage_F = ef;
		nodeChanged();
	}

	/**
	 * Function rows are editable only when the user is not deleted, the supplier is in modify
	 * mode, account permission is 2, the user is enabled and the storage flag is 1.
	 */
	public boolean getFuncEditable(){

	boolean bResult = false;
		if(!deleteUser)
			if(supplier.isModify()==true)
				if(supplier.getAccountPermissionFromRMI() == 2)
					if(enableUser ==1)
						if(GetPerCombo()==1)
							bResult = true;
		return bResult;
	}

	/**
	 * Requires treeModel and node to be set by the constructor, selectNode or showMenu; each combo
	 * setter calls this to redraw the row.
	 */
	public void nodeChanged(){
		treeModel.nodeChanged(node);
	}

	public boolean getdeleteUserFlag(){
		return deleteUser;
	}

	public boolean getDisacleUserFlag(){
		return enableUser == 0;
	}

	/**
	 * <P>called when selecting
	 * this method is called from the treePanel
	 */
	public void selectNode(RJaTreeNode node){
		// Stores the tree node so later nodeChanged calls repaint the right row, then shows this
		// user in the info panel.
		supplier.putLog("[Account]","[Tree]","Select_U");
		this.node = node;

		((RJAccTreePanel)treePanel)
				.getUserInfoPanel()
				.setElement(this);
	}

	/**
	 * Picks the icon kind in priority order: deleted 9, then added 7, then own entry 10, otherwise
	 * 8. The table's icon must be an ImageIcon or the cast fails.
	 */
	public Icon getIcon(boolean selected){
		Icon icon=null;

		int kind=8;
		if(deleteUser){
			kind=9;
		}
		else if(addUser)
			kind=7;
		else if(i_controled)
			kind=10;

		icon = RJAccIconTable.getIcon(kind);
		ImageIcon ii = (ImageIcon)icon;

		Image img = ii.getImage();
		RJAccChgIcon cicon = new RJAccChgIcon(img);
		cicon.setObj(this);
		icon = cicon;

		return icon;
	}

	public ArrayList getFuncList(){
		return funcList;
	}

	public int getSlprID(){
		return slprID;
	}

public boolean equals(Object objCheck){
	return super.equals(objCheck);
}

public int hashCode(){
	return super.hashCode();
}

protected boolean isModify(){

	// An entry needs applying if it is deleted, newly added, has a new password, or chkchange
	// finds an edited flag or function row.
	return deleteUser || chkchange() || addUser || changePassword;
}

/**
 * Every function element is checked even after a change is found, though the result is only a
 * boolean.
 */
protected boolean chkchange(){
	boolean bRet = false;
	for(Iterator it = funcList.iterator();it.hasNext();){
		RJAccFuncElement node = (RJAccFuncElement)it.next();
		if(node.getModify().isModify() == true)
			bRet = true;
	}

	if(enableUser != enableUser_Before)
		bRet = true;

	if(account_F != account_F_Before
			|| audit_F != audit_F_Before
			|| encrypt_F != encrypt_F_Before
			|| storage_F != storage_F_Before
			)
		bRet = true;

	return bRet;
}

/**
 * The branch order here must stay identical to menuItemActionPerformed, since the clicked index is
 * interpreted by that same order.
 */
public void showMenu(JComponent invoker, int x, int y, DefaultTreeModel treeModel, RJaTreeNode node){
	supplier.putLog("[Account]","[Tree]","Popup_U");
	this.treeModel=treeModel;
	this.node=node;

	this.invoker = invoker;
	RJaPopupMenuSTD pop= null;

	if(deleteUser){
		pop=new RJaPopupMenuSTD(this,menuItems_del);
	}
	else if(enableUser == 0){
		pop=new RJaPopupMenuSTD(this,menuItems_Valid);
	}
	else if (supplier.getAccountPermissionFromRMI() == 2){
		if(i_controled || chkBuild(this.name)){
			pop=new RJaPopupMenuSTD(this ,menuItems_OnlyPass);
		}else{
			pop=new RJaPopupMenuSTD(this ,menuItems);
		}
	}else if(i_controled){
		pop=new RJaPopupMenuSTD(this,menuItems_OnlyPass);
	}

	if(pop !=null) pop.show(invoker , x , y);
}

/**
 * In the last branch only the own-entry password menu can have been shown, so the non-admin dialog
 * is used regardless of idx.
 */
public void menuItemActionPerformed(ActionEvent e,int idx){

	if(deleteUser){
		actionRestore();
	}
	else if(enableUser == 0){
		switch(idx){
			case 0: actionEnable();break;
			case 1: actionDelete();break;
		}
	}
	else if(supplier.getAccountPermissionFromRMI() == 2){
		if(i_controled || chkBuild(this.name)){
			actionChangePassword_Admin();
		}else{
			switch(idx){
				case 0: actionChangePassword_Admin();break;
				case 1: actionDisable();break;
				case 2: actionDelete();break;
			}
		}
	}else{
		actionChangePassword();
	}
	// Runs even when a dialog was cancelled; invoker is the component stored by the showMenu call
	// that opened this menu.
	nodeChanged();
	invoker.revalidate();
	invoker.repaint(1L);
}

private void actionChangePassword_Admin(){
	supplier.putLog("[Account]","[Tree]","ChangePassword Dialog(Admin)");
	RJAccPassDialog dlg=new RJAccPassDialog((Frame)mainWnd,supplier);
	dlg.setElement(this);
	dlg.show("");
}

private void actionChangePassword(){
	supplier.putLog("[Account]","[Tree]","ChangePassword Dialog");
	RJAccChangeDialog dlg=new RJAccChangeDialog((Frame)mainWnd,supplier);
	dlg.setElement(this);
	dlg.show("");
}

/**
 * Asks for confirmation; button 0 is OK, and any other result, including closing the dialog,
 * leaves the user unchanged.
 */
private void actionDelete(){
	supplier.putLog("[Account]","[Tree]","UserDelete Dialog");

	Object options[] = {RJComUty.CAPTION_MSG_OK,
						RJComUty.CAPTION_MSG_CANCEL
						};

	RJDataMsg err;
	int select;
	Component owner;

	final int MSG_STP_USERDEL_ERR = 21055623;

	err = supplier.getMessage(MSG_STP_USERDEL_ERR);
	owner = supplier.getParentPanel();
	select = supplier.showMessage(
									 owner,				//int owner
									 err,				//RJDataMsg wError
									 0 ,				//int msgSelStr
									 options,			//Object[] options
									 options[0]			//Object initialValue
								  );

	if (select == 0){
		supplier.putLog("[Account]","[Tree]","UserDelete");
		deleteUser=true;
		RJAccUserInfoPanel up = ((RJAccTreePanel)treePanel).getUserInfoPanel();
		// A user that was only added locally is removed from the tree at once; an existing user
		// stays visible as deleted until collectApplyData sends the delete.
		if(addUser){
			treePanel.removeNode(node);
			if(up!=null) up.reset();
		}else{
			if(up!=null) up.setElement(this);
		}
	}
}

private void actionRestore(){
	supplier.putLog("[Account]","[Tree]","UserRevival Dialog");

	Object options[] = {RJComUty.CAPTION_MSG_OK,
						RJComUty.CAPTION_MSG_CANCEL
						};

	RJDataMsg err;
	int select;
	Component owner;

	final int MSG_STP_USERREVIVAL = 21055630;

	err = supplier.getMessage(MSG_STP_USERREVIVAL);
	owner = supplier.getParentPanel();
	select = supplier.showMessage(
									 owner,				//int owner
									 err,				//RJDataMsg wError
									 0 ,				//int msgSelStr
									 options,			//Object[] options
									 options[0]			//Object initialValue
								  );

	if (select == 0){
		supplier.putLog("[Account]","[Tree]","UserRevival");
		// Clearing the delete flag returns the entry to its previous state, so earlier edits still
		// count in chkchange.
		deleteUser=false;
		RJAccUserInfoPanel up = ((RJAccTreePanel)treePanel).getUserInfoPanel();
		if(up!=null) up.setElement(this);
	}
}

public boolean chkSts(RJaTreeNode node){
	return isModify();
}

/**
 * Registers this element with the shared apply data, separate from the request objects built in
 * collectApplyData.
 */
public void collectUsrElement(RJaTreeNode node){
	    RJAccApplyData dat = supplier.getApplyData();
		dat.addUsrElements(this);
}

//********************************//
//	collect apply message data	  //
//	  attributing to each object  //
//********************************//
public void collectApplyData(RJaTreeNode node){
	RJAccApplyData dat = supplier.getApplyData();

	// An added user is sent as one full add request, so a later change or password request is not
	// built for it.
	if(addUser){
		dat.addUserInfo(createAddUser());
	}
	else if(deleteUser){
		DelUserEntrySx prm = new DelUserEntrySx();
		prm.strUserID	= name;
		dat.deleteUserInfo(prm);
	}
	else{
		// For an existing user, the change and password requests are independent and either one or
		// both may be sent.
		if(chkchange())	dat.chgUserInfo(createChgUser());
		if(changePassword) dat.passchgUserInfo(createChgUserpass());
	}
}

private SetUserEntrySx createAddUser(){
	SetUserEntrySx rst = new SetUserEntrySx();
	UserPassword pass = new UserPassword();

	pass.strUserID	= name;
	pass.nCryptType	= 1;
	pass.strPassword = password;

	// Authority is 1 only for account level 2 (read/write); levels 0 and 1 both send 0.
	int acc = 0;
	if(account_F == 2)
		acc=1;

	//set permissions
	rst.nAuthority		= acc;
	String[] permissions = makeRWPermission();
	rst.strPermission		= permissions[0];
	rst.strWritePermission	= permissions[1];

	// slprID is converted by the supplier before sending.
	rst.nSLPRno = RJAccDataSupplier.chgSlprID_I2O(slprID);
	rst.UserPasswd = pass;
	rst.nAccountFlg = enableUser;

	return rst;
}

private ChgUserInfoSx createChgUser(){
	ChgUserInfoSx rst = new ChgUserInfoSx();

	// -1 and null mark fields that were not changed; for built-in accounts authority comes from
	// the snapshot, giving 1 only if it was 2, so edits to account_F are not sent as authority.
	rst.nAuthority = -1;
	if(supplier.IsBuiltInACC(this.getName())){
		if(account_F_Before == 2)
			rst.nAuthority = 1;
	}else{
		int acc = 0;
		int second_acc=0;
		if(account_F_Before == 2)
			second_acc=1;
		if(account_F == 2)
			acc=1;

		if(account_F_Before!= account_F){
			rst.nAuthority		= acc;
		}else{
			//authority is not set
		}
	}
	//set permissions
	rst.strPermission = null;
	// makeRWPermission rebuilds both strings from the current flags, and each is sent only if it
	// differs from the string received in initDetail.
	rst.strWritePermission = null;
	String[] permissions = makeRWPermission();
	if(!permissions[0].equals(permission)){
		rst.strPermission = permissions[0];
	}
	if(!permissions[1].equals(writePerminssion)){
		rst.strWritePermission = permissions[1];
	}
	rst.strUserID	= name;
	// The SLPR number is never changed by this request, and the account flag is sent only when
	// enable or disable changed it.
	rst.nSLPRno		= -1;
	rst.nAccountFlg = -1;
	if (enableUser != enableUser_Before)
		rst.nAccountFlg = enableUser;

	return rst;
}

/**
 * Used only when setPasswwordFlag was called; the password is taken from setPassword.
 */
private UserPassword createChgUserpass(){
	UserPassword rst = new UserPassword();
	rst.nCryptType	= 1;
	rst.strPassword = password;

	rst.strUserID	= name;

	return rst;

}

public void setaddflag(boolean addFlg){
	addUser=addFlg;
}

public void setslprID(int id){
	slprID=id;
}

/**
 * Compares by exact string equality with the login name, so case differences count as different
 * users.
 */
public boolean is_amI(){
	return this.name.equals(supplier.strLoginUserName);
}

public void setPassword(String pass){
	password = pass;
}

public void setPasswwordFlag(){
	changePassword = true;
	return;
}

public String getPassword(){
	return	password;
}

public void setSlprName(String slpr){
	 slprName = slpr;
}

public String getSlprName(){
	 return	slprName;
}

//[i] builds the read and write permission strings from the current settings
private String[] makeRWPermission(){
	// Read bytes start as all bits set (0xFF) and bits are removed for hidden items; e.g. account
	// 0 and audit 0 make byte 0 0xFF - 64 + 128, which is 0x3F after byte wraparound.
	byte[] readchar = new byte[64];
	for(int i=0;i<64;i++) readchar[i]=(byte)Integer.parseInt("FF",16);

	if(account_F == 0)
		readchar[0] = (byte)(readchar[0]
										- 64);

	if(audit_F ==0)
		readchar[0]   = (byte)(readchar[0]
										- (-128));

	if(encrypt_F == 0)
		readchar[18] = (byte)(readchar[18]
										- 2);

	if(storage_F ==0)
		readchar[18] = (byte)(readchar[18]
										- 1);

	// Write bytes start all set when account is read/write (2) and bits are removed; otherwise
	// they start at zero and bits are added.
	int wallflg = 0x00;
	if(account_F == 2)
		wallflg = Integer.parseInt("FF",16);

	byte[] writechar = new byte[64];

	for(int i=0;i<64;i++){
		writechar[i]=(byte)wallflg;
	}

	byte[] permission2;

	// Subtracting -128 from a byte adds 128 and clears bit 0x80 from 0xFF, just as subtracting 128
	// from 0 sets it below.
	if(account_F == 2){

		if(audit_F !=  2)
			// 1000 0000
			writechar[0] = (byte)(writechar[0]
											- (-128));

		if(encrypt_F != 1)
			// 0000 0010
			writechar[18] = (byte)(writechar[18]
											- 2);

		if(storage_F != 1)
			writechar[18] = (byte)(writechar[18]
											 - 1);

		if(slprID == 32767)
			permission2 = makeWpermission(writechar,RJAccFuncList.funcNames_SA,false);
		else
			permission2 = makeWpermission(writechar,RJAccFuncList.funcNames,false);
	}
	else{

		if(audit_F == 2)
			writechar[0] = (byte)(writechar[0]
											- 128);

		if(encrypt_F == 1)
			writechar[18] = (byte)(writechar[18]
											+ 2);

		if(storage_F == 1)
			writechar[18] = (byte)(writechar[18]
											+ 1);

		if(slprID == 32767)
			permission2 = makeWpermission(writechar,RJAccFuncList.funcNames_SA,true);
		else
			permission2 = makeWpermission(writechar,RJAccFuncList.funcNames,true);
	}

	// Index 0 of the result is the read permission and index 1 the write permission, as
	// createAddUser and createChgUser use them.
	return RJAccUserFolderElement.byte2String(readchar,permission2);
}

/**
 * With onwardFlg true the mask is added for read/write rows; with false it is subtracted for all
 * other rows. This works only if each mask bit is in the matching state in the input byte.
 */
private byte[] makeWpermission(byte[] perm,Object[][] funcID,boolean onwardFlg){
	for(Iterator it = funcList.iterator();it.hasNext();){
		RJAccFuncElement el = (RJAccFuncElement)it.next();

		// getNo is the row index given in getAllTabControl, so funcID must be the same table used
		// to build funcList.
		byte mask = ((Integer)funcID[el.getNo()][3]).byteValue(); //[2]pos [3]mask
		int  pos = ((Integer)funcID[el.getNo()][2]).intValue();

		if (onwardFlg){
			if(el.getPermission().equals(prmItems[2]))
				perm[pos]  = (byte)(perm[pos] +  mask);
		}
		else{
			if(!el.getPermission().equals(prmItems[2]))
				perm[pos] = (byte)(perm[pos] - mask);
		}
	}
	return perm;
}

/**
 * True for any account the supplier reports as built-in, and also for the name "user" when the
 * vendor ID is 10.
 */
private boolean chkBuild(String user){
	boolean bResult = false;
	if(supplier.getVenderID() == 10)
	{
		if(user.equals("user")){
			bResult = true;
		}
	}
	if(supplier.IsBuiltInACC(user)){
		bResult = true;
	}
	return bResult;
}

/**
 * Deleted users count as editable even when disabled, because isEnabled also returns true for
 * them.
 */
public boolean getEditable(){
	return isEnabled();
}

/**
 * Sets the flag only on OK; chkchange then compares it with enableUser_Before to send nAccountFlg.
 */
private void actionEnable(){
	supplier.putLog("[Account]","[Tree]","UserEnable Dialog");

	Object options[] = {RJComUty.CAPTION_MSG_OK,
						RJComUty.CAPTION_MSG_CANCEL
						};

	RJDataMsg err;
	int select;
	Component owner;

	final int MSG_STP_USERENABLE = 21065638;

	err = supplier.getMessage(MSG_STP_USERENABLE);
	owner = supplier.getParentPanel();
	select = supplier.showMessage(
									 owner,				//int owner
									 err,				//RJDataMsg wError
									 0 ,				//int msgSelStr
									 options,			//Object[] options
									 options[0]			//Object initialValue
								  );

	if (select == 0){
		supplier.putLog("[Account]","[Tree]","UserEnable");
		enableUser = 1;
		RJAccUserInfoPanel up = ((RJAccTreePanel)treePanel).getUserInfoPanel();
		if(up!=null) up.setElement(this);
	}
}

/**
 * Reached only from the full admin menu, index 1, for an enabled user that is not built-in and is
 * not the logged-in user.
 */
private void actionDisable(){
	supplier.putLog("[Account]","[Tree]","UserDisable Dialog");

	Object options[] = {RJComUty.CAPTION_MSG_OK,
						RJComUty.CAPTION_MSG_CANCEL
						};

	RJDataMsg err;
	int select;
	Component owner;

	final int MSG_STP_USERDISABLE = 21065637;

	err = supplier.getMessage(MSG_STP_USERDISABLE);
	owner = supplier.getParentPanel();
	select = supplier.showMessage(
									 owner,				//int owner
									 err,				//RJDataMsg wError
									 0 ,				//int msgSelStr
									 options,			//Object[] options
									 options[0]			//Object initialValue
								  );

	if (select == 0){
		supplier.putLog("[Account]","[Tree]","UserDisable");
		enableUser = 0;
		RJAccUserInfoPanel up = ((RJAccTreePanel)treePanel).getUserInfoPanel();
		if(up!=null) up.setElement(this);
	}
}

/**
 * False only for a disabled user that is not marked for deletion.
 */
protected boolean isEnabled(){
	return enableUser != 0 || deleteUser ;
}
}
