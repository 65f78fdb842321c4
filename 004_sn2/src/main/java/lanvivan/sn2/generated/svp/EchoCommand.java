/*
 * Part of a Response that repeats the command answered, with its name, status, result, result
 * source and message ID. All are plain strings that JAXB writes as child elements, and a field
 * left null is omitted.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The command answered and its result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EchoCommand {

    @XmlElement(name = "name")
    protected String name;

    @XmlElement(name = "status")
    protected String status;

    @XmlElement(name = "result")
    protected String result;

    @XmlElement(name = "resultsource")
    protected String resultsource;

    /**
     * The element is named all in lower case, as are the others in this type, so the name must
     * match the XML exactly.
     */
    @XmlElement(name = "messageid")
    protected String messageid;

    public void setName(String value) {
        this.name = value;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public void setResult(String value) {
        this.result = value;
    }

    public void setResultsource(String value) {
        this.resultsource = value;
    }

    public void setMessageid(String value) {
        this.messageid = value;
    }
}
