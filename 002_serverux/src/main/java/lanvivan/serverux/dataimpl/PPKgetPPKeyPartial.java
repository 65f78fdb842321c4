package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.PPKgetPPKey;

/**
 * Install state of the program products as one storage partition sees it.
 */
public class PPKgetPPKeyPartial implements Serializable {

	public PPKgetPPKey[] ppkeygetppkey = new PPKgetPPKey[0];

	public PPKgetPPKeyPartial() {
	}

	public PPKgetPPKey[] getPpkeygetppkey() {
		return ppkeygetppkey;
	}
}
