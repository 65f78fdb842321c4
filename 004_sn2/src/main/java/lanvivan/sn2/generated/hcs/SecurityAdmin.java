/*
 * SecurityAdmin element inside a Request, wrapping the single Get command. If get is null, JAXB
 * writes an empty SecurityAdmin element.
 */
package lanvivan.sn2.generated.hcs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request of the security administration.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SecurityAdmin {

    @XmlElement(name = "Get")
    protected Get get;

    public void setGet(Get value) {
        this.get = value;
    }
}
