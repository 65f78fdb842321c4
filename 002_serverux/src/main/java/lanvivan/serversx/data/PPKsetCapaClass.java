package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Capacities to give the program products of one storage partition.
 */
public class PPKsetCapaClass implements Serializable {

	public int nSLPR;
	public int nNumOf1PPInfo;
	public PPKset1PPcapa[] ppk1ppcapa = new PPKset1PPcapa[0];

	public PPKsetCapaClass() {
	}
}
