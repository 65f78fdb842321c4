package lanvivan.sn2.generated.hcs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A user of the HCS server and the resource groups asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AclUser {

    @XmlElement(name = "loginID")
    protected String loginID;

    @XmlElement(name = "AclResourceGroup")
    protected List<AclResourceGroup> aclResourceGroup = new ArrayList<AclResourceGroup>();

    public void setLoginID(String value) {
        this.loginID = value;
    }

    /**
     * @return the live list of AclResourceGroup elements
     */
    public List<AclResourceGroup> getAclResourceGroup() {
        return aclResourceGroup;
    }
}
