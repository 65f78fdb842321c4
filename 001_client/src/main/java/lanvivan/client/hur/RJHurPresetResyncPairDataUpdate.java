/*
 * Holds the resync option values for one update of a preset entry, and iTarget gives that entry's
 * position; ints start at -1 and strings at null.
 */
package lanvivan.client.hur;

//
// 内容 遠隔コピー再同期時の Update設定値を保持するデータ
//	iTarget は対象のプリセット位置
//
public class RJHurPresetResyncPairDataUpdate
{
	public	int		iTarget			= -1;
	public	String	range			= null;
	public	int		priority		= -1;
	public	String	RCU				= null;
	public	int		rioPath			= -1;
	public	String	baseJnlStart	= null;
	public	String	stopByOverflow	= null;
	public	String	stopByMJnlFail	= null;
	public	String	stopByRJnlFail	= null;
	public	String	errLevel		= null;
	public	String	cfw				= null;
	public	String	resyncMode		= null;
}
