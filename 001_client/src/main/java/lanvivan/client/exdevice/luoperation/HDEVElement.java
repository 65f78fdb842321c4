package lanvivan.client.exdevice.luoperation;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.ExternalVolumeInfo;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

/**
 * Row element of one LDEV being mapped (an HDEV of an external volume to add); the LDEV number is
 * unset (-1) until it is mapped.
 */
public class HDEVElement extends AbstractElement {

    private transient ExternalVolumeInfo volumeInfo;

    private transient RJiLDEVInfoDetail detailInfo;

    public HDEVElement(ExternalVolumeInfo volumeInfo, RJiLDEVInfoDetail detailInfo) {
        super();
        this.volumeInfo = volumeInfo;
        this.detailInfo = detailInfo;
        setName(toString());
    }

    public RJiLDEVInfoDetail getDetailInfo() {
        return detailInfo;
    }

    public boolean hasDisplayLimitation() {
        return false;
    }

    public boolean getAllowsChildren() {
        return false;
    }

    public void createChildElements(DetailType type) {
    }

    /**
     * True when the LDEV is mapped into the given CU.
     */
    public boolean isSame(Robj_interface_RJiCUIndex cuIndex) {
        return detailInfo.getSLDKC() == cuIndex.getSLDKC() && detailInfo.getSCU() == cuIndex.getSCU();
    }

    /**
     * The LDEV number; null while it is not mapped.
     */
    public String getLDEVIdentifier() {
        return ElementUtilities.getLDEVIdentifier(detailInfo);
    }

    public String toStringMixCapacity() {
        return ElementUtilities.toStringMixCapacity(detailInfo);
    }

    public Icon toGroupIcon() {
        return ElementUtilities.toGroupIcon(volumeInfo);
    }

    public Object getGroupSortObject() {
        return ElementUtilities.getGroupSortObject(volumeInfo);
    }

    public String toString() {
        return RJComUty.getPGDisplayName(volumeInfo.getPgIndex());
    }
}
