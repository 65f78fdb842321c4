package lanvivan.client.baseinfo.com;

/**
 * 基本情報の共通定義
 */
public interface RJBaseInfoDef {

	/** CSV出力の行区切り */
	public static final String	LN_SEP			= System.getProperty("line.separator");

	/** SLPR指定なし(全SLPR) */
	public static final int		SLPR_ALL		= -1;
}
