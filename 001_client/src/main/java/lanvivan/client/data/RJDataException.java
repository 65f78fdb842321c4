package lanvivan.client.data;

/**
* RJDataException.java
*/
public class RJDataException extends Exception {
	int m_iErrPart;
	int m_iErrCode;
	/**
	 * <p>コンストラクタ</p>
	 */

	public RJDataException() {
		// A no-argument exception reports part 0 and code 0.
		m_iErrPart = 0;
		m_iErrCode = 0;
	}

	/**
	 * <p>コンストラクタ</p>
	 *
	 * @param iErrPart
	 * @param iErrCode
	 */
	public RJDataException(int iErrPart,int iErrCode) {
		m_iErrPart = iErrPart;
		m_iErrCode = iErrCode;
	}

	/**
	 * <p>エラー情報取得メソッド</p>
	 *
	 * @return   エラー部位とエラーコード
	  */
	public int[] getErrInfo() {
		// A fresh array on each call: index 0 is the error part, index 1 the error code.
		int[] iErrInfo = new int[2];
		iErrInfo[0] = m_iErrPart;
		iErrInfo[1] = m_iErrCode;
		return iErrInfo;
	}
	/**
	 * <p>Returns an error part</p>
	 */
	public int getErrPart() {
		return m_iErrPart;
	}
	/**
	 * <p>Returns an error code</p>
	 */
	public int getErrCode() {
		return m_iErrCode;
	}

}
