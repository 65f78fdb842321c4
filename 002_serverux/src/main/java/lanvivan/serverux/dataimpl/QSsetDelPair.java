package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class QSsetDelPair implements Serializable {
}
