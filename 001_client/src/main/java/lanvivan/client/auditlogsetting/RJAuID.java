/*
 * Describes this tab to the tab framework: a fixed guide key, the panel class name, tab option
 * parameters, and rules for visibility and write permission. The tab is visible only when the base
 * class allows it and the Java utility is installed. Enabled always equals visible. Write
 * permission starts from the base class result and can be overridden by the vendor ID and the
 * start parameters.
 */
package lanvivan.client.auditlogsetting;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;

/**
 * 監査ログバッファの動作設定の機能IDと初期インスタンスクラス名を定義します。
 */
public class RJAuID extends RJcTabID
{
	/** 
	 * RJAuTabPanelのリフレクション情報
	 * @see RJAuTabPanel
	 */
	private static Class tabPanelClass;
	/**
	 * RJAuIDを生成します。
	 */
	public RJAuID(){
		super("Security/AuditSetTab");
		// The class is loaded once and cached in the static field, so later instances reuse it. A
		// missing class surfaces as NoClassDefFoundError.
		panelName = ((tabPanelClass == null)? 
		(tabPanelClass = classForName("lanvivan.client.auditlogsetting.RJAuTabPanel")):
					    tabPanelClass)
					    .getName();
		setTabOptionParams(0,-128);
	}
	/**
	 *	クラスを返す
	 *	@param name クラス名
	 *	@return クラスの実態
	 */
	static Class classForName(String name){
		try{
			return Class.forName(name);
		}catch(ClassNotFoundException e){
			   // Turns the checked exception into an Error, so the constructor needs no throws
			   // clause.
			   throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * このタブを表示できる場合、trueを返します。Javaユーティリティがインストールされていない場合は表示しません。
     * @return タブの表示可否
     */
	public boolean isVisible(){
		boolean vd = super.isVisible();
        	if(!isInstalledJavaUtility()){
            		vd = false;
		}
		return vd;
	}
	
    	public boolean isEnabled(){
         	return isVisible();
    	}
	/**
	 * スーパークラスのメソッドが返す値と起動パラメータにより、アクセス権を返します。
	 * 
	 * @return 書き込み権限がある場合true
	 */
    	public boolean hasWritePermission(){
		boolean hasWritePermission = super.hasWritePermission();
		/* ベンダーIDが10かつ暗号化フラグが4の場合は権限あり、
		 * ただしRSDJAVAUAフラグが2の場合は権限なし
		 */
		/* 商品コード */
    	int vendorID = getVendorID();
		
   		/* 規定値を取得 */
    	RJDataControl datacont = RJDataControl.getDataControl();
    	/* 暗号化フラグ */
    	int cryptFlag = datacont.getStartParamClass()
					.getCryptFlag_int();
		/* 開モードフラグ */
    	int jnActFlag = datacont.getStartParamClass()
					.getRSDJAVAUA_int();
		
		// Traces: vendor 10, crypt 4, RSDJAVAUA 2 gives false. Vendor 10, crypt 4, any other
		// RSDJAVAUA gives true. Any other vendor or crypt flag keeps the base class result.
		if(vendorID == 10){
			if(cryptFlag == 4){
				hasWritePermission = true;
				if(2 == jnActFlag){
                    			hasWritePermission = false; /* 権限なし */
                		}
			}
		}

		
        	return hasWritePermission;
    	}
}
