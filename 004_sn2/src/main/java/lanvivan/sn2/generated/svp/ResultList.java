/*
 * ResultList of a Response. It holds at most one HCSInfo element, because hcsInfo is a single
 * field, not a list.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * What the command returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ResultList {

    @XmlElement(name = "HCSInfo")
    protected HCSInfo hcsInfo;

    public void setHCSInfo(HCSInfo value) {
        this.hcsInfo = value;
    }
}
