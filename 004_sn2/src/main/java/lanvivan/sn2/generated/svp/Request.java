/*
 * Incoming Request of a RAIDSVPServerMessage, naming one HCS by IP and port. It has only getters,
 * so JAXB fills it from the XML, and a missing element reads as null.
 */
package lanvivan.sn2.generated.svp;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request: the IP address and port of an HCS.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Request {

    @XmlElement(name = "IP")
    protected String ip;

    @XmlElement(name = "Port")
    protected BigInteger port;

    public String getIP() {
        return ip;
    }

    public BigInteger getPort() {
        return port;
    }
}
