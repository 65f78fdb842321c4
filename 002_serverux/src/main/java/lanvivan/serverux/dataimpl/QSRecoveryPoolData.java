package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class QSRecoveryPoolData implements Serializable {
}
