package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class QSsetDelPairMain implements Serializable {
}
