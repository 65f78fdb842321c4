package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Status of a partition change being carried out (-1: none) and its progress (%).
 */
public class PRMProgressStatus implements Serializable {

	public short nStatus;
	public short nProgress;

	public PRMProgressStatus() {
	}
}
