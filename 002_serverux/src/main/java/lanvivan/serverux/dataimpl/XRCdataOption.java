package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Extended remote copy options, per storage partition.
 */
public class XRCdataOption implements Serializable {
	public XRCdataSlpr slprData[];
}
