package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that deletes the WWNs that PPC holds for ports that are no longer there.
 */
public class SetPPCWWNDelete implements Serializable {
}
