package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class ODGDgetExtDetail implements Serializable {
}
