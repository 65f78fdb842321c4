package lanvivan.serverux.data.applymarker;

import java.io.Serializable;

/** Marks a monitor (HIHsm) request that goes into the apply list of the client. */
public interface ApplyMonitor extends Serializable {
}
