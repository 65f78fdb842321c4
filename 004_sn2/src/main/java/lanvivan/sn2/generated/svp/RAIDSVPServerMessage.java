/*
 * Root element of the web API message, used both ways. An incoming message is read for its APIInfo
 * and Request, and the answer is built by setting APIInfo and a Response.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Message of the web API: APIInfo with a Request, or APIInfo with a Response.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "RAIDSVPServerMessage")
public class RAIDSVPServerMessage {

    @XmlElement(name = "APIInfo")
    protected APIInfo apiInfo;

    @XmlElement(name = "Request")
    protected Request request;

    /**
     * Stays null unless the XML holds a Response or setResponse is called. While it is null, it is
     * not written.
     */
    @XmlElement(name = "Response")
    protected Response response;

    public APIInfo getAPIInfo() {
        return apiInfo;
    }

    public void setAPIInfo(APIInfo value) {
        this.apiInfo = value;
    }

    public Request getRequest() {
        return request;
    }

    public void setResponse(Response value) {
        this.response = value;
    }
}
