/*
 * An unchecked exception for a failed login at an external authentication server. It carries an
 * int error code that is 0 until setErrCode is called.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * <p>外部認証サーバでの認証失敗</p>
 * <p>エラーコードはSJbaseExternalConstのERR_*</p>
 *
 */
public class SJbaseExAuthenticationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private int errCode = 0;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
