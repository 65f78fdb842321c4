/*
 * Holds one error reply read from a SanObject, given directly or taken from a SanResponse's
 * ErrorInfo entry, and classifies it. Both constructors go through init, which reads ErrorCode and
 * MessageId and logs them; createError builds an SJctrError from the message ID, while
 * hasLowerNodeError and isOverAll compare errorCode with 7000 and 0.
 */
package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.io.Serializable;
import java.util.Arrays;

/**
 * エラー情報保持クラス
 */
public class SJctrKeyValueErrorInfo implements Serializable {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 9196878756089139829L;
	/** 保持するエラーコード */
	private int errorCode;
	/** 保持するメッセージID */
	private int[] messageId = new int[2];
	/** 保持する下位ノード発生エラーコード */
	private int LowerNodeErrorCode = 7000;

	public SJctrKeyValueErrorInfo(SanObject errorInfo) throws SanDataException {
		init(errorInfo);
	}

	public SJctrKeyValueErrorInfo(SanResponse response) throws SanDataException {
		SanObject errorInfo = response.getObj("ErrorInfo");
		init(errorInfo);
	}

	private void init(SanObject errorInfo) throws SanDataException {

		this.errorCode = errorInfo.getInt("ErrorCode");
		this.messageId = errorInfo.getIntArray("MessageId");

		SJctrLogUty.info("SJctrKeyValueErrorInfo", "init", "errorCode=" + this.errorCode + ",messageId=" + Arrays.toString(this.messageId));
	}
	/**
	 * エラーコード参照メソッド
	 * @return errorCode
	 */
	public int getErrorCode() {
		return this.errorCode;
	}

	/**
	 * メッセージID参照メソッド
	 * @return messageId
	 */
	public int[] getMessageId() {
		return this.messageId;
	}

	/**
	 * エラー情報作成メソッド
	 * @return エラー情報オブジェクト
	 */
	public SJctrError createError() {

		// For example, messageId {1234, 5} gives func 12, module 34 and err 5; the array needs at
		// least two entries.
		int func = this.messageId[0] / 100;
		int module = this.messageId[0] % 100;
		int err = this.messageId[1];

		return new SJctrError(func, module, err);
	}

	/**
	 * 下位ノードのエラーが含まれているか判定する。
	 * 
	 * @return true 含まれている
	 *         false 含まれていない
	 */
	public boolean hasLowerNodeError() {

		boolean flg = false;
		if (this.getErrorCode() == LowerNodeErrorCode) {

			// 下位ノードのエラーを含む場合
			flg = true;
		}
		return flg;
	}

	/**
	 * 下位ノード以外のエラーが発生しているか判定する。
	 * 
	 * @return true エラーコードが0でも下位ノードエラーでもない
	 *         false それ以外
	 */
	public boolean isOverAll() {
		boolean rtn = false;
		// Code 7000 counts as a lower-node error and 0 as none, so hasLowerNodeError and this
		// method are never both true.
		if (this.getErrorCode() != LowerNodeErrorCode && 
			this.getErrorCode() != 0) {
			rtn = true;
		}
		return rtn;
	}
}
