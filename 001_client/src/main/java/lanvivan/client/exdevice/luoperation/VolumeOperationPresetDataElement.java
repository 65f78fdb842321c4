/*
 * Wraps one queued external volume maintenance preset as a childless tree row for preset views.
 * Its name, group icon and sort key all come from the preset's virtual parity group. The
 * PresetData it returns is the wrapped maintenance data itself.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.PresetDataElement;
import lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData;
import lanvivan.client.exdevice.data.PresetData;
import lanvivan.client.exdevice.data.VpgInfo;
import lanvivan.client.exdevice.icon.IconManager;

/**
 * Row element of a queued external volume operation (delete, disconnect, cache mode, ...).
 */
public class VolumeOperationPresetDataElement extends AbstractElement implements PresetDataElement {

    private transient ExternalVolumeMaintenanceData presetData;

    public VolumeOperationPresetDataElement(ExternalVolumeMaintenanceData presetData) {
        super();
        this.presetData = presetData;
        // The name is fixed once, from toString, as the display name of the preset's parity group.
        setName(toString());
    }

    public PresetData getPresetData() {
        return presetData;
    }

    public boolean hasDisplayLimitation() {
        return false;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public void createChildElements(DetailType type) {
    }

    public String toString() {
        return RJComUty.getPGDisplayName(presetData.getVpgInfo().getEXDVpg());
    }

    public Icon toGroupIcon() {
        // Every row shows the same external group icon, whatever the preset's operation.
        return IconManager.getInstance().getIcon("ExternalDevice_ExternalGroup.gif");
    }

    public Object getGroupSortObject() {
        VpgInfo vpg = presetData.getVpgInfo();
        // Sorts by the group the same way VPGElement does, so queued rows and volume rows order
        // alike.
        return ElementUtilities.getGroupSortObject(vpg.getEXDVpg());
    }
}
