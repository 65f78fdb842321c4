/*
 * Unchecked exception the parsers and restorers throw for a component type they do not handle.
 */
package lanvivan.client.com.restoreview;

/**
 * サポートされていないコンポーネントを指定した場合の例外。
 * 
 */
public class UnsupportedComponentException extends RestoreViewException {
    public UnsupportedComponentException() {
        super();
    }

    public UnsupportedComponentException(String string) {
        super(string);
    }
}
