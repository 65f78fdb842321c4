/*
 * Represents one external volume, or a queued addition of one, as a tree element. The element is
 * named after its parity group display name. Its getters read from the wrapped ExternalVolumeInfo,
 * most of them formatted through ElementUtilities. createChildElements fills children under one of
 * two keys: LDEV_DETAILTYPE for LDEVs, or null for alternate paths. getTableModel then copies the
 * children stored under the same key into a new table model of the matching kind. presetData is
 * set only when the element is built from an AddVolumeData.
 */
package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.com.PresetDataElement;
import lanvivan.client.exdevice.data.AddVolumeData;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.ExternalStatus;
import lanvivan.client.exdevice.data.ExternalVolumeInfo;
import lanvivan.client.exdevice.data.LogicalPathInfo;
import lanvivan.client.exdevice.data.PathGroupInfo;
import lanvivan.client.exdevice.data.PresetData;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;

/**
 * Element of one external volume (virtual parity group). Its children are its alternate (logical)
 * paths, or its LDEVs under LDEV_DETAILTYPE.
 */
public class VPGElement extends AbstractElement implements PresetDataElement {

    /**
     * Detail type of the LDEVs of the volume.
     */
    public static final DetailType LDEV_DETAILTYPE = new DetailType("LDEV detail type.") {
        // This detail type adds nothing itself. LDEV children are created by
        // VPGElement.createChildElements when it is passed this type.
        public void createChildElements(AbstractElement parent) {
        }
    };

    private transient ExternalVolumeInfo volumeInfo;

    /**
     * Stays null for a volume read from the device; only the AddVolumeData constructor sets it.
     */
    private transient PresetData presetData = null;

    public VPGElement(ExternalVolumeInfo volumeInfo) {
        super();
        this.volumeInfo = volumeInfo;
        setName(configureName());
    }

    /**
     * Element of a queued volume addition, shown by the preset view.
     */
    public VPGElement(AddVolumeData addVolumeData) {
        // The volume info comes from the queued addition, so the name and every getter describe
        // the volume as it will be added.
        this(addVolumeData.getExternalVolumeInfo());
        this.presetData = addVolumeData;
    }

    protected String configureName() {
        return getExternalGroup();
    }

    public ExternalVolumeInfo getVolumeInfo() {
        return volumeInfo;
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

    /**
     * A failure to read the LDEVs is passed to the listeners as a caught exception.
     */
    public void createChildElements(DetailType type) {
        // STARTED and ENDED always bracket the work. A failed LDEV read is caught and sent as its
        // own event between them, and the children added so far are kept.
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);
        if (LDEV_DETAILTYPE.equals(type)) {
            try {
                Robj_interface_RJiLDEVInfoDetail[] ldevs = volumeInfo.getLdevInfo();
                for (int i = 0; i < ldevs.length; i++) {
                    addChildElement(LDEV_DETAILTYPE, new LDEVElement(ldevs[i]));
                }
            } catch (EXDException ex) {
                fireStateChanged(new ElementEvent(this, ex));
            }
        } else {
            // Any other type, null included, builds alternate-path children from the logical paths
            // and stores them under the null key.
            LogicalPathInfo[] paths = volumeInfo.getLogicalPathInfo();
            for (int i = 0; i < paths.length; i++) {
                addChildElement(null, new AlternatePathElement(paths[i]));
            }
        }
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    /**
     * A new model each call: the LDEV table under LDEV_DETAILTYPE, else the alternate path table.
     */
    public RJcTableModel getTableModel(DetailType type) {
        RJcTableModel tableModel;
        if (LDEV_DETAILTYPE.equals(type)) {
            tableModel = new LDEVTableDataModel();
        } else {
            tableModel = new AlternatePathTableDataModel();
        }
        // Rows come only from children stored under the same key, so the table is empty until
        // createChildElements has run for that type.
        AbstractElement[] children = getChildElements(type);
        for (int i = 0; i < children.length; i++) {
            tableModel.addRow(children[i]);
        }
        return tableModel;
    }

    public Icon getIcon(boolean expanded) {
        return toGroupIcon();
    }

    public Icon toGroupIcon() {
        return ElementUtilities.toGroupIcon(volumeInfo);
    }

    public String getExternalGroup() {
        return RJComUty.getPGDisplayName(volumeInfo.getPgIndex());
    }

    public Object getGroupSortObject() {
        return ElementUtilities.getGroupSortObject(volumeInfo);
    }

    public String getCharacteristic() {
        return volumeInfo.getCharacteristic();
    }

    public String getCharacteristic2() {
        return volumeInfo.getCharacteristic2();
    }

    public String getDeviceName() {
        return volumeInfo.getDeviceName();
    }

    public String getLDEVSummary() {
        return volumeInfo.getLdevSummary();
    }

    public String getEmulationType() {
        EmulationTypeInfo type = volumeInfo.getEmulationTypeInfo();
        // A missing emulation type or path group gives null rather than an empty string.
        return (type == null) ? null : type.toString();
    }

    public String getPathGroupName() {
        PathGroupInfo group = volumeInfo.getPathGroupInfo();
        return (group == null) ? null : group.toString();
    }

    public String toStringLBACapacity() {
        return ElementUtilities.toStringMixCapacity(volumeInfo.getCapacity(), true);
    }

    public String toStringCacheMode() {
        return ElementUtilities.toStringCacheMode(volumeInfo);
    }

    public String toStringInflowControl() {
        return ElementUtilities.toStringInflowControl(volumeInfo);
    }

    public String toStringPathMode() {
        return ElementUtilities.toStringPathMode(volumeInfo.getPathMode());
    }

    public String toStringDeviceInfomation() {
        return ElementUtilities.toStringDeviceInfomation(volumeInfo);
    }

    public String toStringDeviceStatus() {
        return ElementUtilities.toStringDeviceStatus(volumeInfo);
    }

    public String toStringLPR() {
        return ElementUtilities.toStringLPR(volumeInfo);
    }

    public Object getLPRSortObject() {
        // SLPR sorts first, then CLPR, as long as CLPR stays below 0x10000. For example, SLPR 2
        // and CLPR 5 give 2 * 65536 + 5 = 131077, which sorts after SLPR 1 with any such CLPR.
        return new Integer(volumeInfo.getSlpr() * 0x10000 + volumeInfo.getClpr());
    }

    /**
     * The destage progress in percent while the volume destages; null otherwise.
     */
    public String toStringProgress() {
        String progress = null;
        // For example, a volume that is destaging with progress 40 shows "40%"; in any other
        // status the cell is null.
        if (volumeInfo.getExVolStatus() == ExternalStatus.ST_DESTAGE) {
            progress = volumeInfo.getDestageProgress() + "%";
        }
        return progress;
    }

    protected boolean isModify() {
        return volumeInfo.isModify();
    }
}
