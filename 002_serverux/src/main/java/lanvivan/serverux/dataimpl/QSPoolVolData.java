package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class QSPoolVolData implements Serializable {
}
