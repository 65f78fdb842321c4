/*
 * Root of the XML message for the HCS server, built as a chain: HiCommandServerMessage, then
 * Request, then SecurityAdmin, then Get, then AclUser. There are only setters, so the whole tree
 * is filled before it is marshalled.
 */
package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Message to and from the HCS server: APIInfo with a Request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "HiCommandServerMessage")
public class HiCommandServerMessage {

    @XmlElement(name = "APIInfo")
    protected APIInfo apiInfo;

    @XmlElement(name = "Request")
    protected Request request;

    public void setAPIInfo(APIInfo value) {
        this.apiInfo = value;
    }

    public void setRequest(Request value) {
        this.request = value;
    }
}
