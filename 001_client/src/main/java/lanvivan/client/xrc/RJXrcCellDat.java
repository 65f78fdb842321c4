package lanvivan.client.xrc;

import lanvivan.client.com.RJComCellDat;

/**
 * XRCテーブル用の
 * 独自セルデータクラス。
 */
public class RJXrcCellDat extends RJComCellDat
{
	/**
	 *  デフォルトおよび配置左　
	 *  
	 */
	final static int CELL_LEFT = 0x0000;

    /**
     *  配置中央　
     *  
     */
    final static int CELL_CENTER = 0x0010;

    /**
     *  配置右　
     *  
     */
    final static int CELL_RIGHT = 0x0020;
    
    /**
     * Low bit flag, separate from the alignment values, which sit in the 0x0010 nibble, so the two
     * can be OR-ed without overlap.
     */
    final static int NO_CHANGE = 0x0000;
    final static int CHANGE = 0x0001;

	
    /**
     * 表示用のデータ
     */
	private int iCellData = 0;
	
    /**
     * コンストラクタ
     * @param date 表示データ
     */
    public RJXrcCellDat(Object date) 
    {
    	// Only the parent receives the data; iCellData stays 0 until setCellData is called.
    	super(date);
    }

    /**
     * コンストラクタ
     * @param date        表示データ
     * @param iHorizontal セルの配置。
     */
    public RJXrcCellDat(Object date,int iHorizontal) 
    {
    	super(date,iHorizontal);
    }
    
    /**
     * コンストラクタ
     * @param date        表示データ
     * @param iHorizontal セルの配置。
     * @param iCellData   親クラスに渡す値。
     */
    public RJXrcCellDat(Object date,int iHorizontal,int iCellData) 
    {
    	// This iCellData goes to the parent constructor only; the field of the same name here is
    	// not set and still reads 0 from getCellData.
    	super(date,iHorizontal,iCellData);
    }
    
    /**
     * コンストラクタ
     * @param date        表示データ
     * @param iHorizontal セルの配置。
     * @param iCellData   親クラスに渡す値。
     * @param color セルの色。
     */
    public RJXrcCellDat(Object date,int iHorizontal,int iCellData,int color) 
    {
    	super(date,iHorizontal,iCellData,color);
    }
    
    /**
     * 表示用のデータを取得します。
     * @return　表示用データ。
     */
    public int getCellData()
	{
		return iCellData;
	}

	/**
	 * 表示用のデータを設定します。
	 * @param cellData 表示用のデータを設定します。
	 */
	public void setCellData(int cellData)
	{
		this.iCellData = cellData;
	}
}
