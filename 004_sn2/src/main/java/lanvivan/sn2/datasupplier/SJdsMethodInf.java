package lanvivan.sn2.datasupplier;

/**
 * RmiObj_Webconのメソッドを名前で呼び出すための情報<BR>
 * メソッド名、引数の型、引数を保持する。<BR>
 */
public class SJdsMethodInf {

	/**
	 * メソッド名<BR>
	 */
	private String m_strName;

	/**
	 * 引数の型<BR>
	 */
	private Class[] m_Types = new Class[0];

	/**
	 * 引数<BR>
	 */
	private Object[] m_Args = new Object[0];

	/**
	 * バージョンチェック種別ビット<BR>
	 */
	private int m_iVerChkKindBit = 0;

	/**
	 * @param strName メソッド名
	 */
	public SJdsMethodInf(String strName) {
		m_strName = strName;
	}

	/**
	 * 引数を設定する<BR>
	 *
	 * @param types 引数の型
	 * @param args 引数
	 * @param iVerChkKindBit バージョンチェック種別ビット
	 */
	public void setInfo(Class[] types, Object[] args, int iVerChkKindBit) {
		m_Types = types;
		m_Args = args;
		m_iVerChkKindBit = iVerChkKindBit;
	}

	public String getName() {
		return m_strName;
	}

	public Class[] getTypes() {
		return m_Types;
	}

	public Object[] getArgs() {
		return m_Args;
	}

	public int getVerChkKindBit() {
		return m_iVerChkKindBit;
	}
}
