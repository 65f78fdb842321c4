/*
 * One HCS entry in a ResultList, written as IP and Port elements. The port is a BigInteger with no
 * range check, so a caller with an int port passes BigInteger.valueOf(port).
 */
package lanvivan.sn2.generated.svp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A registered HCS: its IP address and port.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HCSInfo {

    @XmlElement(name = "IP")
    protected String ip;

    @XmlElement(name = "Port")
    protected BigInteger port;

    public void setIP(String value) {
        this.ip = value;
    }

    public void setPort(BigInteger value) {
        this.port = value;
    }
}
