package lanvivan.client.com;

import java.io.Serializable;
import java.text.DecimalFormat;

import javax.swing.Icon;

/**
 *  <p>Description: Clientで使用するLDEV情報クラス</p>
 *  CU番号、LDEV番号、エミュレーションタイプ、容量(Long)、全LBA数、ボリュームFlg
 */

public class RJcLdevElement extends RJcElement implements Serializable {
    private static final DecimalFormat cylFormat = new DecimalFormat("#,##0");
    private static final DecimalFormat gbFormat = new DecimalFormat("#0.00");

    protected int cu = -1;				//CU番号
    protected int ldev = -1;			//LDEV番号

	private String emulationType = null;	//エミュレーションタイプ
	private Long capacity = null;			//容量
	private Long lbacount = null;			//LBA数
	private int volFlg = 0;					//VolumeのFlg

	private RJcPGElement	pg	= null;

	private Integer				clprNo			= null;					//外部接続先CLPR番号
	private String				clprName		= null;					//外部接続先CLPR名
    protected boolean external = false;									//ExternalLunFlg

	private int slprNo = 0;

	/**
	 *  CU、LDEVを指定してインスタンスを生成する。
	 *  ParentはnullとなるRJcLdevElementインスタンスを返す。
	 *  @param cu CU番号
	 *  @param ldev LDEV番号
	 */
	public RJcLdevElement(int cu,int ldev) {
		this(cu,ldev,null);
	}
	/**
	 *  CU、LDEV、ツリーパネルを指定してインスタンスを生成する。
	 *  @param cu CU番号
	 *  @param ldev LDEV番号
	 *  @param tree RJcTreePanel
	 */
	public RJcLdevElement(int cu,int ldev,RJcTreePanel tree) {
		super(null,tree);
		this.cu = cu;
		this.ldev = ldev;
		// The display name is CU and LDEV in hex joined by a colon, built once here; later changes
		// to cu or ldev do not update it.
		this.setName(toHexString(cu,2)+":"+toHexString(ldev,2));
	}
	/**
	 *  LDEVを表現するアイコンを返す。
	 *  使用可能アイコンが存在しないので、nullを返す。
	 *  @param selected RJcElementが選択状態になっているか
	 *  @return Icon
	 */
	public Icon getIcon(boolean selected) {
		return null;
	}

	/**
	 * オブジェクトの同一性を判定する。
	 * <code>CUとLDEV番号</code>が一致した場合のみ<code>true</code>を返す。
	 * @param obj 比較対象となる<code>Object</code>
	 * @return <code>true</code>もしくは<code>false</code>のどちらか
	 */
	public boolean equals(Object obj) {
		boolean result = false;
		// RJcLdevElementのインスタンスのみ比較する
		if (obj instanceof RJcLdevElement) {
			if (this.cu == ((RJcLdevElement)obj).getCU() &&
				this.ldev == ((RJcLdevElement)obj).getLDev())
			{
				result = true;
			}
		}
		return result;
	}
	/**
	 * オブジェクトのハッシュ関数を実行する。
	 * <code>(CU&lt;&lt;8)|LDEV</code>をハッシュTableで用いるキーとして返す。
	 * @return int
	 */
	public int hashCode() {
		// Only unique while ldev fits in 8 bits; e.g. cu=1, ldev=2 gives 258, but ldev 256 would
		// overlap the cu bits, so equal objects still hash equal but distinct ones may collide.
		return (this.cu<<8)|this.ldev;
	}
	/**
	 *  CU/LDEV番号順に並べるためCompare、比較を行う。<br>
	 *  CU/LDEV番号が同じ場合に0が返る
	 */
    public int compareTo(Object o) {
        int ret = 0;
        if (o instanceof RJcLdevElement) {
        	// Plain subtraction orders by CU first, then LDEV; it cannot overflow for the small
        	// non-negative numbers these fields hold, and a non-LDEV argument compares as 0.
        	ret = this.cu - ((RJcLdevElement)o).getCU();
        	if (ret==0) ret = this.ldev - ((RJcLdevElement)o).getLDev();
        }
        return ret;
    }
/**
 *  CU番号を返す。
 *  @return int CU番号
 */
	public int getCU() {
		return this.cu;
	}
	/**
	 *  CU番号に応じたIndexを返す。
	 *  ArrayListの要素を特定できるIndexを戻り値とする。
	 *  @return int CU番号index
	 */
	public int getCUIndex() {
		return this.getCU();
	}
/**
 *  LDEV番号を返す。
 *  @return int LDEV番号
 */
	public int getLDev() {
		return this.ldev;
	}
	/**
	 *  LDEV番号に応じたIndexを返す。
	 *  ArrayListの要素を特定できるIndexを戻り値とする。
	 *  @return int LDEV番号index
	 */
	public int getLDevIndex() {
		return this.getLDev();
	}
/**
 *  エミュレーションタイプを返す。
 *  @return String エミュレーションタイプ
 */
	public String getEmulationType() {
		return this.emulationType;
	}
/**
 *  容量を返す。
 *  @return Long 容量
 */
	public Long getCapacity() {
		return this.capacity;
	}
/**
 *  LBA数を返す。
 *  @return Long LBA数
 */
	public Long getLBACount() {
		return this.lbacount;
	}
	/**
	 *  ボリュームのFlgを返す。
	 *  @return int ボリュームのFlg
	 */
	public int getVolumeFlg() {
		return this.volFlg;
	}
	/**
	 *  容量及び数量+単位のString表現を返す。
	 *  ボリュームのFlgに応じて容量及び単位を変更する。<br>
	 *  1,2:シリンダ単位、3:GB単位、それ以外はnull
	 *  @return String 容量の文字列表現
	 */
	public String toCapacityString() {
		String ret = null;
		// Flags 1 and 2 show capacity in cylinders, 3 in GB, and any other flag returns null, so
		// callers must handle a null result.
		switch (this.volFlg) {
			case 1:
			case 2:
				// Throws if capacity is still null while volFlg is 1, 2 or 3; no setter for
				// capacity is shown here, so it stays null unless a subclass assigns it.
				ret = this.cylFormat.format(this.capacity)+" "+RJcGuide.text("UNIT_CYL");
				break;
			case 3:
				// Capacity is passed as a long to ktoGSlong, so here too a null capacity fails
				// with an exception rather than returning null.
				ret = RJComUty.ktoGSlong(this.capacity.longValue())+" "+RJcGuide.text("UNIT_GB");
				break;
			default:
				break;
		}
		return ret;
	}

	/**
	 * 外部接続かどうかを返す
	 * @return external true:A Lun that is connected externally / false:Not so.
	 */
	public boolean isExternal() {
		return this.external;
	}

	/**
	 *	PGエレメントを返す
	 *	@return	RJcPGElement	PGエレメント
	 */
	public RJcPGElement	getPG()	{
		return pg;
	}

	/**
	 *	外部接続先のCLPR番号を返す
	 *	@return	外部接続先CLPR番号
	 */
	public Integer	getClprNo()	{
		return clprNo;
	}
	/**
	 *	外部接続先のCLPR名を返す
	 *	@return	外部接続先CLPR名
	 */
	public String	getClprName()	{
		return clprName;
	}

	/**
	 *	Storage番号を返す
	 *	@return	int
	 */
	public int	getSlprNo()	{
	    return slprNo;
	}


}
