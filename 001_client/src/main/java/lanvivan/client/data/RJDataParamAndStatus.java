package lanvivan.client.data;

/********************************************************************/
/**<pre>
 *	<p><b>RJDataParamAndStatus</b></p>
 *	<p>パラメーターのステータスを保持するためのクラスです。</p>
 */
/********************************************************************/
public class RJDataParamAndStatus {

	/**
	 * These are the two values a parameter is meant to hold.
	 */
	public static final int ON = 1;
	public static final int OFF = 0;
	
	/**
	 * Index of the parameter in params. It also serves as the array's initial value, so this
	 * parameter starts at 0, which is OFF.
	 */
	public static final int PARAM_LUNM_SEC = 0;
	
	/**
	 * Has one slot per PARAM_ constant. An index outside these slots throws
	 * ArrayIndexOutOfBoundsException in getParam and setParam.
	 */
	private int[] params = { PARAM_LUNM_SEC }; 	// 各パラメーターの状態
	
	/********************************************************************/
	/**
	 *  <p>getParam メソッド</p>
	 *  <p>パラメーターの状態を取得します</p>
	 *  @param param <b>int</b> パラメーターを指定。
	 *  @return <b>int</b> 対応するパラメータの状態を取得します。
	 */
	/********************************************************************/
	public int getParam(int param) {
		return params[param];
	}
	
	/********************************************************************/
	/**
	 *  <p>setParam メソッド</p>
	 *  <p>パラメーターの状態を設定します</p>
	 *  @param param <b>int</b> パラメーターを指定。
	 *  @param value <b>int</b> 設定したい値を指定します。
	 */
	/********************************************************************/
	public void setParam(int param, int value) {
		params[param] = value;
	}
	
}
