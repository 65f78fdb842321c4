/*
 * Shared cache of messages looked up by error place and error code, with each error's location
 * text built by subclasses. Every instance searches one static list, so a message fetched once is
 * reused by later errors with the same pair. getMsg moves a hit to the front or fetches a miss
 * through RJCom, so recently used messages sit first. The list only shrinks when clearMassageCache
 * is called.
 */
package lanvivan.client.openldevguard.dctl.com;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;

public abstract class ErrInfo {
    private static final ArrayList MESSAGE_CACHE = new ArrayList();

    public static void clearMassageCache() {
        MESSAGE_CACHE.clear();
    }

    private final int errorCode;
    private final int errorPlace;

    protected final short ldkcNumber;
    protected final short cuNumber;
    protected final short ldevNumber;

    /**
     * The int values are narrowed to short, so only their low 16 bits are kept.
     */
    public ErrInfo(final int ldkcNumber, final int cuNumber, final int ldevNumber, final int errorPlace, final int errorCode) {
        this.ldkcNumber = (short) ldkcNumber;
        this.cuNumber = (short) cuNumber;
        this.ldevNumber = (short) ldevNumber;
        this.errorPlace = errorPlace;
        this.errorCode = errorCode;
    }

    protected abstract Robj_interface_RJiLDEVInfoDetail makeParamObject();

    public String getLocation() {
        return RJComUty.getLDEVDisplayName(makeParamObject());
    }

    /**
     * Scans for an entry matching both part id and error code. A hit is taken out of the list and
     * a miss is fetched from the server; either way the result is put back at index 0, so the list
     * holds one entry per pair.
     */
    public RJDataMsg getMsg() {
        RJDataMsg ret = null;

        for (final Iterator iterator = MESSAGE_CACHE.iterator(); iterator.hasNext();) {
            final RJDataMsg next = (RJDataMsg) iterator.next();

            final int currentPartId = next.getPartId();
            if (currentPartId != errorPlace) {
                continue;
            }

            final int currentErrorCode = next.getErrorCode();
            if (currentErrorCode != errorCode) {
                continue;
            }

            ret = next;
            iterator.remove();
            break;
        }

        if (ret == null) {
            ret = RJCom.getMsg(RJDataControl.getDataControl(), errorPlace, errorCode);
        }

        // 最近使ったメッセージを先頭に置く
        MESSAGE_CACHE.add(0, ret);

        return ret;
    }

}
