package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ODGDsetExtVMAInfo implements Serializable {
}
