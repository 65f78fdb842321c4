/*
 * Checked exception that carries an error part and an error code, both 0 when it is built with no
 * arguments. getServerVersion in RJDataCache throws it when the server returns no version info,
 * and getCacheInfo catches it to fall back to a direct fetch and drop the cached entry. Its
 * constructors are protected, so only this package or subclasses can create it.
 */
package lanvivan.client.data;

///////////////////////////////////////////////////////////////////////////////////////
//  キャッシュ処理例外クラス                                                        //
///////////////////////////////////////////////////////////////////////////////////////
public class RJDataCacheException extends Exception{

    // エラー判別ID
    private int m_iErrPart = 0;

    // エラーコード
    private int m_iErrCode = 0;

    // コンストラクタ //
    protected RJDataCacheException(){
        super();

        m_iErrPart = 0;
        m_iErrCode = 0;
    }

    protected RJDataCacheException(int iErrPart, int iErrCode){
        super();

        m_iErrPart = iErrPart;
        m_iErrCode = iErrCode;
    }

    /**
     *  エラーパートとエラーコードを取得
     *
     *  @return int[]                エラー情報配列
     */
    protected int[] getErrInfo(){

        // Builds a new two-element array on each call, with the part first and the code second.
        int[] int_err = {m_iErrPart, m_iErrCode};

        return int_err;

    }

    /**
     *  エラーパートを取得
     *
     *  @return int                  エラーパート
     */
    protected int getErrPart(){

        return m_iErrPart;

    }

    /**
     *  エラーコードを取得
     *
     *  @return int                  エラーコード
     */
    protected int getErrCode(){

        return m_iErrCode;

    }

}
