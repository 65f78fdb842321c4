package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PGNoConverter implements Serializable {
}
