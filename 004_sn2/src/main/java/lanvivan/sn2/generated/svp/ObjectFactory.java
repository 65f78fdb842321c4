/*
 * JAXB uses this registry to create this package's types when it reads or writes a
 * RAIDSVPServerMessage. Each method only returns a new empty object, with every field null until
 * set.
 */
package lanvivan.sn2.generated.svp;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Creates the elements of the messages of this package.
 */
@XmlRegistry
public class ObjectFactory {

    public RAIDSVPServerMessage createRAIDSVPServerMessage() {
        return new RAIDSVPServerMessage();
    }

    public APIInfo createAPIInfo() {
        return new APIInfo();
    }

    public Response createResponse() {
        return new Response();
    }

    public EchoCommand createEchoCommand() {
        return new EchoCommand();
    }

    public ResultList createResultList() {
        return new ResultList();
    }

    public HCSInfo createHCSInfo() {
        return new HCSInfo();
    }
}
