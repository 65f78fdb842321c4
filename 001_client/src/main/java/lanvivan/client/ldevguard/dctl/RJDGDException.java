/*
 * Checked exception carrying an error position and code, which RJDGDApplyThread passes to
 * RJCom.getMsg; a null message leaves the text empty.
 */
package lanvivan.client.ldevguard.dctl;

public class RJDGDException extends Exception {
    private int _erp;
    private int _erc;
    private String _message;

    public RJDGDException(int erp, int erc) {
        super();

        _erp = erp;
        _erc = erc;
        _message = new String();
    }

    public RJDGDException(int erp, int erc, String message) {
        this(erp, erc);
        if (message != null) {
            _message = message;
        }
    }

    public int getPosition() {
        return _erp;
    }

    public int getCode() {
        return _erc;
    }

    public String getMessage() {
        String msg;

        // For example, text "x" with position 9210 and code 7060 gives the class name followed by
        // ":x(9210:7060)".
        msg = getClass().getName() + ":" + _message + "("
                + _erp + ":" + _erc + ")";

        return new String(msg);
    }

}
