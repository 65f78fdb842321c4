/*
 * Loads and holds the account tab's data: the login user name, the user entry list, hashed
 * passwords and SLPR names. Each is fetched through the controller in initialize, which must run
 * before the lookup and list methods that read these arrays. Entry SLPR numbers are mapped on load
 * from the server's 65535 to SA_ID. The list methods turn the permission from the start parameters
 * into SLPR choices and into user lists sorted by user ID. Edits go back through
 * controller.setObject, and setObject logs deletion lists before passing them on.
 */
package lanvivan.client.account;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMethodInfo;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.serverux.data.ChgUserEntryList;
import lanvivan.serverux.data.ChgUserPasswordList;
import lanvivan.serverux.data.DelUserEntry;
import lanvivan.serverux.data.SetUserEntryList;
import lanvivan.serverux.data.UserEntryInfoSx;
import lanvivan.serverux.data.UserPasswordList;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMSLPRName;

public class RJAccDataSupplier extends RJcAbsDataSupplier implements RJAccDef{

	private boolean modify = false;	//追加・変更モード：true　参照モード：false
	private RJAccApplyData applyData = null;	//アプライデータ	
	private ArrayList slprList = new ArrayList(); //ユーザ有効レコードのリスト（検索中使用)
		
	public String strLoginUserName = null;		//ログインユーザ名称

	private UserEntryInfoSx[] UserEntryInfo = null; //ユーザ有効レコードのリスト
	private UserPasswordList[] UserPassword = null; //ユーザパスワードのリスト（ダイアログで必要） 
	private PRMName SlprName = null;				//ＳＬＰＲlist
		
	private RJDataStartParam wParamData = null;

	/**
	 * AccDataSupplier constructor comment.
	 */
	public RJAccDataSupplier() {
		this(null);
	}

	public RJAccDataSupplier(final RJDataControl dataControl) {
		super(dataControl);
		// The data control is passed to RJAccIconTable through a static call; this value is null
		// when the no-argument constructor is used.
		RJAccIconTable.setDataControl(dataControl);
	}

	public void initialize() throws RJcException {
		// The login name is fetched first, because getUserEntryInfo later matches entries against
		// it.
		strLoginUserName = remakeUsrName(getLoginUserNameFromRMI());		//ログインユーザ名称

		// SLPR numbers in the fetched entries are converted in place, so later filters compare
		// against internal IDs such as SA_ID.
		UserEntryInfo = chgUsrListSlpr(getUserEntryInfoSx());
		UserPassword = getUserPasswordListFromRMI();	//ユーザパスワード（MD5）

		SlprName = getUserSlprNameFromRMI();
		
	}

	// HPかつSSOで起動した場合はログインユーザ名を空にする
	private String remakeUsrName(String strIn) {
		String strRet = strIn;

		// With vendor HP_ID and crypt flag comn_SSO the name becomes empty, so
		// getLoginUserEntryIndex matches no entry unless one has an empty user ID.
		if (getVenderID() == HP_ID
			&& getDataControl().getStartParamClass().getCryptFlag_int() == comn_SSO) {
			strRet = "";
		}
		
		return strRet;
	}
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
/* アクセスメソッド */
///////////////////////////////////////////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isModify() {
		return modify;
	}
	public void setMode(boolean flag) {
		//HP_CmnView　参照モード
		boolean cmnView = chkHP_CmnView();
		// View-only mode takes priority: setMode(true) under HP_ID with crypt flag comn_CVFlag
		// still leaves modify false.
		modify = flag && !cmnView;

	}

	// 1.ユーザの追加／変更でcryptFlagが2（共通暗号化）の場合、エントリ
	// デッラ
	// クを参照モードにする
	public boolean chkHP_CmnView() {
		boolean bRet = false;

		if (getVenderID() == HP_ID && getDataControl().getStartParamClass().getCryptFlag_int() == comn_CVFlag) {
			bRet = true;
		}

		return bRet;
	}

	public RJAccApplyData getApplyData() {
		// Created on the first call and reused after that, bound to this supplier.
		if (applyData == null)
			applyData = new RJAccApplyData(this);
		return applyData;
	}

	public void setObject(Object obj) {
		// Logging runs before the parent stores the object.
		putLogApplyObject(obj);
		super.setObject(obj);
	}

	private void putLogApplyObject(Object obj) {
		// Only ArrayList arguments are logged, and each of their elements is cast to DelUserEntry.
		if (obj instanceof ArrayList) {
			ArrayList al = (ArrayList) obj;
			putLog("[Account]", "[ApplyArg]", "DelUserEntryList ");
			String sOut = "";
			Iterator it = al.iterator();
			int iCnt = 0;

			while (it.hasNext()) {
				// A new log line starts every 8 IDs: 10 IDs give one line of 8 and one line of 2.
				// An empty list still logs the header and one indented blank line.
				if (iCnt != 0 && iCnt % 8 == 0) {
					putLog("[Account]", "[ApplyArg]", "        " + sOut);
					sOut = "";
				}
				DelUserEntry data = (DelUserEntry) it.next();
				sOut = sOut + "[" + data.strUserID + "]";
				iCnt++;
			}
			putLog("[Account]", "[ApplyArg]", "        " + sOut);
		}
	}

