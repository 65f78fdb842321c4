package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Result of a remote-copy apply: Rslt is the overall code, and the first NumofOrder entries of
 * tDetail carry the code of each order.
 */
public class RCErrorInf implements Serializable {

	/**
	 * Result of one order.
	 */
	public static class RCErrorDetail implements Serializable {
		public int ErrCode;
	}

	public int Function;
	public int Rslt;
	public int SopSize;
	public int NumofOrder;
	public RCErrorDetail tDetail[];
}
