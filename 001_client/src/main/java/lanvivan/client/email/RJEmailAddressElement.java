package lanvivan.client.email;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcModify;
import lanvivan.serverux.dataimpl.MAILToMailAddrData;

/**
 * <p>Title: 送信先メールアドレス設定 JavaBeansクラス</p>
 * <p>Description: Mail詳細設定画面アドレス設定パネルで扱う送信先メールアドレス情報<br>
 * を保持する。</p>
 */

public class RJEmailAddressElement extends RJEmailElement {

  /** 送信先区分 TO */
  public static final int MAIL_TOATTR_TO  = 1;
  /** 送信先区分 CC */
  public static final int MAIL_TOATTR_CC  = 2;
  /** 送信先区分 BCC */
  public static final int MAIL_TOATTR_BCC = 3;

	/** 送信先番号 */
	private int toNumber = 0;

	/** 送信先情報(初期値) */
	private String toAddrInit = null;
	/** 送信先情報 */
	private String toAddr     = null;
	/** 送信先属性(初期値) */
	private int    toAttrInit = 0;
	/** 送信先属性 */
	private int    toAttr     = 0;

	/** VOデータ格納DTO */
	private MAILToMailAddrData eMailInfo = null;

	/** パネルモデル */
	protected RJcModify modify = new RJcModify();

	/**
	 * コンストラクタ
	 * @param p_toNumber (送信先番号)
	 */
	public RJEmailAddressElement(int p_toNumber) {
		// Delegates with a null supplier, so the element starts with no data supplier.
		this(p_toNumber, null);
	}

	/**
	 * コンストラクタ
	 * @param p_toNumber (送信先番号)
	 * @param supplier (RJEmailDataSupplier)
	 */
	public RJEmailAddressElement(
	   int 				      p_toNumber,
	   RJEmailDataSupplier supplier) {

	  // The destination number, as a string, is also the identifier passed to the parent element.
	  super(String.valueOf(p_toNumber), supplier);

		//送信先番号
		toNumber = p_toNumber;

		//送信先
		toAddrInit = toAddr = new String("");
	}

	/**
	 * データ初期化
	 * @param eMailInfo (MAILToMailAddrData[VODTO])
	 */
 	public void initDetail(
 	  MAILToMailAddrData eMailInfo) {

 		/* eMailInfoを保持 */
 		this.eMailInfo = eMailInfo;

 		// With null input, the address stays "" and the attribute stays 0. isModify then reports
 		// no change, and the DTO reference is cleared.
 		if (eMailInfo != null) {
 		  //送信先
 		  toAddr = eMailInfo.getStrToMailAddr();
 		  toAddrInit = toAddr;
 			//送信先属性
 			toAttr = eMailInfo.getByToAttr();
 			// The initial values are captured here, so isModify compares later setter calls
 			// against the loaded data.
 			toAttrInit = toAttr;
 			//送信先(初期値は別インスタンスとして保持)
 		  toAddrInit = new String(toAddr.toCharArray());
 		}
 	}

  /**
   * 一致判定
   * @param obj (Object)
   * @return boolean true：一致 false：不一致
   */
  public boolean equals(Object obj) {

    boolean equalFlag = false;

    // Equality needs the number, address and attribute all to match. hashCode uses only the
    // number, so equal elements always share a hash.
    if ((obj instanceof RJEmailAddressElement) &&
      ((toNumber == ((RJEmailAddressElement)obj).getToNumber()) &&
      (toAddr.equals(((RJEmailAddressElement)obj).getToAddress())) &&
      (toAttr == ((RJEmailAddressElement)obj).getToAttribute()))
    ) {

      equalFlag = true;
    }

    return equalFlag;
  }

  /**
   * hashCodeを返す
   * @return int (HashCode)
   */
  public int hashCode(){

    return toNumber;
  }

  /**
   * hashCodeを比較する
   * @param obj (Object)
   * @return int (0:一致の場合 0以外：不一致の場合)
   */
  public int compareTo(Object obj) {

    int inx = 0;

    if ((obj instanceof RJEmailAddressElement)) {

      // The sign orders elements by destination number, for example 3 against 5 gives -2. A
      // non-element argument gives 0, so it reads as equal.
      inx = (this.hashCode() - ((RJEmailAddressElement)obj).hashCode());
    }

    return inx;
  }

  /**
   * 送信先番号の文字列を返す
   * @return String (送信先番号の文字列)
   */
  public String toString() {

    return String.valueOf(toNumber);
  }

	/****************************************************************
	 * getter , setter
	 ****************************************************************/
	/**
	 * パネルモデルを返す
	 * @return RJcModify (パネルモデル)
	 * @see RJcModify
	 */
	public RJcModify getModify() {

	  // The flag is refreshed on every call, so the shared model always reflects the current
	  // edits.
	  modify.setModify(isModify());

    return modify;
	}

  /**
   * パネルモデルの変更チェックを行う
   *
   * @return boolean true:変更あり false:変更なし
   */
  protected boolean isModify() {

  	// toAddrInit is never null after construction. A null toAddr still gives "changed" rather than
  	// an exception.
  	if(!toAddrInit.equals(toAddr) ||
  		(toAttrInit != toAttr)) {

  		return true;
		}

  	return false;
  }

	/**
	 * 送信先番号を返す
	 * @return int (送信先番号)
	 */
	public int getToNumber() {

	  return toNumber;
	}

	/**
	 * 送信先番号をセットする
	 * @param p_toNumber (送信先番号)
	 */
	public void setToNumber(int p_toNumber) {

	  toNumber = p_toNumber;
	}

	/**
	 * 送信先情報を返す
	 * @return String (送信先情報)
	 */
	public String getToAddress() {

	  return toAddr;
	}

	/**
	 * 送信先情報をセットする
	 * @param p_toAddr (送信先情報)
	 */
	public void setToAddress(String p_toAddr) {

	  toAddr = p_toAddr;
	}

	/**
	 * 送信先区分を返す
	 * @return int (送信先区分)
	 */
	public int getToAttribute() {

	  return toAttr;
	}

	/**
	 * 送信先区分文字列を返す
	 * @return String (送信先区分文字列)
	 */
	public String getToAttrString() {

		String strToAttr = "";

		// An attribute outside 1 to 3, including the initial 0, shows as an empty label.
		switch(toAttr) {
			case MAIL_TOATTR_TO:
				strToAttr = RJcGuide.text("Email/ComboAttrTO");
				break;
			case MAIL_TOATTR_CC:
				strToAttr = RJcGuide.text("Email/ComboAttrCC");
				break;
			case MAIL_TOATTR_BCC:
				strToAttr = RJcGuide.text("Email/ComboAttrBCC");
				break;
		}

		return strToAttr;
	}

	/**
	 * 送信先区分をセットする
	 * @param p_toAttr (送信先区分)
	 */
	public void setToAttribute(int p_toAttr) {

	  toAttr = p_toAttr;
	}

}
