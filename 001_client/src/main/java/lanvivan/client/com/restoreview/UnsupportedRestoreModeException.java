/*
 * Unchecked exception that setRestoreMode throws when a mode has bits outside the supported ones.
 */
package lanvivan.client.com.restoreview;

/**
 * サポートされていない復元モードを指定した場合の例外。
 * 
 */
public class UnsupportedRestoreModeException extends RestoreViewException {
    public UnsupportedRestoreModeException() {
        super();
    }

    public UnsupportedRestoreModeException(String string) {
        super(string);
    }
}
