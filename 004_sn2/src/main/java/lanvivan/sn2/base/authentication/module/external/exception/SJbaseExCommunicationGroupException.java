/*
 * The communication failure raised while groups are being fetched, so callers may catch it as
 * either type.
 */
package lanvivan.sn2.base.authentication.module.external.exception;

/**
 * <p>グループ取得時の外部認証サーバとの通信失敗</p>
 *
 */
public class SJbaseExCommunicationGroupException extends SJbaseExCommunicationException {

    private static final long serialVersionUID = 1L;
}
