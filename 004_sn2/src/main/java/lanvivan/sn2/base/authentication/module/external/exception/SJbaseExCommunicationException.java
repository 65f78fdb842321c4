/*
 * An unchecked exception for a failed exchange with an external authentication server.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * <p>外部認証サーバとの通信失敗</p>
 *
 */
public class SJbaseExCommunicationException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
