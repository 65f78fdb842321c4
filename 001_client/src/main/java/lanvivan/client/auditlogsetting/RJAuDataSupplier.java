/*
 * Fetches the system-option records from the server through the inherited controller and answers
 * flag queries against them. It also holds a write-permission flag that the tab sets. initialize
 * must run before queries return stored values. Until then, or when the reply holds no usable
 * record, getSystemOption returns false because it catches any exception. Each initialize call
 * refetches and replaces the cached records.
 */
package lanvivan.client.auditlogsetting;

import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.data.RJDataControl;
import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.serverux.dataimpl.DKCgetSystemOption_IN;
import lanvivan.serverux.dataimpl.DKCgetSystemOption_OUT;

/**
 * 監査ログバッファーの動作設定画面で使用するデータの取得などの機能を提供します。
 */
public class RJAuDataSupplier extends RJcAbsDataSupplier implements RJAuDef
{
    private boolean modify = false; //	書き込み権限 true-ﾌﾙ, false-RO
    	/**
    	 * Null until initialize runs. Each call replaces it, so every tab showPanel reads fresh
    	 * server data.
    	 */
    	private  Robj_interface_DKCgetSystemOption[]	systemOptions = null;
    public RJAuDataSupplier(){
        	super(null);
    }
	/**
	 * RJAuDataSupplierを作成します。
	 * @param controller		データを取得するインターフェイスを持つクラス
	 */
	public RJAuDataSupplier(RJDataControl controller){
        	super(controller);
    	}
	/**
	 * コントローラのインスタンスを生成、またはそのメソッドを実行して、クラス内のデータ取得呼び出しのメソッドで使用するデータを初期化します。
	 * 初期化に失敗した場合、このクラスを使用することは出来ません。
	 * @exception RJcException				RMIへの接続に失敗
	 */
    	public void initialize() throws RJcException{
            	systemOptions = getSystemOptionFromRMI();
    	}
	/**
	 * RMIから情報を取得して返します。
	 * @return システムオプション情報
	 * @exception RJcException						RMIへの接続に失敗
	 */
    	private Robj_interface_DKCgetSystemOption[] getSystemOptionFromRMI() throws RJcException{
        	// The request object is sent with getDataInfEx. The reply is only read from the
        	// controller after confirm() returns.
        	DKCgetSystemOption_IN   in = new DKCgetSystemOption_IN();
        	DKCgetSystemOption_OUT  out;
        	waitControl();
        	controller.getDataInfEx(in);
        	confirm();
        	// The cast relies on the controller returning the reply to the DKCgetSystemOption_IN
        	// request just sent.
        	out = (DKCgetSystemOption_OUT)controller.getDataInfExData();
        	return (lanvivan.common.Robj_interface_DKCgetSystemOption[])out.getDataObject();
    	}
	/**
	 * システムオプションの情報を提供します。
	 * @param modeIdx	システムオプションの選択肢を表す定数
	 * @return			システムオプションのフラグビット値 (例外が発生した場合はfalse)
	 */
    	public boolean getSystemOption(int modeIdx){
        	// Only the first record in the array is ever consulted.
        	int idx = 0;
        	boolean flag = false;
        	// A null array, an empty array or a null first element all land in the catch, so the
        	// method yields false instead of throwing.
        	try{
            		flag = systemOptions[idx].isEnable(modeIdx);
        	}catch(Exception exp){
            		flag = false;
        	}
        	return flag;
    	}
	/**
	 * 監査ログバッファ動作設定情報を取得します。
	 * @return 取得したフラグ(ture -> チェックあり、 false -> チェックなし)
	 */
    	public boolean getAuditLogBufSetting(){
        	// Looks up the option identified by BIT_SYSTEMOPTION in the cached records.
        	return getSystemOption(BIT_SYSTEMOPTION);
    	}
	/**
	 * クラスの書き込み権情報をセットします。
	 * @param modify	クラスの書き込み権情報
	 */
    	public void setModify(boolean modify) {
        	// The tab calls this on each showPanel with its update mode.
        	this.modify = modify;
    	}
	/**
	 * クラスの書き込み権について情報を提供します。
	 * @return クラスの書き込み権情報(true-書き込み可能、false-読み取り専用)
	 */
    	public boolean isModify() {
        	return modify;
    	}
}
