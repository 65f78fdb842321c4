package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class QSUpdatePoolData implements Serializable {
}
