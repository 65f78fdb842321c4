/*
 * Request element of a HiCommandServerMessage. It holds only the SecurityAdmin part, set before
 * marshalling, and JAXB leaves that element out while it is null.
 */
package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request to the HCS server.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Request {

    @XmlElement(name = "SecurityAdmin")
    protected SecurityAdmin securityAdmin;

    public void setSecurityAdmin(SecurityAdmin value) {
        this.securityAdmin = value;
    }
}
