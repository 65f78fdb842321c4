package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ODGDgetGuardRetention implements Serializable {
}
