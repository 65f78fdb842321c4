/*
 * JAXB finds this factory through @XmlRegistry to create the types of this package. Each method
 * returns a new, empty instance and sets nothing, so callers fill it with the setters.
 */
package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the elements of the messages of this package.
 */
@XmlRegistry
public class ObjectFactory {

    public HiCommandServerMessage createHiCommandServerMessage() {
        return new HiCommandServerMessage();
    }

    public APIInfo createAPIInfo() {
        return new APIInfo();
    }

    public Request createRequest() {
        return new Request();
    }

    public SecurityAdmin createSecurityAdmin() {
        return new SecurityAdmin();
    }

    public Get createGet() {
        return new Get();
    }

    public AclUser createAclUser() {
        return new AclUser();
    }

    /**
     * AclResourceGroup has no fields, so its element is always written empty.
     */
    public AclResourceGroup createAclResourceGroup() {
        return new AclResourceGroup();
    }
}
