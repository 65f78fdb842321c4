/*
 * Unchecked base exception that the unsupported component and restore mode exceptions extend.
 */
package lanvivan.client.com.restoreview;

/**
 * RestoreViewシステムの例外基底クラス。
 * 
 */
public class RestoreViewException extends RuntimeException {
    public RestoreViewException() {
        super();
    }

    public RestoreViewException(String string) {
        super(string);
    }
}
