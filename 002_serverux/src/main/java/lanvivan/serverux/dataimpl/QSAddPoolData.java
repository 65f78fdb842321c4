package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class QSAddPoolData implements Serializable {
}
