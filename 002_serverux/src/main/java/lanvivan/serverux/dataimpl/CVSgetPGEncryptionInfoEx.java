package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_CVSgetPGEncryptionInfoEx;

/** The encryption state of one parity group, as the web side reads it. */
public class CVSgetPGEncryptionInfoEx extends CVSgetPGEncryptionInfo implements Robj_interface_CVSgetPGEncryptionInfoEx {

	public CVSgetPGEncryptionInfoEx() {
	}
}
