/*
 * Checked exception that carries a numeric message ID, which defaults to zero.
 */
package lanvivan.client.spread;

public class RJSPDFTCException extends Exception {

	public int nMessageID = 0;

	public RJSPDFTCException(){
		super();
	}

}
