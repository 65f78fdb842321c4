package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKgetKeyDetail implements Serializable {
}
