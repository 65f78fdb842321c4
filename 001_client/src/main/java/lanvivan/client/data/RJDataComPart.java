/*
 * Base class for data components that work through a shared RJDataCache and the data control
 * object it supplies. It forwards wait-dialog settings to the cache and provides two trace
 * helpers. One helper prints to standard output, and the other filters messages by level before
 * passing them to the controller. It also declares a set of CHKBIT constants for subclasses.
 */
package lanvivan.client.data;

import java.awt.Component;

public class RJDataComPart {

    /**
     * Shared with subclasses; the controller is read from this cache once, in the constructor.
     */
    protected RJDataCache cache;
    protected RJDataControl controller;

    /**
     * Because this is true, TraceDCPart prints every message it receives.
     */
    private static final boolean TRACE_FLAG_COMPART = true;
    /**
     * Messages with a level at or below 5 are forwarded by TraceDCComPart; higher levels are
     * dropped.
     */
    private static final int TRACE_LEVEL_COMPART = 5;
    private static final int RADIX = 2;
    /**
     * Every CHKBIT constant parses the same binary string in base 2, so each one equals 1 and they
     * differ only by name.
     */
    protected static final int CHKBIT_GETLDKCIDX = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETCUIDX_IN_LDKC_S = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETCUIDX_IN_LDKC_M = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETCUIDX_IN_LDKC_MV = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX_IN_LDKC_S = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX_IN_LDKC_M = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX_IN_LDKC_MV = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX_IN_CU_S = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX_IN_CU_M = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX_IN_PG = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVIDX_IN_VDEV = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLDEVINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETPGIDX = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETPGIDX_BIT = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETVDEVIDX = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETPGLDEVIDX = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETPGINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETVDEVINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETPORTIDX = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETPORTINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETPORTATTRIBINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETCHAINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETSSIDINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLUSEINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLUPATHIDX_IN_PORT_S = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLUPATHIDX_IN_PORT_M = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETLUPATHIDX_IN_LDEV = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETHOSTGROUPINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);
    protected static final int CHKBIT_GETISCSIINFO = Integer.parseInt("0000000000000000000000000000001", RADIX);

    /**
     * The cache must be non-null, since its data control is fetched at once; the controller
     * reference is not refreshed if the cache later returns a different one.
     */
    public RJDataComPart(RJDataCache dataCache) {
        this.cache = dataCache;
        controller = this.cache.getDataControl();
    }

    /**
     * Both dialog settings are stored in the cache rather than here, so they affect every user of
     * the same cache.
     */
    public void setShowWaitDialog(boolean showWaitDialog) {
        this.cache.setShowWaitingDialog(showWaitDialog);
    }

    public void setWaitingDialogComponent(Component c) {
        cache.setWaitingDialogComponent(c);
    }

    protected void TraceDCPart(String str) {
        if (TRACE_FLAG_COMPART) {
            System.out.println(str);
        }
    }

    /**
     * For example, level 3 passes the check and level 6 does not; whatever levelNo is, the
     * controller always receives 1 as its first argument.
     */
    protected void TraceDCComPart(int levelNo, String str) {
        if (levelNo <= TRACE_LEVEL_COMPART) {
            controller.traceDC(1,
                    str);
        }
    }
}
