package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A resource group of a user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AclResourceGroup {
}
