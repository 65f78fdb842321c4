package lanvivan.client.hur;

//
// 内容 ペアオプション変更時の Update設定値を保持するデータ
//	b* が true の項目だけが変更される
//
public class RJHurPresetPairOptionDataUpdate
{
	public	String	errLevel	= null;
	public	String	cfw			= null;

	public	boolean	bErrLevel	= false;
	public	boolean	bCfw		= false;
}
