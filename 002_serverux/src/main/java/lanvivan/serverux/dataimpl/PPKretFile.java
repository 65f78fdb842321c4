package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Result of reading a key file: the error of the line that failed (0: none), the lines read and
 * the key state they would give.
 */
public class PPKretFile implements Serializable {

	public int nErrLineCode;
	public int nNumOfPPKretFileCore;
	public PPKretFileCore[] ppkretfilecore = new PPKretFileCore[0];
	public PPKgetKeyDetail ppkgetdetail;

	public PPKretFile() {
	}
}
