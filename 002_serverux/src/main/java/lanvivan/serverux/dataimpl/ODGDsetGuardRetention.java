package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ODGDsetGuardRetention implements Serializable {
}
