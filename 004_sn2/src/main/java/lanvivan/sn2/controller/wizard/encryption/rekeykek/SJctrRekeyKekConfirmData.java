package lanvivan.sn2.controller.wizard.encryption.rekeykek;

import java.io.Serializable;

/** Confirm data of Rekey KEK: the operation takes no input, so it holds nothing. */
public class SJctrRekeyKekConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;
}
