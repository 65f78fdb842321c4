package lanvivan.client.ondemand.dialog;

import lanvivan.client.com.RJComCellDat;

/**
 * セルデータクラス
 */
public class RJOnDmdCellDat extends RJComCellDat
{
	private static final String CLASSNAME			="RJOnDmdCellDat";	// クラス名
	
	public static final int FONT_NORMAL				=0x0000;			// 通常表示
	public static final int FONT_EDIT				=0x0001;			// 編集表示

	public static final int CELL_LEFT				=0x0000;			// 左詰表示
	public static final int CELL_CENTER				=0x0010;			// 中央表示
	public static final int CELL_RIGHT				=0x0020;			// 右詰表示

	private int m_nInitData							=0;					// 初期表示値
	private int m_nFontStatus						=FONT_NORMAL;		// 表示状態
	private int m_nDisplayPosition					=CELL_CENTER;		// 表示位置

	/**
	 * コンストラクタ
	 * @param data String<br>データ文字列
	 */
	public RJOnDmdCellDat(String data)
	{
		// Cells default to normal font and centred display.
		super(data, FONT_NORMAL, CELL_CENTER);
	}
	
	/**
	 * コンストラクタ
	 * @param data String<br>データ文字列
	 * @param idata int<br>初期表示値
	 */
	public RJOnDmdCellDat(String data, int idata)
	{
		super(data, FONT_NORMAL, CELL_CENTER);
		m_nInitData = idata;
	}
	
	/**
	 * 初期化表示データの取得
	 * @return int<br>初期化表示データ
	 */
	public int getInitData()
	{
		return(m_nInitData);
	}

	/**
	 * フォント表示状態を設定する
	 * @param status int<br>状態(FONT_XXXX)
	 */
	public void setFontStatus(int status)
	{
		// The position bits (0x00F0) are kept and the font bits (0x000F) are replaced, so status
		// should be a FONT_ value only.
		int dat = m_nDisplayPosition | status;
		setAttr(dat);
	}
}
