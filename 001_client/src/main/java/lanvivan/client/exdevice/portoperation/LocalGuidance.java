/*
 * Holds the guidance entries of the port operation window and turns PortInfo attribute codes into
 * display text. Each entry is keyed by a window name and an ID; TEXT_ALL alone is looked up under
 * COMMON instead of this window. The port table and the tab panel use toStringAttribute for menu
 * items, the attribute column and the filter combo, so its null result for unknown codes reaches
 * those places.
 */
package lanvivan.client.exdevice.portoperation;

import lanvivan.client.exdevice.com.Guidance;
import lanvivan.client.exdevice.data.PortInfo;

/**
 * ポート操作画面(ExDevice_Port)独自のガイダンスです.
 */
final class LocalGuidance extends Guidance {

    /** 窓要素名です. */
    final static String WINDOW_NAME = "ExDevice_Port";

    //Text 要素名
    public final static Guidance TEXT_ATTRIBUTE_TARGET = new LocalGuidance(WINDOW_NAME, "Target");
    public final static Guidance TEXT_ATTRIBUTE_RCUTARGET = new LocalGuidance(WINDOW_NAME, "RCUTarget");
    public final static Guidance TEXT_ATTRIBUTE_INITIATOR = new LocalGuidance(WINDOW_NAME, "Initiator");
    public final static Guidance TEXT_ATTRIBUTE_EXTERNAL = new LocalGuidance(WINDOW_NAME, "External");
    public final static Guidance TEXT_ATTRIBUTE_MIX = new LocalGuidance(WINDOW_NAME, "InitiatorExternalMix");
    /**
     * Looked up under COMMON rather than WINDOW_NAME.
     */
    public final static Guidance TEXT_ALL = new LocalGuidance("COMMON", "All");

    //Header 関連要素
    public final static Guidance HEADER_ATTRIBUTE = new LocalGuidance(WINDOW_NAME, "Attribute");
    public final static Guidance HEADER_NUMBEROFPORTS = new LocalGuidance(WINDOW_NAME, "NumberOfPorts");

    //Menu 関連
    public final static Guidance MENU_CHANGEATTRIBUTE = new LocalGuidance(WINDOW_NAME, "ChangeAttributeMenu");

    /**
     * Private, so the constants declared here are the only LocalGuidance instances.
     */
    private LocalGuidance(String aWindowName, String aGuidanceID) {
        super(aWindowName, aGuidanceID);
    }

    /**
     * The text of a port attribute; null for others.
     */
    static String toStringAttribute(int attribute) {
        Guidance guide = null;
        // Only the five listed codes pick an entry; any other code falls through with guide still
        // null.
        switch (attribute) {
        case PortInfo.ATR_TARGET:
            guide = TEXT_ATTRIBUTE_TARGET;
            break;
        case PortInfo.ATR_RCUTARGET:
            guide = TEXT_ATTRIBUTE_RCUTARGET;
            break;
        case PortInfo.ATR_INITIATOR:
            guide = TEXT_ATTRIBUTE_INITIATOR;
            break;
        case PortInfo.ATR_EXTERNAL:
            guide = TEXT_ATTRIBUTE_EXTERNAL;
            break;
        case PortInfo.ATR_IE_MIX:
            guide = TEXT_ATTRIBUTE_MIX;
            break;
        }
        // Checking for null first means an unknown code returns null text instead of throwing.
        return (guide == null) ? null : guide.getText();
    }
}
