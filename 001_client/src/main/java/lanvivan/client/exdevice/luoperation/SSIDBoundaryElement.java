/*
 * Represents one SSID boundary, a range of LDEVs within one CU, as a tree leaf that has no
 * children. The element's name is the boundary's first and last LDEV display names, built once in
 * the constructor. SSID reads, writes and the editability check all go to the wrapped SsidInfo.
 */
package lanvivan.client.exdevice.luoperation;

import lanvivan.client.com.RJComUty;
import lanvivan.client.exdevice.com.AbstractElement;
import lanvivan.client.exdevice.data.SsidInfo;
import lanvivan.common.Robj_interface_RJiCUIndex;

/**
 * Leaf element of one SSID boundary (an LDEV range of a CU) and its SSID.
 */
public class SSIDBoundaryElement extends AbstractElement {

    private transient SsidInfo ssidInfo;

    public SSIDBoundaryElement(SsidInfo ssidInfo) {
        super();
        this.ssidInfo = ssidInfo;
        // The name is fixed here from the LDEV range in the form "<first LDEV> - <last LDEV>"; a
        // later change to the range does not rename the element.
        setName(getBoundaryArea());
    }

    public SsidInfo getSsidInfo() {
        return ssidInfo;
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
     * The LDEV range of the boundary, first and last LDEV.
     */
    public String getBoundaryArea() {
        Robj_interface_RJiCUIndex cu = ssidInfo.getCuIndex();
        StringBuffer sb = new StringBuffer();
        // Both ends use the CU's LDKC and CU numbers, so the range never spans two CUs.
        sb.append(RJComUty.getLDEVDisplayName(cu.getSLDKC(), cu.getSCU(), ssidInfo.getStartLdev()));
        sb.append(" - ");
        sb.append(RJComUty.getLDEVDisplayName(cu.getSLDKC(), cu.getSCU(), ssidInfo.getEndLdev()));
        return sb.toString();
    }

    public String toStringSSID() {
        return ElementUtilities.toStringSSID(ssidInfo);
    }

    public boolean canSetSSID() {
        // Callers should check this before setSSID, because setSSID writes to SsidInfo without
        // checking anything.
        return ssidInfo.canSetSsid();
    }

    public void setSSID(Integer ssid) {
        ssidInfo.setSsid(ssid);
    }
}
