package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.PPKgetPPKey;

/** The program-product keys that a user who is not an administrator gets (RmiObj_Webcon.getPPKeyPartial). */
public class PPKgetPPKeyPartial implements Serializable {

	public PPKgetPPKey[] ppkeygetppkey;

	public PPKgetPPKey[] getPpkeygetppkey() {
		return ppkeygetppkey;
	}
}
