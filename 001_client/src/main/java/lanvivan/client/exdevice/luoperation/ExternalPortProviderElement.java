/*
 * Builds one ExternalPortElement child for each port that PortManager reports, with start and end
 * events around the work. It then fills an ExternalPortTableDataModel with those children.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.PortManager;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * Provider of the external ports of this storage system, for the port discovery dialog.
 */
public class ExternalPortProviderElement extends AbstractElement {

    public boolean hasDisplayLimitation() {
        return false;
    }

    public void createChildElements(DetailType type) {
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);
        Robj_interface_RJiPortInfoDetail[] ports = PortManager.getInstance().getPortInfo();
        for (int i = 0; i < ports.length; i++) {
            addChildElement(null, new ExternalPortElement(ports[i]));
        }
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    public RJcTableModel getTableModel(DetailType type) {
        // The inherited model field is created on first use; later calls clear and refill the same
        // instance, so its rows match the current children.
        if (model == null) {
            model = new ExternalPortTableDataModel();
        }
        model.removeAll();
        AbstractElement[] children = getChildElements(type);
        for (int i = 0; i < children.length; i++) {
            model.addRow(children[i]);
        }
        return model;
    }
}
