package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKget1PortableLicense implements Serializable {
}
