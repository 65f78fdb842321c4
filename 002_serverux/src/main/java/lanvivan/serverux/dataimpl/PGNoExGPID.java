package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PGNoExGPID implements Serializable {
}
