package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Version of the API the message is written for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class APIInfo {

    @XmlElement(name = "version")
    protected String version;

    public void setVersion(String value) {
        this.version = value;
    }
}
