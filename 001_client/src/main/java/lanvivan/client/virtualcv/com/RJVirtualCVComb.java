package lanvivan.client.virtualcv.com;

import lanvivan.client.ua.com.RJUAComb;

/**
 * Combo box of the virtual volume dialogs whose editor takes a limited length of the characters
 * allowed (setMaxLen, setChkStr), as the combo box of the port authentication window.
 */
public class RJVirtualCVComb extends RJUAComb {
}
