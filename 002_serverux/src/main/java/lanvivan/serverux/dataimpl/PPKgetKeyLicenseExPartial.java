package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class PPKgetKeyLicenseExPartial implements Serializable {
}
