package lanvivan.client.com;

import java.io.Serializable;

import javax.swing.Icon;

import lanvivan.client.data.RJDataFB4PG;

/**
 *  <p>Title: Clientで使用するPG情報クラス</p>
 *  <p>Description: PG情報</p>
 *  FB4番号、PG番号<br>
 */

public class RJcPGElement extends RJcElement implements Serializable {

    protected int fb4 = -1;				//FB4番号
    protected int pg = -1;				//PG番号
	protected RJDataFB4PG	fb4pg = null;

	/**
	 *  FB4、PGを指定してインスタンスを生成する。
	 *  ParentはnullとなるRJcPGElementインスタンスを返す。
	 *  @param fb4 FB4番号
	 *  @param pg PG番号
	 */
	public RJcPGElement(int fb4,int pg) {
		this(fb4,pg,null);
	}
	/**
	 *  FB4、PG、ツリーパネルを指定してインスタンスを生成する。
	 *  @param fb4 FB4番号
	 *  @param pg PG番号
	 *  @param tree RJcTreePanel
	 */
	public RJcPGElement(int fb4,int pg,RJcTreePanel tree) {
		super(null,tree);
		this.fb4 = fb4;
		this.pg = pg;
		// The FB4/PG helper is built once from the constructor arguments; toString and isExternal
		// depend on it, so changing fb4 or pg afterwards leaves them stale.
		this.fb4pg = new RJDataFB4PG(fb4,pg);
		this.setName(toPGString(fb4,pg));
	}
	/**
	 *  PGを表現するアイコンを返す。
	 *  使用可能アイコンが存在しないので、nullを返す。
	 *  @param selected RJcElementが選択状態になっているか
	 *  @return Icon
	 */
	public Icon getIcon(boolean selected) {
		return null;
	}

	/**
	 * オブジェクトの同一性を判定する。
	 * <code>FB4とPG番号</code>が一致した場合のみ<code>true</code>を返す。
	 * @param obj 比較対象となる<code>Object</code>
	 * @return <code>true</code>もしくは<code>false</code>のどちらか
	 */
	public boolean equals(Object obj) {
		boolean result = false;
		// RJcPGElementのインスタンスのみ比較する
		if (obj instanceof RJcPGElement) {
			if (this.fb4 == ((RJcPGElement)obj).getFB4() &&
			this.pg == ((RJcPGElement)obj).getPG())
			{
				result = true;
			}
		}
		return result;
	}
	/**
	 * オブジェクトのハッシュ関数を実行する。
	 * <code>(FB4&lt;&lt;8)|PG</code>をハッシュTableで用いるキーとして返す。
	 * @return int
	 */
	public int hashCode() {
		// Like the LDEV hash, this is collision-free only while pg fits in 8 bits.
		return (this.fb4<<8)|this.pg;
	}
	public int compareTo(Object o)  {
        int ret = 0;
        if (o instanceof RJcPGElement) {
        	// Sorts by FB4 then PG; any other type compares as equal.
        	ret = this.fb4 - ((RJcPGElement)o).getFB4();
        	if (ret==0) ret = this.pg - ((RJcPGElement)o).getPG();
        }
        return ret;
	}

	/**
	 *  PGの文字列表現を返す
	 */
	static public String toPGString(int fb4,int pg) {
		// A fb4 of -1 means no PG is assigned and shows the placeholder, whatever pg is.
		String ret = "XX-XX";
		if (fb4!=-1) {
			ret = (new RJDataFB4PG(fb4,pg)).toString();
		}
		return ret;
	}

	/**
	 * FB4番号を返す。
	 * @return int FB4番号
	 */
	public int getFB4() {
		return this.fb4;
	}
	/**
	 * PG番号を返す。
	 * @return int PG番号
	 */
	public int getPG() {
		return this.pg;
	}
	/**
	 *  FB4番号に応じたIndexを返す。
	 *  ArrayListの要素を特定できるIndexを戻り値とする。
	 *  @return int FB4番号index
	 */
	public int getFB4Index() {
		return this.getFB4();
	}
	/**
	 *  PG番号に応じたIndexを返す。
	 *  ArrayListの要素を特定できるIndexを戻り値とする。
	 *  @return int PG番号index
	 */
	public int getPGIndex() {
		return this.getPG();
	}
	/**
	 *  PGの文字列表現を返す。
	 *  @return String
	 */
	public String toString() {
		return this.fb4pg.toString();
	}
	/**
	*	PG番号に応じた外部接続Flgを返す。
	*	@return	boolean
	*/
	public boolean	isExternal()	{
		return	this.fb4pg.isExternal();
	}
		
}
