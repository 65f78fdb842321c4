package lanvivan.client.ldevguard.gui.main;

import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;

/**
 * LDEV Guard独自の例外です.
 */
public class LDEVGuardException extends OpenLDEVGuardException {

    /**
     * LDEVGuardExceptionコンストラクタ.
     * @param pMsg RJDataMsg 例外メッセージ
     */
    public LDEVGuardException(final RJDataMsg pMsg) {
        // Same as passing no cause.
        this(pMsg, null);
    }

    /**
     * LDEVGuardExceptionコンストラクタ.
     * @param pMsg RJDataMsg 例外メッセージ
     * @param pTh スロアブル例外情報
     */
    public LDEVGuardException(final RJDataMsg pMsg, final Throwable pTh) {
        super(pMsg, pTh);
    }

}
