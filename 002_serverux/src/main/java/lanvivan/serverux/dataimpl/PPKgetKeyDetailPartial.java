package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKgetKeyDetailPartial implements Serializable {
}
