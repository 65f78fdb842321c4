/*
 * Wraps one PathGroupInfo as a tree element whose VPGElement children are built from the group's
 * external volumes and listed in the VPG table. Each can… check accepts a selection only when it
 * is non-empty and ExternalVolumeMaintenanceData allows every volume in it. Each request… method
 * passes the volumes' info to the matching ExternalVolumeMaintenanceData call and then refreshes
 * the tree panel. The table model is shared from the owning LUOperationTreePanel and is refilled
 * on every call.
 */
package lanvivan.client.exdevice.luoperation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.ExternalVolumeInfo;
import lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData;
import lanvivan.client.exdevice.data.PathGroupInfo;
import lanvivan.client.exdevice.event.ElementEvent;

/**
 * Element of one path group; its children are the external volumes (VPGs) of the group, and the
 * volume operations of the VPG table go through it.
 */
public class PathGroupElement extends AbstractElement {

    /**
     * Being transient, this field is not serialized and is null after deserialization.
     */
    private transient PathGroupInfo groupInfo;

    public PathGroupElement(PathGroupInfo groupInfo) {
        super();
        this.groupInfo = groupInfo;
        String name = groupInfo.getName();
        // A null or blank name falls back to the group's toString. For example, "  " trims to
        // length 0 and takes the fallback.
        setName((name == null || name.trim().length() == 0) ? groupInfo.toString() : name);
    }

    public PathGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public boolean hasDisplayLimitation() {
        return true;
    }

    public boolean getAllowsChildren() {
        // The element is reported as not allowing children, even though VPGElement children are
        // built for the table.
        return false;
    }

    /**
     * A failure to read the volumes is passed to the listeners as a caught exception.
     */
    public void createChildElements(DetailType type) {
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_STARTED);
        try {
            Collection volumes = groupInfo.getExternalVolumeInfo();
            for (Iterator it = volumes.iterator(); it.hasNext();) {
                // Children are added in the order the collection iterates, and that order is the
                // row order of the VPG table.
                addChildElement(null, new VPGElement((ExternalVolumeInfo) it.next()));
            }
        } catch (EXDException ex) {
            // The failure is reported as an event, not thrown. The ended event below still fires,
            // and any volumes added before the failure remain as children.
            fireStateChanged(new ElementEvent(this, ex));
        }
        fireStateChanged(ElementEvent.CREATE_CHILDELEMENT_ENDED);
    }

    public RJcTableModel getTableModel(DetailType type) {
        // Stays null when the tree panel is not an LUOperationTreePanel.
        RJcTableModel tableModel = null;
        if (treePanel instanceof LUOperationTreePanel) {
            tableModel = ((LUOperationTreePanel) treePanel).getSharedTableDataModel(this);
            // The model is shared with other elements, so it is cleared before this group's
            // volumes are added.
            tableModel.removeAll();
            AbstractElement[] children = getChildElements(type);
            for (int i = 0; i < children.length; i++) {
                tableModel.addRow(children[i]);
            }
        }
        return tableModel;
    }

    public Icon getIcon(boolean expanded) {
        return ElementUtilities.toPathGroupIcon(groupInfo);
    }

    public String toStringDeviceStatus() {
        return ElementUtilities.toStringDeviceStatus(groupInfo.getStatus());
    }

    protected boolean isModify() {
        return groupInfo.isModify();
    }

    //========================================================
    // volume operations
    //========================================================
    public boolean canDeleteVolume(VPGElement[] elements) {
        // An empty selection gives false. The loop stops at the first refused volume; for example,
        // [allowed, refused, allowed] stops at the second volume and returns false.
        boolean result = elements.length > 0;
        for (int i = 0; i < elements.length && result; i++) {
            result = ExternalVolumeMaintenanceData.canDeleteVolume(elements[i].getVolumeInfo());
        }
        return result;
    }

    public boolean canDisconnectVolume(VPGElement[] elements) {
        boolean result = elements.length > 0;
        for (int i = 0; i < elements.length && result; i++) {
            result = ExternalVolumeMaintenanceData.canDisconnectVolume(elements[i].getVolumeInfo());
        }
        return result;
    }

    public boolean canCheckPath(VPGElement[] elements) {
        boolean result = elements.length > 0;
        for (int i = 0; i < elements.length && result; i++) {
            result = ExternalVolumeMaintenanceData.canCheckPathAndRestoreVol(elements[i].getVolumeInfo());
        }
        return result;
    }

    public boolean canChangeCacheMode(VPGElement[] elements, boolean enable) {
        boolean result = elements.length > 0;
        for (int i = 0; i < elements.length && result; i++) {
            result = ExternalVolumeMaintenanceData.canChangeCacheMode(elements[i].getVolumeInfo(), enable);
        }
        return result;
    }

    public boolean canChangeInflowControl(VPGElement[] elements, boolean enable) {
        boolean result = elements.length > 0;
        for (int i = 0; i < elements.length && result; i++) {
            result = ExternalVolumeMaintenanceData.canChangeInflowControl(elements[i].getVolumeInfo(), enable);
        }
        return result;
    }

    public void requestDeleteVolume(VPGElement[] elements) {
        ExternalVolumeMaintenanceData.doDeleteVolume(toVolumeInfo(elements));
        // The tree is refreshed after each request so that it shows the changed volume states.
        treePanel.refreshTree();
    }

    public void requestDisconnectVolume(VPGElement[] elements) {
        ExternalVolumeMaintenanceData.doDisconnectVolume(toVolumeInfo(elements));
        treePanel.refreshTree();
    }

    public void requestCheckPath(VPGElement[] elements) {
        ExternalVolumeMaintenanceData.doCheckPathAndRestoreVol(toVolumeInfo(elements));
        treePanel.refreshTree();
    }

    public void requestChangeCacheMode(VPGElement[] elements, boolean enable) {
        ExternalVolumeMaintenanceData.doChangeCacheMode(toVolumeInfo(elements), enable);
        treePanel.refreshTree();
    }

    public void requestChangeInflowControl(VPGElement[] elements, boolean enable) {
        ExternalVolumeMaintenanceData.doChangeInflowControl(toVolumeInfo(elements), enable);
        treePanel.refreshTree();
    }

    /**
     * Keeps the order of the selected elements.
     */
    private static ExternalVolumeInfo[] toVolumeInfo(VPGElement[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (int i = 0; i < elements.length; i++) {
            list.add(elements[i].getVolumeInfo());
        }
        return (ExternalVolumeInfo[]) list.toArray(new ExternalVolumeInfo[list.size()]);
    }
}
