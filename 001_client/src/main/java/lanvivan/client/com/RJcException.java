package lanvivan.client.com;

/**
 * <pre>
 * 画面レイヤーでのエラー処理.
 * 画面遷移の重大エラー発生時以外では、使わないこと。
 * 標準画面ではpublic scope.
 * 
 * </pre>
 */
public class RJcException
    extends Exception
{

    /**
     * コンストラクタ<br>
     */
    public RJcException()
    {
        // Passes a null message explicitly, so getMessage() returns null.
        this( null );
    }

    /**
     * コンストラクタ<br>
     * 
     * @param msg String
     */
    public RJcException( String msg )
    {
        super( msg );
    }
}
