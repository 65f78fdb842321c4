package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.MRCFgetPairLdev;

/**
 * One CU of primary volumes, older record form.
 */
public class MRCFgetPairCu implements Serializable {

	public int cuID;
	public MRCFgetPairLdev[] pairLdev;
}
