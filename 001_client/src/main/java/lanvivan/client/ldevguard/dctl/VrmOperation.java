package lanvivan.client.ldevguard.dctl;

import lanvivan.client.openldevguard.dctl.com.Operation;

/**
 * Operation state of the screen: which kind of change it allows while another is pending.
 */
public interface VrmOperation extends Operation {

	boolean canChgAttribute();

	boolean canChgVtoc();
}
