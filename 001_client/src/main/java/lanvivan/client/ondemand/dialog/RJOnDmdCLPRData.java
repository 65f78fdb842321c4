/*
 * Holds the values of one CLPR row for the cache detail table: an ID and name, an SLPR ID and
 * name, and current, extend, total and base extend sizes. The constructor derives the current and
 * total sizes from a raw capacity, setExtendSize keeps total equal to current plus extend, and
 * clone gives a field-by-field copy.
 */
package lanvivan.client.ondemand.dialog;

/** オンデマンド CLPR データフィールドクラス
 *  <br>説明：オンデマンド の CLPR データフィールドクラスです
 *  <br>備考：
 */
public class RJOnDmdCLPRData implements Cloneable {

    //-------------------------------------------------------------------
    // インスタンス変数
    //-------------------------------------------------------------------
    /** インスタンスを識別する文字列 */
    private static final String CLASSNAME = "RJOnDmdCLPRData";

    public int    m_nID      = 0;     // CLPR ID
    public String m_strName  = null;  // CLPR 名
    public int    m_nSlprID  = 0;
    public String m_strSlprName = null;
    public int    m_nCurrent = 0;
    public int    m_nExtend  = 0;
    public int    m_nTotal   = 0;
    public int    m_BaseExtend = 0;
    
    //-------------------------------------------------------------------
    // コンストラクタ
    //-------------------------------------------------------------------
    /** RJOnDmdCLPRData のコンストラクタ
     *  <br>説明：データを初期化します。
     */
    public RJOnDmdCLPRData(int nID , String strName, int nCLPRID, String strClprName,int nCapacity)
    {
    	m_nID			= nID;
    	m_strName		= strName;
    	m_nSlprID		= nCLPRID;
    	m_strSlprName	= strClprName;
    	// Integer division by 1024 drops any remainder, so a capacity of 5120 gives 5 and 1500
    	// gives 1; total starts equal to current because extend starts at 0.
    	m_nCurrent		= nCapacity / 1024;
    	m_nTotal        =nCapacity /1024;
    }
    
    /**
     * Extededの値を返却します。
     * @return
     */
    public int getExtendSize(){
       return this.m_nExtend;
    }
    
    /**
     * 引数をExtendedに設定します。また、Totalをcurrent + extended に変更します。
     * @param extend
     */
    public void setExtendSize(int extend){
        this.m_nExtend = extend;
        // Total is recomputed only here, so with current 5, setExtendSize(3) makes total 8; base
        // extend is left unchanged.
        this.m_nTotal = this.m_nCurrent + extend;
    }
    
    /**
     * 基盤のExtedの値を取得します。
     * @return
     */
    public int getBaseExtendSize(){
    	return this.m_BaseExtend;
    }
    
    public void setBaseExtendSize(int Extend){
    	this.m_BaseExtend = Extend;
    }
    
    //-------------------------------------------------------------------
    // オブジェクト複製
    //-------------------------------------------------------------------
	/* (非 Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone()
	{
		Object  clone_Inst = null;		// 戻り値：clone

		try{
			// Object.clone copies each field, so the copy shares the same name strings; if it
			// throws, the trace is printed and null is returned.
			clone_Inst = super.clone();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return	clone_Inst;
	}
	
	
	
    
}
