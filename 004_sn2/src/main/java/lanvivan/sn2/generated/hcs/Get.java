/*
 * Holds one Get command for JAXB to write as XML. A caller fills it through the setters and hangs
 * it on a SecurityAdmin.
 */
package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Get command: its target, option and the user asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Get {

    @XmlElement(name = "target")
    protected String target;

    @XmlElement(name = "option")
    protected String option;

    /**
     * Written as the AclUser element. While it is null, JAXB leaves the element out.
     */
    @XmlElement(name = "AclUser")
    protected AclUser aclUser;

    public void setTarget(String value) {
        this.target = value;
    }

    public void setOption(String value) {
        this.option = value;
    }

    public void setAclUser(AclUser value) {
        this.aclUser = value;
    }
}