///////////////////////////////////////////////////////////////////////////////////////////////////////////////
/* 定義IF */
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	public String getLoginUserNameFromRMI() {
		return controller.getUserName();
	}

	/**
	 * アカウントメニューの権限情報
	 */
	public int getAccountPermissionFromRMI() {
		int iRet = 0;

		wParamData = getDataControl().getStartParamClass();
		boolean f0 = wParamData.getTABOption(FUNC_STATUS, TAB_ACCOUNT);
		boolean f1 = wParamData.getPermissionTABOption(FUNC_STATUS, TAB_ACCOUNT);

		// The tab option and the permission both set give iMODIFY, and the tab option alone gives
		// iVIEW. Any other case, including the permission without the tab option, gives 0.
		if (f1 && f0)
			iRet = iMODIFY;
		else if (f0)
			iRet = iVIEW;

		return iRet;

	}
	
	/* ************************************************
	 ユーザエントリ情報の取得	
	 ************************************************* */	
	private UserEntryInfoSx[] getUserEntryInfoSx() throws RJcException {
		RJDataMethodInfo info = new RJDataMethodInfo("getUserEntryInfoSx");
		// Each fetch waits on the controller, issues the request and calls confirm, and only then
		// reads the result from the controller.
		waitControl();
		controller.getServerInfo(info);
		confirm();

		UserEntryInfoSx dataList[] = (UserEntryInfoSx[]) controller.getServerInfoData();
		return dataList;

	}

	/* ************************************************
	 ユーザパスワード情報の取得	
	 ************************************************* */
	private UserPasswordList[] getUserPasswordListFromRMI() throws RJcException {
		waitControl();
		controller.getUserPasswordList();
		confirm();
		return controller.getUserPasswordListData();
	}
	/* ************************************************
	 ユーザの所属ＳＬＰＲ取得	
	 ************************************************* */
	private PRMName getUserSlprNameFromRMI() throws RJcException {
		waitControl();
		controller.getPRMName();
		confirm();
		return controller.getPRMNameData();
	}


	
	public boolean IsBuiltInACC(String vUserName) {
		boolean bRet = false;
		
		if ((!vUserName.equals("root") && getVenderID() != HP_ID) ||
			(!vUserName.equals("administrator") && getVenderID() == HP_ID))
			return bRet;
		else
			bRet = true;
		
		return bRet;


		
	}
	
	/* ************************************************
	  レコードの追加	
	 ************************************************* */
	public void setUserEntryListToRMI(SetUserEntryList setUserEntryList){
		// The add, change, delete and password methods each hand their object straight to
		// controller.setObject, so they skip the apply logging in this class's setObject.
		controller.setObject(setUserEntryList);
	}

	/* ************************************************
	  レコードの変更	
	 ************************************************* */
	public void chgUserEntryListToRMI(ChgUserEntryList chgUserEntryList){
		controller.setObject(chgUserEntryList);
	}

	/* ************************************************
	  レコードの削除	
	 ************************************************* */
	public void delUserEntryListToRMI(DelUserEntry delUserEntry){
		controller.setObject(delUserEntry);
	}	


	/* ************************************************
	  パスワードの変更	
	 ************************************************* */
	public void chgUserPasswordListToRMI(ChgUserPasswordList chgUserPasswordList){
		controller.setObject(chgUserPasswordList);
	}	
	
	/**
	 * ユーザのパスワード取得
	 *  @param strUserID ユーザID
	 *  @return ハッシュ化されたパスワード（見つからなければ空文字列）
	 */	 
	public String getUserPasswordStrFromUserID(String strUserID){
		String strPass = "";

		// The first entry with a matching ID wins. initialize must have run before this, since
		// UserPassword is only filled there.
		for (int i = 0; i < UserPassword.length; i++) {
			if(UserPassword[i].strUserID.equals(strUserID)){
				strPass = UserPassword[i].strHashPassword;
				break;		
			}
		}

		return	strPass;
	}

	public ArrayList getSlprNameArrayList(){
		
		ArrayList  arrayListFuncInstance = new ArrayList();
		PRMSLPRName prmSlprName;
		int iSa = getAccountPermissionFromRMI();
		int iSlpr = getMySLPRID();
		
		// Only an SA login gets more than one choice. With a nonzero permission the list is SA
		// followed by SLPR 1 to 31, 32 entries in all; with permission 0 it is SA alone.
		if (iSlpr == SA_ID ){
			if(iSa != 0){
				for (int iCnt = iDEFUALT_VAL; iCnt < iSLPR_MAX; iCnt++) {
					// 先頭にはSAを置き、SLPR 0 は含めない
					if(iCnt == iDEFUALT_VAL){
						prmSlprName = new PRMSLPRName();
						prmSlprName.nID = (short) chgSlprID_O2I(SA_ID);
						prmSlprName.strName = "SA";
						arrayListFuncInstance.add(prmSlprName);
						continue;
					}
					prmSlprName = new PRMSLPRName();
					prmSlprName.nID = (short) chgSlprID_O2I(iCnt);
					prmSlprName.strName = getSlprName(iCnt);
					arrayListFuncInstance.add(prmSlprName);
				}
			}else{
				prmSlprName = new PRMSLPRName();
				prmSlprName.nID = (short) chgSlprID_O2I(SA_ID);
				prmSlprName.strName = "SA";
				arrayListFuncInstance.add(prmSlprName);
			}
		}else{
			// Any other login sees only its own SLPR.
			prmSlprName = new PRMSLPRName();
			prmSlprName.nID = (short) chgSlprID_O2I(iSlpr);
			prmSlprName.strName = getSlprName(iSlpr);
			arrayListFuncInstance.add(prmSlprName);
		}		
		
		return arrayListFuncInstance;
	}
	private String getSlprName(int iSlpr){
		int iCnt = iDEFUALT_VAL;
		String strTmp = null;
		// A match is formatted as a two-digit ID and the name; for example, ID 3 named X gives
		// 03:X.
		for(iCnt = 0;iCnt < SlprName.prmSLPRName.length;iCnt++){
			if(SlprName.prmSLPRName[iCnt].nID == iSlpr){
				strTmp = MessageFormat.format("{0,number,00}:{1}",new Object[]{new Integer(SlprName.prmSLPRName[iCnt].nID), SlprName.prmSLPRName[iCnt].strName });
				break;
			}
		}
		// iCnt reaches the array length only when the loop found no match, which includes an empty
		// array. ID 3 then gives 03:SLPR03.
		if(iCnt == SlprName.prmSLPRName.length){
				strTmp = MessageFormat.format("{0,number,00}:SLPR{1,number,00}",new Object[]{new Integer(iSlpr),new Integer(iSlpr)});
		}
		return strTmp;	
	}

		
	/**
	  ユーザ有効リコードのリストを返す
	  権限がなければログインユーザ自身のレコードのみ
	  @param  iSLPRcombo 選択されたSLPR
	  @return ArrayList ユーザIDでソートしたレコードのリスト
	 */

	public ArrayList getUserEntryInfo(int iSLPRcombo){
		ArrayList  arrayListFuncInstance = new ArrayList();
		int iSa = getAccountPermissionFromRMI();
		int iSlpr = getLoginUserEntryIndex();
		int iCnt = iDEFUALT_VAL;
				
		// With any permission, entries are filtered by the chosen SLPR. That value must be an
		// internal ID, since initialize already mapped 65535 to SA_ID.
		if(iSa != 0){
			for(iCnt = iDEFUALT_VAL;iCnt < UserEntryInfo.length;iCnt++){
			
				if(UserEntryInfo[iCnt].getNSLPRno() 
					== iSLPRcombo)
					arrayListFuncInstance.add(UserEntryInfo[iCnt]);	
			}
		}else{
			// Without permission only the login user's own entry is listed. The index equals the
			// array length when no entry matches, which leaves the list empty.
			if(iSlpr < UserEntryInfo.length)
				arrayListFuncInstance.add(UserEntryInfo[iSlpr]);	
			
		}

		return	UserEntrySort(arrayListFuncInstance);
	}
	
	private ArrayList UserEntrySort(ArrayList vUserArrayList){
		ArrayList  wArrayList = new ArrayList();
		Object[] wInfo = vUserArrayList.toArray();
		// Sorting uses String.compareTo on user IDs, so it is case-sensitive: Bob comes before
		// alice.
		Arrays.sort(wInfo,new AccComparetor());
		for(int i = 0;i < wInfo.length;i++){
			wArrayList.add(wInfo[i]);
		}
		return	wArrayList;
	}
	
	class AccComparetor implements Comparator{
		public int compare(Object o1, Object o2) {
			int nSLPR = 0;
			nSLPR = ((UserEntryInfoSx)o1).getStrUserID().compareTo(((UserEntryInfoSx)o2).getStrUserID());
			return nSLPR;
		}

		public boolean equals(Object o) {
			return true;
		}
	}	
	
	
	/**
	 * 	用意したリストにてログインユーザの行を取得
	 * 
	*/
	private int getLoginUserEntryIndex(){	
		int nCnt = 0;
		 
		// Returns the first matching index, or UserEntryInfo.length when the login user is not in
		// the list.
		while(nCnt < UserEntryInfo.length){
			if(UserEntryInfo[nCnt].getStrUserID().equals(strLoginUserName)){
				break;
			}				
			nCnt++;
		}
		return	nCnt;
	}
		
	public int getMySLPRID(){
		int id = controller.getCheckRetObjSx().getNSLPR();
		// HPかつSSOで起動した場合はSAとして扱う
		if (getVenderID() == HP_ID
			&& getDataControl().getStartParamClass().getCryptFlag_int() == comn_SSO) {
			id = chgSlprID_O2I(65535);
		}
		id = chgSlprID_O2I(id);
		// Prints the final ID to standard output on every call.
		System.out.println(id);
		return id;
	}	
	

	private UserEntryInfoSx[] chgUsrListSlpr(UserEntryInfoSx[] vUserEntry){
		for (int i = 0; i < vUserEntry.length; i++) {
			// The array is changed in place, and the same array is returned.
			vUserEntry[i].nSLPRno = chgSlprID_O2I(vUserEntry[i].nSLPRno);
		}
		return vUserEntry;
	}
	
	/**
	 * Maps the server's SA value 65535 to SA_ID (32767); chgSlprID_I2O does the reverse. All other
	 * IDs pass through both methods unchanged.
	 */
	public static int chgSlprID_O2I(int id){
		int vID = id;
		if(id == 65535)
			vID = SA_ID;
		return vID;		
	}
	
	public static int chgSlprID_I2O(int id){
		int vID = id;
		if(id == 32767)
			vID = 65535;
		return vID;			
	}
	
}
