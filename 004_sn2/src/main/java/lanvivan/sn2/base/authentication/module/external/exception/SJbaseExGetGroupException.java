/*
 * The authentication failure raised while groups are fetched, which inherits the settable error
 * code.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * <p>外部認証サーバからのグループ取得失敗</p>
 *
 */
public class SJbaseExGetGroupException extends SJbaseExAuthenticationException {

    private static final long serialVersionUID = 1L;
}
