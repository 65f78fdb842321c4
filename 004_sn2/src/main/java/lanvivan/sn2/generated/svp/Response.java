/*
 * Response element of an outgoing message: an EchoCommand with the command's status and result,
 * and a ResultList with the HCSInfo returned. Either can be left null to omit it.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Response: the command's result and what it returns.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Response {

    @XmlElement(name = "EchoCommand")
    protected EchoCommand echoCommand;

    @XmlElement(name = "ResultList")
    protected ResultList resultList;

    public void setEchoCommand(EchoCommand value) {
        this.echoCommand = value;
    }

    public void setResultList(ResultList value) {
        this.resultList = value;
    }
}
