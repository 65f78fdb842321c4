package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcTabPolicy;
import lanvivan.serverux.dataimpl.EXDPolicy;

/**
 * Tab policy of the LU operation tab. Earlier files of this tab's policy kept the external
 * volume policies here; VolumeOperationDataControl moves them into the resume parameters.
 */
public class TabPolicy extends RJcTabPolicy {

    private EXDPolicy[] exdPolicy = new EXDPolicy[0];

    public TabPolicy() {
        super();
    }

    public EXDPolicy[] getEXDPolicy() {
        return exdPolicy;
    }
}
