package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKPPInfoDataClassUx implements Serializable {
}
