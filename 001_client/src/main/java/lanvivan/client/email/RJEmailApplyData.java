/*
 * Collects the mail settings changed across the detail tabs into a single RJEmailApplyItem under
 * the fixed key, alongside a notice-enabled flag. Tabs call updEmailInfo to merge their item and
 * the clear methods to reset. setApplyData validates the item and hands the resulting parameter
 * objects to the supplier.
 */
package lanvivan.client.email;

import java.util.HashMap;

import lanvivan.serverux.dataimpl.SetMAILEnvInfo;
import lanvivan.serverux.dataimpl.SetMAILFuncEnable;

/**
 * 
 * <p>Title: RJEmailApplyData(Mail設定内容：格納クラス)</p>
 * <p>Description: Mail設定内容を格納します。<br>
 * 複数の詳細設定タブから１つのAPIへの結果返却をサポートします。</p>
 */

public class RJEmailApplyData {

  /********************************************************************
   * static resources
   ********************************************************************/
  /** 設定キーコード Mail情報KEY */
  public static final String key = "MAILINFO";

  /********************************************************************
   * Member resources
   ********************************************************************/
  /** データ取得機能をサポートするオブジェクト */
  private RJEmailDataSupplier supplier = null;
  /** MAIL設定情報 */
  private HashMap itemMap = new HashMap();
  /** 有効/無効フラグ */
  private boolean mailNotice = false;

  /********************************************************************
   * Constructor
   ********************************************************************/
  /** 
   * コンストラクタ。
   * @param supplier (データ取得機能をサポートするオブジェクト)
   * @see RJEmailDataSupplier
   */
  public RJEmailApplyData(
    RJEmailDataSupplier supplier) {

    // The supplier is used only in setApplyData, as the receiver of the generated parameter
    // objects.
    this.supplier = supplier;
  }
  
  /********************************************************************
   * public methods
   ********************************************************************/
	/**
	 * メール情報を登録します。
	 * @param item (登録するメール情報)
	 */
	public void updEmailInfo(RJEmailApplyItem item) {

		registItem(item);
  }

  /********************************************************************
   * private methods
   ********************************************************************/
  /**
	 * ItemDataを登録します。<br>
	 * 既に登録済みのMAILINFOがある場合は、そこへマージします。
   * @param item (登録するメール情報)
	 */
  private void registItem(RJEmailApplyItem item) {

		// Every entry uses the same key, so the map holds at most one item, and later items merge
		// into it.
		RJEmailApplyItem baseItem = (RJEmailApplyItem)itemMap.get(key);

		if (baseItem != null) {

			baseItem.merge(item);

		} else {

		  // Only the first item is checked for invalidity before it is stored; later items reach
		  // merge without that check.
		  if (!item.isInvalidity()) {

		    itemMap.put(key, item);
		  }
		}
  }

	/** 
	 * MAIL通知有効指定を登録します。<br>
	 * @param valid (有効指定範囲有無)
	 */
	public void setMailNotice(boolean valid) {

    mailNotice = valid;
  }

  /** 
   * ApplyDataをクリアします。
   */
  public void clearFuncApplyData() {

    setMailNotice(false);
  }

  /** 
   * ApplyDataをクリアします。
   */
  public void clearEnvApplyData() {

    itemMap.clear();
  }
  
	/** 
	 * ApplyDataをクリアします。
   */
	public void clearAllApplyData() {

		itemMap.clear();

		setMailNotice(false);
	}

  /** 
   * 設定されている値群を詰めます。
   * @return status (エラーの場合≠0)
   * エラーは全部で4つです。<br>
   * <ol>
   * <li>SMTPサーバアドレス/IP不正<br>
   * <li>認証アカウント・パスワード不正<br>
   * <li>送信元アドレス不正<br>
   * <li>送信先アドレス不正<br>
   * </ol>
   */
  public int setApplyData() {

  	int status = 0;

  	RJEmailApplyItem applyItem = 
  		(RJEmailApplyItem)itemMap.get(key);

  	// With no stored item the result is 0 and nothing is sent, even when mailNotice is true,
  	// because the function parameter is built from the item.
  	if (applyItem != null) {

  		// Mail詳細設定
  		if (applyItem.isSrvAddrValidity()) {
    		//** SMTPサーバアドレス不正 */
    		status = 1;
    		
  		} else if (applyItem.isAccoValidity()) {
  			//** 認証アカウント・パスワード */
  			status = 2;
  			  
  		} else if (applyItem.isFromAddrValidity()) {
  			//** 送信元アドレス不正 */
    		status = 3;
    		
  		} else if (applyItem.isToAddrValidity()) {
  			//** 送信先アドレス不正 */
  			status = 4;
  			
  		} else { 
  			// The checks run in fixed order and the first true one sets the code; for example, a
  			// bad server address plus a bad sender address returns 1. Parameters are built only
  			// when every check is false.
  			if (isMailNotice()) {

  				SetMAILFuncEnable setMAILFuncParam = 
	  	  		applyItem.createMAILFuncParam();

	  			if (setMAILFuncParam != null) {
		
	  				supplier.setObject(setMAILFuncParam);
	  			}
      	}

  	  	// applyItem came from the map and is non-null, so the map is non-empty and this test is
  	  	// always true here.
  	  	if (isApplyData()) {

   	  		SetMAILEnvInfo setMAILEnvParam =
  	    		applyItem.createMAILEnvParam();

  				if (setMAILEnvParam != null) {
    	  	
  					supplier.setObject(setMAILEnvParam);
  				}
  	  	}
  		}
  	}
  		
  	return status;
  }

  /**
   * ApplyDataの中身があるかを返します。
   * @return boolean (true：ある,false：ない)
   */
  public boolean isApplyData() {

  	return !itemMap.isEmpty();
  }
  
  /** 
   * MAIL通知有効指定範囲を返します。<br>
	 * @return boolean (true：有効指定範囲,false：無効指定範囲)
   */
  public boolean isMailNotice() {

    return mailNotice;
  }

	/**
	 * 差分があるかを返します。
	 * @return boolean (true：ある,false：ない)
	 */
	public boolean chkSts() {

		// A true notice flag alone counts as a difference, even though setApplyData sends nothing
		// without a stored item.
		return (isApplyData() ||
			isMailNotice());
	}
}
